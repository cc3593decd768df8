/*
 * Wraps a layout whose only exposed view is a ShimmerFrameLayout, with a bindable
 * StoreItemViewModel. Storing and applying that model is left to the abstract setter, and the
 * getter returns the field, which is null until assigned.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.util3.StoreItemViewModel;

public abstract class ShimmerBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @Bindable
  protected StoreItemViewModel shimmerState;

  protected ShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setShimmerState(@Nullable StoreItemViewModel shimmerState);

  @Nullable
  public StoreItemViewModel getShimmerState() {
    return shimmerState;
  }
}
