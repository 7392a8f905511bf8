/*
 * Holds one ticket category that Gson reads from or writes to JSON, each field bound to the JSON
 * key named in its @SerializedName. Besides the category's id, name and status, it carries paging
 * and sorting keys (pageSize, pageNumber, sortingOrder, columnName), so the same shape can serve
 * as a search filter and as a result row. Fields typed Object accept any JSON value, and callers
 * must check the runtime type before casting.
 */
package com.rallalia.gsg_ipms.model.ticketcategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketCategoryResultDto {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    /**
     * Declared as Object, so Gson's default handling yields null, a String, a Boolean, a Double
     * for any number, a List for an array or a Map for an object; a JSON value of 5 arrives as
     * 5.0.
     */
    @SerializedName("ticketType")
    @Expose
    private Object ticketType;
    @SerializedName("type")
    @Expose
    private Object type;
    @SerializedName("ticket")
    @Expose
    private Object ticket;
    @SerializedName("ticketStatus")
    @Expose
    private Object ticketStatus;
    @SerializedName("parentCategoryId")
    @Expose
    private Object parentCategoryId;
    /**
     * A boxed Integer rather than int, so an absent or null key leaves it null instead of 0, and
     * unboxing it without a check throws NullPointerException.
     */
    @SerializedName("pageSize")
    @Expose
    private Integer pageSize;
    @SerializedName("pageNumber")
    @Expose
    private Integer pageNumber;
    @SerializedName("sortingOrder")
    @Expose
    private Object sortingOrder;
    @SerializedName("columnName")
    @Expose
    private Object columnName;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("ticketForLevel")
    @Expose
    private Object ticketForLevel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Object getTicketType() {
        return ticketType;
    }

    public void setTicketType(Object ticketType) {
        this.ticketType = ticketType;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public Object getTicket() {
        return ticket;
    }

    public void setTicket(Object ticket) {
        this.ticket = ticket;
    }

    public Object getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(Object ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public Object getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(Object parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Object getSortingOrder() {
        return sortingOrder;
    }

    public void setSortingOrder(Object sortingOrder) {
        this.sortingOrder = sortingOrder;
    }

    public Object getColumnName() {
        return columnName;
    }

    public void setColumnName(Object columnName) {
        this.columnName = columnName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getTicketForLevel() {
        return ticketForLevel;
    }

    public void setTicketForLevel(Object ticketForLevel) {
        this.ticketForLevel = ticketForLevel;
    }

}
