/*
 * Opens MainActivity in a new, cleared task when a broadcast arrives, passing the broadcast's
 * "title" extra on as "NAME".
 */
package com.lanvilor.clubapparel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class GeoFenceOpenReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("SUCCESSSSSSSS", "received notifcationnnnnnnn");
		try {
			Intent in = new Intent(context, MainActivity.class);
			// A receiver's context is not an Activity, so NEW_TASK is required; CLEAR_TASK drops
			// the existing task first.
			in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Without extras, getExtras() returns null; the catch below then takes the exception
			// and nothing is started.
			in.putExtra("NAME", intent.getExtras().getString("title"));
			context.startActivity(in);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
