/*
 * StringRequest subclass that builds the url, tag and authorization header itself, so callers pass
 * only the pieces.
 */
package com.rallalia.gsg_ipms.network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * String request for one record: the id becomes the last path segment of the url, and the stored
 * token goes out as the authorization header.
 */
public class VolleyStringRequest extends StringRequest {

    public VolleyStringRequest(Context context, int method, String id, String tag, String url,
                               Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // Example: url ".../po" with id 42 gives ".../po/42". A null id gives ".../po/null".
        super(method, url + "/" + id, listener, errorListener);
        setTag(tag);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        // Read each time Volley asks for headers, so a token stored after construction is still
        // used. When none is stored, an empty value is sent.
        headers.put("authorization", SharedPreferenceManager.getInstance().getStringValue(Constant.USERTOKEN, ""));
        return headers;
    }
}
