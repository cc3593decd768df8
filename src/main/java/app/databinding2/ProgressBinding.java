/*
 * Holds fixed references to eight views of a progress layout: three RPTextViews, a
 * ConstraintLayout, an ImageView, a ProgressBar, a LinearLayout and a divider View. It also holds
 * a DeliveryAddressViewModel variable. setProgressData is abstract and left to the concrete
 * subclass, while getProgressData reads back whatever it stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.DeliveryAddressViewModel;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class ProgressBinding extends ViewDataBinding
{
    @NonNull
    public final RPTextView titleText;

    @NonNull
    public final RPTextView subtitleText;

    @NonNull
    public final ConstraintLayout progressLayout;

    @NonNull
    public final RPTextView messageText;

    @NonNull
    public final ImageView progressIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final View divider;

    @Bindable
    protected DeliveryAddressViewModel progressData;

    /**
     * titleText, subtitleText and messageText share the RPTextView type, so swapping them by
     * position compiles and binds the wrong text views.
     */
    protected ProgressBinding(Object bindingComponent, View root, int localFieldCount, RPTextView titleText, RPTextView subtitleText, ConstraintLayout progressLayout, RPTextView messageText, ImageView progressIcon, ProgressBar progressBar, LinearLayout buttonLayout, View divider)
    {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressLayout = progressLayout;
        this.messageText = messageText;
        this.progressIcon = progressIcon;
        this.progressBar = progressBar;
        this.buttonLayout = buttonLayout;
        this.divider = divider;
    }

    public abstract void setProgressData(@Nullable DeliveryAddressViewModel progressData);

    /**
     * Returns null until a value has been stored in progressData.
     */
    @Nullable
    public DeliveryAddressViewModel getProgressData()
    {
        return progressData;
    }
}
