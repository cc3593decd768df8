/*
 * Shows one brand's detail screen: a media pager with the brand's video and image, a logo, the
 * about text with a read-more dialog, and entry points to latest collection, deals, store map and
 * sharing. onCreate reads launch extras to decide the entry path and either takes a Brand or
 * RecentBrand from the extras or fetches a Brand by id through Retrofit. onStart rebuilds the
 * bottom navigation, fills the views from the brand held in the shared brand field, and then
 * reapplies the online or offline layout. Network changes re-run that layout after a short delay.
 * Back handling depends on the flags set in onCreate.
 */
package com.lanvilor.clubapparel.brand.presentation.view.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.model.response.Brand;
import com.lanvilor.clubapparel.brand.model.response.RecentBrand;
import com.lanvilor.clubapparel.core.callbacks.CaClickListener;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.home.presentation.view.activity.NotificationActivity;
import com.lanvilor.clubapparel.home.presentation.view.activity.ShareActivity;
import com.lanvilor.clubapparel.store.presentation.view.activity.MapsMarkerActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import app.brand.ui.BrandMediaPagerAdapter;
import analytics.AnalyticsTracker;
import analytics.FirestoreEventLogger;
import analytics.ProductEventLogger;
import analytics.ServiceErrorLogger;
import base.BaseActivity;
import ui.dialog.CustomDialog;
import fonts.FontUtils;
import image.ImageLoader;
import logging.Logger2;
import app.bottomnav.BottomNavigationFragment;
import network.retrofit.RetrofitProvider;
import app.common.SharedPrefs;
import app.util2.AppHelper;
import app.util2.AppUtils;
import util.BrandPageTransformer;
import app.util2.DensityUtils;
import app.util2.LoopPageChangeListener;
import app.util2.SessionErrorHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Also serves as the click callback of a CustomDialog through onPositiveClick and onNegativeClick.
 */
public class BrandDetails extends BaseActivity implements CaClickListener {

    private KProgressHUD progressHud;
    /**
     * While false, showProgress and hideProgress leave the HUD untouched.
     */
    private boolean hudEnabled;
    private RelativeLayout backButton;
    private ImageView referIcon;
    private TextView brandLocation;
    private TextView actionNameView;
    private ImageView latestCollectionView;
    private ImageView amazingDealsView;
    private ImageView brandIconView;
    private TextView aboutText;
    private TextView readMoreView;
    private ViewPager viewPager;
    /**
     * Next page index for the auto-slide. SlideTimerTask recomputes it from the pager on each
     * tick, so its value between ticks does not matter.
     */
    private int currentPage = 0;
    private CircleIndicator pageIndicator;
    private LinearLayout footerLayout;
    /**
     * Holds either a Brand or a RecentBrand, and may be null when no extras supplied one. Every
     * reader branches with instanceof, so any other type is ignored. loadBrandDetails replaces it
     * with the fetched Brand.
     */
    private Object brand;
    private String brandTitle;
    /**
     * Sent as "brand_id" to the map, latest-collection and deals screens. The separate brandId
     * goes out as "Brand_ID" and to the share screen.
     */
    private int mrBrandId;
    private int brandId;
    private String brandIconUrl;
    private boolean fromNotification = false;
    private boolean fromHomeScreen = false;
    /**
     * Together with fromNotification, it makes a failed fetch or a back press open the all-brands
     * list.
     */
    private boolean fromAppShare;
    /**
     * True when the launcher passed brand_home. It clears sourceTag, is forwarded to child
     * screens, and sends back navigation to HomeActivity.
     */
    private boolean brandHome = false;
    /**
     * Passed to the bottom navigation fragment and the share screen. It is "BRAND" except when
     * brand_home is set or the launch path never assigns it.
     */
    private String sourceTag = "";
    private CustomDialog customDialog;
    private boolean showLocation;
    private String brandName;
    private String brandCode = "";
    private String linkTo = "";
    /**
     * Holds "APP" only for notification launches whose source extra is "APP". handleBack uses it
     * to return to NotificationActivity.
     */
    String notificationSource="";
    private Timer slideTimer;


    /**
     * Moves the pager to the next page every given number of seconds.
     */
    public void startAutoSlide(int delSeconds) {
        // Cancelling the previous timer matters because populateBrand runs on every onStart and
        // again after a fetch. Without it, each call would add another timer that keeps advancing
        // the pager.
        if (slideTimer != null) {
            slideTimer.cancel();
        }
        slideTimer = new Timer();
        // Both delay and period are in milliseconds. For example, delSeconds 3 gives a first tick
        // after 3000 ms and then one every 3000 ms.
        slideTimer.scheduleAtFixedRate(new SlideTimerTask(), 1000L * delSeconds, 1000L * delSeconds);
    }

