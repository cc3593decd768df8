/*
 * Turns app events into Firebase Analytics events. logEvent merges a fixed set of customer, device
 * and app fields from addCommonParams with caller-supplied string pairs. It sends values that
 * parse as ints as ints and everything else as strings, and records failures with Crashlytics
 * instead of throwing them. All the public static entry points funnel through logValues, which
 * turns varargs or a single Map into that string map and hands it to the INSTANCE singleton.
 */
package app.analytics;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.crypto.CipherUtils;
import logging.Logger2;
import app.prefs.AppPrefs;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rp.giftcard.core.application.GiftCardApp;
import com.tt.util.others.AppUtils;


import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum AnalyticsLogger {

    INSTANCE;

    /**
     * Reassigned from FirebaseAnalytics.getInstance on each logEvent call, so it holds whichever
     * instance the last call fetched.
     */
    private FirebaseAnalytics firebaseAnalytics;


    private boolean isNumeric(String str)
    {
        // String.matches needs the whole string to fit, so only unsigned ASCII digit runs pass:
        // "42" does, while "-5", "4.2" and " 4" do not.
        return str.matches("[0-9]+");
    }

    private int parseIntSafe(String str)
    {
        // -1 is the failure marker; since isNumeric rejects a minus sign, no successful parse can
        // produce it.
        int val = -1;
        try {
            if(!str.equals("") && isNumeric(str))
                val = Integer.parseInt(str);
        } catch(NumberFormatException e) {
            // Reached when a digit string is too long for an int, e.g. "99999999999"; the error is
            // recorded and -1 is returned.
            if (e.getMessage() != null) {
                Logger2.log(AnalyticsLogger.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }// something went wrong: e.g. not a number
        return val;
    }

    public boolean isDecimal(String checkDecimal)
    {
        boolean isDecimal = false;
        try {
            // Accepts an optional minus, digits, and an optional fraction with digits after the
            // point: "-5" and "3.25" match, "3." and ".5" do not; CASE_INSENSITIVE has no effect
            // on this pattern.
            String regExpn = "-?\\d+(\\.\\d+)?";
            CharSequence inputStr = checkDecimal;
            Pattern pattern = Pattern.compile(regExpn, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(inputStr);
            if (matcher.matches())
                isDecimal = true;
            else
                isDecimal = false;
        }catch (Exception e){
            // A null argument lands here from the matcher, leaving the result false.
            if (e.getMessage() != null) {
                Logger2.log(AnalyticsLogger.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return isDecimal;
    }

    /**
     * Log an event by name
     */
    public void logEvent(Context context, String eventName, Map<String, String> map) {
        try
        {
        // The user id is set from the stored customer_id as is, while addCommonParams decrypts
        // that same pref for Customer_ID.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.setUserId( AppPrefs.INSTANCE.getStringPref( "customer_id" ) );
        Bundle bundle = new Bundle();
        // Common fields go in first, so a map key equal to one of them (e.g. "OS") overwrites that
        // default in the bundle.
        addCommonParams(bundle, context);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            Log.e( "EventDetails", entry.getKey()+" ===="+entry.getValue() );
            // "42" becomes int 42; "-5", "3.5" and "99999999999" pass isDecimal but parseIntSafe
            // returns -1 for them, so they stay strings, as does any non-numeric text.
            if(isDecimal(entry.getValue()))
            {
                int value = parseIntSafe(entry.getValue());
                if(value !=-1)
                bundle.putInt( entry.getKey(), value );
                else
                    bundle.putString( entry.getKey(), entry.getValue() );
            }
            else
            bundle.putString( entry.getKey(), entry.getValue() );
        }
        //Sending event to firebase with event name and common params along
        firebaseAnalytics.logEvent(eventName, bundle);
        // These run after the event is logged, on every call; the session timeout works out to 500
        // * 1000 = 500,000 ms, i.e. 500 seconds.
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        firebaseAnalytics.setSessionTimeoutDuration(500 * 1000L);
        }catch (Exception e){
            // Any failure, including from the prefs or a null map, is recorded and swallowed, so
            // the caller never sees it and nothing is sent if it happened before
            // firebaseAnalytics.logEvent.
            if (e.getMessage() != null) {
                Logger2.log(AnalyticsLogger.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Add common param with current param defined.
     *
     * @param bundle   bundle
     * @param context context
     */
    public void addCommonParams(Bundle bundle, Context context) {



        bundle.putString( "Customer_ID", CipherUtils.decrypt( AppPrefs.INSTANCE.getStringPref( "customer_id" ) ) );
        // Tier, country and gender fall back to "NA", "NA" and "Undefined" when their pref is
        // empty; Location and Device_ID are passed through unchecked.
        if (AppPrefs.INSTANCE.getUserPointWorth( context, "POINT_CUSTOMER_TIER" ) != null && !AppPrefs.INSTANCE.getUserPointWorth( context, "POINT_CUSTOMER_TIER" ).isEmpty())
            bundle.putString( "Customer_Tier", AppPrefs.INSTANCE.getUserPointWorth( context, "POINT_CUSTOMER_TIER" ) );
        else
            bundle.putString( "Customer_Tier", "NA" );
        bundle.putString( "User_Language", AppUtils.getLanguage() );
        // An "ar" UI language, matched case-insensitively, selects the COUNTRY_ARABIC pref; every
        // other language uses the COUNTRY pref.
        String country = (AppUtils.getLanguage().equalsIgnoreCase( "ar" )) ?
                AppPrefs.INSTANCE.getStringPref( "COUNTRY_ARABIC" ) : AppPrefs.INSTANCE.getStringPref( "COUNTRY" );
        bundle.putString( "User_Country", (country.equalsIgnoreCase( "" )) ? "NA" : country );
        bundle.putString( "OS", "ANDROID" );
        bundle.putString( "Location", AppPrefs.INSTANCE.getStringPref( "CITY" ) );

        //app params
        bundle.putString( "App_Version", AppUtils.getAppVersion( GiftCardApp.mainAppContext ) );
        bundle.putString( "OS_Version", String.valueOf( Build.VERSION.RELEASE ) );
        bundle.putString( "Date_And_Time_Of_Event", AppUtils.getCurrentDateTime( "dd-MMM yyyy HH:mm:ss zzz" ) );
        bundle.putString( "Device_ID", AppPrefs.INSTANCE.getStringPref( "DEVICE_ID" ) );
        bundle.putString( "Device_Model", String.valueOf( Build.MODEL ) );

        if(!TextUtils.isEmpty( AppPrefs.INSTANCE.getStringPref( "gender_data" ) ))
            bundle.putString( "Customer_Gender", AppPrefs.INSTANCE.getStringPref( "gender_data" ) );
        else
            bundle.putString( "Customer_Gender", "Undefined" );


    }


    /**
     * Static form used by the ordering screens: the event's values are sent as Value_1, Value_2,
     * ... (a null value as ""). A single Map argument is sent as its own key/value pairs.
     */
    @SuppressWarnings("unchecked")
    private static void logValues(Context context, String eventName, Object... values) {
        // Insertion order is kept, so the Value_n keys go in argument order.
        Map<String, String> params = new java.util.LinkedHashMap<>();
        // Only a lone Map argument is unpacked; a Map among several arguments is sent as its
        // String.valueOf text. Null Map keys or values become the text "null", unlike positional
        // nulls.
        if (values.length == 1 && values[0] instanceof Map) {
            for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) values[0]).entrySet()) {
                params.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        } else {
            for (int i = 0; i < values.length; i++) {
                // Example: ("Pizza", null, 3) gives Value_1="Pizza", Value_2="", Value_3="3", and
                // logEvent later sends Value_3 as int 3; no arguments at all send only the common
                // fields.
                params.put("Value_" + (i + 1), values[i] == null ? "" : String.valueOf(values[i]));
            }
        }
        INSTANCE.logEvent(context, eventName, params);
    }

    /**
     * Every public static method from here to the end forwards its arguments unchanged to
     * logValues, so which name is called has no effect on what is sent.
     */
    public static void logEvent(Context context, String eventName, Object... values) {
        logValues(context, eventName, values);
    }

    public static void logEventWithParams(Context context, String eventName, Object... values) {
        logValues(context, eventName, values);
    }

    public static void logOrderEvent(Context context, String eventName, Object... values) {
        logValues(context, eventName, values);
    }

    public static void logPaymentEvent(Context context, String eventName, Object... values) {
        logValues(context, eventName, values);
    }

    public static void logTransactionEvent(Context context, String eventName, Object... values) {
        logValues(context, eventName, values);
    }

    public static void logActivityEvent(Context context, String eventName, Object... values) {
        logValues(context, eventName, values);
    }

    public static void logCartItemEvent(Context context, String eventName, Object... values) {
        logValues(context, eventName, values);
    }

    public static void logFreeProductEvent(Context context, String eventName, Object... values) {
        logValues(context, eventName, values);
    }

    public static void logQuantityEvent(Context context, String eventName, Object... values) {
        logValues(context, eventName, values);
    }

    public static void trackEvent(Context context, String eventName, Object... values) {
        logValues(context, eventName, values);
    }

    public static void trackClick(Context context, String eventName, Object... values) {
        logValues(context, eventName, values);
    }

    public static void trackCustomization(Context context, String eventName, Object... values) {
        logValues(context, eventName, values);
    }

    public static void trackEventWithValue(Context context, String eventName, Object... values) {
        logValues(context, eventName, values);
    }

    public static void trackSearch(Context context, String eventName, Object... values) {
        logValues(context, eventName, values);
    }

    public static void put(Context context, String eventName, Object... values) {
        logValues(context, eventName, values);
    }

    public static void log(Context context, String eventName, Object... values) {
        logValues(context, eventName, values);
    }

    public static void trackReward(Context context, String eventName, Object... values) {
        logValues(context, eventName, values);
    }

    public static void trackNavigation(Context context, String eventName, Object... values) {
        logValues(context, eventName, values);
    }
}
