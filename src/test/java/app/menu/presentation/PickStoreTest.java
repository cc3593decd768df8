package app.menu.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.tt.reciproci.home.presentation.view.HomeActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding2.ConstraintListBinding;
import app.location.LocationTracker;
import backend.Backend;

/** J1: from the loyalty app's "dine" entry, allow location, get the nearby stores and the nearest store's menu. */
@RunWith(RobolectricTestRunner.class)
public class PickStoreTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** Signs in, allows location and opens the ordering module's Dine tab; the device's fix reaches the app's location listener. */
    static HomeActivity openDine(double lat, double lng) throws Exception {
        return openDine(lat, lng, new Intent());
    }

    /** openDine with the launch's own extras (a home banner adds "from" and "brandOid"). */
    static HomeActivity openDine(double lat, double lng, Intent extras) throws Exception {
        Member.signIn(true);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtras(extras).putExtra("fragment_name", "dine_action")).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        new LocationTracker().onLocationChanged(fix);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return home;
    }

    static MenuFragment menuOf(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.isAdded() ? f.getChildFragmentManager().getFragments() : java.util.List.<Fragment>of()) {
                if (c instanceof MenuFragment) {
                    return (MenuFragment) c;
                }
            }
        }
        return null;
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

    @Test
    public void nearbyStoresLoadAndTheDineMenuOpens() throws Exception {
        HomeActivity home = openDine(25.2, 55.27);
        assertTrue(waitWithTimers(() -> menuOf(home) != null && menuOf(home).getView() != null));
        RecyclerView list = ((ConstraintListBinding) DataBindingUtil.getBinding(menuOf(home).getView())).itemList;
        assertTrue(waitWithTimers(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        // The tab picks the first nearby store it saved (the backend's Maple Coffee 201) and opens the menu on it, not on a blank store.
        com.tt.reciproci.order.stores.data.model.Store picked = menuOf(home).getArguments().getParcelable("store_data");
        assertEquals("Maple Coffee Harbour Mall", picked.getStoreName());
        assertEquals("201", menuOf(home).getArguments().getString("store_id"));
    }

    /** A home banner of brand 22 opens the brand-filtered store list; its menu is that brand's nearby store (Frost Creamery 202), not the nearest coffee shop. */
    @Test
    public void bannerOpensTheMenuOfItsBrandsStore() throws Exception {
        HomeActivity home = openDine(25.2, 55.27, new Intent().putExtra("from", app.util.Constants.BANNER_FOODIE).putExtra("brandOid", 22));
        assertTrue(waitWithTimers(() -> home.getSupportFragmentManager().findFragmentById(com.lanvilor.clubapparel.R.id.fragment_container) instanceof AllStoreFragment));
        assertTrue(waitWithTimers(() -> shows(home.getWindow().getDecorView(), "Ice Cream")));
        assertFalse(shows(home.getWindow().getDecorView(), "Hot drinks"));
    }

    /** Whether a shown TextView under root reads text. */
    static boolean shows(android.view.View root, String text) {
        boolean found = root instanceof android.widget.TextView && root.isShown() && text.contentEquals(((android.widget.TextView) root).getText());
        for (int i = 0; !found && root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            found = shows(((android.view.ViewGroup) root).getChildAt(i), text);
        }
        return found;
    }
}
