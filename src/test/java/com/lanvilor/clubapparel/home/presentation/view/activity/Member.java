package com.lanvilor.clubapparel.home.presentation.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.lanvilor.clubapparel.profile.presentation.view.activity.Session;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import app.common.SharedPrefs;
import app.util2.AppHelper;
import app.util.PrefsManager;
import app.util2.AppUtils;

/** Test support: the seeded member 1001 signed in the way the sign-in screens leave the app. */
public final class Member {
    private Member() {
    }

    /** Signs in through the backend's VerifyLogin and stores what EnterNumber/EnterPin store. */
    public static void signIn(boolean tutorialSeen) throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // A fresh process: no coach mark up and no notification redirect pending (statics outlive a test).
        HomeActivity.setCoachScreenActive(false);
        AppUtils.setRedirectPending(false);
        // Each test's Application has its own files: forget the ordering database and prefs an earlier test's Application opened.
        com.tt.reciproci.core.util.database.AppDatabase.clearInstance();
        forgetOrderingPrefs();
        // The profile tests' sign-in: device id, push token (through the push host's own store), auth token.
        Session.signIn();
        AppHelper.saveStringPreference(c, "USER_NO", "501234567");
        AppHelper.saveStringPreference(c, "COUNTRY_NAME_CODE", "AE");
        AppHelper.saveStringPreference(c, "COUNTRY_CODE", "971");
        SharedPrefs.putAuthString(c, "COUNTRY", "United Arab Emirates");
        SharedPrefs.putAuthString(c, "CITY", "Dubai");
        SharedPrefs.putAuthString(c, "customer_id", "1001");
        SharedPrefs.putAuthString(c, "pin", "1234");
        SharedPrefs.putAuthBoolean(c, "FROM_LOGIN", true);
        AppHelper.saveBooleanPreference("IS_LOGGED_IN", true, c);
        if (tutorialSeen) {
            SharedPrefs.putTutorialString(c, "TUTORIAL_STATUS_PREF", "1");
        }
    }

    /** The ordering module's prefs singleton keeps the Application it was first made with (an earlier test's). */
    public static void forgetOrderingPrefs() throws Exception {
        Field instance = PrefsManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Idles the main looper until done holds (network answers arrive on OkHttp threads), up to 10 s. */
    /** For a second, answers still on their way, and the frames they ask for, land while this test's app exists, not in the next test's set-up. */
    public static void letAnswersLand() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 1_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }
}
