/*
 * Declares typed references to the views of a product detail screen, plus three bindable
 * variables, on top of ViewDataBinding. The screen includes a button, two cards, a row of numbered
 * images, a rating bar, a review list, a scroll container, a shimmer placeholder, many text fields
 * and several dividers. The class is abstract, so a concrete subclass must supply every view
 * through the constructor and implement the three setters. The views are final and non-null once
 * built. The variables are protected, nullable and changed only through their setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.core.util.uiwidget.RPButton;
import com.tt.reciproci.payment_gateway.data.model.response.ReorderDataModel;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.adapter.LineItemsAdapter;
import app.order.detail.OrderDetailViewModel;

public abstract class ProductDetailBinding3 extends ViewDataBinding {
  /**
   * An RPButton, the only button reference on this binding. Click handling is not attached here.
   */
  @NonNull
  public final RPButton actionButton;

  /**
   * The two cards are separate CardView references, so either can be shown or hidden without
   * touching the other.
   */
  @NonNull
  public final CardView ratingCard;

  @NonNull
  public final CardView reorderCard;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final View divider;

  /**
   * imageOne through imageEleven are eleven separate fields rather than an array. Code that walks
   * them must name each one, and adding an image needs a new field, a new constructor parameter
   * and a new assignment.
   */
  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ImageView imageEight;

  @NonNull
  public final ImageView imageNine;

  @NonNull
  public final ImageView imageTen;

  @NonNull
  public final ImageView imageEleven;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * This class only holds the RecyclerView reference; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView reviewList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds the shimmer placeholder container. Starting or stopping its animation is left to code
   * outside this class.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView ingredientsText;

  @NonNull
  public final TextView nutritionText;

  @NonNull
  public final TextView storeText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView ratingText;

  /**
   * reviewCountText is a TextView separate from the RatingBar and from ratingText, so each of the
   * three has to be updated on its own.
   */
  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView titleText;

  /**
   * dividerOne to dividerFive are distinct from the plain divider field declared above, even
   * though all six are View references.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerFive;

  @Bindable
  protected OrderDetailViewModel productModel;

  /**
   * Holds a ReorderDataModel response object, set through setReorderModel. Null is allowed.
   */
  @Bindable
  protected ReorderDataModel reorderModel;

  /**
   * Holds a LineItemsAdapter even though the name reads as a model. Set through setRatingModel,
   * and null is allowed.
   */
  @Bindable
  protected LineItemsAdapter ratingModel;

  /**
   * Forwards the binding component, root and local field count to ViewDataBinding, then takes one
   * view per public field in declaration order. The long runs of same-typed ImageView and TextView
   * parameters mean a swapped argument still compiles but shows data in the wrong view.
   */
  protected ProductDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RPButton actionButton, CardView ratingCard, CardView reorderCard, ImageView productImage,
      View divider, ImageView imageOne, ImageView imageTwo, ImageView imageThree,
      ImageView imageFour, ImageView imageFive, ImageView imageSix, ImageView imageSeven,
      ImageView imageEight, ImageView imageNine, ImageView imageTen, ImageView imageEleven,
      RatingBar ratingBar, RecyclerView reviewList, NestedScrollView scrollView,
      ShimmerFrameLayout shimmerLayout, TextView nameText, TextView priceText,
      TextView quantityText, TextView descriptionText, TextView brandText, TextView sizeText,
      TextView colorText, TextView categoryText, TextView tagText, TextView ingredientsText,
      TextView nutritionText, TextView storeText, TextView addressText, TextView distanceText,
      TextView timeText, TextView ratingText, TextView reviewCountText, TextView discountText,
      TextView originalPriceText, TextView unitText, TextView stockText, TextView tipText,
      TextView codeText, TextView noteText, TextView titleText, View dividerOne, View dividerTwo,
      View dividerThree, View dividerFour, View dividerFive) {
    // The base class must receive the root and the field count before the final view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.ratingCard = ratingCard;
    this.reorderCard = reorderCard;
    this.productImage = productImage;
    this.divider = divider;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.imageEight = imageEight;
    this.imageNine = imageNine;
    this.imageTen = imageTen;
    this.imageEleven = imageEleven;
    this.ratingBar = ratingBar;
    this.reviewList = reviewList;
    this.scrollView = scrollView;
    this.shimmerLayout = shimmerLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.descriptionText = descriptionText;
    this.brandText = brandText;
    this.sizeText = sizeText;
    this.colorText = colorText;
    this.categoryText = categoryText;
    this.tagText = tagText;
    this.ingredientsText = ingredientsText;
    this.nutritionText = nutritionText;
    this.storeText = storeText;
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.timeText = timeText;
    this.ratingText = ratingText;
    this.reviewCountText = reviewCountText;
    this.discountText = discountText;
    this.originalPriceText = originalPriceText;
    this.unitText = unitText;
    this.stockText = stockText;
    this.tipText = tipText;
    this.codeText = codeText;
    this.noteText = noteText;
    this.titleText = titleText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
  }

  /**
   * Abstract, so the implementation stores the value and schedules a rebind. Null is accepted, and
   * the same holds for the other two setters.
   */
  public abstract void setProductModel(@Nullable OrderDetailViewModel productModel);

  public abstract void setReorderModel(@Nullable ReorderDataModel reorderModel);

  public abstract void setRatingModel(@Nullable LineItemsAdapter ratingModel);
}
