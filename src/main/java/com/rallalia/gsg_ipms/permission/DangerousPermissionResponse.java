/*
 * Immutable holder for the outcome of one permission request.
 */
package com.rallalia.gsg_ipms.permission;

import android.content.pm.PackageManager;

/**
 * The outcome of a permission request: granted only when every result is PERMISSION_GRANTED.
 */
public class DangerousPermissionResponse {
    private final String[] permissions;
    private final int[] grantResults;
    private final int requestCode;

    public DangerousPermissionResponse(String[] permissions, int[] grantResults, int requestCode) {
        this.permissions = permissions;
        this.grantResults = grantResults;
        this.requestCode = requestCode;
    }

    public boolean isGranted() {
        // A null or empty array, as the system gives when the request is interrupted, counts as
        // refused.
        if (grantResults == null || grantResults.length == 0)
            return false;
        // Example: {GRANTED, DENIED} returns false at the second entry.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
