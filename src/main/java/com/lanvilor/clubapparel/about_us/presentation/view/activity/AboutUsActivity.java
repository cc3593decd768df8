/*
 * Lists About Us sections on one screen: fetchAboutUs requests them with Retrofit, Gson parses the
 * body into AboutUsModel, sortByPriority orders the entries, and showAboutUs binds them to a
 * RecyclerView. A successful non-empty response is stored through RealmServiceStore, and when the
 * device is offline refreshView loads that entry, decrypts it with CipherUtils and renders it
 * under an offline banner. Connectivity changes rerun refreshView after 600 ms. onCreate must open
 * Realm and build the views, HUD and API client before onStart and onResume use them, and
 * onDestroy closes Realm and stops HUD calls. With a connection, a fresh launch calls fetchAboutUs
 * from both onCreate and onResume, plus from refreshView when nothing is cached.
 */
package com.lanvilor.clubapparel.about_us.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.about_us.model.response.AboutUs;
import com.lanvilor.clubapparel.about_us.model.response.AboutUsModel;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.home.presentation.view.activity.NotificationActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;

import app.aboutus.ui.AboutUsAdapter;
import app.bottomnav.BottomNavigationFragment;
import app.common.SharedPrefs;
import app.crypto.CipherUtils;
import analytics.FirestoreEventLogger;
import analytics.ServiceErrorLogger;
import database.RealmServiceStore;
import database.ServiceDataModel;
import logging.Logger2;
import network.retrofit.RetrofitProvider;

import io.realm.Realm;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import base.BaseActivity;

