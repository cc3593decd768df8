/*
 * Plays a splash video, then routes the user onward. When offline, it goes straight to
 * LaunchActivity or, for a logged-in user, to HomeActivity or BrandScreen; when online, it goes
 * through a force-update check against the server. onCreate handles the entry data first: a push
 * feedback URL opens in the browser, a dynamic link is stored in dynamicUrlDeepLink for later
 * routing, and a data URI opens a brand or store screen. The update response leads to a blocking
 * dialog, an optional dialog or redirectWithoutUpdate, and the dialog buttons lead to the store
 * listing or onward. It also logs device info and, when location is permitted and enabled, the
 * user's location.
 */
package com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.presentation.view.activity.BrandDetails;
import com.lanvilor.clubapparel.brand.presentation.view.activity.BrandScreen;
import com.lanvilor.clubapparel.core.callbacks.CaClickListener;
import com.lanvilor.clubapparel.core.callbacks.CaSingleClickListener;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.loginregistration.model.request.InputForceUpdateRequestModel;
import com.lanvilor.clubapparel.loginregistration.model.response.ForceUpdateModel;
import com.lanvilor.clubapparel.loginregistration.others.TrackerService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;

import analytics.AnalyticsTracker;
import analytics.FirestoreEventLogger;
import analytics.ServiceErrorLogger;
import app.common.SharedPrefs;
import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;
import base.BaseActivity;
import logging.Logger2;
import network.retrofit.RetrofitProvider;
import ui.dialog.CustomDialog;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity  implements CaSingleClickListener, CaClickListener, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Created in onCreate; checkForceUpdate calls it and runs only after the video ends, so it is
     * set by then.
     */
    private APIInterface apiInterface;
    /**
     * Filled in onCreate and sent in the update request body; it is empty if the package lookup
     * fails.
     */
    private String appVersionName;
    /**
     * Holds whichever update dialog was built last; the click handlers dismiss it before moving
     * on.
     */
    private CustomDialog updateDialog;
    /**
     * Taken from the push extras in onCreate; null when the launching intent lacks it.
     */
    String feedbackUrl;
    /**
     * Defaults to 0 when the extra is absent; logged and forwarded together with the feedback URL.
     */
    int campaignId;

    /**
     * Reads versionName from the package manager for this app's own package; a
     * NameNotFoundException is reported to Crashlytics and leaves the empty string.
     */
    private String getAppVersionName() {
        String packageName = getPackageName();
        String versionName = "";
        try {
            versionName = this.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException exception) {
            if(exception.getMessage()!=null)
            {
                Logger2.log(SplashActivity.class.getSimpleName(), exception.getMessage());
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(exception.getMessage());
            }
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(exception);
        }
        return versionName;
    }

    private void checkForceUpdate() {
        // Country and city pass through AppUtils.filterArabic before being sent, and the language
        // code is upper-cased. The request body names the platform ANDROID together with
        // appVersionName.
        Call<String> call = apiInterface.checkForceUpdate(AppUtils.filterArabic(SharedPrefs.getAuthString(SplashActivity.this, "COUNTRY")),AppUtils.filterArabic(SharedPrefs.getAuthString(SplashActivity.this, "CITY")),
                AppHelper.getLanguageCode().toUpperCase(), SharedPrefs.getAuthString(SplashActivity.this, "DEVICE_ID"),
                SharedPrefs.getAuthString(SplashActivity.this, "AUTH_TOKEN"), AppUtils.getAppVersionName(SplashActivity.this),
                new InputForceUpdateRequestModel("ANDROID", appVersionName));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // Only an HTTP 200 with a non-null body is parsed. A 200 with a null body leads to
                // neither a dialog nor a redirect, so the splash stays on screen.
                if (response.code() == 200) {
                    String serviceResponse = response.body();
                    if (serviceResponse != null) {
                        ForceUpdateModel forceUpdateModel = new Gson().fromJson(serviceResponse, ForceUpdateModel.class);
                        String versionAvailability = forceUpdateModel.getVersionAvailablity();
                        // Matching is exact and case-sensitive. "Forced Update" blocks, "Regular
                        // Update" offers an optional update, and any other value, such as "No
                        // Update", redirects as if no update were needed.
                        switch (versionAvailability) {
                            case "Forced Update":
                                showForcedUpdateDialog();
                                break;
                            case "Regular Update":
                                showOptionalUpdateDialog();
                                break;
                            case "NO UPDATE":
                                redirectWithoutUpdate();
                                break;
                            default:
                                redirectWithoutUpdate();
                        }
                    }
                } else {
                    // Non-200 responses go to the session error handler, and the user is then sent
                    // on, so a server error does not hold up navigation.
                    SessionErrorHandler.INSTANCE.handleHttpError(SplashActivity.this, response.code(), response, "/cans/tt/rest/api/unsec/v2/AppVersion.json");
                    redirectWithoutUpdate();
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // A transport failure also redirects; the failure is logged after navigation has
                // started.
                redirectWithoutUpdate();
                ServiceErrorLogger.logServiceFailure(SplashActivity.this, t, "/cans/tt/rest/api/unsec/v2/AppVersion.json");
            }
        });
    }

    /**
     * Without both location permissions this does nothing. With permission but location services
     * off, it only logs a screen event.
     */
    private void requestLocationIfPermitted() {
        boolean isGranted = hasLocationPermission();
        if (isGranted) {
            boolean isLocationEnabled = AppHelper.isLocationEnabled(this);
            if (isLocationEnabled)
                requestLastLocation();
            else
                AnalyticsTracker.INSTANCE.logScreenByCode(this, "no location permission", (byte) 0);
        }
    }
    /**
     * True only when both coarse and fine location are granted.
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
     * Set asynchronously by the dynamic-link lookup started in onCreate. It stays null when no
     * link is found or when routing runs before the lookup returns.
     */
    Uri dynamicUrlDeepLink = null;

    /**
     * A null result means no dynamic link was found, and the field keeps its previous value.
     */
    private void storeDynamicLinkUri(com.google.firebase.dynamiclinks.PendingDynamicLinkData pendingDynamicLinkData) {
        if (pendingDynamicLinkData != null) {
            Uri deepLink = pendingDynamicLinkData.getLink();
            dynamicUrlDeepLink = deepLink;
        }
    }

    /**
     * Only logs; routing goes ahead as if no link existed.
     */
    private static void logDynamicLinkFailure(Exception e) {
        Log.w(SplashActivity.class.getSimpleName(), "getDynamicLink:onFailure", e);
    }

    // offline users skip the update check and go straight to the next screen
    private void onSplashVideoCompleted(MediaPlayer mediaPlayer) {
        Log.d("SplashSc","videoUpdate: ");
        // Offline and not logged in goes to LaunchActivity. Offline and logged in goes to
        // BrandScreen or HomeActivity, depending on the stored link. Only an online device reaches
        // checkForceUpdate, which routes once the server replies or fails.
        if(!AppUtils.isNetworkConnected(SplashActivity.this)&&(Boolean.TRUE.equals(!AppHelper.getBooleanPreference("IS_LOGGED_IN", this)))){
            startActivity(new Intent(SplashActivity.this, LaunchActivity.class));
            finish();
        }else if(!AppUtils.isNetworkConnected(SplashActivity.this)&&(Boolean.TRUE.equals(AppHelper.getBooleanPreference("IS_LOGGED_IN", this)))){
            // A plain substring test on the whole link, so "brandScreen" anywhere in it selects
            // BrandScreen.
            if (dynamicUrlDeepLink != null && dynamicUrlDeepLink.toString().contains("brandScreen")) {
                Intent intent = new Intent(this, BrandScreen.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }else {
            checkForceUpdate();
        }
    }

    /**
     * Logged-in users get the same brand/home choice as the offline branch, while logged-out users
     * always go to LaunchActivity.
     */
    private void redirectWithoutUpdate() {
        Intent intent;
        if(Boolean.TRUE.equals(AppHelper.getBooleanPreference("IS_LOGGED_IN", this))){
            Log.d("SplashSc","noUpdateRedirectScreen: ");
            if (dynamicUrlDeepLink != null && dynamicUrlDeepLink.toString().contains("brandScreen")) {
                intent = new Intent(this, BrandScreen.class);
            } else {
                intent = new Intent(this, HomeActivity.class);
            }
        }else {
            intent = new Intent(this, LaunchActivity.class);
        }

        // NEW_TASK with CLEAR_TOP, followed by finish, so the splash is not left behind for Back.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * A null location is skipped without logging. Coordinates become strings by concatenation,
     * e.g. 25.2 becomes "25.2". City and country are read from preferences after the geocode
     * calls.
     */
    private void sendUserLocation(Location location) {

        if (location != null){
            AppUtils.reverseGeocodeLocation(getApplicationContext(),location.getLatitude(), location.getLongitude());
            AppUtils.reverseGeocodeArabic(getApplicationContext(),location.getLatitude(), location.getLongitude());

            Map<String, String> map = new HashMap<>();
            map.put("customer_id", SharedPrefs.getAuthString(this, "customer_id"));
            map.put("latitude", location.getLatitude() + "");
            map.put("longitude", location.getLongitude() + "");
            map.put("CityName", SharedPrefs.getAuthString(SplashActivity.this,"CITY"));
            map.put("CountryName", SharedPrefs.getAuthString(SplashActivity.this,"COUNTRY"));

            AnalyticsTracker.INSTANCE.logEvent(this,"user_location", map);
        }

    }

    /**
     * Tries the store app's market: URI first. If no app handles it, ActivityNotFoundException
     * falls back to the store's web page for the same package id.
     */
    private void openPlayStorePage() {
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Skipped while the activity is finishing, so no dialog is built for a closing screen. The
     * single button is not cancelable and leads only to onSingleClick.
     */
    private void showForcedUpdateDialog() {
        if (!isFinishing()) {
            updateDialog = new CustomDialog.CustomDialogBuilder(SplashActivity.this)
                    .setTitle(getString(R.string.app_name))
                    .setMessage(getString(R.string.force_update_msg))
                    .setSingleButton(true)
                    .setSingleClickListener(SplashActivity.this)
                    .setSingleButtonText(getString(R.string.update))
                    .setCancelable(false)
                    .build();
        }
    }

    // a "scanQr" query carries a store id, any other query is reduced to its digits as a brand id
    private void handleDeepLink(Intent intent) {

        // Intents without a data URI are ignored.
        if (intent.getData() != null) {
            String brandId = "";
            String storeId = "";


            // Example: the query "scanQr&storeId=A12&x=1" yields storeId "A12"; the match stops at
            // the next & or whitespace.
            if(intent.getData().getQuery() != null && intent.getData().getQuery().contains("scanQr")){
                Pattern pattern = Pattern.compile("storeId=([^&\\s]+)");
                Matcher matcher = pattern.matcher(intent.getData().getQuery());
                if (matcher.find()) {
                    storeId = matcher.group(1);
                }
            }else {
                if (intent.getData().getQuery()!= null) {
                    // Example: the query "id=123&ref=4" becomes "1234", because every non-digit is
                    // dropped, including the boundaries between parameters.
                    brandId = intent.getData().getQuery().replaceAll("[^0-9]", "");
                }
            }

            // A digit string too large for an int makes parseInt throw; this is logged, and no
            // brand screen opens.
            if (!TextUtils.isEmpty(brandId)) {
                try {
                    Intent brandIntent = new Intent(this, BrandDetails.class);
                    brandIntent.putExtra("APP_SHARE", true);
                    brandIntent.putExtra("DASHBOARD_BANNER_BRAND_ID", Integer.parseInt(brandId));
                    startActivity(brandIntent);
                } catch (NumberFormatException e) {
                    Log.w(SplashActivity.class.getSimpleName(), "handleDeepLink: brand id out of range", e);
                }
            }

            // Logged-in users go to HomeActivity with the registered-flow flag. Others go to
            // LaunchActivity, which passes STORE_ID on to number entry.
            if (!TextUtils.isEmpty(storeId)) {
                if(Boolean.TRUE.equals(AppHelper.getBooleanPreference("IS_LOGGED_IN", this))){
                    Intent homeIntent = new Intent(this, HomeActivity.class);
                    homeIntent.putExtra("STORE_ID", storeId);
                    homeIntent.putExtra("RegisteredFlow", true);
                    startActivity(homeIntent);
                }else {
                    Intent launchIntent = new Intent(this, LaunchActivity.class);
                    launchIntent.putExtra("STORE_ID", storeId);
                    launchIntent.putExtra("isFrom", "SplashScreenFlow");
                    startActivity(launchIntent);
                }
            }


        }
    }





    /**
     * Forced-update button: dismisses the dialog and opens the store listing without finishing or
     * routing, so returning to the app comes back to this screen.
     */
    @Override
    public void onSingleClick() {
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        openPlayStore();
    }

    private void openPlayStore() {
                    openPlayStorePage();
    }

    /**
     * Update is the positive button and Cancel the negative one. Being non-cancelable, the dialog
     * closes only through those buttons.
     */
    public void showOptionalUpdateDialog() {
        if (!isFinishing()) {
            updateDialog = new CustomDialog.CustomDialogBuilder(SplashActivity.this)
                    .setTitle(getString(R.string.app_name))
                    .setMessage(getString(R.string.update_msg))
                    .setHasButtons(true)
                    .setCancelable(false)
                    .setClickListener(SplashActivity.this)
                    .setNegativeText(getString(R.string.cancel))
                    .setPositiveText(getString(R.string.update))
                    .build();
        }
    }

    /**
     * Called from onStart, so the clip starts again each time the screen becomes visible. It plays
     * once, and its completion drives routing through onSplashVideoCompleted. If setup throws
     * before the completion listener is set, nothing routes from here.
     */
    private void playSplashVideo() {
        String path;
        try {
            VideoView videoView = findViewById(R.id.videoViewSplash);
            path = "android.resource://" + getPackageName() + "/" + R.raw.splash_video;
            videoView.setVideoURI(Uri.parse(path));
            videoView.setOnPreparedListener(MediaPlayer::start);
            videoView.setOnCompletionListener(this::onSplashVideoCompleted);
        } catch (Exception e) {
            if(e.getMessage()!=null)
            {
                Logger2.log(SplashActivity.class.getSimpleName(), e.getMessage());
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Reached only after requestLocationIfPermitted has confirmed both permissions. A null
     * location is passed on and skipped in sendUserLocation, and a failed task only prints the
     * trace.
     */
    @SuppressLint("MissingPermission")
    public void requestLastLocation() {
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(location -> {
            sendUserLocation(location);
        }).addOnFailureListener(e -> {
            e.printStackTrace();
        });
    }


    /**
     * Optional-update Update button; it behaves the same as the forced-update button.
     */
    @Override
    public void onPositiveClick() {
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        openPlayStore();
    }

    /**
     * Optional-update Cancel: routes by login state alone, without deep-link checks or intent
     * flags, then finishes.
     */
    @Override
    public void onNegativeClick() {
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        if (Boolean.TRUE.equals(AppHelper.getBooleanPreference("IS_LOGGED_IN", this))) {
            startActivity(new Intent(SplashActivity.this, HomeActivity.class));
        }else {
            startActivity(new Intent(SplashActivity.this, LaunchActivity.class));
        }
        finish();
    }

    /**
     * Connection failures are ignored.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_act);
        // Built on the plain Retrofit instance from RetrofitProvider.
        apiInterface = RetrofitProvider.getPlainRetrofit().create(APIInterface.class);
        // look up a dynamic link carried by the launch intent
        com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, this::storeDynamicLinkUri)
                .addOnFailureListener(this, SplashActivity::logDynamicLinkFailure);
        // Stores the device locale's country code, such as "IN", separately from the geocoded
        // COUNTRY value.
        SharedPrefs.putAuthString(SplashActivity.this, "LOCALE_COUNTRY", Locale.getDefault().getCountry());
        AppHelper.applyAppLocale(this);
        // The extras are checked for null first; feedbackUrl is set only when that extra is
        // present.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getStringExtra("feedbackUrl") != null) {
            feedbackUrl = getIntent().getStringExtra("feedbackUrl");
        }
        if (getIntent() != null && getIntent().getExtras() != null) {
            campaignId = getIntent().getIntExtra("CampaignId", 0);
        }

        // a push with a feedback url opens it in the browser instead of the app
        try {
            // Opens only a non-empty URL that URLUtil accepts. Any exception while logging or
            // starting the browser is reported and does not stop onCreate.
            if(feedbackUrl!=null && !feedbackUrl.isEmpty() && URLUtil.isValidUrl(feedbackUrl)){
                FirestoreEventLogger.logBannerClick(this, "Campaign_Notification_Click_Through","",0,"",campaignId,"PUSH",feedbackUrl,"","","URL","","","External URL");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(feedbackUrl));
                intent.putExtra("Notification", true);
                intent.putExtra("isFeedback", true);
                intent.putExtra("feedbackUrl",feedbackUrl);
                intent.putExtra("CampaignId",campaignId);
                intent.putExtra("source","Feedback");
                intent.putExtra("from_notification", "PUSH");
                startActivity(intent);
                // Closes this task's activities, but onCreate keeps running below, so analytics,
                // deep-link handling and the tracker service start still happen.
                finishAffinity();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.log(SplashActivity.class.getSimpleName(), e.getMessage());
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }

        AnalyticsTracker.INSTANCE.logScreenByCode(SplashActivity.this,"Splash screen", (byte) 0);
        // Set here, before the video can end, because checkForceUpdate sends it.
        appVersionName = getAppVersionName();

        Map<String, String> deviceInfo = AppHelper.collectDeviceInfo(this);
        AnalyticsTracker.INSTANCE.logEvent(this,"Device_Info",deviceInfo);
        // Sends the location only when permission is held and location is enabled; nothing is
        // requested here.
        requestLocationIfPermitted();
        if (getIntent() != null) {
            // handleDeepLink ignores intents without data, so a normal launch passes through
            // unchanged.
            handleDeepLink(getIntent());
        }
        try {
            // A failure to start the tracker service is reported to Crashlytics and does not stop
            // the splash.
            startService(new Intent(SplashActivity.this, TrackerService.class));
        } catch (Exception e) {
            if(e.getMessage()!=null)
            {
                Logger2.log(SplashActivity.class.getSimpleName(), e.getMessage());
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    @Override
    protected void onStart() {
        // Starting the video here ties routing to the screen becoming visible, not just to its
        // creation.
        super.onStart();
        playSplashVideo();
    }
}
