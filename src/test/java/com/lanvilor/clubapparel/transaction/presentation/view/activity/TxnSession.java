package com.lanvilor.clubapparel.transaction.presentation.view.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Sign-in and waiting for the transaction-job tests (the seeded member 1001, PIN 1234). */
final class TxnSession {
    private TxnSession() {
    }

    /** The shared sign-in (home tests' Member), then the home screen, whose profile load keeps the name, e-mail and number. */
    static void signIn() throws Exception {
        Member.signIn(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView points = home.findViewById(R.id.txt_vw_point_val);
        await("the home screen's profile", () -> points.getText().length() > 0);
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds; Retrofit answers arrive from OkHttp threads. */
    static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (done.getAsBoolean()) {
                return;
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The message of the newest app dialog, or "" when none is showing. */
    static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView message = d == null || !d.isShowing() ? null : d.findViewById(R.id.tv_message);
        return message == null ? "" : message.getText().toString();
    }

    /** The next activity the given one started, waiting for it. */
    static Intent next(Activity from) throws InterruptedException {
        Intent[] out = new Intent[1];
        await("a screen started by " + from.getClass().getSimpleName(), () -> (out[0] = shadowOf(from).getNextStartedActivity()) != null);
        return out[0];
    }

    /** The row at position as the screen lays it out, waited for and shown. */
    static View shownRow(RecyclerView list, int position) throws InterruptedException {
        await("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null && list.findViewHolderForAdapterPosition(position).itemView.isShown());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays a list out so that its rows exist. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }
}
