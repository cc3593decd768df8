/*
 * Hosts the FAQ home screen. onCreate calls AppUtils.redirectToLoginIfLoggedOut, logs the screen
 * view and adds a FaqHomeFragment on first creation, then records banner and push-notification
 * clicks from the launching Intent. onStart places the bottom-navigation fragment on every start.
 * Where back leads depends on the launching extras: a GIFTCARDLIST source only closes, a
 * notification launch reopens NotificationActivity, and both close this screen.
 */
package com.lanvilor.clubapparel.faq.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.home.presentation.view.activity.NotificationActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import logging.Logger2;

import app.faq.ui.FaqHomeFragment;

import app.bottomnav.BottomNavigationFragment;

import app.util2.AppUtils;

import analytics.AnalyticsTracker;
import analytics.FirestoreEventLogger;

import base.BaseActivity;

/**
 * @Package : com.lanvilor.clubapparel.faq.presentation.view.activity
 */
public class FAQsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set from the Notification extra in onCreate and read by onBackPressed to choose where back
     * leads.
     */
    private boolean fromNotification = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faq_layout);

        AppUtils.redirectToLoginIfLoggedOut(FAQsActivity.this);

        AnalyticsTracker.INSTANCE.logScreenByCode(this, "Faq screen", (byte) 30);

        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            fromNotification = bundle.getBoolean("Notification", false);
            // On the notification path, both the coach-screen flag and the pending-redirect flag
            // are set to false before any fragment is added.
            if(fromNotification){
                HomeActivity.setCoachScreenActive(false);
                AppUtils.setRedirectPending(false);
            }
        }

        FrameLayout frameLayout = findViewById(R.id.frame_layout);
        // Skipped on recreation, because the fragment manager restores the fragment that was added
        // before; adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FaqHomeFragment fragment = new FaqHomeFragment();
            getFragmentManager().beginTransaction().add(frameLayout.getId(), fragment).commit();
        }

        trackBannerClick();
        try{ if (getIntent().getExtras() != null) {
            if (getIntent().getBooleanExtra("Notification", false)) {
                // Only PUSH launches are tracked, sending feedbackUrl and source, with CampaignId
                // defaulting to 0.
                if (getIntent().getExtras().getString("from_notification").equals("PUSH"))
                    AppUtils.trackNotificationClick(this, getIntent().getExtras().getString("feedbackUrl"), getIntent().getExtras().getString("source"), getIntent().getIntExtra("CampaignId", 0));
            }
        }}catch (Exception e){
            if(e.getMessage()!=null){ Logger2.error(FAQsActivity.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());}
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    private void trackBannerClick() {
        try{
        Bundle bundle = getIntent().getExtras();
        // Same banner logging as the FAQ list screen, except the page is reported as FAQ.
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
                    "FAQ",
                    bundle.getString("TF_Origin", ""),"");

        }
    }catch (Exception e){
            if(e.getMessage()!=null){ Logger2.error(FAQsActivity.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());}
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, and replace keeps a single navigation fragment in frameContainer.
        showFaqFragment();
    }

    private void showFaqFragment() {

        BottomNavigationFragment bottomNavigationFragment = BottomNavigationFragment.newInstance(this, "FAQ");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameContainer, bottomNavigationFragment);
        transaction.commit();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

        // A source extra equal to GIFTCARDLIST, in any letter case, takes priority over the
        // notification route and only closes the screen.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("source") != null && getIntent().getExtras().getString("source").equalsIgnoreCase("GIFTCARDLIST")) {
            finish();
        } else if (fromNotification) {

            // NEW_TASK with CLEAR_TOP brings NotificationActivity forward and closes any
            // activities above an existing instance of it.
            Intent intent = new Intent(this, NotificationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Every branch ends here, applying the back transition and finishing.
        overridePendingTransition(R.anim.enter_transition_back, R.anim.exit_transition_back);
        finish();
    }
}
