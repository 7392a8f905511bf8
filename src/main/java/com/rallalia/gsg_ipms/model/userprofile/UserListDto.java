/*
 * Read-only Gson model. Every other key of a user object is ignored on parsing, and getFullName
 * returns null when fullName is missing.
 */
package com.rallalia.gsg_ipms.model.userprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One user of the user list, of which only the full name is shown.
 */
public class UserListDto {

    @SerializedName("fullName")
    @Expose
    private String fullName;

    public String getFullName() {
        return fullName;
    }

}
