/*
 * Opens the tier benefits screen three ways, as a signed-out visitor from the launch screen, as a
 * member from the home screen's more menu, and offline, and checks for three pages each time. The
 * visitor test checks that the tier images are stored under TIER_IMAGES as a comma-joined string;
 * the offline test seeds that string itself for the screen to read back. Waits use the class's own
 * waitFor, which advances the main looper, and every test sets an ANDROID_ID first.
 */
package com.lanvilor.clubapparel.tierbenifitsupdate.presentation.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LaunchActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.common.SharedPrefs;
import backend.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J2: on the landing screen a signed-out visitor opens the tier benefits: one page per tier, kept for offline visits. */
@RunWith(RobolectricTestRunner.class)
public class TierBenefitsTest {

    @BeforeClass
    public static void startBackend() {
        // This class sets no java.vm.name; its waits drive the main looper through waitFor and
        // idle calls.
        Backend.start();
    }

    /** A device always has an ANDROID_ID (the app's HTTP clients send it as a header). */
    @Before
    public void device() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @Test
    public void landingShowsTierBenefits() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        launch.findViewById(R.id.txtViewBenefits).performClick();
        Intent next = shadowOf(launch).getNextStartedActivity();
        // The click may start other intents first; those with no component are skipped until the
        // explicit one for the benefits screen.
        while (next.getComponent() == null) {
            next = shadowOf(launch).getNextStartedActivity();
        }
        CustTierBenefitsActivityUpdate benefits = Robolectric.buildActivity(CustTierBenefitsActivityUpdate.class, next).setup().get();
        ViewPager pager = benefits.findViewById(R.id.viewPagerCustTier);
        waitFor(() -> pager.getAdapter() != null && benefits.findViewById(R.id.layout_for_viewpager_margin).isShown());

        assertEquals(3, pager.getAdapter().getCount());
        // A signed-out visitor gets no close button.
        assertEquals(View.GONE, benefits.findViewById(R.id.tv_cancel).getVisibility());
        // The three image URLs are stored comma-joined in tier order, so splitting gives them back
        // in that order.
        assertArrayEquals(new String[] {"https://img.example/tier-silver.png", "https://img.example/tier-gold.png", "https://img.example/tier-black.png"},
                SharedPrefs.getArrayString(benefits, "TIER_IMAGES").split(","));
    }

    /** Signed in, "View benefits" in the more menu loads the member route; the pages sit above the bottom bar, and close goes home. */
    @Test
    public void memberOpensBenefitsFromTheMoreMenu() throws Exception {
        Member.signIn(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets home finish its start-up work before the more tab is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.navigation_more).performClick();
        home.findViewById(R.id.btn_view_benefits).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Skips started intents until the one for the benefits screen.
        while (!CustTierBenefitsActivityUpdate.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(home).getNextStartedActivity();
        }
        CustTierBenefitsActivityUpdate benefits = Robolectric.buildActivity(CustTierBenefitsActivityUpdate.class, next).setup().get();
        ViewPager pager = benefits.findViewById(R.id.viewPagerCustTier);
        waitFor(() -> pager.getAdapter() != null && benefits.findViewById(R.id.layout_for_viewpager_margin).isShown());

        assertEquals(3, pager.getAdapter().getCount());
        // The member route puts a fragment in frameContainer, and close leads back home.
        assertNotNull(benefits.getSupportFragmentManager().findFragmentById(R.id.frameContainer));
        benefits.findViewById(R.id.tv_cancel).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(benefits).getNextStartedActivity().getComponent().getClassName());
    }

    /** Offline, the screen shows its offline notice and builds the pages from the images stored on the last visit. */
    @Test
    public void offlineUsesStoredImages() {
        Context c = RuntimeEnvironment.getApplication();
        // Seeds the images a previous visit would have stored; three names give three pages.
        SharedPrefs.putStringArray(c, "TIER_IMAGES", new String[] {"s.png", "g.png", "b.png"});
        // No active network makes the screen take its offline path.
        shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        CustTierBenefitsActivityUpdate benefits = Robolectric.buildActivity(CustTierBenefitsActivityUpdate.class).setup().get();
        // One idle pass runs the posted work; no backend answer is awaited offline.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, benefits.findViewById(R.id.rl_offline_data_empty).getVisibility());
        assertEquals(3, ((ViewPager) benefits.findViewById(R.id.viewPagerCustTier)).getAdapter().getCount());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each wait, so a condition already true returns at once;
        // otherwise the test fails after 10 seconds of real time.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each pass advances the main looper's clock by 200 ms and runs what fell due, then
            // the loop sleeps 20 ms of real time so background threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
