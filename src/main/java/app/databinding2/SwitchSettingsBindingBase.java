/*
 * Holds the fixed views of a settings row, an ImageView and two Switch widgets, which a subclass
 * passes in once the layout is mapped. It declares no bindable variables, so it has nothing of its
 * own to rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchSettingsBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView switchSettingsImage;

  @NonNull
  public final Switch switchSettingsSecondSwitch;

  @NonNull
  public final Switch switchSettingsFirstSwitch;

  protected SwitchSettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView switchSettingsImage,
      Switch switchSettingsSecondSwitch,
      Switch switchSettingsFirstSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchSettingsImage = switchSettingsImage;
    this.switchSettingsSecondSwitch = switchSettingsSecondSwitch;
    this.switchSettingsFirstSwitch = switchSettingsFirstSwitch;
  }
}
