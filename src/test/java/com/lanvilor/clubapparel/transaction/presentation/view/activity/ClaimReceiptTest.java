/*
 * Robolectric tests for claiming points from a receipt. A slip number is drawn as a Code 128
 * barcode into a bitmap and handed to the scanner view. The scanner's confirm starts the camera
 * screen, a saved photo is faked through the screen's save callback, and the review screen's
 * submit ends in the points dialog and a list grown to four rows. Each step builds the next
 * activity from the Intent the previous one started, obtained with next(). Setup signs in, grants
 * the camera and media permissions and registers a fake back camera, so the camera screens have a
 * device to bind to.
 */
package com.lanvilor.clubapparel.transaction.presentation.view.activity;

import static com.lanvilor.clubapparel.transaction.presentation.view.activity.TxnSession.await;
import static com.lanvilor.clubapparel.transaction.presentation.view.activity.TxnSession.dialogMessage;
import static com.lanvilor.clubapparel.transaction.presentation.view.activity.TxnSession.next;
import static com.lanvilor.clubapparel.transaction.presentation.view.activity.TxnSession.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.core.ImageCapture;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.profile.presentation.view.activity.Session;
import com.lanvilor.clubapparel.transaction.others.ZXingScannerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

/** J15: claim points by scanning a receipt's slip number and uploading its photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ClaimReceiptTest {

    /**
     * Runs once before any test in the class.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void signIn() throws Exception {
        // Runs before every test: starts the backend again and signs in. The grants and the camera
        // below are also set per test, since Robolectric gives each test a fresh application.
        Backend.start();
        TxnSession.signIn();
        // With these held, the scanner and camera screens open without stopping at a permission
        // request; reviewAskingForMedia later takes the two media ones back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // The phone's back camera.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Keys are written through the shadow, because real CameraCharacteristics cannot be set.
        ShadowCameraCharacteristics lens = Shadow.extract(back);
        // Describes a back-facing camera at limited hardware level, mounted at 90 degrees, with
        // the backward-compatible capability, so a back-camera selector can pick it.
        lens.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        lens.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        lens.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        lens.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[] {CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        // Each of the two sizes is offered for all three formats, so the map holds six output
        // entries.
        for (Size size : new Size[] {new Size(1920, 1080), new Size(320, 240)}) {
            sizes.addOutputSize(0x21, size).addOutputSize(0x22, size).addOutputSize(0x23, size); // HAL blob (JPEG), private, YUV
        }
        lens.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        // Registers the described camera under id "0" with the application's camera service.
        shadowOf((CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
    }

    /** Holds a printed slip in front of the scanner view. */
    private static SimpleScannerActivity scan(String slip) throws Exception {
        // setup() runs the scanner activity through create, start and resume before its views are
        // read.
        SimpleScannerActivity scanner = Robolectric.buildActivity(SimpleScannerActivity.class).setup().get();
        // Relies on the scanner view being the first child of content_frame; any other child there
        // makes this cast fail.
        ZXingScannerView camera = (ZXingScannerView) ((ViewGroup) scanner.findViewById(R.id.content_frame)).getChildAt(0);
        // Encodes the slip as a 400 by 120 pixel Code 128 matrix.
        BitMatrix bars = new MultiFormatWriter().encode(slip, BarcodeFormat.CODE_128, 400, 120);
        // The frame is the barcode plus a 20-pixel white margin on every side: 440 = 400 + 2 × 20
        // and 160 = 120 + 2 × 20.
        Bitmap frame = Bitmap.createBitmap(440, 160, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.WHITE);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 120; y++) {
                if (bars.get(x, y)) {
                    // Each dark module is shifted by the margin, so matrix cell (0, 0) lands on
                    // pixel (20, 20).
                    frame.setPixel(x + 20, y + 20, Color.BLACK);
                }
            }
        }
        // Only checks that the frame was read. A slip such as "SLIP-2001" also passes here, and
        // the app's own rejection shows up afterwards.
        assertTrue("the slip was not read", camera.decodeFrame(frame));
        return scanner;
    }

    /** What the camera device does on a capture: saves the photo where the screen asked and reports to the screen's callback. */
    private static void takePhoto(AddReceiptActivity camera, int n) throws Exception {
        // The photo number n is the file name, so each photo of a long receipt gets its own file.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ClubApperal/" + n + ".jpg");
        // The folder has to exist before the stream opens, otherwise FileOutputStream throws.
        photo.getParentFile().mkdirs();
        // A plain 400 by 600 grey picture saved as JPEG at quality 90 stands in for the captured
        // image.
        Bitmap picture = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.LTGRAY);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The path goes into the screen's static captured-path list first, and then the saved file
        // is reported through a ReceiptSaveCallback bound to that screen.
        AddReceiptActivity.getCapturedPaths().add(photo.getPath());
        new ReceiptSaveCallback(camera).onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(photo)));
        // Runs whatever the callback posted to the main thread, so button states and started
        // activities can be read right after this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scanASlipUploadItsPhotoAndSeeThePoints() throws Exception {
        SimpleScannerActivity scanner = scan("SLIP2001");
        // The slip lookup is asynchronous, so the test waits until the details panel becomes
        // visible.
        await("the slip's details", () -> scanner.findViewById(R.id.rel_lay_transaction_scan).getVisibility() == View.VISIBLE);
        assertEquals("Harbour Mall", ((TextView) scanner.findViewById(R.id.txt_vw_mall_name)).getText().toString());
        scanner.findViewById(R.id.txt_vw_confirm).performClick();
        Intent toCamera = next(scanner);
        // The camera screen receives the scanned slip number as TRANSACTION_ID.
        assertEquals("SLIP2001", toCamera.getStringExtra("TRANSACTION_ID"));

        AddReceiptActivity camera = Robolectric.buildActivity(AddReceiptActivity.class, toCamera).setup().get();
        // The capture button must be shown before a photo is reported.
        Session.shown(camera, R.id.captureButton);
        takePhoto(camera, 1);
        // In the normal mode a single photo is enough to start the review screen.
        Intent toReview = next(camera);

        CapturedReceiptActivity review = Robolectric.buildActivity(CapturedReceiptActivity.class, toReview).setup().get();
        Session.shown(review, R.id.submit_btn).performClick();
        // The server's answer arrives asynchronously, so the test waits for the dialog text.
        await("the claim's answer", () -> dialogMessage().equals("You earned 450 points."));

        TransactionsActivity list = Robolectric.buildActivity(TransactionsActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view_transactions);
        // The other tests start from three transactions; the claim adds a fourth, which is listed
        // first as TXN100004.
        await("the claimed transaction", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        assertEquals("TXN100004", ((TextView) row(rows, 0).itemView.findViewById(R.id.txt_vw_txn_id)).getText().toString());
    }

    /**
     * Both media read permissions, always denied and granted together.
     */
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};

    /** One photo taken, then its review opened while the media permission is not yet the app's: the review, asking for it. */
    private static CapturedReceiptActivity reviewAskingForMedia() throws Exception {
        // The camera screen is built straight from a TRANSACTION_ID extra, skipping the scanner.
        AddReceiptActivity camera = Robolectric.buildActivity(AddReceiptActivity.class, new Intent().putExtra("TRANSACTION_ID", "SLIP2001")).setup().get();
        Session.shown(camera, R.id.captureButton);
        takePhoto(camera, 1);
        Intent toReview = next(camera);
        // The media permissions are withdrawn after the photo but before the review opens, so the
        // review's own check finds them missing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(MEDIA);

        CapturedReceiptActivity review = Robolectric.buildActivity(CapturedReceiptActivity.class, toReview).setup().get();
        // The review asks for them while it is created, using request code 1001, which the tests
        // reuse when they answer.
        assertEquals(1001, shadowOf(review).getLastRequestedPermission().requestCode);
        return review;
    }

    @Test
    public void aPhotoReviewedBeforeTheMediaPermissionIsGrantedStillUploads() throws Exception {
        CapturedReceiptActivity review = reviewAskingForMedia();
        // the system asks, and the member allows
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        // The grant comes before the result callback, so the permission is already held when the
        // screen reacts, as it would be on a device.
        review.onRequestPermissionsResult(1001, MEDIA, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Session.shown(review, R.id.submit_btn).performClick();
        // The upload still succeeds after the late grant.
        await("the claim's answer", () -> dialogMessage().equals("You earned 450 points."));
    }

    @Test
    public void aMediaPermissionRefusedForGoodLeadsToTheAppsSettings() throws Exception {
        CapturedReceiptActivity review = reviewAskingForMedia();
        // the system asks, and the member refuses and is not to be asked again
        review.onRequestPermissionsResult(1001, MEDIA, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Lets the dialog that the refusal posts reach the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(review.getString(R.string.camera_permission_txt), dialogMessage());
        // The review stays open while the dialog offers the settings route.
        assertFalse(review.isFinishing());
        View settings = ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes);
        assertTrue(settings.isShown());
        assertEquals(review.getString(R.string.settings), ((TextView) settings).getText().toString());
        settings.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(review).getNextStartedActivity().getAction());
        // The settings button starts the app-details settings screen and closes the review.
        assertTrue(review.isFinishing());
    }

    @Test
    public void aLongReceiptTakesTwoToFivePhotos() throws Exception {
        AddReceiptActivity camera = Robolectric.buildActivity(AddReceiptActivity.class, new Intent().putExtra("TRANSACTION_ID", "SLIP2001")).setup().get();
        // The camera wires its done button asynchronously, so the test waits for the listener
        // before switching to long-receipt mode.
        await("the camera", () -> camera.binding.doneButton.hasOnClickListeners());
        camera.findViewById(R.id.long_receipt_btn).performClick();
        for (int n = 1; n <= 5; n++) {
            takePhoto(camera, n);
            // Done stays hidden for the first photo and appears from the second one, for example
            // GONE after photo 1 and VISIBLE after photo 2.
            assertEquals("done after photo " + n, n >= 2 ? View.VISIBLE : View.GONE, camera.binding.doneButton.getVisibility());
            // Capture can be tapped after photos 1 to 4 and stops accepting taps after the fifth.
            assertEquals("capture after photo " + n, n < 5, camera.binding.captureButton.isClickable());
        }
        // Once five photos are taken, the maximum-images notice is shown.
        assertEquals(View.VISIBLE, camera.binding.maxImageErrorLayout.getVisibility());
        camera.binding.doneButton.performClick();
        Intent review = next(camera);
        assertEquals("long_receipt", review.getStringExtra("type"));
        // Done hands all five paths to the review, tagged with the long_receipt type.
        assertEquals(5, review.getStringArrayListExtra("pathList").size());
    }

    @Test
    public void anUnknownSlipShowsTheServersMessage() throws Exception {
        SimpleScannerActivity scanner = scan("SLIP9999");
        // An unknown slip gets the server's own message, and the details panel stays hidden.
        await("the error", () -> dialogMessage().equals("We could not find this receipt. Please check the barcode."));
        assertEquals(View.GONE, scanner.findViewById(R.id.rel_lay_transaction_scan).getVisibility());
    }

    @Test
    public void aCodeWithOtherCharactersIsRejectedWithoutAsking() throws Exception {
        SimpleScannerActivity scanner = scan("SLIP-2001");
        // No waiting is needed: a code with a hyphen is turned down locally with the
        // invalid-barcode message before any request is made.
        assertEquals(scanner.getString(R.string.invalid_barcode_msg), dialogMessage());
    }

    @Test
    public void slipDatesShowTheMonthName() {
        // Day-month-year with a time becomes day, short month name and year; month 13 yields an
        // empty string.
        assertEquals("04-Jun-2019", SimpleScannerActivity.formatDate("04-06-2019 12:13:14"));
        assertEquals("", SimpleScannerActivity.formatDate("04-13-2019 12:13:14"));
    }
}
