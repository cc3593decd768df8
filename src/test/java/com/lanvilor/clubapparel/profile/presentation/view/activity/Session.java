package com.lanvilor.clubapparel.profile.presentation.view.activity;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.loginregistration.model.request.InputParamVerifyLogin;
import com.lanvilor.clubapparel.loginregistration.model.response.VerifyLoginModel;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.common.SharedPrefs;
import app.crypto.CipherUtils;
import app.util2.AppHelper;
import network.retrofit.RetrofitProvider;
import okhttp3.OkHttpClient;

/** Sign-in and waiting for the profile/settings/info job tests (seeded member 1001, PIN 1234). */
public final class Session {
    private Session() {
    }

    /** Signs in through the backend as the PIN screen does and keeps the prefs it keeps. */
    public static void signIn() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        device(c);
        VerifyLoginModel login = RetrofitProvider.getJsonRetrofit().create(APIInterface.class).getLoginVerification("", "", "EN",
                CipherUtils.encrypt("ANDROID"), CipherUtils.encrypt(Build.VERSION.RELEASE), CipherUtils.encrypt(Build.MODEL), "", "1.0",
                new InputParamVerifyLogin("", CipherUtils.encrypt("1234"), "1001")).execute().body();
        AppHelper.saveBooleanPreference("IS_LOGGED_IN", true, c);
        SharedPrefs.putAuthString(c, "AUTH_TOKEN", login.getAuthToken());
        SharedPrefs.putAuthString(c, "customer_id", "1001");
        AppHelper.saveStringPreference(c, "USER_NO", "1001");
    }

    /** What a device has and Robolectric lacks: an Android id, a version name and a stored push token. */
    private static void device(Context c) throws Exception {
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
    }

    /** Home (once its profile load has shown the points), More, then the menu's button: the screen that button opens. */
    public static Intent fromMore(int button) throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await("the home screen's profile", () -> !text(home, R.id.txt_vw_point_val).isEmpty());
        shown(home, R.id.navigation_more).performClick();
        View b = home.findViewById(button);
        assertTrue(b.isShown());
        b.performClick();
        Intent next;
        do {
            next = next(home);
        } while (next.getComponent() == null || next.getComponent().getClassName().equals(HomeActivity.class.getName()));
        return next;
    }

    /** The member's profile as the backend now answers it (the app's own call). */
    public static String profile() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        return RetrofitProvider.getJsonRetrofit().create(APIInterface.class).getCustomerProfile("", "", "EN", "",
                SharedPrefs.getAuthString(c, "AUTH_TOKEN"), "1.0").execute().body();
    }

    /** Idles the main looper until the condition holds (Retrofit answers come from OkHttp threads). */
    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (done.getAsBoolean()) {
                return;
            }
        }
        fail("timed out waiting for " + what + " (dialog: " + dialogMessage() + ")");
    }

    /** Waits until the app's calls have been answered (their answers then wait on the main looper). */
    public static void answered() throws InterruptedException {
        OkHttpClient client = (OkHttpClient) RetrofitProvider.getJsonRetrofit().callFactory();
        await("the app's calls to be answered", () -> client.dispatcher().runningCallsCount() == 0);
    }

    /** The message of the newest app dialog, or "" when none is showing. */
    public static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView message = d == null || !d.isShowing() ? null : d.findViewById(R.id.tv_message);
        return message == null ? "" : message.getText().toString();
    }

    /** The next activity the given one started, waiting for it. */
    public static Intent next(Activity from) throws InterruptedException {
        Intent[] out = new Intent[1];
        await("a screen started by " + from.getClass().getSimpleName(), () -> (out[0] = shadowOf(from).getNextStartedActivity()) != null);
        return out[0];
    }

    /** Lays a list out so that its rows exist, and gives the row at position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view with the id as a user finds it: shown and not 0 px, before a tap or a read. */
    public static View shown(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View v = root.findViewById(id);
        if (v == null || !v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            fail(root.getResources().getResourceEntryName(id) + " is not shown");
        }
        return v;
    }

    public static View shown(Activity a, int id) {
        return shown(a.getWindow().getDecorView(), id);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
