/*
 * Asks the server for the URL of an enquiry page and shows that page in a WebView. onCreate runs
 * initViews, which sets up the back button and progress HUD and ends with fetchEnquiryUrl. An HTTP
 * 200 whose body has a non-null flow URL goes to loadEnquiryPage; a missing body or URL shows a
 * no-data dialog, and other codes go to SessionErrorHandler. onStart registers a connectivity
 * listener that refreshes the offline banner 600 ms after each change, and adds the bottom
 * navigation fragment once.
 */
package com.lanvilor.clubapparel.store.presentation.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.profile.presentation.view.activity.ProfileActivity;
import com.lanvilor.clubapparel.store.model.request.EnquiryRequest;
import com.lanvilor.clubapparel.store.model.response.EnquiryResponse;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.ConnectivityReceiverListener;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import analytics.ServiceErrorLogger;
import base.BaseActivity;
import app.bottomnav.BottomNavigationFragment;
import app.common.SharedPrefs;
import logging.Logger2;
import ui.dialog.CustomDialog;
import network.retrofit.RetrofitProvider;
import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WriteWebActivity extends AppCompatActivity {
    private WebView webView;
    private RelativeLayout backButtonLayout;
    private ImageView backImage;
    private APIInterface apiService;
    private KProgressHUD progressHud;
    private boolean canShowProgress;

    /**
     * The listener ignores the reported flag and rechecks the connection itself after 600 ms; it
     * only toggles the banner and never retries the fetch.
     */
    private void registerNetworkListener() {
        NetworkInfoBroadCast.setConnectivityListener(new ConnectivityReceiverListener() {
            @Override
            public void onConnectivityChanged(boolean isConnected) {
                new Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                updateOfflineView();
                            }
                        },
                        600);
            }
        });
    }

    /**
     * Fetch the enquiry page URL from server
     */
    private void fetchEnquiryUrl() {

        // Offline, only the banner is updated and no page is requested; nothing in this class
        // fetches again once the connection returns.
        if (AppUtils.isNetworkConnected(this)) {
            SharedPrefs.getAuthString(this, "DEVICE_ID");
            // This screen builds its client from RetrofitProvider.getHeaderRetrofit.
            apiService = RetrofitProvider.getHeaderRetrofit().create(APIInterface.class);

            EnquiryRequest enquiryRequest = new EnquiryRequest();
            // The request always asks for the "CA_ENQUIRY" enquiry type.
            enquiryRequest.setEnquirytype("CA_ENQUIRY");
            Call<EnquiryResponse> call = apiService.getEnquiryUrl(AppHelper.getLanguageCode().toUpperCase(),
                    SharedPrefs.getAuthString(this, "AUTH_TOKEN"), enquiryRequest);
            // The HUD is shown after the call is built and just before it is queued.
            showProgress();
            call.enqueue(new Callback<EnquiryResponse>() {
                @Override
                public void onResponse(Call<EnquiryResponse> call, Response<EnquiryResponse> response) {
                    AppHelper.applyAppLocale(WriteWebActivity.this);
                    // A page loads only with status 200, a non-null body and a non-null flow URL;
                    // an empty URL string passes these checks and is loaded as is.
                    if (response.code() == 200) {
                        EnquiryResponse enquiryResponse = response.body();
                        if (enquiryResponse != null) {
                            if (enquiryResponse.getFlowUrl() != null) {
                                // loadUrl returns before the page finishes, so the HUD is gone
                                // while the page is still loading.
                                loadEnquiryPage(enquiryResponse.getFlowUrl());
                                hideProgress();
                            } else {
                                hideProgress();
                                showErrorDialog(getString(R.string.no_data));
                            }
                        } else {
                            hideProgress();
                            showErrorDialog(getString(R.string.no_data));
                        }
                    } else {
                        hideProgress();
                        SessionErrorHandler.INSTANCE.handleHttpError(WriteWebActivity.this, response.code(), response,
                                "/cans/tt/rest/api/sec/v6/CustomerProfile.json");
                    }
                }

                @Override
                public void onFailure(Call<EnquiryResponse> call, Throwable t) {

                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(WriteWebActivity.this, t);

                    ServiceErrorLogger.logServiceFailure(
                            WriteWebActivity.this,
                            t,
                            "/api/ns/feedback/tim/v1/getEnquiry"
                    );
                }
            });
        } else {
            updateOfflineView();
        }
    }


    private void hideProgress() {
        try {
            // Unlike showProgress this ignores canShowProgress, so a HUD already on screen can
            // always be dismissed.
            if (progressHud.isShowing()) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            Logger2.log(ProfileActivity.class, e.getMessage());
        }
    }

    @RequiresApi
    private void initViews() {
        canShowProgress = true;
        webView = findViewById(R.id.webView);
        backImage = findViewById(R.id.img_back);
        backButtonLayout = findViewById(R.id.back_img);
        // Must exist before fetchEnquiryUrl runs, since that method calls showProgress straight
        // away.
        progressHud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);
        // The back arrow is flipped 180 degrees for Arabic.
        if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
            backImage.setRotation(180);
        }
        backButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Called last because the request needs progressHud and the views set above.
        fetchEnquiryUrl();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadEnquiryPage(String flowUrl) {
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are enabled for the loaded page.
        webSettings.setJavaScriptEnabled(true);
        // Together with the next setting this scales the page to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // A cached copy is used whenever one exists, even if stale, and the network only when it
        // is not.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // A load error is shown to the user as a short toast carrying the WebView's
                // description.
                Toast.makeText(WriteWebActivity.this, description, Toast.LENGTH_SHORT).show();
            }
        });
        webView.loadUrl(flowUrl);
    }

    private void showWriteToUsFragment() {
        BottomNavigationFragment writeToUsFragment = BottomNavigationFragment.newInstance(this, "WRITE_TO_US");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frameContainer, writeToUsFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Update offline view
     */
    private void updateOfflineView() {

        RelativeLayout rl_offline_data_empty = findViewById(R.id.rl_offline_data_empty);
        if (!AppUtils.isNetworkConnected(this)) {
            rl_offline_data_empty.setVisibility(View.VISIBLE);

        } else {
            rl_offline_data_empty.setVisibility(View.GONE);

        }
    }

    /**
     * Show progress dialog while network call is in progress
     */
    private void showProgress() {

        try {
            if (!progressHud.isShowing() && canShowProgress) {
                progressHud.show();
            }

        } catch (Exception e) {
            Logger2.log(ProfileActivity.class, e.getMessage());
        }
    }

    public void showErrorDialog(String msg) {
        try {
            // No dialog is built once the activity is finishing; any builder failure is only
            // logged.
            if (!isFinishing()) {
                new CustomDialog.CustomDialogBuilder(this)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage(msg)
                        .setHasButtons(false)
                        .setCancelable(false)
                        .setSingleButtonText(getResources().getString(R.string.ok))
                        .build();
            }
        } catch (Exception e) {
            Logger2.log(BaseActivity.class, e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Runs after super, so the activity closes even when super only popped the fragment back
        // stack.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_webs);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing sets this back to true except initViews. After the first pause, showProgress
        // does nothing for the rest of this instance; hideProgress still dismisses a HUD on screen.
        canShowProgress = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called on each start, so the listener is registered again every time the screen returns.
        registerNetworkListener();
        // The fragment is added only when the container is empty, which avoids a second copy on
        // later starts.
        if (getSupportFragmentManager().findFragmentById(R.id.frameContainer) == null)
            showWriteToUsFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also cleared here, so a response that arrives during teardown will not show the HUD.
        canShowProgress = false;
    }
}
