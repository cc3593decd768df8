/*
 * Plays a YouTube video whose id comes from intent extras, logs a brand video event when opened
 * from a brand, and closes itself once playback reaches the reported duration. onCreate reads the
 * extras, either from the top level or from a nested FILTER bundle for about-us videos, into
 * videoUrl and contentItem, then initPlayer attaches a listener that loads the video when the
 * player is ready. On back, the runtime type of contentItem chooses which detail screen to reopen
 * with the same object. onDestroy releases the player.
 */
package com.lanvilor.clubapparel.brand.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import analytics.AnalyticsTracker;

import app.common.SharedPrefs;
import app.util2.AppHelper;

import logging.Logger2;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.about_us.model.response.AboutUs;
import com.lanvilor.clubapparel.about_us.presentation.view.activity.AboutUsDetailActivity;
import com.lanvilor.clubapparel.brand.model.response.Brand;
import com.lanvilor.clubapparel.brand.model.response.RecentBrand;
import com.lanvilor.clubapparel.news.model.NewsUpdate;
import com.lanvilor.clubapparel.news.presentation.view.activity.NewsDetailsActivity;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import ui.dialog.CustomDialog;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Class used to show the youtube video page.
 */
public class VideoPageActivity extends YouTubeBaseActivity {

    /**
     * Passed unchanged to loadVideo, so it must hold a video id rather than a full link.
     */
    private String videoUrl;
    /**
     * Read only outside the about-us branch; when true, onCreate logs the brand video event.
     */
    private boolean fromVideo = false;
    /**
     * Brand, RecentBrand, AboutUs or NewsUpdate object that drives the back navigation target.
     */
    private Object contentItem;
    /**
     * Boxed Float; the comparison in onCurrentSecond unboxes it.
     */
    Float endSecond = 0.0f;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity);
        AppHelper.applyAppLocale(this);

        /** Get the Intent Bundle */
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // About-us videos carry their values in a nested FILTER bundle instead of the
            // top-level extras.
            boolean isAboutUsVideo = bundle.getBoolean("ABOUT_US_VIDEO", false);
            boolean isNewsVideo = bundle.getBoolean("NEWS_VIDEO", false);
            if (!isAboutUsVideo) {
                fromVideo = bundle.getBoolean("VIDEO_FROM", false);
                contentItem = bundle.getSerializable("brand_data");
            } else {
                // the remaining values are read from the nested bundle
                bundle = getIntent().getBundleExtra("FILTER");
                contentItem = bundle.getSerializable("FILTER_DATA");
            }
            // Read from whichever bundle was selected above: top level, or FILTER for about-us
            // videos.
            videoUrl = bundle.getString("YOUTUBEURL");
            // For news videos FILTER_DATA replaces contentItem, read from the top-level bundle
            // unless the about-us flag was also set.
            if (isNewsVideo) {
                contentItem = bundle.getSerializable("FILTER_DATA");
            }
        }

        try {
            if (fromVideo) {

                Map<String, String> map = new HashMap<>();

                // Stays 0 when contentItem is neither brand type, and is then logged as "0".
                int brandId = 0;
                if (contentItem instanceof RecentBrand) {
                    brandId = ((RecentBrand) contentItem).getBrandId();
                } else if (contentItem instanceof Brand) {
                    brandId = ((Brand) contentItem).getBrandId();
                }
                map.put("customer_id", SharedPrefs.getString(this, "customer_id"));
                map.put("brand_id", brandId + "");
                map.put("video_url", videoUrl);
                AnalyticsTracker.INSTANCE.logEvent(this,"brand_video_viewed", map);
            }
        } catch (Exception e) {
            // A logging failure is recorded and does not stop player setup.
            Logger2.log(VideoPageActivity.class,e.getMessage());
        }

        initPlayer();
    }


    private void initPlayer() {
        YouTubePlayerView youTubePlayerView = findViewById(R.id.player);

        AbstractYouTubePlayerListener youTubePlayerListener = new AbstractYouTubePlayerListener() {

            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                super.onReady(youTubePlayer);

                String videoId = videoUrl;
                // Playback starts at 0 seconds as soon as the player reports ready.
                youTubePlayer.loadVideo(videoId, 0f);
            }

            @Override
            public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {
                super.onCurrentSecond(youTubePlayer, second);

                // endSecond holds the duration reported by onVideoDuration and is 0 until then;
                // reaching it, once known, closes the screen.
                if (endSecond > 0 && second >= endSecond) {
                    VideoPageActivity.this.finish();
                }

            }

            @Override
            public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerError error) {
                super.onError(youTubePlayer, error);
                // Playback errors show a one-button dialog instead of closing the screen.
                showErrorDialog(getString(R.string.youtube_error));
            }

            @Override
            public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float duration) {
                super.onVideoDuration(youTubePlayer, duration);
                endSecond = duration;
            }
        };

        // Both full-screen callbacks do nothing.
        YouTubePlayerFullScreenListener fullScreenListener = new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
            }
        };

        youTubePlayerView.addYouTubePlayerListener(youTubePlayerListener);
        youTubePlayerView.addFullScreenListener(fullScreenListener);
    }


    @Override
    protected void onDestroy() {
        YouTubePlayerView youTubePlayerView = findViewById(R.id.player);
        // The player is released before the activity's own teardown runs.
        youTubePlayerView.release();
        super.onDestroy();
    }

    private void showErrorDialog(String message) {
        // The dialog is skipped while the activity is finishing, so nothing is shown on a closing
        // window.
        if (!this.isFinishing()) {
            new CustomDialog.CustomDialogBuilder(this)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage(message)
                    .setCancelable(false)
                    .setSingleButtonText(getResources().getString(R.string.ok))
                    .build();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; the matching detail screen is then started and
        // this activity finishes.
        super.onBackPressed();

        Bundle bundle = new Bundle();

        // Brand and RecentBrand both reopen BrandDetails under brand_data, while AboutUs and
        // NewsUpdate are nested under FILTER, matching how their screens are read; any other type,
        // or null, just finishes.
        if (contentItem instanceof Brand) {
            Intent intent = new Intent(VideoPageActivity.this, BrandDetails.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            bundle.putSerializable("brand_data", (Brand) contentItem);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (contentItem instanceof RecentBrand) {
            Intent intent = new Intent(VideoPageActivity.this, BrandDetails.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            bundle.putSerializable("brand_data", (RecentBrand) contentItem);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (contentItem instanceof AboutUs) {
            Intent intent = new Intent(VideoPageActivity.this, AboutUsDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            bundle.putSerializable("FILTER_DATA", (AboutUs) contentItem);
            intent.putExtra("FILTER", bundle);
            startActivity(intent);
        } else if (contentItem instanceof NewsUpdate) {
            Intent intent = new Intent(VideoPageActivity.this, NewsDetailsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            bundle.putSerializable("FILTER_DATA", (NewsUpdate) contentItem);
            intent.putExtra("FILTER", bundle);
            startActivity(intent);
        }


        finish();
    }
}
