/*
 * Runs the OTP-confirmed account deletion screen: on creation it asks the server to send a
 * deletion OTP, then a three-minute countdown drives when the resend link appears. Submitting the
 * code sends it encrypted for verification; on success the server's message is shown in a dialog
 * and `isOtpVerified` is set. Pressing that dialog's button then calls the logout service and, on
 * the accepted codes, wipes local session data and restarts at the launch screen. `binding`,
 * `progressHud`, `apiInterface` and `realm` are set in `onCreate`/`init` and must exist before any
 * network call or timer tick uses them.
 */
package com.lanvilor.clubapparel.setting.presentation.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.databinding.DataBindingUtil
import app.common.SharedPrefs
import app.crypto.CipherUtils
import app.databinding.OtpBinding
import app.util2.AppHelper
import app.util2.AppUtils
import app.util2.SessionErrorHandler
import analytics.ServiceErrorLogger
import com.lanvilor.clubapparel.R
import com.lanvilor.clubapparel.core.callbacks.CaSingleClickListener
import com.lanvilor.clubapparel.core.remote_access.APIInterface
import com.lanvilor.clubapparel.home.model.request.InputLogoutRequestModel
import com.lanvilor.clubapparel.loginregistration.model.response.SendOtpModel
import com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LaunchActivity
import com.lanvilor.clubapparel.setting.model.request.AccountDeleteOtpVerifyReqModel
import com.lanvilor.clubapparel.setting.model.response.AccountDeleteResModel
import com.lanvilor.clubapparel.setting.model.response.AccountDeleteVerifyResModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.kaopiz.kprogresshud.KProgressHUD
import valrovo.db.BarcodeDatabaseHelper
import database.RealmServiceStore
import io.realm.Realm
import network.retrofit.RetrofitProvider
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import base.BaseActivity
import ui.dialog.CustomDialog
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Acts as its own click listener for the submit and resend views and as the single-button listener
 * for every dialog built by `showErrorDialog`.
 */
class DeleteAccountActivity :BaseActivity(), View.OnClickListener, CaSingleClickListener {
    private var progressHud: KProgressHUD? = null

    private lateinit var binding: OtpBinding
    private var apiInterface: APIInterface? = null
    private var realmHelper: RealmServiceStore? = null
    private var realm: Realm? = null
    /**
     * Holds whichever timer is running: the three-minute one from `startCountdownTimer` or a
     * `ResendCountDownTimer` made by `startResendTimer`; null until the first OTP request succeeds
     * or fails with a timer already present.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Counts resend taps for the life of the screen and is never reset, so the limits in `onClick`
     * apply across all requests.
     */
    private var resendCount = 0
    /**
     * Written only by the ticks of the timer from `startCountdownTimer`, so `startResendTimer`
     * resumes from that timer's last tick.
     */
    private var millisRemaining: Long = 0
    /**
     * Keeps the latest dialog so `onSingleClick` can dismiss it; each new `showErrorDialog` call
     * replaces the reference.
     */
    private var alertDialog: CustomDialog? = null
    /**
     * Gates `showProgress` and `hideProgress`; true from `onCreate`, false once `onDestroy` runs.
     */
    private var isActivityVisible = false


    /**
     * Becomes true only after a 200 from the verify call, which turns the next dialog button press
     * into a logout instead of a dismiss.
     */
    private var isOtpVerified: Boolean? = false
    /**
     * Runs when the single button of a dialog from `showErrorDialog` is pressed; once verified it
     * starts `sendLogout` without dismissing, otherwise it only closes the dialog.
     */
    override fun onSingleClick() {
        if (this.alertDialog != null) {
            if (isOtpVerified == true) {
                sendLogout()
            } else {
                this.alertDialog!!.dismiss()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_delete_account)
        isActivityVisible = true
        // The HUD must exist before `init`, since `requestDeleteOtp` calls `showProgress`, which
        // dereferences `progressHud`; it cannot be cancelled by the user.
        progressHud =
            KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(
                    resources.getColor(R.color.colorAccent)
                )
                .setAnimationSpeed(2)
                .setCancellable(false)
        // `init` sends the first OTP request immediately, so click listeners are bound only after
        // that request is queued.
        init()
        bindClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this.isActivityVisible) {
            this.isActivityVisible = false
        }
    }

