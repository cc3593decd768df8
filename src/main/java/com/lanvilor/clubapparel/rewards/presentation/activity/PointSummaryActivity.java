/*
 * Shows the member's points per brand for one region, with a two-button region switch, an
 * empty-state text and the shared bottom navigation on the rewards tab. initViews reads the
 * NOTIFICATION and REGION extras, builds the header, list and HUD, requests the summary and logs
 * any banner click-through. Each response sets region to the server's selected region, relabels
 * the region buttons and feeds the brands to PointSummaryAdapter. Tapping a region button reloads
 * for that button's text. onStart and network changes drive the offline panel, which reloads once
 * back online, and hudAllowed gates the HUD until onDestroy.
 */
package com.lanvilor.clubapparel.rewards.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.home.presentation.view.activity.NotificationActivity;
import com.lanvilor.clubapparel.rewards.model.response.PointSummaryResponsModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import app.bottomnav.BottomNavigationFragment;
import app.common.SharedPrefs;
import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;
import analytics.AnalyticsTracker;
import analytics.FirestoreEventLogger;
import app.analytics.AnalyticsLogger;
import analytics.ServiceErrorLogger;
import logging.Logger2;
import network.retrofit.RetrofitProvider;
import rewards.points.PointSummaryAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import base.BaseActivity;

