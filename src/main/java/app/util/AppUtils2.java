/*
 * Static helpers for screens: WebView error text, letter-case and number formatting, dp-to-pixel
 * conversion, mirroring images when the device language is "ar", and storing device locations as
 * JSON strings in preferences. cacheLocation and getCachedLocation share one preference key,
 * saveLocation and getSavedLocation another, and getLocation prefers the first and falls back to
 * the second. saveLocation reads the previous saved fix before overwriting it so old coordinates
 * are kept with the new ones. Location parse failures are logged and yield partly filled models,
 * not exceptions.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import logging.Logger2;

import com.google.android.gms.maps.model.LatLng;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.menu.data.model.LocationModel;

import com.lanvilor.clubapparel.R;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class AppUtils2 {

    /**
     * The error codes are distinct WebViewClient constants, so at most one branch appends; a code
     * not listed leaves just the localized prefix. The appended texts are fixed English strings,
     * and the description and failing URL go only to the log.
     */
    public static String getErrorMessage(Context _context, final int _errorCode, String _description, String _failingUrl) {

        String errStr = _context.getString(R.string.error_message_prefix);

        if (_errorCode == WebViewClient.ERROR_AUTHENTICATION) {
            errStr += ("User authentication failed on server");
        }
        if (_errorCode == WebViewClient.ERROR_TIMEOUT) {
            errStr += ("The server is taking too much time to communicate. Try again later.");
        }
        if (_errorCode == WebViewClient.ERROR_TOO_MANY_REQUESTS) {
            errStr += ("Too many requests during this load");
        }
        if (_errorCode == WebViewClient.ERROR_UNKNOWN) {
            errStr += ("Generic error");
        }
        if (_errorCode == WebViewClient.ERROR_BAD_URL) {
            errStr += ("Check entered URL..");
        }
        if (_errorCode == WebViewClient.ERROR_CONNECT) {
            errStr += ("Failed to connect to the server");
        }
        if (_errorCode == WebViewClient.ERROR_FAILED_SSL_HANDSHAKE) {
            errStr += ("Failed to perform SSL handshake");
        }
        if (_errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
            errStr += ("Server or proxy hostname lookup failed");
        }
        if (_errorCode == WebViewClient.ERROR_PROXY_AUTHENTICATION) {
            errStr += ("User authentication failed on proxy");
        }
        if (_errorCode == WebViewClient.ERROR_REDIRECT_LOOP) {
            errStr += ("Too many redirects");
        }
        if (_errorCode == WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME) {
            errStr += ("Unsupported authentication scheme (not basic or digest)");
        }
        if (_errorCode == WebViewClient.ERROR_UNSUPPORTED_SCHEME) {
            errStr += ("Unsupported URI scheme");
        }
        if (_errorCode == WebViewClient.ERROR_FILE) {
            errStr += ("Generic file error");
        }
        if (_errorCode == WebViewClient.ERROR_FILE_NOT_FOUND) {
            errStr += ("File not found");
        }
        if (_errorCode == WebViewClient.ERROR_IO) {
            errStr += ("The server failed to communicate. Try again later.");
        }

        Log.e("description", _description);
        Log.e("failingUrl", _failingUrl);
        return errStr;
    }

    /**
     * Each run of ASCII letters is capitalized, e.g. "hELLO wORLD-42" gives "Hello World-42"; text
     * between matches is copied unchanged. Without UNICODE_CASE the class matches only a to z in
     * either case, so "éCOLE" gives "éCole". str must be non-null.
     */
    public static String toTitleCase(String str) {
        StringBuffer s = new StringBuffer();

        // Declare a matcher and a pattern
        Pattern p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(str);

        // Iterate
        while (m.find()) {
            // Convert the current match to title case
            m.appendReplacement(s, m.group(1).toUpperCase() + "" + m.group(2).toLowerCase());
        }
        // Return the string with the replacement done
        return m.appendTail(s).toString();
    }

    /**
     * Only "0", "0.0" and "0.00" count as zero; "0.000", "-0" or " 0" return false, and null
     * throws NullPointerException.
     */
    public static boolean isZeroValue(String amount) {

        return amount.equalsIgnoreCase("0") || amount.equalsIgnoreCase("0.0") || amount.equalsIgnoreCase("0.00");

    }

    /**
     * "Dubai" gives "Dubai, "; null or empty gives "" so a missing part adds nothing when results
     * are joined.
     */
    public static String appendSeparator(String value) {
        String separator;
        if (!TextUtils.isEmpty(value)) {
            separator = value + ", ";
        } else {
            return "";
        }
        return separator;
    }

    public static int dpToPx(float dp, Context context) {
        return dpToPx(dp, context.getResources());
    }

    /**
     * applyDimension multiplies dp by the display density and the cast truncates: 10 dp at density
     * 2.625 gives 26.25, returned as 26.
     */
    public static int dpToPx(float dp, Resources resources) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
        return (int) px;
    }


    public static Bitmap flipHorizontally(Bitmap src)
    {
        Matrix m = new Matrix();
        // A negative x scale mirrors left to right; createBitmap shifts the result back into the
        // source width and filters it.
        m.preScale(-1, 1);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
    }

    /**
     * Whole values lose the ".0": 5.0 gives "5", 5.25 gives "5.25". Infinity minus its floor is
     * NaN, so it prints as "Infinity". A null value throws on unboxing.
     */
    public static String formatNumber(Double value) {
        String stringValue;
        if ((value - Math.floor(value)) == 0) {
            stringValue = String.valueOf(value.intValue());
        } else {
            stringValue = value.toString();
        }
        return stringValue;
    }

    public static LocationModel getCachedLocation() {

        String locationData = PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("CACHED_LOCATION_DATA");

        LocationModel locationModel = new LocationModel();

        try {
            // An empty or unparsable entry, as left by cacheLocation(null), makes this throw; the
            // catch logs it and the model keeps its coordinates unset. If latitude is read but
            // longitude is missing, only latitude is set.
            JSONObject savedObject = new JSONObject(locationData);

            locationModel.setLatitude(savedObject.getString("latitude"));
            locationModel.setLongitude(savedObject.getString("longitude"));

        } catch (Exception e) {
            Logger2.error("Utils", e.getMessage());
        }

        // Never null, so callers must check the latitude, not the reference.
        return locationModel;
    }

    public static String getLanguageCode() {
        // Language only, upper-cased, e.g. "EN"; no country part.
        return Locale.getDefault().getLanguage().toUpperCase();
    }


    public static LocationModel getSavedLocation() {
        LocationModel locationModel = null;
        // Returns null when the GPS provider is off, even if a fix was stored earlier;
        // saveLocation relies on this when reading the previous coordinates.
        if (AppUtils2.isGpsEnabled(ReciprociApp.getAppContext())) {

            String locationData = PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("location_data");
            locationModel = new LocationModel();

            try {
                JSONObject savedObject = new JSONObject(locationData);

                // Keys are read in this order and the first missing one throws, leaving later
                // fields unset; an entry cleared to "" sets none.
                locationModel.setLatitude(savedObject.getString("latitude"));
                locationModel.setLongitude(savedObject.getString("longitude"));
                locationModel.setTimestamp(savedObject.getString("timestamp"));
                locationModel.setOldLatitude(savedObject.getString("OldLatitude"));
                locationModel.setOldLongitude(savedObject.getString("OldLongitude"));

            } catch (Exception e) {
                Logger2.error("Utils", e.getMessage());
            }
        }
        return locationModel;
    }

    public static LocationModel getLocation() {
        LocationModel locationModel;
        // Each getCachedLocation call re-reads and re-parses the preference, three times here and
        // once more below; a cached entry with a non-empty latitude wins, otherwise the saved GPS
        // location is used, which may be null.
        if (getCachedLocation() != null && getCachedLocation().getLatitude() != null && !getCachedLocation().getLatitude().isEmpty()) {
            locationModel = getCachedLocation();
        } else {
            locationModel = getSavedLocation();
        }

        return locationModel;
    }

    public static String getCountryCode() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ReciprociApp.getAppContext());

        // Gives "" when no code is stored in the default shared preferences.
        return sharedPreferences.getString("COUNTRY_NAME_CODE", "");
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // Only the GPS provider counts; network location being on does not.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * "Main St, " gives "Main St ". Any other input, including null or one shorter than two
     * characters whose exception is swallowed, gives "" rather than the input.
     */
    public static String removeCommaBeforeLast(String address){

        String addressValue ="";

        try {
            String secondLastChar = String.valueOf(address.charAt(address.length() - 2));
            if (secondLastChar.equalsIgnoreCase(",")) {
                StringBuilder sb = new StringBuilder(address);
                sb.deleteCharAt(address.length() - 2); // delete the second last char.
                addressValue = sb.toString();
            }
        }catch (Exception e){

        }

        return addressValue;
    }

    public static void cacheLocation(LatLng latLng) {
        if (latLng != null) {
            try {
                JSONObject obj = new JSONObject();
                // Stored as strings from the doubles, matching the getString reads in
                // getCachedLocation.
                obj.put("latitude", latLng.latitude + "");
                obj.put("longitude", latLng.longitude + "");

                PrefsManager.getInstance(ReciprociApp.getAppContext()).putString("CACHED_LOCATION_DATA", obj.toString());
            } catch (Exception e) {
                Logger2.error("Utils", e.getMessage());
            }
        } else {
            //clear cached location
            PrefsManager.getInstance(ReciprociApp.getAppContext()).putString("CACHED_LOCATION_DATA", "");
        }
    }

    /**
     * 25 of 200 gives 12.5; a total of 0 gives Infinity, or NaN when amount is also 0.
     */
    public static float percentage(float amount,float total){
        return (amount/total)*100;
    }

    public static void setLocalizedImage(final ImageView imageView, final int imageResId) {

        Bitmap myBitmap = BitmapFactory.decodeResource(ReciprociApp.getAppContext().getResources(), imageResId);

        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
            imageView.setImageBitmap(flipHorizontally(myBitmap));
        }else {
            Drawable myIcon = ReciprociApp.getAppContext().getResources().getDrawable( imageResId );
            imageView.setImageDrawable(myIcon);
        }
    }

    public static void saveLocation(Location location) {
        String oldLat;
        String oldLong;

        // The previous fix must be read before the write below replaces it; with GPS off
        // getSavedLocation returns null and the old values fall back to "0.0".
        LocationModel locationModel = getSavedLocation();
        if (locationModel != null && locationModel.getLatitude() != null && !locationModel.getLatitude().isEmpty()) {
            oldLat = locationModel.getLatitude();
            oldLong = locationModel.getLongitude();
        } else {

            oldLat = "0.0";
            oldLong = "0.0";
        }


        if (location != null) {
            try {
                JSONObject obj = new JSONObject();

                obj.put("latitude", location.getLatitude() + "");
                obj.put("longitude", location.getLongitude() + "");

                // With 25.1 saved, saving a fix at 25.2 stores latitude "25.2", OldLatitude "25.1"
                // and the current time in milliseconds.
                obj.put("timestamp", System.currentTimeMillis() + "");
                obj.put("OldLatitude", oldLat);
                obj.put("OldLongitude", oldLong);

                PrefsManager.getInstance(ReciprociApp.getAppContext()).putString("location_data", obj.toString());
            } catch (Exception e) {
                Logger2.error("Utils", e.getMessage());
            }
        } else {
            //clear saved location
            PrefsManager.getInstance(ReciprociApp.getAppContext()).putString("location_data", "");
        }
    }


    // Other names the screens use for the helpers above.
    public static String formatAmount(double amount) {
        return AppUtils.formatAmount(amount);
    }

    public static boolean isEmptyValue(String amount) {
        // No emptiness test: "" returns false and null throws, exactly as in isZeroValue.
        return isZeroValue(amount);
    }

    public static boolean isZeroAmount(String amount) {
        return isZeroValue(amount);
    }

    public static String getLocale() {
        // Returns the upper-cased language code, not a full locale tag.
        return getLanguageCode();
    }

    public static String getRegion() {
        return getCountryCode();
    }

    public static float getPercentage(float amount, float total) {
        return percentage(amount, total);
    }

    /** The key the local cart and menu rows are stored under: the member's mobile number code. */
    public static String getUserId() {
        return AppUtils.getMobileNumberCode();
    }
}
