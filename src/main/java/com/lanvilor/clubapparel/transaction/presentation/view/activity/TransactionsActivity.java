/*
 * Runs the transactions screen. On create it opens a Realm, builds the API client and reads intent
 * extras for analytics and origin. It then wires the views and loads page 0 of the list, unless a
 * txnId extra preloads the search field. Pages come from two paths that share currentPage:
 * fetchTransactions feeds the plain list, which bindSummary appends to transactionList and the
 * static allTransactions, while searchTransactions serves keys of three or more characters,
 * accumulates into loadedTransactions and uses requestedPages to skip repeat pages. The pagination
 * listener calls loadTransactions, which chooses the path from the current search text.
 * Reconnects, swipe refresh, region buttons and cancelling the filter reset the adapter, the lists
 * and currentPage before reloading page 0.
 */
package com.lanvilor.clubapparel.transaction.presentation.view.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.callbacks.CaClickListener;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.home.presentation.view.activity.NotificationActivity;
import com.lanvilor.clubapparel.home.presentation.view.activity.ShareActivity;
import com.lanvilor.clubapparel.profile.presentation.view.activity.ProfileActivity;
import com.lanvilor.clubapparel.rewards.presentation.activity.RewardsActivity;
import com.lanvilor.clubapparel.transaction.model.request.InputSearchKeyword;
import com.lanvilor.clubapparel.transaction.model.request.NPSModel;
import com.lanvilor.clubapparel.transaction.model.response.Answer;
import com.lanvilor.clubapparel.transaction.model.response.NpsResponseModel;
import com.lanvilor.clubapparel.transaction.model.response.TransactionsListModel;
import com.lanvilor.clubapparel.transaction.model.response.TransactionsListModel.Transaction;
import com.lanvilor.clubapparel.transaction.others.TransactionUtil$RecyclerViewClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import app.transaction.adapter.TransactionsAdapter;
import analytics.AnalyticsTracker;

import analytics.FirestoreEventLogger;
import app.analytics.AnalyticsLogger;
import analytics.ServiceErrorLogger;
import base.BaseActivity;
import database.RealmServiceStore;
import ui.dialog.CustomDialog;
import fonts.FontUtils;
import listeners.UiEvent;
import logging.Logger2;
import app.bottomnav.BottomNavigationFragment;
import network.retrofit.RetrofitProvider;
import app.common.SharedPrefs;
import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.SessionErrorHandler;

import io.realm.Realm;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * TransactionsActivity shows the paginated/searchable transaction list,
 * summary card (tier/points/discounts), and handles NPS survey navigation.
 */
public class TransactionsActivity extends BaseActivity implements View.OnClickListener, CaClickListener, TransactionUtil$RecyclerViewClickListener {

    // ========================================================================
    // Constants
    // ========================================================================

    private static final String SCREEN_1 = "screen1";

    /**
     * SCREEN_1 to SCREEN_3 are matched case-insensitively in navigateToNextScreen to pick the
     * follow-up activity; an empty or unknown value falls back to the meter screen, the same as
     * SCREEN_1. SCREEN_1 is also compared with the NPS reply's linkTo in requestNps.
     */
    private static final String SCREEN_2 = "screen2";

    private static final String SCREEN_3 = "screen3";

    // ========================================================================
    // Static State
    // ========================================================================

    public static List<Transaction> allTransactions = new ArrayList<>();

    // ========================================================================
    // UI — Toolbar / Header
    // ========================================================================

    private RelativeLayout pointsDiscountsLayout;
    private LinearLayout searchErrorLayout, searchFilterLayout, txnErrorLayout, searchLayout;
    private ImageView downArrow, tierImage;
    private EditText searchEditText;
    private Animation bottomPushAnimation, clickAnimation;

    /**
     * The HUD is built in initViews; showProgress and dismissProgress act only while
     * progressVisible is true, and onDestroy clears that flag so replies arriving after teardown
     * leave the HUD alone.
     */
    private KProgressHUD progressHud;
    private boolean progressVisible;

    // ========================================================================
    // Adapter / List State
    // ========================================================================

    private TransactionsAdapter adapter;
    private Realm realm;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CustomDialog alertDialog;

    /**
     * questionFor is set by onTransactionClick; experienceRatingId is set there or by the NPS
     * reply. Both are copied into the follow-up intents by navigateToNextScreen.
     */
    private String questionFor;
    private String experienceRatingId;

    public LinearLayout initialTextImageLayout;
    private LinearLayout countryTagsLayout;
    private Button firstCountryButton;

    /**
     * The Retrofit service is created in onCreate before applyIntentState, which may fetch at
     * once; the list, search and NPS calls all go through it.
     */
    APIInterface apiInterface;

    private Button secondCountryButton;

    /**
     * bindSummary switches this toolbar's scroll flags: it scrolls away when rows exist and is
     * pinned with flags 0 while the empty message shows.
     */
    private CollapsingToolbarLayout collapsingToolbar;
    // ========================================================================
    // UI — Tabs / Rewards
    // ========================================================================

    private TextView rewardsTab, transactionsTab, addButton, pointsText, currencyText;
    private TextView tierText, pointsValueText, pointsEarnedCurrencyText, discountValueText, discountAedText;
    private RecyclerView transactionsRecycler;
    private RelativeLayout brandClickLayout, pointsClickLayout;
    private RelativeLayout errorMessageLayout;
    // ========================================================================
    // UI — States / Misc
    // ========================================================================
    /**
     * Search result transactions
     */
    List<Transaction> searchResults = new ArrayList<>();

    /**
     * Holds only the rows of the latest search reply; searchTransactions empties it on entry and
     * replaces it with the reply's list.
     */
    List<Transaction> searchPageTransactions = new ArrayList<>();
    /**
     * Zero-based page shared by the list and search requests. Page 0 makes showTransactions and
     * showSearchResults build a new adapter and makes bindSummary clear the accumulated lists.
     */
    int currentPage = 0;
    /**
     * setupRecyclerView replaces this manager; addScrollListener hands whichever instance is
     * current at that moment to the new pagination listener.
     */
    private WrapContentLinearLayoutManager layoutManager;
    /**
     * Debounces typed searches: each qualifying change cancels this timer and schedules a new one,
     * so only a change followed by 800 ms of quiet starts a search.
     */
    private Timer searchTimer = new Timer();

    /**
     * All loaded transactions (accumulated across pages)
     */
    private List<Transaction> transactionList = new ArrayList<>();

    // ========================================================================
    // Flags / Filters
    // ========================================================================

    private boolean fromNotification = false;
    /**
     * Comes from the TF_Origin extra and is passed to every adapter and analytics call;
     * onBackPressed also reads it, and after a notification launch the value Banners just
     * finishes.
     */
    private String tfOrigin = "";

    /**
     * Searched transactions (accumulated across pages)
     */
    private List<Transaction> loadedTransactions = new ArrayList<>();
    /**
     * Search pages already requested for the current key. searchTransactions returns early for a
     * page listed here. The list is cleared when a new key is scheduled and when checkConnectivity
     * finds no network.
     */
    private List<Integer> requestedPages = new ArrayList<>();
    /**
     * Last list page that loadTransactions handled while online. A repeat of the same nonzero page
     * is skipped, while page 0 is fetched on every call.
     */
    private int lastRequestedPage = -1;
    /**
     * Set only by the cancel-filter action. Once true, afterTextChanged no longer rebuilds from
     * transactionList when the text becomes empty, and the reload is left to that action.
     */
    private boolean filterCancelled = false;
    /**
     * True after the last list fetch failed in transport, and cleared by a 200 reply. It lets a
     * tap on the search area open the filter bar even when transactionList is empty.
     */
    private boolean loadFailed = false;
    /**
     * Set when checkConnectivity sees no network. The next connected check reloads page 0, and
     * while it is set showSearchResults builds a new adapter.
     */
    private boolean wasOffline = false;
    /**
     * Scroll listener currently attached for pagination.
     */
    private UiEvent scrollListener;
    /**
     * True while a search reply is bound, so only the summary card is updated.
     */
    private boolean bindingSearchSummary = false;
    /**
     * Upper-cased txnId extra. When set, applyIntentState skips the initial list fetch and
     * checkConnectivity keeps swipe refresh disabled.
     */
    private String txnIdFilter = "";
    /**
     * Taken from the EXPRESSION extra and passed only to adapters built for search results;
     * plain-list adapters get an empty string.
     */
    private String expression = "";
    /**
     * answers and question are stored by onTransactionClick and attached to the next follow-up
     * intent.
     */
    private List<Answer> answers = new ArrayList<>();
    private String question = "";

