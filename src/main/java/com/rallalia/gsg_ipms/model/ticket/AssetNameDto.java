/*
 * Wraps a Gson-parsed search response: a status, a list of AssetNameResultDto rows and a count.
 */
package com.rallalia.gsg_ipms.model.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetNameDto {

@SerializedName("status")
@Expose
private String status;
/**
 * Null when the key is absent.
 */
@SerializedName("searchResults")
@Expose
private List<AssetNameResultDto> searchResults = null;
/**
 * The JSON key is SearchCount with a capital S, and Gson matches names case-sensitively, so a
 * lowercase searchCount key would leave this field null.
 */
@SerializedName("SearchCount")
@Expose
private Integer searchCount;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<AssetNameResultDto> getSearchResults() {
        return searchResults;
    }

    public void setSearchResults(List<AssetNameResultDto> searchResults) {
        this.searchResults = searchResults;
    }

    public Integer getSearchCount() {
        return searchCount;
    }

    public void setSearchCount(Integer searchCount) {
        this.searchCount = searchCount;
    }

}
