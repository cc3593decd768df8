/*
 * Drives the new-member sign-up through Robolectric screens, against a backend that the class
 * starts once. Each test gets its first Intent from the LoginFlows helpers. It then builds each
 * next activity from the Intent the previous screen started and types into that screen's fields.
 * OTPs are read back with Backend.lastOtp, keyed by the customer id that the number screen put in
 * its Intent. Each test enters its own mobile number, which keeps the accounts they create apart
 * in that backend.
 */
package com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity;

import static com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LoginFlows.dialogMessage;
import static com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LoginFlows.enterNumber;
import static com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LoginFlows.enterOtp;
import static com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LoginFlows.next;
import static com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LoginFlows.typePin;
import static com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LoginFlows.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.widget.EditText;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;

import app.util2.AppHelper;
import backend.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

/** J4: a new member gets started, picks a country, enters a new number, receives and enters the OTP, sets a PIN and lands on home. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once, before any test here asks the backend about a number.
        Backend.start();
    }

    @Before
    public void device() {
        // Runs before each test, so every screen built below sees the device that
        // deviceWithAndroidId prepares.
        LoginFlows.deviceWithAndroidId();
    }

    @Test
    public void newNumberRegistersWithOtpAndPin() throws Exception {
        // A new number leads to the OTP screen; this same Intent later supplies the customer id
        // used to reopen the sign-in PIN screen.
        Intent toOtp = enterNumber("507770001");
        assertEquals(EnterOtpActivity.class.getName(), toOtp.getComponent().getClassName());
        // enterOtp works from the Intent alone and returns the Intent started once the OTP is
        // accepted, which here is the set-PIN screen.
        Intent toPin = enterOtp(toOtp);
        assertEquals(EnterPasswordActivity.class.getName(), toPin.getComponent().getClassName());

        EnterPasswordActivity pin = Robolectric.buildActivity(EnterPasswordActivity.class, toPin).setup().get();
        // The PIN goes into the four entry fields and then, unchanged, into the four confirm
        // fields; mismatchedPinsAreRefused shows what happens when they differ.
        typePin(pin, "2468", R.id.et_pass_digit_1, R.id.et_pass_digit_2, R.id.et_pass_digit_3, R.id.et_pass_digit_4);
        typePin(pin, "2468", R.id.con_et_pass_digit_1, R.id.con_et_pass_digit_2, R.id.con_et_pass_digit_3, R.id.con_et_pass_digit_4);
        // The birthday is set before next is pressed, as the set-PIN screen asks for it along with
        // the PIN.
        pickBirthday(pin);
        pin.findViewById(R.id.img_vw_next).performClick();
        // Pressing next raises a confirmation dialog; only its yes button goes on to register.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // next returns the Intent that the set-PIN screen started, which must be home.
        Intent home = next(pin);

        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(AppHelper.getBooleanPreference("IS_LOGGED_IN", RuntimeEnvironment.getApplication()));
        HomeActivity landed = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // Drains the main looper so the home screen's content is attached before its container is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(landed.findViewById(R.id.frameContainer).isShown());

        // Later the new member signs in with that PIN.
        EnterPinActivity again = LoginFlows.pinScreen(toOtp.getStringExtra("customer_id"));
        // SignInTest.PIN holds the ids of the sign-in screen's four digit fields; no next click is
        // needed before reading the started screen.
        typePin(again, "2468", SignInTest.PIN);
        assertEquals(HomeActivity.class.getName(), next(again).getComponent().getClassName());
    }

    /** "Resend" sends a fresh OTP; that one is taken. */
    @Test
    public void resentOtpIsTaken() throws Exception {
        Intent toOtp = enterNumber("507770004");
        String customerId = toOtp.getStringExtra("customer_id");
        EnterOtpActivity otp = Robolectric.buildActivity(EnterOtpActivity.class, toOtp).setup().get();
        // The OTP arrives asynchronously, so waitFor polls until the backend has recorded one for
        // this customer.
        waitFor("the OTP", () -> Backend.lastOtp(customerId) != null);
        String first = Backend.lastOtp(customerId);
        otp.findViewById(R.id.txt_vw_resend_otp).performClick();
        // Waits until the last OTP differs from the first one, so the value typed next is the
        // resent code and not the original.
        waitFor("a new OTP", () -> !first.equals(Backend.lastOtp(customerId)));
        ((EditText) otp.findViewById(R.id.ed_txt_otp)).setText(Backend.lastOtp(customerId));
        otp.findViewById(R.id.img_vw_next).performClick();
        assertEquals(EnterPasswordActivity.class.getName(), next(otp).getComponent().getClassName());
    }

    /** The screen goes dark while the member waits for the OTP, and the OTP screen is then closed: the phone may sleep again. */
    @Test
    public void aClosedOtpScreenLetsThePhoneSleep() throws Exception {
        // Only create() has run at this point, so the wake lock read next is the newest one made
        // so far.
        ActivityController<EnterOtpActivity> otp = Robolectric.buildActivity(EnterOtpActivity.class, enterNumber("507770005")).create();
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock(); // the screen's own, made before the messaging library makes one
        otp.start().resume().visible();
        // Delivered once the looper is idled; the OTP screen is expected to hold the lock while
        // the display is off.
        otp.get().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lock.isHeld());
        // Tearing the screen down through destroy must release that same lock.
        otp.pause().stop().destroy();
        assertFalse(lock.isHeld());
    }

    /** A wrong OTP is refused with the server's message and the member stays on the OTP screen. */
    @Test
    public void wrongOtpIsRefused() throws Exception {
        Intent toOtp = enterNumber("507770002");
        String customerId = toOtp.getStringExtra("customer_id");
        EnterOtpActivity otp = Robolectric.buildActivity(EnterOtpActivity.class, toOtp).setup().get();
        waitFor("the OTP", () -> Backend.lastOtp(customerId) != null);
        // Takes whichever of the two codes differs from the real one, so the entry is wrong even
        // when the sent OTP is "0000".
        String wrong = Backend.lastOtp(customerId).equals("0000") ? "1111" : "0000";
        ((EditText) otp.findViewById(R.id.ed_txt_otp)).setText(wrong);
        otp.findViewById(R.id.img_vw_next).performClick();
        waitFor("the refusal", () -> ShadowToast.showedToast("The OTP you entered is incorrect."));
        // Advances main-looper time by three seconds so any delayed navigation would already have
        // run before the check that no screen started.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertNull(LoginFlows.startedScreen(otp));
    }

    /** Two different PINs are refused on the set-PIN screen before anything is sent; the fields are cleared. */
    @Test
    public void mismatchedPinsAreRefused() throws Exception {
        Intent toPin = enterOtp(enterNumber("507770003"));
        EnterPasswordActivity pin = Robolectric.buildActivity(EnterPasswordActivity.class, toPin).setup().get();
        typePin(pin, "2468", R.id.et_pass_digit_1, R.id.et_pass_digit_2, R.id.et_pass_digit_3, R.id.et_pass_digit_4);
        typePin(pin, "2469", R.id.con_et_pass_digit_1, R.id.con_et_pass_digit_2, R.id.con_et_pass_digit_3, R.id.con_et_pass_digit_4);
        pickBirthday(pin);
        pin.findViewById(R.id.img_vw_next).performClick();

        // The mismatch is caught on the device: the dialog shows at once, with no waiting for a
        // server.
        assertEquals(pin.getString(R.string.pwd_mismatch), dialogMessage());
        // The last confirm field is empty again after the refusal.
        assertEquals("", ((EditText) pin.findViewById(R.id.con_et_pass_digit_4)).getText().toString());
        assertNull(LoginFlows.startedScreen(pin));
    }

    /**
     * Opens the date-of-birth picker and confirms its preselected date with the positive button;
     * idling then lets the chosen date reach the field.
     */
    private static void pickBirthday(EnterPasswordActivity pin) {
        pin.findViewById(R.id.ed_txt_dob).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
