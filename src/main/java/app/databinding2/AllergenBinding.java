/*
 * Declares the base that holds the allergen row's views. The subclass passes in the root and the
 * ImageView. The protected allergen field holds the model whose image path and name fill that row.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.order.menu.data.model.ProductAlergion;

public abstract class AllergenBinding extends ViewDataBinding {

    @Bindable
    protected ProductAlergion allergen;
    @NonNull
    public final ImageView image;

    protected AllergenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
