/*
 * Wraps LocationManager for GPS and network updates delivered on the main looper. startLocation
 * registers this object with each enabled provider and replays the newest cached fix; every update
 * then passes through onLocationChanged, which moves the held fix into the previous slot before
 * storing the new one and calling the listener. stopLocation removes all registrations, and
 * startLocation must run again to resume.
 */
package com.rallalia.gsg_ipms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Follows the device's position through the platform's location providers and hands each new
 * fix, with the one before it, to its listener.
 */
public class LocationMonitor implements LocationListener {

    /**
     * Minimum gap between updates from one provider, 10 seconds; the distance passed with it is 0,
     * so any movement counts once the time has passed.
     */
    private static final long MIN_TIME_MS = 10000;
    private final LocationManager mLocationManager;
    private OnLocationChangedListener mListener;
    /**
     * The newest fix, whether from a provider update or a cached fix replayed by startLocation;
     * null until the first one.
     */
    private Location mLastLocation;

    public LocationMonitor(Context context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Set this before startLocation, because the cached fix replayed there reaches only a listener
     * that is already set.
     */
    public void setLocationUpdatedListener(OnLocationChangedListener listener) {
        mListener = listener;
    }

    public Location getLastLocation() {
        return mLastLocation;
    }

    /** Asks each enabled provider for updates; without the location permission nothing comes. */
    public void startLocation() {
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (mLocationManager.isProviderEnabled(provider)) {
                    // Passing the main looper makes onLocationChanged and the listener run on the
                    // main thread.
                    mLocationManager.requestLocationUpdates(provider, MIN_TIME_MS, 0, this, Looper.getMainLooper());
                    Location known = mLocationManager.getLastKnownLocation(provider);
                    // A cached fix is replayed only when it is newer than the one held: with GPS
                    // at time 100 and network at 90, the network fix is skipped; with network at
                    // 120 it replaces GPS, and the listener gets the GPS fix as previous.
                    if (known != null && (mLastLocation == null || known.getTime() > mLastLocation.getTime()))
                        onLocationChanged(known);
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void stopLocation() {
        // One call removes every registration, since all providers were given this same listener.
        mLocationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // previous is null on the first fix, so listeners must allow a null second argument.
        Location previous = mLastLocation;
        mLastLocation = location;
        if (mListener != null)
            mListener.onLocationChanged(location, previous);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    public interface OnLocationChangedListener {
        void onLocationChanged(Location location, Location previousLocation);
    }
}