    /**
     * Region sent upper-cased with every list and search request. It starts as All and changes
     * through the region buttons or the selectedRegion field of a reply.
     */
    private String selectedRegion = "All";

/**
 * Hides the HUD only while it is showing and the activity is alive. Any exception from the HUD is
 * logged instead of thrown.
 */
private void dismissProgress() {
    try {
        if (progressHud.isShowing() && progressVisible) {
            progressHud.dismiss();
        }
    } catch (Exception e) {

        // Only non-null messages go to the text logs; Crashlytics records the exception itself
        // either way. The same pattern recurs in the other catch blocks.
        if (e.getMessage() != null) {
            Logger2.log(TransactionsActivity.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
        }
        FirebaseCrashlytics.getInstance().recordException(e);

    }
}

    /**
     * Adds a scroll listener for pagination when nearing the end of the list.
     */
    private void addScrollListener() {
        // Removing the previous listener first keeps a single pagination listener attached;
        // without it, each rebuild would add one more and one scroll could request a page several
        // times.
        if (scrollListener != null) {
            transactionsRecycler.removeOnScrollListener(scrollListener);
        }
        // The listener captures the layout manager current now. Each onLoadMore stores its page in
        // currentPage before loadTransactions picks the list or the search path.
        scrollListener = new UiEvent(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                currentPage = page;
                loadTransactions(currentPage, false);
            }
        };
        transactionsRecycler.addOnScrollListener(scrollListener);
    }

/**
 * Applies the initial tab state and intent extras, then loads transactions.
 */
private void applyIntentState() {
    // Views must be looked up before the tab styling below touches them.
    initViews();
    transactionsTab.setBackground(getResources().getDrawable(R.drawable.transaction_tap_background));
    rewardsTab.setBackgroundResource(0);
    transactionsTab.setTextColor(getResources().getColor(R.color.black));
    rewardsTab.setTextColor(getResources().getColor(R.color.white));
    searchFilterLayout.setVisibility(View.GONE);
    searchEditText.setText("");
    addButton.setVisibility(View.VISIBLE);
    searchLayout.setVisibility(View.VISIBLE);
    setTheme(R.style.AppTheme);
    // A txnId extra preloads the search field. Because txnIdFilter is assigned before setText, the
    // text watcher fires with the key in place, and with three or more characters and a network
    // the debounced search runs.
    if (getIntent().getStringExtra("txnId") != null) {
        txnIdFilter = getIntent().getStringExtra("txnId").toUpperCase();
        searchEditText.setText(txnIdFilter);
    }
    if (getIntent().getStringExtra("EXPRESSION") != null) {
        expression = getIntent().getStringExtra("EXPRESSION");
    }
    // -1 marks an absent extra; any other ID cancels that notification in the tray.
    if (getIntent().getIntExtra("notification_id", -1) != -1) {
        int notificationId = getIntent().getIntExtra("notification_id", 0);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }
    // Only an empty filter fetches the plain list here; with a filter, loading is left to the text
    // change above.
    if (TextUtils.isEmpty(txnIdFilter)) {
        fetchTransactions(false);
    }
}

