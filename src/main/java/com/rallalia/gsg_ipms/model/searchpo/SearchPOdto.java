/*
 * Gson fills one page of the PO search; content stays null when its key is absent, and the
 * primitive totalElements reads as 0, so an empty or broken response looks like zero rows.
 */
package com.rallalia.gsg_ipms.model.searchpo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the PO search: the rows of this page in "content" and the total number of rows
 * over all pages in "totalElements".
 */
public class SearchPOdto {

    @SerializedName("content")
    @Expose
    private List<SearchPOListdto> content = null;
    @SerializedName("totalElements")
    @Expose
    private int totalElements;

    public List<SearchPOListdto> getContent() {
        return content;
    }

    public void setContent(List<SearchPOListdto> content) {
        this.content = content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

}
