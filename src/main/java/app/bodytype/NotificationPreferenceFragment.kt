/*
 * Shows a screen of notification toggles (geo location, push offers, promotional SMS, WhatsApp and
 * email) and keeps them in step with the customer profile held on the server. When the view is
 * created, it builds the API service and progress HUD, requests the profile, and wires the switch
 * listeners. The profile response sets each switch from its "YES"/"NO" flag. Most toggles record
 * one key/value pair into a shared list and send it through updateNotificationSetting, while the
 * SMS switch uses its own request; every update, whether it succeeds or fails, reloads the profile
 * so the switches end up showing the server's values. On Android 13 and later, turning push on
 * first goes through the hosting ProfileActivity's notification permission request, whose outcome
 * comes back through onPermissionResult.
 */
package app.bodytype

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.lanvilor.clubapparel.R
import com.lanvilor.clubapparel.core.remote_access.APIInterface
import com.lanvilor.clubapparel.profile.model.response.InputProfileData
import com.lanvilor.clubapparel.profile.model.response.OTPResponseModel
import com.lanvilor.clubapparel.profile.model.response.ProfileResponse
import com.lanvilor.clubapparel.profile.presentation.view.activity.ProfileActivity
import com.lanvilor.clubapparel.setting.model.request.SmsPromotionReqModel
import com.lanvilor.clubapparel.setting.model.response.SmsPromotionResModel
import com.lanvilor.clubapparel.setting.presentation.view.activity.SettingActivity
import com.google.gson.Gson
import com.kaopiz.kprogresshud.KProgressHUD
import com.rp.core.PushNotificationPermissionDelegate
import app.common.SharedPrefs
import app.databinding.NotificationSettingsBinding
import app.util2.AppHelper
import app.util2.AppUtils
import app.util2.SessionErrorHandler
import analytics.ServiceErrorLogger
import crypto.AesEncryptor
import logging.Logger2
import network.retrofit.RetrofitProvider
import ui.dialog.CustomDialog
import base.BaseActivity

import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements PushNotificationPermissionDelegate so the hosting activity can report the outcome of
 * a notification permission request back to this fragment.
 */
class NotificationPreferenceFragment : Fragment(), PushNotificationPermissionDelegate {
    // region Variables
    lateinit var binding: NotificationSettingsBinding

    // Api Interface variable
    private var apiService: APIInterface? = null

    // Progress hud variables
    private var progressHud: KProgressHUD? = null
    /**
     * Guards showProgress and dismissProgress. It is set true once the HUD is built and false in
     * onDestroy, so network callbacks that arrive after destruction leave the HUD alone.
     */
    private var hud_enabled = false

    // Array to store modified profile data
    private val inputProfileData: MutableList<InputProfileData> = ArrayList()

    // endregion

    // region Methods

    /***
     * Method to initialize all the methods
     */
    private fun initialize() {
        // Getting Retrofit instance
        apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface::class.java)

