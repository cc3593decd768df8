package com.rp.giftcard.presentation.view.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.profile.presentation.view.activity.Session;


import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.common.SharedPrefs;
import backend.Backend;

/** Sign-in and waiting for the gift-card job tests (seeded member 1001, PIN 1234). */
final class GiftCardSession {
    private GiftCardSession() {
    }

    /** Signs in through the backend as the PIN screen does and keeps the prefs it and the home screen keep. */
    static void signIn() throws Exception {
        Session.signIn();
        SharedPrefs.putAuthBoolean(RuntimeEnvironment.getApplication(), "SHOW_GIFT_CARD", true);
    }

    /** Idles the main looper until the condition holds (Retrofit answers come from OkHttp threads). */
    static void await(String what, BooleanSupplier done) throws InterruptedException {
        Session.await(what, done);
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
