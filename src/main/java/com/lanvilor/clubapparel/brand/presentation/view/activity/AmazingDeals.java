/*
 * Shows a cover-flow pager of coupon cards in one of three modes, chosen from intent extras in
 * onCreate. In home mode the coupons arrive in the intent and are shown at once. In notification
 * mode every coupon is fetched and the pager jumps to the notified one. Otherwise the brand's
 * coupons are fetched by brand id. loadCoupons feeds showCoupons, which builds the adapter and
 * posts applyFirstCardElevation to set the start page. onStart re-attaches the bottom navigation
 * and the network listener, which re-runs updateOfflineViews. Back and the arrow button route to
 * home, notifications or brand details, matching the entry mode.
 */
package com.lanvilor.clubapparel.brand.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.model.response.Brand;
import com.lanvilor.clubapparel.brand.model.response.CouponsResponseModel;
import com.lanvilor.clubapparel.brand.model.response.RecentBrand;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.home.presentation.view.activity.NotificationActivity;
import com.lanvilor.clubapparel.store.presentation.view.activity.MapsMarkerActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;
import com.tt.util.coverflow.CoverFlow;
import com.tt.util.coverflow.PagerContainer;

import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.SessionErrorHandler;
import app.common.SharedPrefs;
import network.retrofit.RetrofitProvider;
import analytics.AnalyticsTracker;
import analytics.ProductEventLogger;
import analytics.FirestoreEventLogger;
import analytics.ServiceErrorLogger;
import app.brand.ui.ProductPagerAdapter;
import app.coupons.BrandCouponFragment;
import app.bottomnav.BottomNavigationFragment;
import base.BaseActivity;
import logging.Logger2;


