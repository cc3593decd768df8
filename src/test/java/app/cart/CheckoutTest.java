package app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;
import static pastorder.detail.PastOrderTest.tap;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.lanvilor.clubapparel.store.presentation.view.activity.PlayServicesStandIn;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.order.menu.presentation.view.others.CustomiseAddonsTest;
import com.tt.reciproci.payment_gateway.presentation.view.fragment.PaymentOptionFragment;
import com.tt.reciproci.payment_gateway.presentation.view.fragment.PostPaymentDialogFragment;
import com.tt.reciproci.payment_gateway.presentation.view.fragment.WebViewFragment;

import java.lang.reflect.Method;
import java.net.Proxy;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.orderconfirm.OrderConfirmFragment;
import app.util.PrefsManager;
import pastorder.detail.PastOrderTest;
import backend.Backend;

/** J8: check out from the cart and pay by card (the gateway answers unpaid and the app says so) or with points. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CheckoutTest {
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** Each payment starts from the seeded member (no address, no order yet). */
    @Before
    public void reseed() {
        Backend.start();
    }

    /** A new install: the prefs written before the cart's sign-in go to this test's Application. */
    @Before
    public void freshInstall() throws Exception {
        Member.forgetOrderingPrefs();
    }

    @After
    public void forgetTheRenderer() throws Exception {
        PlayServicesStandIn.uninstall();
    }

    /** The screen's pending frames run in this test, not in the next test's set-up (before its Application exists). */
    @After
    public void settle() {
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    @Test
    public void cardPaymentEndsUnpaidWithItsMessage() throws Exception {
        HomeActivity home = payByCard();
        assertTrue(Member.waitFor(() -> current(home) instanceof PostPaymentDialogFragment && shows(current(home).getView(), "Card declined")));
        assertEquals("INITIATED", lastOrder().get("txnStatus").getAsString());
    }

    @Test
    public void paidCardPaymentReachesTheConfirmation() throws Exception {
        Backend.markNextPaymentPaid();
        HomeActivity home = payByCard();
        assertTrue(Member.waitFor(() -> current(home) instanceof PostPaymentDialogFragment));
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertTrue(Member.waitFor(() -> current(home) instanceof OrderConfirmFragment && shows(current(home).getView(), "Order ID " + lastOrder().get("transactionId").getAsString())));
        assertEquals("PLACED", lastOrder().get("txnStatus").getAsString());
        // charged for the size and the add-ons as the menu's cart bar showed them
        assertEquals(22.0, lastOrder().getAsJsonObject("bill").get("subTotalPrice").getAsDouble(), 0);
    }

    /** J8 with points worth the whole bill, for a member who has not opened the profile screen, and J4's note typed in the cart: the order is placed unpaid by card and carries the note. */
    @Test
    public void pointsPayTheWholeOrderWithItsNote() throws Exception {
        HomeActivity home = CartSession.menu();
        CartSession.add(home, "Cardamom Latte");
        checkout(home, "No sugar, please");
        View options = current(home).getView();
        // Points are offered to a complete profile only: the option asks to update it, and the profile screen it opens stores the completion.
        tap(options.findViewById(R.id.pointsIcon));
        assertTrue(Member.waitFor(() -> shows(ShadowDialog.getLatestDialog(), home.getString(R.string.not_eligible_for_reward))));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton));
        CartSession.screen.pause().stop();
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals("com.lanvilor.clubapparel.profile.presentation.view.activity.ProfileActivity", profile.getComponent().getClassName());
        ActivityController<?> screen = Robolectric.buildActivity(Class.forName(profile.getComponent().getClassName()).asSubclass(android.app.Activity.class), profile).setup();
        assertTrue(Member.waitFor(() -> PrefsManager.getInstance(RuntimeEnvironment.getApplication()).getString("profileCompleted") != null));
        TextView mobile = screen.get().findViewById(R.id.txtVwMobileNo);
        assertTrue(Member.waitFor(() -> mobile.isShown() && mobile.length() > 0)); // the member reads the loaded profile, then goes back
        screen.get().finish();
        screen.pause().stop().destroy();
        CartSession.screen.restart().start().resume();

        tap(options.findViewById(R.id.pointsIcon));
        assertTrue(Member.waitFor(() -> "AED 0.00".contentEquals(((TextView) options.findViewById(R.id.sourceText)).getText())));
        tap(options.findViewById(R.id.walletText));
        assertTrue(Member.waitFor(() -> current(home) instanceof PostPaymentDialogFragment));
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertTrue(Member.waitFor(() -> current(home) instanceof OrderConfirmFragment && shows(current(home).getView(), "Order ID " + lastOrder().get("transactionId").getAsString())));
        JsonObject order = lastOrder();
        assertEquals("PLACED", order.get("txnStatus").getAsString());
        assertEquals("REDEEMED", order.get("pointsState").getAsString());
        assertEquals("DELIVERY", order.get("deliveryType").getAsString());
        assertEquals("No sugar, please", order.getAsJsonObject("deliveryAddress").get("deliveryNote").getAsString());
    }

    /** A bill whose wallets hold no points to redeem (two free-product wallets): the card payment opens once, and no payment options. */
    @Test
    public void aBillWithoutRedeemablePointsOpensTheCardPaymentOnce() throws Exception {
        HomeActivity home = CartSession.menu();
        CartSession.add(home, "Cardamom Latte");
        CartFragment cart = CartSession.deliverToNewAddress(home, CartSession.open(home));
        assertTrue(Member.waitFor(() -> CartSession.lines() == 1 && CartSession.ready(cart)));
        Backend.answerNext("/order/tim/v1/initiate", 200, "{\"txnOid\":1,\"txnId\":\"ORD1\",\"billAmount\":16.8,\"totalPrice\":16.8,\"currency\":\"AED\","
                + "\"customerWallet\":[{\"redeemType\":\"FREE_PRODUCT\"},{\"redeemType\":\"FREE_PRODUCT\"}]}");
        tap(cart.getDialog().findViewById(R.id.checkoutButton));
        assertTrue(Member.waitFor(() -> current(home) instanceof WebViewFragment));
        shadowOf(getMainLooper()).idle();
        assertEquals(1, home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof WebViewFragment).count());
    }

    /** A bill the server prices at nothing is placed by the cart itself, with no payment screen; the member closes the cart while "order placed" shows: the order's confirmation still opens. */
    @Test
    public void aFreeOrderClosedAtOnceStillReachesItsConfirmation() throws Exception {
        HomeActivity home = CartSession.menu();
        freeOrderPlaced(home);
        tap(CartSession.sheet(home).getDialog().findViewById(R.id.cartIcon));
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertTrue(Member.waitFor(() -> current(home) instanceof OrderConfirmFragment && shows(current(home).getView(), "Order ID " + lastOrder().get("transactionId").getAsString())));
    }

    /** The same free order, and the member leaves the app while "order placed" shows: the app stays up, and the cart is gone when the member comes back. */
    @Test
    public void aFreeOrderLeftAtOnceDoesNotStopTheApp() throws Exception {
        HomeActivity home = CartSession.menu();
        freeOrderPlaced(home);
        CartSession.screen.pause().saveInstanceState(new android.os.Bundle()).stop();
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        CartSession.screen.restart().start().resume();
        assertTrue(Member.waitFor(() -> CartSession.sheet(home) == null));
    }

    /** A paid order waits at the server; the member checks out one product in the cart, and the server prices that bill at nothing: the cart places the order and empties itself. */
    private static void freeOrderPlaced(HomeActivity home) throws Exception {
        long paid = PastOrderTest.placePaidOrder();
        CartSession.add(home, "Cardamom Latte");
        CartFragment cart = CartSession.deliverToNewAddress(home, CartSession.open(home));
        assertTrue(Member.waitFor(() -> CartSession.lines() == 1 && CartSession.ready(cart)));
        Backend.answerNext("/order/tim/v1/initiate", 200, "{\"txnOid\":" + paid + ",\"txnId\":\"ORD" + paid + "\",\"billAmount\":0.0,\"totalPrice\":0.0,\"currency\":\"AED\",\"customerWallet\":[]}");
        tap(cart.getDialog().findViewById(R.id.checkoutButton));
        // the cart places the order and empties itself on the device
        assertTrue(Member.waitFor(() -> CartSession.rows() == 0));
    }

    private static JsonObject lastOrder() {
        List<JsonObject> orders = Backend.state().orders("1001");
        return orders.get(orders.size() - 1);
    }

    /** Delivery order of the one product in the cart of the menu on home, to an address added in the cart (with a note typed there when given): cart, checkout, payment options. */
    private static HomeActivity checkout(HomeActivity home, String note) throws Exception {
        CartFragment cart = CartSession.deliverToNewAddress(home, CartSession.open(home));
        assertTrue(Member.waitFor(() -> CartSession.lines() == 1 && CartSession.ready(cart)));
        if (note != null) {
            TextView input = cart.getDialog().findViewById(R.id.noteInput);
            assertTrue(input.isShown());
            input.setText(note);
        }
        tap(cart.getDialog().findViewById(R.id.checkoutButton));
        assertTrue(Member.waitFor(() -> current(home) instanceof PaymentOptionFragment));
        return home;
    }

    /** Checkout of a Large Flat white with two add-ons (AED 22.0 on the menu's cart bar), then card; then the bank's result page as the web page would hand it over. */
    private static HomeActivity payByCard() throws Exception {
        HomeActivity home = CustomiseAddonsTest.addLargeWithOatMilkAndShot();
        assertTrue(Member.waitFor(() -> shows(home.getWindow().getDecorView(), "AED 22.0")));
        checkout(home, null);
        tap(current(home).getView().findViewById(R.id.pointsText));
        assertTrue(Member.waitFor(() -> current(home) instanceof WebViewFragment && Backend.lastPaymentResultUrl() != null
                && shadowOf((WebView) current(home).getView().findViewById(R.id.webView)).getJavascriptInterface("HTMLOUT") != null));

        // Robolectric's WebView loads no page: the result page's end and its HTML are handed over as the page's script would.
        WebView web = current(home).getView().findViewById(R.id.webView);
        String result = Backend.lastPaymentResultUrl();
        shadowOf(web).getWebViewClient().onPageFinished(web, result);
        Object bridge = shadowOf(web).getJavascriptInterface("HTMLOUT");
        Method process = bridge.getClass().getDeclaredMethod("processHTML", String.class);
        process.setAccessible(true);
        process.invoke(bridge, new Scanner(new URL(result).openConnection(Proxy.NO_PROXY).getInputStream(), "UTF-8").useDelimiter("\\A").next());
        return home;
    }

    private static boolean shows(Dialog d, String text) {
        return d != null && d.isShowing() && shows(d.getWindow().getDecorView(), text);
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static Fragment current(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
