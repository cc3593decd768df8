/*
 * Drives the gift card screens as a member would against the local backend: from the opening
 * screen to the list of the member's cards, then into the one card there. Each step waits through
 * GiftCardSession.await for the next screen or data before it checks the shown text, since loading
 * finishes later than the tap.
 */
package com.rp.giftcard.presentation.view.fragments;

import static com.rp.giftcard.presentation.view.fragments.GiftCardSession.await;
import static com.rp.giftcard.presentation.view.fragments.GiftCardSession.row;
import static com.rp.giftcard.presentation.view.fragments.GiftCardSession.screen;
import static com.rp.giftcard.presentation.view.fragments.GiftCardSession.tap;
import static com.rp.giftcard.presentation.view.fragments.GiftCardSession.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;

import com.rp.giftcard.presentation.view.activity.GiftCardActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * A fixed phone-sized screen configuration, so the same views are laid out in every run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyGiftCardsTest {
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** My cards, then one card: its balance, number and details (the card's number, not "null"), no history yet. */
    @Test
    public void listMyCardsAndOpenOne() throws Exception {
        GiftCardActivity a = GiftCardSession.open();
        tap(a.findViewById(R.id.actionText));
        await("my cards", () -> screen(a) instanceof GiftCardMyCardFragment);
        RecyclerView cards = a.findViewById(R.id.store_list_recycler);
        // Waits for exactly one row; the adapter can still be null while the list loads.
        await("the seeded card", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
        View card = row(cards, 0);
        // A card bought for oneself is labelled with the purchasedForSelf string.
        assertEquals(a.getString(R.string.purchasedForSelf), text(card.findViewById(R.id.purchaseTypeText)));
        tap(card.findViewById(R.id.cardLayout));
        await("card details", () -> screen(a) instanceof GiftCardTransactionFragment);
        // The balance view must be shown and contain "200"; the reload test expects the same card
        // to reach 300 after paying 100.
        await("balance", () -> a.findViewById(R.id.giftCardCodeTv).isShown() && text(a.findViewById(R.id.giftCardCodeTv)).contains("200"));
        // The same card number is expected in all three views, not only in the number field.
        assertEquals("6000100020004000", text(a.findViewById(R.id.cardMobileNoTv)));
        assertEquals("6000100020004000", text(a.findViewById(R.id.activationBarcodeView)));
        assertEquals("6000100020004000", text(a.findViewById(R.id.valueText)));
        // Until a payment is made, the empty stub stands in for the history list.
        await("no history yet", () -> a.findViewById(R.id.emptyStub).isShown());
    }
}
