/*
 * Holds one payment request slip row as Gson maps it, with a setter for every field so that rows
 * can also be built by hand. Two order-number fields are kept, purchaseOrderNo and
 * purchaseOrderNumber. Each is filled from its own key and never copied into the other, so either
 * may be null while the other holds a value.
 */
package com.rallalia.gsg_ipms.model.prs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment request slip row of the PRS search page.
 */
public class PRSSearchResultDto {

    /**
     * Boxed id, so passing it where an int is expected throws when the row came without an
     * entityId.
     */
    @SerializedName("entityId")
    @Expose
    private Integer entityId;
    @SerializedName("prsNo")
    @Expose
    private String prsNo;
    @SerializedName("invoiceNo")
    @Expose
    private String invoiceNo;
    @SerializedName("partyName")
    @Expose
    private String partyName;
    /**
     * Filled only from the purchaseOrderNo key; the purchaseOrderNumber key feeds the next field.
     */
    @SerializedName("purchaseOrderNo")
    @Expose
    private String purchaseOrderNo;
    @SerializedName("purchaseOrderNumber")
    @Expose
    private String purchaseOrderNumber;
    /**
     * The name the cheque is issued to, as plain text; it can differ from partyName because each
     * comes from its own key.
     */
    @SerializedName("issueChequeTo")
    @Expose
    private String issueChequeTo;
    /**
     * Status text as sent. Nothing here limits it to fixed values, and comparisons with equals are
     * exact and case-sensitive.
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

    public String getPrsNo() {
        return prsNo;
    }

    public void setPrsNo(String prsNo) {
        this.prsNo = prsNo;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getPurchaseOrderNo() {
        return purchaseOrderNo;
    }

    public void setPurchaseOrderNo(String purchaseOrderNo) {
        this.purchaseOrderNo = purchaseOrderNo;
    }

    public String getPurchaseOrderNumber() {
        return purchaseOrderNumber;
    }

    public void setPurchaseOrderNumber(String purchaseOrderNumber) {
        this.purchaseOrderNumber = purchaseOrderNumber;
    }

    public String getIssueChequeTo() {
        return issueChequeTo;
    }

    public void setIssueChequeTo(String issueChequeTo) {
        this.issueChequeTo = issueChequeTo;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

}
