/*
 * Holds the views of a card made of a body with top and bottom sections, three labels, an icon and
 * an included settings-row header, along with a ProductVariantItemViewModel field. The subclass
 * passes every view into the constructor and implements setItem. getItem hands back whatever
 * setItem last stored, or null before any call.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

import app.viewmodel.ProductVariantItemViewModel;

public abstract class CardLayoutBinding extends ViewDataBinding {

    @Bindable
    protected ProductVariantItemViewModel item;

    /**
     * This is a LinearLayout inside the tree, separate from the View passed to the super
     * constructor as _root.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CardView card;

    /**
     * This is a child binding for an included layout rather than a view, so its own variables have
     * to be set through it.
     */
    @NonNull
    public final SettingsRowBinding header;

    @NonNull
    public final LinearLayout body;
    @NonNull
    public final ConstraintLayout top;
    @NonNull
    public final ConstraintLayout bottom;

    @NonNull
    public final RPTextView labelOne;

    @NonNull
    public final RPTextView labelTwo;

    @NonNull
    public final RPTextView labelThree;

    @NonNull
    public final ImageView icon;

    protected CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout root, CardView card, SettingsRowBinding header, LinearLayout body, ConstraintLayout top,
            ConstraintLayout bottom, RPTextView labelOne, RPTextView labelTwo, RPTextView labelThree, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.card = card;
        this.header = header;
        this.body = body;
        this.top = top;
        this.bottom = bottom;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.icon = icon;
    }

    public abstract void setItem(@Nullable ProductVariantItemViewModel item);

    @Nullable
    public ProductVariantItemViewModel getItem() {
        return item;
    }
}
