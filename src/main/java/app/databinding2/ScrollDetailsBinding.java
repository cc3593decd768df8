/*
 * Wraps a ScrollView layout whose five text views are only exposed as fields and never written by
 * a binding pass. No observers are registered, so the dirty flags are set only by invalidateAll.
 * executeBindings just clears them. As a result, hasPendingBindings becomes false after one pass
 * and no view text changes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvilor.clubapparel.R;
public class ScrollDetailsBinding extends FiveTextBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the five text-view ids to slots 1 to 5. Slot 0 is the tagged ScrollView.
   */
  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLayout2, 1);
    sViewsWithIds.put(R.id.mobile_title, 2);
    sViewsWithIds.put(R.id.name, 3);
    sViewsWithIds.put(R.id.addressLabel, 4);
    sViewsWithIds.put(R.id.addressDp, 5);
  }

  // views
  @NonNull private final ScrollView scrollView;

  /**
   * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ScrollDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ScrollDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 0 means no observer slots exist, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0, (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[3],
        (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[4],
        (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[5],
        (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[1],
        (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[2]);
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    setRootTag(root);
    // Leaves bit 0x2 set, so hasPendingBindings reports true until the first executeBindings
    // clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    // Returns true for any id without storing the value.
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flags; no view is updated, whatever bits were set.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
