/*
 * onCreate builds the views and starts the first RewardSummary request. onStart refreshes the
 * offline panel, registers the network listener and puts in the bottom navigation fragment. Each
 * request sends the stored country, city, language, region, device id and token. A 200 answer is
 * drawn by showRewards, while other codes and failures go to SessionErrorHandler. The region field
 * is shared state: it is sent with each request, replaced by the server's selected region, and
 * passed to the adapter and to PointSummaryActivity.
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
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.rewards.model.response.RewardsResponseModel;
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
import rewards.points.ExpiringPointsAdapter;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import base.BaseActivity;

/**
 * The rewards tab: the member's points worth and, for one region, the points and free products
 * grouped by expiry date with their brands. Two buttons switch between the regions the server
 * returns; the summary link opens the per-brand point summary.
 */
public class RewardsActivity extends BaseActivity implements View.OnClickListener {

    private KProgressHUD progressHud;
    private RecyclerView rewardsRecycler;
    private APIInterface apiService;
    /**
     * Set true when the HUD is built and false in onDestroy, so that callbacks arriving after
     * destruction skip showing and dismissing it.
     */
    private boolean hudAllowed;
    private TextView emptyText, pointsWorthText;
    private LinearLayout regionTagsLayout;
    private Button firstCountryButton, secondCountryButton;
    /**
     * Used until the REGION extra or the server's selectedRegion replaces it.
     */
    private String region = "All";
    /**
     * True once the offline panel has been shown, so that the next connected check reloads the
     * rewards once and then clears the flag.
     */
    private boolean shownOffline;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rewards_layout);
        // Launches from a notification check the login state before anything else.
        if (getIntent().getBooleanExtra("Notification", false)) {
            // Launches from a notification run this check before the locale, analytics and views
            // are set up.
            AppUtils.redirectToLoginIfLoggedOut(this);
        }
        AppHelper.applyAppLocale(this);
        AnalyticsTracker.INSTANCE.logScreenByCode(this, "Rewards screen", (byte) 13);
        initViews();
        AnalyticsLogger.trackReward(this, "Rewards_Viewed", "", "", "", "");
        trackNotificationClick();
    }

    private void initViews() {
        AppHelper.setBackArrowImage(this, (ImageView) findViewById(R.id.iv_arrow));

        RelativeLayout img_vw_back = findViewById(R.id.img_vw_back);
        img_vw_back.setVisibility(View.VISIBLE);
        img_vw_back.setOnClickListener(this);

        TextView txt_vw_title = findViewById(R.id.txt_vw_title);
        txt_vw_title.setText(R.string.rewards);

        pointsWorthText = findViewById(R.id.txt_vw_points_worth);
        findViewById(R.id.txt_vw_point_summary).setOnClickListener(this);

        regionTagsLayout = findViewById(R.id.layout_country_tags);
        firstCountryButton = findViewById(R.id.btn_first_country);
        secondCountryButton = findViewById(R.id.btn_second_country);
        // Only the second button gets a listener. The first button just shows the current region,
        // and tapping it does nothing here.
        secondCountryButton.setOnClickListener(this);

        emptyText = findViewById(R.id.text_view_no_rewards);

        // The REGION extra replaces the default before the first request is built in loadRewards
        // below.
        if (getIntent().getStringExtra("REGION") != null) {
            region = getIntent().getStringExtra("REGION");
        }

        rewardsRecycler = findViewById(R.id.recycler_view_rewards);
        rewardsRecycler.setLayoutManager(new LinearLayoutManager(this));
        rewardsRecycler.setItemAnimator(new DefaultItemAnimator());

        hudAllowed = true;
        // A non-cancellable HUD stays up until dismissProgress, which both the response and the
        // failure callbacks call.
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);

        loadRewards();
        trackBannerClick();
    }

    private void trackNotificationClick() {
        try {
            // All three conditions must hold: extras are present, the Notification flag is set and
            // from_notification equals PUSH. CampaignId falls back to 0.
            if (getIntent().getExtras() != null && getIntent().getBooleanExtra("Notification", false)
                    && "PUSH".equals(getIntent().getExtras().getString("from_notification"))) {
                AppUtils.trackNotificationClick(this, getIntent().getExtras().getString("feedbackUrl"),
                        getIntent().getExtras().getString("source"), getIntent().getIntExtra("CampaignId", 0));
            }
        } catch (Exception e) {
            // Any error while tracking is logged and recorded in Crashlytics so the screen still
            // opens. The text is logged only when the message is non-null.
            if (e.getMessage() != null) {
                Logger2.error(RewardsActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void trackBannerClick() {
        try {
            Bundle bundle = getIntent().getExtras();
            // The banner click is logged only when the screen was opened with a banner id extra.
            if (bundle != null && bundle.get("BANNER_ID_FROM_CLICK_THROUGH") != null) {
                FirestoreEventLogger.logBannerClick(this, "Banner_Click_through_Page_in_App", "",
                        bundle.getInt("BANNER_ID_FROM_CLICK_THROUGH", 0), "", 0, "", "", "", "", "",
                        "Rewards", bundle.getString("TF_Origin", ""), "");
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.error(RewardsActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void registerNetworkListener() {
        // Runs on each onStart. The callback ignores the flag it receives and rechecks
        // connectivity itself.
        NetworkInfoBroadCast.setListener(this::onNetworkStateChanged);
    }

    private void loadRewards() {
        // When offline, no request is made and the HUD is not shown. updateOfflineView reloads
        // once the connection returns.
        if (AppUtils.isNetworkConnected(this)) {
            apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
            // COUNTRY and CITY pass through filterArabic, and the language and region are
            // upper-cased. For example, the default region "All" is sent as "ALL".
            final Call<RewardsResponseModel> call = apiService.getRewardsSummary(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")),
                    AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")),
                    AppHelper.getLanguageCode().toUpperCase(), "MyPoints", region.toUpperCase(), SharedPrefs.getAuthString(this, "DEVICE_ID"),
                    SharedPrefs.getAuthString(this, "AUTH_TOKEN"), "application/json", AppUtils.getAppVersionName(this));

            // The HUD is shown before enqueue so that it is up before either callback can dismiss
            // it.
            showProgress();
            call.enqueue(new Callback<RewardsResponseModel>() {
                @Override
                public void onResponse(Call<RewardsResponseModel> call, Response<RewardsResponseModel> response) {
                    // Only HTTP 200 with a body redraws the screen, and a 200 with a null body
                    // leaves the earlier content. Any other code goes to SessionErrorHandler
                    // together with the endpoint path.
                    if (response.code() == HttpsURLConnection.HTTP_OK) {
                        if (response.body() != null) {
                            showRewards(response.body());
                        }
                    } else {
                        SessionErrorHandler.INSTANCE.handleHttpError(RewardsActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v9/RewardSummary.json/{MyPoints}/{Region}");
                    }
                    // Runs after both branches, so the HUD closes whatever the status code.
                    dismissProgress();
                }

                @Override
                public void onFailure(Call<RewardsResponseModel> call, Throwable t) {
                    // The HUD is dismissed before the error handler runs, then the failure is
                    // logged against the endpoint path.
                    dismissProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(RewardsActivity.this, t);
                    ServiceErrorLogger.logServiceFailure(RewardsActivity.this, t, "/cans/tt/rest/api/sec/v9/RewardSummary.json/{MyPoints}/{Region}");
                }
            });
        }
    }

    private void showRewards(RewardsResponseModel rewards) {
        // A missing currency becomes empty text. The worth is formatted with English grouping
        // whatever the app language, so 1250.5 with AED shows "1,250.5 AED". A null worth leaves
        // the earlier text.
        String currency = rewards.getCurrency() == null ? "" : rewards.getCurrency();
        if (rewards.getPointsBalananceWorth() != null) {
            pointsWorthText.setText(NumberFormat.getInstance(new Locale("en"))
                    .format(rewards.getPointsBalananceWorth()) + " " + currency);
        }

        // The region row appears only when the server lists at least two regions and names the
        // selected one. With one region, none, or no selection, the row is hidden.
        if (rewards.getRegions() != null && rewards.getRegions().size() > 1 && rewards.getSelectedRegion() != null) {
            regionTagsLayout.setVisibility(View.VISIBLE);
            updateRegionButtons(rewards.getRegions(), rewards.getSelectedRegion());
        } else {
            regionTagsLayout.setVisibility(View.GONE);
        }

        // Copying into a new list turns a null expiringPoints into an empty list. That empty list
        // shows the empty text and hides the recycler.
        List<RewardsResponseModel.ExpiringPoint> points = new ArrayList<>();
        if (rewards.getExpiringPoints() != null) {
            points.addAll(rewards.getExpiringPoints());
        }
        emptyText.setVisibility(points.isEmpty() ? View.VISIBLE : View.GONE);
        rewardsRecycler.setVisibility(points.isEmpty() ? View.GONE : View.VISIBLE);

        // Each response gets a new adapter, which receives the region after updateRegionButtons
        // may have replaced it.
        ExpiringPointsAdapter adapter = new ExpiringPointsAdapter(RewardsActivity.this, points, currency, region);
        rewardsRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void onNetworkStateChanged(boolean isConnected) {
        // Waits 600 ms before rechecking, so the offline view reflects the state at that moment
        // rather than the passed flag.
        new Handler().postDelayed(() -> updateOfflineView(), 600L);
    }

    private void navigateBack() {
        Intent intent = new Intent(RewardsActivity.this, HomeActivity.class);
        // CLEAR_TOP brings an existing HomeActivity forward and drops the activities above it, and
        // finish closes this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        updateOfflineView();
        registerNetworkListener();
        // Replacing rather than adding keeps a single bottom navigation fragment in frameContainer
        // across repeated onStart calls.
        showRewardsFragment();
    }

    private void showRewardsFragment() {
        BottomNavigationFragment fragment = BottomNavigationFragment.newInstance(this, "REWARDS");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frameContainer, fragment);
        ft.commit();
    }

    private void updateOfflineView() {
        RelativeLayout rl_offline_data_empty = findViewById(R.id.rl_offline_data_empty);
        // While offline, the rewards list is hidden under the offline panel.
        if (!AppUtils.isNetworkConnected(this)) {
            rl_offline_data_empty.setVisibility(View.VISIBLE);
            rewardsRecycler.setVisibility(View.GONE);
            shownOffline = true;
        } else {
            rl_offline_data_empty.setVisibility(View.GONE);
            // Reloads only after an offline period. A connected onStart does not request again,
            // since loadRewards already ran from initViews.
            if (shownOffline) {
                shownOffline = false;
                loadRewards();
            }
        }
    }

    /**
     * The first button shows the current region and the second the other one.
     */
    private void updateRegionButtons(List<String> regions, String selectedRegion) {
        firstCountryButton.setText(selectedRegion);
        // The server's selection becomes the region for later requests, the adapter and the point
        // summary link.
        region = selectedRegion;
        // The second button takes the first non-empty region that differs ignoring case. For
        // example, [UAE, KSA] with UAE selected gives KSA. If no region differs, the button keeps
        // its earlier text.
        for (String other : regions) {
            if (!TextUtils.isEmpty(other) && !selectedRegion.equalsIgnoreCase(other)) {
                secondCountryButton.setText(other);
                break;
            }
        }
    }

    private void showProgress() {
        try {
            // The isShowing check lets overlapping requests share one HUD, which the first
            // response to arrive then dismisses.
            if (!progressHud.isShowing() && hudAllowed)
                progressHud.show();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.error(RewardsActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void dismissProgress() {
        try {
            if (progressHud.isShowing() && hudAllowed) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.error(RewardsActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, showProgress and dismissProgress no longer touch the HUD from late
        // callbacks.
        hudAllowed = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_vw_back:
                navigateBack();
                break;
            case R.id.txt_vw_point_summary:
                Intent intent = new Intent(RewardsActivity.this, PointSummaryActivity.class);
                // The point summary opens for the region currently shown, whether it came from the
                // extra, the server or a button tap.
                intent.putExtra("REGION", region);
                startActivity(intent);
                break;
            case R.id.btn_second_country:
                // Reloads with the tapped region; the response then rewrites both buttons.
                region = secondCountryButton.getText().toString();
                loadRewards();
                break;
            default:
                break;
        }
    }
}
