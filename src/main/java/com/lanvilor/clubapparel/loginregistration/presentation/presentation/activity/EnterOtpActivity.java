/*
 * Runs the one-time-code step of sign-in and password recovery: it asks the server to send a code,
 * waits for the SMS, verifies the code and then opens EnterPasswordActivity. In the normal flow
 * onCreate first asks SafetyNet for an attestation. Both its success and failure listeners then
 * call sendOtp, which packs the attestation outcome, device tokens and account data into encrypted
 * fields. With the FORGOT_PASSWORD extra set to YES the attestation is skipped and a plainer
 * getOTP request is sent instead. A successful send starts a three-minute countdown and the SMS
 * Retriever receiver, whose callback fills the input and calls verifyOtp; a verified code slides
 * the views out and, at the end of that animation, moves on to the password screen.
 */
package com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.callbacks.CaSingleClickListener;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.core.util.broadcastreceiver.MySMSBroadcastReceiver;
import com.lanvilor.clubapparel.loginregistration.model.request.InputParamSendOtp;
import com.lanvilor.clubapparel.loginregistration.model.request.InputParamVerifyOtp;
import com.lanvilor.clubapparel.loginregistration.model.response.SendOtpModel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nimbusds.jose.JWSObject;

import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;
import app.common.SharedPrefs;
import app.crypto.CipherUtils;
import helpers.AccountHelper;
import app.country.ViewUtils;
import analytics.AnalyticsTracker;
import analytics.ScreenEventLogger;
import app.analytics.AnalyticsLogger;
import analytics.ServiceErrorLogger;
import network.retrofit.RetrofitProvider;
import ui.dialog.CustomDialog;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.Auth;
import fonts.FontUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import logging.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import base.BaseActivity;

