/*
 * Shows product images in a staggered grid for either a brand or a store, chosen by the IS_STORES
 * argument read in onCreate. onCreateView starts one load. Brand mode fetches the latest products
 * and hides the follow button. Store mode fetches the store wall and uses the activity's follow
 * button as a Follow/UnFollow toggle. Each response becomes a URL list in product order, so grid
 * position i maps back to product i for the hosting activity.
 */
package com.lanvilor.clubapparel.brand.presentation.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.model.request.InputParamUserAction;
import com.lanvilor.clubapparel.brand.model.response.BrandProductModel;
import com.lanvilor.clubapparel.brand.model.response.StoreWallModel;
import com.lanvilor.clubapparel.brand.presentation.view.activity.LatestCollection;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.etsy.android.grid.StaggeredGridView;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;
import app.common.SharedPrefs;
import app.brand.ui.StaggeredImageAdapter;
import analytics.ServiceErrorLogger;
import analytics.AnalyticsTracker;
import network.retrofit.RetrofitProvider;
import base.BaseActivity;
import logging.Logger2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaggeredProductFragment extends Fragment implements AdapterView.OnItemClickListener {

    private StaggeredGridView gridView;
    /**
     * Filled only by a brand-mode response, and read by onItemClick when storeProducts is null.
     */
    private List<BrandProductModel.LatestProduct> latestProducts;
    /**
     * Set only when a store-mode response has products, so a non-null value is what onItemClick
     * uses to recognise store mode.
     */
    private List<StoreWallModel.Product> storeProducts;
    private int brandId, storeId;
    private KProgressHUD progressHud;
    private StaggeredImageAdapter productAdapter;
    private boolean isStores = false;
    private APIInterface apiService;
    private TextView followButton;
    private ProductItemClickListner itemClickListener;
    /**
     * True from onCreate until onDetach; showProgress and hideProgress do nothing while it is
     * false.
     */
    private boolean isActive;
    private String brandCode = "";

    /**
     * Implemented by the hosting activity, which onCreate casts to this type.
     */
    public interface ProductItemClickListner {
        void onStoreProductClicked(StoreWallModel.Product product);

        void onLatestProductClicked(BrandProductModel.LatestProduct product);
    }

    /**
     * Sends Follow or UnFollow for storeId and, on HTTP 200, switches the button label to the
     * opposite state. The label itself therefore records the follow state that onFollowClicked
     * reads next time. Without a network connection nothing is sent and no indicator appears.
     */
    private void performUserAction(String userAction) {
        if (AppUtils.isNetworkConnected(getActivity())) {
            showProgress();
            String deviceid = SharedPrefs.getAuthString(getContext(), "DEVICE_ID");
            String countryName = SharedPrefs.getAuthString(getActivity(), "COUNTRY");
            String cityName = SharedPrefs.getAuthString(getActivity(), "CITY");
            String validToken = SharedPrefs.getAuthString(getContext(), "AUTH_TOKEN");
            String version = AppUtils.getAppVersionName(getActivity());
            // Country and city pass through filterArabic and the language code is uppercased. The
            // callback runs later, so the button text changes only after the server answers.
            apiService.sendStoreWallUserAction(AppUtils.filterArabic(countryName), AppUtils.filterArabic(cityName), AppHelper.getLanguageCode().toUpperCase(), deviceid, validToken, version, new InputParamUserAction("" + storeId, userAction)).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideProgress();
                    // Any other status goes to the session error handler with this endpoint path.
                    if (response.code() == 200) {
                        if (userAction.equalsIgnoreCase("Follow")) {
                            followButton.setText(R.string.following);
                        } else if (userAction.equalsIgnoreCase("UnFollow")) {
                            followButton.setText(R.string.follow);
                        }
                    } else {
                        SessionErrorHandler.INSTANCE.handleHttpError(getContext(), response.code(), response, "/cans/tt/rest/api/sec/v1/StoreAction.json");
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(getActivity(), t);
                    ServiceErrorLogger.logServiceFailure(getActivity(), t, "/cans/tt/rest/api/sec/v1/StoreAction.json");
                }
            });

        }

    }

    /**
     * Keeps the products' order, one URL each, so grid position i matches latestProducts index i
     * in onItemClick. A null URL is added as null.
     */
    private ArrayList<String> extractImageUrls(List<BrandProductModel.LatestProduct> latestProducts) {

        ArrayList<String> productURL = new ArrayList<>();
        for (BrandProductModel.LatestProduct latestProduct : latestProducts
                ) {
            productURL.add(latestProduct.getProductImageUrl());

        }

        return productURL;
    }

    /**
     * Fetches the latest products for brandId and shows their images. The hosting activity must be
     * a LatestCollection and a BaseActivity because of the casts below.
     */
    private void loadBrandProducts() {

        if (AppUtils.isNetworkConnected(getActivity())) {
            String deviceid = SharedPrefs.getAuthString(getActivity(), "DEVICE_ID");
            String validToken = SharedPrefs.getAuthString(getActivity(), "AUTH_TOKEN");
            String countryName = SharedPrefs.getAuthString(getActivity(), "COUNTRY");
            String cityName = SharedPrefs.getAuthString(getActivity(), "CITY");
            String version = AppUtils.getAppVersionName(getActivity());
            showProgress();
            // Without an activity the brand counts as not special, and getBrandType picks the
            // brand type sent with the request from that flag.
            boolean isFromSpecialBrand = getActivity() != null ? ((LatestCollection) getActivity()).isFromBrand() : false;
            apiService.getBrandProducts(AppUtils.filterArabic(countryName), AppUtils.filterArabic(cityName), AppHelper.getLanguageCode().toUpperCase(), ((BaseActivity) getActivity()).getBrandType(isFromSpecialBrand), "" + brandId, deviceid, validToken, version).enqueue(new Callback<BrandProductModel>() {
                @Override
                public void onResponse(Call<BrandProductModel> call, Response<BrandProductModel> response) {
                    hideProgress();
                    if (response.code() == 200) {
                        BrandProductModel brandProductModel = response.body();
                        if (brandProductModel != null) {
                            latestProducts = brandProductModel.getLatestProducts();
                            // A null or empty product list hides the collection container and
                            // retitles the section by brand code before returning, so no new
                            // adapter is set.
                            if (latestProducts == null || latestProducts.isEmpty()) {
                                LatestCollection.getCollectionContainer().setVisibility(View.GONE);
                                // brandCode may be null from the arguments, and TextUtils.isEmpty
                                // guards equalsIgnoreCase against null as well as empty.
                                if (!TextUtils.isEmpty(brandCode) && brandCode.equalsIgnoreCase("TIM")) {
                                    LatestCollection.getTitleView().setText(R.string.hot);
                                } else if (!TextUtils.isEmpty(brandCode) && brandCode.equalsIgnoreCase("CS")) {
                                    LatestCollection.getTitleView().setText(R.string.ice_creams_lable);
                                } else {
                                    LatestCollection.getTitleView().setText(R.string.looks_heading);
                                }
                                return;
                            }
                            // The adapter is rebuilt only while an activity is attached; otherwise
                            // the previous productAdapter, if any, is set on the grid.
                            ArrayList<String> productImageUrl = extractImageUrls(latestProducts);
                            if (getActivity() != null) {
                                productAdapter = new StaggeredImageAdapter(getActivity(), android.R.layout.simple_list_item_1, productImageUrl);
                            }
                            gridView.setAdapter(productAdapter);
                        } else {
                            LatestCollection.getCollectionContainer().setVisibility(View.GONE);
                            LatestCollection.getTitleView().setText(R.string.looks_heading);
                        }
                    } else if (response.code() != 500) {
                        // This branch is reached only for codes other than 200 and 500, so a 500
                        // neither updates the screen nor reaches the error handler.
                        SessionErrorHandler.INSTANCE.handleHttpError(getContext(), response.code(), response, "/cans/tt/rest/api/sec/v6/LatestProducts.json/{mrBrandId}");
                    }
                }

                @Override
                public void onFailure(Call<BrandProductModel> call, Throwable t) {
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(getActivity(), t);
                    ServiceErrorLogger.logServiceFailure(getActivity(), t, "/cans/tt/rest/api/sec/v6/LatestProducts.json/{mrBrandId}");
                }
            });
        }
    }

    /**
     * Fetches the store wall for storeId, sets the follow label from the response's user action
     * and shows the product images. The indicator is hidden only after the response is handled.
     */
    private void loadStoreWallProducts() {
        if (AppUtils.isNetworkConnected(getActivity())) {
            String deviceid = SharedPrefs.getAuthString(getActivity(), "DEVICE_ID");
            String validToken = SharedPrefs.getAuthString(getActivity(), "AUTH_TOKEN");
            String countryName = SharedPrefs.getAuthString(getActivity(), "COUNTRY");
            String cityName = SharedPrefs.getAuthString(getActivity(), "CITY");
            String version = AppUtils.getAppVersionName(getActivity());
            showProgress();
            apiService.getStoreWallProducts(AppUtils.filterArabic(countryName), AppUtils.filterArabic(cityName), AppHelper.getLanguageCode().toUpperCase(), "" + storeId, deviceid, validToken, version).enqueue(new Callback<StoreWallModel>() {

                @Override
                public void onResponse(Call<StoreWallModel> call, Response<StoreWallModel> response) {
                    if (response.code() == 200) {

                        // Only Follow and UnFollow, ignoring case, change the label; a null or
                        // other value leaves it as it was.
                        if (response.body().getUserAction() != null) {
                            if (response.body().getUserAction().equalsIgnoreCase("Follow")) {
                                followButton.setText(R.string.following);
                            } else if (response.body().getUserAction().equalsIgnoreCase("UnFollow")) {
                                followButton.setText(R.string.follow);
                            }
                        }

                        // Products are turned into URLs in list order so grid positions line up
                        // with storeProducts in onItemClick.
                        if (response.body().getProducts() != null && !response.body().getProducts().isEmpty()) {

                            storeProducts = response.body().getProducts();
                            ArrayList<String> productImageUrl = new ArrayList<>();
                            for (int i = 0; i < storeProducts.size(); i++) {
                                productImageUrl.add(storeProducts.get(i).getProductImageUrl());
                            }
                            if (getActivity() != null) {
                                productAdapter = new StaggeredImageAdapter(getActivity(), android.R.layout.simple_list_item_1, productImageUrl);
                            }
                            gridView.setAdapter(productAdapter);

                        } else {
                            // getResources throws IllegalStateException once the fragment is
                            // detached, so the message is wrapped in this catch.
                            try {
                                if (getActivity() != null) {
                                    ((BaseActivity) getActivity()).showMessage(getResources().getString(R.string.no_product_avail));
                                }
                            } catch (IllegalStateException | NullPointerException e) {
                                Logger2.log(StaggeredProductFragment.class, e.getMessage());
                            }

                        }

                    } else {
                        SessionErrorHandler.INSTANCE.handleHttpError(getContext(), response.code(), response, "/cans/tt/rest/api/sec/v5/StoreWall.json/{storeId}");
                    }
                    hideProgress();
                }

                @Override
                public void onFailure(Call<StoreWallModel> call, Throwable t) {
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(getActivity(), t);
                    ServiceErrorLogger.logServiceFailure(getActivity(), t, "/cans/tt/rest/api/sec/v5/StoreWall.json/{storeId}");
                }
            });

        }
    }

    /**
     * Dismisses only when the indicator is showing and the fragment is active. Any exception from
     * the dialog is logged rather than thrown.
     */
    private void hideProgress() {
        try {
            if (progressHud.isShowing() && isActive) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            Logger2.log(StaggeredProductFragment.class, e.getMessage());
        }
    }

    /**
     * Chooses the action by comparing the button text with the follow and following strings; text
     * matching neither sends nothing.
     */
    private void onFollowClicked(View view) {

        if (followButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.follow))) {
            performUserAction("Follow");
        } else if (followButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.following))) {
            performUserAction("UnFollow");
        }
    }

    /**
     * Counterpart of hideProgress: it shows the indicator only when it is not already showing and
     * the fragment is active.
     */
    private void showProgress() {
        try {
            if (!progressHud.isShowing() && isActive) {
                progressHud.show();
            }
        } catch (Exception e) {
            Logger2.log(StaggeredProductFragment.class, e.getMessage());
        }
    }

    /**
     * Must run before onCreateView, which uses apiService, progressHud and the argument fields set
     * here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity must implement ProductItemClickListner, or this cast fails.
        itemClickListener = (ProductItemClickListner) getActivity();
        apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
        isActive = true;
        // The indicator cannot be cancelled by the user; only hideProgress dismisses it.
        progressHud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);
        // Missing arguments leave brandId and storeId at 0, isStores false and brandCode empty. A
        // bundle without BRAND_CODE sets brandCode to null.
        if (getArguments() != null) {
            brandId = getArguments().getInt("brand_id");
            storeId = getArguments().getInt("STORE_ID");
            isStores = getArguments().getBoolean("IS_STORES");
            brandCode = getArguments().getString("BRAND_CODE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_staggered_product, container, false);
        AnalyticsTracker.INSTANCE.logScreenByCode(getActivity(), "Product screen", (byte) 22);

        gridView = rootView.findViewById(R.id.grid_view);
        // The follow button belongs to the activity layout, not this fragment's view, so the
        // activity must contain it.
        followButton = getActivity().findViewById(R.id.txt_vw_user_action);
        // The load starts here, so each newly created view issues a fresh request.
        if (!isStores) {
            loadBrandProducts();
            followButton.setVisibility(View.GONE);
        } else {
            followButton.setVisibility(View.VISIBLE);
            loadStoreWallProducts();
        }
        followButton.setOnClickListener(v -> onFollowClicked(v));
        gridView.setOnItemClickListener(this);

        return rootView;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A request still in flight would answer after detach, so the indicator is dismissed
        // here; after that, showProgress and hideProgress become no-ops.
        hideProgress();
        isActive = false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // storeProducts is non-null only in store mode after products arrived; otherwise the tap
        // is resolved against latestProducts at the same index.
        if (storeProducts != null) {
            itemClickListener.onStoreProductClicked(storeProducts.get(position));
        } else {
            itemClickListener.onLatestProductClicked(latestProducts.get(position));
        }
    }


}
