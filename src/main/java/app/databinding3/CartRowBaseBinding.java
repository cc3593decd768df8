/*
 * Holds the five views of a cart row, a ConstraintLayout container, left and right icons, and
 * title and subtitle texts, as public final fields set once by a subclass constructor on top of
 * ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CartRowBaseBinding extends ViewDataBinding {
    
    @NonNull
    public final ConstraintLayout container;
    
    @NonNull
    public final ImageView leftIcon;
    
    @NonNull
    public final ImageView rightIcon;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final TextView subtitleText;
    
    /**
     * Takes the icons before the texts; a subclass must pass each view in its matching position.
     */
    protected CartRowBaseBinding(Object component, View view, int dirtyFlags,
            ConstraintLayout container, ImageView leftIcon, ImageView rightIcon,
            TextView titleText, TextView subtitleText) {
        super(component, view, dirtyFlags);
        this.container = container;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
