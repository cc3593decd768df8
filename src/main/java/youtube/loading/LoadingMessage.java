package youtube.loading;

import android.content.Context;

/**
 * The text the player's loading view shows while the video is prepared.
 */
final class LoadingMessage {

    final String message;

    LoadingMessage(Context context) {
        message = "Loading the video\u2026";
    }
}
