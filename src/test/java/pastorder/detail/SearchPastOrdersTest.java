package pastorder.detail;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** J10: past orders come ten to a page, the next page as the member scrolls on; a search by order id finds that order, and one that matches nothing says so. */
@RunWith(RobolectricTestRunner.class)
public class SearchPastOrdersTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void ordersPageOnScrollAndSearchFindsOne() throws Exception {
        Member.signIn(true);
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
        assertTrue(Member.waitFor(() -> list.getAdapter().getItemCount() == 10 && PastOrderTest.showsText(list, newest)));
        assertTrue(PastOrderTest.showsText(list, "PLACED"));

        list.scrollBy(0, 100_000);
        assertTrue(Member.waitFor(() -> list.getAdapter().getItemCount() == 11));

        PastOrderTest.tap(orders.binding.titleText);
        assertTrue(orders.binding.searchInput.isShown());
        orders.binding.searchInput.setText("ORD" + first);
        assertTrue(Member.waitFor(() -> list.getAdapter().getItemCount() == 1 && PastOrderTest.showsText(list, "Order ID ORD" + first)));

        orders.binding.searchInput.setText("ORD777");
        TextView message = orders.binding.errorLayoutBinding.titleText;
        assertTrue(Member.waitFor(() -> message.isShown() && "No orders found".contentEquals(message.getText())));
    }
}
