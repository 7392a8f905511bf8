/*
 * Gson-mapped body pairing a role name with a list of MenuRight entries and a deleted flag; it has
 * the same keys as AssignMenuRightRequstDto and differs only in the list's element type.
 */
package com.rallalia.gsg_ipms.model.assginmenu;

import com.rallalia.gsg_ipms.model.emp_user_request.MenuRight;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssignMenuRightDto {

    @SerializedName("rolename")
    @Expose
    private String rolename;
    @SerializedName("menuRights")
    @Expose
    private List<MenuRight> menuRights = null;
    /**
     * Boxed Boolean, so it stays null until set or read from JSON; unboxing a null one throws
     * NullPointerException.
     */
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
