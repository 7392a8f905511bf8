/*
 * Reads the receiver, request code and permission list from its intent and asks the system once.
 * When the answer comes, it packs the permissions and their results into a bundle, sends it and
 * closes.
 */
package com.rallalia.gsg_ipms.permission;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * A window-less screen that asks for the permissions in its intent and hands the answer back to
 * the caller's ResultReceiver, with the caller's request code as the result code.
 */
public class DangerousPermissionActivity extends Activity {
    private ResultReceiver resultReceiver;
    private int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultReceiver = getIntent().getParcelableExtra(DangerousPermissionConstants.RESULT_RECEIVER);
        requestCode = getIntent().getIntExtra(DangerousPermissionConstants.REQUEST_CODE, DangerousPermissionConstants.DEFAULT_CODE);
        // Skipped when the activity is restored from saved state, so being recreated does not ask
        // a second time.
        if (savedInstanceState == null) {
            // The code given to the system is always DEFAULT_CODE. The caller's own code is
            // returned through the receiver instead, so the code argument in
            // onRequestPermissionsResult is not used.
            requestPermissions(getIntent().getStringArrayExtra(DangerousPermissionConstants.PERMISSIONS_ARRAY),
                    DangerousPermissionConstants.DEFAULT_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        Bundle result = new Bundle();
        result.putStringArray(DangerousPermissionConstants.PERMISSIONS_ARRAY, permissions);
        result.putIntArray(DangerousPermissionConstants.GRANTED_RESULT, grantResults);
        resultReceiver.send(requestCode, result);
        // Finishing at once leaves no blank screen behind.
        finish();
    }
}
