/*
 * Declares the typed views of a settings row: a leading icon, a title, a container, a value text
 * and a trailing icon. It also holds a bindable ProductVariantItemViewModel named mSettings. A
 * subclass supplies the views through the constructor and implements setSettings to store the
 * model and rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ProductVariantItemViewModel;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class SettingsRowBinding extends ViewDataBinding {

  @NonNull public final ImageView icon;

  @NonNull public final RPTextView titleText;

  @NonNull public final LinearLayout container;

  @NonNull public final RPTextView valueText;

  @NonNull public final ImageView trailingIcon;

  /**
   * Only subclasses write it, through setSettings, and this class declares no getter.
   */
  @Bindable protected ProductVariantItemViewModel mSettings;

  /**
   * Each view is stored in a public final field, and the remaining arguments go to ViewDataBinding
   * unchanged.
   */
  protected SettingsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RPTextView titleText, LinearLayout container, RPTextView valueText,
      ImageView trailingIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.container = container;
    this.valueText = valueText;
    this.trailingIcon = trailingIcon;
  }

  /**
   * Implementations assign mSettings and request a rebind.
   */
  public abstract void setSettings(@Nullable ProductVariantItemViewModel settings);
}
