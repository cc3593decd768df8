/*
 * Wraps an inflated schedule-time layout as a data binding: a FrameLayout root plus seven views
 * found by id, all handed to the ItemCardBinding superclass. Construction maps the views, tags the
 * root and marks everything dirty. setViewModel stores the view model, raises its property change
 * and asks for a rebind. Dirty bits live in mDirtyFlags under the instance lock, with 0x1 for a
 * new view model and 0x2 for a full invalidate. executeBindings clears them without writing any
 * view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.cart2.ScheduleViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;

public class ScheduleTimeFragmentLayoutBinding extends ItemCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id's value is its slot in the mapped array. Slot 0 is the root, so the ids take 1 to 7
    // and mapBindings is told 8 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.root, 1);
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.card, 5);
    sViewsWithIds.put(R.id.titleText, 6);
    sViewsWithIds.put(R.id.subtitleText, 7);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2 before
   * the binding is used.
   */
  private long mDirtyFlags = -1;

  public ScheduleTimeFragmentLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ScheduleTimeFragmentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[2]
        , (View) bindings[3]
        , (RecyclerView) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with the full-invalidate bit so that the first pass after construction counts as
    // pending.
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
    // Only the viewModel id is accepted; any other id returns false with nothing stored.
    if (BR.viewModel == variableId) {
      setViewModel((ScheduleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ScheduleViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Zeroing the flags ends the pending state. hasPendingBindings then reports false until
      // invalidateAll or setViewModel sets a bit again.
      mDirtyFlags = 0;
    }
  }
}
