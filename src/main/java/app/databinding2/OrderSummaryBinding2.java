/*
 * Declares typed references to the views of an order summary layout, plus three bindable
 * variables, on top of ViewDataBinding. The class is abstract, so a concrete subclass must pass
 * every view into the constructor and implement the three setters. The view fields are final and
 * marked non-null, so they cannot change once built. The variables are protected and nullable and
 * are written only through the setters, which lets the implementation react to each change.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

import app.adapter2.AllergenAdapter;
import app.adapter2.ProductDietaryAdapter;
import app.viewmodel.ProductDetailViewModel;

public abstract class OrderSummaryBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final LinearLayout couponContainer;

  @NonNull
  public final LinearLayout shippingContainer;

  @NonNull
  public final RPTextView totalText;

  @NonNull
  public final ConstraintLayout cartLayout;

  @NonNull
  public final ImageView cartImage;

  @NonNull
  public final RPTextView subtotalText;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final RecyclerView offersList;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final RPTextView discountText;

  @NonNull
  public final RPTextView taxText;

  @NonNull
  public final RPTextView deliveryText;

  @NonNull
  public final RPTextView tipText;

  @NonNull
  public final RPTextView grandTotalText;

  @NonNull
  public final RPTextView pointsText;

  @NonNull
  public final RPTextView promoText;

  @NonNull
  public final RPTextView couponText;

  @NonNull
  public final RPTextView shippingText;

  @NonNull
  public final RPTextView itemCountText;

  @NonNull
  public final RPTextView addressText;

  @NonNull
  public final RPTextView paymentText;

  @NonNull
  public final RPTextView dateText;

  @NonNull
  public final RPTextView orderIdText;

  @NonNull
  public final RPTextView statusText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerEnd;

  @Bindable
  protected ProductDetailViewModel orderModel;

  /**
   * Holds an AllergenAdapter even though the name reads as a model. Set only through
   * setAddressModel, and null is accepted.
   */
  @Bindable
  protected AllergenAdapter addressModel;

  /**
   * Holds a ProductDietaryAdapter, set only through setPaymentModel. Like the other two variables,
   * it may be null.
   */
  @Bindable
  protected ProductDietaryAdapter paymentModel;

  /**
   * Takes the binding component, the root view and the count of observed local fields for
   * ViewDataBinding, then one view per public field in declaration order. Many parameters share a
   * type, such as RPTextView, LinearLayout or View, so swapping two of them still compiles but
   * wires the wrong view to a field.
   */
  protected OrderSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, LinearLayout priceContainer, LinearLayout couponContainer,
      LinearLayout shippingContainer, RPTextView totalText, ConstraintLayout cartLayout,
      ImageView cartImage, RPTextView subtotalText, RecyclerView itemsList,
      RecyclerView offersList, ImageView cartIcon, LinearLayout footerContainer,
      RPTextView discountText, RPTextView taxText, RPTextView deliveryText, RPTextView tipText,
      RPTextView grandTotalText, RPTextView pointsText, RPTextView promoText,
      RPTextView couponText, RPTextView shippingText, RPTextView itemCountText,
      RPTextView addressText, RPTextView paymentText, RPTextView dateText, RPTextView orderIdText,
      RPTextView statusText, View dividerTop, View dividerMiddle, View dividerBottom,
      View dividerEnd) {
    // The base class receives the root and the local field count, which it uses to size its
    // tracking of observable fields. Each final view field below is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.priceContainer = priceContainer;
    this.couponContainer = couponContainer;
    this.shippingContainer = shippingContainer;
    this.totalText = totalText;
    this.cartLayout = cartLayout;
    this.cartImage = cartImage;
    this.subtotalText = subtotalText;
    this.itemsList = itemsList;
    this.offersList = offersList;
    this.cartIcon = cartIcon;
    this.footerContainer = footerContainer;
    this.discountText = discountText;
    this.taxText = taxText;
    this.deliveryText = deliveryText;
    this.tipText = tipText;
    this.grandTotalText = grandTotalText;
    this.pointsText = pointsText;
    this.promoText = promoText;
    this.couponText = couponText;
    this.shippingText = shippingText;
    this.itemCountText = itemCountText;
    this.addressText = addressText;
    this.paymentText = paymentText;
    this.dateText = dateText;
    this.orderIdText = orderIdText;
    this.statusText = statusText;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.dividerEnd = dividerEnd;
  }

  /**
   * Abstract, so the implementation decides how storing the value triggers a rebind. The parameter
   * may be null.
   */
  public abstract void setOrderModel(@Nullable ProductDetailViewModel orderModel);

  public abstract void setAddressModel(@Nullable AllergenAdapter addressModel);

  public abstract void setPaymentModel(@Nullable ProductDietaryAdapter paymentModel);
}
