/*
 * Abstract holder for a reorder line-item layout. It keeps a container, an image and four text
 * views, plus a bindable ReorderLineItem. The subclass implements setItem. getItem returns the
 * reorderItem field that setItem is expected to fill.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.tt.reciproci.core.util.uiwidget.RPTextView;
import com.tt.reciproci.payment_gateway.data.model.response.ReorderLineItem;

public abstract class ReorderItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final RPTextView nameText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RPTextView quantityText;

  @NonNull
  public final RPTextView priceText;

  @NonNull
  public final RPTextView statusText;

  /**
   * Read by getItem and assigned only by a subclass.
   */
  @Bindable
  protected ReorderLineItem reorderItem;

  protected ReorderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemContainer,
      RPTextView nameText,
      ImageView productImage,
      RPTextView quantityText,
      RPTextView priceText,
      RPTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.nameText = nameText;
    this.productImage = productImage;
    this.quantityText = quantityText;
    this.priceText = priceText;
    this.statusText = statusText;
  }

  public abstract void setItem(@Nullable ReorderLineItem item);

  /**
   * Returns null until a subclass stores an item.
   */
  @Nullable
  public ReorderLineItem getItem() {
    return reorderItem;
  }
}
