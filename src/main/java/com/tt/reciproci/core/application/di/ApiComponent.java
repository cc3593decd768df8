package com.tt.reciproci.core.application.di;

import cart.CartFragment;
import app.cart.ScheduleTimeFragment;

import app.menu.presentation.AllStoreFragment;
import app.menu.presentation.AllStoreFragment2;
import menu.MenuFragment;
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

import dietfilter.DietFilterFragment;

import javax.inject.Singleton;

@Singleton
@Component
public interface ApiComponent {
    /**
     * Called at the end of initialize to fill ReciprociApp.api.
     */
    void injectApp(ReciprociApp APP);

    void injectHome(HomeActivity target);

    void injectCartTarget(MenuFragment target);

    void injectPaymentTarget(OrderConfirmFragment target);

    void injectHeaderTarget(PastOrderFragment target);

    void injectListTarget(CartCouponFragment target);

    void injectDetailTarget(CouponFragment target);

    void injectNavTarget(ScheduleTimeFragment target);

    void injectPostPayment(PostPaymentDialogFragment target);

    void injectSavedCards(SavedCardsFragment target);

    void injectFormTarget(AllStoreFragment2 target);

    void injectAddressTarget(SupportFragment target);

    void injectProfileTarget(PastOrderDetailFragment target);

    void injectSessionTarget(MenuFragment2 target);

    void injectDialogFragment(CartFragment target);

    void injectFeedBack(FeedBackFragment target);

    void injectBillingTarget(DietFilterFragment target);

    void injectWebView(WebViewFragment target);

    void injectOptionsTarget(AllStoreFragment target);

    void injectSearchTarget(AllStoreMapFragment target);

    void injectBottomSheet(BottomSheetPopUpFragment target);

    void injectPaymentOption(PaymentOptionFragment target);
}
