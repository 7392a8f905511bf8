/*
 * Holds a pair of geography names, geographyname and parentgeography, which Gson fills from the
 * JSON keys of the same names through the field annotations; the accessors only read and replace
 * these two strings.
 */
package com.rallalia.gsg_ipms.model.userprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Id {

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
