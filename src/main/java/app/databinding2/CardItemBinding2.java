/*
 * Holds the card, image and two text views of a coupon item layout, plus the CouponItemViewModel
 * they show; subclasses implement setData, and getData returns whatever is currently stored in the
 * bindable data field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

import app.coupon2.CouponItemViewModel;

public abstract class CardItemBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RPTextView primaryView;
    @NonNull
    public final RPTextView secondaryView;
    // variables
    @Bindable protected CouponItemViewModel data;

    public abstract void setData(@Nullable CouponItemViewModel Data);


    /**
     * localFieldCount is passed on to ViewDataBinding as the number of observable slots the
     * subclass registers.
     */
    protected CardItemBinding2(Object bindingComponent, View root, int localFieldCount
        , CardView cardView
        , ImageView imageView
        , RPTextView primaryView
        , RPTextView secondaryView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    @Nullable
    public CouponItemViewModel getData() {
        return data;
    }
}
