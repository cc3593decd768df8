/*
 * Shows a full-screen, bottom-anchored dialog that displays a stored bitmap and text over a
 * scratch-card layer, with screen brightness raised to full while it is open. onCreate saves the
 * current brightness and applies full brightness, and onCreateDialog builds the bare window.
 * onCreateView binds a CouponViewModel to the layout, and onViewCreated sets up the scratch cover
 * before showing the image and text. Callers set the text with setText before the dialog is shown,
 * because onCreateView reads it once. The back key restores the saved brightness and closes the
 * dialog.
 */
package com.tt.reciproci.core.util.barcode;

import com.tt.reciproci.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import logging.Logger2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.Transition;
import com.tt.util.scratchview.ScratchCardLayout;
import com.tt.util.scratchview.ScratchListener;

import app.databinding2.ScratchTicketBindingBase;


import app.coupon2.CouponViewModel;

import com.bumptech.glide.request.target.SimpleTarget;

public class BarcodeDialog extends DialogFragment implements ScratchListener {
    private static final String TAG = "BarcodeDialog";
    private ScratchTicketBindingBase binding;
    private CouponViewModel viewModel;
    private String text;
    private Bitmap barcodeBitmap;
    private ItemClickCallback itemClickCallback;

    /**
     * Both values are window brightness fractions from 0 to 1. originalBrightness is put back on
     * back press, and currentBrightness is what applyBrightness writes.
     */
    private float originalBrightness;
    private float currentBrightness;

    private boolean resultShown;

    /**
     * Writes to the hosting activity's window rather than the dialog's, so the fragment must be
     * attached for getActivity() to return it.
     */
    private void applyBrightness() {
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.screenBrightness = currentBrightness;
        getActivity().getWindow().setAttributes(layoutParams);
    }

    protected float getScreenBrightness() {
        // The system setting is an integer from 0 to 255, scaled here to a fraction; for example
        // 128 gives about 0.50, and a missing setting reads as 0.
        return Settings.System.getInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0) / 255.0f;
    }



    @Override
    public void onScratchProgress(ScratchCardLayout scratchCardLayout, int percent) {
        // The scratch callbacks only log; none of them changes the dialog.
        Logger2.log(TAG,"onScratchProgress progress-"+percent);
    }

    @Override
    public void onScratchComplete() {
        Logger2.log(TAG,"onScratchComplete ");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The original level is captured before full brightness is applied, so it can be restored
        // later.
        originalBrightness = getScreenBrightness();
        currentBrightness = 1f;
        applyBrightness();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationFade;

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.dialog_barcode, container, false);
        viewModel = new CouponViewModel();
        // The placeholder goes through a static method on CouponViewModel rather than this
        // instance, and only when a bitmap has been stored.
        if (barcodeBitmap != null)
        {
            CouponViewModel.setPlaceholder(barcodeBitmap);
            viewModel.setInputText(text);
        }
        binding.setTicketModel(viewModel);
        viewModel.setInputText(text);
        // getDialog() is available here because a DialogFragment creates its dialog before its
        // view.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Change the amount of darkness on the bg as you wish
        windowParams.dimAmount = 0.9f;
        window.setAttributes(windowParams);


        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is attached again on every resume. Returning true for back consumes the key
        // after brightness is restored, and other keys pass through.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    currentBrightness =originalBrightness;
                    applyBrightness();
                    dismiss();
                    return true;
                }
                return false;

            }
        });
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setItemClickCallback(ItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    public interface ItemClickCallback {

    }

    public Bitmap getBitmap() {
        return barcodeBitmap;
    }

    public String getText() {
        return text;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The scratch cover is set up first; then showBarcode reveals the image and text and hides
        // the scratch container.
        loadBarcodeImage();
        if(!resultShown){
            showBarcode();
        }
    }

    @Override
    public void onScratchStarted() {
        Logger2.log(TAG,"onScratchStarted");

    }

    public void loadBarcodeImage() {
        binding.scratchViewContainer.setScratchListener(this);

        // Glide loads the loading drawable asynchronously, so the cover drawable arrives after the
        // settings below are applied.
        Glide.with(getActivity())
                .asBitmap()
                .load(R.drawable.loading)
                .dontAnimate()
                .priority(Priority.IMMEDIATE)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        final BitmapDrawable drawable = new BitmapDrawable(getResources(), resource);
                        // use the loaded image as the scratch cover
                        binding.scratchViewContainer.setScratchDrawable(drawable);
                    }
                });
        binding.scratchViewContainer.setScratchWidthDip(70.0f);
// reveal fully once 70% has been scratched
        binding.scratchViewContainer.setRevealFullAtPercent(70);
// enable scratching
        binding.scratchViewContainer.setScratchEnabled(true);
        // Resetting last starts the cover from an unscratched state with the new settings.
        binding.scratchViewContainer.resetScratch();
    }
    public void showBarcode() {
        binding.leftImage.setVisibility(View.VISIBLE);
        binding.leftTicket.setVisibility(View.VISIBLE);
        binding.primaryText.setVisibility(View.VISIBLE);

                // getBitmap() returns null when no bitmap was stored, and the image view is then
                // left empty.
                binding.leftImage.setImageBitmap(getBitmap());
        binding.primaryText.setText(getText());
       binding.scratchViewContainer.setVisibility(View.GONE);
    }

}
