/*
 * Declares the typed view fields of a card layout: an image, a divider, a nested RecyclerView and
 * two title texts. It also declares a bindable ScheduleViewModel slot. A concrete subclass
 * supplies the views through the constructor and implements setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cart2.ScheduleViewModel;

public abstract class ItemCardBinding extends ViewDataBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final ImageView image;

  @NonNull public final View divider;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final ConstraintLayout card;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  /**
   * Holds the bound model. Only subclasses write it, through setViewModel, and no getter is
   * declared here.
   */
  @Bindable protected ScheduleViewModel mViewModel;

  /**
   * Every view argument is stored as given and cannot be reassigned. The local field count is
   * handed to ViewDataBinding unchanged.
   */
  protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView image, View divider, RecyclerView recyclerView,
      ConstraintLayout card, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.image = image;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.card = card;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Implementations store the model in mViewModel and decide how a rebind is requested.
   */
  public abstract void setViewModel(@Nullable ScheduleViewModel viewModel);
}
