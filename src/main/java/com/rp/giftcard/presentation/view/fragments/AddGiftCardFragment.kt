/*
 * Runs the add-gift-card screen: the user enters a PIN, and when the screen is opened after an
 * image step, a barcode and image path arrive in the navigation arguments. Pressing continue shows
 * a progress HUD and asks the view model to validate the PIN. A success on the notify LiveData
 * compresses the captured image and uploads it with the barcode and PIN. The service LiveData then
 * reports the outcome, which dismisses the HUD and either returns to the previous screen with the
 * card number or shows a snackbar. setupViews needs the binding and view model that onCreateView
 * creates.
 */
package com.rp.giftcard.presentation.view.fragments

import com.rp.giftcard.R

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import base.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.kaopiz.kprogresshud.KProgressHUD
import com.rp.giftcard.core.application.GiftCardApp
import com.tt.util.others.AppUtils
import app.databinding3.FragmentAddGiftCardBinding
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named
import logging.Logger2
import app.giftcard.model.UiStatus
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.util.MaskedPasswordTransformation
import app.snackbar.SnackbarHelper
import app.giftcard.viewmodel.AddGiftCardViewModel
import app.giftcard.viewmodel.ViewModelFactory

/**
 * The fragment is its own click, text and focus listener, so one instance handles every view that
 * bindListeners wires up.
 */
class AddGiftCardFragment : BaseFragment(), View.OnClickListener, TextWatcher, View.OnFocusChangeListener {
    /**
     * Injected at the start of onCreateView, before the view model is created from it.
     */
    @Inject
    @field:Named("AddGiftCardFragment")
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Kept across view recreation so onCreateView can return the same root instead of inflating
     * again.
     */
    lateinit var binding: FragmentAddGiftCardBinding
    private lateinit var viewModel: AddGiftCardViewModel
    private var progressHud: KProgressHUD? = null

