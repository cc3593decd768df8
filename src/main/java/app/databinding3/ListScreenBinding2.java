/*
 * Declares the views of a gift card list screen as public final fields set once by a subclass
 * constructor. They are an included toolbar binding, a frame, a list layout, a recycler view, a
 * shimmer layout and four texts. mViewModel holds the GiftCardListViewModel given to setViewModel.
 * The subclass decides how setting it schedules a rebind.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.giftcard.viewmodel.GiftCardListViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ListScreenBinding2 extends ViewDataBinding {
    /**
     * An included layout, so this field is exposed as its own binding rather than as a view.
     */
    @NonNull
    public final GiftcardErrorLayoutBinding toolbar;

    @NonNull
    public final FrameLayout listFrame;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView actionText;

    @Bindable
    protected GiftCardListViewModel mViewModel;

    protected ListScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        GiftcardErrorLayoutBinding toolbar, FrameLayout listFrame, LinearLayout listLayout,
        RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, TextView titleText,
        TextView subtitleText, TextView footerText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.listFrame = listFrame;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.actionText = actionText;
    }

    /**
     * Subclasses store the model in mViewModel; null is accepted.
     */
    public abstract void setViewModel(@Nullable GiftCardListViewModel viewModel);
}
