package app.menu.presentation;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.lanvilor.clubapparel.R;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.order.stores.data.model.Store;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** J2: a store's menu (categories, products) and a product's detail. */
@RunWith(RobolectricTestRunner.class)
public class BrowseMenuTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** After the location fix, opens the menu of the seeded Maple Coffee store 201 as the delivery tab does for a store of a brand. */
    public static HomeActivity openStoreMenu() throws Exception {
        HomeActivity home = PickStoreTest.openDine(25.2, 55.27);
        Store store = new Store();
        store.setStoreId(201);
        store.setBrandOid(21);
        store.setStoreName("Maple Coffee Harbour Mall");
        store.setDeliveryPickupStatus("DELIVERY");
        MenuFragment2 menu = new MenuFragment2();
        Bundle args = new Bundle();
        args.putBoolean("MENU_FRAGMENT_UI", true);
        args.putLong("brandOid", 21);
        args.putString("from", "");
        args.putParcelable("store_data", store);
        menu.setArguments(args);
        home.getSupportFragmentManager().beginTransaction().setReorderingAllowed(true)
                .replace(R.id.fragment_container, menu, MenuFragment2.class.getSimpleName()).addToBackStack(null).commit();
        assertTrue(PickStoreTest.waitWithTimers(() -> views(home.getWindow().getDecorView(), R.id.productLayout).size() >= 2));
        return home;
    }

    /** The views under root with the given id (the product rows sit in each category's own list). */
    public static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id && root.isShown()) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** PickStoreTest's wait (timers run too), for the ordering tests of other packages. */
    public static boolean waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        return PickStoreTest.waitWithTimers(done);
    }

    @Test
    public void storeMenuListsCategoriesAndOpensAProductsDetail() throws Exception {
        HomeActivity home = openStoreMenu();
        views(home.getWindow().getDecorView(), R.id.productLayout).get(0).performClick();
        assertTrue(PickStoreTest.waitWithTimers(() -> home.getSupportFragmentManager().findFragmentByTag(ProductDetailFragment.class.getSimpleName()) != null
                && home.getSupportFragmentManager().findFragmentByTag(ProductDetailFragment.class.getSimpleName()).getView() != null));
    }
}
