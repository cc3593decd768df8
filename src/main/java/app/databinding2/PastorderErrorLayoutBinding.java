/*
 * Shows an error message from a PastOrderViewModel in the title text of an error layout whose
 * icon, title, subtitle and root views are passed to ErrorLayoutBinding. setModel stores the model
 * and requests a rebind. executeBindings reads the model's messageState MutableLiveData, registers
 * it as local slot 0, and writes its current value to titleText. Later values in that LiveData
 * come back through onFieldChange and trigger another pass. Only titleText is bound, so the icon
 * and subtitle are left to other code.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import app.pastorder.PastOrderViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public class PastorderErrorLayoutBinding extends ErrorLayoutBinding {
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
   * 0x1 model.messageState, 0x2 model, 0x4 full rebind.
   */
  private long mDirtyFlags = -1;

  public PastorderErrorLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 counts the root plus the four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PastorderErrorLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves the single observable slot that updateLiveDataRegistration(0, ...) uses for
    // messageState.
    super(bindingComponent, root, 1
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
      // Sets only the full-rebind bit, which the 0x7 masks in executeBindings include.
      mDirtyFlags = 0x4L;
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
      // Any id other than BR.model returns false, and the value is ignored.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable PastOrderViewModel model) {
    this.model = model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A change in the LiveData registered in slot 0 sets 0x1 and returns true, so the text is
    // re-read on the next pass.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared together under the lock, so an update during binding sets
    // new bits instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PastOrderViewModel model = this.model;
    MutableLiveData<String> modelMessageState = null;
    String modelMessageStateGetValue = null;

    if ((dirtyFlags & 0x7L) != 0) {
      if (model != null) {
        // read model.messageState
        modelMessageState = model.messageState;
      }
      // Passing null when there is no model drops the observer from the previous model's LiveData.
      // LiveData updates reach this binding only after a lifecycle owner has been set on it.
      updateLiveDataRegistration(0, modelMessageState);
      if (modelMessageState != null) {
        // getValue is null until the LiveData holds a value, and null leaves the title empty.
        modelMessageStateGetValue = modelMessageState.getValue();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
      // This uses the same mask as the read block, so the title is written on every pass that
      // re-reads the value.
      TextViewBindingAdapter.setText(this.titleText, modelMessageStateGetValue);
    }
  }
}
