/*
 * Shows a back-camera preview and runs ML Kit barcode scanning on camera frames, moving to the
 * success screen with the first decoded value. startCamera builds the lens selector and observes
 * CameraViewModel's provider, whose arrival either binds preview and analysis or asks the activity
 * for camera permission. The permission answer comes back through onCameraPermissionResult, which
 * restarts the camera or leaves the screen. Each frame flows analyzer, forwardImage, processImage,
 * scanner, then gets closed on completion. The shared barcodeHandled flag makes both navigation
 * and the permission request happen only once until it is reset.
 */
package com.rp.giftcard.presentation.view.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import app.databinding3.CameraPreviewBinding
import app.giftcard.viewmodel.AddGiftCardViewModel
import app.giftcard.viewmodel.CameraViewModel
import app.giftcard.viewmodel.ViewModelFactory
import app.permission.PermissionRequester
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.rp.giftcard.R
import com.rp.giftcard.core.application.GiftCardApp
import com.rp.giftcard.core.common.listeners.CameraPermissionDelegate
import com.rp.giftcard.presentation.view.activity.GiftCardActivity
import com.tt.util.others.AppUtils
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ScanBarcodeFragment : BaseFragment(), View.OnClickListener, CameraPermissionDelegate {
    lateinit var binding : CameraPreviewBinding
    private lateinit var viewModel: AddGiftCardViewModel
    private var viewRestored = false
    private var previewView: PreviewView? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var cameraSelector: CameraSelector? = null
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    private var preview: Preview? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var barcodeHandled : Boolean = false
    private var sampleImage : String = ""

    companion object {
        private val TAG: String = ScanBarcodeFragment::class.java.simpleName
        /**
         * Picks whichever of 4:3 and 16:9 lies closer to the long-to-short side ratio; for
         * 1080x2340, 2340/1080 ≈ 2.17 is 0.39 from 1.78 but 0.83 from 1.33, so 16:9. With 0x0 the
         * ratio is NaN, the comparison is false, and 16:9 is returned.
         */
        private fun aspectRatio(width: Int, height: Int): Int {
            val previewRatio =
                max(width, height).toDouble() / min(width, height)
            return if (abs(previewRatio - 4.0 / 3.0) <= abs(
                    previewRatio - 16.0 / 9.0
                )
            ) {
                AspectRatio.RATIO_4_3
            } else {
                AspectRatio.RATIO_16_9
            }
        }
        /**
         * Runs after success or failure alike, so each frame is closed and CameraX can deliver the
         * next one to the analyzer.
         */
        private fun onScanComplete(imageProxy: ImageProxy, task: Task<List<Barcode>>) {
            imageProxy.close()
        }

        /**
         * Entries with a null rawValue are skipped; the flag is set before navigating so later
         * barcodes in this list or in later frames cannot navigate again.
         */
        private fun onBarcodesDetected(fragment: ScanBarcodeFragment, barcodes: List<Barcode>) {
            for (barcode in barcodes) {
                val scannedValue = barcode.rawValue ?: continue
                val bundle = Bundle()
                bundle.putString("TRANSACTION_ID", scannedValue)
                bundle.putString("GC_SAMPLE_IMAGE",fragment.sampleImage)
                // Only the first scanned value leads to the next screen.
                if (!fragment.barcodeHandled) {
                    fragment.barcodeHandled = true
                    fragment.findNavController().navigate(R.id.action_scanBarcodeFragment_to_giftCardSuccessFragment,bundle)
                }
            }
        }

        private fun onScanFailure(exception: Exception) {
            // Falls back to toString when the exception has no message.
            Log.e(TAG, exception.message ?: exception.toString())
        }

        private fun forwardImage(
            fragment: ScanBarcodeFragment,
            barcodeScanner: com.google.mlkit.vision.barcode.BarcodeScanner,
            imageProxy: ImageProxy
        ) {
            fragment.processImage(barcodeScanner, imageProxy)
        }

        /**
         * Called each time the provider LiveData emits; without permission, the flag keeps the
         * request from being repeated on later emissions until onCameraPermissionResult clears it.
         */
        private fun onCameraProviderReady(fragment: ScanBarcodeFragment, provider: ProcessCameraProvider) {
            fragment.cameraProvider = provider
            if (PermissionRequester.hasCameraPermissions(fragment.activity as GiftCardActivity)) {
                fragment.bindUseCases()
            } else if (!fragment.barcodeHandled) {
                fragment.barcodeHandled = true
                (fragment.activity as GiftCardActivity).setCameraPermissionDelegate(fragment)
                (fragment.activity as GiftCardActivity).requestPermissionForCode(102)
            }
        }
    }

    /**
     * Needs startCamera to have set previewView and cameraSelector; returns quietly while no
     * provider has arrived.
     */
    private fun bindImageAnalysis() {
        val barcodeScanner = BarcodeScanning.getClient()

        val cameraProvider = this.cameraProvider ?: return

        // Any earlier analysis use case is unbound first, since startCamera can run from both
        // onCreateView and onResume.
        imageAnalysis?.let { cameraProvider.unbind(it) }

        val builder = ImageAnalysis.Builder()
            .setTargetAspectRatio(getScreenAspectRatio())
        imageAnalysis = builder
            .setTargetRotation(previewView!!.display.rotation)
            .build()

        // Frames are analyzed on this background thread, so processImage and the scanner call run
        // off the main thread.
        val cameraExecutor = Executors.newSingleThreadExecutor()
        imageAnalysis?.setAnalyzer(cameraExecutor) { imageProxy ->
            forwardImage(this, barcodeScanner, imageProxy)
        }

        try {
            // Binding ties the use case to this fragment's lifecycle; a failure is only logged and
            // leaves analysis unbound.
            cameraProvider.bindToLifecycle(this, cameraSelector!!, imageAnalysis)
        } catch (e: IllegalStateException) {
            Log.e(
                TAG,
                e.message ?: "IllegalStateException"
            )
        } catch (e: IllegalArgumentException) {
            Log.e(
                TAG,
                e.message ?: "IllegalArgumentException"
            )
        }
    }

    /**
     * Preview is bound before analysis; each binds separately to the same selector.
     */
    private fun bindUseCases() {
        bindPreview()
        bindImageAnalysis()
    }

    private fun bindPreview() {

        val cameraProvider = this.cameraProvider ?: return

        // A preview from an earlier start is unbound so repeated starts do not stack use cases.
        cameraProvider.let { provider ->
            preview?.let { provider.unbind(it) }
        }

        val previewBuilder = Preview.Builder()
            .setTargetAspectRatio(getScreenAspectRatio())

        preview = previewBuilder.setTargetRotation(previewView!!.display.rotation).build()
            
        // Connects the use case's frames to the on-screen PreviewView.
        previewView?.let { view ->
            preview?.setSurfaceProvider(view.surfaceProvider)
        }

        // As with analysis, a bind failure is only logged and no preview is shown.
        try {
            cameraProvider.bindToLifecycle(this, cameraSelector!!, preview)
        } catch (e: IllegalStateException) {
            Log.e(
                TAG,
                e.message ?: "IllegalStateException"
            )
        } catch (e: IllegalArgumentException) {
            Log.e(
                TAG,
                e.message ?: "IllegalArgumentException"
            )
        }
    }


    /**
     * When previewView or its display is null, the metrics stay at zero and aspectRatio yields
     * 16:9.
     */
    private fun getScreenAspectRatio(): Int {

        val metrics = DisplayMetrics()
        previewView?.let { view ->
            val display = view.display
            display?.getRealMetrics(metrics)
        }

        return aspectRatio(metrics.widthPixels, metrics.heightPixels)
    }


    /**
     * The rotation degrees are passed so the scanner sees the frame upright.
     */
    @SuppressLint("UnsafeOptInUsageError")
    private fun processImage(
        scanner: com.google.mlkit.vision.barcode.BarcodeScanner,
        proxy: ImageProxy
    ) {
        val mediaImage = proxy.image!!
        val image = InputImage.fromMediaImage(mediaImage, proxy.imageInfo.rotationDegrees)

        scanner.process(image)
            .addOnSuccessListener { barcodes ->
                onBarcodesDetected(this, barcodes)
            }
            .addOnFailureListener { exception ->
                onScanFailure(exception)
            }
            .addOnCompleteListener {
                onScanComplete(proxy, it)
            }

    }

    /**
     * Runs from onCreateView, onResume and a granted permission, rebuilding the selector each
     * time.
     */
    private fun startCamera() {
        previewView = binding.previewView
        cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()

        // The camera view model is scoped to this fragment; the provider callback binds once it
        // arrives, and is observed with the view's lifecycle so it goes with the view.
        activity?.let { activity ->
            ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)
            ).get(CameraViewModel::class.java).getCameraProvider().observe(
                viewLifecycleOwner
            ) { cameraProvider -> onCameraProviderReady(this@ScanBarcodeFragment, cameraProvider) }
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_scan_barcode
    }

    /**
     * Clears the flag for a fresh view; a missing GC_SAMPLE_IMAGE becomes the text "null" through
     * the string template.
     */
    override fun initView() {
        setListeners()
        barcodeHandled = false
        if (arguments != null) {
            sampleImage = "${requireArguments().getString("GC_SAMPLE_IMAGE")}"
        }
    }

    override fun setListeners() {
        binding.cameraImage.setOnClickListener(this)
    }

    /**
     * The camera image acts as a back button.
     */
    override fun onClick(v: View?) {
        if (v?.id == binding.cameraImage.id) {
            findNavController().navigateUp()
        }
    }

    /**
     * Injection comes first so viewModelFactory is set before it is used below.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        GiftCardApp.appContext.appComponent.injectScanBarcodeFragment(this)
        // A kept binding means the view is being restored; the camera is not started here, since
        // onResume starts it.
        if (::binding.isInitialized) {
            viewRestored = true
            return binding.root
        }

        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        viewModel = ViewModelProvider(this, viewModelFactory).get(AddGiftCardViewModel::class.java)
        binding.lifecycleOwner = this
        startCamera()
        // For Arabic the icon is turned 180 degrees to match right-to-left layout.
        if (AppUtils.getCurrentLanguage().equals("ar", ignoreCase = true))
            binding.cameraImage.setRotation(180f)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        startCamera()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * A grant clears the flag so scanning can navigate, then restarts the camera; a denial leaves
     * the screen.
     */
    override fun onCameraPermissionResult(granted: Boolean) {
        if (granted) {
            barcodeHandled = false
            startCamera()
        } else {
            findNavController().navigateUp()
        }
    }


    /**
     * Filled by the app component in onCreateView, using the qualifier for this screen.
     */
    @Inject
    @field:Named("ScanBarcodeFragment")
    lateinit var viewModelFactory: ViewModelFactory
}
