/*
 * Shows the stores or brands of one mall in a list, picking one of four backend requests from the
 * "source" intent extra and then offering a map of those places. onCreate reads the extras, fixes
 * listType and the adapter, and calls a loader; the three loaders that use the field adapter give
 * their results to it, while loadMallStores builds a second adapter in setupRecycler. The fields
 * mallId, brandId, mrBrandId, rewardsBrandSelected, listType and the coordinates are shared by
 * onCreate, the response callbacks and the direction click, which forwards them to
 * MapsMarkerActivity. readIntentExtras must run before the branch on source, and the progress HUD
 * must exist before any loader calls showProgress. onStart shows or hides the offline banner from
 * connectivity and mounts the bottom navigation fragment for the current listType.
 */
package com.lanvilor.clubapparel.store.presentation.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;
import analytics.FirestoreEventLogger;
import analytics.ServiceErrorLogger;

import base.BaseActivity;

import app.bottomnav.BottomNavigationFragment;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.model.request.InputBrandMall;
import com.lanvilor.clubapparel.brand.model.response.Store;
import com.lanvilor.clubapparel.brand.model.response.StoreBrandModel;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.store.model.request.CouponsMallRequestModel;
import com.lanvilor.clubapparel.store.model.request.InputParamMallStore;
import com.lanvilor.clubapparel.store.model.request.NearByStores;
import com.lanvilor.clubapparel.store.model.request.RewardsStoresRequestModel;
import com.lanvilor.clubapparel.store.model.response.MallStoresModel;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;
import com.tt.reciproci.core.util.alertdialog.SingleButtonConfirmationDialog;

import fonts.FontUtils;

import logging.Logger2;

import network.retrofit.RetrofitProvider;

import app.common.SharedPrefs;

import app.brand.ui.StoreBrandAdapter;

import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles its own clicks for the back button and the direction layout through onClick.
 */
