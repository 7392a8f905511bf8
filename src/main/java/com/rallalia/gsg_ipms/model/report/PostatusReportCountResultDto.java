/*
 * Maps one JSON object that pairs an approval status string with its count, and Gson fills both
 * fields from the keys in their SerializedName annotations.
 */
package com.rallalia.gsg_ipms.model.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostatusReportCountResultDto {
    /**
     * Expose only takes effect when the Gson instance is built to exclude fields that lack it.
     */
    @SerializedName("approvalStatus")
    @Expose
    private String approvalStatus;

    @SerializedName("approvalStatusCount")
    @Expose
    private Integer approvalStatusCount;

    /**
     *
     * @return
     * The approvalStatus
     */
    public String getApprovalStatus() {
        return approvalStatus;
    }

    /**
     *
     * @param approvalStatus
     * The approvalStatus
     */
    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    /**
     *
     * @return
     * The approvalStatusCount
     */
    public Integer getApprovalStatusCount() {
        return approvalStatusCount;
    }

    /**
     *
     * @param approvalStatusCount
     * The approvalStatusCount
     */
    public void setApprovalStatusCount(Integer approvalStatusCount) {
        this.approvalStatusCount = approvalStatusCount;
    }
}
