/*
 * Registers and removes geofences through the Location Services geofencing client and announces
 * each outcome as a local broadcast. Adds and removes share one PendingIntent, so removal clears
 * exactly what was added. Only adds are guarded by the in-progress flag; a second add before the
 * first completes throws. Results arrive asynchronously on the task listeners.
 */
package com.lanvilor.clubapparel.geofencing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.lanvilor.clubapparel.CommonGeofenceReceiver;

import java.util.List;

/**
 * Adds and removes the app's geofences with Location Services and reports the outcome as a local
 * broadcast (ACTION_GEOFENCES_ADDED / _DELETED / _ERROR, category CATEGORY_LOCATION_SERVICES).
 * Transitions are delivered to CommonGeofenceReceiver.
 */
public class GeofenceRequester {

	private final Activity mActivity;
	/**
	 * Set when an add starts and cleared in both the success and failure callbacks.
	 */
	private boolean mInProgress;

	public GeofenceRequester(Activity activity) {
		mActivity = activity;
	}

	/**
	 * Lets a caller reset the guard, for example if a result never arrived.
	 */
	public void setInProgressFlag(boolean flag) {
		mInProgress = flag;
	}

	/**
	 * Sends the geofences to Location Services.
	 *
	 * @throws UnsupportedOperationException while an earlier request is still running
	 */
	@SuppressLint("MissingPermission")
	public void addGeofences(List<Geofence> geofences) throws UnsupportedOperationException {
		// Rejects an overlapping add rather than queueing it.
		if (mInProgress) {
			throw new UnsupportedOperationException();
		}
		mInProgress = true;
		// INITIAL_TRIGGER_ENTER fires an enter transition right away for any geofence the device
		// is already inside.
		GeofencingRequest request = new GeofencingRequest.Builder()
				.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
				.addGeofences(geofences)
				.build();
		LocationServices.getGeofencingClient(mActivity)
				.addGeofences(request, getTransitionPendingIntent())
				.addOnSuccessListener(new OnSuccessListener<Void>() {
					@Override
					public void onSuccess(Void unused) {
						mInProgress = false;
						report(GeofenceUtils.ACTION_GEOFENCES_ADDED, null);
					}
				})
				.addOnFailureListener(new OnFailureListener() {
					@Override
					public void onFailure(Exception e) {
						mInProgress = false;
						reportError(e);
					}
				});
	}

	/** Removes every geofence this app registered. */
	public void removeGeofences() {
		LocationServices.getGeofencingClient(mActivity)
				.removeGeofences(getTransitionPendingIntent())
				.addOnSuccessListener(new OnSuccessListener<Void>() {
					@Override
					public void onSuccess(Void unused) {
						report(GeofenceUtils.ACTION_GEOFENCES_DELETED, null);
					}
				})
				.addOnFailureListener(new OnFailureListener() {
					@Override
					public void onFailure(Exception e) {
						reportError(e);
					}
				});
	}

	private PendingIntent getTransitionPendingIntent() {
		Intent intent = new Intent(mActivity, CommonGeofenceReceiver.class);
		intent.setAction(GeofenceUtils.ACTION_GEOFENCE_TRANSITION);
		// Request code 0 with the same component and action always yields the same PendingIntent.
		// That shared intent is what lets removeGeofences target the ones added. It is mutable so
		// Location Services can add the transition extras.
		return PendingIntent.getBroadcast(mActivity, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
	}

	private void reportError(Exception e) {
		// Non-ApiException failures are passed on as code -1.
		int code = e instanceof ApiException ? ((ApiException) e).getStatusCode() : -1;
		report(GeofenceUtils.ACTION_GEOFENCES_ERROR,
				LocationServiceErrorMessages.getErrorString(mActivity, code));
	}

	private void report(String action, String status) {
		Intent broadcast = new Intent(action);
		broadcast.addCategory(GeofenceUtils.CATEGORY_LOCATION_SERVICES);
		// Only error broadcasts carry a status text.
		if (status != null) {
			broadcast.putExtra(GeofenceUtils.EXTRA_GEOFENCE_STATUS, status);
		}
		LocalBroadcastManager.getInstance(mActivity).sendBroadcast(broadcast);
	}
}
