/*
 * Carries the details of one asset as Gson reads them from the asset-by-id response. There are no
 * setters, so the fields are filled only by Gson's field access and read through the getters. Most
 * values are plain text, and the two dates are boxed Long numbers. A key missing from the JSON
 * leaves its field null.
 */
package com.rallalia.gsg_ipms.model.assets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One asset as returned by the asset-by-id lookup, shown in the asset view dialog.
 */
public class AssetViewByIDResultDto {

    @SerializedName("assetname")
    @Expose
    private String assetname;
    @SerializedName("assetstatus")
    @Expose
    private String assetstatus;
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
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("policestation")
    @Expose
    private String policestation;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("deliverychallanno")
    @Expose
    private String deliverychallanno;
    /**
     * Depreciation is text, not a number. Any arithmetic on it needs a parse and a guard for null
     * or non-numeric text.
     */
    @SerializedName("depreciation")
    @Expose
    private String depreciation;
    /**
     * Kept as text like the other detail fields, so no date or number rules are enforced on it
     * here.
     */
    @SerializedName("eol")
    @Expose
    private String eol;
    @SerializedName("orderno")
    @Expose
    private String orderno;
    /**
     * Product and project names are independent keys; either may be null while the other is
     * present.
     */
    @SerializedName("productname")
    @Expose
    private String productname;
    @SerializedName("projectname")
    @Expose
    private String projectname;
    /**
     * Epoch milliseconds.
     */
    @SerializedName("purchasedate")
    @Expose
    private Long purchasedate;
    @SerializedName("serialno")
    @Expose
    private String serialno;
    @SerializedName("vendorname")
    @Expose
    private String vendorname;
    /**
     * Epoch milliseconds.
     */
    @SerializedName("warrantytilldate")
    @Expose
    private Long warrantytilldate;

    public String getAssetname() {
        return assetname;
    }

    public String getAssetstatus() {
        return assetstatus;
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

    public String getDistrict() {
        return district;
    }

    public String getState() {
        return state;
    }

    public String getPolicestation() {
        return policestation;
    }

    public String getLocation() {
        return location;
    }

    public String getDeliverychallanno() {
        return deliverychallanno;
    }

    public String getDepreciation() {
        return depreciation;
    }

    public String getEol() {
        return eol;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getProductname() {
        return productname;
    }

    public String getProjectname() {
        return projectname;
    }

    /**
     * Boxed Long, so it is null when the key is absent. Building a date from it must check for
     * null first, or unboxing throws a NullPointerException.
     */
    public Long getPurchasedate() {
        return purchasedate;
    }

    public String getSerialno() {
        return serialno;
    }

    public String getVendorname() {
        return vendorname;
    }

    /**
     * Same null rule as the purchase date. Comparing the warranty end against the current time
     * must handle a null value before unboxing.
     */
    public Long getWarrantytilldate() {
        return warrantytilldate;
    }

}
