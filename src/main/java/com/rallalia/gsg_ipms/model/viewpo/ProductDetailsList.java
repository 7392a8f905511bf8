/*
 * Two-way Gson model of a purchase-order line, with a getter and setter per key; the rate-contract
 * line type reuses it through inheritance. Each tax rate has a matching amount field (cgst with
 * cgstAmount, sgst with sgstAmount, igst with igstAmount). Nothing in the class computes one from
 * the other, so they are only as consistent as the server or the caller makes them.
 */
package com.rallalia.gsg_ipms.model.viewpo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product line of a purchase order. Numbers are boxed: only totalDiscount is null-checked by
 * the readers, the others are unboxed directly.
 */
public class ProductDetailsList {

    @SerializedName("product")
    @Expose
    private String product;
    @SerializedName("productDesc")
    @Expose
    private String productDesc;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("hsnId")
    @Expose
    private String hsnId;
    /**
     * quantity, rate and amount are stored independently. Nothing here checks that amount equals
     * quantity times rate, for example 4 × 12.5 = 50.0.
     */
    @SerializedName("quantity")
    @Expose
    private Double quantity;
    @SerializedName("rate")
    @Expose
    private Double rate;
    @SerializedName("amount")
    @Expose
    private Double amount;
    /**
     * Null when the server sends no discount. A reader that adds it without the null check would
     * throw NullPointerException on unboxing.
     */
    @SerializedName("totalDiscount")
    @Expose
    private Double totalDiscount;
    /**
     * Gson reads integer or decimal JSON numbers into these Double fields, so 9 and 9.0 both
     * arrive as 9.0.
     */
    @SerializedName("cgst")
    @Expose
    private Double cgst;
    @SerializedName("cgstAmount")
    @Expose
    private Double cgstAmount;
    @SerializedName("sgst")
    @Expose
    private Double sgst;
    @SerializedName("sgstAmount")
    @Expose
    private Double sgstAmount;
    @SerializedName("igst")
    @Expose
    private Double igst;
    @SerializedName("igstAmount")
    @Expose
    private Double igstAmount;
    /**
     * Stored as sent. This class does not derive it from amount, discount and the tax amounts.
     */
    @SerializedName("finalAmount")
    @Expose
    private Double finalAmount;

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHsnId() {
        return hsnId;
    }

    public void setHsnId(String hsnId) {
        this.hsnId = hsnId;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getTotalDiscount() {
        return totalDiscount;
    }

    /**
     * Accepts null, which Gson by default omits when the line is serialized.
     */
    public void setTotalDiscount(Double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public Double getCgst() {
        return cgst;
    }

    public void setCgst(Double cgst) {
        this.cgst = cgst;
    }

    public Double getCgstAmount() {
        return cgstAmount;
    }

    public void setCgstAmount(Double cgstAmount) {
        this.cgstAmount = cgstAmount;
    }

    public Double getSgst() {
        return sgst;
    }

    public void setSgst(Double sgst) {
        this.sgst = sgst;
    }

    public Double getSgstAmount() {
        return sgstAmount;
    }

    public void setSgstAmount(Double sgstAmount) {
        this.sgstAmount = sgstAmount;
    }

    public Double getIgst() {
        return igst;
    }

    public void setIgst(Double igst) {
        this.igst = igst;
    }

    public Double getIgstAmount() {
        return igstAmount;
    }

    public void setIgstAmount(Double igstAmount) {
        this.igstAmount = igstAmount;
    }

    public Double getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(Double finalAmount) {
        this.finalAmount = finalAmount;
    }

}
