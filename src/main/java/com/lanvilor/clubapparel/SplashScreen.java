/*
 * Launch activity that makes sure a UI language is chosen and applied before handing control to
 * InitialLoading. On a first launch, meaning the stored flag is empty or "yes", it writes the
 * default geofence and notification settings and shows a non-cancelable English/Arabic chooser
 * whose OK button applies the choice and calls loadScreen. On later launches it applies the saved
 * language right away. When the activity is destroyed after a first launch, it schedules a daily
 * repeating broadcast to NetworkChangeReceiver.
 */
package com.lanvilor.clubapparel;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanvilor.clubapparel.notification.NetworkChangeReceiver;
import com.lanvilor.clubapparel.properties.WSConstants;
import com.lanvilor.clubapparel.utils.CAPreferences;

import java.util.Calendar;
import java.util.Locale;

public class SplashScreen extends Activity {
	private SharedPreferences preference;
	/**
	 * Preference key of the first-run flag; this class only reads it.
	 */
	private String prefKey = "isFirstTime";
	private boolean firstTime = false;
	/**
	 * Defaults to 0, which matches the preselected first item, so pressing OK without tapping a
	 * choice selects English.
	 */
	private int from;
	private ImageView ivLogo;
	private ProgressBar progressBar1;
	private AlarmManager am;
	private InitialLoading initialLoading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// making activity full screen "Splash Screen"
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature must run before setContentView, which is why the window setup comes
		// ahead of inflating the layout.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);
		initialLoading = new InitialLoading(this, 0);

		ivLogo = findViewById(R.id.ivLogo);
		progressBar1 = findViewById(R.id.progressBar1);
		preference = getSharedPreferences(WSConstants.prefname,
				Context.MODE_PRIVATE);

		// First launch: let the user choose a language
		if (checkIsFirstTime().equals("") || checkIsFirstTime().equals(("yes"))) {
			firstTime = true;
			CAPreferences.setGeofenceAvailable(SplashScreen.this, WSConstants.geofencedefault);
			CAPreferences.setNotificationState(SplashScreen.this, WSConstants.default_notification);
			final CharSequence[] choice = { "English", "Arabic" };
			AlertDialog.Builder alert = new AlertDialog.Builder(this);

			alert.setTitle("Select your language");
			alert.setCancelable(false);
			alert.setSingleChoiceItems(choice, 0,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Both sides are the same interned string literal, so the identity
							// comparison matches the tapped item.
							if (choice[which] == "English") {
								from = 0;
							} else if (choice[which] == "Arabic") {
								from = 1;
							}
						}
					});
			alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (from == 0) {
						ivLogo.setImageResource(R.drawable.splashlogoen);
						setLanguage(WSConstants.default_laung);
						progressBar1.setVisibility(View.VISIBLE);
						initialLoading.loadScreen();
					} else if (from == 1) {
						ivLogo.setImageResource(R.drawable.splashlogoar);
						setLanguage(WSConstants.arabic_laung);
						progressBar1.setVisibility(View.VISIBLE);
						initialLoading.loadScreen();
					}

				}
			});
			AlertDialog alert11 = alert.create();
			alert11.setCanceledOnTouchOutside(false);
			alert11.setCancelable(false);
			alert11.show();

		} else { // Later launches: apply the saved language

			// Any saved value other than "en", including an empty one, takes the Arabic branch.
			if (CAPreferences.checkLang(this).equals("en")) {
				setLanguage(WSConstants.default_laung);
				progressBar1.setVisibility(View.VISIBLE);
				initialLoading.loadScreen();
			} else {
				setLanguage(WSConstants.arabic_laung);
				progressBar1.setVisibility(View.VISIBLE);
				initialLoading.loadScreen();
			}
		}
	}

	// setting language before showing the Splash logo screen
	private void setLanguage(String language) {
		try {
			Log.d("TAG", "setting language");
			Locale locale = new Locale(language);
			Locale systemLocale = getResources().getConfiguration().locale;
			// Even when the locale already matches, the code is still saved so the preference
			// always holds the chosen language.
			if (systemLocale != null && systemLocale.equals(locale)) {
				Log.d("TAG", "Already correct language set");
				setUpLanguage(language);
			} else {
				Locale.setDefault(locale);
				Configuration config = new Configuration();
				config.locale = locale;
				getResources().updateConfiguration(config,
						getResources().getDisplayMetrics());
				// The language is stored whether or not the locale changed.
				setUpLanguage(language);
				Log.d("TAG", "Language set");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Store the chosen language in preferences
	private void setUpLanguage(String lang) {
		try {
			Editor editor = preference.edit();
			editor.putString(WSConstants.lang_pref_key, lang);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// Reads the first-time flag from preference; decides whether the language chooser is shown
	private String checkIsFirstTime() {
		Log.d("This is", "First time "+ preference.getString(prefKey, ""));
		// Returns "" when the flag has never been stored.
		return preference.getString(prefKey, "");
	}
	
	@Override
	protected void onDestroy() {
		if(firstTime){
			// The three set calls write back the values already in those fields, so the start time
			// is simply now plus one day; destroyed at 10:15:30, the first broadcast fires at
			// 10:15:30 the next day and then every 24 hours.
			Calendar currentCal = Calendar.getInstance();
		    currentCal.set(Calendar.HOUR_OF_DAY, currentCal.get(Calendar.HOUR_OF_DAY));
		    currentCal.set(Calendar.MINUTE, currentCal.get(Calendar.MINUTE));
		    currentCal.set(Calendar.SECOND, currentCal.get(Calendar.SECOND));
		    currentCal.add(Calendar.DAY_OF_MONTH, 1);
		    Intent intents = new Intent(this, NetworkChangeReceiver.class);
		    intents.setAction("com.ca.networknhangereceiver");
		    am =
		            (AlarmManager)getSystemService(
		            Context.ALARM_SERVICE);
		    // With the same request code, intent action and FLAG_UPDATE_CURRENT, the PendingIntent
		    // matches an existing one, so setting the alarm again replaces the earlier schedule
		    // rather than adding a second.
		    PendingIntent pendingIntent =
		            PendingIntent.getBroadcast(
		            this, 2772735, intents,
		            PendingIntent.FLAG_UPDATE_CURRENT);
		    // RTC alarms do not wake the device; a broadcast due while it sleeps is delivered when
		    // it next wakes.
		    am.setRepeating(AlarmManager.RTC,currentCal.getTimeInMillis(),AlarmManager.INTERVAL_DAY, pendingIntent);
		}
		
		if(progressBar1!=null){
		progressBar1.setVisibility(View.GONE);
		}
		super.onDestroy();
	}
	
	/**
	 * Empty body: the back button is ignored while the splash screen or language chooser is
	 * showing.
	 */
	@Override
	public void onBackPressed() {

		
	}


}
