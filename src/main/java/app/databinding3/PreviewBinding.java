/*
 * Holds typed handles to the views of a camera preview layout: a PreviewView, a container, a mask
 * view, two image views and two text views. No bindable variables are declared, so the concrete
 * binding only fills these fields and never updates them.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView alertBackContentTv;

  @NonNull
  public final ImageView alertBackTv;

  @NonNull
  public final PreviewView camera;

  @NonNull
  public final TextView cardInnerTv;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView flashTv;

  @NonNull
  public final View mask;

  /**
   * Stores each handle as given; the parameters follow the alphabetical order of the field names,
   * which a subclass must match positionally.
   */
  protected PreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alertBackContentTv, ImageView alertBackTv, PreviewView camera, TextView cardInnerTv,
      ConstraintLayout container, ImageView flashTv, View mask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertBackContentTv = alertBackContentTv;
    this.alertBackTv = alertBackTv;
    this.camera = camera;
    this.cardInnerTv = cardInnerTv;
    this.container = container;
    this.flashTv = flashTv;
    this.mask = mask;
  }
}