    /**
     * Runs on the Timer's background thread, so every pager change is posted to the UI thread with
     * runOnUiThread.
     */
    class SlideTimerTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(() -> {
                // Alternates between pages 0 and 1. From item 0 the target is 1, and from item 1
                // the sum is 2, so the target wraps to 0. The auto-slide only starts when the
                // banner list has more than one entry.
                if (viewPager.getCurrentItem() + 1 == 2) {
                    currentPage = 0;
                } else {
                    currentPage = viewPager.getCurrentItem() + 1;
                }
                // Post-increment leaves currentPage one past the page shown. The next tick
                // overwrites it from getCurrentItem anyway.
                viewPager.setCurrentItem(currentPage++, true);
            });
        }
    }

    /**
     * Adjusts the height of the view pager container based on the screen size.
     */
    private void adjustPagerHeight() {
        // Failures while resizing are logged to Logcat and Crashlytics instead of crashing
        // onCreate. The message is logged only when it is non-null, but the exception is always
        // recorded.
        try {
            RelativeLayout relLayHeader = findViewById(R.id.lin_lay_pager);
            // The header gets the height that DensityUtils.scaleByRatio returns for ratio 0.82.
            // The footer and single-image sizes use 0.426.
            int height = DensityUtils.scaleByRatio(0.82f);
            relLayHeader.getLayoutParams().height = height;
            relLayHeader.requestLayout();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(BrandDetails.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sets the height of an image view relative to the screen size.
     *
     * @param imgView The image view to resize.
     */
    private void setImageHeight(ImageView imgView) {
        // Used when only one promo image is shown, so that single view takes the full promo height
        // instead of sharing the footer.
        int height = DensityUtils.scaleByRatio(0.426f);
        imgView.getLayoutParams().height = height;
        imgView.requestLayout();
    }

    /**
     * Loads an image from the given URL into the provided image view.
     *
     * @param imgURl The URL of the image to load.
     * @param view   The image view to load the image into.
     */
    private void loadImage(String imgURl, ImageView view) {
        ImageLoader.loadImage(BrandDetails.this, imgURl, view);
    }


    /**
     * Sets the height of a linear layout dynamically.
     *
     * @param linearLayout The linear layout whose height is to be set.
     */
    private void setFooterHeight(LinearLayout linearLayout) {
        int height = DensityUtils.scaleByRatio(0.426f);
        linearLayout.getLayoutParams().height = height;
        linearLayout.requestLayout();
    }

    /**
     * Displays the brand images (Latest Collection and Amazing Deals) in appropriate layout.
     *
     * @param latestColectionUrl The URL of the latest collection image.
     * @param amazingDealUrl     The URL of the amazing deal image.
     */
    private void showBrandImages(String latestColectionUrl, String amazingDealUrl) {
        Animation animMoveUp = AnimationUtils.loadAnimation(BrandDetails.this, R.anim.move_up);
        // Empty and null URLs are treated alike. With two URLs both go into the footer row. With
        // one URL it goes into the single view img_vw_lat_amz. With none both image views are
        // hidden.
        if (latestColectionUrl != null && !latestColectionUrl.equals("") && amazingDealUrl != null && !amazingDealUrl.equals("")) {
            latestCollectionView.setVisibility(View.VISIBLE);
            amazingDealsView.setVisibility(View.VISIBLE);
            footerLayout.setVisibility(View.VISIBLE);
            loadImage(latestColectionUrl, latestCollectionView);
            loadImage(amazingDealUrl, amazingDealsView);

            setFooterHeight(footerLayout);
            footerLayout.setAnimation(animMoveUp);
        } else if (latestColectionUrl != null && !latestColectionUrl.equals("")) {
            // Rebinds the field to the single-image view. Calls made later, including the click
            // listener set in populateBrand after this method, act on this view rather than the
            // one bound in bindViews.
            latestCollectionView = findViewById(R.id.img_vw_lat_amz);
            loadImage(latestColectionUrl, latestCollectionView);
            latestCollectionView.setVisibility(View.VISIBLE);
            footerLayout.setVisibility(View.GONE);
            setImageHeight(latestCollectionView);

        } else if (amazingDealUrl != null && !amazingDealUrl.equals("")) {
            // Same rebinding as above, for the deals image field.
            amazingDealsView = findViewById(R.id.img_vw_lat_amz);
            loadImage(amazingDealUrl, amazingDealsView);
            amazingDealsView.setVisibility(View.VISIBLE);
            footerLayout.setVisibility(View.GONE);
            setImageHeight(amazingDealsView);
        } else {
            amazingDealsView.setVisibility(View.GONE);
            latestCollectionView.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the UI based on the network connection status and brand data.
     */
    private void updateOfflineState() {
        try {
            // Offline panel that replaces the promo images while there is no connection.
            RelativeLayout relativeLayout = findViewById(R.id.rl_offline_data);
            if (!AppUtils.isNetworkConnected(BrandDetails.this)) {
                // INVISIBLE keeps the header icons' layout space, so the toolbar does not shift
                // when connectivity returns.
                referIcon.setVisibility(View.INVISIBLE);
                brandLocation.setVisibility(View.INVISIBLE);
                relativeLayout.setVisibility(View.VISIBLE);
                latestCollectionView.setVisibility(View.GONE);
                amazingDealsView.setVisibility(View.GONE);
            } else {
                referIcon.setVisibility(View.VISIBLE);
                if (showLocation) {
                    brandLocation.setVisibility(View.VISIBLE);
                } else {
                    brandLocation.setVisibility(View.GONE);
                }
                relativeLayout.setVisibility(View.GONE);
                // Coming back online re-runs showBrandImages, because the offline branch hid both
                // image views and nothing else restores them.
                if (brand instanceof RecentBrand) {
                    showBrandImages(((RecentBrand) brand).getLatestCollectionImagePath(), ((RecentBrand) brand).getAmazingDealsImagePath());
                } else if (brand instanceof Brand) {
                    showBrandImages(((Brand) brand).getLatestCollectionImagePath(), ((Brand) brand).getAmazingDealsImagePath());
                }
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(BrandDetails.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Displays a read more dialog with the brand details.
     *
     * @param text The brand description to show in the dialog.
     */
    private void showReadMoreDialog(String text) {
        // The dialog is rebuilt on every read-more click. It closes with the close text or, since
        // it is cancelable, with the back key.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.brand_details_read_more_alert);
        dialog.setCancelable(true);

        TextView closeTxt = dialog.findViewById(R.id.txt_vw_close);
        closeTxt.setTypeface(FontUtils.getBodyTypeface(this));

        // This local shadows the field, so the title text is taken explicitly from this.brandName.
        TextView brandName = dialog.findViewById(R.id.txt_vw_alert_brand_details);
        brandName.setTypeface(FontUtils.getTitleTypeface(this));
        brandName.setText(this.brandName);

        TextView detailsTxt = dialog.findViewById(R.id.txt_vw_details);
        detailsTxt.setTypeface(FontUtils.getBodyTypeface(this));
        detailsTxt.setText(text);

        dialog.show();

        // The listener is attached after show(). It still works because the dialog's views already
        // exist once setContentView has run.
        closeTxt.setOnClickListener(view -> dismissDialog(dialog, view));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brand_detail_activity);
        AppUtils.redirectToLoginIfLoggedOut(this);
        AppHelper.applyAppLocale(BrandDetails.this);
        // Logs the screen view with a fixed screen name and code before any extras are read.
        AnalyticsTracker.INSTANCE.logScreenByCode(this, "Brand Details screen", (byte) 20);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The three blocks below form exclusive entry paths. A home-screen launch reads
            // nothing further. A notification launch sets only tags, and its brand is fetched
            // later. Any other launch reads the brand object and flags from the extras.
            fromHomeScreen = extras.getBoolean("HomeScreen", false);
        }

        if (extras != null) {

            if (!fromHomeScreen) {
                fromNotification = extras.getBoolean("Notification", false);
                if (fromNotification) {
                    HomeActivity.setCoachScreenActive(false);
                    AppUtils.setRedirectPending(false);

                    // Only "Our Brands" and "APP" sources set the BRAND tag. Any other
                    // notification source leaves sourceTag empty.
                    if (extras.getString("source") != null && !extras.getString("source").isEmpty() && extras.getString("source").equals("Our Brands")) {
                        sourceTag = "BRAND";
                    }
                    if (extras.getString("source") != null && !extras.getString("source").isEmpty() && extras.getString("source").equals("APP")) {
                        notificationSource = extras.getString("source");
                        sourceTag = "BRAND";
                    }
                }
            }
        }

        if (extras != null) {
            if (!fromHomeScreen) {
                if (!fromNotification) {
                    brandHome = extras.getBoolean("brand_home", false);
                    if (brandHome) {
                        sourceTag = "";
                    } else {
                        sourceTag = "BRAND";
                    }
                    // The serialized brand can be either model type. Name and code are copied so
                    // the latest-collection screen gets them even before populateBrand runs.
                    brand = extras.getSerializable("brand_data");
                    if (brand instanceof Brand) {
                        brandName = ((Brand) brand).getBrandName();
                        brandCode = ((Brand) brand).getBrandCode();
                    }
                    if (brand instanceof RecentBrand) {
                        brandName = ((RecentBrand) brand).getBrandName();
                        brandCode = ((RecentBrand) brand).getBrandCode();
                    }
                }
            }
        }

        // hudEnabled gates showing and hiding the HUD; onDestroy clears it. The HUD must exist
        // before loadBrandDetails, which shows it.
        hudEnabled = true;
        progressHud = KProgressHUD.create(BrandDetails.this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setWindowColor(getResources().getColor(R.color.colorAccent)).setAnimationSpeed(2).setCancellable(false);
        // bindViews must run before any load, because populateBrand and showBrandImages use the
        // bound views.
        bindViews();

        if (fromNotification) {
            // A missing CONTENT_ID falls back to 0, which is still sent as the brand id.
            int contentId = extras.getInt("CONTENT_ID", 0);
            loadBrandDetails(contentId);
        }

        boolean fromDashboardBanner = getIntent().getBooleanExtra("FROM_DASHBOARD_BANNER", false);
        fromAppShare = getIntent().getBooleanExtra("APP_SHARE", false);

        // Banner and app-share launches fetch the brand by id. onStart also populates first with
        // whatever brand the extras held, and the fetch result then repopulates the screen.
        if (fromDashboardBanner || fromAppShare) {
            loadBrandDetails(getIntent().getIntExtra("DASHBOARD_BANNER_BRAND_ID", 0));
        }

        adjustPagerHeight();

        try {
            Map<String, String> table = new HashMap<>();
            int brandId = 0;
            // brandId defaults to 0 when the extras held no brand, for example on banner launches
            // where the brand is only fetched later.
            if (brand instanceof RecentBrand) {
                brandId = ((RecentBrand) brand).getBrandId();
            } else if (brand instanceof Brand) {
                brandId = ((Brand) brand).getBrandId();
            }
            table.put("customer_id", SharedPrefs.getAuthString(this, "customer_id"));
            table.put("brand_id", brandId + "");
            if (fromDashboardBanner) {
                // Logs the visit with the banner's brand id from the intent, not with the id taken
                // from the brand object above.
                ProductEventLogger.logEvent(this, "Brands_Visited", ""+getIntent().getIntExtra("DASHBOARD_BANNER_BRAND_ID", 0), "", "", "", "", "", "", "");
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(BrandDetails.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Runs for every launch path. The method itself checks whether a banner id extra is
        // present.
        trackBannerClick();
        try {
            // Only push notifications are tracked. If from_notification is absent the call throws;
            // the catch below logs it and the screen continues opening.
            if (getIntent().getExtras() != null && (getIntent().getBooleanExtra("Notification", false) &&
                    (getIntent().getExtras().getString("from_notification").equals("PUSH")))) {
                AppUtils.trackNotificationClick(this, getIntent().getExtras().getString("feedbackUrl"), getIntent().getExtras().getString("source"), getIntent().getIntExtra("CampaignId", 0));
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(BrandDetails.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Loads brand details from the API, displaying a progress dialog while waiting for the response.
     *
     * @param brandId The ID of the brand to load details for.
     */
    private void loadBrandDetails(int brandId) {
        // A new service proxy is created on each call from the shared JSON Retrofit instance.
        Retrofit retrofit = RetrofitProvider.getJsonRetrofit();
        APIInterface service = retrofit.create(APIInterface.class);
        // While offline nothing is requested and no HUD is shown. The offline panel set by
        // updateOfflineState is what the user sees.
        if (AppUtils.isNetworkConnected(BrandDetails.this)) {
            showProgress();
            // Country and city are passed through filterArabic, and the language code is
            // upper-cased before being sent with the device id, auth token and app version.
            Call<Brand> call = service.brandDetails(AppUtils.filterArabic(SharedPrefs.getAuthString(BrandDetails.this, "COUNTRY")), AppUtils.filterArabic(SharedPrefs.getAuthString(BrandDetails.this, "CITY")), AppHelper.getLanguageCode().toUpperCase(), brandId, SharedPrefs.getAuthString(BrandDetails.this, "DEVICE_ID"), SharedPrefs.getAuthString(this, "AUTH_TOKEN"), AppUtils.getAppVersionName(this));
            call.enqueue(new Callback<Brand>() {
                @Override
                public void onFailure(Call<Brand> call, Throwable t) {
                    hideProgress();
                    // On a transport failure, launches from share or notification fall back to the
                    // all-brands list. Other launches stay on this screen.
                    openAllBrands();
                    SessionErrorHandler.INSTANCE.handleFailure(BrandDetails.this, t);
                    ServiceErrorLogger.logServiceFailure(BrandDetails.this, t, "/cans/tt/rest/api/sec/v3/" + "BrandDetails.json/{brandId}");
                }

                @Override
                public void onResponse(Call<Brand> call, Response<Brand> response) {
                    // Only HTTP 200 fills the screen. A 200 with no body leaves it as is, and any
                    // other status clears back to HomeActivity.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            brand = response.body();
                            // Keeps the name from the launch extras if the response has an empty
                            // one.
                            if (!TextUtils.isEmpty(response.body().getBrandName())) {
                                brandName = response.body().getBrandName();
                            }
                            // Runs on the main thread via Retrofit's Android callback executor, so
                            // the views can be updated directly.
                            populateBrand();
                        }
                    } else {
                        Intent intent = new Intent(BrandDetails.this, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    hideProgress();
                }
            });
        }
    }

    /**
     * Tracks banner clicks for analytics purposes.
     */
    private void trackBannerClick() {
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // get() tests whether the key is present at all. getInt then reads it, defaulting
                // to 0 if the stored value is not an int.
                if (extras.get("BANNER_ID_FROM_CLICK_THROUGH") != null)
                    FirestoreEventLogger.logBannerClick(this, "Banner_Click_through_Page_in_App", "",
                            extras.getInt("BANNER_ID_FROM_CLICK_THROUGH", 0), "",
                            0, "", "", "", "", "",
                            "BRAND", extras.getString("TF_Origin", ""), "");
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(BrandDetails.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Hides the progress dialog when data loading is complete.
     */
    private void hideProgress() {
        try {
            // Dismisses only while hudEnabled, so after onDestroy the HUD is left alone.
            if (progressHud.isShowing() && hudEnabled) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(BrandDetails.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Populates views with brand data, such as the brand title, logo, and images.
     */
    private void populateBrand() {
        // Safe to call repeatedly, from onStart and from the fetch callback. Each call rebuilds
        // listeners, the adapter and the auto-slide timer from the current brand.
        backButton.setOnClickListener(this::onBackClick);
        referIcon.setOnClickListener(this::onReferClick);
        brandLocation.setOnClickListener(this::onLocationClick);
        // Pager entries in order are the YouTube id extracted from the video URL, if any, then the
        // brand image URL.
        ArrayList<String> listBanner = new ArrayList<>();
        String aboutBrandText = "";

        if (brand instanceof Brand) {
            Brand selectedBrand = (Brand) brand;
            actionNameView.setText(selectedBrand.getBrandName());
            // Brand skips empty URLs, but the RecentBrand branch below only checks for null. An
            // empty image URL from a RecentBrand therefore still adds a pager entry.
            if (selectedBrand.getVideoUrl() != null && !selectedBrand.getVideoUrl().equals("")) {
                String videoUrl = AppUtils.extractYoutubeId(selectedBrand.getVideoUrl());
                if (!videoUrl.equals(""))
                    listBanner.add(videoUrl);
            }
            if (selectedBrand.getBrandImageUrl() != null && !selectedBrand.getBrandImageUrl().equals("")) {
                listBanner.add(selectedBrand.getBrandImageUrl());
            }

            // The latest-collection view is hidden only when both the latest-collection and
            // lifestyle flags are false.
            if (Boolean.TRUE.equals(!selectedBrand.getLatestCollection()) && Boolean.TRUE.equals(!selectedBrand.getLifeStyleProducts()))
                latestCollectionView.setVisibility(View.GONE);
            else
                latestCollectionView.setVisibility(View.VISIBLE);

            if (Boolean.TRUE.equals(selectedBrand.getAmazingDeals())) {
                amazingDealsView.setVisibility(View.VISIBLE);
            } else {
                amazingDealsView.setVisibility(View.GONE);
            }
            brandTitle = ((Brand) brand).getBrandName();
            brandId = ((Brand) brand).getBrandId();
            mrBrandId = ((Brand) brand).getMrBrandId();
            brandIconUrl = ((Brand) brand).getBrandIconUrl();
            linkTo = ((Brand) brand).getLinkTo();
            showLocation = ((Brand) brand).isShowLocationIcon();
            if(showLocation){
                brandLocation.setVisibility(View.VISIBLE);
            }else{
                brandLocation.setVisibility(View.GONE);
            }
            aboutBrandText = selectedBrand.getAboutBrand();
            showBrandImages(((Brand) brand).getLatestCollectionImagePath(), ((Brand) brand).getAmazingDealsImagePath());
        } else if (brand instanceof RecentBrand) {

            RecentBrand selectedBrand = (RecentBrand) brand;
            actionNameView.setText(selectedBrand.getBrandName());
            if (selectedBrand.getVideoUrl() != null) {
                String videoUrl = AppUtils.extractYoutubeId(selectedBrand.getVideoUrl());
                if (!videoUrl.equals(""))
                    listBanner.add(videoUrl);
            }
            if (selectedBrand.getBrandImageUrl() != null) {
                listBanner.add(selectedBrand.getBrandImageUrl());
            }
            // Boolean.FALSE.equals treats a null flag as not false, so unknown flags leave the
            // view visible.
            if (Boolean.FALSE.equals(selectedBrand.getLatestCollection()) && Boolean.FALSE.equals(selectedBrand.getLifeStyleProducts()))
                latestCollectionView.setVisibility(View.GONE);
            else
                latestCollectionView.setVisibility(View.VISIBLE);

            if (Boolean.TRUE.equals(selectedBrand.getAmazingDeals())) {
                amazingDealsView.setVisibility(View.VISIBLE);
            } else {
                amazingDealsView.setVisibility(View.GONE);
            }
            brandTitle = ((RecentBrand) brand).getBrandName();
            brandId = ((RecentBrand) brand).getBrandId();
            mrBrandId = ((RecentBrand) brand).getMrBrandId();
            brandIconUrl = ((RecentBrand) brand).getBrandIconUrl();
            linkTo = ((RecentBrand) brand).getLinkTo();
            showLocation = ((RecentBrand) brand).isShowLocationIcon();
            if(showLocation){
                brandLocation.setVisibility(View.VISIBLE);
            }else{
                brandLocation.setVisibility(View.GONE);
            }
            aboutBrandText = selectedBrand.getAboutBrand();
            showBrandImages(((RecentBrand) brand).getLatestCollectionImagePath(), ((RecentBrand) brand).getAmazingDealsImagePath());

        }

        final String readMoreText = aboutBrandText;
        // The adapter also gets this activity as the click callback, plus the brand and its link
        // target.
        BrandMediaPagerAdapter mAdapter = new BrandMediaPagerAdapter(BrandDetails.this, listBanner, this, brand,linkTo);
        viewPager.setPageTransformer(true, new BrandPageTransformer());
        viewPager.setAdapter(mAdapter);
        // The loop listener is attached on every call; setOnPageChangeListener replaces the
        // previous one rather than adding a second.
        viewPager.setOnPageChangeListener(new LoopPageChangeListener(viewPager));
        try {
            // Example: video and image give two entries, so the indicator is bound and the pager
            // flips every 3 seconds. A single entry starts no timer.
            if (listBanner.size() > 1) {
                pageIndicator.setViewPager(viewPager);
                startAutoSlide(3);
            } else {
                pageIndicator.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(BrandDetails.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Listeners go onto whichever views the fields point to after showBrandImages, which may
        // be the rebound single-image view.
        latestCollectionView.setOnClickListener(this::onLatestCollectionClick);
        amazingDealsView.setOnClickListener(this::onAmazingDealsClick);
        loadImage(brandIconUrl, brandIconView);
        if (readMoreText != null && !readMoreText.isEmpty()) {
            // Html.fromHtml drops markup, so the preview and the share description carry plain
            // text.
            aboutText.setText(Html.fromHtml(readMoreText).toString());
        }
        // The captured text is the raw HTML. onReadMoreClick converts it again before showing the
        // dialog.
        readMoreView.setOnClickListener(v -> onReadMoreClick(readMoreText, v));
    }

    /**
     * Binds UI components to variables for later use.
     */
    private void bindViews() {
        AppHelper.setBackArrowImage(BrandDetails.this, findViewById(R.id.iv_arrow));

        backButton = findViewById(R.id.img_vw_back_button);

        referIcon = findViewById(R.id.image_refer_icon);
        // The refer icon starts visible. updateOfflineState may hide it while offline.
        referIcon.setVisibility(View.VISIBLE);

        brandLocation = findViewById(R.id.brand_location);
        brandLocation.setBackground(getResources().getDrawable(R.drawable.bg_brand_location));

        actionNameView = findViewById(R.id.txt_vw_action_name);
        actionNameView.setTypeface(FontUtils.getTitleTypeface(this));
        actionNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);

        // These bindings are the two-image layout. showBrandImages may later rebind either field
        // to the single-image view.
        latestCollectionView = findViewById(R.id.llLatestCollection);
        amazingDealsView = findViewById(R.id.ll_amazing_deals);
        brandIconView = findViewById(R.id.brand_icon_img);
        aboutText = findViewById(R.id.aboutBrandText);
        viewPager = findViewById(R.id.brand_view_pager);
        pageIndicator = findViewById(R.id.indicator_circle);
        footerLayout = findViewById(R.id.footer_brand);
        readMoreView = findViewById(R.id.txt_vw_read_more);
        readMoreView.setTypeface(FontUtils.getTitleTypeface(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The fragment is replaced on each start, so it always receives the current sourceTag.
        showBrandFragment();

        // Notification launches have no brand until the fetch finishes, and that callback calls
        // populateBrand itself.
        if (!fromNotification) {
            populateBrand();
        }
        updateOfflineState();
        // Registers a listener on every start, so connectivity changes keep updating this screen.
        observeNetwork();
    }

    /**
     * Observes network connectivity and updates the UI accordingly.
     */
    private void observeNetwork() {
        NetworkInfoBroadCast.setNetworkListener(this::onNetworkChanged);
    }

    /**
     * Called when the network status changes.
     *
     * @param connected True if the network is connected, otherwise false.
     */
    private void onNetworkChanged(final boolean connected) {
        // Ignores the connected flag and re-checks connectivity itself after 600 ms, so the layout
        // follows the state at that moment.
        new Handler().postDelayed(this::updateOfflineState, 600);
    }

    /**
     * Displays a progress dialog while data is being loaded.
     */
    private void showProgress() {
        try {
            // Skips show() when the HUD is already up, so overlapping loads do not show it twice.
            if (!progressHud.isShowing() && hudEnabled) {
                progressHud.show();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(BrandDetails.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Handles the back click event.
     *
     * @param v The view clicked.
     */
    private void onBackClick(View v) {
        handleBack();
    }

    /**
     * Handles the refer icon click event.
     *
     * @param view The view clicked.
     */
    private void onReferClick(View view) {
        openShareScreen();
    }

    /**
     * Handles the location icon click event.
     *
     * @param view The view clicked.
     */
    private void onLocationClick(View view) {
        final Intent intent = new Intent(this, MapsMarkerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        final Bundle extras = new Bundle();
        // The map screen gets mrBrandId, while the deals and collection screens also receive
        // brandId.
        extras.putInt("brand_id", mrBrandId);
        if (brandHome) {
            extras.putBoolean("brand_home", true);
        }
        extras.putString("source", "brand_detail");
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Handles the Latest Collection icon click event.
     *
     * @param view The view clicked.
     */
    private void onLatestCollectionClick(View view) {
        Intent intent = new Intent(this, LatestCollection.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle extras = new Bundle();
        extras.putString("Name", brandName);
        if (brandHome) {
            extras.putBoolean("brand_home", true);
        }
        extras.putString("source", "fromBrandDetail");
        extras.putBoolean("is_look_shown", true);
        // The brand object is passed as whichever model type it is. The cast relies on both models
        // being Serializable.
        extras.putSerializable("brand_data", (Serializable) brand);
        extras.putInt("brand_id", mrBrandId);
        extras.putInt("Brand_ID", brandId);
        extras.putString("BRAND_CODE", brandCode);
        intent.putExtras(extras);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
    }

    /**
     * Handles the amazing deals icon click event.
     *
     * @param view The view clicked.
     */
    private void onAmazingDealsClick(View view) {
        // Resets the deals screen's shared position so it opens at its first item.
        AmazingDeals.setCurrentPosition(0);
        Intent intent = new Intent(this, AmazingDeals.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle extras = new Bundle();
        if (brandHome) {
            extras.putBoolean("brand_home", true);
        }
        extras.putString("source", "fromBrandDetail");
        extras.putSerializable("brand_data", (Serializable) brand);
        extras.putInt("brand_id", mrBrandId);
        extras.putInt("Brand_ID", brandId);
        extras.putBoolean("Show_Location", showLocation);
        intent.putExtras(extras);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
    }

    /**
     * Handles the "Read More" text view click event.
     *
     * @param jumpText The text to display in the read more dialog.
     */
    private void onReadMoreClick(String jumpText, View view) {
        // The visit is logged on every tap, whether or not there is text to show.
        ProductEventLogger.logEvent(this,"Brands_Visited_Read_More",
                String.valueOf(brandId),"","",
                "","","",
                "","");

        if (jumpText != null && !jumpText.isEmpty()) {
            showReadMoreDialog(Html.fromHtml(jumpText).toString());
        } else {
            // With no about text, a message is shown instead of an empty dialog.
            showMessage(BrandDetails.this.getResources().getString(R.string.brand_no_content_alert));
        }
    }

    /**
     * Dismisses the read more dialog.
     *
     * @param dialog The dialog to dismiss.
     * @param view   The view triggering the dismissal.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        // The close text can be tapped after the dialog is already gone; the check avoids
        // dismissing it twice.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Opens the "All Brands" screen when this screen was opened from an app share or a notification.
     */
    private void openAllBrands() {
        try {
            // For other entry paths nothing is started, and the caller's finish() returns to the
            // previous screen.
            if (fromAppShare || fromNotification) {
                Intent intent = new Intent(BrandDetails.this, AllBrand.class);
                // CLEAR_TASK makes the all-brands list the only screen in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(BrandDetails.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Handles the back navigation based on different conditions.
     */
    private void handleBack() {
        // brand_home returns to HomeActivity. Notification launches from the in-app list return to
        // NotificationActivity. Push launches just finish. Any other launch finishes, opening the
        // brand list first only for share launches.
        if (brandHome) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            if (fromNotification) {
                if(!notificationSource.isEmpty() && notificationSource.equalsIgnoreCase("APP")){
                    Intent intent = new Intent(this, NotificationActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }else{
                    finish();
                }
            } else {
                openAllBrands();
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super already finishes the activity. handleBack may still start the destination screen,
        // and its extra finish() call has no further effect.
        super.onBackPressed();
        handleBack();
    }

    @Override
    public void onNegativeClick() {
        customDialog.dismiss();
    }

    @Override
    public void onPositiveClick() {
        try {
            // Tries the store app's market scheme first and falls back to the web store page when
            // no app handles it.
            startActivity(buildStoreIntent("market://details"));
        } catch (ActivityNotFoundException anfe) {
            startActivity(buildStoreIntent("https://play.google.com/store/apps/details"));
        }
    }


    private Intent buildStoreIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format("%s?id=%s", url, "com.example.shopapp")));
        // Opens the store as a separate document task that is not kept in history.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }

    private void openShareScreen() {
        Intent intent = new Intent(this, ShareActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        final Bundle extras = new Bundle();
        extras.putString("brand_name", brandTitle);
        extras.putSerializable("brand_data", (Serializable) brand);
        extras.putInt("brand_id", brandId);
        extras.putString("brand_icon_url", brandIconUrl);
        extras.putBoolean("BRAND_REFER_HOME", brandHome);
        intent.putExtras(extras);
        intent.putExtra("BrandScreen", true);
        intent.putExtra("BRAND", sourceTag);
        intent.putExtra("GET_ACTIVITY", "BRAND");
        // Reads the displayed text, which is empty until populateBrand sets it from a non-empty
        // about text.
        String aboutText = this.aboutText.getText().toString();
        intent.putExtra("BRAND_DESCRIPTION", TextUtils.isEmpty(aboutText) ? "" : aboutText);
        startActivity(intent);
    }

    private void showBrandFragment() {
        BottomNavigationFragment fragment = BottomNavigationFragment.newInstance(this, sourceTag);
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        ft.replace(R.id.frameContainer, fragment);
        // commit() runs from onStart, before state is saved, so the replace does not hit a
        // state-loss error.
        ft.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag stops a late network callback from showing or dismissing the HUD of a
        // destroyed activity.
        hudEnabled = false;
        if (slideTimer != null) {
            // Stops further ticks, so nothing more is posted to the pager after destruction.
            slideTimer.cancel();
            slideTimer = null;
        }
    }

}
