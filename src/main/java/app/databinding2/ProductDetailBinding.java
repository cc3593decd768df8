/*
 * Holds non-null references to every view of a large product-detail layout: text fields, section
 * layouts, dividers, four lists, a rating bar, progress and status views, a scroll container and
 * action labels. It also holds the bindable ReorderViewModel. The constructor hands binding state
 * to ViewDataBinding and stores each view in a final field, so screen code reaches views directly
 * without id lookups. The view model enters only through the abstract setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.pastorder.ReorderViewModel;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class ProductDetailBinding extends ViewDataBinding {

    @NonNull
    public final View topDivider;

    @NonNull
    public final RPTextView titleText;

    @NonNull
    public final RPTextView priceText;

    @NonNull
    public final RPTextView originalPriceText;

    @NonNull
    public final ConstraintLayout priceLayout;

    @NonNull
    public final RPTextView ratingCountText;

    @NonNull
    public final RPTextView ratingText;

    @NonNull
    public final RPTextView brandText;

    @NonNull
    public final RPTextView sellerText;

    @NonNull
    public final RPTextView stockText;

    @NonNull
    public final RPTextView shippingText;

    @NonNull
    public final RPTextView deliveryText;

    @NonNull
    public final RPTextView returnText;

    @NonNull
    public final RPTextView warrantyText;

    @NonNull
    public final ConstraintLayout variantLayout;

    @NonNull
    public final View variantDivider;

    @NonNull
    public final View descriptionDivider;

    @NonNull
    public final ConstraintLayout reviewLayout;

    @NonNull
    public final ConstraintLayout imageLayout;

    @NonNull
    public final ConstraintLayout specLayout;

    @NonNull
    public final ConstraintLayout sellerLayout;

    @NonNull
    public final View sellerDivider;

    @NonNull
    public final RPTextView sellerNameText;

    @NonNull
    public final RPTextView sellerRatingText;

    @NonNull
    public final RPTextView sellerCountText;

    @NonNull
    public final RPTextView sellerInfoText;

    @NonNull
    public final RPTextView sellerPolicyText;

    @NonNull
    public final ConstraintLayout ratingLayout;

    /**
     * The rating is a RatingBar, not a text field, so values go through its rating setter rather
     * than setText.
     */
    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final RPTextView reviewTitleText;

    @NonNull
    public final RPTextView reviewCountText;

    /**
     * One of four RecyclerViews here, along with relatedList, thumbnailList and footerList. Each
     * needs its own adapter and layout manager before it shows rows.
     */
    @NonNull
    public final RecyclerView reviewList;

    @NonNull
    public final RPTextView moreReviewText;

    @NonNull
    public final RPTextView askText;

    @NonNull
    public final RecyclerView relatedList;

    @NonNull
    public final ImageView heroImage;

    @NonNull
    public final View heroDivider;

    @NonNull
    public final RPTextView discountBadgeText;

    @NonNull
    public final RPTextView couponText;

    @NonNull
    public final RPTextView couponCodeText;

    @NonNull
    public final RecyclerView thumbnailList;

    @NonNull
    public final RPTextView optionText;

    @NonNull
    public final RPTextView optionValueText;

    /**
     * ProgressBar for the loading state; emptyText and errorText below are the other status views.
     */
    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RPTextView emptyText;

    @NonNull
    public final RPTextView errorText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RecyclerView footerList;

    /**
     * Typed as a plain TextView rather than RPTextView, unlike every other text field here, so
     * RPTextView-only methods are not available on it.
     */
    @NonNull
    public final TextView footerTitle;

    /**
     * The ScrollView that holds the scrolling part of the layout, reachable here for programmatic
     * scrolling.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final RPTextView cartText;

    @NonNull
    public final RPTextView wishText;

    @NonNull
    public final RPTextView buyText;

    @NonNull
    public final RPTextView shareText;

    @NonNull
    public final RPTextView tagText;

    @NonNull
    public final RPTextView tag2Text;

    @NonNull
    public final RPTextView labelText;

    @NonNull
    public final RPTextView notice1Text;

    @NonNull
    public final RPTextView notice2Text;

    @NonNull
    public final RPTextView notice3Text;

    @NonNull
    public final RPTextView notice4Text;

    @NonNull
    public final RPTextView notice5Text;

    @NonNull
    public final RPTextView notice6Text;

    /**
     * The six separators are plain Views with no behaviour of their own, usually only shown,
     * hidden or styled.
     */
    @NonNull
    public final View separator1;

    @NonNull
    public final View separator2;

    @NonNull
    public final View separator3;

    @NonNull
    public final View separator4;

    @NonNull
    public final View separator5;

    @NonNull
    public final View separator6;

    @Bindable
    protected ReorderViewModel viewModel;

    /**
     * Arguments are positional, and most are RPTextView, View or ConstraintLayout. A misordered
     * argument of the same type compiles but binds the wrong view. The grouping comments in the
     * body follow the parameter order, which helps when matching a call site.
     */
    protected ProductDetailBinding(Object obj, View root, int count,
                                   View topDivider,
                                   RPTextView titleText,
                                   RPTextView priceText,
                                   RPTextView originalPriceText,
                                   ConstraintLayout priceLayout,
                                   RPTextView ratingCountText,
                                   RPTextView ratingText,
                                   RPTextView brandText,
                                   RPTextView sellerText,
                                   RPTextView stockText,
                                   RPTextView shippingText,
                                   RPTextView deliveryText,
                                   RPTextView returnText,
                                   RPTextView warrantyText,
                                   ConstraintLayout variantLayout,
                                   View variantDivider,
                                   View descriptionDivider,
                                   ConstraintLayout reviewLayout,
                                   ConstraintLayout imageLayout,
                                   ConstraintLayout specLayout,
                                   ConstraintLayout sellerLayout,
                                   View sellerDivider,
                                   RPTextView sellerNameText,
                                   RPTextView sellerRatingText,
                                   RPTextView sellerCountText,
                                   RPTextView sellerInfoText,
                                   RPTextView sellerPolicyText,
                                   ConstraintLayout ratingLayout,
                                   RatingBar ratingBar,
                                   RPTextView reviewTitleText,
                                   RPTextView reviewCountText,
                                   RecyclerView reviewList,
                                   RPTextView moreReviewText,
                                   RPTextView askText,
                                   RecyclerView relatedList,
                                   ImageView heroImage,
                                   View heroDivider,
                                   RPTextView discountBadgeText,
                                   RPTextView couponText,
                                   RPTextView couponCodeText,
                                   RecyclerView thumbnailList,
                                   RPTextView optionText,
                                   RPTextView optionValueText,
                                   ProgressBar loadingBar,
                                   RPTextView emptyText,
                                   RPTextView errorText,
                                   LinearLayout footerLayout,
                                   RecyclerView footerList,
                                   TextView footerTitle,
                                   ScrollView scrollView,
                                   RPTextView cartText,
                                   RPTextView wishText,
                                   RPTextView buyText,
                                   RPTextView shareText,
                                   RPTextView tagText,
                                   RPTextView tag2Text,
                                   RPTextView labelText,
                                   RPTextView notice1Text,
                                   RPTextView notice2Text,
                                   RPTextView notice3Text,
                                   RPTextView notice4Text,
                                   RPTextView notice5Text,
                                   RPTextView notice6Text,
                                   View separator1,
                                   View separator2,
                                   View separator3,
                                   View separator4,
                                   View separator5,
                                   View separator6) {
        // Must run before any field assignment, as required by Java; it passes obj, root and the
        // observable count to ViewDataBinding.
        super(obj, root, count);

        // Basic
        this.topDivider = topDivider;
        this.titleText = titleText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.priceLayout = priceLayout;
        this.ratingCountText = ratingCountText;
        this.ratingText = ratingText;

        // Meta
        this.brandText = brandText;
        this.sellerText = sellerText;
        this.stockText = stockText;
        this.shippingText = shippingText;
        this.deliveryText = deliveryText;
        this.returnText = returnText;
        this.warrantyText = warrantyText;

        // Variant
        this.variantLayout = variantLayout;
        this.variantDivider = variantDivider;

        // Sections
        this.descriptionDivider = descriptionDivider;
        this.reviewLayout = reviewLayout;
        this.imageLayout = imageLayout;
        this.specLayout = specLayout;
        this.sellerLayout = sellerLayout;

        // Seller
        this.sellerDivider = sellerDivider;
        this.sellerNameText = sellerNameText;
        this.sellerRatingText = sellerRatingText;
        this.sellerCountText = sellerCountText;
        this.sellerInfoText = sellerInfoText;
        this.sellerPolicyText = sellerPolicyText;

        // Reviews
        this.ratingLayout = ratingLayout;
        this.ratingBar = ratingBar;
        this.reviewTitleText = reviewTitleText;
        this.reviewCountText = reviewCountText;
        this.reviewList = reviewList;
        this.moreReviewText = moreReviewText;
        this.askText = askText;
        this.relatedList = relatedList;

        // Hero
        this.heroImage = heroImage;
        this.heroDivider = heroDivider;

        // Coupon
        this.discountBadgeText = discountBadgeText;
        this.couponText = couponText;
        this.couponCodeText = couponCodeText;

        // Thumbnails & Options
        this.thumbnailList = thumbnailList;
        this.optionText = optionText;
        this.optionValueText = optionValueText;

        // Status
        this.loadingBar = loadingBar;
        this.emptyText = emptyText;
        this.errorText = errorText;

        // Footers
        this.footerLayout = footerLayout;
        this.footerList = footerList;
        this.footerTitle = footerTitle;
        this.scrollView = scrollView;

        // Actions
        this.cartText = cartText;
        this.wishText = wishText;
        this.buyText = buyText;
        this.shareText = shareText;

        // Tags & Labels
        this.tagText = tagText;
        this.tag2Text = tag2Text;
        this.labelText = labelText;

        // Notices
        this.notice1Text = notice1Text;
        this.notice2Text = notice2Text;
        this.notice3Text = notice3Text;
        this.notice4Text = notice4Text;
        this.notice5Text = notice5Text;
        this.notice6Text = notice6Text;

        // Separators
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.separator4 = separator4;
        this.separator5 = separator5;
        this.separator6 = separator6;
    }
    /**
     * Null is accepted, as annotated; how the views react to it is up to the concrete binding.
     */
    public abstract void setViewModel(@Nullable ReorderViewModel viewModel);

}
