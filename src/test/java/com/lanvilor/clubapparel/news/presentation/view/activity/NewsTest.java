/*
 * Checks the news screen for a signed-in member: first the list and one item's details, then how
 * the news list and the store-news tab react when the network drops and returns. Session supplies
 * the sign-in, polling and view helpers that the profile tests share. network() is public so that
 * other test classes can simulate connectivity changes the same way.
 */
package com.lanvilor.clubapparel.news.presentation.view.activity;

import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.await;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.next;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.row;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.shown;
import static com.lanvilor.clubapparel.profile.presentation.view.activity.Session.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import java.time.Duration;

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
        // The list fills asynchronously; await polls until an adapter is attached and holds both
        // seeded items.
        await("the news", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // row(list, 1) is the second row, checked by its title text.
        assertEquals("Trainers for the city run", ((TextView) row(list, 1).findViewById(R.id.txtVwNewsTitle)).getText().toString());

        row(list, 1).findViewById(R.id.relLayNews).performClick();
        // next returns the Intent the news screen started for the tapped row, which opens the
        // details screen.
        Intent open = next(screen);
        NewsDetailsActivity item = Robolectric.buildActivity(NewsDetailsActivity.class, open).setup().get();
        assertEquals("Trainers for the city run", text(item, R.id.tv_news_title));
        WebView body = item.findViewById(R.id.tvDescription);
        // The item body is loaded into a WebView as HTML data; the shadow records the last such
        // load so its data can be searched.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Official shoes"));
    }

    /** The device loses or regains its network and tells the app, as a device does. */
    public static void network(NetworkInfo active) {
        // Sets the shadow ConnectivityManager's active network, where null means none at all.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(active);
        // The connectivity broadcast tells registered receivers to re-read the network; idling one
        // second of looper time lets them act before the caller checks.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void offlineThenOnlineShowsTheNewsAndTheNewStoresAgain() throws Exception {
        Session.signIn();
        // Keeps the network the test starts with so it can be restored after going offline.
        NetworkInfo online = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        ActivityController<NewsHomeActivity> controller = Robolectric.buildActivity(NewsHomeActivity.class).setup();
        NewsHomeActivity screen = controller.get();
        RecyclerView news = screen.findViewById(R.id.recycler_upcoming_news);
        await("the news", () -> news.getAdapter() != null);
        // With no active network, the offline placeholder must show over the news.
        network(null);
        assertTrue(screen.findViewById(R.id.rl_offline_data_empty).isShown());
        network(online);
        controller.pause().resume(); // the member leaves the app and comes back: the news reload
        await("the news shown again", () -> news.isShown() && news.getAdapter().getItemCount() == 2);

        // Switches to the store-news tab; here the same offline and online cycle, without pause
        // and resume, must bring its list back.
        shown(screen, R.id.tv_store_news).performClick();
        await("the new stores", () -> ((RecyclerView) screen.findViewById(R.id.recycler_store_news)).getAdapter() != null);
        network(null);
        assertTrue(screen.findViewById(R.id.rl_offline_data_empty).isShown());
        network(online);
        await("the new stores shown again", () -> screen.findViewById(R.id.recycler_store_news).isShown());
    }
}