    /**
     * Set from the navigation arguments and sent with the upload as the card identifier.
     */
    private var barcode: String = ""
    /**
     * Path of the captured image; compressImageFile overwrites this file in place before upload.
     */
    private var imagePath: String = ""
    private var sampleImageUrl: String = ""
    /**
     * True after a PIN validation failure until the PIN changes or validation succeeds;
     * onTextChanged uses it to clear the error state only once.
     */
    private var hasValidationError = false
    private var isCreated: Boolean = false
    private var progressHudReady: Boolean = false
    /**
     * Makes sure an ON_CLICK_BACK event navigates up at most once.
     */
    private var navigatedAway = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection runs on every call, even when the existing binding is reused below.
        GiftCardApp.appContext.appComponent.injectAddGiftCardFragment(this)
        if (::binding.isInitialized) {
            isCreated = true
            return binding.getRoot()
        }
        this.binding = DataBindingUtil.inflate<FragmentAddGiftCardBinding>(inflater,getLayoutId(),container,false)
        this.viewModel = ViewModelProvider(this, viewModelFactory)[AddGiftCardViewModel::class.java]
        binding.setViewModel(viewModel)
        binding.setClickHandler(this)
        // For Arabic the back arrow is mirrored and the PIN text is right-aligned.
        if(AppUtils.getLanguage().equals("ar",true)){
            binding.ivBackArrow.rotation = 180f
            binding.pinInputET.gravity = Gravity.RIGHT
        }
        return binding.getRoot()
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The button is visible only while the PIN field has focus, and it is hidden whenever the
        // field loses focus.
        if (v != null && v.id == R.id.pinInputET && hasFocus) {
            viewModel.getButtonVisibility().value = View.VISIBLE
        } else {
            viewModel.getButtonVisibility().value = View.GONE
        }
    }

    /**
     * Routes clicks by view id, and a click on any other registered view, such as the card-number
     * field, does nothing here.
     */
    override fun onClick(view: View?) {
        if(view?.id == R.id.ivBackArrow || view?.id == R.id.backButton){
                 Navigation.findNavController(binding.root).navigateUp()
        }else if(view?.id == R.id.ivGcSampleImage || view?.id == R.id.pageAddGiftcardGuideLine){
            val bundle = Bundle()
            bundle.putString("GC_SAMPLE_IMAGE", sampleImageUrl)
            Navigation.findNavController(binding.root).navigate(R.id.sampleImageDestination, bundle)
        }else if(view?.id == R.id.tvContinue){
            // The HUD stays up until one of the LiveData observers dismisses it.
            showProgress()
            viewModel.validateInputs(binding.pinInputET.text.toString())
        }
    }

    protected override fun getLayoutId(): Int {
        return R.layout.fragment_add_gift_card
    }

    /**
     * Called from onViewCreated once the view exists, so the binding and view model are already
     * set.
     */
    protected override fun setupViews() {
        bindListeners()
        // The HUD is built from the hosting activity, and progressHudReady lets showProgress know
        // it exists.
        progressHud = KProgressHUD.create(activity)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setWindowColor(ContextCompat.getColor(GiftCardApp.mainAppContext, R.color.progressBackground))
            .setAnimationSpeed(2).setCancellable(false)
        progressHudReady = true
        // When the LiveData already has observers, no second forever-observer is added, so one
        // event does not trigger two handlers after the view is recreated.
        if(viewModel.getServiceLiveData().hasObservers()){
            viewModel.getServiceLiveData().removeObservers(this)
        }else{
            observeServiceLiveData()
        }
        if(viewModel.getNotifyLiveData().hasObservers()){
            viewModel.getNotifyLiveData().removeObservers(this)
        }else{
            observeNotifyLiveData()
        }
        binding.pinInputET.transformationMethod = MaskedPasswordTransformation()
        // Coming from the image step, the barcode goes into the view model's card number, the PIN
        // is cleared, and the card-number row is reset to its default colour.
        if(arguments != null && requireArguments().getString("source").equals("IMAGE_ADDED")){
            barcode = "${requireArguments().getString("GIFT_CARD_BARCODE")}"
            viewModel.getCardNumber().value = barcode
            binding.pinInputET.setText(null)
            viewModel.getProgressVisibility().value = View.GONE
            viewModel.getTitleVisibility().value = View.VISIBLE
            binding.llCardNoInput.setBackgroundColor(GiftCardApp.mainAppContext.getColor(R.color.inputDefault))
            imagePath = "${requireArguments().getString("IMAGE_PATH")}"
        }
        if(arguments != null) {
            sampleImageUrl = "${requireArguments().getString("GC_SAMPLE_IMAGE")}"
        }
        // Loads the sample card image, using the placeholder both while loading and on error.
        if(!sampleImageUrl.isNullOrEmpty()) {
            Glide.with(this).load(sampleImageUrl).apply(
                RequestOptions().placeholder(R.drawable.card_placeholder).error(R.drawable.card_placeholder).priority(Priority.IMMEDIATE)
            ).into(binding.ivCardImage)
        }
    }

    protected override fun bindListeners() {
        binding.ivBackArrow.setOnClickListener(this)
        binding.ivGcSampleImage.setOnClickListener(this)
        binding.pageAddGiftcardGuideLine.setOnClickListener(this)
        binding.tvContinue.setOnClickListener(this)
        binding.pinInputET.addTextChangedListener(this)
        binding.cardNumInputET.setOnClickListener(this)
        binding.pinInputET.onFocusChangeListener = this
    }

    private fun observeNotifyLiveData() {
        // observeForever keeps this observer active independent of the view lifecycle.
        viewModel.getNotifyLiveData().observeForever {
            when (it?.status) {
                UiStatus.ADD_GIFT_CARD_VALIDATION_PIN_FAIL -> {
                    // Marks the error so the next non-empty edit of the PIN clears the red
                    // background.
                    hasValidationError = true
                    dismissProgress()
                    binding.llPinInput.setBackgroundColor(GiftCardApp.mainAppContext.getColor(R.color.inputError))
                }
                UiStatus.ADD_GIFT_CARD_VALIDATION_ID_FAIL -> {
                    dismissProgress()
                    binding.llCardNoInput.setBackgroundColor(GiftCardApp.mainAppContext.getColor(R.color.inputError))
                }
                UiStatus.ADD_GIFT_CARD_VALIDATION_SUCCESS -> {
                    hasValidationError = false
                    binding.llCardNoInput.setBackgroundColor(GiftCardApp.mainAppContext.getColor(R.color.inputDefault))
                    binding.llPinInput.setBackgroundColor(GiftCardApp.mainAppContext.getColor(R.color.inputDefault))
                    // The progress indicator stays up here; it is dismissed when serviceLiveData
                    // reports the upload result, or in uploadImage when no request is built.
                    uploadImage()
                }
                else -> {}
            }
        }
    }

    /**
     * Handles the upload result, and each branch except a repeated ON_CLICK_BACK dismisses the
     * HUD.
     */
    private fun observeServiceLiveData() {
        viewModel.getServiceLiveData().observeForever {
            when (it?.status) {
                UiStatus.SUCCESS -> {
                    dismissProgress()
                    // The card number is stored under "ADDED_GIFT_CARD" in the previous back-stack
                    // entry's saved state before navigating up, so that screen can read it after
                    // returning.
                    NavHostFragment.findNavController(this).previousBackStackEntry?.savedStateHandle?.set("ADDED_GIFT_CARD", binding.cardNumInputET.text.toString())
                    NavHostFragment.findNavController(this).navigateUp()
                }
                UiStatus.FAIL -> {
                    dismissProgress()
                    // For FAIL the event data is cast to String to use as the snackbar message.
                    SnackbarHelper.showSnackbar(binding.root,it.data as String, GiftCardApp.mainAppContext.getString(R.string.errorTitle), GiftCardApp.mainAppContext.getString(R.string.okButton))
                }
                UiStatus.NO_INTERNET -> {
                    dismissProgress()
                    SnackbarHelper.showMessage(binding.root, "${it.data}")
                }
                UiStatus.ON_CLICK_BACK -> {
                    if (!navigatedAway) {
                        navigatedAway = true
                        dismissProgress()
                        Navigation.findNavController(binding.root).navigateUp()
                    }
                }
                else -> {
                    // Any other status, including a null event, shows the generic error.
                    dismissProgress()
                    SnackbarHelper.showSnackbar(binding.root,getString(R.string.genericError), GiftCardApp.mainAppContext.getString(R.string.errorTitle), GiftCardApp.mainAppContext.getString(R.string.okButton))
                }
            }
        }
    }

    /**
     * When compression fails no request is built, so the HUD is dismissed here and nothing is
     * sent.
     */
    private fun uploadImage(){
        val imageFile = compressImageFile(File(imagePath))
        val reqFile = imageFile?.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        // The image is sent as the multipart part named "file" with the compressed file's name.
        val body = if(reqFile != null) MultipartBody.Part.createFormData("file", imageFile!!.name, reqFile) else null
        if(body != null){
            viewModel.addGiftCard(body, barcode, binding.pinInputET.text.toString())
        } else {
            dismissProgress()
        }
    }

    /**
     * Scales the bitmap first and then rotates the smaller result to match the file's EXIF
     * orientation. For example, 4000x3000 with ROTATE_90 scaled to 1000x750 ends up 750x1000. If
     * reading EXIF or rotating throws, the error is logged and the unrotated scaled bitmap is
     * encoded. Encodes as JPEG at quality 100, and a null srcBitmap throws.
     */
    @Throws(IOException::class)
    fun scaleAndRotateToJpeg(srcBitmap: Bitmap?, destWidth: Int, destHeight: Int, sourceFile: File): ByteArray? {
        var destBitmap = Bitmap.createScaledBitmap(srcBitmap!!, destWidth, destHeight, true)
        try { // The orientation is read from the file's EXIF data, not from the bitmap.
            val exif = ExifInterface(sourceFile.absolutePath)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            val matrix = Matrix()
            // Other orientation values, such as mirrored ones, leave the matrix at identity, so
            // only scaling applies.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            }
            destBitmap = Bitmap.createBitmap(
                destBitmap,
                0,
                0,
                destBitmap.width,
                destBitmap.height,
                matrix,
                true
            )
        } catch (ex: java.lang.Exception) {
            ex.message?.let { msg-> Logger2.log(AddGiftCardFragment::class.java.simpleName,msg)
                FirebaseCrashlytics.getInstance().log(msg)
            }
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        val destByteArrayOutputStream = ByteArrayOutputStream()
        destBitmap.compress(Bitmap.CompressFormat.JPEG, 100, destByteArrayOutputStream)
        return destByteArrayOutputStream.toByteArray()
    }

    // Downscales the image to a quarter of its size and overwrites the file with the result.
    fun compressImageFile(file: File): File? {
        // Decodes the file through the content resolver, writes the scaled JPEG bytes back over
        // the same file and returns that same File object.
        var bitmap: Bitmap?
        var imageBytes: ByteArray?
        try {
            val imageUri = Uri.fromFile(File(file?.path))
            @Suppress("DEPRECATION")
            bitmap = MediaStore.Images.Media.getBitmap(activity?.contentResolver, imageUri)
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            // Integer division truncates each side, for example 1001x801 becomes 250x200.
            imageBytes = scaleAndRotateToJpeg(bitmap, bitmapWidth/4, bitmapHeight/4, file)
            FileOutputStream(file.path).use { fos -> fos.write(imageBytes) }
        } catch (e: IOException) {
            e.message?.let { msg-> Logger2.log(AddGiftCardFragment::class.java.simpleName,msg)
                FirebaseCrashlytics.getInstance().log(msg)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            return null
        }
        return file
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Does nothing until setupViews has created the HUD, and failures to show it are logged to
     * Crashlytics rather than thrown.
     */
    private fun showProgress(){
        try {
            if(progressHudReady){
                progressHud!!.show()
            }
        } catch (e: Exception) {
            e.message?.let { msg-> Logger2.log(AddGiftCardFragment::class.java.simpleName,msg)
                FirebaseCrashlytics.getInstance().log(msg)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Dismisses only a HUD that is showing, and any exception is logged to Crashlytics rather than
     * thrown.
     */
    private fun dismissProgress(){
        try {
            if (progressHud!!.isShowing && progressHudReady) {
                progressHud!!.dismiss()
            }
        } catch (e: Exception) {
            e.message?.let { msg-> Logger2.log(AddGiftCardFragment::class.java.simpleName,msg)
                FirebaseCrashlytics.getInstance().log(msg)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Runs only after a validation failure and once the text is non-empty, hiding the error
        // and restoring the default background, then clears the flag so later edits skip this.
        if (s != null && s.length > 0 && hasValidationError) {
            viewModel.getErrorVisibility().value = View.GONE
            hasValidationError = false
            binding.llPinInput.setBackgroundColor(GiftCardApp.mainAppContext.getColor(R.color.inputDefault))
        }
    }

    override fun afterTextChanged(s: Editable?) {}

    companion object { }
}
