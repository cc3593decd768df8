/*
 * Holds the views of a search screen: an input with search, clear and mic icons, a filters row, a
 * header, an empty-state text, a result RecyclerView, a count text and a separator. It also holds
 * a Presenter field named searchState. The constructor only stores the views, and the subclass
 * implements setSearchState. No getter is declared here, so the protected field can be read only
 * from this package and from subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

import app.presenter.Presenter;

public abstract class SearchBinding extends ViewDataBinding {

    @Bindable
    protected Presenter searchState;
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final LinearLayout filters;

    @NonNull
    public final ImageView micIcon;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final RPTextView emptyText;

    /**
     * Only the list view is exposed; nothing in this class attaches an adapter or a layout manager
     * to it.
     */
    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View separator;

    protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout root, EditText searchInput, ImageView searchIcon, ImageView clearIcon,
            LinearLayout filters, ImageView micIcon, RelativeLayout header, RPTextView emptyText,
            RecyclerView resultList, TextView countText, View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.filters = filters;
        this.micIcon = micIcon;
        this.header = header;
        this.emptyText = emptyText;
        this.resultList = resultList;
        this.countText = countText;
        this.separator = separator;
    }

    public abstract void setSearchState(@Nullable Presenter searchState);

}
