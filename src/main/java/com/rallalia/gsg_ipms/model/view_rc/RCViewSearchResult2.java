/*
 * Extends SearchResult, so Gson fills the inherited purchase-order fields and these rate-contract
 * fields from the same JSON object, and one getter set serves both. Keys here must not repeat a
 * superclass key, because Gson rejects a class that declares the same JSON name twice. Product
 * lines can arrive twice: the inherited productDetailsList and this class's rcproductDetailsList,
 * each filled from its own key.
 */
package com.rallalia.gsg_ipms.model.view_rc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.rallalia.gsg_ipms.model.viewpo.SearchResult;

import java.util.List;

/**
 * Full detail of one rate contract, the source of the RC PDF: the header, parties and attachments
 * of a purchase order's detail, with the contract's own keys and products. maxLimit is a primitive double because the PDF casts it to int for the
 * amount in words.
 */
public class RCViewSearchResult2 extends SearchResult {

    @SerializedName("rateContractNo")
    @Expose
    private String rateContractNo;
    /**
     * contractDate and validTill are boxed Long timestamps, so either may be null and must be
     * checked before formatting.
     */
    @SerializedName("contractDate")
    @Expose
    private Long contractDate;
    @SerializedName("contractType")
    @Expose
    private String contractType;
    @SerializedName("validTill")
    @Expose
    private Long validTill;
    /**
     * A missing key reads as 0.0. The int cast truncates, so 1250.75 becomes 1250 in words.
     */
    @SerializedName("maxLimit")
    @Expose
    private double maxLimit;
    /**
     * Null rather than empty when the key is missing; setting the inherited product list does not
     * touch this one.
     */
    @SerializedName("rcproductDetailsList")
    @Expose
    private List<RcProductDetailsList1> rcproductDetailsList = null;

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

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public Long getValidTill() {
        return validTill;
    }

    public void setValidTill(Long validTill) {
        this.validTill = validTill;
    }

    public double getMaxLimit() {
        return maxLimit;
    }

    public void setMaxLimit(double maxLimit) {
        this.maxLimit = maxLimit;
    }

    public List<RcProductDetailsList1> getRcproductDetailsList() {
        return rcproductDetailsList;
    }

    public void setRcproductDetailsList(List<RcProductDetailsList1> rcproductDetailsList) {
        this.rcproductDetailsList = rcproductDetailsList;
    }
}
