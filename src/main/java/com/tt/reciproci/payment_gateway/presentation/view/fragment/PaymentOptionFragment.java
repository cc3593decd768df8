/*
 * Shows a payment screen where the user types a points amount against a bill, forwards each edit
 * to PaymentOptionViewModel and reacts to the outcomes that view model posts. initData injects the
 * factory, builds the view model and hands it the bill and cart id from the arguments.
 * setupListeners wires the toolbar and the points field, and observeNotifyLiveData routes each
 * Outcome to handleNotifyEvent. That handler shows an error, opens WebViewFragment, replaces the
 * screen with PostPaymentDialogFragment, or asks the user to complete a profile. onResume rereads
 * the profile status and reinstalls the back-key handler, and both back paths show CartFragment as
 * a sheet and pop this screen.
 */
package com.tt.reciproci.payment_gateway.presentation.view.fragment;

import com.tt.reciproci.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.alertdialog.ConfirmationDialog;
import com.tt.reciproci.order.cart.data.model.BillDetailsModel;
import com.tt.reciproci.payment_gateway.data.model.response.PlaceOrderResponse;
import com.tt.reciproci.payment_gateway.presentation.view_model.PaymentOptionViewModel;

import app.util.AppUtils;
import app.util.Constants;
import app.util.FragmentTransactions;
import app.util.PrefsManager;

import app.databinding2.PaymentOptionBinding;

import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;


import app.di.ApiResult;

import app.util3.ViewModelFactory;

import result.Outcome;

import app.cart.CartFragment;

import app.analytics.AnalyticsLogger;

import filter.DecimalInputFilter;

import logging.Logger2;

public class PaymentOptionFragment extends Fragment {

    /**
     * Log tag used when printing the profile status.
     */
    private String TAG = "PaymentOptionFragment";
    /**
     * Read from the arguments in initData and kept here because PLACE_ORDER_SUCCESS forwards it,
     * with its txnOid, to PostPaymentDialogFragment.
     */
    private BillDetailsModel billDetailsModel;
    /**
     * Outlives the view while the fragment lives, which is what lets onCreateView hand back the
     * same root again.
     */
    private PaymentOptionBinding binding;
    private PaymentOptionViewModel viewModel;
    /**
     * Set in onAttach and used to hide the keyboard, build the dialog and profile intent, and
     * replace fragments.
     */
    private Context context;
    private Activity activity;
    /**
     * Stays "" until the profileCompleted preference is found.
     */
    private String profileStatus = "";
    /**
     * From the CartId argument, or 0 when it is missing because getInt defaults to 0. Passed to
     * setData and sent as the value of both points-profile analytics events.
     */
    private int cartId = 0;
    /**
     * Set only when onCreateView reuses an existing binding, so that onViewCreated does not repeat
     * the setup. It is never reset afterwards.
     */
    private boolean isViewReused;

    /**
     * Null until the injection call in initData fills it, which must happen before
     * ViewModelProviders receives it.
     */
    @Inject
    @Named("PaymentOptionFragment")
    ViewModelFactory viewModelFactory;

    /**
     * The framework recreates fragments through a public no-argument constructor, so data arrives
     * through the arguments bundle instead.
     */
    public PaymentOptionFragment() {
    }

    private void registerBackKeyListener() {
        // Called from onResume, after the view exists. The root takes focus in touch mode so that
        // hardware key events reach this key listener.
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP makes one press navigate once. The matching ACTION_DOWN
                // falls through and returns false.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        navigateToBack();
                        // Consuming the key stops the default back handling from popping a second
                        // time.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void initData() {

        // The factory field is null until this call fills it, so this must run before the next
        // line.
        ReciprociApp.getInstance().getApiComponent().injectPaymentOptionFragment(this);
        // Scoped to this fragment, so a rerun of initData on view reuse gets the same view model
        // back.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PaymentOptionViewModel.class);
        // Lets LiveData bound in the layout update while this fragment is alive.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        // Without arguments the view model gets neither bill nor cart id, and billDetailsModel
        // stays null.
        if (getArguments() != null) {
            billDetailsModel = getArguments().getParcelable("PAYMENT_INITIATE_BILL_DETAILS");
            // This view model copy is the one navigateToWebView later forwards.
            viewModel.getBillDetailsModel().setValue(billDetailsModel);
            cartId = getArguments().getInt("CartId");
            viewModel.setData(cartId);
        }
    }

