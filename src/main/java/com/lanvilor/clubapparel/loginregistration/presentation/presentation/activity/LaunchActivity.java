/*
 * Shows the pre-login landing screen: a looping background video chosen by the stored country and
 * app language, and buttons that open tier benefits or number entry. onCreate sets the logos,
 * resizes the video view and checks location services. onStart then either requests both location
 * permissions with request code 200 or, when both are already held, fetches the last known
 * location. A fetched location, a denied permission or either button of the location dialog leads
 * to playVideoForCountry, which sets the video on the shared videoView field. On Android 13 and
 * later, notification permission is also requested, and its outcome is saved under
 * NOTIFICATION_ENABLED.
 */
package com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.callbacks.CaClickListener;
import com.lanvilor.clubapparel.tierbenifitsupdate.presentation.view.activity.CustTierBenefitsActivityUpdate;
import com.google.android.gms.location.LocationServices;

import analytics.AnalyticsTracker;
import app.analytics.AnalyticsLogger;
import app.common.SharedPrefs;
import app.util.Constants;
import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.DensityUtils;

import logging.Logger2;
import permission.PermissionCallback;
import permission.PermissionHelper;
import ui.dialog.CustomDialog;

import java.util.HashMap;
import java.util.Map;

public class LaunchActivity extends Activity implements View.OnClickListener, CaClickListener {


    /**
     * Assigned in onCreate, before onStart begins the location flow that sets its video.
     */
    private VideoView videoView;


    /**
     * Requests notification permission for requestNotificationPermission.
     */
    private PermissionHelper permissionHelper = new PermissionHelper();
    /**
     * Null until showLocationDialog runs; kept so that onPositiveClick and onActivityResult can
     * dismiss it.
     */
    private CustomDialog locationDialog;
    /**
     * Written only in handleLocation, from the COUNTRY preference read after a location fix.
     */
    private String country;


    /**
     * The callback and the REQUEST_CODE_COUPON branch of onRequestPermissionsResult both write
     * NOTIFICATION_ENABLED, so either route records whether notifications were allowed.
     */
    private void requestNotificationPermission() {
        permissionHelper.requestNotification(this, new PermissionCallback() {
            @Override
            public void onDenied() {
                super.onDenied();
                SharedPrefs.putDefaultBoolean(getApplicationContext(), "NOTIFICATION_ENABLED", false);
            }

            @Override
            public void onGranted(boolean isJustNow) {
                super.onGranted(isJustNow);
                SharedPrefs.putDefaultBoolean(getApplicationContext(), "NOTIFICATION_ENABLED", true);
            }
        }, true, Constants.REQUEST_CODE_COUPON);
    }


    /**
     * With no location permission, asks AppUtils to request it. With permission but location
     * services off, shows the settings dialog. With both, does nothing here, because onStart
     * fetches the location.
     */
    private void checkLocationServices() {
        if (!AppUtils.hasLocationPermission(this)) {
            AppUtils.requestLocationPermissions(this);
        } else {
            if (!AppUtils.isLocationEnabled(this)) {
                showLocationDialog();
            }
        }
    }

    /**
     * True only when both coarse and fine location are granted; one of them alone gives false, so
     * onStart asks for both again.
     */
    private boolean hasLocationPermission() {
        boolean isGranted = false;
        int permissionState1 = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION);

