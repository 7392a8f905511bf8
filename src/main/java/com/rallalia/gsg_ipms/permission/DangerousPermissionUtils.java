/*
 * Static helpers for dangerous permissions. The getPermission overloads build
 * DangerousPermissionRequest objects, the hasPermission overloads check grants through
 * ContextCompat, and startPermissionRequest launches DangerousPermissionActivity with the request
 * code, permissions and ResultReceiver stored under the keys from DangerousPermissionConstants.
 */
package com.rallalia.gsg_ipms.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.ResultReceiver;

import androidx.core.content.ContextCompat;

public class DangerousPermissionUtils {
    /**
     * A single permission is wrapped in a one-element array.
     */
    public static DangerousPermissionRequest getPermission(Context context,String permission,int reqCode){
        return new DangerousPermissionRequest(context, new String[]{permission}, reqCode);
    }
    public static DangerousPermissionRequest getPermission(Context context,String[] permission, int reqCode){
        return new DangerousPermissionRequest(context, permission, reqCode);
    }


    public static boolean hasPermission(Context context,String permission){
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
    public static boolean hasPermission(Context context,
                                        String[] permissions) {
        return hasPermission(context, permissions, null);
    }

    /**
     * Fills grantResultList in place and returns true only if every entry is granted. Null
     * permissions give false, and an empty array gives true. Example: two permissions, the first
     * granted and the second denied, give the array {0, -1} and return false. A list shorter than
     * permissions throws ArrayIndexOutOfBoundsException.
     */
    public static boolean hasPermission(Context context,
                                        String[] permissions, int[] grantResultList) {
        if (permissions == null)
            return false;
        boolean hasPermission = true;
        // With no list supplied, a scratch array is used and its results are discarded.
        if (grantResultList == null)
            grantResultList = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            grantResultList[i] = ContextCompat.checkSelfPermission(
                    context, permissions[i]);
            // The loop keeps going after a denial so that every entry is filled.
            hasPermission = hasPermission
                    && grantResultList[i] == PackageManager.PERMISSION_GRANTED;
        }
        return hasPermission;
    }

    public static void startPermissionRequest(Context context,String[] permissions, int requestCode,ResultReceiver resultReceiver){
        Intent intent = new Intent(context, DangerousPermissionActivity.class);
        intent.putExtra(DangerousPermissionConstants.REQUEST_CODE, requestCode);
        intent.putExtra(DangerousPermissionConstants.PERMISSIONS_ARRAY, permissions);
        intent.putExtra(DangerousPermissionConstants.RESULT_RECEIVER, resultReceiver);
        // Needed because the context may not be an activity, and starting an activity from a
        // non-activity context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
