/*
 * Shows the settings screen and sends each row tap to another screen or action through one click
 * handler. onCreate inflates the layout, applies the app locale and logs the screen view, then
 * initViews wires the rows. The bottom navigation fragment is created in onStart and kept in a
 * field, because the logout row hands off to it. The language row opens the device's locale
 * settings, the notification row opens the profile screen with a source extra, and delete account
 * goes ahead only while a network is connected.
 */
package com.lanvilor.clubapparel.setting.presentation.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.profile.presentation.view.activity.ProfileActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.bottomnav.BottomNavigationFragment;
import app.util2.AppHelper;
import app.util2.AppUtils;
import analytics.AnalyticsTracker;
import logging.Logger2;
import ui.dialog.CustomDialog;

import base.BaseActivity;

/**
 * Settings, reached from the "more" menu: the app language (which follows the device language),
 * notification preferences (kept on the profile screen), deleting the account, and logging out
 * through the bottom navigation's logout.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Replaced by a new instance on each onStart, so the logout row reaches the latest fragment
     * shown. It is null until the first onStart runs.
     */
    private BottomNavigationFragment bottomNavigationFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);
        AppHelper.applyAppLocale(this);
        AnalyticsTracker.INSTANCE.logScreenByCode(this, "Settings screen", (byte) 1);
        initViews();
    }

    private void initViews() {
        AppHelper.setBackArrowImage(this, (ImageView) findViewById(R.id.iv_arrow));
        RelativeLayout backButton = findViewById(R.id.img_vw_back);
        backButton.setOnClickListener(this);

        TextView title = findViewById(R.id.txt_vw_title);
        title.setText(R.string.settings);

        TextView language = findViewById(R.id.txt_vw_language_value);
        // Shows the current language by its own name: "ar" in any letter case gives the Arabic
        // label, and every other code gives English.
        language.setText(AppHelper.getLanguageCode().equalsIgnoreCase("ar") ? "العربية" : "English");

        findViewById(R.id.rel_lay_language).setOnClickListener(this);
        findViewById(R.id.rel_lay_notification_preference).setOnClickListener(this);
        findViewById(R.id.rel_lay_delete_account).setOnClickListener(this);
        findViewById(R.id.rel_lay_logout).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        showBottomFragment();
    }

    private void showBottomFragment() {
        // A new fragment is made each time the activity becomes visible again. replace swaps out
        // the previous one in frameContainer instead of stacking a second copy. The "SETTING" tag
        // is passed to it as given.
        bottomNavigationFragment = BottomNavigationFragment.newInstance(this, "SETTING");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameContainer, bottomNavigationFragment);
        transaction.commit();
    }

    /**
     * The app takes its language from the device, so the language row opens the device's
     * language settings.
     */
    private void openLanguageSettings() {
        try {
            startActivity(new Intent(Settings.ACTION_LOCALE_SETTINGS));
        } catch (ActivityNotFoundException e) {
            if (e.getMessage() != null) {
                Logger2.log(SettingActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void showNoInternetDialog() {
        new CustomDialog.CustomDialogBuilder(this)
                .setTitle(getString(R.string.no_internet_title))
                .setMessage(getString(R.string.no_internet_conn))
                .setCancelable(false)
                .setSingleButtonText(getString(R.string.ok))
                .build();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_vw_back:
                Intent home = new Intent(this, HomeActivity.class);
                // CLEAR_TOP brings an existing HomeActivity in the task forward and clears the
                // activities above it, and then this screen finishes.
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(home);
                finish();
                break;
            case R.id.rel_lay_language:
                openLanguageSettings();
                break;
            case R.id.rel_lay_notification_preference:
                Intent profile = new Intent(this, ProfileActivity.class);
                // Marks the launch with PROFILE_SOURCE set to "Setting".
                profile.putExtra("PROFILE_SOURCE", "Setting");
                startActivity(profile);
                overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
                break;
            case R.id.rel_lay_delete_account:
                // The connection is checked before launching, so without one the user sees the
                // no-internet dialog instead of the delete screen.
                if (AppUtils.isNetworkConnected(this)) {
                    startActivity(new Intent(this, DeleteAccountActivity.class));
                    overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
                } else {
                    showNoInternetDialog();
                }
                break;
            case R.id.rel_lay_logout:
                // Logout goes through the bottom navigation fragment's dialog. The tap does
                // nothing if onStart has not yet created that fragment.
                if (bottomNavigationFragment != null) {
                    bottomNavigationFragment.showLogoutDialog();
                }
                break;
            default:
                break;
        }
    }
}
