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
  public final ConstraintLayout paymentSummaryLayout;

  @NonNull
  public final ImageView paymentSummaryImage;

  @NonNull
  public final RecyclerView paymentSummaryList;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView paymentSummaryLabel;

  @NonNull
  public final View paymentSummaryView;

  @Bindable
  protected MenuItemViewModel mViewModel;

  protected PaymentSummaryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout paymentSummaryLayout,
      ImageView paymentSummaryImage,
      RecyclerView paymentSummaryList,
      TextView textView,
      TextView paymentSummaryLabel,
      View paymentSummaryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentSummaryLayout = paymentSummaryLayout;
    this.paymentSummaryImage = paymentSummaryImage;
    this.paymentSummaryList = paymentSummaryList;
    this.textView = textView;
    this.paymentSummaryLabel = paymentSummaryLabel;
    this.paymentSummaryView = paymentSummaryView;
  }

  public abstract void setViewModel(@Nullable MenuItemViewModel viewModel);

  @Nullable
  public MenuItemViewModel getViewModel() {
    return mViewModel;
  }
}
