package com.rallalia.gsg_ipms.model.view_rc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Full detail of one rate contract (with the server-relative paths of its attachments), the
 * source of the RC PDF. maxLimit is a primitive double because the PDF casts it to int for the
 * amount in words.
 */
public class RCViewSearchResult2 {

    @SerializedName("entityId")
    @Expose
    private Integer entityId;
    @SerializedName("organisationName")
    @Expose
    private String organisationName;
    @SerializedName("poheadname")
    @Expose
    private String poheadname;
    @SerializedName("poheaddesignation")
    @Expose
    private String poheaddesignation;
    @SerializedName("suppName")
    @Expose
    private String suppName;
    @SerializedName("suppState")
    @Expose
    private String suppState;
    @SerializedName("suppliernameforhistory")
    @Expose
    private String suppliernameforhistory;
    @SerializedName("supplieraddress")
    @Expose
    private String supplieraddress;
    @SerializedName("suppliercontact")
    @Expose
    private String suppliercontact;
    @SerializedName("supplieremail")
    @Expose
    private String supplieremail;
    @SerializedName("supplierphone")
    @Expose
    private String supplierphone;
    @SerializedName("suppliersReference")
    @Expose
    private String suppliersReference;
    @SerializedName("otherReference")
    @Expose
    private String otherReference;
    @SerializedName("billFromGstNo")
    @Expose
    private String billFromGstNo;
    @SerializedName("buyBillToState")
    @Expose
    private String buyBillToState;
    @SerializedName("billtoname")
    @Expose
    private String billtoname;
    @SerializedName("billtoaddressforhistory")
    @Expose
    private String billtoaddressforhistory;
    @SerializedName("billtocontact")
    @Expose
    private String billtocontact;
    @SerializedName("billtoemail")
    @Expose
    private String billtoemail;
    @SerializedName("billtogstin")
    @Expose
    private String billtogstin;
    @SerializedName("billtophone")
    @Expose
    private String billtophone;
    @SerializedName("shiptoname")
    @Expose
    private String shiptoname;
    @SerializedName("shiptoaddressforhistory")
    @Expose
    private String shiptoaddressforhistory;
    @SerializedName("shiptocontact")
    @Expose
    private String shiptocontact;
    @SerializedName("shiptoemail")
    @Expose
    private String shiptoemail;
    @SerializedName("shiptophone")
    @Expose
    private String shiptophone;
    @SerializedName("invoicetoname")
    @Expose
    private String invoicetoname;
    @SerializedName("invoicetoaddressforhistory")
    @Expose
    private String invoicetoaddressforhistory;
    @SerializedName("invoicetocontact")
    @Expose
    private String invoicetocontact;
    @SerializedName("invoicetoemail")
    @Expose
    private String invoicetoemail;
    @SerializedName("invoicetophone")
    @Expose
    private String invoicetophone;
    @SerializedName("buyContactPerson")
    @Expose
    private String buyContactPerson;
    @SerializedName("buyEmail")
    @Expose
    private String buyEmail;
    @SerializedName("buyMobNo")
    @Expose
    private String buyMobNo;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("deliveryTerm")
    @Expose
    private String deliveryTerm;
    @SerializedName("dispatchThrough")
    @Expose
    private String dispatchThrough;
    @SerializedName("modeOfPayment")
    @Expose
    private String modeOfPayment;
    @SerializedName("termsConditions")
    @Expose
    private String termsConditions;
    @SerializedName("rateContractNo")
    @Expose
    private String rateContractNo;
    @SerializedName("contractDate")
    @Expose
    private Long contractDate;
    @SerializedName("contractType")
    @Expose
    private String contractType;
    @SerializedName("validTill")
    @Expose
    private Long validTill;
    @SerializedName("maxLimit")
    @Expose
    private double maxLimit;
    @SerializedName("rcproductDetailsList")
    @Expose
    private List<RcProductDetailsList1> rcproductDetailsList = null;
    @SerializedName("attachments")
    @Expose
    private List<String> attachments = null;

    public Integer getEntityId() {
        return entityId;
    }

    public void setEntityId(Integer entityId) {
        this.entityId = entityId;
    }

    public String getOrganisationName() {
        return organisationName;
    }

    public void setOrganisationName(String organisationName) {
        this.organisationName = organisationName;
    }

    public String getPoheadname() {
        return poheadname;
    }

    public void setPoheadname(String poheadname) {
        this.poheadname = poheadname;
    }

    public String getPoheaddesignation() {
        return poheaddesignation;
    }

    public void setPoheaddesignation(String poheaddesignation) {
        this.poheaddesignation = poheaddesignation;
    }

    public String getSuppName() {
        return suppName;
    }

    public void setSuppName(String suppName) {
        this.suppName = suppName;
    }

    public String getSuppState() {
        return suppState;
    }

    public void setSuppState(String suppState) {
        this.suppState = suppState;
    }

    public String getSuppliernameforhistory() {
        return suppliernameforhistory;
    }

    public void setSuppliernameforhistory(String suppliernameforhistory) {
        this.suppliernameforhistory = suppliernameforhistory;
    }

    public String getSupplieraddress() {
        return supplieraddress;
    }

    public void setSupplieraddress(String supplieraddress) {
        this.supplieraddress = supplieraddress;
    }

