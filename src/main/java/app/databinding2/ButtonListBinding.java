/*
 * Holds ready references to the views of one data-bound layout: an action button, a list, an icon,
 * an input field, a divider, a shimmer container and two text views. It also holds the
 * CouponRedeemViewModel that a concrete subclass binds into them. The constructor passes the
 * binding state to ViewDataBinding and stores each view once, so callers use these final fields
 * instead of looking views up by id. A view model reaches the binding only through the abstract
 * setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.coupon2.CouponRedeemViewModel;

import com.tt.reciproci.core.util.uiwidget.RPButton;
import com.tt.reciproci.core.util.uiwidget.RPEditText;
import com.tt.reciproci.core.util.uiwidget.RPTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ButtonListBinding extends ViewDataBinding {

    @NonNull
    public final RPButton actionButton;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RPEditText inputField;

    @NonNull
    public final View divider;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final RPTextView titleText;

    @NonNull
    public final RPTextView subtitleText;

    @Bindable
    protected CouponRedeemViewModel viewModel;

    /**
     * obj, view and count go unchanged to ViewDataBinding; count is the number of observable local
     * fields the concrete binding will track. The two RPTextView parameters share a type and are
     * positional, so swapping titleText and subtitleText compiles but stores each view in the
     * other field.
     */
    protected ButtonListBinding(Object obj, View view, int count,
                                RPButton actionButton,
                                RecyclerView itemList,
                                ImageView iconView,
                                RPEditText inputField,
                                View divider,
                                ShimmerFrameLayout shimmerLayout,
                                RPTextView titleText,
                                RPTextView subtitleText) {
        super(obj, view, count);
        this.actionButton = actionButton;
        this.itemList = itemList;
        this.iconView = iconView;
        this.inputField = inputField;
        this.divider = divider;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Each concrete binding decides how a new or null model reaches the views.
     */
    public abstract void setViewModel(@Nullable CouponRedeemViewModel viewModel);
}
