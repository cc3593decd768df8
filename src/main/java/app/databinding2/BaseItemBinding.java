/*
 * Holds final, non-null references to an item layout's icon, title, subtitle, action and divider
 * views, so subclasses and callers reach them without a lookup.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The base implementation of {@link ViewDataBinding} for its layout.
 */
public abstract class BaseItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView action;
    @NonNull
    public final View divider;

    protected BaseItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView icon
            , TextView title
            , TextView subtitle
            , TextView action
            , View divider
            ) {
        // The subclass passes the views it has already located and the number of observable slots
        // it will register.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
        this.divider = divider;
    }

}
