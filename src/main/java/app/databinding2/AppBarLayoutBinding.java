/*
 * Holds the views of a coordinator layout: an app bar, a toolbar, nav and share icons and a title,
 * plus the binding of an included coupon description sheet. It also holds a CouponViewModel field,
 * which the subclass feeds both to the nav icon's image and to the included sheet. Every view
 * reaches this class through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

import app.coupon2.CouponViewModel;

public abstract class AppBarLayoutBinding extends ViewDataBinding {

    @Bindable
    protected CouponViewModel viewModel;
    @NonNull
    public final AppBarLayout appBar;

    /**
     * This is a child binding, not a view: its own variables and rebinds are driven from this
     * binding's subclass.
     */
    @NonNull
    public final CouponDescBottomSheetBinding couponDesc;
    @NonNull
    public final ImageView navIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final RPTextView titleText;
    @NonNull
    public final Toolbar toolbar;

    protected AppBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, CouponDescBottomSheetBinding couponDesc, ImageView navIcon, ImageView shareIcon,
            RPTextView titleText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.couponDesc = couponDesc;
        this.navIcon = navIcon;
        this.shareIcon = shareIcon;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
