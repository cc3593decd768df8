/*
 * Abstract base that holds the left image, message text and right image of a dialog layout and
 * stores an order model, leaving setOrderModel to a subclass that binds the model to those views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ProductItemViewModel;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class DialogTextBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final RPTextView textMessage;

  @NonNull
  public final ImageView imageRight;

  /**
   * Protected so that the implementing subclass can store the model it binds; this class offers no
   * getter for it.
   */
  @Bindable
  protected ProductItemViewModel mOrderModel;

  protected DialogTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLeft, RPTextView textMessage, ImageView imageRight) {
    super( _bindingComponent, _root, _localFieldCount );
    this.imageLeft = imageLeft;
    this.textMessage = textMessage;
    this.imageRight = imageRight;
  }

  public abstract void setOrderModel(@Nullable ProductItemViewModel orderModel);
}
