/*
 * Takes a broadcast that carries an integer "ID" extra and a "MESSAGE" string extra. It plays the
 * default notification sound, then posts a notification titled with the app name, whose ticker,
 * text and expanded big-text body are all that message. The ID is used both as the PendingIntent
 * request code and as the notification id, so a later broadcast with the same ID replaces the
 * earlier notification. Any exception, such as one from a missing extras bundle, is printed and
 * swallowed.
 */
package com.lanvilor.clubapparel.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import androidx.core.app.NotificationCompat;

import com.lanvilor.clubapparel.R;

public class GenerateNotification extends BroadcastReceiver {


	@SuppressWarnings("deprecation")
	@Override
	public void onReceive(Context context, Intent intent) {

		try {
			// The content intent wraps this Intent, which names no component and carries no
			// extras.
			Intent in = new Intent();
			int id = intent.getExtras().getInt("ID");
			Uri uri =  RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
			ringtone.play();
			// Passing the request code id with FLAG_UPDATE_CURRENT gives one PendingIntent per ID
			// and refreshes it in place.
			PendingIntent pIntent = PendingIntent.getActivity(context, id, in,
					PendingIntent.FLAG_UPDATE_CURRENT);
			NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
			bigTextStyle.bigText(intent.getExtras()
					.getString("MESSAGE"));
			NotificationCompat.Builder builder = new NotificationCompat.Builder(
					context)
			.setSmallIcon(R.drawable.appicon)
			.setTicker(
					intent.getExtras().getString("MESSAGE"))
					.setContentTitle(
							context.getString(R.string.app_name))
							.setContentText(
									intent.getExtras().getString("MESSAGE"))
									.setContentIntent(pIntent)
									.setStyle(
											new NotificationCompat.BigTextStyle()
											.bigText(intent.getExtras()
													.getString("MESSAGE")))
													.setAutoCancel(true);
			NotificationManager notificationmanager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);

			// Reusing the same id overwrites an existing notification rather than adding another.
			notificationmanager.notify(id, builder.build());


		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
