/*
 * Holds a set of permissions and a request code, and reports their grant state through a callback.
 * enqueue answers at once when every permission is already held or the device is below API 23.
 * Otherwise it starts DangerousPermissionActivity and answers later, when that activity sends its
 * results back through a ResultReceiver.
 */
package com.rallalia.gsg_ipms.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public class DangerousPermissionRequest {
    Context context;
    DangerousPermissionResponse response;
     String[] permissions;
      int requestCode;
     /**
      * Stores the arguments as given, with no checks.
      */
     public DangerousPermissionRequest(Context context,String[] permissions,int requestCode){
        this.context = context;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }
    /**
     * new Handler() binds to the calling thread's Looper, so on API 23 and above this must be
     * called from a thread that has one. The delayed callback then runs on that thread.
     */
    public void enqueue( final DangerousPermResponseCallBack callback){
        //get each permission result.
        int[] granResArr = new int[permissions.length];
        //if has all permissions, return a granted response.
        if (DangerousPermissionUtils.hasPermission(context, permissions, granResArr)) {

            // The grant array here has one entry per permission.
            callback.onComplete(new DangerousPermissionResponse(permissions, granResArr, requestCode));
            // Returning here keeps the permission activity from starting.
            return;
        }//end check permissions
        //if not start dangerous permission activity and get its response.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            DangerousPermissionUtils.startPermissionRequest(context, permissions, requestCode, new ResultReceiver(new Handler()) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    super.onReceiveResult(resultCode, resultData);
                    // Both arrays are read from the keys the permission activity is expected to
                    // fill. The response carries resultCode, not this.requestCode.
                    int[] requestedGris = resultData.getIntArray(DangerousPermissionConstants.GRANTED_RESULT);
                    String[] permissions = resultData.getStringArray(DangerousPermissionConstants.PERMISSIONS_ARRAY);
                    response =  new DangerousPermissionResponse(permissions, requestedGris, resultCode);
                    //execute handler callback.
                    callback.onComplete(new DangerousPermissionResponse(permissions, requestedGris, resultCode));
                }
            });

        }else{
            // Below API 23 the result array comes from hasPermission, filled with install-time
            // grant states.
            callback.onComplete(new DangerousPermissionResponse(permissions, granResArr, requestCode));
        }
    }
}
