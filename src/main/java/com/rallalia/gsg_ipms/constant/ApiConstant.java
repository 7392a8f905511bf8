/*
 * Builds the server addresses the client calls, each as a fixed base URL followed by a relative
 * path, and keeps a few plain string keys alongside them. Each URL field calls getURL once while
 * the class initializes, in declaration order, and the resulting strings stay fixed for the life
 * of the JVM. No field reads another field, so reordering the URL declarations does not change
 * their values. The remaining constants are literal strings with no base prefix.
 */
package com.rallalia.gsg_ipms.constant;

public class ApiConstant {
    /**
     * This flag is public and mutable, so any code can change it at runtime. getURL as written
     * returns the same literal whatever its value. The URL fields are computed once during class
     * initialization, so a later change here cannot alter any of them.
     */
    public static boolean isProduction = true;

    /**
     * Returns one literal that ends in a slash, so each path appended below must start without one
     * to get a single separator, as in aai_login. The URL fields call this during static
     * initialization, so it must not read a static field declared below it, because that field
     * would still hold its default value. isProduction is set first, so it would already hold true
     * here.
     */
    public static String getURL() {
         return "https://app-server.example:8096/ipms/";
    }
    /**
     * Worked example: the base ending in ipms/ plus authenticate gives a URL ending in
     * ipms/authenticate. These fields include a method call in their initializer, so they are not
     * compile-time constants and javac does not inline them into callers. A change to the base
     * therefore reaches other classes without recompiling them.
     */
    public static final String aai_login = getURL() + "authenticate";

    public static final String resetpassword = getURL() + "resetpassword";
    public static final String forgotpassword= getURL()+"forgotpassword";
    /**
     * The base already ends in ipms/, so this path and the others below that start with ipms/
     * produce a URL with ipms/ipms/ in its path, for example one ending
     * ipms/ipms/user/changepassword.
     */
    public static final String changepassword= getURL() + "ipms/user/changepassword";
    public static final String getDashboardCount=getURL()+"ipms/user/getDashboardCount";
    public static final String getallmenu = getURL() + "ipms/role/menuhierarchy";
    public static final String getmenu= getURL()+"ipms/menu/mymobilemenus";
    public static final String menuCRUD= getURL()+"ipms/menu";
    public static final String menuByFilter= getURL()+"ipms/menu/menuByFilter";
    public static final String menuselectionlist = getURL() + "ipms/menu/selectionlist";
    public static final String profileByid = getURL() + "ipms/userprofile";
    public static final String department = getURL() + "ipms/department/selectionlist";
    public static final String organization = getURL() + "ipms/organization/selectionlist";
    public static final String organization_get_add_edit = getURL() + "ipms/organization";
    public static final String getprojectname = getURL() + "ipms/project/selectionlist";
    public static final String getparty = getURL() + "ipms/party/getpartyselectionlist";
    public static final String getpotasks= getURL() + "ipms/potask/getpendingpotasksfromview";
    public static final String getTicketByFilter= getURL() + "ipms/ticket/getTicketByFilter";
    public static final String getAllCategoryList= getURL() + "ipms/ticketcategory/getAllCategoryList";
    public static final String getSubcategoryByCategory= getURL() + "ipms/ticketcategory/getSubcategoryByCategory";
    public static final String getAllClassificationList= getURL() + "ipms/ticketclassification/getAllClassificationList";
    public static final String ticketTaskByFilter= getURL() + "ipms/ticket/ticketTaskByFilter";
    public static final String getallprsbyfilter= getURL() + "ipms/prs/getallprsbyfilter";
    public static final String getallprshistorytasks= getURL() + "ipms/prstask/getallprshistorytasks";
    public static final String getallpsrtasks= getURL() + "ipms/prstask/getpotasks";
    public static final String getallpobyfilter= getURL() + "ipms/purchaseorder/getallpobyfilter";
    public static final String getallrcbyfilter= getURL() + "ipms/ratecontract/getallrcbyfilter";
    public static final String processworkflow= getURL() + "ipms/potask/processworkflow";
    public static final String rctaskprocessworkflow= getURL() + "ipms/rctask/processworkflow";
    public static final String getActiveLocationFromCity= getURL() + "ipms/location/getActiveLocationFromCity";
    public static final String getAllLocationList= getURL() + "ipms/location/getAllLocationList";
    public static final String assetByFilter= getURL() + "ipms/asset/assetByFilter";
    public static final String getprsbyid = getURL() + "ipms/prs/getprsbyid";
    public static final String getPrsView = getURL() + "ipms/prs/getPrsView";
    public static final String assetreport = getURL() + "ipms/assetreport";
    public static final String prstask_processworkflow = getURL() + "ipms/prstask/processworkflow";
    public static final String getprstaskhistorybyid = getURL() + "ipms/prstask/getprstaskhistorybyid";
    public static final String ticketHistoryByFilter= getURL() + "ipms/ticket/ticketHistoryByFilter";
    /**
     * tickettaskbyid and gettickettaskbyId hold the identical string, so the two names are
     * interchangeable. Anything that tells these two calls apart has to do it outside the URL.
     */
    public static final String tickettaskbyid= getURL() + "ipms/ticket";
    public static final String getvendorcomparisonsbypoid= getURL() + "ipms/vendorcomparison/getvendorcomparisonsbypoid";
    public static final String getassetbyId= getURL() + "ipms/asset";
    public static final String getticketbyId= getURL() + "ipms/ticket/tic";
    public static final String ticketView= getURL() + "ipms/ticket/ticketView";
    public static final String gettickettaskbyId= getURL() + "ipms/ticket";
    /**
     * Same string as getparty above.
     */
    public static final String getpartyselectionlist = getURL() + "ipms/party/getpartyselectionlist";
    public static final String getCityFromDistrict= getURL() + "ipms/city/getCityFromDistrict";
    public static final String getAssetByLocation= getURL() + "ipms/asset/getAssetByLocation";
    public static final String ticket_task_processworkflow = getURL() + "ipms/ticket/processworkflow";
    public static final String getAuditTrail = getURL() + "ipms/asset/getAuditTrail";
    public static final String getActiveCityFromDistrict= getURL() + "ipms/city/getActiveCityFromDistrict";
    public static final String getActivePoliceStationFromCity= getURL() + "ipms/policestation/getActivePoliceStationFromCity";
    public static final String getActiveLocationFromPoliceStation= getURL() + "ipms/location/getActiveLocationFromPoliceStation";
    /**
     * Same string as getassetbyId above.
     */
    public static final String update_asset = getURL() + "ipms/asset";
    public static final String getprstaskbyid = getURL() + "ipms/prstask/getpotaskbyid";
    public static final String saveMobileAppKey = getURL() + "ipms/userprofile/saveMobileAppKey";
    public static final String getHistoryTicketList = getURL() + "ipms/ticket/task";

