/*
 * Decides whether to reload app data when connectivity changes, or when the daily alarm set by
 * NotificationReceiver sends its custom action. It truncates the current time to midnight and
 * reads the last update date from the database. When the device is online and checkDate reports
 * that the two dates differ, it runs InitialLoading.loadScreen. Only connectivity changes also
 * open GeoFenceActivity when the stored geofence flag is "yes". Each step has its own catch, so a
 * failed reload does not block the geofence step.
 */
package com.lanvilor.clubapparel.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.lanvilor.clubapparel.GeoFenceActivity;
import com.lanvilor.clubapparel.InitialLoading;
import com.lanvilor.clubapparel.sqlitehelper.DBFAdapter;
import com.lanvilor.clubapparel.utils.CAPreferences;
import com.lanvilor.clubapparel.utils.ConnectionDetector;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class NetworkChangeReceiver extends BroadcastReceiver {

	private ConnectionDetector connection;
	private Date systemDate,lastUpdateDate;
	private DBFAdapter dbadapter;

	@Override
	public void onReceive(final Context context, final Intent intent) {

		connection = new ConnectionDetector(context);

		// Clears the time of day, e.g. 14:35:20.500 becomes 00:00:00.000 on the same day, so the
		// system date is compared only by day.
		systemDate = Calendar.getInstance(Locale.ENGLISH).getTime();
		Calendar cal = new GregorianCalendar();
		cal.setTime(systemDate);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		systemDate.setTime(cal.getTimeInMillis());

		// The last update is read on every broadcast, before any connectivity check, and the
		// database is closed again before anything else runs.
		dbadapter = new DBFAdapter(context);
		dbadapter.open();
		lastUpdateDate = dbadapter.getLastUpdate();
		dbadapter.close();

		try {

			// A null action throws here and is caught by the outer handler, so nothing runs.
			if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

				if (connection.isConnectingToInternet()) {
					try{

						// A last update either before or after today triggers a reload; only an
						// exact match skips it.
						if(checkDate(lastUpdateDate,systemDate)){
							InitialLoading il = new InitialLoading(context,1);
							il.loadScreen();			
						}
					}catch(Exception e){
						e.printStackTrace();
					}

					try{
						if(CAPreferences.isGeofenceAvailable(context).equals("yes")){

							Intent in = new Intent(context, GeoFenceActivity.class);
							// NEW_TASK is required because a receiver's context is not an
							// Activity.
							in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(in);
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				} 
			} else if (intent.getAction().equals("com.ca.networknhangereceiver")) {

				// The alarm path reloads the data only and never starts the geofence screen.
				try{

					if(connection.isConnectingToInternet() && checkDate(lastUpdateDate,systemDate)){

						InitialLoading il = new InitialLoading(context,1);
						il.loadScreen();			
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * Returns true when the two dates differ, false when they are equal
	 * or cannot be compared.
	 */

	private boolean checkDate(Date startDate,Date endDate) 
	{
		try
		{
			// If either date is null, compareTo throws, the exception is caught, and the method
			// returns false, so a missing last update means no reload. For example, yesterday at
			// midnight against today at midnight gives a positive result, so it returns true.
			int nCompare = endDate.compareTo(startDate);

			if (nCompare < 0)
				return true;

			if (nCompare > 0)
				return true;

			if (nCompare == 0)
				return false;
		}catch(Exception e){
			e.printStackTrace();
		}

		return false;
	}
}
