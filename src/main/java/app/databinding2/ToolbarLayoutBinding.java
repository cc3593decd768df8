/*
 * Declares typed references to a toolbar layout on top of ViewDataBinding. These include plain
 * views, two child bindings typed PaymentTextBinding and BaseCardBinding, and a GlideGifUtil, all
 * fixed in the constructor. One bindable AddressListViewModel is changed only through the abstract
 * setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.core.util.others.GlideGifUtil;

import app.address.AddressListViewModel;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A PaymentTextBinding rather than a view, so the layout's own views are reached through this
   * object.
   */
  @NonNull
  public final PaymentTextBinding paymentTextLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView menuIcon;

  /**
   * A BaseCardBinding held like paymentTextLayout, so its views are reached through it rather than
   * directly from this class.
   */
  @NonNull
  public final BaseCardBinding cardLayout;

  /**
   * Passed in among the views and kept final like them.
   */
  @NonNull
  public final GlideGifUtil gifUtil;

  @NonNull
  public final RelativeLayout appBar;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  @Bindable
  protected AddressListViewModel headerModel;

  /**
   * Takes the base-class arguments, then one argument per public field in declaration order.
   */
  protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, PaymentTextBinding paymentTextLayout, ImageView backIcon,
      ImageView menuIcon, BaseCardBinding cardLayout, GlideGifUtil gifUtil, RelativeLayout appBar,
      RelativeLayout contentLayout, Toolbar toolbar, TextView titleText, TextView subtitleText,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.paymentTextLayout = paymentTextLayout;
    this.backIcon = backIcon;
    this.menuIcon = menuIcon;
    this.cardLayout = cardLayout;
    this.gifUtil = gifUtil;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  public abstract void setHeaderModel(@Nullable AddressListViewModel headerModel);
}
