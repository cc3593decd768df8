/*
 * Declares the typed views of a list layout: a RecyclerView, a left and a right LinearLayout, and
 * an empty-state text. It holds a MenuItemViewModel as its bindable model. Subclasses fill the
 * final fields through the constructor and implement setModel. getModel returns whatever was last
 * stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MenuItemViewModel;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class RecyclerListBinding extends ViewDataBinding {

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final LinearLayout leftContainer;

  @NonNull public final LinearLayout rightContainer;

  @NonNull public final RPTextView emptyText;

  /**
   * Written by subclass setModel implementations and read back by getModel. It may be null.
   */
  @Bindable protected MenuItemViewModel mModel;

  /**
   * Stores each view once and passes the binding component, root and local field count straight to
   * ViewDataBinding.
   */
  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LinearLayout leftContainer, LinearLayout rightContainer,
      RPTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.emptyText = emptyText;
  }

  /**
   * Implementations assign mModel and schedule a rebind.
   */
  public abstract void setModel(@Nullable MenuItemViewModel model);

  @Nullable
  public MenuItemViewModel getModel() {
    return mModel;
  }
}
