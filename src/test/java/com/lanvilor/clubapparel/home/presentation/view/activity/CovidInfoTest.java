/*
 * Opens CovidActivity with a title, an HTML body and an empty image link in the intent. It checks
 * that the header shows the title and that the WebView loaded the body unchanged, then taps back
 * and expects HomeActivity to start while the page finishes.
 */
package com.lanvilor.clubapparel.home.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanvilor.clubapparel.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** COVID info page: title and HTML body from the launching intent; back leads home. */
@RunWith(RobolectricTestRunner.class)
public class CovidInfoTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void infoPageShowsItsContentAndBackGoesHome() throws Exception {
        Member.signIn(true);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CovidActivity.class)
                .putExtra("Title", "Safe shopping").putExtra("Content", "<body><p>Masks in store</p></body>").putExtra("Image Url", "");
        CovidActivity page = Robolectric.buildActivity(CovidActivity.class, open).setup().get();
        assertEquals("Safe shopping", ((TextView) page.findViewById(R.id.txt_vw_header)).getText().toString());
        // The shadow WebView records the data of its last loadDataWithBaseURL call; it has to be
        // the HTML string exactly as it was passed in.
        assertEquals("<body><p>Masks in store</p></body>", shadowOf((WebView) page.findViewById(R.id.covid_webview)).getLastLoadDataWithBaseURL().data);

        page.findViewById(R.id.imag_back).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Back both starts Home and finishes the page, so the info page leaves the back stack.
        assertTrue(page.isFinishing());
    }
}
