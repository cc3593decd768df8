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

/** J9: "help" on an order's confirmation opens the order FAQ the server gives. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void helpShowsTheOrderFaq() throws Exception {
        Member.signIn(true);
        long txnOid = PastOrderTest.placePaidOrder();
        HomeActivity home = RateOrderTest.confirmation(txnOid);
        Fragment confirm = RateOrderTest.shown(home);
        assertTrue(Member.waitFor(() -> PastOrderTest.showsText(confirm.getView(), "PLACED")));
        confirm.getView().findViewById(R.id.menuIcon).performClick();
        assertTrue(Member.waitFor(() -> RateOrderTest.shown(home) instanceof SupportFragment
                && PastOrderTest.showsText(RateOrderTest.shown(home).getView(), "Where is my order?")
                && PastOrderTest.showsText(RateOrderTest.shown(home).getView(), "Can I cancel?")));
    }

    @Test
    public void backFromHelpReturnsToTheOrder() throws Exception {
        Member.signIn(true);
        HomeActivity home = RateOrderTest.confirmation(PastOrderTest.placePaidOrder());
        Fragment confirm = RateOrderTest.shown(home);
        assertTrue(Member.waitFor(() -> PastOrderTest.showsText(confirm.getView(), "PLACED")));
        for (int i = 0; i < 2; i++) {
            PastOrderTest.tap(confirm.getView().findViewById(R.id.menuIcon));
            assertTrue(Member.waitFor(() -> RateOrderTest.shown(home) instanceof SupportFragment));
            home.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(Member.waitFor(() -> RateOrderTest.shown(home) == confirm && confirm.getView().isShown()));
        }
    }
}
