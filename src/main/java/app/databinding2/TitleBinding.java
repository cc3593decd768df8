/*
 * Holds one RPTextView for a title layout, plus a bindable MenuItemViewModel that a concrete
 * subclass sets through setTitleModel.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

import app.viewmodel.MenuItemViewModel;

public abstract class TitleBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView titleText;

  @Bindable
  protected MenuItemViewModel titleModel;

  protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setTitleModel(@Nullable MenuItemViewModel titleModel);

  /**
   * Returns the model last stored by the setter, or null if none has been set.
   */
  @Nullable
  public MenuItemViewModel getTitleModel() {
    return titleModel;
  }
}
