package app.menu.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.lanvilor.clubapparel.store.presentation.view.activity.PlayServicesStandIn;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.order.menu.presentation.view.activity.FindLocationActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import address.view.AddAddressTest;
import app.common.SharedPrefs;
import app.location.LocationTracker;
import backend.Backend;

/** J1: from the loyalty home's Stores tab to the ordering module's Dine tab: the nearby brands, a brand's store menu, a location found by name and picked again from the recent places. */
@RunWith(RobolectricTestRunner.class)
public class PickStoreTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /**
     * Signs in, allows location, and from the loyalty home taps the Stores tab, which opens the ordering module's Dine tab
     * once the profile says dine is on; the device's fix reaches the app's location listener.
     */
    public static HomeActivity openDine(double lat, double lng) throws Exception {
        Member.signIn(true);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity loyalty =
                Robolectric.buildActivity(com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity.class).setup().get();
        assertTrue(Member.waitFor(() -> SharedPrefs.getAuthBoolean(app, "SHOW_FOODIE")));
        shadowOf(Looper.getMainLooper()).idle();
        View storesTab = loyalty.findViewById(R.id.navigation_stores);
        assertTrue(storesTab.isShown());
        storesTab.performClick();
        Intent dine = shadowOf(loyalty).getNextStartedActivity();
        while (dine != null && !HomeActivity.class.getName().equals(dine.getComponent().getClassName())) {
            dine = shadowOf(loyalty).getNextStartedActivity();
        }
        assertNotNull(dine);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, dine).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        new LocationTracker().onLocationChanged(fix);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return home;
    }

    /** Taps the Dine tab's card of a brand (its row, as a finger on the card does) and waits for its store's product rows. */
    public static void openBrand(HomeActivity home, String brand) throws Exception {
        assertTrue(waitWithTimers(() -> shown(home.getWindow().getDecorView(), brand) != null));
        View row = shown(home.getWindow().getDecorView(), brand);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertTrue(waitWithTimers(() -> BrowseMenuTest.views(home.getWindow().getDecorView(), R.id.productLayout).size() >= 2));
    }

    /** Like Member.waitFor, but lets the screen's timers run too (the store list retries every 3 s until a fix is cached). */
    static boolean waitWithTimers(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (done.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** The screen's answers still on their way land while this test's app exists, not in the next test's set-up. */
    @After
    public void letAnswersLand() throws InterruptedException {
        Member.letAnswersLand();
    }

    @Test
    public void dineTabShowsTheNearbyBrandsAndABrandsStoreMenu() throws Exception {
        HomeActivity home = openDine(25.2, 55.27);
        assertTrue(waitWithTimers(() -> shown(home.getWindow().getDecorView(), "Frost Creamery") != null));
        assertNotNull(shown(home.getWindow().getDecorView(), "Brands delivering to you"));
        openBrand(home, "Maple Coffee");
        assertNotNull(shown(home.getWindow().getDecorView(), "Hot Drinks"));
        assertNotNull(shown(home.getWindow().getDecorView(), "Flat White"));
        assertNotNull(shown(home.getWindow().getDecorView(), "AED 14.0"));
    }

    /** The card of brand 22 opens that brand's nearby store (Frost Creamery 202), not the nearest coffee shop. */
    @Test
    public void brandCardOpensTheMenuOfItsBrandsStore() throws Exception {
        HomeActivity home = openDine(25.2, 55.27);
        openBrand(home, "Frost Creamery");
        assertNotNull(shown(home.getWindow().getDecorView(), "Ice Cream"));
        assertEquals(null, shown(home.getWindow().getDecorView(), "Hot Drinks"));
    }

    /**
     * The location bar opens the place search; "Qasr Zzz" finds nothing, then "Harbour" offers Harbour Mall without the
     * earlier "No results found", picking it sets the Dine tab's location, and it is then a recent place.
     */
    @Test
    public void aLocationFoundByNameBecomesTheDineLocationAndARecentPlace() throws Exception {
        HomeActivity home = openDine(25.2, 55.27);
        assertTrue(waitWithTimers(() -> shown(home.getWindow().getDecorView(), "Maple Coffee") != null));
        ShadowActivity.IntentForResult search = tapLocationBar(home);
        FindLocationActivity find = Robolectric.buildActivity(FindLocationActivity.class, search.intent).setup().get();
        TextView query = find.findViewById(R.id.queryInput);
        assertTrue(query.isShown());
        query.setText("Qasr Zzz");
        assertTrue(waitWithTimers(() -> shown(find.getWindow().getDecorView(), "No results found") != null));
        query.setText("Harbour");
        assertTrue(waitWithTimers(() -> shown(find.getWindow().getDecorView(), "Harbour Mall") != null));
        assertEquals(null, shown(find.getWindow().getDecorView(), "No results found"));
        assertNotNull(shown(find.getWindow().getDecorView(), "Harbour district, Dubai, United Arab Emirates"));
        ((View) shown(find.getWindow().getDecorView(), "Harbour Mall").getParent()).performClick();
        assertTrue(waitWithTimers(find::isFinishing));
        shadowOf(home).receiveResult(search.intent, shadowOf(find).getResultCode(), shadowOf(find).getResultIntent());
        assertTrue(waitWithTimers(() -> shownStartingWith(home.getWindow().getDecorView(), "Harbour Mall") != null));
        // The bar's search lists Harbour Mall under the recent places, and tapping its row picks it again.
        ShadowActivity.IntentForResult again = tapLocationBar(home);
        FindLocationActivity recent = Robolectric.buildActivity(FindLocationActivity.class, again.intent).setup().get();
        assertTrue(waitWithTimers(() -> shown(recent.getWindow().getDecorView(), "Harbour district, Dubai, United Arab Emirates") != null));
        View row = (View) shown(recent.getWindow().getDecorView(), "Harbour Mall").getParent();
        assertTrue(row.getHeight() > 0);
        row.performClick();
        assertTrue(waitWithTimers(recent::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(recent).getResultCode());
        assertEquals("Harbour district, Dubai, United Arab Emirates", shadowOf(recent).getResultIntent().getStringExtra("place_address"));
    }

    /** An address added from the "more" sheet is offered by the location bar's search with its distance from the device's fix, 0.54 km, in km. */
    @Test
    public void theLocationSearchOffersASavedAddressWithItsDistanceInKm() throws Exception {
        HomeActivity home = openDine(25.2, 55.27);
        try {
            assertTrue(waitWithTimers(() -> shown(home.getWindow().getDecorView(), "Maple Coffee") != null));
            AddAddressTest.addHomeAddress(home);
            home.onBackPressed();
            assertTrue(waitWithTimers(() -> home.findViewById(R.id.nav_dine).isShown()));
            home.findViewById(R.id.nav_dine).performClick();
            assertTrue(waitWithTimers(() -> BrowseMenuTest.views(home.getWindow().getDecorView(), R.id.footerContainer).stream().anyMatch(View::isShown)));
            FindLocationActivity find = Robolectric.buildActivity(FindLocationActivity.class, tapLocationBar(home).intent).setup().get();
            assertTrue(waitWithTimers(() -> shown(find.getWindow().getDecorView(), "1 km") != null));
        } finally {
            PlayServicesStandIn.uninstall();
            Backend.start();
        }
    }

    /** Taps the Dine tab's location bar and gives the place search it starts. */
    static ShadowActivity.IntentForResult tapLocationBar(HomeActivity home) {
        BrowseMenuTest.views(home.getWindow().getDecorView(), R.id.footerContainer).get(0).performClick();
        ShadowActivity.IntentForResult search = shadowOf(home).getNextStartedActivityForResult();
        while (search != null && !FindLocationActivity.class.getName().equals(search.intent.getComponent().getClassName())) {
            search = shadowOf(home).getNextStartedActivityForResult();
        }
        assertNotNull(search);
        return search;
    }

    /** The shown TextView under root that reads text, or null. */
    public static TextView shown(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown TextView under root whose text starts with prefix, or null. */
    static TextView shownStartingWith(View root, String prefix) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().startsWith(prefix)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = shownStartingWith(((ViewGroup) root).getChildAt(i), prefix);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
