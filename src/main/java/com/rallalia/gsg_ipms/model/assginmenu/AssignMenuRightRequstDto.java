/*
 * Uses the same three JSON keys as AssignMenuRightDto (rolename, menuRights and deleted), but the
 * rights list holds ChildMenuRight items, so Gson reads and writes that element type.
 */
package com.rallalia.gsg_ipms.model.assginmenu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssignMenuRightRequstDto {


    @SerializedName("rolename")
    @Expose
    private String rolename;
    /**
     * Starts null, so getMenuRights returns null rather than an empty list until a setter or Gson
     * fills it.
     */
    @SerializedName("menuRights")
    @Expose
    private List<ChildMenuRight> menuRights = null;
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public List<ChildMenuRight> getMenuRights() {
        return menuRights;
    }

    public void setMenuRights(List<ChildMenuRight> menuRights) {
        this.menuRights = menuRights;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

}
