/*
 * Exposes the loadingView shimmer layout of a store item together with a bindable
 * StoreItemViewModel; the subclass's setViewModel stores the model and queues a rebind.
 */
package app.databinding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.util3.StoreItemViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class StoreItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout loadingView;

  /**
   * Assigned by setViewModel in the subclass, so a dirty bit and a rebind request go with each
   * change.
   */
  @Bindable
  protected StoreItemViewModel viewModel;

  protected StoreItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
  }

  public abstract void setViewModel(@Nullable StoreItemViewModel viewModel);

  @Nullable
  public StoreItemViewModel getViewModel() {
    return viewModel;
  }
}
