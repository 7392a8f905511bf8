/*
 * Holds one PRS approval task: its entityId, the prsId of the slip, the stage and workflow names,
 * and the role and user it is assigned to. The same object makes the round trip: Gson fills it
 * from the lookup, code sets the decision fields, and Gson writes it back. Fields not set in
 * between keep the values they were read with. Every field has a setter, and the ids are boxed, so
 * ids that are never set stay null.
 */
package com.rallalia.gsg_ipms.model.prs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One PRS approval task as fetched by id; it is sent back, with approvalStatus and remark set,
 * to process the workflow.
 */
public class PRSTaskByIdDto {

    @SerializedName("entityId")
    @Expose
    private Integer entityId;
    /**
     * Held apart from entityId and filled from its own prsId key, so the two ids can differ.
     */
    @SerializedName("prsId")
    @Expose
    private Integer prsId;
    @SerializedName("stageName")
    @Expose
    private String stageName;
    @SerializedName("workflowName")
    @Expose
    private String workflowName;
    @SerializedName("assignToRole")
    @Expose
    private String assignToRole;
    @SerializedName("assignToUser")
    @Expose
    private String assignToUser;
    /**
     * Free text set alongside the approval status; it is sent as is, with no length or content
     * check here.
     */
    @SerializedName("remark")
    @Expose
    private String remark;
    /**
     * Holds only text for the upload; no file content or type is checked here.
     */
    @SerializedName("uploadFile")
    @Expose
    private String uploadFile;
    /**
     * Boxed flag, so it is null when absent. Gson by default leaves a null out when writing, so an
     * unset deleted flag is not sent.
     */
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;
    /**
     * Set before the object is sent back to record the decision. It is plain text, so the value
     * must be supplied exactly as it is to be stored.
     */
    @SerializedName("approvalStatus")
    @Expose
    private String approvalStatus;

    public Integer getEntityId() {
        return entityId;
    }

    public void setEntityId(Integer entityId) {
        this.entityId = entityId;
    }

    public Integer getPrsId() {
        return prsId;
    }

    public void setPrsId(Integer prsId) {
        this.prsId = prsId;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getWorkflowName() {
        return workflowName;
    }

    public void setWorkflowName(String workflowName) {
        this.workflowName = workflowName;
    }

    public String getAssignToRole() {
        return assignToRole;
    }

    public void setAssignToRole(String assignToRole) {
        this.assignToRole = assignToRole;
    }

    public String getAssignToUser() {
        return assignToUser;
    }

    public void setAssignToUser(String assignToUser) {
        this.assignToUser = assignToUser;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(String uploadFile) {
        this.uploadFile = uploadFile;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

}
