/*
 * Exposes the shimmerLayout of a stores list together with a bindable StoreItemViewModel; the
 * subclass's setListModel stores the model and queues a rebind.
 */
package app.databinding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.util3.StoreItemViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class StoresFragment extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Assigned by setListModel in the subclass, so every change is paired with a dirty bit and a
   * rebind request.
   */
  @Bindable
  protected StoreItemViewModel listModel;

  protected StoresFragment(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setListModel(@Nullable StoreItemViewModel listModel);

  @Nullable
  public StoreItemViewModel getListModel() {
    return listModel;
  }
}
