/*
 * Holds fixed references to a ConstraintLayout and a TextView, both supplied once through the
 * protected constructor. This class declares no bound variable of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding
{
    @NonNull
    public final ConstraintLayout errorLayout;

    @NonNull
    public final TextView errorText;

    protected SimpleTextBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout errorLayout, TextView errorText)
    {
        super(bindingComponent, root, localFieldCount);
        this.errorLayout = errorLayout;
        this.errorText = errorText;
    }
}
