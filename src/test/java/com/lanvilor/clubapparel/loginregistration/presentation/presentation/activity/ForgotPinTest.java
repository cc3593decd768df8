/*
 * Walks the forgotten-PIN path for number 501234567: number screen, PIN screen, the forgot link,
 * OTP, reset screen and home, then signs in again with the new PIN. Each screen is built by
 * Robolectric from the intent the one before it started, found through LoginFlows.next. enterOtp
 * reads the code from the backend's SMS outbox. The backend is started once for the class; before
 * each test only the ANDROID_ID is set.
 */
package com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity;

import static com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LoginFlows.enterNumber;
import static com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LoginFlows.enterOtp;
import static com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LoginFlows.next;
import static com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LoginFlows.typePin;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;

import backend.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** J5: a member who forgot the PIN asks for an OTP from the PIN screen, sets a new PIN, lands on home and signs in with it later. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ForgotPinTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void device() {
        LoginFlows.deviceWithAndroidId();
    }

    @Test
    public void forgotPinIsResetWithOtp() throws Exception {
        EnterPinActivity pin = Robolectric.buildActivity(EnterPinActivity.class, enterNumber("501234567")).setup().get();
        shown(pin, R.id.txt_vw_forgot_pin).performClick();
        Intent toOtp = next(pin);
        // The OTP screen gets the forgot flag as the string "YES"; home later gets FORGOT_PASSWORD
        // as a boolean true.
        assertEquals("YES", toOtp.getStringExtra("FORGOT_PASSWORD"));
        Intent toReset = enterOtp(toOtp);

        EnterPasswordActivity reset = Robolectric.buildActivity(EnterPasswordActivity.class, toReset).setup().get();
        // New PIN 5678, typed in both the PIN row and the confirm row.
        typePin(reset, "5678", R.id.et_pass_digit_1, R.id.et_pass_digit_2, R.id.et_pass_digit_3, R.id.et_pass_digit_4);
        typePin(reset, "5678", R.id.con_et_pass_digit_1, R.id.con_et_pass_digit_2, R.id.con_et_pass_digit_3, R.id.con_et_pass_digit_4);
        // The date field opens a picker dialog; button1, its positive button, accepts the date it
        // starts on, which must show as 01-Jan-1990.
        shown(reset, R.id.ed_txt_dob).performClick();
        shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.button1).performClick();
        // Idling lets the picker's callback write the date into the field before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("01-Jan-1990", ((TextView) shown(reset, R.id.ed_txt_dob)).getText().toString());
        shown(reset, R.id.img_vw_next).performClick();
        Intent home = next(reset);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("FORGOT_PASSWORD", false));

        // Later the new PIN signs the member in.
        EnterPinActivity again = Robolectric.buildActivity(EnterPinActivity.class, enterNumber("501234567")).setup().get();
        typePin(again, "5678", SignInTest.PIN);
        assertEquals(HomeActivity.class.getName(), next(again).getComponent().getClassName());
    }
}
