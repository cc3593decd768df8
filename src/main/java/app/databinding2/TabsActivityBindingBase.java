/*
 * Holds the view references of a screen with an app bar, a Toolbar, a ViewPager, a
 * CirclePageIndicator, an ImageView, a ConstraintLayout and an RPTextView. It also holds a nested
 * OrderSummaryBinding2 and a bindable ProductDetailViewModel. Subclasses implement setItemModel to
 * store the model and schedule the views to refresh.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import app.viewmodel.ProductDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.tt.reciproci.core.util.uiwidget.RPTextView;
import com.tt.util.circleindicator.CirclePageIndicator;

public abstract class TabsActivityBindingBase extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CirclePageIndicator layoutHeader;

  @NonNull
  public final ImageView terms;

  /**
   * A child binding rather than a view, so its own views and variables are reached through this
   * object.
   */
  @NonNull
  public final OrderSummaryBinding2 itemDescBinding;

  @NonNull
  public final ViewPager indicator;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RPTextView textDate;

  @NonNull
  public final Toolbar textName;

  /**
   * Returned by getItemModel and assigned by the subclass in setItemModel.
   */
  @Bindable
  protected ProductDetailViewModel mItemModel;

  protected TabsActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar,
      CirclePageIndicator layoutHeader,
      ImageView terms,
      OrderSummaryBinding2 itemDescBinding,
      ViewPager indicator,
      ConstraintLayout contentLayout,
      RPTextView textDate,
      Toolbar textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.layoutHeader = layoutHeader;
    this.terms = terms;
    this.itemDescBinding = itemDescBinding;
    this.indicator = indicator;
    this.contentLayout = contentLayout;
    this.textDate = textDate;
    this.textName = textName;
  }

  public abstract void setItemModel(@Nullable ProductDetailViewModel itemModel);

  @Nullable
  public ProductDetailViewModel getItemModel() {
    return mItemModel;
  }
}
