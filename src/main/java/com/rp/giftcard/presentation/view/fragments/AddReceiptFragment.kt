/*
 * Shows a live back-camera preview, saves one JPEG into shared storage when the capture view is
 * tapped, and then navigates on with the saved path and the incoming arguments. onCreateView
 * inflates or reuses the binding and either starts CameraX or asks GiftCardActivity for camera
 * permission, whose answer arrives in onCameraPermissionResult. onViewCreated then runs
 * initFragment, which wires the clicks, builds the progress HUD and reads the arguments. A capture
 * shows the HUD and blocks taps until the save callback runs. The navigating flag is shared by the
 * back button, the hardware back key and permission denial, so only the first of them navigates.
 */
package com.rp.giftcard.presentation.view.fragments

import com.rp.giftcard.R

import android.content.ContentValues
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.kaopiz.kprogresshud.KProgressHUD
import com.rp.giftcard.core.application.GiftCardApp
import com.rp.giftcard.core.common.listeners.CameraPermissionDelegate
import com.rp.giftcard.presentation.view.activity.GiftCardActivity
import app.databinding3.PreviewBinding
import app.permission.PermissionRequester
import com.tt.util.others.AppUtils
import app.snackbar.AmountFormatter
import logging.Logger2
import base.BaseFragment
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

class AddReceiptFragment : BaseFragment(), View.OnClickListener, CameraPermissionDelegate {

    lateinit var binding: PreviewBinding
    override fun getLayoutId() = R.layout.fragment_add_receipt
    /**
     * Filled in by capturePhoto before the save starts, returned by getImagePath and sent on as
     * IMAGE_PATH; null until the first capture.
     */
    private var imagePath: String? = null
    /**
     * Read from the TRANSACTION_ID argument and forwarded under the key GIFT_CARD_BARCODE.
     */
    private var transactionId : String? = null

    /**
     * Stays null until bindCamera runs, so takePicture is only reached once the camera is bound.
     */
    private var mImageCapture: ImageCapture? = null
    // Guards against navigating more than once
    private var navigating = false
    private var progressHud: KProgressHUD? = null
    /**
     * Set only after progressHud is built; showProgress and dismissProgress check it before
     * touching the HUD.
     */
    private var progressHudReady : Boolean = false
    /**
     * Passed through unchanged to the next screen; if the argument key is missing, Kotlin's
     * toString on null stores the text "null".
     */
    var gcSampleImage = ""

    override fun initFragment() {
        setupClickListeners()
        // Progress Loader
        progressHud = KProgressHUD.create(activity)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setWindowColor(
                ContextCompat.getColor(
                    GiftCardApp.mainAppContext,
                    R.color.progressHudWindow
                )
            )
            .setAnimationSpeed(2)
            .setCancellable(false)

        progressHudReady = true

        // With no arguments, transactionId stays null and gcSampleImage stays empty.
        if(arguments != null){
            transactionId = requireArguments().getString("TRANSACTION_ID")
            gcSampleImage = requireArguments().getString("GC_SAMPLE_IMAGE").toString()
        }
    }

    override fun setupClickListeners() {
        binding.cardInnerTv.setOnClickListener(this)
        binding.alertBackTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Shows the HUD first so it is already up while CameraX writes the file.
            R.id.cardInnerTv -> {
                showProgress()
                capturePhoto()
            }
            // The first back action sets navigating, so later back actions on this instance are
            // ignored and actionBack is not repeated.
            R.id.backButton -> {
                // Guard: if already navigating, ignore
                if (navigating) return
                navigating = true
                NavHostFragment.findNavController(this).navigate(R.id.actionBack)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        GiftCardApp.appContext.appComponent.injectAddReceiptFragment(this)
        // When the fragment's view is recreated from the back stack, the existing root is returned
        // and the camera start and permission request below are skipped.
        if (this::binding.isInitialized) {
            bindingReady = true
            return binding.root
        }
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)

        // Without permission, this fragment is registered as the activity's delegate before
        // request code 102 is sent, so the result can be routed back to onCameraPermissionResult.
        if(PermissionRequester.hasCameraPermissions(activity as GiftCardActivity)){
            startCamera()
        }else{
            (activity as GiftCardActivity).setCameraPermissionDelegate(this)
            (activity as GiftCardActivity).requestPermissionForCode(102)
        }
        // For Arabic the back arrow is turned around to point the other way.
        if(AppUtils.getLanguage().equals("ar", true)){
            binding.alertBackTv.rotation = 180f
        }


        return binding.root
    }

