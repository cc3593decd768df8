package ic;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.home.presentation.view.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding2.SearchBinding;
import app.menu.presentation.BrowseMenuTest;
import app.util.PrefsManager;
import backend.Backend;

/** J2: the menu's diet row opens the search and diet filter over the store's menu; the veg switch keeps the veg products. */
@RunWith(RobolectricTestRunner.class)
public class DietFilterTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static RecyclerView results(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DietFilterFragment && f.getView() != null) {
                return ((SearchBinding) DataBindingUtil.getBinding(f.getView())).resultList;
            }
        }
        return null;
    }

    private static int count(HomeActivity home) {
        RecyclerView list = results(home);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void vegSwitchKeepsTheVegProductsOfTheStoreMenu() throws Exception {
        HomeActivity home = BrowseMenuTest.openStoreMenu();
        BrowseMenuTest.views(home.getWindow().getDecorView(), R.id.dietFilterRow).get(0).performClick();
        // Store 201 sells Flat white and Cardamom latte (veg) and Date croissant (egg).
        assertTrue(BrowseMenuTest.waitFor(() -> count(home) == 3));
        View veg = BrowseMenuTest.views(results(home).getRootView(), R.id.switchSettingsFirstSwitch).get(0);
        veg.performClick();
        assertTrue(BrowseMenuTest.waitFor(() -> count(home) == 2));
        // The menu that opened the filter takes the same filter.
        assertTrue(PrefsManager.getInstance(ReciprociApp.getAppContext()).getBoolean("IS_VEG_SELECED"));
    }
}
