/*
 * Drives a gift-card purchase through the real screens against the local Backend: open from the
 * More menu, pick the first design, fill in the details, then pay. The friend case goes through
 * the gateway, declined once and then paid; the self case pays with points and never reaches the
 * gateway. Each step waits on screen(a), the nav host's current fragment, and the tap and text
 * helpers fail on views that are not shown.
 */
package com.rp.giftcard.presentation.view.fragments;

import static com.rp.giftcard.presentation.view.fragments.GiftCardSession.await;
import static com.rp.giftcard.presentation.view.fragments.GiftCardSession.row;
import static com.rp.giftcard.presentation.view.fragments.GiftCardSession.screen;
import static com.rp.giftcard.presentation.view.fragments.GiftCardSession.tap;
import static com.rp.giftcard.presentation.view.fragments.GiftCardSession.text;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;

import com.rp.giftcard.presentation.view.activity.GiftCardActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BuyGiftCardTest {
    @BeforeClass
    public static void startBackend() {
        Backend.start(); // before the app: its answers come on the main looper, as on a device
    }

    @Before
    public void reseed() {
        // Runs before every test as well, since each test ends by expecting exactly two cards in
        // my cards: the seeded one and the one it just bought.
        Backend.start();
    }

    /** From the loyalty "more" menu: a card for a friend; unpaid ends with the gateway's message, paid adds it. */
    @Test
    public void buyForAFriend() throws Exception {
        GiftCardActivity a = GiftCardSession.open();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        await("gift card designs", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        tap(row(list, 0).findViewById(R.id.cardLayout));
        await("details", () -> screen(a) instanceof GiftCardDetailsFragment);
        tap(a.findViewById(R.id.tvShare));
        type(a, R.id.edAmount, "150");
        type(a, R.id.edNumber, "509876543");
        type(a, R.id.edMessage, "Happy birthday");
        tap(a.findViewById(R.id.layoutBottom));
        await("payment options", () -> screen(a) instanceof PaymentOptionScreenForGiftCard);
        tap(a.findViewById(R.id.subtitleText));
        await("gateway page", () -> screen(a) instanceof PGWebViewGiftCardFragment);
        // The first bank answer comes before any markNextPaymentPaid call, so the result screen
        // shows the decline message.
        GiftCardSession.bankAnswers(a);
        await("payment result", () -> screen(a) instanceof PostPaymentGiftCardDialogScreen);
        assertEquals("Card declined", text(a.findViewById(R.id.gcPaymentError)));
        // Kept so the wait below can tell the retry's new payment from the declined one; without
        // it, bankAnswers could read the old result URL and send the declined page again.
        String declined = Backend.lastPaymentResultUrl();
        tap(a.findViewById(R.id.gcPaymentRetry));
        // the retry sends a new payment to the gateway; the bank answers that one
        await("gateway page again", () -> screen(a) instanceof PGWebViewGiftCardFragment && !declined.equals(Backend.lastPaymentResultUrl()));
        // Set before bankAnswers fetches the page, so the retried payment is the paid one.
        Backend.markNextPaymentPaid();
        GiftCardSession.bankAnswers(a);
        await("my cards", () -> screen(a) instanceof GiftCardMyCardFragment);
        RecyclerView cards = a.findViewById(R.id.store_list_recycler);
        await("the seeded card and the friend's", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
        // Row 1 is the friend's card, after the seeded one at row 0.
        assertEquals(a.getString(R.string.giftedToOther), text(row(cards, 1).findViewById(R.id.purchaseTypeText)));
    }

    /** A card for oneself, paid in full with the member's points: no gateway, the card is in my cards. */
    @Test
    public void buyForMyselfWithPoints() throws Exception {
        GiftCardActivity a = GiftCardSession.open();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        await("gift card designs", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        tap(row(list, 0).findViewById(R.id.cardLayout));
        await("details", () -> screen(a) instanceof GiftCardDetailsFragment);
        tap(a.findViewById(R.id.tvSelf));
        type(a, R.id.edAmount, "50");
        tap(a.findViewById(R.id.layoutBottom));
        await("payment options", () -> screen(a) instanceof PaymentOptionScreenForGiftCard);
        tap(a.findViewById(R.id.rightIcon));
        // titleText shows only once the points cover the bill; tapping it pays with no gateway
        // step.
        await("points cover the bill", () -> a.findViewById(R.id.titleText).isShown());
        // The typed 50 comes back formatted with two decimals.
        assertEquals("50.00", text(a.findViewById(R.id.inputField)));
        tap(a.findViewById(R.id.titleText));
        await("payment result", () -> screen(a) instanceof PostPaymentGiftCardDialogScreen);
        await("my cards", () -> screen(a) instanceof GiftCardMyCardFragment);
        RecyclerView cards = a.findViewById(R.id.store_list_recycler);
        await("the seeded card and the new one", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
    }

    private static void type(GiftCardActivity a, int id, String text) throws Exception {
        EditText field = a.findViewById(id);
        // Waits until the field is shown, since some fields, such as the friend's number, may
        // appear only after a tvShare or tvSelf tap, and tap fails on a hidden view.
        await("the field " + a.getResources().getResourceEntryName(id), field::isShown);
        tap(field);
        field.setText(text);
    }
}
