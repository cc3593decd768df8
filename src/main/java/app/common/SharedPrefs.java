/*
 * Static helpers that read and write simple values in several named SharedPreferences files and in
 * the app's default preferences. Each helper opens its file by name on every call. Reads fall back
 * to an empty string, false or 0 for a missing key, and writes go through apply(). The methods at
 * the end are alternate names that forward to the typed helpers, so a key written through one name
 * is read back through its partner.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPrefs {

    // AUTH_TOKEN
    public static String getAuthString(Context context, String key){
        // A missing key gives an empty string, so callers cannot tell an absent value from one
        // stored as empty.
        return context.getSharedPreferences("AUTH_TOKEN", Context.MODE_PRIVATE).getString(key, "");
    }

    public static boolean getAuthBoolean(Context context, String key){
        return context.getSharedPreferences("AUTH_TOKEN", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void putAuthBoolean(Context context, String key, boolean value){
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // following get already sees the new value.
        context.getSharedPreferences("AUTH_TOKEN", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * Blanks the three location keys rather than removing them; getAuthString returns the same
     * empty string either way.
     */
    public static void clearLocation(Context context) {
        putAuthString(context, "COUNTRY", "");
        putAuthString(context, "CITY", "");
        putAuthString(context, "COUNTRY_ARABIC", "");
    }

    public static void putAuthString(Context context, String key, String value){
        context.getSharedPreferences("AUTH_TOKEN", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    // AUTH_TOKEN_PREF
    public static int getAuthInt(Context context, String key){
        // Ints live in a different file from the AUTH_TOKEN strings and booleans, so the same key
        // name in both files holds separate values.
        return context.getSharedPreferences("AUTH_TOKEN_PREF", Context.MODE_PRIVATE).getInt(key, 0);
    }

    /**
     * After removal getAuthInt falls back to 0.
     */
    public static void removeAuthInt(Context context, String key){
        context.getSharedPreferences("AUTH_TOKEN_PREF", Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    public static void putAuthInt(Context context, String key, int value){
        context.getSharedPreferences("AUTH_TOKEN_PREF", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    // DEFAULT_PREF
    public static boolean getDefaultBoolean(Context context, String key){
        // Reads the app's default preferences file rather than a named one; a missing key reads as
        // false.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(key, false);
    }

    public static void putDefaultBoolean(Context context, String key, boolean value){
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putBoolean(key, value).apply();
    }

    // SHOW_TUTORIAL_PREF
    public static String getTutorialString(Context context, String key){
        return context.getSharedPreferences("SHOW_TUTORIAL_PREF", Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putTutorialString(Context context, String key, String value){
        context.getSharedPreferences("SHOW_TUTORIAL_PREF", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    // TIER_IMAGES: the array is stored as one string, each value followed by a comma
    public static void putTierImages(Context context, String key, String[] values){
        // Every value, including the last, is followed by a comma: {"a","b"} is stored as "a,b,".
        // An empty array stores an empty string, a null element is appended as the text "null",
        // and a null array throws NullPointerException.
        SharedPreferences.Editor editor = context.getSharedPreferences("TIER_IMAGES", Context.MODE_PRIVATE).edit();
        StringBuilder images = new StringBuilder();
        for (String value : values) {
            images.append(value).append(",");
        }
        editor.putString(key, images.toString()).apply();
    }

    public static String getTierImage(Context context, String key){
        // Returns the joined string as stored, trailing comma included; it is not split here.
        return context.getSharedPreferences("TIER_IMAGES", Context.MODE_PRIVATE).getString(key, "");
    }

    // USER_POINT_WORTH_PREF
    public static void putUserPointWorth(Context context, String key,String value){
        context.getSharedPreferences("USER_POINT_WORTH_PREF", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getUserPointWorth(Context context, String key){
        return context.getSharedPreferences("USER_POINT_WORTH_PREF", Context.MODE_PRIVATE).getString(key, "");
    }

    public static void removeUserPointWorth(Context context, String key){
        // After removal getUserPointWorth returns an empty string.
        context.getSharedPreferences("USER_POINT_WORTH_PREF", Context.MODE_PRIVATE).edit().remove(key).apply();
    }


    // PROFILE_PIC_SIG_PREF
    public static void putProfilePicSig(Context context, String key,String value){
        context.getSharedPreferences("PROFILE_PIC_SIG_PREF", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getProfilePicSig(Context context, String key){
        return context.getSharedPreferences("PROFILE_PIC_SIG_PREF", Context.MODE_PRIVATE).getString(key, "");
    }

    // CUSTOMER_USER_ID_PREF
    public static void putCustomerUserId(Context context, String key,String value){
        context.getSharedPreferences("CUSTOMER_USER_ID_PREF", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void removeCustomerUserId(Context context, String key){
        context.getSharedPreferences("CUSTOMER_USER_ID_PREF", Context.MODE_PRIVATE).edit().remove(key).apply();
    }


    // Other names the screens use for the methods above (same files, same keys).
    public static String getString(Context context, String key){
        // getString, putString, putCacheString and getBoolean all use the AUTH_TOKEN file, so a
        // key written through putString is read back by getString or getAuthString.
        return getAuthString(context, key);
    }

    public static void putString(Context context, String key, String value){
        putAuthString(context, key, value);
    }

    public static void putCacheString(Context context, String key, String value){
        putAuthString(context, key, value);
    }

    public static boolean getBoolean(Context context, String key){
        return getAuthBoolean(context, key);
    }

    public static void putInteger(Context context, String key, int value){
        // Writes into AUTH_TOKEN_PREF, not AUTH_TOKEN, so the value is read back with getAuthInt.
        putAuthInt(context, key, value);
    }

    public static void saveString(Context context, String key, String value){
        // saveString and readString use USER_POINT_WORTH_PREF, a different file from putString, so
        // the same key used in both places holds two separate values.
        putUserPointWorth(context, key, value);
    }

    public static String readString(Context context, String key){
        return getUserPointWorth(context, key);
    }

    public static void putStringArray(Context context, String key, String[] values){
        // Stores the comma-joined form; getArrayString returns that string without splitting it.
        putTierImages(context, key, values);
    }

    public static String getArrayString(Context context, String key){
        return getTierImage(context, key);
    }
}
