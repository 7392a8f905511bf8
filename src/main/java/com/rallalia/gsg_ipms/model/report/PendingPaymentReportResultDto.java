/*
 * Gson fills one row of the pending-payment or month-wise payment report, each field read under
 * its SerializedName key. Only amount is numeric; the date stays a string, so it can't be sorted
 * by time without parsing it first.
 */
package com.rallalia.gsg_ipms.model.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the pending-payment and month-wise payment reports; currentDate is shown as sent.
 */
public class PendingPaymentReportResultDto {

    @SerializedName("poNumber")
    @Expose
    private String poNumber;
    @SerializedName("partyName")
    @Expose
    private String partyName;
    /**
     * Boxed Double, so a row without amount is null, not 0, and adding rows into a total needs a
     * null check.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("currentDate")
    @Expose
    private String currentDate;

    public String getPoNumber() {
        return poNumber;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

}
