package app.orderconfirm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.tt.reciproci.home.presentation.view.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import pastorder.detail.PastOrderTest;

/** J9: an order's confirmation screen, opened as the order push does, follows the order's status. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void confirmationShowsTheOrderAndFollowsItsStatus() throws Exception {
        Member.signIn(true);
        long txnOid = PastOrderTest.placePaidOrder();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("fragment_name", "DINE_ORDER_CONFIRMATION").putExtra("txnOid", String.valueOf(txnOid))).setup().get();
        Fragment confirm = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(confirm instanceof OrderConfirmFragment);
        assertTrue(Member.waitFor(() -> PastOrderTest.showsText(confirm.getView(), "PLACED")
                && PastOrderTest.showsText(confirm.getView(), "Maple Coffee Harbour Mall")
                && PastOrderTest.showsText(confirm.getView(), "Order ID ORD" + txnOid)));

        // The screen loads the order twice as it opens (created, then resumed); a second answer still on
        // its way would show PLACED again over the push's reload. The kitchen starts on it later.
        for (long end = System.currentTimeMillis() + 1_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The kitchen starts on it; the order push reaches the open screen, which reloads the order.
        Backend.advanceOrder(txnOid);
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("com.lanvilor.clubapparel.FCM_broadcast").putExtra("txnOid", String.valueOf(txnOid)));
        assertTrue(Member.waitFor(() -> PastOrderTest.showsText(confirm.getView(), "PREPARING")));
    }
}
