/*
 * Runs the reload flow of a gift card against the local backend: open the card, open the reload
 * sheet, enter an amount, pay, and follow the payment gateway page. The first test marks the next
 * payment paid, lets the bank answer, and expects the balance to go from 200 to 300 with one
 * reload row in the history. The other two check that paying still reaches the gateway after the
 * activity is recreated, and that a gateway page left idle ends in a timeout dialog whose button
 * leads back to the card.
 */
package com.rp.giftcard.presentation.view.fragments;

import static com.rp.giftcard.presentation.view.fragments.GiftCardSession.await;
import static com.rp.giftcard.presentation.view.fragments.GiftCardSession.screen;
import static com.rp.giftcard.presentation.view.fragments.GiftCardSession.tap;
import static com.rp.giftcard.presentation.view.fragments.GiftCardSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.lanvilor.clubapparel.R;

import com.rp.giftcard.presentation.view.activity.GiftCardActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReloadGiftCardTest {
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void reseed() {
        // Runs before every test as well as once per class, because the first test's balance check
        // assumes the card starts at 200 (200 + 100 = 300).
        Backend.start();
    }

    @Test
    public void reloadRaisesTheBalanceAndAddsHistory() throws Exception {
        GiftCardActivity a = GiftCardSession.openCard();
        View sheet = GiftCardSession.reloadSheet(a);
        EditText amount = sheet.findViewById(R.id.searchField);
        tap(amount);
        // The field is tapped first, as a member would, and then given its text directly.
        amount.setText("100");
        tap(sheet.findViewById(R.id.bottomLayout));
        await("gateway page", () -> screen(a) instanceof PGWebViewGiftCardFragment);
        // Must come before the bank answers, so that the payment the gateway page reports back is
        // the one counted as paid.
        Backend.markNextPaymentPaid();
        GiftCardSession.bankAnswers(a);
        await("back on the card", () -> screen(a) instanceof GiftCardTransactionFragment);
        await("new balance", () -> a.findViewById(R.id.giftCardCodeTv).isShown() && text(a.findViewById(R.id.giftCardCodeTv)).contains("300"));
        RecyclerView history = a.findViewById(R.id.listView);
        // Exactly one history row: the single 100 reload made in this test.
        await("the reload in the history", () -> history.isShown() && history.getAdapter() != null && history.getAdapter().getItemCount() == 1);
        assertFalse(a.findViewById(R.id.emptyStub).isShown());
        assertEquals("100.00 AED RELOAD", text(GiftCardSession.row(history, 0).findViewById(R.id.amountText)));
    }

    /** The phone turned while the reload sheet is open: paying from the sheet still opens the gateway page. */
    @Test
    public void reloadAfterTurningThePhone() throws Exception {
        GiftCardActivity turned = GiftCardSession.openCard();
        GiftCardSession.reloadSheet(turned);
        // Recreating the activity with the sheet open, as turning the phone does; `turned` is no
        // longer the activity on screen afterwards.
        turned.recreate();
        // Runs the queued lifecycle work so the new activity has reached RESUMED before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the resumed GiftCardActivity; get() throws if none resumed, which fails the test.
        GiftCardActivity a = (GiftCardActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .stream().filter(x -> x instanceof GiftCardActivity).findFirst().get();
        // The sheet is looked up again on the new activity, rather than reopened, to check that it
        // survived the recreation.
        payOnSheet(GiftCardSession.reloadSheetView(a), "100");
        await("gateway page", () -> screen(a) instanceof PGWebViewGiftCardFragment);
    }

    /** The gateway page left until the payment session ends: its message comes up, and its button leads back to the card. */
    @Test
    public void paymentSessionTimesOut() throws Exception {
        GiftCardActivity a = GiftCardSession.openCard();
        payOnSheet(GiftCardSession.reloadSheet(a), "100");
        await("gateway page", () -> screen(a) instanceof PGWebViewGiftCardFragment);
        // Advances the main looper's clock by ten minutes, running every delayed task due in that
        // span, so the gateway page's session timer fires without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        // The most recently shown dialog is taken to be the timeout message.
        Dialog timeout = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.session_timeout_message), text(timeout.findViewById(R.id.messageText)));
        tap(timeout.findViewById(R.id.confirmButton));
        await("back on the card", () -> screen(a) instanceof GiftCardTransactionFragment);
    }

    /**
     * Fills the amount field of a sheet already on screen and taps its pay button, in the same
     * order as the first test.
     */
    private static void payOnSheet(View sheet, String amount) {
        EditText field = sheet.findViewById(R.id.searchField);
        tap(field);
        field.setText(amount);
        tap(sheet.findViewById(R.id.bottomLayout));
    }
}
