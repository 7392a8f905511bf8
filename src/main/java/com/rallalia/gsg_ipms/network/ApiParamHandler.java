/*
 * Builds request bodies for API calls as org.json objects.
 */
package com.rallalia.gsg_ipms.network;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiParamHandler {

    /**
     * Returns {"userId":…, "password":…}, or null if a put throws JSONException, so callers must
     * handle null.
     */
    public static JSONObject loginparam(String userId, String password) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("password", password);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
