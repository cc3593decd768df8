/*
 * Exposes the views of a product item layout, made up of rows, text views, images, a card and the
 * nested footerBinding, together with a bindable ProductItemViewModel. A concrete subclass
 * supplies setItem, which decides how the item reaches the views. getItem returns whatever was
 * stored, null until assigned. Every view reference is final and set once in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

import app.viewmodel.ProductItemViewModel;

public abstract class ItemSummaryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final LinearLayout bodyRow;

  @NonNull
  public final LinearLayout badgeRow;

  @NonNull
  public final CardView cardContainer;

  /**
   * This binding belongs to a nested layout and is held like a view, so callers reach that
   * layout's views and variables through it.
   */
  @NonNull
  public final ImageTextBinding footerBinding;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final LinearLayout priceRow;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RPTextView addButtonText;

  @NonNull
  public final RPTextView addText;

  @NonNull
  public final RPTextView customizeText;

  @NonNull
  public final RPTextView deliveryText;

  @NonNull
  public final RPTextView deliveryTimeText;

  @NonNull
  public final RPTextView discountText;

  @NonNull
  public final RPTextView nameText;

  @NonNull
  public final RPTextView originalPriceText;

  @NonNull
  public final RPTextView priceText;

  @NonNull
  public final RPTextView quantityText;

  @NonNull
  public final RPTextView statusText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView vegIcon;

  @Bindable
  protected ProductItemViewModel item;

  /**
   * The parameters follow a different order from the field list and contain long runs of
   * RPTextView and LinearLayout. Arguments must follow this parameter list exactly, because a
   * swapped pair of same-typed views compiles and silently crosses the references.
   */
  protected ItemSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionRow, LinearLayout badgeRow, LinearLayout bodyRow, ImageView arrowImage,
      CardView cardContainer, ImageTextBinding footerBinding, LinearLayout headerRow,
      RPTextView addButtonText, RPTextView addText, RPTextView customizeText,
      RPTextView deliveryText, RPTextView deliveryTimeText, ImageView thumbnailImage,
      LinearLayout priceRow, ImageView vegIcon, RPTextView discountText,
      ConstraintLayout rootLayout, RPTextView nameText, RPTextView originalPriceText,
      RPTextView priceText, RPTextView quantityText, RPTextView statusText) {
    // _localFieldCount sizes the base class's table of observed fields, so it must cover every
    // local field id the concrete binding registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionRow = actionRow;
    this.bodyRow = bodyRow;
    this.badgeRow = badgeRow;
    this.cardContainer = cardContainer;
    this.footerBinding = footerBinding;
    this.headerRow = headerRow;
    this.priceRow = priceRow;
    this.rootLayout = rootLayout;
    this.addButtonText = addButtonText;
    this.addText = addText;
    this.customizeText = customizeText;
    this.deliveryText = deliveryText;
    this.deliveryTimeText = deliveryTimeText;
    this.discountText = discountText;
    this.nameText = nameText;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.statusText = statusText;
    this.arrowImage = arrowImage;
    this.thumbnailImage = thumbnailImage;
    this.vegIcon = vegIcon;
  }

  public abstract void setItem(@Nullable ProductItemViewModel item);

  @Nullable
  public ProductItemViewModel getItem() {
    return item;
  }
}
