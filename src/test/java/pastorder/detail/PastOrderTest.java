/*
 * Checks past orders end to end against the local backend: it places a paid pickup order over HTTP
 * the way the cart and checkout screens do, then opens the ordering home and reaches the
 * past-orders screen through the More sheet. The first test opens that order's detail, taps
 * reorder and expects one row in the cart sheet and in the device's cart table. The second removes
 * the brand pictures from the backend's state before opening the screens and expects the detail to
 * list the items anyway. Sign-in has to come first, because every request carries the saved auth
 * token.
 */
package pastorder.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.lanvilor.clubapparel.store.presentation.view.activity.PlayServicesStandIn;
import com.tt.reciproci.home.presentation.view.HomeActivity;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import address.view.AddAddressTest;
import app.cart.CartFragment;
import app.common.SharedPrefs;
import app.databinding2.CollapsingToolbarBinding;
import app.database2.DatabaseHolder;
import app.util.AppUtils;
import app.util.AppUtils2;
import backend.Backend;
import backend.State;

/** J10: a paid order shows in past orders; its detail lists the items and "reorder" puts them back in the cart (a pickup order, by a member with a saved address). */
@RunWith(RobolectricTestRunner.class)
public class PastOrderTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void forgetTheRenderer() throws Exception {
        // Runs after every test, whether it passed or not, so a later test does not inherit what
        // PlayServicesStandIn.install set up.
        PlayServicesStandIn.uninstall();
    }

    private static JsonObject call(String method, String url, String body) throws Exception {
        // A path is appended to Backend.url(), while a full URL, such as the payment result
        // address, is used as given.
        HttpURLConnection c = (HttpURLConnection) new URL(url.startsWith("http") ? url : Backend.url() + url).openConnection();
        c.setRequestMethod(method);
        // Uses the token saved at sign-in; before Member.signIn the header carries whatever
        // getAuthString returns for a missing token.
        c.setRequestProperty("Authorization", "Bearer " + SharedPrefs.getAuthString(RuntimeEnvironment.getApplication(), "AUTH_TOKEN"));
        c.setRequestProperty("Content-Type", "application/json");
        if (body != null) {
            // Output is enabled and the body written only when there is one, so the GET below
            // sends none.
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws for an error status, failing the test at the request that went
        // wrong rather than later.
        String text = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Returns null for any reply that is not a JSON object, so only callers that expect an
        // object read fields from it.
        return text.trim().startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : null;
    }

    /** What the cart and checkout screens send for a paid pickup order of one flat white at store 201. */
    public static long placePaidOrder() throws Exception {
        // The order of these steps matters: the cart is set first so initiate has items to order,
        // and initiate returns the txnOid the caller keeps.
        call("POST", "/api/ns/shoppingCart/tim/v2/setItems", "{\"storeOid\":201,\"deliveryType\":\"PICKUP\",\"lineItems\":[{\"productSku\":\"MC-FW-R\",\"quantity\":1}]}");
        long txnOid = call("POST", "/api/ns/order/tim/v1/initiate", "{\"deliveryType\":\"PICKUP\"}").get("txnOid").getAsLong();
        // Set before the payment call so the payment it starts is the one reported as paid.
        Backend.markNextPaymentPaid();
        call("POST", "/paymentApp/api/ads/ccavenue/tim/v1/payment?command=getEncryptionKey", "{}");
        // Fetching the result address completes the payment, as the gateway's redirect would.
        call("GET", Backend.lastPaymentResultUrl(), null);
        return txnOid;
    }

    /** The ordering home's More tab, then its past-orders line: the past orders screen. */
    static PastOrderFragment fromTheMoreSheet(HomeActivity home) throws InterruptedException {
        // the member taps More once the bottom bar shows again (a saved address's form closes first)
        assertTrue(Member.waitFor(() -> home.findViewById(R.id.nav_more).isShown()));
        tap(home.findViewById(R.id.nav_more));
        // the sheet is found by its tag before it is shown: the member taps its line once it shows
        assertTrue(Member.waitFor(() -> moreSheet(home) != null && moreSheet(home).fourthText.isShown()));
        tap(moreSheet(home).fourthText);
        // The past-orders screen replaces whatever is in fragment_container.
        assertTrue(Member.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PastOrderFragment));
        return (PastOrderFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static app.databinding2.FiveTextBinding moreSheet(HomeActivity home) {
        // The sheet is found by the text of the more string used as its tag; the result is null
        // until it is added and has a view.
        androidx.fragment.app.Fragment more = home.getSupportFragmentManager().findFragmentByTag(home.getString(R.string.more));
        // getBinding returns the binding attached to the sheet's root view.
        return more == null || more.getView() == null ? null : DataBindingUtil.getBinding(more.getView());
    }

    /** A member's tap: only on a view that is shown. */
    public static void tap(View v) {
        // Fails the test instead of clicking a hidden view, which a member could not reach.
        assertTrue(v.isShown());
        v.performClick();
    }

    /**
     * Depth-first over the whole tree with an exact text match; unlike tap it ignores visibility,
     * so "1 × Flat White" matches a text view even while it is scrolled out of sight.
     */
    public static boolean showsText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (showsText(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The rows the cart sheet shows (-1: no list shown). */
    private static int shownRows(CartFragment cart) {
        // -1 covers the cases where nothing can be counted yet: no dialog, no list in it, a hidden
        // list, or no adapter.
        RecyclerView rows = cart.getDialog() == null ? null : cart.getDialog().findViewById(R.id.cartItemsRecycler);
        return rows == null || !rows.isShown() || rows.getAdapter() == null ? -1 : rows.getAdapter().getItemCount();
    }

    @Test
    public void paidOrderShowsInPastOrdersAndReordersIntoTheCart() throws Exception {
        // Signs in before placing the order, because the requests send the saved token.
        Member.signIn(true);
        placePaidOrder();
        // The fragment_name extra makes the home open on its dine section, the ordering home that
        // holds the More tab.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("fragment_name", "dine_action")).setup().get();
        // A saved address is needed for this member; its form has to close before the bottom bar
        // shows again.
        AddAddressTest.addHomeAddress(home);
        RecyclerView list = fromTheMoreSheet(home).binding.recyclerView;
        // Exactly one row: the order placed above. The other test waits for at least one instead,
        // so it does not depend on orders placed before it in the same backend.
        assertTrue(Member.waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).isShown()));
        tap(list.getChildAt(0));
        assertTrue(Member.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PastOrderDetailFragment));
        PastOrderDetailFragment detail = (PastOrderDetailFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(Member.waitFor(() -> detail.getView() != null && showsText(detail.getView(), "1 × Flat White")));
        // The detail's buyText is the reorder button.
        tap(((CollapsingToolbarBinding) DataBindingUtil.getBinding(detail.getView())).productDetail.buyText);
        // The cart sheet is looked up by the tag it is added under.
        assertTrue(Member.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("add_photo_dialog_fragment") instanceof CartFragment));
        CartFragment cart = (CartFragment) home.getSupportFragmentManager().findFragmentByTag("add_photo_dialog_fragment");
        // the cart sheet lists the reordered row once the reorder has been written to the device's cart
        assertTrue(Member.waitFor(() -> shownRows(cart) == 1));
        // The device's cart table, read under the same language and mobile number keys the app
        // uses, holds one line: the reordered flat white.
        assertEquals(1, DatabaseHolder.getDatabase().cartDao().getCartCount(AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode()));
    }

    /** An order of a brand that the server has no picture for still opens with its items. */
    @Test
    public void orderOfABrandWithoutPictureShowsItsItems() throws Exception {
        Member.signIn(true);
        placePaidOrder();
        // seed is a private field of State, reached by reflection so the test can change the
        // backend's state object in place.
        Field seed = State.class.getDeclaredField("seed");
        seed.setAccessible(true);
        for (JsonElement brand : ((JsonObject) seed.get(Backend.state())).getAsJsonArray("fnbBrands")) {
            // Drops brandImageUrl from each brand after the order exists and before the home is
            // opened, so the screens load brands with no picture.
            brand.getAsJsonObject().remove("brandImageUrl");
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("fragment_name", "dine_action")).setup().get();
        RecyclerView list = fromTheMoreSheet(home).binding.recyclerView;
        // At least one row, since orders placed earlier by this class stay in the backend.
        assertTrue(Member.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).isShown()));
        tap(list.getChildAt(0));
        assertTrue(Member.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PastOrderDetailFragment));
        View detail = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        // The detail view is taken once and then polled until its items are drawn.
        assertTrue(Member.waitFor(() -> showsText(detail, "1 × Flat White")));
    }
}