    /**
     * Creates the API client and opens Realm before `requestDeleteOtp`, which needs `apiInterface`
     * to be non-null.
     */
    private fun init() {
        apiInterface =
            RetrofitProvider.getJsonRetrofit().create(APIInterface::class.java)
        realmHelper = RealmServiceStore(this)
        realm = realmHelper!!.openRealm(this)
        requestDeleteOtp()
    }

    /**
     * Sends the OTP request with device, location, language and auth headers; country and city
     * pass through `filterArabic` and the language code is upper-cased with the root locale.
     */
    private fun requestDeleteOtp() {
        if (AppUtils.isNetworkConnected(this)) {

            val deleteOtpCall = apiInterface!!.getDeleteOtp(
                SharedPrefs.getAuthString(this, "DEVICE_ID"),
                AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")),
                "ANDROID",
                SharedPrefs.getAuthString(this, "AUTH_TOKEN"),
                AppUtils.getAppVersionName(this),
                AppHelper.getLanguageCode().uppercase(Locale.ROOT),
                AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY"))
            )
            showProgress()
            deleteOtpCall.enqueue(object : Callback<AccountDeleteResModel?> {
                override fun onResponse(
                    call: Call<AccountDeleteResModel?>,
                    response: Response<AccountDeleteResModel?>
                ) {
                    // Only a 200 starts a fresh three-minute timer; on 500 and 400 an existing
                    // timer is resumed from `millisRemaining` so the remaining time carries on
                    // rather than resetting.
                    if (response.code() == 200) {
                        hideProgress()
                        startCountdownTimer()

                    } else if (response.code() == 500) {
                        if (countDownTimer != null) {
                            startResendTimer(millisRemaining)
                        }
                        hideProgress()

                    } else if (response.code() == 400) {
                        if (countDownTimer != null) {
                            startResendTimer(millisRemaining)
                        }
                        try {
                            // For 400 the server's error body is parsed as JSON and its "message"
                            // shown; a missing body or key is caught and only printed.
                            val jObjError = JSONObject(response.errorBody()!!.string())
                                .getString("message")
                            showMessage(jObjError)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Called for every response code, after whichever branch above ran, so shared
                    // session handling still sees successful responses.
                    SessionErrorHandler.INSTANCE.handleHttpError(
                        this@DeleteAccountActivity,
                        response.code(),
                        response,
                        "/cans/tt/rest/api/unsec/v3/SendOTP.json"
                    )
                    hideProgress()
                }

                override fun onFailure(call: Call<AccountDeleteResModel?>, t: Throwable) {
                    hideProgress()
                    SessionErrorHandler.INSTANCE.handleNetworkError(this@DeleteAccountActivity, t)
                }
            })
        } else {
            showErrorDialog(getString(R.string.no_internet_conn))
        }
    }


    @SuppressLint("ResourceType")
    private fun bindClickListeners() {
        binding.successButton.setOnClickListener(this)
        binding.resendLink.setOnClickListener(this)
    }

    /**
     * Routes taps by view id: the submit button validates and verifies the code, the resend link
     * re-requests it subject to the tap count.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.success_btn -> {
                onSubmitOtp()
            }

            // Resend example: taps 1, 2, 3 and 5 cancel the timer and re-request; tap 4 also shows
            // a warning before re-requesting; from tap 6 on only a message is shown and no request
            // is made or timer cancelled.
            R.id.txt_resend -> if (AppUtils.isNetworkConnected(this)) {
                resendCount++
                if (countDownTimer != null && resendCount <= 5) {
                    countDownTimer!!.cancel()
                }
                if (resendCount == 4) {
                    showMessage(resources.getString(R.string.plz_check_enter_ph_alert))
                    requestDeleteOtp()
                } else if (resendCount > 5) {
                    showMessage(resources.getString(R.string.plz_check_again_enter_ph_alert))
                } else {
                    requestDeleteOtp()
                }
            } else {
                showNetworkMessage(resources.getString(R.string.no_internet_conn))
            }
        }
    }

    /**
     * An empty field shows a dialog; whitespace-only input passes here because the text is trimmed
     * only later, in `verifyDeleteOtp`.
     */
    private fun onSubmitOtp() {
        if (binding.otpEditText.text.toString().isEmpty()) {
            showErrorDialog(getString(R.string.pl_enter_otp))
        } else {

            verifyDeleteOtp()
        }
    }

    private fun verifyDeleteOtp() {
        if (AppUtils.isNetworkConnected(this)) {
            // The code is trimmed, then encrypted with `CipherUtils` so only the encrypted value
            // goes in the request body.
            val enOTP = binding.otpEditText.text.toString().trim()
            val encodeOTP = CipherUtils.encrypt(enOTP)
            val verifyOtpCall = apiInterface!!.verifyDeleteOtp(
                "ANDROID",
                SharedPrefs.getAuthString(this, "AUTH_TOKEN"),
                AppUtils.getAppVersionName(this),
                AppHelper.getLanguageCode().uppercase(Locale.ROOT),
                AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")),
                SharedPrefs.getAuthString(this, "DEVICE_ID"),
                AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")),
                AccountDeleteOtpVerifyReqModel(encodeOTP)
            )
            showProgress()
            verifyOtpCall.enqueue(object : Callback<AccountDeleteVerifyResModel?> {
                override fun onResponse(
                    call: Call<AccountDeleteVerifyResModel?>,
                    response: Response<AccountDeleteVerifyResModel?>
                ) {
                    // On 200 the flag is set before the dialog is shown, so the dialog's button
                    // already leads to logout.
                    if (response.code() == 200) {
                        isOtpVerified = true
                        hideProgress()
                        val response1 = response.body()
                        response1?.message?.let { showErrorDialog(it) }

                    } else if (response.code() == 500) {
                       hideProgress()
                        showErrorDialog(resources.getString(R.string.error_code_500))
                    } else if (response.code() == 400) {
                        // A 400 body is parsed for its "message" the same way as in
                        // `requestDeleteOtp`; parse failures are only printed.
                        try {
                            val errorMessage = JSONObject(response.errorBody()!!.string()).getString("message")
                            showMessage(errorMessage)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                    SessionErrorHandler.INSTANCE.handleHttpError(
                        this@DeleteAccountActivity,
                        response.code(),
                        response,
                        "/cans/tt/rest/api/unsec/v3/SendOTP.json"
                    )
                    hideProgress()
                }

                override fun onFailure(call: Call<AccountDeleteVerifyResModel?>, t: Throwable) {
                    hideProgress()
                    SessionErrorHandler.INSTANCE.handleNetworkError(this@DeleteAccountActivity, t)
                }
            })
        } else {
            showErrorDialog(getString(R.string.kindly_check_connection))
        }
    }

    /**
     * Calls the logout service with the stored device token in the body; it is reached only from
     * `onSingleClick` after verification.
     */
    private fun sendLogout() {
        if (AppUtils.isNetworkConnected(this)) {
            val logOutApi = this.apiInterface!!.getLogoutservice(
                AppUtils.filterArabic(SharedPrefs.getAuthString(this@DeleteAccountActivity, "COUNTRY")),
                AppUtils.filterArabic(SharedPrefs.getAuthString(this@DeleteAccountActivity, "CITY")),
                AppHelper.getLanguageCode().uppercase(Locale.getDefault()),
                SharedPrefs.getAuthString(this@DeleteAccountActivity, "DEVICE_ID"),
                SharedPrefs.getAuthString(this@DeleteAccountActivity, "AUTH_TOKEN"),
                AppUtils.getAppVersionName(this@DeleteAccountActivity),
                InputLogoutRequestModel(SharedPrefs.getAuthString(this@DeleteAccountActivity, getString(R.string.device_token)))
            )
            logOutApi.enqueue(object : Callback<SendOtpModel?> {
                override fun onResponse(
                    call: Call<SendOtpModel?>,
                    response: Response<SendOtpModel?>
                ) {
                    // Codes 200, 401, 403 and 500 all lead to the full local cleanup below; any
                    // other code is handed to `SessionErrorHandler` and local data is kept.
                    if (response.code() == 200 || response.code() == 401 || response.code() == 403 || response.code() == 500) {
                        // Clears the logged-in flag, auth token, points, user id and stored
                        // profile strings, then the saved location and shown notifications.
                        AppHelper.saveBooleanPreference(
                            "IS_LOGGED_IN",
                            false,
                            this@DeleteAccountActivity
                        )
                        SharedPrefs.removeAuthInt(
                            this@DeleteAccountActivity,
                            "AUTH_TOKEN"
                        )
                        SharedPrefs.removeUserPointWorth(
                            this@DeleteAccountActivity,
                            "POINT_CUSTOMER_TIER"
                        )
                        SharedPrefs.removeUserPointWorth(
                            this@DeleteAccountActivity,
                            "TOTAL_POINT"
                        )
                        SharedPrefs.removeCustomerUserId(
                            this@DeleteAccountActivity,
                            "USER_ID_PREF"
                        )
                        SharedPrefs.putUserPointWorth(
                            this@DeleteAccountActivity,
                            "CUSTOMER_FIRST_NAME",
                            ""
                        )
                        AppHelper.saveStringPreference(
                            this@DeleteAccountActivity,
                            "USER_NAME",
                            ""
                        )
                        AppHelper.saveStringPreference(
                            this@DeleteAccountActivity,
                            "USER_EMAIL",
                            ""
                        )
                        AppHelper.saveStringPreference(
                            this@DeleteAccountActivity,
                            "NUMBER_WITH_CODE",
                            ""
                        )
                        SharedPrefs.clearLocation(this@DeleteAccountActivity)
                        AppUtils.cancelAllNotifications(this@DeleteAccountActivity)

                        try {
                            // `use` closes the helper even if `resetTable` throws; a failure is
                            // recorded to Crashlytics and does not stop the rest of the cleanup.
                            BarcodeDatabaseHelper(this@DeleteAccountActivity).use { db ->
                                db.resetTable()
                            }
                        } catch (e2: java.lang.Exception) {
                            if (e2.message != null) {
                                e2.printStackTrace()
                            }
                            FirebaseCrashlytics.getInstance().recordException(e2)
                        }
                        // The stored user is deleted only while the Realm opened in `init` is
                        // still open; the id comes from the "USER_NO" preference.
                        if (realm!!.isClosed.not()) {
                            realmHelper?.deleteUser(
                                AppHelper.getStringPreference(
                                    this@DeleteAccountActivity,
                                    "USER_NO"
                                )
                            )
                        }
                        val mStartActivity = Intent(
                            this@DeleteAccountActivity,
                            LaunchActivity::class.java
                        )
                        // NEW_TASK with CLEAR_TASK clears the existing back stack, so the user
                        // cannot navigate back into signed-in screens.
                        mStartActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        this@DeleteAccountActivity.startActivity(mStartActivity)
                    } else {
                        SessionErrorHandler.INSTANCE.handleHttpError(
                            this@DeleteAccountActivity,
                            response.code(),
                            response,
                            "/cans/tt/rest/api/sec/v1/Logout.json"
                        )
                    }
                }

                // Network failures are both passed to the shared handler and logged against the
                // logout path; no local data is cleared in this case.
                override fun onFailure(call: Call<SendOtpModel?>, t: Throwable) {
                    SessionErrorHandler.INSTANCE.handleNetworkError(this@DeleteAccountActivity, t)
                    ServiceErrorLogger.logServiceFailure(
                        this@DeleteAccountActivity,
                        t,
                        "/cans/tt/rest/api/sec/v1/Logout.json"
                    )
                }
            })
        } else {
            showErrorDialog(getString(R.string.kindly_check_connection))
        }
    }

    /**
     * A static nested timer that reaches the activity only through the reference it is given; it
     * ticks every second and does not update `millisRemaining`.
     */
    private class ResendCountDownTimer(
        millisInFuture: Long,
        private val activity: DeleteAccountActivity
    ) : CountDownTimer(millisInFuture, 1000) {

        /**
         * Resets the label to the full three minutes once the count ends.
         */
        override fun onFinish() {
            activity.binding.timeText.text = "03:00"
        }

        /**
         * Same display rules as the timer in `startCountdownTimer`.
         */
        override fun onTick(millisUntilFinished: Long) {
            activity.binding.timeText.text = java.lang.String.format(
                Locale("en"),
                "%02d : %02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                )
            )
            if (((millisUntilFinished / 60000 % 60).toInt() < 1)) {
                activity.binding.resendText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hides the resend text, then starts a 180000 ms timer ticking once per second.
     */
    private fun startCountdownTimer() {
        binding.resendText.visibility = View.GONE
        val timeInMilliseconds: Long =
            TimeUnit.MINUTES.toMillis(3)
        countDownTimer = object : CountDownTimer(timeInMilliseconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                millisRemaining = millisUntilFinished
                // Example: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as "02 :
                // 05"; the English locale keeps ASCII digits whatever the device language.
                binding.timeText.text = java.lang.String.format(
                    Locale("en"),
                    "%02d : %02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                )
                // Whole minutes reach 0 below 60000 ms, e.g. 59000 / 60000 = 0, so the resend text
                // appears in the last minute.
                if (((millisUntilFinished / 60000 % 60).toInt() < 1)) {
                    binding.resendText.visibility = View.VISIBLE
                }
            }

            override fun onFinish() {
                binding.timeText.text = "03:00"
            }
        }.start()
    }

    /**
     * Starts a `ResendCountDownTimer` for the given remaining time and stores it as
     * `countDownTimer`, so later cancels in `onClick` reach it.
     */
    private fun startResendTimer(timeRemaining: Long) {
        binding.resendText.visibility = View.GONE
        countDownTimer = ResendCountDownTimer(timeRemaining, this@DeleteAccountActivity)
        countDownTimer!!.start()
    }


    /**
     * Dismisses only a showing HUD while the screen is flagged visible; any exception is swallowed
     * and printed when it has a message.
     */
    private fun hideProgress() {
        try {
            if (progressHud!!.isShowing && isActivityVisible) {
                progressHud!!.dismiss()
            }
        } catch (e: java.lang.Exception) {
            if (e.message != null) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows the HUD only if it is not already showing, so repeated calls do not stack; skipped
     * once `isActivityVisible` is false.
     */
    private fun showProgress() {
        try {
            if (!progressHud!!.isShowing && isActivityVisible) {
                progressHud!!.show()
            }
        } catch (e: java.lang.Exception) {
            if (e.message != null) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds a non-cancellable single-button dialog whose button calls back into `onSingleClick`;
     * nothing is built while the activity is finishing.
     */
    private fun showErrorDialog(message: String) {
        try {
            if (!isFinishing) {
                alertDialog = CustomDialog.CustomDialogBuilder(this)
                    .setTitle(resources.getString(R.string.app_name))
                    .setMessage(message)
                    .setSingleButton(true)
                    .setSingleClickListener(this)
                    .setSingleButtonText(resources.getString(R.string.ok)).setCancelable(false)
                    .build()
            }
        } catch (e: java.lang.Exception) {
            // Exceptions are printed and their message logged to Crashlytics only when a message
            // exists, but every exception is recorded.
            if (e.message != null) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().log(e.message!!)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
