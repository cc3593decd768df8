/*
 * Minimal binding for a layout whose only mapped view is its root LinearLayout and which has no
 * variables or expressions. It keeps the usual cycle of dirty flags, rebind requests and
 * executeBindings, but executeBindings only clears the flags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BaseBindingImpl extends BaseDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No id table: the single array slot, index 0, is the root itself.
    sViewsWithIds = null;
  }

  /**
   * Private because BaseDataBinding declares no view fields; it is kept so the root's tag can be
   * cleared.
   */
  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public BaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private BaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 1 is the only flag this binding uses; any nonzero value just means a pass is pending.
      dirtyFlags = 1L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every variable id and reports true without storing anything.
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole pass, since there is nothing to write. It also makes
    // hasPendingBindings return false afterwards.
    synchronized (this) {
      dirtyFlags = 0;
    }
    // batch finished
  }
}
