/*
 * Shows one product's details (brand, name, SKU, product image and barcode image) taken from the
 * launching intent, either a brand collection product or a store wall product, and lets the user
 * call to reserve it. onCreate copies the extras into fields, logs a product view, then initViews
 * fills the views and adjustImageHeight sizes the image area. onStart subscribes to connectivity
 * changes, refreshes the offline banner and picks the bottom navigation tab from the same flags.
 * Back navigation rebuilds extras for LatestCollection from these fields and finishes. A call to
 * reserve tap logs an event, posts a reserve request and then dials the stored number.
 */
package com.lanvilor.clubapparel.brand.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import analytics.AnalyticsTracker;
import analytics.ProductEventLogger;
import analytics.ServiceErrorLogger;

import app.bottomnav.BottomNavigationFragment;
import app.common.SharedPrefs;
import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.SessionErrorHandler;

import fonts.FontUtils;
import image.ImageLoader;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.model.response.BrandProductModel;
import com.lanvilor.clubapparel.brand.model.response.CallToReserve;
import com.lanvilor.clubapparel.brand.model.response.StoreWallModel;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import logging.Logger2;

import network.retrofit.RetrofitProvider;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import base.BaseActivity;

/**
 * Class used to show the selected product details.
 */
public class ProductDetails extends BaseActivity {

    /**
     * Collection product from the extras; when non-null it takes priority over storeProduct in
     * initViews.
     */
    private BrandProductModel.LatestProduct latestProduct;
    private boolean productsTapped, looksTapped;
    private String brandName;
    /**
     * Store wall product; when non-null it marks the store flow: STORES tab if no other flag is
     * set, store extras on back, and its product id sent in the reserve request.
     */
    private StoreWallModel.Product storeProduct;
    private int brandId, storeId;
    private boolean looksShown, storeWallShown;
    /**
     * Starts as "" but onCreate overwrites it with the extra, which may be null; TextUtils.isEmpty
     * treats null and "" alike, so the button stays hidden and nothing is dialled.
     */
    private String callToReserveNo = "";
    /**
     * Navigation flags read in onCreate; showContentFragment checks them in the order brand, home
     * brand, rewards.
     */
    private boolean isFromBrand, isRewards, isHomeBrandCalled;
    /**
     * Only filled when isFromBrand is true, and only passed back on back navigation in that same
     * case.
     */
    private Object brandData;

    /**
     * this method used to register the network listener.
     */
    private void subscribeNetwork() {
        // A weak reference lets the activity be collected even while the subscription lives, and
        // the callback skips finishing or destroyed activities so no views are touched after
        // teardown.
        WeakReference<ProductDetails> ref = new WeakReference<>(this);
        NetworkInfoBroadCast.subscribe(connected -> {
            ProductDetails activity = ref.get();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
                activity.onConnectivityChanged(connected);
        });
    }

    /**
     * Initializes all the views.
     */
    private void initViews() {
        AppHelper.setImageResourceLocalized(this, findViewById(R.id.iv_arrow),
                R.drawable.ca_arrow);
        TextView txtBrandName = findViewById(R.id.product_brand_name);
        txtBrandName.setTypeface(FontUtils.getTitleTypeface(this));
        TextView txtProductName = findViewById(R.id.txt_product_name);
        txtProductName.setTypeface(FontUtils.getTitleTypeface(this));

        TextView txtProductSku = findViewById(R.id.txt_sku_name);

        TextView txtVwReserve = findViewById(R.id.txt_vw_call_reserve);
        txtVwReserve.setTypeface(FontUtils.getActionTypeface(this));
        txtVwReserve.setVisibility(View.GONE);
        // The reserve button appears only when a number came in the extras.
        if (!TextUtils.isEmpty(callToReserveNo)) txtVwReserve.setVisibility(View.VISIBLE);
        // The SKU is read from the text view at click time, so it is whatever initViews set, or
        // empty if neither product was present.
        txtVwReserve.setOnClickListener(v -> this.onReserveClicked(txtProductSku, v));

        RelativeLayout backVw = findViewById(R.id.back_image_vw);
        backVw.setOnClickListener(this::onBackClicked);
        ImageView imgVw = findViewById(R.id.imgVwJeans);
        ImageView imgBarCode = findViewById(R.id.imgbarCode);

        // If both products are null, the texts and images keep their layout defaults.
        if (latestProduct != null) {
            txtProductSku.setText(latestProduct.getProductSKU());
            txtBrandName.setText(brandName);
            ImageLoader.loadImage(this, latestProduct.getProductImageUrl()
                    , imgVw);
            txtProductName.setText(latestProduct.getProductName());

            ImageLoader.loadImage(this, latestProduct.getProductBarCode()
                    , imgBarCode);
        } else if (storeProduct != null) {
            txtProductSku.setText(storeProduct.getProductSKU());
            txtBrandName.setText(brandName);
            ImageLoader.loadImage(this, storeProduct.getProductImageUrl()
                    , imgVw);
            txtProductName.setText(storeProduct.getProductName());

            ImageLoader.loadImage(this, storeProduct.getProductBarcode()
                    , imgBarCode);
        }
    }

