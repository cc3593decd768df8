/*
 * Shows the brand directory as one scrolling list in which brands are grouped under a
 * recently-shopped label and letter headers, with sticky headers, a side letter index, a search
 * box, category filter chips and a country header. loadBrands reads the shared category and
 * country selections from ConstantApplication, posts them to the brands endpoint, stores the
 * serialized response through RealmServiceStore and flattens it into brandItems, letterPositions
 * and sectionLetters, which the adapter and the side index both read. When there is no connection,
 * refreshContent reads the cached response back, passes it through CipherUtils.decrypt, parses it
 * and renders it with the same renderBrands path. A 401 or 403 from the brands call sets
 * needsServerLogout, which decides whether onSingleClick clears the session locally or calls the
 * logout endpoint first. countryName and countryCode are static, so every instance and any caller
 * of the static setters share them.
 */
package com.lanvilor.clubapparel.brand.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.model.request.InputAllBrand;
import com.lanvilor.clubapparel.brand.model.response.AllBrandModelBean;
import com.lanvilor.clubapparel.brand.model.response.Brand;
import com.lanvilor.clubapparel.brand.presentation.view.adapter.AllBrandAdapter;
import com.lanvilor.clubapparel.brand.presentation.view.adapter.BrandFilterAdapter;
import com.lanvilor.clubapparel.brand.presentation.view.adapter.TopSnappedStickyLayoutManager;
import com.lanvilor.clubapparel.core.callbacks.CaSingleClickListener;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.core.util.others.ConstantApplication;
import com.lanvilor.clubapparel.home.model.request.InputLogoutRequestModel;
import com.lanvilor.clubapparel.home.presentation.view.activity.NotificationActivity;
import com.lanvilor.clubapparel.loginregistration.model.response.SendOtpModel;
import com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LaunchActivity;
import com.lanvilor.clubapparel.store.presentation.view.activity.AllStoresActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;
import com.tt.util.stickyRecycler.StickyLayoutManager;

import analytics.AnalyticsTracker;
import analytics.FirestoreEventLogger;
import analytics.ProductEventLogger;
import analytics.ServiceErrorLogger;

import valrovo.db.BarcodeDatabaseHelper;
import base.BaseActivity;
import app.bottomnav.BottomNavigationFragment;
import app.crypto.CipherUtils;
import database.RealmServiceStore;
import database.ServiceDataModel;
import ui.dialog.CustomDialog;
import flags.FlagResolver;
import fonts.FontUtils;
import logging.Logger2;
import observer.NetworkObserver;
import app.common.SharedPrefs;
import network.retrofit.RetrofitProvider;
import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.CountryDialCode;
import app.util2.RateUsPrompter;
import app.util2.SessionErrorHandler;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callbacks: onClick serves the side index letters, onBrandClicked and onFilterChanged come from
 * the two adapters, and onSingleClick runs the logout flow.
 */
