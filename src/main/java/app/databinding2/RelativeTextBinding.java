/*
 * Exposes the views of a product item built on a RelativeLayout: text views for name, price,
 * status, discount, delivery and add, images, and two LinearLayouts. It also has a bindable
 * ProductViewModel named itemState, which is stored and applied through the abstract setItemState.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

import app.viewmodel.ProductViewModel;

public abstract class RelativeTextBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView addText;

  @NonNull
  public final LinearLayout counterRow;

  @NonNull
  public final RPTextView deliveryText;

  @NonNull
  public final RPTextView discountText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout addButtonCard;

  /**
   * root is a view taken from the layout and passed in separately from _root, the binding's own
   * root, so the two need not be the same object.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RPTextView name;

  @NonNull
  public final RPTextView status;

  @NonNull
  public final RPTextView price;

  @NonNull
  public final ImageView vegNonVegTag;

  @Bindable
  protected ProductViewModel itemState;

  /**
   * Most arguments are RPTextViews, in an order unlike the field list. A caller must match this
   * parameter order, because same-typed swaps compile unnoticed.
   */
  protected RelativeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView addText, RPTextView deliveryText, LinearLayout counterRow, ImageView image,
      LinearLayout addButtonCard, RPTextView discountText, RPTextView name,
      ImageView vegNonVegTag, RPTextView price, RelativeLayout root, RPTextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addText = addText;
    this.counterRow = counterRow;
    this.deliveryText = deliveryText;
    this.discountText = discountText;
    this.image = image;
    this.addButtonCard = addButtonCard;
    this.root = root;
    this.name = name;
    this.status = status;
    this.price = price;
    this.vegNonVegTag = vegNonVegTag;
  }

  public abstract void setItemState(@Nullable ProductViewModel itemState);
}
