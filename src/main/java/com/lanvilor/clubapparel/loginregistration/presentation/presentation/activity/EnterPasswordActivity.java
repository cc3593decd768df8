/*
 * Collects a four-digit PIN twice and a date of birth, then sends them either to the set-PIN
 * service or, when the FORGOT_PASSWORD extra is "YES", to the reset-PIN service. Typing moves
 * focus box to box through onTextChanged and onKey, and onDateSet fills dobNumeric and dobDisplay.
 * The next arrow or the Done key runs submitPassword. In the reset flow it calls resetPin
 * directly; otherwise a birthday confirmation dialog leads through onPositiveClick and submitForm
 * to setPin. A 200 response stores the PIN, the login flag and the token, then animateViewsOut
 * opens the home screen when its slide ends. onStart replays the slide-in, onResume attaches the
 * keyboard watcher once, and progressEnabled gates the progress HUD between onStart and onStop.
 */
package com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.callbacks.CaClickListener;
import com.lanvilor.clubapparel.core.callbacks.CaSingleClickListener;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.loginregistration.model.request.InputParamSetPassword;
import com.lanvilor.clubapparel.loginregistration.model.response.SetPasswordModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.util.spinnerDatepicker.DatePicker;
import com.tt.util.spinnerDatepicker.DatePickerBuilder;
import com.tt.util.spinnerDatepicker.DatePickerDialog;

