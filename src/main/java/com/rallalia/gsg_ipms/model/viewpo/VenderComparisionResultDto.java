/*
 * Gson model for one vendor's quote. Each field is filled from the JSON key named in its
 * SerializedName, and the getters and setters only read and write the fields.
 */
package com.rallalia.gsg_ipms.model.viewpo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One vendor quotation compared for a purchase order.
 */
public class VenderComparisionResultDto {

    @SerializedName("customerName")
    @Expose
    private String customerName;
    /**
     * A boxed Double, so a missing or null "amount" leaves it null. Unboxing it into a double
     * without a check throws NullPointerException.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    /**
     * Delivery time, payment terms and quality arrive as free text and are kept as given, with no
     * parsing or checking.
     */
    @SerializedName("deliveryTime")
    @Expose
    private String deliveryTime;
    @SerializedName("paymentTerms")
    @Expose
    private String paymentTerms;
    @SerializedName("quality")
    @Expose
    private String quality;
    @SerializedName("remarks")
    @Expose
    private String remarks;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getPaymentTerms() {
        return paymentTerms;
    }

    public void setPaymentTerms(String paymentTerms) {
        this.paymentTerms = paymentTerms;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

}
