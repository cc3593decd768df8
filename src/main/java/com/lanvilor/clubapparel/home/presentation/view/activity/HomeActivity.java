/*
 * Runs the loyalty home dashboard: on start it requests coupons, profile and tier points,
 * refer-and-earn data, banners and rewards through Retrofit, and fills the views from each reply.
 * Profile, coupon and refer replies are saved as JSON in a Realm-backed store under "dash_board"
 * and in preferences, and those copies are read back when the device is offline or a call fails. A
 * top sheet holds the member barcode, which comes either from the single-barcode endpoint or from
 * a local batch whose entries move from status "0" to "1" as they are used. The barcode is drawn
 * as a CODE_128 bitmap on a background task and refreshed every ten minutes while the panel is
 * shown. A first-run tutorial, tracked by the static coachScreenActive and the
 * TUTORIAL_STATUS_PREF value "1", holds back scrolling and several clicks. onCreate must open the
 * cache and build the views in initViews before onStart starts the network loads that use them.
 */
package com.lanvilor.clubapparel.home.presentation.view.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.model.response.CouponsResponseModel;
import com.lanvilor.clubapparel.core.callbacks.CaSingleClickListener;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.home.model.request.CaptureRequestModel;
import com.lanvilor.clubapparel.home.model.response.BannerDetail;
import com.lanvilor.clubapparel.home.model.response.BarcodeResponseList;
import com.lanvilor.clubapparel.home.model.response.CaptureResponse;
import com.lanvilor.clubapparel.home.model.response.DashBoardBannerResponseModel;
import com.lanvilor.clubapparel.home.model.response.SingleBarCodeResponse;
import com.lanvilor.clubapparel.home.model.response.ViewAllCoupon;
import com.lanvilor.clubapparel.home.others.CustomScrollView;
import com.lanvilor.clubapparel.home.others.TopSheetBehavior;
import com.lanvilor.clubapparel.loginregistration.model.response.SendOtpModel;
import com.lanvilor.clubapparel.profile.model.response.ProfileResponse;
import com.lanvilor.clubapparel.profile.presentation.view.activity.ProfileActivity;
import com.lanvilor.clubapparel.transaction.model.response.ReferEarnResponseModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;
import com.tt.reciproci.loyalty.data.datamodel.CouponResponseModel;
import com.tt.reciproci.loyalty.data.datamodel.RewardsModel;

import analytics.AnalyticsTracker;
import app.analytics.AnalyticsLogger;
import analytics.ScreenEventLogger;
import analytics.ServiceErrorLogger;
import analytics.UserActionLogger;
import app.banner.BannerPagerAdapter;
import app.banner.CouponAdapter;
import valrovo.db.BarcodeDatabaseHelper;
import valrovo.db.BarcodeEntry;
import base.BaseActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.util.PrefsManager;
import app.util.AppUtils2;
import flags.FlagResolver;
import app.crypto.CipherUtils;
import database.RealmServiceStore;
import database.ServiceDataModel;
import logging.Logger2;
import ui.dialog.CustomDialog;
import fonts.FontUtils;
import image.ImageLoader;

import app.bottomnav.BottomNavigationFragment;
import network.retrofit.RetrofitProvider;
import app.common.SharedPrefs;
import rewards.points.RewardsListAdapter;
import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.SessionErrorHandler;

import io.realm.Realm;

