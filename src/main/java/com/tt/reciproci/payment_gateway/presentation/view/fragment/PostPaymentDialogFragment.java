/*
 * Shows a payment result as a popup and moves on from it. initPaymentStatus, run from
 * onCreateView, injects the factory and reads the bill, pay_status and source arguments. It then
 * shows the success or failure layout, logs an analytics event and starts observing the view
 * model. On success the screen replaces itself with OrderConfirmFragment after three seconds. On
 * failure, a RETRY message either returns at once or first unblocks the transaction's points, and
 * UNBLOCK_SUCCESS then returns; where it returns to depends on source.
 */
package com.tt.reciproci.payment_gateway.presentation.view.fragment;

import com.tt.reciproci.R;

import app.cart.CartFragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.cart.data.model.BillDetailsModel;
import com.tt.reciproci.payment_gateway.presentation.view_model.PostPaymentDialogViewModel;

import app.util.Constants;
import app.util.AppUtils;
import app.util.FragmentTransactions;

import app.databinding2.PostPaymentDialogBindingBase;

import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;


import app.di.ApiResult;

import app.util3.ViewModelFactory;

import result.Outcome;

import app.orderconfirm.OrderConfirmFragment;

import app.analytics.AnalyticsLogger;

public class PostPaymentDialogFragment extends DialogFragment {
    /**
     * Only "Success" selects the success popup; any other string shows the failure layout.
     */
    private String payStatus;
    /**
     * Compared ignoring case: EXTRA_PAYMENT_OPTION pops the stack, FRAGMENT_CART shows the cart
     * sheet first, and any other value does nothing.
     */
    private String source;
    /**
     * Its pgOnly flag and txnOid decide how RETRY is handled.
     */
    private BillDetailsModel billDetailsModel;
    private PostPaymentDialogBindingBase binding;
    private PostPaymentDialogViewModel viewModel;

    @Inject
    @Named("PostPaymentDialogFragment")
    ViewModelFactory viewModelFactory;

    public PostPaymentDialogFragment() {
    }

    private void handleBackAction() {
        if (source.equalsIgnoreCase(Constants.EXTRA_PAYMENT_OPTION)) {
            // Pops down to the entry second from the top, inclusive, since flag 1 is
            // POP_BACK_STACK_INCLUSIVE. With 5 entries, the entry at index 3 and everything above
            // it are removed, leaving 3. At least two entries must exist.
            getActivity().getSupportFragmentManager().popBackStack(getActivity().getSupportFragmentManager().getBackStackEntryAt(getActivity().getSupportFragmentManager().getBackStackEntryCount() - 2).getId(), 1);
        } else if (source.equalsIgnoreCase(Constants.FRAGMENT_CART)) {
            navigateToBack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.post_payment_layout, container, false);
        // Runs before the root is returned, so popup visibility is set before the first layout.
        initPaymentStatus();
        return binding.getRoot();
    }

    private void setupBackKeyListener() {
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Swallow the back key
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupBackKeyListener();
    }

    private void initPaymentStatus() {
        // The factory field is filled here, before the next line uses it.
        ReciprociApp.getInstance().getApiComponent().injectPostPaymentDialogFragment(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PostPaymentDialogViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        if (getArguments() != null) {
            billDetailsModel = getArguments().getParcelable("PAYMENT_INITIATE_BILL_DETAILS");
            payStatus = getArguments().getString("pay_status");
            source = getArguments().getString("source");

        }
        if (payStatus.equals("Success")) {

            viewModel.successPopUp.setValue(View.VISIBLE);
            viewModel.failurePopUp.setValue(View.GONE);
            try {
                AnalyticsLogger.logPaymentEvent(getActivity(), "PG_Sucess", "", "Success");
                // Scheduled on the current thread's looper; after 3000 ms, order confirmation
                // replaces this popup.
                new Handler().postDelayed(() -> navigateToPlaceOrder(), 3000);
            } catch (Exception ignored) {
            }
        } else {

            viewModel.successPopUp.setValue(View.GONE);
            viewModel.failurePopUp.setValue(View.VISIBLE);
            // The same failure_reason argument is shown and sent with the PG_Fail event.
            viewModel.failureReason.setValue(getArguments().getString("failure_reason"));
            try {
                AnalyticsLogger.logPaymentEvent(getActivity(), "PG_Fail", getArguments().getString("failure_reason"), "Failure");
            } catch (Exception ignored) {
            }
        }
        observeLiveData();
    }

    private void navigateToPlaceOrder() {
        Fragment fragment = new OrderConfirmFragment();
        Bundle bundle = new Bundle();
        // txnOid is passed on as a string, and getInt yields 0 when it is absent.
        bundle.putString("txnOid", String.valueOf(getArguments().getInt("txnOid")));
        bundle.putString("source", "place_order_action");
        fragment.setArguments(bundle);
        FragmentTransactions.replaceFragment(getContext(), fragment, R.id.fragment_container, 3);
        // Runs from a delayed callback that may fire after the activity has saved its state, where
        // a plain dismiss would throw.
        dismissAllowingStateLoss();

    }

    private void handleMessageEvent(Outcome outcome) {
        switch (outcome.getStatus()) {
            case RETRY:
                // Bills marked pgOnly go straight back. Otherwise the points blocked for txnOid
                // are released first, and UNBLOCK_SUCCESS from the service LiveData then runs the
                // same back action.
                if (billDetailsModel.getPgOnly()) {
                    handleBackAction();
                } else {
                    viewModel.callUnBlockPointApi(billDetailsModel.getTxnOid());
                }
                break;
            default:
        }
    }

    private void observeLiveData() {
        // Both observers follow the view lifecycle and stop when the view is destroyed.
        viewModel.messageNotifyMutableLiveData().observe(getViewLifecycleOwner(), message -> handleMessageEvent(message));
        viewModel.getServiceLiveData().observe(getViewLifecycleOwner(), new Observer<ApiResult>() {
            @Override
            public void onChanged(ApiResult result) {
                switch (result.status) {
                    case UNBLOCK_SUCCESS:
                        handleBackAction();
                        break;
                    default:
                        // Any other service status shows the result's data as text.
                        AppUtils.showSnackbarMessage(binding.getRoot(), result.data.toString());
                }
            }
        });
    }

    public void navigateToBack() {

        CartFragment bottomsheet = new CartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("source", "CART_SNACKBAR");
        bundle.putString("parentsource", "CART_SNACKBAR");
        bottomsheet.setArguments(bundle);
        bottomsheet.show(getActivity().getSupportFragmentManager(), "add_photo_dialog_fragment");

        // Same inclusive pop as the payment-option case, done after the cart sheet is shown.
        getActivity().getSupportFragmentManager().popBackStack(getActivity().getSupportFragmentManager().getBackStackEntryAt(getActivity().getSupportFragmentManager().getBackStackEntryCount() - 2).getId(), 1);
    }

    @Override
    public @NonNull
    CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

}
