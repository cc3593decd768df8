/*
 * Holds typed, final references to a QR scanning screen. The screen has a back image and a title,
 * a camera preview inside a scanner frame with an outline image, a progress bar and instruction
 * texts, and a separate offline empty-state container with its own text and image. A subclass
 * resolves every view and passes them to the protected constructor, which stores each one
 * unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanvilor.clubapparel.core.util.glide.GlideGifUtil;

public abstract class QrScannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * This field is typed as GlideGifUtil, so the layout view that fills it must be of that class.
   */
  @NonNull
  public final GlideGifUtil offlineImage;

  /**
   * This is a CameraX PreviewView, the surface that a camera preview is drawn into.
   */
  @NonNull
  public final PreviewView preview;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final ConstraintLayout rlOfflineDataEmpty;

  @NonNull
  public final TextView scanQrCode;

  @NonNull
  public final TextView scanQrText;

  @NonNull
  public final TextView scanQrTv;

  @NonNull
  public final ImageView scannerOutlines;

  @NonNull
  public final FrameLayout scannerView;

  @NonNull
  public final TextView txtVwOfflineEmptyData;

  @NonNull
  public final View view;

  /**
   * Arguments are stored in the order received, so the caller must pass the views in exactly this
   * parameter order.
   */
  protected QrScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ConstraintLayout mainContainer, GlideGifUtil offlineImage,
      PreviewView preview, ProgressBar progressIndicator, ConstraintLayout rlOfflineDataEmpty,
      TextView scanQrCode, TextView scanQrText, TextView scanQrTv, ImageView scannerOutlines,
      FrameLayout scannerView, TextView txtVwOfflineEmptyData, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.mainContainer = mainContainer;
    this.offlineImage = offlineImage;
    this.preview = preview;
    this.progressIndicator = progressIndicator;
    this.rlOfflineDataEmpty = rlOfflineDataEmpty;
    this.scanQrCode = scanQrCode;
    this.scanQrText = scanQrText;
    this.scanQrTv = scanQrTv;
    this.scannerOutlines = scannerOutlines;
    this.scannerView = scannerView;
    this.txtVwOfflineEmptyData = txtVwOfflineEmptyData;
    this.view = view;
  }
}