    /**
     * If the preference is absent, profileStatus stays "" and the completed flag is left unset.
     * Read in onResume, which follows every initData and each return from the profile screen
     * that the points dialog opens (that screen stores it).
     */
    private void readProfileStatus() {
        if (PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("profileCompleted") != null) {
            profileStatus = PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("profileCompleted");
        }
        // For example, a stored "83" sets the flag true and "82" sets it false. An empty value
        // leaves the flag as it was.
        if ((profileStatus != null) && (!profileStatus.isEmpty())) {
            Log.e(TAG, "Profile status:" + profileStatus);
            // A profile counts as completed above 82
            if (Integer.parseInt(profileStatus) > 82) {
                viewModel.getIsProfileCompleted().setValue(true);
            } else {
                viewModel.getIsProfileCompleted().setValue(false);
            }
        }
    }

    private void onToolbarNavigationClick(View v) {
        navigateToBack();
    }

    private void handleNotifyEvent(Outcome outcome) {
        switch (outcome.getStatus()) {
            case LESS_TXN_AMOUNT_ERROR:
                // Clearing the field fires onTextChanged with "", which sends "" to
                // calculateRemainingPoints.
                binding.pointsInput.setText("");
                AppUtils.hideKeyboard(context);
                AppUtils.showSnackbarMessage(binding.getRoot(), outcome.getPayload().toString());
                break;
            case LESS_POINT_ERROR:
                AppUtils.hideKeyboard(context);
                AppUtils.showSnackbarMessage(binding.getRoot(), outcome.getPayload().toString());
                break;
            case PROCEED_TO_PAY:
                navigateToWebView();
                break;
            // Builds the arguments PostPaymentDialogFragment reads. pay_status "Success" selects
            // its success popup, source EXTRA_PAYMENT_OPTION selects its back-stack pop, and
            // txnOid is passed on to order confirmation.
            case PLACE_ORDER_SUCCESS:
                PlaceOrderResponse response = (PlaceOrderResponse) ((ApiResult) outcome.getPayload()).data;
                Bundle bundle = new Bundle();
                bundle.putString("pay_status", "Success");
                bundle.putInt("txnOid", billDetailsModel.getTxnOid());
                bundle.putString("source", Constants.EXTRA_PAYMENT_OPTION);
                bundle.putParcelable("PAYMENT_INITIATE_BILL_DETAILS", billDetailsModel);
                Fragment fragment = new PostPaymentDialogFragment();
                fragment.setArguments(bundle);
                FragmentTransactions.replaceFragment(getContext(), fragment, R.id.fragment_container, 3);
                break;
            case NOT_ELIGIBLE_FOR_REWARD:
                // Offers to open the profile screen, through showConfirmationDialog.
                showConfirmationDialog(getString(R.string.not_eligible_for_reward));
                break;
            default:
                // Any other status shows its payload as text.
                AppUtils.showSnackbarMessage(binding.getRoot(), outcome.getPayload().toString());
                break;
        }
    }

