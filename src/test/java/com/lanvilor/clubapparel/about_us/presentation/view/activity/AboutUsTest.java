/*
 * Signs a member in through Session and opens AboutUsActivity, then waits for its list to hold
 * exactly two sections. It clicks relLayNews in the second row and takes the intent the screen
 * asked to start. Robolectric does not launch that intent itself, so the test builds
 * AboutUsDetailActivity from it and checks the header and description texts.
 */
package com.lanvilor.clubapparel.about_us.presentation.view.activity;

import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.await;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.next;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.row;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.profile.presentation.view.activity.Session;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** J24: the member reads about the programme and opens one section. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @BeforeClass
    public static void startBackend() {
        System.setProperty("java.vm.name", "Dalvik"); // callbacks on the main looper, as on a device
        Backend.start();
    }

    @Test
    public void readAboutTheProgramme() throws Exception {
        Session.signIn();
        AboutUsActivity screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerAboutUs);
        // The adapter is checked for null first, because the list has none until the sections
        // arrive.
        await("the sections", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // Row index 1 is the second section, which the detail checks below expect to be "Tiers".
        row(list, 1).findViewById(R.id.relLayNews).performClick();
        Intent open = next(screen);
        // The detail screen is built from the captured intent, so it gets exactly the extras the
        // list put in.
        AboutUsDetailActivity section = Robolectric.buildActivity(AboutUsDetailActivity.class, open).setup().get();
        assertEquals("Tiers", text(section, R.id.txt_vw_header));
        assertEquals("Silver, Gold and Black tiers follow what you spend in a year.", text(section, R.id.tvDescription));
    }
}
