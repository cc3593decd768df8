/*
 * Holds the views of a row with two images, title and subtitle texts, an icon, a progress bar, an
 * options layout, a radio button, a footer and a divider, together with an AddressSummaryViewModel
 * state field. The constructor only stores the views it is given. The subclass implements
 * setState, and getState returns whatever is in the state field, which stays null until that field
 * is written.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

import app.address.AddressSummaryViewModel;

public abstract class ProgressBinding2 extends ViewDataBinding {

    @Bindable
    protected AddressSummaryViewModel state;
    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final RPTextView titleText;

    @NonNull
    public final RPTextView subtitleText;

    /**
     * This is a ConstraintLayout inside the tree, separate from the View passed to the super
     * constructor as _root.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final LinearLayout options;

    @NonNull
    public final RadioButton radio;

    @NonNull
    public final ConstraintLayout footer;

    @NonNull
    public final View divider;

    protected ProgressBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageOne, ImageView imageTwo, RPTextView titleText, RPTextView subtitleText,
            ConstraintLayout root, ImageView icon, ProgressBar progress, LinearLayout options, RadioButton radio,
            ConstraintLayout footer, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.root = root;
        this.icon = icon;
        this.progress = progress;
        this.options = options;
        this.radio = radio;
        this.footer = footer;
        this.divider = divider;
    }

    public abstract void setState(@Nullable AddressSummaryViewModel state);

    @Nullable
    public AddressSummaryViewModel getState() {
        return state;
    }
}
