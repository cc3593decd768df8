/*
 * Robolectric tests of the journey that edits the member's profile behind a PIN screen. Each test
 * drives real activities, building each one from the intent the previous screen started.
 * openPinGate walks from the More menu through the profile and its personal details to the PIN
 * screen. openEditProfile types the PIN there and builds the edit screen from what the PIN screen
 * starts, so every test that needs the edit screen goes through the gate first. Backend answers
 * arrive on OkHttp threads, so the tests wait with Session.await, which idles the main looper
 * until a condition holds. Results are checked on screen and against the backend's stored profile
 * through Session.profile.
 */
package com.lanvilor.clubapparel.profile.presentation.view.activity;

import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.await;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.dialogMessage;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.next;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.shown;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.lanvilor.clubapparel.news.presentation.view.activity.NewsTest;
import com.tt.util.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.nio.file.Files;

import backend.Backend;

/** J21: behind the PIN, the member edits the name, the birthday and the photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditProfileTest {

    /**
     * Runs once for the class; the property is set before the backend and any app code start.
     */
    @BeforeClass
    public static void startBackend() {
        System.setProperty("java.vm.name", "Dalvik"); // callbacks on the main looper, as on a device
        Backend.start();
    }

    /**
     * Runs before every test, so each test starts with the backend up and the member signed in
     * whatever ran before it.
     */
    @Before
    public void signIn() throws Exception {
        Backend.start();
        Member.signIn(true);
    }

    /** Home -> More -> Profile -> personal details -> edit: the PIN screen it opens. */
    static ProfilePinEnter openPinGate() throws InterruptedException {
        // Session.fromMore returns the intent the More menu's profile button started, so the
        // profile opens as it does for the member.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, Session.fromMore(R.id.btnProfile)).setup().get();
        // A non-empty email is the sign that the profile load has landed on the main looper.
        await("the profile", () -> !text(profile, R.id.tv_email_id).isEmpty());
        shown(profile, R.id.tv_personal_details).performClick();
        // A one-slot array lets the lambda keep the fragment it found, because a lambda can only
        // capture effectively final locals.
        Fragment[] part = new Fragment[1];
        // Waits for both the fragment and its inflated view, since the edit link is looked up
        // inside that view.
        await("the personal details", () -> (part[0] = profile.getSupportFragmentManager().findFragmentById(R.id.frameLayFragmentContainer)) != null && part[0].getView() != null);
        shown(part[0].getView(), R.id.txtVwEditProfile).performClick();
        // next(profile) waits for the intent the edit tap started, and the PIN screen is built
        // from it so it gets the same extras.
        return Robolectric.buildActivity(ProfilePinEnter.class, next(profile)).setup().get();
    }

    /** The edit screen behind the PIN gate, as the member reaches it. */
    static EditProfileActivity openEditProfile() throws InterruptedException {
        ProfilePinEnter pin = openPinGate();
        // The seeded member's PIN; nothing is pressed after the digits, and next(pin) waits until
        // the PIN screen itself starts the next screen.
        typePin(pin, "1234");
        Intent open = next(pin);
        // Fails if the right PIN leads anywhere other than the edit screen.
        assertEquals(EditProfileActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(EditProfileActivity.class, open).setup().get();
    }

    /**
     * Each of the first four characters goes into its own box through shown, which fails if a box
     * is hidden or zero-sized; with "9999" every box gets "9". Fewer than four characters make
     * substring throw StringIndexOutOfBoundsException.
     */
    static void typePin(Activity pin, String digits) {
        int[] ids = {R.id.et_pass_digit_1, R.id.et_pass_digit_2, R.id.et_pass_digit_3, R.id.et_pass_digit_4};
        for (int i = 0; i < 4; i++) {
            ((EditText) shown(pin, ids[i])).setText(digits.substring(i, i + 1));
        }
    }

    @Test
    public void editTheNameAndThePhoto() throws Exception {
        // The edit screen loads the current profile asynchronously.
        EditProfileActivity edit = openEditProfile();
        EditText first = edit.findViewById(R.id.editTextFirstName);
        // The test waits for the loaded first name before typing, so a late load cannot overwrite
        // the new name.
        await("the profile to edit", () -> first.getText().toString().equals("Amal"));

        ((EditText) shown(edit, R.id.editTextFirstName)).setText("Amira");
        // The birthday: 5 November 1992 on the day, month and year spinners.
        shown(edit, R.id.editTextDob).performClick();
        // The date picker is the newest dialog; the first child of its custom area holds the day,
        // month and year pickers in that order.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ViewGroup spinners = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        // All three pickers must be visible, not only present.
        for (int i = 0; i < 3; i++) {
            assertTrue(spinners.getChildAt(i).isShown());
        }
        ((NumberPicker) spinners.getChildAt(2)).setValue(1992);
        ((NumberPicker) spinners.getChildAt(1)).setValue(10);
        ((NumberPicker) spinners.getChildAt(0)).setValue(5);
        // button1 is the dialog's positive button, which applies the picked date.
        shown(dialog, android.R.id.button1).performClick();
        // Month picker value 10 shows as "Nov" here and is stored as 11 below, so that picker
        // counts months from zero.
        assertEquals("5-Nov-1992", ((EditText) shown(edit, R.id.editTextDob)).getText().toString());
        // A tap on update sends the edited fields, and the success dialog's message is what the
        // test waits on.
        shown(edit, R.id.txtVwupdateProfile).performClick();
        await("the update", () -> dialogMessage().equals("Your profile has been updated."));
        // The name is checked in the backend's stored profile, so the test fails if the edit
        // stayed only on screen.
        assertTrue(Session.profile().contains("\"firstName\":\"Amira\""));
        assertTrue(Session.profile().contains("\"dateOfBirth\":\"5-11-1992\""));

        // The permissions are granted up front, so a tap on the photo starts the gallery without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The loop body is empty and only drains earlier for-result starts; without it the gallery
        // lookup below would return an older intent.
        while (shadowOf(edit).getNextStartedActivityForResult() != null) {
            // screens started before (the PIN screen opens this one twice, once per slide-out)
        }
        // The photo tap opens a chooser dialog whose list item 1 is the gallery choice.
        edit.findViewById(R.id.imgBackground).performClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1); // choose a photo
        // A real JPEG file on disk gives the gallery result a URI the app can read. The same
        // file's bytes are compared with what the backend serves at the end.
        File photo = File.createTempFile("photo", ".jpg");
        Bitmap green = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.rgb(46, 125, 50));
        green.compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(photo));
        Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        // The gallery screen is never run; its answer is faked with RESULT_OK and the file's URI.
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The app then starts the cropper for result.
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        // Building CropImageActivity from that intent and passing its result code and intent back
        // to the edit screen stands in for a finished crop.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(edit).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The app asks before uploading; btn_yes in that dialog confirms.
        await("the upload question", () -> dialogMessage().equals(edit.getString(R.string.string_photo_alert)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        await("the upload", () -> dialogMessage().equals("Your photo has been updated."));
        // On the profile the member taps the photo: the picture it opens is the one uploaded.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, Session.fromMore(R.id.btnProfile)).setup().get();
        await("the profile", () -> !text(profile, R.id.tv_email_id).isEmpty());
        assertTrue(profile.findViewById(R.id.imgVwProfile).isShown());
        // The image counts as loaded once the view holds a BitmapDrawable.
        await("the photo", () -> ((ImageView) profile.findViewById(R.id.imgVwProfile)).getDrawable() instanceof BitmapDrawable);
        profile.findViewById(R.id.imgVwProfile).performClick();
        // The photo tap starts ProfilePicActivity with the photo's URL under the key held in
        // profile_pic_url.
        Intent picture = next(profile);
        assertEquals(ProfilePicActivity.class.getName(), picture.getComponent().getClassName());
        URL shown = new URL(picture.getStringExtra(profile.getString(R.string.profile_pic_url)));
        // Proxy.NO_PROXY opens the URL directly. The served bytes must equal the file written
        // above, byte for byte.
        try (InputStream served = shown.openConnection(Proxy.NO_PROXY).getInputStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), served.readAllBytes());
        }
    }

    /** The member closes the full-size photo; a later network change no longer reaches the closed screen. */
    @Test
    public void aClosedPhotoNoLongerFollowsTheNetwork() throws Exception {
        // Built without an intent and taken through its whole lifecycle to destroyed before the
        // network changes.
        ActivityController<ProfilePicActivity> picture = Robolectric.buildActivity(ProfilePicActivity.class).setup();
        picture.pause().stop().destroy();
        // The offline layout must stay GONE after the change, which shows the destroyed screen did
        // not react.
        NewsTest.network(null);
        assertEquals(View.GONE, picture.get().findViewById(R.id.rl_offline_data).getVisibility());
    }

    @Test
    public void aWrongPinKeepsTheProfileLocked() throws Exception {
        // Stops at the gate instead of going through openEditProfile.
        ProfilePinEnter pin = openPinGate();
        typePin(pin, "9999");
        // The refusal dialog is the only sign awaited; no next screen is expected.
        await("the refusal", () -> dialogMessage().equals("The PIN you entered is incorrect."));
        // The first digit box is emptied after a refusal, ready for a new try.
        assertEquals("", ((EditText) pin.findViewById(R.id.et_pass_digit_1)).getText().toString());
    }

    @Test
    public void aNameIsRequired() throws Exception {
        EditProfileActivity edit = openEditProfile();
        // The last name is loaded asynchronously, so it is cleared only after it has arrived.
        EditText last = edit.findViewById(R.id.editTextLastName);
        await("the profile to edit", () -> last.getText().toString().equals("Haddad"));
        last.setText("");
        edit.findViewById(R.id.txtVwupdateProfile).performClick();
        // Checked with no wait, so the empty-name message appears as soon as update is tapped.
        assertEquals(edit.getString(R.string.pl_lname), dialogMessage());
    }
}
