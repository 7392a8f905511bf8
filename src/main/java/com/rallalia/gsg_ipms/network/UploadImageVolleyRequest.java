/*
 * Encodes the bitmap into a hand-built multipart body, picks the endpoint from the api code, and
 * queues a custom Volley request that parses the reply as a JSON object. The body is built once,
 * on the calling thread, and captured by the request, so getBody returns the same bytes on every
 * attempt. Both outcomes are cast to RestApiJsonCall.VolleyCallback on the context, which must
 * therefore implement that interface.
 */
package com.rallalia.gsg_ipms.network;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.rallalia.gsg_ipms.constant.ApiConstant;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads a picture as a JPEG file part of a multipart form. The server's answer
 * ({"status", "filePath"}) reaches the context's RestApiJsonCall.VolleyCallback as a JSONObject.
 */
public class UploadImageVolleyRequest {

    /**
     * The same string is written into the body and into the content-type header, and the two must
     * match for the server to split the parts.
     */
    private static final String BOUNDARY = "----ipmsUploadBoundary";
    private static UploadImageVolleyRequest instance;

    private UploadImageVolleyRequest() {
    }

    public static UploadImageVolleyRequest getInstance() {
        if (instance == null)
            instance = new UploadImageVolleyRequest();
        return instance;
    }

    public void postServerJsonResponse(int method, final Context context, final ApiRequestReferralCode api,
                                       Bitmap bitmap, final OnFragmentCommunicator lstner, FragmentManager fm) {
        // When offline, the overlay the caller showed is taken down and nothing else happens; no
        // callback runs.
        if (!Utility.isConnectingToInternet(context)) {
            Utility.hideOverlay(fm);
            return;
        }
        String url;
        switch (api) {
            case UPLOAD_IMAGE:
                url = ApiConstant.ticketcaptureImg;
                break;
            case UPLOAD_PO_IMAGE:
                url = ApiConstant.po_uploadtaskattachment;
                break;
            // Every other api code goes to the profile-image endpoint.
            default:
                url = ApiConstant.uploadprofileimg;
                break;
        }
        // The file name is a unique tag plus ".jpg". Compression happens here, so a large bitmap
        // costs time on the calling thread before anything is queued.
        final byte[] body = multipartBody(bitmap, Utility.getUniqueTag() + ".jpg");
        final String token = SharedPreferenceManager.getInstance().getStringValue(Constant.USERTOKEN, "");
        Request<JSONObject> request = new Request<JSONObject>(method, url, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                // The server's error body is used when present. Otherwise the VolleyError's own
                // text is used, as for a timeout.
                String text = response != null && response.data != null ? new String(response.data) : error.toString();
                ((RestApiJsonCall.VolleyCallback) context).onErrorResponse(api, text, lstner);
            }
        }) {
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    // The whole body must be one JSON object. Anything else becomes a ParseError,
                    // which Volley hands to the error listener above.
                    return Response.success(new JSONObject(new String(response.data)),
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (JSONException e) {
                    return Response.error(new ParseError(e));
                }
            }

            // Text and array are passed as null; only the parsed object carries the answer.
            @Override
            protected void deliverResponse(JSONObject response) {
                ((RestApiJsonCall.VolleyCallback) context).onSuccessResponse(api, null, null, response, lstner);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", token);
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "multipart/form-data; boundary=" + BOUNDARY;
            }

            @Override
            public byte[] getBody() {
                return body;
            }
        };
        VolleySingleton.getInstance().getRequestQueue(context).add(request);
    }

    /**
     * Writes, in order: the opening boundary line, the part headers, a blank line, the JPEG bytes,
     * then CRLF and the closing boundary ending in "--".
     */
    private static byte[] multipartBody(Bitmap bitmap, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            out.write(("--" + BOUNDARY + "\r\n"
                    + "Content-Disposition: form-data; name=\"file\"; filename=\"" + fileName + "\"\r\n"
                    + "Content-Type: image/jpeg\r\n\r\n").getBytes());
            // Quality 90 out of 100. The compressed bytes go straight into the same stream, after
            // the headers.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes());
        } catch (IOException e) {
            // write(byte[]) declares IOException even though a ByteArrayOutputStream does not do
            // I/O, which is why this catch is needed.
            e.printStackTrace();
        }
        return out.toByteArray();
    }
}
