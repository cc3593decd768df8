package com.lanvilor.clubapparel.news.presentation.view.activity;

import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.await;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.next;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.row;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.profile.presentation.view.activity.Session;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** J23: the member reads the news and opens one item. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @BeforeClass
    public static void startBackend() {
        System.setProperty("java.vm.name", "Dalvik"); // callbacks on the main looper, as on a device
        Backend.start();
    }

    @Test
    public void readNewsAndAnItem() throws Exception {
        Session.signIn();
        NewsHomeActivity screen = Robolectric.buildActivity(NewsHomeActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_upcoming_news);
        await("the news", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("Trainers for the city run", ((TextView) row(list, 1).findViewById(R.id.txtVwNewsTitle)).getText().toString());

        row(list, 1).findViewById(R.id.relLayNews).performClick();
        Intent open = next(screen);
        NewsDetailsActivity item = Robolectric.buildActivity(NewsDetailsActivity.class, open).setup().get();
        assertEquals("Trainers for the city run", text(item, R.id.tv_news_title));
        WebView body = item.findViewById(R.id.tvDescription);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Official shoes"));
    }
}