public class PointSummaryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Non-cancellable spinner, created in initViews and shown while a summary request is in
     * flight.
     */
    private KProgressHUD progressHud;
    private RecyclerView summaryRecycler;
    /**
     * Recreated from RetrofitProvider on every loadPointSummary call.
     */
    private APIInterface apiService;
    /**
     * True from initViews until onDestroy; showProgress and dismissProgress do nothing while it is
     * false.
     */
    private boolean hudAllowed;
    private TextView summaryText;
    /**
     * Read from the NOTIFICATION extra; it decides whether the header back button opens
     * NotificationActivity or RewardsActivity.
     */
    private boolean fromNotification = false;
    /**
     * Visible only when a response lists at least one region.
     */
    private LinearLayout regionTagsLayout;
    /**
     * The first button shows the selected region; the second shows the other of the first two
     * listed regions.
     */
    private Button firstCountryButton, secondCountryButton;
    /**
     * Starts as "All" and is replaced by a REGION extra, then by each response's selectedRegion
     * and by region button taps. It is sent upper-cased in the request.
     */
    private String region = "All";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.point_summary_layout);
        AppHelper.applyAppLocale(this);
        AnalyticsTracker.INSTANCE.logScreenByCode(this, "Points Summary screen", (byte) 13);
        initViews();
        // Logs a reward event for viewing point details, with its other fields left empty.
        AnalyticsLogger.trackReward(this,"Reward_Points_Details_Viewed","","","","");
    }

    /*
     * init views
     */
    private void initViews() {

        AppHelper.setBackArrowImage(this, (ImageView) findViewById(R.id.iv_arrow));

        //Set back image
        RelativeLayout img_vw_back = findViewById(R.id.img_vw_back);
        img_vw_back.setVisibility(View.VISIBLE);
        img_vw_back.setOnClickListener(this);

        regionTagsLayout = findViewById(R.id.layout_country_tags);
        firstCountryButton = findViewById(R.id.btn_first_country);
        secondCountryButton = findViewById(R.id.btn_second_country);
        secondCountryButton.setOnClickListener(this);

        summaryText = findViewById(R.id.text_view_point_summary);

        TextView txt_vw_title = findViewById(R.id.txt_vw_title);
        txt_vw_title.setText(R.string.point_summary);

        fromNotification = getIntent().getBooleanExtra("NOTIFICATION", false);

        if(getIntent().getStringExtra("REGION") != null) {
            region = getIntent().getStringExtra("REGION");
        }

        summaryRecycler = findViewById(R.id.recycler_view_point_summary);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        summaryRecycler.setLayoutManager(layoutManager);
        summaryRecycler.setItemAnimator(new DefaultItemAnimator());

        hudAllowed = true;
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);

        // The request is only enqueued here, so trackBannerClick runs before any response arrives.
        loadPointSummary();
        trackBannerClick();
    }

    /**
     * Logs a banner click only when the BANNER_ID_FROM_CLICK_THROUGH extra exists. The id is read
     * with getInt, so a value stored under another type yields 0, and an absent TF_Origin becomes
     * an empty string. Failures are logged and swallowed, so tracking cannot stop the screen from
     * opening.
     */
    private void trackBannerClick( ) {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.get("BANNER_ID_FROM_CLICK_THROUGH") != null) {
                FirestoreEventLogger.logBannerClick(
                        this,
                        "Banner_Click_through_Page_in_App",
                        "",
                        bundle.getInt("BANNER_ID_FROM_CLICK_THROUGH",0),
                        "",
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "Points Summary",
                        bundle.getString("TF_Origin",""),
                        "");

            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.error(PointSummaryActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Register network state change listener
     */
    private void registerNetworkListener() {
        // Called on every onStart, pointing NetworkInfoBroadCast at onNetworkStateChanged.
        NetworkInfoBroadCast.setListener(this::onNetworkStateChanged);
    }


    /**
     * Sends "MyPoints" and the upper-cased region as separate arguments, with country and city
     * passed through filterArabic, plus language code, device id, auth token and app version. When
     * offline it does nothing and shows no HUD.
     */
    private void loadPointSummary() {
        if (AppUtils.isNetworkConnected(this)) {

            apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
            final Call<PointSummaryResponsModel> call = apiService.getPointsSummary(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")),
                    AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")),
                    AppHelper.getLanguageCode().toUpperCase(), "MyPoints", region.toUpperCase(), SharedPrefs.getAuthString(this, "DEVICE_ID"),
                    SharedPrefs.getAuthString(this, "AUTH_TOKEN"), "application/json", AppUtils.getAppVersionName(this));

            showProgress();
            call.enqueue(new Callback<PointSummaryResponsModel>() {
                @Override
                public void onResponse(Call<PointSummaryResponsModel> call, Response<PointSummaryResponsModel> response) {

                    // Only HTTP 200 is rendered. A 200 with a null body changes nothing on screen,
                    // and the HUD is dismissed after either branch.
                    if (response.code() == HttpsURLConnection.HTTP_OK) {

                        if (response.body() != null) {

                            //Render region buttons
                            if (response.body().regions != null && !response.body().regions.isEmpty()) {
                                regionTagsLayout.setVisibility(View.VISIBLE);
                                updateRegionButtons(response.body().regions, response.body().selectedRegion);
                            } else {
                                regionTagsLayout.setVisibility(View.GONE);
                            }

                            // The empty-state text appears only for a non-null empty brand list. A
                            // null list keeps the list visible, and the adapter gets zero rows.
                            if (response.body().getBrands() != null && response.body().getBrands().isEmpty()) {
                                summaryText.setVisibility(View.VISIBLE);
                                summaryRecycler.setVisibility(View.GONE);
                            } else {
                                summaryText.setVisibility(View.GONE);
                                summaryRecycler.setVisibility(View.VISIBLE);
                            }

                            String currency = response.body().getCurrency();
                            List<PointSummaryResponsModel.Brand> brands = response.body().getBrands();

                            // Copying into a new list gives the adapter a non-null list even when
                            // brands is null.
                            List<PointSummaryResponsModel.Brand> summaryBrands = new ArrayList<>();
                            if (brands != null) {
                                for (PointSummaryResponsModel.Brand brand : brands) {
                                    summaryBrands.add(brand);
                                }
                            }

                            // The adapter is given the currency and the region as it stands after
                            // updateRegionButtons.
                            PointSummaryAdapter pointSummaryAdapter = new PointSummaryAdapter(PointSummaryActivity.this, summaryBrands, currency, region);
                            summaryRecycler.setAdapter(pointSummaryAdapter);
                            pointSummaryAdapter.notifyDataSetChanged();

                        }
                    } else {
                        // Non-200 codes go to SessionErrorHandler with the endpoint template.
                        SessionErrorHandler.INSTANCE.handleHttpError(PointSummaryActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v6/PointSummary.json/{MyPoints}/{Region}");
                    }

                    //Dismiss progress
                    dismissProgress();
                }

                @Override
                public void onFailure(Call<PointSummaryResponsModel> call, Throwable t) {
                    //Dismiss progress
                    dismissProgress();
                    // Transport failures are passed to SessionErrorHandler and logged with the
                    // same endpoint template.
                    SessionErrorHandler.INSTANCE.handleNetworkError(PointSummaryActivity.this, t);
                    ServiceErrorLogger.logServiceFailure(PointSummaryActivity.this, t, "/cans/tt/rest/api/sec/v6/PointSummary.json/{MyPoints}/{Region}");
                }
            });
        }
    }


    private void onNetworkStateChanged(boolean isConnected) {

        // isConnected is ignored; after 600 ms, updateOfflineView rechecks connectivity itself.
        new Handler().postDelayed(() -> updateOfflineView(), 600L);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The system back press finishes this screen; only the header back button uses
        // navigateBack.
        finish();
    }

    /**
     * Both targets open with NEW_TASK and CLEAR_TOP, which clears activities above an existing
     * instance of the target in its task.
     */
    private void navigateBack() {
        if (fromNotification) {
            Intent intent = new Intent(PointSummaryActivity.this, NotificationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {

            Intent intent = new Intent(PointSummaryActivity.this, RewardsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Shows the current connectivity state before the listener is registered, then replaces
        // the navigation fragment, adding a back-stack entry on every start.
        updateOfflineView();
        registerNetworkListener();
        showRewardsFragment();
    }

    private void showRewardsFragment() {
        BottomNavigationFragment fragment = BottomNavigationFragment.newInstance(this, "REWARDS");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frameContainer, fragment);
        ft.addToBackStack(null);
        ft.commit();

    }

    /**
     * Update offline View
     */
    private void updateOfflineView() {

        RelativeLayout rl_offline_data_empty = findViewById(R.id.rl_offline_data_empty);
        // Hides the list when offline; reconnecting restores it and reloads the data.
        if (!AppUtils.isNetworkConnected(this)) {
            rl_offline_data_empty.setVisibility(View.VISIBLE);
            summaryRecycler.setVisibility(View.GONE);
        } else if (rl_offline_data_empty.getVisibility() == View.VISIBLE) {
            rl_offline_data_empty.setVisibility(View.GONE);
            summaryRecycler.setVisibility(View.VISIBLE);
            loadPointSummary();
        }
    }

    /**
     * Update region buttons
     */
    private void updateRegionButtons(List<String> regions, String selectedRegion) {
        firstCountryButton.setText(selectedRegion);
        // Keeps later reloads and the adapter on the server's selected region.
        region = selectedRegion;

        if (!TextUtils.isEmpty(regions.get(0)) && selectedRegion.equalsIgnoreCase(regions.get(0))) {
            if (regions.size() > 1 && !TextUtils.isEmpty(regions.get(1))) {
                secondCountryButton.setText(regions.get(1));
            }
        }
        if (regions.size() > 1 && !TextUtils.isEmpty(regions.get(1)) && selectedRegion.equalsIgnoreCase(regions.get(1))) {
            if (!TextUtils.isEmpty(regions.get(0))) {
                secondCountryButton.setText(regions.get(0));
            }
        }

    }

    /**
     * Set and display progress based on boolean value
     */
    private void showProgress() {

        // Shows only when the HUD is not already up and hudAllowed is true; exceptions are logged
        // and swallowed.
        try {
            if (!progressHud.isShowing() && hudAllowed)
                progressHud.show();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.error(PointSummaryActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);

        }


    }

    /**
     * Dismiss the display progress
     */
    private void dismissProgress() {
        // Dismisses only a showing HUD while hudAllowed is true, so being called after every
        // response branch is harmless.
        try {
            if (progressHud.isShowing() && hudAllowed) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.error(PointSummaryActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After destruction, late callbacks skip the HUD through the hudAllowed check.
        hudAllowed = false;
    }

    @Override
    public void onClick(View v) {
        // Region taps take the button's current label as the region and reload. When the response
        // lists regions, its selectedRegion then overwrites region and relabels both buttons.
        switch (v.getId()) {
            case R.id.img_vw_back:
                navigateBack();
                break;
            case R.id.btn_first_country:
                region = firstCountryButton.getText().toString();
                loadPointSummary();
                break;
            case R.id.btn_second_country:
                region = secondCountryButton.getText().toString();
                loadPointSummary();
                break;
            default:
                break;
        }
    }
}
