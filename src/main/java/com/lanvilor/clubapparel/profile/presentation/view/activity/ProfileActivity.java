/*
 * Shows the signed-in customer's profile screen: a header with name, tier badge, phone, email and
 * photo, and rows that open detail fragments or other screens. onCreate opens the Realm store,
 * looks up the views and reads the launch extras. Each onStart registers the connectivity listener
 * and calls fetchProfile, which requests the profile as a JSON string, parses it with Gson into
 * profileResponse, and passes it to bindProfileData and to the personal-info fragment's arguments.
 * Without a network, loadProfileData decrypts the cached payload from Realm, binds it the same way
 * and sets the offline banners. Detail sections replace the child of frameLayFragmentContainer as
 * back-stack entries, and fragmentShown records that one is on top, which drives both the row
 * disabling and the route onBackPressed takes.
 */
package com.lanvilor.clubapparel.profile.presentation.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.bodytype.BodyTypeFragment;
import app.bodytype.NotificationPreferenceFragment;
import app.bodytype.PersonalInfoFragment;
import app.bottomnav.BottomNavigationFragment;
import app.common.SharedPrefs;
import app.crypto.CipherUtils;
import app.util.Constants;
import app.util.PrefsManager;
import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;

import analytics.AnalyticsTracker;
import analytics.FirestoreEventLogger;
import analytics.ServiceErrorLogger;

import image.ImageLoader;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.callbacks.CaClickListener;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.home.presentation.view.activity.NotificationActivity;
import com.lanvilor.clubapparel.profile.model.response.ProfileResponse;
import com.lanvilor.clubapparel.rewards.presentation.activity.RewardsActivity;
import com.lanvilor.clubapparel.store.presentation.view.activity.WriteToUsActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.rp.core.PushNotificationPermissionDelegate;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;
import com.tt.reciproci.core.util.others.HideBottomNavigation;
import com.tt.reciproci.core.util.permission.PermissionNotNowListener;

import database.RealmServiceStore;
import database.ServiceDataModel;

import logging.Logger2;

import network.retrofit.RetrofitProvider;

import permission.PermissionCallback;
import permission.PermissionHelper;

import io.realm.Realm;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import base.BaseActivity;

import ui.dialog.CustomDialog;

/**
 * Serves as its own click listener for the header and section rows, as the CustomDialog listener
 * through onPositiveClick and onNegativeClick, and as the not-now listener for the notification
 * permission helper; hide() and onClose() do nothing.
 */
