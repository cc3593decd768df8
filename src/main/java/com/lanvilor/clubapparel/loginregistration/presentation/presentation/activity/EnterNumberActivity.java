/*
 * Runs the sign-in screen where the user picks a country and enters a mobile number. It checks the
 * number, sends it to the customer-verification API and then opens the PIN screen or the OTP
 * screen, depending on the member type returned. On start it fills in the dial code and flag from
 * the first source that works: intent extras, a geocoded last location, the stored locale code,
 * the saved country code, or the UAE default. countryCodeText holds the current dial code and
 * countryDialCodes maps name codes to dial codes. initDialCodes runs in onCreate, so the map is
 * filled before onStart sets the country. Saved preferences carry the number and country from one
 * visit to the next.
 */
package com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.core.util.dialog.ConfirmationDialog;
import com.lanvilor.clubapparel.core.util.others.ConstantApplication;
import com.lanvilor.clubapparel.loginregistration.model.request.InputParamVerifyCustomer;
import com.lanvilor.clubapparel.loginregistration.model.response.CustomerVerificationModel;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.main.ttcountrypicker.activity.CountryCodePicker;

import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.CountryDialCode;
import app.util2.SessionErrorHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import base.BaseActivity;

import analytics.AnalyticsTracker;
import app.analytics.AnalyticsLogger;
import analytics.ServiceErrorLogger;

import app.common.SharedPrefs;
import country.PhoneFormatter;
import app.country.ViewUtils;
import flags.FlagResolver;
import fonts.FontUtils;
import logging.Logger2;

import network.retrofit.RetrofitProvider;

/**
 * One object handles every kind of input. onClick routes taps by view id, onEditorAction and onKey
 * submit the number, and onCountrySelected reacts to changes in the embedded picker.
 */
