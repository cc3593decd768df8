/*
 * Lets the user replace a four-digit PIN typed into two rows of four one-character fields, a new
 * row and a confirm row, and sends the change to the server. Typing moves focus forward through
 * the eight fields in onTextChanged, and delete moves it back in onKey. Pressing update or done
 * runs validateAndSubmit, which checks both rows and only then calls submitResetPin. On a 200
 * reply with a body, the new auth token and PIN are saved to SharedPrefs and a closing info dialog
 * is shown. The lifecycle methods share isActive and resetRunning, so the progress HUD is only
 * touched while the screen is started.
 */
package com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.callbacks.CaSingleClickListener;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.loginregistration.model.request.InputResetPassword;
import com.lanvilor.clubapparel.loginregistration.model.response.ChangePasswordModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;
import app.crypto.CipherUtils;
import app.common.SharedPrefs;
import app.bottomnav.BottomNavigationFragment;
import analytics.EventOrigin;
import analytics.ServiceErrorLogger;
import network.retrofit.RetrofitProvider;
import ui.dialog.CustomDialog;
import observer.NetworkObserver;
import fonts.FontUtils;
import logging.Logger2;
import base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own listener for the update click, the delete key, text changes in all eight
 * fields, the done action on the last confirm field and the error dialog's single button.
 */
