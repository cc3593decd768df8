package com.rp.giftcard.presentation.view.fragments;

import static com.rp.giftcard.presentation.view.fragments.GiftCardSession.await;
import static com.rp.giftcard.presentation.view.fragments.GiftCardSession.screen;
import static com.rp.giftcard.presentation.view.fragments.GiftCardSession.tap;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;

import com.rp.giftcard.presentation.view.activity.GiftCardActivity;

import com.google.common.util.concurrent.ListenableFuture;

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
public class AddPhysicalGiftCardTest {
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** My cards' "add" link, the scan and photo steps (the camera's part stood in), the PIN: the card joins my cards. */
    @Test
    public void addAGivenCardWithItsPin() throws Exception {
        GiftCardActivity a = GiftCardSession.addCardPinStep("6000100020003000");
        EditText pin = a.findViewById(R.id.pinInputET);
        tap(pin);
        pin.setText("4321");
        tap(a.findViewById(R.id.tvContinue));
        await("card added", () -> screen(a) instanceof PostAddGiftCardFragment);
        await("back on my cards", () -> screen(a) instanceof GiftCardMyCardFragment);
        RecyclerView cards = a.findViewById(R.id.store_list_recycler);
        await("the added card in the list", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
    }

    /** My cards' "add" link, then back from the scan step before the camera is ready: my cards stay, and the camera that comes later is not handed to the closed scan screen. */
    @Test
    public void backFromTheScanStepBeforeTheCameraIsReady() throws Exception {
        GiftCardActivity a = GiftCardSession.scanStep();
        ListenableFuture<ProcessCameraProvider> cameraX = ProcessCameraProvider.getInstance(a);
        tap(a.findViewById(R.id.cameraImage));
        await("my cards again", () -> screen(a) instanceof GiftCardMyCardFragment);
        await("the camera", cameraX::isDone);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(a) instanceof GiftCardMyCardFragment);
    }
}
