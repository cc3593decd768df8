package com.tt.reciproci.more.view;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.tt.reciproci.home.presentation.view.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding2.FiveTextBinding;
import backend.Backend;

/** J11: the ordering module's "more" sheet opens stores, addresses and past orders. */
@RunWith(RobolectricTestRunner.class)
public class MoreSheetTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static FiveTextBinding openMore(HomeActivity home) throws Exception {
        home.findViewById(R.id.nav_more).performClick();
        assertTrue(Member.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(home.getString(R.string.more)) != null));
        return DataBindingUtil.getBinding(home.getSupportFragmentManager().findFragmentByTag(home.getString(R.string.more)).getView());
    }

    private static boolean shows(HomeActivity home, String simpleName) {
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return f != null && f.getClass().getSimpleName().equals(simpleName);
    }

    @Test
    public void moreSheetLinksOpenStoresAddressesAndOrders() throws Exception {
        Member.signIn(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("fragment_name", "dine_action")).setup().get();
        openMore(home).fourthText.performClick();
        assertTrue(Member.waitFor(() -> shows(home, "PastOrderFragment")));
        openMore(home).thirdText.performClick();
        assertTrue(Member.waitFor(() -> shows(home, "AddressListFragment")));
        openMore(home).secondText.performClick();
        assertTrue(Member.waitFor(() -> shows(home, "AllStoreMapFragment")));
    }
}
