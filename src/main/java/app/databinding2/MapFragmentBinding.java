/*
 * Holds the views of a map screen: back and location buttons, a Google Maps MapView, a
 * ProgressBar, a CoordinatorLayout, a bottom sheet view and a nested header binding. It also holds
 * a bindable StoreDetailViewModel, whose storage and use are left to the abstract setMapState.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import app.util3.StoreDetailViewModel;

public abstract class MapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView myLocationButton;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * This binding belongs to a nested header layout, so the header's own views and variables are
   * reached through it.
   */
  @NonNull
  public final HeaderViewBinding headerBinding;

  @NonNull
  public final View bottomSheet;

  @Bindable
  protected StoreDetailViewModel mapState;

  /**
   * The views arrive already resolved from the layout; the constructor only stores them, in the
   * same order as its parameters.
   */
  protected MapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView myLocationButton, MapView mapView, ProgressBar progressBar,
      CoordinatorLayout coordinatorLayout, HeaderViewBinding headerBinding,
      View bottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.myLocationButton = myLocationButton;
    this.mapView = mapView;
    this.progressBar = progressBar;
    this.coordinatorLayout = coordinatorLayout;
    this.headerBinding = headerBinding;
    this.bottomSheet = bottomSheet;
  }

  public abstract void setMapState(@Nullable StoreDetailViewModel mapState);
}
