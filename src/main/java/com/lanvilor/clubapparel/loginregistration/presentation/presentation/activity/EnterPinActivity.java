/*
 * Collects a four-digit PIN across four one-character fields, encrypts it and sends it with device
 * details to a login-verification endpoint. On success it stores the auth token, customer id and
 * plain PIN, then slides the form out and opens the home screen. Text, key, editor and click
 * callbacks all lead into submitPin, which checks connectivity and length before verifyLogin makes
 * the call. The customer id comes from an intent extra in onCreate and is reused by the forgot-PIN
 * flow. isActive is set in onCreate and onStart and cleared in onStop and onDestroy, and it gates
 * every show and dismiss of the progress HUD.
 */
package com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.callbacks.CaSingleClickListener;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.loginregistration.model.request.InputParamVerifyLogin;
import com.lanvilor.clubapparel.loginregistration.model.response.VerifyLoginModel;
import com.lanvilor.clubapparel.profile.presentation.view.activity.EditProfileActivity;
import com.kaopiz.kprogresshud.KProgressHUD;

import analytics.AnalyticsTracker;
import analytics.EventOrigin;
import analytics.ScreenEventLogger;
import analytics.ServiceErrorLogger;

import app.common.SharedPrefs;
import app.country.CustomerCodesDialog;
import app.country.ViewUtils;
import app.crypto.CipherUtils;
import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;

import fonts.FontUtils;
import logging.Logger2;
import network.retrofit.RetrofitProvider;
import ui.dialog.CustomDialog;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import base.BaseActivity;

/**
 * The activity is itself the listener for the digit fields and buttons, so each callback tells its
 * source apart by view id.
 */
public class EnterPinActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener, TextWatcher, CaSingleClickListener, TextView.OnEditorActionListener {

