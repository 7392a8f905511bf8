/*
 * Gson model of a paged ticket-task response. content stays null, not empty, when the key is
 * missing.
 */
package com.rallalia.gsg_ipms.model.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of open ticket tasks: the rows of the requested page and the total across all pages.
 */
public class TicketTaskdto {

    @SerializedName("content")
    @Expose
    private List<TicketTaskResultDto> content = null;
    /**
     * A primitive int, so a response without totalElements reads as 0 rather than null.
     */
    @SerializedName("totalElements")
    @Expose
    private int totalElements;

    public List<TicketTaskResultDto> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }

}
