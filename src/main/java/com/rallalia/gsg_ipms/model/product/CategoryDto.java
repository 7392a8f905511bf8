/*
 * Wraps a list of CategoryResultDto under the searchResults key. The list is null, not empty, when
 * the key is absent, so iterating over it needs a check.
 */
package com.rallalia.gsg_ipms.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Legacy wrapper around a category list; only searchResults is read.
 */
public class CategoryDto {

    @SerializedName("searchResults")
    @Expose
    private List<CategoryResultDto> searchResults = null;

    public List<CategoryResultDto> getSearchResults() {
        return searchResults;
    }

}
