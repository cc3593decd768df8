/*
 * Shows the receipt images captured earlier, as one preview or as a scrolling list, and uploads
 * them with a transaction slip number. onCreate reads the image paths, transaction status and slip
 * id from the launching intent. When media-read permission is already held, it fills the preview
 * and calls addUploadParts, which shrinks each file in place through compressImageFile and
 * scaleAndRotate and collects the results as multipart parts; otherwise the permission result
 * callback does that work. Submit sends those parts through Retrofit behind a progress HUD, then
 * shows a result dialog or an alert. Close and retake share one confirmation dialog, and
 * pendingAction tells onConfirm which way to go; both reset captured-path state held statically by
 * AddReceiptActivity.
 */
package com.lanvilor.clubapparel.transaction.presentation.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.callbacks.CaClickListener;
import com.lanvilor.clubapparel.core.callbacks.CaSingleClickListener;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.core.util.dialog.TransactionAlertDialog;
import com.lanvilor.clubapparel.transaction.model.response.SendBarCodeModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.application.ReciprociApp;

import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;

import app.transaction.adapter.ReceiptItemAdapter;

import app.databinding.ReceiptListBinding;

import app.common.SharedPrefs;

import analytics.AnalyticsTracker;
import analytics.ServiceErrorLogger;

import network.retrofit.RetrofitProvider;

import ui.dialog.CustomDialog;

import base.BaseActivity;



import image.ImageLoader;

import logging.Logger2;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The screen is passed as the listener to every dialog it builds, so the callback methods below
 * receive the permission dialog's buttons, the close/retake confirmation and the result dialog's
 * single button.
 */
public class CapturedReceiptActivity extends BaseActivity implements CaClickListener, TransactionAlertDialog.ConfirmationCallcack, CaSingleClickListener {
    ReceiptListBinding binding;
    String imagePath;
    String receiptType = "";
    ReceiptItemAdapter pathAdapter;
    List<String> pathList;
    /**
     * Reassigned for each file in addUploadParts, so only the body of the last file stays here;
     * each part already holds its own body.
     */
    RequestBody requestBody;
    APIInterface apiInterface;
    private KProgressHUD progressHud;
    /**
     * Set true in onCreate and false in onDestroy, so upload callbacks that arrive after the
     * screen is destroyed neither show nor dismiss the HUD.
     */
    private boolean hudEnabled;
    private String txnStatus;
    /**
     * 0 means the close dialog is pending and 1 means the retake dialog is pending; onConfirm
     * reads it to choose between opening the scanner and going back.
     */
    private int pendingAction = 0;
    /**
     * Request code that onRequestPermissionsResult matches before acting on a result.
     */
    private static final int MEDIA_PERM_REQUEST = 1001;

    private static final String READ_STORAGE =
            Manifest.permission.READ_EXTERNAL_STORAGE;

    private static final String[] readStoragePermission = {READ_STORAGE};

    /**
     * On API 33 and above only READ_MEDIA_IMAGES is checked, and on older versions
     * READ_EXTERNAL_STORAGE; these match the two arrays that onCreate requests.
     */
    private boolean hasMediaPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(this,Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    private CustomDialog permissionDialog;
    private CustomDialog resultDialog;

    /**
     * Requested on API 33 and above; only the image permission counts in hasMediaPermission, so a
     * denial of video alone still lets the screen proceed.
     */
    private static final String[] mediaPermissions = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};

