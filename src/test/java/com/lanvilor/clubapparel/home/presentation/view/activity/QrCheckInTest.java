/*
 * Checks store check-in two ways against the local backend. In the first, a view link with scanQr
 * and storeId opens the splash screen, which hands the store id to home, and home starts the
 * success screen. In the second, zxing Results go straight into the scanner's handleResult.
 * Failures show up as dialogs whose tv_message text is compared: plain text instead of a link,
 * error answers with no usable reason, and a store the backend does not know. next is the shared
 * wait, draining an activity's started intents until one for the wanted class turns up.
 */
package com.lanvilor.clubapparel.home.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.shown;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.SplashActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Store check-in by QR (J8): the deep link and the in-app scanner both capture the visit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QrCheckInTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void signIn() throws Exception {
        Backend.start();
        Member.signIn(true);
    }

    /**
     * Each waitFor round takes every started intent queued so far and skips those with no
     * component or another class. Skipped intents are consumed and not seen again.
     */
    private static Intent next(Activity from, Class<?> target) throws InterruptedException {
        Intent[] found = new Intent[1];
        Member.waitFor(() -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && target.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        // The result of waitFor is not checked; a 10 s timeout shows up here as a null found[0],
        // with the target's simple name in the message.
        assertNotNull(target.getSimpleName() + " not started", found[0]);
        return found[0];
    }

    @Test
    public void storeQrDeepLinkCapturesTheVisitAndShowsSuccess() throws Exception {
        // Of this link, the test checks only that storeId 11 reaches home as the STORE_ID string
        // extra.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://referral.retailer.example/?scanQr&storeId=11"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        Intent toHome = next(splash, HomeActivity.class);
        assertEquals("11", toHome.getStringExtra("STORE_ID"));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        // Home captures the visit over the network before starting the success screen, so next
        // waits for that intent.
        QrSuccessActivity success = Robolectric.buildActivity(QrSuccessActivity.class, next(home, QrSuccessActivity.class)).setup().get();
        assertEquals("Thank you!", ((TextView) shown(success, R.id.thank_you_text)).getText().toString());
        assertEquals("Your visit to the store has been recorded.", ((TextView) shown(success, R.id.tvDescription)).getText().toString());
        shown(success, R.id.success_btn).performClick();
        assertTrue(success.isFinishing());
    }

    @Test
    public void scannerFollowsTheScannedLinkToTheStoreAndRejectsPlainText() throws Exception {
        // The camera permission is granted on the shadow application before the scanner is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanQrActivity scan = Robolectric.buildActivity(ScanQrActivity.class).setup().get();
        // handleResult is called directly, as a decoder would call it, with no raw bytes and no
        // result points.
        scan.handleResult(new Result("not a link", null, null, BarcodeFormat.QR_CODE));
        // The latest dialog is read at once, so text that is not a link must be refused with no
        // network call.
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals(scan.getString(R.string.unable_to_process_request), ((TextView) shown(error.getWindow().getDecorView(), R.id.tv_message)).getText().toString());
        error.dismiss();

        // A link on the backend's own URL with storeId 12 must lead to a capture and the success
        // screen.
        scan.handleResult(new Result(Backend.url() + "/qr?scanQr&storeId=12", null, null, BarcodeFormat.QR_CODE));
        next(scan, QrSuccessActivity.class);
    }

    @Test
    public void aRefusalWithoutAReadableReasonShowsTheGenericError() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanQrActivity scan = Robolectric.buildActivity(ScanQrActivity.class).setup().get();
        // Three bodies with no readable reason: empty, plain text, and JSON with an empty
        // errorDetails; each must give the generic error_code_743 text. answerNext queues one 400
        // answer for the next capture/customer call.
        for (String body : new String[] {"", "Bad Request", "{\"errorDetails\":[]}"}) {
            Backend.answerNext("capture/customer", 400, body);
            scan.handleResult(new Result(Backend.url() + "/qr?scanQr&storeId=12", null, null, BarcodeFormat.QR_CODE));
            // The body is the assertion message, so a failure names the case. isShowing is needed
            // because the dismissed dialog from the last round stays the latest until a new one
            // appears.
            assertTrue(body, Member.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null));
            Dialog error = ShadowDialog.getLatestDialog();
            assertEquals(body, scan.getString(R.string.error_code_743), ((TextView) shown(error.getWindow().getDecorView(), R.id.tv_message)).getText().toString());
            error.dismiss();
        }
    }

    @Test
    public void unknownStoreShowsTheBackendsReason() throws Exception {
        // Home is started directly with STORE_ID 999, skipping the splash screen; the backend's
        // "Unknown store." reason must be shown word for word.
        Intent toHome = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("STORE_ID", "999");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        assertTrue(Member.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null
                && "Unknown store.".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString())));
    }
}
