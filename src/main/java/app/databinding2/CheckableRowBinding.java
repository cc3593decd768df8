/*
 * Holds direct references to the views of one checkable cart product row, plus the
 * CartItemProductViewModel bound to it. The constructor receives each view already found in the
 * inflated hierarchy and stores it in a final field, so callers reach views through these fields
 * instead of looking them up. The bound item lives in a protected field: setItem is left abstract
 * for a subclass to store it and refresh the views, while getItem reads it back.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

import app.cart2.CartItemProductViewModel;

public abstract class CheckableRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final LinearLayout ratingRow;

  @NonNull
  public final LinearLayout detailsRow;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RPTextView titleText;

  /**
   * Final like every view field here, so it stays the same CheckBox instance however many times
   * setItem rebinds the row.
   */
  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final ConstraintLayout cardOne;

  @NonNull
  public final ConstraintLayout cardTwo;

  @NonNull
  public final ConstraintLayout cardThree;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final RPTextView shareText;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final RPTextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final RPTextView labelText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RPTextView noteText;

  @NonNull
  public final RPTextView tagText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countText;

  @Bindable
  protected CartItemProductViewModel item;

  /**
   * Views must be passed in exactly this order. Many neighbours share a type, such as deleteButton
   * and editButton, or the RPTextView and TextView fields that alternate near the end, so swapping
   * two of them still compiles but wires the wrong view to the field.
   */
  protected CheckableRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton favoriteButton, LinearLayout ratingRow, LinearLayout detailsRow,
      ProgressBar loadingBar, RPTextView titleText, CheckBox selectCheckBox,
      ConstraintLayout cardOne, ConstraintLayout cardTwo, ConstraintLayout cardThree,
      ImageButton shareButton, RPTextView shareText, LinearLayout actionRow,
      ImageButton deleteButton, ImageView thumbnailImage, ImageButton editButton,
      LinearLayout footerRow, RPTextView priceText, TextView quantityText, RPTextView labelText,
      TextView ageText, TextView dateText, TextView timeText, RPTextView noteText,
      RPTextView tagText, TextView statusText, TextView countText) {
    // Initialises ViewDataBinding with the binding component, the root view and the count of
    // locally observed fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteButton = favoriteButton;
    this.ratingRow = ratingRow;
    this.detailsRow = detailsRow;
    this.loadingBar = loadingBar;
    this.titleText = titleText;
    this.selectCheckBox = selectCheckBox;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.shareButton = shareButton;
    this.shareText = shareText;
    this.actionRow = actionRow;
    this.deleteButton = deleteButton;
    this.thumbnailImage = thumbnailImage;
    this.editButton = editButton;
    this.footerRow = footerRow;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.labelText = labelText;
    this.ageText = ageText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.noteText = noteText;
    this.tagText = tagText;
    this.statusText = statusText;
    this.countText = countText;
  }

  /**
   * Returns the current item, or null when none has been stored yet or a subclass stored null.
   */
  @Nullable
  public CartItemProductViewModel getItem() {
    return item;
  }

  /**
   * Abstract; a subclass decides how the item reaches the views, and the annotation allows null.
   */
  public abstract void setItem(@Nullable CartItemProductViewModel item);
}
