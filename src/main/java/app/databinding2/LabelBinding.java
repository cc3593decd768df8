/*
 * Shows a quantity string from a ProductItemViewModel in messageText. executeBindings asks the
 * model for its quantity ObservableField and registers it in observer slot 1. When that field
 * changes, onFieldChange sets dirty bit 0x2, and the next pass rereads the value and sets the
 * text. The bits are 0x1 for slot 0, 0x2 for slot 1 and 0x4 for a full invalidation. All of them
 * share the single 0x7 mask, so any set bit rereads and rewrites the text.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tt.reciproci.BR;
import com.lanvilor.clubapparel.R;
import app.viewmodel.ProductItemViewModel;

public class LabelBinding extends ProfileImageBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Holds the ids of the two image views, which go to slots 2 and 3. Slots 0 and 1 are the tagged
   * container and text view.
   */
  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.quantity_info, 2);
    sViewsWithIds.put(R.id.profile_image_view, 3);
  }

  // views
  @NonNull private final LinearLayout container;

  private long mDirtyFlags = -1L;

  public LabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps the view tree into a 4-slot array; the private constructor then casts its entries into
    // the superclass fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 2 reserves observer slots 0 and 1, which onFieldChange decodes.
    super(bindingComponent, root, 2, (android.widget.ImageView) bindings[3],
        (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[1],
        (android.widget.ImageView) bindings[2]);
    this.messageText.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    // Sets 0x4, which lies within 0x7, so the first pass reads the quantity and writes
    // messageText.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeModel(
            (ProductItemViewModel) object, fieldId);
      case 1:
        return onChangeLabel((androidx.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeModel(ProductItemViewModel Model,
      int fieldId) {
    // Only BR._all notifications set a bit; any other fieldId returns false without marking
    // anything dirty.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLabel(androidx.databinding.ObservableField<String> LabelModel,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Clearing under the lock lets a concurrent change set bits for the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProductItemViewModel profileModel = this.profileModel;
    java.lang.String profileModelQuantityModelOfGetValue = null;
    androidx.databinding.ObservableField<String> profileModelQuantityModel = null;

    if ((dirtyFlags & 0x7L) != 0) {

      if (profileModel != null) {
        // read profileModel.getQuantity2()
        profileModelQuantityModel = profileModel.getQuantity();
      }
      // Re-registers slot 1 on every pass with a set bit, so the observer moves to the current
      // model's field, or is given null when there is no model.
      updateRegistration(1, profileModelQuantityModel);

      if (profileModelQuantityModel != null) {
        // Stays null when the model or its field is missing, and that null is then written to
        // messageText.
        profileModelQuantityModelOfGetValue = profileModelQuantityModel.get();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      TextViewBindingAdapter.setText(this.messageText, profileModelQuantityModelOfGetValue);
    }
  }
}
