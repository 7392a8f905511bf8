/*
 * Holds an organisation search response as Gson maps it: a status string, a searchCount and the
 * searchResults list of OrgResultDto records, each bound by @SerializedName.
 */
package com.rallalia.gsg_ipms.model.organisation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrgDto {

    /**
     * Boxed Integer, so it is null when absent; nothing in this class ties it to the size of
     * searchResults.
     */
    @SerializedName("searchCount")
    @Expose
    private Integer searchCount;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("searchResults")
    @Expose
    private List<OrgResultDto> searchResults = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<OrgResultDto> getSearchResults() {
        return searchResults;
    }

    public void setSearchResults(List<OrgResultDto> searchResults) {
        this.searchResults = searchResults;
    }

    public Integer getSearchCount() {
        return searchCount;
    }

    public void setSearchCount(Integer searchCount) {
        this.searchCount = searchCount;
    }

}