    private void openProfileActivity() {
        // Stays null when the class lookup fails, which skips startActivity.
        Intent profileIntent = null;
        try {
            // The profile activity is looked up by class name at run time, so this code holds no
            // compile-time reference to it.
            profileIntent = new Intent(context, Class.forName("com.lanvilor.clubapparel.profile.presentation.view.activity.ProfileActivity"));
            profileIntent.putExtra("From_Source", "FoodiePayment");
            profileIntent.putExtra("source", "profileCompleted");
        } catch (ClassNotFoundException cnf) {
            // getMessage may be null. Only a non-null message is logged, but the exception itself
            // is always recorded.
            if (cnf.getMessage() != null) {
                Logger2.error(PaymentOptionFragment.class.getSimpleName(), cnf.getMessage());
                FirebaseCrashlytics.getInstance().log(cnf.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(cnf);
        }
        if (profileIntent != null) {
            startActivity(profileIntent);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // When the fragment returns from the back stack its view is rebuilt, but the binding
        // survives. The old root is returned, and initData and setupListeners rerun here. The
        // notify observer, which is bound to the fragment rather than the view, stays registered
        // and is not added again.
        if (binding != null) {
            isViewReused = true;
            initData();
            setupListeners();
            return binding.getRoot();
        }

        // attachToParent is false because the fragment manager adds the root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.payment_option_layout, container, false);

        if (getActivity() != null) {
            // ADJUST_PAN pans the window so the focused points field stays visible above the
            // keyboard, instead of resizing the layout.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on first creation only; on reuse, onCreateView has already done this setup.
        if (!isViewReused) {
            initData();
            setupListeners();
            observeNotifyLiveData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rerun on every resume, so returning from the profile screen updates the completed flag.
        readProfileStatus();
        registerBackKeyListener();
        // For Arabic, a right-to-left language, the toolbar icon is mirrored and the points views
        // align to start; otherwise they align to end.
        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
            binding.toolbar.getNavigationIcon().setAutoMirrored(true);
            binding.pointsInput.setGravity(Gravity.START);
            binding.pointsText.setGravity(Gravity.START);
        } else {
            binding.pointsInput.setGravity(Gravity.END);
            binding.pointsText.setGravity(Gravity.END);
        }
    }

    private void showConfirmationDialog(String message) {
        // The labels come from the application context, while the dialog itself uses the attached
        // context.
        ConfirmationDialog dialog = new ConfirmationDialog(context, message, ReciprociApp.getAppContext().getString(R.string.confirmation_title), ReciprociApp.getAppContext().getString(R.string.positive_button), ReciprociApp.getAppContext().getString(R.string.negative_button));
        dialog.setCallback(new ConfirmationDialog.ConfirmationCallcack() {

            @Override
            public void onConfirm() {
                // Analytics failures are swallowed so the profile screen still opens.
                try {
                    AnalyticsLogger.logEvent(getActivity(), "Points_Profile", String.valueOf(cartId));
                } catch (Exception e) {
                }
                openProfileActivity();
            }

            @Override
            public void onCancel() {
                try {
                    AnalyticsLogger.logEvent(getActivity(), "Points_Profile_Skip", String.valueOf(cartId));
                } catch (Exception e) {
                }
                dialog.dismiss();
            }
        });
        // Back and outside taps cannot close the dialog; only onCancel dismisses it.
        dialog.setCancelable(false);
        // A transparent window background lets only the dialog layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private void navigateToWebView() {
        Bundle bundle = new Bundle();
        // Forwards the view model's bill, which initData set from the arguments.
        bundle.putParcelable("billDetailsObject", viewModel.getBillDetailsModel().getValue());
        bundle.putString("source", Constants.EXTRA_PAYMENT_OPTION);
        Fragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        FragmentTransactions.replaceFragment(context, fragment, R.id.fragment_container, 3);

    }

    private void setupListeners() {
        binding.toolbar.setNavigationOnClickListener(v -> onToolbarNavigationClick(v));
        binding.pointsInput.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
        binding.pointsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lone "." cannot be an amount. Clearing the field re-enters this method with
                // "", which goes to calculateRemainingPoints; then the keyboard closes and an
                // invalid-amount message shows.
                if (s.toString().equalsIgnoreCase(".")) {
                    binding.pointsInput.setText("");
                    AppUtils.hideKeyboard(context);
                    AppUtils.showSnackbarMessage(binding.getRoot(), getString(R.string.invalid_amount));
                } else {
                    // Every other edit, including deleting down to empty, recalculates from the
                    // full text.
                    viewModel.calculateRemainingPoints(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void observeNotifyLiveData() {
        // The owner is the fragment, not its view, so the observer survives view destruction. It
        // is registered only in onViewCreated's first-creation branch.
        viewModel.getNotifyLiveData().observe(this, this::handleNotifyEvent);
    }

    @Override
    public @NonNull
    CreationExtras getDefaultViewModelCreationExtras() {
        // The view model factory receives no creation extras.
        return CreationExtras.Empty.INSTANCE;
    }

    public void navigateToBack() {

        // Shows the cart as a bottom sheet on the activity's fragment manager, then pops this
        // screen.
        CartFragment bottomsheet = new CartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("source", "CART_SNACKBAR");
        bundle.putString("parentsource", "CART_SNACKBAR");
        bottomsheet.setArguments(bundle);
        bottomsheet.show(getActivity().getSupportFragmentManager(), "add_photo_dialog_fragment");

        getFragmentManager().popBackStack();
    }
}
