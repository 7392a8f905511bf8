/*
 * Gson-mapped wrapper of a count and a list of DataOfinfectedPeoplePerdayResultDto rows, each a
 * dateWise string with its own count.
 */
package com.rallalia.gsg_ipms.model.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataOfInfectedPeoplePerDayDto {
    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Null until set or filled from JSON, so iterate only after a null check; an empty JSON array
     * gives an empty list instead.
     */
    @SerializedName("searchResults")
    @Expose
    private List<DataOfinfectedPeoplePerdayResultDto> searchResults = null;

    public List<DataOfinfectedPeoplePerdayResultDto> getSearchResults() {
        return searchResults;
    }

    public void setSearchResults(List<DataOfinfectedPeoplePerdayResultDto> searchResults) {
        this.searchResults = searchResults;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }


}
