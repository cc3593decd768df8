/*
 * Shows one news item passed in through the launching Intent: a pager of its video and image, its
 * brand name and title, and its HTML body in a WebView. onCreate sizes the pager, then initViews
 * builds everything; with more than one page a Timer drives AutoSlideTask, and onDestroy cancels
 * it. Each onStart re-registers the network listener, refreshes the offline panel and replaces the
 * bottom navigation fragment.
 */
package com.lanvilor.clubapparel.news.presentation.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.ui.adapters.YoutubePagerAdapter;
import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.LoopPageChangeListener;
import util.CustomPageTransformer;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.news.model.NewsUpdate;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import logging.Logger2;

import app.bottomnav.BottomNavigationFragment;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

public class NewsDetailsActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager newsPager;
    private int currentPage = 0;
    private Timer timer;
    String htmlContent = "";



    private void registerNetworkListener() {

        NetworkInfoBroadCast.setNetworkListener(isConnected -> NewsDetailsActivity.this.onNetworkChanged(isConnected));
    }

    private void initViews() {

        ImageView imageView = findViewById(R.id.iv_arrow);
        newsPager = findViewById(R.id.news_view_pager);
        AppHelper.setBackArrowImage(this, imageView);
        // The Intent must carry a Bundle under FILTER, or this line throws; a missing FILTER_DATA
        // only makes newsUpdate null, which every later step checks.
        NewsUpdate newsUpdate = (NewsUpdate) this.getIntent().getBundleExtra("FILTER")
                .getSerializable("FILTER_DATA");

        WebView descriptionView = findViewById(R.id.tvDescription);
        descriptionView.setClickable(true);
        String url;
        TextView txTitle = findViewById(R.id.txtVwTitle);
        TextView tvNewsTitle = findViewById(R.id.tv_news_title);
        boolean isVideoShown = false;
        // Each view is filled only when its text is non-empty; otherwise the layout's own text
        // remains.
        if (newsUpdate != null && !TextUtils.isEmpty(newsUpdate.getBrandName())) {
            txTitle.setText(newsUpdate.getBrandName());
        }
        if (newsUpdate != null && !TextUtils.isEmpty(newsUpdate.getNewsTitle())) {
            tvNewsTitle.setText(newsUpdate.getNewsTitle());
        }
        if (newsUpdate != null && !TextUtils.isEmpty(newsUpdate.getNewsContent()))
        {
            // Arabic content is shown right-to-left
            if(AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                // Only the exact tag <body> is rewritten: "<html><body><p>x</p></body></html>"
                // gains dir="rtl", while <body class=...> or no body tag loads unchanged.
                htmlContent = newsUpdate.getNewsContent().replace("<body>", "<body dir=\"rtl\">");
            }else{
                htmlContent = newsUpdate.getNewsContent();
            }

            descriptionView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
        }

        CircleIndicator indicatorCircle = findViewById(R.id.indicator_circle);
        if (newsUpdate != null && !TextUtils.isEmpty(newsUpdate.getImageUrl())) {
            url = newsUpdate.getImageUrl();
        } else {
            url = "";
        }

        // Page order is the ID from extractYoutubeId first, then the image URL: both present gives
        // two pages, one gives a single page, neither an empty list.
        List<String> videoList = new ArrayList<>();


        if (newsUpdate != null && !TextUtils.isEmpty(newsUpdate.getVideoUrl())) {
            videoList.add(AppUtils.extractYoutubeId(newsUpdate.getVideoUrl()));
            isVideoShown = true;
        }
        if (url != null && !url.equals("")) {
            videoList.add(url);
        }

        // isVideoShown is true exactly when the first list entry came from the video URL rather
        // than the image URL.
        YoutubePagerAdapter youtubePagerAdapter = new YoutubePagerAdapter(this, videoList, this, newsUpdate, isVideoShown);
        newsPager.setPageTransformer(true, new CustomPageTransformer());
        newsPager.setAdapter(youtubePagerAdapter);
        newsPager.addOnPageChangeListener(new LoopPageChangeListener(newsPager));
        try {
            // With one or zero pages the indicator is hidden and no Timer is created, so timer
            // stays null.
            if (videoList.size() > 1) {
                indicatorCircle.setViewPager(newsPager);
                startAutoSlide(5);
            } else {
                indicatorCircle.setVisibility(View.GONE);
            }

        } catch (Exception e) {

            // Failures here are logged and reported instead of ending onCreate; the message is
            // logged only when non-null.
            if (e.getMessage() != null) {
                Logger2.log(NewsDetailsActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        findViewById(R.id.txtVwDone).setVisibility(View.GONE);

        findViewById(R.id.imgVwBack).setOnClickListener(this);
    }


    private void onNetworkChanged(boolean connected) {

        // The connected flag is unused; after 600 ms updateOfflineView asks AppUtils again. new
        // Handler() binds to the calling thread's Looper, which that thread must have.
        new Handler().postDelayed(() -> updateOfflineView(), 600);
    }


    /**
     * replace, not add, keeps a single bottom navigation fragment in frameContainer although
     * onStart runs this on every start.
     */
    private void showNewsFragment() {

        BottomNavigationFragment bottomNavigationFragment = BottomNavigationFragment.newInstance(this, "NEWS");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameContainer, bottomNavigationFragment);
        transaction.commit();
    }


    /**
     * Must run after setContentView, since it looks the container up; requestLayout is needed
     * because the LayoutParams object is changed in place.
     */
    private void adjustPagerHeight() {

        try {
            RelativeLayout pagerLayout = findViewById(R.id.lin_lay_pager);
            int height = DensityUtils.scaleByRatio(0.56F);
            ViewGroup.LayoutParams params = pagerLayout.getLayoutParams();
            params.height = height;
            pagerLayout.requestLayout();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.log(NewsDetailsActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    private void updateOfflineView() {

        RelativeLayout rlOfflineDataEmpty = findViewById(R.id.rl_offline_data_empty);

        if (!AppUtils.isNetworkConnected(this)) {
            rlOfflineDataEmpty.setVisibility(View.VISIBLE);
        } else {
            rlOfflineDataEmpty.setVisibility(View.GONE);
        }
    }

    public void startAutoSlide(int slideSeconds) {
        timer = new Timer();
        // 1000L makes the multiplication long; with 5 seconds the first delay and the period are
        // both 5000 ms.
        final long delayInMillis = slideSeconds * 1000L;
        NewsDetailsActivity.AutoSlideTask autoSlideTask = new NewsDetailsActivity.AutoSlideTask();
        timer.scheduleAtFixedRate(autoSlideTask, delayInMillis, delayInMillis);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.enter_transition_back, R.anim.exit_transition_back);
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgVwBack) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter_transition_back, R.anim.exit_transition_back);
            finish();
        }
    }
    /**
     * Runs on the Timer's own thread, so the page change is posted to the main thread, where
     * ViewPager must be touched.
     */
    class AutoSlideTask extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(() -> {

                // wraps back to the first page after the second one
                if (newsPager.getCurrentItem() + 1 == 2) {
                    currentPage = 0;
                } else {
                    currentPage = newsPager.getCurrentItem() + 1;
                }

                // The post-increment leaves currentPage one past the shown page, but the next run
                // overwrites it from getCurrentItem before reading it.
                newsPager.setCurrentItem(currentPage++,true);

            });

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_details_act);
        AppHelper.applyAppLocale(this);
        adjustPagerHeight();
        initViews();
    }

    @Override
    protected void onStart() {

        super.onStart();
        registerNetworkListener();
        updateOfflineView();
        showNewsFragment();
    }

    @Override
    protected void onDestroy() {
        // Without cancel, the Timer thread would keep firing AutoSlideTask and touching the pager
        // after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
