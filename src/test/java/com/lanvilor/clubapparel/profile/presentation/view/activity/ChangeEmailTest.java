package com.lanvilor.clubapparel.profile.presentation.view.activity;

import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.await;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.lanvilor.clubapparel.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Edit profile -> e-mail -> the address check -> OTP sent to the new address -> verified and saved. */
@RunWith(RobolectricTestRunner.class)
public class ChangeEmailTest {

    @BeforeClass
    public static void startBackend() {
        System.setProperty("java.vm.name", "Dalvik"); // callbacks on the main looper, as on a device
        Backend.start();
    }

    @Test
    public void changeTheEmailWithItsOtp() throws Exception {
        Session.signIn();
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        EditText current = edit.findViewById(R.id.editTextEmailId);
        await("the profile to edit", () -> current.getText().toString().equals("amal@mail.example"));
        current.performClick();
        Intent open = next(edit);
        assertEquals(EditEmailActivity.class.getName(), open.getComponent().getClassName());

        EditEmailActivity email = Robolectric.buildActivity(EditEmailActivity.class, open).setup().get();
        ((EditText) email.findViewById(R.id.new_email_entry)).setText("amal.new@mail.example");
        email.findViewById(R.id.txtVwbtnDone).performClick();
        AlertDialog[] check = new AlertDialog[1];
        await("the address check", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && (check[0] = (AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
        check[0].getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent verify = next(email);
        assertEquals(VarifyMobileOrEmailActivity.class.getName(), verify.getComponent().getClassName());

        VarifyMobileOrEmailActivity otp = Robolectric.buildActivity(VarifyMobileOrEmailActivity.class, verify).setup().get();
        ((EditText) otp.findViewById(R.id.ed_txt_otp)).setText(Backend.lastOtp("amal.new@mail.example"));
        otp.findViewById(R.id.txtVwbtnDone).performClick();
        await("the new address saved", () -> {
            try {
                return Session.profile().contains("\"emailId\":\"amal.new@mail.example\"");
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(Session.profile().contains("amal.new@mail.example"));
    }
}
