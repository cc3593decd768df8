/*
 * Declares the views of a store list screen as public final fields set once by a subclass
 * constructor. They include an included error layout exposed as a CartRowBaseBinding, a recycler
 * view and a shimmer layout. mViewModel is the bindable GiftCardViewModel slot.
 * StoreListBindingImpl writes it in setViewModel and reads it both when binding visibilities and
 * when the arrow icon is clicked.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.giftcard.viewmodel.GiftCardViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class StoreListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView arrowIcon;

    /**
     * An included layout, so this field is a binding whose own pass the subclass runs after its
     * own.
     */
    @NonNull
    public final CartRowBaseBinding errorLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextView footerText;

    @Bindable
    protected GiftCardViewModel mViewModel;

    protected StoreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView logoImage, TextView titleText, ConstraintLayout rootLayout, TextView subtitleText,
        ImageView arrowIcon, CartRowBaseBinding errorLayout, ImageView iconImage,
        LinearLayout listContainer, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout,
        TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.arrowIcon = arrowIcon;
        this.errorLayout = errorLayout;
        this.iconImage = iconImage;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.footerText = footerText;
    }

    /**
     * Null is accepted; the subclass then binds both visibility values as 0.
     */
    public abstract void setViewModel(@Nullable GiftCardViewModel viewModel);
}
