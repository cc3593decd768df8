/*
 * Binds a variant section made of a header TextView and a RecyclerView to a VariantNameViewModel.
 * Only the header text is data-bound. It shows the model's variantName ObservableField, and that
 * field is watched through local slot 0. Setting the model, invalidating, or a change to the
 * watched field raises a dirty bit and requests a rebind. executeBindings then re-reads the field,
 * moves the watch to it and writes its value to the header.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.viewmodel.VariantNameViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;

public class ProductVarientsLayoutBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 becomes variantHeader and slot 2 becomes recyclerView; slot 0 is the root
    // FrameLayout.
    sViewsWithIds.put(R.id.variantHeader, 1);
    sViewsWithIds.put(R.id.variantRecycler, 2);
  }

  @NonNull
  public final TextView variantHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected VariantNameViewModel model;

  // views
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public ProductVarientsLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ProductVarientsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, used for the variantName observable.
    super(bindingComponent, root, 1);
    this.variantHeader = (TextView) bindings[1];
    this.recyclerView = (RecyclerView) bindings[2];
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone triggers a full pass, because executeBindings tests the mask 0x7, which contains
      // it.
      mDirtyFlags = 0x4L;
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
    if (BR.model == variableId) {
      setModel((VariantNameViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable VariantNameViewModel model) {
    this.model = model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Nullable
  public VariantNameViewModel getModel() {
    return model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Example: model.getVariantName().set("Size") notifies with BR._all, which raises 0x1 and
    // returns true, so a rebind is requested and the header later shows "Size". Changes that
    // report other field ids are ignored.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VariantNameViewModel model = this.model;
    ObservableField<String> modelVariantName = null;
    // Dirty bits: 0x1 model.variantName, 0x2 model, 0x4 a full rebind.
    if ((dirtyFlags & 0x7L) != 0) {
      // With no model, modelVariantName stays null. Registration then drops the old watch and the
      // header text is set to null.
      if (model != null) {
        modelVariantName = model.getVariantName();
      }
      // Re-registering on every pass keeps the watch on the current model's field after setModel
      // swaps the model.
      updateRegistration(0, modelVariantName);
      TextViewBindingAdapter.setText(this.variantHeader, modelVariantName != null ? modelVariantName.get() : null);
    }
  }
}
