/*
 * Holds one asset location as Gson maps it from JSON, with every value kept as a String, including
 * the coordinates, the dates and the sorting order. Gson writes the fields directly, so fields
 * that have only a getter are still filled from JSON. Only the id and the city, police station and
 * location name fields also have setters, which lets code build a record field by field. Each
 * place appears twice, as a plain key and as a display name, and each of the two is filled from
 * its own JSON key.
 */
package com.rallalia.gsg_ipms.model.assets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One asset location as kept in the local asset location table; the lookups read back only
 * the city, police station and location pairs.
 */
public class AssetLocationResultDto {

    /**
     * The server's location id, kept as text.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Location name as sent. It is one of the few fields with a setter, so it can be filled by
     * hand when a record is rebuilt without Gson.
     */
    @SerializedName("locationName")
    @Expose
    private String locationName;
    @SerializedName("locationAddress")
    @Expose
    private String locationAddress;
    /**
     * Filled from the policeStation key and independent of policeStationName; nothing here links
     * the two, so each must be set on its own.
     */
    @SerializedName("policeStation")
    @Expose
    private String policeStation;
    @SerializedName("zip")
    @Expose
    private String zip;
    /**
     * Coordinates arrive as text. Gson matches the key text exactly, so this field is filled only
     * from a key spelled lattitude. A numeric JSON value is read into the String as its text.
     */
    @SerializedName("lattitude")
    @Expose
    private String lattitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("contactPerson")
    @Expose
    private String contactPerson;
    @SerializedName("phoneNo")
    @Expose
    private String phoneNo;
    @SerializedName("emailId")
    @Expose
    private String emailId;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Text, not a number. Compared as Strings, "10" comes before "9", so a numeric ordering needs
     * a parse first.
     */
    @SerializedName("sortingOrder")
    @Expose
    private String sortingOrder;
    @SerializedName("policeStationName")
    @Expose
    private String policeStationName;
    @SerializedName("cityName")
    @Expose
    private String cityName;
    @SerializedName("stateName")
    @Expose
    private String stateName;
    @SerializedName("districtName")
    @Expose
    private String districtName;
    /**
     * City key, separate from cityName; setCity and setCityName each change only their own field.
     */
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("district")
    @Expose
    private String district;
    /**
     * The dates are held as unparsed text in whatever form the JSON carries; nothing here checks
     * or converts them.
     */
    @SerializedName("surveyDate")
    @Expose
    private String surveyDate;
    @SerializedName("approvalDate")
    @Expose
    private String approvalDate;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("lastUpdated")
    @Expose
    private String lastUpdated;
    @SerializedName("lastUpdatedBy")
    @Expose
    private String lastUpdatedBy;

    /**
     * Returns the id text. It is null when the JSON had no id key and setId was never called.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public String getPoliceStation() {
        return policeStation;
    }

    public void setPoliceStation(String policeStation) {
        this.policeStation = policeStation;
    }

    public String getZip() {
        return zip;
    }

    public String getLattitude() {
        return lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getStatus() {
        return status;
    }

    public String getSortingOrder() {
        return sortingOrder;
    }

    public String getPoliceStationName() {
        return policeStationName;
    }

    public void setPoliceStationName(String policeStationName) {
        this.policeStationName = policeStationName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getStateName() {
        return stateName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getDistrict() {
        return district;
    }

    public String getSurveyDate() {
        return surveyDate;
    }

    public String getApprovalDate() {
        return approvalDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

}
