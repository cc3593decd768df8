package com.rp.giftcard.presentation.view.fragments;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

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
        System.out.println("screen " + GiftCardSession.screen(a));
    }
}
