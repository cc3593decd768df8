package com.rp.giftcard.presentation.view.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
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
public class BuyGiftCardTest {
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void buyForAFriend() throws Exception {
        GiftCardSession.signIn();
        GiftCardActivity a = Robolectric.buildActivity(GiftCardActivity.class, new Intent().putExtra("source", "MORE")).setup().get();
        GiftCardSession.await("store", () -> GiftCardSession.screen(a) instanceof GiftCardStoreFragment);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        GiftCardSession.await("gift card designs", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        GiftCardSession.row(list, 0).findViewById(R.id.cardLayout).performClick();
        GiftCardSession.await("details", () -> GiftCardSession.screen(a) instanceof GiftCardDetailsFragment);
        a.findViewById(R.id.tvShare).performClick();
        ((EditText) a.findViewById(R.id.edAmount)).setText("150");
        ((EditText) a.findViewById(R.id.edNumber)).setText("509876543");
        ((EditText) a.findViewById(R.id.edMessage)).setText("Happy birthday");
        a.findViewById(R.id.layoutBottom).performClick();
        GiftCardSession.await("payment options", () -> GiftCardSession.screen(a) instanceof PaymentOptionScreenForGiftCard);
        a.findViewById(R.id.subtitleText).performClick();
        GiftCardSession.await("gateway page", () -> GiftCardSession.screen(a) instanceof PGWebViewGiftCardFragment);
        GiftCardSession.bankAnswers(a);
        GiftCardSession.await("payment result", () -> GiftCardSession.screen(a) instanceof PostPaymentGiftCardDialogScreen);
        assertEquals("Card declined", ((TextView) a.findViewById(R.id.gcPaymentError)).getText().toString());
        a.findViewById(R.id.gcPaymentRetry).performClick();
        GiftCardSession.await("gateway page again", () -> GiftCardSession.screen(a) instanceof PGWebViewGiftCardFragment);
        Backend.markNextPaymentPaid();
        GiftCardSession.bankAnswers(a);
        GiftCardSession.await("my cards", () -> GiftCardSession.screen(a) instanceof GiftCardMyCardFragment);
        RecyclerView cards = a.findViewById(R.id.store_list_recycler);
        GiftCardSession.await("the seeded card and the friend's", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
    }
}
