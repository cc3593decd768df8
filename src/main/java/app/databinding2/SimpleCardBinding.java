/*
 * Wraps one menu-style card: a root ConstraintLayout with an icon, a title, an inner layout and a
 * divider, plus the MenuItemViewModel shown in it. The views are fixed at construction. The model
 * is written by a subclass through setModel and read back through getModel, possibly as null.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

import app.viewmodel.MenuItemViewModel;

public abstract class SimpleCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RPTextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerView;

  @Bindable
  protected MenuItemViewModel model;

  /**
   * rootLayout is passed separately from _root, which ViewDataBinding keeps as the binding's root.
   * The constructor does not check that the two are the same view.
   */
  protected SimpleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView iconView, RPTextView titleText,
      ConstraintLayout contentLayout, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
  }

  public abstract void setModel(@Nullable MenuItemViewModel model);

  @Nullable
  public MenuItemViewModel getModel() {
    return model;
  }
}
