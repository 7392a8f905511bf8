package com.rallalia.gsg_ipms.permission;

/**
 * Callback for the permissions
 */


 public  interface DangerousPermResponseCallBack {

    /**
     * Called once per enqueue, with either the immediate result or the result from the permission
     * screen.
     */
    void onComplete(DangerousPermissionResponse response);
}
