/*
 * Hosts two news tabs, upcoming news and new store launches, swapping the matching fragment into
 * frame_layout through the framework FragmentManager while the bottom navigation sits in
 * frameContainer through the support manager. currentTabClicked names the active tab; it is saved
 * in onSaveInstanceState, restored in onCreate, and gates onClick so tapping the active tab does
 * nothing. onCreate also reads notification and banner extras for tracking, and onBackPressed
 * picks its destination from how the screen was opened.
 */
package com.lanvilor.clubapparel.news.presentation.view.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.home.presentation.view.activity.NotificationActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import analytics.AnalyticsTracker;
import analytics.FirestoreEventLogger;

import app.bottomnav.BottomNavigationFragment;

import app.util2.AppHelper;
import app.util2.AppUtils;

import fonts.FontUtils;

import logging.Logger2;

import news.ui.StoreNewsFragment;
import news.ui.UpcomingNewsFragment;

import base.BaseActivity;

public class NewsHomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the last started transaction; a new one is begun for each switch because a transaction
     * can be committed only once.
     */
    private FragmentTransaction fragmentTransaction;
    private boolean fromNotification = false;
    private TextView tvUpcomingNews;
    private TextView tvStoreNews;
    private UpcomingNewsFragment upcomingNewsFragment;
    /**
     * Holds "UPCOMING NEWS" or "NEW STORE LAUNCH", compared by value; empty until onCreate sets
     * it.
     */
    private String currentTabClicked = "";


    private void trackBannerClick() {

        try {
            Bundle bundle = getIntent().getExtras();
            // Logging happens only when the banner ID extra exists; bundle.getInt falls back to 0
            // if the stored value is not an int. The page label is always "UPCOMING NEWS", even
            // when the store tab opens first.
            if (bundle != null && bundle.get("BANNER_ID_FROM_CLICK_THROUGH") != null) {
                FirestoreEventLogger.logBannerClick(this, "Banner_Click_through_Page_in_App", "",
                        bundle.getInt("BANNER_ID_FROM_CLICK_THROUGH", 0), "", 0,
                        "", "", "", "",
                        "", "UPCOMING NEWS",
                        bundle.getString("TF_Origin", ""), "");
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.log(NewsHomeActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void setupTabs() {
        tvUpcomingNews = findViewById(R.id.tv_upcoming_news);
        tvUpcomingNews.setText(getResources().getString(R.string.club_apparel_updates_heading));
        tvUpcomingNews.setTypeface(FontUtils.getTypeface(this));
        tvUpcomingNews.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
        // Only the upcoming tab is styled as selected here; the store tab keeps its layout styling
        // until a switch.
        tvUpcomingNews.setBackground(getResources().getDrawable(R.drawable.rounded_corner_orange));
        tvStoreNews = findViewById(R.id.tv_store_news);
        tvStoreNews.setText(getResources().getString(R.string.store_launch_heading));
        tvStoreNews.setTypeface(FontUtils.getTypeface(this));
        tvStoreNews.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
        tvUpcomingNews.setOnClickListener(this);
        tvStoreNews.setOnClickListener(this);

        // Opening from the dashboard banner switches straight to the store tab, replacing the
        // upcoming fragment added in onCreate with a back-stack entry.
        boolean isFromDashboard = getIntent().getBooleanExtra("FROM_DASHBOARD_BANNER", false);
        if (isFromDashboard) {
            showNewStoreFragment();
        }
    }

    private void showBottomNavigation() {
        // replace keeps one bottom navigation fragment even though onStart calls this on every
        // start.
        BottomNavigationFragment bottomNavigationFragment = BottomNavigationFragment.newInstance(this, "NEWS");
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameContainer, bottomNavigationFragment);
        transaction.commit();
    }

    private void showNewStoreFragment() {

        currentTabClicked = "NEW STORE LAUNCH";

        fragmentTransaction = getFragmentManager().beginTransaction();
        StoreNewsFragment fragment = new StoreNewsFragment();
        // Each switch goes on the back stack, but onBackPressed always ends with finish(), so a
        // back press leaves this screen instead of returning to the previous tab.
        fragmentTransaction.replace(R.id.frame_layout, fragment).addToBackStack(null).commit();

        // Selected tab: orange background, black text; unselected: transparent background,
        // colorAccent text.
        tvUpcomingNews.setBackground(getResources().getDrawable(R.drawable.rounded_corner_tranparent));
        tvStoreNews.setBackground(getResources().getDrawable(R.drawable.rounded_corner_orange));

        tvUpcomingNews.setTextColor(getResources().getColor(R.color.colorAccent));
        tvStoreNews.setTextColor(getResources().getColor(R.color.black));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The null checks before equalsIgnoreCase avoid a NullPointerException when there are no
        // extras or no source.
        if (getIntent() != null && getIntent().getExtras() != null &&
                getIntent().getExtras().getString("source") != null && getIntent().getExtras().getString("source").equalsIgnoreCase("GIFTCARDLIST")) {

            finish();
        } else if (fromNotification) {
            // From a notification, back opens NotificationActivity; CLEAR_TOP closes activities
            // above an existing instance of it in the task, and NEW_TASK lets it start in its own
            // task.
            Intent intent = new Intent(NewsHomeActivity.this, NotificationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }
        // Every branch reaches this, so the screen always finishes after a back press.
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_store_news:
                // A tap on the already active tab, or before onCreate set a tab, is ignored, so
                // the same fragment is not replaced with a fresh copy.
                if (!TextUtils.isEmpty(currentTabClicked) && !currentTabClicked.equals("NEW STORE LAUNCH")) {
                    showNewStoreFragment();

                }
                break;
            case R.id.tv_upcoming_news:
                // Mirrors showNewStoreFragment for the upcoming tab, with the colors swapped.
                if (!TextUtils.isEmpty(currentTabClicked) && !currentTabClicked.equals("UPCOMING NEWS")) {
                    currentTabClicked = "UPCOMING NEWS";

                    fragmentTransaction = getFragmentManager().beginTransaction();
                    upcomingNewsFragment = new UpcomingNewsFragment();
                    fragmentTransaction.replace(R.id.frame_layout, upcomingNewsFragment).addToBackStack(null).commit();

                    tvUpcomingNews.setBackground(getResources().getDrawable(R.drawable.rounded_corner_orange));
                    tvStoreNews.setBackground(getResources().getDrawable(R.drawable.rounded_corner_tranparent));

                    tvUpcomingNews.setTextColor(getResources().getColor(R.color.black));
                    tvStoreNews.setTextColor(getResources().getColor(R.color.colorAccent));

                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_home);
        AppUtils.redirectToLoginIfLoggedOut(this);
        AppHelper.applyAppLocale(this);
        AnalyticsTracker.INSTANCE.logScreenByCode(this, "CA updates screen", (byte) 31);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A notification launch turns off the home coach screen and clears the pending
            // redirect flag.
            fromNotification = extras.getBoolean("Notification", false);
            if (fromNotification) {
                HomeActivity.setCoachScreenActive(false);
                AppUtils.setRedirectPending(false);
            }
        }
        FrameLayout frameLayout = findViewById(R.id.frame_layout);

        // The first tab is added only on a fresh start, since the FragmentManager restores
        // fragments after recreation. In that case currentTabClicked is restored from the saved state.
        if (savedInstanceState == null) {
            currentTabClicked = "UPCOMING NEWS";

            upcomingNewsFragment = new UpcomingNewsFragment();
            fragmentTransaction = getFragmentManager().beginTransaction();

            fragmentTransaction.add(frameLayout.getId(), upcomingNewsFragment).commit();
        } else {
            currentTabClicked = savedInstanceState.getString("currentTabClicked", "UPCOMING NEWS");
        }
        setupTabs();
        trackBannerClick();
        try {
            if (getIntent().getExtras() != null) {
                // If from_notification is absent, getString returns null and equals throws; the
                // catch below logs it and click tracking is skipped.
                if (getIntent().getBooleanExtra("Notification", false) &&
                        getIntent().getExtras().getString("from_notification").equals("PUSH")) {
                    AppUtils.trackNotificationClick(this, getIntent().getExtras().getString("feedbackUrl"),
                            getIntent().getExtras().getString("source"),
                            getIntent().getIntExtra("CampaignId", 0));
                }

            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.log(NewsHomeActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate on recreation; without it the active tab would fall back to the
        // default.
        outState.putString("currentTabClicked", currentTabClicked);
    }

    @Override
    protected void onStart() {

        super.onStart();
        showBottomNavigation();
    }
}
