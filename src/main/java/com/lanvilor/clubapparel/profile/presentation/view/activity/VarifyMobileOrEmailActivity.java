/*
 * Drives the screen that confirms a new email address or phone number with a one-time code before
 * the profile is changed. Intent extras pick the flow, onCreate starts a three-minute countdown,
 * and the code reaches verifyOtp from the Done button, the keyboard's Done action or an SMS caught
 * by the SMS Retriever receiver. A passed check leads, through updateMobileNumber for phones, to
 * updateCustomerProfile. A successful profile update plays a chain of slide-out animations that
 * ends in finish(). countDownTimer, smsReceiver, the progress HUD and resendAttempts are shared
 * across these callbacks, and every request shows and hides the same HUD.
 */
package com.lanvilor.clubapparel.profile.presentation.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import app.bottomnav.BottomNavigationFragment;
import app.common.SharedPrefs;
import app.crypto.CipherUtils;
import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;
import analytics.AnalyticsTracker;
import analytics.ServiceErrorLogger;
import network.retrofit.RetrofitProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import logging.Logger2;

import fonts.FontUtils;
import com.google.android.gms.auth.api.Auth;
import base.BaseActivity;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.core.util.broadcastreceiver.MySMSBroadcastReceiver;
import com.lanvilor.clubapparel.profile.model.response.InputProfileData;
import com.lanvilor.clubapparel.profile.model.response.InputSentOTP;
import com.lanvilor.clubapparel.profile.model.response.InputVarifyOTP;
import com.lanvilor.clubapparel.profile.model.response.OTPResponseModel;
import com.lanvilor.clubapparel.profile.model.response.UpdateMobileResponseModel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.ConnectivityReceiverListener;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The GoogleApiClient callbacks are empty and serve only as arguments to the builder in onCreate.
 * OTPReceiveListener receives codes from MySMSBroadcastReceiver, and OnEditorActionListener lets
 * the keyboard's Done key submit the code.
 */
public class VarifyMobileOrEmailActivity extends BaseActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, MySMSBroadcastReceiver.OTPReceiveListener, TextView.OnEditorActionListener {

    /**
     * One HUD serves every request on this screen, so nested calls such as updateMobileNumber
     * followed by updateCustomerProfile dismiss and re-show the same instance.
     */
    private KProgressHUD progressHud;
    /**
     * Set true in initViews and false in onDestroy, so network callbacks that arrive after
     * destruction neither show nor dismiss the HUD.
     */
    private boolean progressEnabled;
    /**
     * Built in onCreate before any request method can run; sendOtp, verifyOtp, updateMobileNumber
     * and updateCustomerProfile all go through it.
     */
    private APIInterface apiInterface;

    private ImageView otpIcon;
    private TextView otpText;
    private TextView checkOtpText;
    private EditText otpEditText;
    private View otpDivider;
    private TextView timerText;
    private TextView resendInfoText;
    private TextView resendButton;
    /**
     * Partial wake lock created in onCreate when PowerManager is available. Only
     * screenStateReceiver acquires and releases it, and onDestroy releases it if it is still held.
     */
    private android.os.PowerManager.WakeLock wakeLock;

    /**
     * Stays null unless the "email_id" extra is present. A non-empty value makes onResendClicked
     * send by email and makes onCreate start the countdown.
     */
    private String email;
    /**
     * Taken from the "phone_no" extra and may start with '+'. It is the value sent to the server
     * and stored after verification, while onResendClicked strips the '+' before resending.
     */
    private String phoneNumberFull;
    /**
     * Filled from "PHONE_NUMBER" only when "phone_no" is also present. Defaults to "" and is only
     * handed back to EditPhoneActivity in goBack.
     */
    private String phoneNumber = "";
    /**
     * Defaults to "" so updateMobileNumber can uppercase it even when no "COUNTRY_NAME_CODE" extra
     * came in.
     */
    private String countryCode = "";
    /**
     * True only when the intent carries a "source" extra. It picks the contact type in verifyOtp
     * and the screen goBack returns to. onResendClicked decides by whether email is non-empty
     * instead.
     */
    private boolean isEmailFlow;
    /**
     * Together with inAppPushNotification, picks the system-type argument of the profile requests:
     * "INAPP" when both are true, "PUSH" when only this one is true, and "" otherwise.
     */
    private boolean isPushNotification;
    private boolean inAppPushNotification;
    /**
     * Replaced with a fresh instance each time the SMS Retriever starts successfully. It is
     * unregistered in onStop, onDestroy and goBack, and before it is replaced.
     */
    MySMSBroadcastReceiver smsReceiver;

    /**
     * Every animation is a separate loadAnimation result, so each can carry its own listener and
     * start offset. In the entrance chain, each slide-in starts the next view's slide-in from its
     * onAnimationStart. In the exit chain, each slide-out plays on the view named in
     * startEntranceAnimations, which need not match the field name.
     */
    private Animation iconSlideIn;
    private Animation otpTextSlideIn;
    private Animation checkOtpSlideIn;
    private Animation editTextSlideIn;
    private Animation dividerSlideIn;
    private Animation timerSlideIn;
    private Animation resendInfoSlideIn;
    private Animation timerSlideOut;
    private Animation dividerSlideOut;
    private Animation editTextSlideOut;
    private Animation checkOtpSlideOut;
    private Animation otpTextSlideOut;
    private Animation iconSlideOut;
    private Animation finishSlideOut;
    private Animation buttonPushUp;
    private Animation buttonPushDown;

    /**
     * Holds the countdown that is currently running. startResendCountdown cancels it before
     * replacing it, and onResendClicked cancels it on taps one to five.
     */
    private CountDownTimer countDownTimer;

