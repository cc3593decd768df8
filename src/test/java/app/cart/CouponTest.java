/*
 * Drives the cart sheet into the store's coupon list against a backend started once for the class,
 * and checks what the sheet, the payment screen and the app's dialogs show. Each test first fills
 * the cart and waits for the sheet to be ready. It then either taps a listed coupon or types a
 * code, and waits on shown text rather than fixed delays. Applying a coupon puts up a new cart
 * sheet, so later steps look the sheet up again by its tag instead of keeping the first reference.
 * The helpers read texts from that sheet's dialog and look for a message in the latest shown
 * dialog.
 */
package app.cart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pastorder.detail.PastOrderTest.tap;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.payment_gateway.presentation.view.fragment.PaymentOptionFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.coupon.view.CartCouponFragment;
import backend.Backend;
import pastorder.detail.PastOrderTest;

/** J5: from the cart, open the coupons and apply one; the bill shows its discount. Once an order used it, applying it again is refused with the server's message, and the next checkout is billed without it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CouponTest {
    @BeforeClass
    public static void startBackend() {
        // Runs once before any test of the class; nothing in this class starts it again between
        // tests.
        Backend.start();
    }

    @Test
    public void applyACouponThenASecondUseIsRefused() throws Exception {
        HomeActivity home = CartSession.menu();
        CartSession.add(home, "Cardamom Latte", "Date Croissant");
        CartFragment cart = CartSession.open(home);
        // The coupon row lives in the sheet's dialog, so the sheet must be ready before couponList
        // taps it.
        assertTrue(Member.waitFor(() -> CartSession.lines() == 2 && CartSession.ready(cart)));

        tap(CartSession.row(couponList(home, cart), "10% off your coffee order"));
        // The applied coupon brings up a new cart sheet, so the check needs the tagged fragment to
        // differ from cart and to have a dialog. The discount is 10% of 16 + 11 = 27, giving 2.7.
        assertTrue(Member.waitFor(() -> sheet(home) != cart && sheet(home) != null && sheet(home).getDialog() != null
                && text(sheet(home), R.id.discountText).endsWith(" -2.7")));
        assertTrue(text(sheet(home), R.id.couponText).startsWith("10% off your coffee order"));

        // An order is placed with the coupon; then the coupon is tapped again in the cart.
        PastOrderTest.placePaidOrder();
        // The list is reopened from the current sheet, because the original cart fragment was
        // replaced when the coupon was applied.
        tap(CartSession.row(couponList(home, sheet(home)), "10% off your coffee order"));
        // The refusal appears as a dialog; shows tolerates a null latest dialog while the answer
        // is still on its way.
        assertTrue(Member.waitFor(() -> shows(ShadowDialog.getLatestDialog(), "This coupon has already been used.")));

        // Back to the cart, delivered to a new address, and on to checkout: the used coupon takes nothing off (16 + 11, 5% tax, 7 delivery).
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton));
        // Leaves the coupon list so that the cart can be opened again.
        home.getOnBackPressedDispatcher().onBackPressed();
        CartFragment again = CartSession.deliverToNewAddress(home, CartSession.open(home));
        assertTrue(Member.waitFor(() -> CartSession.shown(again)));
        View checkout = again.getDialog().findViewById(R.id.checkoutButton);
        assertTrue(checkout.isShown());
        checkout.performClick();
        assertTrue(Member.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PaymentOptionFragment));
        TextView toPay = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView().findViewById(R.id.sourceText);
        // 27 plus 5% tax (1.35) is 28.35, and 7 for delivery makes 35.35, with no 2.7 taken off.
        assertTrue(Member.waitFor(() -> "AED 35.35".contentEquals(toPay.getText())));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the payment screen's pending frames run in this test
    }

    @Test
    public void aTypedCodeTheServerDoesNotKnowIsRefused() throws Exception {
        HomeActivity home = CartSession.menu();
        CartSession.add(home, "Cardamom Latte");
        CartFragment cart = CartSession.open(home);
        assertTrue(Member.waitFor(() -> CartSession.lines() == 1 && CartSession.ready(cart)));
        // Called only to open the list and wait for its rows; the list fragment is fetched again
        // to reach the code input.
        couponList(home, cart);
        Fragment coupons = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        TextView input = coupons.getView().findViewById(R.id.inputField);
        assertTrue(input.isShown());
        input.setText("SAVE99");
        tap(coupons.getView().findViewById(R.id.actionButton));
        assertTrue(Member.waitFor(() -> shows(ShadowDialog.getLatestDialog(), "This coupon code is not valid.")));
    }

    /** A code applied while the store's coupons still load (a slow server): the list still shows them once they come. */
    @Test
    public void aCodeAppliedWhileTheCouponsLoadLeavesThemListed() throws Exception {
        HomeActivity home = CartSession.menu();
        CartSession.add(home, "Cardamom Latte");
        CartFragment cart = CartSession.open(home);
        assertTrue(Member.waitFor(() -> CartSession.lines() == 1 && CartSession.ready(cart)));
        Fragment list;
        // Both taps happen inside the block and every wait comes after it. The answers are only
        // awaited once the lock is released.
        synchronized (Backend.class) { // the server answers neither request before both are sent
            tap(cart.getDialog().findViewById(R.id.couponText));
            // Lets the fragment transaction commit, so the coupon list is attached before it is
            // looked up.
            settle();
            list = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            ((TextView) list.getView().findViewById(R.id.inputField)).setText("SAVE99");
            tap(list.getView().findViewById(R.id.actionButton));
            settle();
        }
        assertTrue(Member.waitFor(() -> shows(ShadowDialog.getLatestDialog(), "This coupon code is not valid.")));
        RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        // The rows arrive after the refusal, so the failed code did not empty the list that loaded
        // late.
        assertTrue(Member.waitFor(() -> rows.getAdapter().getItemCount() > 0));
        assertTrue(CartSession.row(rows, "10% off your coffee order").isShown());
    }

    /**
     * Idles the main looper ten times with a 50 ms sleep after each, about half a second in all.
     * The sleeps give background answers time to post work, and the next idle runs it.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The cart's coupon row opens the store's coupon list; waits for its rows. */
    private static RecyclerView couponList(HomeActivity home, CartFragment cart) throws Exception {
        // The idle commits the fragment transaction the tap starts; without it, findFragmentById
        // could still return the previous screen.
        tap(cart.getDialog().findViewById(R.id.couponText));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment list = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(list instanceof CartCouponFragment);
        RecyclerView coupons = list.getView().findViewById(R.id.recyclerView);
        assertTrue(Member.waitFor(() -> coupons.getAdapter().getItemCount() > 0));
        return coupons;
    }

    private static CartFragment sheet(HomeActivity home) {
        // Gives null when no fragment holds this tag. The callers' waits check for null before
        // using the result.
        return (CartFragment) home.getSupportFragmentManager().findFragmentByTag("add_photo_dialog_fragment");
    }

    private static String text(CartFragment cart, int id) {
        // Reads through the sheet's dialog, so it fails if the dialog is gone; the waits check
        // getDialog first.
        return String.valueOf(((TextView) cart.getDialog().findViewById(id)).getText());
    }

    private static boolean shows(Dialog d, String message) {
        return d != null && d.isShowing() && PastOrderTest.showsText(d.getWindow().getDecorView(), message);
    }
}
