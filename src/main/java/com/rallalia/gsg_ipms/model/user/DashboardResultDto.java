/*
 * Pairs an approval level string with a count, one element of DashboardDto.searchResults; the
 * count is a boxed Integer, so it is null rather than 0 when the key is missing.
 */
package com.rallalia.gsg_ipms.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardResultDto {

    @SerializedName("approvalLevel")
    @Expose
    private String approvalLevel;
    @SerializedName("searchCount")
    @Expose
    private Integer searchCount;

    public String getApprovalLevel() {
        return approvalLevel;
    }

    public void setApprovalLevel(String approvalLevel) {
        this.approvalLevel = approvalLevel;
    }

    public Integer getSearchCount() {
        return searchCount;
    }

    public void setSearchCount(Integer searchCount) {
        this.searchCount = searchCount;
    }

}
