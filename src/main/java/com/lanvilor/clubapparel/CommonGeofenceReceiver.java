/*
 * Receives the app's geofencing broadcasts and dispatches on the action string. The error, added,
 * deleted and transition actions each go to a handler, and any other action is logged as invalid.
 * Every branch, the invalid one included, finishes GeoFenceActivity.activity when that static
 * reference is set.
 */
package com.lanvilor.clubapparel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

public class CommonGeofenceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // TextUtils.equals tolerates a null action, which then falls through to the invalid-action
        // branch.
        final String action = intent.getAction();
        if (TextUtils.equals(action, "com.lanvilor.clubapparel.geofencing.ACTION_GEOFENCES_ERROR")) {
            handleGeofenceError(context, intent);

            // Checked for null because the activity reference may not be set when the broadcast
            // arrives.
            if(GeoFenceActivity.activity!=null){
            	  GeoFenceActivity.activity.finish();
            } 
        } else if (TextUtils.equals(action,
                "com.lanvilor.clubapparel.geofencing.ACTION_GEOFENCES_ADDED")) {
            handleGeofenceStatus(context, intent);

            if(GeoFenceActivity.activity!=null){
          	  GeoFenceActivity.activity.finish();
            }
        } else if (TextUtils.equals(action,
                "com.lanvilor.clubapparel.geofencing.ACTION_GEOFENCES_DELETED")) {
            handleGeofenceStatus(context, intent);

            if(GeoFenceActivity.activity!=null){
            	  GeoFenceActivity.activity.finish();
            }
        } else if (TextUtils.equals(action,
                "com.lanvilor.clubapparel.geofencing.ACTION_GEOFENCE_TRANSITION")) {
            handleGeofenceTransition(context, intent);

            if(GeoFenceActivity.activity!=null){
          	  GeoFenceActivity.activity.finish();
            }
        } else {
        	try{
        		   // The log text comes from a formatted string resource with the unexpected
        		   // action inserted into it.
        		   Log.e("Geofence Detection",
                           context.getString(R.string.invalid_action_detail, action));

                   if(GeoFenceActivity.activity!=null){
                	   GeoFenceActivity.activity.finish();
                   }
        	}
        	catch(Exception e){
        		e.printStackTrace();
        	}
         
        }
    }

    private void handleGeofenceStatus(Context context, Intent intent) {

    }

    private void handleGeofenceTransition(Context context, Intent intent) {

    }

    private void handleGeofenceError(Context context, Intent intent) {
        // The status message travels in an extra; it is both logged and shown to the user as a
        // long toast.
        String msg = intent
                .getStringExtra("com.lanvilor.clubapparel.geofencing.EXTRA_GEOFENCE_STATUS");
        Log.e("Geofence Detection", msg);
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
