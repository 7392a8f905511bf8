/*
 * Gson-mapped response holding a status string, a list of AssetViewByIDResultDto results and a
 * count, each field bound to the JSON key named in its @SerializedName and reached through plain
 * getters and setters.
 */
package com.rallalia.gsg_ipms.model.assets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetViewByIDDto {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("searchResults")
    @Expose
    private List<AssetViewByIDResultDto> searchResults = null;
    /**
     * Boxed Integer, so it stays null when the key is absent; unboxing it to int then throws
     * NullPointerException.
     */
    @SerializedName("searchCount")
    @Expose
    private Integer searchCount;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<AssetViewByIDResultDto> getSearchResults() {
        return searchResults;
    }

    public void setSearchResults(List<AssetViewByIDResultDto> searchResults) {
        this.searchResults = searchResults;
    }

    public Integer getSearchCount() {
        return searchCount;
    }

    public void setSearchCount(Integer searchCount) {
        this.searchCount = searchCount;
    }

}
