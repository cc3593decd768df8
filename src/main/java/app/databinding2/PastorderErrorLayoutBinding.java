package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.pastorder.PastOrderViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;

public class PastorderErrorLayoutBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
  }

  @Nullable
  private PastOrderViewModel mModel;

  // views
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public PastorderErrorLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private PastorderErrorLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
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

  public void setModel(@Nullable PastOrderViewModel model) {
    this.mModel = model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Nullable
  public PastOrderViewModel getModel() {
    return mModel;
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
