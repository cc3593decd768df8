/*
 * Sends app analytics to Firebase Analytics through one enum singleton that every helper in this
 * package reaches via INSTANCE. Each public logging method fetches the Firebase instance and
 * builds a Bundle whose first entries come from putCommonParams. It then adds the caller's String
 * map, with digit-only values turned into ints, logs the event, re-enables collection and sets a
 * 500-second session timeout. Screen views arrive as byte codes that logScreenByCode maps to names
 * before logScreenEvent sends them. Each try block catches its failures and writes them to Logger2
 * and Crashlytics instead of passing them to the caller.
 */
package analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.common.SharedPrefs;
import app.crypto.CipherUtils;
import app.util2.AppHelper;
import app.util2.AppUtils;
import logging.Logger2;

import java.util.HashMap;
import java.util.Map;

/**
 * The single shared instance, used by every caller as AnalyticsTracker.INSTANCE.
 */
public enum AnalyticsTracker {
    INSTANCE;

    /**
     * Reassigned from FirebaseAnalytics.getInstance at the start of each logging method, so no
     * method relies on an earlier call having set it.
     */
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Accepts only strings of one or more ASCII digits, so a sign, a decimal point or an empty
     * string all fail; "-5" and "2.0" both return false.
     */
    private boolean isDigits(String input) {
        return input.matches("[0-9]+");
    }

