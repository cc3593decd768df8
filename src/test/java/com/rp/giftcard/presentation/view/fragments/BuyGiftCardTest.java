package com.rp.giftcard.presentation.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;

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

    /** From the loyalty "more" menu: a card for a friend; unpaid ends with the gateway's message, paid adds it. */
    @Test
    public void buyForAFriend() throws Exception {
        Member.signIn(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.navigation_more).performClick();
        GiftCardSession.await("gift cards in the more menu", () -> home.findViewById(R.id.btnGiftCard) != null && home.findViewById(R.id.btnGiftCard).isShown());
        home.findViewById(R.id.btnGiftCard).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        while (!GiftCardActivity.class.getName().equals(open.getComponent().getClassName())) {
            open = shadowOf(home).getNextStartedActivity();
        }
        assertEquals("MORE", open.getStringExtra("source"));
        GiftCardActivity a = Robolectric.buildActivity(GiftCardActivity.class, open).setup().get();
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
