/*
 * Holds one menu entry as public fields set by the constructor; only the two name strings also
 * have getters.
 */
package com.rallalia.gsg_ipms.model;

public class MenuModel {

    public String menuName, displayname, url;
    public boolean hasChildren, isGroup;


    /**
     * isGroup comes before hasChildren here, the reverse of the field declaration, so passing the
     * two booleans swapped still compiles.
     */
    public MenuModel(String menuName, String displayname, boolean isGroup, boolean hasChildren, String url) {

        this.menuName = menuName;
        this.displayname = displayname;


        this.url = url;

        this.isGroup = isGroup;
        this.hasChildren = hasChildren;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getDisplayname() {
        return displayname;
    }


}
