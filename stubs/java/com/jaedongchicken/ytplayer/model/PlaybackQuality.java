// Stand-in for the jaedongchicken YouTube WebView player's PlaybackQuality (library not served).
package com.jaedongchicken.ytplayer.model;

public enum PlaybackQuality {
    small, medium, large, hd720, hd1080, highres, auto, Default
}
