/*
 * Describes one sub-menu entry, read and written by Gson under matching JSON keys: its name, page
 * URL, view, edit and delete rights, image path, and a mainMenu string. Gson fills it through the
 * no-argument constructor, setting only the keys that are present, and code can also build a
 * complete entry with the seven-argument constructor.
 */
package com.rallalia.gsg_ipms.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubMenuDto {

    @SerializedName("subMenuName")
    @Expose
    private String subMenuName;

    @SerializedName("pageUrl")
    @Expose
    private String pageUrl;

    @SerializedName("viewRight")
    @Expose
    private String viewRight;

    @SerializedName("editRight")
    @Expose
    private String editRight;

    @SerializedName("deleteRight")
    @Expose
    private String deleteRight;

    @SerializedName("imgAttachmentFilePath")
    @Expose
    private String imgAttachmentFilePath;
    /**
     * mainMenu is a plain String with no reference to a MenuList object.
     */
    @SerializedName("mainMenu")
    @Expose
    private String mainMenu;
    // Default constructor
    public SubMenuDto() {
    }

    // Parameterized constructor
    public SubMenuDto(String subMenuName, String pageUrl, String viewRight, String editRight, String deleteRight, String imgAttachmentFilePath,String mainMenu) {
        // All seven parameters are String, so the compiler cannot catch swapped arguments; they
        // must follow the order subMenuName, pageUrl, viewRight, editRight, deleteRight,
        // imgAttachmentFilePath, mainMenu.
        this.subMenuName = subMenuName;
        this.pageUrl = pageUrl;
        this.viewRight = viewRight;
        this.editRight = editRight;
        this.deleteRight = deleteRight;
        this.imgAttachmentFilePath = imgAttachmentFilePath;
        this.mainMenu = mainMenu;
    }

    public String getSubMenuName() {
        return subMenuName;
    }

    public void setSubMenuName(String subMenuName) {
        this.subMenuName = subMenuName;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getViewRight() {
        return viewRight;
    }

    public void setViewRight(String viewRight) {
        this.viewRight = viewRight;
    }

    public String getEditRight() {
        return editRight;
    }

    public void setEditRight(String editRight) {
        this.editRight = editRight;
    }

    public String getDeleteRight() {
        return deleteRight;
    }

    public void setDeleteRight(String deleteRight) {
        this.deleteRight = deleteRight;
    }

    public String getImgAttachmentFilePath() {
        return imgAttachmentFilePath;
    }

    public void setImgAttachmentFilePath(String imgAttachmentFilePath) {
        this.imgAttachmentFilePath = imgAttachmentFilePath;
    }

    public String getMainMenu() {
        return mainMenu;
    }

    public void setMainMenu(String mainMenu) {
        this.mainMenu = mainMenu;
    }

    @Override
    public String toString() {
        // Prints every field except mainMenu, each value in single quotes, so a null field shows
        // as 'null' and mainMenu has to be read through getMainMenu.
        return "SubMenuDto{" +
                "subMenuName='" + subMenuName + '\'' +
                ", pageUrl='" + pageUrl + '\'' +
                ", viewRight='" + viewRight + '\'' +
                ", editRight='" + editRight + '\'' +
                ", deleteRight='" + deleteRight + '\'' +
                ", imgAttachmentFilePath='" + imgAttachmentFilePath + '\'' +
                '}';
    }
}
