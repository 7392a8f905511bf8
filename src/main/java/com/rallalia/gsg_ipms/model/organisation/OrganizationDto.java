/*
 * Holds one organization's id, name, country, directors, orgPan, orgTan and registered address as
 * read by Gson. There are no setters, so values come only from the JSON, and any missing key
 * leaves its field null.
 */
package com.rallalia.gsg_ipms.model.organisation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One organization of the organization master list.
 */
public class OrganizationDto {

    /**
     * Boxed id, so it is null if the key is missing. Code that unboxes it to an int must check it
     * first.
     */
    @SerializedName("entityId")
    @Expose
    private Integer entityId;
    @SerializedName("orgName")
    @Expose
    private String orgName;
    @SerializedName("orgCountry")
    @Expose
    private String orgCountry;
    /**
     * Directors are held as one String, not a list, so several names share a single value.
     */
    @SerializedName("orgDirectors")
    @Expose
    private String orgDirectors;
    @SerializedName("orgPan")
    @Expose
    private String orgPan;
    @SerializedName("orgTan")
    @Expose
    private String orgTan;
    @SerializedName("orgRegAddress")
    @Expose
    private String orgRegAddress;
    /**
     * Boxed, so null when the key is absent; callers null-check it.
     */
    @SerializedName("isDeleted")
    @Expose
    private Boolean isDeleted;

    public Integer getEntityId() {
        return entityId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgCountry() {
        return orgCountry;
    }

    public String getOrgDirectors() {
        return orgDirectors;
    }

    public String getOrgPan() {
        return orgPan;
    }

    public String getOrgTan() {
        return orgTan;
    }

    public String getOrgRegAddress() {
        return orgRegAddress;
    }

    /**
     * Returns null, not false, when the key was missing, so a plain if test on it can throw.
     */
    public Boolean getIsDeleted() {
        return isDeleted;
    }

}
