package com.tt.reciproci.order.menu.presentation.view.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.database2.DatabaseHolder;
import app.databinding2.CheckoutSummaryBinding;
import app.menu.presentation.BrowseMenuTest;
import app.util.AppUtils;
import app.util.AppUtils2;
import backend.Backend;

/** J3 with the seeded add-on groups of Flat white: a size and two add-ons go into the cart; a second "add" offers to repeat it. */
@RunWith(RobolectricTestRunner.class)
public class CustomiseAddonsTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    static <T extends Fragment> T shown(HomeActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null && f.isResumed()) {
                return type.cast(f);
            }
        }
        return null;
    }

    static List<ShoppingCartItemModel> cart() {
        return DatabaseHolder.getDatabase().shoppingCartDao().getCartItems(AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode());
    }

    /** The cart bar's count text ("" while no bar is up). */
    static String bar(View root) {
        if (root.getId() == R.id.itemCountText && root.isShown()) {
            return ((TextView) root).getText().toString();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            String s = bar(((ViewGroup) root).getChildAt(i));
            if (!s.isEmpty()) {
                return s;
            }
        }
        return "";
    }

    /** Row pos of a list, scrolled into view as a user swipes to it (a variant card fills the dialog's width). */
    static View item(View list, int pos) throws InterruptedException {
        RecyclerView rows = (RecyclerView) list;
        rows.scrollToPosition(pos);
        assertTrue(BrowseMenuTest.waitFor(() -> rows.getLayoutManager().findViewByPosition(pos) != null));
        return rows.getLayoutManager().findViewByPosition(pos);
    }

    /** Opens the menu with an empty cart, adds Flat white as Large with oat milk and an extra shot. */
    static HomeActivity addLargeWithOatMilkAndShot() throws Exception {
        DatabaseHolder.getDatabase().clearAllTables();
        HomeActivity home = BrowseMenuTest.openStoreMenu();
        BrowseMenuTest.views(home.getWindow().getDecorView(), R.id.addButton).get(0).performClick();
        assertTrue(BrowseMenuTest.waitFor(() -> shown(home, MenuCustomizeDialog.class) != null));
        View dialog = shown(home, MenuCustomizeDialog.class).getView();
        item(dialog.findViewById(R.id.variantRecycler), 1).performClick();
        // Rows: sizes, then the groups Milk (oat, almond) and Extras (shot, vanilla), in seed order.
        item(item(dialog.findViewById(R.id.recyclerView), 1).findViewById(R.id.search_result_list), 0).performClick();
        item(item(dialog.findViewById(R.id.recyclerView), 2).findViewById(R.id.search_result_list), 0).performClick();
        dialog.findViewById(R.id.doneButton).performClick();
        assertTrue(BrowseMenuTest.waitFor(() -> cart().size() == 1));
        return home;
    }

    @Test
    public void sizeAndTwoAddOnsGoIntoTheCartAndTheBarCountsThem() throws Exception {
        HomeActivity home = addLargeWithOatMilkAndShot();
        assertEquals("3001.30011.30101.1.30103.1.MC-FW-L", cart().get(0).getAddonsIndentifiedID());
        assertTrue(BrowseMenuTest.waitFor(() -> bar(home.getWindow().getDecorView()).startsWith("1 ")));
    }

    @Test
    public void addingItAgainOffersToRepeatTheLastChoice() throws Exception {
        HomeActivity home = addLargeWithOatMilkAndShot();
        BrowseMenuTest.views(home.getWindow().getDecorView(), R.id.addButton).get(0).performClick();
        assertTrue(BrowseMenuTest.waitFor(() -> shown(home, MenuPreviousSelectionDialog.class) != null));
        shown(home, MenuPreviousSelectionDialog.class).getView().findViewById(R.id.repeatButton).performClick();
        assertTrue(BrowseMenuTest.waitFor(() -> cart().size() == 1 && cart().get(0).getQuantity() == 2));
        assertTrue(BrowseMenuTest.waitFor(() -> bar(home.getWindow().getDecorView()).startsWith("2 ")));
    }

    /** The count the menu's first row (Flat white) shows. */
    static String firstRowCount(HomeActivity home) {
        View v = BrowseMenuTest.views(home.getWindow().getDecorView(), R.id.productLayout).get(0);
        while (!(DataBindingUtil.getBinding(v) instanceof CheckoutSummaryBinding)) {
            v = (View) v.getParent();
        }
        return ((CheckoutSummaryBinding) DataBindingUtil.getBinding(v)).getItem().getQuantity().get();
    }

    /** The menu reads the cart under the key the cart rows are stored with, so a product already in it shows its count. */
    @Test
    public void theMenuOpenedAgainShowsTheCountOfAProductInTheCart() throws Exception {
        addLargeWithOatMilkAndShot();
        HomeActivity again = BrowseMenuTest.openStoreMenu();
        assertTrue(BrowseMenuTest.waitFor(() -> "1".equals(firstRowCount(again))));
    }
}
