/*
 * Abstract holder of three product views: the menu image, the add button and the included counter
 * layout's binding. Subclasses such as ProductGridItemBinding add the bindable model.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class ProductViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final RPTextView addButton;

  /**
   * This is a child binding, not a plain view. The subclass must register it with
   * setContainedBinding and forward rebinds to it.
   */
  @NonNull
  public final DialogTextBinding counterLayout;

  protected ProductViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView menuImage,
      RPTextView addButton,
      DialogTextBinding counterLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuImage = menuImage;
    this.addButton = addButton;
    this.counterLayout = counterLayout;
  }
}
