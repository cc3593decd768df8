/*
 * Holds an image, a text view and their ConstraintLayout container from one layout. With no
 * bindable variable, it only gives typed access to views. The constructor takes the text first,
 * then the image and the root, an order callers must follow.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class TextImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RPTextView text;

  protected TextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView text, ImageView image, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.root = root;
    this.text = text;
  }
}
