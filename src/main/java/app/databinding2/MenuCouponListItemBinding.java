/*
 * Binds a list-item layout whose root FrameLayout holds a ConstraintLayout and a RecyclerView, and
 * hands both views to ListBindingBase through the constructor. A MenuItemViewModel arrives through
 * setVariable or setModel, which store it, set a dirty bit and request a rebind. executeBindings
 * writes nothing to the views and only clears the flags, so the model is kept for other code to
 * read.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.viewmodel.MenuItemViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;

public class MenuCouponListItemBinding extends ListBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The values are slots in the bindings array: rootLayout goes to slot 1 and recyclerView to
    // slot 2, while slot 0 is the root FrameLayout read in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rootLayout, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts at -1, with every bit set, so the object reports pending bindings until the
   * constructor's invalidateAll sets the flags to 0x2.
   */
  private long mDirtyFlags = -1;

  public MenuCouponListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 sizes the bindings array: the root plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MenuCouponListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 registers no observable fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit, and 0x1 is the bit setModel sets.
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
      setModel((MenuItemViewModel) variable);
    }
    else {
      // Any id other than BR.model returns false, so the caller can tell this layout has no such
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable MenuItemViewModel model) {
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
    synchronized(this) {
      // No view takes a bound value here, so clearing the flags is the whole rebind, and
      // hasPendingBindings returns false afterwards.
      mDirtyFlags = 0;
    }
  }
}
