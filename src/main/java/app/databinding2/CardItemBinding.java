/*
 * Holds a card item's views: a CardView with an image and a text label, inside a RelativeLayout
 * container. No bindable variable is declared, so the views are filled only by code that reaches
 * them through these public fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView label;

    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView card, RelativeLayout container, ImageView image, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.container = container;
        this.image = image;
        this.label = label;
    }
}