    private var bindingReady: Boolean = false

    fun getImagePath(): String? = imagePath


    private fun startCamera() {

        // The provider future completes asynchronously; the listener runs on the main executor
        // after completion, so get() returns at once or throws the stored failure.
        val cameraProviderFuture = activity?.let { ProcessCameraProvider.getInstance(it) }
        cameraProviderFuture?.addListener({
            try {
                val cameraProvider = cameraProviderFuture.get()
                bindCamera(cameraProvider)
            } catch (e: ExecutionException) {
                e.message?.let {
                    FirebaseCrashlytics.getInstance().log(
                        it
                    )
                }
                FirebaseCrashlytics.getInstance().recordException(
                    e
                )
                Thread.currentThread().interrupt()
            } catch (e: InterruptedException) {
                e.message?.let {
                    FirebaseCrashlytics.getInstance().log(
                        it
                    )
                }
                FirebaseCrashlytics.getInstance().recordException(
                    e
                )
                Thread.currentThread().interrupt()
            }
        }, activity?.let { ContextCompat.getMainExecutor(it) }!!)

    }

    /**
     * Binds preview, image analysis and image capture to this fragment's lifecycle on the back
     * lens, so CameraX stops and restarts them with the fragment. No analyzer is set on the
     * analysis use case.
     */
    private fun bindCamera(cameraProvider: ProcessCameraProvider) {
        val previewBuilder = Preview.Builder()
        // Build a preview use case
        val preview: Preview? = previewBuilder.build()
        val targetCameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
        // Build an image analysis use case
        val analysis = ImageAnalysis.Builder().build()
        val captureBuilder = ImageCapture.Builder()
        // The capture target rotation is taken from the current display; if the activity or
        // display is missing, mImageCapture stays null.
        mImageCapture = activity?.windowManager?.defaultDisplay?.let { captureBuilder.setTargetRotation(it.rotation).build() }

        preview?.setSurfaceProvider(binding.camera.getSurfaceProvider())
        // Add the preview and image analysis use-cases to the camera.
        cameraProvider.bindToLifecycle(this, targetCameraSelector, preview, analysis, mImageCapture)
        // The capture tap listener is set again here, after the camera is bound.
        binding.cardInnerTv.setOnClickListener(this)
    }

    //region image capture

