/*
 * Mirrors one project record for Gson. Each field is bound to the JSON key in its @SerializedName
 * and kept by @Expose when Gson excludes unannotated fields. Only the id, type, account, status,
 * pin, flag and paging fields have concrete types. Most of the rest are declared Object, so Gson
 * picks their Java type from the JSON value at runtime, and callers must inspect or cast them. The
 * accessors store and return references with no checks or conversion, and unlike the patient DTO
 * this class does not implement Serializable.
 */
package com.rallalia.gsg_ipms.model.projectname;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProjectnameChildDto {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("projectType")
    @Expose
    private String projectType;
    @SerializedName("accountName")
    @Expose
    private String accountName;
    /**
     * For Object fields, Gson's default reading turns a JSON string into a String, a number into a
     * Double, true or false into a Boolean, an object into a map and an array into a list. For
     * example, a clientName sent as 5 arrives as the Double 5.0, so casting it to Integer throws
     * ClassCastException.
     */
    @SerializedName("clientName")
    @Expose
    private Object clientName;
    @SerializedName("projectManager")
    @Expose
    private Object projectManager;
    @SerializedName("accountManager")
    @Expose
    private Object accountManager;
    @SerializedName("techArchManager")
    @Expose
    private Object techArchManager;
    @SerializedName("practiceNm")
    @Expose
    private Object practiceNm;
    @SerializedName("practiceHead")
    @Expose
    private Object practiceHead;
    @SerializedName("projLoc")
    @Expose
    private Object projLoc;
    /**
     * No date parsing happens here. A date sent as text stays a String, and one sent as a number
     * becomes a Double.
     */
    @SerializedName("projStartDt")
    @Expose
    private Object projStartDt;
    @SerializedName("projStopDt")
    @Expose
    private Object projStopDt;
    /**
     * poAttachment and the Boolean poAttached below are separate keys. Nothing here makes one
     * agree with the other, and the same holds for planAttachment and projectPlan.
     */
    @SerializedName("poAttachment")
    @Expose
    private Object poAttachment;
    @SerializedName("planAttachment")
    @Expose
    private Object planAttachment;
    @SerializedName("projStatus")
    @Expose
    private Object projStatus;
    @SerializedName("remark")
    @Expose
    private Object remark;
    @SerializedName("progress")
    @Expose
    private Object progress;
    @SerializedName("paymentReceived")
    @Expose
    private Object paymentReceived;
    @SerializedName("poAttached")
    @Expose
    private Boolean poAttached;
    @SerializedName("projectPlan")
    @Expose
    private Boolean projectPlan;
    /**
     * When an instance is written back out, Gson serializes each Object field by its runtime type.
     * A map read in is therefore emitted as the same JSON object shape.
     */
    @SerializedName("createdBy")
    @Expose
    private Object createdBy;
    @SerializedName("lastUpdatedBy")
    @Expose
    private Object lastUpdatedBy;
    @SerializedName("createdDate")
    @Expose
    private Object createdDate;
    @SerializedName("lastUpdated")
    @Expose
    private Object lastUpdated;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("projectPin")
    @Expose
    private String projectPin;
    /**
     * isActive and active are distinct keys with their own fields, so a payload may carry either,
     * both or neither. Each one is null when its key is absent.
     */
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("columnName")
    @Expose
    private Object columnName;
    @SerializedName("sortingOrder")
    @Expose
    private Object sortingOrder;
    /**
     * Paging values are stored as received. There is no range check, so zero, negative or null
     * values pass through.
     */
    @SerializedName("pageNumber")
    @Expose
    private Integer pageNumber;
    @SerializedName("pageSize")
    @Expose
    private Integer pageSize;
    @SerializedName("active")
    @Expose
    private Boolean active;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * Returns the raw Object that Gson produced, so callers must check its runtime type before
     * using it.
     */
    public Object getClientName() {
        return clientName;
    }

    public void setClientName(Object clientName) {
        this.clientName = clientName;
    }

    public Object getProjectManager() {
        return projectManager;
    }

    public void setProjectManager(Object projectManager) {
        this.projectManager = projectManager;
    }

    public Object getAccountManager() {
        return accountManager;
    }

    public void setAccountManager(Object accountManager) {
        this.accountManager = accountManager;
    }

    public Object getTechArchManager() {
        return techArchManager;
    }

    public void setTechArchManager(Object techArchManager) {
        this.techArchManager = techArchManager;
    }

    public Object getPracticeNm() {
        return practiceNm;
    }

    public void setPracticeNm(Object practiceNm) {
        this.practiceNm = practiceNm;
    }

    public Object getPracticeHead() {
        return practiceHead;
    }

    public void setPracticeHead(Object practiceHead) {
        this.practiceHead = practiceHead;
    }

    public Object getProjLoc() {
        return projLoc;
    }

    public void setProjLoc(Object projLoc) {
        this.projLoc = projLoc;
    }

    /**
     * Whether this is a String or a Double depends only on how the JSON sent it.
     */
    public Object getProjStartDt() {
        return projStartDt;
    }

    public void setProjStartDt(Object projStartDt) {
        this.projStartDt = projStartDt;
    }

    public Object getProjStopDt() {
        return projStopDt;
    }

    public void setProjStopDt(Object projStopDt) {
        this.projStopDt = projStopDt;
    }

    public Object getPoAttachment() {
        return poAttachment;
    }

    public void setPoAttachment(Object poAttachment) {
        this.poAttachment = poAttachment;
    }

    public Object getPlanAttachment() {
        return planAttachment;
    }

    public void setPlanAttachment(Object planAttachment) {
        this.planAttachment = planAttachment;
    }

    public Object getProjStatus() {
        return projStatus;
    }

    public void setProjStatus(Object projStatus) {
        this.projStatus = projStatus;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public Object getProgress() {
        return progress;
    }

    public void setProgress(Object progress) {
        this.progress = progress;
    }

    public Object getPaymentReceived() {
        return paymentReceived;
    }

    public void setPaymentReceived(Object paymentReceived) {
        this.paymentReceived = paymentReceived;
    }

    public Boolean getPoAttached() {
        return poAttached;
    }

    public void setPoAttached(Boolean poAttached) {
        this.poAttached = poAttached;
    }

    public Boolean getProjectPlan() {
        return projectPlan;
    }

    public void setProjectPlan(Boolean projectPlan) {
        this.projectPlan = projectPlan;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public Object getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public void setLastUpdatedBy(Object lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public Object getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Object createdDate) {
        this.createdDate = createdDate;
    }

    public Object getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(Object lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProjectPin() {
        return projectPin;
    }

    public void setProjectPin(String projectPin) {
        this.projectPin = projectPin;
    }

    /**
     * Gson maps by field, not by accessor, so this getter's name has no effect on the JSON key,
     * which stays "isActive".
     */
    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public Object getColumnName() {
        return columnName;
    }

    public void setColumnName(Object columnName) {
        this.columnName = columnName;
    }

    public Object getSortingOrder() {
        return sortingOrder;
    }

    public void setSortingOrder(Object sortingOrder) {
        this.sortingOrder = sortingOrder;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Reads only the field bound to the "active" key, independent of getIsActive.
     */
    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

}
