/*
 * Runs a four-digit PIN check before profile editing. Four single-character fields collect the
 * digits, and the PIN is encrypted and posted to a verify endpoint through Retrofit. A 200 reply
 * starts a chain of slide-out animations whose last step opens EditProfileActivity; any other
 * reply clears the digits and shows the server's message. Input arrives from onTextChanged, onKey,
 * onEditorAction and the done button, and passes through submitPin or validateAndSubmit into
 * verifyPin. The PROFILE_SOURCE and push flags read in onCreate are carried to whichever activity
 * opens next, and isActive gates the progress HUD once the activity is destroyed.
 */
package com.lanvilor.clubapparel.profile.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.loginregistration.model.response.VerifyLoginModel;
import com.lanvilor.clubapparel.profile.model.request.InputPinVerify;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;

import fonts.FontUtils;

import logging.Logger2;

import app.bottomnav.BottomNavigationFragment;
import app.common.SharedPrefs;
import app.crypto.CipherUtils;
import network.retrofit.RetrofitProvider;
import base.BaseActivity;
import analytics.AnalyticsTracker;
import analytics.ServiceErrorLogger;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance serves as the click, key, text and editor listener for every view it wires up, so
 * each callback must tell its views apart by id or by comparing text.
 */
public class ProfilePinEnter extends BaseActivity implements View.OnClickListener, View.OnKeyListener, TextWatcher,
        TextView.OnEditorActionListener {

    private ImageView pinImage;
    private TextView otpSentText;
    private LinearLayout passwordLayout;
    private EditText passDigit1, passDigit2, passDigit3, passDigit4;
    /**
     * pinCode holds the last PIN assembled from the four fields. profileSource starts as "" but
     * onCreate overwrites it with the PROFILE_SOURCE extra, which is null when absent, so readers
     * check for null or use TextUtils.isEmpty.
     */
    private String pinCode, profileSource = "";
    private KProgressHUD progressHud;
    /**
     * True from initViews until onDestroy; showProgress and dismissProgress touch the HUD only
     * while it is true.
     */
    private boolean isActive;
    /**
     * Read from the launching intent and used only as extras passed on to EditProfileActivity.
     */
    private boolean pushNotification;
    private boolean inAppPushNotification;
    /**
     * Each view in the slide chains gets its own Animation instance because the listeners set in
     * startAnimations are attached per instance, and each one's onAnimationStart starts the next
     * step.
     */
    private Animation slideOutFinal, slideInFinal, otpSlideOut, otpSlideIn, passwordSlideOut, passwordSlideIn,
            imageSlideOut, imageSlideIn;

    @Override
    public void onBackPressed() {
        // super runs first. Then ProfileActivity is always launched with NEW_TASK, CLEAR_TOP and
        // PROFILE_SOURCE, unlike the back arrow, which drops the flags for the gift-card source.
        super.onBackPressed();
        Intent newIntent = new Intent(this, ProfileActivity.class);
        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        newIntent.putExtra("PROFILE_SOURCE", profileSource);
        startActivity(newIntent);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.imgVwBack:
                Intent newIntent = new Intent(this, ProfileActivity.class);
                // For the GIFTCARDPAYMENTOPTION source the intent carries no flags, so
                // ProfileActivity starts on top of the current stack. Any other value, null
                // included, sets NEW_TASK and CLEAR_TOP.
                if (profileSource == null || !profileSource.equalsIgnoreCase("GIFTCARDPAYMENTOPTION")) {
                    newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }

                newIntent.putExtra("PROFILE_SOURCE", profileSource);
                startActivity(newIntent);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            // The view with id txtVwbtnDone, bound as headerTitle in initViews, submits through
            // the exact-length check.
            case R.id.txtVwbtnDone:
                validateAndSubmit();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initViews and bindPinInputs, which look up views in this
        // layout.
        setContentView(R.layout.activity_profile_pin_enter);
        AppHelper.applyAppLocale(this);
        initViews();
        bindPinInputs();


        // Both flags default to false when the extras are missing.
        pushNotification = getIntent().getBooleanExtra("PUSH_NOTIFICATION", false);
        inAppPushNotification = getIntent().getBooleanExtra("IN_APP_PUSH_NOTIFICATION", false);
        try {
            // getStringExtra returns null when the extra is absent, replacing the "" default.
            profileSource = getIntent().getStringExtra("PROFILE_SOURCE");
        } catch (NullPointerException e) {
            if (e.getMessage() != null) {
                Logger2.logError(ProfilePinEnter.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Logged on every creation, with profileSource possibly null.
        AnalyticsTracker.INSTANCE.logEmailEvent(this, "ProfileUpdate_Edit_Authentication", profileSource, "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the HUD helpers stop touching the progress dialog after destruction; Retrofit
        // callbacks still pending can arrive later and call them.
        isActive = false;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only passDigit4 is given this listener and the DONE action, so this path goes through
        // the four-character check in validateAndSubmit.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            validateAndSubmit();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down events are handled, so one press is not processed twice for its down and
        // up events.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            // Backspace on fields 2 to 4 moves focus to the end of the previous field; field 1 has
            // no earlier field. Because the method returns false, the key is not consumed and the
            // field still handles the delete.
            if (keyCode == KeyEvent.KEYCODE_DEL) {

                switch (v.getId()) {

                    case R.id.et_pass_digit_2:
                        AppHelper.focusEditTextEnd(passDigit1);
                        break;

                    case R.id.et_pass_digit_3:
                        AppHelper.focusEditTextEnd(passDigit2);
                        break;

                    case R.id.et_pass_digit_4:
                        AppHelper.focusEditTextEnd(passDigit3);
                        break;


                }
            }
            // Enter calls submitPin directly, which accepts any non-empty PIN. Fields holding "1",
            // "2", "", "" would send "12" from here, while the done button would reject it.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                submitPin();
            }
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, replaying the slide-in chain and
        // re-attaching every animation listener.
        startAnimations();
        // Re-registered on every start; the callback only schedules a refresh of the offline
        // banner.
        registerNetworkListener();
        // Sets the offline banner right away instead of waiting for the first network callback.
        updateOfflineView();
        if (getSupportFragmentManager().findFragmentById(R.id.frameContainer) == null)
            showWriteToUsFragment();
        // Focus starts on the first digit.
        AppHelper.focusEditTextEnd(passDigit1);
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {

        // count is the number of characters just inserted. Deletions, and the setText("") calls in
        // clearDigits, have count == 0 and are ignored here.
        if (count != 0) {
            // Because one watcher serves all fields, the changed field is found by comparing the
            // hash code of the new text with each field's current text. When a field that held 3
            // receives 7, the text is "37". Length 2 triggers setText("7"), which keeps only the
            // last character, and that setText re-enters this method with count 1.
            if (sequence.hashCode() == passDigit1.getText().hashCode()) {
                // Focus moves on as soon as a character lands, so typing 1, 2, 3, 4 fills the
                // fields in order.
                AppHelper.focusEditTextEnd(passDigit2);
                if (sequence.length() >= 2)
                    passDigit1.setText(sequence.toString().substring(sequence.length()
                            - 1, sequence.length()));
            }
            if (sequence.hashCode() == passDigit2.getText().hashCode()) {
                AppHelper.focusEditTextEnd(passDigit3);
                if (sequence.length() >= 2)
                    passDigit2.setText(sequence.toString().substring(sequence.length()
                            - 1, sequence.length()));
            }
            if (sequence.hashCode() == passDigit3.getText().hashCode()) {
                AppHelper.focusEditTextEnd(passDigit4);
                if (sequence.length() >= 2)
                    passDigit3.setText(sequence.toString().substring(sequence.length()
                            - 1, sequence.length()));
            }
            if (sequence.hashCode() == passDigit4.getText().hashCode()) {
                if (sequence.length() >= 2)
                    passDigit4.setText(sequence.toString().substring(sequence.length()
                            - 1, sequence.length()));
                // Auto-submits once the last field receives a character and none of the four is
                // empty; submitPin itself does no length check.
                if (AppHelper.areFieldsNonEmpty(passDigit1, passDigit2, passDigit3, passDigit4)) {
                    submitPin();
                }
            }
        }

    }

    private void registerNetworkListener() {
        // Registers onNetworkChanged through NetworkInfoBroadCast's static setter.
        NetworkInfoBroadCast.setNetworkListener(
                this::onNetworkChanged
        );
    }

    private void clearDigits() {
        // Emptying a field fires onTextChanged with count 0, so these calls neither move focus nor
        // trigger a submit.
        passDigit1.setText("");
        passDigit2.setText("");
        passDigit3.setText("");
        passDigit4.setText("");
        AppHelper.focusEditTextEnd(passDigit1);
    }

    private void submitPin() {
        // Concatenates the trimmed text of the four fields in order. An empty field adds nothing,
        // so the result can be shorter than four characters.
        pinCode = passDigit1.getText().toString().trim() +
                passDigit2.getText().toString().trim() +
                passDigit3.getText().toString().trim() +
                passDigit4.getText().toString().trim();
        // Only an all-empty PIN is rejected here; validateAndSubmit adds the four-character check.
        if (!TextUtils.isEmpty(pinCode)) {
            verifyPin(pinCode);
        } else {
            clearDigits();
            showMessage(getString(R.string.pl_enter_pwd));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    private void dismissProgress() {
        try {
            // Dismisses only while the HUD is showing and the activity is active. Any exception is
            // logged to Logcat and Crashlytics rather than thrown.
            if (progressHud.isShowing() && isActive) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(ProfilePinEnter.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void bindPinInputs() {
        passwordLayout = findViewById(R.id.layout_password);
        passDigit1 = findViewById(R.id.et_pass_digit_1);
        passDigit2 = findViewById(R.id.et_pass_digit_2);
        passDigit3 = findViewById(R.id.et_pass_digit_3);
        passDigit4 = findViewById(R.id.et_pass_digit_4);

        // Only the last field gets the DONE action and editor listener.
        passDigit4.setOnEditorActionListener(this);
        passDigit4.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The same watcher on all four fields is why onTextChanged compares texts to find its
        // source.
        passDigit1.addTextChangedListener(this);
        passDigit2.addTextChangedListener(this);
        passDigit3.addTextChangedListener(this);
        passDigit4.addTextChangedListener(this);

        // Key events from all four fields reach onKey, which switches on the view id.
        passDigit1.setOnKeyListener(this);
        passDigit2.setOnKeyListener(this);
        passDigit3.setOnKeyListener(this);
        passDigit4.setOnKeyListener(this);
    }

    private void initViews() {
        isActive = true;
        // Built once per creation and not cancellable, so the user cannot dismiss it while
        // verification runs; showProgress and dismissProgress reuse this instance.
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);

        AppHelper.setBackArrowImage(this, (ImageView) findViewById(R.id.iv_arrow));
        // The view bound here has id txtVwbtnDone; its click reaches the submit case in onClick.
        TextView headerTitle = findViewById(R.id.txtVwbtnDone);
        RelativeLayout back = findViewById(R.id.imgVwBack);
        pinImage = findViewById(R.id.img_vw_pin);
        otpSentText = findViewById(R.id.txt_vw_otp_sent);
        otpSentText.setTypeface(FontUtils.getTypeface(this));
        // The slide-in animations all load the same resource, and the slide-out ones below do
        // likewise, but each is a separate instance so each can carry its own listener.
        imageSlideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        otpSlideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        passwordSlideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        slideInFinal = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);

        otpSlideOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        passwordSlideOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        imageSlideOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        slideOutFinal = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);

        ((TextView) findViewById(R.id.txt_vw_new_password)).setText(getString(R.string.enter_pwd));

        headerTitle.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    private void onNetworkChanged(boolean isConnected) {
        // The isConnected value is not used; after 600 ms updateOfflineView re-reads the
        // connection state itself. The no-argument Handler posts to the looper of the thread that
        // delivered the callback.
        new Handler().postDelayed(this::updateOfflineView, 600);
    }

    private void showWriteToUsFragment() {
        // Called from onStart only while frameContainer is empty, so the fragment is added once.
        BottomNavigationFragment bottomNavigationFragment = BottomNavigationFragment.newInstance(this, "WRITE_TO_US");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment replaces whatever is in frameContainer and is pushed onto the back stack.
        transaction.replace(R.id.frameContainer, bottomNavigationFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void updateOfflineView() {
        RelativeLayout rlOfflineDataEmpty = findViewById(R.id.rl_offline_data_empty);
        // The banner is looked up on each call, then shown when offline and hidden otherwise.
        if (!AppUtils.isNetworkConnected(this)) {
            rlOfflineDataEmpty.setVisibility(View.VISIBLE);
        } else {
            rlOfflineDataEmpty.setVisibility(View.GONE);
        }
    }

    private void showProgress() {
        try {
            // Mirrors dismissProgress: shows only if not already showing and the activity is
            // active, logging rather than throwing any exception.
            if (!progressHud.isShowing() && isActive) {
                progressHud.show();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(ProfilePinEnter.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void startAnimations() {
        // Slide-in chain: each listener's onAnimationStart pauses the calling thread for 100 ms
        // and then starts the next view's animation, in the order image, OTP text, password
        // layout. passwordSlideIn's start only pauses.
        pinImage.startAnimation(imageSlideIn);
        pinImage.setVisibility(View.VISIBLE);
        imageSlideIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(ProfilePinEnter.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    // Restores the interrupted status, which catching InterruptedException clears.
                    Thread.currentThread().interrupt();
                }
                otpSentText.startAnimation(otpSlideIn);
                otpSentText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        otpSlideIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(ProfilePinEnter.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Thread.currentThread().interrupt();
                }
                passwordLayout.startAnimation(passwordSlideIn);
                passwordLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        passwordSlideIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(ProfilePinEnter.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Thread.currentThread().interrupt();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        slideInFinal.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(ProfilePinEnter.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Thread.currentThread().interrupt();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Slide-out chain, started by verifyPin on a 200 reply. otpSlideOut on the OTP text starts
        // passwordSlideOut on that same text, which starts imageSlideOut on the password layout,
        // which starts slideOutFinal on the PIN image, whose start opens EditProfileActivity. Each
        // step pauses 100 ms first.
        otpSlideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(ProfilePinEnter.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Thread.currentThread().interrupt();
                }
                // Starting a second animation on otpSentText replaces otpSlideOut on that view;
                // the view is then hidden.
                otpSentText.startAnimation(passwordSlideOut);
                otpSentText.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        passwordSlideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(ProfilePinEnter.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Thread.currentThread().interrupt();
                }
                // imageSlideOut runs on the password layout, not the image; the image gets
                // slideOutFinal in the next step.
                passwordLayout.startAnimation(imageSlideOut);
                passwordLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        imageSlideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(ProfilePinEnter.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Thread.currentThread().interrupt();
                }
                pinImage.startAnimation(slideOutFinal);
                pinImage.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        slideOutFinal.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(ProfilePinEnter.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Thread.currentThread().interrupt();
                }
                // The gift-card source starts EditProfileActivity on top of the current stack, and
                // every other value, null included, adds NEW_TASK and CLEAR_TOP. Both branches
                // forward PROFILE_SOURCE and the two push flags, then finish this activity.
                if (profileSource != null && profileSource.equalsIgnoreCase("GIFTCARDPAYMENTOPTION")) {
                    Intent newIntent = new Intent(ProfilePinEnter.this, EditProfileActivity.class);
                    newIntent.putExtra("PROFILE_SOURCE", profileSource);
                    newIntent.putExtra("PUSH_NOTIFICATION", pushNotification);
                    newIntent.putExtra("IN_APP_PUSH_NOTIFICATION", inAppPushNotification);
                    startActivity(newIntent);
                    overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
                    finish();
                } else {
                    Intent newIntent = new Intent(ProfilePinEnter.this, EditProfileActivity.class);
                    newIntent.putExtra("PROFILE_SOURCE", profileSource);
                    newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    newIntent.putExtra("PUSH_NOTIFICATION", pushNotification);
                    newIntent.putExtra("IN_APP_PUSH_NOTIFICATION", inAppPushNotification);
                    startActivity(newIntent);
                    overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
                    finish();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Used by the done button and the keyboard DONE action.
     */
    private void validateAndSubmit() {
        pinCode = passDigit1.getText().toString().trim() +
                passDigit2.getText().toString().trim() +
                passDigit3.getText().toString().trim() +
                passDigit4.getText().toString().trim();
        // Requires exactly four characters. "1234" passes, while "123" clears the fields and shows
        // the prompt. On success submitPin rebuilds the same string and sends it.
        if (!TextUtils.isEmpty(pinCode) && pinCode.length() == 4) {
            submitPin();
        } else {
            clearDigits();
            showMessage(getString(R.string.pl_enter_pwd));
        }
    }

    private void verifyPin(String pinCode) {
        // With no connection nothing is sent and no message is shown here.
        if (AppUtils.isNetworkConnected(this)) {
            showProgress();
            // A new service proxy is created on each call.
            APIInterface apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
            // Country and city pass through filterArabic and the language code is upper-cased. The
            // body carries the PIN after CipherUtils.encrypt.
            Call<VerifyLoginModel> responseBodyCall = apiService.getVerifyPin(
                    AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")),
                    AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")),
                    AppHelper.getLanguageCode().toUpperCase(),
                    SharedPrefs.getAuthString(this, "AUTH_TOKEN"),
                    SharedPrefs.getAuthString(this, "DEVICE_ID"),
                    AppUtils.getAppVersionName(this),
                    new InputPinVerify(CipherUtils.encrypt(pinCode)));

            responseBodyCall.enqueue(new Callback<VerifyLoginModel>() {
                @Override
                public void onResponse(Call<VerifyLoginModel> call, Response<VerifyLoginModel> response) {
                    // Only status 200 counts as success; any other HTTP code takes the failure
                    // branch.
                    if (response.code() == 200) {
                        dismissProgress();
                        if (!TextUtils.isEmpty(profileSource)) {
                            AnalyticsTracker.INSTANCE.logEmailEvent(ProfilePinEnter.this,
                                    "ProfileUpdate_Edit_Auth_Success", profileSource, "");
                        }
                        // Starting otpSlideOut begins the slide-out chain set up in
                        // startAnimations, which ends by opening EditProfileActivity.
                        otpSentText.startAnimation(otpSlideOut);
                        otpSentText.setVisibility(View.GONE);
                    } else {
                        dismissProgress();
                        if (!TextUtils.isEmpty(profileSource)) {
                            AnalyticsTracker.INSTANCE.logEmailEvent(ProfilePinEnter.this,
                                    "ProfileUpdate_Edit_Auth_Fail", profileSource, "");
                        }
                        // Fields are cleared so the user can retype, and focus returns to the
                        // first.
                        clearDigits();
                        try {
                            // The error body is parsed as JSON and its "message" field shown. An
                            // unreadable body or a missing field is only logged, and no message
                            // appears.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            showMessage(jObjError.getString("message"));
                        } catch (JSONException | IOException e) {
                            if (e.getMessage() != null) {
                                Logger2.logError(ProfilePinEnter.class.getSimpleName(), e.getMessage());
                                FirebaseCrashlytics.getInstance().log(e.getMessage());
                            }
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }

                        // After the message, the status code and endpoint path are passed on for
                        // shared HTTP error handling.
                        SessionErrorHandler.INSTANCE.handleHttpError(ProfilePinEnter.this, response.code(),
                                response, "/cans/tt/rest/api/sec/v2/VerifyPIN.json");
                    }
                }

                @Override
                public void onFailure(Call<VerifyLoginModel> call, Throwable t) {
                    // Runs when no HTTP response arrives: the HUD is dismissed, and the throwable
                    // goes to the shared network error handler and to the failure logger with the
                    // same endpoint path.
                    dismissProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(ProfilePinEnter.this, t);
                    ServiceErrorLogger.logServiceFailure(ProfilePinEnter.this, t, "/cans/tt/rest/api/sec/v2/VerifyPIN.json");
                }
            });
        }
    }
}
