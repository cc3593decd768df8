/*
 * Gathers static helpers for stored location and language defaults, permission and connectivity
 * checks, analytics events, date strings, and launching system screens, plus a few process-wide
 * flags. Location helpers read and write keyed strings through SharedPrefs: the two
 * reverse-geocoding methods turn coordinates into country and city values, while the save and init
 * methods fill defaults. Analytics senders build string maps for AnalyticsTracker or
 * FirestoreEventLogger. Many helpers catch exceptions, log the message when there is one, and
 * record the exception with Crashlytics instead of throwing. Most methods near the end only
 * forward to the earlier helpers.
 */
package app.util2;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LaunchActivity;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import analytics.AnalyticsTracker;
import analytics.FirestoreEventLogger;
import app.common.SharedPrefs;
import logging.Logger2;

public class AppUtils {

    /**
     * Static, so the value lasts across screens until it is set again or the process ends;
     * setRedirectPending, setNotificationLaunch and handleDeepLinkAction write it.
     */
    private static boolean redirectPending = false;
    /**
     * Held weakly so that this static field does not keep a destroyed Activity from being garbage
     * collected.
     */
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private static boolean promoActive = false;

    private AppUtils() {
        // Prevent instantiation
    }

    /**
     * 过滤阿拉伯语文本（若为空或包含阿拉伯字符则返回空字符串）
     */
    public static String filterArabic(String input) {
        // TextUtils.isEmpty treats null as empty, so null gives "" rather than an exception. For
        // example, "Dubai" comes back unchanged, while text with any character in the range
        // containsArabic checks becomes "".
        if (!TextUtils.isEmpty(input) && !containsArabic(input)) {
            return input;
        }
        return "";
    }

