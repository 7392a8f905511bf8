/*
 * Holds one page of pending approval tasks as Gson reads it: the content list of TaskMasterSearch1
 * rows and the total row count across all pages.
 */
package com.rallalia.gsg_ipms.model.po;

import com.rallalia.gsg_ipms.model.TaskMasterSearch1;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of pending PO/RC approval tasks: "content" rows and the "totalElements" count.
 */
public class SearchTaskPOdto {

    @SerializedName("content")
    @Expose
    private List<TaskMasterSearch1> content = null;
    /**
     * A primitive int, so a missing key reads as 0 rather than null. A total beyond the int range
     * fails to parse.
     */
    @SerializedName("totalElements")
    @Expose
    private int totalElements;

    public List<TaskMasterSearch1> getContent() {
        return content;
    }

    public void setContent(List<TaskMasterSearch1> content) {
        this.content = content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

}
