/*
 * Reads the last known location once, in the constructor, from the enabled providers in the order
 * LocationManager lists them, and writes the first non-null fix into the shared Constant fields.
 * It does not listen for later changes; with no fix or no permission the fields keep their
 * previous values.
 */
package com.rallalia.gsg_ipms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.rallalia.gsg_ipms.constant.Constant;

/**
 * Takes the device's last known position, once the location permission is granted, as the
 * app's current position (Constant.sLatitude, Constant.sLongitude).
 */
public class GPSTracker {

    public GPSTracker(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // getProviders(true) lists only enabled providers, so a switched-off GPS is skipped.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    Constant.sLatitude = location.getLatitude();
                    Constant.sLongitude = location.getLongitude();
                    return;
                }
            }
        } catch (SecurityException e) {
            // A SecurityException here means the location permission is not granted; it is printed
            // and the constructor returns normally.
            e.printStackTrace();
        }
    }
}
