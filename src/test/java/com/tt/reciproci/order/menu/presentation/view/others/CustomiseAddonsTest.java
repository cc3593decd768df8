package com.tt.reciproci.order.menu.presentation.view.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.profile.presentation.view.activity.Session;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.database2.DatabaseHolder;
import app.menu.presentation.BrowseMenuTest;
import app.menu.presentation.PickStoreTest;
import app.util.AppUtils;
import app.util.AppUtils2;
import backend.Backend;

/** J3 with the seeded add-on groups of Flat white: a size and two add-ons go into the cart; a second "add" offers to repeat it, naming them. */
@RunWith(RobolectricTestRunner.class)
public class CustomiseAddonsTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** The resumed fragment of a type with a view, the menu's dialogs among the children of the screen that holds the menu. */
    public static <T extends Fragment> T shown(HomeActivity home, Class<T> type) {
        return shown(home.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T shown(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null && f.isResumed()) {
                return type.cast(f);
            }
            T child = f.isAdded() ? shown(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public static List<ShoppingCartItemModel> cart() {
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

    /** Row pos of a list, scrolled into view as a user swipes to it; shown. */
    static View item(View list, int pos) throws InterruptedException {
        RecyclerView rows = (RecyclerView) list;
        rows.scrollToPosition(pos);
        assertTrue(BrowseMenuTest.waitFor(() -> rows.getLayoutManager().findViewByPosition(pos) != null));
        assertTrue(rows.getLayoutManager().findViewByPosition(pos).isShown());
        return rows.getLayoutManager().findViewByPosition(pos);
    }

    /** Opens the menu with an empty cart, adds Flat white as Large with oat milk and an extra shot. */
    public static HomeActivity addLargeWithOatMilkAndShot() throws Exception {
        DatabaseHolder.getDatabase().clearAllTables();
        HomeActivity home = BrowseMenuTest.openStoreMenu();
        BrowseMenuTest.views(home.getWindow().getDecorView(), R.id.addButton).get(0).performClick();
        assertTrue(BrowseMenuTest.waitFor(() -> shown(home, MenuCustomizeDialog.class) != null));
        View dialog = shown(home, MenuCustomizeDialog.class).getView();
        // Sizes Regular and Large, with their prices, then the groups' add-ons with theirs.
        View large = item(dialog.findViewById(R.id.variantRecycler), 1);
        assertTrue(PickStoreTest.shown(large, "Large") != null && PickStoreTest.shown(large, "17.0") != null);
        large.performClick();
        // Rows: sizes, then the groups Milk (oat, almond) and Extras (shot, vanilla), in seed order.
        View oatMilk = item(item(dialog.findViewById(R.id.recyclerView), 1).findViewById(R.id.search_result_list), 0);
        assertTrue(PickStoreTest.shown(oatMilk, "Oat milk") != null);
        oatMilk.performClick();
        View extraShot = item(item(dialog.findViewById(R.id.recyclerView), 2).findViewById(R.id.search_result_list), 0);
        assertTrue(PickStoreTest.shown(extraShot, "Extra shot") != null);
        extraShot.performClick();
        assertTrue(dialog.findViewById(R.id.doneButton).isShown());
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
        // The row's add button gave way to its count; its "+" asks whether to repeat the last choice.
        assertTrue(BrowseMenuTest.waitFor(() -> "1".equals(firstRowCount(home))));
        BrowseMenuTest.views(home.getWindow().getDecorView(), R.id.incrementButton).get(0).performClick();
        assertTrue(BrowseMenuTest.waitFor(() -> shown(home, MenuPreviousSelectionDialog.class) != null));
        View repeat = shown(home, MenuPreviousSelectionDialog.class).getView().findViewById(R.id.repeatButton);
        assertTrue(repeat.isShown());
        // it names the size and add-ons it repeats
        TextView choice = shown(home, MenuPreviousSelectionDialog.class).getView().findViewById(R.id.discountText);
        assertTrue(choice.isShown());
        assertEquals("Large, Oat milk, Extra shot", choice.getText().toString().trim());
        repeat.performClick();
        assertTrue(BrowseMenuTest.waitFor(() -> cart().size() == 1 && cart().get(0).getQuantity() == 2));
        assertTrue(BrowseMenuTest.waitFor(() -> bar(home.getWindow().getDecorView()).startsWith("2 ")));
    }

    /** The count the menu's first row (Flat white) shows beside its "+" ("" while it shows its add button). */
    static String firstRowCount(HomeActivity home) {
        View row = BrowseMenuTest.views(home.getWindow().getDecorView(), R.id.productLayout).get(0);
        List<View> counts = BrowseMenuTest.views((View) row.getParent(), R.id.totalRow);
        return counts.isEmpty() ? "" : text(counts.get(0));
    }

    /** The first shown text under root. */
    private static String text(View root) {
        if (root instanceof TextView && root.isShown()) {
            return ((TextView) root).getText().toString();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            String s = text(((ViewGroup) root).getChildAt(i));
            if (s != null) {
                return s;
            }
        }
        return null;
    }

    /** Add on a size and on Almond milk gives way to each one's count and stepper; the add-on's "+" makes two, which the cart line carries. */
    @Test
    public void twoOfAnAddOnByItsPlus() throws Exception {
        DatabaseHolder.getDatabase().clearAllTables();
        HomeActivity home = BrowseMenuTest.openStoreMenu();
        BrowseMenuTest.views(home.getWindow().getDecorView(), R.id.addButton).get(0).performClick();
        assertTrue(BrowseMenuTest.waitFor(() -> shown(home, MenuCustomizeDialog.class) != null));
        View dialog = shown(home, MenuCustomizeDialog.class).getView();
        // Each size picked lays the dialog's rows out anew, its sizes among them.
        Session.shown(item(dialog.findViewById(R.id.variantRecycler), 1), R.id.valueText).performClick();
        assertTrue(BrowseMenuTest.waitFor(() -> counts(dialog.findViewById(R.id.variantRecycler), 1, R.id.valueText, R.id.titleText, "1")));
        View milk = item(dialog.findViewById(R.id.recyclerView), 1).findViewById(R.id.search_result_list);
        Session.shown(item(milk, 1), R.id.addonAddButton).performClick();
        assertTrue(BrowseMenuTest.waitFor(() -> counts(milk, 1, R.id.addonAddButton, R.id.addonQuantityText, "1")));
        Session.shown(item(milk, 1), R.id.addonPlusButton).performClick();
        assertTrue(BrowseMenuTest.waitFor(() -> counts(milk, 1, R.id.addonAddButton, R.id.addonQuantityText, "2")));
        Session.shown(dialog, R.id.doneButton).performClick();
        assertTrue(BrowseMenuTest.waitFor(() -> cart().size() == 1));
        assertEquals("3001.30011.30102.2.MC-FW-L", cart().get(0).getAddonsIndentifiedID());
        assertTrue(BrowseMenuTest.waitFor(() -> PickStoreTest.shown(home.getWindow().getDecorView(), "AED 21.0") != null));
    }

    /** Whether row pos of the list shows its count n in place of its add button. */
    private static boolean counts(View list, int pos, int add, int count, String n) {
        View row = ((RecyclerView) list).getLayoutManager().findViewByPosition(pos);
        return row != null && !row.findViewById(add).isShown() && row.findViewById(count).isShown() && n.contentEquals(((TextView) row.findViewById(count)).getText());
    }

    /** The menu reads the cart under the key the cart rows are stored with, so a product already in it shows its count. */
    @Test
    public void theMenuOpenedAgainShowsTheCountOfAProductInTheCart() throws Exception {
        addLargeWithOatMilkAndShot();
        HomeActivity again = BrowseMenuTest.openStoreMenu();
        assertTrue(BrowseMenuTest.waitFor(() -> "1".equals(firstRowCount(again))));
    }
}
