/*
 * Checks a returning member's sign-in against a backend that the class starts once: number screen,
 * then PIN screen, then home. It also covers refusals for a wrong PIN, a short number and an
 * inactive account. Screens are chained by building each activity from the Intent the previous one
 * started, using the LoginFlows helpers. The PIN id array also serves the registration and profile
 * tests.
 */
package com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity;

import static com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LoginFlows.dialogMessage;
import static com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LoginFlows.enterNumber;
import static com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LoginFlows.next;
import static com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LoginFlows.typePin;
import static com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LoginFlows.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;

import app.common.SharedPrefs;
import app.util2.AppHelper;
import backend.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J3: a registered member (seeded 1001, +971 501234567, PIN 1234) signs in with number and PIN and lands on home. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Ids of the sign-in screen's digit fields, ordered to match the digits of the PIN string
     * handed to typePin with them.
     */
    static final int[] PIN = {R.id.et_pass_digit_1, R.id.et_pass_digit_2, R.id.et_pass_digit_3, R.id.et_pass_digit_4};

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void device() {
        // Runs before each test, so each screen is built on the device that deviceWithAndroidId
        // prepares.
        LoginFlows.deviceWithAndroidId();
    }

    @Test
    public void registeredNumberSignsInWithPin() throws Exception {
        // The seeded registered number routes to the PIN screen rather than to the OTP screen a
        // new number gets.
        Intent toPin = enterNumber("501234567");
        assertEquals(EnterPinActivity.class.getName(), toPin.getComponent().getClassName());
        EnterPinActivity pin = Robolectric.buildActivity(EnterPinActivity.class, toPin).setup().get();
        // No next button is clicked; after typing, the screen moves on to home by itself.
        typePin(pin, "1234", PIN);
        Intent home = next(pin);

        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        Context c = RuntimeEnvironment.getApplication();
        assertTrue(AppHelper.getBooleanPreference("IS_LOGGED_IN", c));
        // The session now holds the seeded member's id and a non-empty token under the stored auth
        // keys.
        assertEquals("1001", SharedPrefs.getAuthString(c, "customer_id"));
        assertFalse(SharedPrefs.getAuthString(c, "AUTH_TOKEN").isEmpty());
    }

    /** A wrong PIN is refused with the server's message; the fields are cleared and the member stays signed out. */
    @Test
    public void wrongPinIsRefused() throws Exception {
        EnterPinActivity pin = LoginFlows.pinScreen("1001");
        typePin(pin, "9999", PIN);
        // The refusal comes back asynchronously as a dialog, so waitFor polls until one carries a
        // message.
        waitFor("the refusal", () -> !dialogMessage().isEmpty());

        assertEquals("The PIN you entered is incorrect.", dialogMessage());
        // The first digit field is cleared so the member can type again.
        assertEquals("", ((EditText) pin.findViewById(R.id.et_pass_digit_1)).getText().toString());
        assertFalse(AppHelper.getBooleanPreference("IS_LOGGED_IN", RuntimeEnvironment.getApplication()));
        assertNull(LoginFlows.startedScreen(pin));
    }

    /** The number screen refuses a number too short for the picked country before asking the server. */
    @Test
    public void shortNumberIsRefused() throws Exception {
        EnterNumberActivity number = LoginFlows.numberScreen();
        EditText mobile = number.findViewById(R.id.editTextMobile);
        // Four digits are too short for the country the number screen starts with.
        mobile.setText("5012");
        number.findViewById(R.id.img_vw_next).performClick();
        // The refusal is read at once, without waiting, since no server call is made for it.
        assertEquals(number.getString(R.string.valid_ph_no), dialogMessage());
        assertEquals("", mobile.getText().toString());
        assertNull(LoginFlows.startedScreen(number));
    }

    /** An inactive account is stopped on the number screen with its message. */
    @Test
    public void inactiveAccountIsStopped() throws Exception {
        EnterNumberActivity number = LoginFlows.numberScreen();
        ((EditText) number.findViewById(R.id.editTextMobile)).setText("509876543");
        number.findViewById(R.id.img_vw_next).performClick();
        waitFor("the answer", () -> !dialogMessage().isEmpty());
        assertEquals(number.getString(R.string.acc_inactive), dialogMessage());
        assertNull(LoginFlows.startedScreen(number));
    }
}
