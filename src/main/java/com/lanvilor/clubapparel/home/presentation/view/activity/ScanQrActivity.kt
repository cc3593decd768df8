/*
 * Scans a QR code with the camera, resolves the scanned address to a store id, and sends that id
 * to the backend, which either opens a success screen or shows an error dialog. Camera permission
 * decides when the ZXingScannerView is created: onCreate, the permission callback or onResume may
 * build it, while onResume and onPause start and stop the camera. Decoded text has its whitespace
 * removed and is fetched with OkHttp, so redirects resolve, and the final URL must contain scanQr
 * and a storeId parameter. The store id then goes through the Retrofit APIInterface, which init
 * creates, and the HTTP status chooses the outcome. Both custom dialogs report back through this
 * activity's listener methods.
 */
package com.lanvilor.clubapparel.home.presentation.view.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import com.lanvilor.clubapparel.R
import com.lanvilor.clubapparel.core.callbacks.CaClickListener
import com.lanvilor.clubapparel.core.callbacks.CaSingleClickListener
import com.lanvilor.clubapparel.core.remote_access.APIInterface
import com.lanvilor.clubapparel.home.model.request.CaptureRequestModel
import com.lanvilor.clubapparel.home.model.response.CaptureResponse
import com.lanvilor.clubapparel.transaction.others.ZXingScannerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.zxing.Result
import com.tt.reciproci.core.network.NetworkInfoBroadCast
import app.databinding.QrScannerBinding
import logging.Logger2
import ui.dialog.CustomDialog

import network.retrofit.RetrofitProvider
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import app.common.SharedPrefs
import retrofit2.Response
import app.util2.AppHelper
import app.util2.AppUtils
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Acts as the scanner's result handler and as the listener for both custom dialogs: the two-button
 * settings prompt calls onPositiveClick or onNegativeClick, and the error dialog calls
 * onSingleClick.
 */
