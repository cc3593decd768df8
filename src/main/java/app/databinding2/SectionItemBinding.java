/*
 * Abstract base for a section item binding; it declares no views or variables and only passes
 * construction arguments to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SectionItemBinding extends ViewDataBinding {
  protected SectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
