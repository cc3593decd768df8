/*
 * Binds the add-address screen. Its root FrameLayout holds an included add_address_sheet layout,
 * exposed as the nested addressForm binding, beside a map, a location search bar, two buttons and
 * a snackbar container. This binding owns the AddressFormViewModel and hands it to addressForm
 * when rebinding. Invalidation, pending-binding checks and the lifecycle owner are passed down to
 * the nested binding, so both are refreshed in one pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import app.address.AddressFormViewModel;
import com.google.android.gms.maps.MapView;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public class AddAddressFragmentBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 7 slots in total. The include registered on the root (index 0) puts add_address_sheet into
    // slot 1, which is why the id table starts at 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0,
        new String[] {"add_address_sheet"},
        new int[] {1},
        new int[] {R.layout.add_address_sheet});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.snackbarContainer, 2);
    sViewsWithIds.put(R.id.mapView, 3);
    sViewsWithIds.put(R.id.locationSearchBar, 4);
    sViewsWithIds.put(R.id.currentLocationButton, 5);
    sViewsWithIds.put(R.id.backButton, 6);
  }

  @NonNull
  public final AddressFormBinding addressForm;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RPTextView locationSearchBar;

  @NonNull
  public final ImageView currentLocationButton;

  @NonNull
  public final ImageView backButton;

  @Nullable
  private AddressFormViewModel mViewModel;

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts at -1 so a pending rebind is reported before invalidateAll sets 0x4.
   */
  private long mDirtyFlags = -1;

  public AddAddressFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AddAddressFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: index 0 watches the nested addressForm binding itself (see onFieldChange).
    super(bindingComponent, root, 1);
    this.addressForm = (AddressFormBinding) bindings[1];
    this.snackbarContainer = (CoordinatorLayout) bindings[2];
    this.mapView = (MapView) bindings[3];
    this.locationSearchBar = (RPTextView) bindings[4];
    this.currentLocationButton = (ImageView) bindings[5];
    this.backButton = (ImageView) bindings[6];
    // Registers addressForm as contained in this binding, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.addressForm);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit; together with 0x2 it forms the 0x6 mask that pushes the view
      // model down.
      mDirtyFlags = 0x4L;
    }
    // The nested binding is invalidated too, so its views are refreshed in the same pass rather
    // than left stale.
    addressForm.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change inside the sheet counts as pending for the whole screen.
    if (addressForm.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((AddressFormViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable AddressFormViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 makes the next executeBindings forward the new view model to addressForm.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public AddressFormViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The sheet gets the same owner as this screen, so any lifecycle-aware bindings inside it
    // follow the same lifecycle.
    addressForm.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAddressForm((ViewDataBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeAddressForm(ViewDataBinding addressForm, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x1 is outside the 0x6 mask, so a change reported by addressForm only leads to
        // executeBindingsOn below, not to a new setViewModel.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs for a new view model (0x2) or a full rebind (0x4). A null mViewModel is forwarded as
    // null.
    if ((dirtyFlags & 0x6L) != 0) {
      addressForm.setViewModel(mViewModel);
    }
    // Runs on every pass and after setViewModel, so the sheet's bindings always see the view model
    // just forwarded.
    executeBindingsOn(addressForm);
  }
}
