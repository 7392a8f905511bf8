/*
 * Holds app-wide values as statics that need no instance: final strings used as keys and labels,
 * and mutable flags and numbers shared by screens and services. The final strings are compile-time
 * constants, so their text is copied into every class that uses them, and changing a hint's
 * wording changes what every comparison against it matches. The mutable fields are plain statics
 * with no synchronization; they last as long as the process and return to their defaults when it
 * restarts.
 */
package com.rallalia.gsg_ipms.constant;

/**
 * App-wide keys, labels and screen flags: preference and bundle keys, sort orders, the filter
 * hints that the screens show and compare with, screen titles, fragment tags and the flags that
 * one screen sets for the next.
 */
public class Constant {

    // ----- preference keys -----
    public static final String USERTOKEN = "userToken";
    /**
     * These keys name stored values, so a renamed string no longer finds what an earlier run saved
     * under the old one.
     */
    public static final String EMPLOYEE_NAME = "employeeName";
    public static final String EMPLOYEE_LASTNAME = "employeeLastName";
    public static final String ROLEJOB = "roleJob";
    public static final String SELECTEDDISTRICT = "selectedDistrict";

    // ----- intent and bundle keys, broadcast actions, request tags -----
    public static final String callActivityfromlogin = "callActivityFromLogin";
    /**
     * Bundle keys must match exactly between the screen that puts a value and the one that reads
     * it; the constant keeps both sides on one string.
     */
    public static final String isActivityEditMode = "isActivityEditMode";
    public static final String isShowProfileByID = "isShowProfileByID";
    /**
     * Sender and receiver must register and send this same action text for the logout broadcast to
     * arrive.
     */
    public static final String broadcasrLogoutReceiver = "com.package.ACTION_LOGOUT";
    public static final String TAG_getpurchaseorderinfo = "getpurchaseorderinfo";

    // ----- sort orders -----
    public static final String ASC = "ASC";
    /**
     * Sort directions are sent as text; only these two values are defined here.
     */
    public static final String DESC = "DESC";

    // ----- list labels and filter hints -----
    public static final String total_count = "Total Count : ";
    /**
     * Unlike the entries around it, this is a full sentence rather than a field label.
     */
    public static final String hint_select_date_range = "Please select both From Date and To Date";
    public static final String hint_Search_by_project = "Select Project";
    public static final String hint_Search_by_vender = "Select Party";
    public static final String Select_Vender_Name = "Select Vendor Name";
    public static final String Search_by_account_name = "Select Account Name";
    public static final String hint_Search_by_Department = "Select Department";
    public static final String hint_Search_by_org = "Select Organization";
    public static final String hint_Search_by_workflow = "Select Workflow";
    public static final String hint_Search_by_aprroval_level = "Select Approval Level";
    public static final String hint_serach_by_po_status = "Select PO Status";
    public static final String hint_Search_by_From_Date = "From Date";
    public static final String hint_Search_by_To_Date = "To Date";
    public static final String hint_Search_by_Till_Date = "Till Date";
    public static final String hint_Search_by_Month = "Select Month";
    public static final String hint_Search_by_year = "Select Year";
    public static final String hint_Search_by_state = "Select State";
    public static final String hint_Search_by_district = "Select District";
    /**
     * Same text as hint_Search_by_district, so a string comparison treats either constant as the
     * other.
     */
    public static final String hint_Search_District = "Select District";
    public static final String hint_Search_by_City = "Select City";
    /**
     * Same text as hint_Search_by_City, so either constant matches the other's text.
     */
    public static final String hint_Search_by_select_city = "Select City";
    public static final String hint_Search_by_select_policeStation = "Select Police Station";
    public static final String hint_Search_by_select_location = "Select Location";
    public static final String hint_Search_by_select_category = "Select Category";
    public static final String hint_Search_by_select_sub_category = "Select Sub Category";
    public static final String hint_Search_by_select_product = "Select Product";
    public static final String hint_Asset_Status = "Select Asset Status";
    public static final String hint_Search_travellerArrivalDate = "Arrival Date";
    public static final String hint_Search_travellerCountryOfOrgin = "Country of Origin";
    public static final String hint_Search_travellingDestination = "Travelling Destination";
    public static final String search_by_parent_menu = "Select Parent Menu";
    public static final String select_status = "Select Status";
    public static final String select_priority = "Select Priority";
    public static final String select_ticket_type = "Select Ticket Type";
    /**
     * Same text as hint_Search_by_select_category, and select_ticket_subcategory matches
     * hint_Search_by_select_sub_category in the same way.
     */
    public static final String select_ticket_category = "Select Category";
    public static final String select_ticket_subcategory = "Select Sub Category";
    public static final String select_ticket_owner = "Select Ticket Owner";
    public static final String select_Assignedto = "Select Assigned To";
    public static final String select_Action = "Select Action";
    public static final String select_resolvedDate = "Resolution Date";

    // ----- screen titles -----
    public static final String TITLE_PO_APPROVAL_TASK = "PO Approval Task";
    public static final String TITLE_PO_DETAIL = "PO Details";
    public static final String TITLE_RATE_CONTRACT = "Rate Contract";
    public static final String TITLE_PRS_MASTER = "PRS Master";
    public static final String TITLE_PRS_TASK_MASTER = "PRS Approval Task";
    public static final String TITLE_TICKET_MASTER = "Ticket Details";
    public static final String TITLE_PENDING_TICKET = "Pending Tickets";
    public static final String TITLE_TICKETS_HISTORY = "Tickets History";
    public static final String TITLE_MIS = "Ticket MIS";
    public static final String TITLE_PO_STATUS_REPORT = "PO Status Report";
    public static final String TITLE_PO_SUMMARY_REPORT = "PO Summary Report";
    public static final String TITLE_PO_PERIODIC_REPORT = "PO Periodic Report";
    public static final String TITLE_SUPPLIER_WISE__REPORT = "Supplier Wise Report";
    public static final String TITLE_PENDING_PAYMENT__REPORT = "Pending Payment Report";
    public static final String TITLE_MONTHLY_PAYMENT__REPORT = "Monthly Payment Report";
    public static final String TITLE_ASSET_MANAGEMENT = "Asset Management";
    public static final String TITLE_CITY_ASSETS__REPORT = "City Wise Assets";

    // ----- fragment tags -----
    public static final String F_TAG_TICKET_DETAILS = "ticketDetails";
    /**
     * Each tag text is distinct, so a lookup by tag can tell these fragments apart.
     */
    public static final String F_TAG_TICKET_PENDING = "ticketPending";
    public static final String F_TAG_TICKET_MIS = "ticketMIS";
    public static final String F_TAG_HISTORY_DETAILS = "historyDetails";
    /**
     * The tag's text is "registration", not the constant's name; lookups must use the constant.
     */
    public static final String F_TAG_SCANNER_DETAILS = "registration";

    // ----- flags one screen sets for the next -----
    public static boolean isView, isEdit, isDelete, isLock;
    /**
     * These flags start false and keep whatever a screen last set until the process ends, so a
     * reader sees the last value written by any screen, not just the one before it.
     */
    public static boolean isRoleCreate, isRoleEdit, isRoleView;
    public static boolean isMenuUpdate, isORGUpdate, isPatientInfoFilled;
    /** The asset location list is fetched once, until a screen clears this. */
    public static boolean isgetAssetLocationList = true;
    /** Which action a fetched PO or contract is for: 1 opens its attachments, any other value its PDF. */
    public static int clickevent;
    /** The device's last known position, 0.0 until one is known. */
    public static double sLatitude, sLongitude;
}
