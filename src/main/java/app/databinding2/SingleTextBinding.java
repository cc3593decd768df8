/*
 * Holds one fixed TextView reference, supplied once through the protected constructor, and
 * declares no bound variable of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding
{
    @NonNull
    public final TextView textView;

    protected SingleTextBinding(Object bindingComponent, View root, int localFieldCount, TextView textView)
    {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