public class AboutUsActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private APIInterface apiInterface;
    private Realm realm;
    private TextView noDataText;
    private RealmServiceStore realmHelper;
    private KProgressHUD progressHud;
    /**
     * True from onCreate until onDestroy; showProgress and dismissProgress do nothing outside that
     * window, so a response that arrives after destruction leaves the HUD alone.
     */
    private boolean isActive;
    /**
     * Shared by sortByPriority and isSortValueListed: it is set when an entry outside the fixed
     * order is appended, and the next matching lookup clears it. Because it is a field, its value
     * carries over into later sorts.
     */
    private boolean sortChanged = false;
    /**
     * Read from the "Notification" extra in onCreate; onBackPressed then also opens
     * NotificationActivity.
     */
    private boolean fromNotification = false;

    /**
     * Called on each onStart; connectivity events from NetworkInfoBroadCast are routed to
     * onNetworkChanged.
     */
    private void registerNetworkListener() {
            NetworkInfoBroadCast.setNetworkListener(
                    connected ->
                            AboutUsActivity.this.onNetworkChanged(connected)
            );
    }

    // Display previously saved response from our local cache
    private void showCachedData(RelativeLayout offlineLanding, RelativeLayout blankOfflineLanding) {
       Gson gson = new Gson();
        // Requires cachedEntry to be non-null, which refreshView checks first. The stored payload
        // is decrypted before Gson parses it into the same model the network path uses.
        AboutUsModel data = gson.fromJson(CipherUtils.decrypt(cachedEntry.getPayload()), AboutUsModel.class);
        showAboutUs(data);
        offlineLanding.setVisibility(View.VISIBLE);
        blankOfflineLanding.setVisibility(View.GONE);
    }

    /**
     * Set by loadCachedData and read by refreshView to choose between the cached, blank-offline
     * and fetch paths; null until a lookup finds an entry.
     */
    private ServiceDataModel cachedEntry = null;

    private void loadCachedData() {
        // Once onDestroy has closed Realm, the lookup is skipped and cachedEntry keeps whatever
        // value it had before.
        if (!realm.isClosed()){
            // Keyed by the stored user number, the "about_us" service name and the endpoint path;
            // cacheResponse writes with the same service name and path.
            cachedEntry = realmHelper.findServiceData(AppHelper.getStringPreference(this, "USER_NO"), "about_us", "/cans/tt/rest/api/sec/v4/AboutUs.json", null);
        }
    }

    /**
     * Offline, it falls back to refreshView. Online, it shows the HUD and sends country and city
     * (passed through filterArabic), the upper-cased language code, device id, auth token and app
     * version, and handles the reply asynchronously.
     */
    private void fetchAboutUs() {
        if (AppUtils.isNetworkConnected(this)) {
            showProgress();
            apiInterface.getAboutUsDetailV3(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")),
                    AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")),
                    AppHelper.getLanguageCode().toUpperCase(),
                    SharedPrefs.getAuthString(this, "DEVICE_ID"),
                    SharedPrefs.getAuthString(this, "AUTH_TOKEN"),
                    AppUtils.getAppVersionName(this))
                    .enqueue(new Callback<String>() {

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // The HUD is dismissed before the session handler runs, and the failure is
                    // logged against the endpoint path.
                    dismissProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(AboutUsActivity.this, t);

                    ServiceErrorLogger.logServiceFailure(
                            AboutUsActivity.this,
                            t,
                            "/cans/tt/rest/api/sec/v4/AboutUs.json"
                    );
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Only a 200 with a body is parsed; any other code skips rendering and goes
                    // straight to handleHttpError below.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            Gson gson = new Gson();
                            Type modelType = new TypeToken<AboutUsModel>() {
                            }.getType();
                            AboutUsModel data = gson.fromJson(response.body(), modelType);

                            //if data is empty
                            if (data.getAboutUs() != null &&
                                    !data.getAboutUs().isEmpty()) {
                                // Caching comes before rendering, and only a non-empty list is
                                // stored, so offline mode never replays an empty response.
                                cacheResponse(response.body());
                                showAboutUs(data);
                            } else {
                                // A missing or empty "aboutUs" array lands here. The RecyclerView
                                // is not cleared, so an earlier list stays on screen below the
                                // message.
                                showEmptyState();
                            }
                        }
                    }
                    // Runs for every response code, including 200 after rendering; the HUD is
                    // dismissed last.
                    SessionErrorHandler.INSTANCE.handleHttpError(AboutUsActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v4/AboutUs.json");
                    dismissProgress();
                }

            });
        }
        else {
            refreshView();
        }
    }

    /**
     * Called from onStart, from onNetworkChanged and from fetchAboutUs when offline. Offline, it
     * renders the cached entry with the offline banner, or shows the blank offline view when
     * nothing is stored. Online, it fetches only when no entry is cached and hides both offline
     * views. For example, online with a cached entry it sends no request itself and relies on the
     * fetches from onCreate and onResume.
     */
    private void refreshView() {
        RelativeLayout offlineLanding = findViewById(R.id.rl_offline_data);
        RelativeLayout blankOfflineLanding = findViewById(R.id.rl_offline_data_empty);
        loadCachedData();
        if (!AppUtils.isNetworkConnected(AboutUsActivity.this)) {
            if (cachedEntry != null) {
                showCachedData(offlineLanding, blankOfflineLanding);
            } else {
                showOfflineEmpty(offlineLanding, blankOfflineLanding);
            }
        } else {
            if (cachedEntry == null) {
                fetchAboutUs();
            }
            hideOfflineViews(offlineLanding, blankOfflineLanding);
        }
    }

    // Known sections come first in a fixed order, the remaining entries are appended after them
    private ArrayList<AboutUs> sortByPriority(ArrayList<AboutUs> data) {
        // Labels are matched case-insensitively against aboutUsForSort, and display order follows
        // sortOrder below, so Management comes second, before Club apparel. Each entry needs a
        // non-null aboutUsForSort, because equalsIgnoreCase is called on it.
        final String AG = "Apparel group";
        final String CA = "Club apparel";
        final String six_street = "6th Street";
        final String rewards = "Rewards";
        final String manage = "Management";

        ArrayList<AboutUs> sortedArr = new ArrayList<AboutUs>();
        ArrayList<String> sortOrder = new ArrayList<String>();
        sortOrder.add(AG);
        sortOrder.add(manage);
        sortOrder.add(CA);
        sortOrder.add(six_street);
        sortOrder.add(rewards);
        int matchIndex;
        // Pass one: for each label, the break keeps only the first matching entry, and labels with
        // no match are skipped.
        for (String order : sortOrder) {
            // matchIndex tracks the position of `about`, so data.get(matchIndex) is the matched element
            // itself.
            matchIndex = 0;
            for (AboutUs about : data) {
                if (about.getAboutUsForSort().equalsIgnoreCase(order)) {
                    sortedArr.add(data.get(matchIndex));
                    break;
                }
                matchIndex++;
            }
        }
        // Pass two appends the remaining entries in their original order. Example: [Rewards,
        // Careers, Apparel group] with sortChanged false becomes [Apparel group, Rewards,
        // Careers]. Careers is not found in sortedArr, so it is appended and sortChanged is set.
        int position;
        for ( position = 0; position < data.size(); position++) {
            if (!isSortValueListed(data.get(position).getAboutUsForSort(), sortedArr)) {
                sortChanged = true;
                // contains compares references, since AboutUs does not override equals. It stops
                // an already placed entry from being added twice when a carried-over sortChanged
                // makes isSortValueListed return false for it.
                if (!sortedArr.contains(data.get(position)))
                    sortedArr.add(data.get(position));
            }
        }
        return sortedArr;
    }

    /**
     * Logs a banner click-through only when the intent carries BANNER_ID_FROM_CLICK_THROUGH,
     * passing that id (0 by default), the "ABOUT_US" page and the TF_Origin extra. Any exception
     * is logged and sent to Crashlytics instead of propagating.
     */
    private void trackBannerClick() {
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null)
                if (getIntent().getExtras().get("BANNER_ID_FROM_CLICK_THROUGH") != null) {
                    FirestoreEventLogger.logBannerClick(this, "Banner_Click_through_Page_in_App",
                            "",
                            getIntent().getIntExtra("BANNER_ID_FROM_CLICK_THROUGH", 0),
                            "",
                            0, "",
                            "",
                            "",
                            "",
                            "",
                            "ABOUT_US",
                            getIntent().getExtras().getString("TF_Origin", ""), "");
                }
        }
        catch (Exception ex)
        {
            if (ex.getMessage() != null){
                Logger2.logError(AboutUsActivity.class.getSimpleName(), ex.getMessage());
                FirebaseCrashlytics.getInstance().log(ex.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Dismisses only while the HUD is showing and the activity is active; exceptions are reported
     * instead of thrown.
     */
    private void dismissProgress() {
        try {
            {
                if (progressHud.isShowing() && isActive) {
                    progressHud.dismiss();
                }
            }
        }catch (Exception ex){
            if (ex.getMessage() != null){
                Logger2.logError(AboutUsActivity.class.getSimpleName(), ex.getMessage());
                FirebaseCrashlytics.getInstance().log(ex.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

    }

    /**
     * Stores the raw response body under the service name and path that loadCachedData looks up.
     * Failures are reported and do not stop the list from being shown.
     */
    private void cacheResponse(String jsonString) {
        try {
            realmHelper.recordServiceUsage("about_us", "/cans/tt/rest/api/sec/v4/AboutUs.json", jsonString, null);
        }catch (Exception ex){
            if (ex.getMessage() != null){
                Logger2.logError(AboutUsActivity.class.getSimpleName(), ex.getMessage());
                FirebaseCrashlytics.getInstance().log(ex.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * The connected flag is unused; refreshView re-reads connectivity itself after a 600 ms delay.
     */
    private void onNetworkChanged(boolean connection) {
        final Handler handler = new Handler();
        handler.postDelayed(this::refreshView, 600);
    }

    /**
     * Returns true when sortValue matches an entry in aboutUsList, ignoring case. If sortChanged is set,
     * the first match clears it and the method returns false for that call.
     */
    private boolean isSortValueListed(String sortValue, ArrayList<AboutUs> aboutUsList) {
        boolean recordListed = false;
        for (AboutUs about : aboutUsList)
            if (about.getAboutUsForSort().equalsIgnoreCase(sortValue)) {
                if (sortChanged) {
                    sortChanged = false;
                    break;
                } else
                    recordListed = true;
            }
        return recordListed;
    }

    /**
     * Replaces frameContainer with the bottom navigation fragment tagged "ABOUT_US"; runs on every
     * onStart.
     */
    private void loadFragment() {
        BottomNavigationFragment fragment = BottomNavigationFragment.newInstance(this, "ABOUT_US");
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.frameContainer, fragment);
        transaction.commit();
    }

    private void showEmptyState() {
        noDataText.setVisibility(View.VISIBLE);
        noDataText.setText(getResources().getText(R.string.no_about_us));
    }

    /**
     * The cast holds because AboutUsModel stores an ArrayList. Each call sorts the list and binds
     * a new adapter and layout manager.
     */
    private void showAboutUs(AboutUsModel data) {
        ArrayList<AboutUs> aboutUs = (ArrayList<AboutUs>) data.getAboutUs();
        aboutUs = sortByPriority(aboutUs);
        recyclerView.setLayoutManager(new LinearLayoutManager(AboutUsActivity.this, RecyclerView.VERTICAL, false));
        AboutUsAdapter mAdapter = new AboutUsAdapter(AboutUsActivity.this, aboutUs);
        recyclerView.setAdapter(mAdapter);
    }

    private void showOfflineEmpty(RelativeLayout offlineLanding, RelativeLayout blankOfflineLanding) {
        offlineLanding.setVisibility(View.GONE);
        blankOfflineLanding.setVisibility(View.VISIBLE);
    }

    private void hideOfflineViews(RelativeLayout offlineLanding, RelativeLayout blankOfflineLanding) {
        offlineLanding.setVisibility(View.GONE);
        blankOfflineLanding.setVisibility(View.GONE);
    }

    /**
     * Shows the HUD only when it is hidden and the activity is active, so repeated fetches do not
     * stack it.
     */
    private void showProgress() {
        try {
            if (!progressHud.isShowing() && isActive)
                progressHud.show();
        }catch (Exception ex){
            if (ex.getMessage() != null){
                Logger2.logError(AboutUsActivity.class.getSimpleName(), ex.getMessage());
                FirebaseCrashlytics.getInstance().log(ex.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

    }

    /**
     * super runs first. A "GIFTCARDLIST" source just finishes, while a notification launch starts
     * NotificationActivity with NEW_TASK and CLEAR_TOP before finishing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(getIntent() !=null && getIntent().getExtras() !=null && getIntent().getExtras().getString("source")!=null && getIntent().getExtras().getString("source").equalsIgnoreCase("GIFTCARDLIST")){
            finish();
        }else if(fromNotification) {
            Intent intent = new Intent(this, NotificationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

        /**
         * Realm is opened before any cache lookup, isActive is set before the HUD is built, and
         * apiInterface is created before fetchAboutUs, which needs all three.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_about_us);
            AppUtils.redirectToLoginIfLoggedOut(this);
            realmHelper = new RealmServiceStore(this);
            realm = realmHelper.openRealm(this);
            AppHelper.applyAppLocale(this);
            try {
                // Retrieve your values
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    fromNotification = bundle.getBoolean("Notification", false);
                    // A notification launch clears HomeActivity's coach screen flag and the
                    // pending redirect.
                    if (fromNotification) {
                        HomeActivity.setCoachScreenActive(false);
                        AppUtils.setRedirectPending(false);
                    }
                }
            } catch (Exception ex) {
                if (ex.getMessage() != null) {
                    Logger2.logError(AboutUsActivity.class.getSimpleName(), ex.getMessage());
                    FirebaseCrashlytics.getInstance().log(ex.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
            isActive = true;
            progressHud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setWindowColor(getResources().getColor(R.color.colorAccent))
                    .setAnimationSpeed(2)
                    .setCancellable(false);
            recyclerView = findViewById(R.id.recyclerAboutUs);
            noDataText = findViewById(R.id.txt_no_about_us);
            apiInterface = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
            fetchAboutUs();
            trackBannerClick();
            try {
                if (getIntent().getExtras() != null) {
                    // If "from_notification" is absent, getString returns null and the equals call
                    // throws. The catch below absorbs that, so tracking is skipped.
                    if (getIntent().getBooleanExtra("Notification", false) &&
                            getIntent().getExtras().getString("from_notification").equals("PUSH")) {
                        AppUtils.trackNotificationClick(this, getIntent().getExtras().getString("feedbackUrl"), getIntent().getExtras().getString("source"), getIntent().getIntExtra("CampaignId", 0));
                    }
                }
            } catch (Exception ex) {
                if (ex.getMessage() != null) {
                    Logger2.logError(AboutUsActivity.class.getSimpleName(), ex.getMessage());
                    FirebaseCrashlytics.getInstance().log(ex.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing isActive stops late callbacks from touching the HUD, and closing Realm makes
        // loadCachedData skip its lookup.
        isActive = false;
        if (realm != null && !realm.isClosed()){
            realm.close();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, including the first one right after onCreate's fetch.
        fetchAboutUs();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listener registration and the first refreshView come before the bottom navigation is
        // attached.
        registerNetworkListener();
        refreshView();
        loadFragment();
    }
}