@Suppress("DEPRECATION")
class ScanQrActivity : BaseActivity(), ZXingScannerView.ResultHandler,
    View.OnClickListener, CaSingleClickListener, CaClickListener {

    /**
     * Stays null until camera permission is held; onCreate, the permission callback or onResume
     * then creates it and adds it to the binding's scannerView container.
     */
    private var scannerView: ZXingScannerView? = null
    lateinit var binding: QrScannerBinding
    private var destroyed = false
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to the camera prompt.
     */
    private val cameraPermissionRequestCode = 100
    /**
     * Matched in onActivityResult so that returning from the system settings page dismisses the
     * settings dialog.
     */
    private val settingsRequestCode = 200

    private var settingsDialog: CustomDialog? = null

    /**
     * Kept so onSingleClick can dismiss it; nothing resets it to null, so once one error has been
     * shown, every later OK press also finishes the screen.
     */
    private var errorDialog: CustomDialog? = null
    /**
     * Created in init; requestQrData reads it, so init must have run before a store id is
     * submitted.
     */
    private lateinit var apiService: APIInterface
    /**
     * Written from the OkHttp callback: it first holds the final URL after redirects, then is
     * overwritten with the extracted storeId, or null when nothing matches.
     */
    var qrUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<QrScannerBinding>(this, R.layout.fragment_scan_qr)
        AppHelper.applyAppLocale(this)

        readIntentExtras()

        // With permission already granted, the scanner view is built and styled here; otherwise
        // the system prompt appears and onRequestPermissionsResult builds the view. Either way,
        // the camera starts in onResume.
        if (hasCameraPermission()) {
            scannerView = ZXingScannerView(this)
            scannerView!!.apply {
                setAutoFocus(true)
                setBorderColor(ContextCompat.getColor(this@ScanQrActivity, R.color.golden))
                setLaserEnabled(false)
            }
            binding.scannerView.addView(scannerView)
        } else {
            requestCameraPermission()
        }
        bindBackButton()
        // init creates apiService; onCreate finishes before onResume starts the camera, so this
        // still runs before any scan result can arrive.
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyed = false
    }

    private fun hasCameraPermission() = ContextCompat.checkSelfPermission(
        applicationContext,
        Manifest.permission.CAMERA
    ) == android.content.pm.PackageManager.PERMISSION_GRANTED

    override fun onResume() {
        super.onResume()
        // Rechecking permission here covers a grant made on the system settings page: in that case
        // the view is created here, without the border styling, because onCreate and the
        // permission callback did not build it.
        if (hasCameraPermission()) {
            if (scannerView == null) {
                scannerView = ZXingScannerView(this)
                binding.scannerView.addView(scannerView)
            }
            // Registering this activity before startCamera routes each decoded code to
            // handleResult.
            scannerView!!.setResultHandler(this)
            scannerView!!.startCamera(0)
        }
    }

    private fun registerNetworkListener() {
        // The flag passed in is not used; updateNoInternetView reads connectivity again once the
        // 600 ms delay ends, on a Handler bound to the calling thread's looper.
        NetworkInfoBroadCast.setNetworkChangeListener { isNetworkConnected: Boolean ->
            // Refresh the offline banner shortly after a network change
            Handler().postDelayed({ updateNoInternetView() }, 600)
        }
    }


    override fun onPause() {
        super.onPause()
        // Stops the camera under the same permission check that onResume uses before starting it.
        if (hasCameraPermission()) {
            scannerView?.stopCamera()
        }
    }

    private fun requestCameraPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA),
            cameraPermissionRequestCode
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            cameraPermissionRequestCode -> {
                // Only the first result is checked because only CAMERA is requested. An empty
                // array, which occurs when the prompt is interrupted, matches neither branch.
                if (grantResults.isNotEmpty() && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    // Permission granted
                    scannerView =
                        ZXingScannerView(this)
                    scannerView!!.setBorderColor(ContextCompat.getColor(this, R.color.golden))
                    scannerView!!.setLaserEnabled(false)
                    // The camera is not started here; onResume runs after this callback, sets the
                    // result handler and starts the camera.
                    binding.scannerView.addView(scannerView)
                } else if (grantResults.isNotEmpty() && grantResults[0] == android.content.pm.PackageManager.PERMISSION_DENIED) {
                    // Permission denied
                        try {
                            // Should we show an explanation?
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    Manifest.permission.CAMERA
                                )
                            ) {
                                // Reached when no rationale is due after a denial, which is the
                                // case once the system will no longer show the prompt; the dialog
                                // offers the app settings page instead.
                                showSettingsDialog()
                            } else {
                                // A rationale is due, so the prompt can still appear on a later
                                // request; for now only a toast is shown.
                                Toast.makeText(
                                    this@ScanQrActivity,
                                    getString(R.string.camera_permission),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } catch (e: Exception) {
                            // Exceptions raised while choosing the response are logged locally and
                            // to Crashlytics instead of escaping the permission callback.
                            e.message?.let { Logger2.log(ScanQrActivity::class.java.simpleName, it) }
                            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered on every start so the banner follows later changes; updateNoInternetView also
        // runs at once to show the state at start.
        registerNetworkListener()
        updateNoInternetView()
    }

    override fun handleResult(rawResult: Result) {
        val scannedText = rawResult.text
        // Null or empty text shows the generic error. Otherwise the outlines hide, progress shows,
        // and all whitespace is removed, so a code whose text is split by spaces or a line break
        // still forms one URL.
        if (scannedText != null && scannedText != "") {
            binding.scannerOutlines.visibility = View.GONE
            runOnUiThread { showProgress() }
            val cleanedUrl = scannedText.replace("\\s".toRegex(), "")
            sendScanRequest(cleanedUrl)
        } else {
            showErrorDialog(
                resources.getString(R.string.unable_to_process_request),
                resources.getString(R.string.app_name)
            )
        }
    }

    private fun sendScanRequest(scannedUrl: String?) {
        // Only http or https text goes further; anything else, including an empty string, shows
        // the generic error dialog without a network call.
        if (scannedUrl.isNullOrEmpty() || !isHttpUrl(scannedUrl)) {
            showErrorDialog(
                resources.getString(R.string.unable_to_process_request),
                resources.getString(R.string.app_name)
            )
            return
        }

        // A default OkHttpClient follows redirects, so response.request.url below is the final
        // address the code led to, which may differ from the scanned one.
        val client = OkHttpClient()
        val request = Request.Builder().url(scannedUrl).build()
        val call = client.newCall(request)

        // The call is wrapped for Firebase performance tracing. OkHttp runs these callbacks on a
        // background thread, so every UI change is posted with runOnUiThread.
        FirebasePerfOkHttpClient.enqueue(call, object : Callback {
            // Covers a network failure, a timeout or a cancellation: progress hides and the
            // generic error appears.
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread { hideProgress() }
                runOnUiThread {
                    showErrorDialog(
                        resources.getString(R.string.unable_to_process_request),
                        resources.getString(R.string.app_name)
                    )
                }
            }

            override fun onResponse(call: Call, response: okhttp3.Response) {
                runOnUiThread { hideProgress() }
                // The status code does not change the outcome: both branches inspect only the
                // final URL.
                if (response.isSuccessful) {
                    qrUrl = response.request.url.toString()
                    // The final URL must contain scanQr. The regex then takes the storeId value up
                    // to the next & or whitespace, so a query storeId=S12&lang=en gives S12. If
                    // nothing matches, qrUrl becomes null and the generic error appears.
                    if (qrUrl!!.contains("scanQr")) {
                        // Use regex to extract storeId
                        val regex = """storeId=([^&\s]+)""".toRegex()
                        val matchResult = regex.find(qrUrl!!)
                        val storeId = matchResult?.groupValues?.getOrNull(1)
                        qrUrl = storeId
                        if (qrUrl.isNullOrEmpty()) {
                            runOnUiThread {
                                showErrorDialog(
                                    resources.getString(R.string.unable_to_process_request),
                                    resources.getString(R.string.app_name)
                                )
                            }
                        } else {
                            // fetchQrData moves to the UI thread before the Retrofit request,
                            // because requestQrData updates views.
                            qrUrl?.let { fetchQrData(it) }
                        }
                    } else {
                        runOnUiThread {
                            showErrorDialog(
                                resources.getString(R.string.unable_to_process_request),
                                resources.getString(R.string.app_name)
                            )
                        }
                    }
                } else {
                    // Handled the same way as the success branch: a non-2xx status whose final URL
                    // still carries scanQr and storeId continues to fetchQrData.
                    qrUrl = response.request.url.toString()
                    if (qrUrl!!.contains("scanQr")) {
                        // Use regex to extract storeId
                        val regex = """storeId=([^&\s]+)""".toRegex()
                        val matchResult = regex.find(qrUrl!!)
                        val storeId = matchResult?.groupValues?.getOrNull(1)
                        qrUrl = storeId
                        if (qrUrl.isNullOrEmpty()) {
                            runOnUiThread {
                                showErrorDialog(
                                    resources.getString(R.string.unable_to_process_request),
                                    resources.getString(R.string.app_name)
                                )
                            }
                        } else {
                            qrUrl?.let { fetchQrData(it) }
                        }
                    } else {
                        runOnUiThread {
                            showErrorDialog(
                                resources.getString(R.string.unable_to_process_request),
                                resources.getString(R.string.app_name)
                            )
                        }
                    }
                }
                // The body is never read, so closing it releases the connection.
                response.body?.close()
            }
        })
    }

    private fun isHttpUrl(url: String): Boolean {
        return try {
            // java.net.URL rejects unknown schemes with MalformedURLException, which returns false
            // here; a scheme it can parse, such as ftp, gets through parsing but fails the
            // protocol check.
            val parsedUrl = java.net.URL(url)
            val protocol = parsedUrl.protocol
            protocol == "http" || protocol == "https"
        } catch (e: java.net.MalformedURLException) {
            false
        }
    }

    private fun fetchQrData(storeId: String) {
        runOnUiThread {
            requestQrData(this, storeId)
        }
    }

    /**
     * The activity passed is always this one. with(activity) lets its members resolve without a prefix.
     */
    private fun requestQrData(activity: ScanQrActivity, storeId: String) = with(activity) {
        // With no connection, no request is made and no dialog appears; the OkHttp callback has
        // already hidden the progress indicator.
        if (AppUtils.isNetworkConnected(activity)) {
            val auth = SharedPrefs.getAuthString(activity, "AUTH_TOKEN")
            // The language is upper-cased before sending, so en becomes EN; the auth token and
            // device id come from shared preferences under fixed keys.
            val deviceLang = AppHelper.getLocaleLanguage().uppercase()
            val deviceId = SharedPrefs.getAuthString(activity, "DEVICE_ID")
            val request =
                CaptureRequestModel(storeId, "APP")

            // Arguments follow getQrData's parameter order, with the request body holding the
            // store id and the fixed value APP.
            val call = apiService.getQrData(
                auth,
                deviceLang,
                deviceId,
                "application/json",
                "ANDROID",
                request
            )
            showProgress()
            // On Android, Retrofit delivers these callbacks on the main thread, so they update
            // views directly.
            call.enqueue(object : retrofit2.Callback<CaptureResponse> {
                override fun onResponse(
                    call: retrofit2.Call<CaptureResponse>,
                    response: Response<CaptureResponse>
                ) {
                    hideProgress()
                    // Only exactly 200 counts as success: the success screen opens and this one
                    // finishes. Any other 2xx code, such as 201, falls through to the last branch
                    // and shows error_code_743.
                    if (response?.code() == 200) {
                            startActivity(Intent(activity, QrSuccessActivity::class.java))
                            finish()
                    } else if (response?.code() == 500) {
                        activity.showErrorDialog(
                            activity.resources.getString(R.string.error_code_500),
                            activity.resources.getString(R.string.club_apparel)
                        )
                    } else if (response?.code() == 400) {
                        // The 400 error body is parsed as a CaptureResponse, and the first
                        // errorDetails description becomes the message. An empty or unreadable
                        // body, or one without a description, shows the generic error.
                        val errorJson = response.errorBody()?.string()
                        val captureResponse = try {
                            Gson().fromJson(errorJson, CaptureResponse::class.java)
                        } catch (e: JsonParseException) {
                            null
                        }
                        val errorMessage = captureResponse?.errorDetails?.firstOrNull()?.description
                        activity.showErrorDialog(
                            errorMessage ?: activity.resources.getString(R.string.error_code_743),
                            activity.resources.getString(R.string.club_apparel)
                        )
                    } else {
                        activity.showErrorDialog(
                            activity.resources.getString(R.string.error_code_743),
                            activity.resources.getString(R.string.club_apparel)
                        )
                    }
                }

                override fun onFailure(call: retrofit2.Call<CaptureResponse>, t: Throwable) {
                    // Timeouts and every other Throwable end in the same error_code_743 dialog
                    // after progress hides.
                    hideProgress()
                    if (t is SocketTimeoutException) {
                        activity.showErrorDialog(
                            activity.resources.getString(R.string.error_code_743),
                            activity.resources.getString(R.string.club_apparel)
                        )
                    } else {
                        activity.showErrorDialog(
                            activity.resources.getString(R.string.error_code_743),
                            activity.resources.getString(R.string.club_apparel)
                        )
                    }
                }
            })
        }
    }

    override fun onClick(view: View) = when (view.id) {
        // Only the back image id is handled; clicks from any other view are ignored.
        R.id.img_vw_back -> {
            finishScreen()
        }
        else -> {}
    }

    private fun readIntentExtras() {
        if (intent != null) {
            intent.getStringExtra("from")
        }
    }

    private fun finishScreen() {
        finish()
    }

    private fun init() {
        apiService = RetrofitProvider.getClient().create(APIInterface::class.java)
    }

    /**
     * The back image finishes the activity directly through this listener.
     */
    private fun bindBackButton() = binding.backImage.setOnClickListener { finish() }

    private fun updateNoInternetView() {
        // Shows the offline banner when AppUtils reports no connection and hides it otherwise; it
        // runs at start and 600 ms after each network change.
        if (!AppUtils.isNetworkConnected(this)) {
            binding.rlOfflineDataEmpty.visibility = View.VISIBLE
        } else {
            binding.rlOfflineDataEmpty.visibility = View.GONE
        }
    }

    private fun showSettingsDialog() {
        try {
            // The dialog cannot be cancelled, so the user must pick: settings goes to
            // onPositiveClick, not now goes to onNegativeClick. A failure in the builder is logged
            // to Crashlytics and does not propagate.
            settingsDialog = CustomDialog.CustomDialogBuilder(this).run {
                setTitle(resources.getString(R.string.app_name))
                setMessage(getString(R.string.camera_permission_txt))
                setHasButtons(true)
                setCancelable(false)
                setClickListener(this@ScanQrActivity)
                setNegativeText(getString(R.string.not_now))
                setPositiveText(getString(R.string.settings))
                build()
            }
        } catch (e: Exception) {
            e.message?.let { Logger2.log(ScanQrActivity::class.java.simpleName, it) }
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onPositiveClick() {
        val intent = Intent()
        intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Builds a package URI so the system opens this app's own details page. onActivityResult
        // matches the return through settingsRequestCode, and onResume then checks the permission
        // again.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivityForResult(intent, settingsRequestCode)
    }

    override fun onNegativeClick() {
        settingsDialog?.dismiss()
    }

    private fun showErrorDialog(message: String, title: String) {
        // Each call builds a new dialog and replaces errorDialog; its single OK button calls
        // onSingleClick.
        errorDialog = CustomDialog.CustomDialogBuilder(this).run {
            setTitle(title)
            setMessage(message)
            setSingleButton(true)
            setSingleClickListener(this@ScanQrActivity)
            setSingleButtonText(resources.getString(R.string.ok))
            setCancelable(false)
            build()
        }
    }

    private fun showProgress() {
        binding.progressIndicator.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progressIndicator.visibility = View.GONE
    }

    override fun onSingleClick() {
        // OK on the error dialog dismisses it and finishes the activity. When errorDialog is null,
        // only the restart below runs, and scanning resumes with this activity as the handler.
        if (errorDialog != null) {
            errorDialog!!.dismiss()
            finish()
        } else {
            Logger2.log(ScanQrActivity::class.java, "ca alert dialog not dismiss")
        }
        if (scannerView != null) {
            scannerView!!.setResultHandler(this)
            scannerView!!.startCamera(0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            settingsRequestCode -> {
                // Any return from the settings page dismisses the settings dialog, whether or not
                // permission was granted there.
                settingsDialog?.dismiss()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finishScreen()
    }
}
