package com.tt.util.others;

import android.content.Context;
import android.os.Build;

import com.lanvilor.clubapparel.core.util.others.ConstantApplication;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.common.SharedPrefs;
import app.util2.AppHelper;

/**
 * Device, session and formatting values the gift-card module sends with its requests. They are
 * read from the same preferences the loyalty app writes at sign-in.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkInfoBroadCast.isConnected(context);
    }

    /** The push token, sent as the DEVICE_ID header. */
    public static String getDeviceId(Context context) {
        return SharedPrefs.getAuthString(context, "DEVICE_ID");
    }

    public static String getDeviceId() {
        return getDeviceId(ConstantApplication.getInstance());
    }

    public static String getAuthToken(Context context) {
        return SharedPrefs.getAuthString(context, "AUTH_TOKEN");
    }

    public static String getAppVersion(Context context) {
        return app.util2.AppUtils.getAppVersionName(context);
    }

    public static String getLanguage() {
        return AppHelper.getLanguageCode();
    }

    public static String getCurrentLanguage() {
        return getLanguage();
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getCurrentDateTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    /** Keeps the digits and the decimal point of an entered amount ("AED 1,250.00" -> "1250.00"). */
    public static String cleanAmount(String amount) {
        return amount == null ? "" : amount.replaceAll("[^0-9.]", "");
    }

    /** The whole units of a cleaned amount; an empty or unreadable amount is 0. */
    public static Long parseAmount(String amount) {
        try {
            return (long) Double.parseDouble(amount);
        } catch (NumberFormatException | NullPointerException e) {
            return 0L;
        }
    }

    /** Nothing in this module shows a progress dialog through this class, so there is none to close. */
    public static void hideProgressDialog(Context context) {
    }
}
