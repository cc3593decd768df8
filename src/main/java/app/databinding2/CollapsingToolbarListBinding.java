/*
 * Gathers the views of a screen with a collapsing app bar, a search field, a list and several
 * state layouts (empty, results, error, shimmer loading), so code bound to a PastOrderViewModel
 * can switch between them. Views arrive already inflated through the constructor and are kept in
 * final fields. The model sits in a protected field that only the abstract setModel, implemented
 * by a subclass, is meant to fill.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tt.reciproci.core.util.uiwidget.RPTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.pastorder.PastOrderViewModel;

public abstract class CollapsingToolbarListBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView titleText;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout resultsLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * A nested binding for an included error layout, separate from the errorLayout RelativeLayout
   * field. ErrorLayoutBinding's setModel also takes a PastOrderViewModel, so the same model can be
   * handed down to it.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayoutBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleLabel;

  /**
   * No getter is declared, so only subclasses and classes in this package can read the model back.
   */
  @Bindable
  protected PastOrderViewModel model;

  /**
   * Arguments are matched to fields purely by position. The runs of ConstraintLayout and
   * LinearLayout parameters mean an ordering mistake compiles silently and binds the wrong view.
   */
  protected CollapsingToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView titleText, ConstraintLayout searchContainer, AppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar, ConstraintLayout contentLayout,
      EditText searchInput, ImageView closeIcon, LinearLayout emptyLayout,
      LinearLayout resultsLayout, ConstraintLayout headerLayout,
      ErrorLayoutBinding errorLayoutBinding, RecyclerView recyclerView, ProgressBar progressBar,
      RelativeLayout errorLayout, ShimmerFrameLayout shimmerLayout, Toolbar toolbar,
      TextView subtitleText, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.searchContainer = searchContainer;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.searchInput = searchInput;
    this.closeIcon = closeIcon;
    this.emptyLayout = emptyLayout;
    this.resultsLayout = resultsLayout;
    this.headerLayout = headerLayout;
    this.errorLayoutBinding = errorLayoutBinding;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.errorLayout = errorLayout;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.titleLabel = titleLabel;
  }

  /**
   * Abstract; a subclass must store the model and update the bound views, and the annotation
   * allows null.
   */
  public abstract void setModel(@Nullable PastOrderViewModel model);
}
