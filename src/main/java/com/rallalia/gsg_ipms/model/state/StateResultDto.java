/*
 * Maps one geography record from a Gson-parsed JSON response, with code, name, description, parent
 * id, audit fields and an active flag. Every field is a boxed or reference type, so any key
 * missing from the JSON leaves that field null. Each getter returns its field as stored, with no
 * defaulting.
 */
package com.rallalia.gsg_ipms.model.state;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateResultDto {

    /**
     * Held as a String like parentGeographyId, so comparisons between the two need equals rather
     * than reference equality.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Code, name and description are plain strings with no checks on length or emptiness.
     */
    @SerializedName("geographyCode")
    @Expose
    private String geographyCode;
    @SerializedName("geographyName")
    @Expose
    private String geographyName;
    @SerializedName("geographyDescription")
    @Expose
    private String geographyDescription;
    /**
     * A String key, not a nested StateResultDto, so any parent record has to be looked up
     * separately by this value.
     */
    @SerializedName("parentGeographyId")
    @Expose
    private String parentGeographyId;
    @SerializedName("lastUpdatedBy")
    @Expose
    private String lastUpdatedBy;
    /**
     * Read as a Long from a JSON number, and this class applies no unit or date conversion to it.
     */
    @SerializedName("lastUpdated")
    @Expose
    private Long lastUpdated;
    /**
     * Boxed Boolean that is null when the key is absent, so a bare if (getActive()) throws a
     * NullPointerException, while Boolean.TRUE.equals(getActive()) treats null as false.
     */
    @SerializedName("active")
    @Expose
    private Boolean active;

    /**
     *
     * @return
     * The id
     */
    public String getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The geographyCode
     */
    public String getGeographyCode() {
        return geographyCode;
    }

    /**
     *
     * @param geographyCode
     * The geographyCode
     */
    public void setGeographyCode(String geographyCode) {
        this.geographyCode = geographyCode;
    }

    /**
     *
     * @return
     * The geographyName
     */
    public String getGeographyName() {
        return geographyName;
    }

    /**
     *
     * @param geographyName
     * The geographyName
     */
    public void setGeographyName(String geographyName) {
        this.geographyName = geographyName;
    }

    /**
     *
     * @return
     * The geographyDescription
     */
    public String getGeographyDescription() {
        return geographyDescription;
    }

    /**
     *
     * @param geographyDescription
     * The geographyDescription
     */
    public void setGeographyDescription(String geographyDescription) {
        this.geographyDescription = geographyDescription;
    }

    /**
     *
     * @return
     * The parentGeographyId
     */
    public String getParentGeographyId() {
        return parentGeographyId;
    }

    /**
     *
     * @param parentGeographyId
     * The parentGeographyId
     */
    public void setParentGeographyId(String parentGeographyId) {
        this.parentGeographyId = parentGeographyId;
    }

    /**
     *
     * @return
     * The lastUpdatedBy
     */
    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    /**
     *
     * @param lastUpdatedBy
     * The lastUpdatedBy
     */
    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    /**
     *
     * @return
     * The lastUpdated
     */
    public Long getLastUpdated() {
        return lastUpdated;
    }

    /**
     *
     * @param lastUpdated
     * The lastUpdated
     */
    public void setLastUpdated(Long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    /**
     *
     * @return
     * The active
     */
    public Boolean getActive() {
        return active;
    }

    /**
     *
     * @param active
     * The active
     */
    public void setActive(Boolean active) {
        this.active = active;
    }

}
