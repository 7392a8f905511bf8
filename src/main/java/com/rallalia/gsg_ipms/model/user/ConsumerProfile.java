/*
 * Read-only Gson model with no setters. firstName and lastName may each be null, so a label built
 * by joining them needs a check for missing parts.
 */
package com.rallalia.gsg_ipms.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the profile of the user who logged in, part of the login response: the names
 * shown in the drawer and the districts a team leader works in.
 */
public class ConsumerProfile {

    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * Stays null rather than an empty list when the key is absent, so callers must null-check
     * before iterating.
     */
    @SerializedName("mappeddistrict")
    @Expose
    private List<DistrictParentDto> mappeddistrict = null;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public List<DistrictParentDto> getMappeddistrict() {
        return mappeddistrict;
    }

}
