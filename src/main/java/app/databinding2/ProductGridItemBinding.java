/*
 * Abstract binding that adds a bindable ProductItemViewModel to the three product views held by
 * ProductViewBinding. The concrete class implements setViewModel and decides what the model
 * drives.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import app.viewmodel.ProductItemViewModel;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class ProductGridItemBinding extends ProductViewBinding {
  @Bindable
  protected ProductItemViewModel viewModel;

  protected ProductGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView menuImage,
      RPTextView addButton,
      DialogTextBinding counterLayout) {
    super(_bindingComponent, _root, _localFieldCount, menuImage, addButton, counterLayout);
  }

  public abstract void setViewModel(@Nullable ProductItemViewModel viewModel);

  @Nullable
  public ProductItemViewModel getViewModel() {
    // Returns null until setViewModel has stored a model.
    return viewModel;
  }
}
