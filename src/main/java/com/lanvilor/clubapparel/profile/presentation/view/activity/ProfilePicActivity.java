/*
 * Shows a profile picture full screen with pinch-to-zoom, loaded from a URL in an intent extra
 * whose key is a string resource. The close text opens ProfileActivity and passes on the profile
 * source. An offline banner is refreshed on each onStart and 600 ms after each connectivity
 * change, with the listener added in onStart and removed in onStop.
 */
package com.lanvilor.clubapparel.profile.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import image.ImageLoader;

import com.lanvilor.clubapparel.R;
import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tt.reciproci.core.network.ConnectivityReceiverListener;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import app.util2.AppHelper;
import app.util2.AppUtils;

import logging.Logger2;

import base.BaseActivity;

public class ProfilePicActivity extends BaseActivity {
    private String profileSource="";
    /** Registered on every onStart and cleared on onStop. */
    private final ConnectivityReceiverListener networkListener = this::onNetworkChanged;

    private void registerNetworkCallback() {
        NetworkInfoBroadCast.addListener(networkListener);
    }
    private void loadProfilePic(String url) {

        ImageView imgVwProfile = findViewById(R.id.imgVwFullProfile);
        TextView closeBtn = findViewById(R.id.txt_vw_close);
        // A null or empty URL shows the placeholder drawable instead of calling the image loader.
        if(url !=null&& !url.isEmpty()){
            ImageLoader.load(this, url, imgVwProfile, "SIGNATURE_FOR_PROFILE");
        }else{
            imgVwProfile.setImageResource(R.drawable.ic_profile_placeholder);
        }
        imgVwProfile.setOnTouchListener(new ImageMatrixTouchHandler(this));
        closeBtn.setOnClickListener(v -> openProfile(v));
    }
    /**
     * The connected flag is unused; the connection state is checked again after the delay.
     */
    private void onNetworkChanged(boolean connected) {
        new Handler().postDelayed(() -> updateOfflineLayout(), 600);
    }
    /**
     * Starts ProfileActivity without finishing this one.
     */
    private void openProfile(View v) {
        Intent intent=new Intent(ProfilePicActivity.this,ProfileActivity.class);
        intent.putExtra("PROFILE_SOURCE", profileSource);
        startActivity(intent);
    }
    private void updateOfflineLayout() {
        RelativeLayout rl_offlineLayout = findViewById(R.id.rl_offline_data);
        if (!AppUtils.isNetworkConnected(this)) {
            rl_offlineLayout.setVisibility(View.VISIBLE);
        } else {
            rl_offlineLayout.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_pic_activity);
        AppHelper.applyAppLocale(this);
        // The picture is loaded before profileSource is read; the close handler only reads that
        // field later, on click.
        loadProfilePic(getIntent().getStringExtra(getString(R.string.profile_pic_url)));
        try {
            profileSource = getIntent().getStringExtra("PROFILE_SOURCE");
        } catch (NullPointerException e) {
            if (e.getMessage() != null) {

                Logger2.logError(ProfilePicActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerNetworkCallback();
        updateOfflineLayout();
    }

    @Override
    protected void onStop() {
        NetworkInfoBroadCast.unregister(networkListener);
        super.onStop();
    }
}