import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;
import app.common.SharedPrefs;
import app.crypto.CipherUtils;
import app.country.CustomerCodesDialog;
import app.country.ViewUtils;
import app.util.AppUtils2;
import fonts.FontUtils;
import analytics.AnalyticsTracker;
import app.analytics.AnalyticsLogger;
import analytics.ScreenEventLogger;
import analytics.ServiceErrorLogger;
import network.retrofit.RetrofitProvider;
import ui.dialog.CustomDialog;
import base.BaseActivity;
import logging.Logger2;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterPasswordActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener,
        View.OnKeyListener, TextWatcher, CaSingleClickListener, TextView.OnEditorActionListener, CaClickListener, View.OnTouchListener {
    // ===========================================================
    // Fields
    // ===========================================================
    private String customerId = "";
    /**
     * Birth date as day-month-year with both day and month padded to two digits, e.g.
     * "05-03-1990". It is sent to both services and parsed back by openDatePicker to preselect the
     * picker, so the split order must stay day, month, year.
     */
    private String dobNumeric = "";
    /**
     * Birth date with an English three-letter month, e.g. "05-Mar-1990". It is shown in dobText,
     * and formatDobArabic splits it on "-" to swap in the Arabic month name.
     */
    private String dobDisplay = "";
    /**
     * Copied from the intent extra and left "" when the extra is absent, so the equals calls on it
     * never see null. Only the exact value "YES" selects the reset flow.
     */
    private String forgotPasswordFlag = "";
    /**
     * Four boxes for the new PIN and four for its confirmation, one character each.
     * submitPassword, setPin and resetPin build the PIN strings by joining them in order.
     */
    private EditText newDigit1, newDigit2, newDigit3, newDigit4, confirmDigit1, confirmDigit2, confirmDigit3, confirmDigit4;
    private RelativeLayout changePasswordLayout, browseLayout;
    private TextView dobLabel, emailText, dobText;
    private LinearLayout newPasswordLayout, confirmPasswordLayout;
    private View dividerView;
    /**
     * alertDialog is the single-button message whose OK runs onSingleClick. dobDialog is the
     * two-button birthday confirmation whose buttons run onPositiveClick and onNegativeClick.
     */
    private CustomDialog alertDialog, dobDialog;
    private APIInterface apiService;
    /**
     * Assigned only in checkKeyboardListener and read by the layout listener and onDestroy, so
     * both need that method to have run first.
     */
    private ViewGroup rootLayout;
    /**
     * progressEnabled is true from onStart until onStop or onDestroy and gates every HUD show and
     * dismiss. keyboardOpen is written by keyboardListener and read by onTouch.
     */
    private boolean progressEnabled, keyboardOpen;
    private CheckBox promotionalCheckbox;
    private ConstraintLayout checkboxContainer;
    private KProgressHUD progressHud;

    // ===========================================================
    // Create
    // ===========================================================

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ca_enter_password_activity_new_user);
        AppHelper.setupActivity(this);

        // A single Retrofit service instance is created here and used by both setPin and resetPin.
        apiService = RetrofitProvider.getRetrofit().create(APIInterface.class);

        // The eight PIN boxes must be looked up and wired before anything focuses or clears them.
        initPasswordFields();
        // Set here as well as in onStart, so the HUD can be used before the first onStart.
        progressEnabled = true;
        progressHud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent)).setAnimationSpeed(2).setCancellable(false);

        AnalyticsTracker.INSTANCE.logScreenByCode(this, "Enter Password screen", (byte) 7);

        // Extras are read before initViews and updateCheckboxVisibility because both branch on
        // forgotPasswordFlag.
        if (getIntent().getStringExtra("customer_id") != null) {
            customerId = getIntent().getStringExtra("customer_id");
        }

        if (getIntent().getStringExtra("FORGOT_PASSWORD") != null) {
            forgotPasswordFlag = getIntent().getStringExtra("FORGOT_PASSWORD");
        }
        // In the reset flow this changes the header and email text, hides the progress strip and
        // shows the pin image.
        initViews();
        // Needs checkboxContainer, which initViews looks up first.
        updateCheckboxVisibility();
    }

    // ===========================================================
    // Init views
    // ===========================================================
    @SuppressLint("ClickableViewAccessibility")
    private void initPasswordFields() {
        // Each box shares this activity as its text watcher, touch listener and key listener, so
        // each callback tells the boxes apart by view id or by text.
        newPasswordLayout = findViewById(R.id.layout_new_password);
        confirmPasswordLayout = findViewById(R.id.layout_confirm_password);

        newDigit1 = findViewById(R.id.et_pass_digit_1);
        newDigit2 = findViewById(R.id.et_pass_digit_2);
        newDigit3 = findViewById(R.id.et_pass_digit_3);
        newDigit4 = findViewById(R.id.et_pass_digit_4);

        newDigit1.addTextChangedListener(this);
        newDigit2.addTextChangedListener(this);
        newDigit3.addTextChangedListener(this);
        newDigit4.addTextChangedListener(this);

        newDigit1.setOnTouchListener(this);
        newDigit2.setOnTouchListener(this);
        newDigit3.setOnTouchListener(this);
        newDigit4.setOnTouchListener(this);

        newDigit1.setOnKeyListener(this);
        newDigit2.setOnKeyListener(this);
        newDigit3.setOnKeyListener(this);
        newDigit4.setOnKeyListener(this);

        confirmDigit1 = findViewById(R.id.con_et_pass_digit_1);
        confirmDigit2 = findViewById(R.id.con_et_pass_digit_2);
        confirmDigit3 = findViewById(R.id.con_et_pass_digit_3);
        confirmDigit4 = findViewById(R.id.con_et_pass_digit_4);
        // Only the last confirmation box gets an editor action listener, so the keyboard's Done
        // key submits only from there.
        confirmDigit4.setOnEditorActionListener(this);

        confirmDigit1.addTextChangedListener(this);
        confirmDigit2.addTextChangedListener(this);
        confirmDigit3.addTextChangedListener(this);
        confirmDigit4.addTextChangedListener(this);

        confirmDigit1.setOnTouchListener(this);
        confirmDigit2.setOnTouchListener(this);
        confirmDigit3.setOnTouchListener(this);
        confirmDigit4.setOnTouchListener(this);

        confirmDigit1.setOnKeyListener(this);
        confirmDigit2.setOnKeyListener(this);
        confirmDigit3.setOnKeyListener(this);
        confirmDigit4.setOnKeyListener(this);
    }

    private void initViews() {
        changePasswordLayout = findViewById(R.id.rel_lay_changepassword);
        dobLabel = findViewById(R.id.txt_vw_dob);
        emailText = findViewById(R.id.txt_vw_email);
        emailText.setTypeface(FontUtils.getTypeface(this));
        LinearLayout progressLayout = findViewById(R.id.lin_lay_progress);
        TextView screenHeader = findViewById(R.id.txt_vw_screen_header);
        ImageView imgPin = findViewById(R.id.img_vw_pin);
        if (forgotPasswordFlag.equals("YES")) {
            screenHeader.setText(getResources().getString(R.string.set_pass));
            emailText.setText(getResources().getString(R.string.cng_forgot));
            progressLayout.setVisibility(View.GONE);
            imgPin.setVisibility(View.VISIBLE);
        }
        dobText = findViewById(R.id.ed_txt_dob);
        dobText.setOnClickListener(this);
        dobText.setTypeface(FontUtils.getTypeface(this));

        dividerView = findViewById(R.id.view1);
        browseLayout = findViewById(R.id.rel_lay_browse);
        ImageView nextButton = findViewById(R.id.img_vw_next);
        nextButton.setOnClickListener(this);
        ImageView previousButton = findViewById(R.id.img_vw_previous);
        previousButton.setOnClickListener(this);

        ViewUtils.setupNavigationArrows(nextButton, previousButton);

        promotionalCheckbox = findViewById(R.id.promotional_checkbox);
        checkboxContainer = findViewById(R.id.checkboxConatiner);
    }

    // ===========================================================
    // Helpers
    // ===========================================================
    protected void checkKeyboardListener() {
        // listenerAttached keeps repeated onResume calls from adding the same layout listener more
        // than once.
        if (listenerAttached)
            return;

        // This is the same view id that initViews stores in changePasswordLayout, here held as a
        // ViewGroup for the observer.
        rootLayout = findViewById(R.id.rel_lay_changepassword);
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        listenerAttached = true;
    }

    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visibleFrame = new Rect();
            rootLayout.getRootView().getWindowVisibleDisplayFrame(visibleFrame);
            // heightDiff is the window height hidden by the soft keyboard or by system bars. With
            // a root of 2000 px and a visible frame of 1300 px, heightDiff is 700; at density 3
            // the 80 dp threshold is 240 px, so keyboardOpen becomes true.
            int heightDiff = rootLayout.getRootView().getHeight() - visibleFrame.height();
            if (heightDiff < Math.round(AppUtils2.dpToPx(80, EnterPasswordActivity.this))) { // a difference of at least 80dp means the keyboard is shown
                keyboardOpen = false;
            } else {
                keyboardOpen = true;
            }
        }
    };
    /**
     * Set by checkKeyboardListener and checked by onDestroy before the listener is removed.
     */
    private boolean listenerAttached = false;

    /**
     * setX sets translation so that each view's x equals the screen width, one screen to the
     * right. animateViewsIn then animates translationX to 0, which returns each view to its layout
     * position. The browse bar is pushed one screen height down instead.
     */
    private void positionViewsOffscreen() {
        emailText.setX(EnterPasswordActivity.getScreenWidth());
        dobLabel.setX(EnterPasswordActivity.getScreenWidth());
        dobText.setX(EnterPasswordActivity.getScreenWidth());
        dividerView.setX(EnterPasswordActivity.getScreenWidth());
        newPasswordLayout.setX(EnterPasswordActivity.getScreenWidth());
        confirmPasswordLayout.setX(EnterPasswordActivity.getScreenWidth());
        checkboxContainer.setX(EnterPasswordActivity.getScreenWidth());
        browseLayout.setY(EnterPasswordActivity.getScreenHeight());
    }

    /**
     * Seven views slide in together over 1000 ms after a 100 ms delay. Only confirmPasswordLayout
     * carries an end action, so the browse bar starts sliding up once the form has arrived.
     * onStart calls this each time the screen is shown, so the entrance replays after returning
     * from the background.
     */
    private void animateViewsIn() {
        emailText.animate().translationX(0).setDuration(1000).setStartDelay(100).withLayer().start();
        dobLabel.animate().translationX(0).setDuration(1000).setStartDelay(100).withLayer().start();
        dobText.animate().translationX(0).setDuration(1000).setStartDelay(100).withLayer().start();
        dividerView.animate().translationX(0).setDuration(1000).setStartDelay(100).withLayer().start();
        checkboxContainer.animate().translationX(0).setDuration(1000).setStartDelay(100).withLayer().start();
        newPasswordLayout.animate().translationX(0).setDuration(1000).setStartDelay(100).withLayer().start();
        confirmPasswordLayout.animate().translationX(0).setDuration(1000).setStartDelay(100).withLayer().withEndAction(() -> {
            slideInBrowseLayout();
        }).start();
    }

    private void updateDobHint() {
        // For Arabic the separate label is hidden, and the prompt moves into the date field as a
        // hint.
        if (AppHelper.getLanguage().equalsIgnoreCase("ar")) {
            dobLabel.setVisibility(View.INVISIBLE);
            dobText.setHint(getResources().getString(R.string.enter_dob));
        }
    }

    /**
     * The promotional opt-in appears only in the registration flow. setPin reads the checkbox,
     * while resetPin never sends it.
     */
    private void updateCheckboxVisibility() {
        if (forgotPasswordFlag.equals("YES")) {
            checkboxContainer.setVisibility(View.GONE);
        } else {
            checkboxContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors animateViewsIn to the left. The end action on emailText starts the home screen, so
     * navigation waits about 1100 ms after a successful response.
     */
    private void animateViewsOut() {
        newPasswordLayout.animate().translationX(-EnterPasswordActivity.getScreenWidth()).setDuration(1000).setStartDelay(100).withLayer().start();
        confirmPasswordLayout.animate().translationX(-EnterPasswordActivity.getScreenWidth()).setDuration(1000).setStartDelay(100).withLayer().start();
        dividerView.animate().translationX(-EnterPasswordActivity.getScreenWidth()).setDuration(1000).setStartDelay(100).withLayer().start();
        dobText.animate().translationX(-EnterPasswordActivity.getScreenWidth()).setDuration(1000).setStartDelay(100).withLayer().start();
        dobLabel.animate().translationX(-EnterPasswordActivity.getScreenWidth()).setDuration(1000).setStartDelay(100).withLayer().start();
        checkboxContainer.animate().translationX(-EnterPasswordActivity.getScreenWidth()).setDuration(1000).setStartDelay(100).withLayer().start();
        emailText.animate().translationX(-EnterPasswordActivity.getScreenWidth()).setDuration(1000).setStartDelay(100).withLayer().withEndAction(() -> {
            openHome();
        }).start();
    }

    /**
     * Animates the browse bar from its off-screen translationY back to its layout position over
     * 500 ms.
     */
    private void slideInBrowseLayout() {
        browseLayout.animate().translationY(0).setDuration(500).setStartDelay(0).withLayer().start();
    }

    /**
     * Empty text gives onTextChanged a count of 0, so clearing moves no focus. Focus is then put
     * on the first new-PIN box by hand.
     */
    private void clearPinFields() {
        newDigit1.setText("");
        newDigit2.setText("");
        newDigit3.setText("");
        newDigit4.setText("");
        confirmDigit1.setText("");
        confirmDigit2.setText("");
        confirmDigit3.setText("");
        confirmDigit4.setText("");

        AppHelper.requestFocus(newDigit1);
    }

    /**
     * Scroll delta equals the last child's bottom plus bottom padding minus the current scroll
     * position plus the view height. With child bottom 1800, padding 0, scrollY 200 and height
     * 1200, it scrolls by 400 px to reach the end.
     */
    private static void scrollToBottom(final ScrollView scrollView) {
        scrollView.smoothScrollBy(0, (scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() + scrollView.getPaddingBottom()) - (scrollView.getScrollY() + (scrollView.getHeight())));
    }

    private void toggleKeyboard() {
        // Runs after the alert's OK button so the soft keyboard comes back for re-entering the
        // PIN.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInputFromWindow(changePasswordLayout.getApplicationWindowToken(), InputMethodManager.SHOW_IMPLICIT, 1);
    }

    // ===========================================================
    // Set api
    // ===========================================================
    private void setPin() {
        // When offline, no request is made and only the no-connection alert appears.
        if (AppUtils.isNetworkAvailable(this)) {
            // The opt-in goes to the service as the strings "YES" or "NO".
            String receivePromotionalInfo = promotionalCheckbox.isChecked() ? "YES" : "NO";
            AnalyticsLogger.trackEvent(this, "SetPin_Onboarding");

            // Both PINs are rebuilt from the boxes here. Only confPin is encrypted and sent, which
            // is equivalent because submitPassword has already compared the two before this runs.
            final String newPin = newDigit1.getText().toString().trim() + newDigit2.getText().toString().trim() + newDigit3.getText().toString().trim() + newDigit4.getText().toString().trim();
            final String confPin = confirmDigit1.getText().toString().trim() + confirmDigit2.getText().toString().trim() + confirmDigit3.getText().toString().trim() + confirmDigit4.getText().toString().trim();

            // Unlike resetPin, country and city go through AppUtils.sanitize here. The platform,
            // OS release and device model are each passed through CipherUtils.encrypt. The request
            // body also carries dobNumeric, the opt-in and a timestamp in yyyy-MM-dd HH:mm:ss
            // form.
            Call<SetPasswordModel> call = apiService.setPassword(AppUtils.sanitize(SharedPrefs.getString(EnterPasswordActivity.this, "COUNTRY")), AppUtils.sanitize(SharedPrefs.getString(EnterPasswordActivity.this, "CITY")),
                    AppHelper.getLanguage().toUpperCase(), CipherUtils.encrypt("ANDROID"),
                    CipherUtils.encrypt(Build.VERSION.RELEASE),
                    CipherUtils.encrypt(Build.MODEL),
                    SharedPrefs.getString(this, "DEVICE_ID"),
                    AppUtils.getAppVersion(this),
                    new InputParamSetPassword(customerId, CipherUtils.encrypt(confPin), SharedPrefs.getString(this, getString(R.string.device_token)), dobNumeric, receivePromotionalInfo, AppUtils.getCurrentDateTime("yyyy-MM-dd HH:mm:ss")));
            // The HUD is shown before enqueueing. Each callback path below hides it first.
            showProgress();
            call.enqueue(new Callback<SetPasswordModel>() {
                @Override
                public void onResponse(Call<SetPasswordModel> call, Response<SetPasswordModel> response) {
                    // Only status 200 counts as success; any other code, other 2xx codes included,
                    // goes to SessionErrorHandler together with the endpoint path.
                    if (response.code() == 200) {
                        hideProgress();
                        // The PIN, the logged-in flag and the auth token from the body are stored
                        // before the exit animation begins.
                        SharedPrefs.putString(EnterPasswordActivity.this, "pin", newPin);
                        AppHelper.saveBoolean("IS_LOGGED_IN", true, EnterPasswordActivity.this);
                        SharedPrefs.putString(EnterPasswordActivity.this, "AUTH_TOKEN", response.body().getAuthToken());

                        // The customer codes dialog is created only when the response carries a
                        // non-empty list.
                        if ((response.body().getCustomerCodes() != null) && (!response.body().getCustomerCodes().isEmpty())) {
                            new CustomerCodesDialog(EnterPasswordActivity.this, response.body().getCustomerCodes());
                        }

                        // Navigation happens in this animation's end action, not here.
                        animateViewsOut();

                    } else {
                        hideProgress();
                        SessionErrorHandler.INSTANCE.handleErrorResponse(EnterPasswordActivity.this, response.code(), response, "/cans/tt/rest/api/unsec/v5/SetPIN.json");
                    }
                }

                @Override
                public void onFailure(Call<SetPasswordModel> call, Throwable t) {
                    // Reached when the call could not complete at all. The handler and the service
                    // error logger both receive the Throwable.
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleFailure(EnterPasswordActivity.this, t);
                    ServiceErrorLogger.logServiceFailure(EnterPasswordActivity.this, t, "/cans/tt/rest/api/unsec/v5/SetPIN.json");
                }
            });
        } else {
            showMessageAlert(getResources().getString(R.string.no_internet_conn));
        }
    }

    // ===========================================================
    // Reset api
    // ===========================================================
    private void resetPin() {
        // The PINs are read before the network check here, the reverse of setPin, which has no
        // effect on the result.
        final String newPin = newDigit1.getText().toString().trim() + newDigit2.getText().toString().trim() + newDigit3.getText().toString().trim() + newDigit4.getText().toString().trim();
        final String confPin = confirmDigit1.getText().toString().trim() + confirmDigit2.getText().toString().trim() + confirmDigit3.getText().toString().trim() + confirmDigit4.getText().toString().trim();
        if (AppUtils.isNetworkAvailable(this)) {
            // The reset request passes country and city unsanitized. Its body uses the
            // four-argument InputParamSetPassword, with no opt-in flag and no timestamp.
            Call<SetPasswordModel> call = apiService.setForgotPin(SharedPrefs.getString(EnterPasswordActivity.this, "COUNTRY"), SharedPrefs.getString(EnterPasswordActivity.this, "CITY"),
                    AppHelper.getLanguage().toUpperCase(), CipherUtils.encrypt("ANDROID"),
                    CipherUtils.encrypt(Build.VERSION.RELEASE),
                    CipherUtils.encrypt(Build.MODEL),
                    SharedPrefs.getString(this, "DEVICE_ID"),
                    AppUtils.getAppVersion(this), new InputParamSetPassword(customerId, CipherUtils.encrypt(confPin), SharedPrefs.getString(this, getString(R.string.device_token)), dobNumeric));
            showProgress();
            call.enqueue(new Callback<SetPasswordModel>() {
                @Override
                public void onResponse(Call<SetPasswordModel> call, Response<SetPasswordModel> response) {
                    if (response.code() == 200) {
                        hideProgress();
                        SharedPrefs.putString(EnterPasswordActivity.this, "pin", newPin);
                        AppHelper.saveBoolean("IS_LOGGED_IN", true, EnterPasswordActivity.this);
                        // Besides the boolean login flag, the reset flow also writes an empty
                        // string under the key taken from the is_logged_in string resource.
                        SharedPrefs.putString(EnterPasswordActivity.this, getString(R.string.is_logged_in), "");
                        SharedPrefs.putString(EnterPasswordActivity.this, "AUTH_TOKEN", response.body().getAuthToken());

                        if ((response.body().getCustomerCodes() != null) && (!response.body().getCustomerCodes().isEmpty())) {
                            new CustomerCodesDialog(EnterPasswordActivity.this, response.body().getCustomerCodes());
                        }
                        // As in setPin, the home screen is opened by this animation's end action.
                        animateViewsOut();
                    } else {
                        hideProgress();
                        SessionErrorHandler.INSTANCE.handleErrorResponse(EnterPasswordActivity.this, response.code(), response, "/cans/tt/rest/api/unsec/v3/ResetPIN.json");
                    }
                }

                @Override
                public void onFailure(Call<SetPasswordModel> call, Throwable t) {
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleFailure(EnterPasswordActivity.this, t);
                    ServiceErrorLogger.logServiceFailure(EnterPasswordActivity.this, t, "/cans/tt/rest/api/unsec/v3/ResetPIN.json");
                }
            });
        } else {
            showMessageAlert(getResources().getString(R.string.no_internet_conn));
        }
    }

    // ===========================================================
    // Go to enter otp
    // ===========================================================
    private void goToEnterOtp() {
        // Both the customer id and the flow flag are passed back so the OTP screen continues the
        // same flow. finish removes this screen from the back stack.
        Intent goToEnterOtp = new Intent(this, EnterOtpActivity.class);
        goToEnterOtp.putExtra("customer_id", customerId);
        goToEnterOtp.putExtra("FORGOT_PASSWORD", forgotPasswordFlag);
        startActivity(goToEnterOtp);
        finish();
    }

    // ===========================================================
    // Open home
    // ===========================================================
    private void openHome() {
        // STORE_ID and isFrom are forwarded unchanged from the intent that opened this screen.
        Intent openHome = new Intent(this, HomeActivity.class).putExtra("STORE_ID", getIntent().getStringExtra("STORE_ID")).putExtra("isFrom", getIntent().getStringExtra("isFrom"));
        if (forgotPasswordFlag.equals("YES")) {
            openHome.putExtra("FORGOT_PASSWORD", true);
            // The reset flow logs a screen code, while registration logs the
            // Successful_Registration event only when customerId is non-empty.
            AnalyticsTracker.INSTANCE.logScreenByCode(this, "Forgot Password", (byte) 46);
        } else {
            openHome.putExtra("FORGOT_PASSWORD", false);
            try {
                if (customerId != null && !customerId.equals("")) {
                    AnalyticsTracker.INSTANCE.logEvent(this, "Successful_Registration", new HashMap<>());
                }
            } catch (Exception e) {
                // Any analytics exception is logged and recorded, then dropped, so it never
                // prevents the home screen from starting.
                if (e.getMessage() != null) {
                    Logger2.log(EnterPasswordActivity.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        // REG_FORGET is set to true in both flows, so HomeActivity gets it whichever service
        // succeeded.
        openHome.putExtra("REG_FORGET", true);
        openHome.putExtra("STORE_ID", getIntent().getStringExtra("STORE_ID")).putExtra("isFrom", getIntent().getStringExtra("isFrom"));
        startActivity(openHome);
    }

    // ===========================================================
    // Submit password
    // ===========================================================
    private void submitPassword(String keys) {
        // Both PINs are captured before any branch runs. clearPinFields further down empties the
        // boxes but does not change these strings.
        final String newPin = newDigit1.getText().toString().trim() + newDigit2.getText().toString().trim() + newDigit3.getText().toString().trim() + newDigit4.getText().toString().trim();
        final String confPin = confirmDigit1.getText().toString().trim() + confirmDigit2.getText().toString().trim() + confirmDigit3.getText().toString().trim() + confirmDigit4.getText().toString().trim();

        // Both callers in this class pass "next". A non-empty date field is therefore the first
        // condition, and without one the PIN checks are never reached.
        if (!TextUtils.isEmpty(dobText.getText().toString()) && keys.equals("next")) {
            // If AppHelper.areFieldsFilled accepts all eight boxes and the PINs match, the reset
            // flow calls resetPin immediately. Registration only shows the birthday confirmation
            // dialog, and that dialog's Yes button makes the actual call.
            if (AppHelper.areFieldsFilled(newDigit1, newDigit2, newDigit3, newDigit4) && AppHelper.areFieldsFilled(confirmDigit1, confirmDigit2, confirmDigit3, confirmDigit4)) {
                if (newPin.equalsIgnoreCase(confPin)) {
                    if (forgotPasswordFlag.equals("YES")) {
                        ScreenEventLogger.logSimpleEvent(this, "ForgetPassword_SetPIN");
                        resetPin();
                    } else {
                        showBirthdayDialog(dobText.getText().toString(), !TextUtils.isEmpty(dobText.getText().toString()));
                    }
                } else {
                    // On a mismatch all eight boxes are cleared and focus returns to the first one
                    // before the alert.
                    clearPinFields();
                    showAlert(getString(R.string.pwd_mismatch));
                }
            } else {
                if (keys.equals("next")) {
                    // The incomplete-entry checks run in a fixed order, and the first that matches
                    // returns. Example: new "12" with confirm "" fails the second check and shows
                    // the four-digit alert. New "" with confirm "12" hits the third check, so the
                    // please-enter-password alert wins over the four-digit one.
                    if (newPin.isEmpty() && confPin.isEmpty()) {
                        clearPinFields();
                        showAlert(getString(R.string.pl_enter_pwd));
                        return;
                    }
                    if (newPin.length() < 4 && confPin.isEmpty()) {
                        clearPinFields();
                        showAlert(getString(R.string.enter_four_digit_alert));
                        return;
                    }
                    if (newPin.isEmpty() && confPin.length() < 4) {
                        clearPinFields();
                        showAlert(getString(R.string.pl_enter_pwd));
                        return;
                    }
                    if (newPin.length() < 4 && confPin.length() < 4) {
                        clearPinFields();
                        showAlert(getString(R.string.enter_four_digit_alert));
                        return;
                    }
                    if (newPin.length() < 4) {
                        clearPinFields();
                        showAlert(getString(R.string.pl_enter_pwd));
                        return;
                    }
                    // This is the only case that keeps the new PIN. For example, new "1234" with
                    // confirm "12" clears just the confirmation boxes and focuses the first of
                    // them.
                    if (newPin.length() == 4 && confPin.length() < 4) {
                        showAlert(getString(R.string.pl_cpwd));
                        confirmDigit1.setText("");
                        confirmDigit2.setText("");
                        confirmDigit3.setText("");
                        confirmDigit4.setText("");

                        AppHelper.requestFocus(confirmDigit1);
                    }
                }
            }
        } else {
            // With "next" and no date chosen, the date alert shows and the method returns before
            // any PIN is checked.
            if (keys.equals("next")) {
                showDobAlert(getString(R.string.pl_enter_dob));
                return;
            } else {
                if (newPin.length() == 4 && confPin.length() == 4) {
                    showDobAlert(getString(R.string.pl_enter_dob));
                }
            }
        }
        if (newPin.equalsIgnoreCase("") && confPin.length() == 4) {
            clearPinFields();
            showAlert(getString(R.string.pl_enter_pwd));
            return;
        }
        if (newPin.length() < 4 && confPin.length() == 4) {
            clearPinFields();
            showAlert(getString(R.string.enter_four_digit_alert));
            return;
        }
    }

    // ===========================================================
    // Submit form
    // ===========================================================
    private void submitForm() {
        // Reached only from the birthday dialog's Yes button. Since submitPassword calls resetPin
        // directly in the reset flow, the dialog and this method normally lead to setPin.
        if (forgotPasswordFlag.equals("YES")) {
            resetPin();
        } else {
            setPin();
        }
    }

    // ===========================================================
    // Format date of birth with the Arabic month name
    // ===========================================================
    private String formatDobArabic(int month) {
        // Requires dobDisplay to be set by onDateSet first. For example, "05-Mar-1990" splits into
        // "05", "Mar" and "1990"; the day and year are kept and the middle part is replaced by the
        // Arabic month name.
        String[] splitDob = dobDisplay.split("-");
        String day = "", year = "";
        if (splitDob[0] != null) {
            day = splitDob[0];
        }

        if (splitDob[2] != null) {
            year = splitDob[2];
        }
        String monthAsString = getArabicMonth(month, new Locale("ar"));
        return day + "-" + monthAsString + "-" + year;
    }

    // ===========================================================
    // Get month name for locale
    // ===========================================================
    private String getArabicMonth(int month, Locale locale) {
        // The months array is indexed from 0 for January, so month must be the picker's 0-based
        // value in the range 0–11.
        DateFormatSymbols dateFormatSymbols = DateFormatSymbols.getInstance(locale);
        return dateFormatSymbols.getMonths()[month];
    }

    // ===========================================================
    // Show date picker
    // ===========================================================
    private void showDatePicker(int year, int month, int day, int style) {
        // The latest selectable date is 15 years before today. For a device year Y, the maximum is
        // the same day and month in year Y−15, so younger ages cannot be picked.
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.add(Calendar.YEAR, -15);

        int maxYear = calendar.get(Calendar.YEAR);
        int maxMonth = calendar.get(Calendar.MONTH); // 0-based
        int maxDay = calendar.get(Calendar.DATE);

        // Month arguments are 0-based throughout, so minDate(1900, 0, 1) is the first day of
        // 1900's first month.
        new DatePickerBuilder().context(this).callback(this).spinnerTheme(style).showTitle(true).showDaySpinner(true).defaultDate(year, month, day).minDate(1900, 0, 1).maxDate(maxYear, maxMonth, maxDay).build().show();
    }

    private void showBirthdayDialog(String date, boolean error) {
        // The submitPassword caller passes true only when the date field is non-empty. The dialog
        // is not built if the activity is finishing.
        if (error && !isFinishing()) {
            // Shows the chosen date as the sub-message. The positive Yes button goes to
            // onPositiveClick and submits; the negative Edit button goes to onNegativeClick and
            // reopens the picker.
            dobDialog = new CustomDialog.CustomDialogBuilder(this).setMessage(getString(R.string.birthday_pop_up_message)).setSubMessage(date).setTwoButtons(true).setCancelable(false).setClickListener(this).setNegativeText(getString(R.string.edit)).setPositiveText(getString(R.string.yes)).build();
        }
    }

    // ===========================================================
    // Show alert
    // ===========================================================
    private void showAlert(String message) {
        try {
            // Skipped while finishing, since a dialog on a finishing activity cannot be shown. Any
            // exception from building it is logged to Crashlytics and swallowed.
            if (!isFinishing()) {
                alertDialog = new CustomDialog.CustomDialogBuilder(this).setTitle(getResources().getString(R.string.app_name)).setMessage(message).setSingleButton(true).setSingleClickListener(this).setSingleButtonText(getResources().getString(R.string.ok)).setCancelable(false).build();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.log(EnterPasswordActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // ===========================================================
    // Show progress
    // ===========================================================
    private void showProgress() {
        try {
            // No show happens after onStop or onDestroy has cleared progressEnabled, and none
            // while the HUD is already up.
            if (!progressHud.isShowing() && progressEnabled) {
                progressHud.show();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.log(EnterPasswordActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // ===========================================================
    // Hide progress
    // ===========================================================
    private void hideProgress() {
        try {
            // After onStop has cleared progressEnabled, a late response does not dismiss the HUD
            // through this method.
            if (progressHud.isShowing() && progressEnabled) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.log(EnterPasswordActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // ===========================================================
    // Open date picker
    // ===========================================================
    private void openDatePicker() {
        // Reopens the picker at the last chosen date. For example, "05-03-1990" gives year 1990,
        // month index 2 and day 5. With no date yet, it opens at year 1990, month index 0, day 1.
        if (dobNumeric != null && !dobNumeric.isEmpty()) {
            String[] splitDob = dobNumeric.split("-");
            showDatePicker(Integer.parseInt(splitDob[2]), Integer.parseInt(splitDob[1]) - 1, Integer.parseInt(splitDob[0]), R.style.DatePickerSpinner);
        } else {
            showDatePicker(1990, 0, 1, R.style.DatePickerSpinner);
        }
    }

    // ===========================================================
    // On date set
    // ===========================================================
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The picker gives a 0-based month, so the name comes from monthArray[month] and the
        // numeric month is month + 1. For example, day 5, month 2, year 1990 gives "05-Mar-1990"
        // and "05-03-1990"; day 12, month 10 gives "12-Nov-1990" and "12-11-1990".
        String[] monthArray = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        if (day < 10) {
            dobDisplay = "0" + day + "-" + monthArray[month] + "-" + year;

            int monthNumber = month;
            monthNumber += 1;

            if (monthNumber < 10) {
                dobNumeric = "0" + day + "-" + "0" + monthNumber + "-" + year;
            } else {
                dobNumeric = "0" + day + "-" + monthNumber + "-" + year;
            }

        } else {
            dobDisplay = day + "-" + monthArray[month] + "-" + year;

            int monthNumber = month;
            monthNumber += 1;

            if (monthNumber < 10) {
                dobNumeric = day + "-" + "0" + monthNumber + "-" + year;
            } else {
                dobNumeric = day + "-" + monthNumber + "-" + year;
            }

        }
        // In Arabic the field shows the Arabic month name, but dobDisplay and dobNumeric keep the
        // English and numeric forms.
        if (AppHelper.getLanguage().equalsIgnoreCase("ar")) {
            dobText.setText(formatDobArabic(month));
        } else {
            dobText.setText(dobDisplay);
        }

        // Unlike the other flag checks in this class, this one ignores case when picking the
        // analytics event.
        if (!forgotPasswordFlag.equalsIgnoreCase("YES")) {
            AnalyticsLogger.trackEvent(this, "DOB_Onboarding");
        } else {
            ScreenEventLogger.logSimpleEvent(this, "ForgetPassword_EnterDOB");
        }
    }

    // ===========================================================
    // Get screen height
    // ===========================================================
    public static int getScreenHeight() {
        // Resources.getSystem reports the whole display, not this window. The value serves only as
        // an offset big enough to push views off screen.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    // ===========================================================
    // Get screen width
    // ===========================================================
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    // ===========================================================
    // On destroy
    // ===========================================================
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag keeps any late network callback from touching the HUD after
        // destruction.
        progressEnabled = false;
        // The listener is removed only if checkKeyboardListener attached it, because rootLayout
        // stays null otherwise.
        if (listenerAttached) {
            rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardListener);
        }
    }

    // ===========================================================
    // On stop
    // ===========================================================
    @Override
    protected void onStop() {
        super.onStop();
        // Disables HUD show and dismiss while the screen is not visible. onStart turns it back on.
        progressEnabled = false;
    }

    // ===========================================================
    // On start
    // ===========================================================
    @Override
    protected void onStart() {
        super.onStart();
        progressEnabled = true;
        // Views must be placed off screen before animateViewsIn starts, or the slide would begin
        // from their resting places.
        positionViewsOffscreen();
        animateViewsIn();
        // Starts with the keyboard hidden, even though the first box is given focus right after.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        updateDobHint();
        AppHelper.requestFocus(newDigit1);
    }

    // ===========================================================
    // On resume
    // ===========================================================
    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes the opt-in visibility from the flag each time the screen resumes.
        updateCheckboxVisibility();
        checkKeyboardListener();
    }

    // ===========================================================
    // On back
    // ===========================================================
    @Override
    public void onBackPressed() {
        // After the default back handling, the user goes to the OTP screen with the same customer
        // id and flow flag.
        super.onBackPressed();
        goToEnterOtp();
    }

    // ===========================================================
    // On click
    // ===========================================================
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.img_vw_previous:
                goToEnterOtp();
                break;

            case R.id.ed_txt_dob:
                openDatePicker();
                break;

            case R.id.img_vw_next:
                // Both the next arrow and the Done key send "next", so the two submit paths
                // validate identically.
                submitPassword("next");
                break;

            default:
                break;
        }
    }

    // ===========================================================
    // On key
    // ===========================================================
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // On a delete key press, focus moves one box back. The first confirmation box steps back
        // to the last new-PIN box, and the first new-PIN box has no case. Returning false lets the
        // pressed box still process the delete itself.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                switch (v.getId()) {
                    case R.id.et_pass_digit_2:
                        AppHelper.requestFocus(newDigit1);
                        break;

                    case R.id.et_pass_digit_3:
                        AppHelper.requestFocus(newDigit2);
                        break;

                    case R.id.et_pass_digit_4:
                        AppHelper.requestFocus(newDigit3);
                        break;

                    case R.id.con_et_pass_digit_1:
                        AppHelper.requestFocus(newDigit4);
                        break;

                    case R.id.con_et_pass_digit_2:
                        AppHelper.requestFocus(confirmDigit1);
                        break;

                    case R.id.con_et_pass_digit_3:
                        AppHelper.requestFocus(confirmDigit2);
                        break;

                    case R.id.con_et_pass_digit_4:
                        AppHelper.requestFocus(confirmDigit3);
                        break;

                    default:
                        break;
                }
            }
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // A count of 0 means text was only removed, as when clearPinFields empties the boxes, so
        // focus stays put.
        if (count != 0) {
            // The changed text is matched to a box by comparing hashCodes. A matching box sends
            // focus to the next box. If it now holds two or more characters, only the last one is
            // kept, so typing 7 into a box holding 4 leaves "7". That setText fires this method
            // again with one character.
            if (charSequence.hashCode() == newDigit1.getText()
                    .hashCode()) {
                AppHelper.requestFocus(newDigit2);
                if (charSequence.length() >= 2) {
                    newDigit1.setText(charSequence.toString().substring(charSequence.length() - 1, charSequence.length()));
                }
            }
            if (charSequence.hashCode() == newDigit2.getText()
                    .hashCode()) {
                AppHelper.requestFocus(newDigit3);
                if (charSequence.length() >= 2) {
                    newDigit2.setText(charSequence.toString().substring(charSequence.length() - 1, charSequence.length()));
                }
            }
            if (charSequence.hashCode() == newDigit3.getText()
                    .hashCode()) {
                AppHelper.requestFocus(newDigit4);
                if (charSequence.length() >= 2) {
                    newDigit3.setText(charSequence.toString().substring(charSequence.length() - 1, charSequence.length()));
                }
            }
            if (charSequence.hashCode() == newDigit4.getText()
                    .hashCode()) {
                AppHelper.requestFocus(confirmDigit1);
                if (charSequence.length() >= 2) {
                    newDigit4.setText(charSequence.toString().substring(charSequence.length() - 1, charSequence.length()));
                }
            }
            if (charSequence.hashCode() == confirmDigit1.getText()
                    .hashCode()) {
                AppHelper.requestFocus(confirmDigit2);
                if (charSequence.length() >= 2) {
                    confirmDigit1.setText(charSequence.toString().substring(charSequence.length() - 1, charSequence.length()));
                }
            }
            if (charSequence.hashCode() == confirmDigit2.getText()
                    .hashCode()) {
                AppHelper.requestFocus(confirmDigit3);
                if (charSequence.length() >= 2) {
                    confirmDigit2.setText(charSequence.toString().substring(charSequence.length() - 1, charSequence.length()));
                }
            }
            if (charSequence.hashCode() == confirmDigit3.getText()
                    .hashCode()) {
                AppHelper.requestFocus(confirmDigit4);
                if (charSequence.length() >= 2) {
                    confirmDigit3.setText(charSequence.toString().substring(charSequence.length() - 1, charSequence.length()));
                }
            }
            if (charSequence.hashCode() == confirmDigit4.getText()
                    .hashCode()) {
                // The last confirmation box has no next box, so it only trims to its last
                // character. Submission happens through Done or the next arrow.
                if (charSequence.length() >= 2) {
                    confirmDigit4.setText(charSequence.toString().substring(charSequence.length() - 1, charSequence.length()));
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onSingleClick() {
        // Dismisses the message alert, then toggles the soft keyboard so the user can re-enter the
        // PIN.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        toggleKeyboard();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only Done is consumed, by returning true. Other actions fall through to the default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitPassword("next");
            return true;
        }
        return false;
    }

    @Override
    public void onPositiveClick() {
        // Runs only if the birthday dialog was built. The user has confirmed the date, so the
        // request is sent.
        if (dobDialog != null) {
            dobDialog.dismiss();
            submitForm();
        }
    }

    @Override
    public void onNegativeClick() {
        // Edit reopens the picker at the previous choice, taken from dobNumeric.
        if (dobDialog != null) {
            dobDialog.dismiss();
            openDatePicker();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // scroll view to bottom only when keyboard isn't open yet.
        if (!keyboardOpen) {
            // The scroll runs 200 ms later on the scroll view's queue. Returning false leaves the
            // touch to the box, so it still takes focus.
            final ScrollView scrollView = findViewById(R.id.scrollView);
            findViewById(R.id.scrollView).postDelayed(() -> {
                scrollToBottom(scrollView);
            }, 200);
        }
        return false;
    }
}
