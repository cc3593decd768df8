/*
 * Declares the typed views of a two-column loading layout wrapped in a ShimmerFrameLayout. It has
 * four corner containers, two icons, two cards, four main texts, seven footer texts, two column
 * containers and a divider. It also holds a bindable StoreItemViewModel. A subclass passes every
 * view into the constructor, which stores each one in a public final field, and implements
 * setModel. Callers reach the views directly through these fields, including shimmerLayout for the
 * loading effect, and read the current model back through getModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.util3.StoreItemViewModel;

import com.tt.reciproci.core.util.uiwidget.RPTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding extends ViewDataBinding {

  @NonNull public final LinearLayout topLeftContainer;

  @NonNull public final LinearLayout topRightContainer;

  @NonNull public final LinearLayout bottomLeftContainer;

  @NonNull public final LinearLayout bottomRightContainer;

  @NonNull public final ImageView leftIcon;

  @NonNull public final ImageView rightIcon;

  @NonNull public final ConstraintLayout leftCard;

  @NonNull public final ConstraintLayout rightCard;

  /**
   * The loading-effect container, exposed so that callers can control it directly.
   */
  @NonNull public final ShimmerFrameLayout shimmerLayout;

  @NonNull public final RPTextView titleText;

  @NonNull public final RPTextView subtitleText;

  @NonNull public final RPTextView valueText;

  @NonNull public final RPTextView captionText;

  @NonNull public final RPTextView footerOneText;

  @NonNull public final RPTextView footerTwoText;

  @NonNull public final RPTextView footerThreeText;

  @NonNull public final RPTextView footerFourText;

  @NonNull public final RPTextView footerFiveText;

  @NonNull public final RPTextView footerSixText;

  @NonNull public final RPTextView footerSevenText;

  @NonNull public final LinearLayout leftContainer;

  @NonNull public final LinearLayout rightContainer;

  @NonNull public final View divider;

  /**
   * Written only by subclass setModel implementations. getModel returns it, and it may be null.
   */
  @Bindable protected StoreItemViewModel mModel;

  /**
   * Takes 23 views in a fixed order. A subclass must pass them in exactly this order, because
   * adjacent parameters share types and a swap would compile without error.
   */
  protected ShimmerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topLeftContainer, LinearLayout topRightContainer,
      LinearLayout bottomLeftContainer, LinearLayout bottomRightContainer, ImageView leftIcon,
      ImageView rightIcon, ConstraintLayout leftCard, ConstraintLayout rightCard,
      ShimmerFrameLayout shimmerLayout, RPTextView titleText, RPTextView subtitleText,
      RPTextView valueText, RPTextView captionText, RPTextView footerOneText,
      RPTextView footerTwoText, RPTextView footerThreeText, RPTextView footerFourText,
      RPTextView footerFiveText, RPTextView footerSixText, RPTextView footerSevenText,
      LinearLayout leftContainer, LinearLayout rightContainer, View divider) {
    // The binding component, root and local field count go straight to ViewDataBinding before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.topLeftContainer = topLeftContainer;
    this.topRightContainer = topRightContainer;
    this.bottomLeftContainer = bottomLeftContainer;
    this.bottomRightContainer = bottomRightContainer;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.leftCard = leftCard;
    this.rightCard = rightCard;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.footerOneText = footerOneText;
    this.footerTwoText = footerTwoText;
    this.footerThreeText = footerThreeText;
    this.footerFourText = footerFourText;
    this.footerFiveText = footerFiveText;
    this.footerSixText = footerSixText;
    this.footerSevenText = footerSevenText;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.divider = divider;
  }

  /**
   * Implementations store the model in mModel and request a rebind.
   */
  public abstract void setModel(@Nullable StoreItemViewModel model);

  @Nullable
  public StoreItemViewModel getModel() {
    return mModel;
  }
}
