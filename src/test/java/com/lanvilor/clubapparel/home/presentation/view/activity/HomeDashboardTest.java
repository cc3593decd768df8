/*
 * Exercises HomeActivity under Robolectric with native graphics and a fixed screen size, so alpha,
 * elevation and child positions are real values. The backend is started before each test, and a
 * member is signed in, with or without the tutorial done. Member.waitFor polls a condition and
 * returns whether it came true. The tests cover the points, the first-run coach mark and barcode,
 * the coupons, banners, logout and the stamp card. topTitle and page find the visible child of a
 * ViewPager by elevation or by position.
 */
package com.lanvilor.clubapparel.home.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.shown;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.presentation.view.activity.AmazingDeals;
import com.lanvilor.clubapparel.brand.presentation.view.activity.BrandDetails;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LaunchActivity;
import com.lanvilor.clubapparel.rewards.presentation.activity.RewardsActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.common.SharedPrefs;
import app.databinding2.ToolbarBinding;
import app.util2.AppHelper;
import backend.Backend;
import network.retrofit.RetrofitProvider;
import pastorder.detail.PastOrderTest;

/** Home dashboard (J7): points card, first-run tutorial, member barcode, tabs and logout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeDashboardTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void reseed() {
        // Runs before each test, so every test starts from a fresh backend call and orders or
        // logouts from one test do not leak into the next.
        Backend.start();
    }

    @Test
    public void newMemberSeesPointsFinishesTutorialAtBarcodeThenSwitchesTab() throws Exception {
        Member.signIn(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView points = home.findViewById(R.id.txt_vw_point_val);
        assertTrue(Member.waitFor(() -> "97".equals(points.getText().toString())));
        assertEquals("Amal", ((TextView) shown(home, R.id.txt_view_member_name)).getText().toString());
        assertEquals("AED", ((TextView) shown(home, R.id.txt_vw_point_aed)).getText().toString());

        // First run: the coach mark covers the dashboard and the tabs ignore taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(home.getWindow().getDecorView().findViewWithTag("fancy_showcase_view"));
        View rewardsTab = shown(home, R.id.navigation_rewards);
        assertEquals("Rewards", ((TextView) shown(rewardsTab, com.google.android.material.R.id.navigation_bar_item_small_label_view)).getText().toString());
        rewardsTab.performClick();
        // While the tutorial runs, the tab tap starts no activity.
        assertNull(shadowOf(home).getNextStartedActivity());

        RecyclerView coupons = home.findViewById(R.id.rec_coupon);
        assertTrue(Member.waitFor(() -> coupons.getChildCount() > 0));
        // Coupons behind the coach mark are drawn at half alpha.
        assertEquals(0.5f, coupons.getChildAt(0).getAlpha(), 0f);

        // Tapping the points card opens the member barcode and ends the tutorial; the coupons are at full strength again.
        shown(home, R.id.points_worth_dashboard).performClick();
        // Tapping the points card saves "1" as the tutorial status, which ends the tutorial.
        assertEquals("1", SharedPrefs.getTutorialString(home, "TUTORIAL_STATUS_PREF"));
        assertTrue(Member.waitFor(() -> home.findViewById(R.id.img_vw_barcode).getBackground() != null));
        assertTrue(Member.waitFor(() -> coupons.getChildAt(0).getAlpha() == 1f));

        rewardsTab.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RewardsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void homeCouponOpensItsCard() throws Exception {
        Member.signIn(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView coupons = home.findViewById(R.id.rec_coupon);
        assertTrue(Member.waitFor(() -> coupons.getChildCount() > 1));
        View second = coupons.getChildAt(1);
        assertEquals("AED 5 off ice cream", ((TextView) shown(second, R.id.txt_vw_coupon_title)).getText().toString());
        second.performClick();
        Intent card = shadowOf(home).getNextStartedActivity();
        // The coupon card opens a different HomeActivity, in the reciproci package, with the
        // fragment name, both coupons and the tapped position 1.
        assertEquals(com.tt.reciproci.home.presentation.view.HomeActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("Coupon_Detail", card.getStringExtra("fragment_name"));
        assertEquals(2, card.getParcelableArrayListExtra("COUPON_CONTENT").size());
        assertEquals(1, card.getIntExtra("POSITION", -1));

        // The card tapped is drawn on top of the cover flow, over its neighbours.
        ViewPager pager = Robolectric.buildActivity(com.tt.reciproci.home.presentation.view.HomeActivity.class, card).setup().get().findViewById(R.id.couponPager);
        // The pager lays out and elevates its pages after it is built, so the test polls until the
        // tapped coupon is the page on top.
        assertTrue(Member.waitFor(() -> "AED 5 off ice cream".equals(topTitle(pager))));
    }

    /** The title on the page drawn highest (by elevation) in the pager. */
    private static String topTitle(ViewPager pager) {
        View top = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The strict comparison keeps the first child among children of equal height.
            if (top == null || pager.getChildAt(i).getZ() > top.getZ()) {
                top = pager.getChildAt(i);
            }
        }
        // A top page still at Z 0 means no elevation has been applied yet; null lets waitFor keep
        // polling.
        return top == null || top.getZ() == 0 ? null : ((TextView) top.findViewById(R.id.textTitle)).getText().toString();
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLaunch() throws Exception {
        Member.signIn(true);
        // The token is read before logout so the backend's rejection of it can be checked
        // afterwards.
        String token = SharedPrefs.getAuthString(RuntimeEnvironment.getApplication(), "AUTH_TOKEN");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The profile's answer sets the points and lays out the bottom bar anew (a More menu opened before it closes).
        TextView points = home.findViewById(R.id.txt_vw_point_val);
        assertTrue(Member.waitFor(() -> "97".equals(points.getText().toString())));
        shown(home, R.id.navigation_more).performClick();
        shown(home, R.id.btnLogout).performClick();
        // Logout asks for confirmation in a dialog; the latest dialog's yes button confirms it.
        shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_yes).performClick();

        assertTrue(Member.waitFor(() -> home.isFinishing()));
        Intent next = shadowOf(home).getNextStartedActivity();
        // Other activities may start before LaunchActivity, so intents are skipped until it
        // appears; if it never does, next ends null and the assert fails.
        while (next != null && !LaunchActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull(next);
        assertFalse(AppHelper.getBooleanPreference("IS_LOGGED_IN", home));
        // The backend no longer takes the old token.
        assertEquals(401, RetrofitProvider.getJsonRetrofit().create(APIInterface.class).getTierPoints("", "", "EN", "", token,
                "application/json", "1.0").execute().code());
    }

    @Test
    public void bannersAndReferCardOpenTheirScreens() throws Exception {
        Member.signIn(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager banners = home.findViewById(R.id.viewpager_home_banner);
        assertTrue(Member.waitFor(() -> banners.getAdapter() != null));
        // Coupons, the city banner, the country banner (brand 2), then "view all".
        int country = banners.getAdapter().getCount() - 2;
        page(banners, country).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BrandDetails.class.getName(), next.getComponent().getClassName());
        // The country banner opens BrandDetails for brand 2, passed as DASHBOARD_BANNER_BRAND_ID.
        assertEquals(2, next.getIntExtra("DASHBOARD_BANNER_BRAND_ID", 0));
        // the city banner links to the member's coupons
        page(banners, country - 1).performClick();
        Intent coupons = shadowOf(home).getNextStartedActivity();
        assertEquals(AmazingDeals.class.getName(), coupons.getComponent().getClassName());

        shown(home, R.id.rel_lay_refer_earn).performClick();
        Intent refer = shadowOf(home).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), refer.getComponent().getClassName());
        // The refer card opens ShareActivity with the DASHBOARD flag set.
        assertTrue(refer.getBooleanExtra("DASHBOARD", false));
    }

    @Test
    public void barcodePanelOpensTheStampCardOfABrandOrderedFrom() throws Exception {
        Member.signIn(true);
        // Three paid orders give the three stamps checked below.
        for (int i = 0; i < 3; i++) {
            PastOrderTest.placePaidOrder();
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView points = home.findViewById(R.id.txt_vw_point_val);
        assertTrue(Member.waitFor(() -> points.getText().length() > 0));
        shown(home, R.id.points_worth_dashboard).performClick();
        RecyclerView free = home.findViewById(R.id.recycler_view_fnb_offers);
        // The barcode panel lists one free product once it is shown.
        assertTrue(Member.waitFor(() -> free.isShown() && free.getChildCount() == 1));
        assertEquals("Free products", ((TextView) shown(home, R.id.tv_free_products)).getText().toString());
        assertEquals("Free coffee", ((TextView) shown(free.getChildAt(0), R.id.tv_product_name)).getText().toString());
        shown(free.getChildAt(0), R.id.constraint_layout_fnb).performClick();

        // Maple Coffee's stamp card: the rule, its brand and the three stamps of eight.
        assertTrue(Member.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("RewardsFragment") != null
                && home.getSupportFragmentManager().findFragmentByTag("RewardsFragment").getView() != null));
        // The fragment's root view carries a ToolbarBinding, which gives typed access to the
        // card's sections.
        ToolbarBinding card = DataBindingUtil.getBinding(home.getSupportFragmentManager().findFragmentByTag("RewardsFragment").getView());
        assertTrue(Member.waitFor(() -> card.footerSection.titleText.isShown() && card.footerSection.valueOne.length() > 0));
        assertEquals("Free coffee", card.footerSection.titleText.getText().toString());
        assertEquals("Maple Coffee", ((TextView) shown(card.footerSection.getRoot(), R.id.subtitleText)).getText().toString());
        assertEquals("3/8 rewards", ((TextView) shown(card.footerSection.getRoot(), R.id.valueOne)).getText().toString());
        assertEquals("5", ((TextView) shown(card.footerSection.getRoot(), R.id.valueTwo)).getText().toString());
        assertEquals("3 of 8", card.collapsingToolbar.getTitle().toString());
        // Its stamp row fills three stamps of the eight, and the loaded card shows no Retry.
        RecyclerView stamps = (RecyclerView) shown(card.footerSection.getRoot(), R.id.itemList);
        // Stamps are told apart by comparing each drawable's constant state with that of
        // stamp_filled.
        Drawable.ConstantState filled = home.getDrawable(R.drawable.stamp_filled).getConstantState();
        int filledShown = 0;
        for (int i = 0; i < stamps.getChildCount(); i++) {
            filledShown += ((ImageView) shown(stamps.getChildAt(i), R.id.stampImage)).getDrawable().getConstantState() == filled ? 1 : 0;
        }
        // The card shows eight stamps, three of them filled.
        assertEquals(8, stamps.getChildCount());
        assertEquals(3, filledShown);
        // A loaded card hides its action button, the Retry.
        assertFalse(card.footerSection.actionButton.isShown());

        shown(card.footerSection.getRoot(), R.id.secondaryButton).performClick();
        assertTrue(Member.waitFor(() -> BottomSheetBehavior.from(card.contentLayout).getState() == BottomSheetBehavior.STATE_EXPANDED));
        // The sheet is up with the rule's terms and its close button (Robolectric's WebView draws no page).
        assertEquals(0, card.contentLayout.getTop());
        shown(card.contentLayout, R.id.secondaryButton);
        assertEquals("Stamps expire after 12 months.", shadowOf(card.headerSection.termsWebView).getLastLoadDataWithBaseURL().data);
    }

    /** Swipes the banner pager to the page at position, as a user does, and gives the page the pager shows there. */
    private static View page(ViewPager banners, int position) {
        // The jump to the page is made without smooth scrolling, and a second of looper time lets
        // the pager lay out its new position.
        banners.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < banners.getChildCount(); i++) {
            View child = banners.getChildAt(i);
            // The shown page is the child whose left edge, less the scroll, sits on the pager's
            // left padding.
            if (child.isShown() && child.getLeft() - banners.getScrollX() == banners.getPaddingLeft()) {
                return child;
            }
        }
        // No child lines up there, so the page was never laid out.
        throw new AssertionError("banner " + position + " is not shown");
    }
}