import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AmazingDeals extends BaseActivity {

  /**
   * Static, so the value is shared by every instance. It is written when a page is selected and
   * read by updateOfflineViews and getCurrentPosition.
   */
  private static int currentPosition;
  private boolean fromHome = false;
  /**
   * Only read from extras when fromHome is false, so home mode takes precedence over notification
   * mode.
   */
  private boolean fromNotification = false;
  /**
   * Index of the selected page, which stays 0 until the user swipes. openStoreMap uses it to pick
   * the coupon.
   */
  private int currentPage = 0;
  /**
   * Null until it is filled from the intent (home mode) or from a successful response.
   */
  private ArrayList<CouponsResponseModel.Coupon> coupons;
  private ProductPagerAdapter mPagerAdapter;
  private String screenType = "";
  private boolean brandScreen = false;
  /**
   * Either a Brand or a RecentBrand from the "brand_data" extra. It is handed back unchanged when
   * returning to BrandDetails.
   */
  private Object brandData;
  /**
   * brandId builds the request path. brandIdExtra is only sent in the analytics event. couponId is
   * read only in notification mode.
   */
  private int brandId, brandIdExtra, couponId;
  private String source;
  private KProgressHUD progressHud;
  /**
   * Set to false in onDestroy, so network callbacks that arrive after destruction leave the HUD
   * alone.
   */
  private boolean progressEnabled;
  /**
   * Page to open on: taken from "POSITION" in home mode, or found by matching couponId in
   * notification mode. Otherwise it defaults to 0.
   */
  private int couponPosition;
  private boolean showLocation = true;
  String brandIdText = "";
  String couponIdText = "";

  /**
   * Picks the destination from the entry flags, checking home first and then notification.
   * CLEAR_TOP with NEW_TASK brings the target to the front and drops the screens above it.
   */
  private void returnToPreviousScreen() {
    if (fromHome) {
      Intent homeIntent = new Intent(this, HomeActivity.class);
      homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(homeIntent);
    } else if (fromNotification) {
      Intent notify = new Intent(this, NotificationActivity.class);
      notify.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(notify);
    } else {
      Intent brandIntent = new Intent(this, BrandDetails.class);
      brandIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      Bundle brandBundle = new Bundle();

      // Only a Brand or a RecentBrand is put back. Any other value leaves the bundle empty.
      if (brandData instanceof Brand) {
        brandBundle.putSerializable("brand_data", (Brand) brandData);
      } else if (brandData instanceof RecentBrand) {
        brandBundle.putSerializable("brand_data", (RecentBrand) brandData);
      }
      brandIntent.putExtras(brandBundle);
      startActivity(brandIntent);
    }
    finish();
  }

  private void registerNetworkListener() {
    NetworkInfoBroadCast.setNetworkListener(this::onNetworkChanged);
  }

  private void trackCouponView(int couponId, String couponTitle, String screen) {
    Map<String, String> params = new HashMap<>();
    params.put(getString(R.string.analytics_coupon_id), String.valueOf(couponId));
    params.put(getString(R.string.analytics_coupon_title), couponTitle);
    params.put(getString(R.string.analytics_from_screen), screen);
  }

  /**
   * Does nothing while offline, so no HUD appears and coupons stays null. The path is appended to
   * the base URL, e.g. "All" or a brand id of 57 gives ".../Coupons.json/57".
   */
  private void loadCoupons(String path) {
    if (AppUtils.isNetworkConnected(this)) {
      String couponUrl = "/cans/tt/rest/api/sec/v6/Coupons.json/";

      Call<CouponsResponseModel> call = RetrofitProvider.getJsonRetrofit().create(APIInterface.class)
              .getCoupons(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")),
                      AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")),
                      AppHelper.getLanguageCode().toUpperCase(), getScreenSource(brandScreen), couponUrl + path,
                      SharedPrefs.getAuthString(this, "DEVICE_ID"),
                      SharedPrefs.getAuthString(this, "AUTH_TOKEN"), "application/json",
                      AppUtils.getAppVersionName(this));

      showProgress();
      call.enqueue(new Callback<CouponsResponseModel>() {
        @Override
        public void onFailure(Call<CouponsResponseModel> call, Throwable error) {
          // Dismisses the HUD before error handling, so the spinner never outlives a failed call.
          dismissProgress();
          SessionErrorHandler.INSTANCE.handleNetworkError(AmazingDeals.this, error);
          ServiceErrorLogger.logServiceFailure(AmazingDeals.this, error, couponUrl);
        }

        @Override
        public void onResponse(Call<CouponsResponseModel> call, Response<CouponsResponseModel> response) {
          // Only HTTP 200 counts as success. Every other code goes to the session error handler.
          if (response.code() == 200) {
            // Copies the body into a fresh ArrayList, so later changes to the field do not affect
            // the response object.
            coupons = new ArrayList<>(response.body().getCoupons());
            if (screenType.equals("BRAND")) {
              // Retrofit delivers this callback on the main thread after onCreate has finished, so
              // couponIdText is already set when it is logged.
              ProductEventLogger.logEvent(AmazingDeals.this, "Brands_Amazing_Deals", String.valueOf(brandIdExtra), "", "", "", "", couponIdText, "", String.valueOf(coupons.size()));
            }
            showCoupons(coupons);
          } else {
            SessionErrorHandler.INSTANCE.handleHttpError(AmazingDeals.this, response.code(), response, couponUrl);
          }
          dismissProgress();
        }
      });
    }
  }

  private void trackBannerClick() {
    try {
      Bundle extras = getIntent().getExtras();
      // The event is logged only when a banner id extra is present. Exceptions are recorded in
      // Crashlytics instead of crashing the screen.
      if (extras != null && extras.get("BANNER_ID_FROM_CLICK_THROUGH") != null) {

        FirestoreEventLogger.logBannerClick(AmazingDeals.this, "Banner_Click_through_Page_in_App", "", extras.getInt("BANNER_ID_FROM_CLICK_THROUGH", 0), "", 0, "", "", "", "", "", "from_amazing", extras.getString("TF_Origin", ""), "");
      }
    } catch (Exception e) {
      if (e.getMessage() != null) {
        Logger2.logError(AmazingDeals.class.getSimpleName(), e.getMessage());
        FirebaseCrashlytics.getInstance().log(e.getMessage());
      }
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Runs after the default back handling, so the chosen destination is started even though the
    // activity is already finishing.
    returnToPreviousScreen();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.amazing_deals_activity);
    AppUtils.redirectToLoginIfLoggedOut(this);
    AppHelper.applyAppLocale(AmazingDeals.this);
    AnalyticsTracker.INSTANCE.logScreenByCode(AmazingDeals.this, "Coupons screen", (byte) 11);
    Bundle extras = getIntent().getExtras();
    String brandTitle = "";
    if (extras != null) {
      fromHome = extras.getBoolean("HomeScreen", false);
      showLocation = extras.getBoolean("Show_Location", true);
    }

    // The notification flag is considered only when the screen was not opened from home.
    if (extras != null && !fromHome) {
      fromNotification = extras.getBoolean("Notification", false);
      if (fromNotification) {
        HomeActivity.setCoachScreenActive(false);
        AppUtils.setRedirectPending(false);
      }
    }

    if (extras != null && fromNotification) {
      couponId = extras.getInt("COUPON_ID", 0);
    }

    progressEnabled = true;
    // Must be created before setupViews, because setupViews can start a request that calls
    // showProgress. Cancellable is false, so the user cannot dismiss the spinner while a load is
    // pending.
    progressHud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setWindowColor(getResources().getColor(R.color.colorAccent)).setAnimationSpeed(2).setCancellable(
            false);

    if (fromHome) {
      coupons = getIntent().getParcelableArrayListExtra("COUPON_CONTENT");
      couponPosition = getIntent().getIntExtra("POSITION", 0);
      screenType = getString(R.string.screen_name_dashboard);
    } else {
      // Brand mode applies only when there are extras and neither the home nor the notification
      // flag is set. Without extras, brandId stays 0 and the request path ends in "0".
      if (extras != null && !fromNotification) {
        brandData = extras.getSerializable("brand_data");
        source = extras.getString("source");
        brandId = extras.getInt("brand_id");
        brandIdExtra = extras.getInt("Brand_ID");
        screenType = "BRAND";
        brandScreen = true;
        if (brandData instanceof Brand) {
          brandTitle = ((Brand) brandData).getBrandName();
        } else if (brandData instanceof RecentBrand) {
          brandTitle = ((RecentBrand) brandData).getBrandName();
        }
      }
    }
    setupViews(brandTitle);
    // Zero means the extra was absent, so the id text stays empty for logging.
    if (brandId != 0) {
      brandIdText = String.valueOf(brandId);
    }
    if (couponId != 0) {
      couponIdText = String.valueOf(couponId);
    }
    trackBannerClick();

    try {
      if (getIntent().getExtras() != null) {
        // Feedback is sent only for push notifications. A missing "from_notification" extra throws
        // here and is handled by the catch below.
        if (getIntent().getBooleanExtra("Notification", false) && getIntent().getExtras().getString("from_notification").equals("PUSH")) {
          AppUtils.sendNotificationFeedback(AmazingDeals.this, getIntent().getExtras().getString("feedbackUrl"), getIntent().getExtras().getString("source"), getIntent().getIntExtra("CampaignId", 0));
        }
      }
    } catch (Exception e) {
      if (e.getMessage() != null) {
        Logger2.logError(AmazingDeals.class.getSimpleName(), e.getMessage());
        FirebaseCrashlytics.getInstance().log(e.getMessage());
      }
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops any late showProgress or dismissProgress call from touching the HUD of a destroyed
    // window.
    progressEnabled = false;
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs on every start. replace() in showFragment keeps repeated starts from stacking
    // navigation fragments.
    showFragment();
    updateOfflineViews();
    registerNetworkListener();
  }

  private void dismissProgress() {
    try {
      if (progressHud.isShowing() && progressEnabled) {
        progressHud.dismiss();
      }
    } catch (Exception e) {
      if (e.getMessage() != null) {
        Logger2.logError(AmazingDeals.class.getSimpleName(), e.getMessage());
        FirebaseCrashlytics.getInstance().log(e.getMessage());
      }
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  private void showCoupons(ArrayList<CouponsResponseModel.Coupon> coupons) {

    // Offline, expired coupons are filtered out of the list given to the adapter. Online, the list
    // is shown as it is.
    if (!AppUtils.isNetworkConnected(this)) {
      coupons = (ArrayList<CouponsResponseModel.Coupon>) filterExpiredCoupons(coupons).clone();
    }

    PagerContainer pagerContainer = findViewById(R.id.pager_container_amazing_deals);
    pagerContainer.setOverlapEnabled(true);
    sizePager(pagerContainer);

    ViewPager pager = pagerContainer.getViewPager();

    if (coupons != null && !coupons.isEmpty()) {
      if (fromNotification) {
        // Scans every coupon, so the last match wins. If nothing matches, couponPosition keeps its
        // previous value.
        for (int i = 0; i < coupons.size(); i++) {
          if (coupons.get(i).getCouponId() == couponId) {
            couponPosition = i;
          }
        }
      }
      // The adapter is built only for a non-empty list. An empty or null list shows a message and
      // leaves mPagerAdapter as it was, which is null on the first call.
      mPagerAdapter = new ProductPagerAdapter(getSupportFragmentManager(), coupons, true, screenType.equals("BRAND"));
    } else {
      showMessage(getResources().getString(R.string.coupon_not_available));
    }
    if (mPagerAdapter != null) {
      // Keeping three pages alive on each side lets the neighbouring cards stay visible in the
      // cover-flow layout.
      pager.setOffscreenPageLimit(3);
      pager.setAdapter(mPagerAdapter);

      // Side cards shrink by 0.3. The 235 dp page margin and 17 dp side offset control how far the
      // neighbouring cards overlap the centre card.
      new CoverFlow.Builder().with(pager).scale(0.3F).pagerMargin(DensityUtils.dpToPx(235, AmazingDeals.this)).spaceSize(0.0F).sideOffset(DensityUtils.dpToPx(17, AmazingDeals.this)).build();

      // Posted so it runs after the pager has laid out and created its first fragment's view.
      // Calling it at once could find no view to elevate.
      pager.post(() -> applyFirstCardElevation(pager));

      if (pager.getCurrentItem() == 0)
        trackCouponView(this.coupons.get(0).getCouponId(), this.coupons.get(0).getCouponTitle(), screenType);

      pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int pagePosition) {
          // Reads getCurrentItem rather than the callback argument and publishes it through the
          // static setter for other readers.
          currentPage = pager.getCurrentItem();
          setCurrentPosition(currentPage);
          trackCouponView(AmazingDeals.this.coupons.get(pagePosition).getCouponId(), AmazingDeals.this.coupons.get(pagePosition).getCouponTitle(), screenType);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
      });
    }
  }

  /**
   * Views are wired before any data loads. The entry mode then sets the header and picks the
   * coupon source: intent data for home, "All" for notifications, or the brand id.
   */
  private void setupViews(String brandTitle) {
    ImageView backArrowImage = findViewById(R.id.iv_arrow);
    AppHelper.setBackArrowImage(this, backArrowImage);
    backArrowImage.setOnClickListener(this::onArrowClicked);
    TextView headerOfProductPage = findViewById(R.id.txt_vw_action_name);
    TextView brandLocation = findViewById(R.id.brand_location);
    brandLocation.setVisibility(showLocation ? View.VISIBLE : View.GONE);
    brandLocation.setBackground(getResources().getDrawable(R.drawable.bg_brand_location));
    brandLocation.setOnClickListener(this::openStoreMap);
    if (fromHome) {
      // Shows the intent-supplied coupons synchronously, because home mode makes no network call.
      showCoupons(coupons);
      headerOfProductPage.setText(getString(R.string.coupons_header));
    } else if (fromNotification) {
      headerOfProductPage.setText(getString(R.string.coupons_header));
      loadCoupons("All");
    } else {
      headerOfProductPage.setText(brandTitle);
      loadCoupons(brandId + "");
    }
  }

  private void onNetworkChanged(boolean newState) {
    // Ignores newState and re-checks connectivity after 600 ms inside updateOfflineViews, so the
    // views follow the state at that moment.
    new Handler().postDelayed(this::updateOfflineViews, 600);
  }

  private void applyFirstCardElevation(ViewPager pager) {

    PagerAdapter adapter = pager.getAdapter();
    Objects.requireNonNull(adapter);
    // Returns the fragment the adapter already holds for position 0. requireNonNull fails fast if
    // no adapter has been set.
    Fragment firstFragment = (Fragment) adapter.instantiateItem(pager, 0);

    try {
      if (firstFragment.getView() != null)
        ViewCompat.setElevation(firstFragment.getView(), 8.0f);
    } catch (NullPointerException e) {
      logging.Logger2.log(AmazingDeals.class, e.getMessage());
    }

    // Jumping to the target page happens only after the first card exists, so home and
    // notification entries open on the intended coupon.
    if (fromHome || fromNotification) {
      pager.setCurrentItem(couponPosition);
    }
  }

  private void onArrowClicked(View view) {
    returnToPreviousScreen();
  }

  private void openStoreMap(View view) {
    Intent storeMapIntent = new Intent(AmazingDeals.this, MapsMarkerActivity.class);
    // Home and notification entries mark the map as opened from coupons. Brand entries pass the
    // source only when one was supplied.
    if (fromHome || fromNotification) {
      storeMapIntent.putExtra("from_coupons", true);
    } else {
      if (source != null) {
        storeMapIntent.putExtra("source", source);
        storeMapIntent.putExtra("from_amazing", true);
      }
    }
    try {
      // Throws if coupons is null or currentPage is out of range. The catch logs the error and the
      // map still opens, just without "coupon_id".
      storeMapIntent.putExtra("coupon_id", coupons.get(currentPage).getCouponId());
    } catch (Exception e) {
      if (e.getMessage() != null) {
        Logger2.logError(AmazingDeals.class.getSimpleName(), e.getMessage());
        FirebaseCrashlytics.getInstance().log(e.getMessage());
      }
      FirebaseCrashlytics.getInstance().recordException(e);
    }
    startActivity(storeMapIntent);
  }

  private void showFragment() {
    BottomNavigationFragment fragment = BottomNavigationFragment.newInstance(this, screenType);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.frameContainer, fragment);
    transaction.commit();
  }

  private void sizePager(PagerContainer pagerContainer) {
    // Height is derived from a 1.57 ratio. Width is the screen width minus 68 dp, and
    // requestLayout applies both.
    pagerContainer.getLayoutParams().height = DensityUtils.scaleByRatio(1.57f);
    pagerContainer.getLayoutParams().width = AppUtils.getScreenWidth() - DensityUtils.dpToPx(68, this);
    pagerContainer.requestLayout();
  }

  // Keeps only the coupons whose end date is today or later.
  private ArrayList<CouponsResponseModel.Coupon> filterExpiredCoupons(ArrayList<CouponsResponseModel.Coupon> coupons) {
    // Expects the end date as two-digit day, two-digit month and four-digit year at offsets 0, 3
    // and 6. For example, month 03 picks index 2 of the English month names, trimmed to three
    // letters.
    ArrayList<CouponsResponseModel.Coupon> filteredList = new ArrayList<>();
    for (CouponsResponseModel.Coupon coupon : coupons) {
      SimpleDateFormat sdf = new SimpleDateFormat("dd-MMMM-yyyy",
              new Locale("en"));
      try {
        String day = coupon.getEndDate().substring(0, 2);
        int monthNumber = Integer.parseInt(coupon.getEndDate().substring(3, 5));
        String monthName = new DateFormatSymbols(new Locale("en")).getMonths()[monthNumber - 1].substring(0, 3);
        String year = coupon.getEndDate().substring(6, 10);
        String parsedDateStr = day + "-" + monthName + "-" + year;

        Date endDate = sdf.parse(parsedDateStr);
        // Formatting today and parsing it back drops the time of day, so a coupon that ends today
        // compares equal and is kept.
        Date currentDate = sdf.parse(sdf.format(new Date()));
        if ((endDate.compareTo(currentDate) > 0) || (endDate.compareTo(currentDate) == 0)) {
          filteredList.add(coupon);
        }
      } catch (ParseException | NullPointerException | NumberFormatException e) {
        logging.Logger2.log(AmazingDeals.class, e.getMessage());
      }
    }
    return filteredList;
  }

  private void updateOfflineViews() {
    try {
      RelativeLayout offline = findViewById(R.id.rl_offline_data);
      RelativeLayout offlineEmpty = findViewById(R.id.rl_offline_data_empty);
      TextView brandLocation = findViewById(R.id.brand_location);
      TextView claimCode = null;
      BrandCouponFragment content = BrandCouponFragment.newInstance(currentPosition, true, coupons, screenType.equals("BRAND"));
      if (content != null)
        claimCode = findViewById(R.id.txt_vw_claim_code);
      // Offline hides the location link and shows either the empty view (no coupons) or the
      // offline banner. It also greys out the claim code at 0.4 alpha and disables it.
      if (!AppUtils.isNetworkConnected(this)) {
        brandLocation.setVisibility(View.GONE);
        if (coupons == null || coupons.isEmpty()) {
          offlineEmpty.setVisibility(View.VISIBLE);
          offline.setVisibility(View.GONE);
        } else {
          offline.setVisibility(View.VISIBLE);
          offlineEmpty.setVisibility(View.GONE);
        }
        if (claimCode != null) {
          claimCode.setEnabled(false);
          claimCode.setAlpha(0.4f);
        }
      } else {
        // Online restores the location link only if the intent allowed it, hides both offline
        // views and re-enables the claim code.
        if (showLocation) {
          brandLocation.setVisibility(View.VISIBLE);
        } else {
          brandLocation.setVisibility(View.GONE);
        }
        offlineEmpty.setVisibility(View.GONE);
        offline.setVisibility(View.GONE);
        if (claimCode != null) {
          claimCode.setEnabled(true);
          claimCode.setAlpha(1f);
        }
      }
    } catch (Exception e) {
      if (e.getMessage() != null) {
        Logger2.logError(AmazingDeals.class.getSimpleName(), e.getMessage());
        FirebaseCrashlytics.getInstance().log(e.getMessage());
      }
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  public static int getCurrentPosition() {
    return currentPosition;
  }

  public static void setCurrentPosition(int currentPosition) {
    AmazingDeals.currentPosition = currentPosition;
  }

  private void showProgress() {
    try {
      // Showing only when not already visible means back-to-back calls do not stack HUDs.
      if (!progressHud.isShowing() && progressEnabled) {
        progressHud.show();
      }
    } catch (Exception e) {
      if (e.getMessage() != null) {
        Logger2.logError(AmazingDeals.class.getSimpleName(), e.getMessage());
        FirebaseCrashlytics.getInstance().log(e.getMessage());
      }
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  /**
   * True only in brand mode, i.e. when the screen was opened neither from home nor from a
   * notification.
   */
  public boolean isFromBrand() {
    return brandScreen;
  }
}
