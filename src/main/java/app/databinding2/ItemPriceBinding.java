/*
 * Holds an icon, a label and a divider view for a price row, plus the CartViewModel bound to it.
 * The concrete subclass implements setItem; the protected mPrice field is the only place declared
 * for the model, and no getter exposes it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cart2.CartViewModel;

public abstract class ItemPriceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    @NonNull
    public final View divider;

    @Bindable
     protected CartViewModel mPrice;

    protected ItemPriceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView label
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.divider = divider;
    }

    public abstract void setItem(@Nullable CartViewModel item);

}