public class ChangePwdActivity extends BaseActivity implements View.OnClickListener,View.OnKeyListener,
        TextWatcher, CaSingleClickListener, TextView.OnEditorActionListener
{
    /**
     * Heading texts set up with two different typefaces in initViews, and slid into place by
     * animateViews.
     */
    private TextView staticPasswordText,newPasswordText;
    private RelativeLayout changePasswordLayout;
    /**
     * First digit row; the PIN is built from these four fields in order, each trimmed.
     */
    private EditText newPinDigit1,newPinDigit2,newPinDigit3,newPinDigit4;
    /**
     * Confirm row; it must match the first row, ignoring case, before anything is sent.
     */
    private EditText confirmPinDigit1,confirmPinDigit2,confirmPinDigit3,confirmPinDigit4;
    /**
     * Built once in initViews as non-cancellable, so the user cannot close it while the reset call
     * runs.
     */
    private KProgressHUD progressHud;
    /**
     * Set true in initViews and onStart, and false in onStop and onDestroy. The progress HUD is only shown or
     * dismissed while it is true.
     */
    private boolean isActive;
    /** True while the reset request runs, so onStart shows the HUD again that onStop dismissed. */
    private boolean resetRunning;
    private ImageView pinImageView;
    /**
     * The new PIN from the last validation; the response callback stores this value, so it must
     * not change while a request runs.
     */
    private String pin;
    /**
     * Holds the most recent error dialog so onSingleClick can dismiss it.
     */
    private CustomDialog alertDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_pwd_act);
        AppHelper.applyAppLocale(this);
        // Runs after setContentView, since every findViewById inside it needs the inflated layout.
        initViews();
    }

    private void initViews() {

        changePasswordLayout=findViewById(R.id.rel_lay_changePassword);
        // Set here as well as in onStart, so the HUD can be used as soon as the views exist.
        isActive = true;
        progressHud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent)).setAnimationSpeed(2).setCancellable(false);

        findViewById(R.id.tx_view_update).setOnClickListener(this);

        pinImageView=findViewById(R.id.img_vw_pin);

        staticPasswordText=findViewById(R.id.txt_vw_static_password);
        staticPasswordText.setTypeface(FontUtils.getPrimaryTypeface(this));

        newPasswordText=findViewById(R.id.txt_vw_new_password);
        newPasswordText.setTypeface(FontUtils.getSecondaryTypeface(this));

        bindPinFields();

    }

    @Override
    public void onClick(View v) {

        // Only tx_view_update gets this listener in initViews; the back case runs the same steps
        // as onBackPressed.
        switch (v.getId()){
            case R.id.img_view_back:
                super.onBackPressed();
                hideKeyboard();
                overridePendingTransition(R.anim.enter_transition_back, R.anim.exit_transition_back);
                finish();
                break;
            case R.id.tx_view_update:
                validateAndSubmit();
                break;
            default:
        }
    }

    private void validateAndSubmit()
    {
        // When offline, the method returns with no dialog and no field changes; the offline layout
        // is what tells the user.
        if (AppUtils.isNetworkConnected(this)) {
            pin = newPinDigit1.getText().toString().trim() + newPinDigit2.getText().toString().trim() +
                    newPinDigit3.getText().toString().trim() + newPinDigit4.getText().toString().trim();
            String confirmPin = confirmPinDigit1.getText().toString().trim() + confirmPinDigit2.getText().toString().trim() +
                    confirmPinDigit3.getText().toString().trim() + confirmPinDigit4.getText().toString().trim();

            // Checks run in order and the first failing one wins, so for example new "1234" with
            // confirm "12" reaches the confirm check and clears only the confirm row.
            if (pin.isEmpty()) {
                clearPinFields();
                showErrorDialog(getString(R.string.enter_your_pin));
            } else if (AppUtils.isShortCode(pin)) {
                clearPinFields();
                showErrorDialog(getString(R.string.enter_four_digit_alert));
            } else if (confirmPin.isEmpty() || confirmPin.length() < 4) {
                clearConfirmPinFields();
                showErrorDialog(getString(R.string.confirm_pwd1));
            } else if (!pin.equalsIgnoreCase(confirmPin)) {
                EventOrigin.logOriginEvent(this,"ChangePassword_ConfirmPIN_Fail");
                clearPinFields();
                showErrorDialog(getString(R.string.pwd_mismatch));
            } else {
                EventOrigin.logOriginEvent(this,"ChangePassword_ConfirmPIN_Success");
                submitResetPin();
            }
        }
    }


    private void submitResetPin(){

        // Headers come from values saved in SharedPrefs, plus the upper-cased language code and
        // app version; the body carries the stored PIN and the new PIN, each passed through
        // CipherUtils.encrypt, with the customer id and an empty string.
        APIInterface restApi = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
        Call<String> callResetPin = restApi.getResetPin(SharedPrefs.getAuthString(this,"COUNTRY"),SharedPrefs.getAuthString(this,"CITY"),
                AppHelper.getLanguageCode().toUpperCase(),SharedPrefs.getAuthString(this,"DEVICE_ID"),
        SharedPrefs.getAuthString(this,"AUTH_TOKEN"), "application/json", AppUtils.getAppVersionName(this),
                new InputResetPassword(CipherUtils.encrypt(SharedPrefs.getAuthString(this,"pin")), CipherUtils.encrypt(pin),
                        SharedPrefs.getAuthString(this,"customer_id"),""));

        // The HUD is shown and resetRunning set before enqueue, so an onStop/onStart pair during
        // the call shows the HUD again.
        showProgressHud();
        resetRunning = true;
        callResetPin.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Both callbacks clear resetRunning and dismiss the HUD first, whatever the
                // outcome.
                resetRunning = false;
                dismissProgressHud();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // Gson parses the string body into ChangePasswordModel; a 200 with a null
                        // body skips this and shows no dialog.
                        ChangePasswordModel resetPasswordModel = new Gson().fromJson(response.body(),new TypeToken<ChangePasswordModel>() {}.getType());
                        // The returned token replaces the saved one for later calls, and the new
                        // PIN becomes the stored old PIN that the next change encrypts.
                        SharedPrefs.putAuthString(ChangePwdActivity.this,"AUTH_TOKEN",resetPasswordModel.getAuthToken());
                        SharedPrefs.putAuthString(ChangePwdActivity.this,"pin",pin);
                        showInfoDialog(getString(R.string.update_password));
                        EventOrigin.logOriginEvent(ChangePwdActivity.this,"ChangePassword_Update");
                    }
                } else if(response.code() == 500)
                {
                    // A 500 clears both rows so the user can try again; other non-200 codes leave
                    // the fields as typed.
                    clearPinFields();
                }
                // Called for every code, 200 included, with the endpoint path as a label, so the
                // shared handler decides what each code needs.
                SessionErrorHandler.INSTANCE.handleHttpError(ChangePwdActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v2/ResetPIN.json");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                resetRunning = false;
                dismissProgressHud();
                // A transport failure, with no HTTP code, goes to the network handler and is also
                // logged against the same path label.
                SessionErrorHandler.INSTANCE.handleNetworkError(ChangePwdActivity.this, t);
                ServiceErrorLogger.logServiceFailure(ChangePwdActivity.this, t, "/cans/tt/rest/api/sec/v2/ResetPIN.json");
            }
        });
    }

    private void showInfoDialog(String message) {
        // Skipped while the activity is finishing, so no dialog is built for a closing window.
        if (!isFinishing()) {
            new CustomDialog.CustomDialogBuilder(this)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage(message)
                    .setCancelable(false)
                    .setFinishOnClose(true)
                    .setSingleButtonText(getResources().getString(R.string.ok))
                    .build();
        }
    }

    private void showProgressHud() {
        try {
            // isShowing prevents a second show, and isActive stops showing once onStop has run.
            if (!progressHud.isShowing() && isActive)
                progressHud.show();
        } catch (Exception e) {

            // Any exception is recorded to Crashlytics; its message is also logged, but only when
            // it is not null.
            if (e.getMessage() != null) {
                Logger2.log(ChangePwdActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    private void dismissProgressHud() {

        try {
            // Same guards as showProgressHud; after isActive goes false the HUD is left alone,
            // which is why onStop dismisses before clearing the flag.
            if (progressHud.isShowing() && isActive)
                progressHud.dismiss();
        } catch (Exception e) {

            if (e.getMessage() != null) {
                Logger2.log(ChangePwdActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);

        }

    }

    public void showErrorDialog(String errorMsg) {
        if (!isFinishing()) {
            alertDialog = new CustomDialog.CustomDialogBuilder(this)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage(errorMsg)
                    .setSingleButton(true)
                    .setSingleClickListener(this)
                    .setSingleButtonText(getResources().getString(R.string.ok))
                    .setCancelable(false)
                    .build();

        }
    }

    private void bindPinFields() {
        newPinDigit1 =findViewById(R.id.et_pass_digit_1);
        newPinDigit2 =findViewById(R.id.et_pass_digit_2);
        newPinDigit3 =findViewById(R.id.et_pass_digit_3);
        newPinDigit4 = findViewById(R.id.et_pass_digit_4);

        newPinDigit1.addTextChangedListener(this);
        newPinDigit2.addTextChangedListener(this);
        newPinDigit3.addTextChangedListener(this);
        newPinDigit4.addTextChangedListener(this);

        newPinDigit1.setOnKeyListener(this);
        newPinDigit2.setOnKeyListener(this);
        newPinDigit3.setOnKeyListener(this);
        newPinDigit4.setOnKeyListener(this);

        confirmPinDigit1 =findViewById(R.id.con_et_pass_digit_1);
        confirmPinDigit2 =findViewById(R.id.con_et_pass_digit_2);
        confirmPinDigit3 =findViewById(R.id.con_et_pass_digit_3);
        confirmPinDigit4 =findViewById(R.id.con_et_pass_digit_4);

        // Only the last confirm field reacts to the keyboard's done action, which submits like the
        // update button.
        confirmPinDigit4.setOnEditorActionListener(this);

        confirmPinDigit1.addTextChangedListener(this);
        confirmPinDigit2.addTextChangedListener(this);
        confirmPinDigit3.addTextChangedListener(this);
        confirmPinDigit4.addTextChangedListener(this);

        confirmPinDigit1.setOnKeyListener(this);
        confirmPinDigit2.setOnKeyListener(this);
        confirmPinDigit3.setOnKeyListener(this);
        confirmPinDigit4.setOnKeyListener(this);

    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Any action other than done returns false, so the keyboard's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            validateAndSubmit();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {


        // Only the key-down of delete is handled, so each press moves focus once, not twice.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            switch (v.getId()) {
                case R.id.con_et_pass_digit_1:
                    // Delete in the first confirm field moves back to the last new-PIN field,
                    // linking the two rows into one chain of eight.
                    AppHelper.focusEditTextEnd(newPinDigit4);
                    break;
                case R.id.et_pass_digit_1:
                    // first field: no previous field to move to
                    break;
                case R.id.con_et_pass_digit_2:
                    AppHelper.focusEditTextEnd(confirmPinDigit1);
                    break;
                case R.id.et_pass_digit_2:
                    AppHelper.focusEditTextEnd(newPinDigit1);
                    break;
                case R.id.con_et_pass_digit_3:
                    AppHelper.focusEditTextEnd(confirmPinDigit2);
                    break;
                case R.id.et_pass_digit_3:
                    AppHelper.focusEditTextEnd(newPinDigit2);
                    break;
                case R.id.con_et_pass_digit_4:
                    AppHelper.focusEditTextEnd(confirmPinDigit3);
                    break;
                case R.id.et_pass_digit_4:
                    AppHelper.focusEditTextEnd(newPinDigit3);
                    break;
                default:
                    // A view with any other id sends focus to the first field.
                    AppHelper.focusEditTextEnd(newPinDigit1);
                    break;
            }

        }
        // Returning false leaves the delete event unconsumed, so the field still handles it.
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A count of zero means characters were removed, so focus stays put; moving back on delete
        // is handled in onKey.
        if (count != 0) {

            // The field that changed is found by comparing the hash of s with each field's current
            // text; each field is checked in turn.
            if (s.hashCode() == newPinDigit1.getText().hashCode()) {
                AppHelper.focusEditTextEnd(newPinDigit2);
                // Typing into a filled field leaves two characters, so only the last is kept: "3"
                // then "7" gives "37", and substring(1, 2) is "7".
                if (s.length()>=2)
                {
                    // This setText runs the method again with one character, which repeats the
                    // focus move but does not trim again.
                    newPinDigit1.setText(s.toString().substring(s.length() -1, s.length()));
                }
            }
            if (s.hashCode() == newPinDigit2.getText().hashCode()) {
                // The new-PIN event is logged on each non-empty change of the second field,
                // including the re-entry caused by trimming.
                EventOrigin.logOriginEvent(this,"ChangePassword_NewPIN");
                AppHelper.focusEditTextEnd(newPinDigit3);
                if (s.length()>=2)
                {
                    newPinDigit2.setText(s.toString().substring(s.length() -1, s.length()));
                }
            }
            if (s.hashCode() == newPinDigit3.getText().hashCode()) {
                AppHelper.focusEditTextEnd(newPinDigit4);
                if (s.length()>=2)
                {
                    newPinDigit3.setText(s.toString().substring(s.length() -1, s.length()));
                }
            }
            if (s.hashCode() == newPinDigit4.getText().hashCode()) {
                // The last new-PIN field passes focus to the first confirm field, so the user can
                // keep typing across both rows.
                AppHelper.focusEditTextEnd(confirmPinDigit1);
                if (s.length()>=2)
                {
                    newPinDigit4.setText(s.toString().substring(s.length() -1, s.length()));
                }
            }
            if (s.hashCode() == confirmPinDigit1.getText().hashCode()) {
                AppHelper.focusEditTextEnd(confirmPinDigit2);
                if (s.length()>=2)
                {
                    confirmPinDigit1.setText(s.toString().substring(s.length() -1, s.length()));
                }
            }
            if (s.hashCode() == confirmPinDigit2.getText().hashCode()) {
                EventOrigin.logOriginEvent(this,"ChangePassword_ConfirmPIN");
                AppHelper.focusEditTextEnd(confirmPinDigit3);
                if (s.length()>=2)
                {
                    confirmPinDigit2.setText(s.toString().substring(s.length() -1, s.length()));
                }
            }
            if (s.hashCode() == confirmPinDigit3.getText().hashCode()) {
                AppHelper.focusEditTextEnd(confirmPinDigit4);
                if (s.length()>=2)
                {
                    confirmPinDigit3.setText(s.toString().substring(s.length() -1, s.length()));
                }
            }
            // The last confirm field has no next field, so it only trims to one character.
            if (s.hashCode() == confirmPinDigit4.getText().hashCode()) {

                if (s.length()>=2)
                {
                    confirmPinDigit4.setText(s.toString().substring(s.length() -1, s.length()));
                }

            }

        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag so no late response callback shows or dismisses the HUD after
        // destruction.
        isActive = false;
    }


    @Override
    public void onBackPressed() {
        // Also hides the keyboard and plays the back transition before finish, matching the back
        // case in onClick.
        super.onBackPressed();
        hideKeyboard();
        overridePendingTransition(R.anim.enter_transition_back, R.anim.exit_transition_back);
        finish();
    }

    @Override
    public void onSingleClick() {
        // A null check, since the OK button may be tapped when no error dialog has been stored.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // Toggles the keyboard after an error so the user can type again; the fields were already
        // cleared and focused before the dialog.
        toggleKeyboard();
    }

    // Hides the soft keyboard for the currently focused view
    private void hideKeyboard() {
        // With no focused view there is no window token to use, so nothing is done.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void toggleKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the layout's application window token, so the toggle does not depend on which field
        // has focus.
        inputMethodManager.toggleSoftInputFromWindow(changePasswordLayout.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }


    /**
     * Clearing fires onTextChanged with a count of zero, which moves no focus, so the final focus
     * call decides where the cursor ends up.
     */
    private void clearPinFields() {
        newPinDigit1.setText("");
        newPinDigit2.setText("");
        newPinDigit3.setText("");
        newPinDigit4.setText("");

        confirmPinDigit1.setText("");
        confirmPinDigit2.setText("");
        confirmPinDigit3.setText("");
        confirmPinDigit4.setText("");

        // Focus goes to the first new-PIN field, ready to type the whole PIN again.
        AppHelper.focusEditTextEnd(newPinDigit1);

    }

    private void clearConfirmPinFields() {
        confirmPinDigit1.setText("");
        confirmPinDigit2.setText("");
        confirmPinDigit3.setText("");
        confirmPinDigit4.setText("");
        AppHelper.focusEditTextEnd(confirmPinDigit1);
    }
    private void animateViews(){

        // All three views end at translationX 0 over 1000 ms, and the start delays of 100, 200 and
        // 300 ms make them arrive one after another.
        pinImageView.animate()
                .translationX(0)
                .setDuration(1000)
                .setStartDelay(100)
                .withLayer()
                .start();

        staticPasswordText.animate()
                .translationX(0)
                .setDuration(1000)
                .setStartDelay(200)
                .withLayer()
                .start();

        newPasswordText.animate()
                .translationX(0)
                .setDuration(1000)
                .setStartDelay(300)
                .withLayer()
                .start();

    }



    /*  -------------------------  offline mode ---------------------------------*/
    @Override
    protected void onStart() {
        super.onStart();
        // Set before the HUD check, because showProgressHud does nothing while isActive is false.
        isActive = true;
        if (resetRunning)
            showProgressHud();
        // Runs on each start, so the views are moved again whenever the screen comes back.
        animateViews();
        registerNetworkListener();
        // Sets the offline panel at once, without waiting for a network callback.
        updateOfflineLayout();
        observeConnectivity();
        // Each start replaces the frameContainer fragment and adds the transaction to the back
        // stack.
        showChangePasswordFragment();
        AppHelper.focusEditTextEnd(newPinDigit1);
    }

    @Override
    protected void onStop() {
        // Sets isActive before super.onStop so any pending response after this no longer touches
        // the HUD, which is dismissed here and shown again in onStart while the request still runs.
        hideKeyboard();
        // Dismisses before isActive goes false, because dismissProgressHud ignores the HUD once
        // the flag is cleared.
        dismissProgressHud();
        isActive = false;
        super.onStop();
    }
    private void registerNetworkListener() {
        // The network callback only triggers a delayed refresh of the offline layout.
        NetworkInfoBroadCast.register(state -> onNetworkChanged(state));
    }

    private void observeConnectivity() {
        // The callback's boolean, named isKeyboardOpen, hides frameContainer when true and shows
        // it when false.
        NetworkObserver.observe(this, isKeyboardOpen -> toggleFrameContainer(isKeyboardOpen));
    }


    private void onNetworkChanged(boolean isOnline) {
        // The isOnline value is ignored; after 600 ms updateOfflineLayout reads connectivity again
        // through AppUtils.isNetworkConnected.
        new Handler().postDelayed(() -> updateOfflineLayout(), 600);
    }

    private void toggleFrameContainer(boolean isKeyboardOpen) {
        if (isKeyboardOpen)
            findViewById(R.id.frameContainer).setVisibility(View.GONE);
        else findViewById(R.id.frameContainer).setVisibility(View.VISIBLE);
    }

    private void showChangePasswordFragment() {
        BottomNavigationFragment navigationFragment = BottomNavigationFragment.newInstance(this,"Change_password");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameContainer, navigationFragment);
        transaction.addToBackStack(null);
        // Commit is asynchronous, so the fragment appears after onStart returns.
        transaction.commit();
    }

    private void updateOfflineLayout() {
        RelativeLayout rlOfflineDataEmpty = findViewById(R.id.rl_offline_data_empty);
        // The panel shows only while AppUtils reports no network, the same check that makes
        // validateAndSubmit do nothing.
        if (AppUtils.isNetworkConnected(this)) rlOfflineDataEmpty.setVisibility(View.GONE);
        else rlOfflineDataEmpty.setVisibility(View.VISIBLE);
    }

    /*  -------------------------  offline mode  ends---------------------------------*/
}
