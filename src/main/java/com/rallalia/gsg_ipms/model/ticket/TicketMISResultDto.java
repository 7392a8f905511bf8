/*
 * Gson fills one MIS row by reflection, and with getters only, nothing in the class changes it
 * once parsed. Both dates share the millisecond scale, so resolutionDate minus createdDate gives
 * the elapsed time, for example 7200000 for two hours, while totalCloserTime is taken as sent and
 * not recomputed here. Any key missing from the response leaves its field null.
 */
package com.rallalia.gsg_ipms.model.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the ticket MIS report, with the resolution details of the ticket.
 */
public class TicketMISResultDto {

    /**
     * Boxed Integer, null when the key is absent.
     */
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
    /**
     * Read under ticketStatus, while the history row reads approvalStatus instead; the two are
     * different keys.
     */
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
     * Read under assignName with a capital N; the history row uses assignname, so one key spelling
     * does not fill both classes.
     */
    @SerializedName("assignName")
    @Expose
    private String assignName;
    @SerializedName("ticketOwner")
    @Expose
    private String ticketOwner;
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * Epoch milliseconds.
     */
    @SerializedName("createdDate")
    @Expose
    private Long createdDate;
    /**
     * Epoch milliseconds.
     */
    @SerializedName("resolutionDate")
    @Expose
    private Long resolutionDate;
    /**
     * Shown as sent, already formatted by the server.
     */
    @SerializedName("totalCloserTime")
    @Expose
    private String totalCloserTime;
    @SerializedName("updatedBy")
    @Expose
    private String updatedBy;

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

    public String getLocation() {
        return location;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public Long getResolutionDate() {
        return resolutionDate;
    }

    public String getTotalCloserTime() {
        return totalCloserTime;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

}
