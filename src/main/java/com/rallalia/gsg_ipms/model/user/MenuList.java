/*
 * Describes one menu entry that Gson fills from or writes to JSON: a title, a page URL, view, edit
 * and delete rights as strings, and an image path. It can be built by Gson through the no-argument
 * constructor, which sets only the keys present in the JSON, or directly through the
 * seven-argument constructor.
 */
package com.rallalia.gsg_ipms.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuList {

    @SerializedName("menuName")
    @Expose
    private String menuName;

    @SerializedName("title")
    @Expose
    private String title;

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
     * Held as a String; the seven-argument constructor leaves it null, so only Gson or
     * setSubMenuDto ever sets it.
     */
    @SerializedName("subMenuDto")
    @Expose
    private String subMenuDto;

    /**
     * Assigns the seven fields in parameter order. All of them are String, so swapped arguments
     * still compile, and callers must keep the order menuName, title, pageUrl, viewRight,
     * editRight, deleteRight, imgAttachmentFilePath.
     */
    public MenuList(String menuName, String title, String pageUrl, String viewRight, String editRight, String deleteRight, String imgAttachmentFilePath) {
        this.menuName = menuName;
        this.title = title;
        this.pageUrl = pageUrl;
        this.viewRight = viewRight;
        this.editRight = editRight;
        this.deleteRight = deleteRight;
        this.imgAttachmentFilePath = imgAttachmentFilePath;
    }

    // Default constructor
    public MenuList() {
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getSubMenuDto() {
        return subMenuDto;
    }

    public void setSubMenuDto(String subMenuDto) {
        this.subMenuDto = subMenuDto;
    }

    @Override
    public String toString() {
        // Builds a debug string in declaration order. menuName, pageUrl, the three rights and
        // imgAttachmentFilePath are wrapped in single quotes, while title and subMenuDto are not,
        // so a null title prints as title=null.
        return "MenuList{" +
                "menuName='" + menuName + '\'' +
                ", title=" + title +
                ", pageUrl='" + pageUrl + '\'' +
                ", viewRight='" + viewRight + '\'' +
                ", editRight='" + editRight + '\'' +
                ", deleteRight='" + deleteRight + '\'' +
                ", imgAttachmentFilePath='" + imgAttachmentFilePath + '\'' +
                ", subMenuDto=" + subMenuDto +
                '}';
    }
}