public class ProfileActivity extends BaseActivity
        implements View.OnClickListener, CaClickListener, HideBottomNavigation, PermissionNotNowListener {

    /**
     * Built in initViews. It is shown only through showProgress and dismissed only through
     * dismissProgress.
     */
    private KProgressHUD progressHud;

    /**
     * Created in onCreate; loadProfileData uses it to find the cached profile row for the stored
     * USER_NO.
     */
    private RealmServiceStore databaseManager;

    /**
     * Set in initViews and onStart, and cleared in onStop and onDestroy. It gates every show or
     * dismiss of the HUD.
     */
    private boolean progressEnabled;

    /**
     * Copied from the response in bindProfileData; tapping the profile image opens
     * ProfilePicActivity only while this is non-empty.
     */
    private String profileImageUrl;



    private ImageView profileImageView, tierImageView;
    private TextView tierTextView;
    private TextView nameView, mobileCodeView, mobileNumberView, emailView, editProfileView;
    /**
     * Host for the detail fragments. Its layout-change listener decides whether the rows
     * underneath stay enabled.
     */
    RelativeLayout fragmentContainer;
    /**
     * onStart replaces this with a new instance each time. fetchProfile, loadProfileData and the
     * personal details click each set its arguments before it is shown.
     */
    private PersonalInfoFragment profileFragment;
    private TextView personalDetailsView, manageAddressView, paymentOptionsView, sizeChartView,
            writeToUsView;
    private RelativeLayout entireLayout;

    /**
     * Created lazily and then reused, so each open overwrites its arguments with a fresh bundle.
     */
    private BodyTypeFragment genderFragment;
    /**
     * Stays empty until a bound profile has a non-null gender; handleSizeChartClick refuses to
     * open the body-type fragment while it is empty.
     */
    private String gender = "";
    /**
     * Opened in onCreate and closed in onDestroy; loadProfileData skips the cache lookup once it
     * is closed.
     */
    private Realm realm;
    private TextView notificationPreferenceView;
    /**
     * The five row arrows, rotated in onResume for Arabic.
     */
    private ImageView arrowImage1, arrowImage2, arrowImage3, arrowImage4, arrowImage5;
    /**
     * The last profile parsed from the network or the cache. It is null until one of them
     * succeeds, and the personal details click sends a source flag instead of data while it is
     * null.
     */
    private ProfileResponse profileResponse;
    /**
     * Set from outside through setPermissionDelegate and given the true or false outcome of the
     * notification permission flows.
     */
    PushNotificationPermissionDelegate permissionDelegate;

    /**
     * Filled from PROFILE_SOURCE, with From_Source taking priority, so it can be null when neither
     * extra is present. It is passed to fragments and to ProfilePicActivity, and it picks the
     * destination in onBackPressed.
     */
    private String profileSource = "";
    /**
     * Read from the launch extras. If either is true, pressing back on the main profile opens
     * NotificationActivity and both are reset.
     */
    private boolean pushNotification, pushProfileComplete;
    /**
     * When true, trackProfileEvent overwrites profileSource with "Push Notification".
     */
    private boolean inAppPushNotification;
    /**
     * True after this activity opens a detail fragment and cleared by the next back press. It
     * gates both the notification preference row and the back routing.
     */
    private boolean fragmentShown = false;
    /**
     * Set only when a banner opened the body-type fragment directly; back then leaves the activity
     * instead of returning to the profile rows.
     */
    private boolean fromDashboardBanner = false;
    /**
     * Set when personal details were opened by a banner or a "profileCompleted" source; like
     * fromDashboardBanner, it makes back leave the activity.
     */
    private boolean openPersonalDetails = false;
    /**
     * Performs the notification permission request and handles a denied result through
     * onRequestPermissionsResult.
     */
    PermissionHelper notificationPermissionHelper = new PermissionHelper();
    /**
     * Built by openWriteToUs when no email is stored; both of its buttons only dismiss it.
     */
    private CustomDialog alertDialog;

    /**
     * Registers a listener so that every connectivity change schedules a reload of the offline
     * view; onStart calls this each time.
     */
    private void observeNetworkChanges() {
        NetworkInfoBroadCast.setConnectivityListener(this::onNetworkChanged);
    }

    /**
     * On a connection, requests the profile asynchronously and binds it; without one, falls back
     * to loadProfileData. The HUD is shown before enqueue, so every branch of onResponse and
     * onFailure dismisses it.
     */
    private void fetchProfile() {
        if (AppUtils.isNetworkConnected(this)) {

            String deviceId = SharedPrefs.getAuthString(this, "DEVICE_ID");

            APIInterface api = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
            // Country and city pass through AppUtils.filterArabic, and the language code is sent
            // upper-cased, so "ar" becomes "AR".
            Call<String> customerProfileResponse =
                    api.getCustomerProfile(AppUtils.filterArabic(SharedPrefs.getAuthString(this,
                            "COUNTRY")),
                            AppUtils.filterArabic(SharedPrefs.getAuthString(this,
                                    "CITY")),
                            AppHelper.getLanguageCode().toUpperCase(), deviceId,
                            SharedPrefs.getAuthString(this, "AUTH_TOKEN"), AppUtils.getAppVersionName(this));

            showProgress();

            customerProfileResponse.enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Re-applies the app locale before any string is resolved for this response,
                    // such as the no-data toast.
                    AppHelper.applyAppLocale(ProfileActivity.this);
                    // Only HTTP 200 is parsed. Every other code, including other 2xx codes, goes
                    // to SessionErrorHandler together with the endpoint path.
                    if (response.code() == 200) {
                        String completePayLoad = response.body();
                        // A null or empty body shows the no-data toast without parsing.
                        if (completePayLoad != null && !completePayLoad.isEmpty()) {
                            Gson gson = new Gson();
                            profileResponse = gson.fromJson(completePayLoad, ProfileResponse.class);
                            // Gson can yield null, for example for a literal JSON null body; then
                            // only the HUD is dismissed and nothing is bound.
                            if (profileResponse != null) {
                                bindProfileData();
                                if (profileFragment == null) {
                                    profileFragment = new PersonalInfoFragment();
                                }
                                dismissProgress();
                                // Attaching the response lets the personal-info fragment show the
                                // same data. setArguments throws IllegalStateException once the
                                // fragment's state has been saved, and the catch records that to
                                // Crashlytics.
                                try {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("profile_data", profileResponse);
                                    profileFragment.setArguments(bundle);
                                } catch (Exception e) {
                                    if (e.getMessage() != null) {
                                        Logger2.logError(ProfileActivity.class.getSimpleName(),
                                                e.getMessage());
                                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                                    }
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                }
                            } else {
                                dismissProgress();
                            }
                        } else {
                            dismissProgress();
                            showToast(getString(R.string.no_data));
                        }
                    } else {
                        dismissProgress();
                        SessionErrorHandler.INSTANCE.handleHttpError(ProfileActivity.this, response.code(), response,
                                "/cans/tt/rest/api/sec/v6/CustomerProfile.json");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A transport failure dismisses the HUD, lets SessionErrorHandler react, and
                    // logs the failure against the endpoint path.
                    dismissProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(ProfileActivity.this, t);
                    ServiceErrorLogger.logServiceFailure(ProfileActivity.this, t, "/cans/tt/rest/api/sec/v6/CustomerProfile.json");
                }

            });
        } else {
            // Offline, the cached payload is shown instead of a request.
            loadProfileData();
        }
    }

    /**
     * Jumps to a section chosen by the launch intent. With a banner id extra, it logs the banner
     * click and then may open the body-type fragment or personal details. Otherwise a
     * "profileCompleted" source opens personal details. Any exception is logged, and the screen
     * stays on the main profile.
     */
    private void handleIntentExtras() {
        try {
            Bundle extras;
            // Assigns extras inside the condition, so the banner branch needs both a non-null
            // bundle and a present banner id; the id is then read with 0 as the default.
            if ((extras = getIntent().getExtras()) != null &&
                    extras.get("BANNER_ID_FROM_CLICK_THROUGH") != null) {
                FirestoreEventLogger.logBannerClick(this,
                        "Banner_Click_through_Page_in_App", "", extras.getInt("BANNER_ID_FROM_CLICK_THROUGH", 0), "",
                        0, "", "", "", "", "",
                        "Customer Profile", extras.getString("TF_Origin", ""), "");

                // When both banner flags are set, the body-type fragment wins over personal
                // details.
                boolean openGenderSize = getIntent()
                        .getBooleanExtra("FROM_DASHBOARD_BANNER", false);
                boolean openPersonalDetails = getIntent()
                        .getBooleanExtra("FROM_DASHBOARD_BANNER_TO_PROFILE_PERSONAL",
                                false);
                if (openGenderSize) {
                    if (genderFragment == null) {
                        genderFragment = new BodyTypeFragment();
                    }
                    fragmentShown = true;
                    fromDashboardBanner = true;
                    Bundle bundle = new Bundle();
                    bundle.putString("source", Constants.EXTRA_FROM_BANNER);
                    // Gender comes from stored preferences because this runs in onCreate, before
                    // onStart's fetchProfile has bound any response.
                    bundle.putString("gender_data", SharedPrefs.getAuthString(ProfileActivity.this,
                            "gender_data"));
                    bundle.putString("PROFILE_SOURCE", profileSource);
                    genderFragment.setArguments(bundle);
                    showFragment(genderFragment);
                } else if (openPersonalDetails) {
                    // The local boolean of the same name shadows the field here, so this. is
                    // needed to record that back should leave the activity.
                    this.openPersonalDetails = true;
                    // performClick goes through onClick, so the same online check and argument
                    // bundle apply; offline, nothing opens but the flag stays set.
                    personalDetailsView.performClick();
                }
            } else {
                if (getIntent().getStringExtra("source") != null && getIntent().getStringExtra("source")
                        .equals("profileCompleted")) {
                    // No local shadows the field in this branch, so this sets the field directly.
                    openPersonalDetails = true;
                    personalDetailsView.performClick();
                }
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(ProfileActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shows cached data when offline and sets the two offline banners. Offline with a cached row,
     * it decrypts, parses and binds; offline without one, it shows the empty banner and the
     * default image. Online, it only sets the banners: the empty banner if nothing is cached,
     * neither banner otherwise. It always ends by hiding the edit button.
     */
    private void loadProfileData() {

        ServiceDataModel profileDbData = null;
        // The store lookup needs an open Realm. After onDestroy closes it, a delayed network
        // callback still reaches this method but finds no cached row.
        if (!realm.isClosed()) {
            String customerId = AppHelper.getStringPreference(ProfileActivity.this,
                    "USER_NO");
            profileDbData =
                    databaseManager.findServiceData(customerId, "dash_board", "/cans/tt/rest/api/sec/v6/CustomerProfile.json", null);
        }
        RelativeLayout offlineDataLayout =
                (RelativeLayout) findViewById(R.id.rl_offline_data);
        RelativeLayout offlineDataEmptyLayout =
                (RelativeLayout) findViewById(R.id.rl_offline_data_empty);

        // Connectivity is checked again because the network listener calls this method 600 ms
        // after a change, by which time the state may differ.
        if (!AppUtils.isNetworkConnected(this)) {
            if (null != profileDbData) {
                Gson gson = new Gson();
                // The cached payload is stored encrypted; CipherUtils.decrypt turns it back into
                // JSON before Gson parses it.
                profileResponse =
                        gson.fromJson(CipherUtils.decrypt(profileDbData.getPayload()),
                                ProfileResponse.class);
                offlineDataLayout.setVisibility(View.VISIBLE);
                offlineDataEmptyLayout.setVisibility(View.GONE);
                if (profileResponse != null) {
                    try {
                        // Wrapped in its own try so that a binding failure still leaves the
                        // fragment arguments set below.
                        bindProfileData();
                    } catch (Exception e) {
                        if (e.getMessage() != null) {
                            Logger2.logError(ProfileActivity.class.getSimpleName(),
                                    e.getMessage());
                            FirebaseCrashlytics.getInstance().log(e.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    if (profileFragment == null) {
                        profileFragment = new PersonalInfoFragment();
                    }
                    try {
                        setEditButtonState(1);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("profile_data", profileResponse);
                        profileFragment.setArguments(bundle);
                    } catch (Exception e) {
                        if (e.getMessage() != null) {
                            Logger2.logError(ProfileActivity.class.getSimpleName(),
                                    e.getMessage());
                            FirebaseCrashlytics.getInstance().log(e.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            } else {
                offlineDataLayout.setVisibility(View.GONE);
                offlineDataEmptyLayout.setVisibility(View.VISIBLE);
                profileImageView.setImageResource(R.drawable.profile_blue);
            }
        } else {
            // Reached online only from the delayed network callback. The banners follow what is
            // cached, not whether a request is running.
            if (profileDbData == null) {
                offlineDataEmptyLayout.setVisibility(View.VISIBLE);
                offlineDataLayout.setVisibility(View.GONE);
            } else {
                offlineDataLayout.setVisibility(View.GONE);
                offlineDataEmptyLayout.setVisibility(View.GONE);
            }
        }
        hideEditButton();
    }

    /**
     * Dismisses only while the HUD is showing and progress is enabled, so a late callback after
     * onStop leaves it alone. Any exception is logged to Crashlytics instead of being thrown.
     */
    private void dismissProgress() {
        try {
            if (progressHud.isShowing() && progressEnabled) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(ProfileActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Must run after setContentView, because it looks up every view. It registers this activity as
     * the click listener for the image, the edit text and the section rows, builds the
     * non-cancellable spinner HUD, and enables progress.
     */
    private void initViews() {
        progressEnabled = true;
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);

        profileImageView =
                (ImageView) findViewById(R.id.imgVwProfile);
        profileImageView.setOnClickListener(this);

        tierImageView =
                (ImageView) findViewById(R.id.imgVwTier);
        tierTextView = findViewById(R.id.txtTier);

        nameView =
                (TextView) findViewById(R.id.tv_Name);
        mobileCodeView =
                (TextView) findViewById(R.id.tv_mobile_code);
        mobileNumberView =
                (TextView) findViewById(R.id.tv_mobile_no);
        emailView =
                (TextView) findViewById(R.id.tv_email_id);
        editProfileView =
                (TextView) findViewById(R.id.txtVwEditProfile);
        editProfileView.setOnClickListener(this);
        fragmentContainer = findViewById(R.id.frameLayFragmentContainer);
        personalDetailsView = findViewById(R.id.tv_personal_details);
        manageAddressView = findViewById(R.id.tv_manage_address);
        paymentOptionsView = findViewById(R.id.tv_payment_options);
        sizeChartView = findViewById(R.id.tv_size_chart);
        writeToUsView = findViewById(R.id.txtWritetous);
        entireLayout = findViewById(R.id.linearEntire);
        ImageView background = findViewById(R.id.bgImgProfile);
        notificationPreferenceView = findViewById(R.id.tv_notification_preference);
        personalDetailsView.setOnClickListener(this);
        manageAddressView.setOnClickListener(this);
        paymentOptionsView.setOnClickListener(this);
        sizeChartView.setOnClickListener(this);
        writeToUsView.setOnClickListener(this);
        notificationPreferenceView.setOnClickListener(this);


        // Each layout pass of the container, such as a fragment being added or removed, re-runs
        // onLayoutChange.
        fragmentContainer.addOnLayoutChangeListener(
                (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                        onLayoutChange(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));

        // A failure to load the background drawable is logged, and the screen continues without
        // it.
        try {
            background.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_background_lines_pink_profile));
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(ProfileActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Ignores the connectivity flag and reloads after 600 ms, because loadProfileData checks the
     * network itself. new Handler() binds to the looper of the calling thread.
     */
    private void onNetworkChanged(boolean isConnected) {
        new Handler().postDelayed(
                () -> loadProfileData(), 600);
    }

    // Disables the underlying profile views while a fragment is shown on top of them
    private void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The flag alone is not enough: the rows are disabled only if the fragment manager also
        // finds a fragment in the container.
        if (fragmentShown) {
            setViewsDisabled((getSupportFragmentManager().findFragmentById(R.id.frameLayFragmentContainer) != null));
        } else {
            setViewsDisabled(false);
        }
    }

    /**
     * Creates a new instance each time, with no arguments; the click handler opens it only while
     * no fragment is flagged as shown.
     */
    private void showNotificationPreferences() {
        NotificationPreferenceFragment notificationPreferenceFragment = new NotificationPreferenceFragment();
        showFragment(notificationPreferenceFragment);
    }

    /**
     * Acts only for push-notification launches, reporting through AppUtils.sendProfileUpdated with
     * the in-app flag and false. Both onStop and the main-screen back path call it.
     */
    private void clearPushNotificationState() {
        if (pushNotification) {
            AppUtils.sendProfileUpdated(this, inAppPushNotification, false);
        }
    }

    /**
     * Logs ProfileUpdate_Profile_Edit or ProfileUpdate_Navigate_Profile with the source, and only
     * when the source is non-empty. For example, PROFILE_SOURCE "Reward" with isEdit false logs
     * the navigate event with "Reward". The in-app push override is stored in the field, so
     * fragments and back routing see it afterwards.
     */
    private void trackProfileEvent(boolean isEdit) {
        if (inAppPushNotification) {
            profileSource = "Push Notification";
        }
        if (!TextUtils.isEmpty(profileSource)) {
            if (isEdit) {
                AnalyticsTracker.INSTANCE.logEmailEvent(this,
                        "ProfileUpdate_Profile_Edit", profileSource, "");
            } else {
                AnalyticsTracker.INSTANCE.logEmailEvent(this,
                        "ProfileUpdate_Navigate_Profile", profileSource, "");
            }
        }
    }

    /**
     * Puts a bottom navigation fragment into frameContainer, a different container from the detail
     * fragments, and adds it to the back stack. onStart calls this only while that container is
     * empty, so restarts do not add copies.
     */
    private void showWriteToUsFragment() {
        BottomNavigationFragment writeToUsFragment = BottomNavigationFragment.newInstance(this,
                "WRITE_TO_US");
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.frameContainer, writeToUsFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Copies profileResponse into the header views and saves parts of it to preferences; callers
     * have already checked it for null. The analytics map and the preference writes each sit in
     * their own try, so a missing nested country, nationality or city only skips that block.
     */
    private void bindProfileData() {

        profileImageUrl = profileResponse.getProfileImageUrl();

        if (profileImageUrl != null && !profileImageUrl.isEmpty()) {
            // The extra key is handed to ImageLoader with the URL. Dismissing here is harmless
            // even though fetchProfile dismisses again, because dismissProgress checks isShowing.
            ImageLoader.loadImage(this, profileImageUrl, profileImageView,"SIGNATURE_FOR_PROFILE");
            dismissProgress();
        } else {
            profileImageView.setImageResource(R.drawable.profile_blue);
        }

        String customerTier = "";
        if (profileResponse.getCustomerTier() != null &&
                !profileResponse.getCustomerTier().equals("")) {
            customerTier = profileResponse.getCustomerTier();
            // Tier matching ignores case. An unknown tier such as "Platinum" leaves the label
            // empty, still stores that empty label, and falls through to the placeholder badge
            // below.
            String tier = "";
            if (customerTier.equalsIgnoreCase("Gold")) {
                tier = getString(R.string.tier_gold);
            }
            if (customerTier.equalsIgnoreCase("Silver")) {
                tier = getString(R.string.tier_silver);
            }
            if (customerTier.equalsIgnoreCase("Black")) {
                tier = getString(R.string.tier_black);
            }
            tierTextView.setText(tier.toUpperCase());
            // Stores the localized, upper-cased label, not the raw tier value from the response.
            SharedPrefs.putUserPointWorth(this, "POINT_CUSTOMER_TIER",
                    tierTextView.getText().toString());

            if (customerTier.toUpperCase().equalsIgnoreCase("SILVER")) {
                tierImageView.setBackground(
                        getResources().getDrawable(R.drawable.silver_tier));
            } else if (customerTier.toUpperCase().equalsIgnoreCase("GOLD")) {
                tierImageView.setBackground(
                        getResources().getDrawable(R.drawable.gold_tier));
            } else if (customerTier.toUpperCase().equalsIgnoreCase("BLACK")) {
                tierImageView.setBackground(
                        getResources().getDrawable(R.drawable.ic_black_tier));
            } else {
                tierImageView.setBackground(
                        getResources().getDrawable(R.drawable.error_image_place_holder));
            }

        }


        // The completion value is saved here as a string and again further down as an int under a
        // different key.
        if (profileResponse.getProfileCompleted() != null) {
            Log.e("Profile completed:", "" + profileResponse.getProfileCompleted() + "");
            PrefsManager.getInstance(getApplicationContext()).putString("profileCompleted", String.valueOf(profileResponse.getProfileCompleted()));
        }

        String name = profileResponse.getFirstName();
        // The first name is stored as received, even when null, before the null handling below.
        SharedPrefs.putUserPointWorth(this, "CUSTOMER_FIRST_NAME", name);


        String lastName = "";

        if (profileResponse.getLastName() != null) {
            lastName = profileResponse.getLastName();
        }
        // Builds the display name. For example, first "Ann" and last "Lee" give "Ann Lee". A null
        // first name with last "Lee" gives " Lee", with a leading space.
        if (name == null || name.isEmpty()) {
            name = "";
        }
        if (lastName != null && !lastName.isEmpty()) {
            name = name + " " + lastName;
        }

        if (!name.isEmpty()) {
            // A name longer than 14 characters turns on uniform auto-size between _3sdp and _18sdp
            // in _2sdp steps, so it shrinks to fit. Nothing turns auto-size off again, so it stays
            // on for later binds.
            if (name.length() > 14) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    nameView.setAutoSizeTextTypeUniformWithConfiguration((int) getResources().getDimension(R.dimen._3sdp), (int) getResources().getDimension(R.dimen._18sdp), (int) getResources().getDimension(R.dimen._2sdp), 1);
                } else {

                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(nameView, (int) getResources().getDimension(R.dimen._3sdp), (int) getResources().getDimension(R.dimen._18sdp), (int) getResources().getDimension(R.dimen._2sdp), 1);
                }
            }
            nameView.setText(name);
        } else {
            // With no name at all, a welcome line plus the app name takes its place.
            nameView.setText(getString(R.string.welcome_to) + "\n" + getString(R.string.app_name));
            nameView.setVisibility(View.VISIBLE);
            nameView.setVisibility(View.VISIBLE);
        }

        String mobileNumber = "";
        if (profileResponse.getMobileNumber() != null) {
            mobileNumber = profileResponse.getMobileNumber();
        }
        if (mobileNumber != null && !mobileNumber.isEmpty()) {
            // A leading "00" becomes "+", so "0044123" turns into "+44123". The direction is
            // forced left-to-right so the "+" stays in front in an Arabic layout.
            if (mobileNumber.startsWith("00")) {
                mobileNumber = "+" + mobileNumber.substring(2);
            }
            mobileNumberView.setText(mobileNumber);
            mobileNumberView.setTextDirection(View.TEXT_DIRECTION_LTR);

        } else {
            // The code view is only ever cleared here, never filled.
            mobileCodeView.setText("");
            mobileNumberView.setText("");
        }

        String emailId = "";
        if (profileResponse.getEmailId() != null) {
            emailId = profileResponse.getEmailId();
        }
        if (emailId != null && !emailId.isEmpty()) {
            emailView.setText(emailId);
        } else {
            emailView.setText("");
        }

        // A null gender keeps the previous value, so a rebind cannot clear it.
        if (profileResponse.getGender() != null) {
            gender = profileResponse.getGender();
        }

        try {
            // customerTier is the raw tier from the response, or "" when it is absent.
            Map<String, String> eventInfo = new HashMap<>();
            eventInfo.put("customer_id", SharedPrefs.getAuthString(
                    this, "customer_id"));
            eventInfo.put("customer_tier", customerTier);
            eventInfo.put("customer_country", profileResponse.getCountry().getValue());
            eventInfo.put("customer_nationality", profileResponse.getNationality().getValue());
            eventInfo.put("customer_city", profileResponse.getCity().getValue());
            eventInfo.put("customer_gender", profileResponse.getGender());
            eventInfo.put("customer_dob", profileResponse.getDateOfBirth());
            AnalyticsTracker.INSTANCE.logEvent(this, "basic_details", eventInfo);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(ProfileActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        try {
            if (profileResponse.getFirstName() != null && profileResponse.getLastName() != null) {
                AppHelper.saveStringPreference(this, "USER_NAME",
                        profileResponse.getFirstName() + " " + profileResponse.getLastName());
            }
            if (profileResponse.getMobileNumber() != null) {
                AppHelper.saveStringPreference(this,
                        this.getString(R.string.NUMBER_WITH_CODE),
                        profileResponse.getMobileNumber());
            }
            if (profileResponse.getEmailId() != null) {
                AppHelper.saveStringPreference(this, "USER_EMAIL",
                        profileResponse.getEmailId());
            }
            if (profileResponse.getProfileCompleted() != null) {
                AppHelper.saveIntPreference(this, "PROFILE_COMPLETE",
                        profileResponse.getProfileCompleted());
            }
            // Formatted with English grouping, so 12345 is stored as "12,345" even when the app
            // language is Arabic.
            SharedPrefs.putUserPointWorth(this, "TOTAL_POINT",
                    NumberFormat.getInstance(new Locale("en")).format(
                            profileResponse.getTotalPointBalanceWorth()));
            if (profileResponse.getFamilySize() != null) {
                SharedPrefs.putAuthInt(this, "FAMILY_SIZE", profileResponse.getFamilySize());
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(ProfileActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Value 1 sets the edit label and 2 the update label; any other value changes no text. In
     * every branch the view ends up GONE.
     */
    private void setEditButtonState(int value) {
        if (value == 1) {
            editProfileView.setText(getString(R.string.edit1));
            editProfileView.setVisibility(View.GONE);
        } else if (value == 2) {
            editProfileView.setText(getString(R.string.update));
            editProfileView.setVisibility(View.GONE);
        } else {
            editProfileView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the edit text; any exception is logged rather than thrown.
     */
    private void hideEditButton() {
        try {

            editProfileView.setVisibility(View.GONE);

        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(ProfileActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Called from onStart before fetchProfile. Online, it hides both offline banners; offline, it
     * leaves them for fetchProfile's call to loadProfileData to set.
     */
    private void refreshOfflineState() {
        RelativeLayout offlineDataLayout =
                (RelativeLayout) findViewById(R.id.rl_offline_data);

        RelativeLayout offlineDataEmptyLayout =
                (RelativeLayout) findViewById(R.id.rl_offline_data_empty);

        if (AppUtils.isNetworkConnected(this)) {
            offlineDataLayout.setVisibility(View.GONE);
            offlineDataEmptyLayout.setVisibility(View.GONE);
        }
        hideEditButton();
    }

    /**
     * Shows only when the HUD is not already up and progress is enabled, so repeated calls do not
     * stack.
     */
    private void showProgress() {
        try {
            if (!progressHud.isShowing() && progressEnabled) {
                progressHud.show();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(ProfileActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Works only online; offline, the tap does nothing. It needs a bound gender, and otherwise a
     * toast asks the user to update it. The new bundle holds only gender_data, so the source and
     * PROFILE_SOURCE set by the banner path are dropped.
     */
    private void handleSizeChartClick() {
        if (AppUtils.isNetworkConnected(ProfileActivity.this)) {
            if (gender != null && !gender.isEmpty()) {
                setEditButtonState(2);
                if (genderFragment == null) {
                    genderFragment = new BodyTypeFragment();
                }
                try {
                    fragmentShown = true;
                    Bundle bundle = new Bundle();
                    bundle.putString("gender_data", gender);

                    genderFragment.setArguments(bundle);
                    showFragment(genderFragment);
                } catch (Exception e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(ProfileActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else {
                showToast(getString(R.string.update_gender));
            }
        }
    }

    /**
     * Replaces whatever is in frameLayFragmentContainer and adds the change to the back stack, so
     * a back press pops it. commit() throws IllegalStateException after the state is saved, and
     * that is caught and logged here.
     */
    private void showFragment(Fragment fragment) {
        if (fragment != null) {
            try {
                FragmentManager manager = getSupportFragmentManager();

                FragmentTransaction fragmentTransaction = manager.beginTransaction();
                fragmentTransaction.replace(R.id.frameLayFragmentContainer, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    Logger2.logError(ProfileActivity.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * True disables the section rows, the profile image and the outer layout, and false enables
     * them again. Callers pass "a fragment is present" as the argument.
     */
    public void setViewsDisabled(boolean disabled) {
        if (disabled) {
            entireLayout.setEnabled(false);
            personalDetailsView.setEnabled(false);
            manageAddressView.setEnabled(false);
            paymentOptionsView.setEnabled(false);
            sizeChartView.setEnabled(false);
            writeToUsView.setEnabled(false);
            profileImageView.setEnabled(false);
        } else {
            entireLayout.setEnabled(true);
            personalDetailsView.setEnabled(true);
            manageAddressView.setEnabled(true);
            paymentOptionsView.setEnabled(true);
            sizeChartView.setEnabled(true);
            writeToUsView.setEnabled(true);
            profileImageView.setEnabled(true);
        }
    }

    /**
     * Saves NOTIFICATION_ENABLED and forwards the outcome to the delegate. REQUEST_CODE_BANNER
     * links the system results back to onActivityResult and onRequestPermissionsResult.
     */
    public void requestNotificationPermission() {
        notificationPermissionHelper.requestNotification(this,
                new PermissionCallback() {

                    @Override
                    public void onDenied() {
                        super.onDenied();
                        SharedPrefs.putDefaultBoolean(getApplicationContext(), "NOTIFICATION_ENABLED", false);
                        if (permissionDelegate != null) {
                            permissionDelegate.onPermissionResult(false);
                        }
                    }

                    @Override
                    public void onGranted(boolean isAllPermission) {
                        super.onGranted(isAllPermission);
                        SharedPrefs.putDefaultBoolean(getApplicationContext(), "NOTIFICATION_ENABLED", true);
                        if (permissionDelegate != null) {
                            permissionDelegate.onPermissionResult(true);
                        }
                    }
                }, true, Constants.REQUEST_CODE_BANNER);
    }

    @Override
    public void hide() {

    }

    @Override
    public void onPositiveClick() {
        if (alertDialog != null)
            alertDialog.dismiss();
    }

    @Override
    public void onNegativeClick() {
        if (alertDialog != null)
            alertDialog.dismiss();
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onNotNow(int requestCode) {
        if (permissionDelegate != null) {
            permissionDelegate.onPermissionResult(false);
        }
    }

    public void setPermissionDelegate(PushNotificationPermissionDelegate delegate) {
        permissionDelegate = delegate;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Constants.REQUEST_CODE_BANNER) {
            if (permissionDelegate != null) {
                int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS);
                Log.d("ALEX", "onActivityResult: " + resultCode);

                permissionDelegate.onPermissionResult(result == PackageManager.PERMISSION_GRANTED);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (fragmentShown) {
            fragmentShown = false;
            if (fromDashboardBanner || openPersonalDetails) {

                if (profileSource != null && profileSource.equals("Reward")) {
                    startActivity(new Intent(ProfileActivity.this, RewardsActivity.class));
                    finish();
                } else if (profileSource != null && profileSource.equals("Dashboard Card")) {
                    // onPause removes "source" from this same intent, so after a pause this check
                    // no longer matches and Home is opened.
                    if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("source") != null && getIntent().getExtras().getString("source").equalsIgnoreCase("GIFTCARDLIST")) {
                        finish();
                    } else {
                        startActivity(new Intent(this, HomeActivity.class));
                        finish();
                    }
                } else {
                    finish();
                }

            } else {
                // Clears the container's views so the profile rows show again.
                fragmentContainer.removeAllViews();
            }
        } else {
            clearPushNotificationState();
            if (pushNotification || pushProfileComplete) {
                pushNotification = false;
                pushProfileComplete = false;
                Intent intent = new Intent(this, NotificationActivity.class);
                // CLEAR_TOP brings an existing NotificationActivity forward and removes the
                // activities above it in its task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("source") != null && getIntent().getExtras().getString("source").equalsIgnoreCase("GIFTCARDLIST")) {
                    finish();
                } else {
                    startActivity(new Intent(this, HomeActivity.class));
                    finish();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_personal_details:
                //calling personal info fragment
                if (AppUtils.isNetworkConnected(ProfileActivity.this)) {
                    if (profileFragment == null) {
                        profileFragment = new PersonalInfoFragment();
                    }
                    fragmentShown = true;
                    Bundle bundle = new Bundle();
                    // Without a bound response, the fragment gets the "profileCompleted" source
                    // instead of profile data.
                    if (profileResponse != null) {
                        bundle.putSerializable("profile_data", profileResponse);
                    } else {
                        bundle.putString("source", "profileCompleted");
                    }
                    bundle.putBoolean("PUSH_NOTIFICATION", pushNotification);
                    bundle.putBoolean("IN_APP_PUSH_NOTIFICATION", inAppPushNotification);
                    bundle.putString("PROFILE_SOURCE", profileSource);
                    profileFragment.setArguments(bundle);
                    showFragment(profileFragment);
                }
                break;
            case R.id.tv_size_chart:
                handleSizeChartClick();
                break;

            case R.id.txtWritetous:
                openWriteToUs();
                break;

            case R.id.tv_notification_preference:
                // This row is not one of those setViewsDisabled turns off, so the flag check is
                // what keeps a second tap from stacking another fragment.
                if (!fragmentShown) {
                    showNotificationPreferences();
                    fragmentShown = true;
                }
                break;

            case R.id.tv_payment_options:
                // Opens the HomeActivity class from the other package and names the fragment to
                // show through the extra, along with the stored customer id.
                Intent paymentIntent = new Intent(ProfileActivity.this, com.tt.reciproci.home.presentation.view.HomeActivity.class);
                paymentIntent.putExtra("fragment_name", "Manage_Payment");
                paymentIntent.putExtra("Customer_id", SharedPrefs.getAuthString(ProfileActivity.this, "customer_id"));
                startActivity(paymentIntent);
                break;

            case R.id.tv_manage_address:
                Intent intent = new Intent(ProfileActivity.this, com.tt.reciproci.home.presentation.view.HomeActivity.class);
                intent.putExtra("fragment_name", "address_action");
                startActivity(intent);
                break;

            case R.id.imgVwProfile:
                // Without an image URL the tap does nothing.
                if (profileImageUrl != null && !profileImageUrl.isEmpty()) {
                    Intent i = new Intent(ProfileActivity.this, ProfilePicActivity.class);
                    i.putExtra(this.getString(R.string.profile_pic_url), profileImageUrl);
                    i.putExtra("PROFILE_SOURCE", profileSource);
                    startActivity(i);
                }
                break;

            default:
                break;
        }
    }

    /**
     * With no stored email, builds a CustomDialog asking the user to update it. Otherwise opens
     * WriteToUsActivity with the custom enter and exit animations.
     */
    private void openWriteToUs() {
        try {
            if (TextUtils.isEmpty(AppHelper.getStringPreference(this, "USER_EMAIL")))
                alertDialog = new CustomDialog.CustomDialogBuilder(this)
                        .setMessage(getString(R.string.email_not_updated_alert_message)).setHasButtons(true)
                        .setCancelable(false)
                        .setClickListener(this).setNegativeText(getString(R.string.update_now))
                        .setPositiveText(getString(R.string.not_now))
                        .build();
            else {
                Intent intent = new Intent(ProfileActivity.this,
                        WriteToUsActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
            }
        } catch (NullPointerException | IllegalStateException ie) {
            if (ie.getMessage() != null) {
                Logger2.logError(ProfileActivity.class.getSimpleName(), ie.getMessage());
                FirebaseCrashlytics.getInstance().log(ie.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(ie);

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_act);

        // Execution continues after this call, so the rest of setup still runs.
        AppUtils.redirectToLoginIfLoggedOut(this);

        databaseManager = new RealmServiceStore(this);
        realm = databaseManager.openRealm(this);

        AppHelper.applyAppLocale(this);

        initViews();
        Intent intent = getIntent();
        pushProfileComplete = intent.getBooleanExtra("PUSH_PROFILE_COMPLETE", false);
        pushNotification = intent.getBooleanExtra("PUSH_NOTIFICATION", false);
        inAppPushNotification = intent.getBooleanExtra("IN_APP_PUSH_NOTIFICATION", false);

        try {
            // A notification launch switches off the home coach screen and any pending redirect.
            if (getIntent().getBooleanExtra("Notification", false)) {
                HomeActivity.setCoachScreenActive(false);
                AppUtils.setRedirectPending(false);
            }
        } catch (NullPointerException npe) {
            if (npe.getMessage() != null) {
                Logger2.logError(ProfileActivity.class.getSimpleName(), npe.getMessage());
                FirebaseCrashlytics.getInstance().log(npe.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(npe);
        }
        arrowImage1 = findViewById(R.id.arrow1);
        arrowImage2 = findViewById(R.id.arrow2);
        arrowImage3 = findViewById(R.id.arrow3);
        arrowImage4 = findViewById(R.id.arrow4);
        arrowImage5 = findViewById(R.id.arrow5);

        // A null action becomes "" before it is handed to the deep-link handler.
        String action = getIntent().getAction() != null ? getIntent().getAction() : "";
        AppUtils.handleDeepLinkAction(action);

        try {
            // From_Source, when present, overrides PROFILE_SOURCE.
            profileSource = getIntent().getStringExtra("PROFILE_SOURCE");
            if (getIntent().getStringExtra("From_Source") != null) {
                profileSource = getIntent().getStringExtra("From_Source");
            }
        } catch (NullPointerException npe) {
            if (npe.getMessage() != null) {
                Logger2.logError(ProfileActivity.class.getSimpleName(), npe.getMessage());
                FirebaseCrashlytics.getInstance().log(npe.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(npe);
        }
        handleIntentExtras();

        try {
            // Tracks a push click only when the Notification flag is set and from_notification
            // equals "PUSH". If from_notification is missing, equals throws; the catch logs it and
            // nothing is tracked.
            if (getIntent().getExtras() != null &&
                    getIntent().getBooleanExtra("Notification",
                            false) && getIntent().getExtras().getString(
                    "from_notification").equals("PUSH")) {
                AppUtils.trackNotificationClick(this,
                        getIntent().getExtras().getString(
                                "feedbackUrl"),
                        getIntent().getExtras().getString("source"),
                        getIntent().getIntExtra(
                                "CampaignId", 0));
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(ProfileActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        progressEnabled = false;
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getIntent() != null) {
            getIntent().removeExtra("FROM_DASHBOARD_BANNER");
            getIntent().removeExtra("source");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constants.REQUEST_CODE_BANNER) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                notificationPermissionHelper.onRequestPermissionsResult(this,
                        requestCode, permissions, grantResults, this);
            } else if (grantResults.length > 0) {
                permissionDelegate.onPermissionResult(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mirror the arrows for the right-to-left Arabic layout
        if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
            // setRotation sets an absolute angle, so repeated resumes keep the arrows at 180
            // degrees instead of turning them further.
            arrowImage1.setRotation(180);
            arrowImage2.setRotation(180);
            arrowImage3.setRotation(180);
            arrowImage4.setRotation(180);
            arrowImage5.setRotation(180);

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        setEditButtonState(1);
        trackProfileEvent(false);
        // The new instance has no arguments until a fetch, a cache load or a click sets them.
        profileFragment = new PersonalInfoFragment();
        observeNetworkChanges();
        refreshOfflineState();
        if (getSupportFragmentManager().findFragmentById(R.id.frameContainer) == null) {
            showWriteToUsFragment();
        }
        // Re-enabled here because onStop cleared it, and it must be set before fetchProfile so the
        // HUD can show.
        progressEnabled = true;
        fetchProfile();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses before clearing the flag, because dismissProgress does nothing once the flag
        // is false.
        dismissProgress();
        progressEnabled = false;
        clearPushNotificationState();
    }
}
