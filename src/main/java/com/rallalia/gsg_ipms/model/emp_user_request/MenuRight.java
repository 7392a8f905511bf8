/*
 * Describes one menu's view, add, edit and delete rights and nests the same shape for child menus.
 * A menu tree is therefore a recursive list of MenuRight objects, each with its own four flags.
 * The flags have three states: true, false, or null when nothing set them. Setters exist for every
 * field, so a rights tree can be built by hand as well as read from JSON.
 */
package com.rallalia.gsg_ipms.model.emp_user_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The rights a role has on one menu, with the same rights for each of its child menus; the
 * Boolean flags are boxed and null when not sent.
 */
public class MenuRight {

    @SerializedName("menuName")
    @Expose
    private String menuName;
    @SerializedName("displayname")
    @Expose
    private String displayname;
    /**
     * Reading this as a plain boolean unboxes it and throws when it is null. A test such as
     * Boolean.TRUE.equals(getEnableView()) treats an unset flag as false.
     */
    @SerializedName("enableView")
    @Expose
    private Boolean enableView;
    @SerializedName("enableAdd")
    @Expose
    private Boolean enableAdd;
    @SerializedName("enableEdit")
    @Expose
    private Boolean enableEdit;
    @SerializedName("enableDelete")
    @Expose
    private Boolean enableDelete;
    /**
     * Set to null before a role is saved, so Gson leaves the key out.
     */
    @SerializedName("childMenuRights")
    @Expose
    private List<MenuRight> childMenuRights = null;

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public Boolean getEnableView() {
        return enableView;
    }

    public void setEnableView(Boolean enableView) {
        this.enableView = enableView;
    }

    public Boolean getEnableAdd() {
        return enableAdd;
    }

    public void setEnableAdd(Boolean enableAdd) {
        this.enableAdd = enableAdd;
    }

    public Boolean getEnableEdit() {
        return enableEdit;
    }

    public void setEnableEdit(Boolean enableEdit) {
        this.enableEdit = enableEdit;
    }

    public Boolean getEnableDelete() {
        return enableDelete;
    }

    public void setEnableDelete(Boolean enableDelete) {
        this.enableDelete = enableDelete;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it alter this object. It stays
     * null until it is set or read from a JSON key.
     */
    public List<MenuRight> getChildMenuRights() {
        return childMenuRights;
    }

    public void setChildMenuRights(List<MenuRight> childMenuRights) {
        this.childMenuRights = childMenuRights;
    }

}
