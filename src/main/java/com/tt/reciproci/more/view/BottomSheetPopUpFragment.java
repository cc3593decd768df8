/*
 * Shows a bottom sheet of navigation links, each of which replaces the screen in the host's
 * fragment_container and then closes the sheet. onCreateView runs injection, inflates the layout
 * and installs a back-key handler. onViewCreated then sets a navigation action on HomeActivity,
 * clears its pending source and wires three text views to their handlers. The store and past-order
 * links also show the cart snack bar and emit on HomeActivity's bottom navigation observable
 * before navigating.
 */
package com.tt.reciproci.more.view;

import com.tt.reciproci.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.order.core.CartSnackBar;

import app.util.FragmentTransactions;

import app.databinding2.FiveTextBinding;


import app.storemap.AllStoreMapFragment;

import address.view.AddressListFragment;

import pastorder.detail.PastOrderFragment;

import app.loading.LoadingViewModel;

import logging.Logger2;

import app.analytics.AnalyticsLogger;

import java.util.Objects;

public class BottomSheetPopUpFragment extends BottomSheetDialogFragment {
    private FiveTextBinding binding;

    private LoadingViewModel viewModel;
    private ItemClickCallback itemClickCallback;

    private void showCartSnackBar() {
        CartSnackBar.INSTANCE.show(binding.getRoot(), false, 1, null, null, null);
    }

    private void setupClickListeners() {
        binding.secondText.setOnClickListener(this::onViewStoresClick);
        binding.thirdText.setOnClickListener(this::onAddressesClick);
        binding.fourthText.setOnClickListener(this::onPastOrdersClick);
    }

    private void onViewStoresClick(View view) {
        showCartSnackBar();

        // The emit happens only under a HomeActivity host; other hosts skip it and still navigate.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).bottomNavObservable.emit(null);
        }

        // Any exception from analytics logging is caught and ignored, so the navigation below
        // still runs.
        try {
            AnalyticsLogger.logEvent(getActivity(), "View_FNB_Stores");
        } catch (Exception e) {

        }

        Fragment fragment = new AllStoreMapFragment();
        Bundle args = new Bundle();
        // The destination is tagged with the More tab index under FRAGMENT_MORE; the past-orders
        // link passes the same pair.
        args.putInt(app.util.Constants.FRAGMENT_MORE, app.util.Constants.TAB_INDEX_MORE);

        fragment.setArguments(args);
        FragmentTransactions.replaceFragment(getActivity(), fragment, R.id.fragment_container, 3);

        dismiss();

    }

    /**
     * Unlike the other two links, this one neither shows the snack bar nor emits on the navigation
     * observable, and it tags the destination with the string pair more=BottomSheet instead of the
     * tab index.
     */
    private void onAddressesClick(View view) {

        Fragment fragment = new AddressListFragment();
        Bundle args = new Bundle();
        args.putString("more", "BottomSheet");
        fragment.setArguments(args);
        FragmentTransactions.replaceFragment(getActivity(), fragment, R.id.fragment_container, 3);
        dismiss();
    }

    private void onPastOrdersClick(View view) {
        showCartSnackBar();

        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).bottomNavObservable.emit(null);
        }

        Fragment fragment = new PastOrderFragment();
        Bundle args = new Bundle();
        args.putInt(app.util.Constants.FRAGMENT_MORE, app.util.Constants.TAB_INDEX_MORE);

        fragment.setArguments(args);
        FragmentTransactions.replaceFragment(getActivity(), fragment, R.id.fragment_container, 3);

        dismiss();
    }

    /**
     * Consumes the back key by closing the dialog and forwarding the back press to the activity,
     * so one press both hides the sheet and goes back. Other keys return false and keep their
     * default handling. Nothing is installed if no dialog exists yet.
     */
    public void setupKeyListener() {
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                        getActivity().onBackPressed();
                        Logger2.log("BottomSheetPopUpFragment", "------onKey");
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    public void setItemClickCallback(ItemClickCallback callback) {
        this.itemClickCallback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Starts from the BottomSheetDialogFragment default dialog and only restyles its window.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // dimAmount runs from 0 to 1, so 0.9 nearly blacks out what lies behind; FLAG_DIM_BEHIND
        // is what makes the dim apply.
        params.dimAmount = 0.9f; // Set the value of dim
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // Add dim

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // Make the background of the window transparent

        // Clearing translucent status and letting the window draw system bar backgrounds is
        // required for setStatusBarColor below to take effect.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Context.getColor(int) needs API 23, hence the version check; older devices keep the
        // default status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dialog.getWindow().setStatusBarColor(getActivity().getColor(R.color.statusBar)); // Change the status bar color
        }

        dialog.getWindow().getAttributes().windowAnimations = R.style.bottomSheetAnimation; // Set the bottom sheet dialog's animation styles
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ReciprociApp.getInstance().getApiComponent().inject(this);

        binding = DataBindingUtil.inflate(inflater, R.layout.fnb_more_layout, container, false);
        binding.setLifecycleOwner(this);

        setupKeyListener();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        HomeActivity.setNavAction(19);
        viewModel = new LoadingViewModel();
        ((HomeActivity) Objects.requireNonNull(getActivity())).setPendingSource(null);
        setupClickListeners();
    }


    public interface ItemClickCallback {

    }

}
