/*
 * Binds a product row made of repeat and customise buttons, a counter row, a close button, an
 * add-button card, and name, price, status, tag and discount views, and passes eleven views to
 * RelativeTextBinding. Two texts are driven by data: name shows itemState.name and discountText
 * shows itemState.addons, each an ObservableField on a ProductViewModel. executeBindings registers
 * the fields as local slots 0 and 1. onFieldChange maps a change in a slot to that slot's own bit,
 * so only the matching text is rewritten.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.ProductViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public class MenuPreviousCustomizableLayoutBinding extends RelativeTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 6 has no id entry. That view, discountText, is found by its binding tag, which the
    // constructor then clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.repeatButton, 1);
    sViewsWithIds.put(R.id.customiseButton, 2);
    sViewsWithIds.put(R.id.counterRow, 3);
    sViewsWithIds.put(R.id.closeButton, 4);
    sViewsWithIds.put(R.id.addButtonCard, 5);
    sViewsWithIds.put(R.id.name, 7);
    sViewsWithIds.put(R.id.vegNonVegTag, 8);
    sViewsWithIds.put(R.id.price, 9);
    sViewsWithIds.put(R.id.root, 10);
    sViewsWithIds.put(R.id.status, 11);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public MenuPreviousCustomizableLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 12 covers the root plus slots 1 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private MenuPreviousCustomizableLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves the two observable slots: 0 for the name field and 1 for the addons field.
    super(bindingComponent, root, 2
        , (RPTextView) bindings[1]
        , (RPTextView) bindings[2]
        , (LinearLayout) bindings[3]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[5]
        , (RPTextView) bindings[6]
        , (RPTextView) bindings[7]
        , (ImageView) bindings[8]
        , (RPTextView) bindings[9]
        , (RelativeLayout) bindings[10]
        , (RPTextView) bindings[11]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tag that mapBindings used to find discountText, the same as for the root.
    this.discountText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-rebind bit. It is part of both executeBindings masks, 0xd and 0xe, so both
      // texts are rewritten.
      mDirtyFlags = 0x8L;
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
    // Only BR.itemState is accepted; any other id returns false.
    if (BR.itemState == variableId) {
      setItemState((ProductViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemState(@Nullable ProductViewModel itemState) {
    this.itemState = itemState;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.itemState);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A whole-value change on slot 0, the name field, sets 0x1, and one on slot 1, the addons
    // field, sets 0x2. Either returns true to request a rebind.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    if (localFieldId == 1 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and reset under the lock, so a change that arrives mid-bind sets new bits
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProductViewModel itemState = this.itemState;
    ObservableField<String> itemStateName = null;
    ObservableField<String> itemStateAddons = null;
    // Dirty bits: 0x1 itemState.name, 0x2 itemState.addons, 0x4 itemState, 0x8 a full rebind.
    if ((dirtyFlags & 0xdL) != 0) {
      // The 0xd mask above is 0x1 name, 0x4 itemState and 0x8 full; it leaves out 0x2, so an
      // addons-only change does not touch name.
      if (itemState != null) {
        itemStateName = itemState.getName();
      }
      // Registering null when the model or field is missing stops listening to the previous name
      // field.
      updateRegistration(0, itemStateName);
      TextViewBindingAdapter.setText(this.name, itemStateName != null ? itemStateName.get() : null);
    }
    // 0xe is 0x2 addons, 0x4 itemState and 0x8 full. For example, flags of 0x1 alone give 0x1 &
    // 0xe = 0, so discountText is left as it is.
    if ((dirtyFlags & 0xeL) != 0) {
      if (itemState != null) {
        itemStateAddons = itemState.getAddons();
      }
      updateRegistration(1, itemStateAddons);
      // The addons value is shown in discountText, and null clears the text.
      TextViewBindingAdapter.setText(this.discountText, itemStateAddons != null ? itemStateAddons.get() : null);
    }
  }
}
