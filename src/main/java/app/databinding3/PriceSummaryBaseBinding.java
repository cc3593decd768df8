/*
 * Holds the label, value and total TextViews and a divider View of a price summary as public final
 * fields, set once by a subclass constructor on top of ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PriceSummaryBaseBinding extends ViewDataBinding {
    
    @NonNull
    public final TextView labelText;
    
    @NonNull
    public final TextView valueText;
    
    @NonNull
    public final TextView totalText;
    
    @NonNull
    public final View divider;
    
    protected PriceSummaryBaseBinding(Object component, View view, int dirtyFlags,
            TextView labelText, TextView valueText, TextView totalText, View divider) {
        super(component, view, dirtyFlags);
        this.labelText = labelText;
        this.valueText = valueText;
        this.totalText = totalText;
        this.divider = divider;
    }
}
