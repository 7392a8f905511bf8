/*
 * A single LocationMonitorManager is built on the first start command and later commands are
 * ignored, so repeated starts do not stack registrations; each fix overwrites the shared
 * coordinates, and onDestroy stops the updates. START_STICKY asks the system to recreate the
 * service after it is killed, and onStartCommand then runs again with a null intent and builds a
 * new manager.
 */
package com.rallalia.gsg_ipms.location;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

import com.rallalia.gsg_ipms.constant.Constant;

/**
 * Started by Main2Activity: follows the device's position while the app runs and keeps it as the
 * app's current position (Constant.sLatitude, Constant.sLongitude), which a ticket action sends
 * with its record.
 */
public class MonitorService extends Service {

    private LocationMonitorManager mLocationMonitorManager;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mLocationMonitorManager == null) {
            mLocationMonitorManager = new LocationMonitorManager(this, new LocationMonitor.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location, Location previousLocation) {
                    // previousLocation is ignored; only the newest fix is kept.
                    Constant.sLatitude = location.getLatitude();
                    Constant.sLongitude = location.getLongitude();
                }
            });
            mLocationMonitorManager.startLocation();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mLocationMonitorManager != null)
            mLocationMonitorManager.stopLocation();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can start this service but cannot bind to it.
        return null;
    }
}
