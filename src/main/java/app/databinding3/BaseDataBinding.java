/*
 * Bare abstract binding that forwards its constructor arguments to ViewDataBinding;
 * BaseBindingImpl extends it.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {
  protected BaseDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
