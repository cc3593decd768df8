/*
 * Checks and requests Android runtime permission groups chosen by SDK level, and remembers a
 * callback for each request code until the matching result arrives. Callers first call a request
 * method, then pass the activity's onRequestPermissionsResult here with the same code. A permanent
 * denial of code 101 or 102 opens a non-cancelable dialog whose buttons either report
 * PERMANENT_DENIED to the listener or open the app's settings screen for result. Each requester
 * keeps one dialog reference, so at most one dialog it built is visible at a time.
 */
package app.permission

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.rp.giftcard.core.application.GiftCardApp
import com.rp.giftcard.core.common.permission.PermissionListener
import com.lanvilor.clubapparel.R
import app.giftcard.model.UiStatus
import app.databinding3.SummaryBinding

class PermissionRequester {

    companion object {
        private val legacyCameraStoragePermissions = arrayOf(
            "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        private val mediaCameraPermissions = arrayOf(
            "android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VIDEO"
        )
        private val cameraStorageAudioPermissions = arrayOf(
            "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"
        )
        private val locationPermissions = arrayOf(
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"
        )
        private val storagePermissions = arrayOf(
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        private val mediaPermissions = arrayOf(
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"
        )
        private val contactsPermissions = arrayOf("android.permission.READ_CONTACTS")

        /**
         * From API 33 (TIRAMISU) the group uses READ_MEDIA_IMAGES and READ_MEDIA_VIDEO, and before
         * that the external storage permissions; the result is true only when every permission in
         * the chosen group is granted.
         */
        fun hasCameraPermissions(activity: AppCompatActivity): Boolean =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                hasAllPermissions(activity, mediaCameraPermissions)
            } else {
                hasAllPermissions(activity, legacyCameraStoragePermissions)
            }

        /**
         * A null activity makes each check fail, so any non-empty list yields false, while an
         * empty list yields true.
         */
        private fun hasAllPermissions(activity: AppCompatActivity?, permissions: Array<String>): Boolean =
            permissions.all {
                activity?.checkPermission(it) == PackageManager.PERMISSION_GRANTED
            }

        /**
         * The listener hears PERMANENT_DENIED before the dialog is cancelled; the view argument is
         * not read.
         */
        private fun onCancelClick(
            listener: PermissionListener?, requestCode: Int, permissionRequester: PermissionRequester, view: View
        ) {
            listener?.onPermissionResult(requestCode, UiStatus.PERMANENT_DENIED)
            permissionRequester.rationaleDialog?.cancel()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onSettingsClick(
            context: Context,
            requestCode: Int,
            permissionRequester: PermissionRequester,
            view: View
        ) {
            // Opens this package's app details settings screen through a "package" URI; the
            // context must be an AppCompatActivity or the cast throws, and the result returns to
            // that activity's onActivityResult under the same requestCode.
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", context.packageName, null)
            (context as AppCompatActivity).startActivityForResult(intent, requestCode)
            permissionRequester.rationaleDialog?.cancel()
        }
    }

    /**
     * Callback held for each request code between the request and its result; a second request
     * with the same code replaces the earlier callback.
     */
    private val pendingCallbacks: MutableMap<Int, PermissionCallback?> = HashMap()
    /**
     * Last dialog built; the reference stays after cancel and is replaced only once that dialog is
     * no longer showing.
     */
    private var rationaleDialog: AlertDialog? = null

    /**
     * Asks for camera plus the media or storage group for the current SDK level; permissionCode
     * must match the code later passed to onRequestPermissionsResult.
     */
    fun requestCameraAndStorage(
        activity: AppCompatActivity?, callback: PermissionCallback, shouldRequest: Boolean, permissionCode: Int
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionsInternal(activity, callback, mediaCameraPermissions, shouldRequest, permissionCode)
        } else {
            requestPermissionsInternal(
                activity, callback, legacyCameraStoragePermissions, shouldRequest, permissionCode
            )
        }
    }

