/*
 * Exposes the views of a product list row: its card, rows, text views, plus and minus images and a
 * ProgressBar, with a bindable ProductViewModel named listState. setListState is abstract, so a
 * subclass decides how the state is stored and applied. getListState returns the stored value,
 * null until assigned. All view references are final and assigned once.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

import app.cart2.ProductViewModel;

public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout counterRow;

  @NonNull
  public final LinearLayout discountRow;

  @NonNull
  public final RPTextView deliveryText;

  @NonNull
  public final RPTextView nameText;

  @NonNull
  public final RPTextView originalPriceText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RPTextView quantityText;

  @NonNull
  public final LinearLayout quantityRow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView vegIcon;

  @NonNull
  public final LinearLayout priceRow;

  @NonNull
  public final LinearLayout addRow;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final ImageView plus;

  @NonNull
  public final RPTextView priceText;

  @NonNull
  public final RPTextView statusText;

  @Bindable
  protected ProductViewModel listState;

  /**
   * The parameter order differs from the field order and groups views of the same type loosely.
   * Callers must follow it exactly, since swapping, for example, minus and plus or priceText and
   * originalPriceText compiles without error.
   */
  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout addRow, ImageView minus, RPTextView deliveryText,
      LinearLayout counterRow, LinearLayout discountRow, RPTextView nameText,
      LinearLayout priceRow, RPTextView originalPriceText, RPTextView priceText,
      CardView cardView, LinearLayout quantityRow, ProgressBar progressBar,
      RPTextView quantityText, ImageView plus, ImageView vegIcon, RPTextView statusText) {
    // The base constructor runs first, so the view fields are still unset while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.counterRow = counterRow;
    this.discountRow = discountRow;
    this.deliveryText = deliveryText;
    this.nameText = nameText;
    this.originalPriceText = originalPriceText;
    this.progressBar = progressBar;
    this.quantityText = quantityText;
    this.quantityRow = quantityRow;
    this.image = image;
    this.vegIcon = vegIcon;
    this.priceRow = priceRow;
    this.addRow = addRow;
    this.minus = minus;
    this.plus = plus;
    this.priceText = priceText;
    this.statusText = statusText;
  }

  public abstract void setListState(@Nullable ProductViewModel listState);

  @Nullable
  public ProductViewModel getListState() {
    return listState;
  }
}
