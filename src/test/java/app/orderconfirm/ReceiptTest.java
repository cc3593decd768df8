/*
 * Checks that the confirmation's action button leads to the order's receipt. The test reuses
 * RateOrderTest's helpers to open the screen and waits for PLACED. It then taps actionButton and
 * waits until the container holds an OrderReceiptFragment showing "ORD" plus the order id. Last,
 * it looks in totalsList for the order's single Flat White row.
 */
package app.orderconfirm;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.tt.reciproci.home.presentation.view.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import pastorder.detail.PastOrderTest;

/** J9: the confirmation's receipt button shows the order's receipt with its items. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void receiptButtonShowsTheOrdersReceipt() throws Exception {
        Member.signIn(true);
        long txnOid = PastOrderTest.placePaidOrder();
        HomeActivity home = RateOrderTest.confirmation(txnOid);
        Fragment confirm = RateOrderTest.shown(home);
        assertTrue(Member.waitFor(() -> PastOrderTest.showsText(confirm.getView(), "PLACED")));
        PastOrderTest.tap(confirm.getView().findViewById(R.id.actionButton));
        // shown(home) is read again on each poll because the receipt replaces the confirmation
        // fragment in the same container.
        assertTrue(Member.waitFor(() -> RateOrderTest.shown(home) instanceof OrderReceiptFragment
                && PastOrderTest.showsText(RateOrderTest.shown(home).getView(), "ORD" + txnOid)));
        // its items list the order's row
        assertTrue(Member.waitFor(() -> PastOrderTest.showsText(RateOrderTest.shown(home).getView().findViewById(R.id.totalsList), "1 × Flat White")));
    }
}
