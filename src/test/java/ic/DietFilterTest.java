package ic;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lanvilor.clubapparel.R;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.home.presentation.view.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.menu.presentation.BrowseMenuTest;
import app.util.PrefsManager;
import backend.Backend;

/** J2: the menu's search row opens the search and diet filter over the store's menu; the veg switch keeps the veg products. */
@RunWith(RobolectricTestRunner.class)
public class DietFilterTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** Whether the diet filter's shown count reads text ("3 items"). */
    private static boolean counts(HomeActivity home, String text) {
        for (View v : BrowseMenuTest.views(home.getWindow().getDecorView(), R.id.closeButton)) {
            if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void vegSwitchKeepsTheVegProductsOfTheStoreMenu() throws Exception {
        HomeActivity home = BrowseMenuTest.openStoreMenu();
        BrowseMenuTest.views(home.getWindow().getDecorView(), R.id.dietFilterRow).get(0).performClick();
        // Store 201 sells Flat white and Cardamom latte (veg) and Date croissant (egg).
        assertTrue(BrowseMenuTest.waitFor(() -> counts(home, "3 items")));
        BrowseMenuTest.views(home.getWindow().getDecorView(), R.id.switchSettingsFirstSwitch).get(0).performClick();
        assertTrue(BrowseMenuTest.waitFor(() -> counts(home, "2 items")));
        // The menu that opened the filter takes the same filter.
        assertTrue(PrefsManager.getInstance(ReciprociApp.getAppContext()).getBoolean("IS_VEG_SELECED"));
    }
}
