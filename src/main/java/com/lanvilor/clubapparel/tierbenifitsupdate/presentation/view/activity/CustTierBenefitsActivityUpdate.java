/*
 * Shows the tier benefits as a pager of three images, silver, gold and black, fetched for the
 * current country and language. When logged in, the request uses the secured endpoint with the
 * auth token; otherwise it uses the unsecured one. A successful reply stores the URLs under
 * TIER_IMAGES, and every outcome, including failure and no network, then builds the pager from
 * that stored value. onCreate starts a first load and records banner and push notification clicks.
 * onStart hides the pager, shows the spinner, listens for connectivity changes and calls
 * updateOfflineView, which loads again.
 */
package com.lanvilor.clubapparel.tierbenifitsupdate.presentation.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import logging.Logger2;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.home.presentation.view.activity.NotificationActivity;
import com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LaunchActivity;
import com.lanvilor.clubapparel.tierbenifitsupdate.model.response.TierBenefitsModel;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.ConnectivityReceiverListener;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.SessionErrorHandler;

import app.common.SharedPrefs;
import app.bottomnav.BottomNavigationFragment;
import analytics.AnalyticsTracker;
import analytics.FirestoreEventLogger;
import analytics.ServiceErrorLogger;
import network.retrofit.RetrofitProvider;
import adapters.TierPagerAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import base.BaseActivity;

