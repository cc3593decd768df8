/*
 * Declares the public view references of a diet filter row: its LinearLayout and two Switch views.
 * The constructor stores the three views a concrete subclass locates and forwards the binding
 * component, root and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DietFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout filterRow;

  @NonNull
  public final Switch vegSwitch;

  @NonNull
  public final Switch eggSwitch;

  protected DietFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout filterRow,
      Switch vegSwitch,
      Switch eggSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterRow = filterRow;
    this.vegSwitch = vegSwitch;
    this.eggSwitch = eggSwitch;
  }
}
