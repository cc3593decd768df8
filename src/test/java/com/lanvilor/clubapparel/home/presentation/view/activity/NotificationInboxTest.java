/*
 * Drives the notification inbox against the local backend for member 1001, who is signed in with
 * the tutorial already seen. Each test builds the inbox, waits for its outer list of day groups to
 * get an adapter, and then uses item to reach the notification inside a day row. The first test
 * follows a coupon tap to the deals screen, then deletes another notification and reads the inbox
 * the app reopens. The second taps the happy face on a store visit and checks the extras the
 * rating screen is started with.
 */
package com.lanvilor.clubapparel.home.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.presentation.view.activity.AmazingDeals;
import com.lanvilor.clubapparel.transaction.presentation.view.activity.NPSMeterActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Notification inbox (J18): list, open one, delete one. */
@RunWith(RobolectricTestRunner.class)
public class NotificationInboxTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void signIn() throws Exception {
        Backend.start();
        // Passing true also stores the tutorial status pref; Member.signIn resets the home and
        // redirect statics and the ordering singletons first.
        Member.signIn(true);
    }

    /** The single notification of the day at position of the inbox list, laid out. */
    private static View item(RecyclerView days, int position) {
        // RecyclerView makes view holders only in a layout pass, and nothing lays the list out
        // here on its own, so findViewHolderForAdapterPosition would return null without it.
        layout(days);
        // Each day row holds its own nested list, which needs a layout pass of its own; only that
        // list's position 0 is read, so the helper takes the first notification of the day.
        RecyclerView contents = days.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.recyclerContent);
        layout(contents);
        return contents.findViewHolderForAdapterPosition(0).itemView;
    }

    private static void layout(RecyclerView list) {
        // A fixed 1080 by 3000 pixel size, EXACTLY, binds the rows the tests read; a row that fell
        // outside it would have no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
    }

    @Test
    public void memberOpensOneNotificationAndDeletesAnother() throws Exception {
        NotificationActivity inbox = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView days = inbox.findViewById(R.id.recycler_view_notification);
        // The adapter is set only after the network answer has been handled on the main looper, so
        // waitFor keeps idling until it appears.
        assertTrue(Member.waitFor(() -> days.getAdapter() != null));
        assertEquals(3, days.getAdapter().getItemCount());
        View coupon = item(days, 0);
        assertEquals("New coupon", ((TextView) coupon.findViewById(R.id.notification_title)).getText().toString());

        coupon.findViewById(R.id.relLayNotificationItem).performClick();
        // Read straight away, without waitFor: the coupon tap must start the deals screen on the
        // main thread, with no network round trip.
        Intent opened = shadowOf(inbox).getNextStartedActivity();
        assertEquals(AmazingDeals.class.getName(), opened.getComponent().getClassName());
        // 0 is only the default; 2 must come from the coupon notification itself.
        assertEquals(2, opened.getIntExtra("COUPON_ID", 0));

        // The delete goes through the backend, so the reopened inbox is polled; the one-slot array
        // lets the lambda hand the intent out.
        item(days, 1).findViewById(R.id.button_delete).performClick();
        Intent[] reopened = new Intent[1];
        assertTrue(Member.waitFor(() -> (reopened[0] = shadowOf(inbox).getNextStartedActivity()) != null));
        assertEquals(NotificationActivity.class.getName(), reopened[0].getComponent().getClassName());
        // The inbox is rebuilt from the intent the app started, so its list reflects what is left:
        // 3 day groups become 2, and the coupon is still first.
        NotificationActivity after = Robolectric.buildActivity(NotificationActivity.class, reopened[0]).setup().get();
        RecyclerView left = after.findViewById(R.id.recycler_view_notification);
        assertTrue(Member.waitFor(() -> left.getAdapter() != null));
        assertEquals(2, left.getAdapter().getItemCount());
        assertEquals("New coupon", ((TextView) item(left, 0).findViewById(R.id.notification_title)).getText().toString());
    }

    @Test
    public void ratingAVisitFromTheInboxOpensTheNpsQuestionForItsBrand() throws Exception {
        NotificationActivity inbox = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView days = inbox.findViewById(R.id.recycler_view_notification);
        assertTrue(Member.waitFor(() -> days.getAdapter() != null));
        View visit = item(days, 2);
        // Of the three rows, the visit at position 2 is the one checked for the emoji rating bar.
        assertEquals(View.VISIBLE, visit.findViewById(R.id.rel_emoji_layout).getVisibility());

        visit.findViewById(R.id.img_vw_happy).performClick();
        Intent[] nps = new Intent[1];
        assertTrue(Member.waitFor(() -> (nps[0] = shadowOf(inbox).getNextStartedActivity()) != null));
        assertEquals(NPSMeterActivity.class.getName(), nps[0].getComponent().getClassName());
        assertEquals("How likely are you to recommend Northwind Apparel to a friend?", nps[0].getStringExtra("npsQuestion"));
        assertEquals("3", nps[0].getStringExtra("TRANSACTION_ID"));
        // The rating id is made by the backend, so only that it parses as a positive number is
        // checked.
        assertTrue(Integer.parseInt(nps[0].getStringExtra("experienceRatingId")) > 0);
        assertEquals(11, nps[0].getStringArrayListExtra("ans").size());
    }
}
