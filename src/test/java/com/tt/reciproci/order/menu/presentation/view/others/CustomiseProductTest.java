package com.tt.reciproci.order.menu.presentation.view.others;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.lanvilor.clubapparel.R;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.database2.DatabaseHolder;
import app.menu.presentation.BrowseMenuTest;
import app.util.AppUtils;
import app.util.AppUtils2;
import backend.Backend;

/** J3: "add" on a product with variants opens the customise dialog; done puts the line into the local cart. */
@RunWith(RobolectricTestRunner.class)
public class CustomiseProductTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static MenuCustomizeDialog dialog(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MenuCustomizeDialog && f.getView() != null) {
                return (MenuCustomizeDialog) f;
            }
        }
        return null;
    }

    private static boolean inCart(int productId) {
        for (ShoppingCartItemModel line : DatabaseHolder.getDatabase().shoppingCartDao().getCartItems(AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode())) {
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
        assertTrue(BrowseMenuTest.waitFor(() -> dialog(home) != null));
        // The dialog starts with no size picked; pick the first size, then done.
        BrowseMenuTest.views(dialog(home).getView(), R.id.card).get(0).performClick();
        BrowseMenuTest.waitFor(() -> true);
        BrowseMenuTest.views(dialog(home).getView(), R.id.doneButton).get(0).performClick();
        assertTrue(BrowseMenuTest.waitFor(() -> inCart(3001)));
    }
}
