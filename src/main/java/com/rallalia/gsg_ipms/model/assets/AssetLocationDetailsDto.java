/*
 * Read-only Gson target for a paged result. content stays null rather than empty when the response
 * has no rows key, so callers check it before iterating; totalElements counts rows over every
 * page, so content.size() can be smaller.
 */
package com.rallalia.gsg_ipms.model.assets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of asset rows: the rows of the requested page and the total across all pages.
 */
public class AssetLocationDetailsDto {

    @SerializedName("content")
    @Expose
    private List<AssetLocationDetailsResultDto> content = null;
    @SerializedName("totalElements")
    @Expose
    private int totalElements;

    public List<AssetLocationDetailsResultDto> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }

}