public class StoreBrandsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by getIntExtra with a default of 0 and passed only to the fallback loadMallStores
     * call; mallId holds the same "MALL_ID" extra, read again in readIntentExtras.
     */
    private int intentMallId;

    private RelativeLayout backButton, directionLayout;
    private TextView headerText;
    private ImageView arrowImage;
    private RecyclerView recyclerView;
    private StoreBrandAdapter adapter;
    /**
     * Starts empty and is handed to the adapter at once, then replaced by each non-empty list a
     * loader receives.
     */
    private List<Store> stores = new ArrayList<>();
    private KProgressHUD progressHud;
    APIInterface apiService;
    /**
     * mrBrandId starts at 0 and is assigned only by response handlers and the direction click,
     * never by intent parsing.
     */
    private int mallId, brandId, couponId, mrBrandId;
    private boolean fromBrands, rewardsBrandSelected, brandHome;
    private double latitude = 0, longitude = 0;
    /**
     * listType starts as "STORES" and is rewritten by the source branches; isBrandType reads it
     * when a request is built and the map intent sends it as "source".
     */
    private String source, country, city, listType = "STORES", mallName;
    /**
     * Static, so the value written by the most recently created instance is what every reader
     * sees; onCreate resets it before deciding on marker mode.
     */
    public static boolean markerMode;
    /**
     * Cleared in onDestroy so that callbacks arriving after teardown no longer show or dismiss the
     * HUD.
     */
    private boolean hudEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.store_brands_layout);

        AppHelper.applyAppLocale(this);

        arrowImage = findViewById(R.id.iv_arrow);
        AppHelper.setBackArrowImage(StoreBrandsActivity.this, arrowImage);
        AnalyticsTracker.INSTANCE.logScreenByCode(this, "Mall Store List screen", (byte) 25);

        ImageView menuImg = findViewById(R.id.img_brand_direction);
        AppHelper.setMenuImage(StoreBrandsActivity.this, menuImg);

        directionLayout = findViewById(R.id.rel_layout_brands_direction);
        directionLayout.setOnClickListener(this);

        // The service must exist before any branch below runs, because each loader uses it
        // straight away.
        apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);

        // Reset here because the static flag would otherwise keep the value left by an earlier
        // instance.
        markerMode = false;

        intentMallId = getIntent().getIntExtra("MALL_ID", 0);
        // The header below is set from this value, before readIntentExtras reads "MALL_NAME" again
        // and may set mallName to null.
        if (getIntent().getStringExtra("MALL_NAME") != null) {
            mallName = getIntent().getStringExtra("MALL_NAME");
        }
        fromBrands = getIntent().getBooleanExtra("FROM_BRANDS", false);
        // This is only a first guess; most source branches below assign listType again.
        if (fromBrands) {
            listType = "BRAND";
        }
        brandHome = getIntent().getBooleanExtra("brand_home", false);
        backButton = findViewById(R.id.img_vw_bck);
        backButton.setOnClickListener(this);
        headerText = findViewById(R.id.txt_vw_header);
        headerText.setTypeface(FontUtils.getTypeface(this));
        headerText.setText(mallName);

        hudEnabled = true;
        // Not cancellable, so the spinner stays until a callback dismisses it through
        // dismissProgress.
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);

        // Sets source, mallId, brandId and couponId, which the branch below and every loader
        // depend on.
        readIntentExtras();

        recyclerView = findViewById(R.id.recycler_view_store_brands);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(StoreBrandsActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Each branch sets listType before its loader runs, because getMerchantType(isBrandType())
        // reads it while the request is built; for example, "fromMarker" with brand_home true
        // gives listType "", so isBrandType() is false.
        if (source != null && source.equalsIgnoreCase("fromMarker")) {
            if (brandHome) {
                listType = "";
            } else {
                listType = "BRAND";
            }
            markerMode = true;
            adapter = new StoreBrandAdapter(StoreBrandsActivity.this, stores, source, brandHome, fromBrands);
            recyclerView.setAdapter(adapter);
            loadMalls();
        } else if (source != null && source.equalsIgnoreCase("fromCoupons")) {
            listType = "";
            adapter = new StoreBrandAdapter(StoreBrandsActivity.this, stores, source);
            recyclerView.setAdapter(adapter);
            loadCouponMalls();
        } else if (source != null && source.equalsIgnoreCase("fromBrandDetail")) {
            listType = "BRAND";
            adapter = new StoreBrandAdapter(StoreBrandsActivity.this, stores, source);
            recyclerView.setAdapter(adapter);
            loadCouponMalls();
        } else if (source != null && source.equalsIgnoreCase("fromRewards")) {
            listType = "REWARDS";
            adapter = new StoreBrandAdapter(StoreBrandsActivity.this, stores, source);
            recyclerView.setAdapter(adapter);

            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                latitude = bundle.getDouble("Latitude");
                longitude = bundle.getDouble("Longitude");
                country = bundle.getString("COUNTRY");
                city = bundle.getString("CITY");
            }

            loadRewardsStores(latitude, longitude);
        } else if (source != null && source.equalsIgnoreCase("FROM_DASHBOARD_BANNER")) {
            loadMallStores(mallId);
        } else if (source != null && source.equalsIgnoreCase("REWARDS")) {
            listType = "REWARDS";

            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                latitude = bundle.getDouble("Latitude");
                longitude = bundle.getDouble("Longitude");
                country = bundle.getString("COUNTRY");
                city = bundle.getString("CITY");
            }

            adapter = new StoreBrandAdapter(StoreBrandsActivity.this, stores, source);
            recyclerView.setAdapter(adapter);

            if (mallId != 0 && brandId != 0) {
                if (mrBrandId == 0) {
                    loadRewardsStores(latitude, longitude);
                } else {
                    loadMalls();
                }
                // Set right after the request is enqueued; Retrofit on Android delivers its
                // callbacks later on the main thread, so the callbacks that read this flag already
                // see it.
                rewardsBrandSelected = true;
            } else {
                SharedPrefs.putAuthInt(StoreBrandsActivity.this, "MrBrandId", 0);
                rewardsBrandSelected = false;
                loadMallStores(mallId);
            }
        } else {
            // Any other or missing source loads the mall from the "MALL_ID" extra.
            loadMallStores(intentMallId);
        }

        // Sent after the branch so the event carries the final listType.
        trackMallViewed(listType);
    }

    private void trackMallViewed(String fromScreen) {
        Map<String, String> params = new HashMap<>();
        params.put(getString(R.string.analytics_from_screen), fromScreen);
        AnalyticsTracker.INSTANCE.logEvent(this, getString(R.string.analytics_mall_viewed), params);
    }

    /**
     * bundle.getInt returns 0 for an absent key, so a missing id reads as 0, which the REWARDS
     * branch treats as not given; source, country and city are overwritten only when the extra is
     * present.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mallId = bundle.getInt("MALL_ID");
            mallName = bundle.getString("MALL_NAME");
            brandId = bundle.getInt("brand_id");
            couponId = bundle.getInt("coupon_id");

            if (bundle.getString("source") != null) {
                source = bundle.getString("source");
            }

            if (bundle.getString("COUNTRY") != null) {
                country = bundle.getString("COUNTRY");
            }
            if (bundle.getString("CITY") != null) {
                city = bundle.getString("CITY");
            }
        }

        // Exceptions from the banner analytics are swallowed so that logging cannot interrupt
        // onCreate.
        try {
            final Bundle extraBundle = getIntent().getExtras();
            // Key presence is checked with get() before getInt, so the logger is called only when
            // the banner extra exists.
            if (extraBundle != null && (extraBundle.get("BANNER_ID_FROM_CLICK_THROUGH") != null)) {
                FirestoreEventLogger.logBannerClick(this,
                        "Banner_Click_through_Page_in_App",
                        "",
                        extraBundle.getInt("BANNER_ID_FROM_CLICK_THROUGH", 0),
                        "",
                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "STORE_BRAND",
                        extraBundle.getString("TF_Origin", ""),
                        "");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Checks both isShowing and hudEnabled, so calling it twice, or from a callback after
     * onDestroy, does nothing; any exception from the HUD is logged, not thrown.
     */
    private void dismissProgress() {
        try {
            if (progressHud.isShowing() && hudEnabled) {
                progressHud.dismiss();
            }

        } catch (Exception e) {
            Logger2.log(StoreBrandsActivity.class,e.getMessage());
        }
    }

    /**
     * Pending network callbacks may still run after this point; clearing the flag makes their HUD
     * calls no-ops.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        hudEnabled = false;
    }

    /**
     * The isShowing check stops a second show while one request is still running.
     */
    private void showProgress() {
        try {
            if (!progressHud.isShowing() && hudEnabled) {

                progressHud.show();
            }

        } catch (Exception e) {
           Logger2.log(StoreBrandsActivity.class,e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_vw_bck:
                finish();
                break;
            case R.id.rel_layout_brands_direction:
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing map screen in the stack rather than
                // stacking a new one.
                Intent mapIntent = new Intent(StoreBrandsActivity.this, MapsMarkerActivity.class);
                mapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // These checks compare source, not listType, so listType changes here only when
                // the caller passed "STORES" or "BRAND" as the source.
                if (!TextUtils.isEmpty(source) && source.equalsIgnoreCase("STORES")) {
                    listType = "STORES";
                }
                if (!TextUtils.isEmpty(source) && source.equalsIgnoreCase("BRAND")) {
                    mapIntent.putExtra("IS_FROM_BRAND", true);
                    listType = "BRAND";
                }
                // Coordinates stored by loadRewardsStores take precedence over those from the
                // extras, when they exist.
                if (!TextUtils.isEmpty(source) && (source.equalsIgnoreCase("fromRewards") || listType.equalsIgnoreCase("REWARDS"))) {
                    listType = "REWARDS";
                    if (!TextUtils.isEmpty(SharedPrefs.getAuthString(StoreBrandsActivity.this, "Latitude"))) {
                        latitude = Double.parseDouble(SharedPrefs.getAuthString(StoreBrandsActivity.this, "Latitude"));
                    }

                    if (!TextUtils.isEmpty(SharedPrefs.getAuthString(StoreBrandsActivity.this, "Longitude"))) {
                        longitude = Double.parseDouble(SharedPrefs.getAuthString(StoreBrandsActivity.this, "Longitude"));
                    }
                    mapIntent.putExtra("Latitude", latitude);
                    mapIntent.putExtra("Longitude", longitude);
                    mapIntent.putExtra("COUNTRY", country);
                    mapIntent.putExtra("CITY", city);

                    // A non-zero mrBrandId from an earlier response marks a brand as selected even
                    // if onCreate took the whole-mall path.
                    if (mrBrandId != 0) {
                        rewardsBrandSelected = true;
                    }

                    if (rewardsBrandSelected) {
                        if (!TextUtils.isEmpty(SharedPrefs.getAuthString(StoreBrandsActivity.this, "MrBrandId"))) {
                            mrBrandId = SharedPrefs.getAuthInt(StoreBrandsActivity.this, "MrBrandId");
                        }
                        mapIntent.putExtra("brand_id", brandId);
                    }
                }

                // listType goes out as "source"; for example, source "fromBrandDetail" gives
                // listType "BRAND", so brand_id is added below as well.
                mapIntent.putExtra("source", listType);
                mapIntent.putExtra("MALL_ID", mallId);
                if (listType.equalsIgnoreCase("BRAND")) {
                    mapIntent.putExtra("brand_id", brandId);
                }
                startActivity(mapIntent);
                break;
        }
    }

    /**
     * Does nothing when offline: no request, no HUD and no message.
     */
    private void loadMalls() {
        if (AppUtils.isNetworkConnected(StoreBrandsActivity.this)) {
            String deviceId = SharedPrefs.getAuthString(StoreBrandsActivity.this, "DEVICE_ID");

            // Coordinates and location names are read from the extras again, overwriting any
            // values set earlier in onCreate.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                latitude = bundle.getDouble("Latitude");
                longitude = bundle.getDouble("Longitude");
                country = bundle.getString("COUNTRY");
                city = bundle.getString("CITY");
            }

            String paramCountry = "";
            String paramCity = "";
            // source is not null-checked here; at both call sites in onCreate it is known to be
            // non-null.
            if(source.equalsIgnoreCase("REWARDS")) {
                paramCountry = country;
                paramCity = city;
            } else {
                paramCountry = AppUtils.filterArabic(SharedPrefs.getAuthString(StoreBrandsActivity.this, "COUNTRY"));
                paramCity = AppUtils.filterArabic(SharedPrefs.getAuthString(StoreBrandsActivity.this, "CITY"));
            }

            // The brand is sent in the body as InputBrandMall, and the mall id as a separate
            // argument.
            Call<StoreBrandModel> mResponseCall = apiService.getMalls(paramCountry,
                    paramCity,
                    AppHelper.getLanguageCode().toUpperCase(),
                    getMerchantType(isBrandType()),
                    mallId,
                    deviceId,
                    SharedPrefs.getAuthString(StoreBrandsActivity.this, "AUTH_TOKEN"),
                    "application/json", AppUtils.getAppVersionName(StoreBrandsActivity.this),
                    new InputBrandMall(brandId));

            // Shown before enqueue; each path through the callbacks ends in dismissProgress.
            showProgress();
            mResponseCall.enqueue(new Callback<StoreBrandModel>() {
                @Override
                public void onResponse(Call<StoreBrandModel> call, Response<StoreBrandModel> response) {
                    if (response.code() == 200) {
                        StoreBrandModel storeModel = response.body();
                        // Only for a REWARDS list with a selected brand: the scan keeps the
                        // mrBrandId of the last store whose brandId matches, and leaves it
                        // unchanged when none match.
                        if (storeModel != null && storeModel.getStores() != null
                                && source != null && source.equalsIgnoreCase("REWARDS") && rewardsBrandSelected) {
                            for (int i = 0; i < response.body().getStores().size(); i++) {
                                if (response.body().getStores().get(i).getBrandId() == brandId) {
                                    mrBrandId = response.body().getStores().get(i).getMrBrandId();
                                }
                            }
                        }
                        // An empty or missing list leaves the current stores as they are and only
                        // shows a message.
                        if (storeModel != null && storeModel.getStores() != null && storeModel.getStores().size() > 0) {
                            stores = storeModel.getStores();
                            adapter.setStores(stores);
                            adapter.notifyDataSetChanged();
                        } else {
                            showMessage(getString(R.string.no_stores_available));
                        }
                        dismissProgress();
                    }
                    // Called for every status code, 200 included, after the success handling
                    // above.
                    SessionErrorHandler.INSTANCE.handleHttpError(StoreBrandsActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v4/MallStores.json/");

                    // The second dismiss on a 200 does nothing, because dismissProgress checks
                    // isShowing.
                    dismissProgress();
                }

                @Override
                public void onFailure(Call<StoreBrandModel> call, Throwable t) {
                    dismissProgress();
                    ServiceErrorLogger.logServiceFailure(StoreBrandsActivity.this, t, "/cans/tt/rest/api/sec/v4/MallStores.json/");
                }
            });
        }
    }

    /**
     * Location goes in the body as NearByStores; country and city come from the stored values, not
     * from the extras, in every case.
     */
    private void loadRewardsStores(double lat, double lon) {
        if (AppUtils.isNetworkConnected(StoreBrandsActivity.this)) {
            String deviceId = SharedPrefs.getAuthString(StoreBrandsActivity.this, "DEVICE_ID");
            NearByStores nearByStores = new NearByStores(lat, lon);
            Call<StoreBrandModel> mResponseCall = apiService.getRewardsMalls(AppUtils.filterArabic(SharedPrefs.getAuthString(StoreBrandsActivity.this, "COUNTRY")),
                    AppUtils.filterArabic(SharedPrefs.getAuthString(StoreBrandsActivity.this, "CITY")),
                    AppHelper.getLanguageCode().toUpperCase(),
                    getMerchantType(isBrandType()),
                    mallId,
                    deviceId,
                    SharedPrefs.getAuthString(StoreBrandsActivity.this, "AUTH_TOKEN"),
                    "application/json", AppUtils.getAppVersionName(StoreBrandsActivity.this),
                    new RewardsStoresRequestModel(brandId, nearByStores));

            showProgress();
            mResponseCall.enqueue(new Callback<StoreBrandModel>() {
                @Override
                public void onResponse(Call<StoreBrandModel> call, Response<StoreBrandModel> response) {
                    if (response.code() == 200) {
                        StoreBrandModel storeModel = response.body();
                        if (storeModel != null && storeModel.getStores() != null && storeModel.getStores().size() > 0) {
                            stores = storeModel.getStores();
                            adapter.setStores(stores);
                            adapter.notifyDataSetChanged();

                            // For the store in the current mall, mrBrandId and the coordinates are
                            // saved in prefs, where the direction click reads them later; if
                            // several match, the last one wins.
                            for (int i = 0; i < response.body().getStores().size(); i++) {
                                if (response.body().getStores().get(i).getMallId() == mallId) {
                                    mrBrandId = response.body().getStores().get(i).getMrBrandId();

                                    SharedPrefs.putAuthInt(StoreBrandsActivity.this, "MrBrandId", mrBrandId);
                                    SharedPrefs.putAuthString(StoreBrandsActivity.this, "Latitude", String.valueOf(lat));
                                    SharedPrefs.putAuthString(StoreBrandsActivity.this, "Longitude", String.valueOf(lon));
                                }
                            }
                        } else {
                            showMessage(getString(R.string.no_stores_available));
                        }
                        dismissProgress();
                    }
                    SessionErrorHandler.INSTANCE.handleHttpError(StoreBrandsActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v4/MallStores.json/");

                    dismissProgress();
                }

                @Override
                public void onFailure(Call<StoreBrandModel> call, Throwable t) {
                    dismissProgress();
                    ServiceErrorLogger.logServiceFailure(StoreBrandsActivity.this, t, "/cans/tt/rest/api/sec/v4/MallStores.json/");
                }
            });
        }
    }

    /**
     * The coupon is identified only by couponId in the body; brandId is not sent.
     */
    private void loadCouponMalls() {
        if (AppUtils.isNetworkConnected(StoreBrandsActivity.this)) {
            String deviceId = SharedPrefs.getAuthString(StoreBrandsActivity.this, "DEVICE_ID");
            Call<StoreBrandModel> mResponseCall = apiService.getCouponsMalls(AppUtils.filterArabic(SharedPrefs.getAuthString(StoreBrandsActivity.this, "COUNTRY")),
                    AppUtils.filterArabic(SharedPrefs.getAuthString(StoreBrandsActivity.this, "CITY")),
                    AppHelper.getLanguageCode().toUpperCase(),
                    getMerchantType(isBrandType()),
                    mallId,
                    deviceId,
                    SharedPrefs.getAuthString(StoreBrandsActivity.this, "AUTH_TOKEN"),
                    "application/json", AppUtils.getAppVersionName(StoreBrandsActivity.this),
                    new CouponsMallRequestModel(couponId));

            showProgress();
            mResponseCall.enqueue(new Callback<StoreBrandModel>() {
                @Override
                public void onResponse(Call<StoreBrandModel> call, Response<StoreBrandModel> response) {
                    if (response.code() == 200) {
                        StoreBrandModel storeModel = response.body();
                        if (storeModel != null && storeModel.getStores() != null && storeModel.getStores().size() > 0) {
                            stores = storeModel.getStores();
                            adapter.setStores(stores);
                            adapter.notifyDataSetChanged();

                        } else {
                            showMessage(getString(R.string.no_stores_available));
                        }
                        dismissProgress();
                    }
                    SessionErrorHandler.INSTANCE.handleHttpError(StoreBrandsActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v4/MallStores.json/");

                    dismissProgress();
                }

                @Override
                public void onFailure(Call<StoreBrandModel> call, Throwable t) {
                    dismissProgress();

                    // Unlike the other loaders, a transport failure here also goes to the session
                    // error handler before it is logged.
                    SessionErrorHandler.INSTANCE.handleNetworkError(StoreBrandsActivity.this, t);
                    ServiceErrorLogger.logServiceFailure(StoreBrandsActivity.this, t, "/cans/tt/rest/api/sec/v4/MallStores.json/");
                }
            });
        }
    }

    /**
     * Uses a different adapter class over MallStoresModel.Store and replaces whatever the adapter
     * field had set, so after this call the adapter field no longer drives the list on screen.
     */
    private void setupRecycler(List<MallStoresModel.Store> mallStores, boolean fromBrands) {
        recyclerView = findViewById(R.id.recycler_view_store_brands);
        RecyclerView.Adapter<app.store.adapter.StoreBrandAdapter.BrandViewHolder> mAdapter = new app.store.adapter.StoreBrandAdapter(StoreBrandsActivity.this, mallStores, fromBrands);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(StoreBrandsActivity.this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The mallId parameter hides the field, so the id passed in (intentMallId or the field) is the
     * one that reaches the request.
     */
    private void loadMallStores(int mallId) {
        if (AppUtils.isNetworkConnected(StoreBrandsActivity.this)) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                latitude = bundle.getDouble("Latitude");
                longitude = bundle.getDouble("Longitude");
                country = bundle.getString("COUNTRY");
                city = bundle.getString("CITY");
            }
            String paramCountry = "";
            String paramCity = "";

            // A REWARDS source uses the raw country and city from the extras; other sources use
            // the stored values, here without filterArabic.
            if(source != null && source.equalsIgnoreCase("REWARDS")) {
                paramCountry = country;
                paramCity = city;
            } else {
                paramCountry = SharedPrefs.getAuthString(StoreBrandsActivity.this, "COUNTRY");
                paramCity = SharedPrefs.getAuthString(StoreBrandsActivity.this, "CITY");
            }

            // No showProgress here, so the dismissProgress at the end only has an effect if
            // another request's HUD is showing.
            Call<MallStoresModel> mResponseCall = apiService.getMallStores(paramCountry,
                    paramCity,
                    AppHelper.getLanguageCode().toUpperCase(), getMerchantType(isBrandType()),
                    SharedPrefs.getAuthString(StoreBrandsActivity.this, "DEVICE_ID"),
                    mallId,
                    SharedPrefs.getAuthString(StoreBrandsActivity.this, "AUTH_TOKEN"),
                    AppUtils.getAppVersionName(StoreBrandsActivity.this),
                    new InputParamMallStore("All"));

            mResponseCall.enqueue(new Callback<MallStoresModel>() {
                @Override
                public void onResponse(Call<MallStoresModel> call, Response<MallStoresModel> response) {
                    if (response.code() == 200) {

                        if (response.body().getStores() != null) {
                            List<MallStoresModel.Store> mallStores = response.body().getStores();
                            // The mall name from the response is used only for banner entries
                            // whose header is still empty because no "MALL_NAME" extra was given.
                            if (source != null && source.equalsIgnoreCase("FROM_DASHBOARD_BANNER") && headerText.getText().toString().isEmpty()) {
                                if (mallStores != null && mallStores.size() > 0) {
                                    headerText.setText(mallStores.get(0).getMallName());
                                }
                            }
                            if (mallStores != null) {

                                // Same last-match scan as in loadMalls, applied to the mall list.
                                if (source != null && source.equalsIgnoreCase("REWARDS") && rewardsBrandSelected) {
                                    for (int i = 0; i < mallStores.size(); i++) {
                                        if (mallStores.get(i).getBrandId() == brandId) {
                                            mrBrandId = mallStores.get(i).getMrBrandId();
                                        }
                                    }
                                }
                                setupRecycler(mallStores, fromBrands);
                                sendStoresAnalytics(mallStores);
                            }
                        } else { // Request succeeded but returned no stores list
                            showNoStoresDialog(ReciprociApp.getAppContext().getString(R.string.no_stores_found));
                        }
                    } else {
                        // Any status other than 200 leaves this screen for HomeActivity, clearing
                        // the activities above it.
                        Intent homeIntent = new Intent(StoreBrandsActivity.this, HomeActivity.class);
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(homeIntent);
                    }
                    dismissProgress();
                }

                @Override
                public void onFailure(Call<MallStoresModel> call, Throwable t) {
                    // A failure is only logged; the list stays as set up in onCreate.
                    ServiceErrorLogger.logServiceFailure(StoreBrandsActivity.this, t, "/cans/tt/rest/api/sec/v4/MallStores.json/{MALL_ID}");
                }
            });
        }
    }

    /**
     * Compared case-insensitively, so "brand" also counts; listType "" or "REWARDS" gives false.
     */
    private boolean isBrandType() {
        return listType.equalsIgnoreCase("BRAND");
    }

    private void refreshEmptyState() {
        updateOfflineLayout();
    }

    // Re-checks the offline view shortly after a connectivity change
    private void scheduleRefresh(boolean hasConnection) {
        // After 600 ms the banner is updated from the connectivity at that moment, read by
        // updateOfflineLayout, not from the hasConnection argument.
        new Handler().postDelayed(StoreBrandsActivity.this::refreshEmptyState, 600);
    }

    /**
     * Skipped when the activity is finishing, where showing a dialog would have no window to
     * attach to.
     */
    private void showNoStoresDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        SingleButtonConfirmationDialog confirmationDialog = new SingleButtonConfirmationDialog(this, msg, ReciprociApp.getAppContext().getString(R.string.app_name), ReciprociApp.getAppContext().getString(R.string.ok));
        // Confirming closes both the dialog and the screen; since the dialog is not cancellable,
        // this is the only way out of it.
        confirmationDialog.setCallback(new SingleButtonConfirmationDialog.ConfirmationCallcack() {
            @Override
            public void onConfirm() {
                confirmationDialog.dismiss();
                finish();
            }
        });
        confirmationDialog.setCancelable(false);
        // A transparent window background leaves only the dialog's own layout drawn.
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        confirmationDialog.getWindow().setBackgroundDrawable(back);
        confirmationDialog.show();
    }

    /**
     * Logged only for mall browsing, not brand lists; for example, 12 stores give "Brands_Count" =
     * "12", and a missing city extra gives "0".
     */
    private void sendStoresAnalytics(List<MallStoresModel.Store> mallStores) {
        try {
            if (!fromBrands) {
                Map<String, String> params = new HashMap<>();
                params.put("City_Selected_ID", String.valueOf(getIntent().getIntExtra("City_Selected_ID", 0)));
                params.put("Mall_Selected_ID", String.valueOf(mallId));
                params.put("Brands_Count", String.valueOf(mallStores.size()));

                AnalyticsTracker.INSTANCE.logEvent(this, "Stores_City_Mall_Selected", params);
            }
        } catch (Exception e) {

        }
    }

    private void addMapFragment() {
        // Built with the listType at the time of the call; onStart runs after onCreate, so it gets
        // the value chosen there.
        BottomNavigationFragment locationFragment = BottomNavigationFragment.newInstance(this, listType);
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace, not add, so each onStart swaps the fragment rather than stacking another copy.
        transaction.replace(R.id.frameContainer, locationFragment);
        transaction.commit();
    }

    /**
     * Reads connectivity directly each time, so it shows the right state no matter which path
     * called it.
     */
    private void updateOfflineLayout() {
        final RelativeLayout offlineDataLayout = findViewById(R.id.rl_offline_data_empty);
        if (!AppUtils.isNetworkConnected(StoreBrandsActivity.this)) {
            offlineDataLayout.setVisibility(View.VISIBLE);
        } else {
            offlineDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is registered before the first check, so a change in connectivity soon
        // after start also schedules a refresh.
        registerNetworkListener();
        updateOfflineLayout();

        addMapFragment();
    }

    private void registerNetworkListener() {
        // Each callback schedules a delayed refresh of the offline banner rather than updating it
        // at once.
        NetworkInfoBroadCast.setListener(online -> scheduleRefresh(online));
    }
}
