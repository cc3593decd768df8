// Stand-in for the jaedongchicken YouTube WebView player's YTParams (library not served).
package com.jaedongchicken.ytplayer.model;

public class YTParams {
    private PlaybackQuality playbackQuality = PlaybackQuality.Default;
    private int volume = 100;

    public PlaybackQuality getPlaybackQuality() {
        return playbackQuality;
    }

    public YTParams setPlaybackQuality(PlaybackQuality playbackQuality) {
        this.playbackQuality = playbackQuality;
        return this;
    }

    public int getVolume() {
        return volume;
    }

    public YTParams setVolume(int volume) {
        this.volume = volume;
        return this;
    }
}
