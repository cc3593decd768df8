package app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pastorder.detail.PastOrderTest.tap;

import android.app.Dialog;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.lanvilor.clubapparel.store.presentation.view.activity.PlayServicesStandIn;
import com.tt.reciproci.home.presentation.view.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import pastorder.detail.PastOrderTest;

/** J6: in the cart of a delivery order, add a delivery address (map pin and form) and deliver to it; without one the order is not placed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeliveryAddressTest {
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** Each test starts from the seeded member (no address, no cart, no order). */
    @Before
    public void reseed() {
        Backend.start();
    }

    @After
    public void forgetTheRenderer() throws Exception {
        PlayServicesStandIn.uninstall();
    }

    @Test
    public void addAnAddressInTheCartAndDeliverToIt() throws Exception {
        HomeActivity home = CartSession.menu();
        CartSession.add(home, "Cardamom Latte");
        CartFragment cart = CartSession.open(home);
        assertTrue(Member.waitFor(() -> CartSession.ready(cart)));
        // the cart checks the address against the delivery area of the store the menu saved on the device
        CartFragment picked = CartSession.deliverToNewAddress(home, cart);
        assertTrue(Member.waitFor(() -> CartSession.text(picked, R.id.valueText).startsWith("Home, Villa 7, Harbour Road")
                && CartSession.text(picked, R.id.valueText).contains("Dubai")));
    }

    /** Checkout of a delivery cart with no address is refused with a message; no order reaches the server. */
    @Test
    public void aDeliveryCartWithNoAddressIsNotPlaced() throws Exception {
        HomeActivity home = CartSession.menu();
        CartSession.add(home, "Cardamom Latte");
        CartFragment cart = CartSession.open(home);
        // the cart has looked for an address to deliver to and found none it can use
        assertTrue(Member.waitFor(() -> CartSession.shown(cart) && CartSession.lines() == 1
                && home.getString(R.string.addressUnavailable).equals(CartSession.text(cart, R.id.valueText))));
        tap(cart.getDialog().findViewById(R.id.checkoutButton));
        assertTrue(Member.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> shows(d, home.getString(R.string.addressUnavailable)))));
        assertEquals(0, Backend.state().orders("1001").size());
    }

    private static boolean shows(Dialog d, String message) {
        return d != null && d.isShowing() && PastOrderTest.showsText(d.getWindow().getDecorView(), message);
    }
}
