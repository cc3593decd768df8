package app.cart;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.order.core.OrderUtil;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.stores.data.model.Store;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.util.AppUtils;
import app.util.EventWrapper;
import backend.Backend;

/** Test support: member 1001 in Dubai on the Dine tab, with products of store 201 added the way the menu rows add them. */
final class CartSession {
    private CartSession() {
    }

    static HomeActivity dine() throws Exception {
        Member.signIn(true);
        app.database2.DatabaseHolder.getDatabase().clearAllTables();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.2048);
        fix.setLongitude(55.2708);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix);
        Intent i = new Intent(app, HomeActivity.class).putExtra("fragment_name", "dine_action");
        return Robolectric.buildActivity(HomeActivity.class, i).setup().get();
    }

    /** What a menu row does on "add": the product with its quantity goes through OrderUtil into the Room cart. */
    static void add(String... names) throws Exception {
        Gson g = new Gson();
        Store store = g.fromJson(get("/api/ns/store/tim/v1/getStore?storeOid=201").getAsJsonArray("stores").get(0), Store.class);
        store.setDeliveryPickupStatus(orderType);
        for (JsonObject c : iter(get("/api/ns/product/tim/v1/getStoreMenu?storeOid=201&orderType=DELIVERY").getAsJsonArray("categories"))) {
            for (JsonObject p : iter(c.getAsJsonArray("products"))) {
                for (String name : names) {
                    if (name.equals(p.get("productName").getAsString())) {
                        Product product = g.fromJson(p, Product.class);
                        product.setProductQuantity("1");
                        OrderUtil.INSTANCE.initialize(product, store, 0, new Quiet());
                        int before = rows();
                        OrderUtil.INSTANCE.addToCart("1", 401);
                        Member.waitFor(() -> rows() > before);
                    }
                }
            }
        }
    }

    /** Shows the menu's cart bar (it starts the cart controller), then the cart sheet the way the bar's "view cart" does. */
    static CartFragment open(HomeActivity home) throws InterruptedException {
        com.tt.reciproci.order.core.CartSnackBar.INSTANCE.show(home.findViewById(com.lanvilor.clubapparel.R.id.fragment_container), true, 1, null, null, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        CartFragment cart = new CartFragment();
        Bundle b = new Bundle();
        b.putString("source", "CART_SNACKBAR");
        b.putString("parentsource", "CART_SNACKBAR");
        cart.setArguments(b);
        cart.show(home.getSupportFragmentManager(), "add_photo_dialog_fragment");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return cart;
    }

    /** Rows of the member's cart on the device. */
    private static int rows() {
        return app.database2.DatabaseHolder.getDatabase().shoppingCartItemDao().getCartItems(app.util.AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode()).size();
    }

    /** Whether the cart sheet shows its priced rows. */
    static boolean shown(CartFragment cart) {
        androidx.recyclerview.widget.RecyclerView rows = cart.getDialog().findViewById(com.lanvilor.clubapparel.R.id.cartItemsRecycler);
        return rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0;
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
    static View row(androidx.recyclerview.widget.RecyclerView rows, String name) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            ((androidx.recyclerview.widget.LinearLayoutManager) rows.getLayoutManager()).scrollToPositionWithOffset(i, 0);
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 4000);
            View row = rows.getLayoutManager().findViewByPosition(i);
            TextView title = row == null ? null : row.findViewById(com.lanvilor.clubapparel.R.id.titleText);
            if (row != null && (name == null || title != null && name.contentEquals(title.getText()))) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    static JsonObject get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.url() + path).openConnection(Proxy.NO_PROXY);
        c.setRequestProperty("Authorization", AppUtils.getAuthToken());
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream())).getAsJsonObject();
    }

    private static Iterable<JsonObject> iter(JsonArray a) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** The menu row's own answers don't matter once the row is in the cart. */
    private static final class Quiet implements OrderUtil.cartUtilCallback {
        public void onEvent(EventWrapper w) {
        }

        public void onCartStateChanged(boolean notEmpty) {
        }

        public void onStoreMismatch(String quantity) {
        }

        public void onQuantityChanged(String quantity, int action) {
        }

        public void onCartAction(int action, String quantity) {
        }

        public void onDialogRequested(EventWrapper w) {
        }
    }

    /** How the member took the store in the store list ("DELIVERY", "PICKUP"; null: not chosen); add marks the store so. */
    static String orderType;
}
