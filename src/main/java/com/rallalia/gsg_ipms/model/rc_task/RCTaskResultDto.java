/*
 * Gson fills one task row from the rate-contract task response; every field is a String, so any
 * missing key reads as null and nothing is parsed into numbers or dates.
 */
package com.rallalia.gsg_ipms.model.rc_task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One rate-contract approval task row.
 */
public class RCTaskResultDto {

    /**
     * A String though it names an id: Gson's string reading also accepts a JSON number, so an id
     * sent as 42 arrives as "42"; compare it as text, not as a number.
     */
    @SerializedName("rcId")
    @Expose
    private String rcId;
    @SerializedName("rateContractNo")
    @Expose
    private String rateContractNo;
    /**
     * Kept as text, so ordering levels by this value puts "10" before "2" unless it is parsed
     * first.
     */
    @SerializedName("approvalLevel")
    @Expose
    private String approvalLevel;
    @SerializedName("approvalStatus")
    @Expose
    private String approvalStatus;
    @SerializedName("taskStatus")
    @Expose
    private String taskStatus;

    public String getRcId() {
        return rcId;
    }

    public void setRcId(String rcId) {
        this.rcId = rcId;
    }

    public String getRateContractNo() {
        return rateContractNo;
    }

    public void setRateContractNo(String rateContractNo) {
        this.rateContractNo = rateContractNo;
    }

    public String getApprovalLevel() {
        return approvalLevel;
    }

    public void setApprovalLevel(String approvalLevel) {
        this.approvalLevel = approvalLevel;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

}
