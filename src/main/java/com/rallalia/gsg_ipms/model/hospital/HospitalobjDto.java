/*
 * Wraps the searchResults array of a hospital search response as a list of HospitalResultDto
 * records; the list is null, not empty, when that key is absent.
 */
package com.rallalia.gsg_ipms.model.hospital;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HospitalobjDto {

    @SerializedName("searchResults")
    @Expose
    private List<HospitalResultDto> searchResults = null;

    public List<HospitalResultDto> getSearchResults() {
        return searchResults;
    }

    public void setSearchResults(List<HospitalResultDto> searchResults) {
        this.searchResults = searchResults;
    }
}
