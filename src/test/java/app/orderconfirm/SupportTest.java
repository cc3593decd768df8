/*
 * Covers the help icon (menuIcon) on the order confirmation screen. One test makes the FAQ request
 * fail with 401 and expects a visible error text with the loading shimmer hidden. Another expects
 * the FAQ questions from the backend. A third opens help and goes back twice, landing on the same
 * confirmation fragment each time. After each test, letAnswersLand runs so that late responses
 * finish here. showsShownText is a recursive view-tree search that counts only on-screen text.
 */
package app.orderconfirm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.tt.reciproci.home.presentation.view.HomeActivity;

import org.junit.After;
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

    /** Late answers and the frames they ask for run in this test, not in the next test's set-up. */
    @After
    public void letAnswersLand() throws InterruptedException {
        Member.letAnswersLand();
    }

    @Test
    public void helpAfterTheSessionEndedShowsAnErrorInsteadOfLoadingForever() throws Exception {
        Member.signIn(true);
        HomeActivity home = RateOrderTest.confirmation(PastOrderTest.placePaidOrder());
        Fragment confirm = RateOrderTest.shown(home);
        assertTrue(Member.waitFor(() -> PastOrderTest.showsText(confirm.getView(), "PLACED")));
        // the server answers every FAQ request with 401 (a session that has ended for good)
        Backend.answerNext("/txnFaq", 401, "Session expired. Please log in again.");
        // The first 401 is queued before the tap, so the screen's first FAQ request already fails.
        PastOrderTest.tap(confirm.getView().findViewById(R.id.menuIcon));
        assertTrue(Member.waitFor(() -> {
            // Another 401 is queued on every poll, so any retry the screen makes also gets one
            // while the test waits.
            Backend.answerNext("/txnFaq", 401, "Session expired. Please log in again.");
            return RateOrderTest.shown(home) instanceof SupportFragment
                    && showsShownText(RateOrderTest.shown(home).getView(), "Something went wrong. Please try again.");
        }));
        // The shimmer must be off screen, so the error replaces the loading state rather than
        // sitting beside it.
        assertFalse(RateOrderTest.shown(home).getView().findViewById(R.id.shimmerLayout).isShown());
        Backend.start(); // drops the last 401, which the mended screen no longer asks for
    }

    /**
     * This is a depth-first search that matches a TextView only when isShown() is true and its
     * text equals the string exactly. contentEquals compares the CharSequence by content, which
     * also covers styled text.
     */
    private static boolean showsShownText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        // The instanceof test is part of the loop condition, so a view that is not a ViewGroup
        // ends the loop at once and has no children to search.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (showsShownText(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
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
        // The second pass opens help from a confirmation that has already been returned to once.
        for (int i = 0; i < 2; i++) {
            PastOrderTest.tap(confirm.getView().findViewById(R.id.menuIcon));
            assertTrue(Member.waitFor(() -> RateOrderTest.shown(home) instanceof SupportFragment));
            home.getOnBackPressedDispatcher().onBackPressed();
            // The == check requires the original fragment instance, not a new confirmation created
            // by going back.
            assertTrue(Member.waitFor(() -> RateOrderTest.shown(home) == confirm && confirm.getView().isShown()));
        }
    }
}
