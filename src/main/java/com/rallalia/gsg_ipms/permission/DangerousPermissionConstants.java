package com.rallalia.gsg_ipms.permission;

/**
 * Keys and codes shared by the request side and the permission activity; both must use the same
 * values.
 */
public class DangerousPermissionConstants {

    /**
     * Request code for activity called for permission results
     */
    public static final int DEFAULT_CODE = 123;

    /**
     * Result receiver to be used in Activity called for permissions
     */
    public static final String RESULT_RECEIVER = "result_receiver";

    /**
     * Name of the field to be used in intent for permissions
     */
    public static final String PERMISSIONS_ARRAY = "permissions_array";

    /**
     * Name of the field to be used in intent for permission result
     */
    public static final String GRANTED_RESULT = "granted_result";

    /**
     * Name of the field to be used in intent for request code sent to the activity for permissions
     */
    public static final String REQUEST_CODE = "request_code";

}
