/*
 * Declares only the nested callback; the class has no other members.
 */
package com.rallalia.gsg_ipms.network;

import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The callback that hosts of JSON-array requests implement; the requests themselves go through
 * RestApiJsonArrayCall.
 */
public class RestApiJsonArrayRequestCall {

    /**
     * On success the host gets the raw text, the parsed array and the parsed object. On error it
     * gets only the text. Both also pass back the listener given with the request, so the host can
     * route the answer to it.
     */
    public interface VolleyCallback {
        void onSuccessResponse(ApiRequestReferralCode api, String response, JSONArray jsonArray,
                               JSONObject jsonObject, OnFragmentCommunicator lstner);

        void onErrorResponse(ApiRequestReferralCode api, String error, OnFragmentCommunicator lstner);
    }
}
