/*
 * Exercises the mall map screen on Robolectric. openMap signs in and installs PlayServicesStandIn,
 * whose renderer records pins, then declines location and waits for an exact pin count. From there
 * the tests search malls and walk from a mall's card through its stores, one store, its latest
 * collection and a product to a call-to-reserve. Other tests check a search with no match, a deal
 * map limited to redeeming malls, and an empty stores answer that arrives after the member backed
 * out. The renderer is installed per test and removed after each, and backend state is read by
 * reflection.
 */
package com.lanvilor.clubapparel.store.presentation.view.activity;

import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.await;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.next;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.row;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.presentation.view.activity.LatestCollection;
import com.lanvilor.clubapparel.brand.presentation.view.activity.ProductDetails;
import com.lanvilor.clubapparel.profile.presentation.view.activity.Session;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import backend.Backend;
import backend.State;

/** J12: malls on the map; a search picks a mall, its stores are listed, one store opens and a product of its wall is reserved. */
@RunWith(RobolectricTestRunner.class)
public class MallMapTest {

    @BeforeClass
    public static void startBackend() {
        System.setProperty("java.vm.name", "Dalvik"); // callbacks on the main looper, as on a device
        Backend.start();
    }

    @After
    public void forgetTheRenderer() throws Exception {
        // Each openMap puts the renderer into a static of the maps library, so it is removed after
        // every test to keep it from reaching the next.
        PlayServicesStandIn.uninstall();
    }

