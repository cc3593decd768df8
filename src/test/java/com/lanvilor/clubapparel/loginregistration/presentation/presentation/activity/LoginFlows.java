package com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvilor.clubapparel.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Small waits and lookups the sign-in tests share (Retrofit answers on OkHttp threads, screens move on after animations). */
final class LoginFlows {
    private LoginFlows() {
    }

    /** A device always has an ANDROID_ID (the app's HTTP clients send it as a header); Robolectric's settings start without one. */
    static void deviceWithAndroidId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /** The next screen of the app the activity starts (after its network call and slide-out animation); system permission prompts are passed over. */
    static Intent next(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor("the next screen", () -> {
            do {
                next[0] = shadowOf(from).getNextStartedActivity();
            } while (next[0] != null && next[0].getComponent() == null);
            return next[0] != null;
        });
        return next[0];
    }

    /** The message of the newest dialog (CustomDialog, ConfirmationDialog), or "" when none shows. */
    static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return "";
        }
        TextView t = d.findViewById(R.id.tv_message);
        return t == null ? "" : t.getText().toString();
    }

    /** Types a 4-digit PIN into the four one-digit fields starting at the given ids. */
    static void typePin(Activity a, String pin, int... ids) {
        for (int i = 0; i < ids.length; i++) {
            ((EditText) a.findViewById(ids[i])).setText(pin.substring(i, i + 1));
        }
    }
}
