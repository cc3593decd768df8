/*
 * Abstract holder of one product image view plus a bindable ProductDieatry product. The subclass
 * implements setProduct, and getProduct returns what it stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.tt.reciproci.order.menu.data.model.ProductDieatry;

public abstract class ProductItemBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Assigned only by the subclass's setProduct.
   */
  @Bindable
  protected ProductDieatry mProduct;

  protected ProductItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setProduct(@Nullable ProductDieatry product);

  @Nullable
  public ProductDieatry getProduct() {
    return mProduct;
  }
}
