/*
 * Handles the result of each photo save started by AddReceiptActivity.takePhoto, reading that
 * activity's package-level fields and static state. On success, it posts a view update that
 * restores the capture controls. In normal mode that update opens CapturedReceiptActivity; in long
 * mode it counts the photo and updates the long-mode views. On failure, it reports the error,
 * restores the controls and drops the path recorded for that photo.
 */
package com.lanvilor.clubapparel.transaction.presentation.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import logging.Logger2;

import java.util.ArrayList;

class ReceiptSaveCallback implements ImageCapture.OnImageSavedCallback {
    final AddReceiptActivity activity;

    ReceiptSaveCallback(AddReceiptActivity activity) {
        this.activity = activity;
    }

    /**
     * In long mode, starting from a count of 1: the count becomes 2, the mode buttons hide,
     * firstReceipt turns false and done appears. At 5, capture is disabled and the max-image error
     * shows, and onResume keeps that state. In normal mode, the list holds every path since the
     * last clear, not only the newest one.
     */
    private void updateAfterCapture() {
        activity.binding.capturingBillText.setVisibility(View.GONE);

        activity.dismissProgress();

        activity.binding.captureButton.setClickable(true);

        if (!activity.longReceiptMode) {
            Intent intent = new Intent(activity, CapturedReceiptActivity.class);
            intent.putStringArrayListExtra("pathList", (ArrayList<String>) AddReceiptActivity.capturedPaths);
            intent.putExtra("TRANSACTION_ID", activity.transactionId);
            intent.putExtra("txnStatus", activity.transactionStatus);
            activity.startActivity(intent);

        } else {
            AddReceiptActivity.setReceiptCount(AddReceiptActivity.getReceiptCount() + 1);
            activity.binding.imageCount.setText(String.valueOf(AddReceiptActivity.getReceiptCount()));

            if (AddReceiptActivity.getReceiptCount() >=1) {
                activity.binding.buttonLayout.setVisibility(View.GONE);
                activity.binding.longReceiptText.setVisibility(View.VISIBLE);
                AddReceiptActivity.setFirstReceipt(false);
            }else{
                activity.binding.buttonLayout.setVisibility(View.VISIBLE);
                activity.binding.longReceiptText.setVisibility(View.GONE);
                AddReceiptActivity.setFirstReceipt(true);
            }

            if (AddReceiptActivity.getReceiptCount() >=2) {
                activity.binding.doneButton.setVisibility(View.VISIBLE);
            }

            if (AddReceiptActivity.getReceiptCount() > 4) {
                activity.binding.captureButton.setClickable(false);
                activity.binding.maxImageErrorLayout.setVisibility(View.VISIBLE);
            } else {
                activity.binding.captureButton.setClickable(true);
                activity.binding.maxImageErrorLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onImageSaved(@NonNull ImageCapture.OutputFileResults result) {
        // Handler() binds to the calling thread's looper, which with the main executor is the main
        // thread. The post defers the view update until after this callback returns.
        final Handler handler = new Handler();
        handler.post(this::updateAfterCapture);

    }

    @Override
    public void onError(@NonNull ImageCaptureException e) {
        // Runs on the same main executor, so views are changed directly.
        if (e.getMessage() != null) {
            Logger2.log(AddReceiptActivity.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
        }
        FirebaseCrashlytics.getInstance().recordException(e);

        activity.binding.capturingBillText.setVisibility(View.GONE);
        activity.dismissProgress();
        activity.binding.captureButton.setClickable(true);
        // The path was recorded before the capture, so the failed photo's path is removed.
        if (!AddReceiptActivity.getCapturedPaths().isEmpty()) {
            AddReceiptActivity.getCapturedPaths().remove(AddReceiptActivity.getCapturedPaths().size() - 1);
        }
    }
}
