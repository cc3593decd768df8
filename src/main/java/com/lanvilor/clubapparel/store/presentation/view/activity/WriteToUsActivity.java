/*
 * Lets the user pick an enquiry type, type a message and send it to the server, and shows their
 * stored name, email and mobile number. onCreate builds the views, then fetchEnquiryTypes fills
 * enquiryTypes and, through updateSpinnerItems, the spinner. The send tap in onClick checks the
 * selection and the text, matches the chosen title back to an EnquiryType, and passes its id to
 * submitEnquiry, which posts it and then resets the form and logs analytics. enquiryTypes and
 * spinnerItems are kept in step, with spinnerItems holding a hint at index 0, so item i+1 is type
 * i. progressHud is shown and hidden around each call while canShowProgress holds, and each
 * connectivity change rechecks the offline banner 600 ms later.
 */
package com.lanvilor.clubapparel.store.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.faq.presentation.view.activity.FAQsActivity;
import com.lanvilor.clubapparel.loginregistration.model.response.SendOtpModel;
import com.lanvilor.clubapparel.store.model.request.InputParamWriteToUs;
import com.lanvilor.clubapparel.store.model.response.WritetoUSEquiryModel;
import com.lanvilor.clubapparel.store.model.response.WritetoUSEquiryModel.EnquiryType;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import analytics.AnalyticsTracker;
import analytics.FirestoreEventLogger;
import analytics.ServiceErrorLogger;
import base.BaseActivity;
import app.bottomnav.BottomNavigationFragment;
import app.common.SharedPrefs;
import fonts.FontUtils;
import logging.Logger2;
import network.retrofit.RetrofitProvider;
import observer.NetworkObserver;
import app.util.AppUtils2;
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

public class WriteToUsActivity extends BaseActivity implements View.OnClickListener {

    private Spinner queryTypeSpinner;
    private APIInterface apiService;
    private KProgressHUD progressHud;
    /**
     * Set true in initViews and false in onDestroy; showProgress and hideProgress act only while
     * it is true, so a callback that arrives after destroy leaves the HUD alone.
     */
    private boolean canShowProgress;
    private EditText messageEditText;
    private TextView mobileDetailsView;
    /**
     * Filled only by fetchEnquiryTypes, and only with types whose title is non-empty; entries are
     * appended, never replaced, so onClick's title lookup searches everything fetched so far.
     */
    private List<EnquiryType> enquiryTypes = new ArrayList<>();
    /**
     * Stops onStart from running initViews again right after onCreate. Trace: onCreate sets true,
     * so the first onStart takes the else branch and sets false; a later onStart re-runs initViews
     * only if the mobile field is still empty, then sets true again.
     */
    private boolean isLoaded = false;
    /**
     * Index 0 is the hint text and each later index holds the title of the EnquiryType one
     * position earlier, with a null title stored as "".
     */
    List<String> spinnerItems = new ArrayList<>();

    /**
     * Empty query type or message is left out of the event properties rather than sent blank;
     * FAQ_Clicked is "Yes" only when the launching intent carries FROM_FAQ equal to "Yes",
     * case-sensitive, and "No" for a missing, empty or any other value.
     */
    private void trackSubmission(String queryType, String message) {

        Map<String, String> props = new HashMap<>();
        if (!TextUtils.isEmpty(queryType)) {
            props.put("Query_Type",  queryType);
        }
        if (!TextUtils.isEmpty(message)) {
            props.put("Message",  message);
        }
        // isEmpty comes first so a missing extra (null) never reaches equals.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("FROM_FAQ")) && getIntent().getStringExtra("FROM_FAQ").equals("Yes")) {
            props.put("FAQ_Clicked",  "Yes");
        } else {
            props.put("FAQ_Clicked",  "No");
        }

