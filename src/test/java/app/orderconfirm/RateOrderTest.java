/*
 * Drives an order's confirmation screen through a rating and checks both the screen and the
 * backend's stored order. Each test places a paid order and advances it three times on the
 * backend, so the screen shows COMPLETED. It then fakes a finger tap on the rating bar and waits
 * for the FeedBackFragment. The first test checks that the stored rating matches the bar's whole
 * stars, that the WebView loads the backend's feedback URL, and that the bar is read-only once the
 * page closes. The second test recreates the activity while the feedback page is up. The static
 * helpers confirmation and shown are reused by ReceiptTest and SupportTest.
 */
package app.orderconfirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.order.past_order.presentation.view.fragment.FeedBackFragment;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import pastorder.detail.PastOrderTest;

/** J10: a member rates a finished order on its confirmation screen; the server keeps it and shows its feedback page; the rating is then final. */
@RunWith(RobolectricTestRunner.class)
public class RateOrderTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** The confirmation screen of an order, opened as the order push opens it. */
    static HomeActivity confirmation(long txnOid) {
        // The order id is passed as a String extra, not a long. setup() takes the activity through
        // create, start and resume, so the fragment is already attached when this returns.
        return Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("fragment_name", "DINE_ORDER_CONFIRMATION").putExtra("txnOid", String.valueOf(txnOid))).setup().get();
    }

    static Fragment shown(HomeActivity home) {
        // Returns null if nothing is in the container yet, so callers check the type with
        // instanceof or ==.
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** A finger lifted at the given share of the bar's width. */
    public static void tap(RatingBar bar, float share) {
        long t = SystemClock.uptimeMillis();
        // x lies inside the padded content area. For example, with left and right padding of 10
        // and a width of 200, a share of 0.85 gives 10 + 0.85 × 180 = 163.
        float x = bar.getPaddingLeft() + share * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        // Both events share downTime t and the bar's vertical centre. The UP event comes 50 ms
        // after the DOWN, which makes the pair a lift at x rather than a drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    @Test
    public void ratingIsStoredOpensTheFeedbackPageAndThenStaysFixed() throws Exception {
        Member.signIn(true);
        long txnOid = PastOrderTest.placePaidOrder();
        // Three status steps take the order to the state the wait below expects to read as
        // COMPLETED.
        for (int i = 0; i < 3; i++) {
            Backend.advanceOrder(txnOid);
        }
        HomeActivity home = confirmation(txnOid);
        Fragment confirm = shown(home);
        assertTrue(Member.waitFor(() -> PastOrderTest.showsText(confirm.getView(), "COMPLETED")));
        RatingBar bar = confirm.getView().findViewById(R.id.ratingBar);
        tap(bar, 0.85f);
        // The rating is read back from the bar instead of assuming a value for 0.85, because the
        // star count and step size come from the layout.
        float given = bar.getRating();

        assertTrue(Member.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("FeedBackFragment") != null));
        // The list's last entry is taken to be the order just placed for member "1001".
        List<JsonObject> orders = Backend.state().orders("1001");
        JsonObject order = orders.get(orders.size() - 1);
        // The cast drops any fraction before the comparison. For example, a bar rating of 4.5 must
        // be stored as "4".
        assertEquals(String.valueOf((int) given), order.get("feedbackRating").getAsString());
        FeedBackFragment feedback = (FeedBackFragment) home.getSupportFragmentManager().findFragmentByTag("FeedBackFragment");
        WebView page = feedback.getView().findViewById(R.id.webView);
        // Robolectric's shadow records the last URL handed to loadUrl, so this checks the address
        // without any network call.
        assertEquals(Backend.url() + "/feedback/" + txnOid, shadowOf(page).getLastLoadedUrl());

        // "Done" on the page: back on the order, whose rating can no longer change.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.vendor.example/portal/");
        // The bar becoming an indicator is how the screen shows the rating is fixed, so the test
        // waits for both that and the page leaving.
        assertTrue(Member.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("FeedBackFragment") == null && bar.isIndicator()));
        float stored = bar.getRating();
        // A low tap here would change the rating if the bar still took touches.
        tap(bar, 0.2f);
        // The sleep and main-looper idle give any request the tap set off time to answer and post
        // its result before the checks.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(stored, bar.getRating(), 0f);
        // The compare uses the order object read earlier in this test.
        assertEquals(String.valueOf((int) stored), order.get("feedbackRating").getAsString());
    }

    /** The feedback page still closes back to the order after the screen has turned (the activity made again). */
    @Test
    public void feedbackClosesAfterTheScreenTurns() throws Exception {
        Member.signIn(true);
        long txnOid = PastOrderTest.placePaidOrder();
        for (int i = 0; i < 3; i++) {
            Backend.advanceOrder(txnOid);
        }
        // The controller is kept, not just the activity, so recreate() can be called on it later.
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("fragment_name", "DINE_ORDER_CONFIRMATION").putExtra("txnOid", String.valueOf(txnOid))).setup();
        Fragment confirm = shown(screen.get());
        assertTrue(Member.waitFor(() -> PastOrderTest.showsText(confirm.getView(), "COMPLETED")));
        tap(confirm.getView().findViewById(R.id.ratingBar), 0.85f);
        assertTrue(Member.waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag("FeedBackFragment") != null));

        // The screen turns: the order shows again, and back brings the feedback page up again.
        screen.recreate();
        // screen.get() now returns the new activity made by recreate(), so back is pressed on that
        // instance.
        screen.get().onBackPressed();
        Fragment feedback = screen.get().getSupportFragmentManager().findFragmentByTag("FeedBackFragment");
        // The fragment is looked up again by tag because recreation restores it as a new object.
        assertTrue(Member.waitFor(() -> feedback.getView() != null && feedback.getView().isShown()));
        PastOrderTest.tap(feedback.getView().findViewById(R.id.closeButton));
        assertTrue(Member.waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag("FeedBackFragment") == null));
    }
}
