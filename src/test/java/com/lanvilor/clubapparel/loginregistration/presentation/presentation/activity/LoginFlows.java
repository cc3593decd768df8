package com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.profile.presentation.view.activity.Session;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Small waits and lookups the sign-in tests share (Retrofit answers on OkHttp threads, screens move on after animations). */
public final class LoginFlows {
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
    public static Intent next(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor("the next screen", () -> {
            do {
                next[0] = shadowOf(from).getNextStartedActivity();
            } while (next[0] != null && next[0].getComponent() == null);
            return next[0] != null;
        });
        return next[0];
    }

    /** The next screen of the app the activity has started so far (system permission prompts passed over), or null. */
    static Intent startedScreen(Activity from) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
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
    public static void typePin(Activity a, String pin, int... ids) {
        for (int i = 0; i < ids.length; i++) {
            ((EditText) Session.shown(a, ids[i])).setText(pin.substring(i, i + 1));
        }
    }

    /** From the landing screen: get started, pick the United Arab Emirates in the country list; the number screen with +971. */
    static EnterNumberActivity numberScreen() throws InterruptedException {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Session.shown(launch, R.id.txtViewGetStarted).performClick();
        EnterNumberActivity number = Robolectric.buildActivity(EnterNumberActivity.class, next(launch)).setup().get();
        Session.shown(number, R.id.flag_super_layout).performClick();
        Intent pick = shadowOf(number).getNextStartedActivity();
        FrequentlySelectedCountriesActivity countries = Robolectric.buildActivity(FrequentlySelectedCountriesActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = countries.findViewById(R.id.rec_view_countries);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.txt_vw_country_name);
            if (row != null && "United Arab Emirates".contentEquals(row.getText())) {
                Session.shown(list.getChildAt(i), R.id.rel_lay_main).performClick();
            }
        }
        assertTrue(countries.isFinishing());
        shadowOf(number).receiveResult(pick, Activity.RESULT_OK, shadowOf(countries).getResultIntent());
        assertEquals("971", ((TextView) Session.shown(number, R.id.textViewCounCode)).getText().toString());
        return number;
    }

    /** Types the mobile number on the number screen and goes on; the screen the number leads to (PIN or OTP). */
    public static Intent enterNumber(String mobile) throws InterruptedException {
        EnterNumberActivity number = numberScreen();
        ((EditText) Session.shown(number, R.id.editTextMobile)).setText(mobile);
        Session.shown(number, R.id.img_vw_next).performClick();
        return next(number);
    }

    /** The PIN screen for a known member, as the number screen opens it. */
    static EnterPinActivity pinScreen(String customerId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EnterPinActivity.class).putExtra("CUSTOMER_ID", customerId);
        return Robolectric.buildActivity(EnterPinActivity.class, i).setup().get();
    }

    /** The OTP arrives (read from the backend's SMS outbox) and is entered; the screen it leads to. */
    static Intent enterOtp(Intent toOtp) throws InterruptedException {
        String customerId = toOtp.getStringExtra("customer_id");
        EnterOtpActivity otp = Robolectric.buildActivity(EnterOtpActivity.class, toOtp).setup().get();
        waitFor("the OTP", () -> backend.Backend.lastOtp(customerId) != null);
        ((EditText) Session.shown(otp, R.id.ed_txt_otp)).setText(backend.Backend.lastOtp(customerId));
        Session.shown(otp, R.id.img_vw_next).performClick();
        return next(otp);
    }
}
