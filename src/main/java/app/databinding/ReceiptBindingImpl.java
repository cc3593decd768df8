/*
 * Finds the receipt screen's views and fills the fields declared by ReceiptListBinding. Two views
 * have no id entry: the root ConstraintLayout in slot 0 and an inner LinearLayout in slot 1. Both
 * are held privately and only have their layout tags cleared. The rest go through the id table
 * into the parent's eight fields. A lock-guarded dirty flag links invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ReceiptBindingImpl extends ReceiptListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Id slots start at 2 because slots 0 and 1 hold the root and the inner layout. The highest
    // slot is 9, so 10 are requested from mapBindings.
    sViewsWithIds.put(R.id.close_button, 2);
    sViewsWithIds.put(R.id.receiptType, 3);
    sViewsWithIds.put(R.id.retake_button, 4);
    sViewsWithIds.put(R.id.normalReceipt, 5);
    sViewsWithIds.put(R.id.receiptRecycler, 6);
    sViewsWithIds.put(R.id.shimmer_view_container, 7);
    sViewsWithIds.put(R.id.button_layout, 8);
    sViewsWithIds.put(R.id.submit_btn, 9);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Within this class it is only used to clear its tag in the constructor.
   */
  @NonNull
  private final LinearLayout innerLayout;

  /**
   * -1 marks a fresh binding dirty. The value is 1 after invalidateAll and 0 after
   * executeBindings.
   */
  private long mDirtyFlags = -1;

  public ReceiptBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 10, sIncludes, sViewsWithIds));
  }

  private ReceiptBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Argument order follows ReceiptListBinding. button_layout (slot 8) comes first as
    // buttonLayout, close_button (slot 2) becomes closeButton, and submit_btn (slot 9) comes last
    // as submitButton.
    super(_bindingComponent, _root, 0, (ConstraintLayout) bindings[8], (TextView) bindings[2], (ImageView) bindings[5], (RecyclerView) bindings[6], (TextView) bindings[3], (TextView) bindings[4], (ShimmerFrameLayout) bindings[7], (TextView) bindings[9]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.innerLayout = (LinearLayout) bindings[1];
    // The inner layout's layout tag is cleared after mapping, the same as the root's.
    this.innerLayout.setTag(null);
    setRootTag(_root);
    // Schedules the first rebind with the flag set to 1.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The flag is read under the lock that guards its writes, which keeps the 64-bit read whole.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Takes any id and value, keeps nothing and returns true.
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so no field change ever needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // A rebind only marks the binding clean. No view is updated.
      mDirtyFlags = 0;
    }
    // batch finished
  }
}
