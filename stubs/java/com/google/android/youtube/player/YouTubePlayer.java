// Stand-in for the YouTube Android Player API's YouTubePlayer type (library not served); no member is called.
package com.google.android.youtube.player;

public interface YouTubePlayer {
}