    /**
     * Initializes UI views and sets click listeners.
     */
    private void initViews() {
        RelativeLayout mainLayout = findViewById(R.id.rel_lay_main_trans);
        mainLayout.setOnClickListener(this);

        // progressVisible is set before the HUD is built so the first fetch can show it; the HUD
        // cannot be cancelled by the user.
        progressVisible = true;
        progressHud = KProgressHUD.create(TransactionsActivity.this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setWindowColor(getResources().getColor(R.color.colorAccent)).setAnimationSpeed(2).setCancellable(false);

         // Search filter
        searchFilterLayout = findViewById(R.id.lin_lay_search_filter);
        TextView cancelFilter = findViewById(R.id.txt_vw_cancel_filter);
        cancelFilter.setOnClickListener(this);

        collapsingToolbar = findViewById(R.id.collpasing_toolbar);

        // Search edit text
        searchEditText = findViewById(R.id.ed_txt_search_trans);
        // Key presses are passed to onSearchKey, which can only hide the keyboard.
        searchEditText.setOnKeyListener((v, keyCode, event) -> onSearchKey(v,
                keyCode, event));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Three characters is the minimum search key; shorter text goes to the else branch
                // below.
                if (s.length() >= 3) {

                    if (AppUtils.isNetworkConnected(TransactionsActivity.this)) {

                        // A cancelled java.util.Timer cannot schedule again, so a fresh Timer
                        // replaces it on every qualifying change.
                        searchTimer.cancel();
                        searchTimer = new Timer();
                        searchTimer.schedule(new TimerTask() {

                            // The length is rechecked because the text may have changed during the
                            // 800 ms wait. Paging state is reset so the new key starts at page 0
                            // with empty accumulators.
                            private void runSearch() {
                                if (s.length() >= 3) {

                                    currentPage = 0;
                                    if (!loadedTransactions.isEmpty()) {
                                        loadedTransactions.clear();
                                    }
                                    if (!requestedPages.isEmpty()) {
                                        requestedPages.clear();
                                    }
                                    searchTransactions(s.toString());

                                }
                            }

                            @Override
                            public void run() {
                                // TimerTask runs on the timer's background thread, and the search
                                // touches views, so it is posted to the main looper.
                                new Handler(Looper.getMainLooper()).post(this::runSearch);
                            }
                        }, 800);

                        // The analytics event fires on every qualifying text change, not only when
                        // the debounced search runs.
                        Map<String, String> eventDetails = new HashMap<>();
                        eventDetails.put("Search_Key", s.toString());
                        AnalyticsTracker.INSTANCE.trackEvent(TransactionsActivity.this, "Transaction_Search_Key", eventDetails);

                    }
                    // offline
                    else {

                        // Offline search filters the rows already in transactionList on the
                        // device. A row matches when its transaction ID, brand name or mall name
                        // contains the typed text, ignoring case; for example, typing mal matches
                        // a mall name containing Mall.
                        searchResults.clear();
                        errorMessageLayout.setVisibility(View.GONE);
                        transactionsRecycler.setVisibility(View.VISIBLE);
                        for (Transaction t : transactionList) {
                            if (((t.getTransactionId() != null && t.getTransactionId().contains(searchEditText.getText().toString())) || (t.getTransactionId() != null && t.getTransactionId().toLowerCase().contains(searchEditText.getText().toString().toLowerCase())) || (t.getBrandName() != null && t.getBrandName().toLowerCase().contains(searchEditText.getText().toString().toLowerCase())) || (t.getMallName() != null && t.getMallName().toLowerCase().contains(searchEditText.getText().toString().toLowerCase())))) {

                                searchResults.add(t);
                            }

                        }

                        // With no local match, the app bar is collapsed and the search-specific
                        // error replaces the list.
                        if (searchResults.isEmpty()) {
                            AppBarLayout appBarLayout = findViewById(R.id.app_bar_layout);
                        appBarLayout.setExpanded(false);
                            errorMessageLayout.setVisibility(View.VISIBLE);
                            searchErrorLayout.setVisibility(View.VISIBLE);
                            txnErrorLayout.setVisibility(View.INVISIBLE);
                            transactionsRecycler.setVisibility(View.INVISIBLE);
                        } else {
                            // Going offline sets wasOffline, so showSearchResults here usually
                            // builds a new adapter over the local matches.
                            showSearchResults(searchResults);
                            errorMessageLayout.setVisibility(View.GONE);
                            transactionsRecycler.setVisibility(View.VISIBLE);
                        }
                    }
                } else {

                    // Below three characters, any accumulated search rows are dropped.
                    if (!loadedTransactions.isEmpty()) {
                        loadedTransactions.clear();
                    }

                    // Empty text restores the full list by dropping the adapter and rebuilding it
                    // from transactionList, unless the cancel action has taken over that reload.
                    if (s.length() == 0 && !filterCancelled) {
                        if (adapter != null) {
                            adapter = null;
                        }
                        showTransactions(transactionList);
                        errorMessageLayout.setVisibility(View.GONE);
                        transactionsRecycler.setVisibility(View.VISIBLE);
                    }

                }


            }
        });
        TextView btnNo = findViewById(R.id.btn_no);
        TextView btnYes = findViewById(R.id.btn_yes);
        btnNo.setOnClickListener(this);
        btnYes.setOnClickListener(this);
        // The remaining lookups bind the summary card, error layouts, tabs and region buttons;
        // several number fields share one typeface from FontUtils.
        tierImage = findViewById(R.id.img_vw_tier);

        // Discount & points values
        discountValueText = findViewById(R.id.txt_vw_dis_value_value);
        discountValueText.setTypeface(FontUtils.getNumberTypeface(this));
        pointsValueText = findViewById(R.id.txt_vw_points_value);
        pointsValueText.setTypeface(FontUtils.getNumberTypeface(this));
        pointsEarnedCurrencyText = findViewById(R.id.txt_vw_point_earned_aed);
        pointsEarnedCurrencyText.setTypeface(FontUtils.getNumberTypeface(this));
        discountAedText = findViewById(R.id.txt_vw_discount_aed);
        discountAedText.setTypeface(FontUtils.getNumberTypeface(this));

        // Points card
        downArrow = findViewById(R.id.img_vw_down);
        // The arrow starts pointing down to match the collapsed points card; onClick flips it when
        // the card opens.
        downArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
        LinearLayout pointsLayout = findViewById(R.id.lin_lay_points);
        pointsLayout.setOnClickListener(this);
        pointsDiscountsLayout = findViewById(R.id.rel_lay_points_discounts);

        // Search layout
        searchLayout = findViewById(R.id.lin_lay_search);
        // Tapping the search area opens or closes the filter bar in onClick.
        searchLayout.setOnClickListener(this);

        TextView closeReceived = findViewById(R.id.txt_vw_close_received);
        closeReceived.setOnClickListener(this);


        tierText = findViewById(R.id.txt_vw_tier);
        tierText.setTypeface(FontUtils.getTierTypeface(this));
        TextView pointsEarned = findViewById(R.id.txt_vw_lts);
        pointsEarned.setTypeface(FontUtils.getLabelTypeface(this));
        currencyText = findViewById(R.id.txt_vw_point_currency);
        currencyText.setTypeface(FontUtils.getLabelTypeface(this));

        pointsText = findViewById(R.id.txt_vw_points);
        pointsText.setTypeface(FontUtils.getNumberTypeface(this));

        TextView medals = findViewById(R.id.txt_vw_my_rewards);
        medals.setTypeface(FontUtils.getLabelTypeface(this));

        // clickAnimation plays on the add button; bottomPushAnimation plays when the brand or
        // points panels close.
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_click);

        errorMessageLayout = findViewById(R.id.rel_lay_error_message_transactions);
        errorMessageLayout.setOnClickListener(this);

        searchErrorLayout = findViewById(R.id.lin_lay_search_error);
        searchErrorLayout.setOnClickListener(this);

        txnErrorLayout = findViewById(R.id.lin_lay_txn_error);


        // The recycler is looked up here, and setupRecyclerView at the end of this method depends
        // on it.
        transactionsRecycler = findViewById(R.id.recycler_view_transactions);
        initialTextImageLayout = findViewById(R.id.lin_lay_initial_text_image);

        pointsClickLayout = findViewById(R.id.rel_lay_points_click);

        bottomPushAnimation = AnimationUtils.loadAnimation(this, R.anim.button_bottom_push_down);

        brandClickLayout = findViewById(R.id.rel_lay_brand_click);

        addButton = findViewById(R.id.btn_add);
        addButton.setOnClickListener(this);

        rewardsTab = findViewById(R.id.txt_vw_rewards);
        rewardsTab.setTypeface(FontUtils.getLabelTypeface(this));
        rewardsTab.setOnClickListener(this);

        transactionsTab = findViewById(R.id.txt_vw_transaction);
        transactionsTab.setTypeface(FontUtils.getLabelTypeface(this));
        transactionsTab.setOnClickListener(this);

        // The tag row shows only when a list reply carries regions and a selected region.
        countryTagsLayout = findViewById(R.id.layout_country_tags);
        firstCountryButton = findViewById(R.id.btn_first_country);
        secondCountryButton = findViewById(R.id.btn_second_country);

        secondCountryButton.setOnClickListener(this);

        // setupRecyclerView runs last because it needs transactionsRecycler; the adapter is still
        // null, so the list starts empty.
        setupRecyclerView();


    }

/**
 * Handles network state changes.
 *
 */
private void onNetworkChanged(boolean isConnected) {
    // The connection flag is not read; after 600 ms checkConnectivity checks the network itself
    // and updates the screen.
    new Handler().postDelayed(this::checkConnectivity, 600);
}

/**
 * Handles keyboard key events on search field.
 *
 */
private boolean onSearchKey(View view, int keyCode, KeyEvent keyEvent) {

    // Enter or the search key only hides the keyboard, because the text watcher already drives the
    // search. Returning false lets the field handle the key as usual.
    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
        hideKeyboard(searchEditText);

    }
    return false;
}

/**
 * Handles swipe-to-refresh behavior.
 *
 */
