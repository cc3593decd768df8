package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handles to the capture screen views, filled once by CameraBindingImpl.
 */
public abstract class CameraBinding extends ViewDataBinding {
  @NonNull
  public final TextView backButton;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final TextView capturingBillText;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView imageCount;

  @NonNull
  public final TextView longReceiptButton;

  @NonNull
  public final TextView longReceiptText;

  @NonNull
  public final ConstraintLayout maxImageErrorLayout;

  @NonNull
  public final TextView normalReceiptButton;

  /**
   * Eleven positional view arguments. This order fixes which slot each field receives in
   * CameraBindingImpl, and a swap between same-typed TextViews would go unnoticed.
   */
  protected CameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backButton, ConstraintLayout buttonLayout, PreviewView cameraPreview,
      ImageView captureButton, TextView capturingBillText, TextView doneButton,
      TextView imageCount, TextView longReceiptButton, TextView longReceiptText,
      ConstraintLayout maxImageErrorLayout, TextView normalReceiptButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.buttonLayout = buttonLayout;
    this.cameraPreview = cameraPreview;
    this.captureButton = captureButton;
    this.capturingBillText = capturingBillText;
    this.doneButton = doneButton;
    this.imageCount = imageCount;
    this.longReceiptButton = longReceiptButton;
    this.longReceiptText = longReceiptText;
    this.maxImageErrorLayout = maxImageErrorLayout;
    this.normalReceiptButton = normalReceiptButton;
  }
}
