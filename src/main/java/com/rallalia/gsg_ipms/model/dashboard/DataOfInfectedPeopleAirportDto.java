/*
 * Gson-mapped wrapper with a count and a list of DataOfInfectedPeopleAirportResultDto rows; its
 * shape matches DataOfInfectedPeoplePerDayDto except for the element type.
 */
package com.rallalia.gsg_ipms.model.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataOfInfectedPeopleAirportDto {

    /**
     * Set independently of searchResults; nothing in this class ties it to the list size.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("searchResults")
    @Expose
    private List<DataOfInfectedPeopleAirportResultDto> searchResults = null;

    public List<DataOfInfectedPeopleAirportResultDto> getSearchResults() {
        return searchResults;
    }

    public void setSearchResults(List<DataOfInfectedPeopleAirportResultDto> searchResults) {
        this.searchResults = searchResults;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

}
