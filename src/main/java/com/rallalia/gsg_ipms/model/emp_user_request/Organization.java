/*
 * Names one organization a user belongs to and its numeric entityId, written by Gson under the
 * orgName and entityId keys.
 */
package com.rallalia.gsg_ipms.model.emp_user_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One organization a user belongs to, as sent inside the user record.
 */
public class Organization {

    @SerializedName("orgName")
    @Expose
    private String orgName;
    @SerializedName("entityId")
    @Expose
    private Integer entityId;

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * The id has no getter, so it reaches the JSON only through Gson's field access.
     */
    public void setEntityId(Integer entityId) {
        this.entityId = entityId;
    }

}
