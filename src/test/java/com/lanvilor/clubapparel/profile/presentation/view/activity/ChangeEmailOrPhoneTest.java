/*
 * Covers changing a signed-in member's e-mail or mobile number from the edit-profile screen. Each
 * change passes through an edit screen and then a verification screen. The test reads that
 * screen's OTP back from Backend.lastOtp, keyed by the new address or by the number with "00" and
 * the country code in front. Before every test the backend is started again and the member signed
 * in, and each test then expects the original address or number. Further tests check that closed
 * screens stop following network changes and release their wake lock, that a malformed address is
 * refused on the device, and that a wrong OTP leaves the stored address unchanged.
 */
package com.lanvilor.clubapparel.profile.presentation.view.activity;

import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.await;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.EnterPinActivity;
import com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LoginFlows;
import com.lanvilor.clubapparel.news.presentation.view.activity.NewsTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import app.common.SharedPrefs;
import backend.Backend;

/** Edit profile -> new e-mail (address check) or new mobile number -> OTP sent to it -> verified and saved; the new number signs in. */
@RunWith(RobolectricTestRunner.class)
public class ChangeEmailOrPhoneTest {

    @BeforeClass
    public static void startBackend() {
        System.setProperty("java.vm.name", "Dalvik"); // callbacks on the main looper, as on a device
        Backend.start();
    }

    @Before
    public void signIn() throws Exception {
        // Starts the backend again before each test, in addition to the class-level start.
        Backend.start();
        Member.signIn(true);
    }