    public String getSuppliercontact() {
        return suppliercontact;
    }

    public void setSuppliercontact(String suppliercontact) {
        this.suppliercontact = suppliercontact;
    }

    public String getSupplieremail() {
        return supplieremail;
    }

    public void setSupplieremail(String supplieremail) {
        this.supplieremail = supplieremail;
    }

    public String getSupplierphone() {
        return supplierphone;
    }

    public void setSupplierphone(String supplierphone) {
        this.supplierphone = supplierphone;
    }

    public String getSuppliersReference() {
        return suppliersReference;
    }

    public void setSuppliersReference(String suppliersReference) {
        this.suppliersReference = suppliersReference;
    }

    public String getOtherReference() {
        return otherReference;
    }

    public void setOtherReference(String otherReference) {
        this.otherReference = otherReference;
    }

    public String getBillFromGstNo() {
        return billFromGstNo;
    }

    public void setBillFromGstNo(String billFromGstNo) {
        this.billFromGstNo = billFromGstNo;
    }

    public String getBuyBillToState() {
        return buyBillToState;
    }

    public void setBuyBillToState(String buyBillToState) {
        this.buyBillToState = buyBillToState;
    }

    public String getBilltoname() {
        return billtoname;
    }

    public void setBilltoname(String billtoname) {
        this.billtoname = billtoname;
    }

    public String getBilltoaddressforhistory() {
        return billtoaddressforhistory;
    }

    public void setBilltoaddressforhistory(String billtoaddressforhistory) {
        this.billtoaddressforhistory = billtoaddressforhistory;
    }

    public String getBilltocontact() {
        return billtocontact;
    }

    public void setBilltocontact(String billtocontact) {
        this.billtocontact = billtocontact;
    }

    public String getBilltoemail() {
        return billtoemail;
    }

    public void setBilltoemail(String billtoemail) {
        this.billtoemail = billtoemail;
    }

    public String getBilltogstin() {
        return billtogstin;
    }

    public void setBilltogstin(String billtogstin) {
        this.billtogstin = billtogstin;
    }

    public String getBilltophone() {
        return billtophone;
    }

    public void setBilltophone(String billtophone) {
        this.billtophone = billtophone;
    }

    public String getShiptoname() {
        return shiptoname;
    }

    public void setShiptoname(String shiptoname) {
        this.shiptoname = shiptoname;
    }

    public String getShiptoaddressforhistory() {
        return shiptoaddressforhistory;
    }

    public void setShiptoaddressforhistory(String shiptoaddressforhistory) {
        this.shiptoaddressforhistory = shiptoaddressforhistory;
    }

    public String getShiptocontact() {
        return shiptocontact;
    }

    public void setShiptocontact(String shiptocontact) {
        this.shiptocontact = shiptocontact;
    }

    public String getShiptoemail() {
        return shiptoemail;
    }

    public void setShiptoemail(String shiptoemail) {
        this.shiptoemail = shiptoemail;
    }

    public String getShiptophone() {
        return shiptophone;
    }

    public void setShiptophone(String shiptophone) {
        this.shiptophone = shiptophone;
    }

    public String getInvoicetoname() {
        return invoicetoname;
    }

    public void setInvoicetoname(String invoicetoname) {
        this.invoicetoname = invoicetoname;
    }

    public String getInvoicetoaddressforhistory() {
        return invoicetoaddressforhistory;
    }

    public void setInvoicetoaddressforhistory(String invoicetoaddressforhistory) {
        this.invoicetoaddressforhistory = invoicetoaddressforhistory;
    }

    public String getInvoicetocontact() {
        return invoicetocontact;
    }

    public void setInvoicetocontact(String invoicetocontact) {
        this.invoicetocontact = invoicetocontact;
    }

    public String getInvoicetoemail() {
        return invoicetoemail;
    }

    public void setInvoicetoemail(String invoicetoemail) {
        this.invoicetoemail = invoicetoemail;
    }

    public String getInvoicetophone() {
        return invoicetophone;
    }

    public void setInvoicetophone(String invoicetophone) {
        this.invoicetophone = invoicetophone;
    }

    public String getBuyContactPerson() {
        return buyContactPerson;
    }

    public void setBuyContactPerson(String buyContactPerson) {
        this.buyContactPerson = buyContactPerson;
    }

    public String getBuyEmail() {
        return buyEmail;
    }

    public void setBuyEmail(String buyEmail) {
        this.buyEmail = buyEmail;
    }

    public String getBuyMobNo() {
        return buyMobNo;
    }

    public void setBuyMobNo(String buyMobNo) {
        this.buyMobNo = buyMobNo;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDeliveryTerm() {
        return deliveryTerm;
    }

    public void setDeliveryTerm(String deliveryTerm) {
        this.deliveryTerm = deliveryTerm;
    }

    public String getDispatchThrough() {
        return dispatchThrough;
    }

    public void setDispatchThrough(String dispatchThrough) {
        this.dispatchThrough = dispatchThrough;
    }

    public String getModeOfPayment() {
        return modeOfPayment;
    }

    public void setModeOfPayment(String modeOfPayment) {
        this.modeOfPayment = modeOfPayment;
    }

    public String getTermsConditions() {
        return termsConditions;
    }

    public void setTermsConditions(String termsConditions) {
        this.termsConditions = termsConditions;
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

    public List<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

}
