/*
 * Shows the questions of one FAQ category in a RecyclerView, with a search box that filters them.
 * The questions and heading come from a "FILTER" bundle in the launching Intent, read in
 * setupViews. When the Intent marks a dashboard-banner launch, they come instead from a Retrofit
 * call in fetchFaqs, which rebuilds the adapter from the first category returned. The questions
 * field is shared by setupViews, fetchFaqs and the search watcher, which resets the adapter to it
 * before each filter. onStart hooks a connectivity listener that toggles an offline panel and
 * places the bottom-navigation fragment, and a separate listener hides that fragment's container
 * while the keyboard is open.
 */
package com.lanvilor.clubapparel.faq.presentation.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.faq.model.FAQModel;
import com.lanvilor.clubapparel.faq.model.Faq;
import com.lanvilor.clubapparel.faq.model.Question;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import app.util2.AppUtils;
import app.util2.AppHelper;
import app.util2.SessionErrorHandler;

import app.faq.adapter.FaqQuestionAdapter;
import app.bottomnav.BottomNavigationFragment;
import app.common.SharedPrefs;

import analytics.AnalyticsTracker;
import analytics.FirestoreEventLogger;
import analytics.ServiceErrorLogger;

import logging.Logger2;

import network.retrofit.RetrofitProvider;

import observer.NetworkObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import base.BaseActivity;

/**
 * @Package : com.lanvilor.clubapparel.faq.presentation.view.activity
 */

