/*
 * Gson fills both fields from a paged task response, and the setters let code build or change a
 * page in memory.
 */
package com.rallalia.gsg_ipms.model.prs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of PRS tasks (pending or history): "content" rows and the "totalElements" count.
 */
public class PRSTaskDto {

    /**
     * Stays null when the response has no content key, so readers check it before iterating.
     */
    @SerializedName("content")
    @Expose
    private List<PRSTaskResultDto> content = null;
    /**
     * Primitive, so an absent or null count reads as 0, not null.
     */
    @SerializedName("totalElements")
    @Expose
    private int totalElements;

    public List<PRSTaskResultDto> getContent() {
        return content;
    }

    public void setContent(List<PRSTaskResultDto> content) {
        this.content = content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

}
