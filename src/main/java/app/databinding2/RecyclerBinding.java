/*
 * Abstract holder for a layout with a single recycler list and a list model. The getter reads the
 * stored field, and the subclass implements the setter.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MenuItemViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView listRecycler;

  @Bindable
  protected MenuItemViewModel mListModel;

  protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listRecycler) {
    super( _bindingComponent, _root, _localFieldCount );
    this.listRecycler = listRecycler;
  }

  /**
   * Null until a subclass setter stores a model.
   */
  @Nullable
  public MenuItemViewModel getListModel() {
    return mListModel;
  }

  public abstract void setListModel(@Nullable MenuItemViewModel listModel);
}
