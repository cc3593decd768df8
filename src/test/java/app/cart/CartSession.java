package app.cart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pastorder.detail.PastOrderTest.tap;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.lanvilor.clubapparel.store.presentation.view.activity.PlayServicesStandIn;
import com.tt.reciproci.home.presentation.view.HomeActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import address.view.AddAddressTest;
import address.view.AddressListFragment;
import app.databinding2.CheckoutSummaryBinding;
import app.databinding2.ProgressBinding2;
import app.location.LocationTracker;
import app.menu.presentation.BrowseMenuTest;
import app.util.AppUtils;
import app.util.Constants;
import backend.Backend;

/** Test support: member 1001 in Dubai orders from Maple Coffee's menu the way the screens let a member do it. */
final class CartSession {
    private CartSession() {
    }

    /** The home screen menu() started (a screen another activity covers is paused and resumed through it). */
    static ActivityController<HomeActivity> screen;

    /** Member 1001 in Dubai follows a home banner of Maple Coffee (brand 21): the brand's store list opens on its nearby store's menu. */
    static HomeActivity menu() throws Exception {
        Member.signIn(true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent i = new Intent(app, HomeActivity.class).putExtra("from", Constants.BANNER_FOODIE).putExtra("brandOid", 21).putExtra("fragment_name", "dine_action");
        screen = Robolectric.buildActivity(HomeActivity.class, i).setup();
        HomeActivity home = screen.get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.2048);
        fix.setLongitude(55.2708);
        new LocationTracker().onLocationChanged(fix);
        assertTrue(BrowseMenuTest.waitFor(() -> BrowseMenuTest.views(home.getWindow().getDecorView(), R.id.addButton).size() > 0));
        return home;
    }

    /** Taps "add" on the menu row of each named product (as the menu titles it), scrolling the menu (and its category's list) to the row. */
    static void add(HomeActivity home, String... names) throws Exception {
        for (String name : names) {
            RecyclerView menu = (RecyclerView) BrowseMenuTest.views(home.getWindow().getDecorView(), R.id.menuList).get(0);
            View add = null;
            for (int i = 0; add == null && i < menu.getAdapter().getItemCount(); i++) {
                menu.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                for (RecyclerView list : lists(menu)) {
                    for (int j = 0; add == null && j < list.getAdapter().getItemCount(); j++) {
                        list.scrollToPosition(j);
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                        for (View button : BrowseMenuTest.views(list, R.id.addButton)) {
                            add = name.equals(productOf(button)) ? button : add;
                        }
                    }
                }
            }
            assertTrue(name, add != null);
            int before = rows();
            tap(add);
            assertTrue(name, BrowseMenuTest.waitFor(() -> rows() > before));
        }
    }

    /** Taps "view cart" on the menu's cart bar; the cart sheet opens. */
    static CartFragment open(HomeActivity home) throws InterruptedException {
        assertTrue(BrowseMenuTest.waitFor(() -> BrowseMenuTest.views(home.getWindow().getDecorView(), R.id.viewCartButton).size() == 1));
        tap(BrowseMenuTest.views(home.getWindow().getDecorView(), R.id.viewCartButton).get(0));
        assertTrue(Member.waitFor(() -> sheet(home) != null && sheet(home).getDialog() != null));
        return sheet(home);
    }

