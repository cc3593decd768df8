package com.rp.giftcard.presentation.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.home.presentation.view.activity.Member;
import com.lanvilor.clubapparel.profile.presentation.view.activity.Session;
import com.rp.giftcard.presentation.view.activity.GiftCardActivity;


import com.google.common.util.concurrent.ListenableFuture;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Sign-in and waiting for the gift-card job tests (seeded member 1001, PIN 1234). */
final class GiftCardSession {
    private GiftCardSession() {
    }

    /**
     * The member's way in: signed in, the loyalty home (which loads the profile: gift cards on,
     * profile completion), More, Gift cards; gives the gift-card screen that tap starts, on its store.
     */
    static GiftCardActivity open() throws Exception {
        Member.signIn(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.navigation_more));
        await("gift cards in the more menu", () -> home.findViewById(R.id.btnGiftCard) != null && home.findViewById(R.id.btnGiftCard).isShown());
        tap(home.findViewById(R.id.btnGiftCard));
        Intent open = shadowOf(home).getNextStartedActivity();
        while (!GiftCardActivity.class.getName().equals(open.getComponent().getClassName())) {
            open = shadowOf(home).getNextStartedActivity();
        }
        assertEquals("MORE", open.getStringExtra("source"));
        GiftCardActivity a = Robolectric.buildActivity(GiftCardActivity.class, open).setup().get();
        await("store", () -> screen(a) instanceof GiftCardStoreFragment);
        return a;
    }

    /** My cards and its "add" link, with the back camera allowed: the screen on the scan step. */
    static GiftCardActivity scanStep() throws Exception {
        GiftCardActivity a = open();
        backCamera();
        tap(a.findViewById(R.id.actionText));
        await("my cards", () -> screen(a) instanceof GiftCardMyCardFragment);
        RecyclerView cards = a.findViewById(R.id.store_list_recycler);
        await("the seeded card", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
        tap(screen(a).requireView().findViewById(R.id.titleText));
        await("scan step", () -> screen(a) instanceof ScanBarcodeFragment);
        return a;
    }

    /**
     * My cards, its "add" link, then the two camera steps: the scan screen reads the card's
     * barcode, and "take photo" on the photo screen takes the card's picture (the camera's part:
     * the test hands each screen's own next step what its camera callback hands it). Gives the
     * screen on the PIN step.
     */
    static GiftCardActivity addCardPinStep(String barcode) throws Exception {
        GiftCardActivity a = scanStep();
        ListenableFuture<ProcessCameraProvider> cameraX = ProcessCameraProvider.getInstance(a);
        await("the camera", cameraX::isDone);
        shadowOf(Looper.getMainLooper()).idle();
        Bundle scanned = new Bundle();
        scanned.putString("TRANSACTION_ID", barcode);
        scanned.putString("GC_SAMPLE_IMAGE", screen(a).requireArguments().getString("GC_SAMPLE_IMAGE"));
        NavHostFragment.findNavController(screen(a)).navigate(R.id.action_scanBarcodeFragment_to_giftCardSuccessFragment, scanned);
        await("photo step", () -> screen(a) instanceof AddReceiptFragment);
        shadowOf(Looper.getMainLooper()).idle();
        tap(a.findViewById(R.id.cardInnerTv));
        File photo = File.createTempFile("card", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Bundle taken = new Bundle();
        taken.putString("source", "IMAGE_ADDED");
        taken.putString("IMAGE_PATH", photo.getPath());
        taken.putString("GIFT_CARD_BARCODE", screen(a).requireArguments().getString("TRANSACTION_ID"));
        taken.putString("GC_SAMPLE_IMAGE", ((AddReceiptFragment) screen(a)).getGcSampleImage());
        NavHostFragment.findNavController(screen(a)).navigate(R.id.actionImageCaptured, taken);
        await("PIN step", () -> screen(a) instanceof AddGiftCardFragment);
        return a;
    }

    /** My cards, then the seeded card's row: its details with the balance shown. */
    static GiftCardActivity openCard() throws Exception {
        GiftCardActivity a = open();
        tap(a.findViewById(R.id.actionText));
        await("my cards", () -> screen(a) instanceof GiftCardMyCardFragment);
        RecyclerView cards = a.findViewById(R.id.store_list_recycler);
        await("the seeded card", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
        tap(row(cards, 0).findViewById(R.id.cardLayout));
        await("card details", () -> screen(a) instanceof GiftCardTransactionFragment);
        await("balance", () -> a.findViewById(R.id.giftCardCodeTv).isShown() && text(a.findViewById(R.id.giftCardCodeTv)).contains("200"));
        return a;
    }

    /** On a card's details, the reload link: gives the add-money sheet's view. */
    static View reloadSheet(GiftCardActivity a) throws Exception {
        tap(a.findViewById(R.id.balanceLayout));
        return reloadSheetView(a);
    }
    /** The add-money sheet open on the gift-card screen: its view. */
    static View reloadSheetView(GiftCardActivity a) throws Exception {
        NavHostFragment host = (NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment[] sheet = new Fragment[1];
        await("reload sheet", () -> (sheet[0] = host.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AddMoneyScreen && f.getView() != null).findFirst().orElse(null)) != null);
        return sheet[0].requireView();
    }

    /** The phone's back camera, allowed to the app (as the receipt test has it). */
    private static void backCamera() {
        Context c = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics lens = Shadow.extract(back);
        lens.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        lens.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        lens.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        lens.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[] {CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        for (Size size : new Size[] {new Size(1920, 1080), new Size(320, 240)}) {
            sizes.addOutputSize(0x21, size).addOutputSize(0x22, size).addOutputSize(0x23, size); // HAL blob (JPEG), private, YUV
        }
        lens.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        shadowOf((CameraManager) c.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
    }

    /** A user's tap: only on a view that is shown. */
    static void tap(View v) {
        assertTrue("tapped a view that is not shown: " + hidden(v), v.isShown());
        v.performClick();
    }

    /** The text a view shows (it must be shown). */
    static String text(View v) {
        assertTrue("read a view that is not shown: " + hidden(v), v.isShown());
        return ((TextView) v).getText().toString();
    }

    private static String hidden(View v) {
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
            if (((View) p).getVisibility() != View.VISIBLE) {
                return p + " is " + ((View) p).getVisibility();
            }
        }
        return v.isAttachedToWindow() ? "?" : "not attached";
    }

    /** Idles the main looper until the condition holds (Retrofit answers come from OkHttp threads). */
    static void await(String what, BooleanSupplier done) throws InterruptedException {
        Session.await(what, done);
    }

    /** The row at position, once the list has laid it out on the screen. */
    static View row(RecyclerView list, int position) throws InterruptedException {
        await("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * What the gateway page does in a browser: once the app has posted to it, the bank page loads
     * and the app reads the result out of it (Robolectric's WebView loads nothing, so the test
     * fetches the page and hands it to the app's WebViewClient and JavaScript callback).
     */
    static void bankAnswers(FragmentActivity a) throws Exception {
        WebView web = a.findViewById(R.id.alertWeb);
        await("the post to the gateway", () -> shadowOf(web).getWebViewClient() != null && Backend.lastPaymentResultUrl() != null);
        String url = Backend.lastPaymentResultUrl();
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(html));
    }

    /** The screen the gift-card graph shows now. */
    static Fragment screen(FragmentActivity a) {
        NavHostFragment host = (NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