    public static final String getrchistorybyid = getURL() + "ipms/rctask/getrchistorybyid";
    public static final String getpohistorybyid = getURL() + "ipms/potask/getpohistorybyid";
    public static final String getAllApprovalReport = getURL() + "ipms/purchaseorderreports/getAllApprovalReport";
    public static final String getApprovalCount = getURL() + "ipms/purchaseorderreports/getApprovalCount";
    public static final String getProjectVendorWiseReport = getURL() + "ipms/purchaseorderreports/getProjectVendorWiseReport";
    public static final String getAllSupplierReport = getURL() + "ipms/purchaseorderreports/getAllSupplierReport";
    public static final String getpendingpaymentreport = getURL() + "ipms/popayment/getpendingpaymentreport";
    public static final String getmonthwisepaymentreport = getURL() + "ipms/popayment/getmonthwisepaymentreport";
    public static final String getAllCityList= getURL() + "ipms/city/getAllCityList";
    public static final String getAllDistrict= getURL() + "ipms/geograpghy/getActiveDistrict";
    public static final String getActiveState= getURL() + "ipms/geograpghy/getActiveState";
    public static final String ticketAgingReport= getURL() + "ipms/ticketReport/ticketAgingReport";
    public static final String getCatWiseReport= getURL() + "ipms/purchaseorderreports/getCatWiseReport";
    public static final String getProductList= getURL() + "ipms/product/getProductList";
    public static final String getPoTaskCount = getURL() + "ipms/potask/getTaskCount";
    public static final String getRCTaskCount = getURL() + "ipms/rctask/getRCTaskCount";
    /**
     * deletefile is uploadprofileimg's path followed by /deletefile. Both sit directly under the
     * base, outside the ipms/ group, as authenticate does.
     */
    public static final String deletefile = getURL() + "fileupload/deletefile";
    public static final String uploadprofileimg = getURL() + "fileupload";

