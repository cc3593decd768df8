/*
 * Holds typed, final references to a receipt list item's image and its position text. A subclass
 * resolves both views and passes them to the protected constructor, which stores them as given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ReceiptItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView position;

  @NonNull
  public final ImageView receiptImage;

  protected ReceiptItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView position, ImageView receiptImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.position = position;
    this.receiptImage = receiptImage;
  }
}
