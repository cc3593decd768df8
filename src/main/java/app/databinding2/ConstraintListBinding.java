/*
 * Holds references to the views of a store-menu layout, including nested layouts, two lists, a tab
 * bar, a shimmer container and an included TitledBadgeBinding. It also holds the
 * StoreMenuViewModel that a concrete subclass binds. The constructor hands binding state to
 * ViewDataBinding and stores every view in a final field, so callers reach views directly. The
 * view model enters only through the abstract setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.StoreMenuViewModel;

import com.google.android.material.tabs.TabLayout;
import com.tt.reciproci.core.util.uiwidget.RPTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ConstraintListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView bannerIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final View spacer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * This is the binding object of an included layout, not a view. Views inside that layout are
     * reached through includedBar's own fields rather than as fields of this class.
     */
    @NonNull
    public final TitledBadgeBinding includedBar;

    @NonNull
    public final View dividerView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * A second RecyclerView, separate from itemList. Each list needs its own adapter and layout
     * manager before it shows any rows.
     */
    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final RPTextView primaryText;

    @NonNull
    public final RPTextView secondaryText;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final RPTextView badgeText;

    @Bindable
    protected StoreMenuViewModel viewModel;

    /**
     * Arguments are positional, and several share a type: three ConstraintLayouts, two
     * RecyclerViews, three RPTextViews, two ImageViews, two LinearLayouts and two plain Views.
     * Swapping two of the same type compiles but silently wires the wrong view to a field.
     */
    protected ConstraintListBinding(
            Object obj,
            View root,
            int count,
            ConstraintLayout rootLayout,
            CardView cardView,
            LinearLayout headerLayout,
            ImageView bannerIcon,
            ImageView closeIcon,
            View spacer,
            ConstraintLayout contentLayout,
            RecyclerView itemList,
            ConstraintLayout footerLayout,
            TitledBadgeBinding includedBar,
            View dividerView,
            CoordinatorLayout coordinatorLayout,
            ShimmerFrameLayout shimmerLayout,
            RecyclerView secondList,
            LinearLayout actionLayout,
            RPTextView primaryText,
            RPTextView secondaryText,
            TabLayout tabLayout,
            RPTextView badgeText
    ) {
        super(obj, root, count);

        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.headerLayout = headerLayout;
        this.bannerIcon = bannerIcon;
        this.closeIcon = closeIcon;
        this.spacer = spacer;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.footerLayout = footerLayout;
        this.includedBar = includedBar;
        this.dividerView = dividerView;
        this.coordinatorLayout = coordinatorLayout;
        this.shimmerLayout = shimmerLayout;
        this.secondList = secondList;
        this.actionLayout = actionLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tabLayout = tabLayout;
        this.badgeText = badgeText;
    }
    /**
     * Passing null is allowed, as annotated; what the views show then depends on the concrete
     * binding.
     */
    public abstract void setViewModel(@Nullable StoreMenuViewModel viewModel);

}
