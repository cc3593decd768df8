/*
 * Binds an error layout (icon, title, subtitle and an inner RelativeLayout, all passed to the
 * superclass) to a PastOrderViewModel kept in the superclass field model. setModel stores the
 * model and sets bit 0x1. executeBindings writes no view and only clears the flags, so setting the
 * model just schedules an empty pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.pastorder.PastOrderViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public class ErrorLayoutBinding2 extends ErrorLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iconView, 1);
    sViewsWithIds.put(R.id.titleText, 2);
    sViewsWithIds.put(R.id.subtitleText, 3);
    sViewsWithIds.put(R.id.rootLayout, 4);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Bits: 0x1 model, 0x2 full rebind. The value -1 keeps everything dirty until invalidateAll in
   * the constructor narrows it.
   */
  private long mDirtyFlags = -1;

  public ErrorLayoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ErrorLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so nothing observable is registered; this is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (RPTextView) bindings[2]
        , (RPTextView) bindings[3]
        , (RelativeLayout) bindings[4]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
      setModel((PastOrderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable PastOrderViewModel model) {
    // BR.model is notified before the rebind is requested, so property-change callbacks on this
    // binding see the new value even though no view here reads it.
    this.model = model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is all a pass does, so hasPendingBindings returns false right after it.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
