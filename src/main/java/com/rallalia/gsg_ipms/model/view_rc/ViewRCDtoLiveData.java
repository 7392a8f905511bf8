/*
 * Same four response fields as the plain search DTO, held in a LiveData whose value type is the
 * class itself, so an instance can be posted as its own value. The setters only assign fields.
 * None calls setValue or postValue, so changing a field does not by itself notify observers. The
 * serialized names and @Expose flags match the plain DTO, so both decode the same JSON.
 */
package com.rallalia.gsg_ipms.model.view_rc;

import androidx.lifecycle.LiveData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewRCDtoLiveData extends LiveData<ViewRCDtoLiveData> {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("messages")
    @Expose
    private String messages;

    /**
     * Null until set or decoded; an absent JSON key keeps it null.
     */
    @SerializedName("searchResults")
    @Expose
    private List<RCViewSearchResult2> searchResults = null;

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
