/*
 * Sends a named event with no extra parameters through logEventWithOrigin, so it carries the
 * common fields plus any CP_Origin chosen from EventOrigin; log is another name for it.
 */
package analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ScreenEventLogger {
    public static void logSimpleEvent(Context context, String eventName) {
        Map<String, String> eventParameters = new HashMap<>();
        AnalyticsTracker.INSTANCE.logEventWithOrigin(context, eventName, eventParameters);
    }

    public static void log(Context context, String eventName) {
        logSimpleEvent(context, eventName);
    }
}