    /**
     *
     * @param connected true if the connectivity is changed else false.
     */
    private void onConnectivityChanged(boolean connected) {
        // The connected flag is not used; after a 600 ms delay updateOfflineState queries the
        // network state itself.
        new Handler().postDelayed(this::updateOfflineState, 600);
    }

    /**
     * Click listener for when the call to reserve is tapped
     * @param txtProductSku sku text
     * @param v the view pressed
     */
    private void onReserveClicked(TextView txtProductSku, View v) {
        // Analytics failures are caught and logged so the reserve request and the dial still
        // happen.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("customer_id", SharedPrefs.getString(ProductDetails.this, "customer_id"));
            // storeId is 0 when no STORE_ID extra was given, for example in the collection flow.
            map.put("store_id", storeId + "");
            map.put("product_sku", txtProductSku.getText().toString());
            AnalyticsTracker.INSTANCE.logEvent(this,"call_to_reserve", map);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.error(ProductDetails.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // The request is asynchronous; dialling does not wait for its response.
        sendCallToReserve();

        if (!TextUtils.isEmpty(callToReserveNo))
            AppUtils.dialPhone(this, callToReserveNo);
    }

    /**
     *
     * @param v the view that was clicked
     */
    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Used to send call to reserve to server
     */
    private void sendCallToReserve() {
        CallToReserve callToReserve = new CallToReserve();

        // Without a store product id the request body goes out with no product id or store id set.
        if (storeProduct != null && storeProduct.getProductId() != null) {
            callToReserve.setProductId(storeProduct.getProductId());
            callToReserve.setStoreId(storeId);
        }

        // A new service proxy is created on each reserve tap.
        APIInterface apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);

        apiService.getCallToReserve(
                SharedPrefs.getString(this, "COUNTRY"),
                SharedPrefs.getString(this, "CITY"),
                AppHelper.getLanguageCode().toUpperCase(),
                "/cans/tt/rest/api/sec/v2/CallToReserve.json",
                SharedPrefs.getString(this, "DEVICE_ID"),
                SharedPrefs.getString(this, "AUTH_TOKEN"),
                "application/json",
                AppUtils.getAppVersionName(this),
                callToReserve

        ).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Every response code is handed to the session error handler together with the
                // endpoint path; the body is not read here.
                SessionErrorHandler.INSTANCE.handleHttpError(ProductDetails.this,
                        response.code(), response, "/cans/tt/rest/api/sec/v2/CallToReserve.json");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ServiceErrorLogger.logFailure(ProductDetails.this,t,"/cans/tt/rest/api/sec/v2/CallToReserve.json");
            }
        });

    }

    /**
     * used to show content fragment
     */
    private void showContentFragment() {
        // The first matching flag wins; if no flag is set and there is no store product, no
        // navigation fragment is added.
        if(isFromBrand){
            BottomNavigationFragment fragment = BottomNavigationFragment.newInstance(this, "BRAND");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frameContainer, fragment);
            transaction.commit();
        }else if(isHomeBrandCalled){
            BottomNavigationFragment fragment = BottomNavigationFragment.newInstance(this, "");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frameContainer, fragment);
            transaction.commit();
        }else if(isRewards){
            BottomNavigationFragment fragment = BottomNavigationFragment.newInstance(this, "REWARDS");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frameContainer, fragment);
            transaction.commit();
        }else if (storeProduct != null) {
            BottomNavigationFragment fragment = BottomNavigationFragment.newInstance(this, "STORES");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frameContainer, fragment);
            transaction.commit();
        }

    }



    /**
     * this method used to show offline items.
     */
    private void updateOfflineState() {
        RelativeLayout offlineLayout = findViewById(R.id.rl_offline_data_empty);

        // The offline layout is shown exactly when there is no network connection and hidden
        // otherwise.
        if (!AppUtils.isNetworkConnected(this)) {
            offlineLayout.setVisibility(View.VISIBLE);
        } else {
            offlineLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Used To Get Scaled Height of the Product Image
     */
    private void adjustImageHeight() {
        try {
            RelativeLayout image = findViewById(R.id.rl_image);

            float whRatio = 1.24f;
            // The height comes from DensityUtils.scaleByRatio with the 1.24 ratio; the layout
            // params are changed in place, and requestLayout makes the new height take effect.
            int height = DensityUtils.scaleByRatio(whRatio);

            ViewGroup.LayoutParams params = image.getLayoutParams();
            params.height = height;
            image.requestLayout();
        } catch (Exception e) {
            // A failure here, such as a missing view, is logged rather than crashing the screen.
            if (e.getMessage() != null) {
                Logger2.error(ProductDetails.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }



    @Override
    public void onBackPressed() {
        // The default back handling runs first; then LatestCollection is started with extras that
        // restore its state, and this activity finishes.
        super.onBackPressed();
        Intent lifeStyleIntent = new Intent(this, LatestCollection.class);
        Bundle bundle = new Bundle();
        // is_look_shown is always sent as false.
        bundle.putBoolean("is_look_shown", false);
        // Store extras are added only in the store flow, letting LatestCollection reopen the same
        // store.
        if(storeProduct!=null) {
            bundle.putString("BRAND_NAME", brandName);
            bundle.putBoolean("IsStores", true);
            bundle.putInt("STORE_ID", storeId);
            bundle.putBoolean("LOOKS_TRUE", looksShown);
            bundle.putBoolean("STOREWALL_TRUE", storeWallShown);
            bundle.putString("CALL_TO_RESERVE_NO", callToReserveNo);
        }
        if(isFromBrand){
            bundle.putSerializable("brand_data", (Serializable) brandData);
            bundle.putBoolean("IS_FROM_BRAND",isFromBrand);
        }
        if(isHomeBrandCalled){
            bundle.putBoolean("brand_home",true);
            bundle.putBoolean("isHomeBrandCalled",isHomeBrandCalled);
        }
        if(isRewards){
            bundle.putBoolean("REWARDS",isRewards);
        }
        // These extras are written in every flow, whatever the flags.
        bundle.putString("Name", brandName);
        bundle.putBoolean("IS_PRODUCTS_TAPPED", productsTapped);
        bundle.putBoolean("IS_LOOKS_TAPPED", looksTapped);
        bundle.putInt("brand_id", brandId);
        bundle.putBoolean("IS_PRODUCT", true);
        lifeStyleIntent.putExtras(bundle);
        startActivity(lifeStyleIntent);
        // Back-direction animations replace the defaults for this transition.
        overridePendingTransition(R.anim.enter_transition_back, R.anim.exit_transition_back);
        finish();

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_details_activity);
        AppHelper.applyAppLocale(this);

        AnalyticsTracker.INSTANCE.logScreenByCode(this,"Product Details screen", (byte)23);

        //getting the Product Details information
         /* Get the Intent Bundle */
        Bundle bundle = getIntent().getExtras();
        // Without extras every field keeps its default: both products stay null, the reserve
        // button is hidden and showContentFragment adds no tab.
        if (bundle != null) {

            productsTapped = bundle.getBoolean("IS_PRODUCTS_TAPPED");
            looksTapped = bundle.getBoolean("IS_LOOKS_TAPPED");
            brandName = bundle.getString("Name");
            callToReserveNo = bundle.getString("CALL_TO_RESERVE_NO");
            latestProduct = (BrandProductModel.LatestProduct) bundle.getSerializable("lifestyle_product_data");
            storeProduct = (StoreWallModel.Product) bundle.getSerializable("LIFESTYLE_STORE_PRODUCT");
            brandId = bundle.getInt("brand_id");
            isFromBrand = bundle.getBoolean("IS_FROM_BRAND",false);
            isRewards = bundle.getBoolean("REWARDS",false);
            isHomeBrandCalled = bundle.getBoolean("isHomeBrandCalled",false);
            // brand_data is read only in the brand flow, matching how onBackPressed sends it back.
            if(isFromBrand)
                brandData = bundle.getSerializable("brand_data");
            storeId = bundle.getInt("STORE_ID");
            looksShown = getIntent().getBooleanExtra("LOOKS_TRUE", false);
            storeWallShown = getIntent().getBooleanExtra("STOREWALL_TRUE", false);
            try {
                // PRODUCTS_ID may be absent, in which case a null product id goes into the event
                // map and the product event.
                String productId = bundle.getString("PRODUCTS_ID");

                Map<String, String> map = new HashMap<>();
                map.put("customer_id", SharedPrefs.getString(this, "customer_id"));
                map.put("brand_id", brandId+"");
                map.put("product_id", productId);
                AnalyticsTracker.INSTANCE.logEvent(this,"brand_collection_product", map);
                ProductEventLogger.logEvent(this, "Brands_LC_Product_Viewed",
                        brandId != 0 ? String.valueOf(brandId) : "", productId,
                        "", "", "", "", "", "");
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    Logger2.error(ProductDetails.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        }

        // Views are set up only after the fields are filled, since initViews reads callToReserveNo
        // and both products.
        initViews();
        adjustImageHeight();


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each onStart subscribes again, and the tab fragment below is replaced on every start.
        subscribeNetwork();
        updateOfflineState();
        showContentFragment();
    }

}
