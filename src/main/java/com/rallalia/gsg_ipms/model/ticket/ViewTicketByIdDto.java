/*
 * Gson maps the searchResults array onto a list of full tickets. Because of the null initializer,
 * an absent key leaves getSearchResults returning null, so callers must check it.
 */
package com.rallalia.gsg_ipms.model.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Legacy wrapper around the ticket lookup result; only searchResults is read.
 */
public class ViewTicketByIdDto {

    @SerializedName("searchResults")
    @Expose
    private List<ViewTicketByIdResultDto> searchResults = null;

    public List<ViewTicketByIdResultDto> getSearchResults() {
        return searchResults;
    }

}
