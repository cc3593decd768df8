/*
 * Abstract base for a layout binding with five text views, stored once at construction, and a
 * bindable CartViewModel. summaryModel can be set only through setSummaryModel, which a concrete
 * subclass implements.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cart2.CartViewModel;

public abstract class SummaryTextBinding extends ViewDataBinding 
{
    
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView footerText;

    @Bindable
    protected CartViewModel summaryModel;

    protected SummaryTextBinding(Object bindingComponent, View root, int localFieldCount,
                                 TextView titleText, TextView subtitleText, TextView valueText, TextView hintText,
                                 TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    /**
     * The concrete binding supplies this; null is allowed, as the annotation states.
     */
    public abstract void setSummaryModel(@Nullable CartViewModel summaryModel);


}
