/*
 * Holds non-null references to the views of a list-with-price layout: a RecyclerView, four text
 * views, a LinearLayout and a RelativeLayout overlay. No bindable variable is declared, so content
 * is set directly through these fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class RecyclerTextBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RPTextView titleText;

    @NonNull
    public final RPTextView subtitleText;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final RPTextView priceText;

    @NonNull
    public final RPTextView discountText;

    /**
     * The only RelativeLayout in this binding, kept as a field so code can show, hide or fill the
     * overlay.
     */
    @NonNull
    public final RelativeLayout overlayLayout;

    /**
     * The four RPTextView parameters (title, subtitle, price, discount) are positional, so
     * reordering them at the call site compiles but mixes up the fields.
     */
    protected RecyclerTextBinding(Object obj, View root, int count,
                                  RecyclerView recyclerView,
                                  RPTextView titleText,
                                  RPTextView subtitleText,
                                  LinearLayout actionLayout,
                                  RPTextView priceText,
                                  RPTextView discountText,
                                  RelativeLayout overlayLayout) {
        super(obj, root, count);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionLayout = actionLayout;
        this.priceText = priceText;
        this.discountText = discountText;
        this.overlayLayout = overlayLayout;
    }
}
