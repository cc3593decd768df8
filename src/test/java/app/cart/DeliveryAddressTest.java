package app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.lanvilor.clubapparel.store.presentation.view.activity.PlayServicesStandIn;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.order.stores.data.model.Store;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import address.view.AddAddressTest;
import address.view.AddressListFragment;
import app.databinding2.ProgressBinding2;
import app.database2.DatabaseHolder;
import app.util.AppUtils2;
import backend.Backend;

/** J6: add a delivery address from the "more" sheet (map pin and form), then pick it in the cart of a delivery order. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryAddressTest {
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void forgetTheRenderer() throws Exception {
        PlayServicesStandIn.uninstall();
    }

    @Test
    public void addAnAddressThenPickItInTheCart() throws Exception {
        HomeActivity home = CartSession.dine();
        CartSession.orderType = "DELIVERY";
        CartSession.add("Cardamom latte");
        CartSession.orderType = null;
        // the store's menu keeps the store on the device, as its stores list saves it
        Store store = new Gson().fromJson(CartSession.get("/api/ns/store/tim/v1/getStore?storeOid=201").getAsJsonArray("stores").get(0), Store.class);
        store.setLocale(AppUtils2.getLanguageCode());
        store.setDeliveryAvailable(store.getStoreServiceModel().getDelivery());
        store.setPickupAvailable(store.getStoreServiceModel().getPickup());
        DatabaseHolder.getDatabase().storeDao().insertStore(store);
        JsonObject added = AddAddressTest.addHomeAddress(home);

        CartFragment cart = CartSession.open(home);
        // a delivery cart takes the saved address nearest the store, verified against its delivery area
        assertTrue(Member.waitFor(() -> String.valueOf(cart.viewModel.loadingText.getValue()).contains("Harbour Road")));
        assertTrue(Member.waitFor(() -> CartSession.shown(cart)));
        cart.getDialog().findViewById(R.id.subtitleText).performClick();
        assertTrue(Member.waitFor(() -> shown(home) instanceof AddressListFragment));
        RecyclerView rows = shown(home).getView().findViewById(R.id.recyclerView10);
        assertTrue(Member.waitFor(() -> rows.getAdapter().getItemCount() == 1));
        ((ProgressBinding2) DataBindingUtil.getBinding(CartSession.row(rows, null))).root.performClick();
        assertTrue(Member.waitFor(() -> picked(home, cart) != null));
        CartFragment picked = picked(home, cart);
        assertTrue(Member.waitFor(() -> String.valueOf(picked.viewModel.loadingText.getValue()).contains("Harbour Road")));
        assertEquals(added.get("deliveryAddressOid").getAsInt(), picked.viewModel.selectedAddressId);
        assertTrue(Member.waitFor(() -> Boolean.FALSE.equals(picked.viewModel.deliveryUnavailable.getValue())));
    }

    private static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static CartFragment picked(HomeActivity home, CartFragment before) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CartFragment && f != before) {
                return (CartFragment) f;
            }
        }
        return null;
    }
}
