/*
 * Carries one hospital record decoded from JSON by Gson, with each private field bound to the key
 * named in its @SerializedName and plain getters and setters for callers to read or fill it. Lists
 * of these records arrive inside HospitalobjDto's searchResults. Every field is a boxed or
 * reference type, so any key missing from the JSON leaves that field null rather than zero or
 * false. @Expose marks every field, so the whole record is still read and written when Gson is
 * built to skip fields without that annotation.
 */
package com.rallalia.gsg_ipms.model.hospital;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HospitalResultDto {

    @SerializedName("contactName")
    @Expose
    private String contactName;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    /**
     * createdDate and lastUpdated are Long, so Gson throws during parsing when a JSON value has a
     * fractional part or falls outside long range, rather than truncating it.
     */
    @SerializedName("createdDate")
    @Expose
    private Long createdDate;
    @SerializedName("distanceFromAirport")
    @Expose
    private Long distanceFromAirport;
    @SerializedName("emergencyContact")
    @Expose
    private String emergencyContact;
    /**
     * icuVacency and isolationVacency are whole-number Long values; a JSON null and an absent key
     * both yield null, so unboxing without a check throws NullPointerException.
     */
    @SerializedName("icuVacency")
    @Expose
    private Long icuVacency;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("isolationVacency")
    @Expose
    private Long isolationVacency;
    @SerializedName("lastUpdated")
    @Expose
    private Long lastUpdated;
    @SerializedName("lastUpdatedBy")
    @Expose
    private String lastUpdatedBy;
    /**
     * latitude and longitude are Double, so a JSON integer such as 12 is read as 12.0; no range
     * check is applied in this class.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("nearestAirport")
    @Expose
    private String nearestAirport;
    @SerializedName("nearestBusStation")
    @Expose
    private String nearestBusStation;
    @SerializedName("nearestRailwayStation")
    @Expose
    private String nearestRailwayStation;
    @SerializedName("otherServices")
    @Expose
    private String otherServices;
    @SerializedName("phccAddress")
    @Expose
    private String phccAddress;
    @SerializedName("phccEmail")
    @Expose
    private String phccEmail;
    @SerializedName("phccName")
    @Expose
    private String phccName;
    /**
     * pincode is held as a Long and must arrive as a whole number; its getter and setter pass the
     * boxed value through unchanged, null included.
     */
    @SerializedName("pincode")
    @Expose
    private Long pincode;

    /**
     * Getters and setters store and return values exactly as given, with no validation or
     * defaulting, so any setter can write null into its field.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhccName() {
        return phccName;
    }

    public void setPhccName(String phccName) {
        this.phccName = phccName;
    }

    public String getPhccAddress() {
        return phccAddress;
    }

    public void setPhccAddress(String phccAddress) {
        this.phccAddress = phccAddress;
    }

    public String getNearestAirport() {
        return nearestAirport;
    }

    public void setNearestAirport(String nearestAirport) {
        this.nearestAirport = nearestAirport;
    }

    public Long getDistanceFromAirport() {
        return distanceFromAirport;
    }

    public void setDistanceFromAirport(Long distanceFromAirport) {
        this.distanceFromAirport = distanceFromAirport;
    }

    public Long getIsolationVacency() {
        return isolationVacency;
    }

    public void setIsolationVacency(Long isolationVacency) {
        this.isolationVacency = isolationVacency;
    }

    public Long getIcuVacency() {
        return icuVacency;
    }

    public void setIcuVacency(Long icuVacency) {
        this.icuVacency = icuVacency;
    }

    public String getOtherServices() {
        return otherServices;
    }

    public void setOtherServices(String otherServices) {
        this.otherServices = otherServices;
    }

    public String getNearestRailwayStation() {
        return nearestRailwayStation;
    }

    public void setNearestRailwayStation(String nearestRailwayStation) {
        this.nearestRailwayStation = nearestRailwayStation;
    }

    public String getNearestBusStation() {
        return nearestBusStation;
    }

    public void setNearestBusStation(String nearestBusStation) {
        this.nearestBusStation = nearestBusStation;
    }

    public Long getPincode() {
        return pincode;
    }

    public void setPincode(Long pincode) {
        this.pincode = pincode;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public Long getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(Long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getPhccEmail() {
        return phccEmail;
    }

    public void setPhccEmail(String phccEmail) {
        this.phccEmail = phccEmail;
    }

    public Double getLongitude() {
        return longitude;
    }

    /**
     * Accepts any Double, including NaN or infinity, but Gson's default serializer rejects those
     * special values with an IllegalArgumentException when the object is written back to JSON.
     */
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

}
