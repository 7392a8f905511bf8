/*
 * Sends JSON requests whose replies are JSON arrays and hands each reply back to the calling
 * screen. The screen picks one endpoint key, and the one public request method turns that key into
 * a URL. For some keys it moves values from the JSON body into the path or the query string. The
 * method then queues the request on the shared Volley queue, with a blocking progress dialog up
 * until the reply or error arrives. Results go to the caller's context, which must implement
 * VolleyCallback. The class is a singleton, so the progress dialog, alert dialog, token and last
 * request are fields shared by every call.
 */
package com.rallalia.gsg_ipms.network;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rallalia.gsg_ipms.constant.ApiConstant;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.network.network1.CustomRequest;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;

import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Because one shared instance holds the dialogs, the token and the last request, a second call
 * made before the first one finishes replaces all of them.
 */
public class RestApiJsonArrayCall {

    /**
     * Header name under which the stored user token is sent on every request except login.
     */
    public static final String AUTHORIZATION = "authorization";
    /**
     * Created lazily by getInstance on first use and reused after that.
     */
    public static RestApiJsonArrayCall instance;
    /**
     * Refreshed from shared preferences at the start of every request; it is empty when no token
     * is stored.
     */
    private String strToken = "";
    /**
     * Holds the dialog shown by showProgressDialog; it is null whenever no dialog is up.
     */
    private ProgressDialog mProgressDialog, mProgressDialog1;
    /**
     * Holds the alert from showErrorPopup so that a new popup can dismiss the previous one first.
     */
    private AlertDialog mAlertDialog;

    private SharedPreferenceManager sharedPreferenceManager;

    /**
     * Private so that instances come only from getInstance.
     */
    private RestApiJsonArrayCall() {

    }

    /**
     * Returns the shared instance and creates it on the first call.
     */
    public static RestApiJsonArrayCall getInstance() {
        if (instance == null) {
            instance = new RestApiJsonArrayCall();
        }
        return (RestApiJsonArrayCall) instance;
    }
    /**
     * Holds the most recently built request so that the progress dialog's Cancel button can cancel
     * it.
     */
    CustomRequest requestMenuList = null;