    private fun capturePhoto() {
        // This blocks repeated taps while a capture is running. It is made clickable again in
        // onImageSaved or onError.
        binding.cardInnerTv.isClickable = false
        // The millisecond timestamp is both the display name and the file name, e.g. 1000 gives
        // ".../Geekay/1000.jpg".
        val name = System.currentTimeMillis()
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // On Android Q and later the file is placed by RELATIVE_PATH and imagePath is only a
            // computed copy of that location; on older versions the absolute path itself is
            // written into the DATA column.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.DATE_TAKEN, AmountFormatter.getDateTime())
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_DOWNLOADS + "/Geekay"
                )
                imagePath =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .toString() + "/Geekay/" + name
                imagePath = "$imagePath.jpg"
            } else {
                imagePath =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .toString() + "/Geekay/" + name
                imagePath = "$imagePath.jpg"
                put(MediaStore.Images.Media.DATA, imagePath)
            }
        }

        // The output is the Downloads collection on Q and later and the Images collection
        // otherwise; it is null if the fragment is detached from its activity.
        val outputOptions = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> activity?.contentResolver?.let {
                ImageCapture.OutputFileOptions
                    .Builder(
                        it,
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                        contentValues
                    )
                    .build()
            }
            else -> {
                activity?.let {
                    ImageCapture.OutputFileOptions
                        .Builder(
                            it.contentResolver,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            contentValues
                        )
                        .build()
                }
            }
        }

        // If either value is missing, no capture starts and neither callback runs.
        if (outputOptions != null && getMainExecutor() != null) {
            mImageCapture?.takePicture(outputOptions, getMainExecutor()!!,
                object : ImageCapture.OnImageSavedCallback {
                    // Errors are recorded, the capture view becomes tappable again and the HUD is
                    // dismissed, so the user can try again.
                    override fun onError(exc: ImageCaptureException) {
                        if (exc.message != null) {
                            FirebaseCrashlytics.getInstance().log(exc.message!!)
                        }
                        FirebaseCrashlytics.getInstance().recordException(exc)
                        binding.cardInnerTv.isClickable = true
                        dismissProgress()
                    }

                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        // The callback already runs on the main executor; posting moves the
                        // navigation to a later turn of the main loop.
                        Handler(Looper.getMainLooper()).post {
                            binding.cardInnerTv.isClickable = true
                            // These keys are what the actionImageCaptured destination receives:
                            // the source tag, saved path, transaction id and sample image.
                            val bundle = Bundle().apply {
                                putString("source", "IMAGE_ADDED")
                                putString("IMAGE_PATH", imagePath)
                                putString("GIFT_CARD_BARCODE", transactionId)
                                putString("GC_SAMPLE_IMAGE", gcSampleImage)
                            }
                            dismissProgress()
                            NavHostFragment.findNavController(this@AddReceiptFragment).navigate(R.id.actionImageCaptured, bundle
                            )
                        }

                    }
                })
        }

    }

    /**
     * Null when the fragment has no activity, which stops capturePhoto from starting a capture.
     */
    private fun getMainExecutor(): Executor? {
        return activity?.let {
            ContextCompat.getMainExecutor(
                it
            )
        }
    }

    /**
     * Only the key-up of BACK is handled and always consumed, even when a navigation is already
     * underway; key-down and other keys return false so they pass on.
     */
    private fun handleBackKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            if (!navigating) {
                navigating = true
                NavHostFragment.findNavController(this).navigate(R.id.actionBack)
            }
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Attached again on every resume so the view regains focus after returning from another
        // screen.
        attachKeyListener()
    }

    private fun attachKeyListener() {
        // The view must be focusable and focused to receive key events through setOnKeyListener.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { v, keyCode, event -> handleBackKey(v, keyCode, event) }
    }


    private fun dismissProgress() {
        // Any exception, including a null HUD, is logged and recorded instead of being thrown, so
        // a dismiss never crashes the fragment.
        try {
            if (progressHud!!.isShowing && progressHudReady) progressHud!!.dismiss()
        } catch (ex: Exception) {
            ex.message?.let {
                Logger2.error(AddReceiptFragment::class.java.simpleName, it)
                FirebaseCrashlytics.getInstance().log(it)
            }
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    private fun showProgress() {
        try {
            // progressHudReady is set in initFragment, so until then showProgress does nothing.
            if (progressHudReady) progressHud!!.show()
        } catch (ex: Exception) {
            ex.message?.let {
                Logger2.error(AddReceiptFragment::class.java.simpleName, it)
                FirebaseCrashlytics.getInstance().log(it)
            }
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * On denial, navigates up only once, so the user leaves this screen without a camera.
     */
    override fun onCameraPermissionResult(granted: Boolean) {
        if(granted){
            startCamera()
        }else{
            if (navigating) return
            navigating = true
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding already exists when click listeners are attached.
        initFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object


}
