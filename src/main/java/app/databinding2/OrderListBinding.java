/*
 * Abstract holder for a titled list layout made of a title text, top and bottom rows and a
 * recycler list. It also keeps a list model, exposed through a getter and set through a setter
 * that the subclass implements.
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

public abstract class OrderListBinding extends ViewDataBinding {

  @NonNull
  public final RPTextView textTitle;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView listRecycler;

  @Bindable
  protected MenuItemViewModel mListModel;

  protected OrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView textTitle, LinearLayout layoutTop, LinearLayout layoutBottom,
      RecyclerView listRecycler) {
    super( _bindingComponent, _root, _localFieldCount );
    this.textTitle = textTitle;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.listRecycler = listRecycler;
  }

  /**
   * Returns whatever the subclass setter last stored, and null until a model is set.
   */
  @Nullable
  public MenuItemViewModel getListModel() {
    return mListModel;
  }

  public abstract void setListModel(@Nullable MenuItemViewModel listModel);
}
