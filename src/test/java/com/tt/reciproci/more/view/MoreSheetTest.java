package com.tt.reciproci.more.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.lanvilor.clubapparel.store.presentation.view.activity.PlayServicesStandIn;
import com.tt.reciproci.home.presentation.view.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.menu.presentation.BrowseMenuTest;
import app.menu.presentation.PickStoreTest;
import backend.Backend;

/** J11: the ordering module's "more" sheet opens past orders, addresses and the stores near the member, whose rows open a store's page. */
@RunWith(RobolectricTestRunner.class)
public class MoreSheetTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** Opens the sheet from the bottom bar and taps its link that reads the given word. */
    private static void follow(HomeActivity home, String link) throws Exception {
        View more = home.findViewById(R.id.nav_more);
        assertTrue(more.isShown());
        more.performClick();
        assertTrue(Member.waitFor(() -> PickStoreTest.shown(home.getWindow().getDecorView(), link) != null));
        TextView shown = PickStoreTest.shown(home.getWindow().getDecorView(), link);
        shown.performClick();
    }

    private static boolean shows(HomeActivity home, String simpleName) {
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return f != null && f.getClass().getSimpleName().equals(simpleName);
    }

    @Test
    public void moreSheetLinksOpenOrdersAddressesAndStores() throws Exception {
        PlayServicesStandIn.install(RuntimeEnvironment.getApplication());
        HomeActivity home = PickStoreTest.openDine(25.2, 55.27);
        assertTrue(BrowseMenuTest.waitFor(() -> PickStoreTest.shown(home.getWindow().getDecorView(), "Maple Coffee") != null));
        follow(home, "Past orders");
        assertTrue(Member.waitFor(() -> shows(home, "PastOrderFragment")));
        follow(home, "My addresses");
        assertTrue(Member.waitFor(() -> shows(home, "AddressListFragment")));
        follow(home, "Stores near you");
        assertTrue(Member.waitFor(() -> shows(home, "AllStoreMapFragment")));
        // The stores' sheet over the map lists the stores near the member.
        assertTrue(BrowseMenuTest.waitFor(() -> PickStoreTest.shown(home.getWindow().getDecorView(), "Frost Creamery Harbour Mall") != null));
        // A store's row opens that store's page (its menu screen), which names the store.
        View row = PickStoreTest.shown(home.getWindow().getDecorView(), "Frost Creamery Harbour Mall");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertTrue(BrowseMenuTest.waitFor(() -> shows(home, "MenuFragment2") && PickStoreTest.shown(home.getWindow().getDecorView(), "Frost Creamery Harbour Mall") != null));
        // The store card's call button dials the store's number.
        View call = BrowseMenuTest.views(home.getWindow().getDecorView(), R.id.storeInfoCallButton).get(0);
        assertTrue(call.getWidth() > 0);
        call.performClick();
        assertEquals("tel:+97145000202", shadowOf(home).getNextStartedActivity().getDataString());
    }
}
