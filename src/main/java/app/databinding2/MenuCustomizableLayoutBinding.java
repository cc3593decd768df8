/*
 * Binds a layout made of a RecyclerView, close and done buttons, an action row with price and
 * discount texts, and an overlay, and passes those seven views to RecyclerTextBinding in slot
 * order 1 to 7. The layout declares no variables. setVariable stores nothing and returns true for
 * every id, and executeBindings only clears the dirty flags. All view content is therefore set by
 * code that works with the views handed to the base class.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public class MenuCustomizableLayoutBinding extends RecyclerTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each slot number must match the cast order in the private constructor; for example,
    // priceText goes to bindings[5] and is passed as the fifth view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 1);
    sViewsWithIds.put(R.id.closeButton, 2);
    sViewsWithIds.put(R.id.doneButton, 3);
    sViewsWithIds.put(R.id.actionLayout, 4);
    sViewsWithIds.put(R.id.priceText, 5);
    sViewsWithIds.put(R.id.discountText, 6);
    sViewsWithIds.put(R.id.overlayLayout, 7);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public MenuCustomizableLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 8 counts the root FrameLayout plus the seven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private MenuCustomizableLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 registers no observable fields, so onFieldChange never has a change to handle.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (RPTextView) bindings[2]
        , (RPTextView) bindings[3]
        , (LinearLayout) bindings[4]
        , (RPTextView) bindings[5]
        , (RPTextView) bindings[6]
        , (RelativeLayout) bindings[7]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With no variables, the single bit 0x1 stands for a full rebind.
      mDirtyFlags = 0x1L;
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
    // Returns true for every id without storing the value, because there is no variable here to
    // assign.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flags are cleared, since no view takes a bound value.
      mDirtyFlags = 0;
    }
  }
}