    /**
     * Maps api to a URL, shows the progress dialog and queues a JSON-body request whose reply is
     * delivered as a JSONArray. The caller's context must implement VolleyCallback. Both listeners
     * cast it and call onSuccessResponse or onErrorResponse with the same api and
     * onFragmentCommunicator, so the receiver can tell which call finished. jsonBody is changed in
     * place: keys that were moved into the URL are removed from it. A missing key read by get
     * throws JSONException, which the outer catch prints, and then no request is queued.
     */
    public void postServerJsonResponse(int method, final Context context, final ApiRequestReferralCode api, final String TAG, JSONObject jsonBody,final OnFragmentCommunicator onFragmentCommunicator, FragmentManager fm) {
        try {
            // The token is read again on each call, so a token saved after login is used by the
            // next request without any reset.
            sharedPreferenceManager = SharedPreferenceManager.getInstance();
            strToken =sharedPreferenceManager.getStringValue(Constant.USERTOKEN,"");
            // When offline, no request is made and no callback fires; the user sees only the "No
            // Network" alert.
            if (Utility.isConnectingToInternet(context)) {
                // Shown before the URL is built, so it is already up while the request is being
                // queued.
                showProgressDialog(context);

                String url = null;

                // Cases fall into three patterns. Some use a fixed URL and send the body as is.
                // Some append a single path segment taken from "body". Others append page and size
                // query parameters taken from "pageNumber" and "pageSize". In the last two
                // patterns, putting null under a key removes it from the org.json object, so those
                // values travel only in the URL.
                switch (api) {
                    case LOGIN:
                        url = ApiConstant.aai_login;
                        break;

                    case GETMENU:
                        url = ApiConstant.getmenu;
                        break;

                    case USERPROFILE_BY_FILTER:
                        url = ApiConstant.profileByFilter;
                        break;
                    case GETMENUBYFILTER:
                        url = ApiConstant.menuByFilter;
                        break;
                    case GETMENUSELECTIONLIST:
                        url = ApiConstant.menuselectionlist;
                        break;

                    case GET_ROLELIST:
                        url = ApiConstant.role_add_edit;
                        break;

                    case GETDEPARTMENT:
                        url = ApiConstant.department;
                        break;
                    case PROJECTSNAME:
                        url = ApiConstant.getprojectname;
                        break;
                    case GETORGANIZATION:
                        url = ApiConstant.organization;
                        break;
                    case ORGANIZATION_GETALL:
                        url = ApiConstant.organization_get_add_edit;
                        break;

                    case GETALLPARTY:
                        url = ApiConstant.getparty;
                        break;

                    case SEARCHPO:
                        // Example: pageNumber 0 and pageSize 20 give getallpobyfilter +
                        // "?page=0&size=20", and the body is then sent without those two keys.
                        url = ApiConstant.getallpobyfilter + "?page=" + jsonBody.get("pageNumber") + "&size=" + jsonBody.get("pageSize");
                        jsonBody.put("pageNumber", null);
                        jsonBody.put("pageSize", null);
                        break;

                    case GETALLTASKMASTER:
                        url = ApiConstant.getpotasks;
                        // Here the paging keys are dropped from the body but never added to the
                        // URL, so the endpoint receives neither value.
                        jsonBody.put("pageNumber", null);
                        jsonBody.put("pageSize", null);
                        break;

                    case UPDATE_TASKMASTER:
                        url = ApiConstant.processworkflow;
                        break;

                    case RC_Task_UPDATE_TASKMASTER:
                        url = ApiConstant.rctaskprocessworkflow;
                        break;


                    case GETALLTICKETDATA:
                        url = ApiConstant.getTicketByFilter + "?page=" + jsonBody.get("pageNumber") + "&size=" + jsonBody.get("pageSize");
                        jsonBody.put("pageNumber", null);
                        jsonBody.put("pageSize", null);
                        break;

                    case GETALLCATEGORY:
                        url = ApiConstant.getAllCategoryList;
                        break;
                    case PO_GETALLCATEGORY:
                        url = ApiConstant.getAllParentCategory;
                        break;
                    case PO_GETALLSUBCATEGORY:
                        // Passes the parent id as a query parameter, not as a path segment; a body
                        // value of 5 gives "?parent=5".
                        url = ApiConstant.getActiveSubCategoryfromParent + "?parent=" + jsonBody.get("body");
                        jsonBody.put("body", null);
                        break;


                    case GETSUBALLCATEGORY:
                        // The char '/' is joined as text, so a body value of 12 gives
                        // getSubcategoryByCategory + "/12".
                        url = ApiConstant.getSubcategoryByCategory + '/' + jsonBody.get("body");
                        jsonBody.put("body", null);
                        break;

                    case GETLOCATIONBYCITY:
                        url = ApiConstant.getActiveLocationFromCity + '/' + jsonBody.get("body");
                        jsonBody.put("body", null);
                        break;
                    case GETALL_ASSET_FORDROPDOWN:
                        url = ApiConstant.getAllLocationList;
                        // Removes "body" without using it in the URL, so this case sends the rest
                        // of the body to the same fixed URL as GETALLLOCATIONFORDROPDOWN.
                        jsonBody.put("body", null);
                        break;

                    case GETALLLOCATIONFORDROPDOWN:
                        url = ApiConstant.getAllLocationList;
                        break;

                    case GETALLCLASSIFICATIONS:
                        url = ApiConstant.getAllClassificationList;
                        break;

                    case GETALL_OPEN_TICKET:
                        url = ApiConstant.ticketTaskByFilter;
                        jsonBody.put("pageNumber", null);
                        jsonBody.put("pageSize", null);
                        break;

                    case GETALLPRS_HISTORYTASK:
                        url = ApiConstant.getallprshistorytasks + "?page=" + jsonBody.get("pageNumber") + "&size=" + jsonBody.get("pageSize");
                        jsonBody.put("pageNumber", null);
                        jsonBody.put("pageSize", null);
                        break;

                    case GETALLPRSTASK:
                        url = ApiConstant.getallpsrtasks;
                        jsonBody.put("pageNumber", null);
                        jsonBody.put("pageSize", null);
                        break;

                    case UPDATEPRSTASK:
                        url = ApiConstant.prstask_processworkflow;
                        break;

                    case GETALL_PRSSEARCH:
                        url = ApiConstant.getallprsbyfilter + "?page=" + jsonBody.get("pageNumber") + "&size=" + jsonBody.get("pageSize");
                        jsonBody.put("pageNumber", null);
                        jsonBody.put("pageSize", null);
                        break;
                    case GEALLRATECONTRACT:
                        url = ApiConstant.getallrcbyfilter + "?page=" + jsonBody.get("pageNumber") + "&size=" + jsonBody.get("pageSize");
                        jsonBody.put("pageNumber", null);
                        jsonBody.put("pageSize", null);
                        break;
                    case GETASSETSCOUNT:
                        // Empty district gives a path-only URL: wiseReport "district" gives
                        // assetreport + "/district". Any other district also adds district and
                        // state as query parameters.
                        if(jsonBody.get("district").toString().equalsIgnoreCase("")){
                            url = ApiConstant.assetreport + '/' + jsonBody.get("wiseReport");
                        }else {
                            // Both values are URL-encoded as UTF-8, so a district of "New Delhi"
                            // is sent as "New+Delhi".
                            url = ApiConstant.assetreport + '/' + jsonBody.get("wiseReport")+"?district="+URLEncoder.encode(String.valueOf(jsonBody.get("district")), "UTF-8")+"&state="+URLEncoder.encode(String.valueOf(jsonBody.get("state")), "UTF-8");
                        }
                        // All three keys are removed from the body after use, so they go only
                        // through the URL.
                        jsonBody.put("wiseReport", null);
                        jsonBody.put("district", null);
                        jsonBody.put("state", null);
                        break;
                    case GETPRSHISTORYBYID:
                        url = ApiConstant.getprstaskhistorybyid + '/' + jsonBody.get("body");
                        jsonBody.put("body", null);
                        break;
                    case GETPRSTASKBYID:
                        url = ApiConstant.getprstaskbyid + '/' + jsonBody.get("body");
                        jsonBody.put("body", null);
                        break;

                    case GETHISTORY_TICKET_LIST:
                        url = ApiConstant.ticketHistoryByFilter + "?page=" + jsonBody.get("pageNumber") + "&size=" + jsonBody.get("pageSize");
                        jsonBody.put("pageNumber", null);
                        jsonBody.put("pageSize", null);
                        break;

                    case GET_TICKET_TASK_HISTORY:
                        url = ApiConstant.getHistoryTicketList + '/' + jsonBody.get("body");
                        jsonBody.put("body", null);
                        break;

                    case GETTICKETAGING:
                        url = ApiConstant.ticketAgingReport + "?page=" + jsonBody.get("pageNumber") + "&size=" + jsonBody.get("pageSize");
                        jsonBody.put("pageNumber", null);
                        jsonBody.put("pageSize", null);
                        break;

                    case GETFIND_TICKET_TASK_BYID:
                        url = ApiConstant.gettickettaskbyId + '/' + jsonBody.get("body");
                        jsonBody.put("body", null);
                        break;

                    case GETTICKETBYID:
                        url = ApiConstant.getticketbyId + '/' + jsonBody.get("body");
                        jsonBody.put("body", null);
                        break;

                    case GETVENDERCOMPARISIONFROMPO:
                        url = ApiConstant.getvendorcomparisonsbypoid + '/' + jsonBody.get("body");
                        jsonBody.put("body", null);
                        break;

                    case GETASSETBYID:
                        url = ApiConstant.getassetbyId + '/' + jsonBody.get("body");
                        jsonBody.put("body", null);
                        break;

                    case GETASSETAUDITBYID:
                        url = ApiConstant.getAuditTrail + '/' + jsonBody.get("body");
                        jsonBody.put("body", null);
                        break;

                    case REPORT_GETALLAPPROVAL_REPORT:
                        url = ApiConstant.getAllApprovalReport;
                        jsonBody.put("pageNumber", null);
                        jsonBody.put("pageSize", null);
                        break;

                    case REPORT_GETAPPROVAL_COUNT:
                        url = ApiConstant.getApprovalCount + '/' + jsonBody.get("body");
                        jsonBody.put("body", null);
                        break;


                    case GETMANAGER:
                        url = ApiConstant.getmanagers;
                        break;

                    case RC_GETPOHISTORYBYID:
                        url = ApiConstant.getrchistorybyid + '/' + jsonBody.get("body");
                        jsonBody.put("body", null);
                        break;

                    case GETPOHISTORYBYID:
                        url = ApiConstant.getpohistorybyid + '/' + jsonBody.get("body");
                        jsonBody.put("body", null);
                        break;

                    case GETALL_USERPROFILE:
                        url = ApiConstant.profileByFilter;
                        break;

                    case USER:
                        url = ApiConstant.user;
                        break;

                    case GETALLASSETDATA:
                        url = ApiConstant.assetByFilter + "?page=" + jsonBody.get("pageNumber") + "&size=" + jsonBody.get("pageSize");
                        jsonBody.put("pageNumber", null);
                        jsonBody.put("pageSize", null);
                        break;

                    case GETPRSVIEW:
                        url = ApiConstant.getPrsView + '/' + jsonBody.get("body");
                        jsonBody.put("body", null);
                        break;

                    case GETVENDER:
                        url = ApiConstant.getpartyselectionlist;
                        break;

                    case GETALLCITYFORDROPDOWN:
                        url = ApiConstant.getActiveCityFromDistrict + '/' + jsonBody.get("body");
                        jsonBody.put("body", null);
                        break;

                    case GETALLCITYLIST:
                        url = ApiConstant.getAllCityList;
                        break;
                    case GETASSETBYLOCALTION:
                        url = ApiConstant.assetByFilter;
                        break;
                    case GETACTIVE_CITY_FROM_DISTRICT:
                        url = ApiConstant.getActiveCityFromDistrict + '/' + jsonBody.get("body");
                        jsonBody.put("body", null);
                        break;
                    case GETACTIVE_POLICESTATION_FROM_CITY:
                        url = ApiConstant.getActivePoliceStationFromCity + '/' + jsonBody.get("body");
                        jsonBody.put("body", null);
                        break;
                    case GETACTIVE_LOCATION_FROM_POLICESTATION:
                        url = ApiConstant.getActiveLocationFromPoliceStation + '/' + jsonBody.get("body");
                        jsonBody.put("body", null);
                        break;

                    case UPDATEASSETDATA:
                        url = ApiConstant.update_asset;
                        break;

                    case GETPROJECT_VENDOR_WISEREPORT:
                        url = ApiConstant.getProjectVendorWiseReport + "?page=" + jsonBody.get("pageNumber") + "&size=" + jsonBody.get("pageSize");
                        jsonBody.put("pageNumber", null);
                        jsonBody.put("pageSize", null);
                        break;
                        
                    case GETALL_SUPPLIER_REPORT:
                        url = ApiConstant.getAllSupplierReport + "?page=" + jsonBody.get("pageNumber") + "&size=" + jsonBody.get("pageSize");
                        jsonBody.put("pageNumber", null);
                        jsonBody.put("pageSize", null);
                        break;

                    case REPORT_PENDING_PAYMENT:
                        url = ApiConstant.getpendingpaymentreport + "?page=" + jsonBody.get("pageNumber") + "&size=" + jsonBody.get("pageSize");
                        jsonBody.put("pageNumber", null);
                        jsonBody.put("pageSize", null);
                        break;

                    case GETMONTHLTY_WISE_PAYMENT_REPORT:
                        url = ApiConstant.getmonthwisepaymentreport + "?page=" + jsonBody.get("pageNumber") + "&size=" + jsonBody.get("pageSize");
                        jsonBody.put("pageNumber", null);
                        jsonBody.put("pageSize", null);
                        break;

                    // Paging keys are removed but not put into the URL, so this report request
                    // carries no page or size.
                    case REPORT_GET_CAT_WISE_REPORT:
                        url = ApiConstant.getCatWiseReport;
                        jsonBody.put("pageNumber", null);
                        jsonBody.put("pageSize", null);
                        break;

                    case GETALLPRODUCTDATA:
                        url = ApiConstant.getProductList;
                        break;

                    case GETALL_STATE:
                        url = ApiConstant.getActiveState;
                        break;

                    // Uses the same URL as GETALL_STATE; the callback's api value is what keeps
                    // the two apart.
                    case GETTEAM_LEADER_STATE:
                        url = ApiConstant.getActiveState;
                        break;

                    case GETALLDISTRICT:
                        url = ApiConstant.getAllDistrict + '/' + jsonBody.get("body");
                        jsonBody.put("body", null);
                        break;
                    case GETTEAM_LEADER_DISTRICT:
                        url = ApiConstant.getAllDistrict + '/' + jsonBody.get("body");
                        jsonBody.put("body", null);
                        break;
                    case GETPOTASKCOUNT:
                        url = ApiConstant.getPoTaskCount;
                        break;

                    case GET_DASHBOARD_COUNT:
                        url = ApiConstant.getDashboardCount;
                        break;

                    case GETRCTASKCOUNT:
                        url = ApiConstant.getRCTaskCount;
                        break;
                    case GET_ALL_ROLE_LIST:
                        url = ApiConstant.getAllrolelist;
                        break;
                    case OFFICELOCATION:
                        url = ApiConstant.officelocation;
                        break;
                    case BU_WISE_GRAPH:
                        url = ApiConstant.buWiseGraph;
                        break;
                    case OFFICE_LOCATION_WISE_GRAPH:
                        url = ApiConstant.officeLocationWiseGraph;
                        break;
                    // Any key not listed here leaves the URL empty.
                    default:
                        url = "";
                        break;
                }

                // the request body may carry credentials, so only the api is logged
                Log.i("", "set password at object:" + ">>> " + api);
                // CustomRequest sends jsonBody and parses the reply into the JSONArray passed to
                // onResponse. The anonymous subclass adds the headers below.
                requestMenuList = new CustomRequest(method, url, jsonBody, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // The dialog is hidden before the callback runs, so the callback can open
                        // its own dialog or screen without two overlapping.
                        hideProgressDialog();
                        ((VolleyCallback) context).onSuccessResponse(api, null, response, null, onFragmentCommunicator);

                    }
                }, new Response.ErrorListener() {
                    // Hides the dialog and reports the failure to the context, so every queued
                    // request ends in exactly one of the two callbacks.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i("VolleyError", " VolleyError" + error.toString());
                        hideProgressDialog();

                        // A server reply with a body, such as an HTTP 4xx or 5xx, passes that body
                        // text to the callback. Timeouts and connection failures carry no data, so
                        // error.toString() is passed instead.
                        NetworkResponse networkResponse = error.networkResponse;
                        if (networkResponse != null && networkResponse.data != null) {
                            // The bytes are decoded with the platform default charset.
                            String errorBody = new String(networkResponse.data);
                            try {
                                ((VolleyCallback) context).onErrorResponse(api, errorBody, onFragmentCommunicator);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ((VolleyCallback) context).onErrorResponse(api, error.toString(), onFragmentCommunicator);
                        }

                    }
                }) {
                    // Volley calls this when it sends the request. The token it reads is the
                    // field's value at that moment, not a copy taken when the request was built.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        //here is your header data
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json");
                        // Login is sent without the authorization header; every other api sends
                        // strToken, which may be empty if none is stored.
                        if (!api.equals(ApiRequestReferralCode.LOGIN)) {
                            headers.put(AUTHORIZATION, strToken);
                        }
                        return headers;
                    }
                };
                // add returns at once. The listeners run later on the main thread, once the reply
                // or error arrives.
                VolleySingleton.getInstance().getRequestQueue(context).add(requestMenuList);

            } else {
                // Only the alert is shown here; the progress dialog was never opened on this path.
                showNetworkError(context);
                Log.i("NetworkError", "network error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String getUniqueTag() {
        return String.valueOf(new Date().getTime());
    }


    /**
     * Replaces any open progress dialog with a new one tied to context. The dialog cannot be
     * dismissed by back or an outside touch, so the only way out is a reply, an error or Cancel.
     */
    public void showProgressDialog(Context context) {

        try {
            // Hiding first keeps at most one progress dialog open, even when calls overlap.
            hideProgressDialog();
            mProgressDialog = new ProgressDialog(context, AlertDialog.THEME_HOLO_LIGHT);
            mProgressDialog.setMessage("Please Wait...");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setCancelable(false);
            // Cancel stops the most recent request, so Volley delivers neither of its callbacks,
            // and then closes the dialog.
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try
                    {
                        if (null!= requestMenuList)
                        requestMenuList.cancel();
                    }
                    catch(Exception e){

                    }
                    hideProgressDialog();
                }
            });
            mProgressDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Safe to call more than once: after the first call the field is null and nothing else
     * happens.
     */
    public void hideProgressDialog() {
        try {
            if (null != mProgressDialog && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // Cleared even when the dialog was not showing, so the next show always starts from a
            // fresh dialog.
            mProgressDialog = null;
        } catch (Exception ex) {
        }
    }

    /**
     * Shown when the connectivity check fails before any request is built.
     */
    private void showNetworkError(Context context) {
        showErrorPopup(context, "No Network", "Please check the internet connection");
    }

    private void showResponseError(Context context) {
        showErrorPopup(context, "No Data", "Please try after sometime");
    }

    /**
     * Opens a non-cancelable alert with one OK button on context, first dismissing any alert still
     * tracked in mAlertDialog. Exceptions from building or showing it, such as a context that can
     * no longer show windows, are ignored.
     */
    private void showErrorPopup(Context context, String title, String message) {
        try {
            hideErrorPopup();
            AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
            builder.setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            // Kept in a field so the next showErrorPopup can dismiss it before opening another.
            mAlertDialog = builder.create();
            mAlertDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Dismisses the tracked alert if any and clears the field, so repeated calls do nothing.
     */
    private void hideErrorPopup() {
        try {
            if (null != mAlertDialog) {
                mAlertDialog.dismiss();
            }
            mAlertDialog = null;
        } catch (Exception e) {
        }
    }

    /**
     * Must be implemented by the Context passed to postServerJsonResponse, because both response
     * listeners cast that context to this type.
     */
    public interface VolleyCallback {
        /**
         * Called on success with the parsed array. This class always passes null for userName and
         * jsonObject, and passes api and onFragmentCommunicator back unchanged.
         */
        void onSuccessResponse(ApiRequestReferralCode api, String userName, JSONArray jsonResponse, JSONObject jsonObject, OnFragmentCommunicator onFragmentCommunicator);

        /**
         * message is either the server's error body text or the Volley error's string form.
         */
        void onErrorResponse(ApiRequestReferralCode api, String message, OnFragmentCommunicator onFragmentCommunicator);
    }
}
