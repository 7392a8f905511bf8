/*
 * Describes one menu: its names, description, URL path, order, deleted flag, an optional parent of
 * the same type and a list of child menus. The type is recursive through parent, and Gson builds a
 * nested parent with the no-argument constructor, so that parent also starts with an empty child
 * list. An explicit null for childmenu in the JSON replaces the empty list with null.
 */
package com.rallalia.gsg_ipms.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One menu of the menu master list, also the parent row stored in the local menu table;
 * parent is another menu holding only menuname and displayname.
 */
public class MenuDto {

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
     * Boxed order, so it is null when absent and sorting by it needs a null rule. Compared as
     * Integer values, 2 sorts before 10.
     */
    @SerializedName("menuorder")
    @Expose
    private Integer menuorder;
    /**
     * Boxed, so null when the key is absent; callers null-check it before unboxing.
     */
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;
    /**
     * Null for a top-level menu.
     */
    @SerializedName("parent")
    @Expose
    private MenuDto parent;
    /**
     * Starts as an empty list, so a menu without the key still iterates cleanly when stored.
     */
    @SerializedName("childmenu")
    @Expose
    private List<Childmenu> childmenu = new ArrayList<>();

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

    public Integer getMenuorder() {
        return menuorder;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    /**
     * Returns the parent object itself, not a copy. Chained calls such as
     * getParent().getMenuname() need a null check first.
     */
    public MenuDto getParent() {
        return parent;
    }

    /**
     * Returns the list itself, so adding to it changes this menu. It is null only when the JSON
     * carried childmenu as an explicit null.
     */
    public List<Childmenu> getChildmenu() {
        return childmenu;
    }

}
