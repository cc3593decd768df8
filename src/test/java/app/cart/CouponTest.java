package app.cart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.tt.reciproci.home.presentation.view.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.coupon.view.CartCouponFragment;
import backend.Backend;
import pastorder.detail.PastOrderTest;

/** J5: from the cart, open the coupons and apply one; the bill shows its discount. Once an order used it, applying it again is refused with the server's message. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void applyACouponThenASecondUseIsRefused() throws Exception {
        HomeActivity home = CartSession.dine();
        CartSession.add("Cardamom latte", "Date croissant");
        CartFragment cart = CartSession.open(home);
        assertTrue(Member.waitFor(() -> CartSession.lines() == 2 && CartSession.shown(cart)));

        tapCoupon(home, cart);
        assertTrue(Member.waitFor(() -> sheet(home) != cart && sheet(home) != null && sheet(home).getDialog() != null
                && text(sheet(home), R.id.discountText).startsWith("AED -")));
        CartFragment applied = sheet(home);
        assertTrue(text(applied, R.id.couponText).startsWith("10% off your coffee order"));

        // An order is placed with the coupon; then the coupon is tapped again in the cart.
        PastOrderTest.placePaidOrder();
        tapCoupon(home, applied);
        assertTrue(Member.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && PastOrderTest.showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "This coupon has already been used.")));
    }

    /** Opens the coupon list from the cart's coupon row and taps the store's first coupon. */
    private static void tapCoupon(HomeActivity home, CartFragment cart) throws Exception {
        cart.getDialog().findViewById(R.id.couponText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment list = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(list instanceof CartCouponFragment);
        RecyclerView coupons = list.getView().findViewById(R.id.recyclerView);
        assertTrue(Member.waitFor(() -> coupons.getAdapter().getItemCount() > 0));
        View row = CartSession.row(coupons, "10% off your coffee order");
        row.performClick();
    }

    private static CartFragment sheet(HomeActivity home) {
        return (CartFragment) home.getSupportFragmentManager().findFragmentByTag("add_photo_dialog_fragment");
    }

    private static String text(CartFragment cart, int id) {
        return String.valueOf(((TextView) cart.getDialog().findViewById(id)).getText());
    }
}
