/*
 * Records banner and campaign-notification clicks. logBannerClick turns the optional click details
 * into an Analytics parameter map and logs it through AnalyticsTracker. For the
 * campaign-notification event alone, it also calls saveToFirestore, which rebuilds the same map
 * and adds the twelve common fields read back from a Bundle filled by putCommonParams. That map is
 * stored as a new document in a per-day collection. The Firestore write is asynchronous, and its
 * success and failure callbacks only write to logcat.
 */
package analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.DocumentReference;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class FirestoreEventLogger {

    /**
     * Success callback: prints the id Firestore generated for the new document.
     */
    private static void onDocumentAdded(DocumentReference documentReference) {
        Log.v("FireStore", "DocumentSnapshot added with ID: " + documentReference.getId());
    }

    /**
     * Failure callback for the Firestore add; after this log line nothing retries the write.
     */
    private static void logError(@NonNull Exception exception) {
        Log.v("FireStore", exception.getMessage());
    }

    /**
     * Exactly one id key is sent: Banner_ID when eventName is "Banner_Click_Through", Campaign_ID
     * for any other name. String.valueOf on a null Integer yields the text "null", so a missing id
     * still produces its key with that text. Each string field is added only when
     * TextUtils.isEmpty is false, which skips both null and "". eventName must not be null, since
     * equals is called on it.
     */
    public static void logBannerClick(Context context, String eventName,
                                      String bannerRedirectUrl, Integer bannerId,
                                      String imageUrl, Integer campaignId,
                                      String msgContentType, String collectionId,
                                      String screen, String linkTo,
                                      String msgScreenType, String storeId,
                                      String adTitle, String msgLinkType) {
        Map<String, String> eventParams = new HashMap<>();

        if (eventName.equals("Banner_Click_Through")) {
            eventParams.put("Banner_ID", String.valueOf(bannerId));
        } else {
            eventParams.put("Campaign_ID", String.valueOf(campaignId));
        }

        // Several keys differ from their argument names: collectionId is sent as URL, screen as
        // Link_To_ID, storeId as pageIdentifierifany and adTitle as BCT_PageLauch, so readers of
        // the data must match on these keys.
        if (!TextUtils.isEmpty(bannerRedirectUrl)) eventParams.put("URL_Or_Specific_Section_Of_App", bannerRedirectUrl);
        if (!TextUtils.isEmpty(imageUrl)) eventParams.put("Banner_Image_URL", imageUrl);
        if (!TextUtils.isEmpty(msgContentType)) eventParams.put("CNCT_NotificationType", msgContentType);
        if (!TextUtils.isEmpty(msgScreenType)) eventParams.put("Destination_Type", msgScreenType);
        if (!TextUtils.isEmpty(collectionId)) eventParams.put("URL", collectionId);
        if (!TextUtils.isEmpty(screen)) eventParams.put("Link_To_ID", screen);
        if (!TextUtils.isEmpty(linkTo)) eventParams.put("Banner_Link_To", linkTo);
        if (!TextUtils.isEmpty(storeId)) eventParams.put("pageIdentifierifany", storeId);
        if (!TextUtils.isEmpty(adTitle)) eventParams.put("BCT_PageLauch", adTitle);
        if (!TextUtils.isEmpty(msgLinkType)) eventParams.put("Link_To", msgLinkType);

        // By AnalyticsTracker's typing rule, a numeric id such as "42" reaches Analytics as an
        // int, while "null" or any text stays a string.
        AnalyticsTracker.INSTANCE.logEvent(context, eventName, eventParams);

        // Only this event name is also stored in Firestore; "Banner_Click_Through" and every other
        // name go to Analytics alone.
        if (eventName.equals("Campaign_Notification_Click_Through")) {
            saveToFirestore(context, eventName, bannerRedirectUrl, bannerId, imageUrl,
                    campaignId, msgContentType, collectionId, screen, linkTo,
                    msgScreenType, storeId, adTitle, msgLinkType);
        }
    }

    /**
     * Returns the current date as yyyyMMdd computed in GMT, so the day changes at midnight GMT
     * whatever the device's zone. A new formatter is built on each call, so no SimpleDateFormat
     * instance is shared between calls.
     */
    @SuppressLint("SimpleDateFormat")
    private static String getUtcDateSuffix() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setTimeZone(TimeZone.getTimeZone("gmt"));
        return format.format(new Date());
    }

    /**
     * Writes one click to Firestore. When reached from logBannerClick the name is always the
     * campaign one, so the Campaign_ID branch applies; direct callers may pass any name. The map
     * holds only Strings, so numeric ids are stored here as text, unlike the int typing Analytics
     * receives.
     */
    public static void saveToFirestore(Context context, String eventName,
                                       String bannerRedirectUrl, Integer bannerId,
                                       String imageUrl, Integer campaignId,
                                       String msgContentType, String collectionId,
                                       String screen, String linkTo,
                                       String msgScreenType, String storeId,
                                       String adTitle, String msgLinkType) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        Map<String, String> data = new HashMap<>();

        if (eventName.equals("Banner_Click_Through")) {
            data.put("Banner_ID", String.valueOf(bannerId));
        } else {
            data.put("Campaign_ID", String.valueOf(campaignId));
        }

        if (!TextUtils.isEmpty(bannerRedirectUrl)) data.put("URL_Or_Specific_Section_Of_App", bannerRedirectUrl);
        if (!TextUtils.isEmpty(imageUrl)) data.put("Banner_Image_URL", imageUrl);
        if (!TextUtils.isEmpty(msgContentType)) data.put("CNCT_NotificationType", msgContentType);
        if (!TextUtils.isEmpty(msgScreenType)) data.put("Destination_Type", msgScreenType);
        if (!TextUtils.isEmpty(collectionId)) data.put("URL", collectionId);
        if (!TextUtils.isEmpty(screen)) data.put("Link_To_ID", screen);
        if (!TextUtils.isEmpty(linkTo)) data.put("Banner_Link_To", linkTo);
        if (!TextUtils.isEmpty(storeId)) data.put("pageIdentifierifany", storeId);
        if (!TextUtils.isEmpty(adTitle)) data.put("BCT_PageLauch", adTitle);
        if (!TextUtils.isEmpty(msgLinkType)) data.put("Link_To", msgLinkType);

        // The Bundle only carries values: putCommonParams fills it and the twelve getString calls
        // below copy them into the map, so both destinations hold the same common fields.
        Bundle params = new Bundle();
        AnalyticsTracker.INSTANCE.putCommonParams(params, context);

        data.put("Customer_ID", params.getString("Customer_ID"));
        data.put("Customer_Tier", params.getString("Customer_Tier"));
        data.put("User_Language", params.getString("User_Language"));
        data.put("User_Country", params.getString("User_Country"));
        data.put("OS", params.getString("OS"));
        data.put("Location", params.getString("Location"));
        data.put("App_Version", params.getString("App_Version"));
        data.put("OS_Version", params.getString("OS_Version"));
        data.put("Date_And_Time_Of_Event", params.getString("Date_And_Time_Of_Event"));
        data.put("Device_ID", params.getString("Device_ID"));
        data.put("Device_Model", params.getString("Device_Model"));
        data.put("Customer_Gender", params.getString("Customer_Gender"));

        // The collection name is the event name, "_" and the date suffix, so each GMT day starts a
        // new collection, and add creates a document with a generated id on every call.
        firestore.collection(eventName + "_" + getUtcDateSuffix())
                .add(data)
                .addOnSuccessListener(FirestoreEventLogger::onDocumentAdded)
                .addOnFailureListener(FirestoreEventLogger::logError);
    }

    /** Same as logBannerClick. */
    public static void logEvent(Context context, String eventName,
                                      String bannerRedirectUrl, Integer bannerId,
                                      String imageUrl, Integer campaignId,
                                      String msgContentType, String collectionId,
                                      String screen, String linkTo,
                                      String msgScreenType, String storeId,
                                      String adTitle, String msgLinkType) {
        logBannerClick(context, eventName, bannerRedirectUrl, bannerId, imageUrl, campaignId, msgContentType,
                collectionId, screen, linkTo, msgScreenType, storeId, adTitle, msgLinkType);
    }

    /** Same as logBannerClick. */
    public static void trackEventFromBannerPage(Context context, String eventName,
                                      String bannerRedirectUrl, Integer bannerId,
                                      String imageUrl, Integer campaignId,
                                      String msgContentType, String collectionId,
                                      String screen, String linkTo,
                                      String msgScreenType, String storeId,
                                      String adTitle, String msgLinkType) {
        logBannerClick(context, eventName, bannerRedirectUrl, bannerId, imageUrl, campaignId, msgContentType,
                collectionId, screen, linkTo, msgScreenType, storeId, adTitle, msgLinkType);
    }
}
