/*
 * Gson fills one search row from the rate-contract page response, reading each field under the
 * JSON key its SerializedName gives. entityId is a primitive int while the rest are boxed or
 * strings, so a row missing its id reads as 0 and can't be told from a real id of 0, whereas a
 * missing date or name stays null.
 */
package com.rallalia.gsg_ipms.model.rc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One rate-contract row of the rate-contract search page; contractDate is epoch milliseconds.
 */
public class RCResultdto {

    @SerializedName("entityId")
    @Expose
    private int entityId;
    @SerializedName("rateContractNo")
    @Expose
    private String rateContractNo;
    /**
     * Boxed Long of milliseconds; for example 86400000 lands one day after the epoch, and a
     * missing date is null.
     */
    @SerializedName("contractDate")
    @Expose
    private Long contractDate;
    @SerializedName("accName")
    @Expose
    private String accName;
    @SerializedName("departmentName")
    @Expose
    private String departmentName;
    @SerializedName("workflowName")
    @Expose
    private String workflowName;
    /**
     * Status text as sent; nothing in this class restricts it to a set of values.
     */
    @SerializedName("approvalStatus")
    @Expose
    private String approvalStatus;

    public int getEntityId() {
        return entityId;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public String getRateContractNo() {
        return rateContractNo;
    }

    public void setRateContractNo(String rateContractNo) {
        this.rateContractNo = rateContractNo;
    }

    public Long getContractDate() {
        return contractDate;
    }

    public void setContractDate(Long contractDate) {
        this.contractDate = contractDate;
    }

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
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

}
