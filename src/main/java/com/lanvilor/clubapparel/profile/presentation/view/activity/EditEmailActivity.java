/*
 * Lets the user replace the profile email. A typed address is checked on the device, then sent to
 * a verify-email service, and the reply is shown in a non-cancellable dialog. The dialog reports
 * back through onValidEmail or onInvalidEmail. A valid email triggers an OTP request, and a
 * successful OTP starts a chain of slide-out animations whose last step opens
 * VarifyMobileOrEmailActivity. onCreate must read extras and build the views before loading the
 * animations and attaching their listeners. onStart replays the slide-in chain and registers a
 * network listener, which onStop removes again.
 */
package com.lanvilor.clubapparel.profile.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.callbacks.EmailValidationListener;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.profile.model.response.InputSentOTP;
import com.lanvilor.clubapparel.profile.model.response.OTPResponseModel;
import com.lanvilor.clubapparel.profile.model.response.VerifyEmailModel;
import com.lanvilor.clubapparel.profile.model.response.VerifyEmailResponse;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.ConnectivityReceiverListener;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;

import analytics.AnalyticsTracker;
import analytics.ServiceErrorLogger;
import app.common.SharedPrefs;
import app.bottomnav.BottomNavigationFragment;
import logging.Logger2;
import fonts.FontUtils;
import network.retrofit.RetrofitProvider;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import dialog.MessageDialog;

import base.BaseActivity;

