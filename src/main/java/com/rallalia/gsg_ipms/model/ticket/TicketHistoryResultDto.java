/*
 * Gson fills one history row by reflection, so the class needs no setters and nothing in it
 * changes the fields after parsing. Every field is boxed or a string, so any missing key reads as
 * null.
 */
package com.rallalia.gsg_ipms.model.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the ticket history list; note the lower-case n in assignname.
 */
public class TicketHistoryResultDto {

    /**
     * Boxed Integer: a row lacking ticketId returns null, and unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("ticketId")
    @Expose
    private Integer ticketId;
    @SerializedName("ticketNo")
    @Expose
    private String ticketNo;
    @SerializedName("ticketTitle")
    @Expose
    private String ticketTitle;
    @SerializedName("ticketType")
    @Expose
    private String ticketType;
    @SerializedName("approvalStatus")
    @Expose
    private String approvalStatus;
    @SerializedName("priority")
    @Expose
    private String priority;
    @SerializedName("assetName")
    @Expose
    private String assetName;
    @SerializedName("assignToUser")
    @Expose
    private String assignToUser;
    /**
     * Gson matches keys by exact case, so a response using assignName leaves this null;
     * assignToUser above is a separate key read on its own.
     */
    @SerializedName("assignname")
    @Expose
    private String assignname;
    @SerializedName("ticketOwnerName")
    @Expose
    private String ticketOwnerName;

    public Integer getTicketId() {
        return ticketId;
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

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getPriority() {
        return priority;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getAssignToUser() {
        return assignToUser;
    }

    public String getAssignname() {
        return assignname;
    }

    public String getTicketOwnerName() {
        return ticketOwnerName;
    }

}
