package com.rp.giftcard.presentation.view.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.EditText;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;

import com.rp.giftcard.presentation.view.activity.GiftCardActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class AddPhysicalGiftCardTest {
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** The scan and photo steps need a camera; the test hands the PIN step what they pass on (barcode and photo). */
    @Test
    public void addAGivenCardWithItsPin() throws Exception {
        GiftCardSession.signIn();
        GiftCardActivity a = Robolectric.buildActivity(GiftCardActivity.class, new Intent().putExtra("source", "MORE")).setup().get();
        GiftCardSession.await("store", () -> GiftCardSession.screen(a) instanceof GiftCardStoreFragment);
        a.findViewById(R.id.actionText).performClick();
        GiftCardSession.await("my cards", () -> GiftCardSession.screen(a) instanceof GiftCardMyCardFragment);
        File photo = File.createTempFile("card", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Bundle photoStep = new Bundle();
        photoStep.putString("source", "IMAGE_ADDED");
        photoStep.putString("IMAGE_PATH", photo.getPath());
        photoStep.putString("GIFT_CARD_BARCODE", "6000100020003000");
        NavHostFragment.findNavController(GiftCardSession.screen(a)).navigate(R.id.addGiftCardFragment, photoStep);
        GiftCardSession.await("PIN step", () -> GiftCardSession.screen(a) instanceof AddGiftCardFragment);
        ((EditText) a.findViewById(R.id.pinInputET)).setText("4321");
        a.findViewById(R.id.tvContinue).performClick();
        GiftCardSession.await("card added", () -> GiftCardSession.screen(a) instanceof PostAddGiftCardFragment);
        GiftCardSession.await("back on my cards", () -> GiftCardSession.screen(a) instanceof GiftCardMyCardFragment);
        RecyclerView cards = a.findViewById(R.id.store_list_recycler);
        GiftCardSession.await("the added card in the list", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
    }
}
