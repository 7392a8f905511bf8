/*
 * Gson fills one approval history step from the response, one instance per step. Both dates share
 * the millisecond scale, so updatedDate minus createdDate gives the time between them, for example
 * 3600000 for one hour.
 */
package com.rallalia.gsg_ipms.model.prs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One step of the approval history of a payment request slip; dates are epoch milliseconds.
 */
public class PRSWorkFlowHistoryResultDto {

    @SerializedName("approvalStatus")
    @Expose
    private String approvalStatus;
    /**
     * Boxed Long; check it and updatedDate for null before that subtraction, since unboxing null
     * throws.
     */
    @SerializedName("createdDate")
    @Expose
    private Long createdDate;
    @SerializedName("updatedBy")
    @Expose
    private String updatedBy;
    @SerializedName("updatedDate")
    @Expose
    private Long updatedDate;

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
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
