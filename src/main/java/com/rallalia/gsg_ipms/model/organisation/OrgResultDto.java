/*
 * Holds one organisation record from a search response, bound field by field to JSON keys through
 * @SerializedName, with getters and setters that store and return values unchanged. Only id and
 * organisationName are String, and pageNumber, pageSize and productFlag are Integer. All other
 * fields are typed Object, so their runtime class depends on the JSON value that arrived. Callers
 * reading those fields must test the type before casting.
 */
package com.rallalia.gsg_ipms.model.organisation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrgResultDto {

    /**
     * Under Gson's default mapping an Object field receives a String for a JSON string, a Double
     * for any number (3 becomes 3.0), a Boolean, a List for an array, a Map for an object, or
     * null.
     */
    @SerializedName("columnName")
    @Expose
    private Object columnName;
    @SerializedName("country")
    @Expose
    private Object country;
    @SerializedName("createdBy")
    @Expose
    private Object createdBy;
    /**
     * createdDate and lastUpdated are Object here, so a numeric value comes back as a Double and
     * must be converted, for example with longValue(), before it can be used as a long.
     */
    @SerializedName("createdDate")
    @Expose
    private Object createdDate;
    @SerializedName("documentType")
    @Expose
    private Object documentType;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("lastUpdated")
    @Expose
    private Object lastUpdated;
    @SerializedName("lastUpdatedBy")
    @Expose
    private Object lastUpdatedBy;
    @SerializedName("organisationName")
    @Expose
    private String organisationName;
    /**
     * pageNumber and pageSize are Integer, so a JSON value such as 10.5, or one beyond int range,
     * fails parsing instead of being rounded.
     */
    @SerializedName("pageNumber")
    @Expose
    private Integer pageNumber;
    @SerializedName("pageSize")
    @Expose
    private Integer pageSize;
    @SerializedName("poHeadDesignation")
    @Expose
    private Object poHeadDesignation;
    @SerializedName("poHeadName")
    @Expose
    private Object poHeadName;
    /**
     * No allowed range is enforced on productFlag; it is null when the key is missing.
     */
    @SerializedName("productFlag")
    @Expose
    private Integer productFlag;
    @SerializedName("pushPo")
    @Expose
    private Object pushPo;
    @SerializedName("sortingOrder")
    @Expose
    private Object sortingOrder;
    /**
     * Typed Object here, while OrgDto's status is a String; the two are separate fields at
     * different levels of the response.
     */
    @SerializedName("status")
    @Expose
    private Object status;
    @SerializedName("transactionDocumentType")
    @Expose
    private Object transactionDocumentType;
    @SerializedName("warehouse")
    @Expose
    private Object warehouse;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrganisationName() {
        return organisationName;
    }

    public void setOrganisationName(String organisationName) {
        this.organisationName = organisationName;
    }

    public Object getDocumentType() {
        return documentType;
    }

    public void setDocumentType(Object documentType) {
        this.documentType = documentType;
    }

    public Object getCountry() {
        return country;
    }

    public void setCountry(Object country) {
        this.country = country;
    }

    public Object getPushPo() {
        return pushPo;
    }

    public void setPushPo(Object pushPo) {
        this.pushPo = pushPo;
    }

    public Object getTransactionDocumentType() {
        return transactionDocumentType;
    }

    public void setTransactionDocumentType(Object transactionDocumentType) {
        this.transactionDocumentType = transactionDocumentType;
    }

    public Object getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(Object warehouse) {
        this.warehouse = warehouse;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public Object getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Object createdDate) {
        this.createdDate = createdDate;
    }

    public Object getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public void setLastUpdatedBy(Object lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public Object getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(Object lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public Object getPoHeadName() {
        return poHeadName;
    }

    public void setPoHeadName(Object poHeadName) {
        this.poHeadName = poHeadName;
    }

    public Object getPoHeadDesignation() {
        return poHeadDesignation;
    }

    public void setPoHeadDesignation(Object poHeadDesignation) {
        this.poHeadDesignation = poHeadDesignation;
    }

    public Integer getProductFlag() {
        return productFlag;
    }

    public void setProductFlag(Integer productFlag) {
        this.productFlag = productFlag;
    }

    public Object getColumnName() {
        return columnName;
    }

    public void setColumnName(Object columnName) {
        this.columnName = columnName;
    }

    public Object getSortingOrder() {
        return sortingOrder;
    }

    public void setSortingOrder(Object sortingOrder) {
        this.sortingOrder = sortingOrder;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * Stores any Integer, including null, zero or a negative value, since this class performs no
     * check.
     */
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

}
