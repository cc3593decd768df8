/*
 * Declares nine view references, including a Guideline and a divider View, plus a bindable
 * TransactionDetailViewModel. The subclass locates the views, passes them to the protected
 * constructor and implements setViewModel to store the model and trigger rebinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.giftcard.viewmodel.TransactionDetailViewModel;

public abstract class CardStatusBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView expiryText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View divider;

  @Bindable
  protected TransactionDetailViewModel viewModel;

  /**
   * Only assigns the fields. The subclass maps its binding-array slots onto these parameters in
   * this order.
   */
  protected CardStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardContainer, TextView titleText, Guideline guideline, TextView expiryText,
      TextView balanceText, TextView dateText, TextView amountText, TextView statusText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.titleText = titleText;
    this.guideline = guideline;
    this.expiryText = expiryText;
    this.balanceText = balanceText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable TransactionDetailViewModel viewModel);

}
