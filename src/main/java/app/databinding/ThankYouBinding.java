/*
 * Holds typed, final references to a thank-you screen: its root ConstraintLayout and three
 * ShapeableImageView views. A subclass passes them to the protected constructor, which stores each
 * one unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ThankYouBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView mainImgView;

  /**
   * Unlike the other fields, this holds the layout's root view itself, so the implementation keeps
   * no separate root field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView thankYouText;

  @NonNull
  public final ShapeableImageView tvDescription;

  protected ThankYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView mainImgView, ConstraintLayout rootLayout, ShapeableImageView thankYouText,
      ShapeableImageView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainImgView = mainImgView;
    this.rootLayout = rootLayout;
    this.thankYouText = thankYouText;
    this.tvDescription = tvDescription;
  }
}
