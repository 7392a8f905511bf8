/*
 * Gson target with getters for every field but setters only for assetstatus, notes, city,
 * policestation and location, which are the only values code can change after parsing. Every other
 * field is sent back in the update exactly as it was received. Ids are boxed Integers and dates
 * boxed Longs, so absent values read as null.
 */
package com.rallalia.gsg_ipms.model.assets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One asset row of the asset search; the edit dialog changes a few fields and sends the row
 * back as the update.
 */
public class AssetLocationDetailsResultDto {

    /**
     * With no setter, the entityId sent back in an update is always the one received.
     */
    @SerializedName("entityId")
    @Expose
    private Integer entityId;
    @SerializedName("assetname")
    @Expose
    private String assetname;
    @SerializedName("assettag")
    @Expose
    private String assettag;
    @SerializedName("serialno")
    @Expose
    private String serialno;
    @SerializedName("assetstatus")
    @Expose
    private String assetstatus;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("subcategory")
    @Expose
    private String subcategory;
    /**
     * Product and project each come as an id and a name, and neither pair has setters, so an edit
     * cannot move the asset to another product or project.
     */
    @SerializedName("productid")
    @Expose
    private Integer productid;
    @SerializedName("productname")
    @Expose
    private String productname;
    @SerializedName("projectid")
    @Expose
    private Integer projectid;
    @SerializedName("projectname")
    @Expose
    private String projectname;
    /**
     * Holds the vendor id as text; the update parses it with Integer.parseInt.
     */
    @SerializedName("vendorname")
    @Expose
    private String vendorname;
    @SerializedName("orderno")
    @Expose
    private String orderno;
    @SerializedName("deliverychallanno")
    @Expose
    private String deliverychallanno;
    /**
     * depreciation and eol are held as text, as sent, not as numbers.
     */
    @SerializedName("depreciation")
    @Expose
    private String depreciation;
    @SerializedName("eol")
    @Expose
    private String eol;
    /**
     * Epoch milliseconds.
     */
    @SerializedName("purchasedate")
    @Expose
    private Long purchasedate;
    /**
     * Epoch milliseconds.
     */
    @SerializedName("warrantytilldate")
    @Expose
    private Long warrantytilldate;
    @SerializedName("notes")
    @Expose
    private String notes;
    /**
     * state and district have no setters, while city, policestation and location do, so an edit
     * changes the place only below the district level.
     */
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("district")
    @Expose
    private String district;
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
     * Boxed; null when the row came without an id.
     */
    public Integer getEntityId() {
        return entityId;
    }

    public String getAssetname() {
        return assetname;
    }

    public String getAssettag() {
        return assettag;
    }

    public String getSerialno() {
        return serialno;
    }

    public String getAssetstatus() {
        return assetstatus;
    }

    /**
     * Stores the given status text as it is; no check against a list of statuses happens here.
     */
    public void setAssetstatus(String assetstatus) {
        this.assetstatus = assetstatus;
    }

    public String getCategory() {
        return category;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public Integer getProductid() {
        return productid;
    }

    public String getProductname() {
        return productname;
    }

    public Integer getProjectid() {
        return projectid;
    }

    public String getProjectname() {
        return projectname;
    }

    /**
     * For "42" the update gets 42; a null or non-numeric text, such as a vendor's name, makes
     * Integer.parseInt throw NumberFormatException.
     */
    public String getVendorname() {
        return vendorname;
    }

    public String getOrderno() {
        return orderno;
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

    public Long getPurchasedate() {
        return purchasedate;
    }

    public Long getWarrantytilldate() {
        return warrantytilldate;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getState() {
        return state;
    }

    public String getDistrict() {
        return district;
    }

    public String getCity() {
        return city;
    }

    /**
     * Setting city leaves policestation and location unchanged; the caller sets each of the three
     * that it changes.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public String getPolicestation() {
        return policestation;
    }

    public void setPolicestation(String policestation) {
        this.policestation = policestation;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

}
