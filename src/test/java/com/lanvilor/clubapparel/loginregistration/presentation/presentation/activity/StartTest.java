/*
 * Tests run with native graphics on a fixed 360x640dp xhdpi screen, so the saved screenshot has
 * real pixels and a stable size. The splash video is finished by calling the video view's
 * completion listener. Each test then polls the main looper, sleeping between rounds, for up to
 * ten seconds until the launcher starts a screen or shows a dialog, because the version check
 * answers asynchronously. The forced-update test calls Backend.start again in finally, even when
 * an assertion fails.
 */
package com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.util.others.ConstantApplication;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * The program's start, the way the host runs it: Robolectric creates ConstantApplication from the
 * manifest, the launcher plays its video, checks the app version with the replacement backend and
 * routes a signed-out user to the landing screen. Writes target/screenshots/start.png of that screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void signedOutUserLandsOnTheLandingScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ConstantApplication);
        SplashActivity splash = playSplash();
        Intent next = null;
        // Polls for at most ten wall-clock seconds: each round drains the main looper, then checks
        // for a started activity and sleeps 50 ms only if none has started yet.
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        assertNotNull("the launcher routed nowhere", next);
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        // Routing to the landing screen also finishes the splash.
        assertTrue(splash.isFinishing());

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, next).setup().get();
        // Idles the looper so the landing screen's deferred work is done before its visibility is
        // checked and it is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, launch.findViewById(R.id.txtViewGetStarted).getVisibility());
        screenshot(launch.getWindow().getDecorView(), "start");
    }

    @Test
    public void forcedUpdateKeepsTheUserOnTheSplash() throws Exception {
        // A minimum above the app's own version makes the launcher's check demand an update.
        Backend.setMinimumAppVersion("999.0");
        try {
            SplashActivity splash = playSplash();
            // The same ten-second poll, ending once any dialog exists; here the 50 ms sleep sits
            // in the loop's update clause.
            for (long end = System.currentTimeMillis() + 10_000;
                 ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The update dialog shows, and the splash neither starts another screen nor finishes.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertFalse(splash.isFinishing());
        } finally {
            Backend.start();
        }
    }

    @Test
    public void brandLinkWithALongNumberStillOpensTheLauncher() {
        // The ts value is too large for an int; the test only checks that such a link still brings
        // up the launcher's video.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://referral.retailer.example/?brandId=3&ts=1765876800000"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        assertTrue(splash.findViewById(R.id.videoViewSplash).isShown());
    }

    /** Starts the launcher and lets its splash video finish (the host would play it). */
    private static SplashActivity playSplash() {
        // setup() takes the activity through create, start, resume and visible.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        VideoView video = splash.findViewById(R.id.videoViewSplash);
        // Robolectric plays no video, so the completion listener is called by hand with a null
        // player, and the launcher's after-playback code runs from here.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        return splash;
    }

    private static void screenshot(View root, String name) throws Exception {
        // A root not yet laid out reports zero size; the fallback 720x1280 equals 360x640dp at
        // xhdpi's factor of two.
        int w = root.getWidth() > 0 ? root.getWidth() : 720;
        int h = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        // Creates target/screenshots before the file is opened.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
