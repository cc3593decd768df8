/*
 * Abstract base for a payment-summary binding. It holds a header ConstraintLayout, an arrow
 * ImageView, an item RecyclerView, two TextViews and a plain View, together with a bindable
 * MenuItemViewModel that subclasses set through setViewModel and callers read back with
 * getViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.viewmodel.MenuItemViewModel;

public abstract class PaymentSummaryBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView collapsedLabel;

  @NonNull
  public final View paymentSummaryView;

  /**
   * Only subclass code writes this field, through setViewModel, and it is null until then.
   */
  @Bindable
  protected MenuItemViewModel mViewModel;

  /**
   * textView and collapsedLabel are both TextView, so the compiler does not catch a subclass that
   * swaps their order.
   */
  protected PaymentSummaryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout,
      ImageView arrowIcon,
      RecyclerView itemsRecycler,
      TextView textView,
      TextView collapsedLabel,
      View paymentSummaryView) {
    // _localFieldCount sizes the framework's table of observed fields for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.arrowIcon = arrowIcon;
    this.itemsRecycler = itemsRecycler;
    this.textView = textView;
    this.collapsedLabel = collapsedLabel;
    this.paymentSummaryView = paymentSummaryView;
  }

  public abstract void setViewModel(@Nullable MenuItemViewModel viewModel);

  @Nullable
  public MenuItemViewModel getViewModel() {
    return mViewModel;
  }
}
