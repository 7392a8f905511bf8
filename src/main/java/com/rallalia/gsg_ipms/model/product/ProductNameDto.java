/*
 * Wraps a product search reply for Gson: a status string, the list of ProductNameResultDto items
 * parsed from searchResults, and a separate searchCount, each bound to its JSON key.
 */
package com.rallalia.gsg_ipms.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductNameDto {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("searchResults")
    @Expose
    private List<ProductNameResultDto> searchResults;
    /**
     * The count is read on its own, and nothing here ties it to searchResults.size(). Either one
     * may be null if its key is absent.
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

    public List<ProductNameResultDto> getSearchResults() {
        return searchResults;
    }

    public void setSearchResults(List<ProductNameResultDto> searchResults) {
        this.searchResults = searchResults;
    }

    public Integer getSearchCount() {
        return searchCount;
    }

    public void setSearchCount(Integer searchCount) {
        this.searchCount = searchCount;
    }

}
