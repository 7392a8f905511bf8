/*
 * Gson-mapped set of eight dashboard counters, each an Integer bound to its lowercase JSON key by
 * @SerializedName, with one getter and one setter per field; the accessors are declared in a
 * different order from the fields, but each pair reads and writes only its own field.
 */
package com.rallalia.gsg_ipms.model.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardAssetCountDto {

    /**
     * Every counter is a boxed Integer, so a key missing from the JSON leaves it null; unboxing a
     * null counter throws NullPointerException, so code that adds or compares them needs a null
     * check first.
     */
    @SerializedName("assets")
    @Expose
    private Integer assets;
    @SerializedName("pendingpo")
    @Expose
    private Integer pendingpo;
    @SerializedName("pendingrc")
    @Expose
    private Integer pendingrc;
    @SerializedName("tickets")
    @Expose
    private Integer tickets;
    @SerializedName("approvedrc")
    @Expose
    private Integer approvedrc;
    @SerializedName("approvedprs")
    @Expose
    private Integer approvedprs;
    @SerializedName("pendingprs")
    @Expose
    private Integer pendingprs;
    @SerializedName("approvedpo")
    @Expose
    private Integer approvedpo;

    /**
     * The accessor pairs for approvedprs, pendingprs and approvedpo come first here, although
     * those three fields are declared last.
     */
    public Integer getApprovedprs() {
        return approvedprs;
    }

    public void setApprovedprs(Integer approvedprs) {
        this.approvedprs = approvedprs;
    }

    public Integer getPendingprs() {
        return pendingprs;
    }

    public void setPendingprs(Integer pendingprs) {
        this.pendingprs = pendingprs;
    }

    public Integer getApprovedpo() {
        return approvedpo;
    }

    public void setApprovedpo(Integer approvedpo) {
        this.approvedpo = approvedpo;
    }

    public Integer getAssets() {
        return assets;
    }

    public void setAssets(Integer assets) {
        this.assets = assets;
    }

    public Integer getPendingpo() {
        return pendingpo;
    }

    public void setPendingpo(Integer pendingpo) {
        this.pendingpo = pendingpo;
    }

    public Integer getPendingrc() {
        return pendingrc;
    }

    public void setPendingrc(Integer pendingrc) {
        this.pendingrc = pendingrc;
    }

    public Integer getTickets() {
        return tickets;
    }

    public void setTickets(Integer tickets) {
        this.tickets = tickets;
    }

    public Integer getApprovedrc() {
        return approvedrc;
    }

    public void setApprovedrc(Integer approvedrc) {
        this.approvedrc = approvedrc;
    }

}
