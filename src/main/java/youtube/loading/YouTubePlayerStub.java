/*
 * Declares a final class that implements YouTubePlayer with no members of its own.
 */
package youtube.loading;

import com.google.android.youtube.player.YouTubePlayer;

public final class YouTubePlayerStub implements YouTubePlayer {
}