private void onRefresh() {
    // Refresh does nothing offline or while the search filter bar is open.
    if (AppUtils.isNetworkConnected(this)) {

        if (searchFilterLayout.getVisibility() != View.VISIBLE) {

            // The adapter and both accumulators are dropped before setupRecyclerView, so the list
            // shows empty. loadTransactions then runs with isRefresh true, which skips the HUD
            // because the swipe spinner already shows progress.
            adapter = null;
            if (!transactionList.isEmpty()) {
                transactionList.clear();
            }
            if (!loadedTransactions.isEmpty()) {
                loadedTransactions.clear();
            }
            setupRecyclerView();
            currentPage = 0;
            loadTransactions(currentPage, true);
        }

    }
}


    /**
     * Builds the follow-up intent chosen by ansForScreen and does nothing when the answer list is
     * empty. screen1 and any other value open the meter screen with answer IDs, texts and labels,
     * screen2 opens the unhappy screen, and screen3 opens sharing. Every branch then adds the
     * source, screen, question and answer-list extras.
     */
    private void navigateToNextScreen(String ansForScreen, ArrayList<Integer> answerId, ArrayList<String> ans, ArrayList<String> label,
                                      String npsQues, String txnId, Transaction transaction, String experience, Integer questionId, int queId) {
        if (ans.size() > 0) {
            Intent intent;
            // The screen1 branch and the fallback fill the same extras and set NEW_TASK with
            // CLEAR_TOP.
            if (!TextUtils.isEmpty(ansForScreen) && ansForScreen.equalsIgnoreCase(SCREEN_1)) {
                intent = new Intent(TransactionsActivity.this,
                        NPSMeterActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putIntegerArrayListExtra("answerId", answerId);
                intent.putStringArrayListExtra("ans", ans);
                intent.putStringArrayListExtra("label", label);
                intent.putExtra("npsQuestion", npsQues);
                intent.putExtra("experienceRatingId", experienceRatingId);
                intent.putExtra("questionId", questionId);
                intent.putExtra("TRANSACTION_ID", txnId);
                intent.putExtra("STORE_ID", transaction.getStoreId());
                intent.putExtra("BRAND_URL", transaction.getBrandIconUrl());
                intent.putExtra("brand_name", transaction.getBrandName());
                intent.putExtra("brand_id", transaction.getBrandId());
                intent.putExtra("Transaction_Date", transaction.getTransactionDate());
                intent.putExtra("Transaction_ID", transaction.getTransactionId());

            } else if (!TextUtils.isEmpty(ansForScreen) && ansForScreen.equalsIgnoreCase(SCREEN_2)) {
                intent = new Intent(TransactionsActivity.this,
                        TransactionUnhappySadActivity.class);
                // This branch sends answerId as the string 0 and an empty question type, while the
                // meter branches send the integer ID list.
                intent.putExtra("TXN_ID", txnId);
                intent.putExtra("EXPRESSION", experience);
                intent.putExtra("questionType", "");
                intent.putExtra("answerId", "0");
                intent.putExtra("questionFor", questionFor);
                intent.putExtra("experienceRatingId", experienceRatingId);
            } else if (!TextUtils.isEmpty(ansForScreen) && ansForScreen.equalsIgnoreCase(SCREEN_3)) {
                // The share screen gets store, brand and rating details, but not the answer lists
                // used by the meter screen.
                intent = new Intent(TransactionsActivity.this, ShareActivity.class);
                intent.putExtra("STORE_ID", transaction.getStoreId());
                intent.putExtra("BRAND_URL", transaction.getBrandIconUrl());
                intent.putExtra("TXN_ID", txnId);
                intent.putExtra("brand_name", transaction.getBrandName());
                intent.putExtra("brand_id", transaction.getBrandId());
                intent.putExtra("EXPRESSION", experience);
                intent.putExtra("questionFor", questionFor);
                intent.putExtra("TRANSACTION_ID", transaction.getTransactionId());
                intent.putExtra("experienceRatingId", experienceRatingId);
            } else {
                intent = new Intent(TransactionsActivity.this,
                        NPSMeterActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putIntegerArrayListExtra("answerId", answerId);
                intent.putStringArrayListExtra("ans", ans);
                intent.putStringArrayListExtra("label", label);
                intent.putExtra("npsQuestion", npsQues);
                intent.putExtra("experienceRatingId", experienceRatingId);
                intent.putExtra("questionId", questionId);
                intent.putExtra("STORE_ID", transaction.getStoreId());
                intent.putExtra("BRAND_URL", transaction.getBrandIconUrl());
                intent.putExtra("TRANSACTION_ID", txnId);
                intent.putExtra("brand_name", transaction.getBrandName());
                intent.putExtra("brand_id", transaction.getBrandId());
                intent.putExtra("Transaction_Date", transaction.getTransactionDate());
                intent.putExtra("Transaction_ID", transaction.getTransactionId());
            }
            // These extras are added in every branch; queId is 0 when the NPS reply linked
            // straight to screen1.
            intent.putExtra("source", "Transaction");
            intent.putExtra("screen", ansForScreen);
            intent.putExtra("QUE_ID", queId);
            intent.putExtra("QUESTION", question);
            intent.putExtra("QUESTIONS_LIST", (Parcelable) transaction.getQuestion());
            intent.putParcelableArrayListExtra("ANSWERS_LIST", (ArrayList<? extends Parcelable>) answers);
            startActivity(intent);
        }

    }

/**
 * Loads the next page, as a search when a search key is entered.
 *
 */
private void loadTransactions(int page, boolean isRefresh) {
    // A key longer than two characters sends every page request to searchTransactions with the
    // current text, and isRefresh is not passed on. Both paths use currentPage, which callers set
    // beforehand.
    if (searchEditText.getText().toString().length() > 2) {
        searchTransactions(searchEditText.getText().toString());
    } else if (AppUtils.isNetworkConnected(TransactionsActivity.this)) {

        // Online, the list path skips a page equal to the last one requested, except page 0. For
        // example, two onLoadMore calls for page 3 send one request, and a later reset to 0
        // fetches again.
        if (currentPage != lastRequestedPage || currentPage == 0) {
            fetchTransactions(isRefresh);
        }

        lastRequestedPage = currentPage;
    }
}

    /**
     * Called after a region button stores its text in selectedRegion. It closes the filter bar,
     * clears the search and, when online, reloads page 0 for that region; offline, it redraws the
     * rows already held.
     */
    private void resetToAllFilter() {
        if (AppUtils.isNetworkConnected(this)) {
            swipeRefreshLayout.setEnabled(true);
        }
        searchLayout.setVisibility(View.VISIBLE);
        searchFilterLayout.setVisibility(View.INVISIBLE);
        errorMessageLayout.setVisibility(View.INVISIBLE);
        transactionsRecycler.setVisibility(View.VISIBLE);
        if (AppUtils.isNetworkConnected(this)) {
            addButton.setVisibility(View.VISIBLE);
        }

        // Clearing the text fires afterTextChanged with empty text, which may rebuild from
        // transactionList before the fetch below replaces it.
        searchEditText.setText("");

        if (AppUtils.isNetworkConnected(this)) {
            adapter = null;
            transactionList.clear();
            currentPage = 0;
            fetchTransactions(false);
            // Mirrors the bookkeeping of loadTransactions, because fetchTransactions is called
            // directly here.
            lastRequestedPage = currentPage;
        } else if (transactionList != null && !transactionList.isEmpty()) {
            showTransactions(transactionList);
        }

        loadedTransactions.clear();
    }



/**
 * Puts the bottom navigation into frameContainer and adds the transaction to the back stack.
 * onStart calls this, so every start replaces the fragment again.
 */
private void addBannerFragment() {
    BottomNavigationFragment bottomNavigationFragment = BottomNavigationFragment.newInstance(this, "TRANSACTION");
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.frameContainer, bottomNavigationFragment);
    transaction.addToBackStack(null);
    transaction.commit();

}


    /**
     * A new layout manager discards the old scroll position. The adapter may be null here, and the
     * list stays empty until showTransactions or showSearchResults attaches one.
     */
    private void setupRecyclerView() {
        layoutManager = new WrapContentLinearLayoutManager(this, WrapContentLinearLayoutManager.VERTICAL, false);
        transactionsRecycler.setLayoutManager(layoutManager);

        // Attach the current adapter
        transactionsRecycler.setAdapter(adapter);
    }
    /**
     * The first button shows the selected region and the second shows the other of the first two
     * entries. For example, regions [A, B] with selection B give A on the second button. Indices 0
     * and 1 are read, so the list needs at least two entries.
     */
    private void updateRegionTags(List<String> region, String selectedUiRegion) {
        selectedRegion = selectedUiRegion;
        firstCountryButton.setText(selectedUiRegion);
        if (!TextUtils.isEmpty(region.get(0)) && selectedUiRegion.equalsIgnoreCase(region.get(0))) {
            if (!TextUtils.isEmpty(region.get(1))) {
                secondCountryButton.setText(region.get(1));
            }
        }
        if (!TextUtils.isEmpty(region.get(1)) && selectedUiRegion.equalsIgnoreCase(region.get(1))) {
            if (!TextUtils.isEmpty(region.get(0))) {
                secondCountryButton.setText(region.get(0));
            }
        }
    }

    /**
     * Does nothing unless the field holds more than two characters. On page 0 or after an offline
     * spell it builds a new adapter and re-adds the scroll listener; otherwise the existing
     * adapter gets the whole accumulated list.
     */
    private void showSearchResults(List<Transaction> filteredList) {
        if (searchEditText.getText().toString().length() > 2) {
                if (currentPage == 0 || wasOffline) {
                    if (adapter != null) {
                        adapter = null;
                    }
                }
                if (adapter == null) {
                    addScrollListener();
                    adapter = new TransactionsAdapter(TransactionsActivity.this, filteredList, tfOrigin, TransactionsActivity.this, expression, selectedRegion);
                    transactionsRecycler.getRecycledViewPool().clear();
                    transactionsRecycler.setAdapter(adapter);
                } else {
                    adapter.setTransactions(filteredList);
                    // The insert notice starts at currentPage times 10 and counts the full list,
                    // so page 2 with 25 accumulated rows reports 25 items from position 20. The
                    // notifyDataSetChanged that follows redraws every row.
                    adapter.notifyItemRangeInserted(currentPage * 10, filteredList.size());
                }
                adapter.notifyDataSetChanged();
        }
    }

/**
 * Applies the same adapter rule as showSearchResults, without the text check and with an empty
 * expression. Page 0 forces a new adapter, and later pages hand the full list to the existing one.
 */
private void showTransactions(List<Transaction> list) {
    if (currentPage == 0 && adapter != null) {
        adapter = null;
    }
    if (adapter == null) {
        adapter = new TransactionsAdapter(TransactionsActivity.this, list, tfOrigin, TransactionsActivity.this, "", selectedRegion);
        transactionsRecycler.getRecycledViewPool().clear();
        transactionsRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        addScrollListener();
    } else {
        adapter.setTransactions(list);
        adapter.notifyItemRangeInserted(currentPage * 10, list.size());
        adapter.notifyDataSetChanged();
    }


}

/**
 * Binds summary data (tier, points, discounts) and appends transactions to the adapter.
 *
 */
private void bindSummary(TransactionsListModel transactionSummary) {
    // Tier
    if (transactionSummary.getTierIdentifier() != null) {
        // An unknown or unexpected tier identifier leaves the tier text and image as they were.
        switch (transactionSummary.getTierIdentifier()) {
            case "BLACK":
                tierText.setText(getString(R.string.tier_black));
                tierImage.setImageDrawable(getResources().getDrawable(R.drawable.tier_black_transactions));
                break;
            case "SILVER":
                tierText.setText(getString(R.string.tier_silver));
                tierImage.setImageDrawable(getResources().getDrawable(R.drawable.silver_tier));
                break;
            case "GOLD":
                tierText.setText(getString(R.string.tier_gold));
                tierImage.setImageDrawable(getResources().getDrawable(R.drawable.tier_gold_transactions));
                break;
        }
    }

    // Points values
    pointsText.setText("" + NumberFormat.getInstance(new Locale("en")).format(transactionSummary.getLifeTimeSavings()));
    if (transactionSummary.getCurrency() != null) {
        currencyText.setText(transactionSummary.getCurrency());
    }

    // The English locale keeps Latin digits with comma grouping, so 12345 shows as 12,345 whatever
    // the app language.
    pointsValueText.setText("" + NumberFormat.getInstance(new Locale("en")).format(transactionSummary.getPointsEarnedInCurrency()));
    if (transactionSummary.getCurrency() != null) {
        pointsEarnedCurrencyText.setText(transactionSummary.getCurrency());
    }

    if (transactionSummary.getDiscountsUsedInCurrency() != null) {
        discountValueText.setText("" + NumberFormat.getInstance(new Locale("en")).format(transactionSummary.getDiscountsUsedInCurrency()));
    }
    if (transactionSummary.getCurrency() != null) {
        discountAedText.setText(transactionSummary.getCurrency());
    }

    // A search reply only refreshes the summary. Its rows are handled by searchTransactions.
    if (bindingSearchSummary) {
        return;
    }

    // For a non-empty page, page 0 first clears both accumulators, so a refresh or reload replaces
    // the rows instead of adding duplicates.
    if (transactionSummary.getTransactions() != null && !transactionSummary.getTransactions().isEmpty()) {

        if (currentPage == 0) {
            if (transactionList != null && !transactionList.isEmpty()) {
                transactionList.clear();
            }
            if (allTransactions != null && !allTransactions.isEmpty()) {
                allTransactions.clear();
            }
        }
        if (transactionSummary.getTransactions() != null && !transactionSummary.getTransactions().isEmpty()) {
            errorMessageLayout.setVisibility(View.GONE);
            // With rows present, the collapsing toolbar scrolls away with the list.
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
            collapsingToolbar.setLayoutParams(params);
        } else {
            errorMessageLayout.setVisibility(View.VISIBLE);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
            params.setScrollFlags(0); // Disable scrolling flags
            collapsingToolbar.setLayoutParams(params);
        }
        // New rows are appended to transactionList, which is then redrawn, and to the static
        // allTransactions.
        if (transactionList != null) {
            transactionList.addAll(transactionSummary.getTransactions());
            showTransactions(transactionList);
        }
        if (allTransactions != null) {
            allTransactions.addAll(transactionSummary.getTransactions());
        }
    } else {
        // An empty page past page 1 just ends paging without a message; an empty page 0 or 1 shows
        // the transaction-specific empty state.
        if (currentPage > 1) {
            errorMessageLayout.setVisibility(View.GONE);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
            collapsingToolbar.setLayoutParams(params);
        } else {
            errorMessageLayout.setVisibility(View.VISIBLE);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
            params.setScrollFlags(0); // Disable scrolling flags
            collapsingToolbar.setLayoutParams(params);
        }
        searchErrorLayout.setVisibility(View.GONE);
        txnErrorLayout.setVisibility(View.VISIBLE);
    }
}

    /**
     * When offline, it shows the offline banner, disables refresh and the add button, and hides
     * all content if nothing was loaded. It also forgets the requested search pages so they can be
     * requested again. When online, it restores those controls, and if the previous check was
     * offline it reloads page 0.
     */
    private void checkConnectivity() {
        RelativeLayout offlineOnlyLayoutTransactions = findViewById(R.id.rl_offline_data_empty);
        if (!AppUtils.isNetworkConnected(TransactionsActivity.this)) {
            offlineOnlyLayoutTransactions.setVisibility(View.VISIBLE);
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setEnabled(false);
            }
            if (transactionList.isEmpty()) {
                findViewById(R.id.cordinator_layout).setVisibility(View.GONE);
            }
            // wasOffline is read by the next connected check and by showSearchResults.
            wasOffline = true;
            addButton.setVisibility(View.INVISIBLE);

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (!requestedPages.isEmpty()) {
                requestedPages.clear();
            }
        } else {
            offlineOnlyLayoutTransactions.setVisibility(View.GONE);
            // Refresh is turned back on only while the filter bar is closed, and a txnId filter
            // keeps it off in any case.
            if (null != swipeRefreshLayout) {
                if (searchFilterLayout.getVisibility() != View.VISIBLE) {
                    swipeRefreshLayout.setEnabled(true);
                }
                if (!TextUtils.isEmpty(txnIdFilter)) {
                    swipeRefreshLayout.setEnabled(false);
                }
            }

            if (searchFilterLayout.getVisibility() != View.VISIBLE) {
                addButton.setVisibility(View.VISIBLE);
            }
            if (!transactionList.isEmpty()) {
                findViewById(R.id.cordinator_layout).setVisibility(View.VISIBLE);
                // On reconnecting with rows present, the adapter and layout are rebuilt.
                // transactionList is cleared only when no key is entered; with a key,
                // loadTransactions takes the search path, reloads page 0 and the rows held in
                // transactionList are kept.
                if (wasOffline) {

                    adapter = null;
                    if (searchEditText.getText().toString().isEmpty() && !transactionList.isEmpty()) {
                        transactionList.clear();
                    }
                    if (!loadedTransactions.isEmpty()) {
                        loadedTransactions.clear();
                    }

                    setupRecyclerView();

                    currentPage = 0;
                    loadTransactions(currentPage, false);
                }
            } else if (wasOffline) {
                // Nothing was loaded while offline, so the hidden content is shown and page 0 loaded.
                findViewById(R.id.cordinator_layout).setVisibility(View.VISIBLE);
                // Loading page 0 here fills the content just made visible.
                currentPage = 0;
                loadTransactions(currentPage, false);
            }
            // Reset after any reload above, so a later reconnect does not trigger another one.
            wasOffline = false;
        }
    }

