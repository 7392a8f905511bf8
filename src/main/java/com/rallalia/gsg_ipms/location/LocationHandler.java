/*
 * Fetches one location fix and reports the outcome to a listener. checkWithLastLocation reports
 * success at once if a fix is already cached; otherwise getNewLocation shows a cancellable
 * progress dialog and starts a LocationMonitorManager. The first non-null fix is stored in a
 * static field, updates are stopped, and the listener gets true. Pressing Cancel stops updates and
 * reports false. The cached fix is static, so it is shared by every instance.
 */
package com.rallalia.gsg_ipms.location;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;

public class LocationHandler {
    private ProgressDialog mProgressDialog;
    private onLocationResponseListener mLocationChangedListener;
    /**
     * Static cache: once any instance stores a fix, checkWithLastLocation on every instance
     * succeeds without fetching again.
     */
    private static Location sLocation;
    private LocationMonitorManager mLocationMonitorManager;
    private Context mContext;
    private Intent selectedIntent = null;
    /**
     * While this is empty, each accepted fix also sends a broadcast.
     */
    public static String currentLoc = "";
    public boolean isRunning;

    public static Location getLocation() {
        return sLocation;
    }

    private static void setLocation(Location location) {
        sLocation = location;
    }

    public static boolean hasLocation() {
        return !Validate.isNull(getLocation());
    }

    public Intent getSelectedClass() {
        return selectedIntent;
    }

    public void setSelectedClass(Intent selectedIntent) {
        this.selectedIntent = selectedIntent;
    }

    public LocationHandler(Context context, onLocationResponseListener listener) {
        this.mContext = context;
        this.mLocationChangedListener = listener;
    }

    public void checkWithLastLocation() {
        isRunning = true;
        if (!hasLocation()) {
            getNewLocation();
        } else {
            notifyResponseResult(true);
        }
    }

    /**
     * Because canGetLocation returns true, showDisabledGpsSettings is false and a new monitor is
     * always started here.
     */
    public void getNewLocation() {
        isRunning = true;
        if (!showDisabledGpsSettings()) {
            initLocationMonitorManage(mContext);
        }
    }

    private boolean showDisabledGpsSettings() {
        return !canGetLocation(mContext);
    }

    /**
     * Returns true for any context, including null.
     */
    public static boolean canGetLocation(Context context) {
        return true;
    }


    /**
     * An already visible dialog is left as it is. Otherwise any old dialog is dismissed and a new
     * one is shown; any exception while building or showing it is swallowed.
     */
    public void showProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return;
        }
        if (canGetLocation(mContext)) {
            try {
                hideProgressDialog();
                mProgressDialog = new ProgressDialog(mContext, ProgressDialog.THEME_HOLO_LIGHT);
                mProgressDialog.setMessage("Fetching Location...");
                mProgressDialog.setIndeterminate(false);
                mProgressDialog.setCancelable(false);
                mProgressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mLocationMonitorManager != null) mLocationMonitorManager.stopLocation();
                        notifyResponseResult(false);
                        dialog.dismiss();
                    }
                });
                mProgressDialog.show();
                final Runnable r = new Runnable() {
                    public void run() {
                        if (mProgressDialog != null) mProgressDialog.dismiss();
                    }
                };
                // new Handler() binds to the calling thread's Looper, so this needs a Looper
                // thread. The dialog closes after 3000 ms, but location updates keep running and
                // the listener is not called.
                new Handler().postDelayed(r, 3000);
            } catch (Exception e) {

            }
        }
    }

    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each call replaces mLocationMonitorManager with a new one; fixes delivered as null are
     * ignored and keep the fetch running.
     */
    private void initLocationMonitorManage(Context context) {
        showProgressDialog();
        mLocationMonitorManager = new LocationMonitorManager(context, new LocationMonitor.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location location, Location location1) {
                if (location != null) {
                    if (LocationHandler.currentLoc.isEmpty()) {
                        Intent i = new Intent();
                        i.setAction("com.truiton.broadcast.loc");
                        i.setPackage(mContext.getPackageName());
                        // Only the latitude is sent, as a double extra.
                        i.putExtra("com.ipms.RECEIVE_LOC", location.getLatitude());
                        mContext.sendBroadcast(i);
                    }
                    setLocation(location);
                    // Stopping after the first fix makes each fetch a single fix.
                    mLocationMonitorManager.stopLocation();
                    notifyResponseResult(true);
                }
            }
        });
        mLocationMonitorManager.startLocation();
    }

    /**
     * Closes the dialog before the listener runs, so a callback that opens its own UI is not
     * covered by it.
     */
    private void notifyResponseResult(boolean isSuccess) {
        hideProgressDialog();
        if (Validate.notNull(mLocationChangedListener)) {
            mLocationChangedListener.onResponse(isSuccess);
        }
    }

    private void notifyResult() {
    }

    public interface onLocationResponseListener {
        public void onResponse(boolean isSuccess);
    }

}
