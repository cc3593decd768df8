/*
 * Declares typed references to the views of a promotional banner, plus one bindable
 * ReorderItemPresenter, on top of ViewDataBinding. A concrete subclass supplies the views through
 * the constructor and implements the setter. The getter below returns the presenter currently
 * stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

import app.pastorder.ReorderItemPresenter;

public abstract class PromoBannerBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView titleText;

  @NonNull
  public final RPTextView subtitleText;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final RPTextView ctaText;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final RPTextView labelOne;

  @NonNull
  public final RPTextView labelTwo;

  @NonNull
  public final RPTextView labelThree;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final RPTextView footerText;

  @NonNull
  public final View bannerDivider;

  @Bindable
  protected ReorderItemPresenter bannerModel;

  /**
   * After the three base-class arguments, takes one view per public field in declaration order.
   * Swapping two parameters of the same type, such as two RPTextViews, compiles but wires the
   * wrong view.
   */
  protected PromoBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView titleText, RPTextView subtitleText, ImageView bannerImage, RPTextView ctaText,
      ImageView iconOne, ImageView iconTwo, RPTextView labelOne, RPTextView labelTwo,
      RPTextView labelThree, ConstraintLayout bannerLayout, RPTextView footerText,
      View bannerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bannerImage = bannerImage;
    this.ctaText = ctaText;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.bannerLayout = bannerLayout;
    this.footerText = footerText;
    this.bannerDivider = bannerDivider;
  }

  public abstract void setBannerModel(@Nullable ReorderItemPresenter bannerModel);

  /**
   * Returns whatever was last stored, or null if no presenter has been set yet.
   */
  @Nullable
  public ReorderItemPresenter getBannerModel() {
    return bannerModel;
  }
}
