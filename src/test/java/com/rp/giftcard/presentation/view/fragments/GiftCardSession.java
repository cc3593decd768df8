package com.rp.giftcard.presentation.view.fragments;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.loginregistration.model.request.InputParamVerifyLogin;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.common.SharedPrefs;
import app.crypto.CipherUtils;
import app.util2.AppHelper;
import backend.Backend;
import network.retrofit.RetrofitProvider;

/** Sign-in and waiting for the gift-card job tests (seeded member 1001, PIN 1234). */
final class GiftCardSession {
    private GiftCardSession() {
    }

    /** Signs in through the backend as the PIN screen does and keeps the prefs it and the home screen keep. */
    static void signIn() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(c.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        shadowOf(c.getPackageManager()).getInternalMutablePackageInfo(c.getPackageName()).versionName = "1.0";
        FirebaseInstanceId.getInstance();
        Field storeField = FirebaseInstanceId.class.getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(null);
        Method sender = Class.forName("com.google.firebase.iid.Metadata").getDeclaredMethod("getDefaultSenderId", FirebaseApp.class);
        sender.setAccessible(true);
        Method save = store.getClass().getMethod("saveToken", String.class, String.class, String.class, String.class, String.class);
        save.setAccessible(true);
        save.invoke(store, "", sender.invoke(null, FirebaseApp.getInstance()), "*", "push-token", "1");
        String token = RetrofitProvider.getJsonRetrofit().create(APIInterface.class).getLoginVerification("", "", "EN",
                CipherUtils.encrypt("ANDROID"), CipherUtils.encrypt("15"), CipherUtils.encrypt("robo"), "", "1.0",
                new InputParamVerifyLogin("", CipherUtils.encrypt("1234"), "1001")).execute().body().getAuthToken();
        AppHelper.saveBooleanPreference("IS_LOGGED_IN", true, c);
        SharedPrefs.putAuthString(c, "AUTH_TOKEN", token);
        SharedPrefs.putAuthString(c, "customer_id", "1001");
        SharedPrefs.putAuthBoolean(c, "SHOW_GIFT_CARD", true);
    }

    /** Idles the main looper until the condition holds (Retrofit answers come from OkHttp threads). */
    static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (done.getAsBoolean()) {
                return;
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lays a list out so that its rows exist, and gives the row at position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * What the gateway page does in a browser: once the app has posted to it, the bank page loads
     * and the app reads the result out of it (Robolectric's WebView loads nothing, so the test
     * fetches the page and hands it to the app's WebViewClient and JavaScript callback).
     */
    static void bankAnswers(FragmentActivity a) throws Exception {
        WebView web = a.findViewById(R.id.alertWeb);
        await("the post to the gateway", () -> shadowOf(web).getWebViewClient() != null && Backend.lastPaymentResultUrl() != null);
        String url = Backend.lastPaymentResultUrl();
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(html));
    }

    /** The screen the gift-card graph shows now. */
    static Fragment screen(FragmentActivity a) {
        NavHostFragment host = (NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