/**
 * Fetches transactions from the API with pagination.
 *
 */
private void fetchTransactions(boolean isSwipetoRefresh) {
    // Runs only online. The swipe variant skips the HUD because the refresh spinner already shows
    // progress.
    if (AppUtils.isNetworkConnected(TransactionsActivity.this)) {
        if (!isSwipetoRefresh) {
            showProgress();
        }

        // Country and city pass through filterArabic, language and region are upper-cased, and
        // currentPage selects the page; the device ID, auth token and client header come from
        // shared preferences and AppUtils.
        apiInterface.getTransactions(AppUtils.filterArabic(SharedPrefs.getString(TransactionsActivity.this, "COUNTRY"))
                , AppUtils.filterArabic(SharedPrefs.getString(TransactionsActivity.this, "CITY")),
                AppHelper.getLanguage().toUpperCase(), currentPage, selectedRegion.toUpperCase(), SharedPrefs.getString(TransactionsActivity.this, "DEVICE_ID"),
                SharedPrefs.getString(TransactionsActivity.this, "AUTH_TOKEN"), AppUtils.getClientHeader(TransactionsActivity.this)).enqueue(new Callback<TransactionsListModel>() {
            @Override
            @RequiresApi
            public void onResponse(Call<TransactionsListModel> call,
                                   final Response<TransactionsListModel> response) {
                if (response.code() == 200) {

                    // A 200 reply clears loadFailed, so an empty list again blocks opening the
                    // search bar.
                    loadFailed = false;

                    if (isSwipetoRefresh) {
                        if (swipeRefreshLayout != null) {
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    } else {
                        dismissProgress();
                    }
                    // A non-swipe reply is bound after 100 ms through a Handler, while a swipe
                    // reply is bound at once.
                    if (!isSwipetoRefresh) {
                        new Handler().postDelayed(() -> {
                            if (response.body() != null) {
                                // Regions plus a selected region show the tag row. A selected
                                // region alone is stored without tags, so later pages ask for the
                                // region the server chose; only this delayed branch stores it.
                                if (response.body().regions != null && !response.body().regions.isEmpty() && !TextUtils.isEmpty(response.body().selectedRegion)) {
                                    countryTagsLayout.setVisibility(View.VISIBLE);
                                    updateRegionTags(response.body().regions, response.body().selectedRegion);
                                } else if (!TextUtils.isEmpty(response.body().selectedRegion)) {
                                    selectedRegion = response.body().selectedRegion;
                                    countryTagsLayout.setVisibility(View.GONE);
                                } else {
                                    countryTagsLayout.setVisibility(View.GONE);
                                }
                                bindSummary(response.body());
                            }
                        }, 100);

                    } else {
                        if (response.body() != null) {
                            if (response.body().regions != null && !response.body().regions.isEmpty() && !TextUtils.isEmpty(response.body().selectedRegion)) {
                                countryTagsLayout.setVisibility(View.VISIBLE);
                                updateRegionTags(response.body().regions, response.body().selectedRegion);
                            } else {
                                countryTagsLayout.setVisibility(View.GONE);
                            }
                            bindSummary(response.body());
                        }
                    }

                } else if (response.code() == 500) {
                    if (isSwipetoRefresh) {

                        if (swipeRefreshLayout != null) {
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    } else {
                        dismissProgress();
                    }
                } else {
                    if (isSwipetoRefresh) {
                        if (swipeRefreshLayout != null) {
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    } else {
                        dismissProgress();
                    }
                }
                // The HUD is dismissed again for every code, then SessionErrorHandler receives the
                // code, the response and the endpoint path.
                dismissProgress();
                SessionErrorHandler.INSTANCE.handleResponse(TransactionsActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v9/Transactions.json/{PAGE_TO_BE_LOADED}/{Region}");
            }

            @Override
            public void onFailure(Call<TransactionsListModel> call, Throwable t) {
                // loadFailed lets the search tap open the filter bar even though the list is
                // empty.
                loadFailed = true;
                if (isSwipetoRefresh) {

                    if (swipeRefreshLayout != null) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                } else {
                    dismissProgress();
                }
                SessionErrorHandler.INSTANCE.handleFailure(TransactionsActivity.this, t);
                ServiceErrorLogger.logServiceFailure(TransactionsActivity.this, t, "/cans/tt/rest/api/sec/v9/Transactions.json/{PAGE_TO_BE_LOADED}/{Region}");
            }
        });
    }
}

/**
 * Searches transactions using entered keyword.
 *
 */
private void searchTransactions(String searchKey) {
    // Emptying this first means a reply without rows adds nothing to loadedTransactions.
    searchPageTransactions.clear();
    // Each page is requested once per key: a repeat page returns before the network check, so a
    // second onLoadMore for page 1 is dropped. The page is recorded even when offline, until
    // checkConnectivity clears the record.
    if (requestedPages.isEmpty() || !requestedPages.contains(currentPage)) {
        requestedPages.add(currentPage);
    } else {
        return;
    }
    if (AppUtils.isNetworkConnected(TransactionsActivity.this)) {
        // The HUD is shown for every search page, including pages reached by scrolling.
        showProgress();

        apiInterface.getTransactionsSearch(AppUtils.filterArabic(SharedPrefs.getString(TransactionsActivity.this, "COUNTRY"))
                , AppUtils.filterArabic(SharedPrefs.getString(TransactionsActivity.this, "CITY")),
                AppHelper.getLanguage().toUpperCase(), currentPage, selectedRegion.toUpperCase(), SharedPrefs.getString(TransactionsActivity.this, "DEVICE_ID"),
                SharedPrefs.getString(TransactionsActivity.this, "AUTH_TOKEN"), AppUtils.getClientHeader(TransactionsActivity.this), new InputSearchKeyword(searchKey)).enqueue(new Callback<TransactionsListModel>() {

            @Override
            @RequiresApi
            public void onResponse(Call<TransactionsListModel> call,
                                   final Response<TransactionsListModel> response) {
                if (response.code() == 200) {

                    dismissProgress();
                    if (response.body() != null && response.body().getTransactions() != null) {
                        searchPageTransactions = response.body().getTransactions();
                    }

                    // The flag makes bindSummary update only the tier and amounts and leave
                    // transactionList alone; it is reset right after the synchronous call.
                    bindingSearchSummary = true;
                    bindSummary(response.body());
                    bindingSearchSummary = false;

                    // Pages accumulate: 10 rows from page 0 and 10 from page 1 give 20 rows, all
                    // passed to showSearchResults together.
                    loadedTransactions.addAll(searchPageTransactions);

                    if (currentPage == 0 && adapter != null) {
                        adapter = null;
                    }
                    // An empty first page shows the search-specific error; an empty later page
                    // changes nothing on screen.
                    if(searchPageTransactions.isEmpty() && currentPage==0) {

                        errorMessageLayout.setVisibility(View.VISIBLE);
                        searchErrorLayout.setVisibility(View.VISIBLE);
                        txnErrorLayout.setVisibility(View.GONE);
                        transactionsRecycler.setVisibility(View.GONE);
                    } else if(!searchPageTransactions.isEmpty()){
                        // allTransactions is replaced by all search rows loaded so far.
                        if(!allTransactions.isEmpty()){
                            allTransactions.clear();
                        }
                        allTransactions.addAll(loadedTransactions);
                        showSearchResults(loadedTransactions);
                        searchErrorLayout.setVisibility(View.GONE);
                        errorMessageLayout.setVisibility(View.GONE);
                        transactionsRecycler.setVisibility(View.VISIBLE);
                    }
                }
                // The HUD is dismissed here for non-200 codes too, before the session handler sees
                // the reply.
                dismissProgress();

                SessionErrorHandler.INSTANCE.handleResponse(TransactionsActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v4/Transactions.json/{PAGE_TO_BE_LOADED}/{Region}");
            }

            @Override
            public void onFailure(Call<TransactionsListModel> call, Throwable t) {
                dismissProgress();
                SessionErrorHandler.INSTANCE.handleFailure(TransactionsActivity.this, t);
                ServiceErrorLogger.logServiceFailure(TransactionsActivity.this, t, "/cans/tt/rest/api/sec/v4/Transactions.json/{PAGE_TO_BE_LOADED}/{Region}");
            }
        });
    }
}

    private void registerNetworkListener() {
        // Called from each onStart; network changes reach onNetworkChanged through this listener.
        NetworkInfoBroadCast.setListener(isConnected -> onNetworkChanged(isConnected));
    }

/**
 * Handles intent extras and analytics deep-link tracking.
 *
 */
private void handleIntentExtras(Bundle b) {
    // A banner ID of 0 counts as absent and leaves an empty string for analytics.
    String bannerIdString = "";
    try {
        if (b.get("Banners_Id") != null) {
            int bannerId;
            bannerId = b.getInt("Banners_Id", 0);
            if (bannerId != 0) {
                bannerIdString = String.valueOf(bannerId);
            }
        }
        // tfOrigin is read inside the same try as the banner ID, so an exception there leaves it
        // empty.
        tfOrigin = b.getString("TF_Origin", "");
    } catch (Exception e) {

        if (e.getMessage() != null) {
            Logger2.log(TransactionsActivity.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
        }
        FirebaseCrashlytics.getInstance().recordException(e);

    }
    /*Banner Click Through Event*/
    try {
        // The click-through event is logged only when the extra is present, with fixed
        // placeholders for the unused fields.
        if (b.get("BANNER_ID_FROM_CLICK_THROUGH") != null) {
            int bId = b.getInt("BANNER_ID_FROM_CLICK_THROUGH", 0);
            FirestoreEventLogger.logBannerClick(TransactionsActivity.this, "Banner_Click_through_Page_in_App", "", bId, "",
                    0, "", "", "", "", "", "Transaction",
                    tfOrigin, "");
        }
    } catch (Exception e) {

        if (e.getMessage() != null) {
            Logger2.log(TransactionsActivity.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
        }
        FirebaseCrashlytics.getInstance().recordException(e);

    }

    // The navigation event is logged in every case, including after either catch above.
    AnalyticsLogger.trackNavigation(this, "TransactionFlow_Navigate_Transactions", "", bannerIdString, tfOrigin);
}



    /**
     * Posts the first NPS answer and follows the reply. A linkTo of screen1 navigates with
     * question ID 0, while a follow-up question in the body supplies its own ID. When neither is
     * present, nothing opens.
     */
    private void requestNps(NPSModel model, ArrayList<Integer> answerId, ArrayList<String> ans, ArrayList<String> label,
                            String npsQues, Integer questionId, String txnId, String screen, Transaction transaction) {
        apiInterface.npsRating(AppUtils.filterArabic(SharedPrefs.getString(TransactionsActivity.this, "COUNTRY")),
                AppUtils.filterArabic(SharedPrefs.getString(TransactionsActivity.this, "CITY")), AppHelper.getLanguage().toUpperCase(), SharedPrefs.getString(TransactionsActivity.this, "DEVICE_ID"),
                SharedPrefs.getString(TransactionsActivity.this, "AUTH_TOKEN"), AppUtils.getClientHeader(TransactionsActivity.this), model).enqueue(new Callback<NpsResponseModel>() {
            // experience stays null unless a 200 reply with a body supplied it.
            String experience;

            @Override
            public void onResponse(Call<NpsResponseModel> call, Response<NpsResponseModel> response) {
                if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // The rating ID assigned by the server replaces the field, so the
                            // follow-up intents carry it.
                            experienceRatingId = String.valueOf(response.body().getExperienceRatingId());
                            experience = response.body().getExperience();
                        }
                    }
                }
                if (response.body() != null && response.body().getLinkTo() != null && response.body().getLinkTo().equalsIgnoreCase(SCREEN_1)) {
                    // The destination is still chosen by the screen value passed in, not by
                    // linkTo, inside navigateToNextScreen.
                    navigateToNextScreen(screen, answerId, ans, label, npsQues, txnId, transaction, experience, questionId, 0);
                } else if (response.body() != null && response.body().getQuestion() != null) {
                    navigateToNextScreen(screen, answerId, ans, label, npsQues, txnId, transaction, experience, questionId, response.body().getQuestion().getQuestionId());
                }
            }

            @Override
            public void onFailure(Call<NpsResponseModel> call, Throwable t) {

            }
        });
    }

    private void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The soft keyboard is hidden through the window token of the given view.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens help with the brand and transaction details. The analytics map is attached only if
     * building it does not throw; for example, a null brand or store ID makes toString fail, and
     * the extra is left out while help still opens.
     */
    public void openHelp(Transaction tran) {
        Intent brandHelp = new Intent(this, HelpActivity.class);
        brandHelp.putExtra("BRAND_ICON", tran.getBrandIconUrl());
        brandHelp.putExtra("TRANS_ID", tran.getTransactionId());
        brandHelp.putExtra("TRANS_DATE", tran.getTransactionDate());
        brandHelp.putExtra("TXN_ID", tran.getTxnId());
        try {
            HashMap<String, String> eventDetails = new HashMap<>();
            eventDetails.put("brand_id", tran.getBrandId().toString());
            eventDetails.put("brand_name", tran.getBrandName());
            eventDetails.put("store_id", tran.getStoreId().toString());
            eventDetails.put("txn_id", tran.getTransactionId());
            eventDetails.put("store_name", tran.getStoreName());
            brandHelp.putExtra("EventDetails", eventDetails);
        } catch (Exception e) {

            if (e.getMessage() != null) {
                Logger2.log(TransactionsActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);

        }
        startActivity(brandHelp);
    }

    public void showProgress() {
        try {
            // Shows the HUD only when it is hidden and the activity is alive; an exception is
            // logged the same way as in dismissProgress.
            if (!progressHud.isShowing() && progressVisible)
                progressHud.show();
        } catch (Exception e) {

            if (e.getMessage() != null) {
                Logger2.log(TransactionsActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    @Override
    public void onPositiveClick() {
        // In showEmailNotUpdatedAlert the positive button carries the not-now text, so it only
        // closes the dialog.
        alertDialog.dismiss();
    }

    @Override
    public void onNegativeClick() {
        // The negative button carries the update-now text and opens the profile with CLEAR_TOP.
        Intent intent = new Intent(TransactionsActivity.this, ProfileActivity.class);
        intent.putExtra("PROFILE_SOURCE", "Dashboard Card");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    @Override
    public void onBackPressed() {
        // super runs first and finish runs last. Between them, a notification launch returns to
        // notifications unless tfOrigin is Banners, and any other launch reopens rewards.
        super.onBackPressed();
        if (fromNotification) {
            if (tfOrigin.equalsIgnoreCase("Banners")) {
                finish();
            } else {
                Intent intent = new Intent(TransactionsActivity.this, NotificationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(TransactionsActivity.this, RewardsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }
        finish();
    }

/**
 * Handles UI click listeners for views and controls.
 */
    @Override
    public void onClick(View v) {

        // Clicks are ignored while a swipe refresh runs, so the list state is not reset in the
        // middle of a load.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_add: {

               // The add button animates and opens the scanner.
               addButton.startAnimation(clickAnimation);
                Intent intent = new Intent(TransactionsActivity.this, SimpleScannerActivity.class);
                startActivity(intent);


            }
            break;
            case R.id.btn_first_country:{
                // Each region button stores its label as the region, then resetToAllFilter reloads
                // page 0 for it.
                selectedRegion = firstCountryButton.getText().toString();
                resetToAllFilter();
            }
            break;
            case R.id.btn_second_country:{
                selectedRegion = secondCountryButton.getText().toString();
                resetToAllFilter();
            }
            break;
            case R.id.txt_vw_close_received:
            case R.id.lin_lay_points: {
                // Opening the points card moves the error message down to 300 dp, and closing it
                // moves the message to 250 dp, so the message stays below the card.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                if (pointsDiscountsLayout.getVisibility() != View.VISIBLE) {
                    pointsDiscountsLayout.setVisibility(View.VISIBLE);
                   downArrow.setImageResource(R.drawable.ic_arrow_up);
                    params.setMargins(0, DensityUtils.dpToPx(300, this), 0, 0);
                    errorMessageLayout.setLayoutParams(params);
                } else {
                    pointsDiscountsLayout.setVisibility(View.GONE);
                    downArrow.setImageResource(R.drawable.ic_arrow_down);
                    params.setMargins(0, DensityUtils.dpToPx(250, this), 0, 0);
                    errorMessageLayout.setLayoutParams(params);
                }
            }
            break;
            case R.id.lin_lay_search: {

                // Refresh is disabled as soon as the search area is tapped, whatever follows.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(false);
                }
                // With no rows and no failed fetch there is nothing to search, so a message shows
                // instead of the bar.
                if (transactionList.isEmpty() && !loadFailed) {
                    showMessage(getResources().getString(R.string.no_trans));

                } else {
                    searchLayout.setVisibility(View.GONE);
                    if (searchFilterLayout.getVisibility() == View.VISIBLE) {
                        searchFilterLayout.setVisibility(View.INVISIBLE);
                        if (AppUtils.isNetworkConnected(TransactionsActivity.this)) {
                            addButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Animating translationX to 0 slides the bar into place over one second
                        // after a 100 ms delay.
                        searchFilterLayout.animate().translationX(0).setDuration(1000).setStartDelay(100).withLayer().start();
                        searchFilterLayout.setVisibility(View.VISIBLE);
                        addButton.setVisibility(View.INVISIBLE);
                    }
                }
            }
            break;

            case R.id.txt_vw_cancel_filter: {

                if (AppUtils.isNetworkConnected(this)) {
                    swipeRefreshLayout.setEnabled(true);
                }
                searchLayout.setVisibility(View.VISIBLE);
                searchFilterLayout.setVisibility(View.INVISIBLE);
                errorMessageLayout.setVisibility(View.INVISIBLE);
                transactionsRecycler.setVisibility(View.VISIBLE);
                if (AppUtils.isNetworkConnected(this)) {
                    addButton.setVisibility(View.VISIBLE);
                }
                // filterCancelled is set before the text is cleared, so the watcher leaves the
                // reload to this branch.
                filterCancelled = true;
                // Records whether a key was typed; when rows are loaded, page 0 is reloaded only
                // if one was.
                int searchKeyLength = 0;
                if (!searchEditText.getText().toString().isEmpty()) {
                    searchKeyLength = searchEditText.getText().toString().length();
                }
                searchEditText.setText("");

                if (AppUtils.isNetworkConnected(TransactionsActivity.this)) {
                    if (transactionList != null && !transactionList.isEmpty()) {
                        if (searchKeyLength != 0) {
                            adapter = null;
                            transactionList.clear();
                            currentPage = 0;
                            loadTransactions(currentPage, false);
                        }
                    } else if (transactionList != null) {
                        adapter = null;
                        currentPage = 0;
                        loadTransactions(currentPage, false);
                    }
                }
                else if (transactionList != null && !transactionList.isEmpty()) {
                    // Offline, the rows already held are redrawn without a request.
                    showTransactions(transactionList);
                }
                // Search rows are dropped and the keyboard closes in every case.
                loadedTransactions.clear();
                hideKeyboard(v);


            }
            break;
            case R.id.txt_vw_close:
                // The brand panel plays the push-down animation, then hides.
                brandClickLayout.startAnimation(bottomPushAnimation);
                brandClickLayout.setVisibility(View.GONE);
                break;

            case R.id.txt_vw_close_points:
            case R.id.txt_vw_close_points_mnual:
                pointsClickLayout.startAnimation(bottomPushAnimation);
                pointsClickLayout.setVisibility(View.GONE);
                break;
            case R.id.txt_vw_rewards:
                // The rewards tab opens the rewards screen with NEW_TASK and CLEAR_TOP.
                Intent rewards = new Intent(TransactionsActivity.this, RewardsActivity.class);
                rewards.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(rewards);
                break;

            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_activity_main_layout);
        AppUtils.setCurrentActivity(this);
        // The Realm opened here is closed in onDestroy if it is still open.
        realm = new RealmServiceStore(this).openRealm(this);
        AppHelper.init(this);
        apiInterface = RetrofitProvider.getRetrofit().create(APIInterface.class);
        AnalyticsTracker.INSTANCE.trackScreen(this, "Transaction screen", (byte) 15);
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // A notification launch turns off the coach screen and the notification-launch
                // flag before the extras are read.
                fromNotification = extras.getBoolean("Notification", false);
                if (fromNotification) {
                    HomeActivity.setCoachScreenActive(false);
                    AppUtils.setNotificationLaunch(false);
                }
                handleIntentExtras(extras);
            }

        } catch (Exception e) {

            if (e.getMessage() != null) {
                Logger2.log(TransactionsActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);

        }
        // swipeRefreshLayout is looked up before applyIntentState, whose fetch and handlers use
        // it.
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(() -> onRefresh());
        swipeRefreshLayout.setColorSchemeResources(android.R.color.black, android.R.color.black,
                android.R.color.black, android.R.color.black);
        applyIntentState();
        AnalyticsLogger.trackReward(TransactionsActivity.this, "RewardsView_TransactionsTab", "", "", "", "");

        try {
            // Push feedback is sent only for notification launches marked PUSH; a missing
            // from_notification value throws, and the exception is logged.
            if (getIntent().getExtras() != null && getIntent().getBooleanExtra("Notification", false) &&
                    getIntent().getExtras().getString("from_notification").equals("PUSH")) {
                AppUtils.submitPushFeedback(
                            TransactionsActivity.this, getIntent().getExtras().getString("feedbackUrl"),
                            getIntent().getExtras().getString("source"), getIntent().getIntExtra("CampaignId", 0));
            }
        } catch (Exception e) {

            if (e.getMessage() != null) {
                Logger2.log(TransactionsActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing this flag stops showProgress and dismissProgress from touching the HUD once the
        // activity is destroyed.
        progressVisible = false;
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is dismissed on pause so it does not outlive the visible screen.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When online, the static allTransactions is emptied at each start.
        if (AppUtils.isNetworkConnected(TransactionsActivity.this)) {
            if (allTransactions != null && !allTransactions.isEmpty()) {
                allTransactions.clear();
            }
        }
        // The listener is registered first, then connectivity is checked at once, so the screen
        // matches the current state even before any broadcast arrives.
        registerNetworkListener();
        checkConnectivity();
        addBannerFragment();
    }

    public void showEmailNotUpdatedAlert() {

        // Builds the email alert with this activity as click listener, not-now as the positive
        // text and update-now as the negative text; the dialog cannot be cancelled.
        alertDialog = new CustomDialog.CustomDialogBuilder(this).setMessage(getString(R.string.email_not_updated_alert_message)).setCancelable(false).setClickListener(this).setHasButtons(true).setNegativeText(getString(R.string.update_now)).setPositiveText(getString(R.string.not_now)).build();
    }

    /**
     * Flattens the answer options into parallel lists of IDs, texts and labels. It fills the NPS
     * request as question type Q1 with answer and rating 0, and stores the question data for the
     * intent. With no screen and a rating ID of 0 it posts the rating first; otherwise it reuses
     * the transaction's rating and navigates at once.
     */
    @Override
    public void onTransactionClick(View view, int position, NPSModel npsModel, List<Answer> answerOption, String npsQuestion, String txnId, Integer queId, Integer questionId, String question, List<Answer> answers, String ansForScreen, Transaction transaction, String questionFor) {
        ArrayList<Integer> answerId = new ArrayList<>();
        ArrayList<String> ans = new ArrayList<>();
        ArrayList<String> label = new ArrayList<>();
        for (Answer item : answerOption) {
            answerId.add(item.getAnswerId());
            ans.add(item.getAnswerField());
            label.add(item.getLabel());
        }
        npsModel.setTxnId(txnId);
        npsModel.setQuestionId(String.valueOf(queId));
        npsModel.setQuestionType("Q1");
        npsModel.setAnswerId("0");
        npsModel.setSource("Transaction");
        npsModel.setExperienceRatingId("0");
        this.question = question;
        this.questionFor = questionFor;
        this.answers = answers;
        // The rating ID is compared as text, so only the value 0 sends the NPS request.
        String experienceRatingId = String.valueOf(transaction.getExperienceRatingId());
        if (TextUtils.isEmpty(ansForScreen) && experienceRatingId.equalsIgnoreCase("0")) {
            requestNps(npsModel, answerId, ans, label, npsQuestion, questionId, txnId, ansForScreen, transaction);
        } else {
            this.experienceRatingId = experienceRatingId;
            navigateToNextScreen(ansForScreen, answerId, ans, label, npsQuestion, txnId, transaction, transaction.getExperience(), questionId, queId);
        }

    }

    /**
     * Catches IndexOutOfBoundsException raised during layout and logs it, so a mismatch between
     * the adapter data and the notify calls does not crash the list.
     */
    public class WrapContentLinearLayoutManager extends LinearLayoutManager {
        public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {

                if (e.getMessage() != null) {
                    Logger2.log(TransactionsActivity.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }
}
