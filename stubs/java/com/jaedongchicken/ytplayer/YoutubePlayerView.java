// Stand-in for the jaedongchicken YouTube WebView player (library not served): a plain WebView that
// holds the cued video and reports the player states a tap on it would start (buffering, playing).
package com.jaedongchicken.ytplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import com.jaedongchicken.ytplayer.model.YTParams;

public class YoutubePlayerView extends WebView {

    public enum STATE {
        UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, CUED, NONE
    }

    public interface YouTubeListener {
        void onReady();

        void onStateChange(STATE state);

        void onPlaybackQualityChange(String quality);

        void onPlaybackRateChange(String rate);

        void onError(String error);

        void onApiChange(String arg);

        default void onCurrentSecond(double second) {
        }

        default void onDuration(double duration) {
        }

        default void logs(String log) {
        }
    }

    private String videoId;
    private YTParams params;
    private YouTubeListener listener;
    private STATE state = STATE.NONE;

    public YoutubePlayerView(Context context) {
        super(context);
    }

    public YoutubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String videoId, YTParams params, YouTubeListener listener) {
        this.videoId = videoId;
        this.params = params;
        this.listener = listener;
        // A tap only reports BUFFERING then PLAYING; no video is loaded or played in this WebView.
        setOnClickListener(this::play);
        if (listener != null) {
            // onReady fires at once inside this call, whereas the library reports readiness later,
            // once its player page has loaded.
            listener.onReady();
        }
        changeState(STATE.CUED);
    }

    private void play(View view) {
        changeState(STATE.BUFFERING);
        changeState(STATE.PLAYING);
    }

    private void changeState(STATE newState) {
        state = newState;
        if (listener != null) {
            listener.onStateChange(newState);
        }
    }

    public String getVideoId() {
        return videoId;
    }

    public STATE getPlayerState() {
        return state;
    }

    public void pause() {
        if (state == STATE.PLAYING || state == STATE.BUFFERING) {
            changeState(STATE.PAUSED);
        }
    }

    @Override
    public void destroy() {
        listener = null;
        state = STATE.NONE;
        super.destroy();
    }
}
