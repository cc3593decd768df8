/*
 * Handles the broadcast sent when a notification is tapped and opens the matching screen.
 * onReceive resolves the URL, campaign id and type from intent extras, falling back to the
 * SharedPrefs value for each one that is missing, then asks buildNotificationIntent for the intent
 * to start. When a type and a non-empty URL are both present, a click-through event is logged
 * first. A "Feedback" type yields a browsable ACTION_VIEW intent on the URL; any other type, and a
 * null type, opens the home activity with the same extras. The url and campaignId fields carry
 * values from onReceive into buildNotificationIntent.
 */
package com.lanvilor.clubapparel.core.util.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tt.reciproci.home.presentation.view.HomeActivity;

import logging.Logger2;

import analytics.FirestoreEventLogger;

import app.common.SharedPrefs;

/**
 * Opens the app when a notification is tapped. URL, campaign id and type are read from the
 * tapped notification's intent, or from SharedPrefs when it lacks them.
 */
public class OnClickNotificationBroadcast extends BroadcastReceiver {
    /**
     * Overwritten on every onReceive before it is read.
     */
    String url = "";
    private Integer campaignId = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only a null extra counts as missing, so an empty URL extra is kept rather than replaced
        // by the stored value.
        url = intent.getStringExtra("URL") != null ? intent.getStringExtra("URL") : SharedPrefs.getAuthString(context, "URL");
        // hasExtra decides the fallback because getIntExtra's default of 0 cannot be told apart
        // from a real id of 0.
        campaignId = intent.hasExtra("CampaignId") ? intent.getIntExtra("CampaignId", 0) : SharedPrefs.getAuthInt(context, "CampaignId");
        String type = intent.getStringExtra("type") != null ? intent.getStringExtra("type") : SharedPrefs.getAuthString(context, "type");

        try {

            Intent notificationIntent = buildNotificationIntent(type, url, context);
            // The flag is needed because the receiver's context is not an activity.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(notificationIntent);
        } catch (Exception ex) {

            ex.getMessage();
        }
    }

    /**
     * Picks the target by type; every returned intent carries the Notification, feedbackUrl,
     * CampaignId, source and from_notification extras, and only the Feedback intent adds
     * isFeedback.
     */
    private Intent buildNotificationIntent(String type, String url, Context context) {

        Intent notificationIntent;
        if (type != null) {
            try {
                // An empty or null URL skips logging, but the intent is still built.
                if (!TextUtils.isEmpty(url)) {
                    String source = type;
                    // Feedback is reported as "External URL", and other types pass through
                    // unchanged, so type "Offer" logs source "Offer".
                    if (type.equalsIgnoreCase("Feedback")) {
                        source = "External URL";
                    }
                    FirestoreEventLogger.logBannerClick(context, "Campaign_Notification_Click_Through",
                            "", 0, "",
                            campaignId, "PUSH",
                            url, "", "", "URL", "",
                            "", source);
                }
            } catch (Exception ex) {
                // A logging failure goes to Crashlytics but does not stop the intent from being
                // built.
                if (ex.getMessage() != null) {
                    Logger2.log(OnClickNotificationBroadcast.class.getSimpleName(), ex.getMessage());
                    FirebaseCrashlytics.getInstance().log(ex.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(ex);
            }

            notificationIntent = new Intent(context, HomeActivity.class).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK);

            // The match ignores case, so "feedback" also opens the URL directly instead of the
            // home screen.
            if (type.equalsIgnoreCase("Feedback")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                intent.putExtra("Notification", true);
                intent.putExtra("isFeedback", true);
                intent.putExtra("feedbackUrl", url);
                intent.putExtra("CampaignId", campaignId);
                // The source extra keeps the raw type, not the "External URL" label used in
                // logging.
                intent.putExtra("source", type);
                intent.putExtra("from_notification", "PUSH");
                return intent;
            } else {
                notificationIntent = new Intent(context,
                        com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity.class);
                notificationIntent.putExtra("Notification", true);
                notificationIntent.putExtra("feedbackUrl", url);
                notificationIntent.putExtra("CampaignId", campaignId);
                notificationIntent.putExtra("source", type);
                notificationIntent.putExtra("from_notification", "PUSH");
                return notificationIntent;
            }
        }

        // Reached only when type is null, so the source extra is null here.
        notificationIntent = new Intent(context,
                com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity.class);
        notificationIntent.putExtra("Notification", true);
        notificationIntent.putExtra("feedbackUrl", url);
        notificationIntent.putExtra("CampaignId", campaignId);
        notificationIntent.putExtra("source", type);
        notificationIntent.putExtra("from_notification", "PUSH");
        return notificationIntent;
    }
}
