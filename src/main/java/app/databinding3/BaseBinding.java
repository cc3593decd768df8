/*
 * Abstract base that holds five camera-screen views as public final fields. A subclass constructor
 * passes them in, together with the root and its local field count, which go unchanged to
 * ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView cameraText;

  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView cameraIcon;

  /**
   * Typed as a plain View, so any view type in the layout can fill this slot.
   */
  @NonNull
  public final View cameraOverlay;

  protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cameraText,
      ImageView cameraImage,
      PreviewView previewView,
      ImageView cameraIcon,
      View cameraOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraText = cameraText;
    this.cameraImage = cameraImage;
    this.previewView = previewView;
    this.cameraIcon = cameraIcon;
    this.cameraOverlay = cameraOverlay;
  }
}
