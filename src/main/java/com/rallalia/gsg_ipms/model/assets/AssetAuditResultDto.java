/*
 * Read-only Gson target: fields have getters only, so values come solely from parsing JSON, and a
 * missing key leaves its field null.
 */
package com.rallalia.gsg_ipms.model.assets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of an asset's audit trail: what was done to the asset, by whom and when.
 */
public class AssetAuditResultDto {

    @SerializedName("assetname")
    @Expose
    private String assetname;
    @SerializedName("assettag")
    @Expose
    private String assettag;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("subcategory")
    @Expose
    private String subcategory;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("policestation")
    @Expose
    private String policestation;
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * Free text as sent; no fixed set of operations is defined here.
     */
    @SerializedName("operation")
    @Expose
    private String operation;
    /**
     * Epoch milliseconds.
     */
    @SerializedName("createdDate")
    @Expose
    private Long createdDate;
    @SerializedName("updatedBy")
    @Expose
    private String updatedBy;

    public String getAssetname() {
        return assetname;
    }

    public String getAssettag() {
        return assettag;
    }

    public String getCategory() {
        return category;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public String getCity() {
        return city;
    }

    public String getPolicestation() {
        return policestation;
    }

    public String getLocation() {
        return location;
    }

    public String getOperation() {
        return operation;
    }

    /**
     * Boxed, so a null must be checked before it is unboxed into a long for formatting.
     */
    public Long getCreatedDate() {
        return createdDate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

}
