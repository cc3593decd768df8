/*
 * Turns Firebase Cloud Messaging data messages into Android notifications and stores the device's
 * push token. onMessageReceived copies the data map into locals and into the fields body, txnId,
 * campaignId, orderReferenceId and countryName, then calls showNotification. showNotification asks
 * createIntent for the screen a tap should open, downloads a large icon, picks a notification
 * style and posts it. Those fields, plus notificationBuilder, notificationId and CHANNEL_ID, carry
 * state between the helper methods, so the helpers rely on onMessageReceived having filled them
 * first. onCreate must set broadcaster before any message arrives, since showNotification and
 * createIntent both send local broadcasts through it.
 */
package com.lanvilor.clubapparel.firebase;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.about_us.presentation.view.activity.AboutUsActivity;
import com.lanvilor.clubapparel.brand.presentation.view.activity.AllBrand;
import com.lanvilor.clubapparel.brand.presentation.view.activity.AmazingDeals;
import com.lanvilor.clubapparel.brand.presentation.view.activity.BrandDetails;
import com.lanvilor.clubapparel.brand.presentation.view.activity.BrandScreen;
import com.lanvilor.clubapparel.core.util.broadcastreceiver.OnClickNotificationBroadcast;
import com.lanvilor.clubapparel.faq.presentation.view.activity.FAQsActivity;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.SplashActivity;
import com.lanvilor.clubapparel.news.presentation.view.activity.NewsHomeActivity;
import com.lanvilor.clubapparel.profile.presentation.view.activity.ProfileActivity;
import com.lanvilor.clubapparel.rewards.presentation.activity.RewardsActivity;
import com.lanvilor.clubapparel.store.presentation.view.activity.StoreBrandsActivity;
import com.lanvilor.clubapparel.tierbenifitsupdate.presentation.view.activity.CustTierBenefitsActivityUpdate;
import com.lanvilor.clubapparel.transaction.presentation.view.activity.TransactionsActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.rp.giftcard.presentation.view.activity.GiftCardActivity;

import app.bottomnav.BottomNavigationFragment;
import app.common.SharedPrefs;
import app.util2.AppUtils;
import app.util2.ImageExtensions;

import analytics.FirestoreEventLogger;
import analytics.IdGenerator;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;



