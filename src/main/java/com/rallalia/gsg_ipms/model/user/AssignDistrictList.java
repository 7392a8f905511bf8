/*
 * Holds a geography name and its parent geography name as two plain strings that Gson binds to the
 * lowercase JSON keys geographyname and parentgeography; DistrictParentDto nests it under its id
 * key.
 */
package com.rallalia.gsg_ipms.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignDistrictList {
    @SerializedName("geographyname")
    @Expose
    private String geographyname;

    @SerializedName("parentgeography")
    @Expose
    private String parentgeography;

    public String getGeographyname() {
        return geographyname;
    }

    public void setGeographyname(String geographyname) {
        this.geographyname = geographyname;
    }

    public String getParentgeography() {
        return parentgeography;
    }

    public void setParentgeography(String parentgeography) {
        this.parentgeography = parentgeography;
    }
}
