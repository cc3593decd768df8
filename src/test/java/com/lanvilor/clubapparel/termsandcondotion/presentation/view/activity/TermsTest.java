/*
 * Checks that a signed-in member's terms screen loads the terms into its web view and shows its
 * header. The test waits until the view has been given HTML, then looks for a phrase of the terms.
 */
package com.lanvilor.clubapparel.termsandcondotion.presentation.view.activity;

import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.await;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.profile.presentation.view.activity.Session;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** J27: the member reads the terms and conditions. */
@RunWith(RobolectricTestRunner.class)
public class TermsTest {

    @BeforeClass
    public static void startBackend() {
        System.setProperty("java.vm.name", "Dalvik"); // callbacks on the main looper, as on a device
        Backend.start();
    }

    @Test
    public void readTheTerms() throws Exception {
        Session.signIn();
        TermsAndCondition screen = Robolectric.buildActivity(TermsAndCondition.class).setup().get();
        WebView body = screen.findViewById(R.id.tvDescription);
        // Robolectric's WebView records the last loadDataWithBaseURL call instead of rendering it,
        // so the test polls that record.
        await("the terms", () -> shadowOf(body).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("expire 24 months"));
        assertEquals("Terms and conditions", text(screen, R.id.txt_vw_header));
    }
}
