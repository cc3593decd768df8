/*
 * Robolectric tests of the rewards tab, the point summary and one brand's point details.
 * openRewards taps the home screen's rewards tab and builds RewardsActivity from the intent it
 * started; openSummary does the same from the rewards screen to the point summary. Lists are read
 * through row, which lays a RecyclerView out at a fixed size so its rows are bound. Waits go
 * through Member.waitFor, whose result each test asserts. After each test, letAnswersLand lets
 * late answers run before the next test starts.
 */
package com.lanvilor.clubapparel.rewards.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.lanvilor.clubapparel.news.presentation.view.activity.NewsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.coupon.view.RewardsFragment;
import backend.Backend;
import pastorder.detail.PastOrderTest;

/** Rewards tab, points summary and one brand's point details (J13). */
@RunWith(RobolectricTestRunner.class)
public class RewardsPointsTest {

    /**
     * Runs once for the class; signIn starts the backend again before every test.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /**
     * Every test starts signed in, and the region shown first is AE.
     */
    @Before
    public void signIn() throws Exception {
        Backend.start();
        Member.signIn(true);
    }

    /** Late answers and the frames they ask for run in this test, not in the next test's set-up (before its Application exists). */
    @After
    public void letAnswersLand() throws InterruptedException {
        Member.letAnswersLand();
    }

