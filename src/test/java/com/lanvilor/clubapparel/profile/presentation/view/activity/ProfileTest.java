/*
 * Robolectric tests of the member's profile screen and two of its parts, the size chart and the
 * notification preferences. openProfile builds the profile from the intent the More menu starts
 * and waits until the email shows. openPart taps a row and waits until the fragment container
 * holds the expected fragment class, then returns that fragment's view. Each test changes a value,
 * waits for the save, then opens a fresh profile and part to confirm the value came back from the
 * backend.
 */
package com.lanvilor.clubapparel.profile.presentation.view.activity;

import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.await;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.dialogMessage;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.bodytype.BodyTypeFragment;
import app.bodytype.NotificationPreferenceFragment;
import backend.Backend;
import network.retrofit.RetrofitProvider;

/** J20: the member's profile, with the sizes and notification preferences it holds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileTest {

    /**
     * Runs once for the class, with the property set before the backend and any app code start.
     */
    @BeforeClass
    public static void startBackend() {
        System.setProperty("java.vm.name", "Dalvik"); // callbacks on the main looper, as on a device
        Backend.start();
    }

    /**
     * Runs before every test, so each test starts signed in against a running backend.
     */
    @Before
    public void signIn() throws Exception {
        Backend.start();
        Member.signIn(true);
    }

    /**
     * The email showing is the sign that the profile answer has landed.
     */
    private static ProfileActivity openProfile() throws InterruptedException {
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class, Session.fromMore(R.id.btnProfile)).setup().get();
        await("the profile", () -> !text(screen, R.id.tv_email_id).isEmpty());
        return screen;
    }

    /**
     * isInstance is false for null and for any other fragment, so the wait ends only when the
     * requested part has replaced what the container held.
     */
    private static View openPart(ProfileActivity screen, int row, Class<? extends Fragment> part) throws InterruptedException {
        screen.findViewById(row).performClick();
        Fragment[] shown = new Fragment[1];
        await("the " + part.getSimpleName(), () -> part.isInstance(shown[0] = screen.getSupportFragmentManager().findFragmentById(R.id.frameLayFragmentContainer)));
        return shown[0].getView();
    }

    @Test
    public void viewTheProfileAndSetSizes() throws Exception {
        ProfileActivity screen = openProfile();
        // The name row shows first and last name joined by a space.
        assertEquals("Amal Haddad", text(screen, R.id.tv_Name));
        assertEquals("amal@mail.example", text(screen, R.id.tv_email_id));
        assertTrue(screen.findViewById(R.id.tv_mobile_no).isShown());
        assertEquals("+971501234567", text(screen, R.id.tv_mobile_no));

        View sizes = openPart(screen, R.id.tv_size_chart, BodyTypeFragment.class);
        TextView top = sizes.findViewById(R.id.txtVwTopSizeNum);
        // The saved top size arrives asynchronously; 36 goes with the letter S.
        await("the saved sizes", () -> top.getText().toString().equals("36"));
        assertEquals("S", ((TextView) sizes.findViewById(R.id.txtVwTopSizeAl)).getText().toString());

        SeekBar topBar = sizes.findViewById(R.id.seekBarTop);
        // setProgress alone is not treated as the member's drag.
        topBar.setProgress(2);
        // The fragment itself is the change listener; calling it with fromUser true makes progress
        // 2 show 38.
        Fragment part = screen.getSupportFragmentManager().findFragmentById(R.id.frameLayFragmentContainer);
        ((SeekBar.OnSeekBarChangeListener) part).onProgressChanged(topBar, 2, true);
        assertEquals("38", top.getText().toString());
        // A tap on this view in the size part saves the sizes.
        sizes.findViewById(R.id.txtVwEditProfile).performClick();
        await("the saved message", () -> dialogMessage().equals("Your sizes have been saved."));

        // A fresh profile and part prove 38 was stored, and it now goes with M.
        View again = openPart(openProfile(), R.id.tv_size_chart, BodyTypeFragment.class);
        TextView topAgain = again.findViewById(R.id.txtVwTopSizeNum);
        await("the new size", () -> topAgain.getText().toString().equals("38"));
        assertEquals("M", ((TextView) again.findViewById(R.id.txtVwTopSizeAl)).getText().toString());
    }

    @Test
    public void turnOffEmailOffers() throws Exception {
        View prefs = openPart(openProfile(), R.id.tv_notification_preference, NotificationPreferenceFragment.class);
        SwitchCompat email = prefs.findViewById(R.id.switch4);
        // the load sets each switch, and each set is saved and reloaded: let that settle before the tap
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) RetrofitProvider.getJsonRetrofit().callFactory()).dispatcher();
        // The wait needs the switch on, no running OkHttp calls and an idle main looper. Without
        // all three, a pending save-and-reload could flip the switch back after the tap.
        await("the preferences", () -> email.isChecked() && calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        // The switch is already off before any answer, so the toggle happens on screen first and
        // the save follows.
        Session.shown(prefs, R.id.switch4).performClick();
        assertFalse(email.isChecked());
        // Session.profile throws checked exceptions, which a BooleanSupplier cannot, so any
        // failure is rethrown as an AssertionError that fails the test.
        await("the saved preference", () -> {
            try {
                return Session.profile().contains("\"emailPromotionNotification\":\"NO\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // A fresh profile shows the preferences as the backend now returns them.
        View again = openPart(openProfile(), R.id.tv_notification_preference, NotificationPreferenceFragment.class);
        SwitchCompat emailAgain = again.findViewById(R.id.switch4);
        SwitchCompat geo = again.findViewById(R.id.switch1);
        // The geo switch turning on marks that the reloaded preferences have been applied, before
        // the email switch is checked.
        await("the saved preferences", geo::isChecked);
        assertFalse(emailAgain.isChecked());
    }
}
