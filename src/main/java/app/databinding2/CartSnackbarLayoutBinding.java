package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.cart2.CartSnackbarViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;

public class CartSnackbarLayoutBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemCountText, 1);
    sViewsWithIds.put(R.id.emptyLayout, 2);
    sViewsWithIds.put(R.id.viewCartButton, 3);
    sViewsWithIds.put(R.id.closeButton, 4);
    sViewsWithIds.put(R.id.checkoutButton, 5);
    sViewsWithIds.put(R.id.secondaryActionButton, 6);
    sViewsWithIds.put(R.id.actionButton, 7);
  }

  @NonNull
  public final TextView itemCountText;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ConstraintLayout cartLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout checkoutLayout;

  @NonNull
  public final ImageView addPhotoButton;

  @NonNull
  public final TextView actionButton;

  @Nullable
  private CartSnackbarViewModel mViewModel;

  // views
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public CartSnackbarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CartSnackbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.itemCountText = (TextView) bindings[1];
    this.emptyLayout = (LinearLayout) bindings[2];
    this.cartLayout = (ConstraintLayout) bindings[3];
    this.closeButton = (ImageView) bindings[4];
    this.checkoutLayout = (LinearLayout) bindings[5];
    this.addPhotoButton = (ImageView) bindings[6];
    this.actionButton = (TextView) bindings[7];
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
      setViewModel((CartSnackbarViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable CartSnackbarViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public CartSnackbarViewModel getViewModel() {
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
