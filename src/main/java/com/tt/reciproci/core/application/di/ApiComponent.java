/*
 * Dagger component listing the field-injection entry points for the application object,
 * HomeActivity and many cart, menu, coupon, order, payment and store fragments. Each method fills
 * the @Inject members of its one parameter type. ReciprociApp.initialize builds an implementation
 * and calls injectApp. Singleton scope makes @Singleton-scoped bindings shared for the component's
 * lifetime. Methods with distinct names and overloads of inject behave the same, because Dagger
 * selects the target by parameter type.
 */
package com.tt.reciproci.core.application.di;

import app.cart.CartFragment;
import app.cart.ScheduleTimeFragment;

import app.menu.presentation.AllStoreFragment;
import app.menu.presentation.AllStoreFragment2;
import app.menu.presentation.MenuFragment;
import app.menu.presentation.MenuFragment2;

import app.coupon.view.CartCouponFragment;
import app.coupon.view.CouponFragment;
import app.storemap.AllStoreMapFragment;
import app.orderconfirm.OrderConfirmFragment;
import app.orderconfirm.SupportFragment;
import pastorder.detail.PastOrderDetailFragment;
import pastorder.detail.PastOrderFragment;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.more.view.BottomSheetPopUpFragment;
import com.tt.reciproci.order.past_order.presentation.view.fragment.FeedBackFragment;
import com.tt.reciproci.payment_gateway.presentation.view.fragment.PaymentOptionFragment;
import com.tt.reciproci.payment_gateway.presentation.view.fragment.PostPaymentDialogFragment;
import com.tt.reciproci.payment_gateway.presentation.view.fragment.SavedCardsFragment;
import com.tt.reciproci.payment_gateway.presentation.view.fragment.WebViewFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component
public interface ApiComponent {
    /**
     * Called once from ReciprociApp.initialize right after the component is built, which gives the
     * application its Api.
     */
    void injectApp(ReciprociApp app);

    void inject(HomeActivity target);

    void inject(MenuFragment target);

    void injectOrderConfirmFragment(OrderConfirmFragment target);

    void inject(PastOrderFragment target);

    void inject(CartCouponFragment target);

    void inject(CouponFragment target);

    void inject(ScheduleTimeFragment target);

    void injectPostPaymentDialogFragment(PostPaymentDialogFragment target);

    void inject(SavedCardsFragment target);

    void inject(AllStoreFragment2 target);

    void injectSupportFragment(SupportFragment target);

    void inject(PastOrderDetailFragment target);

    void inject(MenuFragment2 target);

    void inject(CartFragment target);

    void inject(FeedBackFragment target);

    void inject(WebViewFragment target);

    void inject(AllStoreFragment target);

    void inject(AllStoreMapFragment target);

    void inject(BottomSheetPopUpFragment target);

    /**
     * Refers to DietFilterFragment by its fully qualified name in the ic package instead of by an
     * import.
     */
    void inject(ic.DietFilterFragment target);

    void injectPaymentOptionFragment(PaymentOptionFragment target);
}