    /** From the cart's address heading: the address list, a new Home address by the map pin, then that address tapped; the cart reopens on it. */
    static CartFragment deliverToNewAddress(HomeActivity home, CartFragment cart) throws Exception {
        PlayServicesStandIn.install(home);
        Settings.Secure.putInt(home.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        assertTrue(Member.waitFor(() -> ready(cart)));
        tap(cart.getDialog().findViewById(R.id.subtitleText));
        assertTrue(Member.waitFor(() -> AddAddressTest.shown(home) instanceof AddressListFragment));
        JsonObject added = AddAddressTest.addFromTheList(home);
        assertTrue(Member.waitFor(() -> AddAddressTest.shown(home) instanceof AddressListFragment && AddAddressTest.shown(home).getView() != null
                && ((RecyclerView) AddAddressTest.shown(home).getView().findViewById(R.id.recyclerView10)).getAdapter() != null
                && ((RecyclerView) AddAddressTest.shown(home).getView().findViewById(R.id.recyclerView10)).getAdapter().getItemCount() == 1));
        RecyclerView rows = AddAddressTest.shown(home).getView().findViewById(R.id.recyclerView10);
        tap(((ProgressBinding2) DataBindingUtil.getBinding(row(rows, null))).root);
        assertTrue(Member.waitFor(() -> sheet(home) != null && sheet(home) != cart && sheet(home).getDialog() != null));
        CartFragment picked = sheet(home);
        // the cart takes the address once the store's delivery area holds it
        assertTrue(Member.waitFor(() -> picked.viewModel.selectedAddressId == added.get("deliveryAddressOid").getAsInt()
                && Boolean.FALSE.equals(picked.viewModel.deliveryUnavailable.getValue()) && shown(picked)));
        return picked;
    }

    /** The cart sheet shown now. */
    static CartFragment sheet(HomeActivity home) {
        return (CartFragment) home.getSupportFragmentManager().findFragmentByTag("add_photo_dialog_fragment");
    }

    /** The text of the shown view with that id in the cart sheet. */
    static String text(CartFragment cart, int id) {
        TextView v = cart.getDialog().findViewById(id);
        assertTrue(v.isShown());
        return String.valueOf(v.getText());
    }

    /** Rows of the member's cart on the device. */
    static int rows() {
        return app.database2.DatabaseHolder.getDatabase().shoppingCartItemDao().getCartItems(app.util.AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode()).size();
    }

    /** The product of the menu row that holds the view. */
    private static String productOf(View v) {
        for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (DataBindingUtil.getBinding(v) instanceof CheckoutSummaryBinding) {
                return ((CheckoutSummaryBinding) DataBindingUtil.getBinding(v)).getItem().getProductName().get();
            }
        }
        return null;
    }

    /** The product lists shown inside the menu's categories. */
    private static java.util.List<RecyclerView> lists(View v) {
        java.util.List<RecyclerView> out = new java.util.ArrayList<>();
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View c = ((android.view.ViewGroup) v).getChildAt(i);
            if (c instanceof RecyclerView && c.isShown() && ((RecyclerView) c).getAdapter() != null) {
                out.add((RecyclerView) c);
            }
            out.addAll(lists(c));
        }
        return out;
    }

    /** Whether the cart sheet shows its rows and has looked for the address it delivers to (its address line no longer reads "Loading...."). */
    static boolean ready(CartFragment cart) {
        TextView address = cart.getDialog().findViewById(R.id.valueText);
        return shown(cart) && address.isShown() && address.length() > 0 && !"Loading....".contentEquals(address.getText());
    }

    /** Whether the cart sheet shows its priced rows. */
    static boolean shown(CartFragment cart) {
        RecyclerView rows = cart.getDialog().findViewById(R.id.cartItemsRecycler);
        return rows.isShown() && rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0;
    }

    /** Line count of the member's cart on the server (-1: none). */
    static int lines() {
        JsonObject c = Backend.state().cart("1001");
        return c == null ? -1 : c.getAsJsonArray("items").size();
    }

    static int quantity(String sku) {
        JsonObject c = Backend.state().cart("1001");
        for (JsonObject it : iter(c == null ? new JsonArray() : c.getAsJsonArray("items"))) {
            if (sku.equals(it.get("sku").getAsString())) {
                return it.get("quantity").getAsInt();
            }
        }
        return 0;
    }

    /** The row titled name (null: the first row), scrolled to the top of a tall list and laid out. */
    static View row(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            ((androidx.recyclerview.widget.LinearLayoutManager) rows.getLayoutManager()).scrollToPositionWithOffset(i, 0);
            int width = rows.getWidth() > 0 ? rows.getWidth() : 720;
            rows.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rows.layout(rows.getLeft(), rows.getTop(), rows.getLeft() + width, rows.getTop() + 4000);
            View row = rows.getLayoutManager().findViewByPosition(i);
            TextView title = row == null ? null : row.findViewById(R.id.titleText);
            if (row != null && (name == null || title != null && name.contentEquals(title.getText()))) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static Iterable<JsonObject> iter(JsonArray a) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }
}
