/*
 * Binds a cart footer whose FrameLayout root holds a checkout text view and an arrow image, both
 * found by id and exposed as public fields. It accepts a CartViewModel under BR.viewModel, stores
 * it and marks it dirty. executeBindings writes nothing into the views and only clears the pending
 * flags, so the stored model is reachable only through getViewModel.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.cart2.CartViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;

public class CartFooterBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 1 and 2, and the root takes slot 0, hence the 3 passed to mapBindings.
    sViewsWithIds.put(R.id.checkoutButton, 1);
    sViewsWithIds.put(R.id.arrowIcon, 2);
  }

  @NonNull
  public final TextView checkoutButton;

  @NonNull
  public final ImageView arrowIcon;

  @Nullable
  private CartViewModel mViewModel;

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Bit 0x1 marks a new view model and 0x2 a full invalidate. The initial -1 is overwritten in the
   * constructor.
   */
  private long mDirtyFlags = -1;

  public CartFooterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CartFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local observable fields are tracked, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0);
    this.checkoutButton = (TextView) bindings[1];
    this.arrowIcon = (ImageView) bindings[2];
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
    // Only BR.viewModel is accepted, and any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((CartViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable CartViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Marks the model dirty, but the following rebind only clears the bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public CartViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Zeroing the flags is what makes hasPendingBindings turn false.
      mDirtyFlags = 0;
    }
  }
}