public class EditEmailActivity extends BaseActivity implements View.OnClickListener, EmailValidationListener,
        Animation.AnimationListener, TextView.OnEditorActionListener {


    private RelativeLayout backLayout;
    private TextView enterEmailTitle;
    private EditText emailEntry;
    private TextView doneButton;
    private ImageView emailIcon;
    private TextView verificationText;
    private View underline;
    private Animation slideInIconAnim;
    private Animation slideInTitleAnim;
    private Animation slideInEntryAnim;
    private Animation slideInLineAnim;
    private Animation slideInVerifyAnim;
    private Animation slideOutVerifyAnim;
    private Animation slideOutLineAnim;
    private Animation slideOutEntryAnim;
    private Animation slideOutTitleAnim;
    private Animation slideOutIconAnim;
    /**
     * Start offset in milliseconds given to each slide-in animation, so each view begins 300 ms
     * after the previous one started.
     */
    private short animationOffset = 300;
    /**
     * Pre-fill address from the "email_id" extra; it becomes null when extras exist but that key
     * is absent, which is why onStart checks for null.
     */
    private String emailId = "";
    /**
     * Address already on the profile, used to reject an unchanged entry; it can be null for the
     * same reason as emailId.
     */
    private String currentEmail = "";
    private APIInterface apiService;
    private MessageDialog dialog;
    private KProgressHUD progressHud;
    /**
     * Set true in initViews and false in onDestroy, so network callbacks that arrive after
     * destruction never touch the progress HUD.
     */
    private boolean progressEnabled;
    /**
     * Both push flags are only passed on to the verification screen.
     */
    private boolean pushNotification;
    private boolean inAppPushNotification;
    /**
     * Analytics tag passed on to the next screen; getStringExtra replaces the empty default with
     * null when the extra is missing.
     */
    private String profileSource = "";
    /** Registered on every onStart and cleared on onStop. */
    private final ConnectivityReceiverListener networkListener = this::onNetworkChanged;


    private void registerNetworkCallback() {
        NetworkInfoBroadCast.addListener(networkListener);
    }


    /**
     * dialog stays null until showDialog has built one, so dismissing is skipped before the first
     * server reply.
     */
    private void cancelDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            // Bundle.getString returns null for a missing key, overwriting the empty defaults.
            emailId = getIntent().getExtras().getString("email_id");
            currentEmail = getIntent().getExtras().getString("EmailAddress");
        }
        pushNotification = getIntent().getBooleanExtra("PUSH_NOTIFICATION", false);
        inAppPushNotification = getIntent().getBooleanExtra("IN_APP_PUSH_NOTIFICATION", false);
        try {
            profileSource = getIntent().getStringExtra("PROFILE_SOURCE");
        } catch (NullPointerException e) {
            if (e.getMessage() != null) {

                Logger2.logError(EditEmailActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // TextUtils.isEmpty covers both null and "", so the analytics event is logged only when a
        // source was really passed.
        if (!TextUtils.isEmpty(profileSource)) {
            AnalyticsTracker.INSTANCE.logEmailEvent(this, "ProfileUpdate_Email_Update", profileSource, "");
        }
    }

    /**
     * The progress HUD is dismissed only while it is showing and the activity is alive; any
     * exception is logged and swallowed, not rethrown.
     */
    private void hideProgress() {
        try {
            if (progressHud.isShowing() && progressEnabled) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {

                Logger2.logError(EditEmailActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Every animation reports to this activity, whose onAnimationStart tells them apart by
     * reference. This must run after loadAnimations, or the fields are still null.
     */
    private void setAnimationListeners() {
        slideInIconAnim.setAnimationListener(this);
        slideInTitleAnim.setAnimationListener(this);
        slideInEntryAnim.setAnimationListener(this);
        slideInLineAnim.setAnimationListener(this);
        slideInVerifyAnim.setAnimationListener(this);
        slideOutVerifyAnim.setAnimationListener(this);
        slideOutLineAnim.setAnimationListener(this);
        slideOutEntryAnim.setAnimationListener(this);
        slideOutTitleAnim.setAnimationListener(this);
        slideOutIconAnim.setAnimationListener(this);
    }


    private void setClickListeners() {
        emailEntry.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);


    }

    private void initViews() {
        progressEnabled = true;
        // The HUD cannot be cancelled, so it stays up until a request callback hides it.
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);
        backLayout = findViewById(R.id.imgVwBack);
        doneButton = findViewById(R.id.txtVwbtnDone);
        enterEmailTitle = findViewById(R.id.txt_vw_enter_email);
        enterEmailTitle.setTypeface(FontUtils.getRegularTypeface(this));
        verificationText = findViewById(R.id.varification_txt);
        underline = findViewById(R.id.viewUnderline);
        emailEntry = findViewById(R.id.new_email_entry);
        // Lets the keyboard's Done action submit, through onEditorAction.
        emailEntry.setOnEditorActionListener(this);
        emailIcon = findViewById(R.id.img_vw_email);
        ImageView arrow = findViewById(R.id.iv_arrow);
        emailEntry.setTypeface(FontUtils.getRegularTypeface(this));
        verificationText.setTypeface(FontUtils.getBoldTypeface(this));

        AppHelper.setImageResourceLocalized(this, arrow, R.drawable.ic_arrow_back);

    }

    /**
     * The connected flag is not read; after a 600 ms delay the connection state is checked again
     * directly.
     */
    private void onNetworkChanged(boolean connected) {
        new Handler().postDelayed(() -> updateOfflineLayout(), 600);
    }

    /**
     * The same two resources are loaded once per view, because onAnimationStart tells the steps
     * apart by object identity and a shared instance would break the chain.
     */
    private void loadAnimations() {
        slideInIconAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        slideInTitleAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        slideInEntryAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        slideInLineAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        slideInVerifyAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        slideOutVerifyAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        slideOutLineAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        slideOutEntryAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        slideOutTitleAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        slideOutIconAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);

    }

    private void sendOtp() {
        // Nothing happens when offline or when the trimmed field is empty; the address is read
        // from the field at call time, not from the verified value.
        if (AppUtils.isNetworkConnected(this) && !TextUtils.isEmpty(emailEntry.getText().toString().trim())) {
            String deviceId = SharedPrefs.getAuthString(this, "DEVICE_ID");
            apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
            // The request carries the stored country and city after AppUtils.filterArabic, the
            // upper-cased language code, the contact type "Email", the platform, device id, auth
            // token and app version, and a body with the trimmed address.
            Call<OTPResponseModel> otpResponseModelCall = apiService.sentOTP(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")),
                    AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")),
                    AppHelper.getLanguageCode().toUpperCase(), "Email", "ANDROID",
                    deviceId, SharedPrefs.getAuthString(this, "AUTH_TOKEN"),
                    "application/json", AppUtils.getAppVersionName(this),
                    new InputSentOTP(emailEntry.getText().toString().trim()));
            showProgress();


            otpResponseModelCall.enqueue(new Callback<OTPResponseModel>() {
                @Override
                public void onFailure(Call<OTPResponseModel> call, Throwable t) {
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(EditEmailActivity.this, t);
                    ServiceErrorLogger.logServiceFailure(EditEmailActivity.this, t, "/cans/tt/rest/api/sec/v3/SendOTP.json/{ContactType}");
                }

                @Override
                public void onResponse(Call<OTPResponseModel> call, Response<OTPResponseModel> response) {
                    hideProgress();
                    if (response.code() == 200) {
                        // The status comparison ignores case, so "SUCCESS" or "success" both
                        // count.
                        if (response.body() != null && response.body().getStatus().toUpperCase().equalsIgnoreCase("Success")) {

                            // Starting this slide-out begins the cascade in onAnimationStart that
                            // ends by opening the verification screen.
                            verificationText.startAnimation(slideOutVerifyAnim);
                            verificationText.setVisibility(View.GONE);
                        } else if (response.body() != null) {
                            showMessage(response.body().getMessage());
                        }
                    } else {
                        // Non-200 replies go to the shared session handler, tagged with the
                        // endpoint path for logging.
                        SessionErrorHandler.INSTANCE.handleHttpError(EditEmailActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v3/SendOTP.json/{ContactType}");
                    }
                }
            });
        }
    }

    private void showWriteToUsFragment() {

        BottomNavigationFragment fragment = BottomNavigationFragment.newInstance(this, "WRITE_TO_US");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added to the back stack; onBackPressed still calls finish after super,
        // so Back always closes this screen.
        fragmentTransaction.replace(R.id.frameContainer, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();


    }

    private void updateOfflineLayout() {
        RelativeLayout rl_offlineLayout = findViewById(R.id.rl_offline_data_empty);
        if (!AppUtils.isNetworkConnected(this)) {
            rl_offlineLayout.setVisibility(View.VISIBLE);
        } else {
            rl_offlineLayout.setVisibility(View.GONE);
        }

    }

    private void handleVerifyResponse(VerifyEmailModel verifyResponse, String emailAddress) {
        if (verifyResponse.getStatus().equalsIgnoreCase("Success")) {
            showDialog(verifyResponse.getMessageLine1(), emailAddress, verifyResponse.getMessageLine3());

        } else if (verifyResponse.getStatus().equalsIgnoreCase("Failure")) {
            showDialog(verifyResponse.getMessageLine1() + "\n" + verifyResponse.getMessageLine2(), emailAddress, verifyResponse.getMessageLine3());
        }

    }


    private void showProgress() {
        try {
            // The isShowing check stops a second request from showing the HUD twice.
            if (!progressHud.isShowing() && progressEnabled) {
                progressHud.show();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {

                Logger2.logError(EditEmailActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Only the icon is started here; onAnimationStart starts title, entry, underline and
     * verification text in turn, each 300 ms later.
     */
    private void startEntryAnimation() {
        slideInIconAnim.setStartOffset(animationOffset);
        emailIcon.startAnimation(slideInIconAnim);
        emailIcon.setVisibility(View.VISIBLE);
    }

    private void submitEmail() {
        if (AppUtils.isNetworkConnected(this)) {
            final String emailAddress = emailEntry.getText().toString().trim();
            if (emailAddress.length() == 0) {
                showMessage(getResources().getString(R.string.enter_new_email));
            } else if (!Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()) {
                showMessage(getResources().getString(R.string.enter_email_error));
            } else if (currentEmail != null && !currentEmail.equals("") && currentEmail.equals(emailAddress)) {
                showMessage(getString(R.string.email_exists));
            } else {
                String deviceId = SharedPrefs.getAuthString(this, "DEVICE_ID");
                apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
                Call<VerifyEmailModel> verifyEmailModelCall = apiService.verifyEmail(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")),
                        AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")),
                        AppHelper.getLanguageCode().toUpperCase(),
                        deviceId, SharedPrefs.getAuthString(this, "AUTH_TOKEN"),
                        "application/json", AppUtils.getAppVersionName(this),
                        new VerifyEmailResponse(emailAddress));

                showProgress();
                verifyEmailModelCall.enqueue(new Callback<VerifyEmailModel>() {
                    @Override
                    public void onFailure(Call<VerifyEmailModel> call, Throwable t) {
                        hideProgress();
                        SessionErrorHandler.INSTANCE.handleNetworkError(EditEmailActivity.this, t);
                        ServiceErrorLogger.logServiceFailure(EditEmailActivity.this, t, "/cans/tt/rest/api/sec/v1/VerifyEmail.json");
                    }

                    @Override
                    public void onResponse(Call<VerifyEmailModel> call, Response<VerifyEmailModel> response) {
                        hideProgress();
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                // The trimmed address captured when the request was sent becomes
                                // the dialog subtitle.
                                handleVerifyResponse(response.body(), emailAddress);
                            }
                        } else {
                            try {
                                Gson gson = new GsonBuilder().create();
                                if (response.errorBody() != null) {
                                    // A non-200 error body is parsed as the same model, so
                                    // server-side validation messages still reach the dialog.
                                    VerifyEmailModel errorResponse = gson.fromJson(response.errorBody().string(), VerifyEmailModel.class);
                                    handleVerifyResponse(errorResponse, emailAddress);
                                }
                            } catch (JsonSyntaxException | IOException e) {
                                if (e.getMessage() != null) {

                                    Logger2.logError(EditEmailActivity.class.getSimpleName(), e.getMessage());
                                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                                }
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                            // This runs even when the error body was parsed and shown, so both the
                            // dialog and the shared HTTP error handling apply.
                            SessionErrorHandler.INSTANCE.handleHttpError(EditEmailActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v1/VerifyEmail.json");
                        }
                    }
                });
            }
        }
    }

    /**
     * Called through the EmailValidationListener the dialog receives; it closes the dialog and
     * requests an OTP for the current field text.
     */
    @Override
    public void onValidEmail() {
        cancelDialog();
        sendOtp();

    }

    @Override
    public void onInvalidEmail() {
        // Only closes the dialog, leaving the user on this screen to edit the address.
        cancelDialog();
    }


    public void showDialog(String message, String subtitle, String footer) {
        try {
            // The built dialog is kept in dialog so cancelDialog can close it; if building throws,
            // dialog keeps its previous value.
            this.dialog = new MessageDialog.Builder(EditEmailActivity.this).setCancelable(false).setListener(this)
                    .setTitle(message)
                    .setSubtitle(subtitle)
                    .setListener(this).setFooter(footer)
                    .build();
        } catch (Exception e) {
            if (e.getMessage() != null) {

                Logger2.logError(EditEmailActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Blocks the thread delivering the animation callback for 100 ms to space out the slide-ins;
     * if interrupted, it restores the thread's interrupt flag.
     */
    public void pauseBriefly() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            if (e.getMessage() != null) {

                Logger2.logError(EditEmailActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
            Thread.currentThread().interrupt();
        }
    }

    // Each animation starts the next one; the last slide-out opens the verification screen.
    @Override
    public void onAnimationStart(Animation animation) {
        // Chaining happens on start, not on end, so each next view begins while the previous one
        // is still moving, staggered by the start offset plus the 100 ms pause.
        if (animation == slideInIconAnim) {
            pauseBriefly();
            slideInTitleAnim.setStartOffset(animationOffset);
            enterEmailTitle.startAnimation(slideInTitleAnim);
            enterEmailTitle.setVisibility(View.VISIBLE);
        } else if (animation == slideInTitleAnim) {
            pauseBriefly();
            slideInEntryAnim.setStartOffset(animationOffset);
            emailEntry.startAnimation(slideInEntryAnim);
            emailEntry.setVisibility(View.VISIBLE);
        } else if (animation == slideInEntryAnim) {
            pauseBriefly();
            slideInLineAnim.setStartOffset(animationOffset);
            underline.startAnimation(slideInLineAnim);
            underline.setVisibility(View.VISIBLE);
        } else if (animation == slideInLineAnim) {
            pauseBriefly();
            slideInVerifyAnim.setStartOffset(animationOffset);
            verificationText.startAnimation(slideInVerifyAnim);
            verificationText.setVisibility(View.VISIBLE);
        } else if (animation == slideOutVerifyAnim) {
            underline.startAnimation(slideOutLineAnim);
            underline.setVisibility(View.GONE);
        } else if (animation == slideOutLineAnim) {
            emailEntry.startAnimation(slideOutEntryAnim);
            emailEntry.setVisibility(View.GONE);
        } else if (animation == slideOutEntryAnim) {
            enterEmailTitle.startAnimation(slideOutTitleAnim);
            enterEmailTitle.setVisibility(View.GONE);
        } else if (animation == slideOutTitleAnim) {
            emailIcon.startAnimation(slideOutIconAnim);
            emailIcon.setVisibility(View.GONE);
        } else if (animation == slideOutIconAnim) {

            // Reached only when the OTP request has succeeded. The target gets source "from_edit",
            // the trimmed field text, both push flags and the profile source; finish then removes
            // this screen.
            Intent intent = new Intent(this, VarifyMobileOrEmailActivity.class);
            intent.putExtra("source", "from_edit");
            intent.putExtra("email_id", emailEntry.getText().toString().trim());
            intent.putExtra("PUSH_NOTIFICATION", pushNotification);
            intent.putExtra("IN_APP_PUSH_NOTIFICATION", inAppPushNotification);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("PROFILE_SOURCE", profileSource);
            startActivity(intent);
            overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
            finish();

        }
    }

    /**
     * Empty because all chaining is done in onAnimationStart.
     */
    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }


    @Override
    public void onBackPressed() {
        // super first handles the fragment back stack; finish and the reverse transition then
        // follow every time.
        super.onBackPressed();
        overridePendingTransition(R.anim.enter_transition_back, R.anim.exit_transition_back);
        finish();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgVwBack:
                // The back icon finishes directly without super.onBackPressed, so a pushed
                // fragment is not popped first.
                overridePendingTransition(R.anim.enter_transition_back, R.anim.exit_transition_back);
                finish();


                break;
            case R.id.txtVwbtnDone:
                submitEmail();
                break;
            case R.id.new_email_entry:
                // Tapping the field brings back its cursor.
                emailEntry.setCursorVisible(true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_email);
        AppHelper.applyAppLocale(EditEmailActivity.this);
        // Extras are read before the views exist; onStart later uses emailId to fill the field.
        readIntentExtras();
        initViews();
        loadAnimations();
        setAnimationListeners();
        setClickListeners();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops later callbacks from touching a HUD whose window is gone.
        progressEnabled = false;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done on the keyboard behaves like the Done button; other actions return false and keep
        // their default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitEmail();
            return true;
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The fragment is added only when the container is empty, so restarting the activity does
        // not stack copies.
        if (getSupportFragmentManager().findFragmentById(R.id.frameContainer) == null)
            showWriteToUsFragment();
        startEntryAnimation();
        if (emailId != null && !emailId.equals("")) {

            // Runs on every onStart, so returning to the screen resets the field to the passed
            // address.
            emailEntry.setText(emailId);
        }
        registerNetworkCallback();
        // Connectivity is checked once right away rather than waiting for a network callback.
        updateOfflineLayout();
    }

    @Override
    protected void onStop() {
        // Removing the listener here pairs with the registration in onStart, so a stopped screen
        // receives no updates.
        NetworkInfoBroadCast.unregister(networkListener);
        super.onStop();
    }
}
