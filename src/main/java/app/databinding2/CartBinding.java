/*
 * Holds typed references to the views of a cart layout and the StoreItemViewModel bound to it, for
 * code that inflates the layout and then reads views or sets the model. A concrete subclass
 * supplies setViewModel and the binding work; this class only stores the views it is handed and
 * exposes the current model.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.util3.StoreItemViewModel;

public abstract class CartBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final ImageView emptyIcon;
    @NonNull
    public final RelativeLayout toolbarLayout;
    @NonNull
    public final LinearLayout footerRow;
    @NonNull
    public final LinearLayout bottomRow;

    /**
     * getViewModel returns this field as is, so it stays null until a subclass stores a model in
     * it.
     */
    @Bindable
     protected StoreItemViewModel mViewModel;

    /**
     * Each view is stored exactly as passed and never reassigned; _localFieldCount goes to the
     * base class as the number of observable slots the binding may watch.
     */
    protected CartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , LinearLayout listContainer
        , ImageView emptyIcon
        , RelativeLayout toolbarLayout
        , LinearLayout footerRow
        , LinearLayout bottomRow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.listContainer = listContainer;
        this.emptyIcon = emptyIcon;
        this.toolbarLayout = toolbarLayout;
        this.footerRow = footerRow;
        this.bottomRow = bottomRow;
    }

    public abstract void setViewModel(@Nullable StoreItemViewModel viewModel);

    @Nullable
    public StoreItemViewModel getViewModel() {
        return mViewModel;
    }
}
