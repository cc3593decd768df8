/*
 * Holds the action, category and extra names that GeofenceRequester uses on its local broadcasts
 * and transition PendingIntent. Receivers must match both action and category.
 */
package com.lanvilor.clubapparel.geofencing;

/**
 * Names shared by the geofencing classes.
 */
public final class GeofenceUtils {

	/** The kind of request last sent to Location Services. */
	public enum REQUEST_TYPE {
		/**
		 * Only ADD exists.
		 */
		ADD
	}

	public static final String ACTION_GEOFENCES_ADDED = "com.lanvilor.clubapparel.geofencing.ACTION_GEOFENCES_ADDED";
	public static final String ACTION_GEOFENCES_DELETED = "com.lanvilor.clubapparel.geofencing.ACTION_GEOFENCES_DELETED";
	public static final String ACTION_GEOFENCES_ERROR = "com.lanvilor.clubapparel.geofencing.ACTION_GEOFENCES_ERROR";
	/**
	 * Set on the PendingIntent that delivers transitions to CommonGeofenceReceiver.
	 */
	public static final String ACTION_GEOFENCE_TRANSITION = "com.lanvilor.clubapparel.geofencing.ACTION_GEOFENCE_TRANSITION";
	public static final String CATEGORY_LOCATION_SERVICES = "com.lanvilor.clubapparel.geofencing.CATEGORY_LOCATION_SERVICES";
	/**
	 * Present only on ACTION_GEOFENCES_ERROR broadcasts.
	 */
	public static final String EXTRA_GEOFENCE_STATUS = "com.lanvilor.clubapparel.geofencing.EXTRA_GEOFENCE_STATUS";

	private GeofenceUtils() {
	}
}
