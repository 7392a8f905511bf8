/*
 * Holds the decoded body of a search response: a status, a message text, the list of result rows
 * and a total count, filled by Gson through the setters or by reflection. Each field carries
 * @SerializedName, which ties it to its JSON key. Each also carries @Expose, which only matters
 * when the Gson instance is built to skip fields that lack it.
 */
package com.rallalia.gsg_ipms.model.view_rc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewRCDto {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("messages")
    @Expose
    private String messages;

    /**
     * Starts as null, and Gson leaves it null when the JSON has no "searchResults" key, so callers
     * must check before iterating.
     */
    @SerializedName("searchResults")
    @Expose
    private List<RCViewSearchResult2> searchResults = null;

    /**
     * Boxed Integer, so a missing or null "searchCount" gives null rather than 0.
     */
    @SerializedName("searchCount")
    @Expose
    private Integer searchCount;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public List<RCViewSearchResult2> getSearchResults() {
        return searchResults;
    }

    public void setSearchResults(List<RCViewSearchResult2> searchResults) {
        this.searchResults = searchResults;
    }

    public Integer getSearchCount() {
        return searchCount;
    }

    public void setSearchCount(Integer searchCount) {
        this.searchCount = searchCount;
    }

}
