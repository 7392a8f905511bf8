/*
 * Holds one Gson-parsed response: a status string, a list of AssetByLocationResultDto rows and a
 * count. Each field is filled from the JSON key named in its SerializedName annotation.
 */
package com.rallalia.gsg_ipms.model.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetByLocationDto {

@SerializedName("status")
@Expose
private String status;
@SerializedName("searchResults")
@Expose
private List<AssetByLocationResultDto> searchResults = null;
@SerializedName("searchCount")
@Expose
private Integer searchCount;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<AssetByLocationResultDto> getSearchResults() {
        return searchResults;
    }

    public void setSearchResults(List<AssetByLocationResultDto> searchResults) {
        this.searchResults = searchResults;
    }

    public Integer getSearchCount() {
        return searchCount;
    }

    public void setSearchCount(Integer searchCount) {
        this.searchCount = searchCount;
    }

}
