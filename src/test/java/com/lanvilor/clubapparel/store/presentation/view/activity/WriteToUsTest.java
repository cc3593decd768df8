/*
 * Opens the write-to-us screen the way a signed-in member reaches it, from home through the more
 * menu. It checks that an enquiry is sent and that the screen enforces its two input rules. The
 * @Before leaves screen and types set for both tests, with the enquiry type spinner already
 * holding its four entries.
 */
package com.lanvilor.clubapparel.store.presentation.view.activity;

import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.await;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.dialogMessage;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.lanvilor.clubapparel.profile.presentation.view.activity.Session;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** J26: the member writes to the club; the screen shows the number the club will answer on. */
@RunWith(RobolectricTestRunner.class)
public class WriteToUsTest {

    @BeforeClass
    public static void startBackend() {
        System.setProperty("java.vm.name", "Dalvik"); // callbacks on the main looper, as on a device
        Backend.start();
    }

    /**
     * Set by open before every test, together with the spinner of enquiry types.
     */
    private WriteToUsActivity screen;
    private Spinner types;

    /** Home (its profile load keeps the member's e-mail and number), More, "Write to us". */
    @Before
    public void open() throws Exception {
        Member.signIn(true);
        // Session.fromMore returns the intent the more menu's write-to-us button starts.
        Intent next = Session.fromMore(R.id.btnWriteUs);
        assertEquals(WriteToUsActivity.class.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(WriteToUsActivity.class, next).setup().get();
        types = screen.findViewById(R.id.spinner1);
        // The types arrive asynchronously; all four must be loaded before a test selects one.
        await("the enquiry types", () -> types.getAdapter() != null && types.getAdapter().getCount() == 4);
    }

    @Test
    public void sendAMessage() throws Exception {
        assertEquals("Write to us", ((TextView) shown(screen, R.id.txt_vw_write_us)).getText().toString());
        TextView mobile = screen.findViewById(R.id.txt_vw_mobile_details);
        assertTrue(mobile.isShown());
        assertEquals("+971501234567", mobile.getText().toString());
        // Index 2 picks a real type; the initial selection counts as none, as the next test shows.
        types.setSelection(2);
        ((EditText) screen.findViewById(R.id.ed_txt_suggestions)).setText("The store in the harbour mall was closed.");
        screen.findViewById(R.id.txt_vw_send).performClick();
        await("the club's answer", () -> dialogMessage().equals("Thank you, we will get back to you shortly."));
        // A successful send clears the message box.
        assertEquals("", ((EditText) screen.findViewById(R.id.ed_txt_suggestions)).getText().toString());
    }

    @Test
    public void aMessageNeedsATypeAndText() throws Exception {
        ((EditText) screen.findViewById(R.id.ed_txt_suggestions)).setText("Hello");
        screen.findViewById(R.id.txt_vw_send).performClick();
        // Checked at once without await: with no type chosen, the type message shows even though
        // text is present.
        assertEquals(screen.getString(R.string.enquire_type), dialogMessage());

        types.setSelection(1);
        ((EditText) screen.findViewById(R.id.ed_txt_suggestions)).setText("");
        screen.findViewById(R.id.txt_vw_send).performClick();
        // With a type at index 1 but empty text, the query message shows instead.
        assertEquals(screen.getString(R.string.enter_query), dialogMessage());
    }
}