    /**
     * Same SDK split as the camera request, but without CAMERA.
     */
    fun requestMediaOrStorage(
        activity: AppCompatActivity?, callback: PermissionCallback, shouldRequest: Boolean, permissionCode: Int
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionsInternal(activity, callback, mediaPermissions, shouldRequest, permissionCode)
        } else {
            requestPermissionsInternal(activity, callback, storagePermissions, shouldRequest, permissionCode)
        }
    }

    private fun requestPermissionsInternal(
        activity: AppCompatActivity?, callback: PermissionCallback?, permissions: Array<String>,
        shouldRequest: Boolean, code: Int
    ) {
        // With a null activity nothing runs, so the callback is never invoked.
        activity?.let { act ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                notifyResult(callback, false)
            }
            // Only the missing permissions are requested; e.g. with CAMERA granted but both media
            // permissions missing, only the two media permissions are asked for.
            val denied = permissions.filter { act.checkPermission(it) != PackageManager.PERMISSION_GRANTED }
            if (denied.isEmpty()) {
                notifyResult(callback, false)
            } else if (shouldRequest) {
                // Stored before the system prompt opens, so the result can find it by code.
                pendingCallbacks[code] = callback
                act.requestPermissionsCompat(denied.toTypedArray(), code)
            } else {
                notifyGranted(callback)
            }
        }
    }

    fun onRequestPermissionsResult(
        activity: AppCompatActivity, requestCode: Int, permissions: Array<String>, grantResults: IntArray,
        listener: PermissionListener?
    ) {
        // Removing the entry right after reading it makes each stored callback fire at most once;
        // an unknown code yields null, and then the notify calls do nothing.
        val callback = pendingCallbacks[requestCode]
        pendingCallbacks.remove(requestCode)
        // Only the first denied permission decides the outcome
        val deniedIndex = grantResults.indexOfFirst { it != PackageManager.PERMISSION_GRANTED }
        if (deniedIndex == -1) {
            notifyResult(callback, true)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Permanently denied: offer to open the app settings instead
            if (!activity.shouldShowRequestPermissionRationale(permissions[deniedIndex])) {
                // Codes other than 101 and 102 match no branch, so neither the listener nor the
                // callback hears about a permanent denial.
                when (requestCode) {
                    101 -> {
                        showRationaleDialog(
                            GiftCardApp.mainAppContext.getString(R.string.storagePermissionRationale),
                            activity, listener, requestCode
                        )
                    }

                    102 -> {
                        showRationaleDialog(
                            GiftCardApp.mainAppContext.getString(R.string.cameraPermissionRationale),
                            activity, listener, requestCode
                        )
                    }
                }
            } else {
                // A rationale can still be shown, so this is an ordinary denial and the listener
                // gets NORMAL_DENIED.
                listener?.onPermissionResult(requestCode, UiStatus.NORMAL_DENIED)
                notifyGranted(callback)
            }
        } else {
            notifyGranted(callback)
        }
    }

    private fun notifyResult(callback: PermissionCallback?, result: Boolean) {
        callback?.onResult(result)
    }

    private fun notifyGranted(callback: PermissionCallback?) {
        callback?.onGranted()
    }

    /**
     * Inflates confirmation_popup through data binding, with firstText as the cancel action,
     * secondText as the message and thirdText as the settings action.
     */
    private fun showRationaleDialog(message: String, context: Context, listener: PermissionListener?, requestCode: Int) {
        try {
            val builder = AlertDialog.Builder(context)
            val dialogView: SummaryBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.confirmation_popup, null, false)
            builder.setView(dialogView.root)
            // Back presses and outside taps do not dismiss the dialog, so the user has to pick one
            // of the two actions.
            builder.setCancelable(false)
            dialogView.firstText.setOnClickListener { view ->
                onCancelClick(listener, requestCode, this@PermissionRequester, view)
            }
            dialogView.thirdText.text = GiftCardApp.mainAppContext.getString(R.string.openSettings)
            dialogView.firstText.text = GiftCardApp.mainAppContext.getString(R.string.cancel)
            dialogView.secondText.text = message
            dialogView.thirdText.setOnClickListener { view ->
                onSettingsClick(context, requestCode, this@PermissionRequester, view)
            }
            // While an earlier dialog is still showing, the new one is built but never shown, and
            // the visible dialog keeps the listener and request code it was created with.
            if (rationaleDialog == null) {
                rationaleDialog = builder.create()
                // A transparent window background lets only the inflated layout's own drawing
                // show.
                rationaleDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                rationaleDialog?.show()
            } else {
                if (rationaleDialog?.isShowing!!.not()) {
                    rationaleDialog = builder.create()
                    rationaleDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    rationaleDialog?.show()
                }
            }
        } catch (exception: Exception) {
        }
    }
}
