/*
 * Carries one id and value pair read from JSON by Gson, where both keys are the all-lowercase
 * names selectionid and selectionvalue.
 */
package com.rallalia.gsg_ipms.model.state;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateDto {

    /**
     * Held as a String, so compare ids with equals rather than ==.
     */
    @SerializedName("selectionid")
    @Expose
    private String selectionid;
    /**
     * Both getters return the stored value unchanged, which is null when the key was absent.
     */
    @SerializedName("selectionvalue")
    @Expose
    private String selectionvalue;

    /**
     *
     * @return
     * The selectionid
     */
    public String getSelectionid() {
        return selectionid;
    }

    /**
     *
     * @param selectionid
     * The selectionid
     */
    public void setSelectionid(String selectionid) {
        this.selectionid = selectionid;
    }

    /**
     *
     * @return
     * The selectionvalue
     */
    public String getSelectionvalue() {
        return selectionvalue;
    }

    /**
     *
     * @param selectionvalue
     * The selectionvalue
     */
    public void setSelectionvalue(String selectionvalue) {
        this.selectionvalue = selectionvalue;
    }

}
