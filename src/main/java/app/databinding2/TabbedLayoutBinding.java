/*
 * Abstract base for a tabbed screen binding that exposes its headers, tab bar, price and text
 * views, dividers, progress bar and shimmer placeholder as public final fields, plus a bindable
 * StoreLocationViewModel. Subclasses pass every view in through the constructor and implement
 * setTabModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.StoreLocationViewModel;

import com.google.android.material.tabs.TabLayout;
import com.tt.reciproci.core.util.uiwidget.RPTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class TabbedLayoutBinding extends ViewDataBinding {

    public final FrameLayout frameContainer;

    public final View topDivider;

    public final ProgressBar progressBar;

    public final ImageView logoImage;

    public final ConstraintLayout headerLayout;

    public final RPTextView titleText;

    public final ImageView closeIcon;

    public final ConstraintLayout bottomLayout;

    public final LinearLayout tabsContainer;

    public final ConstraintLayout actionLayout;

    public final ImageView cartIcon;

    public final ImageView favoriteIcon;

    public final ImageView shareIcon;

    public final ImageView menuIcon;

    public final LinearLayout footerContainer;

    public final ImageView badgeIcon;

    public final ConstraintLayout emptyLayout;

    public final TabLayout tabLayout;

    public final RelativeLayout toolbarLayout;

    public final RPTextView nameText;

    public final RPTextView priceText;

    public final LinearLayout priceContainer;

    public final RPTextView oldPriceText;

    public final View divider;

    public final RPTextView descriptionText;

    public final ConstraintLayout contentLayout;

    public final RPTextView ratingText;

    public final RPTextView countText;

    public final ShimmerFrameLayout shimmerLayout;

    public final RPTextView unitText;

    public final View bottomDivider;

    @Bindable
    protected StoreLocationViewModel tabModel;

    /**
     * The arguments come in a different order from the field declarations, so a subclass must
     * follow this parameter list, not the field list. Swapping two views of the same type would
     * still compile and bind the wrong view.
     */
    protected TabbedLayoutBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameContainer,
                                  ImageView searchIcon, ConstraintLayout headerLayout, RPTextView titleText,
                                  ImageView closeIcon, ConstraintLayout bottomLayout, LinearLayout tabsContainer,
                                  ConstraintLayout actionLayout, ImageView cartIcon, ImageView favoriteIcon,
                                  ImageView shareIcon, ImageView menuIcon, LinearLayout footerContainer,
                                  TabLayout tabLayout, RelativeLayout toolbarLayout, LinearLayout priceContainer,
                                  ConstraintLayout contentLayout, View divider, ProgressBar progressBar,
                                  ConstraintLayout emptyLayout, ShimmerFrameLayout shimmerLayout, ImageView badgeIcon,
                                  RPTextView nameText, RPTextView priceText, RPTextView oldPriceText,
                                  RPTextView descriptionText, RPTextView ratingText, RPTextView countText,
                                  RPTextView unitText, View topDivider, View bottomDivider) {
        // localFieldCount tells the base binding how many observables the subclass will register.
        super(bindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
        // The view passed as searchIcon is stored in logoImage.
        this.logoImage = searchIcon;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.bottomLayout = bottomLayout;
        this.tabsContainer = tabsContainer;
        this.actionLayout = actionLayout;
        this.cartIcon = cartIcon;
        this.favoriteIcon = favoriteIcon;
        this.shareIcon = shareIcon;
        this.menuIcon = menuIcon;
        this.footerContainer = footerContainer;
        this.tabLayout = tabLayout;
        this.toolbarLayout = toolbarLayout;
        this.priceContainer = priceContainer;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.progressBar = progressBar;
        this.emptyLayout = emptyLayout;
        this.shimmerLayout = shimmerLayout;
        this.badgeIcon = badgeIcon;
        this.nameText = nameText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.descriptionText = descriptionText;
        this.ratingText = ratingText;
        this.countText = countText;
        this.unitText = unitText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Declared here so callers can set the model through this base type without knowing the
     * concrete binding.
     */
    public abstract void setTabModel(@Nullable StoreLocationViewModel object);
}
