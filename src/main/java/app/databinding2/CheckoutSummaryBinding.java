/*
 * Holds typed references to the views of a checkout summary screen together with the
 * MenuItemViewModel it displays. Views are handed in once through the constructor and kept in
 * final fields, so callers reach header, rows, price texts and footer without lookups. The
 * subclass implements setItem; getItem just returns whatever is currently stored in mItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.MenuItemViewModel;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class CheckoutSummaryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final LinearLayout priceRow;
    @NonNull
    public final LinearLayout quantityRow;
    @NonNull
    public final LinearLayout couponRow;
    @NonNull
    public final LinearLayout shippingRow;
    /**
     * A nested binding for an included layout, not a plain view; its own views are reached through
     * its fields.
     */
    @NonNull
    public final ImageTextBinding summaryPanel;
    @NonNull
    public final LinearLayout totalRow;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final FrameLayout imageFrame;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final ConstraintLayout header;
    @NonNull
    public final RPTextView titleText;
    @NonNull
    public final RPTextView subtitleText;
    @NonNull
    public final RPTextView priceText;
    @NonNull
    public final RPTextView oldPriceText;
    @NonNull
    public final RPTextView discountText;
    @NonNull
    public final RPTextView stockText;
    @NonNull
    public final RPTextView ratingText;
    @NonNull
    public final ConstraintLayout footer;
    @NonNull
    public final RPTextView actionText;

    /**
     * getItem returns this field as is, so it is null until a subclass stores an item.
     */
    @Bindable
     protected MenuItemViewModel mItem;

    /**
     * Arguments are assigned one to one in the order of the fields; swapping two of the same type,
     * such as the many RPTextView parameters, would still compile but wire the wrong view.
     */
    protected CheckoutSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backIcon
        , ImageView shareIcon
        , LinearLayout priceRow
        , LinearLayout quantityRow
        , LinearLayout couponRow
        , LinearLayout shippingRow
        , ImageTextBinding summaryPanel
        , LinearLayout totalRow
        , ProgressBar loadingBar
        , FrameLayout imageFrame
        , ImageView imageView
        , ImageView badgeIcon
        , ConstraintLayout header
        , RPTextView titleText
        , RPTextView subtitleText
        , RPTextView priceText
        , RPTextView oldPriceText
        , RPTextView discountText
        , RPTextView stockText
        , RPTextView ratingText
        , ConstraintLayout footer
        , RPTextView actionText
    ) {
        // The base class receives the root view and the count of observable slots; the view fields
        // are set only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.priceRow = priceRow;
        this.quantityRow = quantityRow;
        this.couponRow = couponRow;
        this.shippingRow = shippingRow;
        this.summaryPanel = summaryPanel;
        this.totalRow = totalRow;
        this.loadingBar = loadingBar;
        this.imageFrame = imageFrame;
        this.imageView = imageView;
        this.badgeIcon = badgeIcon;
        this.header = header;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.stockText = stockText;
        this.ratingText = ratingText;
        this.footer = footer;
        this.actionText = actionText;
    }

    /**
     * Abstract: the concrete subclass decides how the item is stored and when the views are
     * refreshed.
     */
    public abstract void setItem(@Nullable MenuItemViewModel item);

    @Nullable
    public MenuItemViewModel getItem() {
        return mItem;
    }
}
