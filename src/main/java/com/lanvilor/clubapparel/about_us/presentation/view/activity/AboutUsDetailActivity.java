/*
 * Shows one About Us section passed in through the "FILTER" bundle: header and title, an HTML
 * description with tappable links, and a ViewPager holding the detail image URL and a YouTube
 * video id. When both media items exist, a page indicator appears and a Timer flips pages every 5
 * seconds on the UI thread. onStop cancels that timer, and populateViews starts it again on the
 * next onStart. Connectivity changes toggle an offline banner after 600 ms.
 */
package com.lanvilor.clubapparel.about_us.presentation.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.about_us.model.response.AboutUs;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.LoopPageChangeListener;
import util.CustomPageTransformer;

import app.aboutus.ui.AboutUsVideoPagerAdapter;
import app.bottomnav.BottomNavigationFragment;
import logging.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import base.BaseActivity;

public class AboutUsDetailActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager viewPager;
    /**
     * Written only by PageSwitchTask; each tick recomputes it from the pager's current item.
     */
    private int currentPage = 0;
    /**
     * At most one timer runs: startAutoSlide cancels the previous one, and onStop cancels and
     * clears it.
     */
    private Timer autoSlideTimer;

    private void registerNetworkListener() {
            NetworkInfoBroadCast.setNetworkListener(
                    connected ->
                            AboutUsDetailActivity.this.onNetworkChanged(connected)
            );
    }

    /**
     * Runs on every onStart, rebinding the views and restarting the slide timer.
     */
    private void populateViews() {
        Intent intent = getIntent();
        Bundle args = intent.getBundleExtra("FILTER");
        // The caller must supply the "FILTER" bundle, or this line throws. A missing "FILTER_DATA"
        // leaves data null, so the text views are not filled and the pager gets no items.
        AboutUs data = (AboutUs) args.getSerializable("FILTER_DATA");
        ImageView arrowImage = findViewById(R.id.iv_arrow);
        AppHelper.setImageResourceLocalized(this, arrowImage, R.drawable.arrow_close);
        TextView title_head_txt = findViewById(R.id.tvTitle);
        TextView txt_vw_header = findViewById(R.id.txt_vw_header);
        if (null != data && null != data.getAboutUsFor())
            txt_vw_header.setText(data.getAboutUsFor());
        TextView tvDescription = findViewById(R.id.tvDescription);
        findViewById(R.id.imgVwBack).setOnClickListener(this);
        String aboutUsImageUrl = "";
        CircleIndicator indicator;
        if (null != data && null != data.getDetailImageUrl())
            aboutUsImageUrl = data.getDetailImageUrl();

        viewPager = findViewById(R.id.about_us_view_pager);
        indicator = findViewById(R.id.indicator_circle);


        // Holds up to two items, image first and then video, so page 0 is the image when both
        // exist.
        List<String> pagerItems = new ArrayList<>();

        if (aboutUsImageUrl != null && !aboutUsImageUrl.equals(""))
            pagerItems.add(aboutUsImageUrl);
        if (null != data && null != data.getVideoUrl() && !data.getVideoUrl().equals("")) {
            // Only the extracted id is stored, not the full URL.
            String videoId = AppUtils.extractYoutubeId(data.getVideoUrl());
            pagerItems.add(videoId);
        }

        AboutUsVideoPagerAdapter videoPagerAdapter = new AboutUsVideoPagerAdapter(AboutUsDetailActivity.this, pagerItems, AboutUsDetailActivity.this, data);
        viewPager.setPageTransformer(true, new CustomPageTransformer());
        viewPager.setAdapter(videoPagerAdapter);
        viewPager.addOnPageChangeListener(new LoopPageChangeListener(viewPager));
        try {
            // More than one item means both image and video are present; otherwise the indicator
            // is hidden and no timer starts. An exception here is logged and leaves the pager
            // without auto-slide.
            if (pagerItems.size() > 1) {
                indicator.setViewPager(viewPager);
                startAutoSlide(5);
            }else {
                indicator.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Logger2.log(AboutUsDetailActivity.class, ex.getMessage());

        }
        if (null != data && null != data.getAboutUsFor()) {
            title_head_txt.setText(data.getAboutUsFor());
            if (null != data.getDescription())
                tvDescription.setText(Html.fromHtml(data.getDescription()));
        }

        // LinkMovementMethod makes links in the parsed HTML respond to taps.
        tvDescription.setClickable(true);
        tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
        tvDescription.setLinkTextColor(getResources().getColor(R.color.color_blue));
        // Sets the description whenever it is non-null, which also covers entries whose aboutUsFor
        // is null.
        if (null != data && null != data.getDescription())
            tvDescription.setText(Html.fromHtml(data.getDescription()));
    }

    private void onNetworkChanged(boolean connection) {
        final Handler handler = new Handler();
        handler.postDelayed(AboutUsDetailActivity.this::updateOfflineBanner, 600);

    }

    /**
     * Sets the pager container height from DensityUtils.scaleByRatio(0.58f). On failure the error
     * is logged and the layout keeps its inflated height.
     */
    private void adjustPagerHeight() {
        try {
            RelativeLayout pagerLayout = findViewById(R.id.lin_lay_pager);
            int relHeight = DensityUtils.scaleByRatio(0.58f);
            pagerLayout.getLayoutParams().height = relHeight;
            pagerLayout.requestLayout();
        } catch (Exception ex) {
            Logger2.log(AboutUsDetailActivity.class, ex.getMessage());
        }
    }

    /**
     * Shows the offline banner when no network is detected and hides it otherwise; runs on onStart
     * and after each connectivity change.
     */
    private void updateOfflineBanner() {
        RelativeLayout rl_offline = findViewById(R.id.rl_offline_data);

        if (!AppUtils.isNetworkConnected(AboutUsDetailActivity.this))
            rl_offline.setVisibility(View.VISIBLE);
        else
            rl_offline.setVisibility(View.GONE);
    }

    private void loadFragment() {
        BottomNavigationFragment fragment = BottomNavigationFragment.newInstance(this, "ABOUT_US");
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.frameContainer, fragment);
        transaction.commit();
    }


    /**
     * delay is in seconds and serves as both the first delay and the period: 5 gives a first
     * switch after 5000 ms and then one every 5000 ms.
     */
    public void startAutoSlide(int delay) {
        if (autoSlideTimer != null) {
            autoSlideTimer.cancel();
        }
        Timer timer = new Timer();
        autoSlideTimer = timer;
        timer.scheduleAtFixedRate(new AboutUsDetailActivity.PageSwitchTask(), delay * 1000L, delay * 1000L);
    }

    /**
     * The slide-down transition is applied before finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_down, R.anim.bottom_down);
        finish();
    }

    /**
     * Only the back image is handled, and it takes the same path as the system back button.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgVwBack:
                onBackPressed();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_detail);
        AppHelper.applyAppLocale(this);
        adjustPagerHeight();
    }

    @Override
    protected void onStart() {
        super.onStart();
        populateViews();
        registerNetworkListener();
        updateOfflineBanner();
        loadFragment();
    }

    /**
     * Cancelling here stops page switches while the screen is hidden.
     */
    @Override
    protected void onStop() {
        if (autoSlideTimer != null) {
            autoSlideTimer.cancel();
            autoSlideTimer = null;
        }
        super.onStop();
    }

    /**
     * Timer callbacks run on a background thread, so the page change is posted to the UI thread.
     */
    class PageSwitchTask extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(() -> {
                // Assumes two pages: from 0 it moves to 1, and from 1 the sum equals 2, so it
                // wraps to 0. The post-increment leaves currentPage one ahead, and the next tick
                // overwrites it.
                if (viewPager.getCurrentItem() + 1 == 2) {
                    currentPage = 0;
                } else {
                    currentPage = viewPager.getCurrentItem() + 1;
                }
                viewPager.setCurrentItem(currentPage++, true);
            });
        }
    }
}
