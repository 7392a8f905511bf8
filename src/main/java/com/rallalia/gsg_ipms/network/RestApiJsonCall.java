/*
 * Turns an API request code and a JSON body into an authorized Volley request and reports the
 * outcome back to the calling screen. A single shared instance reads the stored user token, checks
 * connectivity, shows a modal progress dialog, and maps the code to a URL. For many codes it moves
 * body fields into the URL path or query and removes them from the body. It then queues a request
 * whose listeners hide the dialog and call back into the context, which must implement
 * VolleyCallback. The dialog, the error popup, the token and the last built request live in fields
 * shared by every call.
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
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;

import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RestApiJsonCall {

    /**
     * Created on the first getInstance call and reused afterwards. It is public and static, so
     * outside code can also read or replace it.
     */
    public static RestApiJsonCall instance;
    private ProgressDialog mProgressDialog1;
    private AlertDialog mAlertDialog;
    private SharedPreferenceManager sharedPreferenceManager;
    /**
     * Filled at the start of each postServerJsonResponse call. getHeaders reads this field only
     * when Volley builds the request, so it sees whatever token the most recent call stored.
     */
    private String strToken = "";
    /**
     * Holds the request built by the most recent call. The progress dialog's Cancel button cancels
     * whatever request this field holds at that moment.
     */
    VolleyRequest requestMenuList = null;

    private RestApiJsonCall() {
    }

    /**
     * Lazily creates the instance on first use. Every later call returns the same object, and with
     * it the same dialog and request fields.
     */
    public static RestApiJsonCall getInstance() {
        if (instance == null)
            instance = new RestApiJsonCall();

        return instance;
    }

    /**
     * The context must implement VolleyCallback, because both listeners cast it; otherwise the
     * cast throws when a response arrives. objJsonRequest is changed in place: keys that end up in
     * the URL are removed before it is sent. fm is used only on the offline path, to hide the
     * overlay.
     */
    public void postServerJsonResponse(final int method, final Context context,
            final ApiRequestReferralCode api, JSONObject objJsonRequest, OnFragmentCommunicator lstner, FragmentManager fm) {
        try {
            sharedPreferenceManager = SharedPreferenceManager.getInstance();
            // An empty string is the fallback when no token is stored. In that case the
            // authorization header is still sent, with an empty value.
            strToken = sharedPreferenceManager.getStringValue(Constant.USERTOKEN, "");
            // When offline, no dialog is shown and no request is made. Only the else branch runs.
            if (Utility.isConnectingToInternet(context)) {

                // The dialog is shown before the URL is built. A missing key in the switch below
                // throws a JSONException, which the outer catch logs, and then nothing is queued.
                showProgressDialog(context);

                String strApiUrl = "";
                // There is no default case, so a code not listed leaves the URL empty. In
                // org.json, put(key, null) removes the key, so each such line keeps that value out
                // of the request body.
                switch (api) {
                    case LOGIN:
                        strApiUrl = ApiConstant.aai_login;
                        break;
                    case GETMENU:
                        strApiUrl = ApiConstant.getmenu;
                        break;

                    case GETALLMENU:
                        strApiUrl = ApiConstant.getallmenu;
                        break;

                    case MENUCRUD:
                        strApiUrl = ApiConstant.menuCRUD;
                        break;
                    case MENUDELETE:
                        // Example: with menuname "Home", the URL becomes menuCRUD + "/Home" and
                        // the body no longer contains menuname.
                        strApiUrl = ApiConstant.menuCRUD + "/" + objJsonRequest.get("menuname");
                        objJsonRequest.put("menuname", null);
                        break;

                    case ROLE_ADD_EDIT:
                        strApiUrl = ApiConstant.role_add_edit;
                        break;
                    case DEACTIVATE_ROLE:
                        // Example of the path-id pattern used by most cases below: body 12 gives
                        // role_add_edit + "/12", and the "body" key is removed. The value is
                        // joined as it is, without URL encoding.
                        strApiUrl = ApiConstant.role_add_edit + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;


                    case ORGANIZATION_ADD_EDIT:
                        strApiUrl = ApiConstant.organization_get_add_edit;
                        break;

                    case ORGANIZATION_DELETE:
                        strApiUrl = ApiConstant.organization_get_add_edit + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;

                    case GET_ROLE_RIGHT_BYID:
                        strApiUrl = ApiConstant.getallmenu + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;

                    case GETMYPROFIEL:
                        strApiUrl = ApiConstant.myprofile;
                        break;
                    case GETTICKETBYID:
                        strApiUrl = ApiConstant.getticketbyId + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;
                    case GETTICKETVIEW:
                        strApiUrl = ApiConstant.ticketView + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;
                    case GETPROFILE_BYID:
                        strApiUrl = ApiConstant.profileByid + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;
                    // Builds the same URL as GETPROFILE_BYID. Only the request code passed on to
                    // the callback differs.
                    case GETPROFILE_BYID_SUPADMIN:
                        strApiUrl = ApiConstant.profileByid + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;
                    case UPDATE_TICKET_HISTORYDATA:
                        // The key must exist, or get throws. Only an exact empty string selects
                        // the URL without a query.
                        if (objJsonRequest.get("assignName").equals("")) {
                            strApiUrl = ApiConstant.ticket_task_processworkflow;
                        } else {
                            // The value is URL-encoded before it is joined into the URL. For
                            // example, "abc" gives "<workflow url>?assignName=abc".
                            strApiUrl = ApiConstant.ticket_task_processworkflow + "?assignName=" + URLEncoder.encode(String.valueOf(objJsonRequest.get("assignName")), "UTF-8");

                        }
                        // Removed on both branches, so assignName is never sent in the body.
                        objJsonRequest.put("assignName", null);

                        break;

                    case SAVEMOBILEAPPKEY:
                        strApiUrl = ApiConstant.saveMobileAppKey;
                        break;
                    case CHANGE_PASSWORD:
                        strApiUrl = ApiConstant.changepassword;
                        break;
                    case FORGOT_PASSWORD:
                        // Unlike the path-id cases, username stays in the body as well as in the
                        // path. getString throws if the key is missing or cannot be coerced to a
                        // string.
                        strApiUrl = ApiConstant.forgotpassword + "/" + objJsonRequest.getString("username");
                        break;
                    case RESET_PASSWORD:
                        strApiUrl = ApiConstant.resetpassword;
                        break;
                    case EDITUSER:
                        strApiUrl = ApiConstant.editUser;
                        break;
                    case UPDATE_USER:
                        strApiUrl = ApiConstant.updateUser;
                        break;
                    case GETPURCHASEORDERINFO:
                        strApiUrl = ApiConstant.getpurchaseorderinfo + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;
                    case GET_RCPURCHASEORDERINFO:
                        strApiUrl = ApiConstant.getratecontractinfo + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;
                    case GETALLASSETDATA:
                        // Paging pattern: pageNumber 0 and pageSize 10 give assetByFilter +
                        // "?page=0&size=10". Both keys are then removed from the body.
                        strApiUrl = ApiConstant.assetByFilter + "?page=" + objJsonRequest.get("pageNumber") + "&size=" + objJsonRequest.get("pageSize");
                        objJsonRequest.put("pageNumber", null);
                        objJsonRequest.put("pageSize", null);
                        break;
                    case SEARCHPO:
                        strApiUrl = ApiConstant.getallpobyfilter + "?page=" + objJsonRequest.get("pageNumber") + "&size=" + objJsonRequest.get("pageSize");
                        objJsonRequest.put("pageNumber", null);
                        objJsonRequest.put("pageSize", null);
                        break;
                    // The paging keys are removed here without being added to the URL, so the page
                    // and size are sent nowhere.
                    case GETALLTASKMASTER:
                        strApiUrl = ApiConstant.getpotasks;
                        objJsonRequest.put("pageNumber", null);
                        objJsonRequest.put("pageSize", null);
                        break;
                    case UPDATE_TASKMASTER:
                        strApiUrl = ApiConstant.processworkflow;
                        break;
                    case RC_Task_UPDATE_TASKMASTER:
                        strApiUrl = ApiConstant.rctaskprocessworkflow;
                        break;
                    case GETALLTICKETDATA:
                        strApiUrl = ApiConstant.getTicketByFilter + "?page="
                                + objJsonRequest.get("pageNumber") + "&size="
                                + objJsonRequest.get("pageSize");
                        objJsonRequest.put("pageNumber", null);
                        objJsonRequest.put("pageSize", null);
                        break;
                    case GETALLCATEGORY:
                        strApiUrl = ApiConstant.getAllCategoryList;
                        break;
                    case PO_GETALLCATEGORY:
                        strApiUrl = ApiConstant.getAllParentCategory;
                        break;
                    case PO_GETALLSUBCATEGORY:
                        strApiUrl = ApiConstant.getActiveSubCategoryfromParent + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;
                    case GETSUBALLCATEGORY:
                        strApiUrl = ApiConstant.getSubcategoryByCategory + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;
                    case GETLOCATIONBYCITY:
                        strApiUrl = ApiConstant.getActiveLocationFromCity + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;
                    // Uses the same URL as GETALLLOCATIONFORDROPDOWN. Unlike that case, it also
                    // drops any "body" key.
                    case GETALL_ASSET_FORDROPDOWN:
                        strApiUrl = ApiConstant.getAllLocationList;
                        objJsonRequest.put("body", null);
                        break;
                    case GETALLLOCATIONFORDROPDOWN:
                        strApiUrl = ApiConstant.getAllLocationList;
                        break;
                    case GETALLCLASSIFICATIONS:
                        strApiUrl = ApiConstant.getAllClassificationList;
                        break;
                    // As with GETALLTASKMASTER, the paging keys are dropped and the URL has no
                    // query.
                    case GETALL_OPEN_TICKET:
                        strApiUrl = ApiConstant.ticketTaskByFilter;
                        objJsonRequest.put("pageNumber", null);
                        objJsonRequest.put("pageSize", null);
                        break;
                    case GETALLPRS_HISTORYTASK:
                        strApiUrl = ApiConstant.getallprshistorytasks + "?page="
                                + objJsonRequest.get("pageNumber") + "&size="
                                + objJsonRequest.get("pageSize");
                        objJsonRequest.put("pageNumber", null);
                        objJsonRequest.put("pageSize", null);
                        break;
                    case GETALLPRSTASK:
                        strApiUrl = ApiConstant.getallpsrtasks;
                        objJsonRequest.put("pageNumber", null);
                        objJsonRequest.put("pageSize", null);
                        break;
                    case UPDATEPRSTASK:
                        strApiUrl = ApiConstant.prstask_processworkflow;
                        break;
                    case GETALL_PRSSEARCH:
                        strApiUrl = ApiConstant.getallprsbyfilter + "?page="
                                + objJsonRequest.get("pageNumber") + "&size="
                                + objJsonRequest.get("pageSize");
                        objJsonRequest.put("pageNumber", null);
                        objJsonRequest.put("pageSize", null);
                        break;
                    case GEALLRATECONTRACT:
                        strApiUrl = ApiConstant.getallrcbyfilter + "?page="
                                + objJsonRequest.get("pageNumber") + "&size="
                                + objJsonRequest.get("pageSize");
                        objJsonRequest.put("pageNumber", null);
                        objJsonRequest.put("pageSize", null);
                        break;
                    case GETASSETSCOUNT:
                        // Example: wiseReport "state" with an empty district gives assetreport +
                        // "/state". A district "X" and state "Y" instead add
                        // "?district=X&state=Y", both URL-encoded as UTF-8. state is read only
                        // when district is non-empty.
                        if (objJsonRequest.get("district").toString().equalsIgnoreCase("")) {
                            strApiUrl = ApiConstant.assetreport + "/" + objJsonRequest.get("wiseReport");
                        } else {
                            strApiUrl = ApiConstant.assetreport + "/" + objJsonRequest.get("wiseReport")
                                    + "?district=" + URLEncoder.encode(String.valueOf(objJsonRequest.get("district")), "UTF-8") + "&state=" + URLEncoder.encode(String.valueOf(objJsonRequest.get("state")), "UTF-8");
                        }
                        // All three report keys are removed whichever branch ran.
                        objJsonRequest.put("wiseReport", null);
                        objJsonRequest.put("district", null);
                        objJsonRequest.put("state", null);
                        break;
                    case GETPRSHISTORYBYID:
                        strApiUrl = ApiConstant.getprstaskhistorybyid + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;
                    case GETPRSTASKBYID:
                        strApiUrl = ApiConstant.getprstaskbyid + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;
                    case GETHISTORY_TICKET_LIST:
                        strApiUrl = ApiConstant.ticketHistoryByFilter + "?page="
                                + objJsonRequest.get("pageNumber") + "&size="
                                + objJsonRequest.get("pageSize");
                        objJsonRequest.put("pageNumber", null);
                        objJsonRequest.put("pageSize", null);
                        break;
                    case GET_TICKET_TASK_HISTORY:
                        strApiUrl = ApiConstant.getHistoryTicketList + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;
                    case GETTICKETAGING:
                        strApiUrl = ApiConstant.ticketAgingReport + "?page="
                                + objJsonRequest.get("pageNumber") + "&size="
                                + objJsonRequest.get("pageSize");
                        objJsonRequest.put("pageNumber", null);
                        objJsonRequest.put("pageSize", null);
                        break;
                    case GETFIND_TICKET_TASK_BYID:
                        strApiUrl = ApiConstant.gettickettaskbyId + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;
                    case GETVENDERCOMPARISIONFROMPO:
                        strApiUrl = ApiConstant.getvendorcomparisonsbypoid + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;
                    case GETASSETBYID:
                        strApiUrl = ApiConstant.getassetbyId + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;
                    case GETASSETAUDITBYID:
                        strApiUrl = ApiConstant.getAuditTrail + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;
                    case REPORT_GETALLAPPROVAL_REPORT:
                        strApiUrl = ApiConstant.getAllApprovalReport;
                        objJsonRequest.put("pageNumber", null);
                        objJsonRequest.put("pageSize", null);
                        break;
                    case REPORT_GETAPPROVAL_COUNT:
                        strApiUrl = ApiConstant.getApprovalCount + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;
                    case GETMANAGER:
                        strApiUrl = ApiConstant.getmanagers;
                        break;
                    case RC_GETPOHISTORYBYID:
                        strApiUrl = ApiConstant.getrchistorybyid + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;
                    case GETPOHISTORYBYID:
                        strApiUrl = ApiConstant.getpohistorybyid + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;
                    case GETALL_USERPROFILE:
                        strApiUrl = ApiConstant.profileByFilter;
                        break;
                    case USER:
                        strApiUrl = ApiConstant.user;
                        break;
                    case LOCK_PROFILE:
                        // Example: body 7 gives lockProfile + "/LOCK/7". UNLOCK_PROFILE below uses
                        // the same shape with "/UNLOCK/".
                        strApiUrl = ApiConstant.lockProfile + "/LOCK/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;
                    case UNLOCK_PROFILE:
                        strApiUrl = ApiConstant.unlockProfile + "/UNLOCK/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;
                    // Builds the same URL as GETPROFILE_BYID. The two calls differ only by the
                    // HTTP method the caller passes.
                    case DELETE_PROFILE:
                        strApiUrl = ApiConstant.profileByid + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;
                    case GETPRSVIEW:
                        strApiUrl = ApiConstant.getPrsView + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;
                    case GETVENDER:
                        strApiUrl = ApiConstant.getpartyselectionlist;
                        break;
                    case GETALLCITYFORDROPDOWN:
                        strApiUrl = ApiConstant.getActiveCityFromDistrict + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;
                    case GETALLCITYLIST:
                        strApiUrl = ApiConstant.getAllCityList;
                        break;
                    // Uses the same endpoint and paging as GETALLASSETDATA.
                    case GETASSETBYLOCALTION:
                        strApiUrl = ApiConstant.assetByFilter + "?page="
                                + objJsonRequest.get("pageNumber") + "&size="
                                + objJsonRequest.get("pageSize");
                        objJsonRequest.put("pageNumber", null);
                        objJsonRequest.put("pageSize", null);
                        break;
                    case GETACTIVE_CITY_FROM_DISTRICT:
                        strApiUrl = ApiConstant.getActiveCityFromDistrict + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;

                    case GETACTIVE_POLICESTATION_FROM_CITY:
                        strApiUrl = ApiConstant.getActivePoliceStationFromCity + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;
                    case GETACTIVE_LOCATION_FROM_POLICESTATION:
                        strApiUrl = ApiConstant.getActiveLocationFromPoliceStation + "/" + objJsonRequest.get("body");
                        objJsonRequest.put("body", null);
                        break;
                    case UPDATEASSETDATA:
                        strApiUrl = ApiConstant.update_asset;
                        break;
                    case GETPROJECT_VENDOR_WISEREPORT:
                        strApiUrl = ApiConstant.getProjectVendorWiseReport + "?page="
                                + objJsonRequest.get("pageNumber") + "&size="
                                + objJsonRequest.get("pageSize");
                        objJsonRequest.put("pageNumber", null);
                        objJsonRequest.put("pageSize", null);
                        break;

                    case GETALL_SUPPLIER_REPORT:
                        strApiUrl = ApiConstant.getAllSupplierReport + "?page="
                                + objJsonRequest.get("pageNumber") + "&size="
                                + objJsonRequest.get("pageSize");
                        objJsonRequest.put("pageNumber", null);
                        objJsonRequest.put("pageSize", null);
                        break;
                    case REPORT_PENDING_PAYMENT:
                        strApiUrl = ApiConstant.getpendingpaymentreport + "?page="
                                + objJsonRequest.get("pageNumber") + "&size="
                                + objJsonRequest.get("pageSize");
                        objJsonRequest.put("pageNumber", null);
                        objJsonRequest.put("pageSize", null);
                        break;
                    case GETMONTHLTY_WISE_PAYMENT_REPORT:
                        strApiUrl = ApiConstant.getmonthwisepaymentreport + "?page="
                                + objJsonRequest.get("pageNumber") + "&size="
                                + objJsonRequest.get("pageSize");
                        objJsonRequest.put("pageNumber", null);
                        objJsonRequest.put("pageSize", null);
                        break;
                    case REPORT_GET_CAT_WISE_REPORT:
                        strApiUrl = ApiConstant.getCatWiseReport;
                        objJsonRequest.put("pageNumber", null);
                        objJsonRequest.put("pageSize", null);
                        break;
                    case GETALLPRODUCTDATA:
                        strApiUrl = ApiConstant.getProductList;
                        break;
                }


                // Logs the resolved URL with an empty tag. When no case matched, it logs an empty
                // string.
                Log.i("", "set password at object:>>> " + (strApiUrl));

                // The tag is the current time in milliseconds. The stripped body is sent as the
                // JSON payload with the method the caller chose.
                requestMenuList = new VolleyRequest(context, method, getUniqueTag(),
                        strApiUrl, objJsonRequest,
                        new Response.Listener<JSONObject>() {
                            // Hides the dialog before calling back. The parsed object goes in the
                            // jsonObject slot, and data and jsonArray are always null on this
                            // path.
                            public void onResponse(JSONObject response) {
                                hideProgressDialog();
                                ((VolleyCallback) context).onSuccessResponse(api, null, null, response, lstner);

                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Logs the error before any response data is read, so even errors
                                // without a body are recorded.
                                Log.i("VolleyError", " VolleyError" + error.toString());
                                hideProgressDialog();
                                // When the server returned a body, that raw text is passed to the
                                // callback. Otherwise, as for timeouts or no connection, the
                                // callback gets the error's toString text.
                                NetworkResponse response = error.networkResponse;
                                if (response != null && response.data != null) {
                                    // The bytes are decoded with the platform default charset.
                                    String errorBody = new String(response.data);
                                    try {
                                        ((VolleyCallback) context).onErrorResponse(api, errorBody, lstner);

                                    } catch (Exception e) {
                                        // Only the callback on the body path is guarded. An
                                        // exception from the callback on the no-body path is not
                                        // caught here.
                                        e.printStackTrace();
                                    }
                                } else {
                                    ((VolleyCallback) context).onErrorResponse(api, error.toString(), lstner);
                                }

                            }
                        })
                {
                    // Called by Volley when it sends the request, not when it is built here. That
                    // is why it reads strToken from the shared field.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json");
                        // LOGIN is the only code sent without an authorization header. Every other
                        // code sends the stored token as it is, with no scheme prefix.
                        if (!api.equals(ApiRequestReferralCode.LOGIN)) {
                            headers.put("authorization", strToken);
                        }
                        return headers;
                    }
                };

                // Adds the request to the shared queue. Volley calls the listeners later, after
                // this method has already returned.
                VolleySingleton.getInstance().getRequestQueue(context).add(requestMenuList);
            } else {
                // On the offline path the caller's overlay is hidden here, because neither
                // callback will run.
                Utility.hideOverlay(fm);
                showNetworkError(context);
                Log.i("NetworkError", "network error");
            }

        } catch (Exception e) {
            // Exceptions thrown while building or queueing are only logged; the caller gets no
            // callback for them.
            e.printStackTrace();
        }
    }

    /**
     * Two calls within the same millisecond get the same tag.
     */
    private static String getUniqueTag() {
        return String.valueOf(new Date().getTime());
    }

    /**
     * The dialog shown by the most recent showProgressDialog call. It is set to null whenever it
     * is hidden.
     */
    private ProgressDialog mProgressDialog;


    /**
     * Replaces any dialog that is already showing, so this instance shows at most one at a time.
     */
    public void showProgressDialog(Context context) {
        try {
            hideProgressDialog();
            mProgressDialog = new ProgressDialog(context, 3);
            mProgressDialog.setMessage("Please Wait...");
            mProgressDialog.setIndeterminate(false);
            // Back presses and taps outside do not dismiss it. Only Cancel or a listener calling
            // hideProgressDialog closes it.
            mProgressDialog.setCancelable(false);
            mProgressDialog
                    .setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    try {
                                        // Cancelling tells Volley not to deliver the response. Any
                                        // exception from cancel is ignored so that the dialog
                                        // still closes.
                                        if (requestMenuList != null) {
                                            requestMenuList.cancel();
                                        }
                                    } catch (Exception e) {
                                    }
                                    // Runs even if the cancel failed, so the Cancel button always
                                    // closes the dialog.
                                    hideProgressDialog();
                                }

                            });

            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Safe to call repeatedly: it dismisses only a showing dialog and otherwise just clears the
     * field. Any exception from dismiss is ignored.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // Cleared even if the dialog was not showing, so the next show starts fresh.
            mProgressDialog = null;
        } catch (Exception e) {
        }
    }

    /**
     * Used only on the offline path of postServerJsonResponse.
     */
    private void showNetworkError(Context context) {
        showErrorPopup(context, "No Network",
                "Please check the internet connection");
    }

    private void showResponseError(Context context) {
        showErrorPopup(context, "No Data", "Please try after sometime");
    }

    /**
     * The popup cannot be dismissed by back or outside taps; only OK closes it. Any exception
     * while building or showing it is ignored.
     */
    private void showErrorPopup(Context context, String title, String message) {
        try {
            // Closes any earlier popup first, so at most one is kept in mAlertDialog.
            hideErrorPopup();
            AlertDialog.Builder builder = new AlertDialog.Builder(context, 3);
            builder.setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                    dialog.dismiss();
                                }
                            });

            mAlertDialog = builder.create();
            mAlertDialog.show();
        } catch (Exception e) {

        }
    }

    private void hideErrorPopup() {
        try {
            // Dismisses without checking isShowing, unlike hideProgressDialog.
            if (mAlertDialog != null) {
                mAlertDialog.dismiss();
            }
            mAlertDialog = null;
        } catch (Exception e) {
        }
    }

    /**
     * The context passed to postServerJsonResponse must implement this interface. Both methods
     * receive the request code and the listener unchanged, so one screen can tell several calls
     * apart.
     */
    public interface VolleyCallback {
        /**
         * errorBody is either the server's raw response text or the error's toString text.
         */
        void onErrorResponse(ApiRequestReferralCode requestCode, String errorBody, OnFragmentCommunicator lstner);

        /**
         * In postServerJsonResponse only jsonObject is filled; data and jsonArray are passed as
         * null.
         */
        void onSuccessResponse(ApiRequestReferralCode requestCode,
                               String data, JSONArray jsonArray, JSONObject jsonObject
                               ,OnFragmentCommunicator lstner);
    }
}
