/*
 * Builds the messaging service under Robolectric and calls onMessageReceived directly with
 * RemoteMessage data maps, as the messaging host would. deliver compares the notification
 * manager's list before and after the call to pick out the single notification posted. Tests then
 * send its contentIntent, idle the main looper, and read the next activity the application
 * started. target combines those steps: it builds a message from key/value pairs, delivers it,
 * taps it and returns the class it opened. Every test starts from a Backend.start call and a
 * signed-in member.
 */
package com.lanvilor.clubapparel.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.rewards.presentation.activity.RewardsActivity;
import com.lanvilor.clubapparel.store.presentation.view.activity.StoreBrandsActivity;
import com.lanvilor.clubapparel.transaction.presentation.view.activity.TransactionsActivity;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import app.common.SharedPrefs;
import backend.Backend;

/** Push messages (J19): the messaging host hands the service data messages; the member taps them. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void signIn() throws Exception {
        // Called again before each test, not only in the class setup, so each test runs right
        // after its own Backend.start.
        Backend.start();
        Member.signIn(true);
    }

    /** Hands the message to the service as Firebase Messaging does and returns the notification it posts. */
    private static Notification deliver(TimHortonFirebaseMessagingService service, RemoteMessage message) {
        ShadowNotificationManager manager = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
        // The list taken beforehand lets notifications left by earlier deliveries be subtracted
        // from the later list.
        List<Notification> before = manager.getAllNotifications();
        service.onMessageReceived(message);
        List<Notification> posted = manager.getAllNotifications();
        posted.removeAll(before);
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    @Test
    public void pointsPushOpensRewardsAndFeedbackPushOpensTheSurveyPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // create() runs the service's onCreate before any message is handed to it.
        TimHortonFirebaseMessagingService service = Robolectric.buildService(TimHortonFirebaseMessagingService.class).create().get();

        Notification points = deliver(service, new RemoteMessage.Builder("000000000000@fcm.googleapis.com")
                .addData("type", "Points Summary").addData("title", "Points added").addData("body", "You earned 10 points")
                .addData("CampaignId", "7").build());
        assertEquals("Points added", points.extras.getString(Notification.EXTRA_TITLE));
        points.contentIntent.send();
        // Runs what the sent PendingIntent posted to the main looper, so the started activity is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent tapped = shadowOf(app).getNextStartedActivity();
        assertEquals(RewardsActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals(7, tapped.getIntExtra("CampaignId", 0));
        RewardsActivity rewards = Robolectric.buildActivity(RewardsActivity.class, tapped).setup().get();
        TextView worth = rewards.findViewById(R.id.txt_vw_points_worth);
        // The rewards screen shows the points worth only after its backend answer, so the test
        // waits for "97 AED".
        assertTrue(Member.waitFor(() -> "97 AED".contentEquals(worth.getText())));

        Notification survey = deliver(service, new RemoteMessage.Builder("000000000000@fcm.googleapis.com")
                .addData("type", "Feedback").addData("title", "Tell us").addData("body", "How was your visit?")
                .addData("feedbackUrl", "https://survey.example/visit").build());
        assertEquals("Tell us", survey.extras.getString(Notification.EXTRA_TITLE));
        survey.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = shadowOf(app).getNextStartedActivity();
        // A Feedback push opens no app screen: it views the survey link as ACTION_VIEW with the
        // link as data.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://survey.example/visit", browser.getDataString());
        // The "source" extra tells the receiver that the link came from a Feedback push.
        assertEquals("Feedback", browser.getStringExtra("source"));
    }

    @Test
    public void tappingTheOlderOfTwoFeedbackPushesOpensItsOwnSurvey() throws Exception {
        TimHortonFirebaseMessagingService service = Robolectric.buildService(TimHortonFirebaseMessagingService.class).create().get();
        Notification first = deliver(service, new RemoteMessage.Builder("000000000000@fcm.googleapis.com")
                .addData("type", "Feedback").addData("title", "Tell us").addData("feedbackUrl", "https://survey.example/visit").build());
        deliver(service, new RemoteMessage.Builder("000000000000@fcm.googleapis.com")
                .addData("type", "Feedback").addData("title", "Tell us again").addData("feedbackUrl", "https://survey.example/order").build());
        // The older notification is tapped after a newer Feedback push was posted; its intent must
        // still carry its own survey link.
        first.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://survey.example/visit", browser.getDataString());
    }

    /** The screen a push of this data opens when tapped. */
    private static String target(TimHortonFirebaseMessagingService service, String... data) throws Exception {
        RemoteMessage.Builder message = new RemoteMessage.Builder("000000000000@fcm.googleapis.com");
        // The arguments are read in key, value pairs; an odd count would fail at data[i + 1].
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        deliver(service, message.build()).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The PendingIntent starts the activity through the application, so the started intent is
        // read from the application's shadow.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mallPushOpensTheMallOnlyInTheMembersCountryAndTierPushUpdatesTheTier() throws Exception {
        TimHortonFirebaseMessagingService service = Robolectric.buildService(TimHortonFirebaseMessagingService.class).create().get();
        // A mall in the United Arab Emirates opens that mall's brands.
        assertEquals(StoreBrandsActivity.class.getName(),
                target(service, "type", "Specific Mall", "id", "1", "CountryName", "United Arab Emirates", "title", "Dubai mall"));
        // A mall in Kuwait opens Home instead, because the member's country differs.
        assertEquals(HomeActivity.class.getName(),
                target(service, "type", "Specific Mall", "id", "3", "CountryName", "Kuwait", "title", "Kuwait mall"));

        target(service, "type", "Customer Tier", "tierName", "gold", "title", "You are gold");
        // The tier name "gold" is stored in prefs as "GOLD TIER".
        assertEquals("GOLD TIER", SharedPrefs.readString(service, "POINT_CUSTOMER_TIER"));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Counted before and after by hand, because deliver would assert that a notification was
        // posted.
        int shown = shadowOf(manager).size();
        service.onMessageReceived(new RemoteMessage.Builder("000000000000@fcm.googleapis.com").addData("type", "Coupon").addData("id", "x").build());
        assertEquals(shown, shadowOf(manager).size());
    }

    @Test
    public void transactionPushAsksForARatingAndEachFaceOpensTheTransactionWithIt() throws Exception {
        TimHortonFirebaseMessagingService service = Robolectric.buildService(TimHortonFirebaseMessagingService.class).create().get();
        Notification rate = deliver(service, new RemoteMessage.Builder("000000000000@fcm.googleapis.com")
                .addData("type", "My Transactions").addData("txnId", "3").addData("id", "3").addData("body", "How was your visit?").build());
        // The notification's custom view is inflated into a throwaway FrameLayout so its face
        // icons can be tapped.
        View face = rate.contentView.apply(service, new FrameLayout(service));
        assertEquals("How was your visit?", ((TextView) face.findViewById(R.id.txt_vw_notification_message)).getText().toString());
        face.findViewById(R.id.img_vw_sad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TransactionsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3", opened.getStringExtra("txnId"));
        // The sad face opens the transaction with txnId "3" and the expression "Bad".
        assertEquals("Bad", opened.getStringExtra("EXPRESSION"));
    }
}
