/*
 * Lets the user enter a new mobile number and requests a one-time code for it by SMS before
 * handing off to a verification screen. The country dial code is guessed first, from the device's
 * last known location when location permission is granted, or from stored preferences otherwise;
 * tapping the flag opens a country picker for request code 2000. Submitting, from the Done button
 * or the keyboard's done action, runs submitPhone, which validates the number with libphonenumber
 * and compares it with the number already saved on the profile. Only a changed, valid number
 * reaches sendOtp. A successful response starts a chain of slide-out animations, and the last one
 * opens the verification activity with the number in "00" + dial code + number form. Shared state
 * lives in fields: the countryCodes table, the countryPicked and selectionType flags set by the
 * picker result, and activityAlive, which guards the progress HUD.
 */
package com.lanvilor.clubapparel.profile.presentation.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.FrequentlySelectedCountriesActivity;
import com.lanvilor.clubapparel.profile.model.response.InputSentOTP;
import com.lanvilor.clubapparel.profile.model.response.OTPResponseModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.main.ttcountrypicker.activity.CountryCodePicker;
import com.tt.reciproci.core.network.ConnectivityReceiverListener;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;
import app.common.SharedPrefs;
import app.bottomnav.BottomNavigationFragment;
import country.PhoneFormatter;
import analytics.AnalyticsTracker;
import analytics.ServiceErrorLogger;
import network.retrofit.RetrofitProvider;
import fonts.FontUtils;
import flags.FlagResolver;
import logging.Logger2;


import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import base.BaseActivity;

/**
 * Listens for clicks, country-picker changes and keyboard editor actions itself, so the listener
 * wiring in initListeners and initViews passes this activity.
 */
public class EditPhoneActivity extends BaseActivity implements View.OnClickListener, CountryCodePicker.OnCountryChangeListener, TextView.OnEditorActionListener {

    private ImageView flagImage, phoneIcon;
    private RelativeLayout backLayout, mobileLayout, flagLayout;
    private CountryCodePicker countryPicker;
    private TextView countryCodeText, doneButton, headerText, plusText, mobileNoText, otpDescriptionText;
    private EditText phoneEditText;
    ImageView arrowIcon;

    /**
     * Separate Animation instances are kept even where they load the same resource, because each
     * carries its own listener and start offset, and those listeners chain the views one after
     * another.
     */
    private Animation phoneIconInAnimation, mobileNoInAnimation, mobileLayoutInAnimation, otpDescriptionInAnimation, exitAnimation, mobileLayoutOutAnimation, mobileNoOutAnimation, phoneIconOutAnimation;

    /**
     * Maps a lowercase two-letter region code to a dial code without the plus sign. It is filled
     * once in onCreate by populateCountryCodes, read by setCountry to look up a dial code, and
     * read in reverse by findCountryCode.
     */
    HashMap<String, String> countryCodes = new HashMap<>();

    private KProgressHUD progressHud;
    /**
     * True from initViews until onDestroy; showProgress and hideProgress check it so the HUD is
     * not touched after the activity is destroyed.
     */
    private boolean activityAlive;

    /**
     * Number passed in by the caller under PHONE_NUMBER; onStart prefills the field with it only
     * when showBack is set.
     */
    private String phoneNumber = "";
    /**
     * showBack comes from the "Back" extra, and the two notification flags are forwarded unchanged
     * to the verification screen.
     */
    private boolean showBack, pushNotification, inAppPushNotification;

    /**
     * Set by a successful picker result; if set when onStart runs, onStart skips location
     * detection and the entrance animations so the picked country is not overwritten, then clears
     * it.
     */
    private boolean countryPicked = false;

    /**
     * Analytics label sent with each submit: "CACHE" from initListeners until the user picks a
     * country, then "SELECTOR".
     */
    private String selectionType;

    /**
     * Finds every view used later and builds the progress HUD; it must run before any method that
     * reads these fields, which is why onCreate calls it first after setting the layout.
     */
    private void initViews() {

        // Set here rather than at declaration so it flips to true at the same moment the HUD it
        // guards is created.
        activityAlive = true;

        // The HUD cannot be dismissed by the user; only hideProgress closes it, which runs on
        // every response, on failure and in onStop.
        progressHud = KProgressHUD.create(EditPhoneActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);

        arrowIcon = findViewById(R.id.iv_arrow);

        flagLayout = findViewById(R.id.flag_super_layout);

        otpDescriptionText = findViewById(R.id.txt_vw_otp_description);
        flagImage = findViewById(R.id.img_vw_flag);
        plusText = findViewById(R.id.plus);
        countryCodeText = findViewById(R.id.textViewCounCode);
        countryPicker = findViewById(R.id.spinnerCountryFlag2);
        backLayout = findViewById(R.id.imgVwBack);

        phoneEditText = findViewById(R.id.editTextMobile);
        phoneEditText.setOnEditorActionListener(this);
        phoneIcon = findViewById(R.id.img_vw_ph_icon);
        doneButton = findViewById(R.id.txtVwbtnDone);
        mobileNoText = findViewById(R.id.txt_vw_mobile_no);
        headerText = findViewById(R.id.txt_vw_screen_header);
        mobileLayout = findViewById(R.id.rel_lay_mobile);

        // Chooses the back arrow drawable through AppHelper's localized setter, so the image can
        // differ with the app language.
        AppHelper.setImageResourceLocalized(this, arrowIcon, R.drawable.ic_back);

    }

    /**
     * Called by the country picker when its selection changes; it only resizes the input limit for
     * the new dial code.
     */
    @Override
    public void onCountrySelected() {
        limitPhoneLength();
    }

    /**
     * Registers this activity for the flag row, Done button and back area; onClick then separates
     * them by view id.
     */
    private void initListeners() {
        countryPicker.setOnCountryChangeListener(this);
        flagLayout.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        // Starts as "CACHE"; because onCreate runs this once, a picker result that sets "SELECTOR"
        // lasts for the rest of this instance.
        selectionType = "CACHE";
    }

    /**
     * True only when the text, after AppUtils.stripLeadingZeros, is exactly the single character
     * "0"; submitPhone then clears the field instead of showing the confirm dialog.
     */
    private boolean isSingleZero() {
        String input = AppUtils.stripLeadingZeros(phoneEditText.getText().toString());
        if (input.length() == 1) {
            return input.equals("0");
        }
        return false;
    }

