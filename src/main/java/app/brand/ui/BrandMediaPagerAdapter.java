/*
 * Feeds a ViewPager with media pages, each showing either an embedded YouTube player or a loaded
 * image, chosen by page position, list size and which constructor built the adapter. The brand
 * constructor turns on brand mode. The store constructor supplies a 360-degree image URL and the
 * store and brand ids used for analytics. instantiateItem inflates a page, stores its player and
 * placeholder in fields and then calls playVideo, so playVideo acts on the page being built.
 * Player state changes open the full video screen, image taps open a link or the panorama screen,
 * and destroyItem tears down each page's own player.
 */
package app.brand.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.model.response.Brand;
import com.lanvilor.clubapparel.brand.model.response.RecentBrand;
import com.lanvilor.clubapparel.brand.presentation.view.activity.PanoramaViewActivity;
import com.lanvilor.clubapparel.brand.presentation.view.activity.VideoPageActivity;
import com.jaedongchicken.ytplayer.YoutubePlayerView;
import com.jaedongchicken.ytplayer.model.PlaybackQuality;
import com.jaedongchicken.ytplayer.model.YTParams;

import analytics.AnalyticsTracker;
import app.util2.AppUtils;
import image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandMediaPagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<String> urls;
    private Activity activity;
    private int brandId;
    private int storeId;
    /**
     * Placeholder of the most recently created page, shown instead of the player when there is no
     * network.
     */
    private RelativeLayout playerImageContainer;
    /**
     * Last URL handed to the player; state callbacks and trackView read it later, so it reflects
     * the most recent playVideo call.
     */
    private String currentVideoUrl;
    private LayoutInflater inflater;
    /**
     * Holds a Brand, a RecentBrand or, from the store constructor, null; only the first two turn
     * on brand mode and are passed to the video screen.
     */
    private Object brand;
    /**
     * Empty unless the store constructor sets it; the exact empty string is what enables
     * image-link taps in instantiateItem.
     */
    private String image360Url = "";
    private String linkUrl = "";
    private YoutubePlayerView youtubePlayer;
    private boolean isBrandMode = false;

    /**
     * Brand-mode constructor: storeId and brandId stay 0 and image360Url stays empty, so brand
     * pages never show the 360 control and analytics carry zero ids. The list must really be an
     * ArrayList or the cast throws ClassCastException.
     */
    public BrandMediaPagerAdapter(Context context, List<String> videoScreenShots, Activity activity, Object brand,String linkUrl) {
        this.context = context;
        this.urls = (ArrayList<String>) videoScreenShots;
        this.activity = activity;
        this.brand = brand;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if(this.brand instanceof Brand){
            isBrandMode= true;
        }

        if(this.brand instanceof RecentBrand){
            isBrandMode= true;
        }

        this.linkUrl = linkUrl;

    }

    /**
     * Store constructor: brand stays null, so isBrandMode is false and pages are chosen only by
     * position; linkUrl stays empty, so image taps open nothing.
     */
    public BrandMediaPagerAdapter(Context context, List<String> videoScreenShots, Activity activity, String image360Url,int storeId,int brandId) {
        this.context = context;
        this.urls = (ArrayList<String>) videoScreenShots;
        this.activity = activity;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.image360Url = image360Url;
        this.storeId = storeId;
        this.brandId = brandId;

    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the inflated page view itself
        // as the page key.
        return view == object;
    }

    /**
     * Logs a 360-image event carrying the given URL when it is non-empty, otherwise a YouTube
     * event carrying currentVideoUrl; both events include storeId and brandId.
     */
    private void trackView(String url){
        Map<String, String> param = new HashMap<>();
        param.put(context.getResources().getString(R.string.analytics_store_id), String.valueOf(storeId));
        param.put(context.getResources().getString(R.string.analytics_brand_id), String.valueOf(brandId));

        if(!TextUtils.isEmpty(url)) {
            param.put(context.getResources().getString(R.string.analytics_360_image_view), url);
            AnalyticsTracker.INSTANCE.logEvent(context, context.getResources().getString(R.string.analytics_360_image_view), param);
        } else {
            param.put(context.getString(R.string.analytics_youtube_url), currentVideoUrl);
            AnalyticsTracker.INSTANCE.logEvent(context, context.getResources().getString(R.string.analytics_youtube_player_screen), param);
        }


    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View itemView = inflater.inflate(R.layout.brand_pager_adapter, container, false);
        RelativeLayout relLaycontainer = itemView.findViewById(R.id.rela_lay_image_back);
        RelativeLayout relLayTap = itemView.findViewById(R.id.rel_lay_tap);
        // These fields are overwritten each time a page is created. playVideo acts on the player
        // from the most recent page; releasePlayer and page removal act on their own page's player.
        youtubePlayer = itemView.findViewById(R.id.youtubePlayerView);
        ImageView imageView = itemView.findViewById(R.id.brand_pager_adapter_image);
        ImageView img360View = itemView.findViewById(R.id.img_vw_three_sixty);
        playerImageContainer = itemView.findViewById(R.id.youtubePlayerImage);

        // The link listener is attached only when image360Url is exactly empty, which holds for
        // every brand-mode page and for store pages without a 360 image; a null URL attaches
        // nothing.
        if (image360Url != null && image360Url.equals("")) {
            imageView.setOnClickListener((view)->openLink(view));
        }

        if(isBrandMode){

            // With two URLs, position 0 is the video and position 1 the image; list sizes other
            // than one or two leave the page in its inflated default state.
            if (urls.size() == 2) {

                if (position == 0) {
                    relLaycontainer.setVisibility(View.GONE);
                    img360View.setVisibility(View.GONE);
                    youtubePlayer.setVisibility(View.VISIBLE);
                    playVideo(position);


                }

                if (position == 1) {
                    relLaycontainer.setVisibility(View.VISIBLE);
                    if (image360Url == null || image360Url.equals("")) {
                        img360View.setVisibility(View.GONE);
                        relLayTap.setVisibility(View.GONE);
                    }
                    youtubePlayer.setVisibility(View.GONE);
                    // ImageLoader gets the context cast to Activity, so the adapter must be built
                    // with an Activity context.
                    ImageLoader.load((Activity)context, urls.get(position), imageView);

                }
            }else if (urls.size() == 1) {


                // With a single URL, the brand's own video URL decides: if it is non-empty the
                // entry is played as a video, otherwise it is loaded as an image.
                if(brand instanceof Brand){
                    if(((Brand)brand).getVideoUrl()!= null && !((Brand)brand).getVideoUrl().equals("")){

                        relLaycontainer.setVisibility(View.GONE);
                        img360View.setVisibility(View.GONE);
                        youtubePlayer.setVisibility(View.VISIBLE);
                        playVideo(position);

                    } else {
                        relLaycontainer.setVisibility(View.VISIBLE);
                        if (image360Url == null || image360Url.equals("")) {
                            img360View.setVisibility(View.GONE);
                            relLayTap.setVisibility(View.GONE);
                        }
                        youtubePlayer.setVisibility(View.GONE);
                        ImageLoader.load((Activity)context, urls.get(position), imageView);
                    }
                }

                if(brand instanceof RecentBrand){

                    if(((RecentBrand)brand).getVideoUrl()!= null && !((RecentBrand)brand).getVideoUrl().equals("")){

                        relLaycontainer.setVisibility(View.GONE);
                        img360View.setVisibility(View.GONE);
                        youtubePlayer.setVisibility(View.VISIBLE);
                        playVideo(position);

                    } else {
                        relLaycontainer.setVisibility(View.VISIBLE);
                        if (image360Url == null || image360Url.equals("")) {
                            img360View.setVisibility(View.GONE);
                            relLayTap.setVisibility(View.GONE);
                        }
                        youtubePlayer.setVisibility(View.GONE);
                        ImageLoader.load((Activity)context, urls.get(position), imageView);
                    }
                }


            }

        }

        //Without brand
        else {

            // Store mode reverses the order: position 0 is the image and position 1 the video;
            // other positions get no setup.
            if (position == 1) {
                relLaycontainer.setVisibility(View.GONE);
                img360View.setVisibility(View.GONE);
                youtubePlayer.setVisibility(View.VISIBLE);
                playVideo(position);
            }

            if ( position == 0) {
                relLaycontainer.setVisibility(View.VISIBLE);
                if(image360Url == null || image360Url.equals("")){
                    img360View.setVisibility(View.GONE);
                    relLayTap.setVisibility(View.GONE);
                }else if(urls.get(position)==null || urls.get(position).isEmpty()){
                }else{
                    // The 360 icon and tap target appear only when both the 360 URL and this
                    // page's image URL are non-empty.
                    img360View.setVisibility(View.VISIBLE);
                    relLaycontainer.setVisibility(View.VISIBLE);
                    relLaycontainer.setOnClickListener((view)->open360View(view));
                }
                youtubePlayer.setVisibility(View.GONE);
                ImageLoader.load((Activity)context, urls.get(position), imageView);

            }
        }

        // The page is added to the container before it is returned, as the PagerAdapter contract
        // expects of instantiateItem.
        container.addView(itemView);
        return itemView;
    }

    private void playVideo(int position) {
        // Without a network the placeholder replaces the player and nothing is initialized, so
        // currentVideoUrl keeps its previous value.
        if(!AppUtils.isNetworkConnected(context)){
            playerImageContainer.setVisibility(View.VISIBLE);
            youtubePlayer.setVisibility(View.GONE);
            return;
        }
        youtubePlayer.setVisibility(View.VISIBLE);
        playerImageContainer.setVisibility(View.GONE);
        YTParams params = new YTParams();
        // Muted at small quality; the inline player is destroyed once it reaches PLAYING and opens
        // the video screen on BUFFERING or UNSTARTED.
        params.setPlaybackQuality(PlaybackQuality.small);
        params.setVolume(0);
        currentVideoUrl = urls.get(position);
        // Captures this page's player, so a later instantiateItem that overwrites the field cannot
        // change which player gets released.
        final YoutubePlayerView player = youtubePlayer;
        youtubePlayer.initialize(currentVideoUrl, params, new YoutubePlayerView.YouTubeListener() {
            @Override
            public void logs(String s) {

            }

            @Override
            public void onReady() {

            }

            @Override
            public void onStateChange(YoutubePlayerView.STATE state) {

                // PLAYING is checked apart from the chain below, and it only schedules destruction
                // of this page's player.
                if(YoutubePlayerView.STATE.PLAYING == state){
                    releasePlayer(player);
                }

                if(YoutubePlayerView.STATE.BUFFERING == state){
                    // Opens the full video screen with the brand if there is one, the current
                    // video URL and the mode flag; in store mode the bundle has no brand_data
                    // entry. Only this BUFFERING branch logs the YouTube view.
                    Intent videoIntent = new Intent(activity, VideoPageActivity.class);
                    videoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bun = new Bundle();
                    if(brand instanceof Brand) {
                        bun.putSerializable("brand_data", (Brand) brand);
                    }
                    if(brand instanceof RecentBrand) {
                        bun.putSerializable("brand_data", (RecentBrand) brand);
                    }
                    bun.putString("YOUTUBEURL", currentVideoUrl);
                    bun.putBoolean("VIDEO_FROM", isBrandMode);
                    videoIntent.putExtras(bun);
                    context.startActivity(videoIntent);
                    trackView("");
                } else if(YoutubePlayerView.STATE.UNSTARTED == state) {
                    // UNSTARTED opens the same screen with the same extras but logs no analytics
                    // event.
                    Intent videoIntent = new Intent(activity, VideoPageActivity.class);
                    videoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bun = new Bundle();
                    if(brand instanceof Brand) {
                        bun.putSerializable("brand_data", (Brand) brand);
                    }
                    if(brand instanceof RecentBrand) {
                        bun.putSerializable("brand_data", (RecentBrand) brand);
                    }
                    bun.putString("YOUTUBEURL", currentVideoUrl);
                    bun.putBoolean("VIDEO_FROM", isBrandMode);
                    videoIntent.putExtras(bun);
                    context.startActivity(videoIntent);
                }
            }

            @Override
            public void onPlaybackQualityChange(String s) {

            }

            @Override
            public void onPlaybackRateChange(String s) {

            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onApiChange(String s) {

            }

            @Override
            public void onCurrentSecond(double v) {

            }

            @Override
            public void onDuration(double v) {

            }
        });

    }

    private void releasePlayer(YoutubePlayerView player) {
        // Posting defers destroy until after the current state callback returns, running it from
        // the view's UI-thread queue.
        player.post(() -> destroyVideo(player));
    }

    private void destroyVideo(YoutubePlayerView player) {
        player.destroy();
    }

    private void openLink(View view){
        try{
            // Does nothing when linkUrl is null or empty; if no installed app can open the URL,
            // the ActivityNotFoundException is caught and the tap has no effect.
            if(linkUrl != null && !TextUtils.isEmpty(linkUrl)){
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
            context.startActivity(browserIntent);

            }
        }catch(ActivityNotFoundException e){

        }
    }

    private void open360View(View view){
        // The screen is logged on every tap, but the panorama screen opens and the view is tracked
        // only when a network is available.
        AnalyticsTracker.INSTANCE.logScreenByCode(context, "Three Sixty Degree screen", (byte) 42);
        if(AppUtils.isNetworkConnected(context)) {
            Intent intentIndexPage = new Intent(context, PanoramaViewActivity.class);
            intentIndexPage.putExtra("IMG_360", image360Url);
            context.startActivity(intentIndexPage);
            trackView(image360Url);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Stops this page's player before the page view is removed.
        YoutubePlayerView pagePlayer = (YoutubePlayerView) ((View) object).findViewById(R.id.youtubePlayerView);
        // The player is looked up in this page's own view rather than taken from the youtubePlayer
        // field, which may point to another page.
        pagePlayer.pause();
        pagePlayer.stopLoading();
        pagePlayer.destroy();
        // The page's key object is its root view (a RelativeLayout), as instantiateItem returns it.
        container.removeView((View) object);

    }


}
