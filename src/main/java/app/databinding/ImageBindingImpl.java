/*
 * Finds the one brand image view plus the root and tracks a pending-rebind flag. mapBindings fills
 * a two-slot array using the id table. The private constructor casts slot 1 into brandImage.
 * invalidateAll, executeBindings and hasPendingBindings share one lock-guarded flag, and no data
 * is bound into the image.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvilor.clubapparel.R;

public class ImageBindingImpl extends ImageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only brandImage has an id entry, in slot 1. With the root in slot 0, that makes the 2 slots
    // requested from mapBindings.
    sViewsWithIds.put(R.id.brandImage, 1);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1 makes a new binding dirty. The value becomes 1 on invalidateAll and 0 after
   * executeBindings.
   */
  private long mDirtyFlags = -1;

  public ImageBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
  }

  private ImageBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // The cast to ImageView fails at construction if the layout's brandImage is some other view
    // type.
    super(_bindingComponent, _root, 0, (ImageView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Removes the root's layout tag once mapping is done. setRootTag then records this binding on
    // the root.
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // Leaves the binding pending until its first executeBindings.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The lock matches the one used by the writers of the flag, so the 64-bit value is never
      // read half-updated.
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
    // Every id and value is accepted and discarded, and true is returned.
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields, there is never a field change that needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is all a rebind does here. Later calls to hasPendingBindings return false
    // until invalidateAll runs again.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // batch finished
  }
}