public class EnterNumberActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener,
        CountryCodePicker.OnCountryChangeListener, TextView.OnEditorActionListener {

    /**
     * Maps a lower-case two-letter country name code (e.g. "ae") to its dial code without "+" or
     * "00" (e.g. "971"). It stays empty until initDialCodes runs in onCreate; before that, every
     * containsKey lookup fails and the dial-code text is left unchanged.
     */
    HashMap<String, String> countryDialCodes = new HashMap<>();
    private ImageView phoneIcon, previousButton, nextButton, flagImage;
    private TextView mobileNoText, spamCallText, headerText, countryCodeText, plusText;
    private RelativeLayout mobileLayout, browseLayout, termsPrivacyLayout;
    private CountryCodePicker countryCodePicker;
    private EditText mobileEditText;
    /**
     * countryNameCode is overwritten by the picker, by the selector result and by verifyCustomer.
     * selectionType takes one of "LOCALE", "CACHE", "GPS" or "SELECTOR" and is reported by
     * logCountrySelection when Next is tapped.
     */
    private String countryNameCode = "", selectionType = "";

    private KProgressHUD progressHud;
    /**
     * Gates showing and dismissing the progress HUD. It is set true in onCreate and onStart and
     * set false in onStop and onDestroy.
     */
    private boolean isActive;
    private CheckBox termsCheckBox;
    /**
     * Set when the country selector returns a result. onStart reads it to skip the entrance
     * animation and country detection, which keeps the chosen country, and then clears it.
     */
    private boolean returnedFromSelector = false;
    /**
     * Filled by fetchDeviceId. It stays "" if fetching the id throws, and verifyCustomer stops
     * early when it is empty.
     */
    private String deviceId = "";
    /**
     * Counts submissions made while the device id was empty. The toast appears when the count is
     * already 2 (the third such tap), and the counter goes back to 0 after a 200 response.
     */
    private int deviceIdRetryCount;
    /**
     * The normalized dial code used for the last request. It is saved as "COUNTRY_CODE" on
     * success, and fillSavedNumber compares against that preference.
     */
    private String countryDialCode = "";

    /**
     * Backs the Edit button of the number dialog. It only closes the dialog, so the typed number
     * stays in the field for correction.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Handles Yes in the number dialog. It receives the same zero-stripped text the dialog showed.
     * For example, the field "0501234567" with dial text "971" arrives as "501234567" and becomes
     * "00971501234567". An invalid number clears the field and shows a toast instead. The dialog
     * is dismissed on both paths.
     */
    private void onConfirmNumber(String localNumber, Dialog dialog, View view) {
        if (isValidNumber(localNumber)) {
            // localNumber arrives from the dialog already stripped of leading zeros. It is validated and
            // prefixed here the same way as in validateAndSubmit.
            String number = "00" + countryCodeText.getText().toString() + localNumber;
            dialog.dismiss();
            // The request is sent only while the terms box is ticked. Otherwise a message dialog
            // asks the user to accept the terms, and nothing is sent.
            if (termsCheckBox.isChecked()) {
                verifyCustomer(number);
            } else {
                showConfirmationDialog(this, getResources().getString(R.string.accept_terms_condition), getResources().getString(R.string.app_name));
            }
        } else {
            mobileEditText.setText("");
            dialog.dismiss();
            Toast.makeText(this, "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Slides the browse layout up from the off-screen Y that initViews gave it back to its layout
     * position. It runs as the end action of the last slide-in, so it follows the other views.
     */
    private void animateBrowseIn() {
        browseLayout.animate().translationY(0).setDuration(1000).setStartDelay(100).withLayer().start();
    }

    /**
     * Stores the customer id under "USER_ID_PREF" and opens the PIN screen with it under the key
     * "CUSTOMER_ID". STORE_ID and isFrom are passed on from this activity's own intent. The
     * isFinishing check stops a late animation end action from starting a screen after this one is
     * closing.
     */
    private void openEnterPin(String customerId) {
        SharedPrefs.putCustomerUserId(this, "USER_ID_PREF", customerId);
        if (!isFinishing()) {
            Intent intent = new Intent(this, EnterPinActivity.class);
            intent.putExtra("CUSTOMER_ID", customerId);
            intent.putExtra("STORE_ID", getIntent().getStringExtra("STORE_ID"));
            intent.putExtra("isFrom", getIntent().getStringExtra("isFrom"));
            startActivity(intent);
        }
    }

    /**
     * Same hand-off as openEnterPin, with an extra onboarding analytics event. This path passes
     * the id under the lower-case key "customer_id", which is the key EnterOtpActivity receives.
     */
    private void openEnterOtp(String customerId) {
        SharedPrefs.putCustomerUserId(this, "USER_ID_PREF", customerId);
        AnalyticsLogger.trackEvent(this, "EnterMobile_Onboarding");
        if (!isFinishing()) {
            Intent intent = new Intent(this, EnterOtpActivity.class);
            intent.putExtra("customer_id", customerId);
            intent.putExtra("STORE_ID", getIntent().getStringExtra("STORE_ID"));
            intent.putExtra("isFrom", getIntent().getStringExtra("isFrom"));
            startActivity(intent);
        }
    }

    /**
     * The shared submit path for the Next tap, the editor action and the Enter key. Without a
     * network it only shows a message. Text starting with "0" goes to the confirmation dialog,
     * which strips the zeros, unless isSingleZero rejects it. Other text is validated here
     * directly. Anything invalid clears the field and shows the phone-number error.
     */
    private void validateAndSubmit() {
        if (AppUtils.isNetworkConnected(this)) {
            if (startsWithZero()) {
                if (mobileEditText.getText().toString().length() == 0 || isSingleZero()) {
                    mobileEditText.setText("");
                    showMessage(getString(R.string.valid_ph_no));
                } else {
                    showNumberConfirmDialog();
                }
            } else if (isValidNumber(mobileEditText.getText().toString())) {
                // In the Arabic UI the typed digits are converted to Western digits before the
                // "00" + dial code prefix is added. For example, Arabic-Indic digits for 501234567
                // with dial "971" give "00971501234567". In other languages the field text is
                // appended exactly as typed.
                String number = AppHelper.getLanguageCode().equalsIgnoreCase("ar") ? "00" + countryCodeText.getText().toString() + PhoneFormatter.toWesternDigits(mobileEditText.getText().toString()) : "00" + countryCodeText.getText().toString() + mobileEditText.getText().toString();
                if (termsCheckBox.isChecked()) {
                    verifyCustomer(number);
                } else {
                    showConfirmationDialog(this, getResources().getString(R.string.accept_terms_condition), getResources().getString(R.string.app_name));
                }
            } else {
                showMessage(getString(R.string.valid_ph_no));
                mobileEditText.setText("");
            }
        } else {
            showMessage(getResources().getString(R.string.no_internet_conn));
        }
    }

    /**
     * Opens the terms or privacy page in an external viewer. If startActivity throws, for example
     * when no app can handle the URI, the error is only logged and recorded, and the user sees
     * nothing.
     */
    private void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(EnterNumberActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Empties the selected categories and countries held statically in ConstantApplication each
     * time this screen is created. The country id list is cleared only when the country list is
     * not empty. Any exception is logged and recorded instead of being thrown.
     */
    private void clearCachedConstants() {
        try {
            if (ConstantApplication.getSelectedCategories() != null && !ConstantApplication.getSelectedCategories().isEmpty()) {
                ConstantApplication.getSelectedCategories().clear();
            }
            if (ConstantApplication.getSelectedCountries() != null && !ConstantApplication.getSelectedCountries().isEmpty()) {
                ConstantApplication.getSelectedCountries().clear();
                ConstantApplication.getSelectedCountryIds().clear();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(EnterNumberActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Stores a country display name only when location services are off or permission is missing.
     * In the Arabic UI the name from CountryDialCode goes under "COUNTRY_ARABIC"; otherwise the
     * FlagResolver name goes under "COUNTRY". When location is available, both keys are left as
     * they are.
     */
    private void saveCountryName(String countryNameCode) {
        if (!AppHelper.isLocationEnabled(this) || !hasLocationPermission()) {
            if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                SharedPrefs.putAuthString(this, "COUNTRY_ARABIC", CountryDialCode.findByCode(countryNameCode).getName());
            } else {
                SharedPrefs.putAuthString(this, "COUNTRY", FlagResolver.findCountry(countryNameCode.toUpperCase()).getCountryName());
            }
        }
    }

    /**
     * Fallback chain used when location cannot be read. A stored "LOCALE_COUNTRY" code comes
     * first, then the saved "COUNTRY_NAME_CODE", and finally the default dial code "971" with name
     * code "ae". Only the locale branch also stores the code under "LOCALE_COUNTRY_NAME" and
     * stores a display name taken from a Locale.
     */
    private void setCountryFromLocale() {
        String authString = SharedPrefs.getAuthString(this, "LOCALE_COUNTRY");
        Locale locale = new Locale(authString);
        if (authString == null || authString.equals("")) {
            String savedCode = getSavedCountryNameCode();
            if (savedCode == null || savedCode.equals("")) {
                countryCodePicker.setCountryForNameCode("UAE");
                setCountry("971", "ae");
                return;
            }
            countryCodePicker.setCountryForNameCode(savedCode);
            setCountry("", savedCode);
            return;
        }
        // setCountry still gives a saved COUNTRY_NAME_CODE precedence, so the flag and dial code
        // shown come from the saved code whenever one exists, even though the picker is set to the
        // locale code here.
        countryCodePicker.setCountryForNameCode(authString);
        setCountry("", authString);
        SharedPrefs.putAuthString(this, "LOCALE_COUNTRY_NAME", authString);
        String countryName;
        // Both branches compute the name the same way. The language only decides whether it is
        // stored under "COUNTRY_ARABIC" or "COUNTRY".
        if (AppHelper.getLanguageCode().toUpperCase().equalsIgnoreCase("ar")) {
            countryName = locale.getDisplayCountry();
            SharedPrefs.putAuthString(this, "COUNTRY_ARABIC", countryName);
        } else {
            countryName = locale.getDisplayCountry();
            SharedPrefs.putAuthString(this, "COUNTRY", countryName);
        }
    }

    /**
     * Precedence: a saved country name code wins over both arguments. Next, an empty dial code is
     * resolved from countryNameCode, or from "LOCALE_COUNTRY_NAME" when countryNameCode is empty too. Otherwise the
     * given dial code and countryNameCode are used as passed, and countryNameCode is not upper-cased for the flag.
     */
    private void setCountry(String dialCode, String countryNameCode) {
        String savedCode = getSavedCountryNameCode();
        int flagResource;
        if (!TextUtils.isEmpty(savedCode)) {
            flagResource = FlagResolver.getFlagResource(savedCode.toUpperCase());
            // The map keys are lower-case, so the saved code is lowered before the lookup. If it
            // is not in the map, countryCodeText keeps its previous dial code while the flag still
            // changes.
            if (countryDialCodes.containsKey(savedCode.toLowerCase())) {
                String savedDialCode = countryDialCodes.get(savedCode.toLowerCase());
                countryCodeText.setText(savedDialCode);
            }
        } else if (dialCode == null || dialCode.isEmpty()) {
            if (countryNameCode == null || countryNameCode.isEmpty()) {
                countryNameCode = SharedPrefs.getAuthString(this, "LOCALE_COUNTRY_NAME");
            }
            // For example, a countryNameCode of "sa" gives the flag for "SA" and, via the key
            // "sa", the dial text "966".
            flagResource = FlagResolver.getFlagResource(countryNameCode.toUpperCase());
            if (countryDialCodes.containsKey(countryNameCode.toLowerCase())) {
                String dialCodeForName = countryDialCodes.get(countryNameCode.toLowerCase());
                countryCodeText.setText(dialCodeForName);
            }
        } else {
            countryCodeText.setText(dialCode);
            // In this branch the name code is passed to FlagResolver without upper-casing, exactly
            // as the caller supplied it.
            flagResource = FlagResolver.getFlagResource(countryNameCode);
        }
        flagImage.setBackgroundResource(flagResource);
        // fillSavedNumber empties the field and refills it only when the new dial code equals the
        // saved one. The next line then labels the result "CACHE" if a number was restored and
        // "LOCALE" otherwise.
        fillSavedNumber();
        selectionType = TextUtils.isEmpty(mobileEditText.getText().toString()) ? "LOCALE" : "CACHE";
    }

    /**
     * Applies the country code returned by the geocoder, such as "AE", which is lowered to "ae"
     * for the lookup and gives "971". Unlike setCountry, a differing saved code does not override
     * it: the equalsIgnoreCase swap only changes letter case, and both branches then upper-case
     * and lower-case the code the same way. The source is always labelled "GPS".
     */
    private void setCountryFromGps(String countryNameCode) {
        String savedCode = getSavedCountryNameCode();
        int flagResource;
        String dialCode;
        if (savedCode == null || savedCode.equals("")) {
            flagResource = FlagResolver.getFlagResource(countryNameCode.toUpperCase());
            if (countryDialCodes.containsKey(countryNameCode.toLowerCase())) {
                dialCode = countryDialCodes.get(countryNameCode.toLowerCase());
                countryCodeText.setText(dialCode);
            }
        } else {
            if (countryNameCode.equalsIgnoreCase(savedCode)) {
                countryNameCode = savedCode;
            }
            flagResource = FlagResolver.getFlagResource(countryNameCode.toUpperCase());
            if (countryDialCodes.containsKey(countryNameCode.toLowerCase())) {
                dialCode = countryDialCodes.get(countryNameCode.toLowerCase());
                countryCodeText.setText(dialCode);
            }
        }
        flagImage.setBackgroundResource(flagResource);
        fillSavedNumber();
        selectionType = "GPS";
    }

    /**
     * Caps the local number so that "00" + dial code + number stays within 16 characters. For
     * example, dial "971" gives 16 − (3 + 2) = 11 and dial "1" gives 13. onCountrySelected is the
     * only caller, and an empty dial text leaves the current filter in place.
     */
    private void updateNumberLengthFilter() {
        String charSequence = countryCodeText.getText().toString();
        if (charSequence != null && charSequence.length() > 0) {
            mobileEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16 - (charSequence.length() + 2))});
        }
    }

    /**
     * Restores the saved "USER_NO" when the shown dial code equals the saved "COUNTRY_CODE";
     * otherwise it leaves the field empty. For example, saved values "971" and "501234567" with
     * "971" on screen put "501234567" back. The cursor is hidden for a restored number and shown
     * for an empty field, and the click handler on the field turns it back on.
     */
    private void fillSavedNumber() {
        mobileEditText.setText("");
        if (countryCodeText.getText().toString().equals(AppHelper.getStringPreference(this, "COUNTRY_CODE"))) {
            mobileEditText.setText(AppHelper.getStringPreference(this, "USER_NO"));
            mobileEditText.setCursorVisible(false);
            return;
        }
        mobileEditText.setText("");
        mobileEditText.setCursorVisible(true);
    }

    /**
     * Shows a dialog that only informs the user. It cannot be cancelled and its callback just
     * dismisses it. The window background is made transparent so that only the dialog layout's own
     * background shows. Failures are logged and recorded, not thrown.
     */
    private void showConfirmationDialog(Context context, String message, String title) {
        try {
            ConfirmationDialog alertObject = new ConfirmationDialog(context, message, title);
            alertObject.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertObject.setCallback(alertObject::dismiss);
            alertObject.setCancelable(false);
            alertObject.show();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(EnterNumberActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Asks the user to confirm a number typed with leading zeros, showing it without them. For
     * "0501234567" with dial "971" and a plus text of "+", it reads "+971 501234567". The Arabic
     * UI reverses the order to "501234567 971+". The Yes handler receives the same stripped string
     * that is shown.
     */
    private void showNumberConfirmDialog() {
        Dialog dialog = new Dialog(this);
        // It must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.phone_number_alert);
        dialog.setCancelable(true);
        TextView editButton = dialog.findViewById(R.id.btn_edit);
        TextView yesButton = dialog.findViewById(R.id.btn_yes);
        TextView phoneNumberText = dialog.findViewById(R.id.txt_vw_alert_phone_num);
        String strip = AppUtils.stripLeadingZeros(mobileEditText.getText().toString());
        if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
            phoneNumberText.setText(strip + " " + countryCodeText.getText().toString() + plusText.getText().toString());
        } else {
            phoneNumberText.setText(plusText.getText().toString() + countryCodeText.getText().toString() + " " + strip);
        }
        dialog.show();
        editButton.setOnClickListener(view -> dismissDialog(dialog, view));
        yesButton.setOnClickListener(view -> onConfirmNumber(strip, dialog, view));
    }

    /**
     * Shows the HUD only while the activity is active and the HUD is not already showing. Without
     * the isActive check, it could be shown after onStop. Any exception is logged and recorded.
     */
    private void showProgress() {
        try {
            if (!progressHud.isShowing() && isActive) {
                progressHud.show();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(EnterNumberActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The views start at an X equal to the screen width, set in initViews, or at minus the screen
     * width after animateOutAndNavigate moved them. Animating translationX to 0 returns each one
     * to its layout position. Delays step from 100 to 500 ms so they arrive one after another, and
     * the last one starts the browse-panel slide.
     */
    private void animateViewsIn() {
        phoneIcon.animate().translationX(0).setDuration(1000).setStartDelay(100).withLayer().start();
        mobileNoText.animate().translationX(0).setDuration(1000).setStartDelay(200).withLayer().start();
        spamCallText.animate().translationX(0).setDuration(1000).setStartDelay(300).withLayer().start();
        mobileLayout.animate().translationX(0).setDuration(1000).setStartDelay(400).withLayer().start();
        termsPrivacyLayout.animate().translationX(0).setDuration(1000).setStartDelay(500).withLayer().withEndAction(this::animateBrowseIn).start();
    }

    /**
     * "Registered" slides the views off to the left in reverse order and opens the PIN screen.
     * "Inactive" re-enables Next and shows the inactive-account message without leaving. Any other
     * non-empty type slides out and opens the OTP screen. Navigation waits for the last view's end
     * action, about 1.5 s after the call (500 ms delay plus 1000 ms duration).
     */
    private void animateOutAndNavigate(String customerId, String memberType) {
        if (memberType.equals("Registered")) {
            termsPrivacyLayout.animate().translationX(-getScreenWidth()).setDuration(1000).setStartDelay(100).withLayer().start();
            mobileLayout.animate().translationX(-getScreenWidth()).setDuration(1000).setStartDelay(200).withLayer().start();
            spamCallText.animate().translationX(-getScreenWidth()).setDuration(1000).setStartDelay(300).withLayer().start();
            mobileNoText.animate().translationX(-getScreenWidth()).setDuration(1000).setStartDelay(400).withLayer().start();
            phoneIcon.animate().translationX(-getScreenWidth()).setDuration(1000).setStartDelay(500).withLayer().withEndAction(() -> openEnterPin(customerId)).start();
        } else if (memberType.equals("Inactive")) {
            nextButton.setEnabled(true);
            showMessage(getString(R.string.acc_inactive));
        } else {
            termsPrivacyLayout.animate().translationX(-getScreenWidth()).setDuration(1000).setStartDelay(100).withLayer().start();
            mobileLayout.animate().translationX(-getScreenWidth()).setDuration(1000).setStartDelay(200).withLayer().start();
            spamCallText.animate().translationX(-getScreenWidth()).setDuration(1000).setStartDelay(300).withLayer().start();
            mobileNoText.animate().translationX(-getScreenWidth()).setDuration(1000).setStartDelay(400).withLayer().start();
            phoneIcon.animate().translationX(-getScreenWidth()).setDuration(1000).setStartDelay(500).withLayer().withEndAction(() -> openEnterOtp(customerId)).start();
        }
    }

    /**
     * Converts the dial code to Western digits and parses it. If parsing fails, countryCode stays
     * 0, which libphonenumber maps to no real region. The local number is then parsed for that
     * region; if parsing throws, phoneNumber stays null. The result is true only when the library
     * accepts the number and its national number, printed as digits, equals the input exactly. For
     * example, "501234567" with 971 passes, but "0501234567" gives national number 501234567 and
     * fails, which is why zero-leading input goes through the stripping dialog.
     */
    private boolean isValidForCountry(String dialCode, String localNumber) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        int countryCode = 0;
        try {
            countryCode = Integer.parseInt(PhoneFormatter.toWesternDigits(dialCode));
        } catch (NumberFormatException e) {
            if (e.getMessage() != null) {
                Logger2.logError(EnterNumberActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        String regionCode = phoneNumberUtil.getRegionCodeForCountryCode(countryCode);
        PhoneNumber phoneNumber = null;
        try {
            phoneNumber = phoneNumberUtil.parse(localNumber, regionCode);
        } catch (Exception e2) {
            if (e2.getMessage() != null) {
                Logger2.logError(EnterNumberActivity.class.getSimpleName(), e2.getMessage());
                FirebaseCrashlytics.getInstance().log(e2.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e2);
        }
        if (phoneNumberUtil.isValidNumber(phoneNumber) && phoneNumber != null) {
            return localNumber.equals("" + phoneNumber.getNationalNumber());
        } else {
            return false;
        }
    }

    /**
     * Disables Next for the duration of the attempt and refreshes the device id first. If the id
     * is still empty, the attempt is counted, Next is re-enabled and nothing is sent, so the user
     * has to tap again. Otherwise it builds and enqueues the verification call, and the callbacks
     * re-enable Next.
     */
    private void verifyCustomer(String number) {
        nextButton.setEnabled(false);
        fetchDeviceId();
        String currentDeviceId = deviceId;
        String countryName = "";
        if (currentDeviceId.equals("")) {
            if (deviceIdRetryCount == 2) {
                Toast.makeText(this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            }
            deviceIdRetryCount++;
            nextButton.setEnabled(true);
            return;
        }
        if (AppUtils.isNetworkConnected(this)) {
            // The dial text is normalized, and the name code sent is worked out by PhoneFormatter
            // from that dial code and countryDialCodes. This replaces whatever the picker or the
            // selector had stored in countryNameCode.
            countryDialCode = PhoneFormatter.normalizeDialCode(countryCodeText.getText().toString().trim());
            countryNameCode = PhoneFormatter.resolveCountryNameCode(countryDialCode, countryDialCodes);
            showProgress();
            APIInterface apiInterface = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
            Call<CustomerVerificationModel> call;
            // When no country name is stored under "COUNTRY", the name is looked up from the name
            // code. A NullPointerException from that lookup is caught, and the request then
            // carries "". Both branches pass every header value through filterArabic and send the
            // upper-cased name code with the full "00…" number in the body.
            if (TextUtils.isEmpty(SharedPrefs.getAuthString(this, "COUNTRY"))) {
                try {
                    countryName = FlagResolver.findCountry(countryNameCode.toUpperCase()).getCountryName();
                } catch (NullPointerException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(EnterNumberActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                call = apiInterface.getCustomerVerification(countryName, AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")), AppUtils.filterArabic(AppHelper.getLanguageCode().toUpperCase()),
                        AppUtils.filterArabic(SharedPrefs.getAuthString(this, "DEVICE_ID")), AppUtils.getAppVersionName(this), new InputParamVerifyCustomer(AppUtils.filterArabic(countryNameCode.toUpperCase()), AppUtils.filterArabic(number)));
            } else {
                call = apiInterface.getCustomerVerification(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")), AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")),
                        AppUtils.filterArabic(AppHelper.getLanguageCode().toUpperCase()), AppUtils.filterArabic(SharedPrefs.getAuthString(this, "DEVICE_ID")), AppUtils.getAppVersionName(this), new InputParamVerifyCustomer(AppUtils.filterArabic(countryNameCode.toUpperCase()), AppUtils.filterArabic(number)));
            }
            call.enqueue(new Callback<CustomerVerificationModel>() {
                @Override
                public void onFailure(Call<CustomerVerificationModel> call, Throwable th) {
                    // On a transport failure Next is re-enabled and the HUD hidden.
                    // SessionErrorHandler then deals with the error and ServiceErrorLogger records
                    // it against the endpoint path.
                    nextButton.setEnabled(true);
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(EnterNumberActivity.this, th);
                    ServiceErrorLogger.logServiceFailure(EnterNumberActivity.this, th, "/cans/tt/rest/api/unsec/v1/CustomerVerification.json");
                }

                @Override
                public void onResponse(Call<CustomerVerificationModel> call, Response<CustomerVerificationModel> response) {
                    // Only a 200 response persists state. The stripped number, name code and dial
                    // code saved here are the values fillSavedNumber and setCountry read back on
                    // later visits.
                    if (response.code() == 200) {
                        hideProgress();
                        deviceIdRetryCount = 0;
                        String strip = AppUtils.stripLeadingZeros(mobileEditText.getText().toString());
                        AppHelper.saveStringPreference(EnterNumberActivity.this, "USER_NO", strip);
                        AppHelper.saveStringPreference(EnterNumberActivity.this, "COUNTRY_NAME_CODE", countryNameCode);
                        AppHelper.saveStringPreference(EnterNumberActivity.this, "COUNTRY_CODE", countryDialCode);
                        saveCountryName(countryNameCode);
                        // When the stored "COUNTRY" name differs from the name resolved for the
                        // verified code, the resolved name is passed to saveLocationIfMissing with
                        // an empty second argument.
                        if (!SharedPrefs.getAuthString(EnterNumberActivity.this, "COUNTRY").equalsIgnoreCase(FlagResolver.findCountry(countryNameCode.toUpperCase()).getCountryName())) {
                            AppUtils.saveLocationIfMissing(EnterNumberActivity.this, FlagResolver.findCountry(countryNameCode.toUpperCase()).getCountryName(), "");
                        }
                        String customerId = "";
                        // The id is stored only when non-empty. Otherwise "" is handed on to the
                        // navigation.
                        if (response.body().getCustomerId() != null && !response.body().getCustomerId().isEmpty()) {
                            customerId = response.body().getCustomerId();
                            SharedPrefs.putAuthString(EnterNumberActivity.this, "customer_id", response.body().getCustomerId());
                        }
                        // Navigation needs a non-empty member type. Without one, the user stays on
                        // this screen with Next enabled.
                        if (response.body().getMemberType() != null && !response.body().getMemberType().isEmpty()) {
                            String memberType = response.body().getMemberType();
                            animateOutAndNavigate(customerId, memberType);
                        } else {
                            nextButton.setEnabled(true);
                        }
                        nextButton.setEnabled(true);
                    }
                    // Runs for every response, including 200. Next is re-enabled, the HUD is
                    // hidden and the status code is passed to SessionErrorHandler.handleHttpError,
                    // which decides what to do with it.
                    nextButton.setEnabled(true);
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleHttpError(EnterNumberActivity.this, response.code(), response, "/cans/tt/rest/api/unsec/v1/CustomerVerification.json");
                }
            });
        }
    }

    /**
     * Both coarse and fine location must be granted, since 0 is PackageManager.PERMISSION_GRANTED.
     * With only one granted, the locale fallback is used.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0 && ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == 0;
    }

    /**
     * Without permission the locale chain runs at once. With permission and location services on,
     * the last known location is requested. With permission but services off, the user is told and
     * the locale chain runs.
     */
    private void detectCountry() {
        if (!hasLocationPermission()) {
            setCountryFromLocale();
        } else if (AppHelper.isLocationEnabled(this)) {
            requestLastLocation();
        } else {
            Toast.makeText(this, getResources().getString(R.string.location_disable_msg), Toast.LENGTH_LONG).show();
            setCountryFromLocale();
        }
    }

    /**
     * Returns the name code that onActivityResult or a successful verification saved. setCountry,
     * setCountryFromGps, the locale fallback and the permission result all read it.
     */
    private String getSavedCountryNameCode() {
        return AppHelper.getStringPreference(this, "COUNTRY_NAME_CODE");
    }

    /**
     * If fetching the instance id throws, FirebaseApp is initialized and the method returns with
     * deviceId unchanged, so verifyCustomer sees "" and counts a retry. On success the id is
     * stored as "DEVICE_ID", which is the value sent in the request, and a "Device_Info" analytics
     * event is logged.
     */
    private void fetchDeviceId() {
        try {
            deviceId = FirebaseInstanceId.getInstance().getId();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(EnterNumberActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
            FirebaseApp.initializeApp(this);
            return;
        }
        SharedPrefs.putAuthString(getApplicationContext(), "DEVICE_ID", deviceId);
        AppHelper.updateDeviceInfo(this);
        Map<String, String> collectDeviceInfo = AppHelper.collectDeviceInfo(this);
        for (Map.Entry<String, String> entry : collectDeviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
        }
        AnalyticsTracker.INSTANCE.logEvent(this, "Device_Info", collectDeviceInfo);
    }

    /**
     * Called on every Next tap, before validation, so rejected numbers are logged too. The code
     * comes from the saved "COUNTRY_CODE" preference, not the dial code on screen. For example, a
     * saved "971" and the field "501234567" log "+971" and "+971501234567".
     */
    private void logCountrySelection(String type) {
        HashMap hashMap = new HashMap();
        hashMap.put("Country_Code", "+" + AppHelper.getStringPreference(this, "COUNTRY_CODE"));
        hashMap.put("Mobile_Number", "+" + AppHelper.getStringPreference(this, "COUNTRY_CODE") + mobileEditText.getText().toString());
        hashMap.put("Selection_Type", type);
        AnalyticsTracker.INSTANCE.logEvent(this, "Country_Select_Type", hashMap);
    }

    /**
     * Intent values are used only when the extras exist and both COUNTRY_PH_CODE and
     * COUNTRY_NAME_CODE are present. If either is missing, the country is detected instead.
     */
    private void initCountry() {
        if (getIntent().getExtras() == null || getIntent().getStringExtra("COUNTRY_PH_CODE") == null || getIntent().getStringExtra("COUNTRY_NAME_CODE") == null) {
            detectCountry();
        } else {
            setCountry(getIntent().getStringExtra("COUNTRY_PH_CODE"), getIntent().getStringExtra("COUNTRY_NAME_CODE"));
        }
    }

    /**
     * Uses the system display metrics, so the value is the full display height. initViews uses it
     * to start the browse panel off-screen at the bottom.
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * The full display width is used both as the off-screen start X and as the distance the views
     * slide left on exit.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Triggered by tapping the browse panel. It hides the soft keyboard for the focused view, if
     * there is one, and always hides the field's cursor.
     */
    private void hideKeyboard() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            try {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    Logger2.logError(EnterNumberActivity.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        mobileEditText.setCursorVisible(false);
    }

    /**
     * Mirrors showProgress and dismisses only while the activity is active. onStop calls it before
     * clearing isActive, so the HUD is still dismissed when the screen stops.
     */
    private void hideProgress() {
        try {
            if (progressHud.isShowing() && isActive) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(EnterNumberActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Hardware layers are used for the slide animations. onStop resets most of these views
     * to none.
     */
    private void enableHardwareLayers() {
        mobileNoText.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mobileEditText.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        headerText.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        spamCallText.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mobileLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        browseLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        previousButton.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        nextButton.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        countryCodePicker.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        termsPrivacyLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Finds the views and sets fonts and language-specific texts, with the extra bottom text only
     * in the Arabic UI. It registers this activity as the click and editor listener. The animated
     * views are moved off-screen to the right, and the browse panel below the bottom edge, so that
     * animateViewsIn and animateBrowseIn can slide them into place.
     */
    private void initViews() {
        flagImage = findViewById(R.id.img_vw_flag);
        TextView staticText = findViewById(R.id.txt_vw_static);
        staticText.setTypeface(FontUtils.getRegularFont(this));
        TextView bottomText = findViewById(R.id.tv_bottom_text_for_arab);
        if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
            staticText.setText(getResources().getString(R.string.up_agree));
            bottomText.setVisibility(View.VISIBLE);
            bottomText.setText(getResources().getString(R.string.bottom_text));
        } else {
            bottomText.setVisibility(View.INVISIBLE);
            staticText.setText(getResources().getString(R.string.static_text));
        }
        termsCheckBox = findViewById(R.id.checkbox_terms_condition);
        // Ticked by default, so a submission goes ahead unless the user unticks it.
        termsCheckBox.setChecked(true);
        termsPrivacyLayout = findViewById(R.id.rel_lay_terms_privacy);
        termsPrivacyLayout.setX(getScreenWidth());
        findViewById(R.id.lin_lay_service).setOnClickListener(this);
        findViewById(R.id.lin_lay_policy).setOnClickListener(this);
        plusText = findViewById(R.id.plus);
        countryCodeText = findViewById(R.id.textViewCounCode);
        mobileEditText = findViewById(R.id.editTextMobile);
        mobileEditText.setOnClickListener(this);
        mobileEditText.setTypeface(FontUtils.getRegularFont(this));
        mobileEditText.setOnEditorActionListener(this);
        phoneIcon = findViewById(R.id.img_vw_ph_icon);
        phoneIcon.setX(getScreenWidth());
        mobileNoText = findViewById(R.id.txt_vw_mobile_no);
        mobileNoText.setTypeface(FontUtils.getRegularFont(this));
        mobileNoText.setX(getScreenWidth());
        headerText = findViewById(R.id.txt_vw_screen_header);
        headerText.setTypeface(FontUtils.getBoldFont(this));
        headerText.setText(getString(R.string.get_started));
        spamCallText = findViewById(R.id.txt_vw_spam_call);
        spamCallText.setTypeface(FontUtils.getMediumFont(this));
        spamCallText.setX(getScreenWidth());
        mobileLayout = findViewById(R.id.rel_lay_mobile);
        mobileLayout.setX(getScreenWidth());
        browseLayout = findViewById(R.id.rel_lay_browse);
        browseLayout.setOnClickListener(this);
        browseLayout.setY(getScreenHeight());
        browseLayout.setOnClickListener(this);
        nextButton = findViewById(R.id.img_vw_next);
        nextButton.setOnClickListener(this);
        previousButton = findViewById(R.id.img_vw_previous);
        previousButton.setOnClickListener(this);
        countryCodePicker = findViewById(R.id.spinnerCountryFlag2);
        countryCodePicker.setOnCountryChangeListener(this);
        findViewById(R.id.flag_super_layout).setOnClickListener(this);
        ViewUtils.setupNavigationArrows(nextButton, previousButton);
    }

    /**
     * Strips leading zeros from the field and reports true only when what is left is exactly "0".
     * validateAndSubmit rejects that case before the confirmation dialog.
     */
    private boolean isSingleZero() {
        String strip = AppUtils.stripLeadingZeros(mobileEditText.getText().toString());
        if (strip.length() == 1) {
            return strip.equals("0");
        }
        return false;
    }

    /**
     * Checks the raw text for an ASCII "0" only; the text is not converted to Western digits
     * first.
     */
    private boolean startsWithZero() {
        return mobileEditText.getText().toString().startsWith("0");
    }

    /**
     * Converts the input to Western digits and requires both it and the dial text to be non-empty.
     * It must then fully match Android's loose Patterns.PHONE before the stricter libphonenumber
     * check runs. Empty input, a pattern mismatch or any exception gives false.
     */
    private boolean isValidNumber(String number) {
        try {
            String digits = PhoneFormatter.toWesternDigits(number);
            String dialCode = countryCodeText.getText().toString().trim();
            if (dialCode.length() > 0 && digits.length() > 0) {
                if (matchesPhonePattern(digits)) {
                    return isValidForCountry(dialCode, digits);
                }
                return false;
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(EnterNumberActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * Patterns.PHONE also accepts separators such as spaces, "+", "-" and parentheses. Any such
     * text then goes to the libphonenumber check, which makes the final decision.
     */
    private boolean matchesPhonePattern(String number) {
        if (!TextUtils.isEmpty(number)) {
            return Patterns.PHONE.matcher(number).matches();
        }
        return false;
    }

    /**
     * The fused provider can return a null last location. In that case setCountry is called with
     * the stored "LOCALE_COUNTRY" code, and if that is empty it falls back to
     * "LOCALE_COUNTRY_NAME".
     */
    private void onLocationReceived(Location location) {
        if (location != null) {
            resolveCountryFromLocation(location.getLatitude(), location.getLongitude());
        } else {
            setCountry("", SharedPrefs.getAuthString(this, "LOCALE_COUNTRY"));
        }
    }

    /**
     * A failed location request falls back to the same setCountry call as a missing location, and
     * also logs a warning.
     */
    private void onLocationFailed(Exception exc) {
        setCountry("", SharedPrefs.getAuthString(this, "LOCALE_COUNTRY"));
        Logger2.logWarning(EnterNumberActivity.class, exc.getMessage());
    }

    /**
     * Fills the name-code to dial-code map used by every lookup on this screen. Several codes
     * share one dial value, such as "us" and "ca" with "1", or "gb", "gg", "im" and "je" with
     * "44". A lookup from dial code back to name code therefore cannot always identify one
     * country.
     */
    public void initDialCodes() {
        countryDialCodes.put("bh", "973");
        countryDialCodes.put("kw", "965");
        countryDialCodes.put("om", "968");
        countryDialCodes.put("qa", "974");
        countryDialCodes.put("sa", "966");
        countryDialCodes.put("ae", "971");
        countryDialCodes.put("dz", "213");
        countryDialCodes.put("km", "269");
        countryDialCodes.put("eg", "20");
        countryDialCodes.put("iq", "964");
        countryDialCodes.put("jo", "962");
        countryDialCodes.put("lb", "961");
        countryDialCodes.put("mr", "222");
        countryDialCodes.put("ma", "212");
        countryDialCodes.put("ps", "970");
        countryDialCodes.put("so", "252");
        countryDialCodes.put("ss", "211");
        countryDialCodes.put("sd", "249");
        countryDialCodes.put("tn", "216");
        countryDialCodes.put("us", "1");
        countryDialCodes.put("gb", "44");
        countryDialCodes.put("in", "91");
        countryDialCodes.put("pk", "92");
        countryDialCodes.put("ph", "63");
        countryDialCodes.put("ad", "376");
        countryDialCodes.put("af", "93");
        countryDialCodes.put("ag", "1268");
        countryDialCodes.put("ai", "1264");
        countryDialCodes.put("al", "355");
        countryDialCodes.put("am", "374");
        countryDialCodes.put("an", "599");
        countryDialCodes.put("ao", "244");
        countryDialCodes.put("aq", "672");
        countryDialCodes.put("ar", "54");
        countryDialCodes.put("as", "1684");
        countryDialCodes.put("at", "43");
        countryDialCodes.put("au", "61");
        countryDialCodes.put("aw", "297");
        countryDialCodes.put("ax", "358");
        countryDialCodes.put("az", "994");
        countryDialCodes.put("ba", "387");
        countryDialCodes.put("bb", "1246");
        countryDialCodes.put("bd", "880");
        countryDialCodes.put("be", "32");
        countryDialCodes.put("bf", "226");
        countryDialCodes.put("bg", "359");
        countryDialCodes.put("bi", "257");
        countryDialCodes.put("bj", "229");
        countryDialCodes.put("bl", "590");
        countryDialCodes.put("bm", "1441");
        countryDialCodes.put("bn", "673");
        countryDialCodes.put("bo", "591");
        countryDialCodes.put("bq", "599");
        countryDialCodes.put("br", "55");
        countryDialCodes.put("bs", "1242");
        countryDialCodes.put("bt", "975");
        countryDialCodes.put("bv", "47");
        countryDialCodes.put("bw", "267");
        countryDialCodes.put("by", "375");
        countryDialCodes.put("bz", "501");
        countryDialCodes.put("ca", "1");
        countryDialCodes.put("cc", "61");
        countryDialCodes.put("cd", "243");
        countryDialCodes.put("cf", "236");
        countryDialCodes.put("cg", "242");
        countryDialCodes.put("ch", "41");
        countryDialCodes.put("ci", "225");
        countryDialCodes.put("ck", "682");
        countryDialCodes.put("cl", "56");
        countryDialCodes.put("cm", "237");
        countryDialCodes.put("cn", "86");
        countryDialCodes.put("co", "57");
        countryDialCodes.put("cr", "506");
        countryDialCodes.put("cu", "53");
        countryDialCodes.put("cv", "238");
        countryDialCodes.put("cw", "599");
        countryDialCodes.put("cx", "61");
        countryDialCodes.put("cy", "357");
        countryDialCodes.put("cz", "420");
        countryDialCodes.put("de", "49");
        countryDialCodes.put("dj", "253");
        countryDialCodes.put("dk", "45");
        countryDialCodes.put("dm", "1767");
        countryDialCodes.put("do", "1849");
        countryDialCodes.put("ec", "593");
        countryDialCodes.put("ee", "372");
        countryDialCodes.put("eh", "212");
        countryDialCodes.put("er", "291");
        countryDialCodes.put("es", "34");
        countryDialCodes.put("et", "251");
        countryDialCodes.put("fi", "358");
        countryDialCodes.put("fj", "679");
        countryDialCodes.put("fk", "500");
        countryDialCodes.put("fm", "691");
        countryDialCodes.put("fo", "298");
        countryDialCodes.put("fr", "33");
        countryDialCodes.put("ga", "241");
        countryDialCodes.put("gd", "1473");
        countryDialCodes.put("ge", "995");
        countryDialCodes.put("gf", "594");
        countryDialCodes.put("gg", "44");
        countryDialCodes.put("gh", "233");
        countryDialCodes.put("gi", "350");
        countryDialCodes.put("gl", "299");
        countryDialCodes.put("gm", "220");
        countryDialCodes.put("gn", "224");
        countryDialCodes.put("gp", "590");
        countryDialCodes.put("gq", "240");
        countryDialCodes.put("gr", "30");
        countryDialCodes.put("gs", "500");
        countryDialCodes.put("gt", "502");
        countryDialCodes.put("gu", "1671");
        countryDialCodes.put("gw", "245");
        countryDialCodes.put("gy", "595");
        countryDialCodes.put("hk", "852");
        countryDialCodes.put("hm", "0");
        countryDialCodes.put("hn", "504");
        countryDialCodes.put("hr", "385");
        countryDialCodes.put("ht", "509");
        countryDialCodes.put("hu", "36");
        countryDialCodes.put("id", "62");
        countryDialCodes.put("ie", "353");
        countryDialCodes.put("il", "972");
        countryDialCodes.put("im", "44");
        countryDialCodes.put("io", "246");
        countryDialCodes.put("ir", "98");
        countryDialCodes.put("is", "354");
        countryDialCodes.put("it", "39");
        countryDialCodes.put("je", "44");
        countryDialCodes.put("jm", "1876");
        countryDialCodes.put("jp", "81");
        countryDialCodes.put("ke", "254");
        countryDialCodes.put("kg", "996");
        countryDialCodes.put("kh", "855");
        countryDialCodes.put("ki", "686");
        countryDialCodes.put("kn", "1869");
        countryDialCodes.put("kp", "850");
        countryDialCodes.put("kr", "82");
        countryDialCodes.put("ky", "345");
        countryDialCodes.put("kz", "77");
        countryDialCodes.put("la", "856");
        countryDialCodes.put("lc", "1758");
        countryDialCodes.put("li", "423");
        countryDialCodes.put("lk", "94");
        countryDialCodes.put("lr", "231");
        countryDialCodes.put("ls", "266");
        countryDialCodes.put("lt", "370");
        countryDialCodes.put("lu", "352");
        countryDialCodes.put("lv", "371");
        countryDialCodes.put("ly", "218");
        countryDialCodes.put("mc", "377");
        countryDialCodes.put("md", "373");
        countryDialCodes.put("me", "382");
        countryDialCodes.put("mf", "590");
        countryDialCodes.put("mg", "261");
        countryDialCodes.put("mh", "692");
        countryDialCodes.put("mk", "389");
        countryDialCodes.put("ml", "223");
        countryDialCodes.put("mm", "95");
        countryDialCodes.put("mn", "976");
        countryDialCodes.put("mo", "853");
        countryDialCodes.put("mp", "1670");
        countryDialCodes.put("mq", "596");
        countryDialCodes.put("ms", "1664");
        countryDialCodes.put("mt", "356");
        countryDialCodes.put("mu", "230");
        countryDialCodes.put("mv", "960");
        countryDialCodes.put("mw", "265");
        countryDialCodes.put("mx", "52");
        countryDialCodes.put("my", "60");
        countryDialCodes.put("mz", "258");
        countryDialCodes.put("na", "264");
        countryDialCodes.put("nc", "687");
        countryDialCodes.put("ne", "227");
        countryDialCodes.put("nf", "672");
        countryDialCodes.put("ng", "234");
        countryDialCodes.put("ni", "505");
        countryDialCodes.put("nl", "31");
        countryDialCodes.put("no", "47");
        countryDialCodes.put("np", "977");
        countryDialCodes.put("nr", "674");
        countryDialCodes.put("nu", "683");
        countryDialCodes.put("nz", "64");
        countryDialCodes.put("pa", "507");
        countryDialCodes.put("pe", "51");
        countryDialCodes.put("pf", "689");
        countryDialCodes.put("pg", "675");
        countryDialCodes.put("pl", "48");
        countryDialCodes.put("pm", "508");
        countryDialCodes.put("pn", "872");
        countryDialCodes.put("pr", "1939");
        countryDialCodes.put("pt", "351");
        countryDialCodes.put("pw", "680");
        countryDialCodes.put("py", "595");
        countryDialCodes.put("re", "262");
        countryDialCodes.put("ro", "40");
        countryDialCodes.put("rs", "381");
        countryDialCodes.put("ru", "7");
        countryDialCodes.put("rw", "250");
        countryDialCodes.put("sb", "677");
        countryDialCodes.put("sc", "248");
        countryDialCodes.put("se", "46");
        countryDialCodes.put("sg", "65");
        countryDialCodes.put("sh", "290");
        countryDialCodes.put("si", "386");
        countryDialCodes.put("sj", "47");
        countryDialCodes.put("sk", "421");
        countryDialCodes.put("sl", "232");
        countryDialCodes.put("sm", "378");
        countryDialCodes.put("sn", "221");
        countryDialCodes.put("sr", "597");
        countryDialCodes.put("st", "239");
        countryDialCodes.put("sv", "503");
        countryDialCodes.put("sx", "1");
        countryDialCodes.put("sy", "963");
        countryDialCodes.put("sz", "268");
        countryDialCodes.put("tc", "1649");
        countryDialCodes.put("td", "235");
        countryDialCodes.put("tf", "262");
        countryDialCodes.put("tg", "228");
        countryDialCodes.put("th", "66");
        countryDialCodes.put("tj", "992");
        countryDialCodes.put("tk", "690");
        countryDialCodes.put("tl", "670");
        countryDialCodes.put("tm", "993");
        countryDialCodes.put("to", "676");
        countryDialCodes.put("tr", "90");
        countryDialCodes.put("tt", "1868");
        countryDialCodes.put("tv", "688");
        countryDialCodes.put("tw", "886");
        countryDialCodes.put("tz", "255");
        countryDialCodes.put("ua", "380");
        countryDialCodes.put("ug", "256");
        countryDialCodes.put("um", "0");
        countryDialCodes.put("uy", "598");
        countryDialCodes.put("uz", "998");
        countryDialCodes.put("va", "379");
        countryDialCodes.put("vc", "1784");
        countryDialCodes.put("ve", "58");
        countryDialCodes.put("vg", "1284");
        countryDialCodes.put("vi", "1340");
        countryDialCodes.put("vn", "84");
        countryDialCodes.put("vu", "678");
        countryDialCodes.put("wf", "681");
        countryDialCodes.put("ws", "685");
        countryDialCodes.put("xk", "383");
        countryDialCodes.put("ye", "967");
        countryDialCodes.put("yt", "262");
        countryDialCodes.put("za", "27");
        countryDialCodes.put("zm", "260");
        countryDialCodes.put("zw", "263");
    }

    /**
     * Takes the first geocoder result's country code and applies it through setCountryFromGps. An
     * IOException is logged and recorded before falling back to the stored locale code. Any other
     * exception, such as an empty result list making get(0) throw, falls back the same way without
     * logging.
     */
    public void resolveCountryFromLocation(double latitude, double longitude) {
        try {
            setCountryFromGps(new Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1).get(0).getCountryCode());
        } catch (IOException e) {
            if (e.getMessage() != null) {
                Logger2.logError(EnterNumberActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
            setCountry("", SharedPrefs.getAuthString(this, "LOCALE_COUNTRY"));
        } catch (Exception e2) {
            setCountry("", SharedPrefs.getAuthString(this, "LOCALE_COUNTRY"));
        }
    }


    /**
     * The lint suppression is covered by the callers: detectCountry calls this only after
     * hasLocationPermission passes, and onRequestPermissionsResult only when both results are
     * granted.
     */
    @SuppressLint("MissingPermission")
    public void requestLastLocation() {
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(this::onLocationReceived).addOnFailureListener(this::onLocationFailed);
    }

    /**
     * Handles the result of the country selector, started with request code 2000. The trimmed dial
     * code, the flag and the name code are applied, and the code is saved straight away as
     * "COUNTRY_NAME_CODE". returnedFromSelector then stops onStart from running detection again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            returnedFromSelector = true;
            String stringExtra = intent.getStringExtra("COUNTRY_PH_CODE");
            String stringExtra2 = intent.getStringExtra("COUNTRY_NAME_CODE");
            countryCodeText.setText(stringExtra.trim());
            int flagResource = FlagResolver.getFlagResource(stringExtra2.toUpperCase());
            flagImage.setBackgroundResource(flagResource);
            countryNameCode = stringExtra2;
            AppHelper.saveStringPreference(this, "COUNTRY_NAME_CODE", stringExtra2);
            selectionType = "SELECTOR";
        }
    }

    /**
     * finishAffinity also closes the activities below this one in the task, so Back leaves rather
     * than returning to an earlier screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAffinity();
    }

    @Override
    public void onClick(View view) {
        // Next logs the selection type and then submits. Previous reopens LaunchActivity and
        // closes this screen. The policy and terms rows open a page chosen by UI language, and the
        // browse panel hides the keyboard.
        switch (view.getId()) {
            case R.id.editTextMobile:
                mobileEditText.setCursorVisible(true);
                mobileEditText.setSelection(mobileEditText.getText().length());
                return;
            case R.id.flag_super_layout:
                // The HUD shown before the selector opens is dismissed by hideProgress in onStop
                // once the selector covers this screen.
                showProgress();
                Intent intent = new Intent(this, FrequentlySelectedCountriesActivity.class);
                intent.putExtra("IsNumberActivity", true);
                try {
                    startActivityForResult(intent, 2000);
                    return;
                } catch (ActivityNotFoundException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(EnterNumberActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return;
                }
            case R.id.img_vw_next:
                logCountrySelection(selectionType);
                validateAndSubmit();
                return;
            case R.id.img_vw_previous:
                startActivity(new Intent(this, LaunchActivity.class));
                finish();
                return;
            case R.id.lin_lay_policy:
                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                    openUrl("http://www.store.example/store-terms/privacy-policy-arabic.html");
                    return;
                } else {
                    openUrl("http://store.example/store-terms/privacy-policy.html");
                    return;
                }
            case R.id.lin_lay_service:
                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                    openUrl("http://www.store.example/store-terms/terms-and-conditions-arabic.html");
                    return;
                } else {
                    openUrl("http://www.store.example/store-terms/terms-and-conditions.html");
                    return;
                }
            case R.id.rel_lay_browse:
                hideKeyboard();
                return;
            default:
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        // The layout and locale are applied, and static selections are cleared, before views are
        // built. initDialCodes runs last here but still before onStart, which needs the map to set
        // the country.
        super.onCreate(bundle);
        setContentView(R.layout.ca_enter_number_act);
        AppHelper.applyAppLocale(this);
        clearCachedConstants();
        isActive = true;
        // The HUD cannot be cancelled by the user, so only hideProgress removes it.
        progressHud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setWindowColor(getResources().getColor(R.color.colorAccent)).setAnimationSpeed(2).setCancellable(false);

        AnalyticsTracker.INSTANCE.logScreenByCode(this, "Enter Mobile screen", (byte) 5);

        initViews();
        enableHardwareLayers();
        initDialCodes();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the action id 5 from the keyboard submits, and that event is consumed; other
        // actions are left to the default handling.
        if (actionId == 5) {
            validateAndSubmit();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Returning false lets the event keep propagating after
        // submission.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            validateAndSubmit();
            return false;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // On a denial, the same fallback as setCountryFromLocale runs: the stored locale code,
        // then the saved name code, then the default "971"/"ae". grantResults[0] and [1] are read
        // together, so both results are expected.
        if (requestCode == 200 && grantResults.length > 0) {
            boolean firstGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean secondGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (!firstGranted || !secondGranted) {
                String authString = SharedPrefs.getAuthString(this, "LOCALE_COUNTRY");
                if (!TextUtils.isEmpty(authString)) {
                    countryCodePicker.setCountryForNameCode(authString);
                    setCountry("", authString);
                    SharedPrefs.putAuthString(this, "LOCALE_COUNTRY_NAME", authString);
                    return;
                }
                String savedCode = getSavedCountryNameCode();
                if (!TextUtils.isEmpty(savedCode)) {
                    countryCodePicker.setCountryForNameCode(savedCode);
                    setCountry("", savedCode);
                    return;
                }
                countryCodePicker.setCountryForNameCode("UAE");
                setCountry("971", "ae");
                return;
            }
            // When both are granted but location services are off, the user is warned and the last
            // location is still requested.
            if (!AppHelper.isLocationEnabled(this)) {
                Toast.makeText(this, getResources().getString(R.string.location_disable_msg), Toast.LENGTH_LONG).show();
            }
            requestLastLocation();
        }
    }

    /**
     * Next is re-enabled on every start, including a return from the PIN or OTP screen. A normal
     * start slides the views back in, keeps the keyboard hidden and detects the country again. A
     * return from the selector only refills the saved number for the new dial code. The flag is
     * then cleared and isActive set.
     */
    @Override
    protected void onStart() {
        super.onStart();
        nextButton.setEnabled(true);
        if (!returnedFromSelector) {
            animateViewsIn();
            // The keyboard stays closed when the screen appears.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            initCountry();
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            fillSavedNumber();
        }
        returnedFromSelector = false;
        isActive = true;
    }

    @Override
    protected void onStop() {
        // This releases the hardware layers set in enableHardwareLayers for
        // the animated views.
        phoneIcon.setLayerType(View.LAYER_TYPE_NONE, null);
        mobileNoText.setLayerType(View.LAYER_TYPE_NONE, null);
        spamCallText.setLayerType(View.LAYER_TYPE_NONE, null);
        mobileLayout.setLayerType(View.LAYER_TYPE_NONE, null);
        browseLayout.setLayerType(View.LAYER_TYPE_NONE, null);
        termsPrivacyLayout.setLayerType(View.LAYER_TYPE_NONE, null);
        // hideProgress must run before isActive is cleared, because it dismisses the HUD only
        // while isActive is true.
        hideProgress();
        isActive = false;
        super.onStop();
    }

    /**
     * A change in the embedded picker updates countryNameCode and the number length cap.
     * countryCodeText and the flag are not touched here.
     */
    @Override
    public void onCountrySelected() {
        countryNameCode = countryCodePicker.getSelectedCountryNameCode();
        updateNumberLengthFilter();
    }
}
