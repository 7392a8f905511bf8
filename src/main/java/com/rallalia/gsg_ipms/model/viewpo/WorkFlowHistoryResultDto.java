/*
 * Gson model for one history row. Each field maps to the JSON key in its SerializedName, and the
 * accessors only read and write it.
 */
package com.rallalia.gsg_ipms.model.viewpo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One step of the approval history of a PO or rate contract; dates are epoch milliseconds.
 */
public class WorkFlowHistoryResultDto {

    @SerializedName("workflowName")
    @Expose
    private String workflowName;
    @SerializedName("stageName")
    @Expose
    private String stageName;
    /**
     * Kept as the server's text. No set of allowed values is checked here.
     */
    @SerializedName("approvalStatus")
    @Expose
    private String approvalStatus;
    @SerializedName("remark")
    @Expose
    private String remark;
    /**
     * A boxed Long, so a missing date stays null and must be checked before unboxing. A value of
     * 1500 means 1.5 seconds after the epoch and can be passed to new Date(long).
     */
    @SerializedName("createdDate")
    @Expose
    private Long createdDate;
    /**
     * Who made the update, kept as the server's text.
     */
    @SerializedName("updatedBy")
    @Expose
    private String updatedBy;
    /**
     * Has the same epoch-millisecond form as createdDate, and the same null case.
     */
    @SerializedName("updatedDate")
    @Expose
    private Long updatedDate;

    public String getWorkflowName() {
        return workflowName;
    }

    public void setWorkflowName(String workflowName) {
        this.workflowName = workflowName;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Long getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(Long updatedDate) {
        this.updatedDate = updatedDate;
    }

}
