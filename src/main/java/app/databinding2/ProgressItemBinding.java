/*
 * Holds the thumbnail, progress bar and name, quantity and total text views of a list row, with no
 * bound model. A subclass passes the views in once, and callers set images, progress and texts
 * directly through the final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final TextView totalText;

    /**
     * Views are assigned in parameter order; the three TextView parameters share a type, so their
     * order alone decides which field gets which view.
     */
    protected ProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView thumbnail
        , ProgressBar progressBar
        , TextView nameText
        , TextView quantityText
        , TextView totalText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.progressBar = progressBar;
        this.nameText = nameText;
        this.quantityText = quantityText;
        this.totalText = totalText;
    }

}
