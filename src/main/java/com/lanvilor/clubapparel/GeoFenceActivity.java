package com.lanvilor.clubapparel;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.lanvilor.clubapparel.geofencing.GeofenceRequester;
import com.lanvilor.clubapparel.geofencing.GeofenceUtils;
import com.lanvilor.clubapparel.geofencing.SimpleGeofence;
import com.lanvilor.clubapparel.properties.GeoFenceProp;
import com.lanvilor.clubapparel.properties.WSConstants;
import com.lanvilor.clubapparel.sqlitehelper.DBFinalAdapter;
import com.lanvilor.clubapparel.utils.CAPreferences;
import com.lanvilor.clubapparel.utils.ConnectionDetector;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.maps.model.LatLng;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GeoFenceActivity extends Activity {

	private ArrayList<GeoFenceProp> geofenceList;

	/*
	 * Radius in meters used for every registered geofence.
	 */
	private float radius = 1000.0F;

	/*
	 * Expiration value for geofences that are never removed by Location
	 * Services.
	 */
	public static final long NEVER_EXPIRE = Geofence.NEVER_EXPIRE;

	/**
	 * Static, so it is shared by every instance and rebuilt on each setConstants call.
	 */
	private static IntentFilter mIntentFilter;

	// Store the current request
	private GeofenceUtils.REQUEST_TYPE mRequestType;

	// Holds the lat/lng format
	private DecimalFormat mLatLngFormat;

	// Holds the radius format
	private DecimalFormat mRadiusFormat;

	private GeofenceRequester mGeofenceRequester;

	CommonGeofenceReceiver mBroadcastReceiver;

	/**
	 * Set to the most recently created instance in onCreate.
	 */
	public static Activity activity; // Referencing parent activity by a static
										// variable

	private ConnectionDetector connection;
	List<Geofence> mCurrentGeofences;
	private DBFinalAdapter dbfAdapter;
	private SharedPreferences preference;

	boolean notifyState = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Runs before super.onCreate so the receiver, filter, geofence list and requester all
		// exist before onRegisterClicked uses them below.
		setConstants();
		super.onCreate(savedInstanceState);

		try {
			activity = this;
			connection = new ConnectionDetector(
					GeoFenceActivity.this);
			preference = getSharedPreferences(WSConstants.prefname,
					MODE_PRIVATE);
			// Only the exact stored value "On" enables the receiver in onResume; a missing key
			// reads as "" and leaves notifyState false.
			if (preference.getString(WSConstants.notification_pref_key, "")
					.equals("On")) {
				notifyState = true;
			}

			// Geofences are registered only when a connection is reported; otherwise only the
			// default availability value is stored and nothing is registered.
			if (connection.isConnectingToInternet()) {

				if (dbfAdapter == null) {
					dbfAdapter = new DBFinalAdapter(GeoFenceActivity.this);
				}
				dbfAdapter.open();
				geofenceList = dbfAdapter.getAllGeoFenceLocation(0);
				dbfAdapter.close();

				// A null list from the database throws inside the try block of onRegisterClicked;
				// that exception is caught there, so no request is sent.
				onRegisterClicked(geofenceList);

			} else {
				CAPreferences.setGeofenceAvailable(GeoFenceActivity.this,
						WSConstants.geofencedefault);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Set up the number formats, the broadcast receiver with its filter, the
	 * geofence list and the geofence requester.
	 */
	public void setConstants() {

		/*
		 * Obtain the lat lng and radius patterns and format them
		 * using the default locale
		 */
		String latLngPattern = getString(R.string.lat_lng_pattern);
		mLatLngFormat = new DecimalFormat(latLngPattern);

		/*
		 * Set the pattern's format according to the current locale.
		 */
		mLatLngFormat.applyLocalizedPattern(mLatLngFormat.toLocalizedPattern());

		// Localize the pattern for radius
		String radiusPattern = getString(R.string.radius_pattern);

		mRadiusFormat = new DecimalFormat(radiusPattern);

		/*
		 * Set the pattern for the rounded radius value according to the
		 * current locale
		 */
		mRadiusFormat.applyLocalizedPattern(mRadiusFormat.toLocalizedPattern());

		// Instantiate a new activity receiver
		mBroadcastReceiver = new CommonGeofenceReceiver();

		mIntentFilter = new IntentFilter();

		// Sets the filter's actions
		mIntentFilter
				.addAction("com.lanvilor.clubapparel.geofencing.ACTION_GEOFENCES_ADDED");
		mIntentFilter
				.addAction("com.lanvilor.clubapparel.geofencing.ACTION_GEOFENCES_DELETED");
		mIntentFilter
				.addAction("com.lanvilor.clubapparel.geofencing.ACTION_GEOFENCES_ERROR");

		mIntentFilter.addCategory("com.lanvilor.clubapparel.geofencing.CATEGORY_LOCATION_SERVICES");

		// Instantiate an internal list of geofences
		mCurrentGeofences = new ArrayList<Geofence>();

		// Instantiate a Geofence requester
		mGeofenceRequester = new GeofenceRequester(this);

	}

	/**
	 * Builds geofences from the given locations and requests their
	 * registration.
	 */
	public void onRegisterClicked(ArrayList<GeoFenceProp> geofenceList) {
		Log.d("called:", "onRegisterClicked");
		// Record the request as an ADD
		mRequestType = GeofenceUtils.REQUEST_TYPE.ADD;

		/*
		 * Test for Google Play services after setting the request type.
		 * If Google Play services isn't present, the request can be
		 * restarted in onActivityResult()
		 */
		if (!servicesConnected()) {
			return;
		}

		// Stops at the first location with invalid coordinates
		try {
			int len = geofenceList.size();
			for (int i = 0; i < len; i++) {
				// Stops at the first invalid location, but geofences built before it are still
				// sent. If the third of five entries is invalid, only the first two are
				// registered.
				if (!checkInputFields(geofenceList.get(i).getLocation()))
					break;

				// Every geofence uses the same 1000 m radius, never expires and triggers only on
				// entry.
				SimpleGeofence sg = new SimpleGeofence(geofenceList.get(i)
						.getName(), geofenceList.get(i).getLocation().latitude,
						geofenceList.get(i).getLocation().longitude, radius,
						NEVER_EXPIRE, Geofence.GEOFENCE_TRANSITION_ENTER);

				// Geofences are appended to a list that this class never clears, so a second call
				// adds to whatever an earlier call left in it.
				mCurrentGeofences.add(sg.toGeofence());
			}

		} catch (Exception e) {
			e.printStackTrace();

		}

		/*
		 * Start the request. Fail if there's already a request in progress
		 */try {
		// With an empty list no request is made at all.
		if (null != mCurrentGeofences && mCurrentGeofences.size() > 0) {
			// Try to add geofences
			mGeofenceRequester.addGeofences(mCurrentGeofences);
		}
		} catch (UnsupportedOperationException e) {
			// A previous request hasn't finished
		}

	}

	/**
	 * Verify that Google Play services is available before making a request.
	 * 
	 * @return true if Google Play services is available, otherwise false
	 */
	private boolean servicesConnected() {

		// Check that Google Play services is available
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

		// If Google Play services is available
		if (ConnectionResult.SUCCESS == resultCode) {

			// In debug mode, log the status
			Log.d("Geofence Detection",
					getString(R.string.play_services_available));

			// Continue
			return true;

			// Google Play services was not available for some reason.
			// resultCode holds the error code.
		} else {
			// The error code is not reported to the user, so the caller only returns.
			Log.d("eRrOr", "occured");
			return false;
		}
	}

	/**
	 * Check geofence input values for validity. Appropriate error
	 * messages are shown as {@link android.widget.Toast}s
	 * 
	 * @return true If the input values are valid, otherwise false.
	 */
	private boolean checkInputFields(LatLng loc) {

		// Start with the input valid flag set to true
		boolean inputOK = true;

		if (inputOK) {
			/*
			 * Ensure that the value of latitude is between 90.0 and -90.0,
			 * inclusive.
			 */
			if ((loc.latitude > 90.0)
					|| (loc.latitude < -90.0)) {
				// Toast to indicate an error
				Toast.makeText(this,
						R.string.geofence_input_error_latitude_invalid,
						Toast.LENGTH_LONG).show();
				// set validity flag to false
				inputOK = false;
			}

			/*
			 * Ensure that the value of longitude is between 180.0 and -180.0,
			 * inclusive.
			 */
			if ((loc.longitude > 180.0)
					|| (loc.longitude < -180.0)) {
				// Toast to indicate an error
				Toast.makeText(this,
						R.string.geofence_input_error_longitude_invalid,
						Toast.LENGTH_LONG).show();
				// Set the flag to false
				inputOK = false;
			}
		}
		// Return the overall result of the check
		return inputOK;
	}

	/**
	 * Handles the result of an Activity started to resolve a Google Play
	 * services problem and restarts the geofence request if it was resolved.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

		super.onActivityResult(requestCode, resultCode, intent);
		Log.d("requestCode", "requestCode " + requestCode);
		// Choose what to do based on the request code
		switch (requestCode) {

		// Connection failure resolution request
		case 9000:

			// 9000 is the request code handled here as a Google Play services connection failure
			// resolution.
			switch (resultCode) {
			// If Google Play services resolved the problem
			case Activity.RESULT_OK:

				// The request is re-sent only if the last request was an ADD. The in-progress flag
				// is cleared first so the requester does not treat the earlier attempt as still
				// running.
				if (GeofenceUtils.REQUEST_TYPE.ADD == mRequestType) {

					// Toggle the request flag and send a new request
					mGeofenceRequester.setInProgressFlag(false);

					// Restart the process of adding the current geofences
					mGeofenceRequester.addGeofences(mCurrentGeofences);

				}
				Log.d("Geofence Detection", getString(R.string.unknown_activity_request_code,
						requestCode));

				// Returns here, so the outer break is never reached for request code 9000.
				return;

			// If any other result was returned by Google Play services
			default:

				// Report that Google Play services was unable to resolve the problem.
				Log.d("Geofence Detection", getString(R.string.no_resolution));

				Log.d("Geofence Detection", getString(R.string.unknown_activity_request_code,
						requestCode));

				return;
			}

			// If any other request code was received
		default:

			// Report that this Activity received an unknown requestCode
			Log.d("Geofence Detection", getString(R.string.unknown_activity_request_code,
					requestCode));

			break;
		}
	}

	// Register the broadcast receiver

	@Override
	protected void onResume() {

		super.onResume();
		Log.d("onResume", "onBASE");

		// The receiver is registered only when notifications were enabled in onCreate.
		if (notifyState)
			LocalBroadcastManager.getInstance(this).registerReceiver(
					mBroadcastReceiver, mIntentFilter);

	}

	// Unregister the broadcast receiver

	@Override
	protected void onPause() {

		if (notifyState)
			LocalBroadcastManager.getInstance(this).unregisterReceiver(
					mBroadcastReceiver);
		super.onPause();

	}

}
