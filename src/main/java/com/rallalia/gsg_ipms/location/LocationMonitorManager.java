package com.rallalia.gsg_ipms.location;

import android.content.Context;
import android.location.Location;

/**
 * Thin wrapper that creates a LocationMonitor for a context, attaches the change listener, and
 * passes start and stop requests and last-location lookups through to it.
 */
public class LocationMonitorManager {
	private LocationMonitor mLocationMonitor;

	public LocationMonitorManager(Context context,
			LocationMonitor.OnLocationChangedListener onLocationChangedListener) {
		mLocationMonitor = new LocationMonitor(context);
		mLocationMonitor.setLocationUpdatedListener(onLocationChangedListener);
	}

	/**
	 * Returns null when the monitor has no last location.
	 */
	public Location getPreviousBestLocation() {
		Location location = null;
		if (mLocationMonitor != null && mLocationMonitor.getLastLocation() != null) {
			location = mLocationMonitor.getLastLocation();
		}
		return location;
	}

	public void startLocation() {
		mLocationMonitor.startLocation();
	}

	public void stopLocation() {
		mLocationMonitor.stopLocation();
	}
}
