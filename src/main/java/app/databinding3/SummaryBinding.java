/*
 * Holds three text views of a summary layout as public final fields, set once by the subclass
 * constructor; it declares no bindable variables.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Order matters: the subclass must pass the first, second and third text in this order.
     */
    protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView firstText, TextView secondText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
