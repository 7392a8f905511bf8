/*
 * Volley request that hands its response to the listener as a JSONArray, accepting an array body,
 * a single object, or an empty body. Constructors serialise an optional JSONObject or JSONArray
 * into the request body, and the URL-only overloads choose GET when it is null and POST otherwise.
 * Only the int-method JSONObject constructor, and the URL overload that delegates to it, call
 * setRetryPolicy for a 110-second timeout with one retry; the others keep the request's default
 * policy. parseNetworkResponse tries array, then object, then empty body in turn.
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

/**
 * Request that delivers its response in the form of a JSONArray.
 *
 */
public class CustomRequest extends JsonRequest<JSONArray>{
	/** Default backoff multiplier. */
	public static final float DEFAULT_BACKOFF_MULT = 1f;
    /** Default maximum number of retries. */
    public static final int DEFAULT_MAX_RETRIES = 1;
	/** Default charset for JSON request. */
    protected static final String PROTOCOL_CHARSET = "utf-8";

	public CustomRequest(int method, String url, String requestBody, Listener<JSONArray> jArrRespList,
			ErrorListener jArrResperror) {
		super(method, url, requestBody, jArrRespList, jArrResperror);
	}
	
	public CustomRequest(String url, JSONObject jobject, Listener<JSONArray> jArrRespList,
			ErrorListener jArrResperror) {
		// A null object chooses GET with no body, else POST; this resolves to the JSONObject
		// constructor, so the 110-second policy is applied.
		this(jobject == null ? Method.GET : Method.POST, url, jobject, jArrRespList, jArrResperror);
	}
	public CustomRequest(String url, JSONArray jobject, Listener<JSONArray> jArrayRespList,
			ErrorListener jArrayResperror) {

		// Delegates to the JSONArray constructor, which sets no retry policy.
		this(jobject == null ? Method.GET : Method.POST, url, jobject, jArrayRespList, jArrayResperror);

	}

	public CustomRequest(int method, String url, Listener<JSONArray> jArrRespList,
			ErrorListener jArrResperror) {

		super(method, url, null, jArrRespList, jArrResperror);

	}
	
	
	
	public CustomRequest(String url,Listener<JSONArray> jArrRespList,
			ErrorListener jArrResperror) {
		super(Method.GET, url, null, jArrRespList, jArrResperror);

	}
	

	public CustomRequest(int method,String url, JSONArray jobject, Listener<JSONArray> jArrRespList,
			ErrorListener jArrRespError) {
		// A null array becomes a null body; unlike the JSONObject variant below, no retry policy
		// is set here.
		super(method, url,(jobject == null) ? null : jobject.toString(), jArrRespList, jArrRespError);
	}

	public CustomRequest(int method,String url, JSONObject jobject, Listener<JSONArray> jArrRespList,
			ErrorListener jArrRespError) {
		super(method, url,jobject == null ? null : jobject.toString(), jArrRespList, jArrRespError);
		setRetryPolicy();
		
	}

	@Override
	protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
		String jsonString ="";
		try {
			// Decodes the bytes with the charset from the response headers; an unknown charset
			// name ends in the UnsupportedEncodingException branch.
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
		}  catch (JSONException je) {
		try {
			// An empty body fails the array parse and would fail an object parse too, so it is
			// delivered as an empty array instead of an error.
			if(jsonString.equalsIgnoreCase(""))//if response body has no data
			{
				return Response.success(new JSONArray(),
				        HttpHeaderParser.parseCacheHeaders(response));//return an empty jsonArray
			}else
			{
				// A single object such as {"id":5} is wrapped to [{"id":5}].
				JSONArray jObjArrayReplace=new JSONArray();
				jObjArrayReplace.put(new JSONObject(jsonString));
				return Response.success(jObjArrayReplace,
				        HttpHeaderParser.parseCacheHeaders(response));
			}
				
			} catch (JSONException e) {
				e.printStackTrace();

			}
			// Reached when the body is not empty and is neither an array nor an object, e.g. plain
			// text; the error carries the first array parse exception.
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
	 * both and returns false.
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
	// Set Volley Retry policy to manage time out
	public void setRetryPolicy()
	{
		// With one retry and multiplier 1, DefaultRetryPolicy adds the current timeout times the
		// multiplier before the retry: the first attempt may take up to 110000 ms, the retry up to
		// 220000 ms.
		int DEFAULT_TIMEOUT_MS=110000;
		this.setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT));  // For 110 Seconds Request will be time out

	}
}
