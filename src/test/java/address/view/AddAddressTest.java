/*
 * Drives the home screen in Robolectric to add a delivery address, and checks that the server's
 * address list gains it. addHomeAddress opens the addresses entry of the "more" sheet and passes
 * on to addFromTheList, which CartSession also calls from the cart's address heading.
 * addFromTheList counts the server's addresses, drops the map pin, fills and saves the form, then
 * reads the new entry back. shown reads the home screen's fragment container, and saved fetches
 * the list over HTTP with the member's auth token.
 */
package address.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pastorder.detail.PastOrderTest.tap;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.lanvilor.clubapparel.store.presentation.view.activity.PlayServicesStandIn;
import com.tt.reciproci.home.presentation.view.HomeActivity;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding2.AddAddressFragmentBinding;
import app.databinding2.FiveTextBinding;
import app.util.AppUtils;
import backend.Backend;

/** J6: from the "more" sheet's addresses, add a delivery address (map pin and form); the server holds it. */
@RunWith(RobolectricTestRunner.class)
public class AddAddressTest {
    @BeforeClass
    public static void startBackend() {
        // Started once for the class; saved() builds its request on Backend.url(), so the backend
        // must be up before any test runs.
        Backend.start();
    }

    @After
    public void forgetTheRenderer() throws Exception {
        // Undoes the install that addHomeAddress makes on the home screen, so the next test starts
        // without it.
        PlayServicesStandIn.uninstall();
    }

    @Test
    public void addAnAddressFromTheMap() throws Exception {
        // The sign-in comes before the activity is built, and it also provides the token that
        // saved() sends.
        Member.signIn(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("fragment_name", "dine_action")).setup().get();
        JsonObject added = addHomeAddress(home);
        // The pin was dropped at 25.2048, and the server returns that latitude as the string
        // "25.2048".
        assertEquals("25.2048", added.get("latitude").getAsString());
    }

    /** From the "more" sheet: addresses, add, the map pin at the mall, the form filled as a Home address, saved on the server. */
    public static JsonObject addHomeAddress(HomeActivity home) throws Exception {
        // Installed before the map screen opens, so that later dragTo calls have a map to move.
        PlayServicesStandIn.install(home);
        Settings.Secure.putInt(home.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        tap(home.findViewById(R.id.nav_more));
        assertTrue(Member.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(home.getString(R.string.more)) != null));
        // The sheet is looked up by the text of R.string.more as its tag, and its thirdText is the
        // addresses entry.
        FiveTextBinding more = DataBindingUtil.getBinding(home.getSupportFragmentManager().findFragmentByTag(home.getString(R.string.more)).getView());
        tap(more.thirdText);
        // waitFor polls until the condition holds; assertTrue fails the test if it never does.
        assertTrue(Member.waitFor(() -> shown(home) instanceof AddressListFragment));
        return addFromTheList(home);
    }

    /** On the address list: add, the map pin at the mall (its place and city shown), the form filled as a Home address, saved on the server. */
    public static JsonObject addFromTheList(HomeActivity home) throws Exception {
        // The new address is expected at index before; for example, with 0 saved beforehand, it is
        // saved().get(0) once the size reaches 1.
        int before = saved().size();
        View add = shown(home).getView().findViewById(R.id.addAddressButton);
        assertTrue(Member.waitFor(add::isShown));
        tap(add);
        assertTrue(Member.waitFor(() -> shown(home) instanceof AddressMapFragment));

        AddAddressFragmentBinding map = DataBindingUtil.getBinding(shown(home).getView());
        // Moving the pin to 25.2048, 55.2708 should fill the form's place line with a Dubai place,
        // which the next line waits for.
        PlayServicesStandIn.dragTo(new LatLng(25.2048, 55.2708));
        assertTrue(Member.waitFor(() -> map.addressForm.locationView.getText().toString().contains("Dubai")));
        assertTrue(map.addressForm.locationView.isShown());
        map.addressForm.houseNoInput.setText("Villa 7");
        map.addressForm.addressInput.setText("Harbour Road");
        map.addressForm.landmarkInput.setText("Near the mall gate");
        AutoCompleteTextView type = map.addressForm.addressTypeInput;
        tap(type);
        // The type list's adapter only appears after the tap; clicking position 0 then picks the
        // first type, which the server stores as HOME.
        Member.waitFor(() -> type.getAdapter() != null);
        type.getOnItemClickListener().onItemClick(null, null, 0, 0);
        tap(map.addressForm.saveButton);
        assertTrue(Member.waitFor(() -> saved().size() == before + 1));
        JsonObject added = saved().get(before).getAsJsonObject();
        assertEquals("Villa 7", added.get("houseNo").getAsString());
        assertEquals("HOME", added.get("addressType").getAsString());
        // the city the pin's place lies in goes with the address
        assertEquals("Dubai", added.get("cityName").getAsString());
        return added;
    }

    /** The screen shown in the home screen's container. */
    public static Fragment shown(HomeActivity home) {
        // Returns null while the container is empty; the callers test it with instanceof.
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static JsonArray saved() {
        try {
            // Proxy.NO_PROXY sends the request straight to the backend's URL.
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.url() + "/api/ns/customer/deliveryAddress/tim/v2/list").openConnection(Proxy.NO_PROXY);
            c.setRequestProperty("Authorization", AppUtils.getAuthToken());
            return JsonParser.parseReader(new InputStreamReader(c.getInputStream())).getAsJsonObject().getAsJsonArray("address");
        } catch (Exception e) {
            // Failures are rethrown unchecked so that lambdas given to waitFor can call saved().
            throw new IllegalStateException(e);
        }
    }
}
