/*
 * Static helpers shared by the screens: connectivity checks, keyboard hiding, Glide image loading,
 * number and date formatting, progress and terms dialogs, snackbars, preference reads, device
 * info, server error parsing and analytics tracking. Most methods stand alone.
 * setupAddressDropdown installs onAddressTypeSelected as the dropdown's item listener, and
 * showTermsDialog routes dialog clicks to dismissTermsOnAction. Many helpers read the application
 * context through ReciprociApp.getAppContext rather than a passed context, so they need the
 * application to exist first. The last few methods are extra names that delegate to helpers above
 * them.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.firebase.iid.FirebaseInstanceId;
import com.tt.reciproci.R;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.uiwidget.RPTextInputLayout;
import com.tt.reciproci.loyalty.presentation.view.fragment.TermConditionDialog;

import io.reactivex.annotations.NonNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.analytics.AnalyticsLogger;
import app.crypto.CipherUtils;
import logging.Logger2;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppUtils {

    /**
     * Loads the font from the assets fonts folder; any failure, such as a missing file, returns
     * null instead of throwing, so callers must handle null.
     */
    public static Typeface createTypeface(String fontPath, Context ctx) {
        final Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(ctx.getAssets(), "fonts/" + fontPath);
        } catch (Exception e) {
            return null;
        }
        return typeface;
    }

    /**
     * A missing LOCATION_MODE setting counts as disabled; any mode other than OFF counts as
     * enabled.
     */
    public static boolean isLocationEnabled(Context context) {
        int locationMode = 0;

        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * Only an active Wi-Fi or mobile network counts; no active network or any other type returns
     * false. It declares Exception so it fits the Callable used by observeNetworkAvailable.
     */
    private static Boolean isNetworkConnected() throws Exception {
        ConnectivityManager connectivityManager = (ConnectivityManager) ReciprociApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * fromCallable defers the check, so each subscription re-reads connectivity on the io
     * scheduler and delivers the answer on the main thread.
     */
    public static io.reactivex.Single<Boolean> observeNetworkAvailable() {
        return io.reactivex.Single.fromCallable(AppUtils::isNetworkConnected)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Null returns at once; any other context is cast to AppCompatActivity and must be one.
     */
    public static void hideKeyboard(Context context) {
        if (context == null)
            return;

        // Check if no view has focus:
        View view = ((AppCompatActivity) context).getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            View blankView = new View(context);
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(blankView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Position 0 gives HOME and 1 gives OFFICE, both hiding the suite field; any other position
     * gives OTHER and shows it. A failure while setting the text from address_type_list is ignored
     * so the type still updates, and the layout's error is always cleared.
     */
    private static void onAddressTypeSelected(AutoCompleteTextView addressTypeDropDown, ObservableField<String> addressType, ObservableInt suiteVisibility, RPTextInputLayout addressTypeLayout, AdapterView<?> adapterView, View view, int position, long id) {
        try {
            addressTypeDropDown.setText(ReciprociApp.getAppContext().getResources().getStringArray(R.array.address_type_list)[position]);
        } catch (Exception e) {
        }

        if (position == 0) {
            addressType.set("HOME");
            suiteVisibility.set(View.GONE);
        } else if (position == 1) {
            suiteVisibility.set(View.GONE);
            addressType.set("OFFICE");
        } else {
            suiteVisibility.set(View.VISIBLE);
            addressType.set("OTHER");
        }
        addressTypeLayout.setErrorEnabled(false);
        addressTypeLayout.setError(null);
    }

    /**
     * Only the primary and secondary buttons dismiss the dialog; other item ids leave it open.
     */
    private static void dismissTermsOnAction(TermConditionDialog termsDialog, int itemId) {
        if (itemId == R.id.primaryButton || itemId == R.id.secondaryButton) {
            termsDialog.dismiss();
        }
    }

    /**
     * The placeholder shows while loading and on failure; DiskCacheStrategy.ALL keeps both the
     * source and the transformed image on disk.
     */
    public static void loadImage(ImageView imageView, String logo, int width, int height, Drawable placeholder, boolean isSquare) {
        Glide.with(imageView.getContext())
                .load(logo)
                .apply(new RequestOptions()
                        .placeholder(placeholder)
                        .error(placeholder)
                        .priority(Priority.IMMEDIATE)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    /**
     * Glide target that wraps each delivered bitmap in a RoundedBitmapDrawable with the given
     * corner radius before showing it in imageView.
     */
    public static BitmapImageViewTarget createRoundedImageTarget(@NonNull Context context, @NonNull ImageView imageView, float radiusDp) {
        return new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                drawable.setCornerRadius(radiusDp);
                imageView.setImageDrawable(drawable);
            }
        };
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but places no call.
     */
    public static void dialPhoneNumber(Context context, String mobileNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + mobileNumber));
        context.startActivity(intent);
    }

    /**
     * Locale.ENGLISH keeps the decimal separator a dot on every device; for example 12.5 becomes
     * "12.50". formatPrice formats the same way.
     */
    public static String formatAmount(double amount) {
        return String.format(Locale.ENGLISH, "%.2f", amount);
    }

    public static String formatPrice(double price) {
        return String.format(Locale.ENGLISH, "%.2f", price);
    }

    /**
     * Scales by a power of ten, rounds half up and scales back: roundTo(3.14159, 2) gives 314.159,
     * rounded to 314, returned as 3.14. A negative decimal count is rejected.
     */
    public static double roundTo(double data, int decimalPoints) {
        if (decimalPoints < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, decimalPoints);
        data = data * factor;
        long rounded = Math.round(data);
        return (double) rounded / factor;
    }

    public static String nullToEmpty(String input) {
        return input == null ? "" : input;
    }

    /**
     * Builds a horizontal row of an indeterminate spinner and the loading text inside a
     * non-cancelable AlertDialog. It copies the window attributes and sets width and height to
     * wrap content so the dialog hugs the row. It does not show the dialog, and any exception
     * while building yields null.
     */
    public static AlertDialog createProgressDialog(FragmentActivity activity) {
        try {
            final int padding = 30;
            final LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setPadding(padding, padding, padding, padding);
            root.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            root.setLayoutParams(params);

            final ProgressBar progressBar = new ProgressBar(activity);
            progressBar.setIndeterminate(true);
            progressBar.setPadding(0, 0, padding, 0);
            progressBar.setLayoutParams(params);

            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textParams.gravity = Gravity.CENTER;

            TextView textView = new TextView(activity);
            textView.setText(ReciprociApp.getAppContext().getString(R.string.loading));
            textView.setTextColor(Color.parseColor(""));
            textView.setTextSize(20);
            textView.setLayoutParams(textParams);

            root.addView(progressBar);
            root.addView(textView);

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setView(root);

            AlertDialog dialog = dialogBuilder.create();
            if (dialog.getWindow() != null) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setAttributes(layoutParams);
            }

            return dialog;
        } catch (Exception ignore) {
        }
        return null;
    }

    public static void showSnackbarMessage(View rootView, String message) {
        SnackbarUtils.showSnackbar(rootView, message);
    }

    /**
     * Width in pixels of the default display via WindowManager; getSystemScreenWidth reads the
     * same figure from system resources without a context.
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) ReciprociApp.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Hides the keyboard first, highlights the entry matching the field's current text, and hides
     * the cursor so the field acts as a picker rather than free text.
     */
    public static void setupAddressDropdown(ObservableField<String> addressType, RPTextInputLayout addressTypeLayout, AutoCompleteTextView addressTypeDropDown, String[] addressTypes, Context context, ObservableInt suiteVisibility) {
        AppUtils.hideKeyboard(context);
        HighlightedArrayAdapter adapter = new HighlightedArrayAdapter(context, R.layout.row_address_type,
                addressTypes, addressTypeDropDown.getText().toString());

        addressTypeDropDown.setAdapter(adapter);
        addressTypeDropDown.setCursorVisible(false);

        addressTypeDropDown.setOnItemClickListener((adapterView, view, position, id) ->
                onAddressTypeSelected(addressTypeDropDown, addressType, suiteVisibility, addressTypeLayout, adapterView, view, position, id));
    }

    /**
     * The argument travels to the dialog under the TERM_CONDITION key; the context must be an
     * AppCompatActivity to reach its fragment manager.
     */
    public static void showTermsDialog(String addressType, Context context) {
        TermConditionDialog termsDialog = new TermConditionDialog();
        Bundle bundle = new Bundle();
        bundle.putString("TERM_CONDITION", addressType);
        termsDialog.setArguments(bundle);
        termsDialog.setItemClickCallback(itemId -> dismissTermsOnAction(termsDialog, itemId));
        termsDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "Terms");
    }

    /**
     * Divides in float and prints the double without rounding; 1500 meters gives "1.5".
     */
    public static String metersToKilometersString(float distanceInMeters) {
        return String.valueOf(Double.valueOf(distanceInMeters / 1000));
    }

    /**
     * Unlike isNetworkConnected, any connected network type counts; an exception is logged and
     * treated as offline.
     */
    public static boolean hasActiveNetwork(Context context) {
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
        } catch (Exception e) {
            Logger2.log("", e.toString());
        }

        return false;
    }

    /**
     * Prefers the PrefsManager value and falls back to the CITY entry of the AUTH_TOKEN
     * preferences, defaulting to empty; getCountry follows the same order for COUNTRY.
     */
    public static String getCity() {

        if (PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("CITY") != null) {
            return PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("CITY");
        } else {
            return ReciprociApp.getAppContext().getSharedPreferences("AUTH_TOKEN", 0).getString("CITY", "");
        }

    }

    public static String getCountry() {

        if (PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("COUNTRY") != null) {
            return PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("COUNTRY");
        } else {
            return ReciprociApp.getAppContext().getSharedPreferences("AUTH_TOKEN", 0).getString("COUNTRY", "");
        }
    }

    public static Long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Location.distanceBetween writes the distance in meters into the first slot of the result
     * array.
     */
    public static float distanceMeters(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
        float[] distanceArrayResult = new float[1];
        Location.distanceBetween(startLatitude, startLongitude, endLatitude, endLongitude, distanceArrayResult);
        return distanceArrayResult[0];
    }

    /**
     * Reads the first entry of the response's errorDetails array, and a non-empty description
     * there replaces message. A missing array, a non-JSON response or any other parse error
     * returns message unchanged.
     */
    public static String parseErrorMessage(String message, String response) {

        try {
            JSONArray jsonArray = new JSONObject(response).getJSONArray("errorDetails");
            JSONObject object = (JSONObject) jsonArray.opt(0);

            String jsonKey = object.optString("description").isEmpty() ? "" : "description";
            message = object.optString(jsonKey, message);

        } catch (Exception ignore) {
            // if any parsing error occurs...
        }
        return message;
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline; 10 dp at 480 dpi gives 30 px.
     */
    public static float dpToPx(float dp, Context context) {

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return dp * (displayMetrics.densityDpi / 160f);
    }

    /**
     * Returns empty when no token is stored.
     */
    public static String getAuthToken() {
        return ReciprociApp
                .getAppContext()
                .getSharedPreferences("AUTH_TOKEN", 0)
                .getString("AUTH_TOKEN", "");
    }

    /**
     * Returns the Firebase instance ID, the same value as getFirebaseToken.
     */
    public static String getPushToken(Context ctx) {
        return FirebaseInstanceId.getInstance().getId();
    }

    /**
     * Reads a different store from getCountry: the preferences file named after the package, key
     * country, empty by default.
     */
    public static String getSavedCountry() {
        return ReciprociApp.getAppContext().getSharedPreferences(ReciprociApp.getAppContext().getPackageName(), Context.MODE_PRIVATE)
                .getString("country", "");
    }

    /**
     * Returns empty if the package lookup fails.
     */
    public static String getAppVersionName(Context ctx) {
        String version = "";
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignore) {
            // we cannot expect package to not be installed..

        }
        return version;
    }

    /**
     * Reads system resources, so it reflects the device setting rather than any app-level locale;
     * from API 24 it takes the first locale in the list.
     */
    public static String getDeviceLanguage() {
        String language = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            language = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
        } else {
            //noinspection deprecation
            language = Resources.getSystem().getConfiguration().locale.getLanguage();
        }

        if (language.equalsIgnoreCase("")) {
            return "";
        } else
            return language;
    }

    public static String getAndroidId(Context ctx) {
        return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getFirebaseToken(Context ctx) {
        return FirebaseInstanceId.getInstance().getId();
    }

    /**
     * Any decryption failure yields null rather than an exception.
     */
    public static String decrypt(String decode) {
        String result = null;
        try {
            result = CipherUtils.decrypt(decode);
        } catch (Exception e) {
        }
        return result;
    }

    public static int getSystemScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static String getCurrentDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "", Locale.ENGLISH);
        return simpleDateFormat.format(new Date());
    }

    /**
     * Formats the current time with the caller's pattern in the English locale.
     */
    public static String formatDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(Calendar.getInstance().getTime());
    }

    /**
     * With a non-empty screen, a Feedback event is renamed External URL and tracked as type URL;
     * otherwise it is tracked as type screen. Any exception, including a null event, skips
     * tracking silently.
     */
    public static void trackNotificationClick(Context context, String screen, String event, Integer campaignEventId) {

        try {
            if (!TextUtils.isEmpty(screen)) {
                if (event.equalsIgnoreCase("Feedback")) {
                    event = "External URL";
                }
                AnalyticsLogger.trackEvent(context, "Campaign_Notification_Click_Through", campaignEventId, "PUSH", screen, "URL", event);
            } else {
                AnalyticsLogger.trackEvent(context, "Campaign_Notification_Click_Through", campaignEventId, "PUSH", screen, "screen", event);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Uppercases the first word character of each word and lowercases the rest: "hELLO wORLD"
     * gives "Hello World". An apostrophe splits a word, so "don't" gives "Don'T".
     */
    public static String toTitleCase(String string) {
        StringBuffer resultText = new StringBuffer();

        String regex = "\\b(\\w)(\\w*)";
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(string);

        while (matcher.find()) {

            // title case each matching region

            matcher.appendReplacement(resultText, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }

        matcher.appendTail(resultText);
        return resultText.toString();
    }

    public static String getMobileNumberCode() {

        return PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code");
    }

    // Other names the screens use for the helpers above.
    public static io.reactivex.Single<Boolean> checkInternetConnection() {
        return observeNetworkAvailable();
    }

    /** The local cart rows are kept per language. */
    public static String getCartKey() {
        return AppUtils2.getLanguageCode();
    }

    public static Long getCurrentTimestamp() {
        return currentTimeMillis();
    }

    public static String getLanguage() {
        return getDeviceLanguage();
    }

    public static void showTermsAndConditions(String addressType, Context context) {
        showTermsDialog(addressType, context);
    }
}
