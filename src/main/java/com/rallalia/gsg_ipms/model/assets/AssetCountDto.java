/*
 * Read-only Gson target for one report row; count is an Integer, so a row without a count reads as
 * null rather than 0.
 */
package com.rallalia.gsg_ipms.model.assets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of an asset count report: a parent group, an optional child group and the count.
 */
public class AssetCountDto {

    @SerializedName("parent")
    @Expose
    private String parent;
    /**
     * Null for reports that group on one level only.
     */
    @SerializedName("child")
    @Expose
    private String child;
    @SerializedName("count")
    @Expose
    private Integer count;

    public String getParent() {
        return parent;
    }

    public String getChild() {
        return child;
    }

    public Integer getCount() {
        return count;
    }

}
