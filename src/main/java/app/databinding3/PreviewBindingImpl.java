/*
 * Builds the preview binding by mapping the inflated layout into an eight-slot array and casting
 * each slot to its field. With no variables and no observed fields, the dirty-flag cycle still
 * runs: invalidateAll sets one bit and requests a rebind, and executeBindings only clears it.
 */
package app.databinding3;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class PreviewBindingImpl extends PreviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root and the ids fill slots 1 to 7; the view found by the backButton id lands
    // in slot 1 and becomes alertBackTv.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.alertBackContentTv, 2);
    sViewsWithIds.put(R.id.mask, 3);
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.camera, 5);
    sViewsWithIds.put(R.id.flashTv, 6);
    sViewsWithIds.put(R.id.cardInnerTv, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public PreviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
        sIncludes, sViewsWithIds));
  }

  private PreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local observable fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (androidx.camera.view.PreviewView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.view.View) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value makes hasPendingBindings return true until executeBindings clears it.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variable id as set while storing nothing.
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
      mDirtyFlags = 0;
    }
  }
}