    @Test
    public void searchAMallSeeItsStoresAndOpenOne() throws Exception {
        // Starts from the card of the single search hit, already tapped.
        MapsMarkerActivity map = harbourMall();

        map.findViewById(R.id.txt_vw_brands).performClick();
        StoreBrandsActivity stores = Robolectric.buildActivity(StoreBrandsActivity.class, next(map)).setup().get();
        RecyclerView list = stores.findViewById(R.id.recycler_view_store_brands);
        // Waits for the adapter and for exactly three rows, this mall's stores.
        await("the mall's stores", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        row(list, 0).performClick();
        StoreBrandDetailsActivity store = Robolectric.buildActivity(StoreBrandDetailsActivity.class, next(stores)).setup().get();
        // A filled address shows the store's details have arrived; only then is the header
        // compared.
        await("the store", () -> text(store, R.id.txt_vw_address_1).length() > 0);
        assertEquals("Northwind Apparel", text(store, R.id.txt_vw_header));

        // the store's latest collection, one product, and a call to reserve it
        store.findViewById(R.id.img_vw_latest_collection).performClick();
        LatestCollection collection = Robolectric.buildActivity(LatestCollection.class, next(store)).setup().get();
        collection.findViewById(R.id.txt_view_mall).performClick();
        // The wait guards both the grid view and its adapter against null before the first item is
        // clicked.
        await("the collection", () -> collection.findViewById(R.id.grid_view) != null
                && ((GridView) collection.findViewById(R.id.grid_view)).getAdapter() != null);
        ((GridView) collection.findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
        // performItemClick on position 0, with no view and id 0, starts the product screen, whose
        // intent is replayed here.
        ProductDetails product = Robolectric.buildActivity(ProductDetails.class, next(collection)).setup().get();
        product.findViewById(R.id.txt_vw_call_reserve).performClick();
        // The reserve tap must start a dial intent for the store's number.
        assertEquals("tel:+97140000011", next(product).getDataString());
        // The backend's enquiries are a private field of State, so they are read reflectively; the
        // lambda cannot throw the checked IllegalAccessException and rethrows it as an
        // AssertionError.
        Field enquiries = State.class.getDeclaredField("enquiries");
        enquiries.setAccessible(true);
        // The reservation request reaches the backend asynchronously, so the test polls until the
        // recorded enquiries mention callToReserve.
        await("the reservation request", () -> {
            try {
                return enquiries.get(Backend.state()).toString().contains("callToReserve");
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void aSearchThatMatchesNoMallHidesTheListAndSaysSo() throws Exception {
        // Three pins: every mall is on the map before the search.
        MapsMarkerActivity map = openMap(null, 3);
        ((TextView) map.findViewById(R.id.ed_txt_search)).setText("denim");
        RecyclerView found = map.findViewById(R.id.recycler_view_filter);
        await("the search", () -> found.getVisibility() == View.VISIBLE);
        assertEquals(2, found.getAdapter().getItemCount()); // a brand's keyword finds the malls with its stores

        ((TextView) map.findViewById(R.id.ed_txt_search)).setText("nowhere");
        // The no-match case is asserted without waiting: the list must hide and the toast show as
        // soon as the text changes.
        assertEquals(View.GONE, found.getVisibility());
        assertEquals(map.getString(R.string.no_results), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDealsMapPinsOnlyTheMallsWhereItCanBeRedeemed() throws Exception {
        // as a brand's deals page asks for it: Northwind's deal 1, redeemable in its two malls
        Intent deal = new Intent(RuntimeEnvironment.getApplication(), MapsMarkerActivity.class)
                .putExtra("source", "fromBrandDetail").putExtra("from_amazing", true).putExtra("coupon_id", 1);
        // openMap's wait needs exactly two pins here, so a third pinned mall would keep it
        // waiting.
        MapsMarkerActivity map = openMap(deal, 2);
        // On a deal map the all-stores button reads the close string.
        assertEquals(map.getString(R.string.close), ((TextView) map.findViewById(R.id.btn_all_stores)).getText().toString());
    }

    @Test
    public void backingOutBeforeAnEmptyStoresAnswerShowsNoDialogOverTheClosedList() throws Exception {
        MapsMarkerActivity map = harbourMall();

        // the mall's stores are asked for, and the server is slow: it answers, without a stores list, only after the member backed out
        Backend.answerNext("MallStores.json", 200, "{}");
        map.findViewById(R.id.txt_vw_brands).performClick();
        Intent toStores = next(map);
        StoreBrandsActivity stores;
        synchronized (Backend.class) { // the backend answers each request while holding this
            // While this lock is held, the stores request made on opening cannot be answered, so
            // the back press below surely comes first.
            stores = Robolectric.buildActivity(StoreBrandsActivity.class, toStores).setup().get();
            View back = stores.findViewById(R.id.img_vw_bck);
            assertTrue(back.isShown());
            back.performClick();
        }
        // Back must finish the screen before the answer is let through.
        assertTrue(stores.isFinishing());
        Session.answered();
        // After Session.answered, idling the main looper for one second runs the answer's callback
        // against the finishing screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Passes when no dialog was created or the latest one is not showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** The map, searched for "harbour", with the one mall found tapped: its card shows. */
    private static MapsMarkerActivity harbourMall() throws Exception {
        // openMap waits for all three malls' pins before the search.
        MapsMarkerActivity map = openMap(null, 3);

        ((TextView) map.findViewById(R.id.ed_txt_search)).setText("harbour");
        RecyclerView found = map.findViewById(R.id.recycler_view_filter);
        // The search is done when exactly one mall matches.
        await("the search", () -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        row(found, 0).performClick();
        // Tapping the row loads the mall's card; its name shows the card is filled.
        await("the mall's card", () -> text(map, R.id.txt_vw_mall_name).equals("Harbour Mall"));
        return map;
    }

    /** The map as a signed-in member opens it, declining location: the malls still load and are pinned. */
    private static MapsMarkerActivity openMap(Intent intent, int pins) throws Exception {
        Session.signIn();
        Context app = RuntimeEnvironment.getApplication();
        PlayServicesStandIn.install(app);
        // Location is reported on, so the permission answer below is what the screen acts on.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        MapsMarkerActivity map = Robolectric.buildActivity(MapsMarkerActivity.class, intent).setup().get();
        // Replies to the screen's own last permission request with its request code and
        // permissions; the results array has two entries, both denied.
        ShadowActivity.PermissionsRequest asked = shadowOf(map).getLastRequestedPermission();
        map.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Pins appear once the malls load; the exact count is needed, so more or fewer pins than
        // expected keeps the wait going.
        await("the malls' pins", () -> PlayServicesStandIn.markers.size() == pins);
        return map;
    }
}
