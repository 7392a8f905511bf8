/*
 * Plain holder with a getter and a setter per field. @SerializedName keeps each JSON key equal to
 * the field name, and @Expose includes every field when Gson is built to skip unexposed ones.
 * Apart from nId and timestamp_sorting, all fields are strings, so an absent value stays null
 * rather than becoming zero.
 */
package com.rallalia.gsg_ipms.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A push notification as kept in the local notification table; nId is the table's row id.
 */
public class NotificationDto {

    /**
     * A primitive int, so it reads 0 until a row id is set.
     */
    @SerializedName("nId")
    @Expose
    private int nId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * "0" marks the notification as read.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("purchaseOrderNo")
    @Expose
    private String purchaseOrderNo;
    /**
     * Held as text; ordering goes through timestamp_sorting rather than comparing this string.
     */
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    /**
     * Sort key, read back from SQLite with getInt.
     */
    @SerializedName("timestamp_sorting")
    @Expose
    private int timestamp_sorting;
    @SerializedName("notificationType")
    @Expose
    private String notificationType;

    public int getnId() {
        return nId;
    }

    /**
     * The setters do no checks; any value, including null for the strings, is stored as given.
     */
    public void setnId(int nId) {
        this.nId = nId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPurchaseOrderNo() {
        return purchaseOrderNo;
    }

    public void setPurchaseOrderNo(String purchaseOrderNo) {
        this.purchaseOrderNo = purchaseOrderNo;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getTimestamp_sorting() {
        return timestamp_sorting;
    }

    public void setTimestamp_sorting(int timestamp_sorting) {
        this.timestamp_sorting = timestamp_sorting;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

}
