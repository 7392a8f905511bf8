/*
 * Gson fills one search page by reflection and offers no setters; content is null when its key is
 * missing and totalElements then reads 0, so test content for null before iterating.
 */
package com.rallalia.gsg_ipms.model.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of ticket search rows: the rows of the requested page and the total across all pages.
 */
public class TicketSearchDto {

    @SerializedName("content")
    @Expose
    private List<TicketSearchresultDto> content = null;
    @SerializedName("totalElements")
    @Expose
    private int totalElements;

    public List<TicketSearchresultDto> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }

}
