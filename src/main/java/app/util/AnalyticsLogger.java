/*
 * Builds a Firebase Analytics event and logs it. addCommonParams fills customer, locale, device
 * and timestamp fields from PrefsManager and AppUtils, and then each caller-supplied detail is
 * added on top. A detail goes in as an int when it is an unsigned whole number of at most nine
 * digits, and as a string otherwise. logEvent also writes Customer_Tier a second time from the
 * same preferences file and key that addCommonParams uses; logEventBasic skips that step. Both
 * methods swallow any Exception, so a failure drops the event silently instead of reaching the
 * caller.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * A single-element enum used as a process-wide singleton, reached through INSTANCE.
 */
public enum AnalyticsLogger {

    INSTANCE;
    /**
     * Reassigned from FirebaseAnalytics.getInstance on every logEvent or logEventBasic call, and
     * used only within that call.
     */
    private FirebaseAnalytics analytics;

    /**
     * True only for one or more ASCII digits, with no sign or decimal point.
     */
    private boolean isDigits(String value) {
        return value.matches("[0-9]+");
    }

    /**
     * Returns -1 for empty input, for input that is not all digits, or for more than nine digits,
     * so callers treat -1 as "keep as string". Examples: "42" gives 42, "-5" gives -1, "2.5" gives
     * -1, and "1234567890" gives -1.
     */
    private int parseSafeInt(String value) {
        int v = -1; //invalid value
        try {
            if (!value.equals("")) {
                if (isDigits(value)) {
                    //is valid number
                    // at most 9 digits so the value fits in an int
                    if (value.length() <= 9) {
                        v = Integer.parseInt(value);
                    }
                }
            }
        } catch (NumberFormatException e) {
            v = -1;
        }

        return v;
    }

    /**
     * Writes the fields shared by every event. Location and Device_ID go in as whatever string is
     * stored, which is empty when the key is unset, while tier, country and gender get "NA" or
     * "Undefined" fallbacks.
     */
    private void addCommonParams(Bundle params, Context context) {
        params.putString("Customer_ID", PrefsManager.getCustomerId(context));
        PrefsManager.getInstance(context);

        // The tier falls back to "NA" when the stored value is absent or empty.
        if (PrefsManager.getPointPref(context, "POINT_CUSTOMER_TIER") == null || PrefsManager.getPointPref(context, "POINT_CUSTOMER_TIER").isEmpty()) {
            params.putString("Customer_Tier", "NA");
        } else {
            params.putString("Customer_Tier", PrefsManager.getPointPref(context, "POINT_CUSTOMER_TIER"));
        }
        params.putString("User_Language", AppUtils.getDeviceLanguage());
        PrefsManager.getInstance(context);
        String countryName = PrefsManager.getAuthPref(context, "COUNTRY");
        // For a device language of "ar", the country name is taken from COUNTRY_ARABIC instead of
        // COUNTRY; either way, an empty result becomes "NA" below.
        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
            PrefsManager.getInstance(context);
            countryName = PrefsManager.getAuthPref(context, "COUNTRY_ARABIC");
        }
        params.putString("User_Country", !countryName.equalsIgnoreCase("") ? countryName : "NA");
        params.putString("OS", "ANDROID");
        params.putString("Location", PrefsManager.getAuthPref(context, "CITY"));
        params.putString("App_Version", AppUtils.getAppVersionName(context));
        params.putString("OS_Version", String.valueOf(Build.VERSION.RELEASE));
        params.putString("Date_And_Time_Of_Event", AppUtils.formatDate("dd-MMM yyyy HH:mm:ss zzz"));
        params.putString("Device_ID", PrefsManager.getAuthPref(context, "DEVICE_ID"));
        params.putString("Device_Model", String.valueOf(Build.MODEL));
        PrefsManager.getInstance(context);
        // TextUtils.isEmpty covers both null and "", so either one yields "Undefined".
        if (!TextUtils.isEmpty(PrefsManager.getAuthPref(context, "gender_data"))) {
            params.putString("Customer_Gender", PrefsManager.getAuthPref(context, "gender_data"));
        } else {
            params.putString("Customer_Gender", "Undefined");
        }
    }

    /**
     * Accepts an optional leading minus sign, digits, and an optional fractional part, such as
     * "-3.5". A null str makes matches throw, and the catch turns that into false.
     */
    public boolean isNumeric(final String str) {

        try {
            return str.matches("-?\\d+(\\.\\d+)?");
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * details must be non-null; a null map throws inside the try and the event is dropped. Details
     * are put after the common params, so a detail key equal to a common key such as "OS" replaces
     * the common value.
     */
    public void logEvent(Context context, String event, Map<String, String> details) {
        try {
            analytics = FirebaseAnalytics.getInstance(context);
            Bundle infoBundle = new Bundle();
            addCommonParams(infoBundle, context);

            SharedPreferences retrieveUserPoSharedP = context.getSharedPreferences("USER_POINT_WORTH_PREF", Context.MODE_PRIVATE);

            if (retrieveUserPoSharedP.getString("POINT_CUSTOMER_TIER", "") == null || retrieveUserPoSharedP.getString("POINT_CUSTOMER_TIER", "").isEmpty()) {
                infoBundle.putString("Customer_Tier", "NA");
            } else {
                infoBundle.putString("Customer_Tier", retrieveUserPoSharedP.getString("POINT_CUSTOMER_TIER", ""));
            }

            for (Map.Entry<String, String> entry : details.entrySet()) {
                Log.e("EventDetails", entry.getKey() + " ====" + entry.getValue());
                // Numeric strings that parseSafeInt rejects stay strings, for example "-5", "2.5"
                // or "1234567890". As a result, the same key can reach Firebase as an int in one
                // event and as a string in another.
                if (isNumeric(entry.getValue())) {
                    int value = parseSafeInt(entry.getValue());
                    if (value != -1) {
                        infoBundle.putInt(entry.getKey(), value);
                    } else {
                        infoBundle.putString(entry.getKey(), entry.getValue());
                    }
                } else {
                    infoBundle.putString(entry.getKey(), entry.getValue());
                }
            }
            // Collection is enabled, and the session timeout is set to 500 seconds (500,000 ms),
            // only after this event has been handed to logEvent.
            analytics.logEvent(event, infoBundle);
            analytics.setAnalyticsCollectionEnabled(true);
            analytics.setSessionTimeoutDuration(TimeUnit.SECONDS.toMillis(500L));
        } catch (Exception e) {

        }
    }

    /**
     * Identical to logEvent except that Customer_Tier comes only from addCommonParams.
     */
    public void logEventBasic(Context context, String event, Map<String, String> details) {
        try {
            analytics = FirebaseAnalytics.getInstance(context);
            Bundle infoBundle = new Bundle();
            addCommonParams(infoBundle, context);

            for (Map.Entry<String, String> entry : details.entrySet()) {
                Log.e("EventDetails", entry.getKey() + " ====" + entry.getValue());
                if (isNumeric(entry.getValue())) {
                    int value = parseSafeInt(entry.getValue());
                    if (value != -1) {
                        infoBundle.putInt(entry.getKey(), value);
                    } else {
                        infoBundle.putString(entry.getKey(), entry.getValue());
                    }
                } else {
                    infoBundle.putString(entry.getKey(), entry.getValue());
                }
            }
            analytics.logEvent(event, infoBundle);
            analytics.setAnalyticsCollectionEnabled(true);
            analytics.setSessionTimeoutDuration(TimeUnit.SECONDS.toMillis(500L));
        } catch (Exception e) {

        }
    }
}
