/*
 * Gives typed access to the views of a card layout, namely a CardView, a Guideline, a thumbnail
 * image and four TextViews, along with a bindable BrandDetailViewModel. Storing that model is left
 * to the abstract setter, and the getter returns it, null until assigned.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.coupon2.BrandDetailViewModel;

public abstract class GuidelineCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView card_view;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView tvRewardAmount;

  @NonNull
  public final TextView tvRewardPoints;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewDetails;

  @NonNull
  public final View viewStub;

  @Bindable
  protected BrandDetailViewModel priceState;

  /**
   * The arguments are positional, and four of them share the type TextView. A caller that swaps
   * tvRewardAmount, tvRewardPoints, tvTitle or tvViewDetails still compiles but binds the wrong
   * views.
   */
  protected GuidelineCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card_view, Guideline guideline, ImageView thumbnail, TextView tvRewardAmount,
      TextView tvRewardPoints, TextView tvTitle, TextView tvViewDetails, View viewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card_view = card_view;
    this.guideline = guideline;
    this.thumbnail = thumbnail;
    this.tvRewardAmount = tvRewardAmount;
    this.tvRewardPoints = tvRewardPoints;
    this.tvTitle = tvTitle;
    this.tvViewDetails = tvViewDetails;
    this.viewStub = viewStub;
  }

  public abstract void setPriceState(@Nullable BrandDetailViewModel priceState);

  @Nullable
  public BrandDetailViewModel getPriceState() {
    return priceState;
  }
}
