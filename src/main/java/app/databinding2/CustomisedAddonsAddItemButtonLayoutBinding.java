/*
 * Binds an add-on's add button and quantity controls to an AddonViewModel. The view model's
 * addVisibility, quantityVisibility and quantityText observables drive the add button's
 * visibility, the quantity row's visibility and the quantity label. Each source has its own dirty
 * bit in mDirtyFlags: setViewModel and the observable callbacks set bits and request a rebind.
 * executeBindings then takes and clears the bits under the lock, re-reads only the sources whose
 * mask matches and writes to the views. The minus and plus buttons are only exposed as fields and
 * are not bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.AddonViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public class CustomisedAddonsAddItemButtonLayoutBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Minus and plus are found by id at indices 4 and 5. Slots 1 to 3 come from binding tags, so
    // those three views get their tags cleared in the constructor and these two do not.
    sViewsWithIds.put(R.id.addonMinusButton, 4);
    sViewsWithIds.put(R.id.addonPlusButton, 5);
  }

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final ImageView minusButton;

  @NonNull
  public final RPTextView quantityText;

  @NonNull
  public final ImageView plusButton;

  @NonNull
  public final RPTextView addButton;

  @Nullable
  private AddonViewModel mViewModel;

  // views
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public CustomisedAddonsAddItemButtonLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CustomisedAddonsAddItemButtonLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields: slots 0, 1 and 2 are the observables registered in executeBindings and
    // dispatched in onFieldChange.
    super(bindingComponent, root, 3);
    this.quantityLayout = (LinearLayout) bindings[1];
    this.quantityLayout.setTag(null);
    this.minusButton = (ImageView) bindings[4];
    this.quantityText = (RPTextView) bindings[2];
    this.quantityText.setTag(null);
    this.plusButton = (ImageView) bindings[5];
    this.addButton = (RPTextView) bindings[3];
    this.addButton.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the invalidate-all bit and is part of every mask in executeBindings (0x19, 0x1a,
      // 0x1c), so all three views are rewritten.
      mDirtyFlags = 0x10L;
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
    if (BR.viewModel == variableId) {
      setViewModel((AddonViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable AddonViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x8 is in all three masks, so swapping the view model re-reads every observable and moves
      // each registration onto the new model's objects.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public AddonViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAddVisibility((ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelQuantityVisibility((ObservableInt) object, fieldId);
      case 2 :
        return onChangeViewModelQuantityText((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelAddVisibility(ObservableInt ViewModelAddVisibility, int fieldId) {
    // ObservableInt and ObservableField report a value change with BR._all. Returning true tells
    // the base class to schedule a rebind, which touches only the add button's visibility through
    // mask 0x19.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelQuantityVisibility(ObservableInt ViewModelQuantityVisibility, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelQuantityText(ObservableField<String> ViewModelQuantityText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing inside the lock means a change arriving during this pass sets a fresh
      // bit and triggers another pass instead of being erased.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableInt viewModelAddVisibility = null;
    int viewModelAddVisibilityGet = 0;
    ObservableInt viewModelQuantityVisibility = null;
    int viewModelQuantityVisibilityGet = 0;
    ObservableField<String> viewModelQuantityText = null;
    String viewModelQuantityTextGet = null;
    AddonViewModel viewModel = mViewModel;

    // 0x1f is the union of all five bits; zero means there is nothing to read.
    if ((dirtyFlags & 0x1fL) != 0) {


      if ((dirtyFlags & 0x19L) != 0) {

          if (viewModel != null) {
            // read viewModel.addVisibility
            viewModelAddVisibility = viewModel.addVisibility;
          }
          // Rebinding slot 0 to the current object, or to null when there is no view model, keeps
          // the listener on the model now shown rather than on a replaced one.
          updateRegistration(0, viewModelAddVisibility);


          if (viewModelAddVisibility != null) {
            // read viewModel.addVisibility.get()
            viewModelAddVisibilityGet = viewModelAddVisibility.get();
          }
      }
      // Example: quantityVisibility fires and flags become 0x2. 0x2 & 0x19 is 0 and 0x2 & 0x1c is
      // 0, so only this branch and the quantity row update run.
      if ((dirtyFlags & 0x1aL) != 0) {

          if (viewModel != null) {
            // read viewModel.quantityVisibility
            viewModelQuantityVisibility = viewModel.quantityVisibility;
          }
          updateRegistration(1, viewModelQuantityVisibility);


          if (viewModelQuantityVisibility != null) {
            // read viewModel.quantityVisibility.get()
            viewModelQuantityVisibilityGet = viewModelQuantityVisibility.get();
          }
      }
      if ((dirtyFlags & 0x1cL) != 0) {

          if (viewModel != null) {
            // read viewModel.quantityText
            viewModelQuantityText = viewModel.quantityText;
          }
          updateRegistration(2, viewModelQuantityText);


          if (viewModelQuantityText != null) {
            // read viewModel.quantityText.get()
            viewModelQuantityTextGet = viewModelQuantityText.get();
          }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x19L) != 0) {
      // With no view model the value stays 0, which is View.VISIBLE, so the button shows.
      this.addButton.setVisibility(viewModelAddVisibilityGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      this.quantityLayout.setVisibility(viewModelQuantityVisibilityGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // A missing view model or field passes null text to the adapter.
      TextViewBindingAdapter.setText(this.quantityText, viewModelQuantityTextGet);
    }
  }
  /* flag mapping
    flag 0 (0x1L): viewModel.addVisibility
    flag 1 (0x2L): viewModel.quantityVisibility
    flag 2 (0x4L): viewModel.quantityText
    flag 3 (0x8L): viewModel
    flag 4 (0x10L): null
  flag mapping end*/
}
