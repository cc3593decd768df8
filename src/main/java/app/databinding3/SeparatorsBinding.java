/*
 * Holds six divider views of a layout as public final fields, filled once by the subclass
 * constructor; nothing is bound to them.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SeparatorsBinding extends ViewDataBinding {
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    @NonNull
    public final View divider6;

    /**
     * The dividers are stored in parameter order, so a subclass must pass them as divider1 through
     * divider6.
     */
    protected SeparatorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View divider1, View divider2, View divider3, View divider4, View divider5, View divider6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
    }
}
