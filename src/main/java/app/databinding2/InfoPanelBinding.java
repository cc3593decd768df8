/*
 * Holds non-null references to the views of an info panel: an icon, two LinearLayouts, a
 * ConstraintLayout, four text views and a divider. Unlike most bindings here, it declares no
 * bindable variable and no abstract setter. A subclass only wires the views, and callers set their
 * content directly through these fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class InfoPanelBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RPTextView labelText;

    @NonNull
    public final RPTextView valueText;

    @NonNull
    public final RPTextView hintText;

    @NonNull
    public final RPTextView footerText;

    @NonNull
    public final View dividerView;

    /**
     * The four RPTextView parameters are positional and share a type, so passing them in another
     * order compiles but stores the wrong view in each field.
     */
    protected InfoPanelBinding(Object obj, View root, int count,
                               ImageView iconView,
                               LinearLayout leftLayout,
                               LinearLayout rightLayout,
                               ConstraintLayout contentLayout,
                               RPTextView labelText,
                               RPTextView valueText,
                               RPTextView hintText,
                               RPTextView footerText,
                               View dividerView) {
        super(obj, root, count);
        this.iconView = iconView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.dividerView = dividerView;
    }
}
