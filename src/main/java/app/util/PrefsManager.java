/*
 * Reads and writes app preferences in two ways. Static helpers open the AUTH_TOKEN and
 * USER_POINT_WORTH_PREF files on the given context, while the lazily created singleton uses a file
 * named after the package, opened through ReciprociApp's application context. Four keys
 * (country_name_code, mobile_number, mobile_number_code and country_code) are stored encrypted
 * with CipherUtils and decrypted on read; all other keys are stored in plain form. Writes use
 * apply(), and Android returns the same SharedPreferences object for a given name, so the prefs
 * field sees a write at once.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tt.reciproci.core.application.ReciprociApp;

import app.crypto.CipherUtils;

public class PrefsManager {

    private static PrefsManager instance;
    private Context context;
    private SharedPreferences prefs;
    /**
     * Evaluated when the class loads, so ReciprociApp.getAppContext() must already return a
     * context before any PrefsManager member is touched.
     */
    private static String prefsName = ReciprociApp.getAppContext().getPackageName();

    private PrefsManager(Context context) {
        this.context = context;
        prefs = ReciprociApp.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * The stored id goes through AppUtils.decrypt rather than CipherUtils; a missing id reaches
     * decrypt as an empty string.
     */
    public static String getCustomerId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("AUTH_TOKEN", Context.MODE_PRIVATE);
        return AppUtils.decrypt(prefs.getString("customer_id", ""));
    }

    /**
     * The argument is not used; the instance is always built from the application context.
     */
    public static PrefsManager getInstance(Context context) {
        if (instance == null)
            instance = new PrefsManager(ReciprociApp.getAppContext());
        return instance;
    }

    public static String getPointPref(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("USER_POINT_WORTH_PREF", Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    public static String getAuthPref(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("AUTH_TOKEN", Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    /**
     * For the four encrypted keys, defaultValue is ignored: a missing or empty stored value yields
     * "", and anything else yields the CipherUtils.decrypt result. Other keys return the stored
     * string or defaultValue, so on a missing plain key getString2 returns null but
     * getStringOrEmpty returns "".
     */
    private String getPref(String key, String defaultValue) {
        String value = "";
        switch (key) {
            case "country_name_code":
            case "mobile_number":
            case "mobile_number_code":
            case "country_code":
                if (!prefs.getString(key, "").equals(""))
                    value = CipherUtils.decrypt(prefs.getString(key, ""));
                break;
            default:
                value = prefs.getString(key, defaultValue);
                break;
        }


        return value;
    }

    public String getString2(String key) {
        return getPref(key, null);
    }

    /**
     * The key list here must match the one in getPref. Otherwise a value written encrypted would
     * be read back undecrypted, or a plain one would be passed to decrypt.
     */
    public void putString2(String key, String string) {
        switch (key) {
            case "country_name_code":
            case "mobile_number":
            case "mobile_number_code":
            case "country_code":
                ReciprociApp.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, CipherUtils.encrypt(string)).apply();
                break;
            default:
                ReciprociApp.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, string).apply();
                break;
        }
    }

    /**
     * Returns -1 when the key is missing, so a stored -1 cannot be told apart from an absent key.
     */
    public Long getLong(String key) {
        return prefs.getLong(key, -1L);
    }

    /**
     * Storing the raw long bits round-trips the exact double, including -0.0. def must be non-null
     * because it is unboxed.
     */
    public Double getDouble(String key, Double def) {
        return Double.longBitsToDouble(prefs.getLong(key, Double.doubleToRawLongBits(def)));
    }

    /**
     * latitude must be non-null, since unboxing null throws a NullPointerException; the same holds
     * for putLong and putBoolean2.
     */
    public void putDouble(String key, Double latitude) {
        ReciprociApp.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putLong(key, Double.doubleToRawLongBits(latitude)).apply();
    }

    public void putLong(String key, Long entry) {
        ReciprociApp.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putLong(key, entry).apply();
    }

    public void putBoolean2(String key, Boolean entry) {
        ReciprociApp.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putBoolean(key, entry).apply();
    }

    public Boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public Boolean getBooleanOrTrue(String key) {
        return prefs.getBoolean(key, true);
    }

    public String getStringOrEmpty(String key) {
        return getPref(key, "");
    }

    // Other names the screens use for getString2 / putString2.
    public String getString(String key) {
        return getString2(key);
    }

    public void putString(String key, String string) {
        putString2(key, string);
    }

    public String readString(String key) {
        return getString2(key);
    }

    public String getStringValue(String key) {
        return getString2(key);
    }

    public void putBoolean(String key, boolean entry) {
        putBoolean2(key, entry);
    }

    /** null when the key was never stored. */
    public Boolean getNullableBoolean(String key) {
        // Checking contains first is what lets a stored false be told apart from a missing key.
        return prefs.contains(key) ? prefs.getBoolean(key, false) : null;
    }
}
