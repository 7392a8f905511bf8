/*
 * Wraps a dashboard result: a status string, a count, a list of DashboardResultDto rows, and a
 * messages value left as Object so that any JSON shape fits.
 */
package com.rallalia.gsg_ipms.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardDto {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("searchCount")
    @Expose
    private Integer searchCount;
    /**
     * Stays null when the JSON has no searchResults key, so check for null before iterating; an
     * empty JSON array gives an empty list instead.
     */
    @SerializedName("searchResults")
    @Expose
    private List<DashboardResultDto> searchResults = null;
    @SerializedName("messages")
    @Expose
    private Object messages;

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

    public List<DashboardResultDto> getSearchResults() {
        return searchResults;
    }

    public void setSearchResults(List<DashboardResultDto> searchResults) {
        this.searchResults = searchResults;
    }

    public Object getMessages() {
        return messages;
    }

    public void setMessages(Object messages) {
        this.messages = messages;
    }

}
