/*
 * Gson fills one purchase-order row from a page or report response, reading each field under the
 * JSON key its SerializedName gives; the same class serves several screens, so a field added or
 * renamed here changes every one of them. entityId and orderDate are primitives and read as 0 when
 * their keys are missing, while the boxed and string fields stay null. Setters let a report build
 * or adjust rows in memory.
 */
package com.rallalia.gsg_ipms.model.searchpo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One purchase-order row, as listed by the PO search page and by the PO reports (approval
 * status, summary, supplier-wise). Dates are epoch milliseconds; createdDate is boxed because the
 * report sorts check it for null.
 */
public class SearchPOListdto {

    /**
     * A row without entityId reads as 0, which can't be told from a real id of 0.
     */
    @SerializedName("entityId")
    @Expose
    private int entityId;
    @SerializedName("purchaseOrderNo")
    @Expose
    private String purchaseOrderNo;
    /**
     * Primitive long, so a missing order date becomes 0, the epoch itself, and shows as that
     * instant rather than as blank; a real value such as 86400000 is one day after the epoch.
     */
    @SerializedName("orderDate")
    @Expose
    private long orderDate;
    @SerializedName("orderType")
    @Expose
    private String orderType;
    @SerializedName("accName")
    @Expose
    private String accName;
    @SerializedName("departmentName")
    @Expose
    private String departmentName;
    @SerializedName("workflowName")
    @Expose
    private String workflowName;
    @SerializedName("approvalStatus")
    @Expose
    private String approvalStatus;
    @SerializedName("createdDate")
    @Expose
    private Long createdDate;
    @SerializedName("suppName")
    @Expose
    private String suppName;
    @SerializedName("buyName")
    @Expose
    private String buyName;
    /**
     * Boxed, so a missing total is null; unboxing it for sums or formatting throws
     * NullPointerException.
     */
    @SerializedName("grandTotal")
    @Expose
    private Double grandTotal;
    /**
     * Kept apart from currencySymbol; the row carries both as sent, and nothing here checks that
     * they match.
     */
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * A display symbol as sent; the row does not derive it from currency.
     */
    @SerializedName("currencySymbol")
    @Expose
    private String currencySymbol;

    public int getEntityId() {
        return entityId;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public String getPurchaseOrderNo() {
        return purchaseOrderNo;
    }

    public void setPurchaseOrderNo(String purchaseOrderNo) {
        this.purchaseOrderNo = purchaseOrderNo;
    }

    public long getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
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

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public String getSuppName() {
        return suppName;
    }

    public void setSuppName(String suppName) {
        this.suppName = suppName;
    }

    public String getBuyName() {
        return buyName;
    }

    public void setBuyName(String buyName) {
        this.buyName = buyName;
    }

    public Double getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(Double grandTotal) {
        this.grandTotal = grandTotal;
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

}
