/*
 * Lets the signed-in user send a help enquiry about one transaction and then returns them to
 * TransactionsActivity. onCreate reads the transaction details from the launching Intent and fills
 * the labels with them and with the stored user name, email and mobile number. Tapping send posts
 * the typed text with txnId through Retrofit while a progress spinner shows. On HTTP 200 it logs
 * an analytics event with the query date and shows an alert whose OK button goes back to the
 * transactions list. onStart re-registers the network callback, refreshes the offline banner and
 * installs the bottom navigation fragment, which is hidden whenever the keyboard callback reports
 * the keyboard open.
 */
package com.lanvilor.clubapparel.transaction.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.callbacks.CaSingleClickListener;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.faq.presentation.view.activity.FAQsActivity;
import com.lanvilor.clubapparel.loginregistration.model.response.SendOtpModel;
import com.lanvilor.clubapparel.transaction.model.request.InputParamTransactionEnquiry;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import analytics.AnalyticsTracker;
import analytics.ServiceErrorLogger;
import app.bottomnav.BottomNavigationFragment;
import app.common.SharedPrefs;
import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;
import fonts.FontUtils;
import image.ImageLoader;
import logging.Logger2;
import network.retrofit.RetrofitProvider;
import base.BaseActivity;
import ui.dialog.CustomDialog;
import observer.NetworkObserver;
import rewards.points.PointBalanceAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpActivity extends BaseActivity implements View.OnClickListener, CaSingleClickListener {

    /**
     * Spinner shown while the enquiry request runs; built non-cancellable in onCreate so the user
     * cannot dismiss it mid-request.
     */
    private KProgressHUD progressHud;
    private APIInterface apiInterface;
    private EditText suggestionsEditText;
    /**
     * True from onCreate until onDestroy; showProgress and dismissProgress do nothing once it is
     * false, so a response that arrives after destroy leaves the HUD alone.
     */
    private boolean isProgressEnabled;
    String brandIcon = "";
    String transactionId = "";
    String transactionDate = "";
    /**
     * Numeric transaction id sent with the enquiry; stays 0 when the TXN_ID extra is absent, and 0
     * is then sent as is.
     */
    int txnId = 0;
    /**
     * Map taken from the EventDetails extra; the success path adds query_date to it and logs it
     * again, so it stays null if the extra was missing.
     */
    private Map<String, String> eventDetails;
    /**
     * Last alert built by showAlert; onSingleClick dismisses it before leaving.
     */
    private CustomDialog alertDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_transactions_layout);
        AppHelper.applyAppLocale(this);
        AnalyticsTracker.INSTANCE.logScreenByCode(this, "Help", (byte) 17);
        isProgressEnabled = true;
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);

        apiInterface = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
        // Each null check keeps the empty default when an extra is absent, so later setText and
        // replaceAll calls never see null.
        if (getIntent().getStringExtra("BRAND_ICON") != null) {
            brandIcon = getIntent().getStringExtra("BRAND_ICON");
        }
        if (getIntent().getStringExtra("TRANS_ID") != null) {
            transactionId = getIntent().getStringExtra("TRANS_ID");
        }
        if (getIntent().getIntExtra("TXN_ID", 0) != 0) {
            txnId = getIntent().getIntExtra("TXN_ID", 0);
        }
        if (getIntent().getStringExtra("TRANS_DATE") != null) {
            transactionDate = getIntent().getStringExtra("TRANS_DATE");
        }

        // Any failure here, such as no extras bundle or no EventDetails map, is only logged and
        // skips the event. String.valueOf turns a missing key into the text "null", so a map
        // without store_name logs Store_Name as "null".
        try {
            eventDetails = (Map<String, String>) getIntent().getExtras().getSerializable("EventDetails");

            Map<String, String> params = new HashMap<>();
            params.put("Store_ID", String.valueOf(eventDetails.get("store_id")));
            params.put("Brand_ID", String.valueOf(eventDetails.get("brand_id")));
            params.put("Store_Name", String.valueOf(eventDetails.get("store_name")));
            params.put("Transaction_ID", String.valueOf(eventDetails.get("txn_id")));
            AnalyticsTracker.INSTANCE.logEvent(this, "Help", params);
        } catch (Exception e) {
            Logger2.log(HelpActivity.class, e.getMessage());
        }

        ImageView brandLogo = findViewById(R.id.img_vw_brand_logo);
        ImageLoader.loadImage(this, brandIcon, brandLogo);
        RelativeLayout back = findViewById(R.id.img_back);
        back.setOnClickListener(this);
        AppHelper.setImageResourceLocalized(this, (ImageView) findViewById(R.id.iv_arrow), R.drawable.ic_arrow_back);
        suggestionsEditText = findViewById(R.id.ed_txt_suggestions);
        TextView textView = findViewById(R.id.txt_vw_trxn_id);
        textView.setTypeface(FontUtils.getRegularTypeface(this));
        textView = findViewById(R.id.txt_vw_trxn_id_details);
        textView.setTypeface(FontUtils.getBoldTypeface(this));
        textView.setText(transactionId);
        textView = findViewById(R.id.txt_vw_trxn_date);
        textView.setTypeface(FontUtils.getRegularTypeface(this));
        // Every '-', '+', '.', '^', ':' and ',' becomes a space before formatting, so
        // hyphen-separated parts come out space-separated.
        textView.setText(PointBalanceAdapter.formatExpiryDate(transactionDate.replaceAll("[-+.^:,]"," ")));
        textView = findViewById(R.id.txt_vw_name);
        textView.setTypeface(FontUtils.getRegularTypeface(this));

        textView = findViewById(R.id.txt_vw_name_details);
        textView.setTypeface(FontUtils.getRegularTypeface(this));
        textView.setText(AppHelper.getStringPreference(this, "USER_NAME"));
        textView = findViewById(R.id.txt_vw_email);
        textView.setTypeface(FontUtils.getRegularTypeface(this));

        textView = findViewById(R.id.txt_vw_email_details);
        textView.setTypeface(FontUtils.getRegularTypeface(this));
        textView.setText(AppHelper.getStringPreference(this, "USER_EMAIL"));
        textView = findViewById(R.id.txt_vw_mobile);
        textView.setTypeface(FontUtils.getRegularTypeface(this));

        textView = findViewById(R.id.txt_vw_mobile_details);
        textView.setTypeface(FontUtils.getRegularTypeface(this));
        // The label stays unset unless the stored number is longer than two characters; the first
        // two characters are dropped, so "ab1234" shows as +1234.
        String numberWithCode = AppHelper.getStringPreference(this, getString(R.string.NUMBER_WITH_CODE));
        String numberWithoutCode = "";

        // A null preference makes length() throw; that is logged and the mobile label stays empty.
        try {
            if (numberWithCode.length() > 2) {
                numberWithoutCode = numberWithCode.substring(2);
            }
        } catch (Exception e) {
            Logger2.log(HelpActivity.class, e.getMessage());
        }

        if (!numberWithoutCode.equals("")) {
            // For Arabic the plus sign is appended after the digits rather than placed before
            // them.
            if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                textView.setText(numberWithoutCode + "+");
            } else {
                textView.setText("+" + numberWithoutCode);
            }
        }

        TextView sendInquiry = findViewById(R.id.txt_vw_send);
        sendInquiry.setTypeface(FontUtils.getBoldTypeface(this));
        sendInquiry.setOnClickListener(this);
        TextView referFaq = findViewById(R.id.txt_vw_refer_faq);
        referFaq.setTypeface(FontUtils.getRegularTypeface(this));
        referFaq.setOnClickListener(this);
        textView = findViewById(R.id.txt_vw_faq_query);
        textView.setTypeface(FontUtils.getRegularTypeface(this));
        textView = findViewById(R.id.txt_vw_help);
        textView.setTypeface(FontUtils.getBoldTypeface(this));
        // Keyboard changes toggle the navigation container, and any scroll of the form hides the
        // keyboard.
        observeKeyboard();
        ((ScrollView) findViewById(R.id.help_scroll)).getViewTreeObserver().addOnScrollChangedListener(()-> hideKeyboard());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag turns later progress calls from a still-running request into no-ops.
        isProgressEnabled = false;
        // Builds an observer for this activity with a callback that ignores its argument, only to
        // call unregister on it.
        NetworkObserver.create(this, HelpActivity::ignoreKeyboardChange).unregister();
    }

    /**
     * Callback that discards the state it receives; used where an observer is needed only for
     * unregistering.
     */
    private static void ignoreKeyboardChange(boolean isOpen) {
        //No-op
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the offline banner reflects any connectivity change made while
        // the screen was stopped.
        observeNetwork();
        updateOfflineLayout();
        // replace swaps out whatever fragment frameContainer holds, so repeated starts do not
        // stack navigation fragments.
        showTransactionFragment();
        //Intially keeping the soft keyboard hidden.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void observeNetwork() {
        NetworkInfoBroadCast.setListener(this::onNetworkChangedDelayed);
    }

    private void observeKeyboard(){
        // Registers toggleFrameContainer, which reads the reported boolean as whether the soft
        // keyboard is open.
        NetworkObserver.register(this, this::toggleFrameContainer);
    }

    private void onNetworkChangedDelayed(boolean isNetworkAvailable) {
        // Ignores the reported flag and re-reads connectivity through AppUtils 600 ms later on
        // this thread's looper.
        new Handler().postDelayed(this::updateOfflineLayout, 600);
    }

    /**
     * The container holding the bottom navigation is hidden while the soft keyboard is open and
     * shown again when it closes.
     */
    private void toggleFrameContainer(boolean isKeyboardOpen){
        if (isKeyboardOpen){
            findViewById(R.id.frameContainer).setVisibility(View.GONE);
        } else {
            findViewById(R.id.frameContainer).setVisibility(View.VISIBLE);
        }
    }

    private void hideKeyboard() {
        // Only a focused view supplies a window token, so with nothing focused the keyboard is
        // left as is.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private void openTransactions(){
        Intent intent = new Intent(this, TransactionsActivity.class);
        // CLEAR_TOP finishes any activities above an existing TransactionsActivity in the task
        // instead of stacking a new copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void showTransactionFragment(){
        BottomNavigationFragment frag = BottomNavigationFragment.newInstance(this, "TRANSACTION");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameContainer, frag);
        fragmentTransaction.commit();
    }
    private void updateOfflineLayout() {
        RelativeLayout offLineLayout = findViewById(R.id.rl_offline_data_empty);
        boolean isConnected = AppUtils.isNetworkConnected(this);
        if (!isConnected) {
            offLineLayout.setVisibility(View.VISIBLE);
        } else {
            offLineLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the transactions list is opened with the same
        // flags as the back icon.
        super.onBackPressed();
        openTransactions();
    }

    public void showAlert(String message){
        try {
            // Skips building the dialog while the activity is finishing; the dialog is
            // non-cancellable and its single button calls back onSingleClick.
            if (!this.isFinishing())
                alertDialog = new CustomDialog.CustomDialogBuilder(this)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage(message)
                        .setSingleButton(true)
                        .setSingleClickListener(this)
                        .setSingleButtonText(getResources().getString(R.string.ok))
                        .setCancelable(false)
                        .build();
        } catch (Exception e) {
            Logger2.log(HelpActivity.class, e.getMessage());
        }
    }

    private void showProgress(){
        try {
            // Checking isShowing avoids a second show if a send is tapped while a request is
            // pending.
            if (!progressHud.isShowing() && isProgressEnabled) {
                progressHud.show();
            }
        } catch (Exception e){
            Logger2.log(HelpActivity.class, e.getMessage());
        }
    }

    private void dismissProgress(){
        try {
            if (progressHud.isShowing() && isProgressEnabled) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            Logger2.log(HelpActivity.class, e.getMessage());
        }
    }

    private void sendInquiry(int txnId, String messages){
        showProgress();
        // Country and city come from the auth preferences and pass through AppUtils.filterArabic;
        // the language code is sent uppercased.
        String country = AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY"));
        String city = AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY"));
        Call<SendOtpModel> call = apiInterface.sendTransactionInquiry(country, city, AppHelper.getLanguageCode().toUpperCase(), SharedPrefs.getAuthString(this, "DEVICE_ID"),
                SharedPrefs.getAuthString(this, "AUTH_TOKEN"), AppUtils.getAppVersionName(this), new InputParamTransactionEnquiry(txnId, messages));
        call.enqueue(new Callback<SendOtpModel>() {
            @Override
            public void onResponse(Call<SendOtpModel> call, Response<SendOtpModel> response) {
                dismissProgress();
                // Only HTTP 200 logs the event and shows the alert; every response, including 200,
                // is still passed to handleHttpError below.
                if (response.code() == HttpsURLConnection.HTTP_OK) {
                    try {
                         // English locale with MMMM gives a full English month name whatever the
                         // app language; the date is taken when the response arrives, not when it
                         // was sent.
                         SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMMM-yyyy", new Locale("en"));
                         String date = simpleDateFormat.format(new Date());
                        // A null eventDetails throws here; the exception is logged and the alert
                        // below still shows.
                        eventDetails.put("query_date", date);
                        AnalyticsTracker.INSTANCE.logEvent(HelpActivity.this, "Help", eventDetails);
                    } catch (Exception e){
                        Logger2.log(HelpActivity.class, e.getMessage());
                    }
                    // A 200 with no body shows no alert, so the user stays on this screen.
                    if (response.body() != null) {
                        showAlert(response.body().getMessage());
                    }
                }
                SessionErrorHandler.INSTANCE.handleHttpError(HelpActivity.this, response.code(), response,
                        "/cans/tt/rest/api/sec/v3/TransactionEnquiry.json");
            }

            @Override
            public void onFailure(Call<SendOtpModel> call, Throwable t) {
                // The spinner is closed before the error is handled and logged against the enquiry
                // endpoint.
                dismissProgress();
                SessionErrorHandler.INSTANCE.handleNetworkError(HelpActivity.this, t);
               ServiceErrorLogger.logServiceFailure(HelpActivity.this, t, "/cans/tt/rest/api/sec/v3/TransactionEnquiry.json");
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Only the back icon, the send label and the FAQ label are given this listener in
        // onCreate.
        switch (v.getId()) {

            case R.id.img_back:
                openTransactions();
                break;
            case R.id.txt_vw_send:
                // Offline taps do nothing here; the offline banner is already visible in that
                // state. The text is not trimmed, so input of only spaces passes the empty check
                // and is sent.
                if (AppUtils.isNetworkConnected(this)) {
                    AppHelper.hideKeyboard(this, v);
                    if (!suggestionsEditText.getText().toString().isEmpty()) {
                        sendInquiry(txnId, suggestionsEditText.getText().toString());
                    } else {
                        showMessage(getString(R.string.enter_query2));
                    }
                }
                break;
            case R.id.txt_vw_refer_faq:
                if (AppUtils.isNetworkConnected(this)) {
                    // Like send, the FAQ link is ignored while offline.
                    startActivity(new Intent(this, FAQsActivity.class));
                }
                break;
        }
    }

    @Override
    public void onSingleClick(){
        // Reached from the alert's button; the dialog is dismissed first, then the same
        // transactions screen as openTransactions is started.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        Intent intent = new Intent(this, TransactionsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
