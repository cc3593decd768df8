/*
 * Shows a non-cancelable dialog docked to the bottom of the screen with a terms text and two
 * buttons, and reports which button was tapped to a callback set by the caller. onCreateDialog
 * builds and styles the window, onCreateView inflates the layout and attaches a fresh
 * BaseViewModel, and onViewCreated then copies the TERM_CONDITION argument into that view model
 * and wires the buttons. The binding and view model therefore exist before setupViews runs.
 */
package com.tt.reciproci.loyalty.presentation.view.fragment;

import com.tt.reciproci.R;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.databinding2.DialogTermCondtionBinding;


import app.coupon2.BaseViewModel;

public class TermConditionDialog extends DialogFragment {
    private DialogTermCondtionBinding binding;
    private BaseViewModel viewModel;
    private ItemClickCallback itemClickCallback;

    /**
     * Must run after onCreateView because it uses binding and viewModel; with no arguments the
     * message becomes an empty string.
     */
    private void setupViews() {
        Bundle args = getArguments();
        if (args != null) {
            viewModel.setMessage(getArguments().getString("TERM_CONDITION"));
        } else {
            viewModel.setMessage("");
        }
        binding.primaryButton.setOnClickListener(this::onPrimaryButtonClick);
        binding.secondaryButton.setOnClickListener(this::onSecondaryButtonClick);
    }

    /**
     * Passes the button's view id, so the callback tells the two buttons apart by id; taps before
     * a callback is set are ignored.
     */
    private void onPrimaryButtonClick(View view) {
        if (itemClickCallback != null) {
            itemClickCallback.onItemClick(binding.primaryButton.getId());
        }
    }

    private void onSecondaryButtonClick(View view) {
        if (itemClickCallback != null) {
            itemClickCallback.onItemClick(binding.secondaryButton.getId());
        }
    }

    public void setItemClickCallback(ItemClickCallback callback) {
        this.itemClickCallback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // An empty RelativeLayout is the initial content; DialogFragment later puts the view
        // returned by onCreateView into this dialog.
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // Back presses and outside taps leave the dialog open, and the buttons only notify the
        // callback without dismissing it.
        dialog.setCancelable(false);  // set cancelable to false

        dialog.getWindow().setGravity(Gravity.BOTTOM); // Align the bottom sheet dialog from the bottom of the screen
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // Make the background of the window transparent
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // Set the width and height of the window

        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation; // Set the bottom sheet dialog's animation styles
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_term_condtion, container, false);
        viewModel = new BaseViewModel();
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    public interface ItemClickCallback {
        void onItemClick(int id);
    }
}
