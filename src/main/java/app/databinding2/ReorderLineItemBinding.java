/*
 * Holds fixed references to the six views of a reorder line item, two ImageViews and four
 * RPTextViews, plus a ReorderLineItem variable.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.core.util.uiwidget.RPTextView;
import com.tt.reciproci.payment_gateway.data.model.response.ReorderLineItem;

public abstract class ReorderLineItemBinding extends ViewDataBinding
{
    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final RPTextView nameText;

    @NonNull
    public final RPTextView priceText;

    @NonNull
    public final RPTextView quantityText;

    @NonNull
    public final RPTextView statusText;

    @NonNull
    public final ImageView removeIcon;

    /**
     * No setter or getter is declared in this class; since the field is protected, only subclasses
     * and this package can reach it.
     */
    @Bindable
    protected ReorderLineItem reorderLineItem;

    /**
     * The four RPTextView parameters sit next to each other, so a positional swap compiles and
     * wires the wrong text view.
     */
    protected ReorderLineItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView itemImage, RPTextView nameText, RPTextView priceText, RPTextView quantityText, RPTextView statusText, ImageView removeIcon)
    {
        super(bindingComponent, root, localFieldCount);
        this.itemImage = itemImage;
        this.nameText = nameText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.statusText = statusText;
        this.removeIcon = removeIcon;
    }
}
