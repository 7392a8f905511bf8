/*
 * Extends JsonRequest, so the request body is the given object's JSON text, and replaces parsing
 * so the listener gets an object in every non-error case. The tag set at construction lets callers
 * cancel the request by tag on the queue.
 */
package com.rallalia.gsg_ipms.network;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request whose listener always receives a JSONObject: an empty body arrives as an empty object,
 * and a body that is not a JSON object (a plain-text message) arrives as {"str": text}.
 */
public class VolleyRequest extends JsonRequest<JSONObject> {

    public VolleyRequest(Context context, int method, String tag, String url, JSONObject jsonRequest,
                         Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // A null jsonRequest sends the request with no body.
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
        setTag(tag);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset is taken from the response's Content-Type header.
            String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            JSONObject object;
            if (body.trim().isEmpty()) {
                object = new JSONObject();
            } else if (body.trim().startsWith("{")) {
                object = new JSONObject(body);
            } else {
                // Example: a body of Saved becomes {"str":"Saved"}.
                object = new JSONObject().put("str", body);
            }
            return Response.success(object, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // A body that starts with "{" but is malformed fails here, and Volley passes the
            // failure to the error listener.
            return Response.error(new ParseError(e));
        }
    }
}
