/*
 * Gson fills one workflow step from the response, and the same object is later turned back into
 * JSON. Only approvalStatus, remark, latitude, longitude and captureImg can be changed; the ids,
 * ticket number, stage, assignee and dates keep their parsed values and go back as received. With
 * Gson's default settings, fields that are still null are left out of the JSON written.
 */
package com.rallalia.gsg_ipms.model.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One workflow step of a ticket; the pending-ticket screen fills in status, remark, position
 * and picture and sends it back to process the step.
 */
public class TicketTaskByIdDto {

    /**
     * Boxed Integer; if the parsed step had no entityId it stays null and, under default Gson
     * settings, is not written back.
     */
    @SerializedName("entityId")
    @Expose
    private Integer entityId;
    @SerializedName("ticketId")
    @Expose
    private Integer ticketId;
    @SerializedName("ticketNo")
    @Expose
    private String ticketNo;
    @SerializedName("stageName")
    @Expose
    private String stageName;
    @SerializedName("approvalStatus")
    @Expose
    private String approvalStatus;
    @SerializedName("assignToUser")
    @Expose
    private String assignToUser;
    @SerializedName("remark")
    @Expose
    private String remark;
    /**
     * Boxed, so an unset position stays null rather than 0, and no point at 0, 0 is sent in its
     * place.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    /**
     * Server path of the uploaded picture, or empty.
     */
    @SerializedName("captureImg")
    @Expose
    private String captureImg;
    /**
     * Epoch milliseconds.
     */
    @SerializedName("createdDate")
    @Expose
    private Long createdDate;
    /**
     * An e-mail address; the list shows the part before the @.
     */
    @SerializedName("updatedBy")
    @Expose
    private String updatedBy;

    public Integer getEntityId() {
        return entityId;
    }

    public Integer getTicketId() {
        return ticketId;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getStageName() {
        return stageName;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getAssignToUser() {
        return assignToUser;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getCaptureImg() {
        return captureImg;
    }

    public void setCaptureImg(String captureImg) {
        this.captureImg = captureImg;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    /**
     * Returns the address whole; the cut before the @ happens outside this class.
     */
    public String getUpdatedBy() {
        return updatedBy;
    }

}
