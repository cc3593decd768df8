package app.menu.presentation;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.order.menu.presentation.view.others.CustomiseAddonsTest;
import com.tt.reciproci.order.menu.presentation.view.others.MenuCustomizeDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.database2.DatabaseHolder;
import backend.Backend;
import pastorder.detail.PastOrderTest;

/** J2: a store's menu (categories, products) and a product's detail. */
@RunWith(RobolectricTestRunner.class)
public class BrowseMenuTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** From the loyalty home's Stores tab, the Dine tab's Maple Coffee card opens the menu of its nearby store 201, as a user taps it. */
    public static HomeActivity openStoreMenu() throws Exception {
        HomeActivity home = PickStoreTest.openDine(25.2, 55.27);
        PickStoreTest.openBrand(home, "Maple Coffee");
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
        views(home.getWindow().getDecorView(), R.id.productLayout).get(1).performClick();
        // The detail over the menu names the product of the second row (Cardamom latte), its price and its description.
        assertTrue(PickStoreTest.waitWithTimers(() -> detail(home) != null && PickStoreTest.shown(detail(home), "Cardamom Latte") != null));
        assertNotNull(PickStoreTest.shown(detail(home), "AED 16.0"));
        assertNotNull(PickStoreTest.shown(detail(home), "Latte with ground cardamom."));
    }

    /** On Flat white's page, "Add" opens its choices; with a size chosen, "Done" puts it in the cart. */
    @Test
    public void productPageAddOpensTheChoicesAndFillsTheCart() throws Exception {
        DatabaseHolder.getDatabase().clearAllTables();
        HomeActivity home = openStoreMenu();
        views(home.getWindow().getDecorView(), R.id.productLayout).get(0).performClick();
        assertTrue(PickStoreTest.waitWithTimers(() -> detail(home) != null && PickStoreTest.shown(detail(home), "Flat White") != null));
        PastOrderTest.tap(detail(home).findViewById(R.id.cartIcon));
        assertTrue(PickStoreTest.waitWithTimers(() -> CustomiseAddonsTest.shown(home, MenuCustomizeDialog.class) != null));
        View choices = CustomiseAddonsTest.shown(home, MenuCustomizeDialog.class).getView();
        PastOrderTest.tap(((RecyclerView) choices.findViewById(R.id.variantRecycler)).getLayoutManager().findViewByPosition(1));
        PastOrderTest.tap(choices.findViewById(R.id.doneButton));
        // the cart holds it, and the page shows its count and the cart bar
        assertTrue(PickStoreTest.waitWithTimers(() -> PickStoreTest.shown(detail(home), "1") != null
                && CustomiseAddonsTest.cart().size() == 1 && PickStoreTest.shown(home.getWindow().getDecorView(), "1 item in cart") != null));
        // Close and back: the menu keeps the cart bar
        PastOrderTest.tap(choices.findViewById(R.id.closeButton));
        home.onBackPressed();
        assertTrue(PickStoreTest.waitWithTimers(() -> detail(home) == null && !views(home.getWindow().getDecorView(), R.id.productLayout).isEmpty()
                && PickStoreTest.shown(home.getWindow().getDecorView(), "1 item in cart") != null));
    }

    private static View detail(HomeActivity home) {
        androidx.fragment.app.Fragment f = home.getSupportFragmentManager().findFragmentByTag(ProductDetailFragment.class.getSimpleName());
        return f == null ? null : f.getView();
    }
}