import logging.Logger2;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class TimHortonFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG =
            TimHortonFirebaseMessagingService.class.getSimpleName();
    /**
     * Set in onCreate and used to send in-process broadcasts when a notification is posted and
     * when a dine order confirmation arrives.
     */
    private LocalBroadcastManager broadcaster;
    /**
     * Built by showNotification or, for transaction messages, by showCustomNotification, then read
     * back by showNotification when posting. The last builder stays here between messages.
     */
    NotificationCompat.Builder notificationBuilder = null;
    private NotificationManager notificationManager;
    /**
     * Overwritten from a string resource at the start of each notification, before
     * showCustomNotification reads it.
     */
    String CHANNEL_ID = "";
    /**
     * Applied only when the channel is created on Android 8 and later.
     */
    int importance = NotificationManager.IMPORTANCE_HIGH;
    /**
     * Filled from the "body" key. A message without that key reuses whatever body an earlier
     * message on this service instance left here.
     */
    private String body = "";
    /**
     * Holds the raw string of the "id" key, not the "txnId" key. It goes into the tap broadcast
     * and the dine order extras.
     */
    private String txnId = "";
    private String orderReferenceId = "";
    /**
     * Parsed from the "CampaignId" key. Like the fields around it, it keeps its last value when a
     * message lacks the key.
     */
    private Integer campaignId = 0;
    /**
     * Compared with the stored country when a "Specific Mall" message arrives.
     */
    private String countryName = "";

    /**
     * Builds and posts one notification. The tap target comes from createIntent, and the extras it
     * sets (isTransaction, isFeedback) choose among a custom rating layout, a feedback layout and
     * the standard layout, and whether a tap opens an activity or goes to
     * OnClickNotificationBroadcast. The txnId parameter here is the "txnId" data value and hides
     * the field of the same name, which holds the "id" value.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private void showNotification(String type, int id, String mediaUrl, String title,
                                  String txnId, String feedbackUrl,
                                  String countryName, String caLogo) {

        // createIntent also logs a received event and may send the order broadcast, so it runs
        // once per message here.
        Intent intent = createIntent(type, id, feedbackUrl, title, countryName);

        // Only "My Transactions" sets isTransaction. "Feedback" and "GIFT CARD" intents set
        // isFeedback.
        boolean isTransaction = intent.getBooleanExtra("isTransaction", false);
        boolean isFeedback = intent.getBooleanExtra("isFeedback", false);
        // Feedback intents keep their own action, because the browser variant is an ACTION_VIEW
        // intent that setAction would overwrite. Other intents get CLEAR_TOP and a timestamp
        // action, so each message's intent carries a different action string.
        if (!isFeedback) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction(Long.toString(System.currentTimeMillis()));
        }

        int sdkVersion = Build.VERSION.SDK_INT;

        PendingIntent resultPendingIntent;
        // FLAG_IMMUTABLE exists only from API 23, so older releases fall back to a one-shot
        // PendingIntent.
        if (sdkVersion >= 23) {
            resultPendingIntent = PendingIntent.getActivity(this, IdGenerator.nextId(),
                    intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            resultPendingIntent = PendingIntent.getActivity(this, IdGenerator.nextId(),
                    intent, PendingIntent.FLAG_ONE_SHOT);
        }

        PendingIntent onClickPendingIntent;
        //Creating PendingIntent for OnClickNotificationBroadcast
        Intent clickIntent = new Intent(this, OnClickNotificationBroadcast.class);
        // The broadcast carries the campaign, the "id" value, the type and the feedback URL, which
        // is stored twice, under "feedbackUrl" and under "URL".
        clickIntent.putExtra("CampaignId", campaignId);
        clickIntent.putExtra("id", this.txnId);
        clickIntent.putExtra("type", type);
        clickIntent.putExtra("feedbackUrl", feedbackUrl);
        clickIntent.putExtra("URL", feedbackUrl);
        // The same values are also written to SharedPrefs, so each message overwrites the ones
        // stored by the previous message.
        SharedPrefs.putInteger(getApplicationContext(), "CampaignId", campaignId);
        SharedPrefs.putString(getApplicationContext(), "URL", feedbackUrl);
        SharedPrefs.putString(getApplicationContext(), "type", type);


        if (sdkVersion >= 23) {
            // A fresh request code per notification keeps this PendingIntent separate, so a tap
            // delivers that notification's own CampaignId, id, type and URL.
            onClickPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), IdGenerator.nextId(),
                    clickIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            onClickPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), IdGenerator.nextId(),
                    clickIntent, 2);
        }

        CHANNEL_ID =
                getString(R.string.default_notification_channel_id); // The id of the channel.
        // The default notification sound is used by every layout except the custom transaction
        // one.
        final Uri audioUri = RingtoneManager.getDefaultUri(
                RingtoneManager.TYPE_NOTIFICATION);
        Bitmap icon;

        String fileExtension =
                mediaUrl.substring(mediaUrl.lastIndexOf(".") + 1);

        // The media URL is downloaded only when its extension is in
        // ImageExtensions.IMAGE_EXTENSIONS; otherwise caLogo is fetched. downloadBitmap returns
        // null on any failure, including an empty URL, so icon may be null.
        if (!mediaUrl.isEmpty()) {
            if (ImageExtensions.IMAGE_EXTENSIONS.contains(fileExtension)) {
                icon = downloadBitmap(mediaUrl);
            } else {
                icon = downloadBitmap(caLogo);
            }
        } else {
            icon = downloadBitmap(caLogo);
        }
        // Must be set before showCustomNotification runs, because setFeedbackClickIntents copies
        // notificationId into each rating intent.
        notificationId = IdGenerator.nextId();
        // A transaction message uses the custom rating layout only when its "txnId" value is
        // non-empty. Without one it falls through to the standard layout below.
        if (isTransaction && !TextUtils.isEmpty(txnId)) {
            showCustomNotification(txnId, title);
        } else if (type.equalsIgnoreCase("Feedback") && !TextUtils.isEmpty(feedbackUrl)) {
            // On Android 12 and later with the app in the background, a tap fires
            // resultPendingIntent, the splash screen chosen by createIntent. Otherwise the tap
            // goes to OnClickNotificationBroadcast through onClickPendingIntent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && AppUtils.isAppInBackground(getApplicationContext())) {
                // Uses the big-picture style when the media URL has an image extension and the
                // big-text style otherwise. The same test repeats in each branch below.
                if (!TextUtils.isEmpty(mediaUrl) && ImageExtensions.IMAGE_EXTENSIONS.contains(
                        fileExtension)) {
                    notificationBuilder =
                            new NotificationCompat.Builder(this, CHANNEL_ID)
                                    .setSmallIcon(R.drawable.ic_notification_small)
                                    .setContentTitle(title)
                                    .setContentText(
                                            body)
                                    .setAutoCancel(true)
                                    .setSound(audioUri)
                                    .setLargeIcon(icon)
                                    .setStyle(new NotificationCompat.BigPictureStyle()
                                            .setSummaryText(body)
                                            .bigPicture(icon)
                                            .bigLargeIcon(null))
                                    .setChannelId(CHANNEL_ID)
                                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                                    .setContentIntent(resultPendingIntent);
                } else {
                    notificationBuilder =
                            new NotificationCompat.Builder(this, CHANNEL_ID)
                                    .setSmallIcon(R.drawable.ic_notification_small)
                                    .setContentTitle(title)
                                    .setContentText(
                                            body)
                                    .setAutoCancel(true)
                                    .setSound(audioUri)
                                    .setLargeIcon(icon)
                                    .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                                    .setChannelId(CHANNEL_ID)
                                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                                    .setContentIntent(resultPendingIntent);
                }
            } else {
                // Same two styles as above, but a tap sends the broadcast instead of starting an
                // activity.
                if (!TextUtils.isEmpty(mediaUrl) && ImageExtensions.IMAGE_EXTENSIONS.contains(
                        fileExtension)) {
                    notificationBuilder =
                            new NotificationCompat.Builder(this, CHANNEL_ID)
                                    .setSmallIcon(R.drawable.ic_notification_small)
                                    .setContentTitle(title)
                                    .setContentText(
                                            body)
                                    .setAutoCancel(true)
                                    .setSound(audioUri)
                                    .setLargeIcon(icon)
                                    .setStyle(new NotificationCompat.BigPictureStyle()
                                            .setSummaryText(body)
                                            .bigPicture(icon)
                                            .bigLargeIcon(null))
                                    .setChannelId(CHANNEL_ID)
                                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                                    .setContentIntent(onClickPendingIntent);
                } else {
                    notificationBuilder =
                            new NotificationCompat.Builder(this, CHANNEL_ID)
                                    .setSmallIcon(R.drawable.ic_notification_small)
                                    .setContentTitle(title)
                                    .setContentText(
                                            body)
                                    .setAutoCancel(true)
                                    .setSound(audioUri)
                                    .setLargeIcon(icon)
                                    .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                                    .setChannelId(CHANNEL_ID)
                                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                                    .setContentIntent(onClickPendingIntent);
                }
            }

        } else {
            // Every other message type gets big picture or big text, with a tap that starts the
            // activity from createIntent.
            if (!TextUtils.isEmpty(mediaUrl) && ImageExtensions.IMAGE_EXTENSIONS.contains(fileExtension)) {
                notificationBuilder =
                        new NotificationCompat.Builder(this, CHANNEL_ID)
                                .setSmallIcon(R.drawable.ic_notification_small)
                                .setContentTitle(title)
                                .setContentText(
                                        body)
                                .setAutoCancel(true)
                                .setSound(audioUri)
                                .setLargeIcon(icon)
                                .setStyle(new NotificationCompat.BigPictureStyle()
                                        .setSummaryText(body)
                                        .bigPicture(icon)
                                        .bigLargeIcon(null))
                                .setChannelId(CHANNEL_ID)
                                .setPriority(NotificationCompat.PRIORITY_HIGH)
                                .setContentIntent(resultPendingIntent);
            } else {
                notificationBuilder =
                        new NotificationCompat.Builder(this, CHANNEL_ID)
                                .setSmallIcon(R.drawable.ic_notification_small)
                                .setLargeIcon(icon)
                                .setContentTitle(title)
                                .setContentText(
                                        body)
                                .setAutoCancel(true)
                                .setSound(audioUri)
                                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                                .setChannelId(CHANNEL_ID)
                                .setPriority(NotificationCompat.PRIORITY_HIGH)
                                .setContentIntent(resultPendingIntent);
            }
        }


        // Fetched again for each notification and kept in the field.
        notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Android 8 and later need the channel to exist before notify. The channel id also serves
        // as its visible name.
        if (sdkVersion >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel =
                    new NotificationChannel(CHANNEL_ID, CHANNEL_ID, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Posts whichever builder the branch above or showCustomNotification left in the field,
        // under the id drawn earlier for this message.
        notificationManager.notify(notificationId, notificationBuilder.build());
        // Sent after every posted notification through the broadcaster that onCreate set up.
        Intent refreshBroadcast = new Intent("com.lanvilor.clubapparel.FirebaseMessagingService");

        broadcaster.sendBroadcast(refreshBroadcast);
    }

    /**
     * Builds the transaction notification from a collapsed and an expanded custom layout, each
     * showing a title, the body and three rating buttons. When the title is null or empty, a
     * string resource is shown instead. This method only fills notificationBuilder;
     * showNotification posts it. Unlike the standard layouts it sets no content intent, sound,
     * priority or auto-cancel, so only the rating buttons carry click actions.
     */
    private void showCustomNotification(String txnOid, String title) {


        RemoteViews collapsedView =
                new RemoteViews(getPackageName(), R.layout.custom_notification_collapsed);
        if (title != null && !title.isEmpty()) {
            collapsedView.setTextViewText(R.id.txt_vw_notification_title, title);
        } else {
            collapsedView.setTextViewText(R.id.txt_vw_notification_title,
                    getResources().getString(R.string.transaction_notification));
        }
        // body is the field holding the last "body" value received.
        collapsedView.setTextViewText(R.id.txt_vw_notification_message, body);
        // Each call creates three more PendingIntents, so the collapsed and expanded views get
        // separate ones.
        setFeedbackClickIntents(collapsedView, txnOid);



        RemoteViews expandedView =
                new RemoteViews(getPackageName(), R.layout.custom_notification_layout);
        if (title != null && !title.isEmpty()) {
            expandedView.setTextViewText(R.id.txt_vw_notification_title,
                    title);
        } else {
            expandedView.setTextViewText(R.id.txt_vw_notification_title,
                    getResources().getString(R.string.transaction_notification));
        }
        expandedView.setTextViewText(R.id.txt_vw_notification_message, body);
        setFeedbackClickIntents(expandedView, txnOid);

        // DecoratedCustomViewStyle keeps the system header and icon around the custom views.
        NotificationCompat.DecoratedCustomViewStyle style =
                new NotificationCompat.DecoratedCustomViewStyle();
        // Uses CHANNEL_ID, which showNotification set just before calling this method.
        notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setStyle(style)
                .setChannelId(CHANNEL_ID)
                .setCustomContentView(collapsedView)
                .setCustomBigContentView(expandedView);
    }


    /**
     * Drawn fresh for each notification in showNotification and read by setFeedbackClickIntents,
     * so it ties the rating intents to the notification they belong to.
     */
    private int notificationId;

    /**
     * Wires the three rating images of one RemoteViews to TransactionsActivity. Each intent
     * carries the transaction id, the notification id and an EXPRESSION of "Bad", "Moderate" or
     * "Good", and each gets its own request code from IdGenerator.nextId(). The three intents
     * differ only in extras, which PendingIntent matching ignores. With a shared request code and
     * FLAG_UPDATE_CURRENT they would collapse into one PendingIntent holding the last extras.
     */
    private void setFeedbackClickIntents(RemoteViews contentView, String txnId) {
        Intent linkSad = new Intent(this, TransactionsActivity.class);
        linkSad.putExtra("txnId", txnId);
        // The sad face sends "Bad".
        linkSad.putExtra("EXPRESSION", "Bad");
        linkSad.putExtra("notification_id", notificationId);

        // Below API 23 these intents stay mutable, since FLAG_IMMUTABLE is not available there.
        int sdkVersion = Build.VERSION.SDK_INT;
        PendingIntent pendingIntentSad;
        if (sdkVersion >= 23) {
            pendingIntentSad = PendingIntent.getActivity(this, IdGenerator.nextId(), linkSad,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntentSad = PendingIntent.getActivity(this, IdGenerator.nextId(), linkSad,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        contentView.setOnClickPendingIntent(R.id.img_vw_sad, pendingIntentSad);


        Intent linkUnhappy = new Intent(this, TransactionsActivity.class);
        linkUnhappy.putExtra("txnId", txnId);
        // The middle face sends "Moderate".
        linkUnhappy.putExtra("EXPRESSION", "Moderate");
        linkUnhappy.putExtra("notification_id", notificationId);
        PendingIntent pIntentUnhappy;
        if (sdkVersion >= 23) {
            pIntentUnhappy = PendingIntent.getActivity(this, IdGenerator.nextId(), linkUnhappy,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pIntentUnhappy = PendingIntent.getActivity(this, IdGenerator.nextId(), linkUnhappy,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        contentView.setOnClickPendingIntent(R.id.img_vw_unhappy, pIntentUnhappy);


        Intent linkHappy = new Intent(this, TransactionsActivity.class);
        linkHappy.putExtra("txnId", txnId);
        // The happy face sends "Good".
        linkHappy.putExtra("EXPRESSION", "Good");
        linkHappy.putExtra("notification_id", notificationId);
        PendingIntent pendingIntentHappy;
        if (sdkVersion >= 23) {
            pendingIntentHappy = PendingIntent.getActivity(this, IdGenerator.nextId(), linkHappy,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntentHappy = PendingIntent.getActivity(this, IdGenerator.nextId(), linkHappy,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        contentView.setOnClickPendingIntent(R.id.img_vw_happy, pendingIntentHappy);

    }

    /**
     * Runs for each data message. The keys "type" and "id" must match exactly; all other keys
     * match ignoring case. Values go into locals for this message and into fields shared with the
     * helpers. Any exception while parsing or displaying is logged and no notification is shown,
     * for example a non-numeric "id" or "CampaignId".
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage != null) {
            try {
                String feedbackUrl = "";
                String txnOid = "";
                String title = "";
                int id = 0;
                String type = "";
                String caLogo = "";
                String mediaUrl = "";

                // With an empty data map nothing is read and the defaults go through. Type ""
                // reaches the final HomeActivity branch of createIntent, both image URLs are "" so
                // icon is null, and body keeps its previous value.
                int size = remoteMessage.getData().size();
                if (size > 0) {
                    for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                        if (entry.getKey().equals("type")) {
                            type = entry.getValue();
                        }
                        if (entry.getKey().equals("id")) {
                            // parseInt throws on a non-numeric value. That ends the loop before
                            // this.txnId is set and skips the notification.
                            id = Integer.parseInt(entry.getValue());
                        }
                        if (entry.getKey().equalsIgnoreCase("mediaUrl")) {
                            mediaUrl = entry.getValue();
                        }
                        // Example: tierName "gold" becomes "gold TIER" and is saved as "GOLD
                        // TIER".
                        if (entry.getKey().equalsIgnoreCase("tierName")) {
                            String tierName = entry.getValue();
                            tierName = tierName + " TIER";
                            SharedPrefs.saveString(getBaseContext(), "POINT_CUSTOMER_TIER",
                                    tierName.toUpperCase());
                        }
                        if (entry.getKey().equalsIgnoreCase("body")) {
                            body = entry.getValue();
                        }
                        if (entry.getKey().equalsIgnoreCase("title")) {
                            title = entry.getValue();
                        }
                        // Passed to showNotification as its txnId parameter, where it decides
                        // whether the custom transaction layout is used.
                        if (entry.getKey().equalsIgnoreCase("txnId")) {
                            txnOid = entry.getValue();

                        }
                        if (entry.getKey().equalsIgnoreCase("feedbackUrl")) {
                            feedbackUrl = entry.getValue();
                        }
                        // The same "id" key is also kept as a string. createIntent and the tap
                        // broadcast use this copy.
                        if (entry.getKey().equals("id")) {
                            this.txnId = entry.getValue();
                        }
                        if (entry.getKey().equalsIgnoreCase("CampaignId")) {
                            this.campaignId = Integer.parseInt(entry.getValue());
                        }
                        if (entry.getKey().equalsIgnoreCase("orderReferenceId")) {
                            this.orderReferenceId = entry.getValue();

                        }
                        if (entry.getKey().equalsIgnoreCase("CountryName")) {
                            this.countryName = entry.getValue();

                        }
                        if (entry.getKey().equalsIgnoreCase("caLogo")) {
                            caLogo = entry.getValue();
                        }
                    }
                }
                // Called even when no key matched, so every data message yields a notification
                // unless something throws.
                showNotification(type, id, mediaUrl, title, txnOid, feedbackUrl, countryName,
                        caLogo);
            } catch (Exception e) {
                logging.Logger2.log(TimHortonFirebaseMessagingService.class, e.getMessage());
            }
        }
    }

    /**
     * Chooses the activity a tap should open, based on type, and attaches the extras the target
     * reads; it logs a received event for the campaign first. It starts from HomeActivity with
     * CLEAR_TOP and SINGLE_TOP. Branches that build a new Intent drop those flags, while the three
     * dine order types keep HomeActivity and only add extras. When the FOODIE or GIFT CARD branch
     * catches an exception, the default HomeActivity intent is returned.
     */
    private Intent createIntent(String type, int id, String feedbackUrl, String title,
                                String countryName) {
        Intent intent = null;
        String source = "";

        if (type != null) {
            try {
                // Feedback events report "External URL" as their source; all other types report
                // the type itself.
                if (type.equalsIgnoreCase("Feedback")) {
                    source = "External URL";
                } else {
                    source = type;
                }
                // Exceptions from logging are swallowed, so a logging failure does not stop the
                // notification.
                FirestoreEventLogger.logBannerClick(this,
                        "Notification_Campaign_Received", "", 0,
                        "", campaignId, "PUSH",
                        feedbackUrl, "", "", "URL", "",
                        "",
                        source);
            } catch (Exception ignored) {

            }

            // Default target, kept whenever no branch replaces it.
            intent = new Intent(getApplicationContext(), HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // Bonus points and points summary messages both open the rewards screen.
            if (type.equalsIgnoreCase("Bonus Points Accrued - Customer Notification") || type
                    .equalsIgnoreCase("Points Summary")) {
                intent = new Intent(this, RewardsActivity.class);
                intent.putExtra("Notification", true);
                intent.putExtra("feedbackUrl", feedbackUrl);
                intent.putExtra("CampaignId", campaignId);
                intent.putExtra("source", type);
                intent.putExtra("from_notification", "PUSH");

            } else if (type.equalsIgnoreCase("DINE_ORDER_CONFIRMATION")) {
                intent.putExtra("type", type);
                intent.putExtra("txnOid", txnId);
                intent.putExtra("orderReferenceId", orderReferenceId);
                intent.putExtra("message", title);

                Intent orderBroadcast = new Intent("com.lanvilor.clubapparel.FCM_broadcast");
                orderBroadcast.putExtra("txnOid", txnId);
                orderBroadcast.putExtra("orderReferenceId", orderReferenceId);
                orderBroadcast.putExtra("message", title);

                intent.putExtra("Notification", true);
                intent.putExtra("feedbackUrl", feedbackUrl);
                intent.putExtra("CampaignId", campaignId);
                intent.putExtra("source", type);
                intent.putExtra("from_notification", "PUSH");

                // Goes out through the broadcaster set in onCreate.
                broadcaster.sendBroadcast(orderBroadcast);

            } else if (type.equalsIgnoreCase("DINE_ORDER_REFUND")) {
                // Refund and feedback messages for dine orders reuse the default HomeActivity
                // intent and add only type and txnOid.
                intent.putExtra("txnOid", txnId);
                intent.putExtra("type", type);
            } else if (type.equalsIgnoreCase("DINE_ORDER_FEEDBACK"))  {
                intent.putExtra("txnOid", txnId);
                intent.putExtra("type", type);
            } else if (type.equalsIgnoreCase("Coupon")) {
                intent = new Intent(this, AmazingDeals.class);
                intent.putExtra("Notification", true);
                intent.putExtra("COUPON_ID", id);
                intent.putExtra("feedbackUrl", feedbackUrl);
                intent.putExtra("CampaignId", campaignId);
                intent.putExtra("source", type);
                intent.putExtra("from_notification", "PUSH");
            } else if (type.equalsIgnoreCase("Our Brands")) {
                // An id of 0, which is also the default when the message has no "id", opens the
                // full brand list. Any other id opens that brand's details.
                if (id == 0) {
                    intent = new Intent(this, AllBrand.class);
                    intent.putExtra("Notification", true);
                    intent.putExtra("feedbackUrl", feedbackUrl);
                    intent.putExtra("CampaignId", campaignId);
                    intent.putExtra("source", type);
                    intent.putExtra("from_notification", "PUSH");
                } else {
                    intent = new Intent(this, BrandDetails.class);
                    intent.putExtra("Notification", true);
                    intent.putExtra("CONTENT_ID", id);
                    intent.putExtra("feedbackUrl", feedbackUrl);
                    intent.putExtra("CampaignId", campaignId);
                    intent.putExtra("source", type);
                    intent.putExtra("from_notification", "PUSH");
                }

            } else if (type.equalsIgnoreCase("FAQ")) {
                intent = new Intent(this, FAQsActivity.class);
                intent.putExtra("Notification", true);
                intent.putExtra("feedbackUrl", feedbackUrl);
                intent.putExtra("CampaignId", campaignId);
                intent.putExtra("source", type);
                intent.putExtra("from_notification", "PUSH");
            } else if (type.equalsIgnoreCase("Customer Profile")) {
                intent = new Intent(this, ProfileActivity.class);
                intent.putExtra("PROFILE_SOURCE",
                        "Push Notification");
                intent.putExtra("PUSH_PROFILE_COMPLETE",
                        true);
                intent.putExtra("Notification", true);
                intent.putExtra("feedbackUrl", feedbackUrl);
                intent.putExtra("CampaignId", campaignId);
                intent.putExtra("source", type);
                intent.putExtra("from_notification", "PUSH");
            } else if (type.equals("Incomplete Profile")) {
                intent = new Intent(this, ProfileActivity.class);

                intent.putExtra("PROFILE_SOURCE",
                        "Push Notification");
                intent.putExtra("PUSH_NOTIFICATION",
                        true);
                intent.putExtra("IN_APP_PUSH_NOTIFICATION",
                        false);
                intent.putExtra("Notification", true);
                intent.putExtra("feedbackUrl", feedbackUrl);
                intent.putExtra("CampaignId", campaignId);
                intent.putExtra("source", type);
                intent.putExtra("from_notification", "PUSH");
            } else if (type.equalsIgnoreCase("MyTransactions")) {
                intent = new Intent(this, TransactionsActivity.class);
                intent.putExtra("Notification", true);
                intent.putExtra("TF_Origin", "Push_Notification");
                intent.putExtra("feedbackUrl", feedbackUrl);
                intent.putExtra("CampaignId", campaignId);
                intent.putExtra("source", type);
                intent.putExtra("from_notification", "PUSH");
            } else if (type.equalsIgnoreCase("My Transactions")) {
                intent = new Intent(this, TransactionsActivity.class);
                intent.putExtra("Notification", true);
                intent.putExtra("isTransaction", true);
                intent.putExtra("TF_Origin", "Push_Notification");
                intent.putExtra("feedbackUrl", feedbackUrl);
                intent.putExtra("CampaignId", campaignId);
                intent.putExtra("source", type);
                intent.putExtra("from_notification", "PUSH");
            } else if (type.equalsIgnoreCase("Refer and Earn")) {
                intent = new Intent(this, HomeActivity.class);
                intent.putExtra("PUSH_NOTIFICATION_REFER", true);
                intent.putExtra("Notification", true);
                intent.putExtra("feedbackUrl", feedbackUrl);
                intent.putExtra("CampaignId", campaignId);
                intent.putExtra("source", type);
                intent.putExtra("from_notification", "PUSH");
            } else if (type.equalsIgnoreCase("About Club Apparel") || type
                    .equalsIgnoreCase("About Apparel Group")) {
                intent = new Intent(this, AboutUsActivity.class);
                intent.putExtra("Notification", true);
                intent.putExtra("feedbackUrl", feedbackUrl);
                intent.putExtra("CampaignId", campaignId);
                intent.putExtra("source", type);
                intent.putExtra("from_notification", "PUSH");
            } else if (type.equalsIgnoreCase("Press Releases")) {
                intent = new Intent(this, NewsHomeActivity.class);
                intent.putExtra("Notification", true);
                intent.putExtra("feedbackUrl", feedbackUrl);
                intent.putExtra("CampaignId", campaignId);
                intent.putExtra("source", type);
                intent.putExtra("from_notification", "PUSH");
            } else if (type.equalsIgnoreCase("Customer Tier")) {
                intent = new Intent(this, CustTierBenefitsActivityUpdate.class);
                intent.putExtra("Notification", true);
                intent.putExtra("feedbackUrl", feedbackUrl);
                intent.putExtra("CampaignId", campaignId);
                intent.putExtra("source", type);
                intent.putExtra("from_notification", "PUSH");
            } else if (type.equalsIgnoreCase("Feedback")) {
                // Matches the test in showNotification. In the background on Android 12 and later
                // the splash screen opens. Otherwise an ACTION_VIEW browsable intent for
                // feedbackUrl is built, though with a non-empty feedbackUrl showNotification posts
                // the broadcast PendingIntent instead.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && AppUtils.isAppInBackground(
                        getApplicationContext()))) {
                    intent = new Intent(this, SplashActivity.class);
                } else {
                    intent = new Intent(android.content.Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(feedbackUrl));
                }
                intent.putExtra("Notification", true);
                // isFeedback stops showNotification from adding CLEAR_TOP or replacing the action.
                intent.putExtra("isFeedback", true);
                intent.putExtra("feedbackUrl", feedbackUrl);
                intent.putExtra("CampaignId", campaignId);
                intent.putExtra("source", type);
                intent.putExtra("from_notification", "PUSH");
            } else if (type.equalsIgnoreCase("FOODIE")
                    && SharedPrefs.getBoolean(TimHortonFirebaseMessagingService.this, "SHOW_FOODIE")) {
                try {
                    // If this throws, intent keeps the default HomeActivity value.
                    intent = new Intent(this,
                            com.tt.reciproci.home.presentation.view.HomeActivity.class);
                    intent.putExtra("fragment_name", "dine_action");
                    intent.putExtra("Notification", true);
                    intent.putExtra("feedbackUrl", feedbackUrl);
                    intent.putExtra("CampaignId", campaignId);
                    intent.putExtra("source", type);
                    intent.putExtra("from_notification", "PUSH");
                } catch (IllegalStateException | NullPointerException e) {
                    logging.Logger2.log(BottomNavigationFragment.class,
                            e.getMessage());
                }
            } else if (type.equalsIgnoreCase("Specific Mall")) {
                // The mall's store list opens only when the stored COUNTRY equals the message's
                // CountryName, ignoring case. Otherwise HomeActivity opens with the common extras.
                if (SharedPrefs.getString(this,
                        "COUNTRY").equalsIgnoreCase(countryName)) {

                   intent = new Intent(this, StoreBrandsActivity.class);
                    // setFlags replaces the default flags with NEW_TASK and CLEAR_TOP.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("MALL_ID", id);
                    // source here is a fixed string, not the message type.
                    intent.putExtra("source", "FROM_DASHBOARD_BANNER");
                    intent.putExtra("FROM_BRANDS", true);

                } else {
                    intent = new Intent(this, HomeActivity.class);
                    intent.putExtra("Notification", true);
                    intent.putExtra("feedbackUrl", feedbackUrl);
                    intent.putExtra("CampaignId", campaignId);
                    intent.putExtra("source", type);
                    intent.putExtra("from_notification", "PUSH");
                }
            } else if (type.equalsIgnoreCase("GIFT CARD") && SharedPrefs.getBoolean(this,
                    "SHOW_GIFT_CARD")) {
                try {
                    // loads and initializes the gift card screen class
                    Class.forName(GiftCardActivity.class.getName());
                    intent = new Intent(this,
                            GiftCardActivity.class);
                    intent.putExtra("gcCurrencyCode", "AED");
                    intent.putExtra("source",
                            "MORE");
                    // Setting isFeedback here also makes showNotification skip CLEAR_TOP and the
                    // timestamp action for this intent.
                    intent.putExtra("isFeedback",
                            true);
                    intent.putExtra("Notification", true);
                } catch (ClassNotFoundException c) {
                    // The message is logged only when it is non-null; the exception itself is
                    // recorded in Crashlytics either way.
                    if (c.getMessage() != null) {
                        Logger2.error(TimHortonFirebaseMessagingService.class.getSimpleName(),
                                c.getMessage());
                        FirebaseCrashlytics.getInstance().log(c.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(c);
                }
            } else if (type.equalsIgnoreCase("Brands Screen")) {
                // The brands screen gets no extras.
                intent = new Intent(this, BrandScreen.class);
            } else {
                // Unknown types, including "", open HomeActivity with the common extras.
                intent = new Intent(this, HomeActivity.class);
                intent.putExtra("Notification", true);
                intent.putExtra("feedbackUrl", feedbackUrl);
                intent.putExtra("CampaignId", campaignId);
                intent.putExtra("source", type);
                intent.putExtra("from_notification", "PUSH");
            }
        } else {
            // A null type also lands on HomeActivity with the common extras.
            intent = new Intent(this, HomeActivity.class);
            intent.putExtra("Notification", true);
            intent.putExtra("feedbackUrl", feedbackUrl);
            intent.putExtra("CampaignId", campaignId);
            intent.putExtra("source", type);
            intent.putExtra("from_notification", "PUSH");
        }
        // The type is reported only when non-empty, so a message without a "type" key skips this
        // call.
        if (type != null && !type.equals("")) {
            AppUtils.sendNotificationType(this, type, false);
        }
        return intent;
    }

    /**
     * Stores each refreshed FCM token under the key from R.string.device_token. Alongside it, the
     * Firebase instance id is stored under "DEVICE_ID". Both overwrite earlier values.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        SharedPrefs.putString(getApplicationContext(), getString(R.string.device_token),
                token);

        String deviceID = FirebaseInstanceId.getInstance().getId();

        SharedPrefs.putString(getApplicationContext(), "DEVICE_ID", deviceID);
    }


    /**
     * Fetches an image over HTTP through a connection instrumented by Firebase Performance and
     * decodes it, blocking the calling thread until done. It returns null when the URL is empty or
     * malformed, the request fails, or BitmapFactory cannot decode the stream. Failures are only
     * logged.
     */
    public Bitmap downloadBitmap(String url) {
        Bitmap logo = null;
        try {
            URL url1 = new URL(url);
            HttpURLConnection connection =
                    (HttpURLConnection) FirebasePerfUrlConnection.instrument(url1.openConnection());
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            logo = BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            logging.Logger2.log(
                    TimHortonFirebaseMessagingService.class, e.getMessage());
        }
        return logo;
    }

    /**
     * Creates broadcaster before any message is handled, after super.onCreate has run.
     */
    @Override
    public void onCreate() {
        //initializing our LocalBroadcastManager instance
        super.onCreate();
        broadcaster = LocalBroadcastManager.getInstance(this);
    }


}