public class FAQListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Found in setupViews, which onCreate runs before updateHeading, so the view exists before any
     * heading is written.
     */
    private TextView headingView;
    private String category;
    private FaqQuestionAdapter faqAdapter;
    private RecyclerView recyclerView;
    private APIInterface apiInterface;
    /**
     * Starts empty, then is replaced by the bundle list in setupViews or by the first category's
     * list in fetchFaqs. The search watcher hands this list to the adapter before filtering, so
     * each query runs on the full set rather than on earlier results.
     */
    private ArrayList<Question> questions = new ArrayList<>();
    /**
     * Built only on the banner path, which is also the only path that calls fetchFaqs and so
     * reaches showProgress and hideProgress.
     */
    private KProgressHUD progressHud;
    /**
     * True from the point the HUD is built until onDestroy; while false, the HUD is neither shown
     * nor dismissed.
     */
    private boolean hudEnabled;
    private RelativeLayout mainContainer;
    private LinearLayout searchErrorLayout;
    /**
     * Holds every category in the response, but only element 0 is displayed.
     */
    private ArrayList<Faq> faqList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.faq_list_act);

        // setupViews runs first, so headingView and faqAdapter exist before updateHeading or a
        // fetch result use them.
        setupViews();
        updateHeading();

        boolean fromDashboardBanner = getIntent().getBooleanExtra("FROM_DASHBOARD_BANNER", false);
        // Defaults to 0 when the extra is missing and is passed as is to the FAQ detail request.
        int faqId = getIntent().getIntExtra("FAQ_CAT_ID", 0);

        // Only a banner launch builds the API client and HUD and loads from the network; otherwise
        // the list stays as setupViews read it from the FILTER bundle.
        if (fromDashboardBanner) {

            apiInterface = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
            hudEnabled = true;

            // Not cancellable, so the spinner stays up until a response or failure callback calls
            // hideProgress.
            progressHud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setWindowColor(getResources().getColor(R.color.colorAccent))
                    .setAnimationSpeed(2)
                    .setCancellable(false);

            fetchFaqs(faqId);
        }

        setupSearch();
        registerKeyboardListener();
        trackBannerClick();
    }


    private void setupSearch() {

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        searchErrorLayout = findViewById(R.id.linearLayoutSearchError);
        EditText editTxtSearchFaq = findViewById(R.id.editTxtSearchFaq);
        mainContainer = findViewById(R.id.main_container);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        // The cursor stays hidden until the field is tapped, and the Cancel label appears once the
        // field gains focus.
        editTxtSearchFaq.setCursorVisible(false);

        editTxtSearchFaq.setOnClickListener(v -> editTxtSearchFaq.setCursorVisible(true));

        editTxtSearchFaq.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                tvCancel.setVisibility(View.VISIBLE);
            }
        });

        editTxtSearchFaq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String text = s.toString();
                // An empty string skips this branch, leaving the adapter and the error panel as
                // the last query left them; the full list comes back through Cancel, which runs
                // setupViews.
                if (text.length() > 0) {
                    faqAdapter.setQuestions(questions);
                    faqAdapter.getFilter().filter(text);

                    // give the filter time to publish its results before checking them
                    new Handler().postDelayed(() -> {

                        if (faqAdapter.getQuestions() == null || faqAdapter.getQuestions().isEmpty()) {
                            searchErrorLayout.setVisibility(View.VISIBLE);
                            mainContainer.invalidate();
                        } else {
                            searchErrorLayout.setVisibility(View.GONE);

                        }
                    }, 500);

                    // Only queries of four or more characters reach analytics: "size" is logged
                    // but "ret" is not. Every keystroke past that length logs again.
                    if (text.length() > 3) {
                        trackSearch(text);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Returning true consumes every editor action, and Search also hides the keyboard.
        editTxtSearchFaq.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                imm.hideSoftInputFromWindow(tvCancel.getApplicationWindowToken(), 0);
            }
            return true;
        });

        tvCancel.setOnClickListener(v -> {
            editTxtSearchFaq.setText("");
            editTxtSearchFaq.clearFocus();
            editTxtSearchFaq.setCursorVisible(false);
            imm.hideSoftInputFromWindow(tvCancel.getApplicationWindowToken(), 0);
            searchErrorLayout.setVisibility(View.GONE);
            // setupViews builds a fresh adapter from questions, rereading them from the FILTER
            // bundle when one is present, which clears any filtered view.
            setupViews();
        });
    }

    private void trackSearch(String searchedKeyword) {
        Map<String, String> map = new HashMap<>();
        // The event name and parameter key come from string resources, and the typed text is sent
        // as the value.
        map.put(getString(R.string.analytics_faq_keyword_searched), searchedKeyword);
        AnalyticsTracker.INSTANCE.logEvent(FAQListActivity.this, getString(R.string.analytics_search_faq), map);
    }

    private void registerKeyboardListener() {
        // The callback's boolean is forwarded to toggleFrameContainer as the keyboard-open flag.
        NetworkObserver.setEventListener(this, (isOpen) -> toggleFrameContainer(isOpen));
    }

    private void toggleFrameContainer(boolean isKeyboardOpen) {

        // The bottom-navigation container is hidden while the flag is true and shown again when it
        // turns false.
        if (isKeyboardOpen) {
            findViewById(R.id.frameContainer).setVisibility(View.GONE);
        } else {
            findViewById(R.id.frameContainer).setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Clearing the flag makes any later showProgress or hideProgress call do nothing,
        // including one from a response that arrives after destroy.
        hudEnabled = false;
        NetworkObserver.registerEventListener(this, (isOpen) -> {
        }).unregister();
    }


    private void setupViews() {

        // The FILTER bundle carries the question list under FILTER_DATA and the category name
        // under HEADING; without it, questions and category keep their current values.
        Bundle filterBundle = getIntent().getBundleExtra("FILTER");
        if (filterBundle != null) {
            // The cast requires FILTER_DATA to hold an ArrayList of Question.
            questions = (ArrayList<Question>) filterBundle.getSerializable("FILTER_DATA");
            category = filterBundle.getString("HEADING");
        }

        TextView headerText = findViewById(R.id.txtVwTitle);
        headerText.setText(getString(R.string.faq));
        findViewById(R.id.txtVwDone).setVisibility(View.GONE);

        headingView = findViewById(R.id.tvHeadingFaq);
        ImageView ivArrow = findViewById(R.id.iv_arrow);
        AppHelper.setBackArrowImage(this, ivArrow);
        ImageView imageView = findViewById(R.id.imgVwBack);
        imageView.setOnClickListener(this);

        recyclerView = findViewById(R.id.recyclerFaqDetails);
        faqAdapter = new FaqQuestionAdapter(questions, this, category);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(faqAdapter);
    }

    @Override
    public void onClick(View v) {
        // setupViews attaches this listener only to the back image.
        if (v.getId() == R.id.imgVwBack) {
            onBackPressed();
            overridePendingTransition(R.anim.enter_transition_back, R.anim.exit_transition_back);
            finish();
        }
    }

    @Override
    public void onBackPressed() {

        // The back-direction animation is applied to the close after the framework's own back
        // handling.
        super.onBackPressed();
        overridePendingTransition(R.anim.enter_transition_back, R.anim.exit_transition_back);
        finish();
    }

    private void trackBannerClick() {
        try{
        Bundle bundle = getIntent().getExtras();
        // Logs only when the Intent carries BANNER_ID_FROM_CLICK_THROUGH; the page is reported as
        // FAQ_LIST, and the TF_Origin extra defaults to an empty string.
        if (bundle != null && bundle.get("BANNER_ID_FROM_CLICK_THROUGH") != null) {
            FirestoreEventLogger.logBannerClick(this, "Banner_Click_through_Page_in_App",
                    "",
                    bundle.getInt("BANNER_ID_FROM_CLICK_THROUGH", 0),
                    "",
                    0,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "FAQ_LIST",
                    bundle.getString("TF_Origin", ""),"");
        }
    }catch (Exception e){
            // The exception is caught, so a tracking failure does not escape onCreate. The text
            // log is skipped when the message is null, but the exception is always recorded.
            if(e.getMessage()!=null){ Logger2.error(FAQListActivity.class.getSimpleName(), e.getMessage());
             FirebaseCrashlytics.getInstance().log(e.getMessage());}
            FirebaseCrashlytics.getInstance().recordException(e);

    }}

    @Override
    protected void onStart() {

        super.onStart();
        // Runs on every start: the connectivity listener is set again, the offline panel is
        // rechecked and the bottom-navigation fragment is replaced each time the screen returns.
        registerNetworkListener();
        updateOfflineView();
        showFaqFragment();
    }

    private void registerNetworkListener() {
        // Called on the class itself; each connectivity change reaches onNetworkChanged.
        NetworkInfoBroadCast.setConnectionListener(this::onNetworkChanged);
    }

    private void updateOfflineView() {
        // The offline panel is visible exactly when AppUtils reports no network connection.
        boolean isConnected = AppUtils.isNetworkConnected(this);
        RelativeLayout offlineViewContainer = findViewById(R.id.rl_offline_data_empty);
        if (!isConnected) {
            offlineViewContainer.setVisibility(View.VISIBLE);
        } else {
            offlineViewContainer.setVisibility(View.GONE);
        }
    }

    private void onNetworkChanged(boolean isConnected) {
        // The isConnected argument is not used; 600 ms later, updateOfflineView reads the network
        // state afresh.
        new Handler().postDelayed(this::updateOfflineView, 600);
    }

    private void fetchFaqs(final int faq_id) {

        // When offline, nothing is requested and no HUD appears, so the list stays as setupViews
        // left it.
        if (AppUtils.isNetworkConnected(this)) {

            // Device ID, token, country and city come from stored auth preferences, and country
            // and city pass through AppUtils.filterArabic before being sent.
            String deviceId = SharedPrefs.getAuthString(this, "DEVICE_ID");
            String accessToken = SharedPrefs.getAuthString(FAQListActivity.this, "AUTH_TOKEN");
            String countryStr = AppUtils.filterArabic(SharedPrefs.getAuthString(FAQListActivity.this, "COUNTRY"));
            String cityStr = AppUtils.filterArabic(SharedPrefs.getAuthString(FAQListActivity.this, "CITY"));
            // The language code is sent upper-cased, so ar becomes AR.
            Call<FAQModel> faqsModelCall = apiInterface.getFaqDetailCategory(countryStr, cityStr, AppHelper.getLanguageCode().toUpperCase(), faq_id, deviceId, accessToken, AppUtils.getAppVersionName(this));
            // The HUD is shown after the call is built and before it is enqueued, and both
            // callbacks hide it first.
            showProgress();
            faqsModelCall.enqueue(new Callback<FAQModel>() {
                @Override
                public void onResponse(Call<FAQModel> call, Response<FAQModel> response) {
                    hideProgress();
                    // A 200 with a non-empty faq list shows the first category. A 200 with an
                    // empty or missing list, or a 500, hides the list without a message. Any other
                    // code goes to SessionErrorHandler and then hides the list.
                    if (response.code() == 200) {
                        FAQModel faqModel = response.body();
                        faqList = faqModel != null ? (ArrayList<Faq>)faqModel.getFaq(): null;
                        if (faqList != null && !faqList.isEmpty()) {
                            // Element 0 alone supplies the heading and the questions for the new
                            // adapter.
                            category = faqList.get(0).getCategory();
                            updateHeading();
                            questions = (ArrayList<Question>) faqList.get(0).getQuestions();
                            // If the first category has no question list, the existing adapter and
                            // the recycler's visibility stay as they were.
                            if (questions != null) {
                                recyclerView.setVisibility(View.VISIBLE);
                                // The adapter is replaced rather than updated; the search watcher
                                // reads faqAdapter on each keystroke, so it filters the new one.
                                faqAdapter = new FaqQuestionAdapter(questions, FAQListActivity.this, category);
                                recyclerView.setLayoutManager(new LinearLayoutManager(FAQListActivity.this, RecyclerView.VERTICAL, false));
                                recyclerView.setAdapter(faqAdapter);
                            }
                        } else {
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else if (response.code() == 500) {
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        // The endpoint path string only labels the error for SessionErrorHandler.
                        SessionErrorHandler.INSTANCE.handleHttpError(FAQListActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v1/FAQDetail.json/{faqId}");
                        recyclerView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<FAQModel> call, Throwable t) {
                    hideProgress();
                    // On a transport failure the recycler keeps its current state, and the error
                    // is handled and logged under the same endpoint label.
                    SessionErrorHandler.INSTANCE.handleNetworkError(FAQListActivity.this, t);
                    ServiceErrorLogger.log(FAQListActivity.this, t, "/cans/tt/rest/api/sec/v1/FAQDetail.json/{faqId}");
                }
            });
        }
    }

    private void updateHeading() {

        // A null or empty category leaves the heading as the layout or an earlier call set it.
        if (category != null && !category.isEmpty()) {
            headingView.setText(category);
        }
    }

    private void showProgress() {

        try {
            // The HUD is shown only while hudEnabled is true; any exception is logged and recorded,
            // never rethrown.
            if (!progressHud.isShowing() && hudEnabled) {
                progressHud.show();
            }
        } catch (Exception e) {
            if(e.getMessage()!=null){ Logger2.error(FAQListActivity.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());}
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void hideProgress() {

        try {
            // Mirrors showProgress: the HUD is dismissed only when it is visible and hudEnabled is
            // still true.
            if (progressHud.isShowing() && hudEnabled) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            if(e.getMessage()!=null){ Logger2.error(FAQListActivity.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());}
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    private void showFaqFragment() {

        // The fragment is replaced into frameContainer rather than added, so only one navigation
        // fragment is kept even though onStart calls this on each start.
        BottomNavigationFragment bottomNavigationFragment = BottomNavigationFragment.newInstance(this, "FAQ");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameContainer, bottomNavigationFragment);
        transaction.commit();
    }

}
