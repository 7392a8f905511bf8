/*
 * Gson model wrapping a single nested Id object under the key id. getId returns null when the key
 * is absent, and setId lets a client-built profile supply one.
 */
package com.rallalia.gsg_ipms.model.userprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One district mapped to a user: a nested id holding the district and its state.
 */
public class Mappeddistrict {

    @SerializedName("id")
    @Expose
    private Id id;

    public Id getId() {
        return id;
    }

    public void setId(Id id) {
        this.id = id;
    }

}
