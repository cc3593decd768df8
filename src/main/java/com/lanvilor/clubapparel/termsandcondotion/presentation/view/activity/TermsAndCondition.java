/*
 * Shows the terms and conditions screen. It requests localized terms for the stored country, city
 * and language, then puts the returned HTML in a WebView, the title in the header and the image
 * above it. onCreate sets up the layout, request client and spinner, sizes the pager area and
 * starts the request. onStart finds the views, registers for connectivity changes, refreshes the
 * offline banner and adds the bottom navigation. The spinner shows while the request runs and
 * hides on any reply or failure, and hudEnabled keeps it from being touched once the activity is
 * destroyed.
 */
package com.lanvilor.clubapparel.termsandcondotion.presentation.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.termsandcondotion.model.response.TermsAndConditionModel;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import app.util2.AppUtils;
import app.util2.AppHelper;
import app.util2.DensityUtils;
import app.util2.SessionErrorHandler;

import app.common.SharedPrefs;
import app.bottomnav.BottomNavigationFragment;
import analytics.ServiceErrorLogger;
import network.retrofit.RetrofitProvider;
import image.ImageLoader;
import logging.Logger2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import base.BaseActivity;

public class TermsAndCondition extends BaseActivity implements View.OnClickListener {
    private KProgressHUD progressHud;
    /**
     * Set true in onCreate and false in onDestroy; showProgress and hideProgress act only while it
     * is true, so a callback that arrives after destruction leaves the spinner alone.
     */
    private boolean hudEnabled;
    /**
     * Holds the last HTML given to the WebView, after any right-to-left rewrite in bindModel.
     */
    String htmlContent = "";
    private WebView webView;
    private ImageView mainImage;
    private TextView headerTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_condotion);
        AppHelper.applyAppLocale(this);
        apiInterface = RetrofitProvider.getRetrofit().create(APIInterface.class);
        hudEnabled = true;
        // Not cancellable, so the user cannot dismiss the spinner while the request runs.
        progressHud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setWindowColor(getResources().getColor(R.color.colorAccent)).setAnimationSpeed(2).setCancellable(false);
        adjustPagerHeight();
        // bindModel uses views found in initViews, which runs from onStart rather than here.
        loadTermsAndConditions();
    }

    private void observeConnectivity() {
        // The reported status is not used; onConnectivityChanged checks the network again itself
        // after a delay.
        NetworkInfoBroadCast.setConnectivityListener(this::onConnectivityChanged);
    }


    private void initViews() {
        AppHelper.setImageResourceLocalized(this, (ImageView) findViewById(R.id.iv_arrow), R.drawable.ic_arrow_back);
        headerTitle = findViewById(R.id.txt_vw_header);
        webView = findViewById(R.id.tvDescription);
        findViewById(R.id.imgVwBack).setOnClickListener(this);
        webView.setClickable(true);
        mainImage = findViewById(R.id.img_vw_main);
    }

    private void loadTermsAndConditions() {
        // When offline nothing is requested and the spinner is never shown; the offline banner
        // from updateOfflineView covers that case.
        if (AppUtils.isNetworkConnected(this)) {
            String deviceId = SharedPrefs.getString(this, "DEVICE_ID");
            // Country and city pass through AppUtils.filterArabic, and the language code is
            // upper-cased, so en is sent as EN.
            Call<TermsAndConditionModel> termsAndConditionModelCall = apiInterface.getTAndC(AppUtils.filterArabic(SharedPrefs.getString(this, "COUNTRY")), AppUtils.filterArabic(SharedPrefs.getString(this, "CITY")), AppHelper.getLanguageCode().toUpperCase(), deviceId, SharedPrefs.getString(this, "AUTH_TOKEN"), AppUtils.getAppVersionName(this));
            showProgress();
            termsAndConditionModelCall.enqueue(new Callback<TermsAndConditionModel>() {
                @Override
                public void onResponse(Call<TermsAndConditionModel> call, Response<TermsAndConditionModel> response) {
                    // Only a 200 with a body fills the screen; any other code leaves the views as
                    // they are and goes to SessionErrorHandler below.
                    if (response.code() == 200) {
                        if (response.body() != null)
                            bindModel(response.body());
                        hideProgress();
                    }
                    // Runs for every response code, so the spinner never stays up after a non-200
                    // reply; the second call on a 200 does nothing because hideProgress checks
                    // isShowing first.
                    hideProgress();

                    SessionErrorHandler.INSTANCE.handleResponse(TermsAndCondition.this, response.code(), response, "/cans/tt/rest/api/sec/v1/StoreDetail.json/{storeId}");

                }

                @Override
                public void onFailure(Call<TermsAndConditionModel> call, Throwable t) {
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleFailure(TermsAndCondition.this, t);
                    ServiceErrorLogger.logServiceError(TermsAndCondition.this, t, "/cans/tt/rest/api/sec/v1/StoreDetail.json/{storeId}");

                }
            });
        }
    }

    private void onConnectivityChanged(boolean status) {
        // Give the connection state a moment to settle before refreshing the offline banner
        new Handler().postDelayed(this::updateOfflineView, 600);
    }

    private void hideProgress() {
        try {
            if (progressHud.isShowing() && hudEnabled) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            Logger2.log(TermsAndCondition.class, e.getMessage());
        }
    }


    /**
     * Shows the offline banner with no connection and hides it otherwise; it is called from
     * onStart and after each connectivity change.
     */
    private void updateOfflineView() {
        RelativeLayout offlineLayout = findViewById(R.id.rl_offline_data);
        if (!AppUtils.isNetworkConnected(this)) {
            offlineLayout.setVisibility(View.VISIBLE);
        } else {
            offlineLayout.setVisibility(View.GONE);
        }
    }

    private void showBottomFragment() {
        // replace removes whatever fragment is already in frameContainer, so calling this again on
        // each onStart does not stack copies.
        BottomNavigationFragment fragment = BottomNavigationFragment.newInstance(this, "TAndC");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frameContainer, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void bindModel(TermsAndConditionModel model) {
        ImageLoader.loadImage(this, model.imageUrl, mainImage);
        // Null content leaves the WebView untouched, and a null title keeps whatever header text
        // the layout already had.
        if (model.content != null) {
            // Arabic content is rendered right-to-left
            if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                // Only an exact <body> tag is rewritten, so <body class="x"> stays left-to-right;
                // <html><body>Hi</body></html> becomes <html><body dir="rtl">Hi</body></html>.
                htmlContent = model.content.replace("<body>", "<body dir=\"rtl\">");
            } else {
                htmlContent = model.content;
            }
            // A null base URL loads the page as about:blank, and the UTF-8 encoding keeps Arabic
            // text intact.
            webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
        }

        String title = model.title;
        if (title != null) {
            headerTitle.setText(title);
        }
    }

    /**
     * Sets the pager container height from DensityUtils.scaleByRatio(0.58f). Any failure, such as
     * a missing container, is logged, and the layout keeps its own height.
     */
    private void adjustPagerHeight() {
        try {

            RelativeLayout pagerContainer = findViewById(R.id.lin_lay_pager);

            int pagerHeight = DensityUtils.scaleByRatio(0.58f);

            pagerContainer.getLayoutParams().height = pagerHeight;

            pagerContainer.requestLayout();
        } catch (Exception e) {
            Logger2.log(TermsAndCondition.class, e.getMessage());
        }
    }

    private APIInterface apiInterface;


    private void showProgress() {
        try {
            if (!progressHud.isShowing() && hudEnabled) {
                progressHud.show();
            }
        } catch (Exception e) {
            Logger2.log(TermsAndCondition.class, e.getMessage());

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super so later network callbacks skip the spinner.
        hudEnabled = false;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide_down and bottom_down transition as the screen closes.
        overridePendingTransition(R.anim.slide_down, R.anim.bottom_down);
        finish();
    }


    @Override
    protected void onStart() {
        super.onStart();
        initViews();
        observeConnectivity();
        updateOfflineView();
        showBottomFragment();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.imgVwBack) {
            onBackPressed();
        }
    }

}
