/*
 * Gson fills one page of the rate-contract search; content holds this page's rows and
 * totalElements the count, so if that count covers all pages, 25 rows at 10 a page make 3 pages.
 */
package com.rallalia.gsg_ipms.model.rc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the rate-contract search: "content" rows and the "totalElements" count.
 */
public class RContractdto {

    @SerializedName("content")
    @Expose
    private List<RCResultdto> content = null;
    @SerializedName("totalElements")
    @Expose
    private int totalElements;

    public List<RCResultdto> getContent() {
        return content;
    }

    public void setContent(List<RCResultdto> content) {
        this.content = content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

}
