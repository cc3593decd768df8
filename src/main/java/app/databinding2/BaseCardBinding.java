/*
 * Holds typed view references for a card built from a RecyclerView, a CardView, two
 * ConstraintLayouts, text views and a divider, plus an AddressListViewModel slot. A concrete
 * subclass hands each view to the protected constructor, which stores it in a public final field.
 * The model goes in through the abstract setViewModel, and getViewModel returns the protected
 * field, which this class never writes.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.address.AddressListViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class BaseCardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView10;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  /**
   * Typed as an ImageView, so only image calls apply here.
   */
  @NonNull
  public final ImageView cardSecond;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final RPTextView textTitle;

  /**
   * Typed as a ShimmerFrameLayout, so shimmer calls apply to it and setText does not.
   */
  @NonNull
  public final ShimmerFrameLayout textSubtitle;

  @NonNull
  public final RPTextView cardThird;

  @NonNull
  public final View divider;

  @Bindable
  protected AddressListViewModel viewModel;

  /**
   * Arguments follow field order. Two ConstraintLayouts and two RPTextViews share types, so a swap
   * compiles but binds the wrong view.
   */
  protected BaseCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView10,
      CardView cardFirst,
      ConstraintLayout constraintLayout8,
      ImageView cardSecond,
      ConstraintLayout constraintLayout7,
      RPTextView textTitle,
      ShimmerFrameLayout textSubtitle,
      RPTextView cardThird,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView10 = recyclerView10;
    this.cardFirst = cardFirst;
    this.constraintLayout8 = constraintLayout8;
    this.cardSecond = cardSecond;
    this.constraintLayout7 = constraintLayout7;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.cardThird = cardThird;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable AddressListViewModel viewModel);

  @Nullable
  public AddressListViewModel getViewModel() {
    // Null until something assigns the protected field.
    return viewModel;
  }
}
