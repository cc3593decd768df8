package com.rp.giftcard.presentation.view.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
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
public class ReloadGiftCardTest {
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void reloadRaisesTheBalanceAndAddsHistory() throws Exception {
        GiftCardSession.signIn();
        GiftCardActivity a = Robolectric.buildActivity(GiftCardActivity.class, new Intent().putExtra("source", "MORE")).setup().get();
        GiftCardSession.await("store", () -> GiftCardSession.screen(a) instanceof GiftCardStoreFragment);
        a.findViewById(R.id.actionText).performClick();
        GiftCardSession.await("my cards", () -> GiftCardSession.screen(a) instanceof GiftCardMyCardFragment);
        RecyclerView cards = a.findViewById(R.id.store_list_recycler);
        GiftCardSession.await("the seeded card", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
        GiftCardSession.row(cards, 0).findViewById(R.id.cardLayout).performClick();
        GiftCardSession.await("card details", () -> GiftCardSession.screen(a) instanceof GiftCardTransactionFragment);
        GiftCardSession.await("balance", () -> ((TextView) a.findViewById(R.id.giftCardCodeTv)).getText().toString().contains("200"));
        a.findViewById(R.id.balanceLayout).performClick();
        GiftCardSession.await("reload sheet", () -> sheet(a) != null && sheet(a).getView() != null);
        View sheet = sheet(a).getView();
        ((EditText) sheet.findViewById(R.id.searchField)).setText("100");
        sheet.findViewById(R.id.bottomLayout).performClick();
        GiftCardSession.await("gateway page", () -> GiftCardSession.screen(a) instanceof PGWebViewGiftCardFragment);
        Backend.markNextPaymentPaid();
        GiftCardSession.bankAnswers(a);
        GiftCardSession.await("back on the card", () -> GiftCardSession.screen(a) instanceof GiftCardTransactionFragment);
        GiftCardSession.await("new balance", () -> ((TextView) a.findViewById(R.id.giftCardCodeTv)).getText().toString().contains("300"));
        RecyclerView history = a.findViewById(R.id.listView);
        GiftCardSession.await("the reload in the history", () -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, a.findViewById(R.id.emptyStub).getVisibility());
    }

    private static Fragment sheet(GiftCardActivity a) {
        NavHostFragment host = (NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof AddMoneyScreen) {
                return f;
            }
        }
        return null;
    }
}
