/*
 * Holds the views of a list screen, among them a search field, a RecyclerView and an empty-state
 * text view, together with a bindable ReloadGiftCardViewModel. A subclass supplies the inflated
 * views through the protected constructor and implements setViewModel; getViewModel simply reads
 * the stored field.
 */
package app.databinding3;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.giftcard.viewmodel.ReloadGiftCardViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final TextView bottomSubtitle;

  @NonNull
  public final View divider;

  @Bindable
  protected ReloadGiftCardViewModel viewModel;

  /**
   * The ten views arrive in field-declaration order and are stored as given. The superclass
   * receives only the binding component, the root and the observed-field count.
   */
  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, CoordinatorLayout coordinatorLayout,
      ConstraintLayout contentLayout, TextView emptyText, EditText searchField,
      RecyclerView recyclerView, ConstraintLayout bottomLayout, TextView bottomTitle,
      TextView bottomSubtitle, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.coordinatorLayout = coordinatorLayout;
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
    this.searchField = searchField;
    this.recyclerView = recyclerView;
    this.bottomLayout = bottomLayout;
    this.bottomTitle = bottomTitle;
    this.bottomSubtitle = bottomSubtitle;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable ReloadGiftCardViewModel viewModel);

  @Nullable
  public ReloadGiftCardViewModel getViewModel() {
    // Returns null while no view model has been assigned.
    return viewModel;
  }
}
