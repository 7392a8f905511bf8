/*
 * Holds one PRS search page: the rows in content and totalElements as the count across all pages.
 * For example, 45 total with 10 rows per page gives 5 pages, computed as (45 + 9) / 10 in integer
 * division. A missing total reads as 0.
 */
package com.rallalia.gsg_ipms.model.prs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the PRS search: "content" rows and the "totalElements" count.
 */
public class PRSSearchDto {

    @SerializedName("content")
    @Expose
    private List<PRSSearchResultDto> content = null;
    @SerializedName("totalElements")
    @Expose
    private int totalElements;

    public List<PRSSearchResultDto> getContent() {
        return content;
    }

    public void setContent(List<PRSSearchResultDto> content) {
        this.content = content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

}
