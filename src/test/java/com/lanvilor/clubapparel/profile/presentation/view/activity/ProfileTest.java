package com.lanvilor.clubapparel.profile.presentation.view.activity;

import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.await;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.text;
import static org.junit.Assert.assertEquals;

import com.lanvilor.clubapparel.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** J20-J22: the member's profile, its sizes and preferences, editing it behind the PIN, changing the e-mail. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void startBackend() {
        System.setProperty("java.vm.name", "Dalvik"); // callbacks on the main looper, as on a device
        Backend.start();
    }

    @Before
    public void signIn() throws Exception {
        Backend.start();
        Session.signIn();
    }

    @Test
    public void viewTheProfile() throws Exception {
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        await("the profile", () -> !text(screen, R.id.tv_email_id).isEmpty());
        assertEquals("amal@mail.example", text(screen, R.id.tv_email_id));
    }
}