    @Test
    public void changeTheEmailWithItsOtp() throws Exception {
        EditProfileActivity edit = EditProfileTest.openEditProfile();
        EditText current = edit.findViewById(R.id.editTextEmailId);
        // The form fills asynchronously, so the test waits for the stored address before clicking
        // the field.
        await("the profile to edit", () -> current.getText().toString().equals("amal@mail.example"));
        current.performClick();
        Intent open = next(edit);
        assertEquals(EditEmailActivity.class.getName(), open.getComponent().getClassName());

        EditEmailActivity email = Robolectric.buildActivity(EditEmailActivity.class, open).setup().get();
        ((EditText) email.findViewById(R.id.new_email_entry)).setText("amal.new@mail.example");
        email.findViewById(R.id.txtVwbtnDone).performClick();
        // A one-element array lets the lambda below hand back the dialog it found, since a lambda
        // may only capture effectively final locals.
        AlertDialog[] check = new AlertDialog[1];
        // The cast runs only after the instanceof check passes, because && short-circuits; the
        // wait ends once that dialog is showing.
        await("the address check", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && (check[0] = (AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
        // Confirming the address check moves on to the verification screen.
        check[0].getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent verify = next(email);
        assertEquals(VarifyMobileOrEmailActivity.class.getName(), verify.getComponent().getClassName());

        VarifyMobileOrEmailActivity otp = Robolectric.buildActivity(VarifyMobileOrEmailActivity.class, verify).setup().get();
        ((EditText) otp.findViewById(R.id.ed_txt_otp)).setText(Backend.lastOtp("amal.new@mail.example"));
        otp.findViewById(R.id.txtVwbtnDone).performClick();
        // Any exception from Session.profile() counts as not yet saved, so await keeps polling
        // rather than failing.
        await("the new address saved", () -> {
            try {
                // Matches the JSON key and value together, so the new address has to be stored as
                // the e-mail field.
                return Session.profile().contains("\"emailId\":\"amal.new@mail.example\"");
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(Session.profile().contains("amal.new@mail.example"));
    }

    /** The member changes the number, then signs in with the new one: the same member, whose profile shows it. */
    @Test
    public void changeThePhoneWithItsOtpThenSignInWithIt() throws Exception {
        EditProfileActivity edit = EditProfileTest.openEditProfile();
        EditText current = edit.findViewById(R.id.editTextPhone);
        await("the profile to edit", () -> current.getText().toString().equals("+971501234567"));
        assertTrue(current.isShown());
        current.performClick();
        Intent open = next(edit);
        assertEquals(EditPhoneActivity.class.getName(), open.getComponent().getClassName());

        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION); // the user allowed it
        EditPhoneActivity phone = Robolectric.buildActivity(EditPhoneActivity.class, open).setup().get();
        phone.findViewById(R.id.flag_super_layout).performClick(); // pick the country: United Arab Emirates
        // Tapping the flag starts the country picker for a result; its Intent is kept so the
        // result can be delivered against it.
        Intent picker = shadowOf(phone).getNextStartedActivityForResult().intent;
        shadowOf(phone).getNextStartedActivity(); // the picker, so that next() waits for the screen started after "done"
        // Answers the picker as if the country with phone code 971 was chosen; the screen then
        // shows that code in its code field.
        shadowOf(phone).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("COUNTRY_PH_CODE", "971").putExtra("COUNTRY_NAME_CODE", "ae"));
        String code = ((TextView) phone.findViewById(R.id.textViewCounCode)).getText().toString().trim();
        assertEquals("971", code);
        ((EditText) phone.findViewById(R.id.editTextMobile)).setText("507654321");
        phone.findViewById(R.id.txtVwbtnDone).performClick();
        Intent verify = next(phone);
        assertEquals(VarifyMobileOrEmailActivity.class.getName(), verify.getComponent().getClassName());

        VarifyMobileOrEmailActivity otp = Robolectric.buildActivity(VarifyMobileOrEmailActivity.class, verify).setup().get();
        ((EditText) otp.findViewById(R.id.ed_txt_otp)).setText(Backend.lastOtp("00" + code + "507654321"));
        otp.findViewById(R.id.txtVwbtnDone).performClick();
        // A successful verification finishes the screen, so await polls isFinishing.
        await("the new number saved", otp::isFinishing);

        // The new number now reaches the PIN screen, and the unchanged PIN 1234 still signs in.
        Intent toPin = LoginFlows.enterNumber("507654321");
        assertEquals(EnterPinActivity.class.getName(), toPin.getComponent().getClassName());
        EnterPinActivity pin = Robolectric.buildActivity(EnterPinActivity.class, toPin).setup().get();
        LoginFlows.typePin(pin, "1234", R.id.et_pass_digit_1, R.id.et_pass_digit_2, R.id.et_pass_digit_3, R.id.et_pass_digit_4);
        Intent home = LoginFlows.next(pin);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The same customer id as before the change, so the number moved to the existing member
        // rather than creating a new one.
        assertEquals("1001", SharedPrefs.getAuthString(pin, "customer_id"));
        // Session.fromMore(R.id.btnProfile) supplies the Intent that opens the profile screen.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, Session.fromMore(R.id.btnProfile)).setup().get();
        // The profile shows the number as "+", the country code and the national number.
        await("the profile", () -> Session.text(profile, R.id.tv_mobile_no).equals("+971507654321"));
        assertEquals("Amal Haddad", Session.text(profile, R.id.tv_Name));
    }

    /** The screen opened and left, then the network lost: the closed screen's offline view's visibility. */
    private static int offlineViewOnceClosed(Class<? extends Activity> screen) throws Exception {
        // Builds the screen, takes it through destroy and only then drops the network; the tests
        // expect the offline view to stay GONE.
        ActivityController<? extends Activity> closed = Robolectric.buildActivity(screen).setup();
        closed.pause().stop().destroy();
        NewsTest.network(null);
        return closed.get().findViewById(R.id.rl_offline_data_empty).getVisibility();
    }

    /** The member leaves the new-number screen; a later network change no longer reaches the closed screen. */
    @Test
    public void aClosedPhoneScreenNoLongerFollowsTheNetwork() throws Exception {
        assertEquals(View.GONE, offlineViewOnceClosed(EditPhoneActivity.class));
    }

    /** The member leaves the new-email screen; a later network change no longer reaches the closed screen. */
    @Test
    public void aClosedEmailScreenNoLongerFollowsTheNetwork() throws Exception {
        assertEquals(View.GONE, offlineViewOnceClosed(EditEmailActivity.class));
    }

    /** The member leaves the code screen; a later network change no longer reaches the closed screen. */
    @Test
    public void aClosedOtpScreenNoLongerFollowsTheNetwork() throws Exception {
        assertEquals(View.GONE, offlineViewOnceClosed(VarifyMobileOrEmailActivity.class));
    }

    /** The screen goes dark while the code screen waits, and the screen is then closed: the phone may sleep again. */
    @Test
    public void aClosedOtpScreenLetsThePhoneSleep() throws Exception {
        // Here setup() has already run through visible, and the wake lock is read after the
        // broadcast, as the newest one made.
        ActivityController<VarifyMobileOrEmailActivity> closed = Robolectric.buildActivity(VarifyMobileOrEmailActivity.class).setup();
        closed.get().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // Read twice: each call returns the newest wake lock made so far.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        closed.pause().stop().destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void aMalformedEmailIsRefusedOnTheSpot() throws Exception {
        // Built with no Intent extras, since only the address format check is exercised.
        EditEmailActivity email = Robolectric.buildActivity(EditEmailActivity.class).setup().get();
        ((EditText) email.findViewById(R.id.new_email_entry)).setText("amal@mail");
        email.findViewById(R.id.txtVwbtnDone).performClick();
        // The message is read without waiting, so this refusal is made on the device.
        assertEquals(email.getString(R.string.enter_email_error), Session.dialogMessage());
    }

    @Test
    public void aWrongOtpKeepsTheOldEmail() throws Exception {
        // Opens the code screen directly with a source and the new address as extras, skipping the
        // edit screen.
        Intent verify = new Intent().putExtra("source", "from_edit").putExtra("email_id", "amal.new@mail.example");
        VarifyMobileOrEmailActivity otp = Robolectric.buildActivity(VarifyMobileOrEmailActivity.class, verify).setup().get();
        ((EditText) otp.findViewById(R.id.ed_txt_otp)).setText("0000");
        otp.findViewById(R.id.txtVwbtnDone).performClick();
        await("the refusal", () -> "The OTP you entered is incorrect.".equals(ShadowToast.getTextOfLatestToast()));
        // The stored profile still holds the original address after the refusal.
        assertTrue(Session.profile().contains("\"emailId\":\"amal@mail.example\""));
    }
}
