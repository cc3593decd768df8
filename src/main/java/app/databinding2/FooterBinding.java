/*
 * Holds the one LinearLayout of a footer layout on top of ViewDataBinding. A concrete subclass
 * passes the view in through the constructor, and it is fixed after that.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FooterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout footerLayout;

  protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerLayout = footerLayout;
  }
}
