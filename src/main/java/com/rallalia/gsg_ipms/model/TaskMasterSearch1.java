/*
 * Gson bean for one approval task, using boxed Integer, Long and Double so that values the server
 * leaves out read as null; unboxing such a null into int, long or double throws
 * NullPointerException. Every field is @Expose with a @SerializedName equal to its name, so the
 * keys sent back match the keys read. All fields are Strings or boxed primitives, which are
 * themselves serializable, and with no serialVersionUID declared the JVM derives one from the
 * class's structure.
 */
package com.rallalia.gsg_ipms.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One pending PO or rate-contract approval task. It is also the body sent back to process the
 * workflow, and travels in an Intent extra, hence Serializable. poRcFlag is "PO", "RC" or
 * "AMENDED"; for an RC the id held in poId is moved to rcId before sending.
 */
public class TaskMasterSearch1 implements Serializable {

    @SerializedName("entityId")
    @Expose
    private Integer entityId;
    /**
     * By default Gson leaves null fields out of its JSON, so a null poId or rcId is sent as an
     * absent key unless serializeNulls is on.
     */
    @SerializedName("poId")
    @Expose
    private Integer poId;
    @SerializedName("rcId")
    @Expose
    private Integer rcId;
    /**
     * A String rather than an enum, so an unexpected value from the server is kept as it is
     * instead of failing the parse.
     */
    @SerializedName("poRcFlag")
    @Expose
    private String poRcFlag;
    @SerializedName("purchaseOrderNo")
    @Expose
    private String purchaseOrderNo;
    @SerializedName("stageName")
    @Expose
    private String stageName;
    @SerializedName("workflowName")
    @Expose
    private String workflowName;
    @SerializedName("approvalStatus")
    @Expose
    private String approvalStatus;
    @SerializedName("actionedBy")
    @Expose
    private String actionedBy;
    /**
     * Long rather than long: an absent date stays null, and unboxing it into a long throws
     * NullPointerException.
     */
    @SerializedName("createdDate")
    @Expose
    private Long createdDate;
    @SerializedName("orderDate")
    @Expose
    private Long orderDate;
    /**
     * The currency and its symbol come as separate text fields; grandTotal itself carries no
     * currency.
     */
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("currencySymbol")
    @Expose
    private String currencySymbol;
    /**
     * Double holds the amount as binary floating point, so a value such as 0.1 is stored only
     * approximately.
     */
    @SerializedName("grandTotal")
    @Expose
    private Double grandTotal;
    @SerializedName("orgName")
    @Expose
    private String orgName;
    @SerializedName("partyName")
    @Expose
    private String partyName;
    @SerializedName("projectName")
    @Expose
    private String projectName;
    /**
     * A primitive int, so an absent count parses as 0 and cannot be told apart from a real zero.
     */
    @SerializedName("taskCount")
    @Expose
    private int taskCount;
    @SerializedName("uploadFile")
    @Expose
    private String uploadFile;
    @SerializedName("remark")
    @Expose
    private String remark;

    /**
     * The getters return the boxed fields directly, so callers get null for values that were
     * absent.
     */
    public Integer getEntityId() {
        return entityId;
    }

    public void setEntityId(Integer entityId) {
        this.entityId = entityId;
    }

    public Integer getPoId() {
        return poId;
    }

    /**
     * The setters are independent: setting rcId leaves poId as it was, and the reverse.
     */
    public void setPoId(Integer poId) {
        this.poId = poId;
    }

    public Integer getRcId() {
        return rcId;
    }

    public void setRcId(Integer rcId) {
        this.rcId = rcId;
    }

    public String getPoRcFlag() {
        return poRcFlag;
    }

    public void setPoRcFlag(String poRcFlag) {
        this.poRcFlag = poRcFlag;
    }

    public String getPurchaseOrderNo() {
        return purchaseOrderNo;
    }

    public void setPurchaseOrderNo(String purchaseOrderNo) {
        this.purchaseOrderNo = purchaseOrderNo;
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

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getActionedBy() {
        return actionedBy;
    }

    public void setActionedBy(String actionedBy) {
        this.actionedBy = actionedBy;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public Long getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Long orderDate) {
        this.orderDate = orderDate;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public Double getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(Double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public String getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(String uploadFile) {
        this.uploadFile = uploadFile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