public class AllBrand extends BaseActivity implements View.OnClickListener, View.OnTouchListener, AllBrandAdapter.BrandDetailInterface, BrandFilterAdapter.BrandFilterDisplay,
        CaSingleClickListener {

    /**
     * Rebuilt from RetrofitProvider before each request rather than once per activity.
     */
    private APIInterface apiInterface;

    /**
     * Set to true on a 401 and to false on a 403 from the brands call; onSingleClick reads it to
     * choose between a plain local sign-out and logoutFromServer. It starts as false.
     */
    private boolean needsServerLogout;
    private InputMethodManager inputMethodManager;
    private EditText searchEditText;
    private RecyclerView brandRecyclerView;
    private RecyclerView filterRecyclerView;
    private ImageView filterImage;
    private TextView cancelText;
    private StickyLayoutManager stickyLayoutManager;
    private KProgressHUD progressHud;
    /**
     * True from initViews and false after onDestroy; showHud and dismissHud both check it, so a
     * late network callback does not touch the HUD of a destroyed activity.
     */
    private boolean hudReady;
    private RelativeLayout errorLayout;
    private RelativeLayout emptyRecordLayout;
    private RelativeLayout mainContainer;
    private RealmServiceStore cacheStore;
    private Realm realm;
    private AllBrandAdapter brandAdapter;
    private BrandFilterAdapter filterAdapter;
    private LinearLayout sideIndexLayout;
    private ImageView countryFlag;
    private TextView countryNameText;
    private ImageView cancelImage;
    /**
     * Static and shared across instances; filled from the brands response only when the response
     * carries a name, and read by updateCountryHeader and getCountryName.
     */
    private static String countryName;
    private TextView noBrandText;
    private ImageView noSearchIcon;
    private ScrollView scrollView;
    /**
     * Static like countryName; updateCountryHeader uses it to resolve the flag when no stored
     * country name applies.
     */
    private static String countryCode;
    /**
     * Copy of brandItems taken each time a search longer than two characters starts.
     */
    private List<Object> itemsBeforeFilter = new ArrayList<>();
    /**
     * Mixed list of String headers (the recent label and letters) and Brand objects. Adapter
     * positions and letterPositions values index into it.
     */
    private List<Object> brandItems = new ArrayList<>();

    /**
     * Letter headers in the order the server sends them; renderSideIndex builds one side-index
     * entry for each.
     */
    private ArrayList<String> sectionLetters = new ArrayList<>();
    /**
     * Maps each letter header to its index in brandItems. Example: a recent label plus three
     * recent brands fill indexes 0 to 3, so the first letter is stored at 4.
     */
    private HashMap<String, Integer> letterPositions = new HashMap<>();
    /**
     * Names of the selected categories, shown as chips by filterAdapter. When it is empty the
     * recent-brands section is added to the list; when it is not, that section is left out.
     */
    private ArrayList<String> filterKeys = new ArrayList<>();

    /**
     * Set after the first load in onCreate and cleared by refreshContent when offline with no
     * cache, so that the next online refresh rebuilds the views and reloads.
     */
    private boolean initialized = false;
    /**
     * Read from the "Notification" extra; onBackPressed then opens NotificationActivity before
     * finishing.
     */
    private boolean fromNotification = false;
    /**
     * Dismissed in onSingleClick when it is non-null.
     */
    private CustomDialog loadingDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 505 is the request code openFilter uses. On return, fetchBrands and then loadBrands each
        // send a brands request built from the current filter selections.
        if (requestCode == 505) {
            fetchBrands();
            loadBrands();
        }
    }

    /**
     * Brands request that appends the result through populateBrands. It sends the same request
     * body as loadBrands but does not write the cache.
     */
    private void fetchBrands() {
        apiInterface = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
        String deviceId = SharedPrefs.getString(this, "DEVICE_ID");
        List<Integer> categoryIds = getFilterIds();
        List<Integer> countryIds = getSelectedFilterIds();
        // The body carries "All" plus the ids of the selected categories and countries; country
        // and city come from preferences through AppUtils.filterArabic, and the language code is
        // upper-cased.
        Call<AllBrandModelBean> responseCall = apiInterface.getAllBrandModels(AppUtils.filterArabic(SharedPrefs.getString(this, "COUNTRY")), AppUtils.filterArabic(SharedPrefs.getString(this, "CITY")), AppHelper.getLanguageCode().toUpperCase(), getClientType(true), deviceId, SharedPrefs.getString(this, "AUTH_TOKEN"), "application/json", AppUtils.getAppVersionName(this), new InputAllBrand("All", new InputAllBrand.Filters(categoryIds, countryIds)));
        showHud();
        responseCall.enqueue(new Callback<AllBrandModelBean>() {
            @Override
            public void onResponse(Call<AllBrandModelBean> call, Response<AllBrandModelBean> response) {
                if (response.code() == 200) {
                    // The three collections are cleared here because populateBrands only appends,
                    // and stale headers would otherwise stay in letterPositions.
                    brandItems.clear();
                    letterPositions.clear();
                    sectionLetters.clear();
                    AllBrandModelBean allBrandModelBean = response.body();
                    populateBrands(allBrandModelBean);
                    RateUsPrompter.showRateUsForBrand( AllBrand.this, response);
                } else {
                    dismissHud();
                    // On a non-200 response the HUD is dismissed and the code, the response and
                    // the endpoint path go to SessionErrorHandler.
                    SessionErrorHandler.INSTANCE.handleHttpError(AllBrand.this, response.code(), response, "/cans/tt/rest/api/sec/v5/Brands.json");
                }

            }

            @Override
            public void onFailure(Call<AllBrandModelBean> call, Throwable t) {
                dismissHud();
                // Transport failures are logged with the endpoint path; the list keeps whatever it
                // showed before.
                ServiceErrorLogger.logServiceFailure(AllBrand.this, t, "/cans/tt/rest/api/sec/v5/Brands.json");
            }
        });
    }

    // Cached brand response for the current user, read only while the Realm is open
    private ServiceDataModel getCachedBrands() {
        // onDestroy closes the Realm; after that this returns null, which callers treat the same
        // as having no cache.
        boolean closed = realm.isClosed();
        String cacheCountryCode = null;
        ServiceDataModel cachedData = null;
        if (!closed) {
            String userNo = AppHelper.getStringPreference(this, "USER_NO");
            // The cache key uses the first constant key only when it is non-blank, and otherwise
            // null. loadBrands writes with the same rule, so reads and writes find the same entry.
            if (AppHelper.getFirstConstantKey() != null && !AppHelper.getFirstConstantKey().isEmpty()) {
                cacheCountryCode = AppHelper.getFirstConstantKey();
            }
            cachedData = cacheStore.getServiceData(userNo, "brand", "/cans/tt/rest/api/sec/v5/Brands.json", cacheCountryCode);
        }
        return cachedData;
    }

    /**
     * Logs a banner click-through only when the intent carries BANNER_ID_FROM_CLICK_THROUGH; a
     * missing id reads as 0 and a missing origin as an empty string.
     */
    private void trackBannerClick() {
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // The extra is checked with get(), which tests whether it is present, before
                // getInt reads it.
                if (extras.get("BANNER_ID_FROM_CLICK_THROUGH") != null) {
                    FirestoreEventLogger.logBannerClick(this, "Banner_Click_through_Page_in_App", "", extras.getInt("BANNER_ID_FROM_CLICK_THROUGH", 0), "", 0, "", "", "", "", "", "BrandScreen", extras.getString("TF_Origin", ""), "");
                }
            }
        } catch (Exception e) {

            Logger2.logError(AllBrand.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * Static, so other screens can read it without an instance; it is null until a brands response
     * or setCountryName provides a name.
     */
    public static String getCountryName() {
        return countryName;
    }


    private void dismissHud() {
        try {
            // It dismisses only when the HUD is showing and hudReady is still true; any exception
            // is logged and recorded instead of propagating.
            if (progressHud.isShowing() && hudReady) {
                progressHud.dismiss();
            }
        } catch (Exception e) {

            Logger2.logError(AllBrand.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);

        }

    }

    /**
     * Wires the search box: each text change re-runs filterBrands with the full current text, the
     * keyboard search action hides the keyboard, and the cancel label clears the search.
     */
    private void bindSearchListeners() {
        searchEditText.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterBrands(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        searchEditText.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        cancelText.setOnClickListener(v -> onClearSearch(v));
    }

    /**
     * Creates a non-cancellable HUD, styles the brand and mall tabs, and attaches the brand list
     * and the chip row to their adapters; every other method here expects these views to be bound.
     */
    private void initViews() {
        // Set before the HUD exists so that the first request can show it.
        hudReady = true;
        progressHud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setWindowColor(getResources().getColor(R.color.colorAccent)).setAnimationSpeed(2).setCancellable(false);

        mainContainer = findViewById(R.id.main_container);
        searchEditText = findViewById(R.id.editTxtViewSearch);
        cancelText = findViewById(R.id.txtViewCancel);
        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        emptyRecordLayout = findViewById(R.id.rl_contains_record);
        errorLayout = findViewById(R.id.rl_error);
        sideIndexLayout = findViewById(R.id.side_index);
        TextView brand = findViewById(R.id.brand);
        brand.setText(getResources().getString(R.string.brands1));
        brand.setTypeface(FontUtils.getTypeface(this));
        brand.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        Drawable mDrawableOrange = getResources().getDrawable(R.drawable.rounded_corner_orange);
        brand.setBackground(mDrawableOrange);

        TextView mall = findViewById(R.id.txt_view_mall);
        mall.setTypeface(FontUtils.getTypeface(this));
        mall.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        mall.setText(getResources().getString(R.string.mall));
        mall.setOnClickListener(v -> openMall(v));

        filterImage = findViewById(R.id.image_view_filter);
        LinearLayout relBrandTab = findViewById(R.id.rel_brand_tab);
        relBrandTab.setVisibility(View.VISIBLE);
        brandRecyclerView = findViewById(R.id.all_brand_recyclerView);

        filterImage.setOnClickListener(v -> openFilter(v));
        // The adapter receives the brandItems list; renderBrands and populateBrands later pass it
        // again through setItems after rebuilding it.
        brandAdapter = new AllBrandAdapter(this, brandItems);
        brandRecyclerView.setHasFixedSize(true);
        // The sticky layout manager is built from the adapter so that header rows can pin at the
        // top.
        stickyLayoutManager = new TopSnappedStickyLayoutManager(this, brandAdapter);
        stickyLayoutManager.elevateHeaders(true);
        brandRecyclerView.setLayoutManager(stickyLayoutManager);
        brandRecyclerView.setItemAnimator(new DefaultItemAnimator());
        brandRecyclerView.setAdapter(brandAdapter);
        filterRecyclerView = findViewById(R.id.all_brand_filter_recyclerView);
        // The chip adapter receives filterKeys; loadBrands refills that list in place and then
        // calls notifyDataSetChanged.
        filterAdapter = new BrandFilterAdapter(this, filterKeys);
        filterRecyclerView.setHasFixedSize(true);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterRecyclerView.setItemAnimator(new DefaultItemAnimator());
        filterRecyclerView.setAdapter(filterAdapter);
        countryFlag = findViewById(R.id.img_country_flag_ad);
        countryNameText = findViewById(R.id.txt_vw_country_name);
        cancelImage = findViewById(R.id.image_vw_cancel);
        noBrandText = findViewById(R.id.txt_no_brand_available);
        noSearchIcon = findViewById(R.id.img_no_search_icon);
        scrollView = findViewById(R.id.scroll_view);
    }

    private void setupVisibilityListener() {
        // When the observed flag is true the bottom navigation container is hidden, and when it is
        // false it is shown.
        NetworkObserver.observe(this, isKeyboardOpen -> toggleFrameContainer(isKeyboardOpen));
    }
    private void onNetworkChanged(boolean isConnected) {
        // The connectivity flag is ignored; each change schedules refreshContent 600 ms later on a
        // Handler tied to the calling thread's looper.
        new Handler().postDelayed(() -> refreshContent(), 600);
    }

    /**
     * Runs 500 ms after applyFilter, because Filter.filter publishes its results asynchronously;
     * an empty result shows the error layout.
     */
    private void updateErrorVisibility() {
        if (brandAdapter.getAdapterData() == null || brandAdapter.getAdapterData().isEmpty()) {
            errorLayout.setVisibility(View.VISIBLE);
            mainContainer.invalidate();
        } else {
            errorLayout.setVisibility(View.GONE);
        }
    }

    private void onSearchFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            cancelText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true for every editor action, consuming it, but hides the keyboard only for the
     * search action.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            inputMethodManager.hideSoftInputFromWindow(cancelText.getApplicationWindowToken(), 0);
        }
        return true;
    }

    private void onClearSearch(View v) {
        // Emptying the text fires the TextWatcher, and filterBrands with an empty string resets
        // the adapter to brandItems.
        searchEditText.setText("");
        searchEditText.clearFocus();
        inputMethodManager.hideSoftInputFromWindow(cancelText.getApplicationWindowToken(), 0);
        cancelText.setVisibility(View.GONE);
        // brandItems is cleared before loadBrands so that the list refills from a fresh response.
        brandItems.clear();
        loadBrands();
    }

    private void openFilter(View v) {
        Intent filterIntent = new Intent(this, BrandFilter.class);
        // The result returns through onActivityResult under the same 505 code.
        startActivityForResult(filterIntent, 505);
    }

    private void openMall(View v) {
        // The tab click is logged even when offline; navigation happens only when AppUtils reports
        // a connection.
        ProductEventLogger.logTabClick(this, "Brands_Mall_Tab", "", "", "", "", "", "", "", "");
        if (AppUtils.isNetworkConnected(this)) {
            Intent nextIntent = new Intent(this, AllStoresActivity.class);
            // NEW_TASK together with CLEAR_TOP reuses an existing stores screen instead of
            // stacking another copy.
            nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            nextIntent.putExtra("AllBrand", true);
            startActivity(nextIntent);
        }
    }

    /**
     * No-op subscriber that onDestroy passes to NetworkObserver.subscribe to get a subscription it
     * can unsubscribe.
     */
    private static void ignoreNetworkState(boolean isVisible) { }

    private void toggleFrameContainer(boolean isKeyboardOpen) {
        if (isKeyboardOpen) {
            findViewById(R.id.frameContainer).setVisibility(View.GONE);
        } else {
            findViewById(R.id.frameContainer).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs 500 ms after a search starts so that the asynchronous filter has published its result.
     * A search with no matches shows the error layout and is not logged; otherwise the keyword is
     * logged together with customer_id.
     */
    private void logSearchKeyword(String keyword) {
        if (brandAdapter.getAdapterData() == null || brandAdapter.getAdapterData().isEmpty()) {
            errorLayout.setVisibility(View.VISIBLE);
            mainContainer.invalidate();
        } else {
            errorLayout.setVisibility(View.GONE);
            Map<String, String> params = new HashMap<>();
            params.put("customer_id", SharedPrefs.getString(this, "customer_id"));
            params.put("search_keyword", "" + keyword);
            AnalyticsTracker.INSTANCE.logEvent(this, "brand_search_keyword", params);
        }
    }

    private void onLocationCleared(View v) {
        // The shared selections are cleared first, so the request that loadBrands builds sends an
        // empty country id list and the header falls back to the stored country.
        ConstantApplication.getSelectedCountries().clear();
        ConstantApplication.getSelectedCountryIds().clear();
        loadBrands();
        updateCountryHeader();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_brand_activity);
        // The Realm is opened before loadBrands, because an offline start goes straight to
        // refreshContent, which reads the cache through realm.
        AppUtils.redirectToLoginIfLoggedOut(this);
        cacheStore = new RealmServiceStore(this);
        realm = cacheStore.openRealm(this);

        AppHelper.applyAppLocale(this);
        AnalyticsTracker.INSTANCE.logScreenByCode(this, "Brand screen", (byte) 19);
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                fromNotification = extras.getBoolean("Notification", false);
            }
        } catch (Exception e) {

            Logger2.logError(AllBrand.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);

        }
        // Views are bound before the listeners and loadBrands, since both use the fields that
        // initViews sets.
        initViews();

        bindSearchListeners();

        setupVisibilityListener();

        loadBrands();
        initialized = true;
        getIntent().getBooleanExtra("FROM_DASHBOARD_BANNER", false);
        // The intent action serves as the deep link; without an action an empty string is passed.
        String deepLinkUrl = getIntent().getAction() != null ? getIntent().getAction() : "";
        AppUtils.handleDeepLinkAction(deepLinkUrl);
        trackBannerClick();
        try {
            if (getIntent().getExtras() != null) {
                boolean fromNotification = getIntent().getBooleanExtra("Notification", false);
                // Tracking runs only for push-originated opens; any exception here, including one
                // from a missing from_notification extra, is logged and startup continues.
                if (fromNotification && getIntent().getExtras().getString("from_notification").equals("PUSH")) {
                    String feedbackUrl = getIntent().getExtras().getString("feedbackUrl");
                    String source = getIntent().getExtras().getString("source");
                    int clickCampaignId = getIntent().getIntExtra("CampaignId", 0);
                    AppUtils.trackNotificationClick(this, feedbackUrl, source, clickCampaignId);
                }
            }
        } catch (Exception e) {
            Logger2.logError(AllBrand.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared right after super.onDestroy, so a response that arrives later skips the HUD.
        hudReady = false;
        NetworkObserver.subscribe(this, AllBrand::ignoreNetworkState).unsubscribe();
        // Closing the Realm makes getCachedBrands return null and makes the logout paths skip
        // deleteUser.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start; the static listener set here replaces any previous one.
        registerNetworkListener();
        showBrandFragment();
    }

    private void showBrandFragment() {
        // A new bottom navigation fragment, created with "BRAND", replaces the container's content
        // each time onStart runs.
        BottomNavigationFragment fragment = BottomNavigationFragment.newInstance(this, "BRAND");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameContainer, fragment);
        transaction.commit();
    }

    /**
     * Rebuilds the flattened list from a brands model and is used for both network and cached
     * data. showEmptyMessage is true only on the offline cache path, where a missing model or
     * missing lists show the no-brands message.
     */
    private void renderBrands(AllBrandModelBean model, boolean showEmptyMessage) {
        try {
            if (model != null) {
                // It proceeds when either list is non-null; the two null checks below guard each
                // part separately.
                if (model.getRecentBrands() != null || model.getSortedBrands() != null) {
                    boolean hasData = false;
                    brandItems.clear();
                    letterPositions.clear();
                    sectionLetters.clear();
                    // Recent brands appear only when no category filter is active; the location
                    // cancel icon is hidden at the same time.
                    if (filterKeys.isEmpty() && model.getRecentBrands() != null && !model.getRecentBrands().isEmpty()) {
                        cancelImage.setVisibility(View.GONE);
                        hasData = true;
                        brandItems.add(getString(R.string.recent_shopped));
                        for (int i = 0; i < model.getRecentBrands().size(); i++) {
                            brandItems.add(model.getRecentBrands().get(i));
                        }
                    }
                    if (model.getSortedBrands() != null && !model.getSortedBrands().isEmpty()) {
                        hasData = true;
                        for (int i = 0; i < model.getSortedBrands().size(); i++) {
                            brandItems.add(model.getSortedBrands().get(i).getLetter());
                            sectionLetters.add(model.getSortedBrands().get(i).getLetter());
                            // Each header index is the list size right after that letter is added.
                            // Example: a recent label and 3 recent brands give size 4; letter "A"
                            // goes to index 4, its 5 brands to 5 through 9, and "B" maps to 10.
                            letterPositions.put(model.getSortedBrands().get(i).getLetter(), (brandItems.size() - 1));
                            for (Brand brand : model.getSortedBrands().get(i).getBrands()) {
                                brandItems.add(brand);
                            }
                        }
                    }
                    if (hasData) {
                        if (errorLayout.getVisibility() == View.VISIBLE) {
                            errorLayout.setVisibility(View.GONE);
                        }

                        // With search text present the filter is re-applied to the new list.
                        // applyFilter acts only on more than two characters, so with one or two
                        // characters typed this branch leaves the adapter unchanged.
                        if (!searchEditText.getText().toString().isEmpty()) {
                            applyFilter(searchEditText.getText().toString(), brandItems);
                        } else {
                            brandAdapter.setItems(brandItems);
                            brandAdapter.notifyDataSetChanged();
                            sideIndexLayout.setVisibility(View.VISIBLE);
                            renderSideIndex();
                        }
                    } else {
                        // When neither section produced rows, the empty-record layout is hidden.
                        emptyRecordLayout.setVisibility(View.GONE);
                    }
                } else if (showEmptyMessage) {
                    // A model with both lists null counts as no brands.
                    showMessage(getResources().getString(R.string.no_brands));
                }
            } else if (showEmptyMessage) {
                showMessage(getResources().getString(R.string.no_brands));
            }
        } catch (Exception e) {

            Logger2.logError(AllBrand.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * Callers must clear brandItems, letterPositions and sectionLetters first, because this method only appends. The
     * chip row is shown exactly when a brand filter is selected.
     */
    private void populateBrands(AllBrandModelBean allBrandModelBean) {
        // Unlike renderBrands, this method sets the chip row's visibility itself and leaves the
        // side index's visibility unchanged.
        boolean hasItems = false;
        if (filterKeys.isEmpty()) {
            if (allBrandModelBean.getRecentBrands() != null && !allBrandModelBean.getRecentBrands().isEmpty()) {
                hasItems = true;
                brandItems.add(getString(R.string.recent_shopped));
                brandItems.addAll(allBrandModelBean.getRecentBrands());
            }
            filterRecyclerView.setVisibility(View.GONE);
        } else {
            filterRecyclerView.setVisibility(View.VISIBLE);
        }
        if (allBrandModelBean.getSortedBrands() != null && !allBrandModelBean.getSortedBrands().isEmpty()) {
            hasItems = true;
            for (int i = 0; i < allBrandModelBean.getSortedBrands().size(); i++) {
                brandItems.add(allBrandModelBean.getSortedBrands().get(i).getLetter());
                sectionLetters.add(allBrandModelBean.getSortedBrands().get(i).getLetter());
                letterPositions.put(allBrandModelBean.getSortedBrands().get(i).getLetter(), (brandItems.size() - 1));
                for (Brand brand : allBrandModelBean.getSortedBrands().get(i).getBrands()) {
                    brandItems.add(brand);
                }
            }
        }
        if (hasItems) {
            brandAdapter.setItems(brandItems);
            brandAdapter.notifyDataSetChanged();
            renderSideIndex();
        } else {
            emptyRecordLayout.setVisibility(View.GONE);
        }
        // A non-empty search is re-applied after the list is rebuilt; applyFilter ignores text of
        // two characters or fewer.
        if (!searchEditText.getText().toString().isEmpty()) {
            applyFilter(searchEditText.getText().toString(), brandItems);
        }
    }

    private void filterBrands(String searchText) {
        try {
            // Searching starts at three characters: "ad" shows the full list and "adi" runs the
            // adapter's filter.
            if (searchText.length() > 2) {
                itemsBeforeFilter.clear();
                // A snapshot of the unfiltered list is taken before the adapter narrows its own
                // data.
                itemsBeforeFilter.addAll(brandItems);
                brandAdapter.setItems(brandItems);
                brandAdapter.getFilter().filter(searchText);
                new Handler().postDelayed(() -> logSearchKeyword(searchText), 500);
                // The side index is hidden because letterPositions indexes the unfiltered
                // brandItems, not the filtered rows.
                sideIndexLayout.setVisibility(View.GONE);
            } else {
                // Two characters or fewer restore the full list and hide the error layout.
                brandAdapter.setItems(brandItems);
                brandAdapter.notifyDataSetChanged();
                errorLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {

            Logger2.logError(AllBrand.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * Runs after a connectivity change and when loadBrands finds no connection, and switches the
     * screen between the online and offline layouts.
     */
    private void refreshContent() {
        try {
            updateCountryHeader();

            final LinearLayout root = findViewById(R.id.ll2);
            ServiceDataModel cachedModel = getCachedBrands();
            final RelativeLayout offlineContainer = findViewById(R.id.rl_offline_data);
            final RelativeLayout emptyCacheContainer = findViewById(R.id.rl_offline_data_empty);
            LinearLayout searchContainer = findViewById(R.id.lin_lay_search);
            searchContainer.setVisibility(View.VISIBLE);
            if (!AppUtils.isNetworkConnected(this)) {
                // Offline, the content is dimmed to 40% opacity and, when a cache exists, rendered
                // from it.
                root.setAlpha(0.4f);
                if (cachedModel != null) {
                    // The stored response is passed through CipherUtils.decrypt, then parsed by
                    // Gson into the same model type that the network call returns.
                    AllBrandModelBean model = new Gson().fromJson(CipherUtils.decrypt(cachedModel.getResponse()), AllBrandModelBean.class);
                    renderBrands(model, true);
                    offlineContainer.setVisibility(View.VISIBLE);
                    emptyCacheContainer.setVisibility(View.GONE);
                    searchEditText.setVisibility(View.VISIBLE);
                    // INVISIBLE keeps the filter button's space in the layout while it cannot be
                    // used.
                    filterImage.setVisibility(View.INVISIBLE);
                } else {
                    emptyCacheContainer.setVisibility(View.VISIBLE);
                    offlineContainer.setVisibility(View.GONE);
                    searchContainer.setVisibility(View.GONE);
                    // Cleared so that the next online refresh with no cache rebuilds the views and
                    // reloads.
                    initialized = false;
                }
            } else {
                root.setAlpha(1);
                if (cachedModel == null) {
                    offlineContainer.setVisibility(View.GONE);
                    emptyCacheContainer.setVisibility(View.GONE);
                    // Online with a cache present, no reload starts here; only the offline panels
                    // are hidden again.
                    if (!initialized) {
                        initViews();
                        bindSearchListeners();
                        setupVisibilityListener();
                        loadBrands();
                    }
                } else {
                    offlineContainer.setVisibility(View.GONE);
                    emptyCacheContainer.setVisibility(View.GONE);
                    filterImage.setVisibility(View.VISIBLE);
                    searchEditText.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {

            Logger2.logError(AllBrand.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A press on any view other than the search box moves focus to the search box; returning
        // false lets the touch continue to the view.
        if ((v.getId() != searchEditText.getId()) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (!searchEditText.isFocused()) {
                searchEditText.requestFocus();
            }
            return false;
        }
        return false;
    }

    private void registerNetworkListener() {
        // NetworkInfoBroadCast keeps one static listener, which points at this instance until
        // another call replaces it.
        NetworkInfoBroadCast.setListener(isConnected -> onNetworkChanged(isConnected));
    }

    /**
     * Static, so it affects every instance that reads countryCode.
     */
    public static void setCountryCode(String code) {
        countryCode = code;
    }

    public static void setCountryName(String name) {
        countryName = name;
    }

    /**
     * It shows the HUD only when it is not already showing and hudReady is true, which avoids
     * stacking or showing after destroy.
     */
    private void showHud() {
        try {
            if (!progressHud.isShowing() && hudReady) {
                progressHud.show();
            }
        } catch (Exception e) {

            Logger2.logError(AllBrand.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * Main load path. Offline it delegates to refreshContent; online it refreshes the chips,
     * requests brands, caches the response and renders it.
     */
    private void loadBrands() {
        if (AppUtils.isNetworkConnected(this)) {
            // filterKeys is rebuilt from the shared selection before the request, so renderBrands
            // sees the current filter state when it decides on the recent section.
            filterKeys.clear();
            for (String key : ConstantApplication.getSelectedCategories().keySet()) {
                filterKeys.add(key);
            }
            // This only shows the chip row; populateBrands is the method that hides it again when
            // no filter is selected.
            if (!filterKeys.isEmpty() && filterRecyclerView.getVisibility() == View.GONE) {
                filterRecyclerView.setVisibility(View.VISIBLE);
            }
            filterAdapter.notifyDataSetChanged();
            String deviceId = SharedPrefs.getString(this, "DEVICE_ID");
            List<Integer> categoryIds = getFilterIds();
            List<Integer> countryIds = getSelectedFilterIds();
            apiInterface = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
            Call<AllBrandModelBean> responseCall = apiInterface.getAllBrandModels(AppUtils.filterArabic(SharedPrefs.getString(this, "COUNTRY")), AppUtils.filterArabic(SharedPrefs.getString(this, "CITY")), AppHelper.getLanguageCode().toUpperCase(), getClientType(true), deviceId, SharedPrefs.getString(this, "AUTH_TOKEN"), "application/json", AppUtils.getAppVersionName(this), new InputAllBrand("All", new InputAllBrand.Filters(categoryIds, countryIds)));
            showHud();
            responseCall.enqueue(new Callback<AllBrandModelBean>() {
                @Override
                public void onResponse(Call<AllBrandModelBean> call, Response<AllBrandModelBean> response) {
                    int code = response.code();
                    if (code == 200) {
                        dismissHud();
                        try {
                            // The body is serialized back to JSON for the cache, keyed by the same
                            // first-constant-key rule that getCachedBrands reads with.
                            String input = new Gson().toJson(response.body());
                            String countryCode = null;
                            if (AppHelper.getFirstConstantKey() != null && !AppHelper.getFirstConstantKey().isEmpty()) {
                                countryCode = AppHelper.getFirstConstantKey();
                            }
                            // The rate prompt is skipped while the activity is finishing.
                            if (!isFinishing()) {
                                RateUsPrompter.showRateUsForBrand( AllBrand.this, response);
                            }

                            cacheStore.recordServiceUsage("brand", "/cans/tt/rest/api/sec/v5/Brands.json", input, countryCode);
                        } catch (Exception e) {
                            Logger2.logError(AllBrand.class.getSimpleName(), e.getMessage());
                            FirebaseCrashlytics.getInstance().log(e.getMessage());
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                        AllBrandModelBean model = response.body();
                        // The static country fields are overwritten only when the response carries
                        // a value, so earlier values survive a response without them.
                        if (model != null && model.getCountryName() != null) {
                            setCountryName(model.getCountryName());
                        }
                        if (model != null && model.getCountryCode() != null) {
                            setCountryCode(model.getCountryCode());
                        }
                        // The header is refreshed before rendering so that it uses the country
                        // values just stored.
                        updateCountryHeader();
                        renderBrands(model, false);
                        // Only an empty or missing letter-grouped list triggers the no-brands
                        // view, even when recent brands exist. A null model skips both branches.
                        if (model != null && (model.getSortedBrands() == null || model.getSortedBrands().isEmpty())) {
                            noBrandText.setVisibility(View.VISIBLE);
                            noSearchIcon.setVisibility(View.VISIBLE);
                            noBrandText.setText(getResources().getString(R.string.brand_error_msg));
                            emptyRecordLayout.setVisibility(View.VISIBLE);
                            brandRecyclerView.setVisibility(View.GONE);
                            brandRecyclerView.setLayoutManager(stickyLayoutManager);
                            scrollView.setVisibility(View.GONE);
                            // A fresh empty adapter replaces the field, so later setItems calls go
                            // to it rather than to the adapter built in initViews.
                            brandAdapter = new AllBrandAdapter(AllBrand.this, new ArrayList<>());
                            brandRecyclerView.setAdapter(brandAdapter);
                        } else {
                            scrollView.setVisibility(View.VISIBLE);
                            brandRecyclerView.setVisibility(View.VISIBLE);
                            noBrandText.setVisibility(View.GONE);
                            noSearchIcon.setVisibility(View.GONE);
                        }
                    } else if (code == 401) {
                        dismissHud();
                        // A 401 makes onSingleClick call the logout endpoint; a 403 keeps the
                        // logout local.
                        needsServerLogout = true;
                    } else if (code == 403) {
                        dismissHud();
                        needsServerLogout = false;
                    }
                    // Every response, 200 included, is handed to SessionErrorHandler after the HUD
                    // is dismissed.
                    dismissHud();
                    SessionErrorHandler.INSTANCE.handleHttpError(AllBrand.this, code, response, "/cans/tt/rest/api/sec/v5/Brands.json");
                }

                @Override
                public void onFailure(Call<AllBrandModelBean> call, Throwable t) {
                    dismissHud();
                    // Failures go both to the network error handler and to the service failure
                    // log, with the endpoint path.
                    SessionErrorHandler.INSTANCE.handleNetworkError(AllBrand.this, t);
                    ServiceErrorLogger.logServiceFailure(AllBrand.this, t, "/cans/tt/rest/api/sec/v5/Brands.json");
                }
            });
        } else {
            refreshContent();
        }
    }

    private void renderSideIndex() {
        // Old letters are removed first, so repeated renders do not duplicate the index.
        sideIndexLayout.removeAllViews();
        for (String letter : sectionLetters) {
            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.side_index_item, null);
            tv.setText(letter);
            // The activity's onClick maps the tapped letter back to a list position through
            // letterPositions.
            tv.setOnClickListener(this);
            sideIndexLayout.addView(tv);
        }
    }

    /**
     * Same more-than-two-character threshold as filterBrands, applied to the list that was just
     * rebuilt.
     */
    private void applyFilter(String searchText, List<Object> items) {
        if (searchText.length() > 2) {
            // The adapter's current letter is reset so that no letter stays marked while filtered
            // rows are shown.
            if (brandAdapter.getCurrentLetter() != null && !brandAdapter.getCurrentLetter().equals("")) {
                brandAdapter.setCurrentLetter("");
            }
            brandAdapter.setItems(items);
            brandAdapter.getFilter().filter(searchText);
            new Handler().postDelayed(() -> updateErrorVisibility(), 500);
            sideIndexLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each selected country name is mapped to its id. A name missing from getSelectedCountryIds adds null
     * to the list.
     */
    private List<Integer> getSelectedFilterIds() {
        List<Integer> ids = new ArrayList<>();
        // The order follows the map's key iteration.
        for (String key : ConstantApplication.getSelectedCountries().keySet()) {
            ids.add(ConstantApplication.getSelectedCountryIds().get(key));
        }
        return ids;
    }

    /**
     * Values of the selected-categories map are the ids sent to the server; loadBrands copies its
     * keys into filterKeys for the chips.
     */
    private List<Integer> getFilterIds() {
        List<Integer> ids = new ArrayList<>();
        for (String key : ConstantApplication.getSelectedCategories().keySet()) {
            ids.add(ConstantApplication.getSelectedCategories().get(key));
        }
        return ids;
    }

    /**
     * Called by the chip adapter when the selection changes. The error layout is hidden, then
     * fetchBrands and loadBrands each send a request with the new selection.
     */
    @Override
    public void onFilterChanged() {
        if (errorLayout.getVisibility() == View.VISIBLE) {
            errorLayout.setVisibility(View.GONE);
        }
        fetchBrands();
        loadBrands();
    }

    /**
     * Fills the country name, flag and cancel icon. An explicit country selection wins; otherwise
     * the name comes from preferences or the static countryName, depending on the language.
     */
    public void updateCountryHeader() {
        String locationName = "";
        String locationCode = "";
        // With several selected countries, the last key in iteration order wins.
        for (String key : ConstantApplication.getSelectedCountries().keySet()) {
            locationName = key;
            locationCode = ConstantApplication.getSelectedCountries().get(locationName);
        }
        // With no selection the cancel icon is hidden, but INVISIBLE keeps its space.
        if (locationName == null || locationName.isEmpty()) {
            cancelImage.setVisibility(View.INVISIBLE);
            if (AppHelper.getLanguageCode().toUpperCase().equalsIgnoreCase("ar")) {
                if (SharedPrefs.getString(this, "COUNTRY_ARABIC") != null) {
                    locationName = SharedPrefs.getString(this, "COUNTRY_ARABIC");
                } else {
                    locationName = "";
                }
                try {
                    // The Arabic path uses the stored country code when the static name is unset
                    // or matches the Arabic preference; otherwise it shows the static name and
                    // resolves the flag by name, or by countryCode when that name is blank.
                    if (countryName == null || countryName.equals(locationName)) {
                        if (isValidCountryName(locationName)) {
                            String countryCode = AppHelper.getStringPreference(this, "COUNTRY_NAME_CODE");
                            // A non-blank Arabic preference is replaced by the name that
                            // CountryDialCode finds for the stored COUNTRY_NAME_CODE.
                            locationName = CountryDialCode.findByCode(countryCode).getName();
                            countryFlag.setImageResource(FlagResolver.resolveFlag(countryCode).getResourceId());
                        } else if (countryCode != null && !countryCode.equals("")) {
                            if (countryName != null)
                                locationName = countryName;
                            countryFlag.setImageResource(FlagResolver.resolveFlag(countryCode).getResourceId());
                        }
                    } else {
                        locationName = countryName;
                        if (isValidCountryName(locationName)) {
                            countryFlag.setImageResource(FlagResolver.resolveFlagByName(locationName).getResourceId());
                        } else if (countryCode != null && !countryCode.equals("")) {
                            countryFlag.setImageResource(FlagResolver.resolveFlag(countryCode).getResourceId());
                        }
                    }
                } catch (Exception e) {

                    Logger2.logError(AllBrand.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                    // On any error the static name, when set, is shown and the flag is resolved
                    // from the name.
                    if (countryName != null)
                        locationName = countryName;
                    countryFlag.setImageResource(FlagResolver.resolveFlagByName(locationName).getResourceId());
                }
                countryNameText.setText(locationName);
            } else {
                try {
                    // locationName is still empty here, so the static countryName applies unless
                    // it is null or empty; in that case the COUNTRY preference is used when
                    // non-empty.
                    if (countryName == null || countryName.equals(locationName)) {
                         if (SharedPrefs.getString(this, "COUNTRY") != null && !SharedPrefs.getString(this, "COUNTRY").isEmpty()) {
                            locationName = SharedPrefs.getString(this, "COUNTRY");
                        }
                    } else {
                        locationName = countryName;
                    }
                    countryNameText.setText(locationName);
                    // Outside Arabic the flag comes from the static countryCode whatever name is
                    // chosen.
                    countryFlag.setImageResource(FlagResolver.resolveFlag(countryCode).getResourceId());

                } catch (Exception e) {

                    Logger2.logError(AllBrand.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);

                }
            }
        } else {
            cancelImage.setVisibility(View.VISIBLE);
            countryNameText.setText(locationName);
            // An explicit selection shows the selected country's name and resolves the flag from
            // the code mapped to it.
            countryFlag.setImageResource(FlagResolver.resolveFlag(locationCode).getResourceId());
        }
        // The listener is set again on each call, so clearing works for whichever country the
        // header shows.
        cancelImage.setOnClickListener(v -> onLocationCleared(v));
    }


    @Override
    public void onSingleClick() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        // needsServerLogout stays false unless a 401 arrived, so this branch clears only the local
        // session.
        if (!needsServerLogout) {
            AppHelper.saveBooleanPreference("IS_LOGGED_IN", false, this);
            SharedPrefs.removeAuthInt(this, "AUTH_TOKEN");
            SharedPrefs.removeUserPointWorth(this, "POINT_CUSTOMER_TIER");
            SharedPrefs.removeUserPointWorth(this, "TOTAL_POINT");
            SharedPrefs.removeCustomerUserId(this, "USER_ID_PREF");
            SharedPrefs.putUserPointWorth(this, "CUSTOMER_FIRST_NAME", "");
            AppHelper.saveStringPreference(this, "USER_NAME", "");
            AppHelper.saveStringPreference(this, "USER_EMAIL", "");
            AppHelper.saveStringPreference(this, "NUMBER_WITH_CODE", "");

            // try-with-resources closes the barcode helper even when resetTable throws; the error
            // is then logged and recorded.
            try (BarcodeDatabaseHelper dbHelper = new BarcodeDatabaseHelper(this)) {
                dbHelper.resetTable();
            } catch (Exception e) {
              if(e.getMessage() != null ) {
                  Logger2.logError(AllBrand.class.getSimpleName(), e.getMessage());
                  FirebaseCrashlytics.getInstance().log(e.getMessage());
              }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            // User rows are deleted only while the Realm is open; after onDestroy this step is
            // skipped.
            if (!realm.isClosed()) {
                cacheStore.deleteUser(AppHelper.getStringPreference(this, "USER_NO"));
            }
            startActivity(new Intent(this, LaunchActivity.class));
        } else {
            logoutFromServer();
        }


    }

    private void logoutFromServer() {
        apiInterface = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
        // The logout body carries the device token read from preferences under the device_token
        // string resource.
        Call<SendOtpModel> responseCall = apiInterface.getLogoutservice(AppUtils.filterArabic(SharedPrefs.getString(this, "COUNTRY")), AppUtils.filterArabic(SharedPrefs.getString(this, "CITY")), AppHelper.getLanguageCode().toUpperCase(), SharedPrefs.getString(this, "DEVICE_ID"), SharedPrefs.getString(this, "AUTH_TOKEN"), AppUtils.getAppVersionName(this), new InputLogoutRequestModel(SharedPrefs.getString(this, getString(R.string.device_token))));
        responseCall.enqueue(new Callback<SendOtpModel>() {
            @Override
            public void onResponse(Call<SendOtpModel> call, Response<SendOtpModel> response) {
                int code = response.code();
                // Codes 200, 401, 403 and 500 all end the local session; any other code goes to
                // SessionErrorHandler with the logout path.
                if (code == 200 || code == 401 || code == 403 || code == 500) {
                    AppHelper.saveBooleanPreference("IS_LOGGED_IN", false, AllBrand.this);
                    SharedPrefs.removeAuthInt(AllBrand.this, "AUTH_TOKEN");
                    SharedPrefs.removeUserPointWorth(AllBrand.this, "POINT_CUSTOMER_TIER");
                    SharedPrefs.removeUserPointWorth(AllBrand.this, "TOTAL_POINT");
                    SharedPrefs.removeCustomerUserId(AllBrand.this, "USER_ID_PREF");
                    SharedPrefs.putUserPointWorth(AllBrand.this, "CUSTOMER_FIRST_NAME", "");
                    AppHelper.saveStringPreference(AllBrand.this, "USER_NAME", "");
                    AppHelper.saveStringPreference(AllBrand.this, "USER_EMAIL", "");
                    AppHelper.saveStringPreference(AllBrand.this, "NUMBER_WITH_CODE", "");
                    // Unlike the local path, this one also clears the stored location and cancels
                    // notifications.
                    SharedPrefs.clearLocation(AllBrand.this);
                    AppUtils.cancelAllNotifications(AllBrand.this);
                    try (BarcodeDatabaseHelper dbHelper = new BarcodeDatabaseHelper(AllBrand.this)) {
                        dbHelper.resetTable();
                    } catch (Exception e) {
                        if(e.getMessage() != null) {
                            Logger2.logError(AllBrand.class.getSimpleName(), e.getMessage());
                            FirebaseCrashlytics.getInstance().log(e.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    if (!realm.isClosed()) {
                        cacheStore.deleteUser(AppHelper.getStringPreference(AllBrand.this, "USER_NO"));
                    }
                    Intent launch = new Intent(AllBrand.this, LaunchActivity.class);
                    startActivity(launch);
                } else {
                    SessionErrorHandler.INSTANCE.handleHttpError(AllBrand.this, code, response, "/cans/tt/rest/api/sec/v1/Logout.json");
                }
            }

            @Override
            public void onFailure(Call<SendOtpModel> call, Throwable t) {
                // On a transport failure no local data is cleared.
                SessionErrorHandler.INSTANCE.handleNetworkError(AllBrand.this, t);
                ServiceErrorLogger.logServiceFailure(AllBrand.this, t, "/cans/tt/rest/api/sec/v1/Logout.json");
            }
        });
    }

    @Override
    public void onBrandClicked(int pos, boolean isFiltered) {
        Intent intent = new Intent(this, BrandDetails.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        // When the adapter is filtered, pos indexes the adapter's filtered data; otherwise it
        // indexes brandItems.
        if (isFiltered) {
            bundle.putSerializable("brand_data", (Serializable) brandAdapter.getAdapterData().get(pos));
        } else {
            bundle.putSerializable("brand_data", (Serializable) brandItems.get(pos));
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override

    public void onBackPressed() {
        // The back press is handled by super first; a notification-origin screen then opens
        // NotificationActivity before finish runs.
        super.onBackPressed();
        if (fromNotification) {
            Intent nextIntent = new Intent(this, NotificationActivity.class);
            nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(nextIntent);
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        TextView textView = (TextView) view;
        // The text must be a key of letterPositions, or unboxing the null result throws. sectionLetters, letterPositions and the
        // side index all come from the same loop, so every letter shown has an entry. The index
        // points into brandItems, which lines up with the list only while no search filter is
        // applied; the side index is hidden whenever one is.
        int pos = letterPositions.get(textView.getText().toString());
        // Moves the list so the letter header's row is brought into view.
        brandRecyclerView.scrollToPosition(pos);
    }

    /** A country name can be shown when the preference holds one. */
    private boolean isValidCountryName(String name) {
        return name != null && !name.trim().isEmpty();
    }
}
