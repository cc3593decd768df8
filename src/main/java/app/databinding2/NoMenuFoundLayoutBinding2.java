/*
 * Binds a layout that has only its root FrameLayout and one variable, homeState, of type
 * StoreMenuViewModel2. This class stores the variable itself, and setting it sets bit 0x1 and
 * requests a rebind. executeBindings only clears the flags, so no view reads the value, and
 * callers get it back through getHomeState.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.viewmodel.StoreMenuViewModel2;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;

public class NoMenuFoundLayoutBinding2 extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The map is empty because no child view is mapped, so the bindings array holds only the root.
    sViewsWithIds = new SparseIntArray();
  }

  /**
   * Holds the last value given to setHomeState, and is null until then.
   */
  @Nullable
  private StoreMenuViewModel2 mHomeState;

  // views
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public NoMenuFoundLayoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 sizes the bindings array for the root alone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private NoMenuFoundLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 registers no observable fields, so onFieldChange has nothing to handle.
    super(bindingComponent, root, 0);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full rebind, and 0x1 is the homeState bit set by setHomeState.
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
    if (BR.homeState == variableId) {
      setHomeState((StoreMenuViewModel2) variable);
    }
    else {
      // Any id other than BR.homeState returns false, and the value is not stored.
      variableSet = false;
    }
    return variableSet;
  }

  public void setHomeState(@Nullable StoreMenuViewModel2 homeState) {
    this.mHomeState = homeState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Lets listeners on this binding see that homeState changed, even though no view in this
    // layout uses it.
    notifyPropertyChanged(BR.homeState);
    super.requestRebind();
  }

  @Nullable
  public StoreMenuViewModel2 getHomeState() {
    return mHomeState;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only the flags are reset, since no expression reads mHomeState.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
