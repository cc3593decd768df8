/*
 * Declares the view fields and the CouponViewModel slot for concrete bindings of a coupon detail
 * layout. A subclass finds the views and passes them to the protected constructor, which stores
 * each one in a public final field. The subclass also implements setTicketModel. getTicketModel
 * only returns mTicketModel and never starts a binding pass.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.coupon2.CouponViewModel;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class FragmentCouponDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutSummary;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutDiscount;

  @NonNull
  public final ConstraintLayout buttonApply;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline buttonPayNow;

  @NonNull
  public final ImageView includeSearch;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView layoutBottom;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout textMinAmount;

  @NonNull
  public final ConstraintLayout buttonNoCoupon;

  @NonNull
  public final ConstraintLayout discountOf;

  @NonNull
  public final RelativeLayout imageDiscount;

  @NonNull
  public final ConstraintLayout buttonShippingAddress;

  @NonNull
  public final TextView textCouponCode;

  @NonNull
  public final RPTextView textRedeem;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final Button textOfferThumb;

  @NonNull
  public final RPTextView textDetailFirst;

  @NonNull
  public final RPTextView textDetailSecond;

  @NonNull
  public final RPTextView textDetailThird;

  @NonNull
  public final RPTextView textAvail;

  @NonNull
  public final TextView textTitle2;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textCart;

  @NonNull
  public final TextView textoffervalid;

  @NonNull
  public final RPTextView textFooterFirst;

  @NonNull
  public final RPTextView textFooterSecond;

  @NonNull
  public final TextView textAvailAblePoints;

  @Bindable
  protected CouponViewModel mTicketModel;

  /**
   * _bindingComponent is typed Object, so callers may pass null or any component. _localFieldCount
   * goes to ViewDataBinding, which sizes its listener slots from it, so it must cover the highest
   * local id a subclass registers.
   */
  protected FragmentCouponDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutSummary,
      ConstraintLayout layoutOne,
      ConstraintLayout layoutDiscount,
      ConstraintLayout buttonApply,
      View divider,
      Guideline buttonPayNow,
      ImageView includeSearch,
      ImageView image,
      ImageView layoutBottom,
      LinearLayout layoutDate,
      LinearLayout textMinAmount,
      ConstraintLayout buttonNoCoupon,
      ConstraintLayout discountOf,
      RelativeLayout imageDiscount,
      ConstraintLayout buttonShippingAddress,
      TextView textCouponCode,
      RPTextView textRedeem,
      TextView textOne,
      Button textOfferThumb,
      RPTextView textDetailFirst,
      RPTextView textDetailSecond,
      RPTextView textDetailThird,
      RPTextView textAvail,
      TextView textTitle2,
      TextView textTitle,
      TextView textCart,
      TextView textoffervalid,
      RPTextView textFooterFirst,
      RPTextView textFooterSecond,
      TextView textAvailAblePoints) {
    // Views are stored after super returns; each argument is expected to be the view found for
    // that id, as the @NonNull fields state.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSummary = layoutSummary;
    this.layoutOne = layoutOne;
    this.layoutDiscount = layoutDiscount;
    this.buttonApply = buttonApply;
    this.divider = divider;
    this.buttonPayNow = buttonPayNow;
    this.includeSearch = includeSearch;
    this.image = image;
    this.layoutBottom = layoutBottom;
    this.layoutDate = layoutDate;
    this.textMinAmount = textMinAmount;
    this.buttonNoCoupon = buttonNoCoupon;
    this.discountOf = discountOf;
    this.imageDiscount = imageDiscount;
    this.buttonShippingAddress = buttonShippingAddress;
    this.textCouponCode = textCouponCode;
    this.textRedeem = textRedeem;
    this.textOne = textOne;
    this.textOfferThumb = textOfferThumb;
    this.textDetailFirst = textDetailFirst;
    this.textDetailSecond = textDetailSecond;
    this.textDetailThird = textDetailThird;
    this.textAvail = textAvail;
    this.textTitle2 = textTitle2;
    this.textTitle = textTitle;
    this.textCart = textCart;
    this.textoffervalid = textoffervalid;
    this.textFooterFirst = textFooterFirst;
    this.textFooterSecond = textFooterSecond;
    this.textAvailAblePoints = textAvailAblePoints;
  }

  /**
   * Left to subclasses; nothing in this class assigns mTicketModel, so getTicketModel returns
   * whatever an implementation stored there, or null.
   */
  public abstract void setTicketModel(@Nullable CouponViewModel ticketModel);

  /**
   * A plain read of the field, with no lock and no binding pass.
   */
  @Nullable
  public CouponViewModel getTicketModel() {
    return mTicketModel;
  }
}
