/*
 * Robolectric tests for referring phone contacts. A fake contacts provider supplies the address
 * book, and each path reaches the referral screen through the share screen. Contacts are selected,
 * the refer button is tapped, and the server's answer is checked. The path starts at Home's "Refer
 * and earn" card or at the share screen that follows a high rating. The adapter's selection is
 * static, so setup empties it before every test, along with signing in and granting contacts
 * access.
 */
package com.lanvilor.clubapparel.transaction.presentation.view.activity;

import static com.lanvilor.clubapparel.transaction.presentation.view.activity.TxnSession.await;
import static com.lanvilor.clubapparel.transaction.presentation.view.activity.TxnSession.dialogMessage;
import static com.lanvilor.clubapparel.transaction.presentation.view.activity.TxnSession.next;
import static com.lanvilor.clubapparel.transaction.presentation.view.activity.TxnSession.shownRow;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.home.presentation.view.activity.ShareActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.transaction.adapter.ReferContactAdapter;
import backend.Backend;

/** J17: from Home's card, or from sharing a good experience, refer phone contacts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReferEarnTest {

    /** The phone's address book: two contacts with mobile numbers. */
    public static class PhoneContacts extends ContentProvider {
        /**
         * Dispatches on the URI alone, ignoring projection and sort order.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // For phone-number queries, returns one mobile-type row (type 2). The number depends
            // on whether the first selection argument is contact id "1", so callers must pass the
            // contact id there.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.NUMBER});
                phones.addRow(new Object[] {2, "1".equals(args[0]) ? "+971 50 111 2222" : "050-333-4444"});
                return phones;
            }
            // Any other URI gets the two contacts, with ids "1" and "2", each flagged as having a
            // phone number.
            MatrixCursor people = new MatrixCursor(new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER});
            people.addRow(new Object[] {"1", "Nadia", 1});
            people.addRow(new Object[] {"2", "Omar", 1});
            return people;
        }

        /**
         * Only queries are served: creation succeeds, and writes change nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void signIn() throws Exception {
        Backend.start();
        TxnSession.signIn();
        // Registering under the contacts authority sends the app's contacts queries to
        // PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The selection lives in a static list on the adapter, so it is emptied before every test.
        ReferContactAdapter.allSelectedContacts.clear();
    }

    /** The referral screen as the share screen (toShare starts it) opens it once it shows the referral rule, with the contacts listed. */
    private static ReferEarnActivity openReferral(Intent toShare) throws Exception {
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, toShare).setup().get();
        TextView earn = share.findViewById(R.id.txt_vw_earn_points);
        // The share screen loads its referral rule asynchronously, and the test waits for the 100
        // in its text before going on.
        await("the referral rule", () -> earn.getText().toString().contains("100"));
        shown(share, R.id.img_share_ca_msg_icon).performClick();
        Intent toRefer = next(share);
        assertEquals(ReferEarnActivity.class.getName(), toRefer.getComponent().getClassName());
        ReferEarnActivity refer = Robolectric.buildActivity(ReferEarnActivity.class, toRefer).setup().get();
        RecyclerView contacts = refer.findViewById(R.id.recycler_view_contacts);
        // Waits until both fake contacts are listed.
        await("the contacts", () -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() == 2);
        return refer;
    }

    /** From Home's "Refer and earn" card, once Home has shown the member's points (its referral banner comes with them). */
    @Test
    public void referTwoContactsFromHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView points = home.findViewById(R.id.txt_vw_point_val);
        // The referral banner arrives with the points, so the card is tapped only after the points
        // text fills in.
        await("the points", () -> points.getText().length() > 0);
        shown(home, R.id.rel_lay_refer_earn).performClick();
        Intent toShare = next(home);
        // The share screen is handed the banner data as DASHBOARD_BANNER_RESPONSE.
        assertTrue(toShare.hasExtra("DASHBOARD_BANNER_RESPONSE"));
        ReferEarnActivity refer = openReferral(toShare);
        RecyclerView contacts = refer.findViewById(R.id.recycler_view_contacts);
        shownRow(contacts, 0).performClick();
        shownRow(contacts, 1).performClick();
        shown(shownRow(contacts, 0), R.id.img_view_selected);
        // Both rows show their selected mark before referring.
        shown(shownRow(contacts, 1), R.id.img_view_selected);
        shown(refer, R.id.txt_vw_refer).performClick();
        // The answer counts the two chosen contacts.
        await("the referral's answer", () -> dialogMessage().equals("Your invitation has been sent to 2 contact(s)."));
    }

    /** Contacts access refused: the refer button still sends, and the panel closes on the answer. */
    @Test
    public void referWithoutContactsAccess() throws Exception {
        // Contacts access is taken back before Home opens, so no contact list is shown on the
        // referral screen.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView points = home.findViewById(R.id.txt_vw_point_val);
        await("the points", () -> points.getText().length() > 0);
        shown(home, R.id.rel_lay_refer_earn).performClick();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next(home)).setup().get();
        TextView earn = share.findViewById(R.id.txt_vw_earn_points);
        await("the referral rule", () -> earn.getText().toString().contains("100"));
        shown(share, R.id.img_share_ca_msg_icon).performClick();
        ReferEarnActivity refer = Robolectric.buildActivity(ReferEarnActivity.class, next(share)).setup().get();
        View panel = shown(refer, R.id.rel_lay_main_refer);
        shown(refer, R.id.txt_vw_refer_btn).performClick();
        // The panel that was visible before the tap disappears once the answer arrives.
        await("the referral's answer", () -> !panel.isShown());
    }

    @Test
    public void referringNobodyAsksForAContact() throws Exception {
        // Reaches the referral screen from a score of 9, so the share Intent comes from the rating
        // path instead of Home.
        ReferEarnActivity refer = openReferral(RateExperienceTest.rate(R.id.img_vw_happy, 9));
        shown(refer, R.id.txt_vw_refer).performClick();
        // Tapping refer with no contact chosen is refused locally with the no-contact message.
        assertEquals(refer.getString(R.string.no_contact_selected), dialogMessage());
    }
}
