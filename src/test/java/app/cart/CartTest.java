package app.cart;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pastorder.detail.PastOrderTest.tap;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.order.menu.presentation.view.others.CustomiseAddonsTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.databinding2.CheckableRowBinding;
import backend.Backend;

/** J4: add two products from the menu, open the cart by its bar, change a quantity, remove one; the server cart follows the sheet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CartTest {
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void addTwoChangeOneRemoveOne() throws Exception {
        HomeActivity home = CartSession.menu();
        CartSession.add(home, "Cardamom Latte", "Date Croissant");
        CartFragment cart = CartSession.open(home);
        RecyclerView rows = cart.getDialog().findViewById(R.id.cartItemsRecycler);
        assertTrue(Member.waitFor(() -> CartSession.ready(cart) && rows.getAdapter().getItemCount() == 2 && CartSession.lines() == 2));

        tap(CartSession.row(rows, "Cardamom Latte").findViewById(R.id.favoriteButton));
        // the row's spinner goes once the cart has redrawn from the server's answer; then the member goes on
        assertTrue(Member.waitFor(() -> CartSession.quantity("MC-CL-R") == 2
                && !((CheckableRowBinding) DataBindingUtil.getBinding(CartSession.row(rows, "Cardamom Latte"))).loadingBar.isShown()));

        tap(CartSession.row(rows, "Date Croissant").findViewById(R.id.footerRow));
        assertTrue(Member.waitFor(() -> CartSession.lines() == 1 && rows.getAdapter().getItemCount() == 1));
    }

    /** With the Flat white (Large, oat milk, extra shot) removed, the croissant's row that takes its place shows no add-ons. */
    @Test
    public void aRowShowsOnlyItsOwnAddOns() throws Exception {
        HomeActivity home = CustomiseAddonsTest.addLargeWithOatMilkAndShot();
        CartSession.add(home, "Date Croissant");
        CartFragment cart = CartSession.open(home);
        RecyclerView rows = cart.getDialog().findViewById(R.id.cartItemsRecycler);
        assertTrue(Member.waitFor(() -> CartSession.ready(cart) && rows.getAdapter().getItemCount() == 2));
        tap(CartSession.row(rows, "Flat White").findViewById(R.id.footerRow));
        assertTrue(Member.waitFor(() -> rows.getAdapter().getItemCount() == 1));
        assertFalse(CartSession.row(rows, "Date Croissant").findViewById(R.id.labelText).isShown());
    }
}
