/*
 * Two-way Gson model of a user. Gson fills it from a profile response, and the registration pages
 * can also create one, set its fields through the setters, and let Gson serialize it back. Every
 * field carries @Expose, so each field is both read and written even when the Gson instance
 * excludes unannotated fields. entityId, deleted and blocked have getters but no setters, so a
 * record built on the client keeps them at their defaults; profileImage has only a setter. Unless
 * serializeNulls is enabled, null fields are left out of the output, while the primitive blocked
 * is always written.
 */
package com.rallalia.gsg_ipms.model.userprofile;

import com.rallalia.gsg_ipms.model.emp_user_request.Organization;
import com.rallalia.gsg_ipms.model.emp_user_request.Role;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A user profile as received from the server, and the user record the registration pages build
 * and post back as Gson JSON; dob and doj are epoch milliseconds.
 */
public class GetProfileResponse {

    @SerializedName("entityId")
    @Expose
    private Integer entityId;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("bloodGroup")
    @Expose
    private String bloodGroup;
    /**
     * The value must stay a long. For example, 86400000 is one day after the epoch, and anything
     * past about 24.8 days (2147483647 ms) no longer fits in an int.
     */
    @SerializedName("dob")
    @Expose
    private Long dob;
    @SerializedName("emailId")
    @Expose
    private String emailId;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("emergencyContactPerson")
    @Expose
    private String emergencyContactPerson;
    @SerializedName("emergencyContactMobile")
    @Expose
    private String emergencyContactMobile;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("department")
    @Expose
    private String department;
    @SerializedName("designation")
    @Expose
    private String designation;
    /**
     * Same millisecond unit as dob, so one conversion routine serves both.
     */
    @SerializedName("doj")
    @Expose
    private Long doj;
    @SerializedName("employeeCode")
    @Expose
    private String employeeCode;
    /**
     * Role and Organization are the classes of the emp_user_request package, so profiles parse
     * into the same shape that request uses; changing those classes changes this model too.
     */
    @SerializedName("roles")
    @Expose
    private List<Role> roles = null;
    @SerializedName("organizations")
    @Expose
    private List<Organization> organizations = null;
    /**
     * Districts a team leader is mapped to, each with its state as parentgeography.
     */
    @SerializedName("mappeddistrict")
    @Expose
    private List<Mappeddistrict> mappeddistrict = null;
    /**
     * Boxed, so it has three states: true, false, or null when the key is missing.
     * Boolean.TRUE.equals(getConfirmed()) tests it without unboxing null.
     */
    @SerializedName("confirmed")
    @Expose
    private Boolean confirmed;
    /**
     * There is no setter, so a client-built record leaves this null.
     */
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;
    /**
     * Primitive, so a profile without the key reads as not blocked.
     */
    @SerializedName("blocked")
    @Expose
    private boolean blocked;
    /**
     * Server path of the uploaded profile picture.
     */
    @SerializedName("profileImage")
    @Expose
    private String profileImage;

    /**
     * Null for a record created on the client, since the field is a boxed Integer with no setter.
     */
    public Integer getEntityId() {
        return entityId;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Setters only store the value. Nothing here trims or validates input, so required-field or
     * format checks belong to the caller before serialization.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public Long getDob() {
        return dob;
    }

    public void setDob(Long dob) {
        this.dob = dob;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmergencyContactPerson() {
        return emergencyContactPerson;
    }

    public void setEmergencyContactPerson(String emergencyContactPerson) {
        this.emergencyContactPerson = emergencyContactPerson;
    }

    public String getEmergencyContactMobile() {
        return emergencyContactMobile;
    }

    public void setEmergencyContactMobile(String emergencyContactMobile) {
        this.emergencyContactMobile = emergencyContactMobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public Long getDoj() {
        return doj;
    }

    public void setDoj(Long doj) {
        this.doj = doj;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public List<Role> getRoles() {
        return roles;
    }

    /**
     * Stores the caller's list reference as is. Later changes to that list show up in this record
     * and in what Gson writes.
     */
    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }

    public List<Organization> getOrganizations() {
        return organizations;
    }

    public void setOrganizations(List<Organization> organizations) {
        this.organizations = organizations;
    }

    public List<Mappeddistrict> getMappeddistrict() {
        return mappeddistrict;
    }

    public void setMappeddistrict(List<Mappeddistrict> mappeddistrict) {
        this.mappeddistrict = mappeddistrict;
    }

    public Boolean getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(Boolean confirmed) {
        this.confirmed = confirmed;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    /**
     * Returns a primitive, so unlike getConfirmed and getDeleted it can sit in an if without a
     * null check.
     */
    public boolean isBlocked() {
        return blocked;
    }

    /**
     * There is no getter. The stored path is reachable only by serializing the whole record.
     */
    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

}
