/*
 * Gson model for the vendor-comparison answer. Gson fills searchResults from the JSON key of the
 * same name, and callers read the list back through the getter.
 */
package com.rallalia.gsg_ipms.model.viewpo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Vendor-comparison response for one purchase order; the list is read once "status" is SUCCESS.
 */
public class VenderComparisionDto {

    /**
     * Starts as null and stays null when the answer has no "searchResults" key, so check it before
     * iterating.
     */
    @SerializedName("searchResults")
    @Expose
    private List<VenderComparisionResultDto> searchResults = null;

    public List<VenderComparisionResultDto> getSearchResults() {
        return searchResults;
    }

    public void setSearchResults(List<VenderComparisionResultDto> searchResults) {
        this.searchResults = searchResults;
    }

}
