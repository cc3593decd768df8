package com.rp.giftcard.presentation.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;

import com.rp.giftcard.presentation.view.activity.GiftCardActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.giftcard.AmountValidator;
import app.giftcard.model.Response2;
import app.giftcard.model.UiStatus;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class GiftCardRulesTest {
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** Empty or zero amounts, the range of a chosen amount (maximum shown whole), and a fixed-value card skipping the range. */
    @Test
    public void amountRules() {
        AmountValidator v = new AmountValidator();
        assertEquals(UiStatus.EMPTY_AMOUNT, v.validateAmount("", "50", "2000", "AED", false, "0").blockingGet().getStatus());
        assertEquals(UiStatus.EMPTY_AMOUNT, v.validateAmount("0", "50", "2000", "AED", false, "0").blockingGet().getStatus());
        Response2 high = v.validateAmount("2500", "50", "2000.75", "AED", false, "0").blockingGet();
        assertEquals(UiStatus.AMOUNT_VALIDATION, high.getStatus());
        assertEquals("Please enter an amount up to AED 2000", high.getMessage());
        assertEquals(UiStatus.AMOUNT_VALIDATION, v.validateAmount("20", "50", "2000", "AED", false, "0").blockingGet().getStatus());
        assertTrue(v.validateAmount("2500", "100", "100", "AED", true, "100").blockingGet().isSuccess());
    }

    /** A wrong PIN: the backend's message is shown, the PIN step stays, and my cards still hold one card. */
    @Test
    public void wrongPinDoesNotAddTheCard() throws Exception {
        GiftCardSession.signIn();
        GiftCardActivity a = Robolectric.buildActivity(GiftCardActivity.class, new Intent().putExtra("source", "MORE")).setup().get();
        GiftCardSession.await("store", () -> GiftCardSession.screen(a) instanceof GiftCardStoreFragment);
        a.findViewById(R.id.actionText).performClick();
        GiftCardSession.await("my cards", () -> GiftCardSession.screen(a) instanceof GiftCardMyCardFragment);
        java.io.File photo = java.io.File.createTempFile("card", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        Bundle photoStep = new Bundle();
        photoStep.putString("source", "IMAGE_ADDED");
        photoStep.putString("IMAGE_PATH", photo.getPath());
        photoStep.putString("GIFT_CARD_BARCODE", "6000100020003000");
        NavHostFragment.findNavController(GiftCardSession.screen(a)).navigate(R.id.addGiftCardFragment, photoStep);
        GiftCardSession.await("PIN step", () -> GiftCardSession.screen(a) instanceof AddGiftCardFragment);
        ((EditText) a.findViewById(R.id.pinInputET)).setText("9999");
        a.findViewById(R.id.tvContinue).performClick();
        GiftCardSession.await("the backend's message", () -> a.findViewById(R.id.snackbar_text) != null
                && "The card number or PIN is not correct.".equals(((TextView) a.findViewById(R.id.snackbar_text)).getText().toString()));
        assertTrue(GiftCardSession.screen(a) instanceof AddGiftCardFragment);
        a.findViewById(R.id.ivBackArrow).performClick();
        GiftCardSession.await("my cards", () -> GiftCardSession.screen(a) instanceof GiftCardMyCardFragment);
        RecyclerView cards = a.findViewById(R.id.store_list_recycler);
        GiftCardSession.await("only the seeded card", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
    }

    /** A reload over the card's maximum: the sheet names the maximum of the card's design and no payment starts. */
    @Test
    public void reloadOverTheMaximumStaysOnTheSheet() throws Exception {
        GiftCardSession.signIn();
        GiftCardActivity a = Robolectric.buildActivity(GiftCardActivity.class, new Intent().putExtra("source", "MORE")).setup().get();
        GiftCardSession.await("store", () -> GiftCardSession.screen(a) instanceof GiftCardStoreFragment);
        a.findViewById(R.id.actionText).performClick();
        GiftCardSession.await("my cards", () -> GiftCardSession.screen(a) instanceof GiftCardMyCardFragment);
        RecyclerView cards = a.findViewById(R.id.store_list_recycler);
        GiftCardSession.await("the seeded card", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
        GiftCardSession.row(cards, 0).findViewById(R.id.cardLayout).performClick();
        GiftCardSession.await("balance", () -> GiftCardSession.screen(a) instanceof GiftCardTransactionFragment
                && ((TextView) a.findViewById(R.id.giftCardCodeTv)).getText().toString().contains("200"));
        a.findViewById(R.id.balanceLayout).performClick();
        NavHostFragment host = (NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        GiftCardSession.await("reload sheet", () -> host.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AddMoneyScreen && f.getView() != null));
        android.view.View sheet = host.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof AddMoneyScreen).findFirst().get().getView();
        ((EditText) sheet.findViewById(R.id.searchField)).setText("2500");
        sheet.findViewById(R.id.bottomLayout).performClick();
        GiftCardSession.await("the range message", () -> sheet.getRootView().findViewById(R.id.tv_orderAddedMessage) != null);
        assertEquals("Please enter an amount up to AED 2000", ((TextView) sheet.getRootView().findViewById(R.id.tv_orderAddedMessage)).getText().toString());
        assertTrue(GiftCardSession.screen(a) instanceof GiftCardTransactionFragment);
    }
}
