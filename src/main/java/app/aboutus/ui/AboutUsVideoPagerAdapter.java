/*
 * Builds ViewPager pages from a list of URLs: page 0 shows the first entry as an image and page 1
 * plays the second entry in an embedded YouTube player. instantiateItem stores each page's player
 * and offline placeholder in shared fields for playVideo to use, and the next inflated page
 * overwrites them. When the player reports buffering, the listener launches VideoPageActivity with
 * the current URL, and when it reports playing, the player is destroyed. destroyItem pauses, stops
 * and destroys the player inside the page being removed.
 */
package app.aboutus.ui;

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

import androidx.viewpager.widget.PagerAdapter;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.about_us.model.response.AboutUs;
import com.lanvilor.clubapparel.brand.presentation.view.activity.VideoPageActivity;
import com.jaedongchicken.ytplayer.YoutubePlayerView;
import com.jaedongchicken.ytplayer.model.PlaybackQuality;
import com.jaedongchicken.ytplayer.model.YTParams;

import java.util.List;

import image.ImageLoader;
import app.util2.AppUtils;
import logging.Logger2;

public class AboutUsVideoPagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> videoUrls;
    private LayoutInflater inflater;
    /**
     * Player of the most recently inflated page, read by playVideo and by the listener it
     * installs.
     */
    private YoutubePlayerView playerView;

    private Activity activity;
    /**
     * Passed on to VideoPageActivity only when it is an AboutUs instance.
     */
    private Object data;

    private RelativeLayout playerImageContainer;

    /**
     * URL from the latest playVideo call, read later by the buffering callback.
     */
    private String currentVideoUrl;

    public AboutUsVideoPagerAdapter(Context context, List<String> videoUrls, Activity activity,
                                    Object data) {
        this.context = context;
        this.videoUrls = videoUrls;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getCount() {
        return videoUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        View itemView;
        itemView = inflater.inflate(R.layout.about_us_pager_adapter, container,
                false);

        playerView = itemView.findViewById(R.id.youtubePlayerView);
        ImageView brandImage = itemView.findViewById(R.id.brand_pager_adapter_image);

        playerImageContainer = itemView.findViewById(R.id.youtubePlayerImage);

        // Only positions 0 and 1 set visibilities; any other position keeps the layout defaults
        // and neither loads an image nor starts a video.
        if (position == 1) {
            brandImage.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
            playVideo(position);
        }

        if (position == 0) {
            brandImage.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
            ImageLoader.load((Activity) context, videoUrls.get(position),
                    brandImage);
        }


        container.addView(itemView);

        // The page view itself is the key object, which is why isViewFromObject compares by
        // identity.
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Acts on the player of the page being destroyed.
        YoutubePlayerView pagePlayerView = ((View) object).findViewById(R.id.youtubePlayerView);
        pagePlayerView.pause();
        pagePlayerView.stopLoading();
        pagePlayerView.destroy();

        // The cast requires the inflated page root to be a LinearLayout; removeView then detaches
        // the same view that instantiateItem added.
        container.removeView((LinearLayout) object);

    }

    private void playVideo(int position) {
        // When offline, the placeholder is shown and the method returns before the player is
        // initialized, so no listener is installed and no video is requested.
        if (AppUtils.isNetworkConnected(context)) {
            playerView.setVisibility(View.VISIBLE);
            playerImageContainer.setVisibility(View.GONE);
        } else {
            playerImageContainer.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
            return;
        }

        YTParams parameters = new YTParams();

        parameters.setPlaybackQuality(PlaybackQuality.small);
        parameters.setVolume(0);

        String videoUrl = videoUrls.get(position);

        // Stored before initialize so that the buffering callback, which runs later, reads this
        // URL.
        this.currentVideoUrl = videoUrl;
        playerView.initialize(videoUrl, parameters, new YoutubePlayerView.YouTubeListener() {
            @Override
            public void onReady() {
                Logger2.log(AboutUsVideoPagerAdapter.class, "onReady()");
            }

            @Override
            public void onStateChange(final YoutubePlayerView.STATE state) {
                if (YoutubePlayerView.STATE.PLAYING.equals(state)) {
                    // The destroy is posted to the player's message queue, so it runs after this
                    // callback returns rather than inside it.
                    playerView.post(this::releasePlayer);
                }

                // FLAG_ACTIVITY_NEW_TASK lets the start work from the adapter's context, and
                // CLEAR_TOP removes any activities above an existing VideoPageActivity in the
                // task.
                if (YoutubePlayerView.STATE.BUFFERING.equals(state)) {
                    Intent intent = new Intent(activity, VideoPageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle extras = new Bundle();

                    // When data is an AboutUs, it goes under FILTER_DATA in a Bundle nested under
                    // FILTER; putExtras below also copies that Bundle's entries, including
                    // YOUTUBEURL and ABOUT_US_VIDEO, to the top level of the intent.
                    if (data instanceof AboutUs) {
                        extras.putSerializable("FILTER_DATA", (AboutUs) data);
                        intent.putExtra("FILTER", extras);
                    }

                    extras.putString("YOUTUBEURL", currentVideoUrl);
                    extras.putBoolean("ABOUT_US_VIDEO", true);
                    intent.putExtras(extras);
                    context.startActivity(intent);
                }
            }

            // This callback and the ones below only write to the log.
            @Override
            public void onPlaybackQualityChange(String arg) {
                Logger2.log(AboutUsVideoPagerAdapter.class, "onPlaybackQualityChange(" + arg + ")");
            }

            @Override
            public void onPlaybackRateChange(String arg) {
                Logger2.log(AboutUsVideoPagerAdapter.class, "onPlaybackRateChange(" + arg + ")");
            }

            @Override
            public void onError(String error) {
                Logger2.log(AboutUsVideoPagerAdapter.class, "onError(" + error + ")");
            }

            @Override
            public void onApiChange(String arg) {
                Logger2.log(AboutUsVideoPagerAdapter.class, "onApiChange");
            }

            @Override
            public void onCurrentSecond(double second) {
                Logger2.log(AboutUsVideoPagerAdapter.class, "onCurrentSecond");
            }

            @Override
            public void onDuration(double duration) {
                Logger2.log(AboutUsVideoPagerAdapter.class, "onDuration(" + duration + ")");
            }

            @Override
            public void logs(String log) {
                Logger2.log(AboutUsVideoPagerAdapter.class, log);
            }

            private void releasePlayer() {
                playerView.destroy();
            }
        });
    }
}
