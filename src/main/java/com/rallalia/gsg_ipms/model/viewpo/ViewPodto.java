/*
 * Gson model for the purchase-order answer. Gson fills its searchResults list from the JSON key of
 * the same name.
 */
package com.rallalia.gsg_ipms.model.viewpo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Purchase-order info response; the PDF is built from the first entry of searchResults.
 */
public class ViewPodto {

    /**
     * Null until it is set or parsed. An answer without the key keeps it null.
     */
    @SerializedName("searchResults")
    @Expose
    private List<SearchResult> searchResults = null;

    public List<SearchResult> getSearchResults() {
        return searchResults;
    }

    public void setSearchResults(List<SearchResult> searchResults) {
        this.searchResults = searchResults;
    }

}
