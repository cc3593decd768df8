/*
 * Binds a collapsing-toolbar order detail screen that embeds three child bindings in its root: two
 * header views and one product detail include. The children are created by mapBindings and tied to
 * this binding by setContainedBinding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all reach the children, so the tree rebinds as a unit. A child change arrives in
 * onFieldChange as local id 0, 1 or 2 and sets bit 0x1, 0x2 or 0x4. setViewModel stores a
 * ReorderViewModel and sets 0x8, and 0x10 means a full rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import app.pastorder.ReorderViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanvilor.clubapparel.R;
import com.tt.reciproci.BR;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public class FragmentPastOrderDetailBinding extends CollapsingToolbarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 15 slots in all: the includes sit in slots 5, 9 and 10 under the root (index 0), while the
    // ids below fill 1 to 4, 6 to 8 and 11 to 14, so no slot is used twice.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0,
        new String[] {"past_order_detail_header_view", "past_order_detail_header_view", "past_order_detail_include"},
        new int[] {5, 9, 10},
        new int[] {R.layout.past_order_detail_header_view, R.layout.past_order_detail_header_view, R.layout.past_order_detail_include});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.collapsingToolbar, 2);
    sViewsWithIds.put(R.id.headerImage, 3);
    sViewsWithIds.put(R.id.titleText, 4);
    sViewsWithIds.put(R.id.subtitleText, 6);
    sViewsWithIds.put(R.id.shareIcon, 7);
    sViewsWithIds.put(R.id.infoLayout, 8);
    sViewsWithIds.put(R.id.shimmerLayout, 11);
    sViewsWithIds.put(R.id.statusText, 12);
    sViewsWithIds.put(R.id.toolbar, 13);
    sViewsWithIds.put(R.id.contentLayout, 14);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public FragmentPastOrderDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentPastOrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields, one for each included binding handled in onFieldChange. The entries at
    // slots 5, 9 and 10 are binding objects rather than views, which is why they are cast to
    // binding types.
    super(bindingComponent, root, 3
        , (AppBarLayout) bindings[1]
        , (CollapsingToolbarLayout) bindings[2]
        , (ImageView) bindings[3]
        , (RPTextView) bindings[4]
        , (PastOrderDetailHeaderViewBinding) bindings[5]
        , (TextView) bindings[6]
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[8]
        , (PastOrderDetailHeaderViewBinding) bindings[9]
        , (ProductDetailBinding) bindings[10]
        , (ShimmerFrameLayout) bindings[11]
        , (RPTextView) bindings[12]
        , (Toolbar) bindings[13]
        , (LinearLayout) bindings[14]
        );
    // Makes each child pass its rebind requests up to this binding, so child updates run within
    // this binding's pass rather than on their own.
    setContainedBinding(this.priceSummary);
    setContainedBinding(this.deliverySummary);
    setContainedBinding(this.productDetail);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    // The children are invalidated too; without this, a full rebind here would leave their views
    // stale.
    priceSummary.invalidateAll();
    deliverySummary.invalidateAll();
    productDetail.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The children are checked after the binding's own flags and in order; the first one with
    // pending work ends the search.
    if (priceSummary.hasPendingBindings()) {
      return true;
    }
    if (deliverySummary.hasPendingBindings()) {
      return true;
    }
    if (productDetail.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ReorderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ReorderViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // LiveData in the children is observed only when they have an owner, so the same owner is
    // passed down to each.
    priceSummary.setLifecycleOwner(lifecycleOwner);
    deliverySummary.setLifecycleOwner(lifecycleOwner);
    productDetail.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any local id other than 0, 1 or 2 returns false and marks nothing.
    switch (localFieldId) {
      case 0 :
        return onChangePriceSummary((ViewDataBinding) object, fieldId);
      case 1 :
        return onChangeDeliverySummary((ViewDataBinding) object, fieldId);
      case 2 :
        return onChangeProductDetail((ViewDataBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangePriceSummary(ViewDataBinding priceSummary, int fieldId) {
    // Only a whole-object change (BR._all) from the child marks its bit; a change to a single
    // field returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeDeliverySummary(ViewDataBinding deliverySummary, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeProductDetail(ViewDataBinding productDetail, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view here reads viewModel, so after the flags are cleared the pass only runs each
      // child's pending bindings, in the order price, delivery, product.
      mDirtyFlags = 0;
    }
    executeBindingsOn(priceSummary);
    executeBindingsOn(deliverySummary);
    executeBindingsOn(productDetail);
  }
}
