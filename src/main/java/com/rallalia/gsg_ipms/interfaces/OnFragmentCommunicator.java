/*
 * Two callbacks keyed by ApiRequestReferralCode: one carries a response string with a JSONArray
 * and a JSONObject, the other an error JSONObject and message.
 */
package com.rallalia.gsg_ipms.interfaces;

import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;

import org.json.JSONArray;
import org.json.JSONObject;

public interface OnFragmentCommunicator {

    public void OnCommunicator(ApiRequestReferralCode key, String response, JSONArray datarr, JSONObject dataObj);

    public void OnComminicateErrorListner(ApiRequestReferralCode key, JSONObject response, String error);
}
