package com.lanvilor.clubapparel.home.presentation.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.loginregistration.model.request.InputParamVerifyLogin;

import java.lang.reflect.Field;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import app.common.SharedPrefs;
import app.crypto.CipherUtils;
import app.util2.AppHelper;
import network.retrofit.RetrofitProvider;
import retrofit2.Retrofit;

/** Test support: the seeded member 1001 signed in the way the sign-in screens leave the app. */
public final class Member {
    private Member() {
    }

    /** Signs in through the backend's VerifyLogin and stores what EnterNumber/EnterPin store. */
    public static void signIn(boolean tutorialSeen) throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // What the device and the push host hand a real install: an Android id and an FCM token.
        Settings.Secure.putString(c.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        shadowOf(c.getPackageManager()).getInternalMutablePackageInfo(c.getPackageName()).versionName = "1.0";
        c.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit().putString("|T|000000000000|*",
                "{\"token\":\"fcm-token-1\",\"appVersion\":\"0\",\"timestamp\":" + System.currentTimeMillis() + "}").commit();
        answerOnMainThread();
        String token = RetrofitProvider.getJsonRetrofit().create(APIInterface.class)
                .getLoginVerification("United Arab Emirates", "Dubai", "EN", CipherUtils.encrypt("ANDROID"), "", "", "", "1.0",
                        new InputParamVerifyLogin("", CipherUtils.encrypt("1234"), "1001")).execute().body().getAuthToken();
        AppHelper.saveStringPreference(c, "USER_NO", "501234567");
        AppHelper.saveStringPreference(c, "COUNTRY_NAME_CODE", "AE");
        AppHelper.saveStringPreference(c, "COUNTRY_CODE", "971");
        SharedPrefs.putAuthString(c, "COUNTRY", "United Arab Emirates");
        SharedPrefs.putAuthString(c, "CITY", "Dubai");
        SharedPrefs.putAuthString(c, "AUTH_TOKEN", token);
        SharedPrefs.putAuthString(c, "customer_id", "1001");
        SharedPrefs.putAuthString(c, "pin", "1234");
        SharedPrefs.putAuthBoolean(c, "FROM_LOGIN", true);
        AppHelper.saveBooleanPreference("IS_LOGGED_IN", true, c);
        if (tutorialSeen) {
            SharedPrefs.putTutorialString(c, "TUTORIAL_STATUS_PREF", "1");
        }
    }

    /**
     * On a device Retrofit's Android platform hands answers to the main thread; on the JVM it answers
     * on OkHttp threads, where the screens' dialogs and handlers can't be made. The app's clients get
     * the device's callback thread back.
     */
    private static void answerOnMainThread() throws Exception {
        Executor main = new Handler(Looper.getMainLooper())::post;
        RetrofitProvider.getJsonRetrofit();
        RetrofitProvider.getHeaderRetrofit();
        for (String name : new String[] {"jsonRetrofit", "headerRetrofit"}) {
            Field f = RetrofitProvider.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, ((Retrofit) f.get(null)).newBuilder().callbackExecutor(main).build());
        }
    }

    /** Idles the main looper until done holds (network answers arrive on OkHttp threads), up to 10 s. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }
}
