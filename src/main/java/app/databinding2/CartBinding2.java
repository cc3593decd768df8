/*
 * Holds the views of a cart screen, plus a CartViewModel slot. Among them are three nested
 * bindings for the body, footer and header layouts, along with image and text views, a
 * ShimmerFrameLayout and a CoordinatorLayout. A concrete subclass passes each located view and
 * child binding to the protected constructor, which stores them in public final fields. The model
 * is set through the abstract setViewModel and read back through getViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.cart2.CartViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class CartBinding2 extends ViewDataBinding {
  /**
   * CartBodyBinding keeps its own mViewModel. The body shows coupon and discount text only after
   * its own setViewModel receives a model.
   */
  @NonNull
  public final CartBodyBinding cartBody;

  /**
   * CartFooterBinding also keeps a view model reference of its own, separate from this class's
   * viewModel field.
   */
  @NonNull
  public final CartFooterBinding cartFooter;

  @NonNull
  public final ClickableTextBinding cartHeader;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final ImageView cartImage;

  @NonNull
  public final ConstraintLayout cartInnerLayout;

  @NonNull
  public final ImageView cartStatusImage;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RPTextView titleTextView;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final CoordinatorLayout cartCoordinator;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RPTextView cartTitle;

  /**
   * A plain View, so only View-level calls such as setting visibility apply.
   */
  @NonNull
  public final View countView;

  @Bindable
  protected CartViewModel viewModel;

  /**
   * Arguments follow field order. The three ImageViews and the two RPTextViews would still compile
   * if swapped, yet bind the wrong views.
   */
  protected CartBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CartBodyBinding cartBody,
      CartFooterBinding cartFooter,
      ClickableTextBinding cartHeader,
      ImageView cartIcon,
      ImageView cartImage,
      ConstraintLayout cartInnerLayout,
      ImageView cartStatusImage,
      RelativeLayout bottomLayout,
      RPTextView titleTextView,
      LinearLayout totalLayout,
      CoordinatorLayout cartCoordinator,
      ShimmerFrameLayout shimmerLayout,
      RPTextView cartTitle,
      View countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartBody = cartBody;
    this.cartFooter = cartFooter;
    this.cartHeader = cartHeader;
    this.cartIcon = cartIcon;
    this.cartImage = cartImage;
    this.cartInnerLayout = cartInnerLayout;
    this.cartStatusImage = cartStatusImage;
    this.bottomLayout = bottomLayout;
    this.titleTextView = titleTextView;
    this.totalLayout = totalLayout;
    this.cartCoordinator = cartCoordinator;
    this.shimmerLayout = shimmerLayout;
    this.cartTitle = cartTitle;
    this.countView = countView;
  }

  public abstract void setViewModel(@Nullable CartViewModel viewModel);

  @Nullable
  public CartViewModel getViewModel() {
    // Returns the protected field, which stays null until assigned elsewhere.
    return viewModel;
  }
}