    /**
     * Filled by addUploadParts and sent unchanged by submitBarCode; it stays empty if permission
     * is never granted or every file fails to compress.
     */
    ArrayList<MultipartBody.Part> multipartParts = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_captured_receipt);
        //get activity arguments

        receiptType = getIntent().getStringExtra("type");

        // A Retrofit instance set up for multipart requests, since the receipt images go up as
        // file parts.
        apiInterface = RetrofitProvider.getMultipartRetrofit().create(APIInterface.class);
        hudEnabled = true;
        // Not cancellable, so the user cannot dismiss the spinner while the upload is in flight.
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);

        // Captured by the submit lambda below and used later as the slip number for the request
        // and for analytics.
        String barcodeText = getIntent().getStringExtra("TRANSACTION_ID");

        // The code below calls size() and get(0), so the intent must supply a non-null list with
        // at least one path.
        pathList = getIntent().getStringArrayListExtra("pathList");
        txnStatus = getIntent().getStringExtra("txnStatus");
        // The preview and the upload parts are built here when the permission is already held at
        // creation. Otherwise the permission is requested and onRequestPermissionsResult builds
        // them once it is granted.
        if (hasMediaPermission()) {
            // ✅ NOW safe to access storage
            if(pathList.size() > 1) {
                binding.normalReceipt.setVisibility(View.GONE);
                binding.receiptRecycler.setVisibility(View.VISIBLE);
                binding.receiptType.setText(ReciprociApp.getAppContext().getString(R.string.longreceipt));
                pathAdapter = new ReceiptItemAdapter(this,pathList);
                binding.receiptRecycler.setAdapter(pathAdapter);
            } else {
                binding.receiptType.setText(ReciprociApp.getAppContext().getString(R.string.normalreceipt));
                binding.receiptRecycler.setVisibility(View.GONE);
                binding.normalReceipt.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(pathList.get(0), this, binding.normalReceipt);
            }
            // Runs after the preview is set up; each file is rewritten in place at a quarter of
            // its width and height.
            addUploadParts();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(this, mediaPermissions, MEDIA_PERM_REQUEST);
            } else {
                ActivityCompat.requestPermissions(this, readStoragePermission, MEDIA_PERM_REQUEST);
            }
        }

        //regist click listeners

        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.retakeButton.setOnClickListener(this::onRetakeClick);
        // Submit is wired whether or not the parts were built yet, so it sends whatever
        // multipartParts holds at the moment of the click.
        binding.submitButton.setOnClickListener(v -> onSubmitClick(barcodeText, v));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hudEnabled = false;
    }

    /**
     * Setting 0 makes a confirmation in this dialog open the scanner rather than go back.
     */
    private void onCloseClick(View view) {
        pendingAction = 0;
        showAlertDialog(getString(R.string.retake_alert_message), getString(R.string.close_receipt), getString(R.string.close_transaction), getString(R.string.cancel));
    }

    /**
     * Every part uses the form field name "file", so the server receives them as repeated fields
     * in path order. compressImageFile returns null on IOException, and the following getName call
     * then throws inside this try, so that path is logged and skipped while the loop moves on.
     */
    private void addUploadParts() {
        for (int i = 0; i < pathList.size(); i++) {
            try {
                File file = compressImageFile(new File(pathList.get(i)));
                requestBody = RequestBody.create(file, MediaType.parse("application/octet-stream"));
                MultipartBody.Part addReceiptImages = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                multipartParts.add(addReceiptImages);
            } catch (Exception e) {
                // The message is logged only when present, but the exception itself is always
                // recorded.
                if (e.getMessage() != null) {
                    Logger2.error(CapturedReceiptActivity.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == MEDIA_PERM_REQUEST) {

            // Permission is checked again rather than read from grantResults, so the image
            // permission alone decides, whatever happened to the video permission.
            if (hasMediaPermission()) {

                // ✅ NOW safe to access storage
                // The first captured path is previewed, and the upload parts that onCreate could
                // not build without the permission are built here the same way.
                imagePath = pathList.get(0);
                addUploadParts();
                // Loads the first path as a bitmap into a rounded target with radius 100, and
                // shows the error placeholder if decoding fails.
                Glide.with(this)
                        .asBitmap().load(Uri.fromFile(new File(imagePath)))
                        .error(R.drawable.error_image_place_holder_rounded)
                        .priority(Priority.IMMEDIATE)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(app.util.AppUtils.createRoundedImageTarget(binding.normalReceipt.getContext(), binding.normalReceipt, 100.0F));

            } else {
                // A false rationale after a denial usually means the user chose not to be asked
                // again, so the settings dialog is offered, and the screen finishes once the user
                // answers it. Otherwise the screen finishes at once.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, READ_STORAGE)) {
                    //Some case but will consider this permission not available
                    showCameraPermissionDialog();
                } else {
                    Toast.makeText(this, "Permissions not granted by the user.", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    }

    /**
     * The first-receipt flag is set before the dialog opens; pendingAction 1 makes onConfirm go
     * back instead of opening the scanner.
     */
    private void onRetakeClick(View view) {
        AddReceiptActivity.setFirstReceipt(true);
        showAlertDialog(getString(R.string.retake_alert_message), getString(R.string.retake_receipt), getString(R.string.retake), getString(R.string.cancel));
        pendingAction = 1;
    }

    private void onSubmitClick(String barcodeText, View view) {
        submitBarCode(barcodeText);

    }

    /**
     * The dialog cannot be cancelled, so the user has to choose Settings or Not now, and each of
     * those choices finishes the screen. If building the dialog throws, the failure is logged and
     * the screen stays open without the permission.
     */
    private void showCameraPermissionDialog() {
        try {
            permissionDialog = new CustomDialog.CustomDialogBuilder(this).setTitle(getResources().getString(R.string.app_name)).
                    setMessage(getString(R.string.camera_permission_txt)).
                    setHasButtons(true).
                    setCancelable(false).
                    setClickListener(this).
                    setNegativeText(getString(R.string.not_now)).
                    setPositiveText(getString(R.string.settings)).
                    build();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.error(CapturedReceiptActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Logs a screen view for analytics, then opens the result dialog, whose button leads to
     * onSingleClick.
     */
    private void showConfirmation(String message) {
        String screenName = "Scanned Bar Code Confirmed Transaction";
        AnalyticsTracker.INSTANCE.logScreenByCode(this, screenName, (byte) 39);
        showResultDialog(message, getResources().getString(R.string.app_name));
    }

    /**
     * When offline, only an error dialog is shown and no request is made. Country and city are
     * passed through filterArabic, and the language code is uppercased before it goes into the
     * request.
     */
    private void submitBarCode(String transactionSlip) {
        if (AppUtils.isNetworkConnected(this)) {
            showProgress();

            Call<SendBarCodeModel> barCodeModelCall = apiInterface.sendBarCode(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")), AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")),
                    AppHelper.getLanguageCode().toUpperCase(), SharedPrefs.getAuthString(this, "DEVICE_ID"), SharedPrefs.getAuthString(this, "AUTH_TOKEN"),
                    AppUtils.getAppVersionName(this), txnStatus,transactionSlip,multipartParts);



            barCodeModelCall.enqueue(new Callback<SendBarCodeModel>() {
                @Override
                public void onResponse(Call<SendBarCodeModel> call, Response<SendBarCodeModel> response) {
                    // The HUD is hidden and the transaction tracked for every HTTP response,
                    // success or error, but not on a network failure.
                    hideProgress();
                    trackTransaction(transactionSlip);
                    // Only status 200 counts as success; any other code is read as an error body
                    // that should hold JSON with a "message" field.
                    if (response.code() == 200) {

                        // Clearing the shared list lets the next capture session start empty.
                        AddReceiptActivity.getCapturedPaths().clear();
                        showConfirmation(response.body().getMessage());
                    } else {
                        try {
                            hideProgress();
                            // If the body cannot be read or is not JSON with "message", the
                            // exception is logged and no dialog opens; the HUD is already hidden.
                            String err = response.errorBody().string();
                            JSONObject object = new JSONObject(err);
                            String msg = object.getString("message");
                            AddReceiptActivity.getCapturedPaths().clear();
                            showAlertAndNavigate(msg, getResources().getString(R.string.ok), CapturedReceiptActivity.this, TransactionsActivity.class);

                        } catch (IOException | JSONException e) {
                            if (e.getMessage() != null) {
                                Logger2.error(CapturedReceiptActivity.class.getSimpleName(), e.getMessage());
                                FirebaseCrashlytics.getInstance().log(e.getMessage());
                            }
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                }

                @Override
                public void onFailure(Call<SendBarCodeModel> call, Throwable t) {
                    // Captured paths and parts are left as they are here, so pressing submit again
                    // resends the same images.
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(CapturedReceiptActivity.this, t);
                    ServiceErrorLogger.logError(CapturedReceiptActivity.this, t, "/cans/tt/rest/api/sec/v4/ClaimPoints.json/{SLIP_NO}");
                }
            });
        } else {
            SessionErrorHandler.INSTANCE.showConfirmationDialog(this, getResources().getString(R.string.error_code_843),
                    getResources().getString(R.string.app_name));
        }
    }

    /**
     * The same slip value is logged under both the Barcode and Transaction_ID keys.
     */
    private void trackTransaction(String barcodeText) {
        Map<String, String> params = new HashMap<>();
        params.put("Barcode", barcodeText);
        params.put("Transaction_ID", barcodeText);
        AnalyticsTracker.INSTANCE.logEvent(this, "Add_Transaction", params);
    }

    private void showProgress() {
        try {
            // The isShowing check stops a second show call while the HUD is visible, and
            // hudEnabled blocks it after onDestroy.
            if (!progressHud.isShowing() && hudEnabled)
                progressHud.show();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.error(CapturedReceiptActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void hideProgress() {
        try {
            // Dismisses only a visible HUD and only while the screen is alive; any exception from
            // the HUD is logged rather than thrown.
            if (progressHud.isShowing() && hudEnabled)
                progressHud.dismiss();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.error(CapturedReceiptActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The screen is the callback, so the primary button reaches onConfirm. The window background
     * is made transparent so the dialog's own layout shape shows, and the dialog cannot be
     * cancelled.
     */
    private void showAlertDialog(String title, String message, String ctaPrimary, String ctaSecondary) {
        try {
            TransactionAlertDialog dialog = new TransactionAlertDialog(this, title, message, ctaPrimary, ctaSecondary);
            dialog.setCallback(this);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.error(CapturedReceiptActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * EXIF orientation is read from the file before compressImageFile overwrites it. Only
     * ROTATE_90, ROTATE_180 and ROTATE_270 rotate the image; normal and flipped tags leave the
     * matrix as identity. For example, 4000x3000 pixels tagged ROTATE_90 arrive here as 1000x750
     * and leave as 750x1000.
     */
    public byte[] scaleAndRotate(Bitmap bmp, int newWidth, int newHeight, File imageFile) throws IOException {
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmp, newWidth, newHeight, true);

        try {
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            Matrix matrix = new Matrix();
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
            }

            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        } catch (Exception ex) {
            if (ex.getMessage() != null) {
                Logger2.error(CapturedReceiptActivity.class.getSimpleName(), ex.getMessage());
                FirebaseCrashlytics.getInstance().log(ex.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        ByteArrayOutputStream blob = new ByteArrayOutputStream();

        // Bitmap.compress writes no EXIF data, so the rewritten file holds upright pixels with no
        // orientation tag to apply again.
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, blob);

        return blob.toByteArray();
    }

    /**
     * Handles the Settings button of the permission dialog.
     */
    @Override
    public void onPositiveClick() {
        Intent intent = new Intent();

        intent.setAction(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

        Uri uri = Uri.fromParts("package",
                getPackageName(), null);

        intent.setData(uri);

        // Opens this app's system settings page so the user can grant the permission by hand.
        // This screen closes, and opening it again reads the permission afresh.
        startActivityForResult(intent, 200);
        // The screen closes right after opening settings, so the request code 200 result never
        // comes back to this instance.
        if (permissionDialog != null) permissionDialog.dismiss();
        finish();
    }

    @Override
    public void onNegativeClick() {
        if (permissionDialog != null) permissionDialog.dismiss();
        finish();
    }

    @Override
    public void onCancel() {
        if (permissionDialog != null) permissionDialog.dismiss();
    }

    @Override
    public void onConfirm() {
        //reset capturedPaths if user tries to scan another receipt //
        AddReceiptActivity.setReceiptCount(0);
        AddReceiptActivity.getCapturedPaths().clear();
        // Handles the paths of this screen after the shared list is cleared, whichever action is
        // pending.
        AppHelper.rescanDeletedImages(pathList);

        // For retake, skipCleanup keeps onBackPressed from resetting the first-receipt flag that
        // onRetakeClick set to true.
        if (pendingAction == 1) {
            skipCleanup = true;
            onBackPressed();
        } else {
            Intent intent = new Intent(this, SimpleScannerActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The bitmap is decoded through MediaStore and scaled to a quarter of each side by integer
     * division, so 4032x3024 becomes 1008x756. The original file is overwritten, and the same File
     * object is returned, or null after an IOException.
     */
    public File compressImageFile(File imageFile) {
        try {
            // Get the URI from the file
            Uri imageUri = Uri.fromFile(new File(imageFile.getPath()));

            // Load the bitmap from the URI
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);

            // Scale and rotate the bitmap
            byte[] imgBlob = scaleAndRotate(bitmap, bitmap.getWidth() / 4, bitmap.getHeight() / 4, imageFile);

            // Overwrite the original file with the compressed image
            try (FileOutputStream out = new FileOutputStream(imageFile.getPath())) {
                out.write(imgBlob);
            }

            return imageFile;
        } catch (IOException e) {

            if (e.getMessage() != null) {
                Logger2.error(CapturedReceiptActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);

        }
        return null;
    }

    @Override
    public void onSingleClick() {
        if (resultDialog != null) {
            resultDialog.dismiss();
        } else {
            Logger2.debug(SimpleScannerActivity.class, "ca alert dialog not dismiss");
        }
        Intent intent = new Intent(this, TransactionsActivity.class);
        // CLEAR_TOP removes the activities above an existing TransactionsActivity, so the user
        // lands on the list instead of back in the capture flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Set only by onConfirm on the retake path, just before it calls onBackPressed.
     */
    private boolean skipCleanup = false;

    @Override
    public void onBackPressed() {
        // super runs first and finishes the screen; the cleanup below then only changes static
        // state and files.
        super.onBackPressed();

        if (!skipCleanup) {
            AddReceiptActivity.setFirstReceipt(false);
        }

        // Paths are cleared and rescanned here only for a single receipt; a multi-image list is
        // left in the shared state.
        if (pathList.size() == 1) {
            // Clear the captured paths and rescan the deleted images
            AddReceiptActivity.getCapturedPaths().clear();
            AppHelper.rescanDeletedImages(pathList);
        }
    }


    /**
     * The single OK button goes to onSingleClick, and since the dialog cannot be cancelled, that
     * button is the only way out.
     */
    private void showResultDialog(String message, String title) {
        resultDialog = new CustomDialog.CustomDialogBuilder(this).setTitle(title).
                setMessage(message).
                setSingleButton(true).
                setSingleClickListener(this).
                setSingleButtonText(getResources().getString(R.string.ok)).
                setCancelable(false).
                build();
    }
}
