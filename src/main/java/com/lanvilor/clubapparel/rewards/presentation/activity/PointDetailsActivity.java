/*
 * Shows one brand's points as one row per expiry entry, with a map shortcut and the shared bottom
 * navigation on the rewards tab. initViews reads the intent extras, builds the header, list and
 * progress HUD, and starts the first balance request. The response's nested balances are flattened
 * into rows for PointBalanceAdapter, and the list scrolls to the top or near the row matching the
 * EXP_DATE extra. onStart rechecks connectivity, registers a network listener and re-adds the
 * navigation fragment; each network change reruns that check after 600 ms, reloading once back
 * online. hudAllowed gates every HUD call until onDestroy.
 */
package com.lanvilor.clubapparel.rewards.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.lanvilor.clubapparel.rewards.model.response.PointBalanceResponseModel;
import com.lanvilor.clubapparel.store.presentation.view.activity.MapsMarkerActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import app.bottomnav.BottomNavigationFragment;
import app.common.SharedPrefs;
import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;
import analytics.AnalyticsTracker;
import analytics.ServiceErrorLogger;
import logging.Logger2;
import network.retrofit.RetrofitProvider;
import rewards.points.PointBalanceAdapter;
import ui.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import base.BaseActivity;

public class PointDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Non-cancellable spinner shown while a balance request is in flight. It is created once in
     * initViews, so showProgress and dismissProgress must not run before that.
     */
    private KProgressHUD progressHud;
    /**
     * True from initViews until onDestroy. While it is false, showProgress and dismissProgress do
     * nothing, so a response arriving after destruction leaves the HUD alone.
     */
    private boolean hudAllowed;
    private RecyclerView detailsRecycler;
    /**
     * Read from the FROM_POINT_SUMMARY extra; it picks both the initial scroll position and the
     * screen that navigateBack opens.
     */
    private boolean fromPointSummary;
    /**
     * expiryDate holds the EXP_DATE extra that findExpiryIndex matches rows against. region stays
     * "All" unless a REGION extra is given, and it is sent upper-cased in the request path, so
     * "All" becomes "ALL".
     */
    private String expiryDate, region = "All";
    /**
     * Read from the brand_id extra, 0 when absent; used in the request path, on every reload and
     * in the map screen's intent.
     */
    private int brandId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.point_details_layout);
        AppHelper.applyAppLocale(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        AnalyticsTracker.INSTANCE.logScreenByCode(this, "Points Details screen", (byte) 14);
        initViews();

    }

    /**
     * Init views
     */
    private void initViews() {

        AppHelper.setBackArrowImage(this, (ImageView) findViewById(R.id.iv_arrow));

        brandId = getIntent().getIntExtra("brand_id", 0);
        if(getIntent().getStringExtra("REGION") != null) {
            region = getIntent().getStringExtra("REGION");
        }
        expiryDate = getIntent().getStringExtra("EXP_DATE");
        fromPointSummary = getIntent().getBooleanExtra("FROM_POINT_SUMMARY", false);

        //Set back image
        RelativeLayout img_vw_back = findViewById(R.id.img_vw_back);
        img_vw_back.setVisibility(View.VISIBLE);
        img_vw_back.setOnClickListener(this);

        TextView txt_vw_title = findViewById(R.id.txt_vw_title);
        txt_vw_title.setText(R.string.point_details);

        ImageView img_vw_right_icon = findViewById(R.id.img_vw_right_icon);
        img_vw_right_icon.setImageResource(R.drawable.ic_map);
        img_vw_right_icon.setVisibility(View.VISIBLE);
        img_vw_right_icon.setOnClickListener(this);

        detailsRecycler = findViewById(R.id.recycler_view_point_detail);
        detailsRecycler.setNestedScrollingEnabled(false);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        detailsRecycler.setLayoutManager(layoutManager);
        detailsRecycler.setItemAnimator(new DefaultItemAnimator());


        // Enabled before the HUD exists and before loadPointBalance, because the showProgress call
        // inside that load checks this flag.
        hudAllowed = true;
        // setCancellable(false) keeps the user from dismissing the spinner; it closes only through
        // dismissProgress.
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);

        // First load. onStart can trigger another one through updateOfflineView, but only if the
        // offline panel was left visible.
        loadPointBalance(brandId);

    }

    /**
     * Load point balance from api
     */
    private void loadPointBalance(int brandId) {
        // When offline, no request is made and no HUD is shown; the offline panel covers that
        // state and reloads once connectivity returns.
        if (AppUtils.isNetworkConnected(this)) {

            APIInterface apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
            // Country and city come from stored auth values passed through filterArabic. The path
            // embeds the brand and the upper-cased region: brandId 12 with region "all" gives
            // ".../MyPoints/12/ALL". Language code, device id, auth token, JSON content type and
            // app version name follow.
            final Call<PointBalanceResponseModel> call = apiService.getPointsBalance(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")),
                    AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")),
                    "/cans/tt/rest/api/sec/v6/BrandPointBalance.json/MyPoints/" + brandId + "/" + region.toUpperCase(),
                    AppHelper.getLanguageCode().toUpperCase(), SharedPrefs.getAuthString(this, "DEVICE_ID"),
                    SharedPrefs.getAuthString(this, "AUTH_TOKEN"), "application/json", AppUtils.getAppVersionName(this));

            // Shown before enqueue; every branch of both callbacks below ends by dismissing it,
            // including the catch.
            showProgress();
            call.enqueue(new Callback<PointBalanceResponseModel>() {
                @Override
                public void onResponse(Call<PointBalanceResponseModel> call, Response<PointBalanceResponseModel> response) {
                    try {
                        // Only HTTP 200 is treated as data. Any other code dismisses the HUD and
                        // is passed, with the endpoint path, to SessionErrorHandler.
                        if (response.code() == HttpsURLConnection.HTTP_OK) {

                            // A null body or a null nested list throws here and lands in the catch
                            // below. The catch records the exception and dismisses the HUD without
                            // filling the list.
                            List<PointBalanceResponseModel.BrandPointBalance> allExpiryPoints = response.body().getBrandPointBalance();

                            // Flattens brand balances into one row per nested PointBalance entry.
                            // Two brand balances holding 2 and 1 entries yield 3 rows, each
                            // carrying its entry's worth and expiry date.
                            List<PointBalanceResponseModel.BrandPointBalance> expiryRows = new ArrayList<>();
                            for (PointBalanceResponseModel.BrandPointBalance balance : allExpiryPoints) {
                                for (PointBalanceResponseModel.BrandPointBalance.PointBalance entry : balance.getPointBalance()) {
                                    PointBalanceResponseModel balanceResponse = new PointBalanceResponseModel();
                                    // BrandPointBalance is an inner class, so each row is created
                                    // from a fresh enclosing PointBalanceResponseModel instance.
                                    PointBalanceResponseModel.BrandPointBalance pointBalanceValue = balanceResponse.new BrandPointBalance();
                                    pointBalanceValue.setPointBalanceBrand(entry.getPointBalanceWorth());
                                    pointBalanceValue.setPonintsExpiryDate(entry.getPonintsExpiryDate());

                                    expiryRows.add(pointBalanceValue);
                                }
                            }
                            // With no rows, the list gets no adapter and a dialog built with
                            // setFinishOnClose(true) is shown instead.
                            if (expiryRows.isEmpty()) {
                                showErrorDialog(getString(R.string.no_point_expiry_details));
                            } else {
                                // The adapter receives the full response body alongside the
                                // flattened rows.
                                PointBalanceAdapter expiryPointsAdapter = new PointBalanceAdapter(PointDetailsActivity.this, response.body(), expiryRows);
                                detailsRecycler.setAdapter(expiryPointsAdapter);

                                // Coming from the summary, the list opens at the top. Otherwise it
                                // scrolls to one row before the match, so a match at index 3
                                // scrolls to position 2.
                                if (fromPointSummary) {
                                    detailsRecycler.scrollToPosition(0);
                                } else {
                                    detailsRecycler.scrollToPosition(findExpiryIndex(expiryRows) - 1);
                                }

                                expiryPointsAdapter.notifyDataSetChanged();
                            }
                            //Dismiss progress
                            dismissProgress();

                        } else {
                            //Dismiss progress
                            dismissProgress();
                            SessionErrorHandler.INSTANCE.handleHttpError(PointDetailsActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v6/BrandPointBalance.json/");
                        }

                    } catch (Exception e) {
                        if (e.getMessage() != null) {
                            Logger2.error(PointDetailsActivity.class.getSimpleName(), e.getMessage());
                            FirebaseCrashlytics.getInstance().log(e.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(e);
                        dismissProgress();
                    }
                }

                @Override
                public void onFailure(Call<PointBalanceResponseModel> call, Throwable t) {
                    //Dismiss progress
                    dismissProgress();
                    // Transport failures are passed to SessionErrorHandler and logged with the
                    // same endpoint path used for HTTP errors.
                    SessionErrorHandler.INSTANCE.handleNetworkError(PointDetailsActivity.this, t);
                    ServiceErrorLogger.logServiceFailure(PointDetailsActivity.this, t, "/cans/tt/rest/api/sec/v6/BrandPointBalance.json/");
                }
            });


        }
    }

    /**
     * Returns how many rows come before the first row whose reformatted expiry date equals
     * expiryDate. With three rows and a match on the third it returns 2; with no match, or a null
     * expiryDate, it returns the row count, 3.
     */
    private int findExpiryIndex(List<PointBalanceResponseModel.BrandPointBalance> pointBalance) {

        int index = 0;

        for (PointBalanceResponseModel.BrandPointBalance balance : pointBalance) {

            // Each of -, +, ., ^, : and comma becomes a space before
            // PointBalanceAdapter.formatExpiryDate runs. The result is then compared with the
            // EXP_DATE extra as a plain string.
            String date = balance.getPonintsExpiryDate().replaceAll("[-+.^:,]", " ");

            String formatted_date = PointBalanceAdapter.formatExpiryDate(date);

            if (formatted_date.equals(expiryDate)) break;
            else
                index = index + 1;
        }

        return index;
    }

    /**
     * Register network state change listener
     */
    private void registerNetworkListener() {
        // Called on every onStart, pointing NetworkInfoBroadCast at onNetworkStateChanged.
        NetworkInfoBroadCast.setListener(this::onNetworkStateChanged);
    }

    /**
     * The isConnected flag is ignored; after a 600 ms delay, updateOfflineView checks connectivity
     * itself.
     */
    private void onNetworkStateChanged(boolean isConnected) {

        new Handler().postDelayed(() -> updateOfflineView(), 600L);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, so one back press both performs the default back handling and starts
        // the screen chosen here.
        navigateBack();
    }

    private void navigateBack() {
        if (fromPointSummary) {
            // Passes the region back so the summary reopens on the same region. CLEAR_TOP closes
            // this screen and replaces the summary below it instead of stacking a new copy.
            Intent intent = new Intent(PointDetailsActivity.this, PointSummaryActivity.class);
            intent.putExtra("REGION", region);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {

            // Otherwise the rewards screen opens with NEW_TASK and CLEAR_TOP, which clears
            // activities above an existing instance in its task.
            Intent intent = new Intent(PointDetailsActivity.this, RewardsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Set and display progress based on boolean value
     */
    private void showProgress() {

        try {
            if (!progressHud.isShowing() && hudAllowed)
                progressHud.show();
        } catch (Exception e) {

            if (e.getMessage() != null) {
                Logger2.error(PointDetailsActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }


    }

    /**
     * Dismiss the display progress
     */
    private void dismissProgress() {
        try {
            if (progressHud.isShowing() && hudAllowed) {
                progressHud.dismiss();
            }
        } catch (Exception e) {

            if (e.getMessage() != null) {
                Logger2.error(PointDetailsActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }


    /**
     * Show error dialog
     *
     * @param message the message to display
     */
    public void showErrorDialog(String message) {
        try {
            if (!isFinishing()) {
                new CustomDialog.CustomDialogBuilder(this)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage(message)
                        .setSingleButtonText(getResources().getString(R.string.ok))
                        .setCancelable(false)
                        .setFinishOnClose(true)
                        .build();
            }

        } catch (Exception e) {

            if (e.getMessage() != null) {
                Logger2.error(PointDetailsActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * updateOfflineView runs before the listener is registered, so the current state shows at
     * once. The navigation fragment is replaced on every start, adding a back-stack entry each
     * time.
     */
    @Override
    protected void onStart() {
        super.onStart();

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
        // Hides the list and map icon when offline; reconnecting restores them and reloads the data.
        if (!AppUtils.isNetworkConnected(this)) {
            rl_offline_data_empty.setVisibility(View.VISIBLE);
            detailsRecycler.setVisibility(View.GONE);
            ImageView img_vw_right_icon = findViewById(R.id.img_vw_right_icon);
            img_vw_right_icon.setVisibility(View.INVISIBLE);
        } else if (rl_offline_data_empty.getVisibility() == View.VISIBLE) {
            rl_offline_data_empty.setVisibility(View.GONE);
            detailsRecycler.setVisibility(View.VISIBLE);
            findViewById(R.id.img_vw_right_icon).setVisibility(View.VISIBLE);
            loadPointBalance(brandId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super, so late callbacks skip the HUD through the checks in showProgress and
        // dismissProgress.
        hudAllowed = false;
    }

    @Override
    public void onClick(View v) {
        // The header back button goes through navigateBack without the default back handling. The
        // map icon opens MapsMarkerActivity with brand_id, from_rewards and a source of
        // "fromRewards".
        switch (v.getId()) {
            case R.id.img_vw_back:
                navigateBack();
                break;
            case R.id.img_vw_right_icon:
                Intent intent = new Intent(this, MapsMarkerActivity.class);
                intent.putExtra("brand_id", brandId);
                intent.putExtra("from_rewards", true);
                intent.putExtra("source", "fromRewards");
                startActivity(intent);
                break;
        }
    }

}
