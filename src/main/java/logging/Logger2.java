package logging;

import android.util.Log;

/**
 * The app's log wrapper. The tag is a String or a Class (its simple name is used); a null message
 * is logged as "null".
 */
public final class Logger2 {

    private Logger2() {
    }

    private static String tag(Object tag) {
        if (tag instanceof Class) {
            return ((Class<?>) tag).getSimpleName();
        }
        return String.valueOf(tag);
    }

    public static void log(Object tag, String message) {
        Log.d(tag(tag), String.valueOf(message));
    }

    public static void debug(Object tag, String message) {
        Log.d(tag(tag), String.valueOf(message));
    }

    public static void info(Object tag, String message) {
        Log.i(tag(tag), String.valueOf(message));
    }

    public static void logWarning(Object tag, String message) {
        Log.w(tag(tag), String.valueOf(message));
    }

    public static void logError(Object tag, String message) {
        Log.e(tag(tag), String.valueOf(message));
    }

    public static void error(Object tag, String message) {
        Log.e(tag(tag), String.valueOf(message));
    }
}
