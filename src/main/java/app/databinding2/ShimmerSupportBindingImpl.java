/*
 * Binds a store-row shimmer placeholder: a LinearLayout root and a ShimmerFrameLayout, the latter
 * handed to ShimmerSupportBinding. setShimmerData stores a StoreItemViewModel, sets dirty bit 0x1,
 * raises the shimmerData property change and requests a rebind. invalidateAll sets 0x2 instead.
 * executeBindings takes and clears the flags under the instance lock and writes no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util3.StoreItemViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;

public class ShimmerSupportBindingImpl extends ShimmerSupportBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The shimmer container takes slot 1 and the root takes slot 0, hence two slots.
    sViewsWithIds.put(R.id.storeRowShimmer, 1);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public ShimmerSupportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ShimmerSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ShimmerFrameLayout) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment replaces a pending 0x1 bit with 0x2, the full-invalidate marker.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the shimmerData id is stored, and other ids return false. For that id, null is
    // accepted, while a value of another type throws ClassCastException at the cast.
    if (BR.shimmerData == variableId) {
      setShimmerData((StoreItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShimmerData(@Nullable StoreItemViewModel shimmerData) {
    this.shimmerData = shimmerData;
    synchronized(this) {
      // OR keeps an already pending full-invalidate bit, and the lock pairs with the reset in
      // executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.shimmerData);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
