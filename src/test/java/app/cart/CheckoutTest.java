package app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.tt.reciproci.home.presentation.view.HomeActivity;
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
import org.robolectric.RuntimeEnvironment;

import app.orderconfirm.OrderConfirmFragment;
import app.util.PrefsManager;
import backend.Backend;

/** J8: check out from the cart and pay by card (the gateway answers unpaid and the app says so) or with points. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** A new install: the prefs written before the cart's sign-in go to this test's Application. */
    @Before
    public void freshInstall() throws Exception {
        Member.forgetOrderingPrefs();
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
    }

    /** J8 with points worth the whole bill, and J4's note typed in the cart: the order is placed unpaid by card and carries the note. */
    @Test
    public void pointsPayTheWholeOrderWithItsNote() throws Exception {
        // What the profile screen stores for a complete profile; points are offered only then.
        PrefsManager.getInstance(RuntimeEnvironment.getApplication()).putString2("profileCompleted", "100");
        HomeActivity home = checkout("No sugar, please");
        View options = current(home).getView();
        options.findViewById(R.id.pointsIcon).performClick();
        assertTrue(Member.waitFor(() -> "AED 0.00".contentEquals(((TextView) options.findViewById(R.id.sourceText)).getText())));
        options.findViewById(R.id.walletText).performClick();
        assertTrue(Member.waitFor(() -> current(home) instanceof PostPaymentDialogFragment));
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertTrue(Member.waitFor(() -> current(home) instanceof OrderConfirmFragment && shows(current(home).getView(), "Order ID " + lastOrder().get("transactionId").getAsString())));
        JsonObject order = lastOrder();
        assertEquals("PLACED", order.get("txnStatus").getAsString());
        assertEquals("REDEEMED", order.get("pointsState").getAsString());
        assertEquals("No sugar, please", order.getAsJsonObject("deliveryAddress").get("deliveryNote").getAsString());
    }

    private static JsonObject lastOrder() {
        List<JsonObject> orders = Backend.state().orders("1001");
        return orders.get(orders.size() - 1);
    }

    /** Pickup order of one product (with a note typed in the cart when given): cart, checkout, payment options. */
    private static HomeActivity checkout(String note) throws Exception {
        HomeActivity home = CartSession.dine();
        CartSession.add("Cardamom latte");
        CartFragment cart = CartSession.open(home);
        assertTrue(Member.waitFor(() -> CartSession.lines() == 1 && CartSession.shown(cart)));
        if (note != null) {
            ((TextView) cart.getDialog().findViewById(R.id.noteInput)).setText(note);
        }
        cart.getDialog().findViewById(R.id.checkoutButton).performClick();
        assertTrue(Member.waitFor(() -> current(home) instanceof PaymentOptionFragment));
        return home;
    }

    /** Checkout, then card; then the bank's result page as the web page would hand it over. */
    private static HomeActivity payByCard() throws Exception {
        HomeActivity home = checkout(null);
        current(home).getView().findViewById(R.id.sourceText).performClick();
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
