/*
 * Gson model of a single row in the pending ticket task list. Gson fills the private fields by
 * reflection from the keys named in each @SerializedName, and callers read them only through the
 * getters, since no setters exist. Any key missing from a row leaves its field null, including the
 * two Integer ids, so readers must null-check before unboxing them.
 */
package com.rallalia.gsg_ipms.model.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One open ticket task of the pending-ticket list.
 */
public class TicketTaskResultDto {

    @SerializedName("entityId")
    @Expose
    private Integer entityId;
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
    @SerializedName("assetName")
    @Expose
    private String assetName;
    @SerializedName("assignToUser")
    @Expose
    private String assignToUser;
    @SerializedName("ticketOwnerName")
    @Expose
    private String ticketOwnerName;

    public Integer getEntityId() {
        return entityId;
    }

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

    public String getAssetName() {
        return assetName;
    }

    public String getAssignToUser() {
        return assignToUser;
    }

    public String getTicketOwnerName() {
        return ticketOwnerName;
    }

}
