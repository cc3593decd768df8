/*
 * Logs simple user actions through AnalyticsTracker.logBasicEvent, each adding one parameter on
 * top of the common ones: a button name, the customer id, or the current time. logClickEvent is
 * the customer-id form under another name.
 */
package analytics;

import android.content.Context;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.common.SharedPrefs;
import app.crypto.CipherUtils;

public class UserActionLogger {

    public static void logButtonClick(Context context, String eventName, String buttonName) {
        Map<String, String> eventData = new HashMap<>();
        eventData.put("Button_name", buttonName);
        AnalyticsTracker.INSTANCE.logBasicEvent(context, eventName, eventData);
    }

    public static void logCustomerEvent(Context context, String eventName) {
        Map<String, String> eventData = new HashMap<>();
        // This is the same decrypted id that putCommonParams already sets under Customer_ID, so
        // this entry replaces it with an equal value.
        eventData.put("Customer_ID", CipherUtils.decrypt(SharedPrefs.getAuthString(context, "customer_id")));
        AnalyticsTracker.INSTANCE.logBasicEvent(context, eventName, eventData);
    }

    public static void logDateEvent(Context context, String eventName) {
        Map<String, String> eventData = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        eventData.put("Date_Time", calendar.getTime().toString());
        AnalyticsTracker.INSTANCE.logBasicEvent(context, eventName, eventData);
    }

    public static void logClickEvent(Context context, String eventName) {
        logCustomerEvent(context, eventName);
    }
}
