/*
 * Gives one tile its approval level text and pending count, filled only by Gson since there are no
 * setters.
 */
package com.rallalia.gsg_ipms.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One home-screen tile: a PO approval level and the number of tasks pending at it.
 */
public class DashboardCountDto {

    @SerializedName("approvalLevel")
    @Expose
    private String approvalLevel;
    /**
     * Boxed; a null count leaves the tile without a click action.
     */
    @SerializedName("count")
    @Expose
    private Integer count;

    public String getApprovalLevel() {
        return approvalLevel;
    }

    /**
     * Returns the boxed count as read. It is null when the key was absent and is never set to zero
     * here.
     */
    public Integer getCount() {
        return count;
    }

}
