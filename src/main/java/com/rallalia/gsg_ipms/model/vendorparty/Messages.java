/*
 * Holds a flat set of String values that Gson reads from, or writes to, one JSON object, with each
 * field bound to exactly one JSON key through @SerializedName. Gson creates the object through the
 * implicit no-argument constructor and fills the fields by reflection, so the setters are not run
 * during parsing. A key missing from the input leaves its field null, and an input key with no
 * matching field is skipped. The getter and setter pairs only read and overwrite single fields, so
 * no call order is needed and no state is shared beyond the instance's own fields.
 */
package com.rallalia.gsg_ipms.model.vendorparty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Messages {

    /**
     * Gson's String adapter also accepts JSON numbers and booleans, so an input of 587 under
     * "EmailPort" is stored as the text "587", and true would become "true". A JSON object or
     * array under this key fails the whole parse with a JsonSyntaxException rather than leaving
     * only this field null.
     */
    @SerializedName("EmailPort")
    @Expose
    private String emailPort;
    /**
     * The key comes from the annotation and not from the Java name: "SMSGroup" in the JSON fills
     * sMSGroup, and renaming the field leaves the JSON contract unchanged as long as the
     * annotation stays the same.
     */
    @SerializedName("SMSGroup")
    @Expose
    private String sMSGroup;
    /**
     * Key matching is exact and case-sensitive. This key starts in lower case while "EmailPort"
     * starts in upper case, so an input spelled "EmailId" would be ignored and this field would
     * stay null.
     */
    @SerializedName("emailId")
    @Expose
    private String emailId;
    @SerializedName("installationReport")
    @Expose
    private String installationReport;
    /**
     * A dot inside a serialized name is part of one literal key, not a path. {"delete.right": "x"}
     * fills this field, but a nested object such as {"delete": {"right": "x"}} does not; Gson
     * ignores the unknown "delete" key.
     */
    @SerializedName("delete.right")
    @Expose
    private String deleteRight;
    @SerializedName("assetReport")
    @Expose
    private String assetReport;
    /**
     * The underscores exist only in the JSON key. When this object is serialized, the output key
     * is written exactly as "CAN_PO_REJ_EMAIL_SUBJECT", whatever the Java field name is.
     */
    @SerializedName("CAN_PO_REJ_EMAIL_SUBJECT")
    @Expose
    private String cANPOREJEMAILSUBJECT;
    @SerializedName("EscalationEmailJobName")
    @Expose
    private String escalationEmailJobName;
    @SerializedName("EmailProtocol")
    @Expose
    private String emailProtocol;
    @SerializedName("EmailBody")
    @Expose
    private String emailBody;
    @SerializedName("emailLevel")
    @Expose
    private String emailLevel;
    @SerializedName("csv.split")
    @Expose
    private String csvSplit;
    @SerializedName("groupleader")
    @Expose
    private String groupleader;
    @SerializedName("passwordLink")
    @Expose
    private String passwordLink;
    @SerializedName("account.master")
    @Expose
    private String accountMaster;
    /**
     * Five keys here differ only in their digits: SC500, SC404, SC403, SC402 and SC401. A wrong
     * digit in the input silently fills a different field, or none, and no error is raised.
     */
    @SerializedName("SC500")
    @Expose
    private String sC500;
    @SerializedName("TripDataGroup")
    @Expose
    private String tripDataGroup;
    @SerializedName("EscalationEmailGroup")
    @Expose
    private String escalationEmailGroup;
    @SerializedName("ticket.master")
    @Expose
    private String ticketMaster;
    @SerializedName("ticketcategory.master")
    @Expose
    private String ticketcategoryMaster;
    @SerializedName("CAN_REJ_RC_EMAIL_BODY")
    @Expose
    private String cANREJRCEMAILBODY;
    /**
     * This is text, not a boolean. A JSON true is stored as "true". A caller using
     * Boolean.parseBoolean gets true only for "true" in any letter case, so "1" or "yes" give
     * false and null gives false.
     */
    @SerializedName("IsSSL")
    @Expose
    private String isSSL;
    @SerializedName("PO_APPROVED_EMAIL_BODY")
    @Expose
    private String pOAPPROVEDEMAILBODY;
    @SerializedName("AttachmentPathRelative")
    @Expose
    private String attachmentPathRelative;
    @SerializedName("form.has.no.data")
    @Expose
    private String formHasNoData;
    @SerializedName("EmailPassword")
    @Expose
    private String emailPassword;
    @SerializedName("SMSSubject")
    @Expose
    private String sMSSubject;
    @SerializedName("CronSMSSubject")
    @Expose
    private String cronSMSSubject;
    @SerializedName("EmailHost")
    @Expose
    private String emailHost;
    @SerializedName("rcEmailSubject")
    @Expose
    private String rcEmailSubject;
    /**
     * "CronEmailBody" and "CronEmailBodyStart" are separate keys. Neither value is derived from
     * the other, so either one can be null while the other is set.
     */
    @SerializedName("CronEmailBody")
    @Expose
    private String cronEmailBody;
    @SerializedName("CronEmailSubject")
    @Expose
    private String cronEmailSubject;
    @SerializedName("manage.role.menu.name")
    @Expose
    private String manageRoleMenuName;
    @SerializedName("dept.master")
    @Expose
    private String deptMaster;
    @SerializedName("ForgetEmailBody")
    @Expose
    private String forgetEmailBody;
    @SerializedName("BulkGroup")
    @Expose
    private String bulkGroup;
    @SerializedName("popayment.master")
    @Expose
    private String popaymentMaster;
    @SerializedName("installationReportCity")
    @Expose
    private String installationReportCity;
    /**
     * This holds one String even when the text lists several entries. Splitting it is left to the
     * reader. A JSON array under "allow.origins" cannot be read into a String and makes Gson throw
     * a JsonSyntaxException.
     */
    @SerializedName("allow.origins")
    @Expose
    private String allowOrigins;
    /**
     * "PATH" and "NEWPATH" are independent keys mapped to pATH and nEWPATH. Setting one never
     * affects the other.
     */
    @SerializedName("PATH")
    @Expose
    private String pATH;
    @SerializedName("model.master")
    @Expose
    private String modelMaster;
    @SerializedName("CAN_RC_EMAIL_SUBJECT")
    @Expose
    private String cANRCEMAILSUBJECT;
    @SerializedName("ApplyBOQFlag")
    @Expose
    private String applyBOQFlag;
    @SerializedName("api.error.message")
    @Expose
    private String apiErrorMessage;
    @SerializedName("purchaseOrderMaster")
    @Expose
    private String purchaseOrderMaster;
    @SerializedName("InstallationReportUploadPath")
    @Expose
    private String installationReportUploadPath;
    @SerializedName("Item")
    @Expose
    private String item;
    @SerializedName("CAN_RC_EMAIL_BODY")
    @Expose
    private String cANRCEMAILBODY;
    @SerializedName("TripDataJobName")
    @Expose
    private String tripDataJobName;
    @SerializedName("CAN_RC_REJ_EMAIL_SUBJECT")
    @Expose
    private String cANRCREJEMAILSUBJECT;
    @SerializedName("poRejectEmailBody")
    @Expose
    private String poRejectEmailBody;
    @SerializedName("SLAReport")
    @Expose
    private String sLAReport;
    @SerializedName("poRejectEmailSubject")
    @Expose
    private String poRejectEmailSubject;
    @SerializedName("vehicle.master")
    @Expose
    private String vehicleMaster;
    @SerializedName("city.master")
    @Expose
    private String cityMaster;
    @SerializedName("geography.master")
    @Expose
    private String geographyMaster;
    @SerializedName("EmailAddressListCronJobStartStop")
    @Expose
    private String emailAddressListCronJobStartStop;
    @SerializedName("eng")
    @Expose
    private String eng;
    @SerializedName("ContentUploadPathDescription")
    @Expose
    private String contentUploadPathDescription;
    @SerializedName("EmailGroup")
    @Expose
    private String emailGroup;
    @SerializedName("MINISTRY")
    @Expose
    private String mINISTRY;
    /**
     * No check is made when the value is stored. A malformed expression passes through Gson
     * parsing and the setter unchanged, and only fails at the point where some other code parses
     * it.
     */
    @SerializedName("EmailCronExp")
    @Expose
    private String emailCronExp;
    @SerializedName("ContentFileUploadPathRelative")
    @Expose
    private String contentFileUploadPathRelative;
    @SerializedName("TICKETEMAILBODY")
    @Expose
    private String tICKETEMAILBODY;
    @SerializedName("CAN_PO_EMAIL_SUBJECT")
    @Expose
    private String cANPOEMAILSUBJECT;
    @SerializedName("location.master")
    @Expose
    private String locationMaster;
    @SerializedName("POURL")
    @Expose
    private String pOURL;
    @SerializedName("taskmaster")
    @Expose
    private String taskmaster;
    @SerializedName("catWisePOReport")
    @Expose
    private String catWisePOReport;
    @SerializedName("CAN_PO_EMAIL_BODY")
    @Expose
    private String cANPOEMAILBODY;
    @SerializedName("appname")
    @Expose
    private String appname;
    @SerializedName("ImageUploadPathRelative")
    @Expose
    private String imageUploadPathRelative;
    @SerializedName("ContentFileUploadPath")
    @Expose
    private String contentFileUploadPath;
    @SerializedName("workflowB")
    @Expose
    private String workflowB;
    @SerializedName("CronEmailBodyStart")
    @Expose
    private String cronEmailBodyStart;
    @SerializedName("product.master")
    @Expose
    private String productMaster;
    @SerializedName("SMSCronExp")
    @Expose
    private String sMSCronExp;
    @SerializedName("PO_APPROVED_EMAIL_SUBJECT")
    @Expose
    private String pOAPPROVEDEMAILSUBJECT;
    @SerializedName("agingReport")
    @Expose
    private String agingReport;
    @SerializedName("user.profile")
    @Expose
    private String userProfile;
    @SerializedName("menu.master")
    @Expose
    private String menuMaster;
    @SerializedName("EmailUsername")
    @Expose
    private String emailUsername;
    /**
     * Only the raw text is held. Integer.parseInt throws NumberFormatException for null, for "",
     * and for a value such as "30s", so a numeric reader has to handle the key being absent as
     * well as malformed.
     */
    @SerializedName("token.timeout")
    @Expose
    private String tokenTimeout;
    @SerializedName("RC_APPROVED_EMAIL_SUBJECT")
    @Expose
    private String rCAPPROVEDEMAILSUBJECT;
    @SerializedName("assetdepreciation.master")
    @Expose
    private String assetdepreciationMaster;
    @SerializedName("approve.right")
    @Expose
    private String approveRight;
    @SerializedName("SMSGatewayChannel")
    @Expose
    private String sMSGatewayChannel;
    @SerializedName("EscalationEmailCronExp")
    @Expose
    private String escalationEmailCronExp;
    @SerializedName("SC404")
    @Expose
    private String sC404;
    @SerializedName("group.master")
    @Expose
    private String groupMaster;
    @SerializedName("SC403")
    @Expose
    private String sC403;
    @SerializedName("SC402")
    @Expose
    private String sC402;
    @SerializedName("InstallationReportCityUploadPathRelative")
    @Expose
    private String installationReportCityUploadPathRelative;
    @SerializedName("policeStation.master")
    @Expose
    private String policeStationMaster;
    @SerializedName("SC401")
    @Expose
    private String sC401;
    @SerializedName("orderBook")
    @Expose
    private String orderBook;
    @SerializedName("consumer.jobs.package")
    @Expose
    private String consumerJobsPackage;
    @SerializedName("rcRejectEmailSubject")
    @Expose
    private String rcRejectEmailSubject;
    @SerializedName("RoleNotAssignedError")
    @Expose
    private String roleNotAssignedError;
    @SerializedName("CAN_REJ_EMAIL_BODY")
    @Expose
    private String cANREJEMAILBODY;
    @SerializedName("TicketActionHistory")
    @Expose
    private String ticketActionHistory;
    @SerializedName("ImageUploadPath")
    @Expose
    private String imageUploadPath;
    @SerializedName("DEACTIVE")
    @Expose
    private String dEACTIVE;
    @SerializedName("SMSSenderID")
    @Expose
    private String sMSSenderID;
    @SerializedName("FINANCEHEAD")
    @Expose
    private String fINANCEHEAD;
    @SerializedName("AMENDMENT_TASK")
    @Expose
    private String aMENDMENTTASK;
    @SerializedName("rcEmailBody")
    @Expose
    private String rcEmailBody;
    @SerializedName("poEmailBody")
    @Expose
    private String poEmailBody;
    @SerializedName("asset.master")
    @Expose
    private String assetMaster;
    @SerializedName("EscalationEmailFlag")
    @Expose
    private String escalationEmailFlag;
    /**
     * Integer.parseInt does not trim, so " 20" with a leading space throws NumberFormatException
     * while "20" gives 20. Trim the value before parsing if the input may contain spaces.
     */
    @SerializedName("page.size")
    @Expose
    private String pageSize;
    @SerializedName("EmailNotificationJob")
    @Expose
    private String emailNotificationJob;
    @SerializedName("CronSMSBody")
    @Expose
    private String cronSMSBody;
    @SerializedName("NEWPATH")
    @Expose
    private String nEWPATH;
    @SerializedName("InstallationReportUploadPathRelative")
    @Expose
    private String installationReportUploadPathRelative;
    /**
     * Because the value is a String, comparing it as text gives the wrong order:
     * "10".compareTo("9") is negative, since '1' sorts before '9'. Parse the value to a number
     * before any length check uses it.
     */
    @SerializedName("mobile.number.required.length")
    @Expose
    private String mobileNumberRequiredLength;
    @SerializedName("service.master")
    @Expose
    private String serviceMaster;
    @SerializedName("RC_APPROVED_EMAIL_BODY")
    @Expose
    private String rCAPPROVEDEMAILBODY;
    @SerializedName("rcRejectEmailBody")
    @Expose
    private String rcRejectEmailBody;
    @SerializedName("TYPEB_WORKFLOW_AMT")
    @Expose
    private String tYPEBWORKFLOWAMT;
    @SerializedName("ImageUploadPathVirtual")
    @Expose
    private String imageUploadPathVirtual;
    @SerializedName("eol.master")
    @Expose
    private String eolMaster;
    @SerializedName("manufacturer.master")
    @Expose
    private String manufacturerMaster;
    @SerializedName("TripDataCronExp")
    @Expose
    private String tripDataCronExp;
    @SerializedName("BulkJobName")
    @Expose
    private String bulkJobName;
    @SerializedName("driver.master")
    @Expose
    private String driverMaster;
    @SerializedName("SMSNotificationKey")
    @Expose
    private String sMSNotificationKey;
    @SerializedName("workflowUrl")
    @Expose
    private String workflowUrl;
    @SerializedName("orderbook.task")
    @Expose
    private String orderbookTask;
    /**
     * The JSON key uses an underscore ("first_level") while the Java name is camel case. Only the
     * annotation ties the two together, and no global naming policy is involved.
     */
    @SerializedName("first_level")
    @Expose
    private String firstLevel;
    /**
     * A JSON number keeps its written form when it is read as a String: 3 is stored as "3", but
     * 3.0 is stored as "3.0", and Integer.parseInt("3.0") throws NumberFormatException.
     */
    @SerializedName("NoOfAttempts")
    @Expose
    private String noOfAttempts;
    @SerializedName("TicketEmailSubject")
    @Expose
    private String ticketEmailSubject;
    @SerializedName("EmailJobName")
    @Expose
    private String emailJobName;
    @SerializedName("EmailAuthFlag")
    @Expose
    private String emailAuthFlag;
    @SerializedName("rolename.required.validation")
    @Expose
    private String rolenameRequiredValidation;
    @SerializedName("InstallationReportCityUploadPath")
    @Expose
    private String installationReportCityUploadPath;
    @SerializedName("edit.right")
    @Expose
    private String editRight;
    @SerializedName("ForgetEmailSubject")
    @Expose
    private String forgetEmailSubject;
    @SerializedName("helpdesk")
    @Expose
    private String helpdesk;
    @SerializedName("SMSBody")
    @Expose
    private String sMSBody;
    @SerializedName("SMSPassword")
    @Expose
    private String sMSPassword;
    @SerializedName("DEVSMSFailureCode")
    @Expose
    private String dEVSMSFailureCode;
    @SerializedName("view.right")
    @Expose
    private String viewRight;
    @SerializedName("workflowCount")
    @Expose
    private String workflowCount;
    @SerializedName("AttachmentPath")
    @Expose
    private String attachmentPath;
    @SerializedName("EmailNotificationKey")
    @Expose
    private String emailNotificationKey;
    @SerializedName("hsn.master")
    @Expose
    private String hsnMaster;
    @SerializedName("rateContractWorkflow")
    @Expose
    private String rateContractWorkflow;
    @SerializedName("poEmailSubject")
    @Expose
    private String poEmailSubject;
    @SerializedName("SMSJobName")
    @Expose
    private String sMSJobName;
    @SerializedName("CronSMSBodyStart")
    @Expose
    private String cronSMSBodyStart;
    /**
     * "DEVSMSSuccessCode" and "DEVSMSFailureCode" are stored separately, so a reader must check
     * each one on its own. If both keys are absent, both fields are null.
     */
    @SerializedName("DEVSMSSuccessCode")
    @Expose
    private String dEVSMSSuccessCode;
    @SerializedName("EmailSubject")
    @Expose
    private String emailSubject;
    @SerializedName("COMPLETE")
    @Expose
    private String cOMPLETE;
    @SerializedName("rolecode.required.validation")
    @Expose
    private String rolecodeRequiredValidation;
    @SerializedName("category.master")
    @Expose
    private String categoryMaster;
    @SerializedName("boq.master")
    @Expose
    private String boqMaster;
    @SerializedName("StateDistrictDeactive")
    @Expose
    private String stateDistrictDeactive;
    @SerializedName("boq.task")
    @Expose
    private String boqTask;
    @SerializedName("SMSUsername")
    @Expose
    private String sMSUsername;
    /**
     * Each cron-style value here, like "EmailCronExp", "SMSCronExp", "TripDataCronExp" and
     * "EscalationEmailCronExp", is a separate String with no shared default. Leaving one key out
     * of the input leaves only that field null.
     */
    @SerializedName("BulkCronExp")
    @Expose
    private String bulkCronExp;
    @SerializedName("license.master")
    @Expose
    private String licenseMaster;

    /**
     * This returns the stored reference unchanged. The result is null when the input had no
     * "EmailPort" key, or when the setter was last called with null.
     */
    public String getEmailPort() {
        return emailPort;
    }

    /**
     * Gson writes the field directly and never calls this method, so validation added here would
     * apply only to values set in code, not to parsed JSON.
     */
    public void setEmailPort(String emailPort) {
        this.emailPort = emailPort;
    }

    /**
     * Under java.beans.Introspector naming, getSMSGroup exposes a property called "SMSGroup", not
     * "sMSGroup", because a name whose first two letters are upper case is kept as is. Tools that
     * bind by bean property see that name.
     */
    public String getSMSGroup() {
        return sMSGroup;
    }

    public void setSMSGroup(String sMSGroup) {
        this.sMSGroup = sMSGroup;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getInstallationReport() {
        return installationReport;
    }

    public void setInstallationReport(String installationReport) {
        this.installationReport = installationReport;
    }

    public String getDeleteRight() {
        return deleteRight;
    }

    public void setDeleteRight(String deleteRight) {
        this.deleteRight = deleteRight;
    }

    public String getAssetReport() {
        return assetReport;
    }

    public void setAssetReport(String assetReport) {
        this.assetReport = assetReport;
    }

    public String getCANPOREJEMAILSUBJECT() {
        return cANPOREJEMAILSUBJECT;
    }

    /**
     * Any String is accepted, including null and "". After setting null, default Gson
     * serialization leaves the "CAN_PO_REJ_EMAIL_SUBJECT" key out of the output entirely.
     */
    public void setCANPOREJEMAILSUBJECT(String cANPOREJEMAILSUBJECT) {
        this.cANPOREJEMAILSUBJECT = cANPOREJEMAILSUBJECT;
    }

    public String getEscalationEmailJobName() {
        return escalationEmailJobName;
    }

    public void setEscalationEmailJobName(String escalationEmailJobName) {
        this.escalationEmailJobName = escalationEmailJobName;
    }

    public String getEmailProtocol() {
        return emailProtocol;
    }

    public void setEmailProtocol(String emailProtocol) {
        this.emailProtocol = emailProtocol;
    }

    public String getEmailBody() {
        return emailBody;
    }

    public void setEmailBody(String emailBody) {
        this.emailBody = emailBody;
    }

    public String getEmailLevel() {
        return emailLevel;
    }

    public void setEmailLevel(String emailLevel) {
        this.emailLevel = emailLevel;
    }

    public String getCsvSplit() {
        return csvSplit;
    }

    public void setCsvSplit(String csvSplit) {
        this.csvSplit = csvSplit;
    }

    public String getGroupleader() {
        return groupleader;
    }

    public void setGroupleader(String groupleader) {
        this.groupleader = groupleader;
    }

    public String getPasswordLink() {
        return passwordLink;
    }

    public void setPasswordLink(String passwordLink) {
        this.passwordLink = passwordLink;
    }

    public String getAccountMaster() {
        return accountMaster;
    }

    public void setAccountMaster(String accountMaster) {
        this.accountMaster = accountMaster;
    }

    public String getSC500() {
        return sC500;
    }

    public void setSC500(String sC500) {
        this.sC500 = sC500;
    }

    public String getTripDataGroup() {
        return tripDataGroup;
    }

    public void setTripDataGroup(String tripDataGroup) {
        this.tripDataGroup = tripDataGroup;
    }

    public String getEscalationEmailGroup() {
        return escalationEmailGroup;
    }

    public void setEscalationEmailGroup(String escalationEmailGroup) {
        this.escalationEmailGroup = escalationEmailGroup;
    }

    public String getTicketMaster() {
        return ticketMaster;
    }

    public void setTicketMaster(String ticketMaster) {
        this.ticketMaster = ticketMaster;
    }

    public String getTicketcategoryMaster() {
        return ticketcategoryMaster;
    }

    public void setTicketcategoryMaster(String ticketcategoryMaster) {
        this.ticketcategoryMaster = ticketcategoryMaster;
    }

    public String getCANREJRCEMAILBODY() {
        return cANREJRCEMAILBODY;
    }

    public void setCANREJRCEMAILBODY(String cANREJRCEMAILBODY) {
        this.cANREJRCEMAILBODY = cANREJRCEMAILBODY;
    }

    /**
     * The name getIsSSL is a plain getter for a String. It is not a boolean "is" accessor, so bean
     * tools report a property named "isSSL".
     */
    public String getIsSSL() {
        return isSSL;
    }

    public void setIsSSL(String isSSL) {
        this.isSSL = isSSL;
    }

    public String getPOAPPROVEDEMAILBODY() {
        return pOAPPROVEDEMAILBODY;
    }

    public void setPOAPPROVEDEMAILBODY(String pOAPPROVEDEMAILBODY) {
        this.pOAPPROVEDEMAILBODY = pOAPPROVEDEMAILBODY;
    }

    public String getAttachmentPathRelative() {
        return attachmentPathRelative;
    }

    public void setAttachmentPathRelative(String attachmentPathRelative) {
        this.attachmentPathRelative = attachmentPathRelative;
    }

    public String getFormHasNoData() {
        return formHasNoData;
    }

    public void setFormHasNoData(String formHasNoData) {
        this.formHasNoData = formHasNoData;
    }

    public String getEmailPassword() {
        return emailPassword;
    }

    public void setEmailPassword(String emailPassword) {
        this.emailPassword = emailPassword;
    }

    public String getSMSSubject() {
        return sMSSubject;
    }

    public void setSMSSubject(String sMSSubject) {
        this.sMSSubject = sMSSubject;
    }

    public String getCronSMSSubject() {
        return cronSMSSubject;
    }

    public void setCronSMSSubject(String cronSMSSubject) {
        this.cronSMSSubject = cronSMSSubject;
    }

    public String getEmailHost() {
        return emailHost;
    }

    public void setEmailHost(String emailHost) {
        this.emailHost = emailHost;
    }

    public String getRcEmailSubject() {
        return rcEmailSubject;
    }

    public void setRcEmailSubject(String rcEmailSubject) {
        this.rcEmailSubject = rcEmailSubject;
    }

    public String getCronEmailBody() {
        return cronEmailBody;
    }

    public void setCronEmailBody(String cronEmailBody) {
        this.cronEmailBody = cronEmailBody;
    }

    public String getCronEmailSubject() {
        return cronEmailSubject;
    }

    public void setCronEmailSubject(String cronEmailSubject) {
        this.cronEmailSubject = cronEmailSubject;
    }

    public String getManageRoleMenuName() {
        return manageRoleMenuName;
    }

    public void setManageRoleMenuName(String manageRoleMenuName) {
        this.manageRoleMenuName = manageRoleMenuName;
    }

    public String getDeptMaster() {
        return deptMaster;
    }

    public void setDeptMaster(String deptMaster) {
        this.deptMaster = deptMaster;
    }

    public String getForgetEmailBody() {
        return forgetEmailBody;
    }

    public void setForgetEmailBody(String forgetEmailBody) {
        this.forgetEmailBody = forgetEmailBody;
    }

    public String getBulkGroup() {
        return bulkGroup;
    }

    public void setBulkGroup(String bulkGroup) {
        this.bulkGroup = bulkGroup;
    }

    public String getPopaymentMaster() {
        return popaymentMaster;
    }

    public void setPopaymentMaster(String popaymentMaster) {
        this.popaymentMaster = popaymentMaster;
    }

    public String getInstallationReportCity() {
        return installationReportCity;
    }

    public void setInstallationReportCity(String installationReportCity) {
        this.installationReportCity = installationReportCity;
    }

    public String getAllowOrigins() {
        return allowOrigins;
    }

    public void setAllowOrigins(String allowOrigins) {
        this.allowOrigins = allowOrigins;
    }

    public String getPATH() {
        return pATH;
    }

    /**
     * Overwriting pATH here leaves nEWPATH as it was. The two values are stored and returned
     * independently.
     */
    public void setPATH(String pATH) {
        this.pATH = pATH;
    }

    public String getModelMaster() {
        return modelMaster;
    }

    public void setModelMaster(String modelMaster) {
        this.modelMaster = modelMaster;
    }

    public String getCANRCEMAILSUBJECT() {
        return cANRCEMAILSUBJECT;
    }

    public void setCANRCEMAILSUBJECT(String cANRCEMAILSUBJECT) {
        this.cANRCEMAILSUBJECT = cANRCEMAILSUBJECT;
    }

    public String getApplyBOQFlag() {
        return applyBOQFlag;
    }

    public void setApplyBOQFlag(String applyBOQFlag) {
        this.applyBOQFlag = applyBOQFlag;
    }

    public String getApiErrorMessage() {
        return apiErrorMessage;
    }

    public void setApiErrorMessage(String apiErrorMessage) {
        this.apiErrorMessage = apiErrorMessage;
    }

    public String getPurchaseOrderMaster() {
        return purchaseOrderMaster;
    }

    public void setPurchaseOrderMaster(String purchaseOrderMaster) {
        this.purchaseOrderMaster = purchaseOrderMaster;
    }

    public String getInstallationReportUploadPath() {
        return installationReportUploadPath;
    }

    public void setInstallationReportUploadPath(String installationReportUploadPath) {
        this.installationReportUploadPath = installationReportUploadPath;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getCANRCEMAILBODY() {
        return cANRCEMAILBODY;
    }

    public void setCANRCEMAILBODY(String cANRCEMAILBODY) {
        this.cANRCEMAILBODY = cANRCEMAILBODY;
    }

    public String getTripDataJobName() {
        return tripDataJobName;
    }

    public void setTripDataJobName(String tripDataJobName) {
        this.tripDataJobName = tripDataJobName;
    }

    /**
     * From here on, the accessors are not in the same order as the field declarations. Find a
     * getter or setter by its name rather than by its position.
     */
    public String getBoqTask() {
        return boqTask;
    }

    public void setBoqTask(String boqTask) {
        this.boqTask = boqTask;
    }

    public String getSMSUsername() {
        return sMSUsername;
    }

    public void setSMSUsername(String sMSUsername) {
        this.sMSUsername = sMSUsername;
    }

    public String getBulkCronExp() {
        return bulkCronExp;
    }

    public void setBulkCronExp(String bulkCronExp) {
        this.bulkCronExp = bulkCronExp;
    }

    public String getLicenseMaster() {
        return licenseMaster;
    }

    public void setLicenseMaster(String licenseMaster) {
        this.licenseMaster = licenseMaster;
    }

    public String getStateDistrictDeactive() {
        return stateDistrictDeactive;
    }

    public void setStateDistrictDeactive(String stateDistrictDeactive) {
        this.stateDistrictDeactive = stateDistrictDeactive;
    }

    public String getCANRCREJEMAILSUBJECT() {
        return cANRCREJEMAILSUBJECT;
    }

    public void setCANRCREJEMAILSUBJECT(String cANRCREJEMAILSUBJECT) {
        this.cANRCREJEMAILSUBJECT = cANRCREJEMAILSUBJECT;
    }

    public String getPoRejectEmailBody() {
        return poRejectEmailBody;
    }

    public void setPoRejectEmailBody(String poRejectEmailBody) {
        this.poRejectEmailBody = poRejectEmailBody;
    }

    public String getSLAReport() {
        return sLAReport;
    }

    public void setSLAReport(String sLAReport) {
        this.sLAReport = sLAReport;
    }

    public String getPoRejectEmailSubject() {
        return poRejectEmailSubject;
    }

    public void setPoRejectEmailSubject(String poRejectEmailSubject) {
        this.poRejectEmailSubject = poRejectEmailSubject;
    }

    public String getVehicleMaster() {
        return vehicleMaster;
    }

    public void setVehicleMaster(String vehicleMaster) {
        this.vehicleMaster = vehicleMaster;
    }

    public String getCityMaster() {
        return cityMaster;
    }

    public void setCityMaster(String cityMaster) {
        this.cityMaster = cityMaster;
    }

    public String getGeographyMaster() {
        return geographyMaster;
    }

    public void setGeographyMaster(String geographyMaster) {
        this.geographyMaster = geographyMaster;
    }

    public String getEmailAddressListCronJobStartStop() {
        return emailAddressListCronJobStartStop;
    }

    public void setEmailAddressListCronJobStartStop(String emailAddressListCronJobStartStop) {
        this.emailAddressListCronJobStartStop = emailAddressListCronJobStartStop;
    }

    public String getEng() {
        return eng;
    }

    public void setEng(String eng) {
        this.eng = eng;
    }

    public String getContentUploadPathDescription() {
        return contentUploadPathDescription;
    }

    public void setContentUploadPathDescription(String contentUploadPathDescription) {
        this.contentUploadPathDescription = contentUploadPathDescription;
    }

    public String getEmailGroup() {
        return emailGroup;
    }

    public void setEmailGroup(String emailGroup) {
        this.emailGroup = emailGroup;
    }

    public String getMINISTRY() {
        return mINISTRY;
    }

    public void setMINISTRY(String mINISTRY) {
        this.mINISTRY = mINISTRY;
    }

    public String getEmailCronExp() {
        return emailCronExp;
    }

    public void setEmailCronExp(String emailCronExp) {
        this.emailCronExp = emailCronExp;
    }

    public String getContentFileUploadPathRelative() {
        return contentFileUploadPathRelative;
    }

    public void setContentFileUploadPathRelative(String contentFileUploadPathRelative) {
        this.contentFileUploadPathRelative = contentFileUploadPathRelative;
    }

    public String getTICKETEMAILBODY() {
        return tICKETEMAILBODY;
    }

    public void setTICKETEMAILBODY(String tICKETEMAILBODY) {
        this.tICKETEMAILBODY = tICKETEMAILBODY;
    }

    public String getCANPOEMAILSUBJECT() {
        return cANPOEMAILSUBJECT;
    }

    public void setCANPOEMAILSUBJECT(String cANPOEMAILSUBJECT) {
        this.cANPOEMAILSUBJECT = cANPOEMAILSUBJECT;
    }

    public String getLocationMaster() {
        return locationMaster;
    }

    public void setLocationMaster(String locationMaster) {
        this.locationMaster = locationMaster;
    }

    public String getPOURL() {
        return pOURL;
    }

    public void setPOURL(String pOURL) {
        this.pOURL = pOURL;
    }

    public String getTaskmaster() {
        return taskmaster;
    }

    public void setTaskmaster(String taskmaster) {
        this.taskmaster = taskmaster;
    }

    public String getCatWisePOReport() {
        return catWisePOReport;
    }

    public void setCatWisePOReport(String catWisePOReport) {
        this.catWisePOReport = catWisePOReport;
    }

    public String getCANPOEMAILBODY() {
        return cANPOEMAILBODY;
    }

    public void setCANPOEMAILBODY(String cANPOEMAILBODY) {
        this.cANPOEMAILBODY = cANPOEMAILBODY;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getImageUploadPathRelative() {
        return imageUploadPathRelative;
    }

    public void setImageUploadPathRelative(String imageUploadPathRelative) {
        this.imageUploadPathRelative = imageUploadPathRelative;
    }

    public String getContentFileUploadPath() {
        return contentFileUploadPath;
    }

    public void setContentFileUploadPath(String contentFileUploadPath) {
        this.contentFileUploadPath = contentFileUploadPath;
    }

    public String getWorkflowB() {
        return workflowB;
    }

    public void setWorkflowB(String workflowB) {
        this.workflowB = workflowB;
    }

    public String getCronEmailBodyStart() {
        return cronEmailBodyStart;
    }

    public void setCronEmailBodyStart(String cronEmailBodyStart) {
        this.cronEmailBodyStart = cronEmailBodyStart;
    }

    public String getProductMaster() {
        return productMaster;
    }

    public void setProductMaster(String productMaster) {
        this.productMaster = productMaster;
    }

    public String getSMSCronExp() {
        return sMSCronExp;
    }

    public void setSMSCronExp(String sMSCronExp) {
        this.sMSCronExp = sMSCronExp;
    }

    public String getPOAPPROVEDEMAILSUBJECT() {
        return pOAPPROVEDEMAILSUBJECT;
    }

    public void setPOAPPROVEDEMAILSUBJECT(String pOAPPROVEDEMAILSUBJECT) {
        this.pOAPPROVEDEMAILSUBJECT = pOAPPROVEDEMAILSUBJECT;
    }

    public String getAgingReport() {
        return agingReport;
    }

    public void setAgingReport(String agingReport) {
        this.agingReport = agingReport;
    }

    public String getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    public String getMenuMaster() {
        return menuMaster;
    }

    public void setMenuMaster(String menuMaster) {
        this.menuMaster = menuMaster;
    }

    public String getEmailUsername() {
        return emailUsername;
    }

    public void setEmailUsername(String emailUsername) {
        this.emailUsername = emailUsername;
    }

    /**
     * The raw text is returned, and nothing is parsed or cached. Two calls with no setter in
     * between return the same reference.
     */
    public String getTokenTimeout() {
        return tokenTimeout;
    }

    public void setTokenTimeout(String tokenTimeout) {
        this.tokenTimeout = tokenTimeout;
    }

    public String getRCAPPROVEDEMAILSUBJECT() {
        return rCAPPROVEDEMAILSUBJECT;
    }

    public void setRCAPPROVEDEMAILSUBJECT(String rCAPPROVEDEMAILSUBJECT) {
        this.rCAPPROVEDEMAILSUBJECT = rCAPPROVEDEMAILSUBJECT;
    }

    public String getAssetdepreciationMaster() {
        return assetdepreciationMaster;
    }

    public void setAssetdepreciationMaster(String assetdepreciationMaster) {
        this.assetdepreciationMaster = assetdepreciationMaster;
    }

    public String getApproveRight() {
        return approveRight;
    }

    public void setApproveRight(String approveRight) {
        this.approveRight = approveRight;
    }

    public String getSMSGatewayChannel() {
        return sMSGatewayChannel;
    }

    public void setSMSGatewayChannel(String sMSGatewayChannel) {
        this.sMSGatewayChannel = sMSGatewayChannel;
    }

    public String getEscalationEmailCronExp() {
        return escalationEmailCronExp;
    }

    public void setEscalationEmailCronExp(String escalationEmailCronExp) {
        this.escalationEmailCronExp = escalationEmailCronExp;
    }

    public String getSC404() {
        return sC404;
    }

    /**
     * The setter only replaces the SC404 value. The other four SC keys keep their own values.
     */
    public void setSC404(String sC404) {
        this.sC404 = sC404;
    }

    public String getGroupMaster() {
        return groupMaster;
    }

    public void setGroupMaster(String groupMaster) {
        this.groupMaster = groupMaster;
    }

    public String getSC403() {
        return sC403;
    }

    public void setSC403(String sC403) {
        this.sC403 = sC403;
    }

    public String getSC402() {
        return sC402;
    }

    public void setSC402(String sC402) {
        this.sC402 = sC402;
    }

    public String getInstallationReportCityUploadPathRelative() {
        return installationReportCityUploadPathRelative;
    }

    public void setInstallationReportCityUploadPathRelative(String installationReportCityUploadPathRelative) {
        this.installationReportCityUploadPathRelative = installationReportCityUploadPathRelative;
    }

    public String getPoliceStationMaster() {
        return policeStationMaster;
    }

    public void setPoliceStationMaster(String policeStationMaster) {
        this.policeStationMaster = policeStationMaster;
    }

    public String getSC401() {
        return sC401;
    }

    public void setSC401(String sC401) {
        this.sC401 = sC401;
    }

    public String getOrderBook() {
        return orderBook;
    }

    public void setOrderBook(String orderBook) {
        this.orderBook = orderBook;
    }

    public String getConsumerJobsPackage() {
        return consumerJobsPackage;
    }

    public void setConsumerJobsPackage(String consumerJobsPackage) {
        this.consumerJobsPackage = consumerJobsPackage;
    }

    public String getRcRejectEmailSubject() {
        return rcRejectEmailSubject;
    }

    public void setRcRejectEmailSubject(String rcRejectEmailSubject) {
        this.rcRejectEmailSubject = rcRejectEmailSubject;
    }

    public String getRoleNotAssignedError() {
        return roleNotAssignedError;
    }

    public void setRoleNotAssignedError(String roleNotAssignedError) {
        this.roleNotAssignedError = roleNotAssignedError;
    }

    public String getCANREJEMAILBODY() {
        return cANREJEMAILBODY;
    }

    public void setCANREJEMAILBODY(String cANREJEMAILBODY) {
        this.cANREJEMAILBODY = cANREJEMAILBODY;
    }

    public String getTicketActionHistory() {
        return ticketActionHistory;
    }

    public void setTicketActionHistory(String ticketActionHistory) {
        this.ticketActionHistory = ticketActionHistory;
    }

    public String getImageUploadPath() {
        return imageUploadPath;
    }

    public void setImageUploadPath(String imageUploadPath) {
        this.imageUploadPath = imageUploadPath;
    }

    public String getDEACTIVE() {
        return dEACTIVE;
    }

    public void setDEACTIVE(String dEACTIVE) {
        this.dEACTIVE = dEACTIVE;
    }

    public String getSMSSenderID() {
        return sMSSenderID;
    }

    public void setSMSSenderID(String sMSSenderID) {
        this.sMSSenderID = sMSSenderID;
    }

    public String getFINANCEHEAD() {
        return fINANCEHEAD;
    }

    public void setFINANCEHEAD(String fINANCEHEAD) {
        this.fINANCEHEAD = fINANCEHEAD;
    }

    public String getAMENDMENTTASK() {
        return aMENDMENTTASK;
    }

    public void setAMENDMENTTASK(String aMENDMENTTASK) {
        this.aMENDMENTTASK = aMENDMENTTASK;
    }

    public String getRcEmailBody() {
        return rcEmailBody;
    }

    public void setRcEmailBody(String rcEmailBody) {
        this.rcEmailBody = rcEmailBody;
    }

    public String getPoEmailBody() {
        return poEmailBody;
    }

    public void setPoEmailBody(String poEmailBody) {
        this.poEmailBody = poEmailBody;
    }

    public String getAssetMaster() {
        return assetMaster;
    }

    public void setAssetMaster(String assetMaster) {
        this.assetMaster = assetMaster;
    }

    public String getEscalationEmailFlag() {
        return escalationEmailFlag;
    }

    public void setEscalationEmailFlag(String escalationEmailFlag) {
        this.escalationEmailFlag = escalationEmailFlag;
    }

    /**
     * The result may be null, "" or non-numeric text. A caller that needs a number, e.g.
     * Integer.parseInt("25") giving 25, must guard each of these cases.
     */
    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getEmailNotificationJob() {
        return emailNotificationJob;
    }

    public void setEmailNotificationJob(String emailNotificationJob) {
        this.emailNotificationJob = emailNotificationJob;
    }

    public String getCronSMSBody() {
        return cronSMSBody;
    }

    public void setCronSMSBody(String cronSMSBody) {
        this.cronSMSBody = cronSMSBody;
    }

    public String getNEWPATH() {
        return nEWPATH;
    }

    public void setNEWPATH(String nEWPATH) {
        this.nEWPATH = nEWPATH;
    }

    public String getInstallationReportUploadPathRelative() {
        return installationReportUploadPathRelative;
    }

    public void setInstallationReportUploadPathRelative(String installationReportUploadPathRelative) {
        this.installationReportUploadPathRelative = installationReportUploadPathRelative;
    }

    public String getMobileNumberRequiredLength() {
        return mobileNumberRequiredLength;
    }

    public void setMobileNumberRequiredLength(String mobileNumberRequiredLength) {
        this.mobileNumberRequiredLength = mobileNumberRequiredLength;
    }

    public String getServiceMaster() {
        return serviceMaster;
    }

    public void setServiceMaster(String serviceMaster) {
        this.serviceMaster = serviceMaster;
    }

    public String getRCAPPROVEDEMAILBODY() {
        return rCAPPROVEDEMAILBODY;
    }

    public void setRCAPPROVEDEMAILBODY(String rCAPPROVEDEMAILBODY) {
        this.rCAPPROVEDEMAILBODY = rCAPPROVEDEMAILBODY;
    }

    public String getRcRejectEmailBody() {
        return rcRejectEmailBody;
    }

    public void setRcRejectEmailBody(String rcRejectEmailBody) {
        this.rcRejectEmailBody = rcRejectEmailBody;
    }

    public String getTYPEBWORKFLOWAMT() {
        return tYPEBWORKFLOWAMT;
    }

    public void setTYPEBWORKFLOWAMT(String tYPEBWORKFLOWAMT) {
        this.tYPEBWORKFLOWAMT = tYPEBWORKFLOWAMT;
    }

    public String getImageUploadPathVirtual() {
        return imageUploadPathVirtual;
    }

    public void setImageUploadPathVirtual(String imageUploadPathVirtual) {
        this.imageUploadPathVirtual = imageUploadPathVirtual;
    }

    public String getEolMaster() {
        return eolMaster;
    }

    public void setEolMaster(String eolMaster) {
        this.eolMaster = eolMaster;
    }

    public String getManufacturerMaster() {
        return manufacturerMaster;
    }

    public void setManufacturerMaster(String manufacturerMaster) {
        this.manufacturerMaster = manufacturerMaster;
    }

    public String getTripDataCronExp() {
        return tripDataCronExp;
    }

    public void setTripDataCronExp(String tripDataCronExp) {
        this.tripDataCronExp = tripDataCronExp;
    }

    public String getBulkJobName() {
        return bulkJobName;
    }

    public void setBulkJobName(String bulkJobName) {
        this.bulkJobName = bulkJobName;
    }

    public String getDriverMaster() {
        return driverMaster;
    }

    public void setDriverMaster(String driverMaster) {
        this.driverMaster = driverMaster;
    }

    public String getSMSNotificationKey() {
        return sMSNotificationKey;
    }

    public void setSMSNotificationKey(String sMSNotificationKey) {
        this.sMSNotificationKey = sMSNotificationKey;
    }

    public String getWorkflowUrl() {
        return workflowUrl;
    }

    public void setWorkflowUrl(String workflowUrl) {
        this.workflowUrl = workflowUrl;
    }

    public String getOrderbookTask() {
        return orderbookTask;
    }

    public void setOrderbookTask(String orderbookTask) {
        this.orderbookTask = orderbookTask;
    }

    public String getFirstLevel() {
        return firstLevel;
    }

    public void setFirstLevel(String firstLevel) {
        this.firstLevel = firstLevel;
    }

    public String getNoOfAttempts() {
        return noOfAttempts;
    }

    public void setNoOfAttempts(String noOfAttempts) {
        this.noOfAttempts = noOfAttempts;
    }

    public String getTicketEmailSubject() {
        return ticketEmailSubject;
    }

    public void setTicketEmailSubject(String ticketEmailSubject) {
        this.ticketEmailSubject = ticketEmailSubject;
    }

    public String getEmailJobName() {
        return emailJobName;
    }

    public void setEmailJobName(String emailJobName) {
        this.emailJobName = emailJobName;
    }

    /**
     * This returns the flag exactly as stored. JSON false is returned as "false", which is still a
     * non-null, non-empty String, so a null check alone cannot tell whether the flag is set.
     */
    public String getEmailAuthFlag() {
        return emailAuthFlag;
    }

    public void setEmailAuthFlag(String emailAuthFlag) {
        this.emailAuthFlag = emailAuthFlag;
    }

    public String getRolenameRequiredValidation() {
        return rolenameRequiredValidation;
    }

    public void setRolenameRequiredValidation(String rolenameRequiredValidation) {
        this.rolenameRequiredValidation = rolenameRequiredValidation;
    }

    public String getInstallationReportCityUploadPath() {
        return installationReportCityUploadPath;
    }

    public void setInstallationReportCityUploadPath(String installationReportCityUploadPath) {
        this.installationReportCityUploadPath = installationReportCityUploadPath;
    }

    public String getEditRight() {
        return editRight;
    }

    public void setEditRight(String editRight) {
        this.editRight = editRight;
    }

    public String getForgetEmailSubject() {
        return forgetEmailSubject;
    }

    public void setForgetEmailSubject(String forgetEmailSubject) {
        this.forgetEmailSubject = forgetEmailSubject;
    }

    public String getHelpdesk() {
        return helpdesk;
    }

    public void setHelpdesk(String helpdesk) {
        this.helpdesk = helpdesk;
    }

    public String getSMSBody() {
        return sMSBody;
    }

    public void setSMSBody(String sMSBody) {
        this.sMSBody = sMSBody;
    }

    /**
     * The stored text is returned unchanged. No masking or decoding is done anywhere in this
     * class.
     */
    public String getSMSPassword() {
        return sMSPassword;
    }

    public void setSMSPassword(String sMSPassword) {
        this.sMSPassword = sMSPassword;
    }

    public String getDEVSMSFailureCode() {
        return dEVSMSFailureCode;
    }

    public void setDEVSMSFailureCode(String dEVSMSFailureCode) {
        this.dEVSMSFailureCode = dEVSMSFailureCode;
    }

    public String getViewRight() {
        return viewRight;
    }

    public void setViewRight(String viewRight) {
        this.viewRight = viewRight;
    }

    public String getWorkflowCount() {
        return workflowCount;
    }

    public void setWorkflowCount(String workflowCount) {
        this.workflowCount = workflowCount;
    }

    public String getAttachmentPath() {
        return attachmentPath;
    }

    public void setAttachmentPath(String attachmentPath) {
        this.attachmentPath = attachmentPath;
    }

    public String getEmailNotificationKey() {
        return emailNotificationKey;
    }

    public void setEmailNotificationKey(String emailNotificationKey) {
        this.emailNotificationKey = emailNotificationKey;
    }

    public String getHsnMaster() {
        return hsnMaster;
    }

    public void setHsnMaster(String hsnMaster) {
        this.hsnMaster = hsnMaster;
    }

    public String getRateContractWorkflow() {
        return rateContractWorkflow;
    }

    public void setRateContractWorkflow(String rateContractWorkflow) {
        this.rateContractWorkflow = rateContractWorkflow;
    }

    public String getPoEmailSubject() {
        return poEmailSubject;
    }

    public void setPoEmailSubject(String poEmailSubject) {
        this.poEmailSubject = poEmailSubject;
    }

    public String getSMSJobName() {
        return sMSJobName;
    }

    public void setSMSJobName(String sMSJobName) {
        this.sMSJobName = sMSJobName;
    }

    public String getCronSMSBodyStart() {
        return cronSMSBodyStart;
    }

    public void setCronSMSBodyStart(String cronSMSBodyStart) {
        this.cronSMSBodyStart = cronSMSBodyStart;
    }

    public String getDEVSMSSuccessCode() {
        return dEVSMSSuccessCode;
    }

    public void setDEVSMSSuccessCode(String dEVSMSSuccessCode) {
        this.dEVSMSSuccessCode = dEVSMSSuccessCode;
    }

    public String getEmailSubject() {
        return emailSubject;
    }

    public void setEmailSubject(String emailSubject) {
        this.emailSubject = emailSubject;
    }

    public String getCOMPLETE() {
        return cOMPLETE;
    }

    public void setCOMPLETE(String cOMPLETE) {
        this.cOMPLETE = cOMPLETE;
    }

    public String getRolecodeRequiredValidation() {
        return rolecodeRequiredValidation;
    }

    public void setRolecodeRequiredValidation(String rolecodeRequiredValidation) {
        this.rolecodeRequiredValidation = rolecodeRequiredValidation;
    }

    public String getCategoryMaster() {
        return categoryMaster;
    }

    public void setCategoryMaster(String categoryMaster) {
        this.categoryMaster = categoryMaster;
    }

    public String getBoqMaster() {
        return boqMaster;
    }

    /**
     * Setting null clears the value. Default Gson output then omits "boq.master", while a Gson
     * instance built with serializeNulls writes "boq.master": null instead.
     */
    public void setBoqMaster(String boqMaster) {
        this.boqMaster = boqMaster;
    }

}
