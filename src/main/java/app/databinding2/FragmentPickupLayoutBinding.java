/*
 * Binds the pickup map screen's layout. Eight view slots are resolved once from the root, and a
 * header_view layout is included as its own HeaderViewBinding in slot 6. mDirtyFlags tracks
 * pending work: 0x1 means the header binding changed, 0x2 means mapState was set, and 0x4 means
 * everything is invalid. Setting mapState or invalidating marks a bit and requests a rebind.
 * executeBindings then clears all bits and rebinds only the header; no view here reads mapState
 * during that pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import app.util3.StoreDetailViewModel;
import com.google.android.gms.maps.MapView;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;

public class FragmentPickupLayoutBinding extends MapFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout has eight slots in total. Only the root (index 0) carries an include, which
    // places header_view into slot 6; that is why slot 6 has no entry in the id map below.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"header_view"},
        new int[] {6},
        new int[] {R.layout.header_view});
    // Maps the remaining view ids to their slots so mapBindings can locate them by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.myLocationButton, 2);
    sViewsWithIds.put(R.id.mapView, 3);
    sViewsWithIds.put(R.id.progressBar, 4);
    sViewsWithIds.put(R.id.coordinatorLayout, 5);
    sViewsWithIds.put(R.id.bottomSheet, 7);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts at -1 so that every bit reads as dirty until the constructor's invalidateAll narrows it
   * to 0x4.
   */
  private long mDirtyFlags = -1;

  public FragmentPickupLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentPickupLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field id 0 for the header binding, which is the only case
    // onFieldChange handles.
    super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (MapView) bindings[3]
        , (ProgressBar) bindings[4]
        , (CoordinatorLayout) bindings[5]
        , (HeaderViewBinding) bindings[6]
        , (View) bindings[7]
        );
    // Links the header binding to this one as its container. This happens before invalidateAll, so
    // the header is refreshed as part of this binding's rebinds.
    setContainedBinding(this.headerBinding);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // Invalidates the header as well, so a full refresh also reaches the included layout.
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the header counts too, so a caller waiting for settled views waits for both
    // bindings.
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.mapState == variableId) {
      setMapState((StoreDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMapState(@Nullable StoreDetailViewModel mapState) {
    this.mapState = mapState;
    synchronized(this) {
      // Bit 0x2 records that mapState was replaced; it is OR-ed in so that earlier pending bits
      // survive.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.mapState);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeaderBinding((ViewDataBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeHeaderBinding(ViewDataBinding headerBinding, int fieldId) {
    // Only a whole-object change of the header (BR._all) sets bit 0x1. Any other field id returns
    // false and is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears every bit without testing it, because the only work left is rebinding the included
      // header.
      mDirtyFlags = 0;
    }
    executeBindingsOn(headerBinding);
  }
}
