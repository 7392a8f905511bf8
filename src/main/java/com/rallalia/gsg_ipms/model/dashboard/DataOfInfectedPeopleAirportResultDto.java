/*
 * Pairs a location name with a count for one chart bar, both filled by Gson from the locationName
 * and count keys.
 */
package com.rallalia.gsg_ipms.model.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bar of the per-location chart: the location name and its count.
 */
public class DataOfInfectedPeopleAirportResultDto {

    @SerializedName("locationName")
    @Expose
    private String locationName;
    /**
     * Boxed, so a bar with no count key reads back as null rather than zero; unboxing it for a
     * chart value needs a null check.
     */
    @SerializedName("count")
    @Expose
    private Integer count;

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

}
