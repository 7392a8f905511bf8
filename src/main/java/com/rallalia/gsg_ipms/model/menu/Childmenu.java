/*
 * Holds one child menu's name, display name, description, URL path and deleted flag from JSON. All
 * of these except the deleted flag can also be set directly, so a row can be rebuilt from stored
 * values without Gson.
 */
package com.rallalia.gsg_ipms.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One child menu under a MenuDto; mainMenu is filled locally with the parent's menuname
 * when the row is read back from the sub menu table.
 */
public class Childmenu {

    @SerializedName("menuname")
    @Expose
    private String menuname;
    @SerializedName("displayname")
    @Expose
    private String displayname;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("urlpath")
    @Expose
    private String urlpath;
    /**
     * Boxed and read-only here. It is null when the key is absent, so a test like if
     * (getDeleted()) throws; compare with Boolean.TRUE instead.
     */
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;
    /**
     * Local only: the parent's menuname, not sent by the server.
     */
    @SerializedName("mainMenu")
    @Expose
    private String mainMenu;

    public String getMenuname() {
        return menuname;
    }

    public void setMenuname(String menuname) {
        this.menuname = menuname;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrlpath() {
        return urlpath;
    }

    public void setUrlpath(String urlpath) {
        this.urlpath = urlpath;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    /**
     * mainMenu has a setter but no getter, so it is never read back through this class. When the
     * object is serialized with Gson, the parent name is written under the mainMenu key.
     */
    public void setMainMenu(String mainMenu) {
        this.mainMenu = mainMenu;
    }

}
