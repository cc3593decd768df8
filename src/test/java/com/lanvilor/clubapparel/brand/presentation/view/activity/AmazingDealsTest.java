/*
 * Walks to a brand's deals the way a member does: the home screen's Brands tab, a search for
 * "northwind" that leaves one row, that brand's page, and then its deals entry. Each test reseeds
 * the backend and signs in again. open builds AmazingDeals from the captured intent and waits for
 * its single deal page. One test claims the deal and checks the code, the barcode and the map
 * intent. The other claims the deal, then opens the same intent again and expects the saved code
 * with no claim button. The class pins native graphics and a fixed screen size through its
 * annotations.
 */
package com.lanvilor.clubapparel.brand.presentation.view.activity;

import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.await;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.next;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.row;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.shown;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.lanvilor.clubapparel.store.presentation.view.activity.MapsMarkerActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/** J11: a brand's deals; the member claims one and asks where it can be redeemed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AmazingDealsTest {

    @BeforeClass
    public static void startBackend() {
        System.setProperty("java.vm.name", "Dalvik"); // callbacks on the main looper, as on a device
        Backend.start();
    }

    @Before
    public void signIn() throws Exception {
        Backend.start(); // a fresh seed: no deal claimed yet
        Member.signIn(true);
    }

    @Test
    public void claimABrandsDealAndFindWhereToRedeemIt() throws Exception {
        Intent asked = dealsOfNorthwind();
        // The intent is kept so the second test can open the same deals screen twice.
        AmazingDeals deals = open(asked);
        shown(deals, R.id.txt_vw_claim_code).performClick();
        // The code text starts empty and is filled only when the claim's response arrives.
        await("the deal's code", () -> text(deals, R.id.txt_vw_barcode_number).length() > 0);
        assertTrue(((TextView) shown(deals, R.id.txt_vw_barcode_number)).getText().toString().startsWith("CPN"));
        // This call is made only for the check shown performs; its return value is not used.
        shown(deals, R.id.image_bar_code);

        shown(deals, R.id.brand_location).performClick();
        Intent map = next(deals);
        assertEquals(MapsMarkerActivity.class.getName(), map.getComponent().getClassName());
        // The default of 0 makes the check fail if the map intent lacks a coupon_id.
        assertEquals(1, map.getIntExtra("coupon_id", 0));
    }

    @Test
    public void aClaimedDealOpensWithItsCodeAndNoClaimButton() throws Exception {
        Intent asked = dealsOfNorthwind();
        AmazingDeals first = open(asked);
        shown(first, R.id.txt_vw_claim_code).performClick();
        await("the deal's code", () -> text(first, R.id.txt_vw_barcode_number).length() > 0);
        String code = ((TextView) shown(first, R.id.txt_vw_barcode_number)).getText().toString();

        // The backend is not reseeded between the two opens, so the claim from the first screen is
        // still held.
        AmazingDeals again = open(asked);
        // isShown is false if the view or any of its parents is not visible, so this holds however
        // the screen hides the claim button.
        assertFalse(again.findViewById(R.id.txt_vw_claim_code).isShown());
        // The code is awaited because the second screen also loads it from the backend.
        await("the code", () -> text(again, R.id.txt_vw_barcode_number).equals(code));
        shown(again, R.id.txt_vw_barcode_number);
        shown(again, R.id.image_bar_code);
    }

    /** The deals screen as Northwind's brand page asks for it, reached from home's Brands tab. */
    private static Intent dealsOfNorthwind() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waiting for a non-empty points value lets the home screen's profile load finish before
        // the tab is tapped.
        await("the home screen's profile", () -> !text(home, R.id.txt_vw_point_val).isEmpty());
        shown(home, R.id.navigation_brands).performClick();
        AllBrand brands = Robolectric.buildActivity(AllBrand.class, next(home)).setup().get();
        RecyclerView list = brands.findViewById(R.id.all_brand_recyclerView);
        await("brands", () -> list.getAdapter().getItemCount() > 0);
        ((TextView) shown(brands, R.id.editTxtViewSearch)).setText("northwind");
        // The count must drop to exactly 1 so that row 0 is surely Northwind.
        await("the search", () -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        BrandDetails brand = Robolectric.buildActivity(BrandDetails.class, next(brands)).setup().get();
        shown(brand, R.id.ll_amazing_deals).performClick();
        // The deals screen is not started here; its intent is returned so open can build it as
        // many times as needed.
        return next(brand);
    }

    private static AmazingDeals open(Intent asked) throws Exception {
        AmazingDeals deals = Robolectric.buildActivity(AmazingDeals.class, asked).setup().get();
        ViewPager pager = deals.findViewById(R.id.pager_amazing_deals);
        // The pager must have exactly one page, and the rl1 layout must exist and be shown, before
        // the screen counts as ready.
        await("the brand's deals", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1
                && deals.findViewById(R.id.rl1) != null && deals.findViewById(R.id.rl1).isShown());
        return deals;
    }
}
