/*
 * Static helpers used across screens. They cover thin wrappers over the default SharedPreferences,
 * locale handling, right-to-left image mirroring, keyboard and focus control, device-information
 * collection, push-token storage and a counter that paces a location-permission bottom sheet. The
 * language decision comes from getLanguageCode, which reads the system locale rather than a stored
 * choice, so applyAppLocale and each mirroring helper follow the device setting and flip images
 * only when it is Arabic. State lives in the default preferences, in the auth preferences behind
 * SharedPrefs and in a few in-memory static strings. The later methods are alternate names that
 * forward to the helpers above them.
 */
package app.util2;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.util.others.ConstantApplication;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.tt.reciproci.core.application.ReciprociApp;

import app.common.SharedPrefs;
import app.util.PrefsManager;

import logging.Logger2;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Static helpers shared across screens. lastEmail and lastPhone are process-wide values that start
 * empty and are kept only in memory.
 */
public class AppHelper {
    private static String lastEmail = "";
    private static String lastPhone = "";
    /**
     * In-memory values written by setUserEmail and setUserPhone; like the two fields above they
     * start empty and are lost when the process ends.
     */
    private static String userEmail = "";
    private static String userPhone = "";

    /**
     * Not instantiated; all members are static.
     */
    private AppHelper() {
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * read right after sees the new value even if the disk write is still pending.
     */
    public static void saveStringPreference(Context context, String key, String values) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, values);
        editor.apply();
    }

    public static void saveBooleanPreference(String key, boolean value, Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void saveIntPreference(Context context, String key, int value) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * A missing key reads as "", so callers can't tell an absent key from one saved as empty;
     * clearSessionAndRestart blanks user fields by saving "", which reads back the same as a
     * removed key.
     */
    public static String getStringPreference(Context context, String key) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getString(key, "");
    }

    /**
     * A missing key reads as false, so the boxed result is never null here.
     */
    public static Boolean getBooleanPreference(String key, Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getBoolean(key, false);
    }

    /**
     * set application language code
     */
    public static void setAppLocale(Context context, String language) {
        // Edits the resources' own Configuration object in place and pushes it back. The JVM
        // default locale and the layout direction change too, so Arabic lays out right to left.
        // The code is lower-cased first, so "AR" and "ar" give the same locale.
        Configuration config = context.getResources().getConfiguration();
        Locale locale = new Locale(language.toLowerCase());
        Locale.setDefault(locale);
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns "ar" when the system language is Arabic, otherwise "en".
     */
    public static String getLanguageCode() {
        String languageCode = "en";
        try {
            // API 24 and later expose a locale list whose first entry is the user's top choice,
            // while older releases only have the single locale field. Resources.getSystem()
            // reflects the device setting, not an override that setAppLocale put on the app's own
            // resources.
            languageCode = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? Resources.getSystem().getConfiguration().getLocales().get(0)
                    : Resources.getSystem().getConfiguration().locale).getLanguage();
        } catch (Exception e) {
            // Any failure keeps the "en" default and is reported to Crashlytics; the message is
            // logged only when it is present.
            if (e.getMessage() != null) {
                Logger2.log(AppHelper.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Every language other than Arabic collapses to "en", e.g. a system language of "fr"
        // returns "en".
        if (languageCode.equalsIgnoreCase("ar")) {
            return languageCode;
        }
        return "en";
    }

    /**
     * Places the cursor after the last character, e.g. text "abc" gives selection 3; a null field
     * is ignored.
     */
    public static void focusEditTextEnd(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        int length = editText.getText().length();
        editText.setSelection(length);
    }

    public static String getLastEmail() {
        return lastEmail;
    }

    public static void setLastEmail(String lastEmail) {
        AppHelper.lastEmail = lastEmail;
    }

    public static String getLastPhone() {
        return lastPhone;
    }

    public static void setLastPhone(String lastPhone) {
        AppHelper.lastPhone = lastPhone;
    }

    /**
     * Tags crash reports with the customer_id from the auth preferences; a failure is logged under
     * the HomeActivity tag and never propagates.
     */
    public static void setCrashlyticsUser(Context context) {
        try {
            //  user id set
            FirebaseCrashlytics.getInstance().setUserId(SharedPrefs.getAuthString(context, "customer_id"));
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.log(
                        HomeActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds a fresh Configuration holding only the locale from getLanguageCode, so the activity
     * follows the system language as ar or en whatever setAppLocale set earlier. Exceptions are
     * only logged.
     */
    public static void applyAppLocale(Activity activity) {
        try {
            final String language = getLanguageCode();
            Locale appLocale = new Locale(language); // your language
            Locale.setDefault(appLocale);
            Configuration appConfig = new Configuration();
            appConfig.locale = appLocale;
            activity.getResources()
                    .updateConfiguration(appConfig, activity.getResources().getDisplayMetrics());
        } catch (Exception e) {
            Logger2.log(AppHelper.class, e.getMessage());
        }
    }

    /**
     * Removes each path's row from the MediaStore images table by matching its DATA column, then
     * asks the media scanner to scan the external storage root. An empty list skips the deletes
     * but still scans, and a null list throws at size().
     */
    public static void rescanDeletedImages(List<String> deletedPaths) {
        for (int i = 0; i < deletedPaths.size(); i++) {
            ContentResolver resolver = ReciprociApp.getAppContext().getContentResolver();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            final String selection = MediaStore.Images.Media.DATA + "=?";
            resolver.delete(uri, selection, new String[]{deletedPaths.get(i)});
        }

        // Delete has been finished. Now rescan the main dir
        MediaScannerConnection.scanFile(
                ReciprociApp.getAppContext(),
                new String[]{Environment.getExternalStorageDirectory().toString()},
                null,
                (path, uri) -> onMediaScanned(path, uri));
    }

    /**
     * In Arabic the decoded arrow is mirrored so it points the other way; otherwise the resource
     * drawable is set directly. setImageResourceLocalized and setMenuImage follow the same rule
     * for an ImageView.
     */
    public static void setBackArrowImage(Context context, ImageView view) {
        Bitmap img = BitmapFactory.decodeResource(context.getResources(), R.drawable.back_arrow);
        if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
            Bitmap bitmap = flipBitmapHorizontally(img);
            view.setImageBitmap(bitmap);
        } else {
            view.setImageDrawable(context.getResources().getDrawable(R.drawable.back_arrow));
        }
    }

    public static void setImageResourceLocalized(Context context, ImageView view, int resource) {
        Bitmap img = BitmapFactory.decodeResource(context.getResources(), resource);
        if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
            Bitmap bitmap = flipBitmapHorizontally(img);
            view.setImageBitmap(bitmap);
        } else {
            view.setImageDrawable(context.getResources().getDrawable(resource));
        }
    }

    /**
     * Background counterpart of the rule above: in Arabic a mirrored copy of the resource becomes
     * the layout's background.
     */
    public static void setLayoutBackground(Context context, RelativeLayout view, int resource) {
        Bitmap img = BitmapFactory.decodeResource(context.getResources(), resource);
        if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
            Bitmap bitmap = flipBitmapHorizontally(img);
            view.setBackgroundDrawable(new BitmapDrawable(bitmap));
        } else {
            view.setBackground(ContextCompat.getDrawable(context, resource));
        }
    }

    /**
     * Flips the bitmap horizontally.
     *
     * @param source bitmap which is to be flipped.
     * @return the flipped bitmap
     */
    public static Bitmap flipBitmapHorizontally(Bitmap source) {
        // Scaling x by -1 before copying mirrors every column, e.g. in a 100-pixel-wide image the
        // pixel at x=0 lands at x=99. The result is a new filtered bitmap of the same size.
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                                   matrix, true);
    }

    /**
     * Hide keyboard
     *
     * @param context context
     * @param view    view
     */
    public static void hideKeyboard(Context context, View view) {
        // Failures such as a null view are logged, not thrown.
        try {
            InputMethodManager imm =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            Logger2.log(AppHelper.class, e.getMessage());
        }
    }

    public static void setMenuImage(Context context, ImageView view) {
        Bitmap img = BitmapFactory.decodeResource(context.getResources(), R.drawable.menu);
        if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
            Bitmap bitmap = flipBitmapHorizontally(img);
            view.setImageBitmap(bitmap);
        } else {
            view.setImageDrawable(context.getResources().getDrawable(R.drawable.menu));
        }
    }

    /**
     * Any mode other than LOCATION_MODE_OFF counts as enabled, e.g. battery-saving mode returns
     * true; if the setting is missing the result is false.
     */
    public static boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } catch (Settings.SettingNotFoundException e) {
            Logger2.log(AppHelper.class, e.getMessage());
            return false;
        }
    }

    /**
     * Returns the first key the selected-countries map yields when iterated, or null when the map
     * is null or empty.
     */
    public static String getFirstConstantKey() {
        String constantKey = null;
        if (ConstantApplication.getSelectedCountries() != null && ConstantApplication.getSelectedCountries().size() > 0) {
            constantKey = ConstantApplication.getSelectedCountries().entrySet().iterator().next().getKey();
        }
        return constantKey;
    }

    private static void onMediaScanned(String path, Uri scanned) {
        Log.e("ExternalStorage", "Scanned " + path + ":");
    }


    /**
     * The two try blocks are independent, so a failure reading the version-code name still lets
     * the device fields be collected.
     */
    public static Map<String, String> collectDeviceInfo(Context context) {
        Map<String, String> infos = new HashMap<>();

        try {
            // Takes the public field of Build.VERSION_CODES at position SDK_INT + 1 in the
            // getFields() array and stores that field's name; any exception leaves os_version_name
            // out of the map.
            Field fields = Build.VERSION_CODES.class.getFields()[Build.VERSION.SDK_INT + 1];
            String fieldName = fields.getName();
            infos.put("os_version_name", fieldName);
        } catch (Exception e) {
            Logger2.log(AppHelper.class, e.getMessage());
        }

        try {

            infos.put("device_type", "android");
            infos.put("os_version_number", Build.VERSION.SDK);
            infos.put("device_name", Build.DEVICE);
            infos.put("device_model", Build.MODEL);
            infos.put("device_manufacturer", Build.MANUFACTURER);
            infos.put("device_language", Locale.getDefault().getDisplayLanguage());
            // Only NullPointerException is caught here. If the telephony service is null, the
            // entries already put stay, and telecom_partner and ble_status are absent.
            TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            String carrierNameString = telephonyManager.getSimOperatorName();
            infos.put("telecom_partner", carrierNameString);

            // ble_status is left out entirely when the device has no Bluetooth adapter.
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                if (!bluetoothAdapter.isEnabled()) {
                    infos.put("ble_status", "ble_disable");
                } else {
                    infos.put("ble_status", "ble_enable");
                }
            }

        } catch (NullPointerException e) {
            Logger2.log(AppHelper.class, e.getMessage());
        }
        return infos;
    }

    /**
     * validation of edit texts
     *
     * @param nickName         edittext
     * @param mobileNumberEdit edittext
     * @param emailEdit        edittext
     * @param password         edittext
     * @return boolean value true / false
     */
    public static boolean areFieldsNonEmpty(EditText nickName, EditText mobileNumberEdit,
                                            EditText emailEdit, EditText password) {
        // Each text is trimmed first, so a field holding only spaces counts as empty; the && chain
        // stops at the first empty field.
        return !TextUtils.isEmpty(nickName.getText().toString().trim()) &&
                !TextUtils.isEmpty(mobileNumberEdit.getText().toString().trim()) &&
                !TextUtils.isEmpty(emailEdit.getText().toString().trim()) &&
                !TextUtils.isEmpty(password.getText().toString().trim());
    }

    /**
     * Stores the token twice: in the auth preferences under the key named by
     * R.string.device_token, and in PrefsManager under DEVICE_TOKEN. callLogoutApi sends the first
     * copy.
     */
    private static void onTokenRefreshed(InstanceIdResult token) {
        String tokenKey = token.getToken();
        Log.e("Token", "Refreshed Token received");
        SharedPrefs.putAuthString(ReciprociApp.getAppContext(),
                ReciprociApp.getAppContext().getString(R.string.device_token), tokenKey);
        PrefsManager.getInstance(ReciprociApp.getAppContext())
                .putString("DEVICE_TOKEN", tokenKey);
    }

    /**
     * The success listener is scoped to the activity, so it is dropped once the activity stops;
     * failures get no handler.
     */
    public static void fetchFirebaseToken(Activity context) {
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(context,
                (authResult) -> onTokenRefreshed(authResult));
    }

    /**
     * source is put before the bundle is merged, so an entry named source in extras replaces it;
     * cls is a full class name resolved within this app's package.
     */
    public static void startActivityWithExtras(Context context, String cls, Bundle extras,
                                               String source) {
        Intent intent = new Intent();
        intent.putExtra("source", source);
        intent.putExtras(extras);
        intent.setClassName(context, cls);
        context.startActivity(intent);
    }

    /**
     * Opens the system details page for this app's own package, where its permissions can be
     * changed.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * The listener mutes the prompt permanently when the state reported to onStateChanged is
     * STATE_COLLAPSED while the checkbox is ticked.
     */
    public static void setupLocationBottomSheet(Context context, CheckBox notAskAgainCheckBox, ConstraintLayout bottomSheet) {
        BottomSheetBehavior mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet starts hidden; handleLocationDenialPopup expands a behavior that is passed to
        // it.
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED && notAskAgainCheckBox.isChecked()) {
                    SharedPrefs.putAuthBoolean(context, "LOCATION DENIAL POPUP HIDE ALWAYS", true);
                }
            }
        });
    }

    /**
     * A counter in the auth preferences paces the sheet. From 0 a call moves it to 1 and shows
     * nothing; the next call moves it to 2, unticks the checkbox, expands the sheet and resets it
     * to 0. The sheet therefore opens on every second call until the hide-always flag is set, and
     * a stored value other than 0 or 1 stops it.
     */
    public static void handleLocationDenialPopup(Context context, CheckBox notAskAgainCheckBox, BottomSheetBehavior mBottomSheetBehavior) {
        if (SharedPrefs.getAuthInt(context, "LOCATION DENIAL POPUP") == 0 || SharedPrefs.getAuthInt(context, "LOCATION DENIAL POPUP") == 1) {
            if (!SharedPrefs.getAuthBoolean(context, "LOCATION DENIAL POPUP HIDE ALWAYS")) {
                SharedPrefs.putAuthInt(context, "LOCATION DENIAL POPUP",
                        SharedPrefs.getAuthInt(context, "LOCATION DENIAL POPUP") + 1);
                if (SharedPrefs.getAuthInt(context, "LOCATION DENIAL POPUP") == 2) {
                    if (notAskAgainCheckBox != null)
                        notAskAgainCheckBox.setChecked(false);
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    SharedPrefs.putAuthInt(context, "LOCATION DENIAL POPUP", 0);
                }
            }
        }
    }


    // Other names the screens use for the helpers above.
    public static String getLanguage() {
        return getLanguageCode();
    }

    public static String getLocaleLanguage() {
        return getLanguageCode();
    }

    public static void putString(Context context, String key, String value) {
        saveStringPreference(context, key, value);
    }

    public static void putStringPreference(Context context, String key, String value) {
        saveStringPreference(context, key, value);
    }

    public static void putIntPreference(Context context, String key, int value) {
        saveIntPreference(context, key, value);
    }

    public static void saveBoolean(String key, boolean value, Context context) {
        saveBooleanPreference(key, value, context);
    }

    public static void requestFocus(EditText editText) {
        focusEditTextEnd(editText);
    }

    public static boolean areFieldsFilled(EditText first, EditText second, EditText third, EditText fourth) {
        return areFieldsNonEmpty(first, second, third, fourth);
    }

    public static void setIcon(Context context, ImageView view, int resource) {
        setImageResourceLocalized(context, view, resource);
    }

    public static void setTabletLayoutBackground(Context context, RelativeLayout view, int resource) {
        setLayoutBackground(context, view, resource);
    }

    /** Same mirroring rule as the back arrow, applied to the image the view already shows. */
    public static void styleArrowIcon(Context context, ImageView view) {
        // Mirrors through the view's scale instead of copying a bitmap; in other languages the
        // scale is left unchanged.
        if (getLanguageCode().equalsIgnoreCase("ar")) {
            view.setScaleX(-1f);
        }
    }

    public static void styleDirectionIcon(Context context, ImageView view) {
        styleArrowIcon(context, view);
    }

    /**
     * setupActivity, initActivity and init each do only applyAppLocale.
     */
    public static void setupActivity(Activity activity) {
        applyAppLocale(activity);
    }

    public static void initActivity(Activity activity) {
        applyAppLocale(activity);
    }

    public static void init(Activity activity) {
        applyAppLocale(activity);
    }

    public static void onHomeScreenCreated(Context context) {
        setCrashlyticsUser(context);
    }

    /** Keeps the device details of collectDeviceInfo in the preferences, one key each. */
    public static void updateDeviceInfo(Context context) {
        // Keys missing from this collection, such as ble_status on a device without Bluetooth,
        // keep any value saved earlier.
        for (Map.Entry<String, String> entry : collectDeviceInfo(context).entrySet()) {
            saveStringPreference(context, entry.getKey(), entry.getValue());
        }
    }

    /**
     * Updates the in-memory field only; nothing is written to preferences.
     */
    public static void setUserEmail(String email) {
        userEmail = email;
    }

    public static void setUserPhone(String phone) {
        userPhone = phone;
    }
}
