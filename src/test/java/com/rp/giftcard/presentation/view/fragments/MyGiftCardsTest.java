package com.rp.giftcard.presentation.view.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;

import com.rp.giftcard.presentation.view.activity.GiftCardActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MyGiftCardsTest {
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void listMyCardsAndOpenOne() throws Exception {
        GiftCardSession.signIn();
        GiftCardActivity a = Robolectric.buildActivity(GiftCardActivity.class, new Intent().putExtra("source", "MORE")).setup().get();
        GiftCardSession.await("store", () -> GiftCardSession.screen(a) instanceof GiftCardStoreFragment);
        a.findViewById(R.id.actionText).performClick();
        GiftCardSession.await("my cards", () -> GiftCardSession.screen(a) instanceof GiftCardMyCardFragment);
        RecyclerView cards = a.findViewById(R.id.store_list_recycler);
        GiftCardSession.await("the seeded card", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
        GiftCardSession.row(cards, 0).findViewById(R.id.cardLayout).performClick();
        GiftCardSession.await("card details", () -> GiftCardSession.screen(a) instanceof GiftCardTransactionFragment);
        TextView balance = a.findViewById(R.id.giftCardCodeTv);
        GiftCardSession.await("balance", () -> balance.getText().toString().contains("200"));
        assertEquals("6000100020004000", ((TextView) a.findViewById(R.id.cardMobileNoTv)).getText().toString());
        GiftCardSession.await("no history yet", () -> a.findViewById(R.id.emptyStub).getVisibility() == View.VISIBLE);
    }
}