        // KProgress hud instances
        progressHud =
            if (activity != null) KProgressHUD.create(activity) // Setup progress hud
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE) // Set progress hud style
                .setBackgroundColor(
                    ContextCompat.getColor(
                        activity!!, R.color.colorAccent
                    )
                ) // Set background color of the progress hud
                .setAnimationSpeed(2) // Set progress bar speed
                .setCancellable(false) // Flag for cancellable progress hud
            else null
        // Set even when progressHud is null because there was no activity; show and dismiss still
        // do nothing in that case, because they check for null first.
        hud_enabled = true


        //Load Customer Profile..
        loadCustomerProfile()

        //Checking for android 13..
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //Check about permission is enabled or not..
            val hasNotificationPermission = SharedPrefs.getDefaultBoolean(requireActivity().applicationContext, "NOTIFICATION_ENABLED")
            // Only on Android 13 and later does the push switch start from the locally stored
            // permission flag; the profile response, which arrives later, may overwrite it. This
            // runs before bindClickListeners, so setting it here triggers no listener and sends no
            // request.
            binding.pushNotificationSwitch.isChecked = hasNotificationPermission
        }

        // Binding click listeners
        bindClickListeners()
    }

    /**
     * Every toggle except SMS uses an OnCheckedChangeListener, which fires on any change of
     * checked state, including changes made in code. The SMS switch uses a click listener, which
     * fires only on user taps.
     */
    private fun bindClickListeners() {


        binding.imgBack.setOnClickListener { focusable ->
            activity?.onBackPressed() // Back navigation operation
        }

        // The key is recorded before handleSwitchChange so that the request it sends carries
        // exactly this one entry.
        binding.geoLocationSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            recordPreference("geoNotification",isChecked)
            handleSwitchChange(binding.geoLocationSwitch,isChecked)  // Geo Notification Active/Deactive Event
        }


        // On Android 13 and later, switching on while the stored flag says permission was not
        // granted sends nothing yet. This fragment registers as the delegate and asks the activity
        // for permission, and the update happens in onPermissionResult. Switching off, or any
        // change on older versions, goes straight to the update.
        binding.pushNotificationSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isChecked) {
                val isNotificationEnabled = SharedPrefs.getDefaultBoolean(
                    requireContext(), "NOTIFICATION_ENABLED"
                )

                // Requires the host activity to be a ProfileActivity; the cast throws
                // ClassCastException for any other host.
                if (!isNotificationEnabled) {
                    (activity as ProfileActivity)?.setPermissionDelegate(this)
                    (activity as ProfileActivity).requestNotificationPermission()
                } else {

                    // Offer Notification Active/Deactive Event
                    recordPreference("offerNotification", isChecked)
                    handleSwitchChange(binding.pushNotificationSwitch, isChecked)
                }
            } else {
                // Offer Notification Active/Deactive Event
                recordPreference("offerNotification", isChecked)
                handleSwitchChange(binding.pushNotificationSwitch, isChecked)
            }
        }

        // By the time the click listener runs, isChecked already holds the new state, so "YES"
        // means the user has just turned SMS on. When offline, the switch is flipped back; this is
        // a change made in code, so it does not re-enter this click listener.
        binding.promotionalSmsSwitch.setOnClickListener {

            // SMS Promotion Active/Deactive Event
            val smsPromotion = if (binding.promotionalSmsSwitch.isChecked) "YES" else "NO"

            // checking Network Connected
            if (AppUtils.isNetworkConnected(activity)) {

                // Calling Update SMS promotion services..
                updateSmsPromotion(smsPromotion)
            } else {
                // Handle Network Connectivity Issues before to update any flag
                binding.promotionalSmsSwitch.isChecked =
                    !binding.promotionalSmsSwitch.isChecked
            }

        }


        // Same pattern as geo location, using the key whatsAppNotification.
        binding.whatsappSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            recordPreference("whatsAppNotification",isChecked)
            handleSwitchChange(binding.whatsappSwitch,isChecked)  // WhatsApp Active/Deactive Event
        }

        // Same pattern as geo location, using the key emailNotification.
        binding.promotionalEmailSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            recordPreference("emailNotification",isChecked)
            handleSwitchChange(binding.promotionalEmailSwitch,isChecked) // Email Notification Active/Deactive Event
        }
    }

    // one common method to handle switch value change..
    private fun handleSwitchChange(switch: SwitchCompat, isChecked: Boolean) {
        // When offline, no request is made and the switch is set to the opposite of isChecked,
        // which is its state before the change.
        if (AppUtils.isNetworkConnected(activity)) {
            // Calling update notification method
            updateNotificationSetting()
        } else {
            // Handling if Network non connectivity
            switch.isChecked = !isChecked
        }
    }

    // SMS-Promotion
    private fun updateSmsPromotion(smsPromotion: String) {
        // Checks connectivity again even though the caller already did, so the method does nothing
        // when called offline.
        if (AppUtils.isNetworkConnected(activity)) {


            // Getting Device Id, Auth Token and Customer Id from shared preferences
            val customerId =
                SharedPrefs.getAuthString(activity, "customer_id")
            // Device id, auth token, country and city all come from the stored auth preferences.
            // The platform name, OS release and device model are encrypted before they are sent.
            val deviceId = SharedPrefs.getAuthString(activity, "DEVICE_ID")
            val authToken = SharedPrefs.getAuthString(activity, "AUTH_TOKEN")
            // The request body carries the customer id, the stored device token, the YES/NO value
            // and the current time formatted as "yyyy-MM-dd HH:mm:ss".
            val call = apiService?.setSmsPromotion(
                AppUtils.filterArabic(
                    SharedPrefs.getAuthString(
                        activity,
                        "COUNTRY"
                    )
                ),
                AppUtils.filterArabic(
                    SharedPrefs.getAuthString(
                        activity,
                        "CITY"
                    )
                ), AppHelper.getLanguageCode().uppercase(Locale.getDefault()),
                AesEncryptor.encrypt("ANDROID"),
                AesEncryptor.encrypt(Build.VERSION.RELEASE),
                AesEncryptor.encrypt(Build.MODEL),
                deviceId,
                AppUtils.getAppVersionName(activity),
                authToken,
                SmsPromotionReqModel(
                    customerId,
                    SharedPrefs.getAuthString(
                        activity, getString(R.string.device_token)
                    ), smsPromotion, AppUtils.formatCurrentDate("yyyy-MM-dd HH:mm:ss")
                )
            )
            showProgress()
            call?.enqueue(object : Callback<SmsPromotionResModel?> {
                override fun onResponse(
                    call: Call<SmsPromotionResModel?>,
                    response: Response<SmsPromotionResModel?>
                ) {
                    // handleHttpError receives every response code, including success, and this
                    // fragment never reads the body. The profile is then reloaded, so the SMS
                    // switch ends up showing the server's stored value rather than the local tap.
                    SessionErrorHandler.INSTANCE.handleHttpError(
                        activity,
                        response.code(),
                        response,
                        "/cans/tt/rest/api/sec/v1/SmsNotificationStatusUpdate.json\n"
                    )
                    loadCustomerProfile()
                    dismissProgress()
                }

                // On failure the profile is also reloaded, which resets the switch to the server
                // state. If the fragment has lost its activity, the "?: return" skips only the
                // logging; handleNetworkError has already run.
                override fun onFailure(call: Call<SmsPromotionResModel?>, t: Throwable) {
                    dismissProgress()
                    loadCustomerProfile()

                    SessionErrorHandler.INSTANCE.handleNetworkError(activity, t)
                    ServiceErrorLogger.logServiceFailure(
                        activity ?: return,
                        t,
                        "/cans/tt/rest/api/sec/v1/SmsNotificationStatusUpdate.json\n"
                    )

                }
            })
        }
    }

    // Load customer profile data from server..
    private fun loadCustomerProfile() {
        // Fetches the profile as raw JSON text and parses it with Gson into ProfileResponse, which
        // applySwitchStates then reads.
        if (AppUtils.isNetworkConnected(activity)) {
            // Getting Device Id
            val deviceId = SharedPrefs.getAuthString(activity, "DEVICE_ID")
            // The call is typed as Call<String?>, so the response body arrives as unparsed text.
            val call = (apiService?.getCustomerProfile(
                AppUtils.filterArabic(SharedPrefs.getAuthString(activity, "COUNTRY")
                    ),
                AppUtils.filterArabic(
                    SharedPrefs.getAuthString(activity, "CITY")
                    ),
                AppHelper.getLanguageCode().uppercase(Locale.getDefault()), deviceId,
                SharedPrefs.getAuthString(activity, "AUTH_TOKEN"),
                AppUtils.getAppVersionName(activity)
            ) ?: "") as Call<String?>
            // showProgress does nothing when the HUD is already showing, so overlapping requests
            // share one HUD, and the first callback to finish dismisses it.
            showProgress()
            call.enqueue(object : Callback<String?> {
                override fun onResponse(call: Call<String?>, response: Response<String?>) {
                    // Only a 200 response is parsed. For any other code the switches keep their
                    // current state, and handleHttpError decides what to show.
                    if (response.code() == 200) {
                        val string = response.body()
                        // A null or empty 200 body shows the no-data dialog and leaves the
                        // switches unchanged.
                        if (string != null && string.length > 0) {
                            val profileResponse = Gson().fromJson(string,
                                ProfileResponse::class.java
                            ) // Profile object from api response
                            // Gson returns null for a body such as the JSON literal null; in that
                            // case nothing is applied.
                            if (profileResponse != null) {

                                // Apply notification flags to the switches
                                applySwitchStates(profileResponse)
                            }
                        } else {
                            showErrorDialog(getString(R.string.no_data))
                        }
                    }

                    // Runs for every response code, after any switch updates.
                    SessionErrorHandler.INSTANCE.handleHttpError(
                        activity,
                        response.code(),
                        response,
                        "/cans/tt/rest/api/sec/v6/CustomerProfile.json"
                    )
                    dismissProgress()
                }

                override fun onFailure(call: Call<String?>, t: Throwable) {
                    dismissProgress()
                    SessionErrorHandler.INSTANCE.handleNetworkError(activity, t)
                    ServiceErrorLogger.logServiceFailure(
                        activity ?: return,
                        t,
                        "/cans/tt/rest/api/sec/v6/CustomerProfile.json"
                    )
                }
            })
        }
    }

    /**
     * Each flag is applied only when it is present and non-empty; a missing flag leaves its switch
     * as it was. "YES" in any letter case checks the switch, and any other non-empty value, such
     * as "NO" or "Y", unchecks it. For switches with an OnCheckedChangeListener, a change made
     * here runs that listener, which records the value and sends an update.
     */
    private fun applySwitchStates(profileResponse: ProfileResponse) {
        // Check whether geo notification is non-null or not
        if (!profileResponse.geoNotification.isNullOrEmpty()) {
            val geoNotificationEnable = profileResponse.geoNotification.equals(
                "YES",
                ignoreCase = true
            )
            binding.geoLocationSwitch.isChecked = geoNotificationEnable
        }

        // Check whether offer notification is non-null or not
        if (!profileResponse.offerNotification.isNullOrEmpty()) {

            // On Android 13 and later, the local permission flag takes precedence. Without it, the
            // push switch is forced off whatever the server says; with it, the server's offer flag
            // decides. For example, server "YES" with the flag false leaves the switch off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val isNotificationEnabled = SharedPrefs.getDefaultBoolean(
                    activity,  "NOTIFICATION_ENABLED"
                )

                if (!isNotificationEnabled) {
                    binding.pushNotificationSwitch.isChecked = false
                } else {
                    val offerNotificationEnable = profileResponse.offerNotification.equals(
                        "YES",
                        ignoreCase = true
                    )

                    binding.pushNotificationSwitch.isChecked = offerNotificationEnable
                }
            } else {
                val offerNotificationEnable = profileResponse.offerNotification.equals(
                    "YES",
                    ignoreCase = true
                )
                binding.pushNotificationSwitch.isChecked = offerNotificationEnable
            }

        }

        // Check whether SMS notification is non-null or not
        if (!profileResponse.smsPromotionNotification.isNullOrEmpty()) {
            val SmsPromotionNotificationEnable = profileResponse.smsPromotionNotification.equals(
                "YES",
                ignoreCase = true
            )
            binding.promotionalSmsSwitch.isChecked = SmsPromotionNotificationEnable
        }

        // Check whether email notification is non-null or not
        if (!profileResponse.emailPromotionNotification.isNullOrEmpty()) {
            val emailNotificationEnable = profileResponse.emailPromotionNotification.equals(
                "YES",
                ignoreCase = true
            )
            binding.promotionalEmailSwitch.isChecked = emailNotificationEnable
        }
        // WhatsApp follows the same YES/other rule as the email switch above.
        if (!profileResponse.whatsAppPromotionNotification.isNullOrEmpty()) {
            val emailNotificationEnable = profileResponse.whatsAppPromotionNotification.equals(
                "YES",
                ignoreCase = true
            )
            binding.whatsappSwitch.isChecked = emailNotificationEnable
        }
    }

    /**
     * Shows the HUD only if it exists, is not already visible and the fragment has not been
     * destroyed. Any exception thrown by show is logged, not rethrown.
     */
    private fun showProgress() {
        try {
            // Show progress hud
            if (progressHud != null && !progressHud!!.isShowing && hud_enabled) progressHud!!.show()
        } catch (e: Exception) {
            Logger2.log(SettingActivity::class.java, e.message)
        }
    }

    /**
     * Mirror of showProgress: dismisses only a visible HUD before destruction and logs any
     * exception.
     */
    private fun dismissProgress() {
        try {
            if (progressHud != null && progressHud!!.isShowing && hud_enabled) progressHud!!.dismiss()

        } catch (e: Exception) {
            Logger2.log(SettingActivity::class.java, e.message)
        }
    }

    /**
     * Called by the host activity after requestNotificationPermission. On grant, the flag is
     * stored, so later toggles and profile loads treat push as allowed, and offerNotification YES
     * is sent.
     */
    override fun onPermissionResult(isGranted: Boolean) {
        if(isGranted){

            SharedPrefs.putDefaultBoolean(requireContext(), "NOTIFICATION_ENABLED", true)
            // Offer Notification Active/Deactive Event
            recordPreference("offerNotification", true)
            handleSwitchChange(binding.pushNotificationSwitch, true)

        }else{
            // On denial, unchecking the switch runs its listener with false, which takes the else
            // branch and sends offerNotification "NO".
            binding.pushNotificationSwitch.isChecked = false
        }
    }

    /**
     * Holds at most one entry, because the list is cleared before each add, so every update
     * request carries only the last toggled key. For example, turning email on leaves
     * [("emailNotification", "YES")].
     */
    private fun recordPreference(key:String, checked:Boolean) {
        if (!inputProfileData.isEmpty()) {
            inputProfileData.clear()
        }
        if (checked) inputProfileData.add(
            InputProfileData(
                key, "YES"
            )
        ) else inputProfileData.add(InputProfileData(key, "NO"))
    }

    // Send the modified notification preference to the server
    private fun updateNotificationSetting() {
        // Sends inputProfileData as a JSON body with the shared location, language, device and
        // auth values, and does nothing when offline.
        if (AppUtils.isNetworkConnected(activity)) {

            val deviceId = SharedPrefs.getAuthString(activity, "DEVICE_ID")
            val call = apiService?.updateSettingNotification(
                AppUtils.filterArabic(SharedPrefs.getAuthString(activity, "COUNTRY")
                    ), AppUtils.filterArabic(
                    SharedPrefs.getAuthString(activity, "CITY")
                    ), AppHelper.getLanguageCode().uppercase(Locale.getDefault()),
                deviceId, SharedPrefs.getAuthString(activity, "AUTH_TOKEN"), "application/json",
                AppUtils.getAppVersionName(activity), inputProfileData
            )
            showProgress()
            call?.enqueue(object : Callback<OTPResponseModel?> {
                override fun onResponse(
                    call: Call<OTPResponseModel?>,
                    response: Response<OTPResponseModel?>
                ) {
                    SessionErrorHandler.INSTANCE.handleHttpError(
                        activity,
                        response.code(),
                        response,
                        "/cans/tt/rest/api/sec/v1/NotificationPreference.json"
                    )
                    // Reloads the profile after every response so the switches show what the
                    // server actually stored.
                    loadCustomerProfile()
                    dismissProgress()
                }

                override fun onFailure(call: Call<OTPResponseModel?>, t: Throwable) {
                    dismissProgress()
                    // On failure the profile is reloaded too, so a toggle the server never
                    // received snaps back to the server value.
                    loadCustomerProfile()
                    SessionErrorHandler.INSTANCE.handleNetworkError(activity, t)
                    ServiceErrorLogger.logServiceFailure(
                        activity ?: return,
                        t,
                        "/cans/tt/rest/api/sec/v1/NotificationPreference.json"
                    )
                }
            })
        }
    }

    // endregion

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Binding must be inflated before initialize, because initialize reads binding to set the
        // push switch and attach the listeners.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_preference, container, false)
        initialize()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Callbacks still pending after destruction call showProgress and dismissProgress; setting
        // this false makes those calls do nothing.
        hud_enabled = false
    }

    override fun onResume() {
        super.onResume()
        // When the app language is Arabic, the back arrow is rotated 180 degrees so it points the
        // other way for the right-to-left layout.
        if (AppHelper.getLanguage()
                .equals("ar", ignoreCase = true)
        ) binding.imgBack.rotation = 180.0f
    }

    /**
     * Builds a title-and-message dialog only while there is an activity that is not finishing; any
     * exception while building it is logged and swallowed.
     */
    fun showErrorDialog(msg: String?) {
        try {
            // make sure activity object is not null and not finishing
            if (activity != null && !activity!!.isFinishing) {
                CustomDialog.CustomDialogBuilder(activity).setTitle(
                        resources.getString(R.string.app_name)
                    ).setMessage(msg).setHasButtons(false)  // Flag to check if the dialog has buttons
                    .setCancelable(false) // Flag to cancelable state
                    .setSingleButtonText(resources.getString(R.string.ok)).build()
            }
        } catch (e: Exception) {
            Logger2.log(BaseActivity::class.java, e.message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