    /**
     * 请求定位权限
     */
    public static void requestLocationPermissions(Activity activity) {
        String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        };
        // Request code 200 comes back in the activity's onRequestPermissionsResult, so the handler
        // there must compare against the same number.
        ActivityCompat.requestPermissions(activity, permissions, 200);
    }

    /**
     * 初始化区域相关默认配置到 SharedPreference
     */
    public static void initLocaleDefaults(Context context) {
        // A null or empty stored country counts as missing. The default country is then written
        // and the city is reset to "", so no earlier city stays paired with it.
        if (SharedPrefs.getAuthString(context, "COUNTRY") == null ||
            SharedPrefs.getAuthString(context, "COUNTRY").isEmpty()) {
            SharedPrefs.putAuthString(context, "COUNTRY", "United Arab Emirates");
            SharedPrefs.putAuthString(context, "CITY", "");
        }

        // The language is overwritten on every call, even when a country was already stored. It
        // uses the default locale's language code, such as "ar", and falls back to "en" only when
        // that code is empty.
        if (!TextUtils.isEmpty(Locale.getDefault().getLanguage())) {
            SharedPrefs.putAuthString(context, "LANGUAGE", Locale.getDefault().getLanguage());
        } else {
            SharedPrefs.putAuthString(context, "LANGUAGE", "en");
        }
    }

    /**
     * 设置是否有待重定向
     */
    public static void setRedirectPending(boolean pending) {
        redirectPending = pending;
    }

    /**
     * 设置促销活动激活状态
     */
    public static void setPromoActive(boolean active) {
        promoActive = active;
    }

    /**
     * 如果用户未登录，重定向到 LaunchActivity
     */
    public static void redirectToLoginIfLoggedOut(Context context) {
        // A null context does nothing. NEW_TASK lets this start from a non-Activity context.
        // Together with CLEAR_TASK it replaces the existing task, so back navigation cannot return
        // to earlier screens.
        if (context != null) {
            boolean isLoggedIn = AppHelper.getBooleanPreference("IS_LOGGED_IN", context);
            if (!isLoggedIn) {
                Intent intent = new Intent(context, LaunchActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 保存位置信息到 SharedPreference
     */
    public static void saveLocation(Context context, String country, String city) {
        // An empty or null country falls back to the default. The city is written exactly as
        // given, even if it is null or empty, and the language is refreshed from the default
        // locale.
        if (!TextUtils.isEmpty(country)) {
            SharedPrefs.putAuthString(context, "COUNTRY", country);
        } else {
            SharedPrefs.putAuthString(context, "COUNTRY", "United Arab Emirates");
        }
        SharedPrefs.putAuthString(context, "CITY", city);
        SharedPrefs.putAuthString(context, "LANGUAGE", Locale.getDefault().getLanguage());
    }

    /**
     * 如果位置信息缺失则填充
     */
    public static void saveLocationIfMissing(Context context, String country, String city) {
        // Unlike saveLocation, this keeps an existing non-empty country and city and only fills
        // gaps. Each value is checked on its own, so a stored country with no city gets only the
        // city. The language is overwritten every time.
        if (SharedPrefs.getAuthString(context, "COUNTRY") == null ||
            SharedPrefs.getAuthString(context, "COUNTRY").isEmpty()) {
            SharedPrefs.putAuthString(context, "COUNTRY", country);
        }
        if (SharedPrefs.getAuthString(context, "CITY") == null ||
            SharedPrefs.getAuthString(context, "CITY").isEmpty()) {
            SharedPrefs.putAuthString(context, "CITY", city);
        }
        SharedPrefs.putAuthString(context, "LANGUAGE", Locale.getDefault().getLanguage());
    }

    /**
     * 截取字符串的一部分（1：前 100 个字符，2：第 100 个字符之后）
     */
    public static String sliceChunk(String input, int index) {
        // Case 1 needs at least 100 characters, or substring throws
        // StringIndexOutOfBoundsException; case 2 returns the tail, which is empty at exactly 100.
        // For example, 250 characters give chars 0–99 for index 1 and 100–249 for index 2. Any
        // other index returns the input itself, even when it is null.
        switch (index) {
        case 1:
            return input.substring(0, 100);
        case 2:
            return input.substring(100);
        default:
            return input;
        }
    }

    /**
     * 跟踪通知点击事件（使用原始 URL 和屏幕名称）
     */
    public static void trackNotificationClick(Context context, String actionUrl, String screenName, Integer campaignId) {
        // Both branches log the same event name and PUSH source. They differ only in the link kind
        // ("URL" or "screen") and the last argument. Any exception, including a null screenName
        // when actionUrl is set, is logged and recorded and never reaches the caller.
        try {
            if (!TextUtils.isEmpty(actionUrl)) {
                // Example: screenName "Feedback" in any letter case is reported as "External URL",
                // while "Rewards" passes through unchanged.
                String type = screenName.equalsIgnoreCase("Feedback") ? "External URL" : screenName;
                FirestoreEventLogger.logBannerClick(
                    context,
                    "Campaign_Notification_Click_Through",
                    "",
                    0,
                    "",
                    campaignId,
                    "PUSH",
                    actionUrl,
                    "",
                    "",
                    "URL",
                    "",
                    "",
                    type
                );
            } else {
                // With no action URL, the screen name is reported as it is, and the null or empty
                // actionUrl is still passed along.
                FirestoreEventLogger.logBannerClick(
                    context,
                    "Campaign_Notification_Click_Through",
                    "",
                    0,
                    "",
                    campaignId,
                    "PUSH",
                    actionUrl,
                    "",
                    "",
                    "screen",
                    "",
                    "",
                    screenName
                );
            }
        } catch (Exception e) {
            // The message goes to the log and Crashlytics only when it exists, but recordException
            // runs for every caught exception. The catch blocks below repeat this handling.
            if (e.getMessage() != null) {
                Logger2.logError(AppUtils.class.getSimpleName(), e.getMessage());
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * 检查网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            // Returns true only when an active network exists and reports itself connected. No
            // active network, a missing service or any exception gives false.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(AppUtils.class.getSimpleName(), e.getMessage());
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * 检查是否有定位权限
     */
    public static boolean hasLocationPermission(Context context) {
        int coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        int fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        // 0 is PackageManager.PERMISSION_GRANTED. Both coarse and fine must be granted, so coarse
        // alone returns false.
        return coarse == 0 && fine == 0;
    }

    /**
     * 取消所有通知
     */
    public static void cancelAllNotifications(Context context) {
        try {
            // Clears the notifications this app posted; any failure is reported, not thrown.
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancelAll();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(AppUtils.class.getSimpleName(), e.getMessage());
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * 打开拨号界面
     */
    public static void dialPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. For example, phone "12345" becomes the URI tel:12345. A null context is ignored.
        if (context != null) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            context.startActivity(intent);
        }
    }

    /**
     * 处理深度链接动作（设置 HomeActivity 状态）
     */
    public static void handleDeepLinkAction(String action) {
        // Case labels are compile-time constants built from ACTION_VIEW, so a match needs a value
        // such as "android.intent.action.VIEW.rewards". These four actions turn off the coach
        // screen and clear redirectPending. Other actions change nothing, and a null action throws
        // NullPointerException.
        switch (action) {
        case Intent.ACTION_VIEW + ".myBarCode":
        case Intent.ACTION_VIEW + ".rewards":
        case Intent.ACTION_VIEW + ".profile":
        case Intent.ACTION_VIEW + ".brands":
            HomeActivity.setCoachScreenActive(false);
            setRedirectPending(false);
            break;
        default:
            break;
        }
    }

    /**
     * 从 YouTube URL 中提取视频 ID
     */
    public static String extractYoutubeId(String url) {
        String regex = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(url);
        if (m.find()) {
            return m.group();
        }
        return "";
    }

    /**
     * 发送通知类型事件到分析平台
     */
    public static void sendNotificationType(Context context, String type, boolean isDeeplink) {
        try {
            // customer_id and mobile_number are copied from stored values; mobile_number is ""
            // when getMobileNumber cannot trim the stored number. source is "1" for a deep link
            // and "0" otherwise.
            Map<String, String> params = new HashMap<>();
            params.put("type", type);
            params.put("customer_id", SharedPrefs.getAuthString(context, "customer_id"));
            if (isDeeplink) {
                params.put("source", "1");
            } else {
                params.put("source", "0");
            }
            params.put("mobile_number", getMobileNumber(context));
            AnalyticsTracker.INSTANCE.logEvent(context, "notification_type", params);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(AppUtils.class.getSimpleName(), e.getMessage());
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * 反向地理编码获取英文地址信息并保存
     */
    public static void reverseGeocodeLocation(Context context, double latitude, double longitude) {
        // Locale.ENGLISH asks for place names in English. getFromLocation is a blocking call, so
        // this method waits until the lookup returns or fails.
        Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);
        List<Address> addresses;
        try {
            // At most two results are asked for. No list or an empty one leaves stored location untouched.
            addresses = geocoder.getFromLocation(latitude, longitude, 2);
            if (addresses != null && !addresses.isEmpty()) {
                Address firstAddr = addresses.get(0);
                // clearLocation runs only after at least one address comes back. The coordinates
                // are written next. The country comes from the first address and is stored only if
                // it is non-empty.
                SharedPrefs.clearLocation(context);
                SharedPrefs.putAuthString(context, "FUNNEL_LATITUDE", String.valueOf(latitude));
                SharedPrefs.putAuthString(context, "FUNNEL_LONGITUDE", String.valueOf(longitude));
                if (firstAddr.getCountryName() != null && !firstAddr.getCountryName().isEmpty()) {
                    SharedPrefs.putAuthString(context, "COUNTRY", firstAddr.getCountryName());
                }
                // 遍历所有地址，找到非阿拉伯城市
                for (Address addr : addresses) {
                    if (addr.getLocality() != null && !addr.getLocality().isEmpty() &&
                        !containsArabic(addr.getLocality())) {
                        SharedPrefs.putAuthString(context, "CITY", addr.getLocality());
                    }
                }
                // The final city scans every address, and a later qualifying address replaces an
                // earlier one. Each address offers its locality if it is non-empty and free of
                // Arabic characters, otherwise its sub-admin area under the same test. Example: a
                // first locality "Dubai" and a second address with no locality but sub-admin
                // "Deira" give "Deira". If nothing qualifies, CITY is written as "".
                String cityName = "";
                for (Address addr : addresses) {
                    if (addr.getLocality() != null && !addr.getLocality().isEmpty() &&
                        !containsArabic(addr.getLocality())) {
                        cityName = addr.getLocality();
                    } else if (!TextUtils.isEmpty(addr.getSubAdminArea()) &&
                               !containsArabic(addr.getSubAdminArea())) {
                        cityName = addr.getSubAdminArea();
                    }
                }
                if (containsArabic(cityName)) {
                    cityName = "";
                }
                SharedPrefs.putAuthString(context, "CITY", cityName);
            }
        } catch (IOException e) {
            if (e.getMessage() != null) {
                Logger2.logError(AppUtils.class.getSimpleName(), e.getMessage());
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * 反向地理编码获取阿拉伯语地址信息并保存
     */
    public static void reverseGeocodeArabic(Context context, double latitude, double longitude) {
        // Only one result is requested. Only the coordinates and COUNTRY_ARABIC are written;
        // COUNTRY, CITY and clearLocation are left alone, so this does not disturb the English
        // values reverseGeocodeLocation stored.
        Locale arabic = new Locale("ar");
        Geocoder geocoder = new Geocoder(context, arabic);
        List<Address> addresses;
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address firstAddr = addresses.get(0);
                SharedPrefs.putAuthString(context, "FUNNEL_LATITUDE", String.valueOf(latitude));
                SharedPrefs.putAuthString(context, "FUNNEL_LONGITUDE", String.valueOf(longitude));
                if (firstAddr.getCountryName() != null && !firstAddr.getCountryName().isEmpty()) {
                    SharedPrefs.putAuthString(context, "COUNTRY_ARABIC", firstAddr.getCountryName());
                }
            }
        } catch (IOException e) {
            if (e.getMessage() != null) {
                Logger2.logError(AppUtils.class.getSimpleName(), e.getMessage());
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * 获取当前日期格式化字符串
     */
    public static String formatCurrentDate(String pattern) {
        String formatted = "";
        try {
            // Locale.ENGLISH keeps month names, day names and digits in English whatever the
            // device language. An invalid or null pattern throws inside the try, which is reported
            // and yields "". Example: "dd/MM" gives a two-digit day and month.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
            formatted = sdf.format(Calendar.getInstance().getTime());
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(AppUtils.class.getSimpleName(), e.getMessage());
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
        return formatted;
    }

    /**
     * 获取当前日期时间字符串 (dd-MM-yyyy HH-mm-ss)
     */
    public static String currentDateTimeString() {
        String dateTime = "";
        try {
            // Unlike formatCurrentDate, this uses the device's default locale. Hours, minutes and
            // seconds are separated by hyphens, not colons, and HH is on the 24-hour clock.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH-mm-ss", Locale.getDefault());
            dateTime = sdf.format(new Date());
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(AppUtils.class.getSimpleName(), e.getMessage());
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
        return dateTime;
    }

    /**
     * 获取移动号码（去掉前两位国家码）
     */
    public static String getMobileNumber(Context context) {
        // The stored number is read under the key held in the NUMBER_WITH_CODE string resource,
        // and its first two characters are dropped. For example, "12345678" gives "345678" and
        // "12" gives "". A null value or one shorter than two characters throws inside the try, so
        // the caller gets "".
        String full = AppHelper.getStringPreference(context, context.getString(R.string.NUMBER_WITH_CODE));
        String number = "";
        try {
            number = full.substring(2);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(AppUtils.class.getSimpleName(), e.getMessage());
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
        return number;
    }

    /**
     * 获取设备屏幕宽度
     */
    public static int getScreenWidth() {
        // Reads the width in pixels from the system display metrics, so no Context is needed.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取应用版本号
     */
    public static String getAppVersionName(Context context) {
        String version = "";
        try {
            // Flag 0 requests no extra package data. If the lookup fails, the empty version string
            // is returned.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            if (e.getMessage() != null) {
                Logger2.logError(AppUtils.class.getSimpleName(), e.getMessage());
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
        return version;
    }

    /**
     * 判断某 Activity 是否为某个运行中任务的根 Activity
     */
    public static boolean isActivityRunning(Context context, Class<?> clazz) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Every running task is requested. The class's canonical name is compared, ignoring case,
        // with each task's base activity, and the first match returns true.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(Integer.MAX_VALUE);
        for (ActivityManager.RunningTaskInfo info : tasks) {
            if (clazz.getCanonicalName().equalsIgnoreCase(info.baseActivity.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查某包名是否已安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra data. Only whether NameNotFoundException is thrown matters,
            // so the returned info is ignored.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 判断应用是否在后台
     */
    public static boolean isAppInBackground(Context context) {
        // Starts as background and switches only on evidence. On Lollipop and later, that evidence
        // is any process at foreground importance whose package list includes this app. On older
        // versions, it is the top activity of the most recent task belonging to this package.
        boolean isBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String pkg : process.pkgList) {
                        if (pkg.equals(context.getPackageName())) {
                            isBackground = false;
                        }
                    }
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
                isBackground = false;
            }
        }
        return isBackground;
    }

    /**
     * 判断字符串是否包含阿拉伯字符
     */
    public static boolean containsArabic(String text) {
        // Walks by code point rather than by char, so a surrogate pair advances two chars and is
        // tested as one value. Only U+0600 through U+06E0 count: U+0627 returns true, while Latin
        // text or "" returns false. Null throws NullPointerException.
        int i = 0;
        while (i < text.length()) {
            int codePoint = text.codePointAt(i);
            if (codePoint >= 0x0600 && codePoint <= 0x06E0) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /**
     * 判断字符串是否为短码（长度小于4）
     */
    public static boolean isShortCode(String code) {
        // True only for 1 to 3 characters: "12" is short, "1234" and "" are not, and null gives
        // false.
        return code != null && !code.isEmpty() && code.length() < 4;
    }

    /**
     * 是否有待重定向
     */
    public static boolean isRedirectPending() {
        return redirectPending;
    }

    /**
     * 是否促销活动激活
     */
    public static boolean isPromoActive() {
        return promoActive;
    }

    /**
     * 检查定位服务是否开启
     */
    public static boolean isLocationEnabled(Context context) {
        try {
            // Any mode other than LOCATION_MODE_OFF counts as enabled. A missing setting is
            // reported and counts as disabled.
            int mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            return mode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            if (e.getMessage() != null) {
                Logger2.logError(AppUtils.class.getSimpleName(), e.getMessage());
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * 打开 Play Store 应用页面
     */
    public static void openPlayStore(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    /**
     * 发送用户资料更新事件到分析平台
     */
    public static void sendProfileUpdated(Context context, boolean triggeredFromPush, boolean profileComplete) {
        try {
            Map<String, String> params = new HashMap<>();
            // Nothing is logged when the mobile number is empty, which includes every case where
            // getMobileNumber cannot read it. Both booleans are sent as "1" or "0", and date_time
            // uses the hyphenated format of currentDateTimeString.
            String mobile = getMobileNumber(context);
            if (!mobile.equals("")) {
                params.put("customer_id", SharedPrefs.getAuthString(context, "customer_id"));
                params.put("mobile_number", mobile);
                params.put("customer_tier", SharedPrefs.getUserPointWorth(context, "POINT_CUSTOMER_TIER"));
                params.put("date_time", currentDateTimeString());
                if (triggeredFromPush) {
                    params.put("triggered_from", "1");
                } else {
                    params.put("triggered_from", "0");
                }
                if (profileComplete) {
                    params.put("profile_completed", "1");
                } else {
                    params.put("profile_completed", "0");
                }
                AnalyticsTracker.INSTANCE.logEvent(context, "profile_updated_cb", params);
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(AppUtils.class.getSimpleName(), e.getMessage());
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * 去除字符串前导零（正则表达式）
     */
    public static String stripLeadingZeros(String input) {
        // The lookahead (?!$) keeps the last zero, so "007" gives "7", "000" gives "0" and "0"
        // stays "0". Null throws.
        return input.replaceFirst("^0+(?!$)", "");
    }

    // Other names the screens use for the helpers above.
    /** Country and city header values: the same filtering as filterArabic. */
    public static String formatParam(String input) {
        return filterArabic(input);
    }

    public static String formatLocation(String input) {
        return filterArabic(input);
    }

    public static String sanitize(String input) {
        return filterArabic(input);
    }

    public static String toHeaderValue(String input) {
        return filterArabic(input);
    }

    public static String encode(String input) {
        return filterArabic(input);
    }

    public static String encodeHeader(String input) {
        return filterArabic(input);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /** The APP_VERSION header value. */
    public static String getAppVersion(Context context) {
        return getAppVersionName(context);
    }

    public static String getClientHeader(Context context) {
        return getAppVersionName(context);
    }

    public static String getTimestamp(Context context) {
        return getAppVersionName(context);
    }

    public static String getCurrentDateTime(String pattern) {
        // Formats like formatCurrentDate but has no try block, so an invalid or null pattern
        // throws to the caller instead of returning "".
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    public static void handleFeedbackNotification(Context context, String actionUrl, String screenName, Integer campaignId) {
        trackNotificationClick(context, actionUrl, screenName, campaignId);
    }

    public static void sendNotificationFeedback(Context context, String actionUrl, String screenName, Integer campaignId) {
        trackNotificationClick(context, actionUrl, screenName, campaignId);
    }

    public static void submitPushFeedback(Context context, String actionUrl, String screenName, Integer campaignId) {
        trackNotificationClick(context, actionUrl, screenName, campaignId);
    }

    public static void setLaunchAction(String action) {
        // Forwards to handleDeepLinkAction, so only the four VIEW-based actions have any effect.
        handleDeepLinkAction(action);
    }

    public static void setNotificationLaunch(boolean launchedFromNotification) {
        // Writes redirectPending, the same field that setRedirectPending sets.
        setRedirectPending(launchedFromNotification);
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public static void setupWindow(Activity activity) {
        setCurrentActivity(activity);
    }
}
