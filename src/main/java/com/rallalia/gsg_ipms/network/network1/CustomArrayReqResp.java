/*
 * Builds Volley requests whose successful result reaches the listener as a JSONArray. Constructors
 * turn an optional JSONObject or JSONArray into the string body, and the URL-only overloads pick
 * GET when it is null and POST otherwise. The int-method JSON constructors, and the URL overloads
 * that delegate to them, install a 30-second, no-retry policy through setRetryPolicy.
 * parseNetworkResponse decodes the body with the header charset and parses it as an array, falling
 * back to wrapping a single object in a one-element array.
 */
package com.rallalia.gsg_ipms.network.network1;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomArrayReqResp extends JsonRequest<JSONArray>
 {

	public static final float DEFAULT_BACKOFF_MULT = 1f;

    /**
     * No retries: a request that times out fails after its single attempt instead of being resent.
     */
    public static final int DEFAULT_MAX_RETRIES = 0;
    
    /** Default charset for JSON request. */
    protected static final String PROTOCOL_CHARSET = "utf-8";


	/**
	 * The body string is sent as given; no retry policy is set here, so Volley's default policy
	 * stays in effect.
	 */
	public CustomArrayReqResp(int method, String url, String requestBody, Listener<JSONArray> jArrRespList,
			ErrorListener jArrResperror) {
		super(method, url, requestBody, jArrRespList, jArrResperror);
	}

	public CustomArrayReqResp(String url, JSONObject jobject, Listener<JSONArray> jArrRespList,
			ErrorListener jArrResperror) {
		// A null object picks GET with no body, otherwise POST; the call resolves to the
		// JSONObject constructor below, which installs the 30-second policy.
		this(jobject == null ? Method.GET : Method.POST, url, jobject, jArrRespList, jArrResperror);
	}
	public CustomArrayReqResp(String url, JSONArray jobject, Listener<JSONArray> jArrayRespList,
			ErrorListener jArrayResperror) {

		// Same GET/POST choice, delegating to the JSONArray constructor, which also installs the
		// 30-second policy.
		this(jobject == null ? Method.GET : Method.POST, url, jobject, jArrayRespList, jArrayResperror);

	}
	public CustomArrayReqResp(int method, String url, Listener<JSONArray> jArrRespList,
			ErrorListener jArrResperror) {

		super(method, url, null, jArrRespList, jArrResperror);

	}
	
	
	
	public CustomArrayReqResp(String url,Listener<JSONArray> jArrRespList,
			ErrorListener jArrResperror) {
		super(Method.GET, url, null, jArrRespList, jArrResperror);

	}
	

	public CustomArrayReqResp(int method,String url, JSONArray jobject, Listener<JSONArray> jArrRespList,
			ErrorListener jArrRespError) {
		// A null array becomes a null body; otherwise its toString text is sent.
		super(method, url,(jobject == null) ? null : jobject.toString(), jArrRespList, jArrRespError);
		setRetryPolicy();
	}
	
	public CustomArrayReqResp(int method,String url, JSONObject jobject, Listener<JSONArray> jArrRespList,
			ErrorListener jArrRespError) {
		super(method, url,jobject == null ? null : jobject.toString(), jArrRespList, jArrRespError);
		setRetryPolicy();
		
	}
	// Set Volley Retry policy to manage time out
	public void setRetryPolicy()
	{
		// With zero retries and multiplier 1 the backoff never applies: the request gets one
		// attempt lasting at most 30000 ms.
		int DEFAULT_TIMEOUT_MS=30000;
		this.setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT));  // For 30 Seconds Request will be time out

	}


	@Override
	protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
		String jsonString ="";
		try {
			// Decodes the raw bytes with the charset named in the response headers; an unknown
			// charset name ends in the UnsupportedEncodingException branch.
			jsonString = new String(response.data,
			        HttpHeaderParser.parseCharset(response.headers));
			if(!(new JSONArray(jsonString)instanceof JSONArray))// check if string is an JsonArray or not
			{
				JSONArray jObjArray=new JSONArray();
				JSONObject jObjString=new JSONObject();
				jObjString.put("str", jsonString);
				jObjArray.put(jObjString);
				jsonString=jObjArray.toString();
			}
			// Reached when the body parses as an array, e.g. "[1,2]" is delivered as that
			// two-element array.
			return Response.success(new JSONArray(jsonString),
			        HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JSONException je) {
		// Fallback for a non-array body: {"id":5} becomes [{"id":5}]. If it is not an object
		// either, such as an empty body or plain text, the returned error carries the first array
		// parse exception, not this second one.
		try {
				// not an array; wrap a single JSON object into one
				JSONArray jObjArrayReplace=new JSONArray();
				jObjArrayReplace.put(new JSONObject(jsonString));
				return Response.success(jObjArrayReplace,
				        HttpHeaderParser.parseCacheHeaders(response));
			} catch (JSONException e) {
				e.printStackTrace();

			}
			return Response.error(new ParseError(je));
		
		}

	}

	@Override
	protected VolleyError parseNetworkError(VolleyError volleyError) {
		// Delegates to JsonRequest unchanged.
		VolleyError error= super.parseNetworkError(volleyError);
		
		return error;
	}
	
	/**
	 * Returns true when str parses as a JSON object or, failing that, a JSON array; "abc" fails
	 * both parses and returns false.
	 */
	public boolean isJSONobj(String str)
	{
		try {  
			new JSONObject(str);  
	    } catch (JSONException ne) {  
			try {
				new JSONArray(str);
			} catch (JSONException e) {
				return false;
			}
	    }  
	    return true;  
	}
}
