/*
 * Binds a JSON record whose id key holds a nested object, read into AssignDistrictList, alongside
 * a numeric geographycode and a deleted flag.
 */
package com.rallalia.gsg_ipms.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DistrictParentDto {

    @SerializedName("id")
    @Expose
    private AssignDistrictList id;
    @SerializedName("geographycode")
    @Expose
    private Integer geographycode;
    /**
     * A boxed Boolean, so it is null when the key is absent; writing if (getDeleted()) then throws
     * NullPointerException, while Boolean.TRUE.equals(getDeleted()) does not.
     */
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;

    public AssignDistrictList getId() {
        return id;
    }

    public void setId(AssignDistrictList id) {
        this.id = id;
    }

    public Integer getGeographycode() {
        return geographycode;
    }

    public void setGeographycode(Integer geographycode) {
        this.geographycode = geographycode;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

}
