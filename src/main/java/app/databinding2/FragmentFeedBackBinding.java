/*
 * Binds a feedback screen holding a WebView, an icon and a close button, exposed as public fields.
 * It also keeps an OrderStatusViewModel set through setViewModel or through setVariable with
 * BR.viewModel. Setting the model sets bit 0x1 and schedules a pass, but executeBindings writes no
 * view from it and only clears the flags; the model is just held and returned by getViewModel.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.pastorder.OrderStatusViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;

public class FragmentFeedBackBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is webView, 2 iconView and 3 closeButton, matching the constructor casts; slot 0 is
    // the root, so the array has 4 entries.
    sViewsWithIds.put(R.id.webView, 1);
    sViewsWithIds.put(R.id.iconView, 2);
    sViewsWithIds.put(R.id.closeButton, 3);
  }

  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView closeButton;

  @Nullable
  private OrderStatusViewModel mViewModel;

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Bits: 0x1 viewModel, 0x2 full rebind.
   */
  private long mDirtyFlags = -1;

  public FragmentFeedBackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentFeedBackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.webView = (WebView) bindings[1];
    this.iconView = (ImageView) bindings[2];
    this.closeButton = (ImageView) bindings[3];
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
    // Any other id returns false, telling the caller this binding has no such variable.
    if (BR.viewModel == variableId) {
      setViewModel((OrderStatusViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The model is stored without the lock, then the bit is set under the lock, BR.viewModel is
   * notified and a rebind is requested. Passing null is allowed and just clears the held model.
   */
  public void setViewModel(@Nullable OrderStatusViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public OrderStatusViewModel getViewModel() {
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
