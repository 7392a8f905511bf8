/*
 * Gson fills both fields by reflection from the history response; there are no setters, so they
 * change only through parsing, and content stays null if its key is missing.
 */
package com.rallalia.gsg_ipms.model.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of ticket history rows: the rows of the requested page and the total across all pages.
 */
public class TicketHistoryDto {

    @SerializedName("content")
    @Expose
    private List<TicketHistoryResultDto> content = null;
    @SerializedName("totalElements")
    @Expose
    private int totalElements;

    public List<TicketHistoryResultDto> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }

}
