/*
 * Binds a ProductDieatry item to a row: the item's image path goes to the image view through
 * ProductDetailViewModel.bindImage, and its name goes to a text view. setProduct sets bit 0x1 and
 * requests a rebind, and executeBindings then reads both properties once and writes them to the
 * views. The product is a plain object that is not observed, so later changes to it appear only
 * after another setProduct or invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.BR;
import app.viewmodel.ProductDetailViewModel;

import com.tt.reciproci.core.util.uiwidget.RPTextView;
import com.tt.reciproci.order.menu.data.model.ProductDieatry;

public class ProductItemBinding extends ProductItemBindingBase {

  @Nullable
  private static final IncludedLayouts includedBinding = null;

  /**
   * Null because every view is located by its binding tag: slot 0 is the root, slot 1 the image
   * and slot 2 the name.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = null;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final RPTextView textName;
  /**
   * Bit 0x1 means a product was set and bit 0x2 means full invalidation. The value is -1 until the
   * constructor's invalidateAll sets it to 2.
   */
  private long mDirtyFlags = -1L;

  public ProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 3, includedBinding, viewIdMap ) );
  }

  private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields, which is why onFieldChange has no cases.
    super( bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
    );
    this.image.setTag( null );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag( null );
    this.textName = (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[2];
    this.textName.setTag( null );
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
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the product id is accepted. The cast fails with a ClassCastException if another type is
    // passed for it.
    if (BR.product == variableId) {
      setProduct( (com.tt.reciproci.order.menu.data.model.ProductDieatry) variable );
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setProduct(@Nullable ProductDieatry product) {
    this.mProduct = product;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged( BR.product );
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes the flags and clears them under the lock, so a setProduct that arrives during the pass
    // sets new bits for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.tt.reciproci.order.menu.data.model.ProductDieatry product = mProduct;
    java.lang.String productName = null;
    java.lang.String productImgPath = null;

    // For example, after setProduct the flags are 0x1; 0x1 & 0x3 is nonzero, so the name and path
    // are read. With a null product both stay null and are passed on as null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (product != null) {
          // read product.name
          productName = product.getName();
          // read product.imgPath
          productImgPath = product.getImgPath();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ProductDetailViewModel.bindImage(this.image, productImgPath);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, productName);
    }
  }
}