public class CustTierBenefitsActivityUpdate extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;

    private RelativeLayout pagerContainer;
    /**
     * Hidden for logged-out users in setupPager; tapping it leaves through navigateAway.
     */
    private TextView cancelButton;
    private KProgressHUD progressHud;
    private APIInterface apiInterface;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cust_tier_benefits_layout_update);
        // A screen opened from a notification first sends logged-out users to login.
        if (getIntent().getBooleanExtra("Notification", false)) {
            AppUtils.redirectToLoginIfLoggedOut(this);
        }
        AppHelper.applyAppLocale(this);
        AnalyticsTracker.INSTANCE.logScreenByCode(this, "Customer Benefit screen", (byte) 1);
        initViews();
        // Cancellable, so the user can dismiss the spinner while a load runs.
        progressHud = KProgressHUD.create(CustTierBenefitsActivityUpdate.this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setWindowColor(getResources().getColor(R.color.colorAccent)).setAnimationSpeed(2).setCancellable(true);
        apiInterface = RetrofitProvider.getRetrofit().create(APIInterface.class);
        loadTierBenefits();

        trackBannerClick();
        try {
            if (getIntent().getExtras() != null) {
                if (getIntent().getBooleanExtra("Notification", false)) {
                    // A missing from_notification extra gives null here, and the exception that
                    // follows is absorbed by the empty catch, so no click is tracked.
                    if (getIntent().getExtras().getString("from_notification").equals("PUSH")) {
                        // CampaignId defaults to 0 when absent.
                        AppUtils.trackNotificationClick(this, getIntent().getExtras().getString("feedbackUrl"), getIntent().getExtras().getString("source"), getIntent().getIntExtra("CampaignId", 0));
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private void selectTierPage() {
        // Page indexes match the order of the stored image array: 0 silver, 1 gold, 2 black. GOLD
        // TIER opens page 1, and any tier not listed falls back to page 0.
        String myTier = SharedPrefs.readString(this, "POINT_CUSTOMER_TIER");
        switch (myTier) {
            case "SILVER TIER":
                viewPager.setCurrentItem(0);
                break;
            case "GOLD TIER":
                viewPager.setCurrentItem(1);
                break;
            case "BLACK TIER":
                viewPager.setCurrentItem(2);
                break;
            default:
                viewPager.setCurrentItem(0);
                break;
        }
    }

    private void observeConnectivity() {
        NetworkInfoBroadCast.setConnectivityListener(new ConnectivityReceiverListener() {
            @Override
            public void onConnectivityChanged(boolean status) {
                // Give the connection state a moment to settle before refreshing
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Runs on the main thread 600 ms after the change; updateOfflineView then
                        // requests the benefits again.
                        updateOfflineView();
                    }
                }, 600);
            }
        });
    }

    private boolean hasLocationPermission() {
        // Returns true only when both coarse and fine location are granted.
        int Coarse_Location_Check = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        int Fine_location_check = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        return Coarse_Location_Check == PackageManager.PERMISSION_GRANTED && Fine_location_check == PackageManager.PERMISSION_GRANTED;
    }

    private void trackBannerClick() {
        try {

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Logged only for screens reached from a banner. The banner id defaults to 0 and
                // TF_Origin to an empty string, and the page is tagged TIER.
                if (extras.get("BANNER_ID_FROM_CLICK_THROUGH") != null) {
                    FirestoreEventLogger.logEvent(this, "Banner_Click_through_Page_in_App", "",
                            extras.getInt("BANNER_ID_FROM_CLICK_THROUGH", 0), "", 0, "", "", "", "",
                            "", "TIER", extras.getString("TF_Origin", ""), "");

                }
            }
        } catch (Exception e) {
        }
    }

    private String getCountry() {
        // The stored country is used only when logged in or when location can be used
        if (AppHelper.getBooleanPreference("IS_LOGGED_IN", this) ||
                (!AppHelper.getBooleanPreference("IS_LOGGED_IN", this) && canUseLocation())) {
            if (!TextUtils.isEmpty(SharedPrefs.getString(this, "COUNTRY"))) {
                return SharedPrefs.getString(this, "COUNTRY");
            }
        }
        // A logged-out user with location off gets this default even when COUNTRY is stored, and
        // an empty COUNTRY gives it as well.
        return "United Arab Emirates";
    }

    private void hideProgress() {
        try {
            if (progressHud.isShowing()) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            Logger2.log(NotificationActivity.class, e.getMessage());
        }
    }

    private void initViews() {
        viewPager = findViewById(R.id.viewPagerCustTier);
        cancelButton = findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(this);
        pagerContainer = findViewById(R.id.layout_for_viewpager_margin);
        viewPager.measure(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    }

    private boolean canUseLocation() {
        return AppHelper.isLocationEnabled(this) && hasLocationPermission();
    }

    private void navigateAway() {
        if (AppHelper.getBooleanPreference("IS_LOGGED_IN", this)) {
            // Logged-in users who came from the gift card list simply go back. Other logged-in
            // users go to HomeActivity and logged-out users to LaunchActivity. Both intents use
            // CLEAR_TOP, which clears activities above an existing instance.
            if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("source") != null && getIntent().getExtras().getString("source").equalsIgnoreCase("GIFTCARDLIST")) {
                finish();
            } else {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, LaunchActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Runs on every path, so this screen always closes after navigating.
        finish();
    }

    private void showBottomFragment() {
        try {
            BottomNavigationFragment fragment = BottomNavigationFragment.newInstance(this, "CustTier_Benefits");
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frameContainer, fragment);

            // Added to the back stack. A commit after state has been saved throws
            // IllegalStateException, which is logged instead of crashing.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();

        } catch (IllegalStateException e) {
            Logger2.log(CustTierBenefitsActivityUpdate.class, e.getMessage());
        }
    }

    private void updateOfflineView() {
        // Both branches end up loading. Offline, loadTierBenefits falls through to the stored
        // images; online, it requests fresh ones.
        RelativeLayout offlineLayout = findViewById(R.id.rl_offline_data_empty);

        if (!AppUtils.isNetworkConnected(this)) {
            offlineLayout.setVisibility(View.VISIBLE);
            hideProgress();
            loadTierBenefits();
        } else {
            offlineLayout.setVisibility(View.GONE);
            String[] tierImages;
            try {
                // String.split drops trailing empty strings, so a stored value made only of commas
                // gives an empty array and skips the load. If reading fails, three null slots are
                // used and the load still runs.
                tierImages = SharedPrefs.getArrayString(this, "TIER_IMAGES").split(",");

            } catch (Exception e) {
                tierImages = new String[3];
            }
            if (tierImages.length > 0)
                loadTierBenefits();
        }
    }

    private void setupPager(String[] tierImages) {
        // The adapter gets the array as stored, in silver, gold, black order.
        TierPagerAdapter adapter = new TierPagerAdapter(this, tierImages);
        viewPager.setAdapter(adapter);
        if (AppHelper.getBooleanPreference("IS_LOGGED_IN", this)) {
            showBottomFragment();
            // Only logged-in users get the bottom navigation and the 55 dp bottom margin,
            // converted to pixels for the screen density.
            int bottomMarginPx = DensityUtils.dpToPx(55, this);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pagerContainer.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, bottomMarginPx);
            pagerContainer.setLayoutParams(layoutParams);

            // Selects the user's tier page while the container is hidden, then shows it after 100
            // ms with the spinner dismissed, so the jump to that page happens out of sight.
            selectTierPage();
            showProgress();
            pagerContainer.setVisibility(View.GONE);
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideProgress();
                    pagerContainer.setVisibility(View.VISIBLE);
                }
            }, 100);
        } else {
            pagerContainer.setVisibility(View.VISIBLE);
            // Logged-out users see the pager at once, with no cancel button or bottom navigation.
            cancelButton.setVisibility(View.GONE);
        }
    }

    private void applyTierImages(String[] tierImages) {
        // A null array leaves the pager as it is.
        if (tierImages != null)
            setupPager(tierImages);
    }

    private void showProgress() {
        try {
            if (!progressHud.isShowing()) {
                progressHud.show();
            }
        } catch (Exception e) {
            Logger2.log(NotificationActivity.class, e.getMessage());

        }
    }

    public void loadTierBenefits() {
        // Without a connection no request is made, and the pager is built straight from the stored
        // TIER_IMAGES value.
        if (AppUtils.isNetworkConnected(this)) {
            showProgress();
            // Both calls send the country from getCountry, the upper-cased language code, the
            // device id and the app version; the secured one also sends the auth token.
            Call<TierBenefitsModel> tierBenefitsModelCall = null;
            if (AppHelper.getBooleanPreference("IS_LOGGED_IN", this))
                tierBenefitsModelCall = apiInterface.getSecTierBenefits(getCountry(), AppHelper.getLanguageCode().toUpperCase(), SharedPrefs.getString(this, "DEVICE_ID"), SharedPrefs.getString(this, "AUTH_TOKEN"), AppUtils.getAppVersionName(this));
            else
                tierBenefitsModelCall = apiInterface.getUnSecTierBenefits(getCountry(), AppHelper.getLanguageCode().toUpperCase(), SharedPrefs.getString(this, "DEVICE_ID"), AppUtils.getAppVersionName(this));

            tierBenefitsModelCall.enqueue(new Callback<TierBenefitsModel>() {
                @Override
                public void onResponse(Call<TierBenefitsModel> call, Response<TierBenefitsModel> response) {
                    // Hidden first so the spinner clears whatever SessionErrorHandler does with
                    // the code.
                    hideProgress();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // Stored in silver, gold, black order, the same order selectTierPage
                            // uses for page indexes.
                            String[] tierImages = new String[]{response.body().getSilverImage(), response.body().getGoldImage(), response.body().getBlackImage()};
                            SharedPrefs.putStringArray(CustTierBenefitsActivityUpdate.this, "TIER_IMAGES", tierImages);

                        }
                    }

                    // Picks the sec or unsec ViewBenefits path by the login state when the reply
                    // arrives, for SessionErrorHandler.
                    String url = AppHelper.getBooleanPreference("IS_LOGGED_IN", CustTierBenefitsActivityUpdate.this) ? "/cans/tt/rest/api/sec/v1/ViewBenefits.json" : "/cans/tt/rest/api/unsec/v1/ViewBenefits.json";
                    SessionErrorHandler.INSTANCE.handleResponse(CustTierBenefitsActivityUpdate.this, response.code(), response, url);
                    // Builds the pager from storage on every reply, so a non-200 still shows the
                    // last saved images.
                    applyTierImages(SharedPrefs.getArrayString(CustTierBenefitsActivityUpdate.this, "TIER_IMAGES").split(","));
                }

                @Override
                public void onFailure(Call<TierBenefitsModel> call, Throwable t) {
                    hideProgress();
                    String url = AppHelper.getBooleanPreference("IS_LOGGED_IN", CustTierBenefitsActivityUpdate.this) ? "/cans/tt/rest/api/sec/v1/ViewBenefits.json" : "/cans/tt/rest/api/unsec/v1/ViewBenefits.json";
                    SessionErrorHandler.INSTANCE.handleFailure(CustTierBenefitsActivityUpdate.this, t);
                    // On failure the pager still falls back to any images saved by an earlier
                    // success.
                    applyTierImages(SharedPrefs.getArrayString(CustTierBenefitsActivityUpdate.this, "TIER_IMAGES").split(","));
                    ServiceErrorLogger.logServiceError(CustTierBenefitsActivityUpdate.this, t, url);

                }
            });
        } else
            applyTierImages(SharedPrefs.getArrayString(this, "TIER_IMAGES").split(","));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, navigateAway opens the next screen and finishes this
        // one.
        navigateAway();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            navigateAway();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        showProgress();
        // The pager stays hidden, with the spinner up, until setupPager shows it;
        // updateOfflineView below starts the load that leads there.
        pagerContainer.setVisibility(View.GONE);
        observeConnectivity();
        updateOfflineView();
    }
}
