/*
 * Builds the JSON request bodies that the app's screens send to its server, turning form and
 * search-filter values into org.json objects, and queues one purchase-order request through
 * Volley. Nearly all builders are static and stateless: a caller collects spinner and text-field
 * values, passes them in, and gets back a JSONObject to attach to a request. A spinner still
 * showing its Constant placeholder, or an empty text field, usually becomes null. Android's
 * JSONObject.put drops the key for a null value, so that filter is simply absent from the body. A
 * single shared ApiHandler instance also holds the Context and security token, which setContext
 * and setSecurityToken store for later reads.
 */
package com.rallalia.gsg_ipms.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rallalia.gsg_ipms.constant.ApiConstant;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.model.assets.AssetLocationDetailsResultDto;
import com.rallalia.gsg_ipms.model.prs.PRSTaskByIdDto;
import com.rallalia.gsg_ipms.model.ticket.TicketTaskByIdDto;
import com.rallalia.gsg_ipms.utility.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves two roles: a lazily created singleton that carries the session's Context and security
 * token, and a set of static builders that only map their arguments into a new JSONObject and
 * return it. Only getViewPO, loginVerification and the accessors need the instance.
 */
public class ApiHandler {
    /**
     * Created on the first getInstance call and kept for the life of the process. Every caller of
     * getInstance therefore sees the same context and token.
     */
    private static ApiHandler instance = null;
    /**
     * Stored by setContext and returned by getContext. getViewPO does not read it; it takes its
     * Context as a parameter instead.
     */
    private Context context;
    /**
     * Set by setSecurityToken. Reading it before any set returns null.
     */
    private String securityToken;
    /**
     * Starts false and becomes true only inside setSecurityToken. Nothing shown here resets it to
     * false.
     */
    private Boolean isLoggedIn = false;
    private String gcmToken;

