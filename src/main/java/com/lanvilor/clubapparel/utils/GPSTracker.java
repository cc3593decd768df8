/*
 * Returns the last position the system already holds; it does not request a new fix. getLocation
 * fills the fields that canGetLocation, getLatitude and getLongitude report, so call it first.
 */
package com.lanvilor.clubapparel.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known position, from GPS or the network provider.
 */
public class GPSTracker {

	private final Context context;
	private boolean canGetLocation;
	private double latitude;
	private double longitude;

	public GPSTracker(Context context) {
		this.context = context;
	}

	/** Reads the last known location of the enabled providers, network first, then GPS. */
	@SuppressLint("MissingPermission")
	public Location getLocation() {
		Location location = null;
		canGetLocation = false;
		try {
			LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			// Both enabled providers are read, and a later non-null fix overwrites an earlier one.
			// When both have a fix, the GPS one is returned; a null GPS fix keeps the network one.
			for (String provider : new String[] { LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER }) {
				if (lm.isProviderEnabled(provider)) {
					Location last = lm.getLastKnownLocation(provider);
					if (last != null) {
						location = last;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// canGetLocation is reset on every call, but latitude and longitude keep their previous
		// values when no fix is found.
		if (location != null) {
			canGetLocation = true;
			latitude = location.getLatitude();
			longitude = location.getLongitude();
		}
		return location;
	}

	public boolean canGetLocation() {
		return canGetLocation;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
