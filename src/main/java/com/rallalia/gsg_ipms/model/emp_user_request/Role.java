/*
 * Holds one role inside an employee user request as Gson maps it: a role name, a list of MenuRight
 * entries and a deleted flag, each bound to the JSON key named in its @SerializedName.
 */
package com.rallalia.gsg_ipms.model.emp_user_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Role {

    @SerializedName("rolename")
    @Expose
    private String rolename;
    @SerializedName("menuRights")
    @Expose
    private List<MenuRight> menuRights = null;
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public List<MenuRight> getMenuRights() {
        return menuRights;
    }

    public void setMenuRights(List<MenuRight> menuRights) {
        this.menuRights = menuRights;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

}
