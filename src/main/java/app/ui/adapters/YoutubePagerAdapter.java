/*
 * Shows one ViewPager page per string in videoUrls. The first page can play its video inline in a
 * YoutubePlayerView, while other pages show an image loaded from that same string. Each
 * instantiateItem call overwrites the fields youtubePlayer and playerImageContainer, and
 * playVideoAt runs straight after that assignment, so it acts on the page just built. When inline
 * playback starts buffering, the listener opens VideoPageActivity with the current URL; once it is
 * playing, the inline player is destroyed. destroyItem releases each page's player before removing
 * its view.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.presentation.view.activity.VideoPageActivity;
import com.lanvilor.clubapparel.news.model.NewsUpdate;
import com.jaedongchicken.ytplayer.YoutubePlayerView;
import com.jaedongchicken.ytplayer.model.PlaybackQuality;
import com.jaedongchicken.ytplayer.model.YTParams;

import java.util.List;

import image.ImageLoader;
import logging.Logger2;
import app.util2.AppUtils;

public class YoutubePagerAdapter extends PagerAdapter {
    /**
     * Extra item passed on to VideoPageActivity, but only when it is a NewsUpdate.
     */
    private Object newsData;
    /**
     * Image container of the most recently instantiated page; playVideoAt toggles it against the
     * player.
     */
    private RelativeLayout playerImageContainer;
    private Context context;
    private List<String> videoUrls;
    private Activity activity;
    private LayoutInflater inflater;
    private YoutubePlayerView youtubePlayer;
    /**
     * URL last handed to the player; the listener reads this field, not a local, when building the
     * intent.
     */
    private String currentVideoUrl;
    private boolean autoPlayFirst;

    public YoutubePagerAdapter(Context context, List<String> videoUrls, Activity activity, Object object, boolean autoPlayFirst) {
        this.context = context;
        this.videoUrls = videoUrls;
        this.activity = activity;
        this.newsData = object;
        // Needs a Context that can supply the layout inflater service; the Activity cast in
        // instantiateItem also requires an Activity.
        inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.autoPlayFirst = autoPlayFirst;
    }

    @Override
    public int getCount() {
        return videoUrls.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, since the view is added to the container explicitly below.
        View view = inflater.inflate(R.layout.about_us_pager_adapter, container, false);
        youtubePlayer = view.findViewById(R.id.youtubePlayerView);
        ImageView imageView = view.findViewById(R.id.brand_pager_adapter_image);
        playerImageContainer = view.findViewById(R.id.youtubePlayerImage);
        youtubePlayer.setVisibility(View.VISIBLE);
        // Example: with autoPlayFirst true, page 0 hides its image and starts the player, while
        // pages 1 and up hide the player and show the image; with it false, every page shows an
        // image.
        if (position == 0 && autoPlayFirst) {
            imageView.setVisibility(View.GONE);
            youtubePlayer.setVisibility(View.VISIBLE);
            playVideoAt(position);
        } else {
            imageView.setVisibility(View.VISIBLE);
            youtubePlayer.setVisibility(View.GONE);
            // The video URL string itself is the image source here.
            ImageLoader.loadImage((Activity) context, videoUrls.get(position), imageView);
        }
        container.addView(view);
        // The page view doubles as the key object, which isViewFromObject and destroyItem rely on.
        return view;
    }

    private void playVideoAt(int position) {
        // Without a network connection the page falls back to its image container and the player
        // is never initialized.
        if (!AppUtils.isNetworkConnected(context)) {
            playerImageContainer.setVisibility(View.VISIBLE);
            youtubePlayer.setVisibility(View.GONE);
            return;
        }
        youtubePlayer.setVisibility(View.VISIBLE);
        playerImageContainer.setVisibility(View.GONE);
        YTParams ytParams = new YTParams();
        // Playback starts at small quality with volume 0, so the inline preview is muted.
        ytParams.setPlaybackQuality(PlaybackQuality.small);
        ytParams.setVolume(0);
        String currentVideoUrl = videoUrls.get(position);
        this.currentVideoUrl = currentVideoUrl;
        // A final copy lets the listener keep this page's player even after later pages reassign
        // youtubePlayer.
        final YoutubePlayerView player = youtubePlayer;
        youtubePlayer.initialize(currentVideoUrl, ytParams, new YoutubePlayerView.YouTubeListener() {

            @Override
            public void logs(String message) {
                Logger2.log(YoutubePagerAdapter.class, message);
            }

            @Override
            public void onApiChange(String message) {
                Logger2.log(YoutubePagerAdapter.class, "onApiChange");
            }

            @Override
            public void onCurrentSecond(double second) {
                Logger2.log(YoutubePagerAdapter.class, "onCurrentSecond");
            }

            @Override
            public void onDuration(double duration) {
                Logger2.log(YoutubePagerAdapter.class, "onDuration(" + duration + ")");
            }

            @Override
            public void onError(String error) {
                Logger2.log(YoutubePagerAdapter.class, "onError(" + error + ")");
            }

            @Override
            public void onPlaybackQualityChange(String quality) {
                Logger2.log(YoutubePagerAdapter.class, "onPlaybackQualityChange(" + quality + ")");
            }

            @Override
            public void onPlaybackRateChange(String rate) {
                Logger2.log(YoutubePagerAdapter.class, "onPlaybackRateChange(" + rate + ")");
            }

            @Override
            public void onReady() {
                Logger2.log(YoutubePagerAdapter.class, "onReady()");
            }

            @Override
            public void onStateChange(YoutubePlayerView.STATE state) {
                if (state == YoutubePlayerView.STATE.PLAYING) {
                    // Destruction is posted to the view's message queue instead of running inside
                    // the player's own callback.
                    player.post(() -> destroyPlayer());
                }
                if (state == YoutubePlayerView.STATE.BUFFERING) {
                    Intent intent = new Intent(activity, VideoPageActivity.class);
                    // NEW_TASK lets the start work from the stored context, and CLEAR_TOP clears
                    // activities above an existing VideoPageActivity in the task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle bundle = new Bundle();
                    // Only a NewsUpdate is nested under FILTER and FILTER_DATA; any other newsData
                    // is left out.
                    if (newsData instanceof NewsUpdate) {
                        NewsUpdate NewsUpdate = (NewsUpdate) newsData;
                        bundle.putSerializable("FILTER_DATA", NewsUpdate);
                        intent.putExtra("FILTER", bundle);
                    }
                    bundle.putString("YOUTUBEURL", YoutubePagerAdapter.this.currentVideoUrl);
                    bundle.putBoolean("NEWS_VIDEO", true);
                    // putExtras copies the bundle's entries to the intent's top level, so
                    // YOUTUBEURL and NEWS_VIDEO can be read directly from the extras.
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }

            private void destroyPlayer() {
                player.destroy();
            }

        });
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes ViewPager treat every page as removed on a data change, so
        // all pages are rebuilt.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return (view == object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Releases this page's player before the page view is removed.
        YoutubePlayerView pagePlayer = (YoutubePlayerView) ((View) object).findViewById(R.id.youtubePlayerView);
        // Pause, stop loading and destroy run in that order before the view leaves the container.
        pagePlayer.pause();
        pagePlayer.stopLoading();
        pagePlayer.destroy();
        // The cast requires the inflated page root to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }
}