    public static final String user = getURL() + "ipms/user";
    /**
     * getmanagers and getuserprofile are built from the same path, as are lockProfile and
     * unlockProfile below. Each field is declared separately, so editing one of a pair leaves its
     * twin unchanged.
     */
    public static final String getmanagers = getURL() + "ipms/userprofile/selectionlist";
    public static final String getuserprofile = getURL() + "ipms/userprofile/selectionlist";
    public static final String profileByFilter= getURL() + "ipms/userprofile/profileByFilter";
    public static final String lockProfile= getURL() + "ipms/userprofile/lockUnlockProfile";
    public static final String unlockProfile= getURL() + "ipms/userprofile/lockUnlockProfile";
    public static final String myprofile = getURL() + "ipms/userprofile/myprofile";
    public static final String add_edit_delete_familymember = getURL() + "ipms/userfamily";
    public static final String editUser= getURL() + "ipms/userprofile/admin";

    public static final String getallFamilymember = getURL() + "ipms/userfamily/myfamily";
    public static final String myteamprofile = getURL() + "ipms/userprofile/myteamprofile";
    public static final String fetchQuestionnaire =getURL() + "ipms/selfassessment/fetchQuestionnaire";
    public static final String selfassessment =getURL() + "ipms/selfassessment";
    public static final String officelocation = getURL() + "ipms/officelocation/selectionlist";
    public static final String officeLocationWiseGraph= getURL()+"ipms/dasboard/officeLocationWiseGraph";
    public static final String buWiseGraph= getURL()+"ipms/dasboard/buWiseGraph";
 
    public static final String ticketcaptureImg = getURL() + "ipms/ticket/ticketAttachment";
    public static final String po_uploadtaskattachment =getURL() + "ipms/potask/uploadtaskattachment";
    public static final String getActiveSubCategoryfromParent =getURL() + "ipms/category/getActiveSubCategoryfromParent";
    public static final String getAllParentCategory =getURL() + "ipms/category/getAllParentCategory";
    public static final String getAllrolelist = getURL() + "ipms/role/selectionlist";
    //addroles
    public static final String role_add_edit = getURL() + "ipms/role";

    /**
     * This is a plain literal with no base prefix, so it is a compile-time constant that javac
     * copies into each class that reads it. After its value changes, those classes must be
     * recompiled to pick up the new value.
     */
    public static final String NOT_FOUND = "NOT_FOUND";

    //endpoint api
    public static final String getAllDistrictofStates = getURL() + "endpoint/geography/getAllDistrictofStates";
    /**
     * Paths in this group start with endpoint/ instead of ipms/, so together with the base this
     * one gives a URL ending in ipms/endpoint/user/getUser.
     */
    public static final String getUser = getURL() + "endpoint/user/getUser";
    public static final String updateUser = getURL() + "endpoint/user/updateUser";
    public static final String changePassword = getURL() + "endpoint/user/changePassword";



    /**
     * Like aai_login, this path sits directly under the base, giving a URL ending in ipms/logout.
     */
    public static final String logoutapi1 = getURL() + "logout";
    public static final String loginVerifivcation = getURL()+"/core/user/loginverification";
    public static final String getallorders = getURL()+"/core/purchaseOrder/getallorders";
    public static final String getpurchaseorderinfo = getURL() + "ipms/purchaseorder/getpurchaseorderinfo";
    public static final String getratecontractinfo = getURL() + "ipms/ratecontract/getratecontractinfo";

    public static final String getalltaskmaster= getURL()+"/core/master/getalltaskmaster";
    public static final String getallCategory= getURL()+"/core/master/getallcategory";
    public static final String getsubCategory = getURL() + "/core/master/getsubcategorybycategoryid";
    public static final String getallticketdata= getURL()+"/core/master/getallticketdata";
    public static final String getticketbyid= getURL()+"/core/master/getticketbyid";
    public static final String getPOHistorybyid= getURL()+"/core/master/getPOHistorybyid";
    public static final String getvendorcomparisonfrompurchaseorder= getURL()+"/core/master/getvendorcomparisonfrompurchaseorder";
    public static final String projectByFilters= getURL()+"ipms/project/projectByFilters";

    /**
     * These four hold key names, not URLs. Like NOT_FOUND, they are compile-time constants that
     * javac inlines into callers, so changing a value needs every class that uses it recompiled.
     */
    public static final String ADDITIONALSTATUSMESSAGE = "additionalStatusMessage";
    public static final String STATUSMESSAGE = "statusMessage";
    public static final String STATUS = "status";
    public static final String STATUSCODE = "statusCode";
}
