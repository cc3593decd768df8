/*
 * Abstract base for a payment-details layout binding. It holds the ten child views, eight
 * RPTextViews and two LinearLayouts, as public final fields, together with a bindable
 * MenuItemViewModel. A concrete subclass passes the views in from its bindings array through the
 * constructor and implements setViewModel. getViewModel returns whatever the subclass stored in
 * mViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.viewmodel.MenuItemViewModel;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class PaymentDetailsBindingBase extends ViewDataBinding {
  @NonNull
  public final RPTextView ratingText;

  @NonNull
  public final RPTextView ratingLabel;

  @NonNull
  public final RPTextView storeIcon;

  @NonNull
  public final RPTextView paymentDetailsFourthText;

  @NonNull
  public final RPTextView storeNameText;

  @NonNull
  public final RPTextView paymentDetailsThirdText;

  @NonNull
  public final RPTextView paymentDetailsFirstText;

  @NonNull
  public final RPTextView paymentDetailsSecondText;

  @NonNull
  public final LinearLayout paymentDetailsFirstLayout;

  @NonNull
  public final LinearLayout paymentDetailsSecondLayout;

  /**
   * Only subclasses write this field, since setViewModel is abstract here, and it stays null until
   * one does.
   */
  @Bindable
  protected MenuItemViewModel mViewModel;

  /**
   * Eight of the arguments share the type RPTextView, so swapping two of them in a subclass call
   * would still compile but would store the wrong view in a field.
   */
  protected PaymentDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView ratingText,
      RPTextView ratingLabel,
      RPTextView storeIcon,
      RPTextView paymentDetailsFourthText,
      RPTextView storeNameText,
      RPTextView paymentDetailsThirdText,
      RPTextView paymentDetailsFirstText,
      RPTextView paymentDetailsSecondText,
      LinearLayout paymentDetailsFirstLayout,
      LinearLayout paymentDetailsSecondLayout) {
    // _localFieldCount sizes the framework's table of observed fields for the subclass's
    // registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingText = ratingText;
    this.ratingLabel = ratingLabel;
    this.storeIcon = storeIcon;
    this.paymentDetailsFourthText = paymentDetailsFourthText;
    this.storeNameText = storeNameText;
    this.paymentDetailsThirdText = paymentDetailsThirdText;
    this.paymentDetailsFirstText = paymentDetailsFirstText;
    this.paymentDetailsSecondText = paymentDetailsSecondText;
    this.paymentDetailsFirstLayout = paymentDetailsFirstLayout;
    this.paymentDetailsSecondLayout = paymentDetailsSecondLayout;
  }

  /**
   * Implementations are expected to set mViewModel and request a rebind, as the concrete bindings
   * above do for their variables.
   */
  public abstract void setViewModel(@Nullable MenuItemViewModel viewModel);

  @Nullable
  public MenuItemViewModel getViewModel() {
    return mViewModel;
  }
}
