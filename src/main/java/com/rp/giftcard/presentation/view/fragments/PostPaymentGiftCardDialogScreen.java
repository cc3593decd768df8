/*
 * Result screen shown after a gift card payment. Arguments give the pay status, source, bill, and
 * whether the caller was the payment option screen. On SUCCESS it shows the total and, unless
 * payment_option is set, confirms the transaction through PointsTransactionViewModel; on any other
 * status it shows retry and the failure reason. StatusHolder events, the back key and a
 * three-second timer all end in navigateBack. navigateBack either triggers back handling or
 * follows a done action chosen by source and current destination, guarded by isNavigationDone.
 */
package com.rp.giftcard.presentation.view.fragments;

import com.rp.giftcard.R;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.rp.giftcard.core.application.GiftCardApp;
import com.rp.giftcard.data.model.response.BillDetailsModel;

import app.databinding3.FragmentPostGiftcardPaymentBinding;

import app.giftcard.model.StatusHolder;
import app.giftcard.model.UiStatus;


import app.giftcard.viewmodel.PointsTransactionViewModel;
import app.giftcard.viewmodel.ViewModelFactory;

import javax.inject.Inject;
import javax.inject.Named;

public class PostPaymentGiftCardDialogScreen extends Fragment {
    private FragmentPostGiftcardPaymentBinding binding;
    private PointsTransactionViewModel viewModel;
    @Inject
    @Named("PostPaymentDialogScreen")
    ViewModelFactory viewModelFactory;
    private String payStatus;
    private String source = "";

    private BillDetailsModel billDetails;
    /**
     * Bundle.getBoolean returns false for a missing key, so a successful payment is then confirmed
     * here.
     */
    private boolean paymentOption = false;
    /**
     * Keeps the done navigation to a single run when the timer, a key and an event all call
     * navigateBack(true). It is reset in onViewCreated.
     */
    private boolean isNavigationDone = false;

    private void setupKeyListener() {
        requireView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(this::onKeyEvent);
    }

    private void initViewModel() {
        // Injection must run before ViewModelProvider uses viewModelFactory.
        GiftCardApp.appContext.appComponent.injectPostPaymentGiftCardDialogScreen(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PointsTransactionViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        if (getArguments() != null) {
            billDetails = getArguments().getParcelable("PAYMENT_INITIATE_BILL_DETAILS");
            payStatus = getArguments().getString("pay_status");
            source = getArguments().getString("source");
            paymentOption = getArguments().getBoolean("payment_option");
        }

        // payStatus must be non-null here, which requires arguments that carry "pay_status".
        if (payStatus.equalsIgnoreCase("SUCCESS")) {

            if (!paymentOption) {
                // The payment option screen sends payment_option true, so its successes skip this
                // call. Other callers get the transaction confirmed here, and the result comes
                // back through handleEvent.
                viewModel.confirmTransaction(billDetails);
            }

            viewModel.getTotalVisibility().setValue(View.VISIBLE);
            viewModel.getRetryVisibility().setValue(View.GONE);
        } else {
            viewModel.getTotalVisibility().setValue(View.GONE);
            viewModel.getRetryVisibility().setValue(View.VISIBLE);

            // Only the failure branch reads failure_reason. A missing key leaves the error message
            // null.
            viewModel.getErrorMessage().setValue(getArguments().getString("failure_reason"));
        }
        observeNotifications();

        if (paymentOption) {
            // Leave the screen on its own after three seconds
            new Handler().postDelayed(this::onDelayedDismiss, 3000);
        }
    }


    /**
     * Every key event is consumed by returning true, but only a back key release acts, and it
     * takes the done navigation.
     */
    private boolean onKeyEvent(View v, int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            navigateBack(true);
        }
        return true;
    }

    private void onDelayedDismiss() {
        navigateBack(true);
    }

    /**
     * SUCCESS and BLOCK_UNBLOCK_POINTS go back, and CONFIRM_TRANSACTION takes the done navigation.
     * RETRY goes back for a refundable bill; otherwise it asks the view model to unblock points,
     * whose result arrives as another event. Any other status is ignored.
     */
    private void handleEvent(StatusHolder statusHolder) {
        if (statusHolder.getStatus() == UiStatus.SUCCESS) {
            navigateBack(false);
        } else if (statusHolder.getStatus() == UiStatus.RETRY) {
            if (billDetails.getIsRefundable())

                navigateBack(false);
            else
                viewModel.unblockPoints(billDetails);
        } else if (statusHolder.getStatus() == UiStatus.CONFIRM_TRANSACTION) {
            navigateBack(true);
        } else if (statusHolder.getStatus() == UiStatus.BLOCK_UNBLOCK_POINTS)
            navigateBack(false);


    }

    private void observeNotifications() {
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added again in the next onCreateView.
        viewModel.getNotifyLiveData().observe(getViewLifecycleOwner(), this::handleEvent);
    }

    /**
     * With isProcess false it only triggers the activity's back handling. With isProcess true, a
     * "reload" source picks the reload-done action and any other source picks the payment-done
     * action, each with a secondary variant chosen by the current destination. Nothing happens
     * once the fragment has no activity.
     */
    public void navigateBack(boolean isProcess) {
        if (getActivity() != null) {
            if (isProcess) {
                if (source != null && source.equalsIgnoreCase("reload")) {
                    if (!isNavigationDone) {
                        isNavigationDone = true;
                        if (Navigation.findNavController(binding.getRoot()).getCurrentDestination().getId() == R.id.post_payment_secondary_screen) {
                            Navigation.findNavController(binding.getRoot()).navigate(R.id.action_secondary_reload_done);
                        } else {
                            Navigation.findNavController(binding.getRoot()).navigate(R.id.action_reload_done);
                        }
                    }
                } else {
                    if (Navigation.findNavController(binding.getRoot()).getCurrentDestination().getId() == R.id.post_payment_secondary_screen) {
                        if (!isNavigationDone) {
                            isNavigationDone = true;
                            Navigation.findNavController(binding.getRoot()).navigate(R.id.action_secondary_payment_done);
                        }
                    } else if (Navigation.findNavController(binding.getRoot()).getCurrentDestination().getId() == R.id.post_payment_no_navigation_screen) {
                        // Stay on the current destination
                    } else {
                        if (!isNavigationDone) {
                            isNavigationDone = true;
                            Navigation.findNavController(binding.getRoot()).navigate(R.id.action_payment_done);
                        }
                    }
                }
            } else
                getActivity().onBackPressed();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_post_giftcard_payment, container, false);
        initViewModel();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateView has already scheduled the timer before this reset runs, so the three-second
        // callback still finds the flag cleared.
        isNavigationDone = false;
        // Needs the created view, so it runs here rather than in onCreateView.
        setupKeyListener();
    }
}