    private RelativeLayout pinLayout;
    private ImageView pinImage;
    private TextView otpSentText;
    private LinearLayout passwordLayout;
    private TextView forgotPinText;
    private RelativeLayout browseLayout;
    private ImageView nextButton;
    APIInterface apiService;
    private KProgressHUD progressHud;
    /**
     * While false, showProgress and dismissProgress do nothing, so no HUD call reaches a stopped
     * or destroyed activity.
     */
    private boolean isActive;
    private String customerId;
    private EditText passDigit1,passDigit2,passDigit3,passDigit4;
    /**
     * Holds the PIN unencrypted so that the success callback, which runs later, can save it to
     * preferences.
     */
    private String enteredPin;
    private CustomDialog dialog;
    private ScrollView scrollView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.enter_pin_act);
        AppHelper.applyAppLocale(this);
        isActive = true;

        // Not cancellable, so the user cannot dismiss it while a verify call is in flight; only
        // dismissProgress hides it.
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);

        AnalyticsTracker.INSTANCE.logScreenByCode(this, "Enter Pin screen", (byte) 8);
        // If the extra is absent, customerId stays null and is sent as null both in the verify
        // request and in the forgot-PIN intent.
        if(getIntent().getExtras() != null){
            if(getIntent().getStringExtra("CUSTOMER_ID") != null){
                customerId = getIntent().getStringExtra("CUSTOMER_ID");
            }
        }
        initViews();
        initPasswordFields();
        // The first field gets focus only after the one-second delay in focusDigitDelayed, and the
        // scroll view is scrolled to the bottom first.
        focusDigitDelayed(passDigit1);
    }



    /**
     * The pin argument is already encrypted by submitPin and goes into the request body.
     * enteredPin is rebuilt here from the fields in plain form, for storage on success. Country
     * and city pass through AppUtils.filterArabic, while platform, OS release and model pass
     * through CipherUtils.encrypt.
     */
    private void verifyLogin(String pin){
        enteredPin = passDigit1.getText().toString().trim()+passDigit2.getText().toString().trim()
                +passDigit3.getText().toString().trim()+passDigit4.getText().toString().trim();

        apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
        Call<VerifyLoginModel> call = apiService.getLoginVerification(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")), AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")), AppHelper.getLanguageCode().toUpperCase(),
                CipherUtils.encrypt("ANDROID"), CipherUtils.encrypt(android.os.Build.VERSION.RELEASE), CipherUtils.encrypt(android.os.Build.MODEL), SharedPrefs.getAuthString(this, "DEVICE_ID"),
                AppUtils.getAppVersionName(this), new InputParamVerifyLogin(SharedPrefs.getAuthString(this, getString(R.string.device_token)),pin, customerId));
        // The HUD is shown before enqueue, and each callback path below dismisses it again.
        showProgress();
        call.enqueue(new Callback<VerifyLoginModel>() {
            @Override
            public void onResponse(Call<VerifyLoginModel> call, Response<VerifyLoginModel> response) {
                // Only 200 counts as a successful login, and only 200 writes the session data
                // below.
                if(response.code() == 200){
                    dismissProgress();
                    // These preference writes finish before animateOut starts, so they are stored
                    // before openHome runs at the end of the animation.
                    AppHelper.saveBooleanPreference("IS_LOGGED_IN",true,EnterPinActivity.this);
                    SharedPrefs.putAuthString(EnterPinActivity.this,"AUTH_TOKEN",response.body().getAuthToken());
                    SharedPrefs.putAuthString(EnterPinActivity.this,"customer_id",customerId);
                    SharedPrefs.putAuthString(EnterPinActivity.this,"pin",enteredPin);
                    SharedPrefs.putAuthBoolean(EnterPinActivity.this,"FROM_LOGIN",true);

                    // The customer codes dialog appears only for a non-null, non-empty list.
                    // animateOut runs either way.
                    if (response.body().getCustomerCodes() != null && !response.body().getCustomerCodes().isEmpty()) {
                        new CustomerCodesDialog(EnterPinActivity.this, response.body().getCustomerCodes());
                    }

                    animateOut();
                }else if(response.code() == 400){
                    dismissProgress();
                    clearPinFields();
                    try {
                        final JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        showErrorDialog(jsonObject.getString("message"));

                    } catch (Exception e) {
                        Logger2.logError(EnterPinActivity.class, e.getMessage());
                    }
                }
                // Runs after either branch. A second dismiss is skipped because the HUD is no
                // longer showing. Every status code, 200 and 400 included, is then passed to
                // SessionErrorHandler with the endpoint path.
                dismissProgress();
                SessionErrorHandler.INSTANCE.handleHttpError(EnterPinActivity.this, response.code(), response, "/cans/tt/rest/api/unsec/v4/VerifyLogin.json");
            }

            @Override
            public void onFailure(Call<VerifyLoginModel> call, Throwable t) {
                // The next button is re-enabled here only. The error goes both to the session
                // handler and to the service error logger.
                nextButton.setEnabled(true);
                dismissProgress();
                SessionErrorHandler.INSTANCE.handleNetworkError(EnterPinActivity.this, t);
                ServiceErrorLogger.logServiceFailure(EnterPinActivity.this, t, "/cans/tt/rest/api/unsec/v4/VerifyLogin.json");
            }
        });
    }

    /**
     * setText("") reports a change with count 0, which onTextChanged ignores, so clearing does not
     * move focus from field to field.
     */
    private void clearPinFields() {
        passDigit1.setText("");
        passDigit2.setText("");
        passDigit3.setText("");
        passDigit4.setText("");
        AppHelper.focusEditTextEnd(passDigit1);
    }

    /**
     * Runs scrollAndFocus one second later on the UI thread through the scroll view's message
     * queue.
     */
    private void focusDigitDelayed(EditText nextField) {
        scrollView.postDelayed(() -> scrollAndFocus(nextField), 1000);
    }

    /**
     * The four trimmed fields are joined before the length check. For example, "1","2","3",""
     * gives "123", which has length 3, so the fields are cleared and the enter_password dialog is
     * shown. "1","2","3","4" gives "1234", which is encrypted and verified.
     */
    private void submitPin() {
        if (!AppUtils.isNetworkConnected(EnterPinActivity.this)) {
            showMessage(getResources().getString(R.string.no_internet_conn));
        } else {
            enteredPin = passDigit1.getText().toString().trim() + passDigit2.getText().toString().trim() + passDigit3.getText().toString().trim()
                    + passDigit4.getText().toString().trim();
            if (!TextUtils.isEmpty(enteredPin) && enteredPin.length() >= 4) {
                verifyLogin(CipherUtils.encrypt(enteredPin));
            } else{
                clearPinFields();
                showErrorDialog(getResources().getString(R.string.enter_password));
            }
        }
    }


    /**
     * Reads the system Resources rather than this activity's, so no context is needed; the value
     * pushes views fully off screen.
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Exceptions from the HUD are logged and not rethrown, so a callback that arrives late cannot
     * crash the screen through this path.
     */
    private void dismissProgress() {
        try {
            if (progressHud.isShowing() && isActive)
                progressHud.dismiss();
        } catch (Exception e) {
            Logger2.logError(EnterPinActivity.class, e.getMessage());
        }
    }

    /**
     * Only the fourth field gets the editor action listener, so the keyboard's Done key submits
     * from there. passwordLayout is looked up here, so positionOffscreen and animateIn in onStart
     * need this method to have run in onCreate.
     */
    private void initPasswordFields() {
        TextView newPass = findViewById(R.id.txt_vw_new_password);
        newPass.setText(getResources().getString(R.string.enter_pwd));
        passDigit1 = findViewById(R.id.et_pass_digit_1);
        passDigit2 = findViewById(R.id.et_pass_digit_2);
        passDigit3 = findViewById(R.id.et_pass_digit_3);
        passDigit4 = findViewById(R.id.et_pass_digit_4);
        passDigit4.setOnEditorActionListener(this);

        passDigit1.addTextChangedListener(this);
        passDigit2.addTextChangedListener(this);
        passDigit3.addTextChangedListener(this);
        passDigit4.addTextChangedListener(this);

        passDigit1.setOnKeyListener(this);
        passDigit2.setOnKeyListener(this);
        passDigit3.setOnKeyListener(this);
        passDigit4.setOnKeyListener(this);

        passDigit1.setOnClickListener(this);
        passDigit2.setOnClickListener(this);
        passDigit3.setOnClickListener(this);
        passDigit4.setOnClickListener(this);
        passwordLayout = findViewById(R.id.layout_enter_password);
    }

    private void initViews() {
        pinLayout = findViewById(R.id.rel_lay_pin);
        TextView pinText = findViewById(R.id.txtVwTitle);
        pinText.setTypeface(FontUtils.getTitleTypeface(this));
        pinImage = findViewById(R.id.img_vw_pin);
        browseLayout = findViewById(R.id.rel_lay_browse);
        browseLayout.setOnClickListener(this);

        otpSentText = findViewById(R.id.txt_vw_otp_sent);
        otpSentText.setTypeface(FontUtils.getMessageTypeface(this));
        ImageView previousButton = findViewById(R.id.img_vw_previous);
        nextButton = findViewById(R.id.img_vw_next);
        scrollView = findViewById(R.id.scroll_view);
        nextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        forgotPinText = findViewById(R.id.txt_vw_forgot_pin);
        forgotPinText.setOnClickListener(this);
        forgotPinText.setTypeface(FontUtils.getLinkTypeface(this));
        ViewUtils.setupNavigationArrows(nextButton, previousButton);
    }

    private void scrollAndFocus(EditText editText) {
        scrollView.fullScroll(View.FOCUS_DOWN);
        editText.requestFocus();
    }

    /**
     * positionOffscreen put this layout at screen height with setY, which sets its translationY.
     * Animating translationY to 0 brings it back to its place in the layout.
     */
    private void animateBrowseIn() {
        browseLayout.animate().translationY(0.0F).setDuration(1000L).setStartDelay(100L).withLayer().start();
    }

    /**
     * Forwards the STORE_ID and isFrom extras this screen received. This activity is not finished
     * here.
     */
    private void openHome() {
        startActivity(new Intent(this, HomeActivity.class).putExtra("STORE_ID",getIntent().getStringExtra("STORE_ID"))
                .putExtra("isFrom",getIntent().getStringExtra("isFrom")));
    }

    private void closeScreen() {

        finish();
    }

    /**
     * setX(screenWidth) sets each view's translationX so that the view starts just past the right
     * edge. animateIn then moves translationX back to 0. Runs on every onStart, so the slide-in
     * repeats whenever the screen becomes visible again.
     */
    private void positionOffscreen() {

        pinImage.setX(getScreenWidth());
        otpSentText.setX(getScreenWidth());
        passwordLayout.setX(getScreenWidth());
        forgotPinText.setX(getScreenWidth());
        browseLayout.setY(getScreenHeight());
    }

    /**
     * Nothing is built while the activity is finishing. The dialog is kept in a field so that
     * onSingleClick can dismiss it.
     */
    private void showErrorDialog(String errorMsg) {
        if (!isFinishing()) {
            dialog = new CustomDialog.CustomDialogBuilder(this)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage(errorMsg)
                    .setSingleButton(true)
                    .setSingleClickListener(this)
                    .setSingleButtonText(getResources().getString(R.string.ok))
                    .setCancelable(false)
                    .build();
        }
    }

    /**
     * The dialog's only button dismisses it and brings the keyboard back, because the PIN fields
     * have just been cleared for a new attempt.
     */
    @Override
    public void onSingleClick() {
        if (dialog != null)
            dialog.dismiss();
        toggleKeyboard();
    }

    private void toggleKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.toggleSoftInputFromWindow(pinLayout.getApplicationWindowToken(), InputMethodManager.SHOW_IMPLICIT, 0);
    }

    private void showProgress() {

        try {
            if (!progressHud.isShowing() && isActive) {
                progressHud.show();
            }
        } catch (Exception e) {
            Logger2.logError(EnterPinActivity.class, e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeScreen();
    }

    /**
     * The delays are staggered at 100, 200, 400 and 600 ms, and each slide lasts 1000 ms. The
     * browse layout starts only when the forgot-PIN text ends, about 1600 ms in, and begins its
     * own slide after a further 100 ms delay.
     */
    private void animateIn() {

        pinImage.animate().translationX(0.0F).setDuration(1000L).setStartDelay(100L).withLayer().start();

        otpSentText.animate().translationX(0.0F).setDuration(1000L).setStartDelay(200L).withLayer().start();

        passwordLayout.animate().translationX(0.0F).setDuration(1000L).setStartDelay(400L).withLayer().start();

        forgotPinText.animate().translationX(0.0F).setDuration(1000L).setStartDelay(600L).withLayer().withEndAction(() -> animateBrowseIn()).start();

    }

    /**
     * Slides out in the reverse order, moving left by one screen width. The PIN image is last: a
     * 600 ms delay plus 1000 ms, so openHome fires about 1600 ms after a successful login.
     */
    private void animateOut() {

        forgotPinText.animate().translationX(-getScreenWidth()).setDuration(1000L).setStartDelay(100L).withLayer().start();

        passwordLayout.animate().translationX(-getScreenWidth()).setDuration(1000L).setStartDelay(300L).withLayer().start();

        otpSentText.animate().translationX(-getScreenWidth()).setDuration(1000L).setStartDelay(500L).withLayer().start();

        pinImage.animate().translationX(-getScreenWidth()).setDuration(1000L).setStartDelay(600L).withLayer().withEndAction(() -> openHome()).start();

    }

    @Override
    public void onClick(View view) {

        // A tapped digit field is focused again through the one-second delayed scroll-and-focus.
        // Next submits, and previous finishes the screen.
        switch (view.getId()) {
            case R.id.et_pass_digit_1:
                focusDigitDelayed(passDigit1);
                break;
            case R.id.et_pass_digit_2:
                focusDigitDelayed(passDigit2);
                break;
            case R.id.et_pass_digit_3:
                focusDigitDelayed(passDigit3);
                break;
            case R.id.et_pass_digit_4:
                focusDigitDelayed(passDigit4);
                break;
            case R.id.img_vw_next:
                submitPin();
                break;
            case R.id.img_vw_previous:
                finish();
                break;
            case R.id.imgVwBack:
                closeScreen();
                break;
            case R.id.rel_lay_browse:
                hideKeyboard();
                break;
            // Logs the tap, then opens EnterOtpActivity in forgot-password mode with the customer
            // id and isFrom, but only when the network is connected.
            case R.id.txt_vw_forgot_pin:

                EventOrigin.setOrigin("00");
                ScreenEventLogger.logSimpleEvent(this,"ForgetPassword_TapForget");
                if(!AppUtils.isNetworkConnected(this))
                {
                    showMessage(getResources().getString(R.string.no_internet_conn));
                }
                else {
                    Intent intent = new Intent(EnterPinActivity.this, EnterOtpActivity.class);
                    intent.putExtra("FORGOT_PASSWORD", "YES");
                    intent.putExtra("customer_id", customerId);
                    intent.putExtra("isFrom",getIntent().getStringExtra("isFrom"));
                    startActivity(intent);
                }
                break;
            case R.id.txtVwDone:

                startActivity(new Intent(EnterPinActivity.this, EditProfileActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Delete on key-down in fields 2 to 4 moves focus to the end of the previous field. Field 1
     * has no previous field, so nothing happens there. Returning false lets the field still handle
     * the key itself.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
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
        }
        // This check sits outside the ACTION_DOWN test, so it runs for both the down and the up
        // event of the Enter key.
        if(keyCode == KeyEvent.KEYCODE_ENTER){
            submitPin();
        }
        return false;
    }

    /**
     * Each time the screen becomes visible, isActive is set again, the views are reset off screen
     * and animated in, and next is re-enabled.
     */
    @Override
    protected void onStart() {

        super.onStart();
        isActive = true;
        positionOffscreen();
        animateIn();
        nextButton.setEnabled(true);
        AppHelper.focusEditTextEnd(passDigit1);
    }

    @Override
    protected void onStop() {

        // Sets the four slid views back to no layer before stopping, alongside hiding the keyboard
        // and the HUD.
        pinImage.setLayerType(View.LAYER_TYPE_NONE, null);
        otpSentText.setLayerType(View.LAYER_TYPE_NONE, null);
        passwordLayout.setLayerType(View.LAYER_TYPE_NONE, null);
        forgotPinText.setLayerType(View.LAYER_TYPE_NONE, null);

        hideKeyboard();
        dismissProgress();
        isActive = false;

        super.onStop();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        isActive = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each field keeps only its last typed digit and passes focus to the next one
        if (count != 0) {
            // The source field is found by comparing the hash code of the changed text with each
            // field's current text.
            if (s.hashCode() == passDigit1.getText().hashCode()) {
                AppHelper.focusEditTextEnd(passDigit2);
                if (s.length() >= 2) {
                    passDigit1.setText(s.toString().substring(s.length() - 1, s.length()));
                }
            }
            if (s.hashCode() == passDigit2.getText().hashCode()) {
                AppHelper.focusEditTextEnd(passDigit3);
                if (s.length() >= 2) {
                    passDigit2.setText(s.toString().substring(s.length() - 1, s.length()));
                }
            }
            if (s.hashCode() == passDigit3.getText().hashCode()) {
                AppHelper.focusEditTextEnd(passDigit4);
                if (s.length() >= 2) {
                    passDigit3.setText(s.toString().substring(s.length() - 1, s.length()));
                }
            }
            if (s.hashCode() == passDigit4.getText().hashCode()) {
                if (s.length() >= 2) {
                    passDigit4.setText(s.toString().substring(s.length() - 1, s.length()));
                }
                // Filling the fourth field while the other three are non-empty submits the PIN
                // without a button press.
                if (AppHelper.areFieldsNonEmpty(passDigit1, passDigit2, passDigit3, passDigit4)) {
                    submitPin();
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done is consumed by returning true. Other actions fall through to the default handling.
        if(actionId == EditorInfo.IME_ACTION_DONE){
            submitPin();
            return true;
        }
        return false;
    }
}
