/*
 * One row of per-date data, a dateWise string and an Integer count, built through the two-argument
 * constructor or filled by Gson from the keys dateWise and count.
 */
package com.rallalia.gsg_ipms.model.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataOfinfectedPeoplePerdayResultDto {

    @SerializedName("dateWise")
    @Expose
    private String dateWise;
    @SerializedName("count")
    @Expose
    private Integer count;

    /**
     * With no no-argument constructor, code that creates a row must supply both values, though
     * either may be null.
     */
    public DataOfinfectedPeoplePerdayResultDto(String dateWise, Integer count) {
        super();
        this.dateWise = dateWise;
        this.count = count;
    }

    public String getDateWise() {
        return dateWise;
    }

    public void setDateWise(String dateWise) {
        this.dateWise = dateWise;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }


}
