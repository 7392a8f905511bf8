/*
 * Holds a workflow-history response with status, message, history rows and a count, decoded from
 * JSON by Gson using the serialized names. Unlike the other response DTOs, messages is typed
 * Object.
 */
package com.rallalia.gsg_ipms.model.viewpo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkFlowHistoryDto {
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Typed Object, so Gson keeps whatever JSON shape arrives: a string becomes String, a number
     * Double, an object a map and an array a list, and callers must check the type before use.
     */
    @SerializedName("messages")
    @Expose
    private Object messages;

    /**
     * Stays null when the JSON lacks this key.
     */
    @SerializedName("searchResults")
    @Expose
    private List<WorkFlowHistoryResultDto> searchResults = null;

    @SerializedName("searchCount")
    @Expose
    private Integer searchCount;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getSearchCount() {
        return searchCount;
    }

    public void setSearchCount(Integer searchCount) {
        this.searchCount = searchCount;
    }

    public List<WorkFlowHistoryResultDto> getSearchResults() {
        return searchResults;
    }

    public void setSearchResults(List<WorkFlowHistoryResultDto> searchResults) {
        this.searchResults = searchResults;
    }

    public Object getMessages() {
        return messages;
    }

    public void setMessages(Object messages) {
        this.messages = messages;
    }
}
