/*
 * Gson model of a category-list response. searchResults holds one TicketCategoryResultDto per
 * category and stays null, not empty, when the key is absent.
 */
package com.rallalia.gsg_ipms.model.ticketcategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Legacy wrapper around a ticket category list; only searchResults is read.
 */
public class TicketCategoryDto {

    @SerializedName("searchResults")
    @Expose
    private List<TicketCategoryResultDto> searchResults = null;

    public List<TicketCategoryResultDto> getSearchResults() {
        return searchResults;
    }

}
