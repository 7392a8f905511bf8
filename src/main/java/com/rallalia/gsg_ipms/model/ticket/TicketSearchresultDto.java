/*
 * Gson fills one row of the search or aging list by reflection, and with getters only, nothing in
 * the class changes it once parsed. Every field is boxed or a string, so any key missing from the
 * response stays null and each getter may return null.
 */
package com.rallalia.gsg_ipms.model.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the ticket search and ticket aging lists.
 */
public class TicketSearchresultDto {

    @SerializedName("entityId")
    @Expose
    private Integer entityId;
    @SerializedName("ticketNo")
    @Expose
    private String ticketNo;
    @SerializedName("ticketTitle")
    @Expose
    private String ticketTitle;
    @SerializedName("ticketType")
    @Expose
    private String ticketType;
    @SerializedName("ticketStatus")
    @Expose
    private String ticketStatus;
    @SerializedName("priority")
    @Expose
    private String priority;
    @SerializedName("assetName")
    @Expose
    private String assetName;
    /**
     * Read under assignName with a capital N; a response spelling it otherwise leaves this null,
     * as Gson matches keys by exact case.
     */
    @SerializedName("assignName")
    @Expose
    private String assignName;
    /**
     * ticketOwner and ticketOwnerName are separate keys, each null when absent; neither is filled
     * from the other.
     */
    @SerializedName("ticketOwner")
    @Expose
    private String ticketOwner;
    @SerializedName("ticketOwnerName")
    @Expose
    private String ticketOwnerName;
    /**
     * Read under vendorName, a key the other ticket rows here do not carry.
     */
    @SerializedName("vendorName")
    @Expose
    private String vendorName;
    /**
     * Epoch milliseconds; boxed, so rows without it sort apart.
     */
    @SerializedName("createdDate")
    @Expose
    private Long createdDate;

    public Integer getEntityId() {
        return entityId;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getTicketTitle() {
        return ticketTitle;
    }

    public String getTicketType() {
        return ticketType;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public String getPriority() {
        return priority;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getAssignName() {
        return assignName;
    }

    public String getTicketOwner() {
        return ticketOwner;
    }

    public String getTicketOwnerName() {
        return ticketOwnerName;
    }

    public String getVendorName() {
        return vendorName;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

}
