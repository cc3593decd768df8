/*
 * Holds fixed references to six views of a list item: two ConstraintLayouts, an ImageView, an
 * RPTextView and two plain divider Views. It also holds a MenuItemViewModel variable. setItemData
 * is abstract, so storing the value and scheduling a rebind belong to the concrete subclass;
 * getItemData returns whatever that subclass stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.MenuItemViewModel;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class PaymentItemBinding extends ViewDataBinding
{
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final RPTextView itemNameText;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @Bindable
    protected MenuItemViewModel itemData;

    /**
     * Both ConstraintLayout parameters share a type, as do both divider Views, so swapped
     * arguments compile and bind the wrong views.
     */
    protected PaymentItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout itemLayout, ImageView itemImage, RPTextView itemNameText, ConstraintLayout detailLayout, View topDivider, View bottomDivider)
    {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.itemImage = itemImage;
        this.itemNameText = itemNameText;
        this.detailLayout = detailLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setItemData(@Nullable MenuItemViewModel itemData);

    @Nullable
    public MenuItemViewModel getItemData()
    {
        // Null until a value has been stored in itemData.
        return itemData;
    }
}
