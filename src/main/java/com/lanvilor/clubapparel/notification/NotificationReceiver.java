/*
 * Runs SetNotifications.process(1) when this receiver gets a broadcast, then schedules a repeating
 * RTC alarm. The alarm first fires one day from now and then every day after that, sending the
 * custom action to NetworkChangeReceiver. The fixed request code 2772735 with FLAG_UPDATE_CURRENT
 * reuses the same PendingIntent each time, so every run replaces the earlier schedule instead of
 * adding another alarm.
 */
package com.lanvilor.clubapparel.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanvilor.clubapparel.SetNotifications;

import java.util.Calendar;
import java.util.Locale;

public class NotificationReceiver extends BroadcastReceiver {

	private Context con;

	@Override
	public void onReceive(Context context, Intent intent) {

		try {

			con = context;

			new SetNotifications(con).process(1);


			//set repeat update

			Calendar currentCal = Calendar.getInstance(Locale.ENGLISH);
			currentCal.set(Calendar.HOUR_OF_DAY, 
					currentCal.get(Calendar.HOUR_OF_DAY));
			currentCal.set(Calendar.MINUTE, currentCal.get(Calendar.MINUTE));
			currentCal.set(Calendar.SECOND, currentCal.get(Calendar.SECOND));
			// The first fire time is now plus one day, e.g. a run at 09:15:30 on the 3rd sets the
			// first alarm for 09:15:30 on the 4th.
			currentCal.add(Calendar.DAY_OF_MONTH, 1);

			final Intent intents = new Intent(con,
					NetworkChangeReceiver.class);
			// This action must equal the string NetworkChangeReceiver checks, or its alarm branch
			// never runs.
			intents.setAction("com.ca.networknhangereceiver");
			final AlarmManager am = (AlarmManager) con
					.getSystemService(Context.ALARM_SERVICE);
			PendingIntent pendingIntent = PendingIntent.getBroadcast(con, 2772735,
					intents,  PendingIntent.FLAG_UPDATE_CURRENT);	
			// RTC does not wake the device, so a due alarm is delivered once the device is next
			// awake.
			am.setRepeating(android.app.AlarmManager.RTC, currentCal.getTimeInMillis(), android.app.AlarmManager.INTERVAL_DAY , pendingIntent);

		} catch (Exception e) {			
			e.printStackTrace();
		}
	}
}
