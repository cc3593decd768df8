/*
 * Binds a product grid item whose root LinearLayout holds a menu image, an add button and an
 * included counter layout. The included layout is its own DialogTextBinding. The outer binding
 * owns it and forwards invalidation, pending checks and the lifecycle owner to it. When viewModel
 * is set or the binding is invalidated, executeBindings passes the model to the counter as its
 * order model. It then runs the counter's own bindings in the same pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.viewmodel.ProductItemViewModel;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public class ProductGridItemBindingImpl extends ProductGridItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The array has four slots. The root (slot 0) includes recommended_add_item_button_layout,
    // whose binding object goes into slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[]{"recommended_add_item_button_layout"}, new int[]{3}, new int[]{R.layout.recommended_add_item_button_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.menuImage, 1);
    sViewsWithIds.put(R.id.button_add, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bit 0x1 means viewModel changed and bit 0x2 means a full rebind.
   */
  private long mDirtyFlags = -1;

  public ProductGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ProductGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        , (RPTextView) bindings[2]
        , (DialogTextBinding) bindings[3]
        );
    // Makes the included counter binding a child of this one, so its rebinds go through this
    // binding's pass.
    setContainedBinding(this.counterLayout);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // Also invalidates the child, so a full rebind here re-evaluates the included layout too.
    counterLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The child's pending work counts as pending here as well.
    if (counterLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ProductItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ProductItemViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the included layout observes with the same lifecycle as this one.
    counterLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Mask 0x3 covers both a new viewModel and a full rebind. Either one hands the model, null
    // included, to the counter.
    if ((dirtyFlags & 0x3L) != 0) {
      this.counterLayout.setOrderModel(viewModel);
    }
    // Runs the child's pending bindings now instead of waiting for its own scheduled pass.
    executeBindingsOn(counterLayout);
  }
}
