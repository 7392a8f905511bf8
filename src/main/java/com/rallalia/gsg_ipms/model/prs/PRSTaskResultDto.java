/*
 * Gson fills one task row from the task list response, reading each field under the JSON key its
 * SerializedName gives, so a Java field can be renamed without changing the key. Every field is
 * boxed or a string, so any key missing from a row stays null rather than 0.
 */
package com.rallalia.gsg_ipms.model.prs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One PRS approval task row; taskid fetches the task, prsId the slip and its history.
 */
public class PRSTaskResultDto {

    /**
     * Boxed Integer: unboxing a row without taskid into an int throws NullPointerException.
     */
    @SerializedName("taskid")
    @Expose
    private Integer taskid;
    @SerializedName("prsId")
    @Expose
    private Integer prsId;
    @SerializedName("prsNo")
    @Expose
    private String prsNo;
    @SerializedName("partyName")
    @Expose
    private String partyName;
    @SerializedName("project")
    @Expose
    private String project;
    /**
     * Read from a JSON number, so a value such as 1250.5 arrives as that Double, and a missing key
     * leaves null.
     */
    @SerializedName("grandTotal")
    @Expose
    private Double grandTotal;
    /**
     * Boxed Long, so a missing date is null and has to be checked before it is unboxed or
     * compared.
     */
    @SerializedName("createdDate")
    @Expose
    private Long createdDate;
    /**
     * Free text as sent; nothing here limits it to a fixed set of statuses.
     */
    @SerializedName("approvalStatus")
    @Expose
    private String approvalStatus;

    public Integer getTaskid() {
        return taskid;
    }

    public void setTaskid(Integer taskid) {
        this.taskid = taskid;
    }

    public Integer getPrsId() {
        return prsId;
    }

    public void setPrsId(Integer prsId) {
        this.prsId = prsId;
    }

    public String getPrsNo() {
        return prsNo;
    }

    public void setPrsNo(String prsNo) {
        this.prsNo = prsNo;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public Double getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(Double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

}