    /**
     * Checks the raw field text, before any stripping, so a number typed with a trunk prefix such
     * as "0501234567" takes the confirm-dialog path in submitPhone and the stripped path in
     * sendOtp.
     */
    private boolean startsWithZero() {
        return phoneEditText.getText().toString().startsWith("0");
    }

    /**
     * Returns true only when the dial code text and the number are non-empty, the number passes
     * the loose Android phone pattern, and libphonenumber accepts it. Any exception, including one
     * raised while reading the dial code as an integer, is logged and reported to Crashlytics and
     * yields false.
     */
    private boolean isValidPhone(String phone) {

        boolean check = false;
        try {

            String countryCode = countryCodeText.getText().toString().trim();

            // The cheap checks run first so isValidNumber only sees non-empty input that already
            // looks like a phone number.
            if (countryCode.length() > 0 && phone.length() > 0 && matchesPhonePattern(phone)) {
                if (isValidNumber(countryCode, phone))
                    check = true;
            }

        } catch (Exception e) {
            if(e.getMessage() != null){
                Logger2.log(EditPhoneActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // check stays false unless every test passed, so a caught exception always reports the
        // number as invalid.
        return check;
    }

    /**
     * Empty input returns false before the regex runs; otherwise it uses Patterns.PHONE, which
     * accepts digits with common separators and does not check length per country.
     */
    private boolean matchesPhonePattern(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.PHONE.matcher(target).matches();
        }
    }

    /**
     * The connectivity flag is not used; after 600 ms showOfflineState queries the current network
     * state itself and shows or hides the offline panel to match it.
     */
    private void onNetworkChanged(boolean isConnected) {
        new Handler().postDelayed(() -> showOfflineState(), 600);
    }

    /**
     * getLastLocation can succeed with a null location when none is cached; that case falls back
     * to the stored LOCALE_COUNTRY value, just as a failure does.
     */
    private void onLocationReceived(Location location) {
        if (location != null) {
            lookupCountryByCoordinates(location.getLatitude(), location.getLongitude());
        } else {
            setCountry("", SharedPrefs.getAuthString(this, "LOCALE_COUNTRY"));
        }
    }

    /**
     * Falls back to the stored locale country and logs the error message; no retry is made.
     */
    private void onLocationFailed(Exception e) {
        setCountry("", SharedPrefs.getAuthString(this, "LOCALE_COUNTRY"));
        Logger2.log(EditPhoneActivity.class, e.getMessage());
    }

    /**
     * Used by the Edit button of the confirm dialog; it only closes the dialog so the user can
     * change the number still in the field. The view argument is not read.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Runs when the user confirms the number shown in the dialog; phone here is the zero-stripped
     * number, so isValidPhone's exact national-number comparison can pass. Example: with dial code
     * "971" and typed "0501234567", phone is the stripped form and dialCC becomes "+971" followed
     * by it.
     */
    private void onConfirmNumber(String phone, Dialog dialog, View view) {
        if (isValidPhone(phone)) {
            dialog.dismiss();
            // Built in the same "+" + dial code + number form used in submitPhone, so both paths
            // compare against EditProfileActivity.getSavedPhone the same way.
            String dialogCC = "+" + countryCodeText.getText().toString().trim() + phone;
            // An unchanged number shows the edit alert instead of requesting a code, so no OTP is
            // sent for the number already on file.
            if (dialogCC.equals(EditProfileActivity.getSavedPhone())) {
                showEditPhoneAlert();
            } else {
                sendOtp();
            }
        } else {
            // An invalid number clears the field before the error message, so the user starts over
            // rather than editing the rejected text.
            phoneEditText.setText("");
            dialog.dismiss();
            showMessage(getString(R.string.valid_ph_no));
        }
    }

    /**
     * Closes the "same number" alert when OK is tapped; like dismissDialog it ignores the view
     * argument.
     */
    private static void dismissAlertDialog(Dialog dialog, View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Must run before onStart, because startEntranceAnimations attaches listeners to these objects
     * and starts them.
     */
    private void initAnimations() {

        phoneIconInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        mobileNoInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        mobileLayoutInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        otpDescriptionInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);

        mobileLayoutOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        mobileNoOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        phoneIconOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);

        // Loaded from the same resource as the other exit animations, but its listener is the one
        // that opens the verification screen.
        exitAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);

    }

