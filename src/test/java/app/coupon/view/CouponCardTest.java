/*
 * Fetches store 201's coupons from the backend with the signed-in member's token and parses each
 * one into a CouponTab. It then starts HomeActivity on its coupon detail screen with that list and
 * position 0. On the cover-flow fragment it finds the coupon card child, taps its thumb to claim
 * it and waits for the code MAPLE10. Tapping the barcode must then show the "Barcode" dialog
 * fragment with the same code.
 */
package app.coupon.view;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.loyalty.data.datamodel.CouponTab;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.AppUtils;
import backend.Backend;
import pastorder.detail.PastOrderTest;

/** J5 (coupon cards): a coupon opened from a coupon list shows in the cover flow; claiming it shows its code and barcode, and the barcode opens the scratch card. */
@RunWith(RobolectricTestRunner.class)
public class CouponCardTest {
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void claimACouponAndOpenItsBarcode() throws Exception {
        // Signing in first gives AppUtils.getAuthToken a token for the request below.
        Member.signIn(true);
        // What a coupon list row sends (app/banner/CouponAdapter): the store's coupons and the tapped one.
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.url() + "/api/ns/coupon/tim/v1/fnbCoupons?storeId=201").openConnection(Proxy.NO_PROXY);
        c.setRequestProperty("Authorization", AppUtils.getAuthToken());
        // Reading the input stream sends the request; an error status makes HttpURLConnection
        // throw here.
        JsonObject body = JsonParser.parseReader(new InputStreamReader(c.getInputStream())).getAsJsonObject();
        ArrayList<CouponTab> coupons = new ArrayList<>();
        // Each element of the "coupons" array becomes one CouponTab, in the server's order.
        body.getAsJsonArray("coupons").forEach(e -> coupons.add(new Gson().fromJson(e, CouponTab.class)));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("fragment_name", "Coupon_Detail")
                .putParcelableArrayListExtra("COUPON_CONTENT", coupons).putExtra("POSITION", 0);
        // setup runs the activity through create, start and resume, so the screen named by the
        // extras is shown before the lookup.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, i).setup().get();

        Fragment cards = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(cards instanceof CouponFragment);
        // The card is a child of the cover flow and is attached only after setup, so the test
        // waits for it and its view.
        assertTrue(Member.waitFor(() -> card(cards) != null && card(cards).getView() != null));
        card(cards).getView().findViewById(R.id.textOfferThumb).performClick();
        TextView code = card(cards).getView().findViewById(R.id.textCouponCode);
        assertTrue(Member.waitFor(() -> "MAPLE10".contentEquals(code.getText())));

        card(cards).getView().findViewById(R.id.barcodeView).performClick();
        // The tag is looked up again on every poll, because the dialog fragment may not exist yet
        // when the wait starts.
        assertTrue(Member.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("Barcode") instanceof DialogFragment
                && ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("Barcode")).getDialog().isShowing()
                && PastOrderTest.showsText(((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("Barcode")).getView(), "MAPLE10")));
    }

    /**
     * Returns the first CouponDetailFragment in the child manager's list, or null while none is
     * attached.
     */
    private static CouponDetailFragment card(Fragment cards) {
        for (Fragment f : cards.getChildFragmentManager().getFragments()) {
            if (f instanceof CouponDetailFragment) {
                return (CouponDetailFragment) f;
            }
        }
        return null;
    }
}
