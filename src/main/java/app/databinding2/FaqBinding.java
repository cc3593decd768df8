/*
 * Holds the views of a FAQ screen, with a toolbar, a shimmer placeholder, a list of entries and
 * title and body texts. It also carries two independent bound variables: a FaqResponseModel for
 * the content and a DataLoadViewModel. Each variable has its own abstract setter, and neither has
 * a getter.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.order_confirmation.data.model.FaqResponseModel;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.order.detail.DataLoadViewModel;

public abstract class FaqBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView faqList;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Typed SupportErrorLayoutBinding, so this is a nested binding rather than a view, and it is
   * separate from the Toolbar held in toolbar.
   */
  @NonNull
  public final SupportErrorLayoutBinding toolbarBinding;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final View footerDivider;

  @Bindable
  protected FaqResponseModel faqModel;

  @Bindable
  protected DataLoadViewModel viewModel;

  protected FaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, View dividerView, RecyclerView faqList, ShimmerFrameLayout shimmerLayout,
      SupportErrorLayoutBinding toolbarBinding, Toolbar toolbar, TextView titleText, TextView bodyText,
      View footerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.faqList = faqList;
    this.shimmerLayout = shimmerLayout;
    this.toolbarBinding = toolbarBinding;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.footerDivider = footerDivider;
  }

  /**
   * Its parameter has the type and name of the faqModel field, but the method is called setFaq
   * rather than setFaqModel.
   */
  public abstract void setFaq(@Nullable FaqResponseModel faqModel);

  public abstract void setViewModel(@Nullable DataLoadViewModel viewModel);
}
