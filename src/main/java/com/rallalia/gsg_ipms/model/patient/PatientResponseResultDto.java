/*
 * Holds one patient record as Gson reads it from or writes it to JSON. Each private field is bound
 * to the JSON key named in its @SerializedName, and @Expose keeps it in play when Gson is set to
 * skip unannotated fields. The class has no logic of its own: callers fill it through the setters
 * or through Gson, and read it back through the getters, which return the stored references
 * unchanged. Numeric fields use wrapper types, so a key that is missing or sent as null leaves the
 * field null rather than zero. Every field is a String, Long, Integer or Double, so a whole
 * instance can go through Java serialization without extra handling.
 */
package com.rallalia.gsg_ipms.model.patient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Declaring no constructor keeps the implicit no-argument one, which Gson uses to create the
 * instance. Gson then writes the fields directly by reflection, so setter bodies never run during
 * parsing.
 */
public class PatientResponseResultDto implements Serializable{

    @SerializedName("hospitalName")
    @Expose
    private String hospitalName;
    /**
     * Gson's String adapter also accepts a JSON number here, so an id sent as 42 is stored as
     * "42".
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("patientName")
    @Expose
    private String patientName;
    @SerializedName("patientGender")
    @Expose
    private String patientGender;
    /**
     * This is a Long, so only whole numbers parse. An age sent as 30.5 makes Gson throw a
     * JsonSyntaxException, and an absent age stays null.
     */
    @SerializedName("patientAge")
    @Expose
    private Long patientAge;
    @SerializedName("patientContact")
    @Expose
    private String patientContact;
    @SerializedName("patientRelativeName")
    @Expose
    private String patientRelativeName;
    @SerializedName("patientRelativeContact")
    @Expose
    private String patientRelativeContact;
    @SerializedName("emergencyContact")
    @Expose
    private String emergencyContact;
    @SerializedName("patientOccupations")
    @Expose
    private String patientOccupations;
    @SerializedName("patientEconomic")
    @Expose
    private String patientEconomic;
    /**
     * A value outside the int range fails to parse. An absent key leaves null, so callers unboxing
     * to int must check first.
     */
    @SerializedName("familyMemberCount")
    @Expose
    private Integer familyMemberCount;
    @SerializedName("quarantineLevel")
    @Expose
    private String quarantineLevel;
    /**
     * The whole history is one String, and any structure inside it is neither parsed nor checked
     * here.
     */
    @SerializedName("medicalHistory")
    @Expose
    private String medicalHistory;
    @SerializedName("addressStreet")
    @Expose
    private String addressStreet;
    @SerializedName("addressLocality")
    @Expose
    private String addressLocality;
    @SerializedName("addressCity")
    @Expose
    private String addressCity;
    /**
     * addressDistrict and addressDistrictName are separate JSON keys, as are the two state fields
     * below. Nothing in this class keeps each pair consistent.
     */
    @SerializedName("addressDistrict")
    @Expose
    private String addressDistrict;
    @SerializedName("addressState")
    @Expose
    private String addressState;
    @SerializedName("addressDistrictName")
    @Expose
    private String addressDistrictName;
    @SerializedName("addressStateName")
    @Expose
    private String addressStateName;
    @SerializedName("addressPincode")
    @Expose
    private String addressPincode;
    /**
     * Latitude and longitude are each null on their own when their key is absent. A caller
     * building a coordinate needs both to be non-null.
     */
    @SerializedName("quarantineLocationLat")
    @Expose
    private Double quarantineLocationLat;
    @SerializedName("quarantineLocationLong")
    @Expose
    private Double quarantineLocationLong;
    @SerializedName("travellingHistoryCountry")
    @Expose
    private String travellingHistoryCountry;
    @SerializedName("travellingHistoryPlace")
    @Expose
    private String travellingHistoryPlace;
    /**
     * The number is stored as sent, with no unit conversion. A JSON string of digits also parses
     * into this Long, but any other text fails the whole parse.
     */
    @SerializedName("travellingHistoryDate")
    @Expose
    private Long travellingHistoryDate;
    @SerializedName("peopleWithPatient")
    @Expose
    private String peopleWithPatient;
    /**
     * Passed through unchanged like the other numeric fields, and null when the key is missing.
     */
    @SerializedName("createdDate")
    @Expose
    private Long createdDate;

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    /**
     * Auto-unboxing this into a primitive long throws NullPointerException when the JSON carried
     * no age.
     */
    public Long getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(Long patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientContact() {
        return patientContact;
    }

    public void setPatientContact(String patientContact) {
        this.patientContact = patientContact;
    }

    public String getPatientRelativeName() {
        return patientRelativeName;
    }

    public void setPatientRelativeName(String patientRelativeName) {
        this.patientRelativeName = patientRelativeName;
    }

    public String getPatientRelativeContact() {
        return patientRelativeContact;
    }

    public void setPatientRelativeContact(String patientRelativeContact) {
        this.patientRelativeContact = patientRelativeContact;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public String getPatientOccupations() {
        return patientOccupations;
    }

    public void setPatientOccupations(String patientOccupations) {
        this.patientOccupations = patientOccupations;
    }

    public String getPatientEconomic() {
        return patientEconomic;
    }

    public void setPatientEconomic(String patientEconomic) {
        this.patientEconomic = patientEconomic;
    }

    /**
     * Returns the boxed value, so a null count reaches the caller as null, not 0.
     */
    public Integer getFamilyMemberCount() {
        return familyMemberCount;
    }

    public void setFamilyMemberCount(Integer familyMemberCount) {
        this.familyMemberCount = familyMemberCount;
    }

    public String getQuarantineLevel() {
        return quarantineLevel;
    }

    public void setQuarantineLevel(String quarantineLevel) {
        this.quarantineLevel = quarantineLevel;
    }

    public String getMedicalHistory() {
        return medicalHistory;
    }

    public void setMedicalHistory(String medicalHistory) {
        this.medicalHistory = medicalHistory;
    }

    public String getAddressStreet() {
        return addressStreet;
    }

    public void setAddressStreet(String addressStreet) {
        this.addressStreet = addressStreet;
    }

    public String getAddressLocality() {
        return addressLocality;
    }

    public void setAddressLocality(String addressLocality) {
        this.addressLocality = addressLocality;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public void setAddressCity(String addressCity) {
        this.addressCity = addressCity;
    }

    public String getAddressDistrict() {
        return addressDistrict;
    }

    public void setAddressDistrict(String addressDistrict) {
        this.addressDistrict = addressDistrict;
    }

    public String getAddressState() {
        return addressState;
    }

    public void setAddressState(String addressState) {
        this.addressState = addressState;
    }

    public String getAddressDistrictName() {
        return addressDistrictName;
    }

    public void setAddressDistrictName(String addressDistrictName) {
        this.addressDistrictName = addressDistrictName;
    }

    public String getAddressStateName() {
        return addressStateName;
    }

    public void setAddressStateName(String addressStateName) {
        this.addressStateName = addressStateName;
    }

    public String getAddressPincode() {
        return addressPincode;
    }

    public void setAddressPincode(String addressPincode) {
        this.addressPincode = addressPincode;
    }

    /**
     * A null here means the key was absent, not a coordinate of zero.
     */
    public Double getQuarantineLocationLat() {
        return quarantineLocationLat;
    }

    public void setQuarantineLocationLat(Double quarantineLocationLat) {
        this.quarantineLocationLat = quarantineLocationLat;
    }

    public Double getQuarantineLocationLong() {
        return quarantineLocationLong;
    }

    public void setQuarantineLocationLong(Double quarantineLocationLong) {
        this.quarantineLocationLong = quarantineLocationLong;
    }

    public String getTravellingHistoryCountry() {
        return travellingHistoryCountry;
    }

    public void setTravellingHistoryCountry(String travellingHistoryCountry) {
        this.travellingHistoryCountry = travellingHistoryCountry;
    }

    public String getTravellingHistoryPlace() {
        return travellingHistoryPlace;
    }

    public void setTravellingHistoryPlace(String travellingHistoryPlace) {
        this.travellingHistoryPlace = travellingHistoryPlace;
    }

    public Long getTravellingHistoryDate() {
        return travellingHistoryDate;
    }

    public void setTravellingHistoryDate(Long travellingHistoryDate) {
        this.travellingHistoryDate = travellingHistoryDate;
    }

    public String getPeopleWithPatient() {
        return peopleWithPatient;
    }

    public void setPeopleWithPatient(String peopleWithPatient) {
        this.peopleWithPatient = peopleWithPatient;
    }

    /**
     * As with the other Long getters, check for null before unboxing.
     */
    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }
}
