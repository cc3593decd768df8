package com.tt.reciproci.order.menu.presentation.view.others;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lanvilor.clubapparel.R;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.menu.presentation.BrowseMenuTest;
import app.menu.presentation.PickStoreTest;
import backend.Backend;

/** J3: "add" on a product with variants opens the customise dialog; a size and done put the line into the local cart. */
@RunWith(RobolectricTestRunner.class)
public class CustomiseProductTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static boolean inCart(int productId) {
        for (ShoppingCartItemModel line : CustomiseAddonsTest.cart()) {
            if (line.getProductId() == productId) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void customisedFlatWhiteGoesIntoTheCart() throws Exception {
        HomeActivity home = BrowseMenuTest.openStoreMenu();
        // The first row is Flat white (sort order 3001), sold in two sizes.
        BrowseMenuTest.views(home.getWindow().getDecorView(), R.id.addButton).get(0).performClick();
        assertTrue(BrowseMenuTest.waitFor(() -> CustomiseAddonsTest.shown(home, MenuCustomizeDialog.class) != null));
        View dialog = CustomiseAddonsTest.shown(home, MenuCustomizeDialog.class).getView();
        // The dialog starts with no size picked; pick the first size (Regular), then done.
        assertTrue(BrowseMenuTest.waitFor(() -> PickStoreTest.shown(dialog, "Regular") != null));
        BrowseMenuTest.views(dialog, R.id.card).get(0).performClick();
        BrowseMenuTest.waitFor(() -> true);
        BrowseMenuTest.views(dialog, R.id.doneButton).get(0).performClick();
        assertTrue(BrowseMenuTest.waitFor(() -> inCart(3001)));
    }
}
