/*
 * Read-only Gson model of a single ticket. Every field is filled by reflection from its
 * @SerializedName key and exposed only through a getter; there are no setters. Text values arrive
 * as plain strings. The three timestamps are boxed Long values, so an absent or JSON-null key
 * stays null and must be checked before it is unboxed or turned into a date.
 */
package com.rallalia.gsg_ipms.model.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A full ticket as shown in the ticket view dialogs; note the lower-case d in createddate.
 */
public class ViewTicketByIdResultDto {

    /**
     * Key strings must match the server's JSON exactly, case included. Gson skips keys that have
     * no matching field, so an extra server key is ignored rather than failing the parse.
     */
    @SerializedName("ticketNo")
    @Expose
    private String ticketNo;
    @SerializedName("ticketTitle")
    @Expose
    private String ticketTitle;
    @SerializedName("ticketType")
    @Expose
    private String ticketType;
    @SerializedName("ticketStatus")
    @Expose
    private String ticketStatus;
    @SerializedName("priority")
    @Expose
    private String priority;
    @SerializedName("channel")
    @Expose
    private String channel;
    /**
     * Category id, matched against the category list.
     */
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * Sub-category id, matched against a sub-category selectionid.
     */
    @SerializedName("subCategory")
    @Expose
    private String subCategory;
    /**
     * Held as one string, not a list. A JSON array under this key would make Gson fail to parse
     * the whole ticket.
     */
    @SerializedName("classifications")
    @Expose
    private String classifications;
    @SerializedName("accountName")
    @Expose
    private String accountName;
    @SerializedName("assetName")
    @Expose
    private String assetName;
    @SerializedName("assignName")
    @Expose
    private String assignName;
    @SerializedName("ticketOwner")
    @Expose
    private String ticketOwner;
    @SerializedName("ticketOwnerName")
    @Expose
    private String ticketOwnerName;
    @SerializedName("contactName")
    @Expose
    private String contactName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("resolution")
    @Expose
    private String resolution;
    /**
     * Epoch milliseconds.
     */
    @SerializedName("resolutionDate")
    @Expose
    private Long resolutionDate;
    /**
     * Epoch milliseconds; null while the ticket is open.
     */
    @SerializedName("ticketClosedTime")
    @Expose
    private Long ticketClosedTime;
    /**
     * Epoch milliseconds.
     */
    @SerializedName("createddate")
    @Expose
    private Long createddate;

    /**
     * Every getter returns the field exactly as Gson set it, with no default or trimming, so any
     * value may be null when the server omitted the key.
     */
    public String getTicketNo() {
        return ticketNo;
    }

    public String getTicketTitle() {
        return ticketTitle;
    }

    public String getTicketType() {
        return ticketType;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public String getPriority() {
        return priority;
    }

    public String getChannel() {
        return channel;
    }

    public String getCategory() {
        return category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getClassifications() {
        return classifications;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getAssignName() {
        return assignName;
    }

    public String getTicketOwner() {
        return ticketOwner;
    }

    public String getTicketOwnerName() {
        return ticketOwnerName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getDescription() {
        return description;
    }

    public String getResolution() {
        return resolution;
    }

    /**
     * Boxed, so it may be null. Passing it straight to a method that takes a long unboxes it and
     * throws NullPointerException when the key was absent.
     */
    public Long getResolutionDate() {
        return resolutionDate;
    }

    /**
     * Code that formats the close time must branch on null first, because unboxing an open
     * ticket's value throws.
     */
    public Long getTicketClosedTime() {
        return ticketClosedTime;
    }

    /**
     * The getter keeps the lower-case d of the key, so callers use getCreateddate, not
     * getCreatedDate.
     */
    public Long getCreateddate() {
        return createddate;
    }

}
