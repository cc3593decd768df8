/*
 * Checks the past-orders screen under Robolectric against the loopback backend. Each test signs a
 * member in and places paid orders through the PastOrderTest helpers. It then opens the home
 * screen on the dine action and reaches the past-orders fragment from the more sheet. Assertions
 * poll with Member.waitFor, because list contents arrive asynchronously. The first test covers
 * paging and search; the second checks that a searched older order can still be rated after its
 * row showed a rated order.
 */
package pastorder.detail;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.order.past_order.presentation.view.fragment.FeedBackFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.orderconfirm.RateOrderTest;
import backend.Backend;

/** J10: past orders come ten to a page, the next page as the member scrolls on; a search by order id finds that order, and one that matches nothing says so. */
@RunWith(RobolectricTestRunner.class)
public class SearchPastOrdersTest {

    @BeforeClass
    public static void startBackend() {
        // Reseeds the backend state and sets backend.url before the app builds its clients, so
        // this must run before any activity starts.
        Backend.start();
    }

    @Test
    public void ordersPageOnScrollAndSearchFindsOne() throws Exception {
        Member.signIn(true);
        // Eleven orders in all, the first plus ten more, so a ten-item page leaves exactly one,
        // the oldest, for the second page.
        long first = PastOrderTest.placePaidOrder();
        long last = first;
        for (int i = 0; i < 10; i++) {
            last = PastOrderTest.placePaidOrder();
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("fragment_name", "dine_action")).setup().get();
        PastOrderFragment orders = PastOrderTest.fromTheMoreSheet(home);
        RecyclerView list = orders.binding.recyclerView;
        String newest = "Order ID ORD" + last;
        // The newest order must be on the first page, so the list is newest first and the first
        // order is the one left out.
        assertTrue(Member.waitFor(() -> list.getAdapter().getItemCount() == 10 && PastOrderTest.showsText(list, newest)));
        assertTrue(PastOrderTest.showsText(list, "PLACED"));

        // Scrolling far past the end loads the next page, taking the count from 10 to 11.
        list.scrollBy(0, 100_000);
        assertTrue(Member.waitFor(() -> list.getAdapter().getItemCount() == 11));

        // Tapping the title reveals the search input.
        PastOrderTest.tap(orders.binding.titleText);
        assertTrue(orders.binding.searchInput.isShown());
        orders.binding.searchInput.setText("ORD" + first);
        assertTrue(Member.waitFor(() -> list.getAdapter().getItemCount() == 1 && PastOrderTest.showsText(list, "Order ID ORD" + first)));

        // A search that matches no order should show the empty-state title from the error layout.
        orders.binding.searchInput.setText("ORD777");
        TextView message = orders.binding.errorLayoutBinding.titleText;
        assertTrue(Member.waitFor(() -> message.isShown() && "No orders found".contentEquals(message.getText())));
    }

    /** Once the newest order is rated, a search that shows an older one in its row still lets the member rate it. */
    @Test
    public void aFoundOrderCanBeRatedAfterTheRowShowedARatedOne() throws Exception {
        Member.signIn(true);
        long older = PastOrderTest.placePaidOrder();
        long newer = PastOrderTest.placePaidOrder();
        // Three steps take each order from PLACED through PREPARING and OUT_FOR_DELIVERY to
        // COMPLETED.
        for (int i = 0; i < 3; i++) {
            Backend.advanceOrder(older);
            Backend.advanceOrder(newer);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("fragment_name", "dine_action")).setup().get();
        PastOrderFragment orders = PastOrderTest.fromTheMoreSheet(home);
        RecyclerView list = orders.binding.recyclerView;
        assertTrue(Member.waitFor(() -> list.getChildCount() > 0 && PastOrderTest.showsText(list.getChildAt(0), "Order ID ORD" + newer)));
        RateOrderTest.tap(list.getChildAt(0).findViewById(R.id.ratingBar), 0.8f);
        assertTrue(Member.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FeedBackFragment));
        PastOrderTest.tap(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView().findViewById(R.id.closeButton));
        // Once rated, the row's bar becomes indicator-only, which sets up the case the search must
        // not carry over.
        assertTrue(Member.waitFor(() -> orders.isResumed() && list.getChildCount() > 0 && ((RatingBar) list.getChildAt(0).findViewById(R.id.ratingBar)).isIndicator()));

        PastOrderTest.tap(orders.binding.titleText);
        orders.binding.searchInput.setText("ORD" + older);
        assertTrue(Member.waitFor(() -> list.getAdapter().getItemCount() == 1 && PastOrderTest.showsText(list, "Order ID ORD" + older)));
        // This row sits at the position that showed the rated newer order, yet tapping its bar
        // must still send a rating.
        RateOrderTest.tap(list.getChildAt(0).findViewById(R.id.ratingBar), 0.8f);
        // The rating must reach the backend, as a feedbackRating on the older order among the
        // orders listed under "1001".
        assertTrue(Member.waitFor(() -> Backend.state().orders("1001").stream().anyMatch(o -> o.get("txnOid").getAsLong() == older && o.has("feedbackRating"))));
    }
}
