/*
 * Runs a back-camera screen that saves receipt photos into a ClubApperal folder under Downloads
 * and hands their paths to CapturedReceiptActivity. onCreate checks or requests permissions,
 * startCamera waits for the camera provider, and bindCamera wires the preview, the capture use
 * case and the capture and done buttons. Each capture goes through takePhoto, and
 * ReceiptSaveCallback updates the screen afterwards. The photo paths, the long-mode count and the
 * first-receipt flag are static, so they outlive one activity instance and are shared with
 * ReceiptSaveCallback. Normal mode opens the review screen after each photo; long mode collects up
 * to five photos and offers done from the second.
 */
package com.lanvilor.clubapparel.transaction.presentation.view.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.callbacks.CaClickListener;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.application.ReciprociApp;

import app.util.AppUtils;
import app.util2.AppHelper;

import app.databinding.CameraBinding;

import logging.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import base.BaseActivity;

import ui.dialog.CustomDialog;

public class AddReceiptActivity extends BaseActivity implements CaClickListener, View.OnClickListener {
    /**
     * Absolute path, without extension, of the most recent capture; takePhoto sets it and adds the
     * .jpg form to capturedPaths.
     */
    String photoPath;
    /**
     * Static, so it outlives a single activity instance and is read directly by
     * ReceiptSaveCallback. It is cleared only by the mode buttons and on back, and its last entry
     * is dropped when a save fails. It is passed to other screens after a cast to ArrayList, which
     * holds because it is created as one.
     */
    static List<String> capturedPaths = new ArrayList<>();
    CameraBinding binding;
    /**
     * Permission set checked and requested on API 33 and newer, where the media read permissions
     * replace the storage ones.
     */
    private static final String[] mediaPermissions = {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
    /**
     * Permission set checked and requested on older releases.
     */
    private static final String[] legacyPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Number of photos taken in long mode. onCreate and the mode buttons reset it to 0, and
     * ReceiptSaveCallback raises it. Two or more show done, and more than four block capture.
     */
    private static int receiptCount =0;
    /**
     * Not reset in onCreate. ReceiptSaveCallback sets it to false after the first long-mode photo,
     * and onResume shows the mode buttons only while it is true.
     */
    private static boolean firstReceipt = true;

    String transactionId;
    String transactionStatus;
    private CustomDialog permissionDialog;
    private KProgressHUD progressHud;
    /**
     * True from onCreate until onDestroy; showProgress and dismissProgress touch the HUD only
     * while it is true.
     */
    private boolean isAlive;
    /**
     * Decides what happens after a save: false opens the review screen right away, while true
     * counts the photo and stays on the camera.
     */
    boolean longReceiptMode = false;

    /**
     * Returns false at the first permission in this API level's set that is not granted, so every
     * permission in the set must be granted before the camera starts.
     */
    private boolean hasCameraPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (String permission : mediaPermissions) {
                if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        } else {
            for (String permission : legacyPermissions) {
                if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static int getReceiptCount() {
        return receiptCount;
    }

    public static List<String> getCapturedPaths() {return capturedPaths;}


    /**
     * Package-private so ReceiptSaveCallback can call it. Any exception from the HUD is logged to
     * Logger2 and Crashlytics instead of being thrown.
     */
    final void dismissProgress() {
        try {
            if (progressHud.isShowing() && isAlive)
                progressHud.dismiss();
        } catch (Exception ae) {
            if (ae.getMessage() != null) {
                Logger2.log(AddReceiptActivity.class.getSimpleName(), ae.getMessage());
                FirebaseCrashlytics.getInstance().log(ae.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(ae);
        }
    }

    public static boolean isFirstReceipt() {
        return firstReceipt;
    }

    /**
     * Disables the capture button and shows progress so that a second tap cannot start another
     * capture before ReceiptSaveCallback re-enables it. The file name is the current time in
     * milliseconds: for a time of 12345, the list gets the Downloads directory plus
     * /ClubApperal/12345.jpg. The path is added before the save finishes, so onError in the
     * callback removes it again.
     */
    private void takePhoto(ImageCapture imageCapture,View view) {
        binding.capturingBillText.setVisibility(View.VISIBLE);
        binding.captureButton.setClickable(false);
       showProgress();

        long currentTime = System.currentTimeMillis();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, currentTime);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

        Executor executor = getCaptureExecutor();

        // From API 29, the file is placed through RELATIVE_PATH in MediaStore Downloads. Older
        // releases name the absolute file through the DATA column and insert it into the images
        // collection. Both branches record the same absolute path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Images.Media.DATE_TAKEN, AppUtils.getCurrentDate());
            String relativePath = Environment.DIRECTORY_DOWNLOADS + "/ClubApperal";
            contentValues.put(MediaStore.Files.FileColumns.RELATIVE_PATH, relativePath);
            photoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/ClubApperal/" + currentTime;
            capturedPaths.add(photoPath + ".jpg");


        } else {
            photoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/ClubApperal/" + currentTime;
            capturedPaths.add(photoPath + ".jpg");
            contentValues.put(MediaStore.Files.FileColumns.DATA, photoPath + ".jpg");
        }

         ImageCapture.OutputFileOptions outputOptions =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                        new ImageCapture.OutputFileOptions.Builder(
                                getContentResolver(), MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues).build() :
                        new ImageCapture.OutputFileOptions.Builder(
                                getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues).build();

        // The callback runs on the main executor from getCaptureExecutor, so it may touch views.
        imageCapture.takePicture(outputOptions, executor, new ReceiptSaveCallback(this));
    }

    /**
     * Acts only once there are at least two long-mode photos; the done button is also hidden below
     * two. The progress shown here stays up until onResume dismisses it when the user comes back.
     */
    private void openCapturedReceipts(View view) {
       if (receiptCount >=2){
           Intent intent = new Intent(this, CapturedReceiptActivity.class);
           intent.putExtra("type","long_receipt");
           intent.putStringArrayListExtra("pathList",(ArrayList<String>) capturedPaths);
           intent.putExtra("TRANSACTION_ID", transactionId);
           intent.putExtra("txnStatus", transactionStatus);
           startActivity(intent);
           showProgress();
       }
    }

    /**
     * Called from the future's listener, so get() returns at once. A failed or interrupted get is
     * logged and reported, the thread's interrupt flag is set, and the camera stays unbound.
     */
    private void bindCameraProvider(ListenableFuture cameraProviderFuture) {
        try {
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
            bindCamera(cameraProvider);
        } catch (ExecutionException | InterruptedException e) {
            if (e.getMessage() != null) {
                Logger2.log(AddReceiptActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);

            Thread.currentThread().interrupt();
        }
    }

    public static void setReceiptCount(int val) {
        AddReceiptActivity.receiptCount = val;
    }

    public static void setFirstReceipt(boolean val) {
        AddReceiptActivity.firstReceipt = val;
    }

    /**
     * Built only after a denial for which no rationale is to be shown. This activity is the click
     * listener, so the dialog's buttons lead to onPositiveClick and onNegativeClick.
     */
    private void showPermissionDialog() {
        try {
            permissionDialog = new CustomDialog.CustomDialogBuilder(this)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage(getString(R.string.camera_permission_txt))
                    .setHasButtons(true)
                    .setCancelable(false)
                    .setClickListener(this)
                    .setNegativeText(getString(R.string.not_now))
                    .setPositiveText(getString(R.string.settings))
                    .build();

        } catch (Exception ae) {
            if (ae.getMessage() != null) {
                Logger2.log(AddReceiptActivity.class.getSimpleName(), ae.getMessage());
                FirebaseCrashlytics.getInstance().log(ae.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(ae);
        }
    }

    /**
     * Skips showing when the HUD is already showing or after onDestroy; errors are logged rather
     * than thrown.
     */
    private void showProgress() {
        try {
            if (!progressHud.isShowing() && isAlive)
                progressHud.show();
        } catch (Exception ae) {
            if (ae.getMessage() != null) {
                Logger2.log(AddReceiptActivity.class.getSimpleName(), ae.getMessage());
                FirebaseCrashlytics.getInstance().log(ae.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(ae);
        }
    }

    /**
     * The provider lookup is asynchronous, so binding happens on the main thread once the future
     * completes.
     */
    private void startCamera() {
        ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(this);

        cameraProviderFuture.addListener(() -> bindCameraProvider(cameraProviderFuture), ContextCompat.getMainExecutor(this));
    }

    /**
     * Binds the back lens with the preview, analysis and capture use cases to this activity's
     * lifecycle, so the camera follows its start and stop. The capture rotation is taken from the
     * display at bind time. The capture and done buttons get their listeners only here, so they do
     * nothing until the camera is bound.
     */
    void bindCamera(@NonNull ProcessCameraProvider cameraProvider) {
        Preview preview = new Preview.Builder().build();
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();
        ImageAnalysis imageAnalysis =
                new ImageAnalysis.Builder()
                        .build();

        ImageCapture imageCapture =
                new ImageCapture
                        .Builder()
                        .setTargetRotation(getWindowManager().getDefaultDisplay().getRotation())
                        .build();

        preview.setSurfaceProvider(binding.cameraPreview.getSurfaceProvider());

        cameraProvider.bindToLifecycle(AddReceiptActivity.this, cameraSelector,
                preview, imageAnalysis, imageCapture);

        // Every tap captures with the same ImageCapture instance bound above.
        binding.captureButton.setOnClickListener(v -> takePhoto(imageCapture, v));
        binding.doneButton.setOnClickListener(v -> openCapturedReceipts(v));

    }

    /**
     * Returns the main-thread executor on which save callbacks run.
     */
    Executor getCaptureExecutor(){
        return ContextCompat.getMainExecutor(this);
    }
    /**
     * Opens this app's system settings page. On return, onActivityResult with code 200 starts the
     * camera if the permissions were granted there.
     */
    @Override
    public void onPositiveClick() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package",
                getPackageName(), null));
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 matches the settings request in onPositiveClick.
        if (requestCode == 200 && hasCameraPermissions()) {
            startCamera();
        }
    }

    /**
     * The dialog exists only after showPermissionDialog, hence the null check.
     */
    @Override
    public void onNegativeClick() {
        if (null != permissionDialog)
            permissionDialog.dismiss();
    }

    /**
     * Passes the recorded paths to AppHelper before clearing the shared list, because clearing
     * first would hand it an empty list. The back button also reaches this method through onClick.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppHelper.rescanDeletedImages(getCapturedPaths());
        getCapturedPaths().clear();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Either mode button always discards captured paths, even when the current mode is tapped
        // again. Leaving or re-tapping long mode also resets the count and hides done.
        if (id == R.id.long_receipt_btn) {
            if (!longReceiptMode) {
                longReceiptMode = true;
                binding.longReceiptButton.setBackgroundResource(R.drawable.yellow_rounded_bg);
                binding.longReceiptButton.setTextColor(ReciprociApp.getAppContext().getColor(R.color.black));
                binding.normalReceiptButton.setBackgroundResource(R.drawable.not_selected_bg);
                binding.normalReceiptButton.setTextColor(ReciprociApp.getAppContext().getColor(R.color.white));
                binding.imageCount.setVisibility(View.VISIBLE);
            }
            setReceiptCount(0);
            binding.imageCount.setText(String.valueOf(getReceiptCount()));
            binding.doneButton.setVisibility(View.GONE);
            getCapturedPaths().clear();
        } else if (id == R.id.normal_receipt_btn) {
            if (longReceiptMode) {
                longReceiptMode = false;
                binding.longReceiptButton.setBackgroundResource(R.drawable.not_selected_bg);
                binding.longReceiptButton.setTextColor(ReciprociApp.getAppContext().getColor(R.color.white));
                binding.normalReceiptButton.setBackgroundResource(R.drawable.yellow_rounded_bg);
                binding.normalReceiptButton.setTextColor(ReciprociApp.getAppContext().getColor(R.color.black));
                binding.imageCount.setVisibility(View.GONE);
                setReceiptCount(0);
                binding.doneButton.setVisibility(View.GONE);
            }
            getCapturedPaths().clear();
        }
        else if (id == R.id.back_button) {
            onBackPressed();
        }
    }

    /**
     * The binding is set before the camera starts because bindCamera uses it. Permissions are
     * requested with code 1001, which onRequestPermissionsResult handles. The count and mode are
     * reset for the new screen, but capturedPaths and firstReceipt are not.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_normal_receipt);
        if (hasCameraPermissions()) {
            startCamera();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(this, mediaPermissions, 1001); // REQUEST_CODE
            } else {
                ActivityCompat.requestPermissions(this, legacyPermissions, 1001); // REQUEST_CODE
            }
        }
        isAlive = true;
        progressHud = KProgressHUD.create(AddReceiptActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(ContextCompat.getColor(AddReceiptActivity.this, R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);

        setReceiptCount(0);
        longReceiptMode = false;

        // Passed on unchanged to CapturedReceiptActivity; each is null if the starting intent
        // lacks it.
        transactionId = getIntent().getStringExtra("TRANSACTION_ID");
        transactionStatus = getIntent().getStringExtra("txnStatus");

        // These three buttons share onClick; the capture and done buttons are wired later in
        // bindCamera.
        binding.normalReceiptButton.setOnClickListener(this);
        binding.longReceiptButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
    }


    /**
     * Marks the activity as gone, so later HUD calls from the save callback are skipped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isAlive = false;
    }

    /**
     * If permission is still missing and no rationale is to be shown for the camera, which
     * includes the case where the user chose not to be asked again, the dialog offers the settings
     * page. Otherwise a short toast is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1001) {
            if (hasCameraPermissions()) {
                startCamera();
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    showPermissionDialog();
                }else {
                    Toast.makeText(this, "Permissions not granted by the user.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Runs on return from the review screen. It dismisses progress left by openCapturedReceipts
     * and restores the controls from the static count. Example: with a count of 5, done is left as
     * it is, capture is disabled and, in long mode after the first photo, the mode buttons hide
     * and the max-image error shows. With a count of 1, done is hidden and capture is enabled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        dismissProgress();
        if (binding != null) {

            if (getReceiptCount() < 2) {
                binding.doneButton.setVisibility(View.GONE);
            }

            if (getReceiptCount() > 4) {
                binding.captureButton.setClickable(false);
            } else {
                binding.captureButton.setClickable(true);
            }

            binding.imageCount.setText(String.valueOf(getReceiptCount()));

            if (isFirstReceipt()) {
                binding.buttonLayout.setVisibility(View.VISIBLE);
                binding.longReceiptText.setVisibility(View.GONE);
                binding.maxImageErrorLayout.setVisibility(View.GONE);

            } else if (longReceiptMode && getReceiptCount() > 4) {
                binding.buttonLayout.setVisibility(View.GONE);
                binding.longReceiptText.setVisibility(View.VISIBLE);
                binding.maxImageErrorLayout.setVisibility(View.VISIBLE);
            }

        }

    }

}
