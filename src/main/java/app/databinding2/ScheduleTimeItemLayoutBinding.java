/*
 * Binds a schedule time row: it maps a FrameLayout root and three views, holds a TextViewModel set
 * through setToolbarState, and copies that model's observable text into the title view.
 * executeBindings reads the text field, registers it as local observable 0 and writes its current
 * value. Later changes to that field come back through onFieldChange, which sets dirty bit 0x1 and
 * returns true so the base class schedules another pass. Bit 0x2 marks a full invalidate.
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
import app.cart2.TextViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public class ScheduleTimeItemLayoutBinding extends ConstraintTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.parent, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.view, 3);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public ScheduleTimeItemLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ScheduleTimeItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable slot, the one used by updateRegistration(0, ...) in executeBindings.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[1]
        , (RPTextView) bindings[2]
        , (View) bindings[3]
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
    if (BR.toolbarState == variableId) {
      setToolbarState((TextViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setToolbarState(@Nullable TextViewModel toolbarState) {
    this.toolbarState = toolbarState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.toolbarState);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is the model's text: a changed slot (a recycled row) rebinds.
    if (localFieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // No other slot is registered, so any other change is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are cleared before the model is read, so a text change that lands during the pass
    // sets a bit again and is not lost.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The row shows its slot: toolbarState.text.
    androidx.databinding.ObservableField<String> text = toolbarState != null ? toolbarState.getText() : null;
    // Registering again on each pass moves the listener to the current model's field; a null text
    // drops the listener on slot 0.
    updateRegistration(0, text);
    // Example: a field holding "10:00" shows "10:00" in the title, while a null model or a null
    // field sets null text.
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, text != null ? text.get() : null);
  }
}
