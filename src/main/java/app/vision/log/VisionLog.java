/*
 * Static helpers that format a message with String.format and write it under the fixed tag
 * "Vision" only when that tag is loggable at the method's level, returning Log's result or 0 when
 * nothing is written.
 */
package app.vision.log;

import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * A static class that can be used for logging issues in a unified manner.
 * Uses the <code>Vision</code> tag.
 * All logging messages are built from format strings.
 */
@KeepForSdk
public class VisionLog {

  @KeepForSdk
  public static int logError(@RecentlyNonNull String messageFormat, @RecentlyNonNull Object... formatArgs) {
    return Log.isLoggable("Vision", 6) ? Log.e("Vision", String.format(messageFormat, formatArgs)) : 0;
  }

  @KeepForSdk
  public static int logErrorWithCause(@RecentlyNonNull Throwable throwable, @RecentlyNonNull String messageFormat, @RecentlyNonNull Object... formatArgs) {
    // ERROR (6) must be loggable for anything to be written.
    if (Log.isLoggable("Vision", 6)) {
      // When DEBUG (3) is also loggable the throwable goes to Log.e so its stack trace is logged;
      // otherwise only its toString is appended, e.g. "load failed: java.io.IOException: timeout".
      if (Log.isLoggable("Vision", 3)) {
        return Log.e("Vision", String.format(messageFormat, formatArgs), throwable);
      } else {
        String message = String.format(messageFormat, formatArgs);
        String cause = String.valueOf(throwable);
        // Capacity adds 2 for the ": " separator.
        return Log.e("Vision", (new StringBuilder(message.length() + 2 + cause.length())).append(message).append(": ").append(cause).toString());
      }
    } else {
      return 0;
    }
  }

  @KeepForSdk
  public static int logInfo(@RecentlyNonNull String messageFormat, @RecentlyNonNull Object... formatArgs) {
    // Level 4 is INFO; logVerbose below checks 2, VERBOSE.
    return Log.isLoggable("Vision", 4) ? Log.i("Vision", String.format(messageFormat, formatArgs)) : 0;
  }

  @KeepForSdk
  public static int logVerbose(@RecentlyNonNull String messageFormat, @RecentlyNonNull Object... formatArgs) {
    return Log.isLoggable("Vision", 2) ? Log.v("Vision", String.format(messageFormat, formatArgs)) : 0;
  }
}
