/*
 * Holds one category's id and name, filled only by Gson since there are no setters. The id is
 * text, so a numeric id arrives in its string form.
 */
package com.rallalia.gsg_ipms.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One category: its id and its display name.
 */
public class CategoryResultDto {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

}
