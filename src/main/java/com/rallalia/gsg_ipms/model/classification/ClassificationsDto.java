/*
 * Gson-mapped search response with a status, a result count, a list of ClassificationsResultDto
 * and a messages value, exposed through getters and setters only; searchCount and the list size
 * are stored separately and nothing here ties one to the other.
 */
package com.rallalia.gsg_ipms.model.classification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassificationsDto {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("searchCount")
    @Expose
    private Integer searchCount;
    @SerializedName("searchResults")
    @Expose
    private List<ClassificationsResultDto> searchResults = null;
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a string, map,
     * list or null, and callers must check the type before casting.
     */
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

    public List<ClassificationsResultDto> getSearchResults() {
        return searchResults;
    }

    public void setSearchResults(List<ClassificationsResultDto> searchResults) {
        this.searchResults = searchResults;
    }

    public Object getMessages() {
        return messages;
    }

    public void setMessages(Object messages) {
        this.messages = messages;
    }

}
