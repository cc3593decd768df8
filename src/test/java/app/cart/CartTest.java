package app.cart;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.tt.reciproci.home.presentation.view.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** J4: add two products, change a quantity, remove one; the server cart follows the sheet. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void addTwoChangeOneRemoveOne() throws Exception {
        HomeActivity home = CartSession.dine();
        CartSession.add("Cardamom latte", "Date croissant");
        CartFragment cart = CartSession.open(home);
        RecyclerView rows = cart.getDialog().findViewById(R.id.cartItemsRecycler);
        assertTrue(Member.waitFor(() -> rows.getAdapter().getItemCount() == 2 && CartSession.lines() == 2));

        CartSession.row(rows, "Cardamom Latte").findViewById(R.id.favoriteButton).performClick();
        assertTrue(Member.waitFor(() -> CartSession.quantity("MC-CL-R") == 2));

        CartSession.row(rows, "Date Croissant").findViewById(R.id.footerRow).performClick();
        assertTrue(Member.waitFor(() -> CartSession.lines() == 1 && rows.getAdapter().getItemCount() == 1));
    }
}
