package com.lanvilor.clubapparel.store.presentation.view.activity;

import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.await;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.dialogMessage;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.Spinner;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.profile.presentation.view.activity.Session;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** J26: the member writes to the club. */
@RunWith(RobolectricTestRunner.class)
public class WriteToUsTest {

    @BeforeClass
    public static void startBackend() {
        System.setProperty("java.vm.name", "Dalvik"); // callbacks on the main looper, as on a device
        Backend.start();
    }

    private WriteToUsActivity screen;
    private Spinner types;

    @Before
    public void open() throws Exception {
        Session.signIn();
        screen = Robolectric.buildActivity(WriteToUsActivity.class).setup().get();
        types = screen.findViewById(R.id.spinner1);
        await("the enquiry types", () -> types.getAdapter() != null && types.getAdapter().getCount() == 4);
    }

    @Test
    public void sendAMessage() throws Exception {
        types.setSelection(2);
        ((EditText) screen.findViewById(R.id.ed_txt_suggestions)).setText("The store in the harbour mall was closed.");
        screen.findViewById(R.id.txt_vw_send).performClick();
        await("the club's answer", () -> dialogMessage().equals("Thank you, we will get back to you shortly."));
        assertEquals("", ((EditText) screen.findViewById(R.id.ed_txt_suggestions)).getText().toString());
    }

    @Test
    public void aMessageNeedsATypeAndText() throws Exception {
        ((EditText) screen.findViewById(R.id.ed_txt_suggestions)).setText("Hello");
        screen.findViewById(R.id.txt_vw_send).performClick();
        assertEquals(screen.getString(R.string.enquire_type), dialogMessage());

        types.setSelection(1);
        ((EditText) screen.findViewById(R.id.ed_txt_suggestions)).setText("");
        screen.findViewById(R.id.txt_vw_send).performClick();
        assertEquals(screen.getString(R.string.enter_query), dialogMessage());
    }
}
