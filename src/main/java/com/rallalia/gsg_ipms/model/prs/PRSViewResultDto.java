/*
 * Gson maps one slip's detail response onto this holder, reading each field under the JSON key
 * named by its SerializedName, so renaming a Java field keeps the key. Every field is boxed or a
 * reference, so any key the server omits is left null, and readers check each value before
 * unboxing a date or amount or dereferencing a string. The setters let code fill or change a slip
 * in memory after parsing.
 */
package com.rallalia.gsg_ipms.model.prs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Full detail of one payment request slip. Dates are epoch milliseconds; attachments holds
 * server-relative file paths.
 */
public class PRSViewResultDto {

    /**
     * Boxed id: a slip without entityId gives null here, and unboxing it throws
     * NullPointerException.
     */
    @SerializedName("entityId")
    @Expose
    private Integer entityId;
    @SerializedName("prsNo")
    @Expose
    private String prsNo;
    /**
     * A value such as 86400000 is one day after the epoch; divide by 1000 where seconds are
     * needed.
     */
    @SerializedName("prsDate")
    @Expose
    private Long prsDate;
    @SerializedName("invoiceNo")
    @Expose
    private String invoiceNo;
    /**
     * On the same millisecond scale as prsDate, so the two can be compared or subtracted directly
     * once a null on either side has been handled.
     */
    @SerializedName("invoiceDate")
    @Expose
    private Long invoiceDate;
    /**
     * Parsed from a JSON number into a Double, so a figure such as 0.1 is held only approximately
     * under binary floating-point rounding.
     */
    @SerializedName("invoiceAmount")
    @Expose
    private Double invoiceAmount;
    @SerializedName("partyName")
    @Expose
    private String partyName;
    @SerializedName("purchaseOrderNo")
    @Expose
    private String purchaseOrderNo;
    @SerializedName("project")
    @Expose
    private String project;
    @SerializedName("department")
    @Expose
    private String department;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("note")
    @Expose
    private String note;
    /**
     * Held as plain text as sent, with no link to any user record in this class.
     */
    @SerializedName("requestedBy")
    @Expose
    private String requestedBy;
    @SerializedName("approvedBy")
    @Expose
    private String approvedBy;
    /**
     * Plain text as sent; no enum or check here limits which values it may hold.
     */
    @SerializedName("approval")
    @Expose
    private String approval;
    /**
     * This and the next four fields are single strings as sent; unlike attachments they are not
     * lists, so each carries one value.
     */
    @SerializedName("checkedInvoiceCopy")
    @Expose
    private String checkedInvoiceCopy;
    @SerializedName("poCopy")
    @Expose
    private String poCopy;
    @SerializedName("quotation")
    @Expose
    private String quotation;
    @SerializedName("signature")
    @Expose
    private String signature;
    @SerializedName("supportingDocuments")
    @Expose
    private String supportingDocuments;
    /**
     * Left null when the key is absent and empty when the server sends an empty array, so callers
     * test both before reading the first path.
     */
    @SerializedName("attachments")
    @Expose
    private List<String> attachments = null;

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

    public Long getPrsDate() {
        return prsDate;
    }

    public void setPrsDate(Long prsDate) {
        this.prsDate = prsDate;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public Long getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(Long invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public Double getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(Double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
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

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public String getApprovedBy() {
        return approvedBy;
    }

    public void setApprovedBy(String approvedBy) {
        this.approvedBy = approvedBy;
    }

    public String getApproval() {
        return approval;
    }

    public void setApproval(String approval) {
        this.approval = approval;
    }

    public String getCheckedInvoiceCopy() {
        return checkedInvoiceCopy;
    }

    public void setCheckedInvoiceCopy(String checkedInvoiceCopy) {
        this.checkedInvoiceCopy = checkedInvoiceCopy;
    }

    public String getPoCopy() {
        return poCopy;
    }

    public void setPoCopy(String poCopy) {
        this.poCopy = poCopy;
    }

    public String getQuotation() {
        return quotation;
    }

    public void setQuotation(String quotation) {
        this.quotation = quotation;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSupportingDocuments() {
        return supportingDocuments;
    }

    public void setSupportingDocuments(String supportingDocuments) {
        this.supportingDocuments = supportingDocuments;
    }

    /**
     * Returns the same list Gson built, not a copy, so changes made through it show in this
     * object.
     */
    public List<String> getAttachments() {
        return attachments;
    }

    /**
     * Stores the given reference as is, so a later change to the caller's list also changes this
     * slip's attachments.
     */
    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

}
