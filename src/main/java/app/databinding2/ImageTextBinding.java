/*
 * Declares the two image views, the text view and the bindable MenuItemViewModel of a small row
 * layout. ImageTextBindingImpl supplies the view lookup and the actual binding logic.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.MenuItemViewModel;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class ImageTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final RPTextView titleText;

    @NonNull
    public final ImageView iconRight;

    @Bindable
    protected MenuItemViewModel viewModel;

    /**
     * fieldCount is forwarded as the number of observables the subclass tracks;
     * ImageTextBindingImpl passes 1. The two ImageView parameters are positional, so their order
     * decides which view becomes iconLeft and which becomes iconRight.
     */
    protected ImageTextBinding(Object obj, View view, int fieldCount,
                               ImageView iconLeft,
                               RPTextView titleText,
                               ImageView iconRight) {
        super(obj, view, fieldCount);
        this.iconLeft = iconLeft;
        this.titleText = titleText;
        this.iconRight = iconRight;
    }

    /**
     * In ImageTextBindingImpl this stores the model, marks it dirty and schedules a rebind rather
     * than binding right away.
     */
    public abstract void setViewModel(@Nullable MenuItemViewModel viewModel);

}