    /**
     * Private so that getInstance is the only way to obtain an ApiHandler.
     */
    private ApiHandler() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ApiHandler getInstance() {
        if (instance == null) {
            instance = new ApiHandler();
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Replaces whatever Context was stored before. Later getContext calls return this one.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    /**
     * Storing a token is what marks the session as logged in. Passing null still sets isLoggedIn
     * to true, because the flag is set unconditionally after the assignment.
     */
    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
        isLoggedIn = true;
    }

    /**
     * Builds the login body with the keys username and password. It uses no instance state, even
     * though it is an instance method. A null argument makes put drop that key, so the object can
     * come back with fewer than two keys.
     */
    public JSONObject loginVerification(String username,String password)  {
        JSONObject objectOfLogin = new JSONObject();
        try {
            objectOfLogin.put("username", username);
            objectOfLogin.put("password", password);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return objectOfLogin;

    }

    /**
     * The reset-password body pairs the token with the new password and the user name under token,
     * newPassword and username. The token comes in as an argument, not from the stored
     * securityToken field.
     */
    public static JSONObject inpuResetPassword(String securityToken, String newPassword,String userName)  {
        JSONObject object = new JSONObject();
        try {
            object.put("token", securityToken);
            object.put("newPassword", newPassword);
            object.put("username", userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * The change-password body carries only the old and new passwords. It has no user or token
     * field, so any identification of the user must travel elsewhere in the request.
     */
    public static JSONObject inputChangePassword(String oldPassword, String newPassword)  {
        JSONObject object = new JSONObject();
        try {
            object.put("oldPassword", oldPassword);
            object.put("newPassword", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Generic callback for a request outcome. onResponse receives the parsed body typed as T.
     * onResponseError receives Volley's VolleyError for transport or server failures.
     */
    public interface OnResponseListener<T> {
        void onResponse(T responseBody);

        void onResponseError(VolleyError error);
    }

    /**
     * Maps arguments to keys by position, not by name: travellerId goes to travellerId,
     * phoneccCode goes to phccId, and the sms argument goes to the email key.
     */
    public static JSONObject getEmail(String travellerId,String phoneccCode,String sms)  {
        JSONObject object = new JSONObject();
        try {
            object.put("travellerId", travellerId);
            object.put("phccId", phoneccCode);
            object.put("email", sms);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Builds the user-profile search body. Placeholder dropdown values and empty text fields
     * become null and are therefore left out, and confirmed is always true. Because the catch
     * takes any Exception, a null argument or a non-numeric organization does not escape. Instead
     * the object is returned with only the keys written before the failure.
     */
    public static JSONObject getAllUserProfile(int page, int pageSize, String full_name_et, String empCode_et, String designationEt,String department,String role,String organization)  {
        JSONObject object = new JSONObject();
        String depart =null;
        String roleType =null;
        String organisation =null;
        try {
            // The three dropdowns are checked against literal placeholder strings written here,
            // not against Constant fields. Renaming a spinner hint requires changing these
            // literals too, or the hint text would be sent as a real filter.
            if (department.equals("Search by Department")) {
                depart = null;
            } else {
                depart = department;
            }
            if (role.equals("Search by Role")) {
                roleType = null;
            } else {
                roleType = role;
            }
            if (organization.equals("Search by Organization")) {
                organisation = null;
            } else {
                organisation = organization;
            }
            // Blank text fields become null so that the key is omitted, rather than sending an
            // empty string that the server might match literally.
            if (full_name_et.equals("")) {
                full_name_et = null;
            }
            if (empCode_et.equals("")) {
                empCode_et = null;
            }
            if (designationEt.equals("")) {
                designationEt = null;
            }
            object.put("fullName", full_name_et);
            object.put("employeeCode", empCode_et);
            object.put("designation", designationEt);
            object.put("department", depart);
            object.put("roles", roleType);
            // A chosen organization is a numeric string, sent as an int; with none chosen the key
            // is left out.
            object.put("organizations", organisation == null || organisation.isEmpty() ? null : Integer.parseInt(organisation));
            // Written last. If the Integer.parseInt above throws, for example for organization
            // "abc", the catch skips this line and the body has no confirmed key. With
            // organization "12" the body gets organizations: 12 and then confirmed: true.
            object.put("confirmed", true);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Builds the traveller search body. Arrival date and body temperature are added only when the
     * user supplied them. Country of origin is always present, and travellingDestination is
     * present only when a real destination was picked.
     */
    public static JSONObject getTraveler(int page, int pageSize, String countryOgOrigin, String travelDestination,String travelArrivalDate,String bodyTemp)  {
        JSONObject objectOfLogin = new JSONObject();
        try {
            // Unlike the destination, an unselected country becomes an empty string rather than
            // null. travellerCountryOfOrgin is therefore always sent, as "" when nothing was
            // chosen.
            if (countryOgOrigin.equals(Constant.hint_Search_travellerCountryOfOrgin)) {
                countryOgOrigin = "";
            }
            if (travelDestination.equals(Constant.hint_Search_travellingDestination)) {
                travelDestination = null;
            }
            if (travelDestination != null && travelDestination.equals(Constant.hint_Search_travellingDestination)) {
                travelDestination = null;
            }
            // The date is sent in the form Utility.stringTolong returns, and only when the field
            // no longer shows its placeholder. When the placeholder is still shown,
            // travellerArrivalDate is absent.
            if (!travelArrivalDate.equals(Constant.hint_Search_travellerArrivalDate)) {
                objectOfLogin.put("travellerArrivalDate", Utility.stringTolong(travelArrivalDate));
            }
            // Body temperature is sent as the raw typed string, not as a number. An empty field
            // leaves travellerBodyTemp out.
            if (!bodyTemp.equals("")) {
                objectOfLogin.put("travellerBodyTemp", bodyTemp);
            }
            objectOfLogin.put("travellerCountryOfOrgin", countryOgOrigin);
            objectOfLogin.put("travellingDestination", travelDestination);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return objectOfLogin;

    }

    /**
     * Builds the approval-update body from the task id, status, remark, PO number and poRcFlag.
     * The uploadFile key is filled from purchaseOrderRc, and a null there drops that key. taskId
     * and poNumber are written as ints.
     */
    public static JSONObject updatetaskmasterInputWithFlag(int taskId, String taskStatus, String remark, String purchaseOrderCo, String purchaseOrderRc, boolean uploadFlag,String prcFlag,int poNumber)  {
        JSONObject postData = new JSONObject();
        try
        {
            postData.put("entityId", taskId);
            postData.put("approvalStatus", taskStatus);
            postData.put("remark", remark);
            postData.put("poRcFlag", prcFlag);
            postData.put("poId", poNumber);
            postData.put("uploadFile", purchaseOrderRc);
        }catch (JSONException jsonException)
        {
            jsonException.printStackTrace();
        }
        return postData;
    }

    /**
     * Builds the purchase-order search body. Each filter whose spinner still shows its Constant
     * hint becomes null and is omitted. An empty PO number is also omitted, and chosen dates are
     * converted with Utility.stringTolong. This overload has no profileId, which is what separates
     * it from the overload further down.
     */
    public static JSONObject allPoOrderrInput(int pageNumber, int pageSize, String po_Number, String label_department,String label_account_name,String label_vender_name,String fromDate, String toDate, String label_workflow,String label_Organizaton)  {
        JSONObject jsonObjectInput = new JSONObject();
        // Null placeholders used as the fromDate and toDate values when no date was picked. put
        // receives null, so the date keys are left out.
        Long fromDateLong = null;
        Long toDateLong = null;
        String poNumber = po_Number;
        String department = label_department;
        String accountName = label_account_name;
        String venderName = label_vender_name;
        String startDate = fromDate;
        String endDate = toDate;
        String workflow = label_workflow;
        String organization = label_Organizaton;

        // Every label argument is dereferenced with equals, so each must be non-null. A null
        // throws NullPointerException, which this JSONException-only catch does not handle, so it
        // reaches the caller.
        try {
            if (label_department.equals(Constant.hint_Search_by_Department)) {
                department = null;
            }
            if (label_account_name.equals(Constant.hint_Search_by_project)) {
                accountName = null;
            }
            if (label_vender_name.equals(Constant.hint_Search_by_vender)) {
                venderName = null;
            }
            if (fromDate.equals(Constant.hint_Search_by_From_Date)) {
                startDate = null;
            }
            if (toDate.equals(Constant.hint_Search_by_To_Date)) {
                endDate = null;
            }
            if (label_workflow.equals(Constant.hint_Search_by_workflow)) {
                workflow = null;
            }
            if (label_Organizaton.equals(Constant.hint_Search_by_org)) {
                organization = null;
            }
            if (po_Number.equals("")) {
                poNumber = null;
            }

            // Paging values are sent as strings, for example page 2 and size 20 become "2" and
            // "20", not as JSON numbers.
            jsonObjectInput.put("pageNumber", String.valueOf(pageNumber));
            jsonObjectInput.put("pageSize", String.valueOf(pageSize));
            jsonObjectInput.put("purchaseOrderNo", poNumber);
            jsonObjectInput.put("accountName", accountName);
            jsonObjectInput.put("supplierName", venderName);
            jsonObjectInput.put("department", department);
            // A date still showing its hint is null at this point and falls back to fromDateLong
            // (null), so fromDate is omitted. A picked date is passed through Utility.stringTolong
            // instead.
            jsonObjectInput.put("fromDate", startDate == null ? fromDateLong : Utility.stringTolong(startDate));
            jsonObjectInput.put("toDate", endDate == null ? toDateLong : Utility.stringTolong(endDate));

            jsonObjectInput.put("workflowName", workflow);
            jsonObjectInput.put("organisationId", organization);
        } catch (JSONException json) {
            json.printStackTrace();
        }
        return jsonObjectInput;

    }

    /**
     * Builds the rate-contract task search body for one profile. Status, approval level, project
     * and vendor each drop out when their spinner shows its Constant hint. Profile id and contract
     * number go in exactly as given.
     */
    public static JSONObject allRCTaskInput(int pageNumber, int pageSize, String profileId, String poStatus, String poNumber, String label_approval_level, String label_account_name, String label_vender_name)  {
        JSONObject jsonObjectOfPostIntOAllSettledTask = new JSONObject();
        String accountName = label_account_name;
        String venderName = label_vender_name;
        String statusPo = poStatus;
        String approvalLevel = label_approval_level;
        try {
            if (poStatus.equals(Constant.hint_serach_by_po_status)) {
                statusPo = null;
            }
            if (label_approval_level.equals(Constant.hint_Search_by_aprroval_level)) {
                approvalLevel = null;
            }
            if (label_account_name.equals(Constant.hint_Search_by_project)) {
                accountName = null;
            }
            if (label_vender_name.equals(Constant.hint_Search_by_vender)) {
                venderName = null;
            }

            jsonObjectOfPostIntOAllSettledTask.put("pageNumber", String.valueOf(pageNumber));
            jsonObjectOfPostIntOAllSettledTask.put("pageSize", String.valueOf(pageSize));
            jsonObjectOfPostIntOAllSettledTask.put("profileId", profileId);
            jsonObjectOfPostIntOAllSettledTask.put("approvalStatus", statusPo);
            // The contract number gets no empty-string check here. A blank field is sent as
            // rateContractNo "" rather than being omitted.
            jsonObjectOfPostIntOAllSettledTask.put("rateContractNo", poNumber);
            jsonObjectOfPostIntOAllSettledTask.put("approvalLevel", approvalLevel);
            jsonObjectOfPostIntOAllSettledTask.put("accountName", accountName);
            jsonObjectOfPostIntOAllSettledTask.put("supplierName", venderName);

        } catch (JSONException json) {
            json.printStackTrace();
        }
        return jsonObjectOfPostIntOAllSettledTask;

    }

    /**
     * Builds the purchase-order task search body. It follows the same hint-to-null rule as
     * allRCTaskInput, but the number goes to purchaseOrderNo and is omitted when blank. The
     * approval level goes to stageName and the status to poApprovalStatus.
     */
    public static JSONObject allTaskMasterInput(int pageNumber, int pageSize, String po_Number, String status_po, String poNumber,String label_approval_level,String label_account_name, String label_vender_name) {
        JSONObject jsonObjectOfPostIntOAllSettledTask = new JSONObject();
        String accountName = label_account_name;
        String venderName = label_vender_name;
        String statusPo = status_po;
        String approvalLevel = label_approval_level;


        try {
            if (status_po.equals(Constant.hint_serach_by_po_status)) {
                statusPo = null;
            }
            if (label_approval_level.equals(Constant.hint_Search_by_aprroval_level)) {
                approvalLevel = null;
            }
            if (label_account_name.equals(Constant.hint_Search_by_project)) {
                accountName = null;
            }
            if (label_vender_name.equals(Constant.hint_Search_by_vender)) {
                venderName = null;
            }
            if (poNumber.equals("")) {
                poNumber = null;
            }

            jsonObjectOfPostIntOAllSettledTask.put("pageNumber", String.valueOf(pageNumber));
            jsonObjectOfPostIntOAllSettledTask.put("pageSize", String.valueOf(pageSize));
            jsonObjectOfPostIntOAllSettledTask.put("purchaseOrderNo", poNumber);
            // The value chosen in the approval-level spinner is sent under the key stageName, not
            // approvalLevel as in allRCTaskInput.
            jsonObjectOfPostIntOAllSettledTask.put("stageName", approvalLevel);
            jsonObjectOfPostIntOAllSettledTask.put("accountName", accountName);
            jsonObjectOfPostIntOAllSettledTask.put("supplierName", venderName);
            jsonObjectOfPostIntOAllSettledTask.put("poApprovalStatus", statusPo);

        } catch (JSONException json) {
            json.printStackTrace();
        }
        return jsonObjectOfPostIntOAllSettledTask;

    }

    /**
     * Builds the menu search body from the display name and menu name. Either one left blank
     * becomes null and is omitted, so two blank fields produce an empty object.
     */
    public static JSONObject getMenuFilterInput(int page, int pageSize, String displayName, String menuName)  {
        JSONObject object = new JSONObject();
        try {
            String displayNamet =null;
            String menuNamet =null;
            if (displayName.equals("")) {
                displayNamet = null;
            } else {
                displayNamet = displayName;
            }
            if (menuName.equals("")) {
                menuNamet = null;
            } else {
                menuNamet = menuName;
            }
            object.put("displayname", displayNamet);
            object.put("menuname", menuNamet);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Builds the body for adding or updating a menu. Blank display name, menu name, order and URL
     * path are omitted. The parent object and child-menu array are nested into the body as given,
     * and a null for either drops its key.
     */
    public static JSONObject getMenuAddUpdate(String displayName, String menuName, String menuOrder,String urlPath,JSONObject menuOrderParent,JSONArray menuParent)  {
        JSONObject object = new JSONObject();
        try {
            String displayNamet =null;
            String menuNamet =null;
            if (displayName.equals("")) {
                displayNamet = null;
            } else {
                displayNamet = displayName;
            }
            if (menuName.equals("")) {
                menuNamet = null;
            } else {
                menuNamet = menuName;
            }
            if (menuOrder.equals("")) {
                menuOrder = null;
            }
            if (urlPath.equals("")) {
                urlPath = null;
            }
            object.put("displayname", displayNamet);
            object.put("menuname", menuNamet);
            object.put("menuorder", menuOrder);
            object.put("urlpath", urlPath);
            // menuOrderParent is put as a nested JSON object under parent, and menuParent as an
            // array under childmenu. The names of these parameters are swapped relative to their
            // keys.
            object.put("parent", menuOrderParent);
            object.put("childmenu", menuParent);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Builds the organization add/update body. Each of the six text fields becomes null when blank
     * and is then omitted. An organization with only a name entered therefore produces a body with
     * just orgName.
     */
    public static JSONObject getORGAddUpdate(String orgName, String orgCountry, String orgDirectors,String orgPan,String orgTan,String orgRegAddress)  {
        JSONObject object = new JSONObject();
        try {
            String orgNames =null;
            String orgCountrys =null;
            String orgDirector =null;
            String orgPans =null;
            String orgTans =null;
            String orgRegAddres =null;



            // Each field gets its own copy so that the blank check never alters the argument. The
            // null result of a blank field is what removes its key when put runs below.
            if (orgName.equals("")) {
                orgNames = null;
            } else {
                orgNames = orgName;
            }
            if (orgCountry.equals("")) {
                orgCountrys = null;
            } else {
                orgCountrys = orgCountry;
            }
            if (orgDirectors.equals("")) {
                orgDirector = null;
            }else
            {
                orgDirector = orgDirectors;
            }

            if (orgPan.equals("")) {
                orgPans = null;
            }
            else {
                orgPans = orgPan;
            }
            if (orgTan.equals("")) {
                orgTans = null;
            } else
            {
                orgTans = orgTan;
            }
            if (orgRegAddress.equals("")) {
                orgRegAddres = null;
            }
            else
            {
                orgRegAddres = orgRegAddress;
            }

            object.put("orgName", orgNames);
            object.put("orgPan", orgPans);
            object.put("orgRegAddress", orgRegAddres);
            object.put("orgTan", orgTans);
            object.put("orgDirectors", orgDirector);
            object.put("orgCountry", orgCountrys);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Builds the asset-location search body. Dropdowns still on their Constant hint, or holding
     * the literal text "null", become null. Blank asset name, serial number and tag also become
     * null. Every null is left out of the body, and paging is sent as strings.
     */
    public static JSONObject getAssetLocationInput(int page, int pageSize, String assetName, String serialNumber,String assetTag,String department,String category,String subCat,String district,String city,String policeStation,String location,String state)  {
        JSONObject object = new JSONObject();
        String paramAssetName = assetName;
        String paramSerialNumber = serialNumber;
        String paramAssetTag = assetTag;
        String paramDepartment = department;
        String paramCategory = category;
        String paramSubCat = subCat;
        String paramCity = city;
        String paramPoliceStation = policeStation;
        String paramLocation = location;
        String paramDistrict = district;
        String paramState = state;
        try {

            // The department argument is compared with the project hint and sent under
            // projectname, so this field carries the selected project, not a department.
            if (department.equals(Constant.hint_Search_by_project)) {
                paramDepartment = null;
            }

            // The literal four-letter string "null" is treated the same as the hint. A spinner
            // filled from data that rendered a missing value as "null" therefore sends no filter
            // instead of the word null.
            if (category.equals(Constant.hint_Search_by_select_category) || category.equals("null")) {
                paramCategory = null;
            }
            if (subCat.equals(Constant.hint_Search_by_select_sub_category) || subCat.equals("null")) {
                paramSubCat = null;
            }

            // State is the only dropdown here for which an empty string also counts as unset. For
            // the other dropdowns, "" would be sent as a real value.
            if (state.equals(Constant.hint_Search_by_state) || state.equals("") || state.equals("null")) {
                paramState = null;
            }
            if (district.equals(Constant.hint_Search_by_district) || district.equals("null")) {
                paramDistrict = null;
            }
            if (city.equals(Constant.hint_Search_by_select_city) || city.equals("null")) {
                paramCity = null;
            }
            if (policeStation.equals(Constant.hint_Search_by_select_policeStation) || policeStation.equals("null")) {
                paramPoliceStation = null;
            }
            if (location.equals(Constant.hint_Search_by_select_location) || location.equals("null")) {
                paramLocation = null;
            }


            // The three free-text fields are compared only with "". A field holding spaces is sent
            // as typed.
            if (assetName.equals("")) {
                paramAssetName = null;
            }
            if (serialNumber.equals("")) {
                paramSerialNumber = null;
            }
            if (assetTag.equals("")) {
                paramAssetTag = null;
            }

            object.put("pageNumber", String.valueOf(page));
            object.put("pageSize", String.valueOf(pageSize));
            object.put("assetname", paramAssetName);
            object.put("serialno", paramSerialNumber);
            object.put("assettag", paramAssetTag);
            object.put("projectname", paramDepartment);
            object.put("category", paramCategory);
            object.put("subcategory", paramSubCat);
            object.put("state", paramState);
            object.put("district", paramDistrict);
            object.put("city", paramCity);
            object.put("policestation", paramPoliceStation);
            object.put("location", paramLocation);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Builds the PO summary report body. Project, category, sub-category and product are omitted
     * when on their hint or on the text "null". Chosen dates go through Utility.stringTolong, and
     * the report type is sent unchanged.
     */
    public static JSONObject getPOsummaryReportInput(int page, int pageSize, String label_account_name, String fromDate,String toDate,String wiseReport,String category,String subCat,String productId)  {
        JSONObject object = new JSONObject();
        Long fromDateLong = null;
        Long toDateLong = null;
        String paramLabel_account_name = label_account_name;
        String paramCategory = category;
        String paramSubCat = subCat;
        String startDate = fromDate;
        String endDate = toDate;
        String paramProductId = productId;
        try {
            if (label_account_name.equals(Constant.hint_Search_by_project)) {
                paramLabel_account_name = null;
            }
            if (category.equals(Constant.hint_Search_by_select_category) || category.equals("null")) {
                paramCategory = null;
            }
            if (subCat.equals(Constant.hint_Search_by_select_sub_category) || subCat.equals("null")) {
                paramSubCat = null;
            }
            if (fromDate.equals(Constant.hint_Search_by_From_Date)) {
                startDate = null;
            }
            if (toDate.equals(Constant.hint_Search_by_To_Date)) {
                endDate = null;
            }
            if (productId.equals(Constant.hint_Search_by_select_product) || productId.equals("null")) {
                paramProductId = null;
            }

            object.put("pageNumber", String.valueOf(page));
            object.put("pageSize", String.valueOf(pageSize));
            object.put("accountName", paramLabel_account_name);
            object.put("fromDate", startDate == null ? fromDateLong : Utility.stringTolong(startDate));
            object.put("toDate", endDate== null ? toDateLong :  Utility.stringTolong(endDate));
            // wiseReport is not checked against any hint and always appears in the body when
            // non-null.
            object.put("wiseReport", wiseReport);
            object.put("category", paramCategory);
            object.put("subCategory", paramSubCat);
            object.put("productId", paramProductId);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }

    /**
     * Overload of allPoOrderrInput that adds profileId. It differs in two further ways: it keeps a
     * blank PO number as "" instead of omitting it, and it sends chosen dates as the original
     * strings rather than converting them with Utility.stringTolong.
     */
    public static JSONObject allPoOrderrInput(int pageNumber, int pageSize, String profileId,String po_Number, String label_department,String label_account_name,String label_vender_name,String fromDate, String toDate, String label_workflow,String label_Organizaton)  {
        JSONObject jsonObjectInput = new JSONObject();
        String poNumber = po_Number;
        String department = label_department;
        String accountName = label_account_name;
        String venderName = label_vender_name;
        String startDate = fromDate;
        String endDate = toDate;
        String workflow = label_workflow;
        String organization = label_Organizaton;

        try {
            if (label_department.equals(Constant.hint_Search_by_Department)) {
                department = null;
            }
            if (label_account_name.equals(Constant.hint_Search_by_project)) {
                accountName = null;
            }
            if (label_vender_name.equals(Constant.hint_Search_by_vender)) {
                venderName = null;
            }
            if (fromDate.equals(Constant.hint_Search_by_From_Date)) {
                startDate = null;
            }
            if (toDate.equals(Constant.hint_Search_by_To_Date)) {
                endDate = null;
            }
            if (label_workflow.equals(Constant.hint_Search_by_workflow)) {
                workflow = null;
            }
            if (label_Organizaton.equals(Constant.hint_Search_by_org)) {
                organization = null;
            }

            jsonObjectInput.put("pageNumber", String.valueOf(pageNumber));
            jsonObjectInput.put("pageSize", String.valueOf(pageSize));
            jsonObjectInput.put("profileId", profileId);
            jsonObjectInput.put("purchaseOrderNo", poNumber);
            jsonObjectInput.put("accountName", accountName);
            jsonObjectInput.put("supplierName", venderName);
            jsonObjectInput.put("department", department);
            // Dates are put as the raw strings, or omitted when still on their hint. The server
            // receives whatever text the date field showed.
            jsonObjectInput.put("fromDate", startDate);
            jsonObjectInput.put("toDate", endDate);
            jsonObjectInput.put("workflowName", workflow);
            jsonObjectInput.put("organisationId", organization);
        } catch (JSONException json) {
            json.printStackTrace();
        }
        return jsonObjectInput;

    }


    /**
     * Builds the ticket search body. Account, type, status, priority and owner drop out when they
     * equal their Constant selection prompt. Blank ticket number and device name are omitted, and
     * picked dates are converted with Utility.stringTolong.
     */
    public static JSONObject ticketSearchInput(int pageNumber, int pageSize, String ticketNo, String deviceName, String accountName,String ticketType,String status_po,String priority, String ticketOwner, String fromDate, String toDate)  {
        JSONObject object = new JSONObject();
        Long fromDateLong = null;
        Long toDateLong = null;
        String device_Name = deviceName;
        String ticket_Type = ticketType;
        String account_Name = accountName;

        String startDate = fromDate;
        String endDate = toDate;
        String statusPo = status_po;
        String ticket_owner = ticketOwner;



        try {



            if (accountName.equals(Constant.Search_by_account_name)) {
                account_Name = null;
            }
            if (ticketType.equals(Constant.select_ticket_type)) {
                ticket_Type = null;
            }

            if (status_po.equals(Constant.select_status)) {
                statusPo = null;
            }
            // priority is reassigned in place rather than copied first like the other filters. The
            // result is the same: a prompt value becomes null and the key is omitted.
            if (priority.equals(Constant.select_priority)) {
                priority = null;
            }

            if (ticketOwner.equals(Constant.select_ticket_owner)) {
                ticket_owner = null;
            }
            if (fromDate.equals(Constant.hint_Search_by_From_Date)) {
                startDate = null;
            }
            if (toDate.equals(Constant.hint_Search_by_To_Date)) {
                endDate = null;
            }

            // A blank ticket number becomes null and is omitted. The device name is sent under
            // assetName.
            if (ticketNo.equals("")) {
                ticketNo = null;
            }
            if (deviceName.equals("")) {
                device_Name = null;
            }

            object.put("pageNumber", String.valueOf(pageNumber));
            object.put("pageSize", String.valueOf(pageSize));
            object.put("ticketNo", ticketNo);
            object.put("assetName", device_Name);
            object.put("accountName", account_Name);
            object.put("ticketType", ticket_Type);
            object.put("ticketStatus", statusPo);
            object.put("priority", priority);
            object.put("ticketOwner", ticket_owner);
            object.put("fromDate", startDate == null ? fromDateLong : Utility.stringTolong(startDate));
            object.put("toDate", endDate == null ? toDateLong :  Utility.stringTolong(endDate));

        } catch (JSONException json) {
            json.printStackTrace();
        }
        return object;

    }

    /**
     * Builds the ticket ageing report body. Account, vendor, status and priority are omitted when
     * they still equal their Constant selection prompts, and a blank ticket number is omitted. The
     * vendor goes under vendorName.
     */
    public static JSONObject ticketAgingInput(int pageNumber, int pageSize, String ticketNo, String accountName,String status_po,String priority,String vender_name)  {
        JSONObject object = new JSONObject();
        String account_Name = accountName;
        String venderName = vender_name;
        String statusPo = status_po;
        String pirority = priority;

        try {



            if (accountName.equals(Constant.Search_by_account_name)) {
                account_Name = null;
            }
            if (vender_name.equals(Constant.Select_Vender_Name)) {
                venderName = null;
            }
            if (status_po.equals(Constant.select_status)) {
                statusPo = null;
            }
            if (priority.equals(Constant.select_priority)) {
                pirority = null;
            }

            if (ticketNo.equals("")) {
                ticketNo = null;
            }

            object.put("pageNumber", String.valueOf(pageNumber));
            object.put("pageSize", String.valueOf(pageSize));
            object.put("ticketNo", ticketNo);
            object.put("accountName", account_Name);
            object.put("priority", pirority);
            object.put("ticketStatus", statusPo);
            object.put("vendorName", venderName);


        } catch (JSONException json) {
            json.printStackTrace();
        }
        return object;

    }

    /**
     * Builds the purchase-request search body. Only the two dates are checked for their hints. A
     * picked date is converted with Utility.stringTolong, and one still on its hint is left out.
     */
    public static JSONObject PRSSearchInput(int pageNumber, int pageSize, String purchaseRequestNo, String fromDate, String toDate)  {
        JSONObject object = new JSONObject();
        Long fromDateLong = null;
        Long toDateLong = null;
        String startDate = fromDate;
        String endDate = toDate;
        String purchaseNoRequest = purchaseRequestNo;



        try {

            if (fromDate.equals(Constant.hint_Search_by_From_Date)) {
                startDate = null;
            }
            if (toDate.equals(Constant.hint_Search_by_To_Date)) {
                endDate = null;
            }

            object.put("pageNumber", String.valueOf(pageNumber));
            object.put("pageSize", String.valueOf(pageSize));
            // The request number is not checked for blank. An empty field is sent as prsNo ""
            // rather than omitted.
            object.put("prsNo", purchaseNoRequest);

            object.put("fromDate", startDate == null ? fromDateLong : Utility.stringTolong(startDate));
            object.put("toDate", endDate == null ? toDateLong :  Utility.stringTolong(endDate));

        } catch (JSONException json) {
            json.printStackTrace();
        }
        return object;

    }

    /**
     * Builds the open-ticket search body. A blank ticket number or asset name, and any dropdown
     * still equal to its Constant prompt, becomes null and is omitted.
     */
    public static JSONObject getOpenTicketInput(int pageNumber, int pageSize,String ticketNo, String assetName, String ticket_Type,String status_Name,String pirority,String ticketOwner)  {
        JSONObject object = new JSONObject();
        String ticketNos = ticketNo;
        String assetNames = assetName;

        String ticketTypes = ticket_Type;
        String statusNames = status_Name;

        String pirorities = pirority;
        String ticketOwners = ticketOwner;

        try {

            if (ticketNo.equals("")) {
                ticketNos = null;
            }

            if (assetName.equals("")) {
                assetNames = null;
            }

            if (ticket_Type.equals(Constant.select_ticket_type)) {
                ticketTypes = null;
            }
            if (status_Name.equals(Constant.select_status)) {
                statusNames = null;
            }

            if (pirority.equals(Constant.select_priority)) {
                pirorities = null;
            }
            if (ticketOwner.equals(Constant.select_ticket_owner)) {
                ticketOwners = null;
            }


            object.put("pageNumber", String.valueOf(pageNumber));
            object.put("pageSize", String.valueOf(pageSize));
            object.put("ticketNo", ticketNos);
            object.put("assetName", assetNames);
            object.put("ticketType", ticketTypes);
            // The chosen status is sent as approvalStatus and the owner as ticketOwnerName. These
            // keys differ from ticketStatus and ticketOwner used by ticketSearchInput.
            object.put("approvalStatus", statusNames);
            object.put("priority", pirorities);
            object.put("ticketOwnerName", ticketOwners);

        } catch (JSONException json) {
            json.printStackTrace();
        }
        return object;

    }

    /**
     * Builds the PRS task search body. Status drops out when on its prompt, and the PRS and PO
     * numbers drop out when blank. The ticketNo argument is not written into the body.
     */
    public static JSONObject getprsTaskInput(int pageNumber, int pageSize,String ticketNo, String prsNo, String status_Name,String po_Number)  {
        JSONObject object = new JSONObject();
        String status = status_Name;
        String prs = prsNo;
        String po = po_Number;

        try {

            if (status_Name.equals(Constant.select_status)) {
                status = null;
            }
            if (prsNo.equals("")) {
                prs = null;
            }
            if (po_Number.equals("")) {
                po = null;
            }


            object.put("pageNumber", String.valueOf(pageNumber));
            object.put("pageSize", String.valueOf(pageSize));
            object.put("prsNo", prs);
            object.put("approvalStatus", status);
            object.put("purchaseOrderNo", po);

        } catch (JSONException json) {
            json.printStackTrace();
        }
        return object;

    }

    /**
     * Copies ten fields of the task DTO into an update body under matching keys, with no
     * filtering. A getter that returns null leaves its key out. The DTO must itself be non-null,
     * since a null throws NullPointerException outside what the JSONException catch handles.
     */
    public static JSONObject updateprsTaskInput(PRSTaskByIdDto prsTaskByIdDto)  {
        JSONObject object = new JSONObject();


        try {


            object.put("entityId", prsTaskByIdDto.getEntityId());
            object.put("stageName", prsTaskByIdDto.getStageName());
            object.put("workflowName", prsTaskByIdDto.getWorkflowName());
            object.put("assignToRole", prsTaskByIdDto.getAssignToRole());
            object.put("assignToUser",prsTaskByIdDto.getAssignToUser());
            object.put("remark", prsTaskByIdDto.getRemark());
            object.put("prsId", prsTaskByIdDto.getPrsId());
            object.put("uploadFile", prsTaskByIdDto.getUploadFile());
            object.put("deleted", prsTaskByIdDto.getDeleted());
            object.put("approvalStatus", prsTaskByIdDto.getApprovalStatus());

        } catch (JSONException json) {
            json.printStackTrace();
        }
        return object;

    }

    /**
     * Builds the supplier-wise report body. Project and vendor are omitted when on their Constant
     * hints. Dates are converted with Utility.stringTolong when picked and omitted otherwise.
     */
    public static JSONObject supplierWiseReportInput(int pageNumber, int pageSize,String label_account_name, String label_vender_name, String fromDate,String toDate)  {
        JSONObject object = new JSONObject();

        Long fromDateLong = null;
        Long toDateLong = null;
        String startDate = fromDate;
        String endDate = toDate;

        String accountName = label_account_name;
        String venderName = label_vender_name;

        try {

            if (label_account_name.equals(Constant.hint_Search_by_project)) {
                accountName = null;
            }

            if (label_vender_name.equals(Constant.hint_Search_by_vender)) {
                venderName = null;
            }

            if (fromDate.equals(Constant.hint_Search_by_From_Date)) {
                startDate = null;
            }
            if (toDate.equals(Constant.hint_Search_by_To_Date)) {
                endDate = null;
            }

            object.put("pageNumber", String.valueOf(pageNumber));
            object.put("pageSize", String.valueOf(pageSize));
            object.put("accountName", accountName);
            object.put("supplierName", venderName);
            object.put("fromDate", startDate == null ? fromDateLong : Utility.stringTolong(startDate));
            object.put("toDate", endDate == null ? toDateLong :  Utility.stringTolong(endDate));

        } catch (JSONException json) {
            json.printStackTrace();
        }
        return object;

    }

    /**
     * Builds the approval-status detail body. Only the project is checked against its hint;
     * approval_status is sent as passed.
     */
    public static JSONObject reportApprovalstatusdetailsInput(int pageNumber, int pageSize,String approval_status, String label_account_name)  {
        JSONObject object = new JSONObject();
        String accountName = label_account_name;

        try {

            if (label_account_name.equals(Constant.hint_Search_by_project)) {
                accountName = null;
            }


            object.put("pageNumber", String.valueOf(pageNumber));
            object.put("pageSize", String.valueOf(pageSize));
            object.put("approvalStatus", approval_status);
            object.put("accountName", accountName);


        } catch (JSONException json) {
            json.printStackTrace();
        }
        return object;

    }


    /**
     * The body holds only accountName, omitted when the project spinner shows its hint, so a
     * request with no project chosen sends {}. Page values are not included.
     */
    public static JSONObject reportApprovalCountInput(int pageNumber, int pageSize, String accountNames)  {
        JSONObject object = new JSONObject();
        String accountName = accountNames;

        try {

            if (accountName.equals(Constant.hint_Search_by_project)) {
                accountName = null;
            }

            object.put("accountName", accountName);


        } catch (JSONException json) {
            json.printStackTrace();
        }
        return object;

    }

    /**
     * Builds the pending-payment report body from paging and a single till-date. The till-date
     * placeholder is mapped to null.
     */
    public static JSONObject PendingPaymentReportInput(int pageNumber, int pageSize, String toDates)  {
        JSONObject object = new JSONObject();


        String endDate = toDates;


        try {

            if (endDate.equals(Constant.hint_Search_by_Till_Date)) {
                endDate = null;
            }


            object.put("pageNumber", String.valueOf(pageNumber));
            object.put("pageSize", String.valueOf(pageSize));
            // Unlike the other date builders, the null case is not substituted here. It is handed
            // to Utility.stringTolong, so what toDate holds with no date picked depends on that
            // method.
            object.put("toDate", Utility.stringTolong(endDate));


        } catch (JSONException json) {
            json.printStackTrace();
        }
        return object;

    }

    /**
     * Builds the monthly payment report body. Month and year are sent as the selected strings and
     * are omitted while their spinners show the Constant hints.
     */
    public static JSONObject monthlyPaymentReportInput(int pageNumber, int pageSize, String month, String year)  {
        JSONObject object = new JSONObject();


        String startDate = year;
        String months = month;

        try {

            if (startDate.equals(Constant.hint_Search_by_year)) {
                startDate = null;
            }

            if (months.equals(Constant.hint_Search_by_Month)) {
                months = null;
            }


            object.put("pageNumber", String.valueOf(pageNumber));
            object.put("pageSize", String.valueOf(pageSize));
            object.put("month", months);
            object.put("year", startDate);


        } catch (JSONException json) {
            json.printStackTrace();
        }
        return object;

    }

    /**
     * Builds the periodic report body. The report type is sent as given, and each date is
     * converted with Utility.stringTolong when picked or omitted when still on its hint.
     */
    public static JSONObject periodicReportInput(int pageNumber, int pageSize, String wiseReport, String fromDate,String toDate)  {
        JSONObject object = new JSONObject();


        Long fromDateLong = null;
        Long toDateLong = null;
        String startDate = fromDate;
        String endDate = toDate;



        try {

            if (fromDate.equals(Constant.hint_Search_by_From_Date)) {
                startDate = null;
            }

            if (toDate.equals(Constant.hint_Search_by_To_Date)) {
                endDate = null;
            }


            object.put("pageNumber", String.valueOf(pageNumber));
            object.put("pageSize", String.valueOf(pageSize));
            object.put("wiseReport", wiseReport);
            object.put("fromDate", startDate == null ? fromDateLong : Utility.stringTolong(startDate));
            object.put("toDate", endDate == null ? toDateLong :  Utility.stringTolong(endDate));


        } catch (JSONException json) {
            json.printStackTrace();
        }
        return object;

    }

    /**
     * The asset-count body carries the report type, the district, and the state as passed. Only
     * the district is checked against its hint, so a state placeholder would be sent as a real
     * value.
     */
    public static JSONObject getAssetCountInput(int pageNumber, int pageSize,  String reportAssetCount,String district,String state)  {
        JSONObject object = new JSONObject();

        String districts = district;

        try {

            if (district.equals(Constant.hint_Search_by_district)) {
                districts = null;
            }

            object.put("wiseReport", reportAssetCount);
            object.put("district", districts);
            object.put("state", state);


        } catch (JSONException json) {
            json.printStackTrace();
        }
        return object;

    }

    /**
     * Builds the rate-contract search body. Department, project and supplier are omitted when on
     * their Constant hints, a blank contract number is omitted, and picked dates go through
     * Utility.stringTolong. profileId is accepted but not written.
     */
    public static JSONObject allRateContractInput(int page, int pageSize, String profileId, String rateContractNo,String departmentName,String accountName,String supplierName, String fromDate, String toDate)  {
        JSONObject object = new JSONObject();

        Long fromDateLong = null;
        Long toDateLong = null;
        String department = departmentName;
        String accountNames = accountName;
        String supplierNames = supplierName;
        String startDate = fromDate;
        String endDate = toDate;

        try {
            if (departmentName.equals(Constant.hint_Search_by_Department)) {
                department = null;
            }
            if (accountName.equals(Constant.hint_Search_by_project)) {
                accountNames = null;
            }
            if (supplierName.equals(Constant.hint_Search_by_vender)) {
                supplierNames = null;
            }
            if (fromDate.equals(Constant.hint_Search_by_From_Date)) {
                startDate = null;
            }
            if (toDate.equals(Constant.hint_Search_by_To_Date)) {
                endDate = null;
            }
            if (rateContractNo.equals("")) {
                rateContractNo = null;
            }

            object.put("pageNumber", String.valueOf(page));
            object.put("pageSize", String.valueOf(pageSize));
            object.put("rateContractNo", rateContractNo);

            object.put("accountName", accountNames);
            object.put("supplierName", supplierNames);
            object.put("department", department);
            object.put("fromDate", startDate == null ? fromDateLong : Utility.stringTolong(startDate));
            object.put("toDate", endDate== null ? toDateLong :  Utility.stringTolong(endDate));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Copies the asset DTO into an update body with lower-case keys matching the DTO getters.
     * There is one exception: the vendor is turned into an int, and projectname comes from
     * getProjectid.
     */
    public static JSONObject updatetAssetLocationData(AssetLocationDetailsResultDto assetLocationDetailsResultDto)  {
        JSONObject objectUpdateTaskStatus = new JSONObject();
        try {


            objectUpdateTaskStatus.put("assetname", assetLocationDetailsResultDto.getAssetname());
            objectUpdateTaskStatus.put("assetstatus", assetLocationDetailsResultDto.getAssetstatus());
            objectUpdateTaskStatus.put("assettag", assetLocationDetailsResultDto.getAssettag());
            objectUpdateTaskStatus.put("deliverychallanno", assetLocationDetailsResultDto.getDeliverychallanno());

            objectUpdateTaskStatus.put("depreciation", assetLocationDetailsResultDto.getDepreciation());
            objectUpdateTaskStatus.put("entityId", assetLocationDetailsResultDto.getEntityId());
            objectUpdateTaskStatus.put("eol", assetLocationDetailsResultDto.getEol());
            objectUpdateTaskStatus.put("notes", assetLocationDetailsResultDto.getNotes());

            objectUpdateTaskStatus.put("orderno", assetLocationDetailsResultDto.getOrderno());
            objectUpdateTaskStatus.put("productid", assetLocationDetailsResultDto.getProductid());
            // The project id, not a display name, is what the server receives under projectname.
            objectUpdateTaskStatus.put("projectname", assetLocationDetailsResultDto.getProjectid());
            objectUpdateTaskStatus.put("purchasedate", assetLocationDetailsResultDto.getPurchasedate());

            // getVendorname must hold a decimal integer string such as "37". null or non-numeric
            // text throws NumberFormatException. Only JSONException is caught, so that exception
            // leaves the method and no object is returned.
            objectUpdateTaskStatus.put("vendorname", Integer.parseInt(assetLocationDetailsResultDto.getVendorname()));
            objectUpdateTaskStatus.put("warrantytilldate", assetLocationDetailsResultDto.getWarrantytilldate());

            objectUpdateTaskStatus.put("serialno", assetLocationDetailsResultDto.getSerialno());
            objectUpdateTaskStatus.put("location", assetLocationDetailsResultDto.getLocation());

            objectUpdateTaskStatus.put("policestation",assetLocationDetailsResultDto.getPolicestation());
            objectUpdateTaskStatus.put("city", assetLocationDetailsResultDto.getCity());

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return objectUpdateTaskStatus;

    }

    /**
     * Builds the ticket update body from the task DTO plus the form fields. Blank image and
     * resolution, and an unpicked resolution date, are omitted. Classifications are joined into
     * one string, and identity, status and location come from the DTO. Any failure inside the try
     * is swallowed silently.
     */
    public static JSONObject updatetTicketHistoryData2(TicketTaskByIdDto ticketTaskByIdDto, String remark,String captureImg, String resolutionDate, JSONArray jsonArray,String ticketCategory,String ticketSubCategory,String resolution,boolean uploadFlag,String uploadedFileName)  {
        JSONObject objectUpdateTaskStatus = new JSONObject();
        String resolveDate = resolutionDate;
        String ticketCat = ticketCategory;
        String ticketSubCat = ticketSubCategory;
        String classifications = "";
        String resolutions = resolution;
        String assignToUserText = remark;
        String captureImgs = captureImg;
        // These checks run before the try, so a null resolutionDate, resolution, remark or
        // captureImg throws NullPointerException straight to the caller.
        if (resolutionDate.equals(Constant.select_resolvedDate)) {
            resolveDate = null;
        }
        if (ticketCategory == null) {
            ticketCat = null;
        }
        if (ticketSubCategory == null) {
            ticketSubCat = null;
        }
        if (resolution.equalsIgnoreCase("")) {
            resolutions = null;
        }
        // A blank remark stays "" rather than becoming null. assignName is therefore always sent,
        // even when empty.
        if (remark.equalsIgnoreCase("")) {
            assignToUserText = "";
        }
        if (captureImg.equalsIgnoreCase("")) {
            captureImgs = null;
        }

        try {

            // The date must be a numeric string when present. For example "1700000000000" becomes
            // a long, while the hint, null or the text "null" leaves resolutionDate out.
            // Non-numeric text throws inside the try and ends the build early with an object
            // missing every later key.
            if (resolveDate == null || resolveDate.equalsIgnoreCase("null")) {
                objectUpdateTaskStatus.put("resolutionDate", null);
            }
            else
            {
                objectUpdateTaskStatus.put("resolutionDate", Long.parseLong(resolveDate));
            }

            // Join the classifications into a comma-separated string
            if (jsonArray.length() > 0)
            {
                // With ["A","B","C"] the loop yields "A,B,C". The last element gets no trailing
                // comma, and an empty array leaves classifications as "", which is still sent.
                for (int i =0; i < jsonArray.length(); i++)
                {
                    if (i == jsonArray.length() - 1)
                    {
                        classifications = classifications+jsonArray.get(i);
                    }
                    else
                    {
                        classifications = classifications+jsonArray.get(i)+",";
                    }
                }
            }

            objectUpdateTaskStatus.put("classifications", classifications);
            objectUpdateTaskStatus.put("resolution", resolutions);
            objectUpdateTaskStatus.put("ticketCategory", ticketCat);
            objectUpdateTaskStatus.put("ticketSubcategory", ticketSubCat);
            // Putting null removes the key, so ticketClosedTime never appears in this body.
            objectUpdateTaskStatus.put("ticketClosedTime", null);
            // The remark argument is sent as assignName. The body's remark key is filled from the
            // DTO below instead.
            objectUpdateTaskStatus.put("assignName", assignToUserText);
            objectUpdateTaskStatus.put("captureImg", captureImgs);
            // remark is put twice with the same DTO value. The second put simply replaces the
            // first, so the body has one remark.
            objectUpdateTaskStatus.put("approvalStatus", ticketTaskByIdDto.getApprovalStatus());
            objectUpdateTaskStatus.put("remark", ticketTaskByIdDto.getRemark());
            objectUpdateTaskStatus.put("latitude", ticketTaskByIdDto.getLatitude());
            objectUpdateTaskStatus.put("longitude", ticketTaskByIdDto.getLongitude());
            objectUpdateTaskStatus.put("remark", ticketTaskByIdDto.getRemark());
            objectUpdateTaskStatus.put("ticketId", ticketTaskByIdDto.getTicketId());
            objectUpdateTaskStatus.put("ticketNo", ticketTaskByIdDto.getTicketNo());
            objectUpdateTaskStatus.put("entityId", ticketTaskByIdDto.getEntityId());

        }
        catch (Exception e)
        {
        }
        // Because the catch above ignores every exception, this can return an object holding only
        // the keys written before a failure, with nothing logged.
        return objectUpdateTaskStatus;

    }

    /**
     * Builds the older ticket update body. It sends action, remark and ticketId, always includes
     * resolutionDate as a string, passes classifications as the original array, and adds location,
     * image and upload details as given.
     */
    public static JSONObject updatetTicketHistoryData(String taskStatus, String assignedTo, String remark, int ticketNumber, String ticketResolvedDate,JSONArray jsonArray,String ticketCategorySpinner,String ticketSubCatSpinner,String etResolution,String latitude,String longitude,String captureImg,boolean assetUploadFlag,String assetUploadedFileName)  {
        JSONObject objectUpdateTaskStatus = new JSONObject();
        String resolutionDate = ticketResolvedDate;
        String ticketCategory = ticketCategorySpinner;
        String ticketSubCategory = ticketSubCatSpinner;
        // An unpicked resolution date and null categories become "" here, not null, so these keys
        // are still sent, with empty values.
        if (ticketResolvedDate.equals(Constant.select_resolvedDate))
        {
            resolutionDate = "";
        }
        if (ticketCategorySpinner == null)
        {
            ticketCategory = "";
        }
        if (ticketSubCatSpinner == null)
        {
            ticketSubCategory = "";
        }

        try {

            objectUpdateTaskStatus.put("action", taskStatus);
            // assignedTo is only included while no resolution date is set. For example, with the
            // date left on its prompt the ticket is sent with an assignee, while a picked date
            // sends the resolution without one.
            if (resolutionDate.equals("") || resolutionDate.equals(Constant.select_resolvedDate)) {
                objectUpdateTaskStatus.put("assignedTo", assignedTo);
            }
            objectUpdateTaskStatus.put("remark", remark);
            objectUpdateTaskStatus.put("ticketId", ticketNumber);
            objectUpdateTaskStatus.put("resolutionDate", resolutionDate);
            // The JSONArray is nested as an array. updatetTicketHistoryData2 instead sends the
            // same kind of data as one comma-joined string.
            objectUpdateTaskStatus.put("classifications", jsonArray);
            objectUpdateTaskStatus.put("ticketCategory", ticketCategory);
            objectUpdateTaskStatus.put("ticketSubcategory", ticketSubCategory);
            objectUpdateTaskStatus.put("resolution", etResolution);
            objectUpdateTaskStatus.put("latitude", latitude);
            objectUpdateTaskStatus.put("longitude", longitude);
            objectUpdateTaskStatus.put("captureAssetImg", captureImg);
            objectUpdateTaskStatus.put("assetUploadFlag", assetUploadFlag);
            objectUpdateTaskStatus.put("assetUploadedFileName", assetUploadedFileName);

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return objectUpdateTaskStatus;

    }

    /**
     * The body has a single key, mobileAppKey, taken from gcm_token. A null token yields an empty
     * object.
     */
    public static JSONObject putNotificationRegId(String gcm_reg_id, String gcm_token)
    {
        JSONObject notificationRegObject = new JSONObject();

        try
        {
            notificationRegObject.put("mobileAppKey", gcm_token);
        }
        catch (JSONException jsonExc)
        {
            jsonExc.printStackTrace();
        }

        return notificationRegObject;
    }


    /**
     * Builds the task status body from id, status and remark. The uploaded file name, file content
     * and a true uploadFlag are added only when uploadFlag is set; otherwise none of the three
     * upload keys appear.
     */
    public static JSONObject updatetaskmasterInput(String taskId, String taskStatus, String remark,String uploadedFileName, String uploadFile, boolean uploadFlag)  {
        JSONObject objectUpdateTaskStatus = new JSONObject();
        try {

            objectUpdateTaskStatus.put("taskId", taskId);
            objectUpdateTaskStatus.put("taskStatus", taskStatus);
            objectUpdateTaskStatus.put("remark", remark);

            if (uploadFlag)
            {
                objectUpdateTaskStatus.put("uploadedFileName", uploadedFileName);
                objectUpdateTaskStatus.put("uploadFile", uploadFile);
                objectUpdateTaskStatus.put("uploadFlag", uploadFlag);

            }

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return objectUpdateTaskStatus;

    }

    /**
     * Queues a POST for purchase-order details. It takes the endpoint from
     * ApiConstant.getpurchaseorderinfo and the request tag from Constant, and passes the id and
     * both listeners to VolleyStringRequest. The call returns once the request is queued, and
     * results reach the caller only through the listeners it passed in.
     */
    public void getViewPO(Context context,Response.Listener<String> responseListener,
                                      Response.ErrorListener errorListener, String id)
    {
        String schemeCode;
        com.android.volley.Request stringRequest;



        // The object is only logged and is never passed to the request. The id argument is what
        // goes to VolleyStringRequest.
        JSONObject inputJsonObject = new JSONObject();
        try
        {

            schemeCode = ApiConstant.getpurchaseorderinfo;

            Log.i("", "set password at object:>>> " + inputJsonObject);

            stringRequest = new VolleyStringRequest(context, com.android.volley.Request.Method.POST, id,
                    Constant.TAG_getpurchaseorderinfo, schemeCode,
                    responseListener, errorListener);

            // The request goes on the queue returned by VolleySingleton for this context, where
            // Volley runs it later. Any exception while building or adding it is printed, and in
            // that case neither listener is called.
            VolleySingleton.getInstance().getRequestQueue(context).add(stringRequest);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }



}