    /**
     * Request code 200 is the value onRequestPermissionsResult checks; both coarse and fine
     * location are asked for in one request, and the result order follows this array.
     */
    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 200);
    }

    /**
     * Places the bottom navigation fragment, created with the "WRITE_TO_US" argument, in
     * frameContainer and adds it to the back stack, so Back removes the fragment before it closes
     * the activity.
     */
    private void showWriteToUsFragment() {
        BottomNavigationFragment bottomNavigationFragment = BottomNavigationFragment.newInstance(this, "WRITE_TO_US");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frameContainer, bottomNavigationFragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * The offline panel is looked up on each call rather than cached; it is shown when AppUtils
     * reports no connection and hidden otherwise.
     */
    private void showOfflineState() {
        RelativeLayout callEmptyStateMsg = findViewById(R.id.rl_offline_data_empty);
        if (!AppUtils.isNetworkConnected(this)) {
            callEmptyStateMsg.setVisibility(View.VISIBLE);
        } else {
            callEmptyStateMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the flag for nameCode and, when phoneCode is empty, looks the dial code up in
     * countryCodes. Example: nameCode "AE" becomes "ae", which maps to "971", so the text becomes
     * "971" beside the "+" label. Every caller in this file passes an empty phoneCode.
     */
    private void setCountry(String phoneCode, String nameCode) {
        // A null or empty region from location or preferences falls back to the COUNTRY_NAME_CODE
        // preference read by getSavedCountryCode.
        if (nameCode == null || nameCode.equals("")) {
            nameCode = getSavedCountryCode();
        }
        plusText.setText("+");
        // phoneCode is used as given, and nameCode goes to FlagResolver without changing its case.
        if (!phoneCode.isEmpty()) {
            countryCodeText.setText(phoneCode);
            int resourceId = FlagResolver.getFlagResource(nameCode);
            flagImage.setBackgroundResource(resourceId);
        } else {
            // The region is lowercased both for FlagResolver and for the map lookup, because the
            // countryCodes keys are all lowercase.
            int resourceId = FlagResolver.getFlagResource(nameCode.toLowerCase());
            // For a region missing from the table the dial code text keeps its previous value,
            // while the flag below is still updated to the new region.
            if (countryCodes.containsKey(nameCode.toLowerCase())) {
                String phCode = countryCodes.get(nameCode.toLowerCase());
                countryCodeText.setText(phCode);
            }
            //no phone code given
            flagImage.setBackgroundResource(resourceId);
        }
    }

    /**
     * Caps the input length from the dial code currently displayed; nothing changes when the dial
     * code text is empty.
     */
    private void limitPhoneLength() {
        String countryCode = countryCodeText.getText().toString();
        if(countryCode != null && countryCode.length() > 0) {
            // "00" + country code + number must fit in 16 characters
            int phLength = 16 - (countryCode.length() + 2);
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(phLength);
            // setFilters replaces the field's whole filter array, so any filter set on the field
            // earlier is dropped.
            phoneEditText.setFilters(filterArray);
        }
    }

    /**
     * Applies the bold face to the header and the regular face to the number input and its label,
     * using FontUtils.
     */
    private void applyTypefaces()
    {
        headerText.setTypeface(FontUtils.getBoldTypeface(this));
        phoneEditText.setTypeface(FontUtils.getRegularTypeface(this));
        mobileNoText.setTypeface(FontUtils.getRegularTypeface(this));
    }

    /**
     * Confirmation shown only when the typed number starts with "0"; it displays the number with
     * leading zeros stripped so the user sees what will be validated and sent.
     */
    private void showPhoneConfirmDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.phone_number_alert);
        dialog.setCancelable(true);
        TextView editButton = dialog.findViewById(R.id.btn_edit);
        TextView yesButton = dialog.findViewById(R.id.btn_yes);
        TextView phoneNo = dialog.findViewById(R.id.txt_vw_alert_phone_num);
        // phNo is captured once here; the Yes handler uses this value even if the field changes
        // while the dialog is open.
        String phNo = AppUtils.stripLeadingZeros(phoneEditText.getText().toString());

        // For Arabic the parts are concatenated in reverse order (number, dial code, "+").
        if(AppHelper.getLanguageCode().equalsIgnoreCase("ar")){
            phoneNo.setText(phNo + " " + countryCodeText.getText().toString() + plusText.getText().toString());
        }else{
            phoneNo.setText(plusText.getText().toString() + countryCodeText.getText().toString() + " " + phNo);
        }

        // Shown before the button handlers are attached; both handlers are set in the same call on
        // the main thread, before any tap can be handled.
        dialog.show();

        // Edit only closes the dialog; the field text is left as typed.
        editButton.setOnClickListener(view -> dismissDialog(dialog, view));
        // Yes validates and either alerts, sends the code, or clears the field, all inside
        // onConfirmNumber.
        yesButton.setOnClickListener(view -> onConfirmNumber(phNo, dialog, view));

    }

    /**
     * Shows the HUD once; the isShowing check prevents a second show, and the activityAlive check
     * skips showing after onDestroy. Errors are logged rather than thrown.
     */
    private void showProgress() {
        try {
            // Both the flag tap and sendOtp call this, so the check keeps repeated calls from
            // stacking.
            if(!progressHud.isShowing() && activityAlive) {
                progressHud.show();
            }
        } catch (Exception e) {
            if(e.getMessage() != null){
                Logger2.log(EditPhoneActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Informs the user that the entered number is the one already saved; it is shown by both
     * submitPhone and onConfirmNumber when the numbers are equal.
     */
    private void showEditPhoneAlert() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.edit_phone_alert);
        dialog.setCancelable(true);
        TextView okButton = dialog.findViewById(R.id.btn_ok);

        dialog.show();

        // OK only dismisses the alert; the field and country stay as entered.
        okButton.setOnClickListener(view -> dismissAlertDialog(dialog, view));

    }

    /**
     * Makes the keyboard's done action behave exactly like the Done button: submit, then log the
     * country-selection event.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitPhone();
            trackCountrySelection(selectionType);
            // Returning true consumes the action, so the keyboard does not run its own default
            // handling for it.
            return true;
        }

        // Other editor actions return false and keep their default handling.
        return false;
    }

    /**
     * Builds two animation chains. The entrance chain starts here with the phone icon, and each
     * view's animation starts the next view's inside its onAnimationStart, so the icon, label,
     * input row and description slide in one after another. The exit chain is only wired here and
     * is started by sendOtp on success.
     */
    private void startEntranceAnimations() {

        // A 300 ms start offset on each step staggers the views; each step's start also pauses 100
        // ms before the next is triggered.
        phoneIconInAnimation.setStartOffset(300);
        phoneIcon.startAnimation(phoneIconInAnimation);
        phoneIcon.setVisibility(View.VISIBLE);

       // The same listener object stays attached across later calls, so each time onStart runs the
       // animations again, the chain repeats in the same order.
       phoneIconInAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation arg0) {

                try {

                    // Pauses the calling thread 100 ms before starting the next view's animation.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    if(e.getMessage() != null){
                        Logger2.log(EditPhoneActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    // Restores the interrupt flag after logging, so code further up can still see
                    // that the thread was interrupted.
                    Thread.currentThread().interrupt();
                }

                mobileNoInAnimation.setStartOffset(300);
                mobileNoText.startAnimation(mobileNoInAnimation);
                mobileNoText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });

        // Second link: when the label starts sliding in, the input row follows after the pause and
        // offset.
        mobileNoInAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation arg0) {

                try {

                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    if(e.getMessage() != null){
                        Logger2.log(EditPhoneActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Thread.currentThread().interrupt();
                }

                mobileLayoutInAnimation.setStartOffset(300);
                mobileLayout.startAnimation(mobileLayoutInAnimation);
                mobileLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });

        // Last entrance link: when the input row starts, the description text follows; nothing is
        // chained after it.
        mobileLayoutInAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation arg0) {

                try {

                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    if(e.getMessage() != null){
                        Logger2.log(EditPhoneActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Thread.currentThread().interrupt();
                }

                otpDescriptionInAnimation.setStartOffset(300);
                otpDescriptionText.startAnimation(otpDescriptionInAnimation);
                otpDescriptionText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });

       // Exit chain, started in sendOtp on the description text. When this animation starts, the
       // input row starts mobileNoOutAnimation and is hidden.
       mobileLayoutOutAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation arg0) {

                try {

                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    if(e.getMessage() != null){
                        Logger2.log(EditPhoneActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                   FirebaseCrashlytics.getInstance().recordException(e);
                    Thread.currentThread().interrupt();
                }

                // Setting GONE right after starting the animation hides the row at once in layout;
                // each later step triggers from this animation's start, not its end.
                mobileLayout.startAnimation(mobileNoOutAnimation);
                mobileLayout.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });

       // Next exit link: starts phoneIconOutAnimation on the mobile-number label and hides it.
       mobileNoOutAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation arg0) {

                try {

                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    if(e.getMessage() != null){
                        Logger2.log(EditPhoneActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Thread.currentThread().interrupt();
                }

                // The label runs phoneIconOutAnimation, whose listener in turn moves the chain on
                // to the phone icon.
                mobileNoText.startAnimation(phoneIconOutAnimation);
                mobileNoText.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });

       // Final exit link: starts exitAnimation on the phone icon and hides it.
       phoneIconOutAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation arg0) {

                try {

                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    if(e.getMessage() != null){
                        Logger2.log(EditPhoneActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Thread.currentThread().interrupt();
                }

                // Starting exitAnimation triggers its onAnimationStart, which navigates away.
                phoneIcon.startAnimation(exitAnimation);
                phoneIcon.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });

       // Opens the verification activity as soon as the last exit animation starts, then finishes
       // this one.
       exitAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation arg0) {

                // The displayed dial code is normalized and resolved back to a region code through
                // countryCodes, and the result goes to the next screen as COUNTRY_NAME_CODE.
                String countryCode = countryCodeText.getText().toString().trim();
                String countryCodeUpdated = PhoneFormatter.normalizeDialCode(countryCode);
                // PhoneFormatter does the lookup against the same table setCountry reads, so a
                // dial code absent from countryCodes is resolved only as far as PhoneFormatter
                // allows.
                String countryNameCode = PhoneFormatter.resolveCountryNameCode(countryCodeUpdated, countryCodes);

                Intent otpActn = new Intent(EditPhoneActivity.this, VarifyMobileOrEmailActivity.class);
                otpActn.putExtra("PUSH_NOTIFICATION", pushNotification);
                otpActn.putExtra("IN_APP_PUSH_NOTIFICATION", inAppPushNotification);
                // NEW_TASK together with CLEAR_TOP launches the verification screen with those
                // Intent flags; combined with finish() below, this screen does not stay behind it.
                otpActn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Same "00" + dial code + number rule as sendOtp, so the verification screen
                // receives the number the code was sent to. Example: "971" and "501234567" give
                // "00971501234567".
                if(startsWithZero()) {
                    otpActn.putExtra("phone_no", "00" + countryCodeText.getText().toString().trim() + AppUtils.stripLeadingZeros(phoneEditText.getText().toString()));
                } else {
                    otpActn.putExtra("phone_no", "00" + countryCodeText.getText().toString().trim() + phoneEditText.getText().toString());
                }
                // PHONE_NUMBER carries the raw field text, including any leading zero, separately
                // from the formatted phone_no.
                otpActn.putExtra("PHONE_NUMBER", phoneEditText.getText().toString());
                otpActn.putExtra("COUNTRY_NAME_CODE", countryNameCode);
                startActivity(otpActn);
                overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
                // Finishing here means Back on the verification screen does not return to this
                // one.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });


    }

    /**
     * Entry point for both Done triggers. Numbers starting with "0" go to the confirm dialog
     * unless the field holds only a zero; other numbers are validated directly and then either
     * alert the user that the number is unchanged or request an OTP.
     */
    private void submitPhone() {
        if (startsWithZero()) {

            String phno = phoneEditText.getText().toString();

            // phno.length() is never 0 inside this branch because the text starts with "0"; the
            // isSingleZero test is what clears a field holding only a zero.
            if (phno.length() == 0 || isSingleZero()) {
                phoneEditText.setText("");
            } else {
                showPhoneConfirmDialog();
            }

        } else {

            // Without a leading zero the field text is validated as typed, with no stripping, so
            // isValidNumber compares it exactly against the parsed national number.
            if (isValidPhone(phoneEditText.getText().toString())) {

                // Example: dial code "971" and text "501234567" give "+971501234567", compared
                // with the saved profile number.
                String dialogCC = "+" + countryCodeText.getText().toString().trim() + phoneEditText.getText().toString();

                if (dialogCC.equals(EditProfileActivity.getSavedPhone())) {
                    showEditPhoneAlert();
                } else {
                    sendOtp();
                }

            } else {
                showMessage(getString(R.string.valid_ph_no));
            }

        }
    }

    /**
     * Parses the number for the region of the given dial code and accepts it only if
     * libphonenumber judges it valid and its national number, printed as digits, equals the input
     * string exactly. That equality rejects input with spaces, dashes or a leading zero even when
     * the number itself would be valid.
     */
    private boolean isValidNumber(String countryCodestr, String phoneNumberstr) {
        boolean isNum = false;
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        PhoneNumber phoneNumber = null;
        // Integer.parseInt throws on a non-numeric dial code; isValidPhone catches that and
        // returns false.
        int countryCode = Integer.parseInt(countryCodestr);
        // A dial code shared by several regions maps to the library's main region for it, for
        // example "1" maps to "US".
        String regionCode = phoneUtil.getRegionCodeForCountryCode(countryCode);
        try {
            // Parse failures are logged and reported to Crashlytics, and phoneNumber stays null.
            phoneNumber = phoneUtil.parse(phoneNumberstr, regionCode);
        } catch (NumberParseException e) {
            if(e.getMessage() != null){
                Logger2.log(EditPhoneActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // getNationalNumber returns a long, so concatenating "" produces its decimal digits with
        // no leading zeros; example: input "0501234567" parses to 501234567, the strings differ,
        // and the result is false.
        if (phoneUtil.isValidNumber(phoneNumber) && phoneNumber != null && phoneNumberstr.equals(phoneNumber.getNationalNumber() + ""))
            isNum = true;

        return isNum;
    }

    /**
     * Sends the OTP request for the number in "00" + dial code + number form. With no connection
     * it returns without a request or a message, and the offline panel from showOfflineState is
     * the only cue. On success it starts the exit animation chain.
     */
    private void sendOtp() {

        String countryCode = countryCodeText.getText().toString().trim();
        String phoneNumber;
        // A leading zero is stripped before the dial code is prepended, matching the phone_no
        // extra built in the exit animation.
        if (startsWithZero()) {
            phoneNumber = "00" + countryCode + AppUtils.stripLeadingZeros(phoneEditText.getText().toString());
        } else {
            phoneNumber = "00" + countryCode + phoneEditText.getText().toString();
        }

        if (AppUtils.isNetworkConnected(this)) {

            String deviceId = SharedPrefs.getAuthString(this, "DEVICE_ID");

            // Country, city, auth token and device id are read from the auth preferences; country
            // and city are passed through AppUtils.filterArabic, the language code is upper-cased,
            // and the body wraps the formatted number.
            Call<OTPResponseModel> sentOTP = RetrofitProvider.getJsonRetrofit().create(APIInterface.class).sentOTP(
                    AppUtils.filterArabic(SharedPrefs.getAuthString(EditPhoneActivity.this, "COUNTRY")),
                    AppUtils.filterArabic(SharedPrefs.getAuthString(EditPhoneActivity.this, "CITY")),
                    AppHelper.getLanguageCode().toUpperCase(),
                    "SMS",
                    "ANDROID",
                    deviceId,
                    SharedPrefs.getAuthString(EditPhoneActivity.this, "AUTH_TOKEN"),
                    "application/json",
                    AppUtils.getAppVersionName(this),
                    new InputSentOTP(phoneNumber));
            // Shown after the call is built and before it is queued; both callbacks hide it.
            showProgress();

            sentOTP.enqueue(new Callback<OTPResponseModel>() {
                @Override
                public void onResponse(Call<OTPResponseModel> call, Response<OTPResponseModel> response) {

                    hideProgress();
                    // Only status 200 with a body whose status equals "Success", ignoring case,
                    // counts as sent; any other status in a 200 body shows the server's message
                    // instead.
                    if (response.code() == 200) {

                        OTPResponseModel otpResponseModel = response.body();

                        if (otpResponseModel != null) {

                            if (otpResponseModel.getStatus().toUpperCase().equalsIgnoreCase("Success")) {
                                // Starting the first exit animation here is what eventually opens
                                // the verification screen, through the listener chain set up in
                                // startEntranceAnimations.
                                otpDescriptionText.startAnimation(mobileLayoutOutAnimation);
                                otpDescriptionText.setVisibility(View.GONE);
                            } else {
                                showMessage(otpResponseModel.getMessage());
                            }
                        }

                    } else if (response.code() == 400) {
                        // For 400 the error body is read as JSON and its "message" field is shown;
                        // unreadable or non-JSON bodies are logged, and no message is shown.
                        try {
                            String error = response.errorBody().string();
                            JSONObject jObjError = new JSONObject(error);
                            String message = jObjError.getString("message");
                            showMessage(message);
                        } catch (IOException | JSONException e) {
                            if(e.getMessage() != null){
                                Logger2.log(EditPhoneActivity.class.getSimpleName(), e.getMessage());
                                FirebaseCrashlytics.getInstance().log(e.getMessage());
                            }
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                    // Every HTTP response, including 200, is also passed to SessionErrorHandler
                    // with its status code and the endpoint path for common handling.
                    SessionErrorHandler.INSTANCE.handleHttpError(EditPhoneActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v3/SendOTP.json/{ContactType}");
                }

                // Transport failures only hide the HUD and hand the error to the session handler
                // and the service error logger; the user stays on this screen with the number
                // intact.
                @Override
                public void onFailure(Call<OTPResponseModel> call, Throwable t) {

                    hideProgress();

                    SessionErrorHandler.INSTANCE.handleNetworkError(EditPhoneActivity.this, t);
                    ServiceErrorLogger.logServiceFailure(EditPhoneActivity.this, t,"/cans/tt/rest/api/sec/v3/SendOTP.json/{ContactType}");
                }
            });
        }
    }

    /** Registered on every onStart and cleared on onStop. */
    private final ConnectivityReceiverListener networkListener = this::onNetworkChanged;

    /**
     * Pairs with the unregister call in onStop; onStart calls this on every start.
     */
    private void registerNetworkListener() {
        NetworkInfoBroadCast.registerListener(networkListener);
    }
    /**
     * Requires both coarse and fine location to be granted; if only one is granted,
     * detectLocationCountry requests permission again.
     */
    private boolean hasLocationPermissions() {

        int coarseLocationPermission = ContextCompat.checkSelfPermission(getApplicationContext(),  Manifest.permission.ACCESS_COARSE_LOCATION);
        int fineLocationPermission = ContextCompat.checkSelfPermission(getApplicationContext(),  Manifest.permission.ACCESS_FINE_LOCATION);

        return coarseLocationPermission == PackageManager.PERMISSION_GRANTED &&
                fineLocationPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Decides how the country is found: ask for permission, read the last location, or fall back
     * to the stored locale country with a toast when location services are off.
     */
    private void detectLocationCountry() {
        // When permission is missing, the country is resolved later in onRequestPermissionsResult
        // after the user answers.
        if (!hasLocationPermissions()) {
            requestLocationPermission();
        } else if (AppHelper.isLocationEnabled(this)) {
            requestLocationUpdates();
        } else {
            // The toast explains why the location was not used, and setCountry then applies the
            // LOCALE_COUNTRY preference.
            Toast.makeText(this, getResources().getString(R.string.location_disable_msg), Toast.LENGTH_LONG).show();
            setCountry("", SharedPrefs.getAuthString(this, "LOCALE_COUNTRY"));
        }
    }
    /**
     * Region code stored under COUNTRY_NAME_CODE; setCountry uses it when the region it receives
     * is null or empty.
     */
    private String getSavedCountryCode() {
        return AppHelper.getStringPreference(this, "COUNTRY_NAME_CODE");
    }

    /**
     * Logs a Country_Select_Type event with the region key found for the current dial code, the
     * raw number text and how the country was chosen. It runs after submitPhone whatever the
     * outcome of submission.
     */
    private void trackCountrySelection(String selectionType) {
        Map<String, String> data = new HashMap<>();
        // The dial code text is digits, so upper-casing it leaves it unchanged before the reverse
        // lookup.
        data.put("Country_Code", findCountryCode(countryCodeText.getText().toString().trim().toUpperCase()));
        data.put("Mobile_Number", phoneEditText.getText().toString());
        data.put("Selection_Type", selectionType);
        AnalyticsTracker.INSTANCE.logEvent(this, "Country_Select_Type", data);
    }

    /**
     * Only PHONE_NUMBER and Back are read from the bundle, so with no extras phoneNumber stays ""
     * and showBack stays false; the notification flags default to false either way.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString returns null when the key is missing from a non-null bundle, replacing the
            // "" default.
            phoneNumber = bundle.getString("PHONE_NUMBER");
            showBack = bundle.getBoolean("Back", false);
        }
        // These flags are read with getBooleanExtra outside the bundle check and later copied into
        // the verification intent.
        pushNotification = getIntent().getBooleanExtra("PUSH_NOTIFICATION", false);
        inAppPushNotification = getIntent().getBooleanExtra("IN_APP_PUSH_NOTIFICATION", false);
    }
    /**
     * Called from onStart on every start unless a picker result was just applied.
     */
    private void initCountryFromLocation() {
        detectLocationCountry();
    }

    /**
     * Reverse lookup from dial code to region key by scanning countryCodes. Several keys share a
     * value, such as "1" for "us" and "ca", and HashMap iteration order is not defined, so which
     * shared key is returned is not fixed. Example: "971" returns "ae"; a code not in the table
     * returns "UAE".
     */
    private String findCountryCode(String value) {
        for (Map.Entry<String, String> entry : countryCodes.entrySet()) {
            if (entry.getValue().equalsIgnoreCase(value)) {
                return entry.getKey();
            }
        }
        // The fallback "UAE" is not one of the table's two-letter keys, so the analytics value can
        // be either form.
        return "UAE";
    }

    /**
     * Dismisses the HUD only if it is showing and the activity is still alive; exceptions are
     * logged and reported rather than thrown.
     */
    private void hideProgress() {
        try {
            if(progressHud.isShowing() && activityAlive) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            if(e.getMessage() != null){
                Logger2.log(EditPhoneActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Handles the country picker started from the flag row with request code 2000; other request
     * codes and cancelled results change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK data carries the dial code and region code chosen in the picker.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            // Tells the next onStart not to replace this choice with a location-based country and
            // not to replay the entrance animations.
            countryPicked = true;
            String countryCode = data.getStringExtra("COUNTRY_PH_CODE");
            String countryNameCode = data.getStringExtra("COUNTRY_NAME_CODE");
            countryCodeText.setText(countryCode);
            int resourceId = FlagResolver.getFlagResource(countryNameCode);
            flagImage.setBackgroundResource(resourceId);
            // From now on analytics reports the country as chosen from the selector rather than
            // detected.
            selectionType = "SELECTOR";
        }
    }


    /**
     * Finishes explicitly after the default handling and applies the reverse slide transition, the
     * same transition the on-screen back control uses.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.enter_transition_back, R.anim.exit_transition_back);

    }

    /**
     * One handler for the three registered views, dispatched by view id; other ids fall through to
     * default and do nothing.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.imgVwBack: {
                finish();
                overridePendingTransition(R.anim.enter_transition_back, R.anim.exit_transition_back);
                break;
            }

            case R.id.txtVwbtnDone: {
                submitPhone();
                trackCountrySelection(selectionType);
                break;
            }
            // Opens the country picker; the activity result carrying the choice arrives in
            // onActivityResult.
            case R.id.flag_super_layout:
                // The HUD shown here is cleared by hideProgress in onStop when the picker covers
                // this activity.
                showProgress();

                Intent intent = new Intent(this, FrequentlySelectedCountriesActivity.class);
                // IsNumberActivity is passed as false to the picker activity.
                intent.putExtra("IsNumberActivity", false);
                try {
                    startActivityForResult(intent, 2000);
                } catch (ActivityNotFoundException e) {
                    if(e.getMessage() != null){
                        Logger2.log(EditPhoneActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;

            default:
                break;
        }

    }
    /**
     * Setup order matters: views must exist before extras are applied to them, and animations and
     * the country table must exist before onStart runs the entrance chain and location lookup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_phone);
        // AppHelper.applyAppLocale is called after setContentView, before the views are looked up
        // in initViews.
        AppHelper.applyAppLocale(this);
        initViews();
        readIntentExtras();
        applyTypefaces();
        initAnimations();
        initListeners();
        // The table is filled before onStart, so setCountry and findCountryCode always see the
        // full map.
        populateCountryCodes();
    }

    /**
     * Clearing the flag here makes later HUD calls, such as a late network callback, skip the
     * dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityAlive = false;
    }

    /**
     * Handles the location permission request made with code 200; an empty result array changes
     * nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Indexes 0 and 1 follow the order coarse, fine used in requestLocationPermission.
        if (requestCode == 200) { // REQUEST_LOCATION
            if (grantResults.length > 0) {
                boolean hasCoarseLocation = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean hasFineLocation = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                // With both granted, the last known location drives the country; otherwise the
                // picker is set to the device locale's country and the dial code comes from the
                // LOCALE_COUNTRY preference.
                if (hasCoarseLocation && hasFineLocation) {
                    requestLocationUpdates();
                } else {
                    // Locale.getDefault().getCountry() gives the device's region, such as "AE",
                    // which the picker receives as its name code.
                    countryPicker.setCountryForNameCode(Locale.getDefault().getCountry());
                    setCountry("", SharedPrefs.getAuthString(this, "LOCALE_COUNTRY"));
                }
            }
        }
    }

    /**
     * Runs on first show and on every return to the screen, resetting the number field each time,
     * so text typed before leaving is replaced.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // With showBack the caller's number is shown with leading zeros stripped; otherwise the
        // field is emptied.
        if (showBack) {
            phoneEditText.setText(AppUtils.stripLeadingZeros(phoneNumber));
        } else {
            phoneEditText.setText("");
        }
        // Skipped right after a picker result so the chosen country and the current layout stay as
        // they are.
        if (!countryPicked) {
            initCountryFromLocation();
            // The fragment is added only when frameContainer is empty, so repeated starts do not
            // stack copies on the back stack.
            if (getSupportFragmentManager().findFragmentById(R.id.frameContainer) == null)
                showWriteToUsFragment();
            startEntranceAnimations();
        }
        // Cleared after use so the next start, for example after the app returns from the
        // background, detects the country again.
        countryPicked = false;
        registerNetworkListener();
        showOfflineState();
    }

    /**
     * Hides any HUD left from the flag tap or a pending request, and stops network callbacks while
     * the screen is not visible.
     */
    @Override
    protected void onStop() {
        // Runs before super.onStop, while the activity is still alive for the HUD check.
        hideProgress();
        NetworkInfoBroadCast.unregister(networkListener);
        super.onStop();
    }

    /**
     * Fills countryCodes with lowercase region keys mapped to dial codes; onCreate calls it once.
     * Keys are unique, but some dial codes repeat across regions, which findCountryCode has to
     * deal with.
     */
    public void populateCountryCodes() {
        countryCodes.put("bh", "973");
        countryCodes.put("kw", "965");
        countryCodes.put("om", "968");
        countryCodes.put("qa", "974");
        countryCodes.put("sa", "966");
        countryCodes.put("ae", "971");

        countryCodes.put("dz", "213");
        countryCodes.put("km", "269");
        countryCodes.put("eg", "20");
        countryCodes.put("iq", "964");
        countryCodes.put("jo", "962");
        countryCodes.put("lb", "961");
        countryCodes.put("mr", "222");
        countryCodes.put("ma", "212");
        countryCodes.put("ps", "970");
        countryCodes.put("so", "252");
        countryCodes.put("ss", "211");
        countryCodes.put("sd", "249");
        countryCodes.put("tn", "216");

        countryCodes.put("us", "1");
        countryCodes.put("gb", "44");
        countryCodes.put("in", "91");
        countryCodes.put("pk", "92");
        countryCodes.put("ph", "63");
        countryCodes.put("ad", "376");
        countryCodes.put("af", "93");
        countryCodes.put("ag", "1268");
        countryCodes.put("ai", "1264");
        countryCodes.put("al", "355");
        countryCodes.put("am", "374");
        countryCodes.put("an", "599");
        countryCodes.put("ao", "244");
        countryCodes.put("aq", "672");
        countryCodes.put("ar", "54");
        countryCodes.put("as", "1684");
        countryCodes.put("at", "43");
        countryCodes.put("au", "61");
        countryCodes.put("aw", "297");
        countryCodes.put("ax", "358");
        countryCodes.put("az", "994");
        countryCodes.put("ba", "387");
        countryCodes.put("bb", "1246");
        countryCodes.put("bd", "880");
        countryCodes.put("be", "32");
        countryCodes.put("bf", "226");
        countryCodes.put("bg", "359");
        countryCodes.put("bi", "257");
        countryCodes.put("bj", "229");
        countryCodes.put("bl", "590");
        countryCodes.put("bm", "1441");
        countryCodes.put("bn", "673");
        countryCodes.put("bo", "591");
        countryCodes.put("bq", "599"); //Same as Netherlands Antilles
        countryCodes.put("br", "55");
        countryCodes.put("bs", "1242");
        countryCodes.put("bt", "975");
        countryCodes.put("bv", "47");
        countryCodes.put("bw", "267");
        countryCodes.put("by", "375");
        countryCodes.put("bz", "501");
        countryCodes.put("ca", "1");
        countryCodes.put("cc", "61");
        countryCodes.put("cd", "243");
        countryCodes.put("cf", "236");
        countryCodes.put("cg", "242");
        countryCodes.put("ch", "41");
        countryCodes.put("ci", "225");
        countryCodes.put("ck", "682");
        countryCodes.put("cl", "56");
        countryCodes.put("cm", "237");
        countryCodes.put("cn", "86");
        countryCodes.put("co", "57");
        countryCodes.put("cr", "506");
        countryCodes.put("cu", "53");
        countryCodes.put("cv", "238");
        countryCodes.put("cw", "599");
        countryCodes.put("cx", "61");
        countryCodes.put("cy", "357");
        countryCodes.put("cz", "420");
        countryCodes.put("de", "49");
        countryCodes.put("dj", "253");
        countryCodes.put("dk", "45");
        countryCodes.put("dm", "1767");
        countryCodes.put("do", "1849");
        countryCodes.put("ec", "593");
        countryCodes.put("ee", "372");
        countryCodes.put("eh", "212");
        countryCodes.put("er", "291");
        countryCodes.put("es", "34");
        countryCodes.put("et", "251");
        countryCodes.put("fi", "358");
        countryCodes.put("fj", "679");
        countryCodes.put("fk", "500");
        countryCodes.put("fm", "691");
        countryCodes.put("fo", "298");
        countryCodes.put("fr", "33");
        countryCodes.put("ga", "241");
        countryCodes.put("gd", "1473");
        countryCodes.put("ge", "995");
        countryCodes.put("gf", "594");
        countryCodes.put("gg", "44");
        countryCodes.put("gh", "233");
        countryCodes.put("gi", "350");
        countryCodes.put("gl", "299");
        countryCodes.put("gm", "220");
        countryCodes.put("gn", "224");
        countryCodes.put("gp", "590");
        countryCodes.put("gq", "240");
        countryCodes.put("gr", "30");
        countryCodes.put("gs", "500");
        countryCodes.put("gt", "502");
        countryCodes.put("gu", "1671");
        countryCodes.put("gw", "245");
        countryCodes.put("gy", "595");
        countryCodes.put("hk", "852");
        countryCodes.put("hm", "0");
        countryCodes.put("hn", "504");
        countryCodes.put("hr", "385");
        countryCodes.put("ht", "509");
        countryCodes.put("hu", "36");
        countryCodes.put("id", "62");
        countryCodes.put("ie", "353");
        countryCodes.put("il", "972");
        countryCodes.put("im", "44");
        countryCodes.put("io", "246");
        countryCodes.put("ir", "98");
        countryCodes.put("is", "354");
        countryCodes.put("it", "39");
        countryCodes.put("je", "44");
        countryCodes.put("jm", "1876");
        countryCodes.put("jp", "81");
        countryCodes.put("ke", "254");
        countryCodes.put("kg", "996");
        countryCodes.put("kh", "855");
        countryCodes.put("ki", "686");
        countryCodes.put("kn", "1869");
        countryCodes.put("kp", "850");
        countryCodes.put("kr", "82");
        countryCodes.put("ky", "345");
        countryCodes.put("kz", "77");
        countryCodes.put("la", "856");
        countryCodes.put("lc", "1758");
        countryCodes.put("li", "423");
        countryCodes.put("lk", "94");
        countryCodes.put("lr", "231");
        countryCodes.put("ls", "266");
        countryCodes.put("lt", "370");
        countryCodes.put("lu", "352");
        countryCodes.put("lv", "371");
        countryCodes.put("ly", "218");
        countryCodes.put("mc", "377");
        countryCodes.put("md", "373");
        countryCodes.put("me", "382");
        countryCodes.put("mf", "590");
        countryCodes.put("mg", "261");
        countryCodes.put("mh", "692");
        countryCodes.put("mk", "389");
        countryCodes.put("ml", "223");
        countryCodes.put("mm", "95");
        countryCodes.put("mn", "976");
        countryCodes.put("mo", "853");
        countryCodes.put("mp", "1670");
        countryCodes.put("mq", "596");
        countryCodes.put("ms", "1664");
        countryCodes.put("mt", "356");
        countryCodes.put("mu", "230");
        countryCodes.put("mv", "960");
        countryCodes.put("mw", "265");
        countryCodes.put("mx", "52");
        countryCodes.put("my", "60");
        countryCodes.put("mz", "258");
        countryCodes.put("na", "264");
        countryCodes.put("nc", "687");
        countryCodes.put("ne", "227");
        countryCodes.put("nf", "672");
        countryCodes.put("ng", "234");
        countryCodes.put("ni", "505");
        countryCodes.put("nl", "31");
        countryCodes.put("no", "47");
        countryCodes.put("np", "977");
        countryCodes.put("nr", "674");
        countryCodes.put("nu", "683");
        countryCodes.put("nz", "64");
        countryCodes.put("pa", "507");
        countryCodes.put("pe", "51");
        countryCodes.put("pf", "689");
        countryCodes.put("pg", "675");
        countryCodes.put("pl", "48");
        countryCodes.put("pm", "508");
        countryCodes.put("pn", "872");
        countryCodes.put("pr", "1939");
        countryCodes.put("pt", "351");
        countryCodes.put("pw", "680");
        countryCodes.put("py", "595");
        countryCodes.put("re", "262");
        countryCodes.put("ro", "40");
        countryCodes.put("rs", "381");
        countryCodes.put("ru", "7");
        countryCodes.put("rw", "250");
        countryCodes.put("sb", "677");
        countryCodes.put("sc", "248");
        countryCodes.put("se", "46");
        countryCodes.put("sg", "65");
        countryCodes.put("sh", "290");
        countryCodes.put("si", "386");
        countryCodes.put("sj", "47");
        countryCodes.put("sk", "421");
        countryCodes.put("sl", "232");
        countryCodes.put("sm", "378");
        countryCodes.put("sn", "221");
        countryCodes.put("sr", "597");
        countryCodes.put("st", "239");
        countryCodes.put("sv", "503");
        countryCodes.put("sx", "1");
        countryCodes.put("sy", "963");
        countryCodes.put("sz", "268");
        countryCodes.put("tc", "1649");
        countryCodes.put("td", "235");
        countryCodes.put("tf", "262");
        countryCodes.put("tg", "228");
        countryCodes.put("th", "66");
        countryCodes.put("tj", "992");
        countryCodes.put("tk", "690");
        countryCodes.put("tl", "670");
        countryCodes.put("tm", "993");
        countryCodes.put("to", "676");
        countryCodes.put("tr", "90");
        countryCodes.put("tt", "1868");
        countryCodes.put("tv", "688");
        countryCodes.put("tw", "886");
        countryCodes.put("tz", "255");
        countryCodes.put("ua", "380");
        countryCodes.put("ug", "256");
        countryCodes.put("um", "0");
        countryCodes.put("uy", "598");
        countryCodes.put("uz", "998");
        countryCodes.put("va", "379");
        countryCodes.put("vc", "1784");
        countryCodes.put("ve", "58");
        countryCodes.put("vg", "1284");
        countryCodes.put("vi", "1340");
        countryCodes.put("vn", "84");
        countryCodes.put("vu", "678");
        countryCodes.put("wf", "681");
        countryCodes.put("ws", "685");
        countryCodes.put("xk", "383");
        countryCodes.put("ye", "967");
        countryCodes.put("yt", "262");
        countryCodes.put("za", "27");
        countryCodes.put("zm", "260");
        countryCodes.put("zw", "263");
    }

    /**
     * Turns coordinates into a region with the platform Geocoder using the device locale, and
     * passes the first result's country code to setCountry. An empty or null result list leaves
     * the country unchanged; any exception, such as the geocoder service being unavailable, falls
     * back to LOCALE_COUNTRY.
     */
    public void lookupCountryByCoordinates(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            // Up to 10 addresses are requested, but only the first one is used.
            List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 10);
            if (addressList != null && !addressList.isEmpty()) {
                // The country code is passed as the region with an empty dial code, so setCountry
                // looks the dial code up in countryCodes.
                setCountry("", addressList.get(0).getCountryCode());
            }
        } catch (Exception e) {
            if(e.getMessage() != null){
                Logger2.log(EditPhoneActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
            // The fallback runs after the error has been logged and reported.
            setCountry("", SharedPrefs.getAuthString(this, "LOCALE_COUNTRY"));
        }
    }

    /**
     * Asks the fused location provider once for its last known location; it does not subscribe to
     * ongoing updates.
     */
    public void requestLocationUpdates() {

        com.google.android.gms.location.FusedLocationProviderClient fusedLocationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
        }
        // Success, including a null location, goes to onLocationReceived, and failure goes to
        // onLocationFailed; both end by calling setCountry, so a country is always applied through
        // one of these paths.
        fusedLocationClient.getLastLocation().addOnSuccessListener(this::onLocationReceived).addOnFailureListener(this::onLocationFailed);
    }
}
