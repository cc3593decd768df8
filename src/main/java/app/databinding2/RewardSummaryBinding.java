/*
 * Declares the typed views of a reward summary: an icon, a card, four RPTextView texts and a
 * LinearLayout container. It also holds a bindable StoreItemViewModel. A subclass constructs it
 * with the views and implements setModel. getModel exposes the currently stored model, which may
 * be null.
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

public abstract class RewardSummaryBinding extends ViewDataBinding {

  @NonNull public final ImageView icon;

  @NonNull public final ConstraintLayout card;

  @NonNull public final RPTextView titleText;

  @NonNull public final RPTextView subtitleText;

  @NonNull public final RPTextView valueText;

  @NonNull public final RPTextView captionText;

  @NonNull public final LinearLayout container;

  /**
   * Set only through subclass setModel implementations and returned unchanged by getModel.
   */
  @Bindable protected StoreItemViewModel mModel;

  /**
   * Every view reference is final after this constructor, so subclasses cannot swap views later.
   */
  protected RewardSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout card, RPTextView titleText, RPTextView subtitleText,
      RPTextView valueText, RPTextView captionText, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.card = card;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.container = container;
  }

  /**
   * Implementations are expected to assign mModel and trigger a rebind.
   */
  public abstract void setModel(@Nullable StoreItemViewModel model);

  @Nullable
  public StoreItemViewModel getModel() {
    return mModel;
  }
}
