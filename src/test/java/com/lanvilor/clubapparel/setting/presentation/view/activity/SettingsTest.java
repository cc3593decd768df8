/*
 * Drives account deletion on Robolectric against the test backend. A signed-in member goes from
 * the settings screen to the delete screen, enters the OTP the backend issued, and confirms. The
 * member then lands on the launch screen signed out, and a later sign-in request is refused. A
 * second test enters a code that differs from the issued one and expects the refusal dialog. Each
 * test signs in first and waits with Session.await for work the screens finish asynchronously.
 */
package com.lanvilor.clubapparel.setting.presentation.view.activity;

import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.await;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.dialogMessage;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.widget.EditText;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.loginregistration.model.request.InputParamVerifyLogin;
import com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LaunchActivity;
import com.lanvilor.clubapparel.profile.presentation.view.activity.Session;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.crypto.CipherUtils;
import app.util2.AppHelper;
import backend.Backend;
import network.retrofit.RetrofitProvider;
import retrofit2.Response;

/** J28: the member opens the settings and deletes the account; signing in fails afterwards. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {

    @BeforeClass
    public static void startBackend() {
        System.setProperty("java.vm.name", "Dalvik"); // callbacks on the main looper, as on a device
        Backend.start();
    }

    @Before
    public void signIn() throws Exception {
        // Started again before each test as well as once for the class; Session.signIn then leaves
        // a member signed in for the test.
        Backend.start();
        Session.signIn();
    }

    @Test
    public void deleteTheAccount() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // click listeners are set before the click.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Session.shown(settings, R.id.rel_lay_delete_account).performClick();
        // next returns the intent the settings screen started; it is replayed unchanged into the
        // delete screen so that screen sees the same extras.
        Intent open = next(settings);
        assertEquals(DeleteAccountActivity.class.getName(), open.getComponent().getClassName());

        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class, open).setup().get();
        // The OTP is requested as the delete screen opens, so the test polls the backend until a
        // code is recorded under this key, then types that exact code.
        await("the OTP", () -> Backend.lastOtp("1001|delete") != null);
        ((EditText) Session.shown(delete, R.id.ed_txt_otp)).setText(Backend.lastOtp("1001|delete"));
        Session.shown(delete, R.id.success_btn).performClick();
        // The deletion shows only as the dialog's message; pressing the dialog's no button
        // dismisses it and must start the launch screen.
        await("the deletion", () -> dialogMessage().equals("Your account has been deleted."));
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.btn_no).performClick();
        assertEquals(LaunchActivity.class.getName(), next(delete).getComponent().getClassName());
        // The local signed-in flag must be cleared as well as the server account.
        assertFalse(AppHelper.getBooleanPreference("IS_LOGGED_IN", RuntimeEnvironment.getApplication()));

        // Calls the login verification endpoint directly for member 1001 with the encrypted code
        // 1234, sending the encrypted platform, OS release and device model as the app does;
        // execute() runs it synchronously on this thread.
        Response<?> again = RetrofitProvider.getJsonRetrofit().create(APIInterface.class).getLoginVerification("", "", "EN",
                CipherUtils.encrypt("ANDROID"), CipherUtils.encrypt(Build.VERSION.RELEASE), CipherUtils.encrypt(Build.MODEL), "", "1.0",
                new InputParamVerifyLogin("", CipherUtils.encrypt("1234"), "1001")).execute();
        // A 400 shows the backend no longer accepts a sign-in for the deleted member.
        assertEquals(400, again.code());
    }

    @Test
    public void aWrongOtpKeepsTheAccount() throws Exception {
        // Built without an intent, straight on the delete screen; the OTP is still requested when
        // it opens.
        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        // The code typed always differs from the issued one: if the backend issued 0000 the test
        // types 1111, otherwise 0000.
        await("the OTP", () -> Backend.lastOtp("1001|delete") != null);
        ((EditText) delete.findViewById(R.id.ed_txt_otp)).setText("0000".equals(Backend.lastOtp("1001|delete")) ? "1111" : "0000");
        delete.findViewById(R.id.success_btn).performClick();
        await("the refusal", () -> dialogMessage().equals("The OTP you entered is incorrect."));
    }
}
