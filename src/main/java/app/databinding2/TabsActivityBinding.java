/*
 * Binds a tabbed detail screen whose bottom-sheet section comes from an included layout with its
 * own child binding. The item model is passed down to that child as its order model, and every
 * pass of executeBindings also runs the child's pending bindings so the two stay in step. The
 * model is watched through local slots 0 and 2 and the child through slot 1, each mapped to its
 * own dirty bit. hasPendingBindings and invalidateAll also check or reset the child.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.BR;
import app.res2.ResourceIdsJ;
import app.viewmodel.ProductDetailViewModel;

public class TabsActivityBinding extends TabsActivityBindingBase {

  @Nullable
  private static final IncludedLayouts includedBinding;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // Eight slots in all. Slot 0, the root, includes the bottom-sheet layout, whose binding is
    // placed in slot 1.
    includedBinding = new IncludedLayouts( 8 );
    includedBinding.setIncludes( 0, new String[]{"item_desc_bottom_sheet"}, new int[]{1}, new int[]{R.layout.item_desc_bottom_sheet} );
    viewIdMap = new SparseIntArray();
    viewIdMap.put( R.id.appbar, 2 );
    viewIdMap.put( R.id.indicator, 3 );
    viewIdMap.put( R.id.layout_header, 4 );
    viewIdMap.put( R.id.textName, 5 );
    viewIdMap.put( R.id.terms, 6 );
    viewIdMap.put( R.id.textDate, 7 );
  }

  /**
   * Bit 0x1 means the model was set or changed through slot 0, 0x2 means the child binding
   * changed, 0x4 means the model changed through slot 2 and 0x8 means full invalidation.
   */
  private long mDirtyFlags = -1L;

  public TabsActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 8, includedBinding, viewIdMap ) );
  }

  private TabsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observable slots: 0 and 2 for the item model and 1 for the included binding.
    super( bindingComponent, root, 3
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (com.tt.util.circleindicator.CirclePageIndicator) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (app.databinding2.OrderSummaryBinding2) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
    );
    // Links the child so that its changes reach onFieldChange under slot 1.
    setContainedBinding( this.itemDescBinding );
    this.contentLayout.setTag( null );
    setRootTag( root );
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work waiting only in the included binding still counts as pending here.
    if (itemDescBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 8;
    }
    // Invalidates the child as well, so a full refresh also redraws the bottom sheet.
    itemDescBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public void setItemModel(@Nullable ProductDetailViewModel itemModel) {
    // Moves the slot 0 listener to the new model, or removes it when the model is null, before the
    // field is replaced.
    updateRegistration( 0, itemModel );
    this.mItemModel = itemModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged( BR.itemModel );
    super.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.itemModel == variableId) {
      setItemModel((ProductDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeModelImage( (app.viewmodel.ProductDetailViewModel) object, fieldId );
      }
      case 1: {
        return onChangeItemDescBinding( (app.databinding2.OrderSummaryBinding2) object, fieldId );
      }
      case 2: {
        return onChangeModelTitle( (app.viewmodel.ProductDetailViewModel) object, fieldId );
      }
    }
    return false;
  }
  private boolean onChangeModelImage(ProductDetailViewModel Model, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemDescBinding(OrderSummaryBinding2 ItemDescBinding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelTitle(ProductDetailViewModel Model, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.viewmodel.ProductDetailViewModel itemModel = mItemModel;

    // The mask 0xd is 0x1|0x4|0x8 and leaves out 0x2, so a change inside the child alone does not
    // push the model again. For example, setItemModel gives 0x1; 0x1 & 0xd is nonzero, so slot 2
    // is re-registered and setOrderModel runs.
    if ((dirtyFlags & 0xdL) != 0) {
        updateRegistration( 2, itemModel );
    }
    if ((dirtyFlags & 0xdL) != 0) {

        this.itemDescBinding.setOrderModel(itemModel);
    }
    // Runs on every pass, so the child's own pending changes are applied in the same pass.
    ViewDataBinding.executeBindingsOn(itemDescBinding);
  }
}
