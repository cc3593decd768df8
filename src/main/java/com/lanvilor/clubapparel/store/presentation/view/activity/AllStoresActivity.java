/*
 * Shows the cities and malls returned by the CityMalls service. onCreate reads the "AllBrand"
 * extra, builds the views and progress HUD, starts the fetch, and logs a banner click if a banner
 * opened this screen. A successful response fills a horizontal city list and a vertical mall list
 * that merges every city's malls sorted by name. hudReady and hidePending stop the HUD from
 * showing or closing while the activity is stopped; a hide that arrives during that time is
 * replayed in onStart. onStart also re-adds the bottom navigation fragment and re-registers a
 * network listener that toggles an offline panel.
 */
package com.lanvilor.clubapparel.store.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.presentation.view.activity.AllBrand;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.store.model.response.CityMallsModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import app.common.SharedPrefs;
import adapter.CityAdapter;
import adapter.MallAdapter;
import app.bottomnav.BottomNavigationFragment;
import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;
import analytics.AnalyticsTracker;
import analytics.FirestoreEventLogger;
import analytics.ServiceErrorLogger;
import logging.Logger2;
import network.retrofit.RetrofitProvider;
import base.BaseActivity;
import fonts.FontUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The type All stores activity.
 */
public class AllStoresActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in onCreate before loadCityMalls runs, which is its only user.
     */
    APIInterface apiService;

    /**
     * Static, so getMallRecycler can reach it without an activity reference; each new instance
     * overwrites it in initViews, so it holds the view of the most recently created screen.
     */
    private static RecyclerView mallRecycler;

    private RecyclerView cityRecycler;
    /**
     * Becomes true in initViews and onStart, and false in onStop and onDestroy. showProgress and hideProgress
     * do nothing while it is false.
     */
    private boolean hudReady;
    /**
     * Set by hideProgress when it runs while hudReady is false, so that onStart can dismiss a HUD
     * the response tried to close while the activity was stopped.
     */
    private boolean hidePending;
    private KProgressHUD progressHud;

    /**
     * Becomes "BRAND" in initViews when the screen was opened from the brand list. onStart passes
     * it to the bottom navigation fragment; onStart runs after onCreate, so the fragment always
     * gets the final value.
     */
    private String filterType = "STORES";
    private boolean fromBrand = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_stores_layout);
        AppHelper.applyAppLocale(this);
        AnalyticsTracker.INSTANCE.logScreenByCode(this,"Malls List screen", (byte) 24);
        apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
        // Must be read before initViews, which chooses the header layout and filterType from it.
        fromBrand = getIntent().getBooleanExtra("AllBrand", false);
        initViews();
        loadCityMalls();
        trackBannerClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        hudReady = true;
        // Replays a hide that was skipped while stopped, for example a response that arrived in
        // the background.
        if (hidePending) {
            hideProgress();
        }
        registerNetworkListener();
        updateOfflineView();
        // Runs on every onStart, so returning from the stopped state replaces the bottom
        // navigation with a new fragment instance.
        showFragment();

    }

    // analytics
    private void trackBannerClick() {
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Only a present banner id key triggers the event; if the stored value is not an
                // int, getInt falls back to 0.
                if (extras.get("BANNER_ID_FROM_CLICK_THROUGH") != null) {

                    FirestoreEventLogger.logBannerClick(
                            AllStoresActivity.this,
                            "Banner_Click_through_Page_in_App",
                            "", extras.getInt("BANNER_ID_FROM_CLICK_THROUGH", 0), "",
                            0,  "", "","",
                            "",
                            "", "ALL_STORES",extras.getString("TF_Origin",""),  ""
                    );
                }
            }
        } catch (Exception e) {
            // Failures are logged to Crashlytics and not rethrown, so an analytics error never
            // stops the screen from opening.
            if (e.getMessage() != null) {
                Logger2.log(AllStoresActivity.class.getSimpleName(), e.getMessage());

                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        hudReady = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hudReady = false;
    }

    private void showFragment() {
        BottomNavigationFragment myFragment = BottomNavigationFragment.newInstance(this, filterType);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameContainer, myFragment);
        transaction.commit();
    }

    private void initViews() {
        AppHelper.setBackArrowImage(this, (ImageView) findViewById(R.id.iv_arrow));
        // Set here, before onStart, so the showProgress call that loadCityMalls makes from
        // onCreate can already display the HUD.
        hudReady = true;
        // Not cancellable, so the user cannot dismiss the spinner; only hideProgress closes it.
        progressHud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent)).setAnimationSpeed(2).setCancellable(false);

        findViewById(R.id.back_img).setOnClickListener(this);
        RelativeLayout relLayHeader = findViewById(R.id.rel_lay_header);
        View actionBarInclude = findViewById(R.id.action_bar_include);

        // The brand variant hides the plain header, shows the brand/mall tab bar with the mall tab
        // highlighted, and lets the brand tab open AllBrand.
        if (fromBrand) {
            relLayHeader.setVisibility(View.GONE);
            actionBarInclude.setVisibility(View.VISIBLE);
            TextView brand = findViewById(R.id.brand);
            brand.setText(getString(R.string.brands1));
            brand.setTypeface(FontUtils.getPrimaryTypeface(this));
            brand.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

            brand.setTextColor(getResources().getColor(R.color.color_light_yellow1));

            TextView storesText = findViewById(R.id.txt_view_mall);
            storesText.setTypeface(FontUtils.getPrimaryTypeface(this));
            storesText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

            storesText.setText(getString(R.string.mall));
            storesText.setTextColor(getResources().getColor(R.color.black));
            storesText.setBackground(getResources().getDrawable(R.drawable.rounded_corner_orange));

            brand.setOnClickListener(view -> {
                openAllBrand(view);
            });

            filterType = "BRAND";
        } else {
            actionBarInclude.setVisibility(View.GONE);
            relLayHeader.setVisibility(View.VISIBLE);

            TextView headerText = findViewById(R.id.txt_vw_all);
            headerText.setText(getString(R.string.all_stores));
            headerText.setTypeface(FontUtils.getSecondaryTypeface(this));
        }

        cityRecycler = findViewById(R.id.recycler_view_brand_name_filter);

        setMallRecycler((RecyclerView) findViewById(R.id.recycler_view_brands_list));
    }

    private void openAllBrand(View v) {
        Intent intent = new Intent(this, AllBrand.class);
        // REORDER_TO_FRONT brings an existing AllBrand in the task to the front instead of
        // stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }


    /**
     * load mall and city list
     *
     **/
    private void loadCityMalls() {

        // When offline, no request is sent and no spinner is shown; the offline panel from
        // updateOfflineView covers the screen instead.
        if (AppUtils.isNetworkConnected(this)) {

            showProgress();

            // Country and city come from shared preferences and go through AppUtils.filterArabic
            // before being sent.
            String country = AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY"));
            String city = AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY"));

            Call<CityMallsModel> call = apiService.getCityMalls(country, city,
                    AppHelper.getLanguageCode().toUpperCase(), SharedPrefs.getAuthString(this, "DEVICE_ID"),
                    SharedPrefs.getAuthString(this, "AUTH_TOKEN"),
                    AppUtils.getAppVersionName(this));

            call.enqueue(new Callback<CityMallsModel>() {
                @Override
                public void onResponse(Call<CityMallsModel> call, Response<CityMallsModel> response) {

                    hideProgress();
                    // Only status 200 counts as success; every other code, including other 2xx
                    // codes, goes to handleHttpError.
                    if (response.code() == 200) {

                        CityMallsModel cityMallsModel = response.body();

                        List<CityMallsModel.City> cities = cityMallsModel.getCities();
                        // A null or empty city list leaves both lists unfilled.
                        if (cities != null && !cities.isEmpty()) {
                            setupCitiesAdapter(cities, fromBrand);
                            List<CityMallsModel.Mall> malls = new ArrayList<>();

                            // Merges the malls of every city into one list; for example, cities
                            // with 3 and 2 malls give 5 rows.
                            for (int i = 0; i < cities.size(); i++) {
                                malls.addAll(cities.get(i).getMalls());
                            }

                            // The first city's id is passed as the adapter's defaultMallId
                            // argument.
                            if (!malls.isEmpty()) {
                                setupMallsAdapter(malls, fromBrand,
                                        cities.get(0).getCityId());
                            }
                        }

                    } else {
                        // The endpoint path is passed only so the error handler can report which
                        // call failed.
                        SessionErrorHandler.INSTANCE.handleHttpError(AllStoresActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v4/CityMalls.json");
                    }
                }

                @Override
                public void onFailure(Call<CityMallsModel> call, Throwable t) {
                    // The HUD is hidden on failure too, so the spinner is closed whichever way the
                    // call ends.
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(AllStoresActivity.this, t);
                    ServiceErrorLogger.logServiceFailure(AllStoresActivity.this, t, "/cans/tt/rest/api/sec/v4/CityMalls.json");
                }
            });
        }
    }

    /**
     * Click event listener
     *
     * @param view -v
     **/
    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    private void setupMallsAdapter(List<CityMallsModel.Mall> mallList, boolean fromBrandList, Integer defaultMallId) {
        MallNameComparator mallNameComparator = new MallNameComparator();
        // Sorts the caller's list in place, so the adapter receives the list in name order.
        Collections.sort(mallList, mallNameComparator);
        try {
            Map<String, String> params = new HashMap<>();
            // The event logs the total mall count; a failure here is caught so the list is still
            // shown.
            params.put("Mall_Count", String.valueOf(mallList.size()));
            AnalyticsTracker.INSTANCE.logEvent(AllStoresActivity.this,"All_Stores", params);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.log(AllStoresActivity.class.getSimpleName(), e.getMessage());

                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        RecyclerView.Adapter mallListAdapter = new MallAdapter(this, mallList, fromBrandList, defaultMallId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        getMallRecycler().setLayoutManager(layoutManager);
        getMallRecycler().setHasFixedSize(true);
        getMallRecycler().setItemAnimator(new DefaultItemAnimator());
        getMallRecycler().setAdapter(mallListAdapter);
        mallListAdapter.notifyDataSetChanged();
    }

    private void setupCitiesAdapter(List<CityMallsModel.City> cities, boolean fromBrandList) {
        RecyclerView.Adapter cityAdapter = new CityAdapter(this, cities, fromBrandList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        cityRecycler.setLayoutManager(layoutManager);
        cityRecycler.setItemAnimator(new DefaultItemAnimator());
        cityRecycler.setAdapter(cityAdapter);
        cityAdapter.notifyDataSetChanged();
    }

    public static RecyclerView getMallRecycler() {
        return mallRecycler;
    }

    public static void setMallRecycler(RecyclerView recycler) {
        AllStoresActivity.mallRecycler = recycler;
    }

    private void showProgress() {

        try {
            // A show requested while stopped is dropped and not replayed, unlike a hide.
            if (!progressHud.isShowing() && hudReady) {
                progressHud.show();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.log(AllStoresActivity.class.getSimpleName(), e.getMessage());

                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    private void hideProgress() {

        try {
            // A call while stopped records the pending hide; a call while ready clears it.
            hidePending = !hudReady;
            if (progressHud.isShowing() && hudReady) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.log(AllStoresActivity.class.getSimpleName(), e.getMessage());

                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Orders malls by name without regard to case, so "abc mall" and "ABC Mall" compare as equal.
     */
    public class MallNameComparator implements Comparator<CityMallsModel.Mall> {

        @Override
        public int compare(CityMallsModel.Mall left, CityMallsModel.Mall right) {

            if (left.getMallName() != null && right.getMallName() != null)
                return (left.getMallName()).compareToIgnoreCase(right.getMallName());

            // When either name is null it returns -1, which treats left as the smaller one.
            return -1;
        }
    }

    private void registerNetworkListener() {
        NetworkInfoBroadCast.setOnNetworkChangeListener(isConnected -> onNetworkChanged(isConnected));
    }

    private void onNetworkChanged(boolean isConnected) {
        // Rechecks connectivity 600 ms after the change event, on the looper of the thread that
        // created this Handler.
        new Handler().postDelayed(() -> {
            updateOfflineView();
        }, 600);
    }

    private void updateOfflineView() {

        RelativeLayout relLayOfflineRoot = findViewById(R.id.rl_offline_data_empty);

        // The offline panel is shown when there is no network and hidden otherwise.
        if (!AppUtils.isNetworkConnected(AllStoresActivity.this)) {

            relLayOfflineRoot.setVisibility(View.VISIBLE);
        } else {

            relLayOfflineRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; when the screen came from the brand
        // list, AllBrand is then brought back to the front.
        super.onBackPressed();

        if (fromBrand) {
            Intent intent = new Intent(this, AllBrand.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }

        finish();
    }
}
