/*
 * Holds the five views of a card item layout, a card, two icons and two texts, as public final
 * fields that a subclass fills once in its constructor; it binds no data itself.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView primaryIcon;

    @NonNull
    public final ImageView secondaryIcon;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * The views are stored in parameter order, so a subclass must pass them in exactly this order
     * after the local field count.
     */
    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, ImageView primaryIcon, ImageView secondaryIcon, TextView primaryText,
        TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