public class EnterOtpActivity extends BaseActivity implements View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks, MySMSBroadcastReceiver.OTPReceiveListener,
        GoogleApiClient.OnConnectionFailedListener, CaSingleClickListener,
        TextView.OnEditorActionListener {

    /**
     * Used for changing the views position and animation
     */
    private RelativeLayout browseLayout;
    /**
     * Views bound in initViews; most of them are pushed past the right edge and slid in on every
     * onStart, then slid off to the left after a verified code.
     */
    private ImageView nextButton;
    private ImageView otpIconView;
    private TextView otpLabel;
    private TextView checkOtpLabel;
    private TextView timerText;
    private TextView resendHintText;
    private TextView resendButton;
    /**
     * Holds the code typed by the user or filled in from the SMS; verifyOtp encrypts its current
     * text before sending it.
     */
    private EditText otpInput;
    private View separatorView;
    /**
     * Spinner shown around network calls; onCreate builds it non-cancellable so the user cannot
     * dismiss it while a request is running.
     */
    private KProgressHUD progressHud;
    /**
     * Gate checked by showProgress and hideProgress; onCreate sets it to true and no code in this
     * class clears it.
     */
    private boolean progressEnabled;
    /**
     * JSON Retrofit client used only by verifyOtp; sendOtp builds its own client from the OTP
     * Retrofit instance.
     */
    private APIInterface apiService;
    /*------------Google Otp-----------*/
    GoogleApiClient googleApiClient;
    /**
     * Receiver for SMS Retriever broadcasts; replaced with a new instance each time
     * registerSmsReceiver's task succeeds, and unregistered in onStop and onDestroy.
     */
    MySMSBroadcastReceiver smsReceiver;
    IntentFilter smsIntentFilter;


    /**
     * The running countdown, set by startResendTimer or startCountDown; it stays null until the
     * first successful send, and the send error paths use that null to tell whether there is a
     * countdown to restore.
     */
    private CountDownTimer countDownTimer;
    /**
     * Milliseconds left at the last tick, kept so a failed resend can restart the countdown from
     * where it stopped instead of from three minutes.
     */
    private long remainingMillis;
    private int retryLimit = 2;
    /**
     * Custom dialogue class
     */
    private CustomDialog alertDialog;
    /**
     * Copied from the FORGOT_PASSWORD extra; the value YES selects the recovery flow, which skips
     * SafetyNet, hides the progress strip and forwards the flag to the next screen. It stays empty
     * when the extra is absent, so the comparisons never see null.
     */
    String forgotPasswordFlag = "";
    /**
     * Customer whose code is sent and verified; while it is empty registerSmsReceiver returns at
     * once, so no SMS is read automatically.
     */
    String customerId = "";
    /**
     * Counts resend taps made while online; onClick uses it to warn at the fourth tap and to stop
     * resending after the fifth.
     */
    private int resendCount = 0;
    /**
     * Source of the random prefix that buildNonce puts in front of the timestamp.
     */
    private final Random secureRandom = new SecureRandom();


    /**
     * Attestation result set by the success listener; sendOtp encrypts its parsed payload when it
     * is present.
     */
    private String safetyNetJws = null;
    /**
     * Failure text set by the failure listener; sendOtp sends it encrypted when there is no
     * attestation result.
     */
    private String safetyNetError = null;

    /**
     * Listener that is called when the token request has been completed successfully
     */
    private OnSuccessListener<SafetyNetApi.AttestationResponse> safetyNetSuccessListener =
            new OnSuccessListener<SafetyNetApi.AttestationResponse>() {
                // Stores the attestation result and goes on to the code request; the failure
                // listener also ends in sendOtp, so a code is requested whether or not attestation
                // succeeds.
                @Override
                public void onSuccess(SafetyNetApi.AttestationResponse response) {
                    // Indicates communication with the service was successful.

                    // Get the JwsResult from the response.
                    safetyNetJws = response.getJwsResult();
                    sendOtp();
                }
            };
    /**
     * Listener that is called when an error occurs while requesting the token
     */
    private OnFailureListener safetyNetFailureListener =
            new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // Clears any earlier result so sendOtp falls back to the error text built
                    // below.
                    safetyNetJws = null;
                    // An error occurred while communicating with the service.
                    try {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            // An ApiException is described by the name of its status code joined
                            // to its status message with " : "; any other exception contributes
                            // only its message, which may be null.
                            safetyNetError = (CommonStatusCodes.getStatusCodeString(
                                    apiException.getStatusCode()) + " : " + apiException.getStatusMessage());
                        } else {
                            safetyNetError = e.getMessage();
                        }
                    } catch (Exception ex) {
                        if (ex.getMessage() != null) {
                            Logger2.log(EnterOtpActivity.class.getSimpleName(), ex.getMessage());
                            FirebaseCrashlytics.getInstance().log(ex.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(ex);
                    }
                    // Called after the try and catch, so even a failure to describe the error
                    // still leads to a code request.
                    sendOtp();
                }
            };
    private PowerManager.WakeLock wakeLock;
    /**
     * Acquires the wake lock when the screen turns off and releases it when the screen turns on
     */
    BroadcastReceiver screenStateReceiver = new BroadcastReceiver() {
        // Holds the partial wake lock while the screen is off and releases it when the screen
        // comes back on. Any exception from acquiring or releasing is recorded here instead of
        // escaping the receiver.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getAction() != null) {
                    if (intent.getAction().equals(Intent.ACTION_SCREEN_ON) && wakeLock != null) {
                        wakeLock.release();
                    } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF) && wakeLock != null) {
                        wakeLock.acquire();
                    }
                }
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    Logger2.log(EnterOtpActivity.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ca_enter_otp_act);
        AppHelper.applyAppLocale(this);
        // Client for verifyOtp; it is created before any request can start.
        apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
        progressEnabled = true;
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);

        AnalyticsTracker.INSTANCE.logScreenByCode(this, "Enter Otp screen", (byte) 6);
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The lock is created here but only the screen receiver acquires it, when the screen goes
        // off; onDestroy releases it if it is still held.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakelockTag");
        // One receiver is registered for both screen actions; onDestroy unregisters it.
        registerReceiver(screenStateReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
        registerReceiver(screenStateReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));

        // Extras are read before initViews, because initViews hides the progress strip based on
        // the flag.
        if (getIntent().getStringExtra("FORGOT_PASSWORD") != null) {
            forgotPasswordFlag = getIntent().getStringExtra("FORGOT_PASSWORD");
        }
        if (getIntent().getStringExtra("customer_id") != null)
            customerId = getIntent().getStringExtra("customer_id");
        initViews();

        // enableAutoManage ties the client's connection to this activity's lifecycle; the
        // connection callbacks below have empty bodies.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .enableAutoManage(this, this)
                .addApi(Auth.CREDENTIALS_API)
                .build();

        // Views and extras must be set before this branch, because both paths end in sendOtp,
        // which reads customerId and the flag and, on success, starts the timer that writes to the
        // views.
        if (forgotPasswordFlag.equalsIgnoreCase("YES")) {
            sendOtp();
        } else {
            requestSafetyNetAttestation();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@io.reactivex.annotations.NonNull ConnectionResult connectionResult) {
    }

    /**
     * When offline, attestation is skipped and sendOtp is called directly; sendOtp repeats the
     * network check, so no request and no timer start in that case.
     */
    private void requestSafetyNetAttestation() {
        if (AppUtils.isNetworkConnected(this)) {
            // The spinner stays up until sendOtp's response or failure handler hides it.
            showProgress();
            // The nonce combines 24 random bytes with the current time in milliseconds as text, so
            // each attestation request carries a different value.
            byte[] nonce = buildNonce(System.currentTimeMillis() + "");

            SafetyNet.getClient(EnterOtpActivity.this)
                    .attest(nonce, "YOUR_SAFETY_NET_API_KEY")
                    .addOnSuccessListener(EnterOtpActivity.this, safetyNetSuccessListener)
                    .addOnFailureListener(EnterOtpActivity.this, safetyNetFailureListener);
        } else {
            sendOtp();
        }
    }

    /**
     * Builds the code request and sends it, and does nothing when offline. HTTP 200 starts the
     * three-minute timer and the SMS listener; on 500 or 400 it restores a countdown that a resend
     * tap had cancelled, and on 400 it also shows the server's message.
     */
    private void sendOtp() {
        if (AppUtils.isNetworkConnected(this)) {
            String encryJwsData = "";
            // The encrypted attestation field comes from one of three sources, in order: the
            // parsed JWS payload, else the stored error text, else a fixed placeholder. A parse
            // failure leaves it empty.
            if (!TextUtils.isEmpty(safetyNetJws)) {
                try {
                    com.nimbusds.jose.JOSEObject jws = JWSObject.parse(safetyNetJws);
                    if (jws != null && jws.getPayload() != null) {
                        System.out.println("Security result: " + jws.getPayload().toJSONObject());
                        encryJwsData = app.util.AppUtils.nullToEmpty(jws.getPayload().toJSONObject().toString());
                        encryJwsData = CipherUtils.encrypt(encryJwsData);
                    }
                } catch (Exception ex) {
                    if (ex.getMessage() != null) {
                        Logger2.log(EnterOtpActivity.class.getSimpleName(), ex.getMessage());
                        FirebaseCrashlytics.getInstance().log(ex.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(ex);
                    // Resets the field so a half-built value is not sent after a parse or
                    // encryption failure.
                    encryJwsData = "";
                }
            } else {
                if (!TextUtils.isEmpty(safetyNetError)) {
                    encryJwsData = CipherUtils.encrypt(app.util.AppUtils.nullToEmpty(safetyNetError));
                } else {
                    encryJwsData = CipherUtils.encrypt("No Data Found");
                }
            }

            // A fresh random UUID goes into the account field, so the encrypted value differs on
            // each request even for the same user.
            String accountNonce = UUID.randomUUID().toString();
            ArrayList<String> emails = (ArrayList<String>) new AccountHelper(this).getAccountEmails();
            String email = "";
            // Only the first account email is used; with no accounts the email part stays empty.
            if (emails != null && emails.size() > 0) {
                email = emails.get(0);
            }

            String nullToEmptyDeviceToken = app.util.AppUtils.nullToEmpty(app.util.AppUtils.getFirebaseToken(this));
            String nullToEmptySavedToken = app.util.AppUtils.nullToEmpty(SharedPrefs.getAuthString(this,
                    "deviceToken"));
            // Example: a Firebase token abc and a saved token xyz give [abc][xyz] before
            // encryption; a missing token leaves its brackets empty.
            String deviceToken = "[" + nullToEmptyDeviceToken + "][" + nullToEmptySavedToken + "]";
            deviceToken = CipherUtils.encrypt(deviceToken);
            String nullToEmptyAccount = app.util.AppUtils.nullToEmpty(SharedPrefs.getAuthString(this,
                    "deviceToken"));
            // The shape is [saved token][email <nonce>]; with a saved token xyz and no account
            // email it becomes [xyz][ <uuid>] before encryption.
            String account = "[" + nullToEmptyAccount + "][" + email + " <" + accountNonce + ">]";
            account = CipherUtils.encrypt(account);

            // Code sending uses its own OTP Retrofit instance rather than apiService.
            APIInterface otpService = RetrofitProvider.getOtpRetrofit().create(APIInterface.class);
            Call<SendOtpModel> call = otpService.getOTPNew(
                    AppUtils.filterArabic(SharedPrefs.getAuthString(this,
                            "COUNTRY")),
                    AppUtils.filterArabic(SharedPrefs.getAuthString(this,
                            "CITY")),
                    AppHelper.getLanguageCode().toUpperCase(), "ANDROID",
                    app.util.AppUtils.getFirebaseToken(this), AppUtils.getAppVersionName(this)
                    , deviceToken, account, encryJwsData, new InputParamSendOtp(customerId));

            // The recovery flow replaces the request built above with getOTP, which carries none
            // of the encrypted device, account or attestation fields.
            if (forgotPasswordFlag.equalsIgnoreCase("YES")) {
                call = otpService.getOTP(
                        AppUtils.filterArabic(SharedPrefs.getAuthString(this,
                                "COUNTRY")),
                        AppUtils.filterArabic(SharedPrefs.getAuthString(this,
                                "CITY")),
                        AppHelper.getLanguageCode().toUpperCase(), "ANDROID",
                        app.util.AppUtils.getFirebaseToken(this), AppUtils.getAppVersionName(this)
                        , new InputParamSendOtp(customerId));
            }
            showProgress();
            call.enqueue(new Callback<SendOtpModel>() {
                @Override
                public void onResponse(Call<SendOtpModel> call, Response<SendOtpModel> response) {
                    if (response.code() == 200) {
                        hideProgress();
                        // startResendTimer begins a fresh three minutes; the SMS listener is then
                        // started for the new code.
                        startResendTimer();
                        registerSmsReceiver();
                    } else if (response.code() == 500) {
                        // A resend tap cancels the running countdown before calling sendOtp, so a
                        // failed send restarts it from remainingMillis; for example, 95000 ms left
                        // shows 01 : 35 again and keeps counting.
                        if (countDownTimer != null)
                            startCountDown(remainingMillis);
                        hideProgress();
                    } else if (response.code() == 400) {
                        if (countDownTimer != null)
                            startCountDown(remainingMillis);
                        try {
                            // The 400 body is read as JSON with a message field; a missing body,
                            // bad JSON or a missing field is logged and no message is shown.
                            String errorBodyString = response.errorBody().string();
                            JSONObject jsonRootError = new JSONObject(errorBodyString);
                            String message = jsonRootError.getString("message");
                            showErrorMessage(message);
                        } catch (Exception ex) {
                            if (ex.getMessage() != null) {
                                Logger2.log(EnterOtpActivity.class.getSimpleName(), ex.getMessage());
                                FirebaseCrashlytics.getInstance().log(ex.getMessage());
                            }
                            FirebaseCrashlytics.getInstance().recordException(ex);
                        }
                    }
                    // Runs for every status code, including 200, after the handling above; the
                    // spinner is hidden again here to cover codes that have no branch above.
                    SessionErrorHandler.INSTANCE.handleHttpError(EnterOtpActivity.this, response.code(),
                            response, "/cans/tt/rest/api/unsec/v3/SendOTP.json");
                    hideProgress();
                }

                @Override
                public void onFailure(Call<SendOtpModel> call, Throwable t) {
                    // On a transport failure no timer is restarted; the error goes to the shared
                    // network handler and the service failure log.
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(EnterOtpActivity.this, t);
                    ServiceErrorLogger.logServiceFailure(EnterOtpActivity.this, t, "/cans/tt/rest/api/unsec/v3/SendOTP.json");
                }
            });
        }
    }

    /**
     * Returns 24 random bytes followed by the bytes of nonceData in the platform's default
     * charset; a 13-digit timestamp gives 37 bytes. It returns null if writing to the stream
     * fails.
     */
    private byte[] buildNonce(String nonceData) {
        /*
         * Generate a nonce using a securely generated random number and
         * your application-specific data. This helps protect against
         * replay attacks, and ensures that the message from your server is the
         * latest message, not an older one.
         */
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] randomBytes = new byte[24];
        secureRandom.nextBytes(randomBytes);

        try {
            bytes.write(randomBytes);
            bytes.write(nonceData.getBytes());
        } catch (IOException e) {
            if (e.getMessage() != null) {
                Logger2.log(EnterOtpActivity.class.getSimpleName(), e.getMessage());

                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);

            return null;
        }
        return bytes.toByteArray();
    }

    /**
     * Reads system resources, so the value is the display's width rather than this window's; it
     * pushes views just past the right edge and sets how far they slide off to the left.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Hides the progress dialog
     */
    private void hideProgress() {
        // Dismisses only when the spinner is showing, so the repeated calls in the response
        // handlers do nothing extra; errors from a window that is already gone are recorded
        // instead of thrown.
        try {
            if (progressHud.isShowing()) {
                if (progressEnabled) {
                    progressHud.dismiss();
                }
            }
        } catch (Exception ex) {
            if (ex.getMessage() != null) {
                Logger2.log(EnterOtpActivity.class.getSimpleName(), ex.getMessage());

                FirebaseCrashlytics.getInstance().log(ex.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Initializes the views used with this activity
     */
    private void initViews() {
        // Must run before onStart, because positionViewsOffscreen and animateViewsIn use these
        // fields.
        browseLayout = findViewById(R.id.rel_lay_browse);
        LinearLayout progressLayout;
        progressLayout = findViewById(R.id.lin_lay_progress);
        // The recovery flow hides the progress strip; only the other flow logs the onboarding
        // event.
        if (forgotPasswordFlag.equals("YES")) {
            progressLayout.setVisibility(View.GONE);
        } else {
            AnalyticsLogger.trackEvent(this, "OTP_Enter_Onboarding");
        }
        otpIconView = findViewById(R.id.img_vw_otp_icon);
        otpLabel = findViewById(R.id.txt_vw_otp);
        otpLabel.setTypeface(FontUtils.getPrimaryTypeface(this));
        ImageView backbutton = findViewById(R.id.img_vw_previous);
        backbutton.setOnClickListener(this);
        checkOtpLabel = findViewById(R.id.txt_vw_check_otp);
        checkOtpLabel.setTypeface(FontUtils.getSecondaryTypeface(this));
        otpInput = findViewById(R.id.ed_txt_otp);
        otpInput.setTypeface(FontUtils.getPrimaryTypeface(this));
        otpInput.setOnEditorActionListener(this);
        separatorView = findViewById(R.id.view1);
        timerText = findViewById(R.id.txt_vw_time);
        timerText.setTypeface(FontUtils.getSecondaryTypeface(this));
        resendHintText = findViewById(R.id.txt_vw_resend_text);
        resendHintText.setTypeface(FontUtils.getSecondaryTypeface(this));
        resendButton = findViewById(R.id.txt_vw_resend_otp);
        resendButton.setOnClickListener(this);
        resendButton.setTypeface(FontUtils.getSecondaryTypeface(this));
        nextButton = findViewById(R.id.img_vw_next);
        nextButton.setOnClickListener(this);
        ViewUtils.setupNavigationArrows(nextButton, backbutton);
    }

    /**
     * Slides the browse layout up into place
     */
    private void slideInBrowseLayout() {
        // Animates the vertical translation back to zero over 500 ms; browseLayout starts below
        // the screen because positionViewsOffscreen sets its Y to the screen height.
        browseLayout.animate().translationY(0).setDuration(500).setStartDelay(0).withLayer().start();
    }

    @Override
    public void onClick(View v) {
        // Next submits the code, back closes this screen without sending anything, and resend
        // requests a new code under the tap limits below.
        switch (v.getId()) {
            case R.id.img_vw_next:
                submitOtp();
                break;
            case R.id.img_vw_previous:
                finish();
                break;
            case R.id.txt_vw_resend_otp:
                AppHelper.hideKeyboard(this, v);

                // Taps made while online: taps 1 to 3 cancel the countdown and resend; tap 4
                // cancels, shows a check-your-number alert and still resends; tap 5 cancels and
                // resends. From tap 6 on the countdown keeps running and only a second alert is
                // shown, with no request. Offline taps are not counted.
                if (AppUtils.isNetworkConnected(this)) {
                    resendCount = resendCount + 1;
                    if (countDownTimer != null) {
                        if (resendCount > 5) {
                            Log.e("OTP", "Timer not canceled");
                        } else {
                            countDownTimer.cancel();
                        }
                    }
                    if (resendCount == 4) {
                        String s = getResources().getString(R.string.plz_check_enter_ph_alert);
                        showErrorMessage(s);
                        sendOtp();
                    } else if (resendCount > 5) {
                        showErrorMessage(getResources().getString(R.string.plz_check_again_enter_ph_alert));
                    } else sendOtp();
                } else {
                    showConnectionError(getResources().getString(R.string.no_internet_conn));
                }
                break;
        }
    }

    private void openEnterPassword() {
        // Stops the countdown before leaving, then opens EnterPasswordActivity with the customer
        // id and the STORE_ID and isFrom extras passed through; only the recovery branch also
        // forwards the FORGOT_PASSWORD flag.
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (forgotPasswordFlag.equals("YES")) {
            Intent intent = new Intent(this, EnterPasswordActivity.class);
            intent.putExtra("customer_id", customerId);
            intent.putExtra("FORGOT_PASSWORD", forgotPasswordFlag);
            intent.putExtra("STORE_ID",getIntent().getStringExtra("STORE_ID"));
            intent.putExtra("isFrom",getIntent().getStringExtra("isFrom"));
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, EnterPasswordActivity.class);
            intent.putExtra("customer_id", customerId);
            intent.putExtra("STORE_ID",getIntent().getStringExtra("STORE_ID"));
            intent.putExtra("isFrom",getIntent().getStringExtra("isFrom"));
            startActivity(intent);
            finish();
        }
    }

    private void submitOtp() {
        String enterOtp = otpInput.getText().toString();
        String msg = getString(R.string.pl_enter_otp);
        // An empty input shows an alert instead of calling the server; any non-empty text is sent
        // as typed, with no length check.
        if (enterOtp.isEmpty()) {
            showAlert(msg);
        } else
            verifyOtp();

    }

    /**
     * Start the countdown timer
     */
    private void startCountDown(long timeleft) {
        // Same display as startResendTimer, but it starts from timeleft and is used to resume
        // after a failed resend.
        resendHintText.setVisibility(View.GONE);
        countDownTimer = new CountDownTimer(timeleft, 1000) {
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                // Example: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as 02 : 05;
                // the English locale keeps the digits Western whatever the app language.
                timerText.setText("" + String.format(new Locale("en"), "%02d : %02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                // The resend hint appears once less than a full minute remains; at 59000 ms,
                // minutes is 0.
                final int minutes = (int) (millisUntilFinished / 60000 % 60);
                if (minutes < 1) {
                    resendHintText.setVisibility(View.VISIBLE);
                }
            }

            public void onFinish() {
                // When the countdown ends the display shows 03:00 rather than 00 : 00; a new
                // countdown starts only after a send.
                timerText.setText("03:00");
            }
        }.start();
    }

    /**
     * Positions all the views off the right or bottom of the screen. This is used to position views
     * before animating them back into place
     */
    private void positionViewsOffscreen() {
        // Each X is set to the screen width so the view sits past the right edge; animateViewsIn
        // then animates translationX back to zero, returning each view to its layout position.
        otpIconView.setX(getScreenWidth());
        otpLabel.setX(getScreenWidth());
        checkOtpLabel.setX(getScreenWidth());
        otpInput.setX(getScreenWidth());
        separatorView.setX(getScreenWidth());
        timerText.setX(getScreenWidth());
        resendHintText.setX(getScreenWidth());
        resendButton.setX(getScreenWidth());
        browseLayout.setY(getScreenHeight());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen replays the entrance animation.
        positionViewsOffscreen();
        animateViewsIn();
    }

    /**
     * Method that shows a dialog with an alert message to the user
     */
    private void showAlert(String message) {
        try {
            // No dialog is built while the activity is finishing; the built dialog is kept in
            // alertDialog so the OK handler can dismiss it.
            if (!isFinishing()) {
                alertDialog = new CustomDialog.CustomDialogBuilder(this)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage(message)
                        .setSingleButton(true)
                        .setSingleClickListener(this)
                        .setSingleButtonText(getResources().getString(R.string.ok))
                        .setCancelable(false)
                        .build();
            }
        } catch (Exception ex) {
            if (ex.getMessage() != null) {
                Logger2.log(EnterOtpActivity.class.getSimpleName(), ex.getMessage());

                FirebaseCrashlytics.getInstance().log(ex.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public void onSingleClick() {
        // The OK button of showAlert calls this; the null check covers a click that arrives before
        // any alert was built.
        if (null != alertDialog)
            alertDialog.dismiss();
        hideKeyboard();
    }

    public void onSingleClick2() {

    }

    /**
     * Method that toggles the onscreen keyboard
     */
    private void hideKeyboard() {
        // Uses browseLayout's window token, so it acts on the window whichever view has focus.
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInputFromWindow(browseLayout.getApplicationWindowToken(), InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    private void showProgress() {
        try {
            // Shows only when the spinner is not already showing, so back-to-back calls from
            // requestSafetyNetAttestation and sendOtp leave a single spinner.
            if (!progressHud.isShowing()) {
                if (progressEnabled) {
                    progressHud.show();
                }
            }
        } catch (Exception ex) {
            if (ex.getMessage() != null) {
                Logger2.log(EnterOtpActivity.class.getSimpleName(), ex.getMessage());

                FirebaseCrashlytics.getInstance().log(ex.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Method that slides in the views onto the screen
     */
    private void animateViewsIn() {
        // Each view takes 1000 ms, and the start times are staggered by 100 ms from the icon down
        // to the resend button; when the resend button finishes, browseLayout slides up.
        otpIconView.animate().translationX(0).setDuration(1000).setStartDelay(100).withLayer().start();
        otpLabel.animate().translationX(0).setDuration(1000).setStartDelay(200).withLayer().start();
        checkOtpLabel.animate().translationX(0).setDuration(1000).setStartDelay(300).withLayer().start();
        otpInput.animate().translationX(0).setDuration(1000).setStartDelay(400).withLayer().start();
        separatorView.animate().translationX(0).setDuration(1000).setStartDelay(500).withLayer().start();
        timerText.animate().translationX(0).setDuration(1000).setStartDelay(600).withLayer().start();
        resendHintText.animate().translationX(0).setDuration(1000).setStartDelay(700).withLayer().start();
        resendButton.animate().translationX(0).setDuration(1000).setStartDelay(800).withLayer().withEndAction(() -> {
            slideInBrowseLayout();
        }).start();
    }

    /**
     * Method that slides out the views out from the screen
     */
    private void animateViewsOut() {
        // Slides the views off to the left in roughly reverse order. openEnterPassword runs only
        // from the end action of the icon animation, which starts last at 900 ms, so navigation
        // waits for the slide-out.
        resendButton.animate().translationX(-getScreenWidth()).setDuration(1000).setStartDelay(100).withLayer().start();
        resendHintText.animate().translationX(-getScreenWidth()).setDuration(1000).setStartDelay(200).withLayer().start();
        timerText.animate().translationX(-getScreenWidth()).setDuration(1000).setStartDelay(300).withLayer().start();
        separatorView.animate().translationX(-getScreenWidth()).setDuration(1000).setStartDelay(400).withLayer().start();
        timerText.animate().translationX(-getScreenWidth()).setDuration(1000).setStartDelay(600).withLayer().start();
        otpInput.animate().translationX(-getScreenWidth()).setDuration(1000).setStartDelay(700).withLayer().start();
        checkOtpLabel.animate().translationX(-getScreenWidth()).setDuration(1000).setStartDelay(800).withLayer().start();
        otpLabel.animate().translationX(-getScreenWidth()).setDuration(1000).setStartDelay(900).withLayer().start();
        otpIconView.animate().translationX(-getScreenWidth()).setDuration(1000).setStartDelay(900).withLayer().withEndAction(() -> {
            openEnterPassword();
        }).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Starts the SMS Retriever again each time the screen returns, pairing with the unregister
        // in onStop; it does nothing while customerId is empty.
        registerSmsReceiver();
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // IllegalArgumentException here means the receiver was not registered, for example when
        // the screen stopped before registerSmsReceiver's task succeeded; it is only logged.
        try {
            if (smsReceiver != null)
                unregisterReceiver(smsReceiver);
        } catch (IllegalArgumentException e) {
            if (e.getMessage() != null) {
                Logger2.log(EnterOtpActivity.class.getSimpleName(), e.getMessage());

                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the wake lock if it is held and unregisters both receivers; the SMS receiver
        // may already have been removed in onStop, which raises the exception caught below.
        try {
            unregisterReceiver(screenStateReceiver);
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
            if (smsReceiver != null)
                unregisterReceiver(smsReceiver);
        } catch (IllegalArgumentException e) {
            if (e.getMessage() != null) {
                Logger2.log(EnterOtpActivity.class.getSimpleName(), e.getMessage());

                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void registerSmsReceiver() {
        if (customerId.isEmpty()) return;
        // The receiver is registered only after the retriever task succeeds, so an SMS cannot
        // reach it before the retriever is running.
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                // Any earlier receiver is removed first, so repeated sends do not leave several
                // receivers calling back.
                if (smsReceiver != null) {
                    try {
                        unregisterReceiver(smsReceiver);
                    } catch (IllegalArgumentException e) {
                        // Already unregistered, for example in onStop.
                    }
                }
                smsReceiver = new MySMSBroadcastReceiver();
                smsIntentFilter = new IntentFilter();
                // This is the SMS Retriever broadcast action; the receiver reports the extracted
                // code back through onOtpReceived.
                smsIntentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                smsReceiver.setOtpReceiveListener(EnterOtpActivity.this);
                registerReceiver(smsReceiver, smsIntentFilter);
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@io.reactivex.annotations.NonNull Exception e) {
                // If the retriever fails to start, only a toast is shown; the user can still type
                // the code.
                Toast.makeText(EnterOtpActivity.this, "Error", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onOtpReceived(@NotNull String otp) {
        if (smsReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver);
        }
        // The code from the SMS goes into the input and is verified at once, without waiting for a
        // tap on next.
        otpInput.setText(otp);
        verifyOtp();
    }

    /**
     * Call Api for verify the otp
     */
    private void verifyOtp() {

        // This event is logged only in the recovery flow, and the flag is compared ignoring case.
        if (forgotPasswordFlag.equalsIgnoreCase("Yes")) {
            ScreenEventLogger.logSimpleEvent(this, "ForgetPassword_OtpEnter");
        }
        if (AppUtils.isNetworkConnected(this)) {

            // The code is encrypted before sending and paired with customerId; unlike sendOtp,
            // this uses the stored DEVICE_ID and apiService.
            Call<SendOtpModel> call = apiService.verifyOtp(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")), AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")), AppHelper.getLanguageCode().toUpperCase(), SharedPrefs.getAuthString(this, "DEVICE_ID"), AppUtils.getAppVersionName(this), new InputParamVerifyOtp(customerId, CipherUtils.encrypt(otpInput.getText().toString())));
            showProgress();
            call.enqueue(new Callback<SendOtpModel>() {
                @Override
                public void onResponse(Call<SendOtpModel> call, Response<SendOtpModel> response) {
                    if (response.code() == 200) {
                        ScreenEventLogger.logSimpleEvent(EnterOtpActivity.this, "ForgetPassword_OtpSuccess");
                        hideProgress();
                        // The response message is logged with the customer id as mob_otp; an
                        // analytics failure is recorded and does not stop the move to the next
                        // screen.
                        String message = response.body().getMessage();

                        try {
                            Map<String, String> dataOtp = new HashMap<>();
                            dataOtp.put("customer_id", customerId);
                            dataOtp.put("otp", message);
                            AnalyticsTracker.INSTANCE.logEvent(EnterOtpActivity.this, "mob_otp", dataOtp);

                        } catch (Exception ex) {
                            if (ex.getMessage() != null) {
                                Logger2.log(EnterOtpActivity.class.getSimpleName(), ex.getMessage());

                                FirebaseCrashlytics.getInstance().log(ex.getMessage());
                            }
                            FirebaseCrashlytics.getInstance().recordException(ex);

                        }
                        // Navigation to the password screen starts from the end of this animation,
                        // not here.
                        animateViewsOut();


                    } else {
                        try {
                            hideProgress();
                            // Any status other than 200 shows the server's message as a toast and
                            // then goes to the shared session handler; a body that is not JSON
                            // with a message field skips both.
                            String errorBodyString = response.errorBody().string();
                            JSONObject jsonRootError = new JSONObject(errorBodyString);
                            String message = jsonRootError.getString("message");
                            Toast.makeText(EnterOtpActivity.this, message, Toast.LENGTH_SHORT).show();
                            SessionErrorHandler.INSTANCE.handleHttpError(EnterOtpActivity.this, response.code(),
                                    response, "/cans/tt/rest/api/unsec/v2/VerifyOTP.json");
                        } catch (IOException | JSONException e) {
                            if (e.getMessage() != null) {
                                Logger2.log(EnterOtpActivity.class.getSimpleName(), e.getMessage());

                                FirebaseCrashlytics.getInstance().log(e.getMessage());
                            }
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                }

                @Override
                public void onFailure(Call<SendOtpModel> call, Throwable t) {
                    // On a transport failure the user stays on this screen with the code still in
                    // the input, so next can be tapped again.
                    ScreenEventLogger.logSimpleEvent(EnterOtpActivity.this, "ForgetPassword_OtpFailure");
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(EnterOtpActivity.this, t);
                    ServiceErrorLogger.logServiceFailure(EnterOtpActivity.this, t, "/cans/tt/rest/api/unsec/v2/VerifyOTP.json");
                }
            });
        } else {
            // Offline, no request is made and the connection error is shown.
            String msgStr = getResources().getString(R.string.no_internet_conn);
            showConnectionError(msgStr);
        }
    }

    private void startResendTimer() {
        resendHintText.setVisibility(View.GONE);
        // Counts down three minutes (3 * 60 * 1000 = 180000 ms) in one-second ticks, storing each
        // remaining value in remainingMillis so startCountDown can resume from it.
        countDownTimer = new CountDownTimer(((3 * 60) * 1000), 1000) {
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                timerText.setText("" + String.format(new Locale("en"), "%02d : %02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                final int minutes = (int) (millisUntilFinished / 60000 % 60);
                if (minutes < 1) {
                    resendHintText.setVisibility(View.VISIBLE);
                }
            }

            public void onFinish() {
                timerText.setText("03:00");
            }
        }.start();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's next action submits the code just as the next button does; other actions
        // return false and are left to the default handling.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            submitOtp();
            return true;
        }
        return false;
    }
}