        AnalyticsTracker.INSTANCE.logEvent(this, AppUtils2.toTitleCase("WRITE_TO_US"), props);
    }

    /**
     * Submit the write to us request.
     */
    private void submitEnquiry(Integer enquiryTypeId, String enquiryTitle) {

        // When offline the method returns without a request or any message to the user.
        if (AppUtils.isNetworkConnected(this)) {
            showProgress();


            // Kept as a final local so the callback can log the text that was sent even though the
            // field is cleared once the response arrives.
            final String message = messageEditText.getText().toString();

            // Country and city go through AppUtils.filterArabic and the language code is
            // upper-cased; the arguments must stay in the order APIInterface.sendEnquiryWriteUs
            // declares.
            Call<SendOtpModel> call = apiService.sendEnquiryWriteUs(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")),
                    AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")),
                    AppHelper.getLanguageCode().toUpperCase(),
                    SharedPrefs.getAuthString(this, "DEVICE_ID"),
                    SharedPrefs.getAuthString(WriteToUsActivity.this, "AUTH_TOKEN"),
                    AppUtils.getAppVersionName(this),
                    new InputParamWriteToUs(
                            enquiryTypeId, message
                    ));

            call.enqueue(new Callback<SendOtpModel>() {
                @Override
                public void onResponse(Call<SendOtpModel> call, final Response<SendOtpModel> response) {

                    // These run for every HTTP response, error codes included, so the typed
                    // message is cleared and the spinner goes back to the hint whatever the server
                    // returned.
                    hideProgress();
                    messageEditText.setText("");
                    updateSpinnerItems(enquiryTypes);
                    // Analytics and the server's message come only with HTTP 200; a 200 with no
                    // body is tracked but shows nothing.
                    if (response.code() == 200) {

                        trackSubmission(enquiryTitle, message);

                        if (response.body() != null) {
                            showMessage(response.body().getMessage());
                        }
                    }

                    // Called for every status, 200 included, with the endpoint path used to label
                    // the error.
                    SessionErrorHandler.INSTANCE.handleHttpError(
                            WriteToUsActivity.this,
                            response.code(),
                            response,
                            "/cans/tt/rest/api/sec/v3/WriteToUs.json"
                    );
                }

                @Override
                public void onFailure(Call<SendOtpModel> call, final Throwable t) {

                    // A transport failure leaves the message text in place, because only
                    // onResponse clears it.
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(
                            WriteToUsActivity.this,
                            t
                    );

                    ServiceErrorLogger.logServiceFailure(
                            WriteToUsActivity.this,
                            t,
                            "/cans/tt/rest/api/sec/v3/WriteToUs.json"
                    );
                }
            });
        }
    }

    /**
     * Fetch enquire types from server
     */
    private void fetchEnquiryTypes() {

        // Offline, nothing is fetched, spinnerItems stays empty and the spinner has no adapter.
        if (AppUtils.isNetworkConnected(this)) {
            showProgress();

            apiService.getEnquiryWriteUs(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")),
                    AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")),
                    AppHelper.getLanguageCode().toUpperCase(),
                    SharedPrefs.getAuthString(this, "DEVICE_ID"),
                    SharedPrefs.getAuthString(this, "AUTH_TOKEN"),
                    AppUtils.getAppVersionName(this)).enqueue(new Callback<WritetoUSEquiryModel>() {
                @Override
                public void onResponse(Call<WritetoUSEquiryModel> call, Response<WritetoUSEquiryModel> response) {

                    hideProgress();
                    if (response.code() == 200) {
                        if (response.body().getEnquiryTypes() != null) {
                            for (EnquiryType enquiryType : response.body().getEnquiryTypes()) {
                                // Types with a null or empty title are dropped here, so the
                                // spinner gets no blank rows from this path.
                                if (!TextUtils.isEmpty(enquiryType.getEnquiryTypeTitle())) {
                                    enquiryTypes.add(enquiryType);
                                }
                            }
                        }
                        // Runs even when no type was added, which leaves the spinner holding just
                        // the hint.
                        updateSpinnerItems(enquiryTypes);
                    }
                    SessionErrorHandler.INSTANCE.handleHttpError(
                            WriteToUsActivity.this,
                            response.code(),
                            response,
                            "/cans/tt/rest/api/sec/v2/EnquiryType.json"
                    );
                }

                @Override
                public void onFailure(Call<WritetoUSEquiryModel> call, Throwable t) {

                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(
                            WriteToUsActivity.this,
                            t
                    );

                    ServiceErrorLogger.logServiceFailure(
                            WriteToUsActivity.this,
                            t,
                            "/cans/tt/rest/api/sec/v2/EnquiryType.json"
                    );
                }
            });
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views, and fetchEnquiryTypes must come
        // last because it needs the apiService and progressHud that initViews creates.
        setContentView(R.layout.write_us_layout);
        AppHelper.applyAppLocale(this);
        AnalyticsTracker.INSTANCE.logScreenByCode(this, "Write To Us screen", (byte) 33);
        initViews();
        // Set before onStart runs so the first onStart does not call initViews a second time.
        isLoaded = true;
        trackBannerClick();
        fetchEnquiryTypes();
    }

    private void registerNetworkListener() {
        // Called from each onStart; connectivity changes then reach onNetworkChanged.
        NetworkInfoBroadCast.setConnectivityListener(this::onNetworkChanged);
    }

    private void trackBannerClick() {
        try {
            Bundle extras = getIntent().getExtras();
            // Banner tracking runs only when the launching intent carries the banner id; getInt
            // falls back to 0 if the stored value cannot be read as an int.
            if (null != extras && null != extras.get("BANNER_ID_FROM_CLICK_THROUGH")) {

                FirestoreEventLogger.logBannerClick(this, "Banner_Click_through_Page_in_App", "", extras.getInt("BANNER_ID_FROM_CLICK_THROUGH", 0), "",
                        0, "", "", "", "",
                        "", "WRITE_TO_US", extras.getString("TF_Origin", ""), "");
            }
        } catch (Exception e) {
            // Any failure here is logged and reported to Crashlytics and does not stop the screen
            // from opening.
            if (e.getMessage() != null) {
                Logger2.logError(WriteToUsActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void hideProgress() {
        try {
            // A null progressHud throws inside the try and is only logged.
            if (progressHud.isShowing() && canShowProgress) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(WriteToUsActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void createProgressHud() {
        // Not cancellable, so the user cannot dismiss the spinner; it stays until hideProgress
        // dismisses it.
        progressHud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);
    }

    private void initViews() {
        RelativeLayout rl_back_img = findViewById(R.id.back_img);
        rl_back_img.setOnClickListener(this);

        AppHelper.setTabletLayoutBackground(this, rl_back_img, R.drawable.ic_arrow_back);

        // Re-enabled on each call, including the call from onStart.
        canShowProgress = true;
        // apiService is created here, so both network methods depend on initViews having run
        // first.
        apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
        queryTypeSpinner = findViewById(R.id.spinner1);

        TextView txt_vw_write_us = findViewById(R.id.txt_vw_write_us);
        txt_vw_write_us.setTypeface(FontUtils.getBoldTypeface(this));
        messageEditText = findViewById(R.id.ed_txt_suggestions);

        TextView txt_vw_refer_faq = findViewById(R.id.txt_vw_refer_faq);
        txt_vw_refer_faq.setTypeface(FontUtils.getRegularTypeface(this));
        txt_vw_refer_faq.setOnClickListener(this);

        TextView txt_vw_faq_query = findViewById(R.id.txt_vw_faq_query);
        txt_vw_faq_query.setTypeface(FontUtils.getRegularTypeface(this));

        TextView txt_vw_send = findViewById(R.id.txt_vw_send);
        txt_vw_send.setTypeface(FontUtils.getBoldTypeface(this));
        txt_vw_send.setOnClickListener(this);

        TextView txt_vw_name = findViewById(R.id.txt_vw_name);
        txt_vw_name.setTypeface(FontUtils.getRegularTypeface(this));

        TextView tv_vw_name_details = findViewById(R.id.txt_vw_name_details);
        tv_vw_name_details.setTypeface(FontUtils.getRegularTypeface(this));
        tv_vw_name_details.setText(AppHelper.getStringPreference(this, "USER_NAME"));

        TextView txt_vw_email = findViewById(R.id.txt_vw_email);
        txt_vw_email.setTypeface(FontUtils.getRegularTypeface(this));

        TextView tv_vw_email_details = findViewById(R.id.txt_vw_email_details);
        tv_vw_email_details.setTypeface(FontUtils.getRegularTypeface(this));
        tv_vw_email_details.setText(AppHelper.getStringPreference(this, "USER_EMAIL"));

        TextView txt_vw_mobile = findViewById(R.id.txt_vw_mobile);
        txt_vw_mobile.setTypeface(FontUtils.getRegularTypeface(this));
        TextView txt_submit = findViewById(R.id.txt_submit);
        txt_submit.setOnClickListener(this::onClick);
        mobileDetailsView = findViewById(R.id.txt_vw_mobile_details);
        mobileDetailsView.setTypeface(FontUtils.getRegularTypeface(this));

        // Example: a stored value "ab123" gives "123"; a null value or one shorter than two
        // characters throws, which is caught and leaves phoneNumber empty.
        String numberWithCode = AppHelper.getStringPreference(this, getString(R.string.NUMBER_WITH_CODE));
        String phoneNumber = "";
        try {
            // Drop the first two characters of the stored number
            phoneNumber = numberWithCode.substring(2);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(WriteToUsActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // With an empty number the mobile field keeps its previous text, which onStart later
        // checks for length.
        if (!phoneNumber.equals("")) {
            // For Arabic the plus sign goes after the digits ("123+"), otherwise before ("+123").
            if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                mobileDetailsView.setText(phoneNumber + "+");
            } else {
                mobileDetailsView.setText(("+") + phoneNumber);
            }
        }
        createProgressHud();

        // Its callback hides the bottom navigation container while the flag it receives is true
        // and shows it again when false.
        registerKeyboardListener();

        ScrollView scrollView = findViewById(R.id.write_us_scroll);
        scrollView.setOnClickListener(this);

        // Any scroll of the form hides the soft keyboard.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this::hideKeyboard);

        queryTypeSpinner.setOnTouchListener(this::onSpinnerTouch);
    }

    private void registerKeyboardListener() {
        NetworkObserver.setEventListener(this, this::toggleFrameContainer);
    }

    private void refreshOfflineState() {
        updateOfflineView();
    }

    /**
     * The flag is ignored; after 600 ms updateOfflineView reads the connection state itself.
     */
    private void onNetworkChanged(boolean isConnected) {
        new Handler().postDelayed(
                this::refreshOfflineState,
                600);
    }

    private void hideKeyboard() {
        try {
            View view = this.getCurrentFocus();
            // With nothing focused there is no window token to use, so the keyboard is left as it
            // is.
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != imm) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(WriteToUsActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The touch listener gets every event of a gesture, so each one swaps in a fresh hint adapter
     * and resets the selection to position 0; returning false lets the spinner still open its
     * dropdown.
     */
    private boolean onSpinnerTouch(View v, MotionEvent event) {

        InputMethodManager imm = (InputMethodManager)getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);

        setSpinnerAdapterWithHint();

        return false;
    }

    private void toggleFrameContainer(boolean isKeyboardShowing) {
        if (isKeyboardShowing) {
            findViewById(R.id.frameContainer).setVisibility(View.GONE);
        } else {
            findViewById(R.id.frameContainer).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // updateOfflineView uses queryTypeSpinner, which initViews has already set because
        // onCreate runs before onStart.
        updateOfflineView();
        registerNetworkListener();
        // The fragment is added only when the container is empty, so a container the fragment
        // manager already filled is not given a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.frameContainer) == null)
            showWriteToUsFragment();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // An empty mobile field on a later start, with isLoaded false, triggers a full rebuild of
        // the views.
        if (mobileDetailsView.getText().toString().length() < 1 && !isLoaded) {
            initViews();
            isLoaded = true;
        } else {
            isLoaded = false;
        }
    }

    private void showWriteToUsFragment() {
        BottomNavigationFragment writeToUsFragment = BottomNavigationFragment.newInstance(this, "WRITE_TO_US");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frameContainer, writeToUsFragment);
        // Because onBackPressed calls finish after super, this back stack entry does not keep the
        // activity open.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    private void updateSpinnerItems(List<EnquiryType> enquiryTypes) {
        if (!spinnerItems.isEmpty()) {
            spinnerItems.clear();
        }
        // Example: types [A, B] give items [hint, A, B], so item i+1 matches enquiryTypes index i.
        spinnerItems.add(getString(R.string.select_query_type));
        for (int i = 0; i < enquiryTypes.size(); i++) {
            spinnerItems.add(enquiryTypes.get(i).getEnquiryTypeTitle() != null ? enquiryTypes.get(i).getEnquiryTypeTitle() : "");
        }
        // This plain adapter leaves the hint row selectable; setSpinnerAdapterWithHint swaps in
        // one that disables it.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, spinnerItems);
        queryTypeSpinner.setAdapter(adapter);
        // Passing false selects the hint without animation.
        queryTypeSpinner.setSelection(0, false);
    }

    private void setSpinnerAdapterWithHint() {
        try {
            // With spinnerItems empty this set throws, which is caught and logged, and the spinner
            // keeps its current adapter.
            spinnerItems.set(0, getString(R.string.select_query_type));
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, spinnerItems) {
                @Override
                public boolean isEnabled(int position) {
                    // Position 0 is the hint, so it cannot be picked from the dropdown.
                    return position != 0;
                }

                @Override
                public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tv = (TextView) view;
                    if (position == 0) {
                        // The hint is shown gray and real types black.
                        tv.setTextColor(Color.GRAY);
                    } else {
                        tv.setTextColor(Color.BLACK);
                    }
                    return view;
                }
            };

            queryTypeSpinner.setAdapter(adapter);
            queryTypeSpinner.setSelection(0,false);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(WriteToUsActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Update offline view
     */
    private void updateOfflineView() {

        RelativeLayout rl_offline_data_empty = findViewById(R.id.rl_offline_data_empty);
        if (!AppUtils.isNetworkConnected(this)) {
            rl_offline_data_empty.setVisibility(View.VISIBLE);
            // While offline the spinner is disabled so no type can be chosen.
            queryTypeSpinner.setEnabled(false);

        } else {
            rl_offline_data_empty.setVisibility(View.GONE);
            queryTypeSpinner.setEnabled(true);

        }
    }

    /**
     * Show progress dialog while network call is in progress
     */
    private void showProgress() {

        try {
            // Checking isShowing first keeps back-to-back calls from showing the HUD twice.
            if (!progressHud.isShowing() && canShowProgress) {
                progressHud.show();
            }

        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(WriteToUsActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Callbacks that finish after this point skip the HUD.
        canShowProgress = false;

        NetworkObserver.registerEventListener(this, WriteToUsActivity::onConnectivityChanged).unregister();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

        // Runs after super, so the activity closes even when super only popped the fragment back
        // stack.
        finish();
    }

    private static void onConnectivityChanged(boolean isConnected) {
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.back_img: //finish the activity
                finish();
                break;

            case R.id.txt_vw_send:

                // The keyboard is hidden before validation, so any message below appears with the
                // keyboard closed.
                AppHelper.hideKeyboard(this, v);

                // Offline, a send tap does nothing and shows no message.
                if (AppUtils.isNetworkConnected(this)) {
                    if (queryTypeSpinner != null && queryTypeSpinner.getSelectedItem() != null) {
                        String selectedValue = queryTypeSpinner.getSelectedItem().toString();
                        if (selectedValue != null) {
                            // Both hint strings are compared ignoring case; either one counts as
                            // no type chosen.
                            if (selectedValue.equalsIgnoreCase(getResources().getString(R.string.select))
                                    || selectedValue.equalsIgnoreCase(getResources().getString(R.string.select_query_type))) {
                                showMessage(getString(R.string.enquire_type));
                            } else {
                                // Only an exactly empty field is rejected; whitespace-only text is
                                // sent.
                                if (messageEditText.getText().toString().equals("")) {
                                    showMessage(getString(R.string.enter_query));
                                } else {

                                    // Titles are matched case-sensitively, and every matching type
                                    // triggers its own submitEnquiry, so two types with the same
                                    // title would send two enquiries.
                                    for (int i = 0; i < enquiryTypes.size(); i++) {
                                        if (enquiryTypes.get(i).getEnquiryTypeTitle().equals(selectedValue)) {
                                            submitEnquiry(enquiryTypes.get(i).getEnquiryTypeId(), enquiryTypes.get(i).getEnquiryTypeTitle());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;

            case R.id.txt_vw_refer_faq: //for faq screen

                // The FAQ screen opens only while online; otherwise the tap is ignored.
                if (AppUtils.isNetworkConnected(this)) {
                    Intent referIntent = new Intent(this, FAQsActivity.class);
                    startActivity(referIntent);
                }
                break;

        }
    }
}
