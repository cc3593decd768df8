package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.viewmodel.AddonViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public class CustomisedAddonsAddItemButtonLayoutBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.addonQuantityLayout, 1);
    sViewsWithIds.put(R.id.addonMinusButton, 2);
    sViewsWithIds.put(R.id.addonQuantityText, 3);
    sViewsWithIds.put(R.id.addonPlusButton, 4);
    sViewsWithIds.put(R.id.addonAddButton, 5);
  }

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final ImageView minusButton;

  @NonNull
  public final RPTextView quantityText;

  @NonNull
  public final ImageView plusButton;

  @NonNull
  public final RPTextView addButton;

  @Nullable
  private AddonViewModel mViewModel;

  // views
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public CustomisedAddonsAddItemButtonLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CustomisedAddonsAddItemButtonLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.quantityLayout = (LinearLayout) bindings[1];
    this.minusButton = (ImageView) bindings[2];
    this.quantityText = (RPTextView) bindings[3];
    this.plusButton = (ImageView) bindings[4];
    this.addButton = (RPTextView) bindings[5];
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
    if (BR.viewModel == variableId) {
      setViewModel((AddonViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable AddonViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public AddonViewModel getViewModel() {
    return mViewModel;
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
