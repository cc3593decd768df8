/*
 * Holds the fixed view references of a store detail row and the bindable MenuItemViewModel whose
 * values fill it. The views are two ImageViews for the arrow and call buttons, two LinearLayouts
 * named arabicView and englishView, and a directions ImageView. A subclass implements setModel so
 * that a change of model also marks the binding dirty and queues a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.viewmodel.MenuItemViewModel;

public abstract class StoreDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout arabicView;

  @NonNull
  public final LinearLayout englishView;

  @NonNull
  public final ImageView callButton;

  @NonNull
  public final ImageView directionsButton;

  /**
   * Read by getModel and assigned by the subclass's setModel, which also sets a dirty bit and
   * requests a rebind; writing the field directly would leave the views stale until some other
   * change forces a pass.
   */
  @Bindable
  protected MenuItemViewModel model;

  protected StoreDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIcon,
      LinearLayout arabicView,
      LinearLayout englishView,
      ImageView callButton,
      ImageView directionsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.arabicView = arabicView;
    this.englishView = englishView;
    this.callButton = callButton;
    this.directionsButton = directionsButton;
  }

  /**
   * Implementations must store the model, flag it dirty and request a rebind; null is allowed and
   * clears every bound value on the next pass.
   */
  public abstract void setModel(@Nullable MenuItemViewModel model);

  @Nullable
  public MenuItemViewModel getModel() {
    return model;
  }
}
