/*
 * Gives one report row: a name, a PO count and the total PO value, all boxed so that missing keys
 * read as null.
 */
package com.rallalia.gsg_ipms.model.periodic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the project- or supplier-wise periodic PO report.
 */
public class PeriodicReportResultDto {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * A Double holds the total, so binary rounding can show when it is displayed; for example, 0.1
     * + 0.2 is stored as 0.30000000000000004. Format it before showing it.
     */
    @SerializedName("allTotalOfPo")
    @Expose
    private Double allTotalOfPo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Double getAllTotalOfPo() {
        return allTotalOfPo;
    }

    public void setAllTotalOfPo(Double allTotalOfPo) {
        this.allTotalOfPo = allTotalOfPo;
    }

}
