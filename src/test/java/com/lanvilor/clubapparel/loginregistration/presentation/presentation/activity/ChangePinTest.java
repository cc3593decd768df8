/*
 * Signs member 1001 in with PIN 1234, opens the change-PIN screen from home's more menu, and fills
 * its four new-PIN fields and four confirm fields. The main test checks the confirmation text, the
 * stored pin pref, and a later sign-in with the new PIN. A second test first changes the PIN
 * straight through the API, so that the screen's request, built from the PIN the device holds, is
 * refused. The last test checks the local length rule with no sign-in at all. Before each test the
 * backend is started and the settings get an ANDROID_ID.
 */
package com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity;

import static com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LoginFlows.dialogMessage;
import static com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LoginFlows.next;
import static com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LoginFlows.typePin;
import static com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LoginFlows.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.loginregistration.model.request.InputResetPassword;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;

import app.common.SharedPrefs;
import app.crypto.CipherUtils;
import backend.Backend;
import network.retrofit.RetrofitProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J6: a signed-in member opens "Change PIN" from the more menu, sets a new PIN and signs in with it later. */
@RunWith(RobolectricTestRunner.class)
public class ChangePinTest {
    /**
     * typePin puts character i of the PIN into ids[i], so the order of these ids is the order of
     * the digits.
     */
    static final int[] CONFIRM = {R.id.con_et_pass_digit_1, R.id.con_et_pass_digit_2, R.id.con_et_pass_digit_3, R.id.con_et_pass_digit_4};

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void device() {
        Backend.start();
        LoginFlows.deviceWithAndroidId();
    }

    /** Signs in with PIN 1234 and opens "Change PIN" from the more menu. */
    static ChangePwdActivity openChangePin() throws Exception {
        EnterPinActivity signIn = LoginFlows.pinScreen("1001");
        typePin(signIn, "1234", SignInTest.PIN);
        Intent toHome = next(signIn);
        // Stored after sign-in and before home is built, as Member.signIn(true) does.
        SharedPrefs.putTutorialString(RuntimeEnvironment.getApplication(), "TUTORIAL_STATUS_PREF", "1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        // Runs home's posted main-thread work before the more menu is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.navigation_more).performClick();
        home.findViewById(R.id.btn_change_password).performClick();
        Intent toChange = next(home);
        // Home may start other screens first; those are dropped until the change-PIN intent comes.
        // Each next fails after 10 s, so the loop stops at a failed assertion if it never comes.
        while (!ChangePwdActivity.class.getName().equals(toChange.getComponent().getClassName())) {
            toChange = next(home);
        }

        return Robolectric.buildActivity(ChangePwdActivity.class, toChange).setup().get();
    }

    @Test
    public void signedInMemberChangesPin() throws Exception {
        ChangePwdActivity change = openChangePin();
        Context c = RuntimeEnvironment.getApplication();
        // The new-PIN row uses the same field ids as the sign-in screen's PIN.
        typePin(change, "8642", SignInTest.PIN);
        typePin(change, "8642", CONFIRM);
        change.findViewById(R.id.tx_view_update).performClick();
        waitFor("the confirmation", () -> !dialogMessage().isEmpty());
        assertEquals(change.getString(R.string.update_password), dialogMessage());
        // On success the pin pref holds the new PIN, which the later sign-in relies on.
        assertEquals("8642", SharedPrefs.getAuthString(c, "pin"));

        // Later the new PIN signs the member in.
        EnterPinActivity again = LoginFlows.pinScreen("1001");
        typePin(again, "8642", SignInTest.PIN);
        assertEquals(HomeActivity.class.getName(), next(again).getComponent().getClassName());
    }

    /** The PIN was changed on another device since this one signed in: the change sent with the PIN this device keeps is refused, and the screen says so. */
    @Test
    public void aChangeFromAnOutdatedPinIsRefused() throws Exception {
        ChangePwdActivity change = openChangePin();
        // A direct API call with the session's auth token changes the PIN from 1234 to 5555,
        // encrypted with CipherUtils, and must answer 200. The 1234 this device still holds is now
        // out of date.
        assertEquals(200, RetrofitProvider.getJsonRetrofit().create(APIInterface.class).getResetPin("", "", "EN", "", SharedPrefs.getAuthString(change, "AUTH_TOKEN"),
                "application/json", "1.0", new InputResetPassword(CipherUtils.encrypt("1234"), CipherUtils.encrypt("5555"), "1001", "")).execute().code());
        typePin(change, "8642", SignInTest.PIN);
        typePin(change, "8642", CONFIRM);
        change.findViewById(R.id.tx_view_update).performClick();
        waitFor("the refusal", () -> !dialogMessage().isEmpty());
        // A refusal shows the error_code_500 text and clears the first PIN field.
        assertEquals(change.getString(R.string.error_code_500), dialogMessage());
        assertEquals("", ((EditText) change.findViewById(R.id.et_pass_digit_1)).getText().toString());
    }

    /** A PIN shorter than four digits is refused before anything is sent; the fields are cleared. */
    @Test
    public void shortPinIsRefused() {
        // Built with no intent and no sign-in: only two of the four new-PIN digits are typed, and
        // the check must happen before anything is sent.
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.et_pass_digit_1)).setText("8");
        ((EditText) change.findViewById(R.id.et_pass_digit_2)).setText("6");
        typePin(change, "8642", CONFIRM);
        change.findViewById(R.id.tx_view_update).performClick();

        assertEquals(change.getString(R.string.enter_four_digit_alert), dialogMessage());
        assertEquals("", ((EditText) change.findViewById(R.id.et_pass_digit_1)).getText().toString());
        // null means no screen was started after the refusal.
        assertNull(LoginFlows.startedScreen(change));
    }
}
