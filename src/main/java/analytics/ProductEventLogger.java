/*
 * Logs product, brand and store events by turning up to eight optional ids into an Analytics
 * parameter map and sending it with AnalyticsTracker.logEvent. Null or empty ids are left out
 * rather than sent blank. The other three static methods pass every argument through unchanged, so
 * they produce identical events for the same input.
 */
package analytics;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ProductEventLogger {
    /**
     * collectionId is sent as Look_ID and cityId as City_Selected_ID; the other keys follow their
     * argument names. Digit-only ids such as "1024" arrive in Analytics as ints, while "A-17"
     * stays text. Example: with only brandId "12" and storeId "5" set, the map holds Brand_ID and
     * Store_ID alone.
     */
    public static void logProductEvent(Context context, String eventName,
                                       String brandId, String productId,
                                       String storeId, String collectionId,
                                       String mallId, String couponId,
                                       String cityId, String couponCount) {
        Map<String, String> eventDetails = new HashMap<>();

        if (!TextUtils.isEmpty(brandId)) eventDetails.put("Brand_ID", brandId);
        if (!TextUtils.isEmpty(productId)) eventDetails.put("Product_ID", productId);
        if (!TextUtils.isEmpty(storeId)) eventDetails.put("Store_ID", storeId);
        if (!TextUtils.isEmpty(collectionId)) eventDetails.put("Look_ID", collectionId);
        if (!TextUtils.isEmpty(mallId)) eventDetails.put("Mall_ID", mallId);
        if (!TextUtils.isEmpty(couponId)) eventDetails.put("Coupon_ID", couponId);
        if (!TextUtils.isEmpty(cityId)) eventDetails.put("City_Selected_ID", cityId);
        if (!TextUtils.isEmpty(couponCount)) eventDetails.put("Coupon_Count", couponCount);

        AnalyticsTracker.INSTANCE.logEvent(context, eventName, eventDetails);
    }

    public static void logEvent(Context context, String eventName, String brandId, String productId, String storeId,
                                String collectionId, String mallId, String couponId, String cityId, String couponCount) {
        logProductEvent(context, eventName, brandId, productId, storeId, collectionId, mallId, couponId, cityId, couponCount);
    }

    public static void logTabClick(Context context, String eventName, String brandId, String productId, String storeId,
                                   String collectionId, String mallId, String couponId, String cityId, String couponCount) {
        logProductEvent(context, eventName, brandId, productId, storeId, collectionId, mallId, couponId, cityId, couponCount);
    }

    public static void logBrandLooksVisited(Context context, String eventName, String brandId, String productId, String storeId,
                                            String collectionId, String mallId, String couponId, String cityId, String couponCount) {
        logProductEvent(context, eventName, brandId, productId, storeId, collectionId, mallId, couponId, cityId, couponCount);
    }
}
