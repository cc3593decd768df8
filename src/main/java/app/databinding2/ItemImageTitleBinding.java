/*
 * Holds the image, title and badge views of a product tile and the ProductItemViewModel bound to
 * it. The concrete subclass implements setItem and fills the views from the model; no getter is
 * offered here, so the current item is reachable only through the protected mItem field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ProductItemViewModel;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class ItemImageTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final RPTextView title;
    @NonNull
    public final ImageView badge;

    @Bindable
     protected ProductItemViewModel mItem;

    protected ItemImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , RPTextView title
        , ImageView badge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
        this.badge = badge;
    }

    public abstract void setItem(@Nullable ProductItemViewModel item);

}
