/*
 * Declares the typed view references and the two bindable variables, store and cart, of a layout.
 * The layout combines an action button, a locate button, images, a map, status texts and an
 * included layout bound through its own HomeFragmentBinding. The constructor only stores the views
 * it receives; a concrete subclass locates them, passes them in and implements setStore and
 * setCart. The getters return the protected fields, which stay null until a subclass writes them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.adapter.ReorderLineItemAdapter;
import app.order.detail.FlagViewModel;
import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tt.reciproci.core.util.uiwidget.RPButton;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class CheckoutBinding extends ViewDataBinding {
  @NonNull
  public final RPButton actionButton;

  @NonNull
  public final FloatingActionButton locateFab;

  @NonNull
  public final ImageView trackingImage;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final MapView mapView;

  /**
   * Included layout, reached through its own binding object rather than a single view.
   */
  @NonNull
  public final HomeFragmentBinding bottomSheet;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final RPTextView trackingTitle;

  @NonNull
  public final TextView hintText;

  /**
   * Protected so the implementing subclass can assign it inside setStore; getStore returns it and
   * yields null before any assignment.
   */
  @Bindable
  protected FlagViewModel store;

  @Bindable
  protected ReorderLineItemAdapter cart;

  protected CheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPButton actionButton,
      FloatingActionButton locateFab,
      ImageView trackingImage,
      ImageView thumbnail,
      MapView mapView,
      HomeFragmentBinding bottomSheet,
      CoordinatorLayout coordinator,
      TextView infoText,
      TextView statusTitle,
      TextView statusValue,
      RPTextView trackingTitle,
      TextView hintText) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve for the
    // subclass's registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.locateFab = locateFab;
    this.trackingImage = trackingImage;
    this.thumbnail = thumbnail;
    this.mapView = mapView;
    this.bottomSheet = bottomSheet;
    this.coordinator = coordinator;
    this.infoText = infoText;
    this.statusTitle = statusTitle;
    this.statusValue = statusValue;
    this.trackingTitle = trackingTitle;
    this.hintText = hintText;
  }

  public abstract void setStore(@Nullable FlagViewModel store);

  @Nullable
  public FlagViewModel getStore() {
    return store;
  }

  public abstract void setCart(@Nullable ReorderLineItemAdapter cart);

  @Nullable
  public ReorderLineItemAdapter getCart() {
    return cart;
  }
}
