/*
 * Abstract base for a card binding that exposes six views (title, subtitle, price and detail text,
 * the card and an image) and a bindable CouponItemViewModel. Subclasses supply the views in
 * constructor order and implement setItem. getItem returns whatever was last stored in item, or
 * null.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.coupon2.CouponItemViewModel;

public abstract class CardTextBinding extends ViewDataBinding {

    public final TextView titleText;

    public final CardView cardView;

    public final ImageView imageView;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView detailText;

    @Bindable
    protected CouponItemViewModel item;

    protected CardTextBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, CardView cardView,
                              ImageView imageView, TextView subtitleText, TextView priceText, TextView detailText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.cardView = cardView;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.detailText = detailText;
    }

    public abstract void setItem(@Nullable CouponItemViewModel object);

    @Nullable
    public CouponItemViewModel getItem() {
        return this.item;
    }

}