    private IntentFilter smsIntentFilter;
    /**
     * Read from "PROFILE_SOURCE" in onCreate and can become null when that extra is absent. Every
     * analytics call is guarded by TextUtils.isEmpty, which treats null and "" alike.
     */
    private String profileSource = "";

    /**
     * Counts resend taps for the life of the activity. Taps 1 to 3 and 5 resend quietly, tap 4
     * warns and still resends, and from tap 6 on only the warning appears.
     */
    private int resendAttempts = 0;

    /** Registered on every onStart and cleared on onStop. */
    private final ConnectivityReceiverListener networkListener = isConnected -> onNetworkChanged(isConnected);

    /**
     * Registers the single networkListener instance, so onStop can pass the same object to
     * NetworkInfoBroadCast.unregister.
     */
    private void observeNetwork() {
        NetworkInfoBroadCast.setNetworkListener(networkListener);
    }

    /**
     * Must run before initViews, which masks email and picks the title from email and
     * phoneNumberFull. Extras that are missing leave email and phoneNumberFull null and leave the
     * other two strings at "".
     */
    private void readIntentExtras() {
        if (getIntent().getStringExtra("email_id") != null) {
            email = getIntent().getStringExtra("email_id");
        }
        if (getIntent().getStringExtra("phone_no") != null) {
            phoneNumberFull = getIntent().getStringExtra("phone_no");
            if (getIntent().getStringExtra("PHONE_NUMBER") != null) {
                phoneNumber = getIntent().getStringExtra("PHONE_NUMBER");
            }
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("COUNTRY_NAME_CODE"))) {
            countryCode = getIntent().getStringExtra("COUNTRY_NAME_CODE");
        }
        isPushNotification = getIntent().getBooleanExtra("PUSH_NOTIFICATION", false);
        inAppPushNotification = getIntent().getBooleanExtra("IN_APP_PUSH_NOTIFICATION", false);
    }

    /**
     * Dismisses only a HUD that is showing while progress is still enabled. Any exception from
     * dismiss is logged to Logcat and Crashlytics instead of being thrown out of a network
     * callback.
     */
    private void hideProgress() {
        try {
            if (progressHud.isShowing() && progressEnabled) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(VarifyMobileOrEmailActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds the HUD, binds views and fonts, loads the animation set and sets the title text. It
     * reads the fields that readIntentExtras filled, so it has to come after that call in
     * onCreate.
     */
    private void initViews() {
        progressEnabled = true;
        // setCancellable(false) keeps the HUD on screen until a callback hides it, so a request in
        // flight cannot lose its indicator to a back press.
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2).setCancellable(false);

        ImageView backButton = findViewById(R.id.imgVwBack);
        AppHelper.setIcon(this, backButton, R.drawable.ic_arrow_back);

        TextView doneButton = findViewById(R.id.txtVwbtnDone);
        doneButton.setOnClickListener(this);

        otpIcon = findViewById(R.id.img_vw_otp_icon);
        otpText = findViewById(R.id.txt_vw_otp);
        otpText.setTypeface(FontUtils.getPrimaryTypeface(this));
        checkOtpText = findViewById(R.id.txt_vw_check_otp);
        checkOtpText.setTypeface(FontUtils.getSecondaryTypeface(this));
        otpEditText = findViewById(R.id.ed_txt_otp);
        otpEditText.setTypeface(FontUtils.getPrimaryTypeface(this));
        otpEditText.setOnEditorActionListener(this);
        otpDivider = findViewById(R.id.view1);
        timerText = findViewById(R.id.txt_vw_time);
        timerText.setTypeface(FontUtils.getSecondaryTypeface(this));
        resendInfoText = findViewById(R.id.txt_vw_resend_text);
        resendInfoText.setTypeface(FontUtils.getSecondaryTypeface(this));
        resendButton = findViewById(R.id.txt_vw_resend_otp);
        resendButton.setTypeface(FontUtils.getSecondaryTypeface(this));
        // Resend goes through its own lambda, while back and Done share onClick.
        resendButton.setOnClickListener(view -> onResendClicked(view));

        iconSlideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        otpTextSlideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        checkOtpSlideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        editTextSlideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        dividerSlideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        timerSlideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        resendInfoSlideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        timerSlideOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        dividerSlideOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        editTextSlideOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        checkOtpSlideOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        otpTextSlideOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        iconSlideOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        finishSlideOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        buttonPushUp = AnimationUtils.loadAnimation(this, R.anim.button_bottom_push_up);
        buttonPushDown = AnimationUtils.loadAnimation(this, R.anim.button_bottom_push_down);

        // The presence of "source" alone switches the screen to the email wording and sets
        // isEmailFlow, whatever the extra's value is.
        if (getIntent().hasExtra("source")) {
            otpText.setText(getString(R.string.enter_otp_email));
            try {
                // Show only the first three characters of the local part
                String[] emailParts = email.split("@");
                // Masking example: a local part "abcdef" with domain "d" becomes "abc******@d",
                // while "abc" becomes "******@d" because only local parts longer than three
                // characters keep a prefix. A null email or one without '@' throws here; the catch
                // logs it and the subtitle keeps its layout text.
                String firstPart = emailParts[0];
                String domainPart = emailParts[1];
                String maskedEmail;
                if (firstPart.length() > 3) {
                    maskedEmail = firstPart.substring(0, 3) + "******";
                } else {
                    maskedEmail = "******";
                }
                maskedEmail = maskedEmail + "@" + domainPart;
                checkOtpText.setText(maskedEmail);
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    Logger2.logError(VarifyMobileOrEmailActivity.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            // Set even when masking failed, so the email flow still applies to verification and to
            // back navigation.
            isEmailFlow = true;
        }

        // Wired before the language block because the early return below would skip anything
        // placed after it.
        backButton.setOnClickListener(this);

        // The title is overridden only when AppHelper.getLanguage() returns an empty string. When
        // both email and phone are present, the email title wins because of the return.
        if (AppHelper.getLanguage().equalsIgnoreCase("")) {
            if (email != null) {
                otpText.setText(getResources().getString(R.string.verify_email));
                return;
            }
            if (phoneNumberFull != null) {
                otpText.setText(getResources().getString(R.string.verify_mobile));
            }
        }
    }

    /**
     * The isConnected flag is ignored. After 600 ms, updateOfflineLayout reads the connection
     * state again itself through AppUtils.isNetworkAvailable.
     */
    private void onNetworkChanged(boolean isConnected) {
        new Handler().postDelayed(this::updateOfflineLayout, 600L);
    }

    /**
     * The count is increased before any check, so the first tap is attempt 1. Tap 4 shows a
     * warning and still calls sendOtp. Tap 6 and later only warn, and the running timer is no
     * longer cancelled because the count is past 5.
     */
    private void onResendClicked(View view) {
        resendAttempts++;
        if (countDownTimer != null && resendAttempts <= 5) {
            countDownTimer.cancel();
        }
        if (email != null && !email.isEmpty()) {
            if (resendAttempts == 4) {
                Toast.makeText(this, "Please check your entered EmailId", Toast.LENGTH_SHORT).show();
                sendOtp("Email", email);
            } else if (resendAttempts > 5) {
                Toast.makeText(this, "Please check again your entered EmailId", Toast.LENGTH_SHORT).show();
            } else {
                sendOtp("Email", email);
            }
        } else {
            // This branch assumes phoneNumberFull is set. Stripping '+' turns "+123" into "123"
            // before it is sent as the SMS contact value.
            String phoneDigits = phoneNumberFull.replace("+", "");
            if (resendAttempts == 4) {
                Toast.makeText(this, getResources().getString(R.string.plz_check_enter_ph_alert), Toast.LENGTH_SHORT).show();
                sendOtp("SMS", phoneDigits);
            } else if (resendAttempts > 5) {
                Toast.makeText(this, getResources().getString(R.string.plz_check_again_enter_ph_alert), Toast.LENGTH_SHORT).show();
            } else {
                sendOtp("SMS", phoneDigits);
            }
        }
    }

    /**
     * Runs when SmsRetriever.startSmsRetriever succeeds. Any earlier receiver is unregistered
     * first, with a not-registered error ignored, so repeated starts from onResume and sendOtp do
     * not stack registrations.
     */
    private void onSmsRetrieverStarted(Void unused) {
        if (smsReceiver != null) {
            try {
                unregisterReceiver(smsReceiver);
            } catch (IllegalArgumentException e) {
                // Already unregistered, for example in onStop.
            }
        }
        smsReceiver = new MySMSBroadcastReceiver();
        smsIntentFilter = new IntentFilter();
        // Filters on the SMS Retriever's broadcast action. MySMSBroadcastReceiver reports what it
        // extracts through onOtpReceived.
        smsIntentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        smsReceiver.setOtpReceiveListener(this);
        registerReceiver(smsReceiver, smsIntentFilter);
    }

    /**
     * Only a generic toast is shown; the user can still type the code by hand.
     */
    private void onSmsRetrieverFailed(Exception exception) {
        Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
    }

    /**
     * Second step of the phone flow, reached only from a successful verifyOtp, which passes
     * phoneNumberFull as phoneNumber. Country code and number are sent encrypted, with the country
     * code uppercased first. Offline, the method does nothing and shows no message.
     */
    private void updateMobileNumber(String countryCode, String phoneNumber) {
        if (AppUtils.isNetworkAvailable(this)) {
            String deviceId = SharedPrefs.getString(this, "DEVICE_ID");
            List<InputProfileData> profileList = new ArrayList<>();
            profileList.add(new InputProfileData("countryCode", CipherUtils.encrypt(countryCode.toUpperCase())));
            profileList.add(new InputProfileData("mobileNumber", CipherUtils.encrypt(phoneNumber)));
            Call<UpdateMobileResponseModel> call;
            // The three branches build the same headers and differ only in the system-type
            // argument: "INAPP", "PUSH" or "".
            if (isPushNotification) {
                if (inAppPushNotification) {
                    String country = SharedPrefs.getString(this, "COUNTRY");
                    String apiCountry = AppUtils.encode(country);
                    String city = SharedPrefs.getString(this, "CITY");
                    String apiCity = AppUtils.encode(city);
                    String language = AppHelper.getLanguage().toUpperCase();
                    String authToken = SharedPrefs.getString(this, "AUTH_TOKEN");
                    String timestamp = AppUtils.getTimestamp(this);
                    call = apiInterface.updateMobileNumber(apiCountry, apiCity, language, "INAPP", deviceId, authToken, "application/json", timestamp, profileList);
                } else {
                    String country = SharedPrefs.getString(this, "COUNTRY");
                    String apiCountry = AppUtils.encode(country);
                    String city = SharedPrefs.getString(this, "CITY");
                    String apiCity = AppUtils.encode(city);
                    String language = AppHelper.getLanguage().toUpperCase();
                    String authToken = SharedPrefs.getString(this, "AUTH_TOKEN");
                    String timestamp = AppUtils.getTimestamp(this);
                    call = apiInterface.updateMobileNumber(apiCountry, apiCity, language, "PUSH", deviceId, authToken, "application/json", timestamp, profileList);
                }
            } else {
                String country = SharedPrefs.getString(this, "COUNTRY");
                String apiCountry = AppUtils.encode(country);
                String city = SharedPrefs.getString(this, "CITY");
                String apiCity = AppUtils.encode(city);
                String language = AppHelper.getLanguage().toUpperCase();
                String authToken = SharedPrefs.getString(this, "AUTH_TOKEN");
                String timestamp = AppUtils.getTimestamp(this);
                call = apiInterface.updateMobileNumber(apiCountry, apiCity, language, "", deviceId, authToken, "application/json", timestamp, profileList);
            }
            showProgress();
            call.enqueue(new Callback<UpdateMobileResponseModel>() {
                @Override
                public void onFailure(Call<UpdateMobileResponseModel> call, Throwable throwable) {
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(VarifyMobileOrEmailActivity.this, throwable);
                    ServiceErrorLogger.logServiceFailure(VarifyMobileOrEmailActivity.this, throwable, "/cans/tt/rest/api/sec/v1/UpdateMobileNumber.json");
                }

                @Override
                public void onResponse(Call<UpdateMobileResponseModel> call, Response<UpdateMobileResponseModel> response) {
                    // All three conditions must hold before the profile itself is updated. A 200
                    // whose status is not "Success" goes to the same HTTP error handler as a
                    // non-200 code.
                    if (response.code() == 200 && response.body() != null && response.body().getStatus().equalsIgnoreCase("Success")) {
                        hideProgress();
                        // Sends the full number, with any '+', as the profile's mobileNumber; the
                        // argument passed to this method is not used here.
                        updateCustomerProfile("mobileNumber", phoneNumberFull);
                    } else {
                        hideProgress();
                        SessionErrorHandler.INSTANCE.handleHttpError(VarifyMobileOrEmailActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v1/UpdateMobileNumber.json");
                    }
                }
            });
        }
    }

    /**
     * Returns to the edit screen for the current flow with NEW_TASK and CLEAR_TOP, carrying the
     * push flags back. Both branches then finish this activity with the back transition.
     */
    private void goBack() {
        if (isEmailFlow) {
            Intent intent = new Intent(this, EditEmailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("PUSH_NOTIFICATION", isPushNotification);
            intent.putExtra("IN_APP_PUSH_NOTIFICATION", inAppPushNotification);
            intent.putExtra("email_id", email);
            startActivity(intent);
        } else {
            Intent intentMobile = new Intent(this, EditPhoneActivity.class);
            intentMobile.putExtra("PHONE_NUMBER", phoneNumber);
            intentMobile.putExtra("Back", true);
            intentMobile.putExtra("PUSH_NOTIFICATION", isPushNotification);
            intentMobile.putExtra("IN_APP_PUSH_NOTIFICATION", inAppPushNotification);
            intentMobile.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intentMobile);
            // Only the phone branch unregisters the SMS receiver here. If onStop already did so,
            // the IllegalArgumentException is logged rather than stopping the navigation.
            try {
                if (smsReceiver != null) {
                    unregisterReceiver(smsReceiver);
                }
                Log.e("Unregister_sam", "trhird");
            } catch (IllegalArgumentException e) {
                if (e.getMessage() != null) {
                    Logger2.logError(VarifyMobileOrEmailActivity.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        overridePendingTransition(R.anim.enter_transition_back, R.anim.exit_transition_back);
        finish();
    }

    /**
     * contactType is "Email" or "SMS" and also becomes part of the request. A "Success" reply
     * restarts the countdown and, for SMS, re-arms the SMS Retriever. Any other status shows the
     * server message, and a non-200 code goes to SessionErrorHandler.
     */
    private void sendOtp(String contactType, String contactValue) {
        if (AppUtils.isNetworkAvailable(this)) {
            String deviceId = SharedPrefs.getString(this, "DEVICE_ID");
            String country = SharedPrefs.getString(this, "COUNTRY");
            String apiCountry = AppUtils.encode(country);
            String city = SharedPrefs.getString(this, "CITY");
            String apiCity = AppUtils.encode(city);
            String language = AppHelper.getLanguage().toUpperCase();
            String authToken = SharedPrefs.getString(this, "AUTH_TOKEN");
            String timestamp = AppUtils.getTimestamp(this);
            Call<OTPResponseModel> call = apiInterface.sentOTP(apiCountry, apiCity, language, contactType, "ANDROID", deviceId, authToken, "application/json", timestamp, new InputSentOTP(contactValue));
            showProgress();
            call.enqueue(new Callback<OTPResponseModel>() {
                @Override
                public void onFailure(Call<OTPResponseModel> call, Throwable throwable) {
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(VarifyMobileOrEmailActivity.this, throwable);
                    ServiceErrorLogger.logServiceFailure(VarifyMobileOrEmailActivity.this, throwable, "/cans/tt/rest/api/sec/v3/SendOTP.json/{ContactType}");
                }

                @Override
                public void onResponse(Call<OTPResponseModel> call, Response<OTPResponseModel> response) {
                    // Hidden first, so the HUD is gone whichever branch below runs.
                    hideProgress();
                    if (response.code() == 200) {
                        OTPResponseModel otpResponse = response.body();
                        if (otpResponse != null) {
                            if (otpResponse.getStatus().toUpperCase().equalsIgnoreCase("Success")) {
                                startResendCountdown();
                                // Compared ignoring case, so the "SMS" passed by onResendClicked
                                // matches.
                                if (contactType.equalsIgnoreCase("sms")) {
                                    startSmsListener();
                                    return;
                                }
                                return;
                            }
                            showMessage(otpResponse.getMessage());
                        }
                    } else {
                        SessionErrorHandler.INSTANCE.handleHttpError(VarifyMobileOrEmailActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v3/SendOTP.json/{ContactType}");
                    }
                }
            });
        }
    }

    // Holds the wake lock while the screen is off and releases it when the screen turns on
    BroadcastReceiver screenStateReceiver = new BroadcastReceiver() {
        // The isHeld checks keep acquire and release paired, so a screen-on broadcast with no lock
        // held does nothing. Any failure, including a null action, is logged.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                    if (wakeLock != null && wakeLock.isHeld()) {
                        wakeLock.release();
                    }
                } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                    if (wakeLock != null && !wakeLock.isHeld()) {
                        wakeLock.acquire();
                    }
                }
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    Logger2.logError(VarifyMobileOrEmailActivity.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    };

    /**
     * Used after each successful send. Cancelling the previous timer keeps only one countdown
     * writing to timerText, and the text is cleared before the first tick. The timer runs 180000
     * ms, three minutes, ticking every 1000 ms, and onFinish blanks the text.
     */
    private void startResendCountdown() {
        resendInfoText.setVisibility(View.GONE);
        if (countDownTimer != null) { countDownTimer.cancel(); }
        timerText.setText("");
        countDownTimer = new CountDownTimer(180000L, 1000L) {
            public void onFinish() {
                timerText.setText("");
            }

            public void onTick(long millisUntilFinished) {
                // Minutes within the hour and seconds within the minute. With 125000 ms left,
                // toMinutes gives 2 and toHours 0, so minutes is 2; toSeconds gives 125 minus 120,
                // so seconds is 5, and the label reads "02:05" after padding.
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
                StringBuilder timerString = new StringBuilder().append(minutes);
                String timer = timerString.toString();
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                StringBuilder timerSecondString = new StringBuilder().append(seconds);
                String timerSecond = timerSecondString.toString();
                try {
                    // Both parts come from longs, so parseInt only re-reads them in order to
                    // zero-pad values below 10, for example 5 becoming "05".
                    if (Integer.parseInt(timer) < 10) {
                        StringBuilder prefixedTimerString = new StringBuilder("0");
                        prefixedTimerString.append(timer);
                        timer = prefixedTimerString.toString();
                    }
                    if (Integer.parseInt(timerSecond) < 10) {
                        timerSecond = "0" + timerSecond;
                    }
                } catch (Exception e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(VarifyMobileOrEmailActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                timerText.setText(timer + ":" + timerSecond);
                // Whole minutes remaining, mod 60. At 59000 ms this is 0, so the resend hint
                // appears; at 60000 ms it is 1, so the hint stays hidden. The hint appears in the
                // last minute and stays until the next countdown hides it.
                if ((int) (millisUntilFinished / 60000L % 60L) < 1) {
                    resendInfoText.setVisibility(View.VISIBLE);
                }
            }
        }.start();
    }

    /**
     * Puts the "WRITE_TO_US" BottomNavigationFragment into frameContainer and adds it to the back
     * stack, so a back press can pop it. onStart calls this only when the container is empty.
     */
    private void showWriteToUsFragment() {
        BottomNavigationFragment bottomNavigationFragment = BottomNavigationFragment.newInstance(this, "WRITE_TO_US");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameContainer, bottomNavigationFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Shows the offline layout whenever AppUtils.isNetworkAvailable is false. Called from onStart
     * and 600 ms after each network change.
     */
    private void updateOfflineLayout() {
        RelativeLayout offlineLayout = findViewById(R.id.rl_offline_data_empty);
        if (AppUtils.isNetworkAvailable(this)) {
            offlineLayout.setVisibility(View.GONE);
        } else {
            offlineLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same formatting and last-minute hint rule as startResendCountdown. Unlike it, this one
     * neither cancels a previous timer nor clears the text first, and onFinish shows "03:00". Its
     * only caller is onCreate, where no timer exists yet.
     */
    private void startResetCountdown() {
        resendInfoText.setVisibility(View.GONE);
        countDownTimer = new CountDownTimer(180000L, 1000L) {
            public void onFinish() {
                timerText.setText("03:00");
            }

            public void onTick(long millisUntilFinished) {
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
                StringBuilder timerString = new StringBuilder().append(minutes);
                String timer = timerString.toString();
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                StringBuilder secondString = new StringBuilder().append(seconds);
                String timerSeconds = secondString.toString();
                try {
                    if (Integer.parseInt(timer) < 10) {
                        StringBuilder prefixedTimerString = new StringBuilder("0");
                        prefixedTimerString.append(timer);
                        timer = prefixedTimerString.toString();
                    }
                    if (Integer.parseInt(timerSeconds) < 10) {
                        timerSeconds = "0" + timerSeconds;
                    }
                } catch (Exception e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(VarifyMobileOrEmailActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                timerText.setText(timer + ":" + timerSeconds);
                if ((int) (millisUntilFinished / 60000L % 60L) < 1) {
                    resendInfoText.setVisibility(View.VISIBLE);
                }
            }
        }.start();
    }

    /**
     * Shows the HUD only if it is not already up and the activity has not been destroyed. Errors
     * are logged the same way as in hideProgress.
     */
    private void showProgress() {
        try {
            if (!progressHud.isShowing() && progressEnabled) {
                progressHud.show();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(VarifyMobileOrEmailActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Runs on every onStart. setAnimationListener replaces the previous listener, so repeated
     * starts do not add extra callbacks. The entrance runs icon, title, subtitle, code field,
     * divider, timer, resend hint and then resend button. Each step sleeps 100 ms on the callback
     * thread, then starts the next view with a 300 ms offset.
     */
    private void startEntranceAnimations() {
        iconSlideIn.setStartOffset(300);
        otpIcon.startAnimation(iconSlideIn);
        otpIcon.setVisibility(View.VISIBLE);
        iconSlideIn.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
                try {
                    // An interrupted sleep is logged and the interrupt flag is set again; the next
                    // animation still starts.
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(VarifyMobileOrEmailActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Thread.currentThread().interrupt();
                }
                otpTextSlideIn.setStartOffset(300);
                otpText.startAnimation(otpTextSlideIn);
                otpText.setVisibility(View.VISIBLE);
            }
        });
        otpTextSlideIn.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(VarifyMobileOrEmailActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Thread.currentThread().interrupt();
                }
                checkOtpSlideIn.setStartOffset(300);
                checkOtpText.startAnimation(checkOtpSlideIn);
                checkOtpText.setVisibility(View.VISIBLE);
            }
        });
        checkOtpSlideIn.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(VarifyMobileOrEmailActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Thread.currentThread().interrupt();
                }
                editTextSlideIn.setStartOffset(300);
                otpEditText.startAnimation(editTextSlideIn);
                otpEditText.setVisibility(View.VISIBLE);
            }
        });
        editTextSlideIn.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(VarifyMobileOrEmailActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Thread.currentThread().interrupt();
                }
                dividerSlideIn.setStartOffset(300);
                otpDivider.startAnimation(dividerSlideIn);
                otpDivider.setVisibility(View.VISIBLE);
            }
        });
        dividerSlideIn.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(VarifyMobileOrEmailActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Thread.currentThread().interrupt();
                }
                timerSlideIn.setStartOffset(300);
                timerText.startAnimation(timerSlideIn);
                timerText.setVisibility(View.VISIBLE);
            }
        });
        timerSlideIn.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(VarifyMobileOrEmailActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Thread.currentThread().interrupt();
                }
                // The resend hint gets its slide-in but no visibility change. Its visibility stays
                // under the countdown's control.
                resendInfoSlideIn.setStartOffset(300);
                resendInfoText.startAnimation(resendInfoSlideIn);
            }
        });
        resendInfoSlideIn.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
                // The last entrance step starts the resend button without the 100 ms pause.
                buttonPushUp.setStartOffset(300);
                resendButton.startAnimation(buttonPushUp);
                resendButton.setVisibility(View.VISIBLE);
            }
        });
        // The exit chain starts here, when updateCustomerProfile plays buttonPushDown on the
        // resend button. Each step hides one view and starts the next animation on the view above
        // it, from the resend hint up to the icon.
        buttonPushDown.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(VarifyMobileOrEmailActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Thread.currentThread().interrupt();
                }
                resendButton.setVisibility(View.GONE);
                resendInfoText.startAnimation(timerSlideOut);
                resendInfoText.setVisibility(View.GONE);
            }
        });
        // Although named for the timer, this animation plays on resendInfoText, and its start
        // moves the exit chain on to timerText.
        timerSlideOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(VarifyMobileOrEmailActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Thread.currentThread().interrupt();
                }
                timerText.startAnimation(dividerSlideOut);
                timerText.setVisibility(View.GONE);
            }
        });
        dividerSlideOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(VarifyMobileOrEmailActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Thread.currentThread().interrupt();
                }
                otpDivider.startAnimation(editTextSlideOut);
                otpDivider.setVisibility(View.GONE);
            }
        });
        editTextSlideOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(VarifyMobileOrEmailActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Thread.currentThread().interrupt();
                }
                otpEditText.startAnimation(checkOtpSlideOut);
                otpEditText.setVisibility(View.GONE);
            }
        });
        checkOtpSlideOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(VarifyMobileOrEmailActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Thread.currentThread().interrupt();
                }
                checkOtpText.startAnimation(otpTextSlideOut);
                checkOtpText.setVisibility(View.GONE);
            }
        });
        otpTextSlideOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(VarifyMobileOrEmailActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Thread.currentThread().interrupt();
                }
                otpText.startAnimation(iconSlideOut);
                otpText.setVisibility(View.GONE);
            }
        });
        iconSlideOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(VarifyMobileOrEmailActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Thread.currentThread().interrupt();
                }
                otpIcon.startAnimation(finishSlideOut);
                otpIcon.setVisibility(View.GONE);
            }
        });
        // The only listener with an end action. finish() runs when the last exit animation, on the
        // icon, ends, so a verified update leaves the screen only after the whole chain has
        // played.
        finishSlideOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }

    /**
     * Requires a non-null phoneNumberFull; onResume checks with TextUtils.isEmpty, and sendOtp
     * calls this only for SMS. The registration of the receiver happens later, in
     * onSmsRetrieverStarted or onSmsRetrieverFailed.
     */
    private void startSmsListener() {
        if (!this.phoneNumberFull.isEmpty()) {
            Task<Void> smsRetrieverTask = com.google.android.gms.auth.api.phone.SmsRetriever.getClient(this).startSmsRetriever();
            smsRetrieverTask.addOnSuccessListener(unused -> onSmsRetrieverStarted(unused));
            smsRetrieverTask.addOnFailureListener(e -> onSmsRetrieverFailed(e));
            return;
        }
        Logger2.log(VarifyMobileOrEmailActivity.class, "not related to sms");
    }

    /**
     * Final step of both flows: key "emailId" with email, or "mobileNumber" with phoneNumberFull,
     * and the value sent encrypted. The system type follows the same push-flag rule as
     * updateMobileNumber. Offline, nothing is sent.
     */
    private void updateCustomerProfile(String key, String value) {
        String systemType = "";
        if (AppUtils.isNetworkAvailable(this)) {
            String deviceId = SharedPrefs.getString(this, "DEVICE_ID");
            InputProfileData profileData = new InputProfileData(key, CipherUtils.encrypt(value));
            List<InputProfileData> profileList = new ArrayList<>();
            profileList.add(profileData);
            if (isPushNotification) {
                if (inAppPushNotification) {
                    systemType = "INAPP";
                } else {
                    systemType = "PUSH";
                }
            }
            String country = SharedPrefs.getString(this, "COUNTRY");
            String apiCountry = AppUtils.encode(country);
            String city = SharedPrefs.getString(this, "CITY");
            String apiCity = AppUtils.encode(city);
            String language = AppHelper.getLanguage().toUpperCase();
            String authToken = SharedPrefs.getString(this, "AUTH_TOKEN");
            String timestamp = AppUtils.getTimestamp(this);
            Call<OTPResponseModel> call = apiInterface.updateCustomerProfile(apiCountry, apiCity, language, systemType, deviceId, authToken, "application/json", timestamp, profileList);
            showProgress();
            call.enqueue(new Callback<OTPResponseModel>() {
                @Override
                public void onFailure(Call<OTPResponseModel> call, Throwable throwable) {
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(VarifyMobileOrEmailActivity.this, throwable);
                    ServiceErrorLogger.logServiceFailure(VarifyMobileOrEmailActivity.this, throwable, "/cans/tt/rest/api/sec/v3/CustomerProfile.json");
                }

                @Override
                public void onResponse(Call<OTPResponseModel> call, Response<OTPResponseModel> response) {
                    hideProgress();
                    // On any 200 the non-empty email and phone are stored through AppHelper before
                    // the body's status is read. A non-"Success" reply therefore still updates the
                    // stored values.
                    if (response.code() == 200) {
                        if (email != null && !email.equals("")) {
                            AppHelper.setUserEmail(email);
                        }
                        if (phoneNumberFull != null && !phoneNumberFull.equals("")) {
                            AppHelper.setUserPhone(phoneNumberFull);
                        }
                        OTPResponseModel profileResponse = response.body();
                        if (profileResponse != null) {
                            if (profileResponse.getStatus().equalsIgnoreCase("Success")) {
                                // Starts the exit animation chain, which ends in finish().
                                resendButton.startAnimation(buttonPushDown);
                            } else {
                                showMessage(profileResponse.getMessage());
                            }
                        }
                    } else {
                        SessionErrorHandler.INSTANCE.handleHttpError(VarifyMobileOrEmailActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v3/CustomerProfile.json");
                    }
                }
            });
        }
    }

    /**
     * Contact type comes from isEmailFlow. The typed code is trimmed and then encrypted. Email
     * outcomes are logged to analytics as "Pass" or "Fail" when profileSource is set, and a passed
     * check moves on to the profile update for the current flow.
     */
    private void verifyOtp() {
        if (AppUtils.isNetworkAvailable(this)) {
            String deviceId = SharedPrefs.getString(this, "DEVICE_ID");
            String contactType;
            if (isEmailFlow) {
                contactType = "Email";
            } else {
                contactType = "SMS";
            }
            String country = SharedPrefs.getString(this, "COUNTRY");
            String apiCountry = AppUtils.encode(country);
            String city = SharedPrefs.getString(this, "CITY");
            String apiCity = AppUtils.encode(city);
            String language = AppHelper.getLanguage().toUpperCase();
            String authToken = SharedPrefs.getString(this, "AUTH_TOKEN");
            String timestamp = AppUtils.getTimestamp(this);
            Call<OTPResponseModel> call = apiInterface.varifyOTP(apiCountry, apiCity, language, contactType, deviceId, authToken, "application/json", timestamp, new InputVarifyOTP(CipherUtils.encrypt(otpEditText.getText().toString().trim())));
            showProgress();
            call.enqueue(new Callback<OTPResponseModel>() {
                @Override
                public void onFailure(Call<OTPResponseModel> call, Throwable throwable) {
                    if (contactType.equalsIgnoreCase("Email") && !TextUtils.isEmpty(profileSource)) {
                        AnalyticsTracker.INSTANCE.logEmailEvent(VarifyMobileOrEmailActivity.this, "ProfileUpdate_Email_Validate", profileSource, "Fail");
                    }
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(VarifyMobileOrEmailActivity.this, throwable);
                    ServiceErrorLogger.logServiceFailure(VarifyMobileOrEmailActivity.this, throwable, "/cans/tt/rest/api/sec/v2/VerifyOTP.json/{ContactType}");
                }

                @Override
                public void onResponse(Call<OTPResponseModel> call, Response<OTPResponseModel> response) {
                    hideProgress();
                    if (response.code() == 200) {
                        OTPResponseModel otpResponse = response.body();
                        if (otpResponse != null) {
                            if (otpResponse.getStatus().equalsIgnoreCase("Success")) {
                                // Email passes are saved as USER_EMAIL before
                                // updateCustomerProfile runs. Phone passes save NUMBER_WITH_CODE
                                // and go through updateMobileNumber first.
                                if (contactType.equalsIgnoreCase("Email")) {
                                    AppHelper.putString(VarifyMobileOrEmailActivity.this, "USER_EMAIL", email);
                                    if (!TextUtils.isEmpty(profileSource)) {
                                        AnalyticsTracker.INSTANCE.logEmailEvent(VarifyMobileOrEmailActivity.this, "ProfileUpdate_Email_Validate", profileSource, "Pass");
                                    }
                                    updateCustomerProfile("emailId", email);
                                } else {
                                    AppHelper.putString(VarifyMobileOrEmailActivity.this, "NUMBER_WITH_CODE", phoneNumberFull);
                                    updateMobileNumber(countryCode, phoneNumberFull);
                                }
                            } else {
                                if (contactType.equalsIgnoreCase("Email")) {
                                    if (!TextUtils.isEmpty(profileSource)) {
                                        AnalyticsTracker.INSTANCE.logEmailEvent(VarifyMobileOrEmailActivity.this, "ProfileUpdate_Email_Validate", profileSource, "Fail");
                                    }
                                }
                                showMessage(otpResponse.getMessage());
                            }
                        }
                    } else if (response.code() == 400) {
                        try {
                            // For 400, the error body is read as JSON and its "message" is shown.
                            // An unreadable body or a missing key is logged without a toast.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            String message = jsonObject.getString("message");
                            Toast.makeText(VarifyMobileOrEmailActivity.this, message, Toast.LENGTH_SHORT).show();
                            if (contactType.equalsIgnoreCase("Email")) {
                                if (!TextUtils.isEmpty(profileSource)) {
                                    AnalyticsTracker.INSTANCE.logEmailEvent(VarifyMobileOrEmailActivity.this, "ProfileUpdate_Email_Validate", profileSource, "Fail");
                                }
                            }
                        } catch (IOException | JSONException e) {
                            if (e.getMessage() != null) {
                                Logger2.logError(VarifyMobileOrEmailActivity.class.getSimpleName(), e.getMessage());
                                FirebaseCrashlytics.getInstance().log(e.getMessage());
                            }
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    } else if (contactType.equalsIgnoreCase("Email")) {
                        if (!TextUtils.isEmpty(profileSource)) {
                            AnalyticsTracker.INSTANCE.logEmailEvent(VarifyMobileOrEmailActivity.this, "ProfileUpdate_Email_Validate", profileSource, "Fail");
                        }
                    }
                    // Sits outside the if-chain, so it runs after every response, 200 included,
                    // with the response code passed through.
                    SessionErrorHandler.INSTANCE.handleHttpError(VarifyMobileOrEmailActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v2/VerifyOTP.json/{ContactType}");
                }
            });
        }
    }

    /**
     * Puts the text from MySMSBroadcastReceiver into the code field. When that text is non-empty,
     * it submits it through verifyOtp without a tap.
     */
    @Override
    public void onOtpReceived(String message) {
        if (smsReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver);
        }
        otpEditText.setText(message);
        if (!otpEditText.getText().toString().equals("")) {
            otpEditText.setText(message);
            verifyOtp();
        }
    }

    /**
     * super runs first and may only pop the fragment added by showWriteToUsFragment. goBack runs
     * in every case afterwards, so this screen is always replaced by the edit screen.
     */
    public void onBackPressed() {
        super.onBackPressed();
        goBack();
    }

    /**
     * Only the back icon and the Done button route here; resend has its own lambda.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgVwBack) {
            goBack();
        } else if (id == R.id.txtVwbtnDone) {
            verifyOtp();
        }
    }

    /**
     * This activity is passed as connection callbacks to GoogleApiClient.Builder in onCreate; none
     * of these events changes the screen.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Order matters here: the layout must exist before initViews looks up views, apiInterface must
     * exist before any request, and the extras must be read before initViews. With neither phone
     * nor email, no countdown starts. A phone number also builds an auto-managed Credentials API
     * client and starts the countdown.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_varify_mobile);
        AppHelper.setupActivity(this);
        apiInterface = RetrofitProvider.getRetrofit().create(APIInterface.class);
        readIntentExtras();
        initViews();
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, ":VerifyMobileEmailTag");
        }
        // The same receiver is registered once for screen-on and once for screen-off, and
        // onDestroy unregisters it once.
        registerReceiver(screenStateReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
        registerReceiver(screenStateReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        if (phoneNumberFull == null || phoneNumberFull.equals("")) {
            if (email != null && !email.equals("")) {
                startResetCountdown();
            }
        } else {
            // The built client is not kept in a field; enableAutoManage ties its connection to
            // this activity's lifecycle.
            new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .enableAutoManage(this, this)
                    .addApi(Auth.CREDENTIALS_API)
                    .build();
            startResetCountdown();
        }
        try {
            // getStringExtra returns null when the extra is absent, and the analytics guards
            // accept null.
            profileSource = getIntent().getStringExtra("PROFILE_SOURCE");
        } catch (NullPointerException e) {
            if (e.getMessage() != null) {
                Logger2.logError(VarifyMobileOrEmailActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The SMS receiver may already have been removed in onStop, and that IllegalArgumentException
     * is logged. Disabling progress before the other cleanup stops pending callbacks from touching
     * the HUD.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (smsReceiver != null) {
                unregisterReceiver(smsReceiver);
            }
        } catch (IllegalArgumentException e) {
            if (e.getMessage() != null) {
                Logger2.logError(VarifyMobileOrEmailActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        progressEnabled = false;
        try {
            if (screenStateReceiver != null) {
                unregisterReceiver(screenStateReceiver);
            }
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(VarifyMobileOrEmailActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Only IME_ACTION_DONE submits and is consumed. Every other action returns false, so the
     * framework handles it normally.
     */
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        verifyOtp();
        return true;
    }

    /**
     * Left empty; nothing on this screen reacts to a retry request.
     */
    @Override
    public void onRetryRequested() {
    }

    /**
     * Re-arms the SMS Retriever each time the screen returns, because onStop unregistered the
     * receiver. Email-only flows skip it because phoneNumberFull is empty.
     */
    @Override
    protected void onResume() {
        if (!TextUtils.isEmpty(phoneNumberFull)) {
            startSmsListener();
        }
        super.onResume();
    }

    /**
     * A fragment kept by the fragment manager across a stop and a recreation is not added again.
     * Network observing, the offline layout and the entrance animation are all refreshed on each
     * start.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (getSupportFragmentManager().findFragmentById(R.id.frameContainer) == null)
            showWriteToUsFragment();
        observeNetwork();
        updateOfflineLayout();
        startEntranceAnimations();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with observeNetwork in onStart by passing the same listener instance.
        NetworkInfoBroadCast.unregister(networkListener);
        try {
            if (smsReceiver != null) {
                unregisterReceiver(smsReceiver);
            }
        } catch (IllegalArgumentException e) {
            if (e.getMessage() != null) {
                Logger2.logError(VarifyMobileOrEmailActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