        int permissionState2 = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION);

        isGranted = permissionState1 == PackageManager.PERMISSION_GRANTED
                && permissionState2 == PackageManager.PERMISSION_GRANTED;

        return isGranted;
    }

    /**
     * City and country are whatever the CITY and COUNTRY preferences hold when this runs.
     */
    private void sendLocationAnalytics() {
        Map<String, String> params = new HashMap<>();
        params.put("AppVersion", AppUtils.getAppVersionName(this));
        // Build.VERSION.SDK is the API level as a string.
        params.put("ApiLevel", Build.VERSION.SDK);
        params.put("DeviceModel", Build.MODEL);
        params.put("CityName", SharedPrefs.getAuthString(this, "CITY"));
        params.put("CountryName", SharedPrefs.getAuthString(this, "COUNTRY"));

        AnalyticsTracker.INSTANCE.logEvent(this, "user_location_launch", params);
    }

    // picks the raw launch video by country and app language
    private String buildVideoUri(String country) {
        // Matching ignores case. The four Gulf names share one Arabic/English pair, India has a
        // single clip, and any other name, including "default", gets the default pair. Example:
        // "saudi arabia" with language "ar" returns the URI of launch_video_gulf_ar. Callers must
        // pass a non-null country; playVideoForCountry makes sure of this.
        if (country.equalsIgnoreCase("Kuwait") || country.equalsIgnoreCase("Oman")
                || country.equalsIgnoreCase("Saudi") || country.equalsIgnoreCase("Saudi Arabia")) {
            return AppHelper.getLanguageCode().equalsIgnoreCase("ar")
                    ? "android.resource://" + getPackageName() + "/" + R.raw.launch_video_gulf_ar
                    : "android.resource://" + getPackageName() + "/" + R.raw.launch_video_gulf_en;
        } else if (country.equalsIgnoreCase("India")) {
            return "android.resource://" + getPackageName() + "/" + R.raw.launch_video_india;
        } else {
            return AppHelper.getLanguageCode().equalsIgnoreCase("ar")
                    ? "android.resource://" + getPackageName() + "/" + R.raw.launch_video_default_ar
                    : "android.resource://" + getPackageName() + "/" + R.raw.launch_video_default_en;
        }
    }

    /**
     * With a fix, reverse geocodes in English and Arabic, reads COUNTRY back from preferences to
     * pick the video, and logs analytics. With a null fix, such as when no last location is known,
     * uses a country stored earlier, or "default" when none is stored; TextUtils.isEmpty treats a
     * null preference as empty.
     */
    private void handleLocation(Location location) {
        if (location != null) {
            AppUtils.reverseGeocodeLocation(getApplicationContext(), location.getLatitude(), location.getLongitude());
            AppUtils.reverseGeocodeArabic(getApplicationContext(), location.getLatitude(), location.getLongitude());

            // Reads COUNTRY right after the geocode calls, so the video follows whatever
            // preferences hold at that moment.
            country = SharedPrefs.getAuthString(this, "COUNTRY");
            playVideoForCountry(country);

            sendLocationAnalytics();
        } else {
            if (!TextUtils.isEmpty(SharedPrefs.getAuthString(this, "COUNTRY"))) {
                playVideoForCountry(SharedPrefs.getAuthString(this, "COUNTRY"));
            } else {
                playVideoForCountry("default");
            }
        }
    }

    /**
     * Set as the prepared listener, so the clip repeats from the start instead of stopping at its
     * end.
     */
    private static void playLooping(MediaPlayer mp) {
        mp.setLooping(true);
        mp.start();
    }

    /**
     * A non-null country goes through buildVideoUri. A null country picks the default clip by
     * comparing the app language with the LOCALE_AR string resource.
     */
    private void playVideoForCountry(String country) {
        String path = null;

        if (country != null) {
            path = buildVideoUri(country);

        } else {
            if (AppHelper.getLanguageCode().equalsIgnoreCase(getString(R.string.LOCALE_AR))) {
                path = "android.resource://" + getPackageName() + "/" + R.raw.launch_video_default_ar;
            } else {
                path = "android.resource://" + getPackageName() + "/" + R.raw.launch_video_default_en;
            }
        }

        // Setting the URI starts preparation, and playLooping begins playback once the video is
        // prepared. Any exception is logged locally and to Crashlytics, leaving the video unset
        // instead of crashing the screen.
        try {
            videoView.setVideoURI(Uri.parse(path));
            videoView.setOnPreparedListener(LaunchActivity::playLooping);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.log(LaunchActivity.class.getSimpleName(), e.getMessage());
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }

    }


    /**
     * The height comes from DensityUtils.unscaleByRatio(1.3f); requestLayout applies it on the
     * next layout pass.
     */
    private void adjustVideoHeight(VideoView videoView1) {
        ViewGroup.LayoutParams layoutParams = videoView1.getLayoutParams();
        layoutParams.height = DensityUtils.unscaleByRatio(1.3f);
        videoView1.requestLayout();
    }


    /**
     * The button labelled settings is the negative one, handled by onNegativeClick. The one
     * labelled cancel is the positive one, handled by onPositiveClick. The dialog is not
     * cancelable, so one of the two must be chosen.
     */
    private void showLocationDialog() {
        locationDialog = new CustomDialog.CustomDialogBuilder(this)
                .setTitle(getResources().getString(R.string.enable_location_title))
                .setMessage(getString(R.string.enable_loc_services))
                .setHasButtons(true)
                .setCancelable(false)
                .setClickListener(this)
                .setNegativeText(getString(R.string.settings))
                .setPositiveText(getString(R.string.cancel))
                .build();
    }

    /**
     * No location will be fetched on this path, so the default video plays.
     */
    @Override
    public void onPositiveClick() {
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
        playVideoForCountry("default");
    }

    /**
     * Opens the system location settings with request code 400. The dialog stays open until
     * onActivityResult handles that code.
     */
    @Override
    public void onNegativeClick() {
        Intent launchIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(launchIntent, 400);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from settings dismisses the dialog and plays the default video, whether or
        // not location was turned on.
        if (requestCode == 400) {
            if (locationDialog != null) {
                locationDialog.dismiss();
            }
            playVideoForCountry("default");
        }
    }

    /**
     * Called only after both location permissions are confirmed, which is why the lint check is
     * suppressed. A null last location still reaches handleLocation; a failed task only prints the
     * trace, and no video is played.
     */
    @SuppressLint("MissingPermission")
    public void fetchLastLocation() {

        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(location -> {
            handleLocation(location);
        }).addOnFailureListener(e -> {
            e.printStackTrace();
        });

    }


    //when back pressed kill the activity
    @Override
    public void onBackPressed() {
        // finishAffinity also closes the other activities of this task that share its affinity, so
        // Back leaves the app instead of returning to an earlier screen.
        super.onBackPressed();
        finishAffinity();
    }

    @Override
    public void onClick(View view) {
        // Get Started forwards STORE_ID from the launching intent, which SplashActivity sets for a
        // scanned-store link, to EnterNumberActivity; when the extra is absent it passes null.
        if (view.getId() == R.id.txtViewBenefits) {
            Intent intent = new Intent(LaunchActivity.this, CustTierBenefitsActivityUpdate.class);
            startActivity(intent);
        } else if (view.getId() == R.id.txtViewGetStarted) {
            startActivity(new Intent(this, EnterNumberActivity.class)
                    .putExtra("STORE_ID", getIntent().getStringExtra("STORE_ID")));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch_act);

        AppHelper.applyAppLocale(this);

        ImageView imageView = findViewById(R.id.imageView);
        ImageView bgImg = findViewById(R.id.bgImg);

        // The Arabic logo is used when the app language is "ar". A failed drawable load is logged
        // and leaves the images unset.
        try {
            if (AppHelper.getLanguageCode().equalsIgnoreCase("ar"))
                imageView.setImageDrawable(ContextCompat.getDrawable(this,
                        R.drawable.ic_club_logo_ar));
            else
                imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_club_logo));

            bgImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_launch));
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.log(LaunchActivity.class.getSimpleName(), e.getMessage());
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
        findViewById(R.id.txtViewBenefits).setOnClickListener(this);
        findViewById(R.id.txtViewGetStarted).setOnClickListener(this);

        // Resized before any video is set; the clip is chosen later by the location flow that
        // onStart starts.
        videoView = findViewById(R.id.videoViewLaunch);
        adjustVideoHeight(videoView);

        // PreLogin is tracked only when the user is not logged in and TUTORIAL_STATUS_PREF is not
        // "1".
        boolean isAlreadyLoggedIn = AppHelper.getBooleanPreference("IS_LOGGED_IN", this);
        if ((Boolean.TRUE.equals(!isAlreadyLoggedIn)) && (!SharedPrefs.getTutorialString(this,
                "TUTORIAL_STATUS_PREF").equals("1"))) {
            AnalyticsLogger.trackEvent(LaunchActivity.this, "PreLogin");
        } else {
            Logger2.log(LaunchActivity.class,
                    "logged in events not required for already registered user");
        }
        //check and request location permission
        checkLocationServices();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Code 200 is the request made in onStart, and only the first result, fine location, is
        // checked. An empty result array, as from a cancelled request, matches neither branch, so
        // no video is played.
        if (200 == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestNotificationPermission();
                }
                fetchLastLocation();


            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestNotificationPermission();
                }
                // Without location, the screen falls back to the default clip.
                playVideoForCountry("default");

            }
        } else if (requestCode == Constants.REQUEST_CODE_COUPON) {
            // Saves true only when the first result is a grant; an empty result saves false.
            SharedPrefs.putDefaultBoolean(getApplicationContext(), "NOTIFICATION_ENABLED", (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED));
        }
    }

    /**
     * Runs each time the screen becomes visible, so the permission check, the notification request
     * and the location fetch repeat on every return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (hasLocationPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestNotificationPermission();
            }
            fetchLastLocation();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    }, 200);
        }
    }

}
