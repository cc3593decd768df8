/*
 * Sends eventName through AnalyticsLogger with one parameter, Button_name, set to buttonName,
 * alongside the common fields.
 */
package app.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class EventLogger {
    public static void logEvent(Context context, String eventName, String buttonName){
        Map<String, String> logParams = new HashMap<>();
        logParams.put("Button_name", buttonName);
        AnalyticsLogger.INSTANCE.logEvent( context, eventName, logParams );
    }
}
