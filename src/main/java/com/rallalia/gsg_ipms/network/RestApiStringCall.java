/*
 * Builds and queues one Volley string request per call. It checks connectivity, picks the endpoint
 * from the api code, adds the stored token as the authorization header, and on reply casts the
 * context to the nested VolleyCallback. The context passed in must therefore implement that
 * interface, or the cast throws ClassCastException when the reply arrives. The singleton holds no
 * state of its own; every call captures its own token, url and value.
 */
package com.rallalia.gsg_ipms.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.rallalia.gsg_ipms.constant.ApiConstant;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Calls that take one plain String: the id of a record, placed as the last path segment, or for
 * DELETE_IMAGE the file's URL, sent as the body. The answer reaches the context's callback as
 * text; when it is JSON it also comes parsed: an array as is, an object as the object, with its
 * "searchResults" as the array.
 */
public class RestApiStringCall {

    private static RestApiStringCall instance;

    private RestApiStringCall() {
    }

    /**
     * Created lazily without locking. Since the object has no fields, a second copy made by a race
     * would behave the same.
     */
    public static RestApiStringCall getInstance() {
        if (instance == null)
            instance = new RestApiStringCall();
        return instance;
    }

    public void postServerJsonResponse(int method, final Context context, final ApiRequestReferralCode api,
                                       final String value, final OnFragmentCommunicator lstner) {
        // With no connection nothing is sent and no callback fires, so a caller must not wait for
        // one.
        if (!Utility.isConnectingToInternet(context)) {
            Log.i("NetworkError", "network error");
            return;
        }
        // Read once per call. When no token is stored, the header value is an empty string.
        final String token = SharedPreferenceManager.getInstance().getStringValue(Constant.USERTOKEN, "");
        String url;
        switch (api) {
            // Both history codes share one endpoint. Only the api code handed back to the callback
            // tells the two apart.
            case GETPOHISTORYBYID:
            case RC_GETPOHISTORYBYID:
                url = ApiConstant.getPOHistorybyid + "/" + value;
                break;
            case GETVENDERCOMPARISIONFROMPO:
                url = ApiConstant.getvendorcomparisonfrompurchaseorder + "/" + value;
                break;
            case GET_RCPURCHASEORDERINFO:
                url = ApiConstant.getratecontractinfo + "/" + value;
                break;
            case GETALLDISTRICT:
                url = ApiConstant.getAllDistrict + "/" + value;
                break;
            // No id is added to this url; getBody sends value as the body instead.
            case DELETE_IMAGE:
                url = ApiConstant.deletefile;
                break;
            default:
                url = "";
                break;
        }
        StringRequest request = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONArray array = null;
                JSONObject object = null;
                try {
                    // Example: "[{...}]" fills only array. "{\"searchResults\":[...]}" fills both
                    // object and array. Plain text such as "OK" leaves both null but is still
                    // delivered as the response string.
                    if (response.trim().startsWith("[")) {
                        array = new JSONArray(response);
                    } else if (response.trim().startsWith("{")) {
                        object = new JSONObject(response);
                        // optJSONArray gives null when the key is absent or is not an array, so
                        // array can be null even for a valid object.
                        array = object.optJSONArray("searchResults");
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged. The callback still runs with whatever was
                    // parsed before the failure, possibly nulls.
                    e.printStackTrace();
                }
                ((VolleyCallback) context).onSuccessResponse(api, response, array, object, lstner);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                // The server's error body is preferred. With no body, as on a timeout or lost
                // connection, the VolleyError's own text is sent instead.
                if (response != null && response.data != null) {
                    ((VolleyCallback) context).onErrorResponse(api, new String(response.data), lstner);
                } else {
                    ((VolleyCallback) context).onErrorResponse(api, error.toString(), lstner);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", token);
                return headers;
            }

            @Override
            public String getBodyContentType() {
                // This type is declared for every call, but only DELETE_IMAGE has a body.
                return "text/plain; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Every other code sends no body. The bytes come from getBytes() with the platform
                // default charset.
                return api == ApiRequestReferralCode.DELETE_IMAGE ? value.getBytes() : null;
            }
        };
        // Goes onto the shared queue, whose listeners run on the main thread under Volley's
        // default delivery.
        VolleySingleton.getInstance().getRequestQueue(context).add(request);
    }

    /**
     * Implemented by the context passed to postServerJsonResponse, as for the other calls.
     */
    public interface VolleyCallback {
        void onSuccessResponse(ApiRequestReferralCode api, String response, JSONArray jsonArray,
                               JSONObject jsonObject, OnFragmentCommunicator lstner);

        void onErrorResponse(ApiRequestReferralCode api, String error, OnFragmentCommunicator lstner);
    }
}
