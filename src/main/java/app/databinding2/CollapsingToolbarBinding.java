/*
 * Holds fixed references to the views of a collapsing app-bar layout, so calling code reaches them
 * without lookups. The views are an AppBarLayout with its CollapsingToolbarLayout and Toolbar,
 * image and text views, two LinearLayouts, a ShimmerFrameLayout, and three nested bindings: two
 * PastOrderDetailHeaderViewBinding and one ProductDetailBinding. A concrete subclass supplies
 * every view through the protected constructor and implements setViewModel for the
 * ReorderViewModel kept in viewModel. All view fields are final and annotated non-null, so each
 * stays the same for the life of the binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.pastorder.ReorderViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tt.reciproci.core.util.uiwidget.RPTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class CollapsingToolbarBinding extends ViewDataBinding {

  /**
   * Protected and without a getter here, so only subclasses and code in this package can read it.
   * Whether setting it also triggers a rebind depends on the subclass's setViewModel.
   */
  @Bindable
  protected ReorderViewModel viewModel;
  @NonNull
  public final AppBarLayout appBarLayout;
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;
  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RPTextView titleText;

  @NonNull
  public final PastOrderDetailHeaderViewBinding priceSummary;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final ImageView shareIcon;
  @NonNull
  public final LinearLayout infoLayout;
  @NonNull
  public final PastOrderDetailHeaderViewBinding deliverySummary;
  @NonNull
  public final ProductDetailBinding productDetail;
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;
  @NonNull
  public final RPTextView statusText;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Several parameters share a type: two PastOrderDetailHeaderViewBinding, two ImageView, two LinearLayout and
   * two RPTextView. Passing them in the wrong order still compiles and wires the wrong views. Each
   * field is assigned exactly once here.
   */
  protected CollapsingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapsingToolbar,
      ImageView headerImage,
      RPTextView titleText,
      PastOrderDetailHeaderViewBinding priceSummary,
      TextView subtitleText,
      ImageView shareIcon,
      LinearLayout infoLayout,
      PastOrderDetailHeaderViewBinding deliverySummary,
      ProductDetailBinding productDetail,
      ShimmerFrameLayout shimmerLayout,
      RPTextView statusText,
      Toolbar toolbar,
      LinearLayout contentLayout) {
    // Java assigns the fields below only after super returns, so they are still null while the
    // base constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.headerImage = headerImage;
    this.titleText = titleText;
    this.priceSummary = priceSummary;
    this.subtitleText = subtitleText;
    this.shareIcon = shareIcon;
    this.infoLayout = infoLayout;
    this.deliverySummary = deliverySummary;
    this.productDetail = productDetail;
    this.shimmerLayout = shimmerLayout;
    this.statusText = statusText;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;

  }

  /**
   * Null is accepted, so implementations have to handle an absent view model.
   */
  public abstract void setViewModel(@Nullable ReorderViewModel viewModel);
}