    /**
     * Lays the list out at exactly 1080 by 4000 px so rows that fit in that height get view
     * holders. findViewHolderForAdapterPosition returns null for a row outside it, which makes the
     * itemView read throw NullPointerException. The height is taller than Session.row's 1920.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The id must exist under v and be a TextView, or this throws.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Skips started intents that name no component and returns the first explicit one, or null if
     * none is queued. Unlike Session.next it does not wait.
     */
    private static Intent started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /** Home, then its rewards tab. */
    private static RewardsActivity openRewards() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idles once so the home screen's pending posts run before the tab is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        View tab = home.findViewById(R.id.navigation_rewards);
        assertTrue(tab.isShown());
        tab.performClick();
        // The tap starts the rewards screen at once, so no wait is needed.
        Intent next = started(home);
        assertEquals(RewardsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RewardsActivity.class, next).setup().get();
    }

    /** The point summary, from the rewards tab. */
    private static PointSummaryActivity openSummary(RewardsActivity rewards) {
        // The summary link must be visible, not only present, before it is tapped.
        assertTrue(rewards.findViewById(R.id.txt_vw_point_summary).isShown());
        rewards.findViewById(R.id.txt_vw_point_summary).performClick();
        Intent toSummary = started(rewards);
        assertEquals(PointSummaryActivity.class.getName(), toSummary.getComponent().getClassName());
        return Robolectric.buildActivity(PointSummaryActivity.class, toSummary).setup().get();
    }

    @Test
    public void rewardsLeadToThePointSummaryAndOneBrandsPointsByExpiry() throws Exception {
        RewardsActivity rewards = openRewards();
        RecyclerView expiring = rewards.findViewById(R.id.recycler_view_rewards);
        assertTrue(Member.waitFor(() -> expiring.getAdapter() != null));
        // The total worth covers every expiry row below.
        assertEquals("97 AED", text(rewards.getWindow().getDecorView(), R.id.txt_vw_points_worth));
        // one row per expiry date (24 months after each earning), with the points and brands that expire then
        assertEquals(3, expiring.getAdapter().getItemCount());
        // Row 0 holds the earliest expiry date.
        View first = row(expiring, 0);
        assertEquals("60 AED", text(first, R.id.txt_vw_pts_val));
        assertEquals("Expires on", text(first, R.id.txt_vw_expires_on));
        assertEquals("03 Oct 2027", text(first, R.id.txt_vw_exp_date));
        View second = row(expiring, 1);
        assertEquals("32 AED", text(second, R.id.txt_vw_pts_val));
        assertEquals("14 Nov 2027", text(second, R.id.txt_vw_exp_date));
        // Each expiry row holds a grid of brand tiles; this row's grid has one tile.
        RecyclerView tiles = second.findViewById(R.id.recycler_view_grid);
        assertEquals(1, tiles.getAdapter().getItemCount());
        View juniper = tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relLayBrandItem);
        assertTrue(juniper.isShown());
        juniper.performClick();
        // The tile tap started the details screen; started(rewards) returns its intent.
        PointDetailsActivity juniperDetails = Robolectric.buildActivity(PointDetailsActivity.class, started(rewards)).setup().get();
        RecyclerView juniperRows = juniperDetails.findViewById(R.id.recycler_view_point_detail);
        assertTrue(Member.waitFor(() -> juniperRows.getAdapter() != null));
        // its AE store only: its Kuwait store is not counted on the AE screen
        assertTrue(text(row(juniperRows, 0), R.id.txt_vw_shop_redeem).startsWith("Shop and redeem at 1 Juniper Shoes"));

        PointSummaryActivity summary = openSummary(rewards);
        RecyclerView brands = summary.findViewById(R.id.recycler_view_point_summary);
        assertTrue(Member.waitFor(() -> brands.getAdapter() != null));
        // Two brands have points in the AE region.
        assertEquals(2, brands.getAdapter().getItemCount());
        View northwind = row(brands, 0);
        // The first brand's 65 points split into two expiries on its details screen, the first one
        // 60.
        assertEquals("65", text(northwind, R.id.txt_vw_point_val1));

        northwind.findViewById(R.id.rel_lay_point_summary).performClick();
        Intent toDetails = started(summary);
        assertEquals(PointDetailsActivity.class.getName(), toDetails.getComponent().getClassName());
        PointDetailsActivity details = Robolectric.buildActivity(PointDetailsActivity.class, toDetails).setup().get();
        RecyclerView byExpiry = details.findViewById(R.id.recycler_view_point_detail);
        assertTrue(Member.waitFor(() -> byExpiry.getAdapter() != null));
        assertEquals(2, byExpiry.getAdapter().getItemCount());
        View firstExpiry = row(byExpiry, 0);
        assertEquals("60", text(firstExpiry, R.id.txt_vw_point_expiry_val));
        // The first expiry matches the rewards screen's first expiry row.
        assertEquals("03 Oct 2027", text(firstExpiry, R.id.txt_vw_date));
        // the brand's header with its labels, on the first row only
        assertTrue(firstExpiry.findViewById(R.id.rel_lay_point_details).isShown());
        assertEquals("Worth", text(firstExpiry, R.id.txt_vw_worth));
        // Only the first details row shows the brand header; later rows hide it.
        assertFalse(row(byExpiry, 1).findViewById(R.id.rel_lay_point_details).isShown());
    }

    @Test
    public void switchingRegionShowsTheOtherCountrysEmptySummaryAndBack() throws Exception {
        PointSummaryActivity summary = openSummary(openRewards());
        View screen = summary.getWindow().getDecorView();
        RecyclerView brands = summary.findViewById(R.id.recycler_view_point_summary);
        assertTrue(Member.waitFor(() -> brands.getAdapter() != null));
        // The first button names the region shown now and the second names the other one.
        assertEquals("AE", text(screen, R.id.btn_first_country));
        assertEquals("KW", text(screen, R.id.btn_second_country));

        // A tap on the second button switches region, and the two labels swap once the new answer
        // lands.
        summary.findViewById(R.id.btn_second_country).performClick();
        // Waiting for the swapped label is the sign that the KW answer has been applied.
        assertTrue(Member.waitFor(() -> "KW".equals(text(screen, R.id.btn_first_country))));
        assertEquals("AE", text(screen, R.id.btn_second_country));
        assertTrue(summary.findViewById(R.id.text_view_point_summary).isShown());
        assertEquals("You have no points in this region.", text(screen, R.id.text_view_point_summary));
        // An empty region leaves the adapter in place with zero items, next to the no-points
        // message.
        assertEquals(0, brands.getAdapter().getItemCount());

        // The same button now reads AE and switches back.
        summary.findViewById(R.id.btn_second_country).performClick();
        assertTrue(Member.waitFor(() -> "AE".equals(text(screen, R.id.btn_first_country))));
        assertEquals(View.VISIBLE, brands.getVisibility());
        // The list is visible again with the two AE brands.
        assertEquals(2, brands.getAdapter().getItemCount());
    }

    /** The stamp card a tap opened over the screen: Maple Coffee's (ordering brand 21) free beverages. */
    private static void stampCard(AppCompatActivity on) throws Exception {
        // Waits until the home_container holds a RewardsFragment, the stamp card opened by the
        // tap.
        assertTrue(Member.waitFor(() -> on.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof RewardsFragment));
        // The card's arguments must name brand 21 and the "Beverages" free-product type.
        Bundle card = on.getSupportFragmentManager().findFragmentById(R.id.home_container).getArguments();
        assertEquals(21, card.getLong("brandOid"));
        assertEquals("Beverages", card.getString("freeProductType"));
    }

    @Test
    public void aCoffeeOrdersStampCardOpensFromItsRewardsTileAndPointSummaryRowAndKuwaitShowsItsOwn() throws Exception {
        // Places a paid order first, so the member has a coffee order to show as a stamp card.
        PastOrderTest.placePaidOrder();
        RewardsActivity rewards = openRewards();
        View screen = rewards.getWindow().getDecorView();
        RecyclerView expiring = rewards.findViewById(R.id.recycler_view_rewards);
        assertTrue(Member.waitFor(() -> expiring.getAdapter() != null));
        // Kuwait's answer: no points or free products there
        PastOrderTest.tap(rewards.findViewById(R.id.btn_second_country));
        // Waiting for KW as the first label is the sign the Kuwait answer was applied.
        assertTrue(Member.waitFor(() -> "KW".equals(text(screen, R.id.btn_first_country))));
        assertTrue(rewards.findViewById(R.id.text_view_no_rewards).isShown());
        // Kuwait's answer has no points, so the worth shows 0 AED and the no-rewards view shows.
        assertEquals("0 AED", text(screen, R.id.txt_vw_points_worth));
        PastOrderTest.tap(rewards.findViewById(R.id.btn_second_country));
        // Back in AE, the rewards list holds the AE rows again.
        assertTrue(Member.waitFor(() -> "AE".equals(text(screen, R.id.btn_first_country))));

        // after the points by expiry: the free products, a tile for the coffee brand ordered from
        RecyclerView tiles = row(expiring, 3).findViewById(R.id.recycler_view_grid);
        // Rows 0 to 2 are the three expiry rows, so row 3 is the free-products row and its tile 0
        // is the coffee brand.
        View maple = tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relLayBrandItem);
        PastOrderTest.tap(maple);
        stampCard(rewards);
        // Presses back on the rewards screen before the summary is opened from it.
        rewards.onBackPressed();

        PointSummaryActivity summary = openSummary(rewards);
        RecyclerView brands = summary.findViewById(R.id.recycler_view_point_summary);
        assertTrue(Member.waitFor(() -> brands.getAdapter() != null));
        // Rows 0 and 1 are the two point brands, so row 2 is the coffee brand's row, which also
        // opens its stamp card.
        PastOrderTest.tap(row(brands, 2).findViewById(R.id.rel_lay_point_summary));
        stampCard(summary);
    }

    @Test
    public void aBrandsPointDetailsComeBackWhenTheConnectionReturns() throws Exception {
        // Keeps the active network info from before the change, so the connection can be given
        // back later.
        NetworkInfo online = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        RewardsActivity rewards = openRewards();
        RecyclerView expiring = rewards.findViewById(R.id.recycler_view_rewards);
        assertTrue(Member.waitFor(() -> expiring.getAdapter() != null));
        RecyclerView tiles = row(expiring, 0).findViewById(R.id.recycler_view_grid);
        PastOrderTest.tap(tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relLayBrandItem));
        // The first expiry row's first tile opens that brand's point details.
        PointDetailsActivity details = Robolectric.buildActivity(PointDetailsActivity.class, started(rewards)).setup().get();
        RecyclerView rows = details.findViewById(R.id.recycler_view_point_detail);
        // The rows must have loaded and be shown before the connection goes.
        assertTrue(Member.waitFor(() -> rows.getAdapter() != null && rows.isShown()));
        NewsTest.network(null);
        // Losing the network hides the rows.
        assertFalse(rows.isShown());
        NewsTest.network(online);
        // With the saved network back, the rows show again and hold items.
        assertTrue(Member.waitFor(() -> rows.isShown() && rows.getAdapter().getItemCount() > 0));
    }
}
