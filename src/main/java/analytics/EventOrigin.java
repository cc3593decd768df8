/*
 * Holds a process-wide origin string, "00" by default, that logEventWithOrigin reads to pick
 * CP_Origin; logOriginEvent sends an event with no extra parameters through that path.
 */
package analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class EventOrigin {
    private static String origin = "00";

    public static String getOrigin() {
        return origin;
    }

    public static void setOrigin(String originValue) {
        origin = originValue;
    }

    public static void logOriginEvent(Context context, String eventName) {
        Map<String, String> params = new HashMap<>();
        AnalyticsTracker.INSTANCE.logEventWithOrigin(context, eventName, params);
    }
}