    /**
     * Returns the int value of a digit-only string of at most nine characters, else -1. Nine
     * digits cap the value at 999,999,999, below Integer.MAX_VALUE of 2,147,483,647, so parseInt
     * cannot overflow here; "1234567890" has ten characters and returns -1 without parsing.
     * Because -1 is the failure marker, callers treat it as "send as text", and a real negative
     * number never reaches this path since isDigits rejects the minus sign.
     */
    private int parseSafeInt(@NonNull String value) {
        int parsedValue = -1;
        try {
            if (!value.equals("") && isDigits(value) && value.length() <= 9) {
                parsedValue = Integer.parseInt(value);
            }
        } catch (NumberFormatException e) {
            // Catch pattern repeated throughout this file: the message goes to Logger2 and the
            // Crashlytics log only when it is non-null, while recordException always runs, so the
            // exception itself is still reported.
            if (e.getMessage() != null) {
                Logger2.logError(AnalyticsTracker.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return parsedValue;
    }

    /**
     * Logs one screen-view event named after the screen and marks that screen as current;
     * performUserAction decides whether the stored customer id is attached as the user id first.
     */
    private void logScreenEvent(@NonNull Context context,
                                @NonNull String screenName,
                                @NonNull String eventType,
                                boolean performUserAction) {
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle params = new Bundle();
            putCommonParams(params, context);

            if (performUserAction) {
                // The value from SharedPrefs goes in without CipherUtils.decrypt, whereas
                // putCommonParams decrypts it for Customer_ID.
                firebaseAnalytics.setUserId(SharedPrefs.getAuthString(context, "customer_id"));
            }

            params.putString("screen_event", eventType);

            // The event name is the screen name with spaces turned into underscores, so "Enter Otp
            // screen" becomes "Enter_Otp_screen"; the name passed to setCurrentScreen keeps its
            // spaces.
            firebaseAnalytics.logEvent(screenName.replace(' ', '_'), params);
            // The cast needs an Activity context; any other Context throws ClassCastException
            // here, after the event above was already logged, and the catch then skips the
            // collection and timeout calls below.
            firebaseAnalytics.setCurrentScreen((Activity) context, screenName, null);
            firebaseAnalytics.setAnalyticsCollectionEnabled(true);
            // 500 * 1000L is 500,000 milliseconds, a 500-second session timeout; the L makes the
            // product a long.
            firebaseAnalytics.setSessionTimeoutDuration(500 * 1000L);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(AnalyticsTracker.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Accepts an optional leading minus, digits, and an optional fractional part with at least one
     * digit after the point: "-12" and "3.50" pass, while ".5", "1." and "1e3" fail. A null value
     * makes matches throw NullPointerException, which the catch records before false is returned.
     */
    public boolean isNumeric(@NonNull String value) {
        boolean isNumber = false;
        try {
            isNumber = value.matches("-?\\d+(\\.\\d+)?");
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(AnalyticsTracker.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return isNumber;
    }

    /**
     * Maps a byte screen code to a display name and logs it through logScreenEvent. Codes 18 and
     * 39 share one name, while 10 and 45 differ only in spacing ("BarCode" against "Bar Code") and
     * so yield two distinct event names. Any code without a case, negative bytes included, leaves
     * screenName empty and still passes it on, with the user id set because isStartActivity keeps
     * its default of true.
     */
    public void logScreenByCode(@NonNull Context context,
                                @NonNull String eventType,
                                byte screenCode) {
        // Screens 0-5 are logged without setting the user id
        boolean isStartActivity = true;
        String screenName = "";

        switch (screenCode) {
            case 0:
                screenName = "Splash screen";
                isStartActivity = false;
                break;
            case 1:
                screenName = "Customer Benefit screen";
                isStartActivity = false;
                break;
            case 2:
                screenName = "Silver screen";
                isStartActivity = false;
                break;
            case 3:
                screenName = "Gold screen";
                isStartActivity = false;
                break;
            case 4:
                screenName = "Black screen";
                isStartActivity = false;
                break;
            case 5:
                screenName = "Enter Mobile screen";
                isStartActivity = false;
                break;
            case 6:
                screenName = "Enter Otp screen";
                break;
            case 7:
                screenName = "Set Password screen";
                break;
            case 8:
                screenName = "Enter Pin screen";
                break;
            case 9:
                screenName = "Dashboard screen";
                break;
            case 10:
                screenName = "BarCode Slider screen";
                break;
            case 11:
                screenName = "Coupons screen";
                break;
            case 12:
                screenName = "Rewards screen";
                break;
            case 13:
                screenName = "Points Summary screen";
                break;
            case 14:
                screenName = "fnb points details";
                break;
            case 15:
                screenName = "Transaction screen";
                break;
            case 16:
                screenName = "Rate Experience screen";
                break;
            case 17:
                screenName = "Help Screen";
                break;
            case 18:
            case 39:
                screenName = "Add Transaction screen";
                break;
            case 19:
                screenName = "Brand screen";
                break;
            case 20:
                screenName = "Brand Details screen";
                break;
            case 21:
                screenName = "Looks screen";
                break;
            case 22:
                screenName = "Product screen";
                break;
            case 23:
                screenName = "Product Details screen";
                break;
            case 24:
                screenName = "Malls List screen";
                break;
            case 25:
                screenName = "Mall Store List screen";
                break;
            case 26:
                screenName = "Map screen";
                break;
            case 27:
                screenName = "Store Details screen";
                break;
            case 28:
                screenName = "Viewed_360_Degree_Image";
                break;
            case 29:
                screenName = "Profile screen";
                break;
            case 30:
                screenName = "Faq screen";
                break;
            case 31:
                screenName = "CA updates screen";
                break;
            case 32:
                screenName = "New Store Launch screen";
                break;
            case 33:
                screenName = "Write To Us screen";
                break;
            case 34:
                screenName = "Settings screen";
                break;
            case 35:
                screenName = "Notifications screen";
                break;
            case 36:
                screenName = "Login screen";
                break;
            case 37:
                screenName = "Registration screen";
                break;
            case 38:
                screenName = "Help Query Submitted screen";
                break;
            case 40:
                screenName = "Claiming Bar Code Coupon screen";
                break;
            case 41:
                screenName = "Refer Earn screen";
                break;
            case 42:
                screenName = "Three Sixty Degree screen";
                break;
            case 43:
                screenName = "Store Call To Reserve screen";
                break;
            case 44:
                screenName = "Store Wall screen";
                break;
            case 45:
                screenName = "Bar Code Slider screen";
                break;
            case 46:
                screenName = "FORGOT PASSWORD";
                break;
        }

        // Example: code 9 gives "Dashboard screen" with isStartActivity true, so the user id is
        // set and the event "Dashboard_screen" is logged; code 2 gives "Silver screen" without
        // setting the user id.
        logScreenEvent(context, screenName, eventType, isStartActivity);
    }


    /**
     * Logs a named event with the caller's parameters on top of the common ones, always setting
     * the user id from the stored customer_id first. A map key equal to a common key, such as
     * Customer_ID, replaces the common value, since a Bundle keeps one value per key.
     */
    public void logEvent(@NonNull Context context,
                         @NonNull String eventName,
                         @NonNull Map<String, String> parameters) {
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.setUserId(SharedPrefs.getAuthString(context, "customer_id"));

            Bundle bundle = new Bundle();
            putCommonParams(bundle, context);

            // Typing rule for each value: isNumeric admits signed and decimal forms, but only
            // plain digit strings of up to nine characters become ints. So "250" is sent as the
            // int 250, while "12.5", "-3" and "0123456789" stay strings. A leading zero is lost in
            // the int form: "007" is sent as 7.
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                Log.e("EventDetails", entry.getKey() + " ====" + entry.getValue());
                if (isNumeric(entry.getValue())) {
                    int intValue = parseSafeInt(entry.getValue());
                    if (intValue != -1) {
                        bundle.putInt(entry.getKey(), intValue);
                    } else {
                        bundle.putString(entry.getKey(), entry.getValue());
                    }
                } else {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
            }

            firebaseAnalytics.logEvent(eventName, bundle);
            firebaseAnalytics.setAnalyticsCollectionEnabled(true);
            firebaseAnalytics.setSessionTimeoutDuration(500 * 1000L);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(AnalyticsTracker.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Builds the bundle the same way as logEvent, but instead of the user id it sets the CP_Origin
     * user property from EventOrigin: "0" maps to More Tab and "1" to Settings. Any other origin,
     * the default "00" included, sets no CP_Origin on this call.
     */
    public void logEventWithOrigin(@NonNull Context context,
                                   @NonNull String eventName,
                                   @NonNull Map<String, String> parameters) {
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            if (EventOrigin.getOrigin().equalsIgnoreCase("0")) {
                firebaseAnalytics.setUserProperty("CP_Origin", "More Tab");
            } else if (EventOrigin.getOrigin().equalsIgnoreCase("1")) {
                firebaseAnalytics.setUserProperty("CP_Origin", "Settings");
            }

            Bundle bundle = new Bundle();
            putCommonParams(bundle, context);

            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                Log.e("EventDetails", entry.getKey() + " ====" + entry.getValue());
                if (isNumeric(entry.getValue())) {
                    int intValue = parseSafeInt(entry.getValue());
                    if (intValue != -1) {
                        bundle.putInt(entry.getKey(), intValue);
                    } else {
                        bundle.putString(entry.getKey(), entry.getValue());
                    }
                } else {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
            }

            firebaseAnalytics.logEvent(eventName, bundle);
            firebaseAnalytics.setAnalyticsCollectionEnabled(true);
            firebaseAnalytics.setSessionTimeoutDuration(500 * 1000L);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(AnalyticsTracker.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sets the email as the Email validation user property, only when it is non-empty, and
     * eventOrigin as PU_Origin, both before the event is logged; the event bundle carries the
     * common parameters.
     */
    public void logEmailEvent(@NonNull Context context,
                              @NonNull String emailEventName,
                              @NonNull String eventOrigin,
                              @NonNull String email) {
        try {
            Map<String, String> parameters = new HashMap<>();

            firebaseAnalytics = FirebaseAnalytics.getInstance(context);

            firebaseAnalytics.setUserId(SharedPrefs.getAuthString(context, "customer_id"));

            if (!TextUtils.isEmpty(email)) {
                firebaseAnalytics.setUserProperty("Email validation", email);
            }

            firebaseAnalytics.setUserProperty("PU_Origin", eventOrigin);

            Bundle bundle = new Bundle();
            putCommonParams(bundle, context);

            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                Log.e("EventDetails", entry.getKey() + " ====" + entry.getValue());
                Log.e("Added by alex", "\n" +
                        "Name = " + emailEventName + "\n" +
                        "Origin = " + eventOrigin + "\n" +
                        "Value = " + email);

                if (isNumeric(entry.getValue())) {
                    int intValue = parseSafeInt(entry.getValue());
                    if (intValue != -1) {
                        bundle.putInt(entry.getKey(), intValue);
                    } else {
                        bundle.putString(entry.getKey(), entry.getValue());
                    }
                } else {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
            }

            firebaseAnalytics.logEvent(emailEventName, bundle);
            firebaseAnalytics.setAnalyticsCollectionEnabled(true);
            firebaseAnalytics.setSessionTimeoutDuration(500 * 1000L);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(AnalyticsTracker.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Follows logEvent's steps and adds TF_Origin set to transactionOrigin, which is assigned
     * after the bundle is built but before logEvent runs.
     */
    public void logTransactionEvent(@NonNull Context context,
                                    @NonNull String transactionEventName,
                                    @NonNull String transactionOrigin,
                                    @NonNull Map<String, String> parameters) {
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.setUserId(SharedPrefs.getAuthString(context, "customer_id"));
            Bundle bundle = new Bundle();
            putCommonParams(bundle, context);
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                Log.e("EventDetails", entry.getKey() + " ====" + entry.getValue());
                if (isNumeric(entry.getValue())) {
                    int intValue = parseSafeInt(entry.getValue());
                    if (intValue != -1) {
                        bundle.putInt(entry.getKey(), intValue);
                    } else {
                        bundle.putString(entry.getKey(), entry.getValue());
                    }
                } else {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
            }
            firebaseAnalytics.setUserProperty("TF_Origin", transactionOrigin);
            firebaseAnalytics.logEvent(transactionEventName, bundle);
            firebaseAnalytics.setAnalyticsCollectionEnabled(true);
            firebaseAnalytics.setSessionTimeoutDuration(500 * 1000L);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(AnalyticsTracker.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Runs the same steps as logEvent in the same order; UserActionLogger sends all its events
     * through this method.
     */
    public void logBasicEvent(@NonNull Context context,
                              @NonNull String eventName,
                              @NonNull Map<String, String> parameters) {
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.setUserId(SharedPrefs.getAuthString(context, "customer_id"));
            Bundle bundle = new Bundle();
            putCommonParams(bundle, context);
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                Log.e("EventDetails", entry.getKey() + " ====" + entry.getValue());
                if (isNumeric(entry.getValue())) {
                    int intValue = parseSafeInt(entry.getValue());
                    if (intValue != -1) {
                        bundle.putInt(entry.getKey(), intValue);
                    } else {
                        bundle.putString(entry.getKey(), entry.getValue());
                    }
                } else {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
            }
            firebaseAnalytics.logEvent(eventName, bundle);
            firebaseAnalytics.setAnalyticsCollectionEnabled(true);
            firebaseAnalytics.setSessionTimeoutDuration(500 * 1000L);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(AnalyticsTracker.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Fills the twelve keys every event carries, and FirestoreEventLogger.saveToFirestore reads
     * these same twelve back out by name, so renaming or adding a key here needs the matching
     * change there. This method has no try of its own: the logging methods call it inside theirs,
     * but saveToFirestore does not.
     */
    public void putCommonParams(@NonNull Bundle bundle, @NonNull Context context) {
        // Customer_ID holds the decrypted id, unlike setUserId, which gets the stored value as it
        // is.
        bundle.putString("Customer_ID", CipherUtils.decrypt(SharedPrefs.getAuthString(context, "customer_id")));
        // Tier falls back to "NA" when the stored value is null or empty; the lookup runs up to
        // three times, twice to test it and once to read it.
        bundle.putString("Customer_Tier", (SharedPrefs.getUserPointWorth(context, "POINT_CUSTOMER_TIER") != null && !SharedPrefs.getUserPointWorth(context, "POINT_CUSTOMER_TIER").isEmpty()) ?
                SharedPrefs.getUserPointWorth(context, "POINT_CUSTOMER_TIER") : "NA");
        bundle.putString("User_Language", AppHelper.getLanguageCode());

        // An Arabic language code selects the Arabic country name; an empty result becomes "NA"
        // below.
        String country = AppHelper.getLanguageCode().equalsIgnoreCase("ar") ?
                SharedPrefs.getAuthString(context, "COUNTRY_ARABIC") :
                SharedPrefs.getAuthString(context, "COUNTRY");
        if (country.equalsIgnoreCase("")) {
            country = "NA";
        }

        bundle.putString("User_Country", country);
        bundle.putString("OS", "ANDROID");
        // Location has no fallback, unlike tier, country and gender.
        bundle.putString("Location", SharedPrefs.getAuthString(context, "CITY"));
        bundle.putString("App_Version", app.util2.AppUtils.getAppVersionName(context));
        bundle.putString("OS_Version", String.valueOf(Build.VERSION.RELEASE));
        bundle.putString("Date_And_Time_Of_Event", AppUtils.formatCurrentDate("dd-MMM yyyy HH:mm:ss zzz"));
        bundle.putString("Device_ID", SharedPrefs.getAuthString(context, "DEVICE_ID"));
        bundle.putString("Device_Model", String.valueOf(Build.MODEL));
        // TextUtils.isEmpty is true for null as well as "", so a missing gender is sent as
        // "Undefined".
        if (!TextUtils.isEmpty(SharedPrefs.getAuthString(context, "gender_data")))
            bundle.putString("Customer_Gender", SharedPrefs.getAuthString(context, "gender_data"));
        else
            bundle.putString("Customer_Gender", "Undefined");
    }

    // Other names the screens use for the methods above.
    public void trackScreen(@NonNull Context context, @NonNull String eventType, byte screenCode) {
        logScreenByCode(context, eventType, screenCode);
    }

    /**
     * Reaches the same code-to-name mapping as trackScreen, so both produce identical events for
     * the same arguments.
     */
    public void trackAction(@NonNull Context context, @NonNull String eventType, byte screenCode) {
        logScreenByCode(context, eventType, screenCode);
    }

    public void trackEvent(@NonNull Context context, @NonNull String eventName, @NonNull Map<String, String> parameters) {
        logEvent(context, eventName, parameters);
    }
}