import java.io.IOException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;
import me.toptas.fancyshowcase.FancyShowCaseView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the dashboard views, as the single-button listener for the error
 * dialog built in showErrorDialog, and as the TopSheetBehavior callback whose state changes are
 * mirrored into sheetState.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener, CaSingleClickListener, TopSheetBehavior.TopSheetCallback {
    /**
     * Static, so the last banner reply stays readable through getDashBoardBanner by other screens
     * after this instance is gone; applyBanner writes it on every non-null reply.
     */
    private static DashBoardBannerResponseModel dashBoardBanner;
    /**
     * Static tutorial flag: showCoachGif sets it when the coach overlay appears, and while it is
     * true the profile, refer and identification taps return early. dismissShowcase, back press, a
     * notification launch and the barcode intent clear it.
     */
    private static boolean coachScreenActive = false;
    /**
     * Static texts built by loadReferEarn or loadCachedReferEarn and sent as extras to
     * ShareActivity when the refer card is tapped; they stay null until one of those runs.
     */
    private static String friendsPointsText, earnPointsText;
    /**
     * Static. onCreate runs handleViewIntent only while this is 0. Closing the barcode after it
     * was opened by the barcode intent sets it to 1, and back press or leaving the app with that
     * intent action sets it back to 0.
     */
    private static int barcodeFlag = 0;
    private int bannerPosition = 0;
    private KProgressHUD progressHud;
    /**
     * Set true in initViews and false in onDestroy, so network callbacks that arrive after the
     * activity is destroyed neither show nor dismiss the HUD.
     */
    private boolean hudEnabled;
    /**
     * Set after the first initViews; the first offline onStart only clears it, and later offline
     * starts show the refer card.
     */
    private boolean firstStart = false;
    /**
     * Target of the generated bitmap; updateOfflineView repoints it between the normal and the
     * empty-state barcode view, so the bitmap lands in whichever one was chosen last.
     */
    private ImageView barcodeImage;
    /**
     * Plain (decrypted) code of the barcode on show. It is written on the main thread before
     * BarcodeBitmapTask is started and read by the task's background step.
     */
    private String barcodeValue = "";
    /**
     * Number of banner pages, set after buildCouponList; nextBannerPage wraps to the first page
     * when the next index would equal it.
     */
    private int couponCount;
    private Timer bannerTimer;

    private boolean tutorialActive = false;
    private CircularProgressBar profileProgressBar;
    private TextView profilePercentText;
    /**
     * Set in loadBarcodeOnline and cleared after a successful single-barcode reply. While true,
     * refresh taps draw from the stored batch and showBarcodeSlider does not replay the panel's
     * entry animation.
     */
    private boolean barcodeLoading = false;
    private boolean fromPushRefer = false;
    private Animation topToDownAnimation, downToTopAnimation;
    /**
     * Gate for every barcode load: loadBarcodeOnline and loadBarcodeIfVisible return at once when
     * it is false, and showBarcodeSlider only requests a single code while it is true.
     */
    private boolean barcodeVisible = false;
    private TextView offlineEmptyText;
    /**
     * True when updateOfflineView found no cached profile; loadCoupons' failure path then skips
     * the network error handler.
     */
    private boolean offlineEmpty = false;
    private boolean skipNextResume = false;

    /**
     * Local table of barcodes, each with status "0" for unused or "1" for used; loadBarcodes fills
     * it and both barcode loaders consume from it.
     */
    private BarcodeDatabaseHelper barcodeStore;
    private int barcodeSize;
    /**
     * Opened by dashboardCache in onCreate and closed in onDestroy; every cache reader checks
     * isClosed first, so callbacks after destroy read nothing.
     */
    private Realm realm;
    private RealmServiceStore dashboardCache;
    /**
     * Set by handleViewIntent; when true the coach mark is not shown, and closing the barcode
     * records barcodeFlag 1.
     */
    private boolean fromBarcodeIntent = false;
    /**
     * Toggled by taps on linProfile: the first tap hides the top views, and the second closes the
     * barcode panel.
     */
    private boolean profileExpanded = false;
    /**
     * Full coupon list from the last buildCouponList call that had coupons; BannerPagerAdapter
     * gets it beside the trimmed couponItems.
     */
    List<Object> coupons = new ArrayList<>();
    /**
     * Built with this activity at construction; showCoachMark configures and builds the view from
     * it.
     */
    FancyShowCaseView.Builder showcaseListener = new FancyShowCaseView.Builder(this);
    FancyShowCaseView showcaseView;

    /**
     * Last profile completion value from the server; loadCachedProfile falls back to it when the
     * cached JSON has none.
     */
    int profileCompletedPercent;

    /**
     * Static main-thread handler that carries the ten-minute barcode refresh; stopAutoRefresh
     * removes refreshRunnable from it.
     */
    private static final android.os.Handler refreshHandler = new android.os.Handler();
    // Barcode refresh period: 10 minutes
    private static final long REFRESH_INTERVAL = 600000;
    /**
     * Each run refreshes once and then schedules itself again after REFRESH_INTERVAL. runRefresh
     * calls run directly, so the first refresh is immediate and the following ones come every ten
     * minutes until stopAutoRefresh removes the pending post.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refresh();
            refreshHandler.postDelayed(refreshRunnable, REFRESH_INTERVAL);
        }

        private void refresh() {
            // Passing false treats the device as offline, so the barcode target follows only
            // whether a cached profile exists.
            updateOfflineView(false);

            // Showing refreshText also makes logBarcodeStatus report the next barcode as
            // "Offline".
            if (refreshText.getVisibility() == View.GONE) {
                refreshText.setVisibility(View.VISIBLE);
            }

            // With no unused stored code and no connection there is nothing to draw, so the
            // warning is shown once (barcodeVisible goes false) and the cycle stops.
            if (!barcodeStore.hasUnusedBarcode() && !AppUtils.isNetworkConnected(HomeActivity.this)) {
                if (barcodeVisible) {
                    showAlertMessage(getString(R.string.slow_internet_conn));
                    barcodeVisible = false;
                }
                stopAutoRefresh();
            } else {
                // Otherwise the next stored code is drawn, or a new batch is requested when the
                // store is empty.
                loadBarcodeIfVisible();
            }
        }
    };
    /**
     * Listens for the local broadcast registered in onStart and writes the same notification flags
     * that loadTierPoints writes for a positive notification count; it is unregistered only on the
     * final back press.
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Stores the customer_id value followed by " SHOW" under NOTIFICATION_ID_STATUS.
            SharedPrefs.putUserPointWorth(context, "NOTIFICATION_ID_STATUS", SharedPrefs.getAuthString(context, "customer_id") + " SHOW");
            SharedPrefs.putAuthBoolean(HomeActivity.this, "Th_Notofication", true);
        }
    };
    /**
     * Mirror of the sheet state, starting hidden to match onCreate; onStateChanged keeps it
     * current, and the close handlers compare it with expanded.
     */
    private int sheetState = TopSheetBehavior.STATE_HIDDEN;
    private TextView refreshText;
    private RecyclerView fnbOffersRecycler;
    private CircleIndicator bannerIndicator;
    private TextView memberNameText;
    private RewardsListAdapter rewardsAdapter;
    private LinearLayout barcodeBackground;

    private RelativeLayout topView, pointWorthLayout, identificationLayout, referEarnLayout, completeProfileLayout;
    private TextView tierText, freeProductsText, pointValueText, pointCurrencyText, pointsValueText, pointsCurrencyText;
    private ImageView profileImage, tierBadge, tierImage;
    /**
     * Created and started in onResume and stopped in onStop, so it times one visible period of the
     * screen.
     */
    private Trace screenTrace;
    private LinearLayout rewardsLayout;
    private View topSheetBackground;
    private View coachScreen;
    private View bottomSheet;
    private com.lanvilor.clubapparel.home.others.CustomScrollView scrollView;
    private FirebaseAnalytics analytics;
    private RecyclerView couponRecycler;
    private LinearLayout profileLayout, updateProfileLayout;
    /**
     * Kept from the last banner reply so the refer card tap can pass it on to ShareActivity.
     */
    private DashBoardBannerResponseModel pendingBannerResponse;
    private CustomDialog alertDialog;
    private CouponAdapter couponAdapter;
    private ViewPager bannerPager;
    /**
     * Banner pages from buildCouponList; null until the first coupon load, which loadCoupons'
     * failure path treats the same as empty.
     */
    private List<Object> couponItems;

    /**
     * Reads the system display metrics, so the width is the whole screen in pixels regardless of
     * this activity's own resources; initViews sizes the barcode from it.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Shows the HUD only if it is not already up and the activity has not been destroyed. Any
     * exception, such as one from a HUD not yet created, is logged to Logger2 and Crashlytics
     * instead of being thrown.
     */
    private void showProgress() {
        try {
            if (!progressHud.isShowing() && hudEnabled) {
                progressHud.show();
            }
        } catch (Exception e) {
            // Same handling as in every catch here: the message is logged to Logger2 and
            // Crashlytics only when it exists, and the exception is always recorded.
            if (e != null && e.getMessage() != null) {
                logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Requests coupon tabs and city and country banners through the header Retrofit client and
     * shows them in the horizontal coupon list; a non-200 reply, an empty body or a failure only
     * hides the HUD.
     */
    private void loadThCoupons() {
        APIInterface apiInterface = RetrofitProvider.getHeaderRetrofit().create(APIInterface.class);
        Call<CouponResponseModel> couponCall = apiInterface.getThCoupon(AppHelper.getLanguageCode().toUpperCase(), SharedPrefs.getAuthString(this, "AUTH_TOKEN"), AppUtils.filterArabic(SharedPrefs.getAuthString(HomeActivity.this, "COUNTRY")), AppUtils.filterArabic(SharedPrefs.getAuthString(HomeActivity.this, "CITY")));

        showProgress();
        couponCall.enqueue(new Callback<CouponResponseModel>() {
            @Override
            public void onResponse(Call<CouponResponseModel> call, Response<CouponResponseModel> response) {

                if (response.code() == 200) {
                    if (response.body() != null) {

                        // Order is tabs, then city banners, then country banners; null or empty
                        // groups are skipped, so an empty reply gives an empty list.
                        List<Object> filteredList = new ArrayList<>();
                        if (response.body().getCouponTabs() != null && !response.body().getCouponTabs().isEmpty()) {
                            filteredList.addAll(response.body().getCouponTabs());
                        }
                        if (response.body().getCityBanner() != null && !response.body().getCityBanner().isEmpty()) {
                            filteredList.addAll(response.body().getCityBanner());
                        }
                        if (response.body().getCountryBanner() != null && !response.body().getCountryBanner().isEmpty()) {
                            filteredList.addAll(response.body().getCountryBanner());
                        }
                        List<Object> combinedList = new ArrayList<>();
                        if (response.body().getCouponTabs() != null) {
                            combinedList.addAll(response.body().getCouponTabs());
                        }

                        // A new adapter is made on each load. updateCouponAdapter runs before
                        // setAdapter so the tutorial's hidden state is applied before the first
                        // bind.
                        couponAdapter = new CouponAdapter(HomeActivity.this, filteredList);
                        updateCouponAdapter();
                        couponRecycler.setAdapter(couponAdapter);
                        hideProgress();

                    } else {
                        hideProgress();
                    }
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<CouponResponseModel> call, Throwable t) {
                hideProgress();
            }
        });
    }

    /**
     * Mirrors showProgress: dismisses only a HUD that is showing, and only while the activity is
     * alive.
     */
    private void hideProgress() {
        try {
            if (progressHud.isShowing() && hudEnabled) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            if (e != null && e.getMessage() != null) {
                logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The click is logged before the tutorial check, so taps during the coach overlay are still
     * counted but open nothing.
     */
    private void openProfileScreen(boolean profileCompleted) {
        try {
            UserActionLogger.logClickEvent(this, "Home_Profile");
        } catch (Exception e) {
            if (e != null && e.getMessage() != null) {
                logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        if (coachScreenActive) {
            return;
        }
        openProfileActivity(profileCompleted);
    }

    /**
     * Makes the refer card visible, disables scrolling while the tutorial runs, and skips the
     * coach mark when the screen was opened by the barcode intent.
     */
    private void startCoachTutorial() {
        referEarnLayout.setVisibility(View.VISIBLE);
        if (!fromBarcodeIntent) {
            showCoachMarkDelayed();
        }
        scrollView.setEnableScrolling(false);
    }

    /**
     * Loads the profile and tier. On 200 it writes many profile fields to preferences, caches the
     * JSON, sets tier, points, name, photo and completion card, and records a first login. A
     * non-200 reply goes to SessionErrorHandler only while the activity runs. A failure or no
     * connection falls back to the preference copies and the cached profile.
     */
    private void loadTierPoints() {
        APIInterface apiInterface = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
        if (AppUtils.isNetworkConnected(this)) {
            apiInterface.getTierPoints(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")), AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")), AppHelper.getLanguageCode().toUpperCase(),
                    SharedPrefs.getAuthString(this, "DEVICE_ID"), SharedPrefs.getAuthString(this, "AUTH_TOKEN"), "application/json", AppUtils.getAppVersionName(this)).enqueue(new Callback<ProfileResponse>() {
                @Override
                public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                    if (response.code() == 200) {
                        ProfileResponse profile = response.body();
                        if (profile != null && profile.getMobileNumber() != null) {
                            SharedPrefs.putAuthString(HomeActivity.this, "mobileNumber", profile.getMobileNumber());
                        }
                        if (profile != null && profile.getDineEnabled() != null) {
                            SharedPrefs.putAuthBoolean(HomeActivity.this, "SHOW_FOODIE", profile.getDineEnabled());
                            // The bottom navigation fragment is rebuilt so it picks up the new
                            // SHOW_FOODIE value.
                            showHomeFragment();
                        }
                        if (profile != null && profile.getGiftCardEnabled() != null) {
                            SharedPrefs.putAuthBoolean(HomeActivity.this, "SHOW_GIFT_CARD", profile.getGiftCardEnabled());
                        }
                        if (profile != null && profile.getGender() != null) {
                            SharedPrefs.putAuthString(HomeActivity.this, "gender_data", profile.getGender());
                        }

                        try {
                            String json = new Gson().toJson(profile);
                            // Stored under the "dash_board" key with the profile path;
                            // loadCachedProfile and updateOfflineView look it up with the same
                            // pair.
                            dashboardCache.recordServiceUsage("dash_board", "/cans/tt/rest/api/sec/v6/CustomerProfile.json", json, null);
                        } catch (Exception e) {
                            if (e != null && e.getMessage() != null) {
                                logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                                FirebaseCrashlytics.getInstance().log(e.getMessage());
                            }
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }

                        String customerTier = profile.getCustomerTier();
                        if (profile.getNotificationCount() != null) {
                            try {
                                // A positive count raises the notification flags as
                                // notificationReceiver does; zero or less clears Th_Notofication.
                                if (profile.getNotificationCount().intValue() > 0) {
                                    SharedPrefs.putUserPointWorth(HomeActivity.this, "NOTIFICATION_ID_STATUS", SharedPrefs.getAuthString(HomeActivity.this, "customer_id") + " SHOW");
                                    SharedPrefs.putAuthBoolean(HomeActivity.this, "Th_Notofication", true);
                                } else {
                                    SharedPrefs.putAuthBoolean(HomeActivity.this, "Th_Notofication", false);
                                }
                            } catch (NumberFormatException e) {
                                if (e != null && e.getMessage() != null) {
                                    logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                                }
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        }

                        if (profile.getFreeProductDetails() != null && !profile.getFreeProductDetails().isEmpty()) {
                            filterFreeProducts(profile.getFreeProductDetails());
                        }
                        setCustomerTier(customerTier);

                        try {
                            // FROM_LOGIN is cleared before logging, so Successful_Login is sent
                            // once per login.
                            if (SharedPrefs.getAuthBoolean(HomeActivity.this, "FROM_LOGIN")) {
                                SharedPrefs.putAuthBoolean(HomeActivity.this, "FROM_LOGIN", false);
                                HashMap<String, String> eventParams = new HashMap<>();
                                AnalyticsTracker.INSTANCE.logEvent(HomeActivity.this, "Successful_Login", eventParams);
                            }
                        } catch (Exception e) {
                            if (e != null && e.getMessage() != null) {
                                logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                                FirebaseCrashlytics.getInstance().log(e.getMessage());
                            }
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }

                        // Formats with English digits and grouping, for example 12345 becomes
                        // "12,345" and 1234.5 becomes "1,234.5". The same string goes to both
                        // point views and to TOTAL_POINT, which the offline paths read back as is.
                        pointValueText.setText(NumberFormat.getInstance(new Locale("en")).format(profile.getTotalPointBalanceWorth()));
                        pointsValueText.setText(NumberFormat.getInstance(new Locale("en")).format(profile.getTotalPointBalanceWorth()));
                        SharedPrefs.putUserPointWorth(HomeActivity.this, "TOTAL_POINT", NumberFormat.getInstance(new Locale("en")).format(profile.getTotalPointBalanceWorth()));

                        if (profile.getCurrency() != null) {
                            SharedPrefs.putUserPointWorth(HomeActivity.this, "DASHBOARD_CURRENCY", profile.getCurrency());
                            pointCurrencyText.setText(profile.getCurrency());
                            pointsCurrencyText.setText(profile.getCurrency());
                        }

                        // With no first name the welcome text is shown, and that text is what gets
                        // stored as CUSTOMER_FIRST_NAME for offline use.
                        if (profile.getFirstName() != null) {
                            memberNameText.setText(profile.getFirstName());
                        } else {
                            memberNameText.setText(getString(R.string.welcome1));
                        }

                        if (profile != null) {
                            if (profile.getProfileImageUrl() != null) {
                                loadProfileImage(profile.getProfileImageUrl(), profileImage);
                                SharedPrefs.putCacheString(HomeActivity.this, "PROFILE_PIC", profile.getProfileImageUrl());
                            } else {
                                profileImage.setImageResource(R.drawable.profile_blue);
                            }
                            SharedPrefs.putUserPointWorth(HomeActivity.this, "CUSTOMER_FIRST_NAME", memberNameText.getText().toString());
                            if (profile.getProfileCompleted() != null) {
                                profileCompletedPercent = profile.getProfileCompleted();
                                Log.e("Profile completed:", "" + profile.getProfileCompleted());
                                PrefsManager.getInstance(getApplicationContext()).putString("profileCompleted", String.valueOf(profile.getProfileCompleted()));
                            }
                        }

                        // Completion below 100 shows the card. For example, 60 is below 82, so the
                        // card shows "60%", the redeem message and the update link; 90 shows
                        // "90%", the plain message and hides the link; 100 leaves the card's
                        // visibility untouched.
                        if (profileCompletedPercent < 100) {
                            completeProfileLayout.setVisibility(View.VISIBLE);
                            if (profile != null && profile.getProfileCompleted() != null) {
                                profileProgressBar.setProgressWithAnimation(profile.getProfileCompleted().intValue());
                            }
                            TextView textCompleteProfile = findViewById(R.id.txt_vw_profile_status);
                            if (profileCompletedPercent < 82) {
                                if (profile != null && profile.getProfileCompleted() != null) {
                                    profilePercentText.setText(profile.getProfileCompleted() + "%");
                                    textCompleteProfile.setText(getResources().getString(R.string.complete_your_profile_redeem));
                                    updateProfileLayout.setVisibility(View.VISIBLE);
                                }
                            } else if (profile != null && profile.getProfileCompleted() != null) {
                                profilePercentText.setText(profile.getProfileCompleted() + "%");
                                textCompleteProfile.setText(getResources().getString(R.string.complete_your_profile));
                                updateProfileLayout.setVisibility(View.GONE);
                            }
                        }
                        // Scrolls down only when the screen was opened from a refer push
                        // notification.
                        scrollToReferEarn();

                        if (profile != null) {
                            SharedPrefs.putAuthInt(HomeActivity.this, "FAMILY_SIZE", profile.getFamilySize());
                        }
                        if (profile != null && profile.getFirstName() != null && profile.getLastName() != null) {
                            AppHelper.putStringPreference(HomeActivity.this, "USER_NAME", profile.getFirstName() + " " + profile.getLastName());
                        }
                        if (profile != null && profile.getMobileNumber() != null) {
                            AppHelper.putStringPreference(HomeActivity.this, getString(R.string.NUMBER_WITH_CODE), profile.getMobileNumber());
                        }
                        if (profile != null && profile.getEmailId() != null) {
                            AppHelper.putStringPreference(HomeActivity.this, "USER_EMAIL", profile.getEmailId());
                        }
                        if (profile != null && profile.getGender() != null) {
                            SharedPrefs.putAuthString(HomeActivity.this, "gender_data", profile.getGender());
                        } else {
                            // A missing gender is stored as an empty string, so an old value does
                            // not remain.
                            SharedPrefs.putAuthString(HomeActivity.this, "gender_data", "");
                        }
                        if (profile != null && profile.getProfileCompleted() != null) {
                            AppHelper.putIntPreference(HomeActivity.this, "PROFILE_COMPLETE", profile.getProfileCompleted());
                        }
                        if (profile != null && profile.getBeverageIcon() != null) {
                            SharedPrefs.putAuthString(HomeActivity.this, "BEW_ICON", profile.getBeverageIcon());
                        }
                        if (profile != null && profile.getSandwichIcon() != null) {
                            SharedPrefs.putAuthString(HomeActivity.this, "SAND_ICON", profile.getSandwichIcon());
                        }
                        if (profile != null && profile.getIcecreamIcon() != null) {
                            SharedPrefs.putAuthString(HomeActivity.this, "ICE_CREAM_ICON", profile.getIcecreamIcon());
                        }
                        if (profile != null && profile.getBeverageCount() != null) {
                            AppHelper.putIntPreference(HomeActivity.this, "BEW_COUNT", profile.getBeverageCount());
                        }
                        if (profile != null && profile.getSandwichCount() != null) {
                            AppHelper.putIntPreference(HomeActivity.this, "SAND_COUNT", profile.getSandwichCount());
                        }
                        if (profile != null && profile.getIcecreamCount() != null) {
                            AppHelper.putIntPreference(HomeActivity.this, "ICE_COUNT", profile.getIcecreamCount());
                        }
                    } else if (AppUtils.isActivityRunning(HomeActivity.this, HomeActivity.class)) {
                        // The profile path is passed so the error handler can tell which service
                        // failed.
                        SessionErrorHandler.INSTANCE.handleHttpError(HomeActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v6/CustomerProfile.json");
                    }
                }

                @Override
                public void onFailure(Call<ProfileResponse> call, Throwable t) {
                    // Offline fallback: name, points, photo and currency come from the values
                    // stored on the last good reply, then the tier text and cached profile are
                    // applied.
                    memberNameText.setText(SharedPrefs.getUserPointWorth(HomeActivity.this, "CUSTOMER_FIRST_NAME"));
                    pointValueText.setText(SharedPrefs.getUserPointWorth(HomeActivity.this, "TOTAL_POINT"));
                    pointsValueText.setText(SharedPrefs.getUserPointWorth(HomeActivity.this, "TOTAL_POINT"));
                    loadProfileImage(SharedPrefs.getAuthString(HomeActivity.this, "PROFILE_PIC"), profileImage);
                    if (!TextUtils.isEmpty(SharedPrefs.getUserPointWorth(HomeActivity.this, "DASHBOARD_CURRENCY"))) {
                        pointCurrencyText.setText(SharedPrefs.getUserPointWorth(HomeActivity.this, "DASHBOARD_CURRENCY"));
                        pointsCurrencyText.setText(SharedPrefs.getUserPointWorth(HomeActivity.this, "DASHBOARD_CURRENCY"));
                    }
                    updateTierText();
                    scrollToReferEarn();
                    loadCachedProfile();
                    ServiceErrorLogger.logServiceFailure(HomeActivity.this, t, "/cans/tt/rest/api/sec/v6/CustomerProfile.json");
                }
            });
        } else {
            // Same fallback as onFailure, without the refer scroll and without logging a service
            // failure.
            memberNameText.setText(SharedPrefs.getUserPointWorth(this, "CUSTOMER_FIRST_NAME"));
            pointValueText.setText(SharedPrefs.getUserPointWorth(this, "TOTAL_POINT"));
            pointsValueText.setText(SharedPrefs.getUserPointWorth(this, "TOTAL_POINT"));
            loadProfileImage(SharedPrefs.getAuthString(this, "PROFILE_PIC"), profileImage);
            if (!TextUtils.isEmpty(SharedPrefs.getUserPointWorth(this, "DASHBOARD_CURRENCY"))) {
                pointCurrencyText.setText(SharedPrefs.getUserPointWorth(this, "DASHBOARD_CURRENCY"));
                pointsCurrencyText.setText(SharedPrefs.getUserPointWorth(this, "DASHBOARD_CURRENCY"));
            }
            updateTierText();
            loadCachedProfile();
        }
    }

    /**
     * Treats null, empty and "0" alike; the refer loaders use it to decide whether any points are
     * offered.
     */
    private boolean isZeroOrEmpty(String value) {
        return value == null || value.equals("") || value.equals("0");
    }

    /**
     * Requests one encrypted customer code with the barcode Retrofit client. On 200 it stops the
     * refresh cycle and draws the decrypted code. On any other code or a failure it starts the
     * ten-minute cycle and draws from the stored batch instead.
     */
    private void loadSingleBarcode() {
        APIInterface apiInterface = RetrofitProvider.getBarcodeRetrofit().create(APIInterface.class);
        Call<SingleBarCodeResponse> barcodeCall = apiInterface.getSingleBarcode(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")), AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")),
                AppHelper.getLanguageCode().toUpperCase(), "/cans/tt/rest/api/sec/v1/CustomerBarCode.json", SharedPrefs.getAuthString(this, "DEVICE_ID"),
                SharedPrefs.getAuthString(this, "AUTH_TOKEN"), "application/json", AppUtils.getAppVersionName(this));

        try {
            // The HUD cannot be cancelled while this request runs; both callbacks make it
            // cancellable again.
            progressHud.setCancellable(false);
        } catch (Exception e) {
            if (e != null && e.getMessage() != null) {
                logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        showProgress();
        barcodeCall.enqueue(new Callback<SingleBarCodeResponse>() {
            @Override
            public void onResponse(Call<SingleBarCodeResponse> call, Response<SingleBarCodeResponse> response) {
                if (response.code() == 200) {
                    // A fresh server code is on show, so the periodic stored-code refresh is not
                    // needed.
                    stopAutoRefresh();
                    updateOfflineView(true);
                    String code = CipherUtils.decrypt(response.body().getCustomerCode());
                    // An empty decrypted code means no barcode exists for the user, so an info
                    // message is shown and nothing is drawn.
                    if (code.equals("")) {
                        hideProgress();
                        showInfoMessage(getResources().getString(R.string.no_barcode_msg));
                    } else {
                        barcodeValue = code;
                        // The bitmap is built on a background thread; onPostExecute puts it into
                        // barcodeImage.
                        new BarcodeBitmapTask().execute("");
                    }
                    hideProgress();
                    barcodeLoading = false;
                } else {
                    hideProgress();
                    if (AppUtils.isActivityRunning(HomeActivity.this, HomeActivity.class)) {
                        SessionErrorHandler.INSTANCE.handleHttpError(HomeActivity.this, response.code(), response, "");
                    }
                    // runRefresh draws from the store straight away and schedules the next
                    // refresh; loadBarcodeOnline then marks the load as coming from stored codes.
                    runRefresh();
                    loadBarcodeOnline();
                }
                try {
                    progressHud.setCancellable(true);
                } catch (Exception e) {
                    if (e != null && e.getMessage() != null) {
                        logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            @Override
            public void onFailure(Call<SingleBarCodeResponse> call, Throwable t) {
                hideProgress();
                runRefresh();
                loadBarcodeOnline();
                ServiceErrorLogger.logServiceFailure(HomeActivity.this, t, "/cans/tt/rest/api/sec/v1/CustomerBarCode.json");
                try {
                    progressHud.setCancellable(true);
                } catch (Exception e) {
                    if (e != null && e.getMessage() != null) {
                        logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
    }

    /**
     * Runs on the UI thread through loadBarcodes when a batch is needed but the device is offline.
     */
    private void showOfflineMessage() {
        identificationLayout.setVisibility(View.GONE);
        showAlertMessage(getString(R.string.slow_internet_conn));
    }

    /**
     * Runs one refresh now and, through the runnable, schedules the next; exceptions are logged
     * rather than thrown.
     */
    private void runRefresh() {
        try {
            refreshRunnable.run();
        } catch (Exception e) {
            if (e != null && e.getMessage() != null) {
                logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Does nothing until showCoachMark has built the view. Once built, it hides the overlay, turns
     * scrolling back on and clears every tutorial flag.
     */
    private void dismissShowcase() {
        try {
            if (showcaseView != null && showcaseListener != null) {
                FancyShowCaseView.hideCurrent(this);
                scrollView.setEnableScrolling(true);
                setCoachScreenActive(false);
                AppUtils.setRedirectPending(false);
                tutorialActive = false;
            }
        } catch (Exception e) {
            if (e != null && e.getMessage() != null) {
                logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Removing the pending post stops the ten-minute cycle; calling it when nothing is posted has
     * no effect.
     */
    private void stopAutoRefresh() {
        try {
            refreshHandler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            if (e != null && e.getMessage() != null) {
                logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Finds the views, registers clicks and fonts, and chooses between the onboarding path and the
     * normal dashboard path. The HUD is created near the end, so a load started earlier in this
     * method shows no spinner. It finishes by loading refer-and-earn data.
     */
    private void initViews() {
        tierImage = findViewById(R.id.imgVwCustomerTier);
        profileImage = findViewById(R.id.imgVwProfile);
        fnbOffersRecycler = findViewById(R.id.recycler_view_fnb_offers);
        ConstraintLayout notchPopLayout = findViewById(R.id.view_notch_pop);
        ConstraintLayout bottomCurveLayout = findViewById(R.id.bottom_curver);
        fnbOffersRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        findViewById(R.id.points_worth_dashboard).setOnClickListener(this);
        notchPopLayout.setOnClickListener(this);
        bottomCurveLayout.setOnClickListener(this);

        // REG_FORGET and FORGOT_PASSWORD extras select the onboarding flow; forgot-password wins
        // when both are set.
        boolean fromRegistration = getIntent().getBooleanExtra("REG_FORGET", false);
        boolean fromForgotPassword = getIntent().getBooleanExtra("FORGOT_PASSWORD", false);
        if (fromForgotPassword) {
            ScreenEventLogger.log(this, "ForgetPassword_Dashboard");
        }

        ((TextView) findViewById(R.id.txt_vw_point_worth)).setTypeface(FontUtils.getPrimaryTypeface(this));
        pointValueText = findViewById(R.id.txt_vw_point_val);
        pointValueText.setTypeface(FontUtils.getSecondaryTypeface(this));
        pointCurrencyText = findViewById(R.id.txt_vw_point_aed);
        pointCurrencyText.setTypeface(FontUtils.getSecondaryTypeface(this));
        tierText = findViewById(R.id.txt_vw_tier);
        tierText.setTypeface(FontUtils.getPrimaryTypeface(this));
        barcodeImage = findViewById(R.id.img_vw_barcode);
        refreshText = findViewById(R.id.txt_vw_refresh);
        bannerPager = findViewById(R.id.viewpager_home_banner);
        setBannerHeight();
        bannerIndicator = findViewById(R.id.circle_indicator_home);
        scrollView = findViewById(R.id.scroll);
        pointWorthLayout = findViewById(R.id.lin_layout_point_worth);
        completeProfileLayout = findViewById(R.id.rel_lay_complete_profile);
        // A 1080-pixel-wide screen gives a 780-pixel square for the barcode encoder.
        barcodeSize = getScreenWidth() - 300;
        profileProgressBar = findViewById(R.id.circle_progress_bar);
        profilePercentText = findViewById(R.id.txt_vw_complete_percent);
        updateProfileLayout = findViewById(R.id.ll_clk_here_update_profile);
        identificationLayout = findViewById(R.id.rel_layout_identification);
        pointsValueText = findViewById(R.id.txt_vw_points_value);
        pointsValueText.setTypeface(FontUtils.getSecondaryTypeface(this));
        pointsCurrencyText = findViewById(R.id.txt_vw_points_aed);
        pointsCurrencyText.setTypeface(FontUtils.getSecondaryTypeface(this));
        memberNameText = findViewById(R.id.txt_view_member_name);
        memberNameText.setTypeface(FontUtils.getSecondaryTypeface(this));
        referEarnLayout = findViewById(R.id.rel_lay_refer_earn);
        topView = findViewById(R.id.rl_top_view);
        barcodeBackground = findViewById(R.id.barcode_bg);
        topSheetBackground = findViewById(R.id.topSheetBg);
        coachScreen = findViewById(R.id.coachScreen);
        profileLayout = findViewById(R.id.linProfile);
        // setClickListeners needs the views found above; it may run again later with no change,
        // since each call sets the same listener.
        setClickListeners();
        couponRecycler = findViewById(R.id.rec_coupon);
        couponRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        freeProductsText = findViewById(R.id.tv_free_products);
        rewardsLayout = findViewById(R.id.lin_layout_rewards);

        // After registration: with the promo not yet active, scrolling is locked and the welcome
        // dialog runs; otherwise the tutorial is scheduled. The last-active call is told the user
        // just logged in.
        if (!fromForgotPassword && fromRegistration) {
            tutorialActive = true;
            if (!AppUtils.isPromoActive()) {
                scrollView.setEnableScrolling(false);
                showWelcomeDialog();
                AnalyticsLogger.log(this, "Onboarded_Dashboard");
            } else {
                showDashboardAfterDelay(false);
            }
            checkLastActive(true);
        } else {
            checkLastActive(false);
            // Normal start registers the clicks and shows the dashboard unless the coach overlay
            // is already up.
            if (!coachScreenActive) {
                setClickListeners();
                showDashboardAfterDelay(false);
            }
        }

        topToDownAnimation = AnimationUtils.loadAnimation(this, R.anim.top_to_down_slide);
        downToTopAnimation = AnimationUtils.loadAnimation(this, R.anim.down_to_top_slide);
        tierBadge = findViewById(R.id.img_vw_tier);
        hudEnabled = true;
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(true);
        // Taps on the refresh text draw a stored code when a load is under way, or the next stored
        // or fetched code otherwise.
        refreshText.setOnClickListener(this::onBarcodeClick);
        loadReferEarn();
    }

    /**
     * Moves to the next banner page and wraps after the last. With couponCount 5 and page 4
     * showing, 4 + 1 equals 5, so the pager returns to page 0; from page 2 it moves to 3.
     */
    private void nextBannerPage() {
        if ((bannerPager.getCurrentItem() + 1) == couponCount) {
            bannerPosition = 0;
        } else {
            bannerPosition = bannerPager.getCurrentItem() + 1;
        }
        bannerPager.setCurrentItem(bannerPosition++, true);
    }

    /**
     * The connectivity value is not used; the offline layout is re-evaluated 600 ms after the
     * change from current state.
     */
    private void scheduleOfflineCheck(boolean isConnected) {
        new Handler().postDelayed(this::updateOfflineLayout, 600);
    }

    /**
     * barcodeLoading true means the single fetch did not succeed, so the stored batch is used;
     * otherwise the usual loader runs.
     */
    private void onBarcodeClick(View view) {
        if (barcodeLoading) {
            loadBarcodeOnline();
        } else {
            loadBarcodeIfVisible();
        }
    }

    private void scrollToTop() {
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Scrolls to the bottom only after the tutorial is done and the refer card is visible.
     */
    private void scrollToBottom() {
        if (SharedPrefs.getTutorialString(HomeActivity.this, "TUTORIAL_STATUS_PREF").equals("1") && referEarnLayout.getVisibility() == View.VISIBLE) {
                scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    /**
     * Handler for the refresh text in the empty offline state, with the same choice as
     * onBarcodeClick.
     */
    private void onEmptyBarcodeClick(View view) {
        if (barcodeLoading) {
            loadBarcodeOnline();
        } else {
            loadBarcodeIfVisible();
        }
    }

    /**
     * Marks the coach overlay as active, then loads the Arabic or default coach GIF into the
     * overlay's image at 80% opacity and full screen width.
     */
    private void showCoachGif(View view) {

        coachScreenActive = true;

        ImageView imgVwGroup = view.findViewById(R.id.img_vw_grp);
        imgVwGroup.setAlpha(0.8f);

        if(AppHelper.getLanguageCode().equalsIgnoreCase("ar")){
            ImageLoader.loadDrawable(this,R.drawable.coach_screens_arabic_gif_new,imgVwGroup);
        }else
        ImageLoader.loadDrawable(this,R.drawable.coach_screens_gif_new,imgVwGroup);
        imgVwGroup.getLayoutParams().width = AppUtils.getScreenWidth();
        imgVwGroup.requestLayout();

    }

    /**
     * Highlights the barcode entry area with a rounded gold frame. Touches do not close it, so it
     * stays until dismissShowcase runs, which showBarcodeSlider does when the user opens the
     * barcode during the tutorial.
     */
    private void showCoachMark() {
        showcaseView = showcaseListener
                .focusOn(coachScreen)
                .title(getResources().getString(R.string.barcode_tap))
                .titleStyle(R.style.MyTitleStyle, Gravity.CENTER)
                .focusShape(me.toptas.fancyshowcase.FocusShape.ROUNDED_RECTANGLE)
                .closeOnTouch(false)
                .fitSystemWindows(true)
                .customView(R.layout.layout_point_click_instruct, view -> showCoachGif(view))
                .focusBorderColor(getResources().getColor(R.color.gold))
                .focusBorderSize(10)
                .build();
        showcaseView.show();
    }

    /**
     * Tapping the welcome image sets the promo active, so the pending auto-dismiss in
     * dismissWelcome returns without acting.
     */
    private void onWelcomeClick(RelativeLayout imgVwWelcome, Dialog dialog, View v) {
        imgVwWelcome.setVisibility(View.GONE);
        dialog.dismiss();
        AppUtils.setPromoActive(true);
        showDashboardAfterDelay(true);
    }

    /**
     * Called 5 seconds after the welcome dialog opens. If the user already tapped, the promo is
     * active and nothing happens; otherwise the dialog closes and the tutorial resumes.
     */
    private void dismissWelcome(RelativeLayout imgVwWelcome, Dialog dialog) {
        if (AppUtils.isPromoActive()) {
            return;
        }
        imgVwWelcome.setVisibility(View.GONE);
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException | IllegalStateException e) {
            if (e != null && e.getMessage() != null) {
                logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        AppUtils.setPromoActive(true);
        showDashboardAfterDelay(true);
    }

    /**
     * Three paths: after the welcome dialog the tutorial resumes in 2 seconds; if the tutorial is
     * not done a redirect is flagged and the coach tutorial starts in 500 ms; otherwise the clicks
     * are set and the points card animates in.
     */
    private void showDashboardAfterDelay(boolean backGroundClicked) {
        if (backGroundClicked) {
            new Handler().postDelayed(this::resumeTutorial, 2000);
        } else if (!SharedPrefs.getTutorialString(this, "TUTORIAL_STATUS_PREF").equals("1")) {
            AppUtils.setRedirectPending(true);
            new Handler().postDelayed(this::startCoachTutorial, 500);
        } else {
            setClickListeners();
            animatePointWorth();
        }
    }

    /**
     * Skips if the coach overlay is already up, so two delayed calls do not stack tutorials.
     */
    private void resumeTutorial() {
        if (coachScreenActive) {
            return;
        }
        AppUtils.setRedirectPending(false);
        setClickListeners();
        startCoachTutorial();
    }

    private void loadProfileImage(String s, ImageView memberImage) {
        ImageLoader.loadProfileImage(this, s, memberImage, "SIGNATURE_FOR_PROFILE");
    }

    /**
     * A launch with the custom barcode action clears the tutorial state and opens the barcode
     * panel at once.
     */
    private void handleViewIntent() {
        String intentAction = getIntent().getAction();
        if ("android.intent.action.VIEW.myBarCode".equals(intentAction)) {
            fromBarcodeIntent = true;
            barcodeVisible = true;
            setCoachScreenActive(false);
            AppUtils.setRedirectPending(false);
            setClickListeners();
            dismissShowcase();
            identificationLayout.setVisibility(View.GONE);
            showBarcodeSlider();
        }
    }

    /**
     * Does nothing while the sheet is hidden, the state it starts in and is returned to on
     * back. The points-card tap expands it before calling here. The lin_layout_point_worth tap
     * does not change the state, so it only opens the barcode once the sheet has left hidden.
     */
    private void showBarcodeSlider() {
        // Opening the barcode is the tutorial's last step, so it is marked done, the overlay is
        // closed and the page scrolls back to the top.
        if (coachScreenActive) {
            SharedPrefs.putTutorialString(HomeActivity.this, "TUTORIAL_STATUS_PREF", "1");
            dismissShowcase();
            scrollView.post(this::scrollToTop);
        }

        AnalyticsTracker.INSTANCE.logScreenByCode(this, "Bar Code Slider", (byte) 45);

        if (sheetState != TopSheetBehavior.STATE_HIDDEN) {
            // With nothing stored and no connection, no code can be shown, so a warning replaces
            // the panel and the refresh cycle stops.
            if (!barcodeStore.hasUnusedBarcode() && !AppUtils.isNetworkConnected(this)) {
                showAlertMessage(getString(R.string.slow_internet_conn));
                stopAutoRefresh();
                return;
            }

            // The entry animation is skipped while a stored-code load is in progress, so the panel
            // that is already open is not replayed.
            if (!barcodeLoading) {
                identificationLayout.startAnimation(topToDownAnimation);
                identificationLayout.setVisibility(View.VISIBLE);
            }

            // Online, the refresh text is hidden so the new code is logged as "Online". A single
            // code and rewards are fetched only while barcodeVisible holds; offline, the stored
            // batch is used through runRefresh.
            if (AppUtils.isNetworkConnected(this)) {
                if (refreshText.getVisibility() == View.VISIBLE) {
                    refreshText.setVisibility(View.GONE);
                }
                if (barcodeVisible) {
                    loadSingleBarcode();
                    loadRewards();
                }
            } else {
                runRefresh();
            }
        }
    }

    /**
     * Posts the scroll so it runs after layout; it only applies when opened from a refer push.
     */
    private void scrollToReferEarn() {
        if (fromPushRefer) {
            scrollView.post(this::scrollToBottom);
        }
    }

    /**
     * Sends a store capture for a QR-scanned store id, only when online. A 200 reply opens
     * QrSuccessActivity; 500, 400 and other codes show error dialogs, and for 400 the first error
     * description from the body is shown.
     */
    private void captureQrCode(String storeId) {
        if (AppUtils.isNetworkConnected(this)) {
            APIInterface apiInterface = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
            Call<CaptureResponse> qrDataCall = apiInterface.getQrData(SharedPrefs.getAuthString(this, "AUTH_TOKEN"), AppHelper.getLanguageCode().toUpperCase(), SharedPrefs.getAuthString(this, "DEVICE_ID"), "application/json", "ANDROID", new CaptureRequestModel(storeId, "APP"));

            showProgress();
            qrDataCall.enqueue(new Callback<CaptureResponse>() {
                @Override
                public void onResponse(Call<CaptureResponse> call, Response<CaptureResponse> response) {

                    if (response.code() == 200) {
                        Intent result = new Intent(HomeActivity.this, QrSuccessActivity.class);
                        startActivity(result);
                    } else if (response.code() == 500) {
                        hideProgress();
                        showErrorDialog(getResources().getString(R.string.error_code_500), getResources().getString(R.string.club_apparel));
                    } else if (response.code() == 400) {
                        hideProgress();
                        String error = null;
                        try {
                            error = response.errorBody().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // A failed body read leaves error null, and Gson returns null for null
                        // input, so the dialog is then skipped.
                        CaptureResponse errorResponse = new Gson().fromJson(error, CaptureResponse.class);

                        if (errorResponse != null && errorResponse.getErrorDetails() != null && errorResponse.getErrorDetails().size() > 0) {
                            String errorMsg = errorResponse.getErrorDetails().get(0).getDescription();
                            if (errorMsg != null) {
                                showErrorDialog(errorMsg, getResources().getString(R.string.club_apparel));
                            }
                        }
                    } else {
                        hideProgress();
                        showErrorDialog(getResources().getString(R.string.error_code_743), getResources().getString(R.string.club_apparel));
                    }
                }

                @Override
                public void onFailure(Call<CaptureResponse> call, Throwable t) {
                    hideProgress();
                    showErrorDialog(getResources().getString(R.string.error_code_743), getResources().getString(R.string.club_apparel));
                }
            });
        }
    }

    /**
     * Reports location as enabled only when device location is on and both coarse and fine
     * permissions are granted.
     */
    private void logLocationPermission() {
        Map<String, String> eventParams = new HashMap<>();
        if (AppHelper.isLocationEnabled(this) && hasLocationPermission()) {
            eventParams.put("Location_Permission_Enabled", AppUtils2.toTitleCase("YES"));
        } else {
            eventParams.put("Location_Permission_Enabled", AppUtils2.toTitleCase("NO"));
        }
        AnalyticsTracker.INSTANCE.logEvent(this, "Location_Permission", eventParams);
    }

    /**
     * Stores the reply for sharing and for other screens, then picks the refer card background.
     */
    private void applyBanner(DashBoardBannerResponseModel response) {
        if (response != null) {
            try {
                pendingBannerResponse = response;
                HomeActivity.setDashBoardBanner(response);
                // An empty detail list, or a first detail with no bonus rule, keeps the built-in
                // background; otherwise the server's home banner image is loaded into the card.
                // Exceptions from reading the list are logged by the catch.
                if ((response.getBannerDetails() != null && response.getBannerDetails().isEmpty()) || !((BannerDetail) response.getBannerDetails().get(0)).bonusRulePresent) {
                    setReferBackground();
                } else {
                    ImageLoader.loadImage(this, response.homePageBannerUrl, referEarnLayout);
                }

            } catch (Exception e) {
                if (e != null && e.getMessage() != null) {
                    logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * The AddTrace annotation records a Firebase Performance trace named setBannerHeight around
     * each call.
     */
    @AddTrace(name = "setBannerHeight")
    private void setBannerHeight() {
        try {
            int height = DensityUtils.scaleByRatio(0.96F);
            bannerPager.getLayoutParams().height = height;
            bannerPager.setClipToPadding(false);

            // The two screen-width terms cancel, so sidePadding is just dpToPx(68), and half of it
            // goes on each side. At density 3, 68 dp is 204 px, giving 102 px left and right. With
            // clipToPadding off, neighbouring pages show inside that padding.
            int sidePadding = AppUtils.getScreenWidth() - (AppUtils.getScreenWidth() - DensityUtils.dpToPx(68.0F, this));
            bannerPager.setPadding(sidePadding / 2, 0, sidePadding / 2, 0);

            bannerPager.requestLayout();

            RelativeLayout circularIndicator = findViewById(R.id.rl_circular_indicator);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) circularIndicator.getLayoutParams();
            // Places the page indicator a fixed offset above the bottom of the pager, measured
            // from the pager's computed height.
            layoutParams.setMargins(0, height - (int) getResources().getDimension(R.dimen.home_banner_indicator_offset), 0, 0);
            circularIndicator.setLayoutParams(layoutParams);

        } catch (Exception e) {
            if (e != null && e.getMessage() != null) {
                logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Replaces the bottom navigation fragment and adds it to the back stack.
     * commitAllowingStateLoss lets this run from network callbacks even after state is saved.
     */
    private void showHomeFragment() {
        BottomNavigationFragment bottomFragment = BottomNavigationFragment.newInstance(this, "Home_Activity");
        FragmentTransaction fragmentTrans = getSupportFragmentManager().beginTransaction();
        fragmentTrans.replace(R.id.frameContainer, bottomFragment);
        fragmentTrans.addToBackStack(null);
        fragmentTrans.commitAllowingStateLoss();
    }

    /**
     * Builds the pager from the trimmed list and the full coupon list, passing the view-all image
     * URL. The indicator is shown only for more than one page. The timer starts even if the
     * adapter setup throws.
     */
    private void setupBannerAdapter(String response) {
        try {
            BannerPagerAdapter imageSlider = new BannerPagerAdapter(HomeActivity.this, couponItems, coupons, response);
            bannerPager.setAdapter(imageSlider);

            if (couponItems.size() > 1) bannerIndicator.setViewPager(bannerPager);
            else bannerIndicator.setVisibility(View.GONE);

        } catch (Exception e) {
            if (e != null && e.getMessage() != null) {
                logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        startBannerTimer();
    }

    /**
     * Fills the tier, photo and completion card from the last cached profile JSON, using the same
     * thresholds as loadTierPoints; it does nothing when the cache is closed or empty.
     */
    private void loadCachedProfile() {
        if (realm.isClosed())
            return;

        String customerId = AppHelper.getStringPreference(this, "USER_NO");
        String resource = "/cans/tt/rest/api/sec/v6/CustomerProfile.json";
        ServiceDataModel cachedData = dashboardCache.findServiceData(customerId, "dash_board", resource, null);

        if (cachedData != null) {
            // The stored payload is decrypted before parsing.
            String json = CipherUtils.decrypt(cachedData.getPayload());
            ProfileResponse response = new Gson().fromJson(json, ProfileResponse.class);

            // If the cache has no completion value, the last value from the server is used.
            int percentCompleted = response.getProfileCompleted() != null ? response.getProfileCompleted() : profileCompletedPercent;

            if (response.getFreeProductDetails() != null && !response.getFreeProductDetails().isEmpty()) {
                filterFreeProducts(response.getFreeProductDetails());
            }

            if (response.getCustomerTier() != null && !response.getCustomerTier().equals("")) {
                setCustomerTier(response.getCustomerTier());
            }
            loadProfileImage(response.getProfileImageUrl(), profileImage);

            if (percentCompleted < 100) {
                completeProfileLayout.setVisibility(View.VISIBLE);
                profileProgressBar.setProgressWithAnimation((float) percentCompleted);
                TextView textCompleteProfile = findViewById(R.id.txt_vw_profile_status);
                if (percentCompleted < 82) {
                    profilePercentText.setText(percentCompleted + "%");
                    textCompleteProfile.setText(getResources().getString(R.string.complete_your_profile_redeem));
                    updateProfileLayout.setVisibility(View.VISIBLE);
                } else {
                    profilePercentText.setText(percentCompleted + "%");
                    textCompleteProfile.setText(getResources().getString(R.string.complete_your_profile));
                    updateProfileLayout.setVisibility(View.GONE);
                }
            }
        }

    }

    public static void setDashBoardBanner(DashBoardBannerResponseModel dashBoardBanner) {
        HomeActivity.dashBoardBanner = dashBoardBanner;
    }

    public static DashBoardBannerResponseModel getDashBoardBanner() {
        return dashBoardBanner;
    }

    /**
     * Advances the banner every 5 seconds after a 5-second delay. Timer runs on its own thread, so
     * each tick is posted to a main-thread handler. onStop cancels the Timer held in bannerTimer.
     */
    private void startBannerTimer() {
        final Handler handler = new Handler();
        final Runnable update = this::nextBannerPage;

        bannerTimer = new Timer();
        bannerTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 5000, 5000);
    }

    private void showBannerPlaceholder() {
        ImageView imageBannerPlaceholder = findViewById(R.id.image_banner_placeholder);
        imageBannerPlaceholder.setVisibility(View.VISIBLE);
        // Placeholder height follows the banner image's aspect ratio
        int height = DensityUtils.scaleByRatio(1.208F);
        imageBannerPlaceholder.getLayoutParams().height = height;
        imageBannerPlaceholder.requestLayout();
    }

    /**
     * Draws the next stored code and marks the load as stored-code driven. With no unused code
     * left it closes the panel and shows the slow-connection warning instead.
     */
    private void loadBarcodeOnline() {
        if (!barcodeVisible) {
            return;
        }

        barcodeLoading = true;

        if (barcodeStore.hasUnusedBarcode()) {
            if (refreshText.getVisibility() == View.GONE) {
                refreshText.setVisibility(View.VISIBLE);
            }

            try {
                showProgress();
                updateOfflineView(false);
            } catch (Exception e) {
                if (e != null && e.getMessage() != null) {
                    logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            List<BarcodeEntry> allBarcodes = barcodeStore.getAllBarcodes();
            // Takes the first entry still at "0", marks it "1" and saves it, so each code is shown
            // once; if none matches, the previous barcodeValue is drawn again.
            for (BarcodeEntry e : allBarcodes) {
                if (e.getStatus().equals("0")) {
                    e.setStatus("1");
                    barcodeValue = e.getCode();

                    barcodeStore.updateBarcodeStatus(e);
                    break;
                }
            }

            BarcodeBitmapTask barcodeBitmapTask = new BarcodeBitmapTask();
            barcodeBitmapTask.execute("");
            return;
        }

        identificationLayout.setVisibility(View.GONE);
        showAlertMessage(getResources().getString(R.string.slow_internet_conn));
    }

    private void filterFreeProducts(List<ProfileResponse.FreeProductDetail> freeProductDetails) {
        if (freeProductDetails != null && !freeProductDetails.isEmpty()) {

            List<ProfileResponse.FreeProductDetail> filteredList = new ArrayList<>();
            for (ProfileResponse.FreeProductDetail product : freeProductDetails) {
                if (product.getFreeProductType().equals(getString(R.string.prod_type_beverage)) || product.getFreeProductType().equals(getString(R.string.prod_type_ice_cream))
                        || product.getFreeProductType().equalsIgnoreCase("Sandwich")) {
                    filteredList.add(product);
                }
            }
        }
    }

    /**
     * Like loadBarcodeOnline, but when the store is empty it requests a new batch, which shows a
     * message if offline.
     */
    private void loadBarcodeIfVisible() {
        if (!barcodeVisible) {
            return;
        }

        if (skipNextResume) {
            skipNextResume = false;
            return;
        }

        if (barcodeStore.hasUnusedBarcode()) {
            try {
                showProgress();
            } catch (Exception e) {
                if (e != null && e.getMessage() != null) {
                    logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            List<BarcodeEntry> allBarcodes = barcodeStore.getAllBarcodes();
            for (BarcodeEntry e : allBarcodes) {
                if (e.getStatus().equals("0")) {
                    e.setStatus("1");
                    barcodeValue = e.getCode();

                    barcodeStore.updateBarcodeStatus(e);
                    break;
                }
            }

            BarcodeBitmapTask barcodeBitmapTask = new BarcodeBitmapTask();
            barcodeBitmapTask.execute("");
            return;
        }

        loadBarcodes(true);
    }

    private void storeBarcodes(List<BarcodeEntry> barcodes) {
        barcodeStore.insertBarcodes(barcodes);
    }

    /**
     * Static, so other screens can end or start the tutorial state for the next HomeActivity.
     */
    public static void setCoachScreenActive(boolean coachScreen) {
        coachScreenActive = coachScreen;
    }

    /**
     * Same effect as setCoachScreenActive.
     */
    public static void setLaunchFlag(boolean coachScreen) {
        setCoachScreenActive(coachScreen);
    }

    public static boolean isCoachScreenActive() {
        return coachScreenActive;
    }

    /**
     * A finished tutorial clears any pending redirect. The profile screen opens only when online,
     * with the source extras that say whether it came from the completion card.
     */
    private void openProfileActivity(boolean profileCompletedValue) {
        if (SharedPrefs.getTutorialString(this, "TUTORIAL_STATUS_PREF").equals("1") && AppUtils.isRedirectPending()) {
            AppUtils.setRedirectPending(false);
        }
        if (AppUtils.isNetworkConnected(this)) {
            Intent profileActivity = new Intent(this, ProfileActivity.class);
            if (profileCompletedValue) {
                profileActivity.putExtra("source", "profileCompleted");
            }
            profileActivity.putExtra("PROFILE_SOURCE", "Dashboard Card");
            startActivity(profileActivity);
        }
    }

    /**
     * Reports the session to the last-active endpoint and, on 200, stores today as login_date in
     * month/day/year form with English digits; both branches write the same value.
     */
    private void checkLastActive(boolean isLoggedIn) {
        APIInterface apiInterface = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
        String deviceId = SharedPrefs.getAuthString(this, "DEVICE_ID");
        Call<SendOtpModel> sessionCall = apiInterface.getLastActiveSession(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")), AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")), AppHelper.getLanguageCode().toUpperCase(), deviceId, SharedPrefs.getAuthString(this, "AUTH_TOKEN"), AppUtils.getAppVersionName(this));

        sessionCall.enqueue(new Callback<SendOtpModel>() {
            @Override
            public void onResponse(Call<SendOtpModel> call, Response<SendOtpModel> response) {

                if (response.code() == 200) {
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", new Locale("en"));
                    Date currentDate = new Date();
                    if (isLoggedIn) {
                        SharedPrefs.putAuthString(HomeActivity.this, "login_date", sdf.format(currentDate));
                    } else {
                        try {
                            SharedPrefs.putAuthString(HomeActivity.this, "login_date", sdf.format(currentDate));
                        } catch (Exception e) {
                            if (e != null && e.getMessage() != null) {
                                logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                                FirebaseCrashlytics.getInstance().log(e.getMessage());
                            }
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }

                } else if (AppUtils.isActivityRunning(HomeActivity.this, HomeActivity.class)) {
                    SessionErrorHandler.INSTANCE.handleHttpError(HomeActivity.this, response.code(), response, "cans/tt/rest/api/sec/v1/LastActive.json");
                }
            }

            @Override
            public void onFailure(Call<SendOtpModel> call, Throwable t) {
                ServiceErrorLogger.logServiceFailure(HomeActivity.this, t, "cans/tt/rest/api/sec/v1/LastActive.json");
            }
        });
    }

    /**
     * Returns true only when both coarse and fine location are granted; one alone counts as no
     * permission.
     */
    private boolean hasLocationPermission() {
        boolean locationPermissionGranted = false;

        int permissionCoarse = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION);

        int permissionFine = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION);

        if (permissionCoarse == PackageManager.PERMISSION_GRANTED &&
                permissionFine == PackageManager.PERMISSION_GRANTED) {
            locationPermissionGranted = true;
        }
        return locationPermissionGranted;
    }

    /**
     * Looks up the name for the stored country code and saves it when it differs from the given
     * name. If the lookup throws, onlineCountry stays empty, which differs from any non-empty
     * name, so the save still runs.
     */
    private void updateCountry(String countryName) {
        String onlineCountry = "";

        try {
            FlagResolver resolver = FlagResolver.forCountryCode(AppHelper.getStringPreference(this, "COUNTRY_NAME_CODE").toUpperCase());
            onlineCountry = resolver.getCountryName();
        } catch (Exception e) {
            if (e != null && e.getMessage() != null) {
                logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        if (!onlineCountry.equalsIgnoreCase(countryName)) {
            AppUtils.saveLocation(this, onlineCountry, "");
        }
    }

    /**
     * With a stored country, it is refreshed from the country code only when location is off or
     * not permitted. Without one, the name is taken from the code. With neither, locale defaults
     * are set.
     */
    private void checkCountry() {

        // Country name already stored
        if (!TextUtils.isEmpty(SharedPrefs.getAuthString(this, "COUNTRY"))) {

            if (!AppHelper.isLocationEnabled(this) || !hasLocationPermission()) {
                updateCountry(SharedPrefs.getAuthString(this, "COUNTRY"));
            }
            Logger2.log(HomeActivity.class, "Country Name Available");
        }
        //If no country name is available , extract it from country code
        else if (!TextUtils.isEmpty(AppHelper.getStringPreference(this, "COUNTRY_NAME_CODE"))) {
            String code = AppHelper.getStringPreference(this, "COUNTRY_NAME_CODE");
            Logger2.log(HomeActivity.class, "checkCountry() :" + code);
            FlagResolver flagResolver = FlagResolver.forCountryCode(AppHelper.getStringPreference(this, "COUNTRY_NAME_CODE").toUpperCase());
            Objects.requireNonNull(flagResolver);
            AppUtils.saveLocationIfMissing(this, flagResolver.getCountryName(), "");
        }
        //If both are unavailable
        else {
            Logger2.log(HomeActivity.class, "Country Name Code Unavailable");
            AppUtils.initLocaleDefaults(this);
        }
    }

    /**
     * Chooses between the normal barcode view and the empty offline state, based only on whether a
     * cached profile exists. The connected case hides the empty refresh text; the offline case
     * wires it to onEmptyBarcodeClick.
     */
    private void updateOfflineView(boolean isConnected) {
        TextView emptyRefreshText = findViewById(R.id.txt_vw_refresh_empty);
        offlineEmptyText = findViewById(R.id.pop_txt_vw_offline_empty);
        RelativeLayout offlineEmptyLayout = findViewById(R.id.offline_empty_data_include_pop_up_layout);


        boolean hasProfileData = false;

        if (!realm.isClosed()) {
            String customerId = AppHelper.getStringPreference(this, "USER_NO");
            String profileUrl = "/cans/tt/rest/api/sec/v6/CustomerProfile.json";
            ServiceDataModel profileCache = dashboardCache.findServiceData(customerId, "dash_board", profileUrl, null);
            hasProfileData = profileCache != null;
        }

        if (isConnected) {
            if (hasProfileData) {
                offlineEmptyLayout.setVisibility(View.GONE);
                offlineEmpty = false;
                barcodeImage = findViewById(R.id.img_vw_barcode);
            } else {
                offlineEmpty = true;
                offlineEmptyLayout.setVisibility(View.VISIBLE);
                barcodeImage = findViewById(R.id.img_vw_barcode_empty);
                emptyRefreshText.setVisibility(View.GONE);
            }
        } else if (hasProfileData) {
            offlineEmptyLayout.setVisibility(View.GONE);
            offlineEmpty = false;
            barcodeImage = findViewById(R.id.img_vw_barcode);
        } else {
            offlineEmpty = true;
            offlineEmptyLayout.setVisibility(View.VISIBLE);
            barcodeImage = findViewById(R.id.img_vw_barcode_empty);
            emptyRefreshText.setOnClickListener(this::onEmptyBarcodeClick);
        }
    }

    /**
     * Each connectivity change is routed to scheduleOfflineCheck.
     */
    private void registerNetworkListener() {
        NetworkInfoBroadCast.setConnectivityListener(this::scheduleOfflineCheck);
    }

    /**
     * While the tutorial runs and there is no connection, the offline data banner is forced on.
     * Otherwise the offline texts follow connectivity, and when offline the layout shown depends
     * on whether any dashboard cache exists for the user.
     */
    private void updateOfflineLayout() {
        RelativeLayout offlineDataLayout = findViewById(R.id.rl_offline_data);
        RelativeLayout offlineDataLayoutEmpty = findViewById(R.id.rl_offline_data_empty);
        TextView offlineTextView = findViewById(R.id.pop_txt_vw_offline);

        // True only when the coach overlay is not up, the tutorial is marked done and no
        // onboarding tutorial is pending.
        boolean tutorialDone = !coachScreenActive
                && SharedPrefs.getTutorialString(this, "TUTORIAL_STATUS_PREF").equals("1") && !tutorialActive;

        if (tutorialDone || AppUtils.isNetworkConnected(this)) {
            if (AppUtils.isNetworkConnected(this)) {
                if (offlineTextView != null) offlineTextView.setVisibility(View.GONE);
                if (offlineEmptyText != null) offlineEmptyText.setVisibility(View.GONE);
            } else {
                if (offlineTextView != null) offlineTextView.setVisibility(View.VISIBLE);
                if (offlineEmptyText != null) offlineEmptyText.setVisibility(View.VISIBLE);
            }

            if (!AppUtils.isNetworkConnected(this)) {
                if (!realm.isClosed()) {
                    String customerId = AppHelper.getStringPreference(HomeActivity.this, "USER_NO");
                    ServiceDataModel cachedData = dashboardCache.findServiceDataByUser(customerId, "dash_board");
                    if (cachedData == null) {
                        offlineDataLayoutEmpty.setVisibility(View.VISIBLE);
                    } else {
                        offlineDataLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                offlineDataLayout.setVisibility(View.GONE);
                offlineDataLayoutEmpty.setVisibility(View.GONE);
            }
            return;
        }

        offlineDataLayout.setVisibility(View.VISIBLE);
        offlineDataLayoutEmpty.setVisibility(View.GONE);
    }

    /**
     * During the tutorial, coupon items are put into their hidden state; the points-card tap turns
     * them back on.
     */
    private void updateCouponAdapter() {
        if (!SharedPrefs.getTutorialString(this, "TUTORIAL_STATUS_PREF").equals("1")) {
            if (couponAdapter != null) {
                CouponAdapter.setVisibleState(false);
            }
        }
    }

    private void setClickListeners() {
        pointWorthLayout.setOnClickListener(this);
        completeProfileLayout.setOnClickListener(this);
        updateProfileLayout.setOnClickListener(this);
        identificationLayout.setOnClickListener(this);
        referEarnLayout.setOnClickListener(this);
        topView.setOnClickListener(this);
        topSheetBackground.setOnClickListener(this);
        barcodeBackground.setOnClickListener(this);
    }

    /**
     * Fetches a batch of encrypted codes, decrypts them and replaces the local store. Offline, it
     * shows the message only when asked, which refresh-driven calls do and onStart does not.
     */
    private void loadBarcodes(boolean showMessage) {
        APIInterface apiInterface = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
        if (AppUtils.isNetworkConnected(this)) {
            Call<BarcodeResponseList> modelResponse = apiInterface.getBarcode(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")), AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")), AppHelper.getLanguageCode().toUpperCase(), "/cans/tt/rest/api/sec/v1/CustomerCodes.json", SharedPrefs.getAuthString(this, "DEVICE_ID"),
                    SharedPrefs.getAuthString(this, "AUTH_TOKEN"), "application/json", AppUtils.getAppVersionName(this));

            showProgress();
            modelResponse.enqueue(new Callback<BarcodeResponseList>() {
                @Override
                public void onResponse(Call<BarcodeResponseList> call, Response<BarcodeResponseList> response) {

                    if (response.code() == 200) {
                        BarcodeResponseList data = response.body();
                        List<String> savedCodes = new ArrayList<>();
                        for (String encrypted : response.body().getCustomerCodes()) {
                            savedCodes.add(CipherUtils.decrypt(encrypted));
                        }

                        // The table is reset only when codes arrived, so an empty reply keeps the
                        // old unused codes.
                        if (!savedCodes.isEmpty()) {
                            barcodeStore.resetTable();
                        }

                        List<BarcodeEntry> barcodeEntries = new ArrayList<>();

                        for (String code : savedCodes) {
                            BarcodeEntry entry = new BarcodeEntry();
                            // New entries start at "0", unused, for the loaders to consume in
                            // order.
                            entry.setStatus("0");
                            entry.setCode(code);
                            barcodeEntries.add(entry);
                        }
                        storeBarcodes(barcodeEntries);
                    } else if (AppUtils.isActivityRunning(HomeActivity.this, HomeActivity.class)) {
                        SessionErrorHandler.INSTANCE.handleHttpError(HomeActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v1/CustomerCodes.json");
                    }
                    hideProgress();
                }

                @Override
                public void onFailure(Call<BarcodeResponseList> call, Throwable t) {

                    hideProgress();
                    ServiceErrorLogger.logServiceFailure(HomeActivity.this, t, "/cans/tt/rest/api/sec/v1/CustomerCodes.json");
                }
            });
        } else if (showMessage) {
            runOnUiThread(this::showOfflineMessage);
        }
    }

    public static void setBarcodeFlag(int source) {
        barcodeFlag = source;
    }

    public static int getBarcodeFlag() {
        return barcodeFlag;
    }

    /**
     * Builds at most 12 banner pages. With coupons present, coupons come first, then city and then
     * country banners, capped at 11 items plus a trailing ViewAllCoupon. For example, 8 coupons
     * and 5 city banners give 8 coupons, 3 city banners and the view-all item. With no coupons, up
     * to 12 city then country banners are returned, with no view-all item.
     */
    private List<Object> buildCouponList(CouponsResponseModel models) {
        List<Object> merged = new ArrayList<>();
        if (models.getCoupons() != null && !models.getCoupons().isEmpty()) {

            // The full coupon list is replaced only when the reply has coupons, so a reply without
            // them keeps the previous list.
            coupons.clear();
            coupons.addAll(models.getCoupons());

            for (CouponsResponseModel.Coupon item : models.getCoupons()) {
                merged.add(item);
                if (merged.size() == 11) {
                    ViewAllCoupon viewAllItem = new ViewAllCoupon();
                    merged.add(viewAllItem);
                    return merged;
                }
            }

            if (merged.size() < 11) {
                if (models.getCityBanner() != null && !models.getCityBanner().isEmpty()) {

                    for (CouponsResponseModel.CityBanner item : models.getCityBanner()) {
                        merged.add(item);
                        if (merged.size() == 11) {
                            ViewAllCoupon viewAllItem = new ViewAllCoupon();
                            merged.add(viewAllItem);
                            return merged;
                        }
                    }
                }
            }

            if (merged.size() < 11) {
                if (models.getCountryBanner() != null && !models.getCountryBanner().isEmpty()) {
                    for (CouponsResponseModel.CountryBanner item : models.getCountryBanner()) {
                        merged.add(item);
                        if (merged.size() == 11) {
                            ViewAllCoupon viewAllItem = new ViewAllCoupon();
                            merged.add(viewAllItem);
                            return merged;
                        }
                    }
                }
            }
            ViewAllCoupon viewAllItem = new ViewAllCoupon();
            merged.add(viewAllItem);
        } else {

            if (models.getCityBanner() != null && !models.getCityBanner().isEmpty()) {

                for (CouponsResponseModel.CityBanner item : models.getCityBanner()) {
                    merged.add(item);
                    if (merged.size() == 12) {
                        return merged;
                    }
                }
            }

            if (models.getCountryBanner() != null && !models.getCountryBanner().isEmpty()) {
                for (CouponsResponseModel.CountryBanner item1 : models.getCountryBanner()) {
                    merged.add(item1);
                    if (merged.size() == 12) {
                        break;
                    }
                }
            }
        }
        return merged;
    }

    /**
     * Grows the points card in from 1.5 times its size while fading it in, all three over 3
     * seconds together, with the vertical pivot at the middle of its measured height.
     */
    private void animatePointWorth() {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(pointWorthLayout, "scaleX", 1.5f, 1.0f);
        scaleXAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleXAnimator.setDuration(3000);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(pointWorthLayout, "scaleY", 1.5f, 1.0f);
        scaleYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleYAnimator.setDuration(3000);

        pointWorthLayout.setPivotY(pointWorthLayout.getMeasuredHeight() / 2f);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(pointWorthLayout, "alpha", 0f, 1f);
        alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimator.setDuration(3000);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);

        animatorSet.start();
    }


    /**
     * Offline version of loadCoupons: rebuilds the pager from the cached JSON, or shows the
     * placeholder when there is no cache or no pages.
     */
    private void loadCachedCoupons() {
        if (realm.isClosed())
            return;

        String customerId = AppHelper.getStringPreference(this, "USER_NO");
        // Key path with a trailing slash, matching the one loadCoupons writes.
        String couponsUrl = "/cans/tt/rest/api/sec/v6/Coupons.json/";
        ServiceDataModel couponCache = dashboardCache.findServiceData(customerId, "dash_board", couponsUrl, null);

        if (couponCache != null) {
            String response = CipherUtils.decrypt(couponCache.getPayload());
            CouponsResponseModel models = new Gson().fromJson(response, CouponsResponseModel.class);
            couponItems = buildCouponList(models);
            findViewById(R.id.image_banner_placeholder).setVisibility(View.GONE);
            bannerPager.setVisibility(View.VISIBLE);

            if (couponItems != null && !couponItems.isEmpty()) {
                couponCount = couponItems.size();

                String banner = "";
                try {
                    if (models.getViewAllCouponImage() != null) {
                        banner = models.getViewAllCouponImage();
                    }
                } catch (NullPointerException el) {
                    if (el != null && el.getMessage() != null) {
                        logging.Logger2.log(HomeActivity.class.getSimpleName(), el.getMessage());
                        FirebaseCrashlytics.getInstance().log(el.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(el);
                }

                setupBannerAdapter(banner);
            } else {
                showBannerPlaceholder();
                bannerPager.setVisibility(View.GONE);
            }
        } else {
            showBannerPlaceholder();
        }
    }

    private void setReferBackground() {
        if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
            referEarnLayout.setBackgroundResource(R.drawable.bg_refer_earn_ar);
        } else referEarnLayout.setBackgroundResource(R.drawable.bg_refer_earn_en);
    }

    /**
     * Requests coupons and banners. It caches the JSON, builds the pages and shows the pager, or
     * the placeholder when there are none. Offline it shows the refer card and uses the cached
     * copy.
     */
    private void loadCoupons() {
        APIInterface apiInterface = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
        if (AppUtils.isNetworkConnected(this)) {
            Call<CouponsResponseModel> modelResponse = apiInterface.getCoupons(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")), AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")), AppHelper.getLanguageCode().toUpperCase(), getRequestHeader(false), "/cans/tt/rest/api/sec/v6/Coupons.json/All", SharedPrefs.getAuthString(this, "DEVICE_ID"),
                    SharedPrefs.getAuthString(this, "AUTH_TOKEN"), "application/json", AppUtils.getAppVersionName(this));
            showProgress();

            modelResponse.enqueue(new Callback<CouponsResponseModel>() {
                @Override
                public void onResponse(Call<CouponsResponseModel> call, Response<CouponsResponseModel> response) {

                    if (response.code() == 200) {

                        try {
                            String json = new Gson().toJson(response.body());
                            dashboardCache.recordServiceUsage("dash_board", "/cans/tt/rest/api/sec/v6/Coupons.json/", json, null);
                        } catch (Exception e) {
                            if (e != null && e.getMessage() != null) {
                                logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                                FirebaseCrashlytics.getInstance().log(e.getMessage());
                            }
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }

                        couponItems = buildCouponList(response.body());
                        findViewById(R.id.image_banner_placeholder).setVisibility(View.GONE);
                        bannerPager.setVisibility(View.VISIBLE);

                        if (couponItems != null && !couponItems.isEmpty()) {
                            couponCount = couponItems.size();
                            String banner = "";
                            try {
                                if (response.body().getViewAllCouponImage() != null) {
                                    banner = response.body().getViewAllCouponImage();
                                }
                            } catch (NullPointerException el) {
                                if (el != null && el.getMessage() != null) {
                                    logging.Logger2.log(HomeActivity.class.getSimpleName(), el.getMessage());
                                    FirebaseCrashlytics.getInstance().log(el.getMessage());
                                }
                                FirebaseCrashlytics.getInstance().recordException(el);
                            }

                            setupBannerAdapter(banner);
                        } else {
                            showBannerPlaceholder();
                            bannerPager.setVisibility(View.GONE);
                        }

                    } else {
                        referEarnLayout.setVisibility(View.VISIBLE);
                    }

                    if (AppUtils.isActivityRunning(HomeActivity.this, HomeActivity.class)) {
                        SessionErrorHandler.INSTANCE.handleHttpError(HomeActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v6/Coupons.json/");
                    }

                    hideProgress();
                }

                @Override
                public void onFailure(Call<CouponsResponseModel> call, Throwable t) {

                    hideProgress();
                    referEarnLayout.setVisibility(View.VISIBLE);

                    // The placeholder appears only if no pages were built earlier, so a failure
                    // after a good load keeps the banners.
                    if (couponItems == null || couponItems.isEmpty()) {
                        showBannerPlaceholder();
                    }

                    // The network error is shown only once the tutorial is done, the barcode panel
                    // is closed and the empty offline state is not shown.
                    if (SharedPrefs.getTutorialString(HomeActivity.this, "TUTORIAL_STATUS_PREF").equals("1") && !barcodeVisible && !offlineEmpty) {
                        SessionErrorHandler.INSTANCE.handleNetworkError(HomeActivity.this, t);
                    }

                    ServiceErrorLogger.logServiceFailure(HomeActivity.this, t, "/cans/tt/rest/api/sec/v6/Coupons.json/");
                }
            });
        } else {
            referEarnLayout.setVisibility(View.VISIBLE);
            loadCachedCoupons();
        }
    }

    /**
     * Matches the exact strings "Gold", "Silver" and "Black" and sets the localized badge, image
     * and label. Any other value leaves the images and sets an empty label. Stores the upper-cased
     * tier, so "Gold" becomes "GOLD TIER", which updateTierText matches offline.
     */
    private void setCustomerTier(String tier) {
        if (tier == null) return;

        String memberType = "";

        if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
            if (tier.equals("Gold")) {
                tierBadge.setImageResource(R.drawable.tier_badge_gold_ar);
                tierImage.setImageResource(R.drawable.tier_badge_gold_ar);
                memberType = getString(R.string.gold);
            }

            if (tier.equals("Silver")) {
                tierBadge.setImageResource(R.drawable.tier_badge_silver_ar);
                tierImage.setImageResource(R.drawable.tier_badge_silver_ar);
                memberType = getString(R.string.silver);
            }

            if (tier.equals("Black")) {
                tierBadge.setImageResource(R.drawable.tier_badge_black_ar);
                tierImage.setImageResource(R.drawable.tier_badge_black_ar);
                memberType = getString(R.string.black);
            }
        } else {
            if (tier.equals("Gold")) {
                tierBadge.setImageResource(R.drawable.tier_badge_gold_en);
                tierImage.setImageResource(R.drawable.tier_badge_gold_en);
                memberType = getString(R.string.gold);
            }

            if (tier.equals("Silver")) {
                tierBadge.setImageResource(R.drawable.tier_badge_silver_en);
                tierImage.setImageResource(R.drawable.tier_badge_silver_en);
                memberType = getString(R.string.silver);
            }

            if (tier.equals("Black")) {
                tierBadge.setImageResource(R.drawable.tier_badge_black_en);
                tierImage.setImageResource(R.drawable.tier_badge_black_en);
                memberType = getString(R.string.black);
            }
        }

        tierText.setText(memberType);
        SharedPrefs.putUserPointWorth(this, "POINT_CUSTOMER_TIER", tier.toUpperCase() + " TIER");
    }

    public static void setEarnPointsText(String earnPointsText) {
        HomeActivity.earnPointsText = earnPointsText;
    }

    public static String getEarnPointsText() {
        return earnPointsText;
    }

    public static void setFriendsPointsText(String friendsPointsText) {
        HomeActivity.friendsPointsText = friendsPointsText;
    }

    public static String getFriendsPointsText() {
        return friendsPointsText;
    }

    /**
     * Loads the refer banner and applies it when the body is present; a failure or no connection
     * uses the built-in refer background.
     */
    private void loadReferBanner() {
        if (AppUtils.isNetworkConnected(this)) {

            String deviceId = SharedPrefs.getAuthString(this, "DEVICE_ID");

            APIInterface apiInterface = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);

            Call<DashBoardBannerResponseModel> bannerCall = apiInterface.getReferAndEarnBanner(
                    AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")),
                    AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")),
                    AppHelper.getLanguageCode().toUpperCase(),
                    deviceId,
                    SharedPrefs.getAuthString(this, "AUTH_TOKEN"),
                    AppUtils.getAppVersionName(this));

            showProgress();
            bannerCall.enqueue(new Callback<DashBoardBannerResponseModel>() {
                @Override
                public void onResponse(Call<DashBoardBannerResponseModel> call, Response<DashBoardBannerResponseModel> response) {

                    if (response.code() == 200) {

                        if (response.body() != null) {
                            referEarnLayout.setVisibility(View.VISIBLE);
                            applyBanner(response.body());
                        }
                        hideProgress();
                    }

                    hideProgress();

                    SessionErrorHandler.INSTANCE.handleHttpError(HomeActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v1/StoreDetail.json/{storeId}");
                }

                @Override
                public void onFailure(Call<DashBoardBannerResponseModel> call, Throwable t) {

                    hideProgress();
                    setReferBackground();

                }
            });
        } else
            setReferBackground();
    }

    /**
     * Offline version of loadReferEarn that builds the share texts from the cached reply; with no
     * cache, REFER_BRAND and INVITED_USER_REGISTERED are set to 0.
     */
    private void loadCachedReferEarn() {
        if (realm.isClosed())
            return;

        String customerId = AppHelper.getStringPreference(this, "USER_NO");
        String referUrl = "/cans/tt/rest/api/sec/v2/ReferAndEarn.json";
        ServiceDataModel referCache = dashboardCache.findServiceData(customerId, "dash_board", referUrl, null);

        if (referCache != null) {
            String response = CipherUtils.decrypt(referCache.getPayload());
            ReferEarnResponseModel models = new Gson().fromJson(response, ReferEarnResponseModel.class);
            String points = "0";
            String friendsPoints = "0";
            try {
                points = String.valueOf(models.getInviteFriends());
                friendsPoints = String.valueOf(models.getInvitedUserRegistred());
            } catch (NumberFormatException e1) {
                if (e1 != null && e1.getMessage() != null) {
                    logging.Logger2.log(HomeActivity.class.getSimpleName(), e1.getMessage());
                    FirebaseCrashlytics.getInstance().log(e1.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e1);
            }

            setEarnPointsText("Earn " + points + " Points");
            setFriendsPointsText("Friend gets " + friendsPoints + " Points");

            if (isZeroOrEmpty(points) || isZeroOrEmpty(friendsPoints)) {
                referEarnLayout.setVisibility(View.VISIBLE);
            }
        } else {
            SharedPrefs.putAuthInt(HomeActivity.this, "REFER_BRAND", 0);
            SharedPrefs.putAuthInt(HomeActivity.this, "INVITED_USER_REGISTERED", 0);

        }
    }

    /**
     * Builds a non-cancelable dialog with one OK button whose click goes to onSingleClick, which
     * dismisses it.
     */
    private void showErrorDialog(String description, String title) {
        alertDialog = new CustomDialog.CustomDialogBuilder(this)
                .setTitle(title)
                .setMessage(description)
                .setSingleButton(true)
                .setSingleClickListener(this)
                .setSingleButtonText(getResources().getString(R.string.ok))
                .setCancelable(false)
                .build();

    }

    /**
     * Requests refer-and-earn data, caches it and builds the localized share texts. When both
     * values are zero or empty the stored refer values are set to 0; otherwise REFER_BRAND and
     * INVITED_USER_REGISTERED are stored. Any bonus rule id goes to BaseActivity. Offline, it
     * reads the cache.
     */
    private void loadReferEarn() {
        APIInterface apiInterface = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);

        if (AppUtils.isNetworkConnected(this)) {
            Call<ReferEarnResponseModel> modelResponse = apiInterface.getReferEarn(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")), AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")),
                    AppHelper.getLanguageCode().toUpperCase(), SharedPrefs.getAuthString(this, "DEVICE_ID"),
                    SharedPrefs.getAuthString(this, "AUTH_TOKEN"), "application/json", AppUtils.getAppVersionName(this));
            modelResponse.enqueue(new Callback<ReferEarnResponseModel>() {
                @Override
                public void onResponse(Call<ReferEarnResponseModel> call, Response<ReferEarnResponseModel> response) {

                    if (response.code() == 200) {


                        try {
                            String json = new Gson().toJson(response.body());
                            dashboardCache.recordServiceUsage("dash_board", "/cans/tt/rest/api/sec/v2/ReferAndEarn.json", json, null);
                        } catch (Exception e) {
                            if (e != null && e.getMessage() != null) {
                                logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                                FirebaseCrashlytics.getInstance().log(e.getMessage());
                            }
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }

                        String points = "0";
                        String friendsPoints = "0";
                        try {
                            points = String.valueOf(response.body().getInviteFriends());
                            friendsPoints = String.valueOf(response.body().getInvitedUserRegistred());
                        } catch (NumberFormatException e1) {
                            if (e1 != null && e1.getMessage() != null) {
                                logging.Logger2.log(HomeActivity.class.getSimpleName(), e1.getMessage());
                                FirebaseCrashlytics.getInstance().log(e1.getMessage());
                            }
                            FirebaseCrashlytics.getInstance().recordException(e1);
                        }

                        setEarnPointsText(getString(R.string.earn) + " " + points + " " + getString(R.string.points1));
                        setFriendsPointsText(getString(R.string.friends_gets) + " " + friendsPoints + " " + getString(R.string.points1));

                        // Zero is stored only when both amounts are zero or empty; the card is
                        // shown in both branches.
                        if (isZeroOrEmpty(points) && isZeroOrEmpty(friendsPoints)) {
                            SharedPrefs.putAuthInt(HomeActivity.this, "REFER_BRAND", 0);
                            SharedPrefs.putAuthInt(HomeActivity.this, "INVITED_USER_REGISTERED", 0);

                            referEarnLayout.setVisibility(View.VISIBLE);

                        } else {
                            referEarnLayout.setVisibility(View.VISIBLE);

                            if (response.body().getReferBrand() != null) {
                                SharedPrefs.putAuthInt(HomeActivity.this, "REFER_BRAND", response.body().getReferBrand());
                            }

                            SharedPrefs.putAuthInt(HomeActivity.this, "INVITED_USER_REGISTERED", response.body().getInvitedUserRegistred());
                        }

                        if (response.body().getBonusRuleId() != null) {
                            BaseActivity.setBonusRuleId(response.body().getBonusRuleId().intValue());
                        }


                    } else {
                        referEarnLayout.setVisibility(View.VISIBLE);
                        SharedPrefs.putAuthInt(HomeActivity.this, "REFER_BRAND", 0);
                        SharedPrefs.putAuthInt(HomeActivity.this, "INVITED_USER_REGISTERED", 0);

                        if (AppUtils.isActivityRunning(HomeActivity.this, HomeActivity.class)) {
                            SessionErrorHandler.INSTANCE.handleHttpError(HomeActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v2/ReferAndEarn.json");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ReferEarnResponseModel> call, Throwable t) {
                    referEarnLayout.setVisibility(View.VISIBLE);
                    ServiceErrorLogger.logServiceFailure(HomeActivity.this, t, "/cans/tt/rest/api/sec/v2/ReferAndEarn.json");
                }
            });
        } else loadCachedReferEarn();
    }

    /**
     * Shows the welcome dialog, flags a pending redirect and, while the promo is not yet active,
     * shows the language-specific message. A tap closes it through onWelcomeClick; otherwise
     * dismissWelcome runs after 5 seconds.
     */
    private void showWelcomeDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.welcome_alert_dialog);
        dialog.setCancelable(true);
        Handler handler = new Handler();

        RelativeLayout imgVwWelcome = dialog.findViewById(R.id.img_vw_welcome);
        AppUtils.setRedirectPending(true);
        if (!AppUtils.isPromoActive()) {
            imgVwWelcome.setVisibility(View.VISIBLE);
            ImageView imgWelcomeMsg = dialog.findViewById(R.id.img_welcome_msg);

            if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                imgWelcomeMsg.setBackground(getResources().getDrawable(R.drawable.bg_welcome_msg_ar));
            } else imgWelcomeMsg.setBackground(getResources().getDrawable(R.drawable.bg_welcome_msg_en));
        }

        imgVwWelcome.setOnClickListener(v -> onWelcomeClick(imgVwWelcome, dialog, v));

        dialog.show();

        handler.postDelayed(() -> dismissWelcome(imgVwWelcome, dialog), 5000);
    }

    /**
     * Loads rewards into the horizontal offers list. The list and its title are hidden first and
     * shown again only for a non-empty list; during the tutorial, reward clicks are disabled.
     */
    private void loadRewards() {
        APIInterface apiInterface = RetrofitProvider.getHeaderRetrofit().create(APIInterface.class);
        Call<RewardsModel> rewardsCall = apiInterface.getRewards(AppHelper.getLanguageCode().toUpperCase(), SharedPrefs.getAuthString(this, "AUTH_TOKEN"), AppHelper.getStringPreference(HomeActivity.this, "COUNTRY_NAME_CODE"), AppUtils.filterArabic(SharedPrefs.getAuthString(HomeActivity.this, "COUNTRY")), AppUtils.filterArabic(SharedPrefs.getAuthString(HomeActivity.this, "CITY")));

        showProgress();

        freeProductsText.setVisibility(View.GONE);
        fnbOffersRecycler.setVisibility(View.GONE);
        rewardsCall.enqueue(new Callback<RewardsModel>() {
            @Override
            public void onResponse(Call<RewardsModel> call, Response<RewardsModel> response) {

                if (response.code() == 200 && response.body() != null) {

                    // This adapter is kept only so the points-card tap can check it exists before
                    // turning reward clicks back on; the list shows the second adapter.
                    rewardsAdapter = new RewardsListAdapter(HomeActivity.this, response.body().getRewardModelList(), true);
                    RewardsListAdapter rewardsHomeAdapter = new RewardsListAdapter(HomeActivity.this, response.body().getRewardModelList(), true, true);
                    fnbOffersRecycler.setAdapter(rewardsHomeAdapter);

                    if (!SharedPrefs.getTutorialString(HomeActivity.this, "TUTORIAL_STATUS_PREF").equals("1")) {
                        RewardsListAdapter.setClickEnabled(false);
                    }

                    if ((response.body().getRewardModelList() != null && !response.body().getRewardModelList().isEmpty())) {
                        freeProductsText.setVisibility(View.VISIBLE);
                        fnbOffersRecycler.setVisibility(View.VISIBLE);
                    }

                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<RewardsModel> call, Throwable t) {

                hideProgress();
            }
        });
    }

    /**
     * Offline counterpart of setCustomerTier: reads the stored "X TIER" string case-insensitively
     * and sets the label and badge, leaving the large tier image unchanged.
     */
    private void updateTierText() {
        String tier = SharedPrefs.getUserPointWorth(this, "POINT_CUSTOMER_TIER");
        if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
            if (tier.equalsIgnoreCase("GOLD TIER")) {
                tierText.setText(getString(R.string.gold));
                tierBadge.setImageResource(R.drawable.tier_badge_gold_ar);
            } else if (tier.equalsIgnoreCase("SILVER TIER")) {
                tierText.setText(getString(R.string.silver));
                tierBadge.setImageResource(R.drawable.tier_badge_silver_ar);
            } else if (tier.equalsIgnoreCase("BLACK TIER")) {
                tierText.setText(getString(R.string.black));
                tierBadge.setImageResource(R.drawable.tier_badge_black_ar);
            }
        } else {
            if (tier.equalsIgnoreCase("GOLD TIER")) {
                tierText.setText(getString(R.string.gold));
                tierBadge.setImageResource(R.drawable.tier_badge_gold_en);
            } else if (tier.equalsIgnoreCase("SILVER TIER")) {
                tierText.setText(getString(R.string.silver));
                tierBadge.setImageResource(R.drawable.tier_badge_silver_en);
            } else if (tier.equalsIgnoreCase("BLACK TIER")) {
                tierText.setText(getString(R.string.black));
                tierBadge.setImageResource(R.drawable.tier_badge_black_en);
            }
        }
    }

    @Override
    public void onSingleClick() {
        // Closes the dialog built by showErrorDialog, the only one that sets this listener.
        alertDialog.dismiss();
    }

    /**
     * Back closes one layer at a time: an expanded sheet, then the barcode panel, and only then
     * unregisters the receiver and finishes the whole task. A barcode-intent launch also resets
     * barcodeFlag.
     */
    @Override
    public void onBackPressed() {
        coachScreenActive = false;

        if ("android.intent.action.VIEW.myBarCode".equals(getIntent().getAction())) {
            setBarcodeFlag(0);
        }
        if (sheetState == TopSheetBehavior.STATE_EXPANDED) {
            TopSheetBehavior.from(bottomSheet).setState(TopSheetBehavior.STATE_HIDDEN);
        } else if (identificationLayout.getVisibility() == View.VISIBLE) {
            identificationLayout.startAnimation(downToTopAnimation);
            identificationLayout.setVisibility(View.GONE);
        } else {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
            finishAffinity();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Falls through, so the update link and the completion card both open the profile
            // marked as from completion.
            case R.id.ll_clk_here_update_profile:

            case R.id.rel_lay_complete_profile:
                openProfileScreen(true);
                break;
            case R.id.points_worth_dashboard:
                // The sheet is expanded first, so the sheetState check in
                // showBarcodeSlider can pass. Reward and coupon clicks, disabled during the
                // tutorial, are re-enabled here.
                TopSheetBehavior.from(bottomSheet).setState(TopSheetBehavior.STATE_EXPANDED);
                barcodeVisible = true;
                if (rewardsAdapter != null) {
                    RewardsListAdapter.setClickEnabled(true);
                }

                if (couponAdapter != null) {
                    CouponAdapter.setVisibleState(true);
                    couponAdapter.notifyDataSetChanged();
                }
                topView.setVisibility(View.VISIBLE);
                fnbOffersRecycler.setVisibility(View.VISIBLE);
                profileLayout.setVisibility(View.VISIBLE);
                showBarcodeSlider();
                break;

            // Falls through to the shared close handling for the barcode background.
            case R.id.barcode_bg:

            case R.id.rl_top_view:
            case R.id.bottom_curver:
            case R.id.view_notch_pop:
            case R.id.topSheetBg:
                // Every one of these backgrounds closes the barcode. The sheet is reset only if it
                // is expanded; the refresh cycle and panel are stopped in any case.
                if (sheetState == TopSheetBehavior.STATE_EXPANDED) {
                    topSheetBackground.setVisibility(View.GONE);
                    TopSheetBehavior.from(bottomSheet).setState(TopSheetBehavior.STATE_HIDDEN);
                }
                stopAutoRefresh();
                if (fromBarcodeIntent) {
                    setBarcodeFlag(1);
                }
                identificationLayout.startAnimation(downToTopAnimation);
                identificationLayout.setVisibility(View.GONE);
                barcodeVisible = false;
                break;
            case R.id.lin_layout_point_worth:
                barcodeVisible = true;

                topView.setVisibility(View.VISIBLE);
                fnbOffersRecycler.setVisibility(View.VISIBLE);
                profileLayout.setVisibility(View.VISIBLE);
                showBarcodeSlider();
                break;

            // Opens sharing only when online and outside the tutorial, passing the share texts
            // and, if present, the banner reply.
            case R.id.rel_lay_refer_earn:
                if (coachScreenActive) return;
                if (AppUtils.isNetworkConnected(this)) {
                    try {
                        UserActionLogger.logDateEvent(this, "Home_Share");
                    } catch (Exception e) {
                        if (e != null && e.getMessage() != null) {
                            logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                            FirebaseCrashlytics.getInstance().log(e.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    Intent nextIntent = new Intent(this, ShareActivity.class);
                    nextIntent.putExtra("DASHBOARD", true);
                    nextIntent.putExtra("EARN_POINTS", earnPointsText);
                    nextIntent.putExtra("FRIENDS_POINTS", friendsPointsText);
                    if (pendingBannerResponse != null) {
                        nextIntent.putExtra("DASHBOARD_BANNER_RESPONSE", pendingBannerResponse);
                    }
                    startActivity(nextIntent);
                }
                break;

            // Tapping the barcode panel closes it the same way as the background taps, except
            // during the tutorial.
            case R.id.rel_layout_identification:
                if (coachScreenActive) return;
                stopAutoRefresh();
                if (fromBarcodeIntent) {
                    setBarcodeFlag(1);
                }
                identificationLayout.startAnimation(downToTopAnimation);
                identificationLayout.setVisibility(View.GONE);
                barcodeVisible = false;
                break;
            // First tap hides the top views and offers; second tap closes the barcode panel as the
            // identification tap does.
            case R.id.linProfile:
                if (!profileExpanded) {
                    profileExpanded = true;
                    topView.setVisibility(View.GONE);
                    fnbOffersRecycler.setVisibility(View.GONE);
                    profileLayout.setVisibility(View.GONE);
                } else {
                    profileExpanded = false;

                    if (coachScreenActive) return;
                    stopAutoRefresh();
                    if (fromBarcodeIntent) {
                        setBarcodeFlag(1);
                    }
                    identificationLayout.startAnimation(downToTopAnimation);
                    identificationLayout.setVisibility(View.GONE);
                    barcodeVisible = false;
                }
                break;
            default:
                break;
        }
    }

    /**
     * The order matters: layout and sheet first, then the cache and barcode store, then
     * preferences and country, and only then initViews, whose loads read those. handleViewIntent
     * runs after initViews because it uses the views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-empty STORE_ID extra sends the store capture before the layout is set; the reply
        // is handled later on the main thread.
        if (getIntent().getExtras() != null && getIntent().getStringExtra("STORE_ID") != null && !getIntent().getStringExtra("STORE_ID").isEmpty()) {
            captureQrCode(getIntent().getStringExtra("STORE_ID"));
        }

        AnalyticsTracker.INSTANCE.logScreenByCode(this, "Dashboard screen", (byte) 9);

        setContentView(R.layout.home_layout);

        bottomSheet = findViewById(R.id.bottom_sheet);
        // The sheet starts hidden, matching the initial sheetState, so showBarcodeSlider does
        // nothing until the sheet is opened.
        TopSheetBehavior.from(bottomSheet).setState(TopSheetBehavior.STATE_HIDDEN);

        // Registers this activity with TopSheetBehavior, so onStateChanged and onSlide receive the
        // sheet's events.
        TopSheetBehavior.attach(this);
        AppUtils.setCurrentActivity(this);

        dashboardCache = new RealmServiceStore(this);
        // The realm must be open before initViews, since offline refer loading there reads the
        // cache.
        realm = dashboardCache.openRealm(this);
        AppHelper.setCrashlyticsUser(this);
        barcodeStore = new BarcodeDatabaseHelper(this);

        analytics = FirebaseAnalytics.getInstance(this);
        // The stored customer id is decrypted before being set as an analytics user property.
        analytics.setUserProperty("Customer_ID", CipherUtils.decrypt(SharedPrefs.getAuthString(this, "customer_id")));
        analytics.setUserProperty("Device_ID", SharedPrefs.getAuthString(this, "DEVICE_ID"));
        analytics.setUserProperty("Device_Model", String.valueOf(Build.MODEL));

        PrefsManager.getInstance(getApplicationContext()).putString("mobile_number_code", AppHelper.getStringPreference(this, "COUNTRY_CODE") + AppHelper.getStringPreference(HomeActivity.this, "USER_NO"));
        fromPushRefer = getIntent().getBooleanExtra("PUSH_NOTIFICATION_REFER", false);

        try {
            if (getIntent().getBooleanExtra("Notification", false)) {
                setCoachScreenActive(false);
                AppUtils.setRedirectPending(false);
            }
        } catch (NullPointerException e) {
            if (e != null && e.getMessage() != null) {
                logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Country is resolved before initViews because its requests send COUNTRY and CITY from
        // preferences.
        checkCountry();

        initViews();
        // Set after initViews so the first onStart can tell it follows a fresh create.
        firstStart = true;
        logLocationPermission();

        // A barcodeFlag of 1 means the barcode was already closed after the intent, so the intent
        // is not handled again.
        if (getBarcodeFlag() == 0) {
            handleViewIntent();
        }

        AppUtils.setLaunchAction(getIntent().getAction() != null ? getIntent().getAction() : "");

        AppHelper.fetchFirebaseToken(this);

        try {

            // A push notification launch passes its feedback URL, source and campaign id on; a
            // missing from_notification value throws and is logged by the catch.
            if (getIntent().getExtras() != null && getIntent().getBooleanExtra("Notification", false) &&
                    getIntent().getExtras().getString("from_notification").equals("PUSH")) {
                AppUtils.handleFeedbackNotification(this, getIntent().getExtras().getString("feedbackUrl"),
                        getIntent().getExtras().getString("source"), getIntent().getIntExtra("CampaignId", 0));
            }
        } catch (Exception e) {
            if (e != null && e.getMessage() != null) {
                logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        AppHelper.onHomeScreenCreated(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Turning off the HUD first stops late callbacks from touching it; the realm is closed, so
        // cache reads then return early.
        hudEnabled = false;

        if (realm != null && !realm.isClosed()) {
            realm.close();
        }

        stopAutoRefresh();
    }

    @Override
    protected void onResume() {
        // A new trace starts on each resume; onStop stops it.
        super.onResume();
        screenTrace = FirebasePerformance.getInstance().newTrace("HomeActivity");
        screenTrace.start();
    }

    /**
     * Registers the receiver, rebuilds the bottom navigation and starts all dashboard loads on
     * each start. A batch of barcodes is fetched silently only when no unused code is stored.
     */
    @Override
    protected void onStart() {
        super.onStart();

        couponRecycler.setEnabled(false);

        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, new IntentFilter("com.lanvilor.clubapparel.FirebaseMessagingService"));

        showHomeFragment();

        // Offline starts after the first show the refer card at once, since its data will not
        // arrive.
        if (!AppUtils.isNetworkConnected(this)) {
            if (firstStart) {
                firstStart = false;
            } else referEarnLayout.setVisibility(View.VISIBLE);
        }

        if (!barcodeStore.hasUnusedBarcode()) {
            loadBarcodes(false);
        }

        registerNetworkListener();

        // Runs now for the current state; registerNetworkListener covers later changes.
        updateOfflineLayout();
        loadCoupons();
        loadThCoupons();

        rewardsLayout.setVisibility(View.GONE);
        loadTierPoints();
        loadReferBanner();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stops the banner auto-advance while the screen is hidden; setupBannerAdapter starts a
        // new timer on the next load.
        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
        screenTrace.stop();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving the app after a barcode-intent launch resets the flag, so the next launch with
        // that intent opens the barcode again.
        if ("android.intent.action.VIEW.myBarCode".equals(getIntent().getAction())) {
            setBarcodeFlag(0);
        }
    }

    /**
     * Delays the coach mark by 100 ms so the views it focuses on are laid out first.
     */
    public void showCoachMarkDelayed() {
        try {
            Handler handler = new Handler();
            handler.postDelayed(HomeActivity.this::showCoachMark, 100);
        } catch (Exception e) {
            if (e != null && e.getMessage() != null) {
                logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onStateChanged(@NonNull View view, int state) {

        sheetState = state;
        // Mirrors the sheet state into sheetState, which showBarcodeSlider and the close handlers
        // compare against expanded and hidden.
        switch (state) {
            case TopSheetBehavior.STATE_EXPANDED:
                topSheetBackground.setVisibility(View.VISIBLE);
                barcodeVisible = true;
                break;
            // Dragging or hiding closes the barcode panel and stops the refresh cycle, as the
            // background taps do.
            case TopSheetBehavior.STATE_DRAGGING:
            case TopSheetBehavior.STATE_HIDDEN:
                topSheetBackground.setVisibility(View.GONE);
                stopAutoRefresh();
                if (fromBarcodeIntent) {
                    setBarcodeFlag(1);
                }
                identificationLayout.startAnimation(downToTopAnimation);
                identificationLayout.setVisibility(View.GONE);
                barcodeVisible = false;
                topSheetBackground.setVisibility(View.GONE);
                barcodeVisible = true;
                break;

            default:
                barcodeVisible = true;
                break;
        }

    }

    @Override
    public void onSlide(@NonNull View view, float slideOffset, @Nullable Boolean isOpening) {
        // Shows the dimmed background as soon as the sheet starts opening, before it reaches
        // expanded.
        if (Boolean.TRUE.equals(isOpening)) {
            topSheetBackground.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Turns barcodeValue into a CODE_128 bitmap off the main thread and sets it as barcodeImage's
     * background on completion; encoding errors leave a null bitmap.
     */
    private class BarcodeBitmapTask extends AsyncTask<String, Bitmap, Bitmap> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return buildBarcodeBitmap();
        }

        /**
         * A WriterException from encoding is logged and yields null, which onPostExecute still
         * sets as an empty background.
         */
        private Bitmap buildBarcodeBitmap() {
            Bitmap bitmap = null;
            try {
                bitmap = encodeBarcode(barcodeValue);
            } catch (WriterException e1) {
                if (e1 != null && e1.getMessage() != null) {
                    logging.Logger2.log(HomeActivity.class.getSimpleName(), e1.getMessage());
                    FirebaseCrashlytics.getInstance().log(e1.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e1);
            }
            return bitmap;
        }

        private Bitmap encodeBarcode(String value) throws WriterException {
            try {
                // Encodes into a square of barcodeSize pixels; an IllegalArgumentException, such
                // as one for characters CODE_128 cannot hold, returns null after logging.
                BitMatrix bitMatrix = new MultiFormatWriter().encode(value, BarcodeFormat.CODE_128, barcodeSize, barcodeSize, null);
                int codeWidth = bitMatrix.getWidth();
                int codeHeight = bitMatrix.getHeight();
                // Fills a row-major pixel array: with a width of 780, pixel (x 5, y 2) goes to
                // index 2 × 780 + 5 = 1565, black where the matrix bit is set and white elsewhere.
                int[] pixels = new int[codeWidth * codeHeight];
                for (int y = 0; y < codeHeight; y++) {
                    int offset = y * codeWidth;
                    for (int x = 0; x < codeWidth; x++) {
                        pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }
                // ARGB_4444 uses two bytes per pixel, enough for pure black and white.
                Bitmap barBitmap = Bitmap.createBitmap(codeWidth, codeHeight, Bitmap.Config.ARGB_4444);
                barBitmap.setPixels(pixels, 0/*offset*/, barcodeSize/*stride*/, 0, 0, codeWidth, codeHeight);
                return barBitmap;
            } catch (IllegalArgumentException e) {
                if (e != null && e.getMessage() != null) {
                    logging.Logger2.log(HomeActivity.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap image) {

            // The barcode is logged as "Offline" when refreshText is showing, which the
            // stored-code paths set, and as "Online" after the single-code path hid it.
            logBarcodeStatus(barcodeValue, (refreshText.getVisibility() == View.VISIBLE));

            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), image);

            barcodeImage.setBackground(bitmapDrawable);
            hideProgress();
        }

        /**
         * Sends the plain code and its source to analytics as Barcode_Generation_Status.
         */
        private void logBarcodeStatus(String encodedBarcode, boolean currentBarcode) {
            Map<String, String> params = new HashMap<>();
            params.put("Barcode", encodedBarcode);

            if (!currentBarcode) {
                params.put("Online_Offline_Status", "Online");
            } else {
                params.put("Online_Offline_Status", "Offline");
            }
            AnalyticsTracker.INSTANCE.logEvent(HomeActivity.this, "Barcode_Generation_Status", params);
        }
    }
}
