/*
 * Payment screen where the user types an amount to pay for a gift card bill with points. Arguments
 * carry the bill and its source into PointsCheckoutViewModel. Typed text goes to the view model,
 * which answers with StatusData events on its notify LiveData. handleEvent turns those events into
 * snackbars, field updates, a confirmation dialog, or navigation to the web payment or
 * post-payment screen. The binding outlives the view, so onCreateView and onViewCreated use
 * isViewRecreated to choose between full setup and reuse. onAttach must run before the other
 * callbacks, because the stored context is used for hiding the keyboard and building dialogs.
 */
package com.rp.giftcard.presentation.view.fragments;

import com.rp.giftcard.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rp.giftcard.core.application.GiftCardApp;
import com.rp.giftcard.data.model.response.BillDetailsModel;
import com.tt.util.dailog.ConfirmationDialog;

import app.databinding3.ToolbarFormBinding;

import filter.DecimalInputFilter;

import logging.Logger2;

import app.giftcard.model.StatusData;

import app.prefs.AppPrefs;


import app.snackbar.SnackbarHelper;

import app.snackbar.AmountFormatter;

import app.giftcard.viewmodel.PointsCheckoutViewModel;
import app.giftcard.viewmodel.ViewModelFactory;

import javax.inject.Inject;
import javax.inject.Named;

public class PaymentOptionScreenForGiftCard extends Fragment {
    private PointsCheckoutViewModel viewModel;
    @Inject
    @Named("PaymentOptionScreenForGiftCard")
    ViewModelFactory viewModelFactory;
    private ToolbarFormBinding binding;
    private Context context;
    /**
     * Starts empty. initViewModel may set it to null when the arguments lack a "source" key. It is
     * forwarded unchanged to the web view and post-payment screens.
     */
    private String source = "";
    /**
     * Read from the "billDetailsObject" argument. handleEvent and navigateToPostPayment
     * dereference it, so the events that use it assume arguments were supplied.
     */
    private BillDetailsModel billDetails;
    /**
     * Set when onCreateView finds a binding left from an earlier view. Nothing resets it, so every
     * later view creation takes the recreated branch in onViewCreated.
     */
    private boolean isViewRecreated;

    /**
     * The root view must be focusable and focused before it receives key events, so the back key
     * reaches onKeyEvent. It is called from onResume so focus is taken again each time the screen
     * returns.
     */
    private void setupKeyListener() {
        requireView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(this::onKeyEvent);
    }

    private void initViewModel() {
        // Injection has to come first, because viewModelFactory stays null until the component
        // fills it.
        GiftCardApp.appContext.appComponent.injectPaymentOptionScreenForGiftCard(this);
        // The view model is scoped to this fragment, so a recreated view gets the same
        // PointsCheckoutViewModel instance back.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PointsCheckoutViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        if (getArguments() != null) {
            billDetails = getArguments().getParcelable("billDetailsObject");
            source = getArguments().getString("source");
            // The bill is stored in the view model before populateBillDetails runs, so that call
            // reads the new value.
            viewModel.getBillDetailsModel().setValue(billDetails);
            viewModel.populateBillDetails();
        }
    }

    /**
     * Only the release of the back key is handled and consumed. The press, and every other key,
     * returns false so normal key handling continues.
     */
    private boolean onKeyEvent(View v, int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            navigateToBack();
            return true;
        }
        return false;
    }

    private void onNavigationClick(View view) {
        navigateToBack();
    }

    /**
     * Statuses not listed fall to default and are shown as a snackbar of their data.
     * SET_WALLET_AMOUNT and FAIL_403 do nothing.
     */
    private void handleEvent(StatusData statusData) {
        switch (statusData.getStatus()) {
            case PROCEED_TO_PAY:
                navigateToPGWebView();
                break;
            case PLACE_ORDER_SUCCESS:
                navigateToPostPayment();
                break;
            case LESS_TXN_AMOUNT_ERROR: {
                // Resets the field to the payable points worth and puts the cursor at the end of
                // the trimmed text. For example, "120.50" places the cursor at index 6.
                binding.inputField.setText(viewModel.getPayablePointsWorth().getValue());
                binding.inputField.setSelection(binding.inputField.getText().toString().trim().length());
                AmountFormatter.Companion.hideKeyboard(context);
                SnackbarHelper.show(binding.getRoot(), statusData.getData().toString());
            }
            break;
            case LESS_POINT_ERROR:
            case PAYMENT_MODE_NOT_SELECTED:

                AmountFormatter.Companion.hideKeyboard(context);
                SnackbarHelper.show(binding.getRoot(), statusData.getData().toString());
                break;
            case SET_POINTS:
                // Setting the text fires the TextWatcher, so calculateRemainingPoints runs again
                // with the new value.
                binding.inputField.setText(statusData.getData().toString());
                break;
            case SET_WALLET_AMOUNT:
            case FAIL_403:
                break;
            case LES_POINT_AMOUNT_ERROR:
                binding.inputField.setText(statusData.getData().toString());
                AmountFormatter.Companion.hideKeyboard(context);
                SnackbarHelper.show(binding.getRoot(), GiftCardApp.mainAppContext.getString(R.string.amount_error_message));
                break;
            case LESS_WALLET_AMOUNT:

                AmountFormatter.Companion.hideKeyboard(context);
                SnackbarHelper.show(binding.getRoot(), GiftCardApp.mainAppContext.getString(R.string.less_wallet_amount_message));
                break;
            case LES_WALLET_AMOUNT_ERROR:
                AmountFormatter.Companion.hideKeyboard(context);
                SnackbarHelper.show(binding.getRoot(), GiftCardApp.mainAppContext.getString(R.string.amount_error_message));
                break;
            case PURCHASE_GIFTCARD_SUCCESS:
                // Only a gcType of "SHARED", in any letter case, goes to the shared gift card
                // screen. A null gcType or any other value takes the else branch.
                if (billDetails.getGcType() != null && billDetails.getGcType().equalsIgnoreCase("SHARED")) {
                    NavHostFragment.findNavController(this).navigate(R.id.action_shared_gift_card);
                } else {
                    Bundle bundle = new Bundle();
                    BillDetailsModel billDetailsModel = new BillDetailsModel();
                    billDetailsModel.setGiftcardCurrency(billDetails.getGiftcardCurrency());
                    bundle.putParcelable("PAYMENT_INITIATE_BILL_DETAILS", billDetailsModel);
                }
                break;
            case POINTS_PAYMENT:
                // Confirms with the bill amount from the original arguments, not with the typed
                // value.
                viewModel.confirmTransaction(viewModel.buildConfirmRequest(billDetails.getBillAmount()));
                break;
            case NOT_ELIGIBLE_FOR_REWARD:
                showConfirmationDialog(getString(R.string.not_eligible_for_reward_message));
                break;
            default:
                SnackbarHelper.show(binding.getRoot(), statusData.getData().toString());
                break;
        }
    }

    /**
     * Looks up the profile activity by class name at runtime, and the extras tell it that this
     * screen was the caller. On ClassNotFoundException, a non-null message is logged locally and
     * to Crashlytics, and the exception is recorded.
     */
    private void openProfileActivity() {
        Intent intent = null;
        try {
            intent = new Intent(context, Class.forName("com.lanvilor.clubapparel.profile.presentation.view.activity.ProfileActivity"));
            intent.putExtra("From_Source", "GIFTCARDPAYMENTOPTION");
            intent.putExtra("source", "profileCompleted");
        } catch (ClassNotFoundException e) {
            if (e.getMessage() != null) {
                Logger2.log(PaymentOptionScreenForGiftCard.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        startActivity(intent);
    }

    /**
     * The dialog cannot be cancelled by touching outside or pressing back. Confirming opens the
     * profile screen and cancelling dismisses the dialog. The window background is made
     * transparent so only the dialog's own layout shows.
     */
    private void showConfirmationDialog(String msg) {

        ConfirmationDialog confirmationDialog = new ConfirmationDialog(context, msg, GiftCardApp.mainAppContext.getString(R.string.confirmation_dialog_title),
                GiftCardApp.mainAppContext.getString(R.string.confirmation_dialog_positive),
                GiftCardApp.mainAppContext.getString(R.string.confirmation_dialog_negative));
        confirmationDialog.setConfirmationCallback(new ConfirmationDialog.ConfirmationCallcack() {
            @Override
            public void onConfirm() {
                openProfileActivity();
            }

            @Override
            public void onCancel() {
                confirmationDialog.dismiss();

            }
        });
        confirmationDialog.setCancelable(false);
        Window window = confirmationDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        confirmationDialog.show();
    }

    /**
     * Sends the view model's current bill and the source to the web payment screen. When this
     * fragment sits at the secondary payment option destination, the secondary action is used;
     * otherwise the default action is used.
     */
    private void navigateToPGWebView() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("billDetailsObject", viewModel.getBillDetailsModel().getValue());
        bundle.putString("source", source);
        PGWebViewGiftCardFragment fragment = new PGWebViewGiftCardFragment();
        fragment.setArguments(bundle);
        if (Navigation.findNavController(binding.getRoot()).getCurrentDestination().getId() == R.id.payment_option_secondary_screen) {
            Navigation.findNavController(binding.getRoot()).navigate(R.id.action_secondary_to_pg_web_view, bundle);
        } else {
            Navigation.findNavController(binding.getRoot()).navigate(R.id.action_to_pg_web_view, bundle);
        }
    }

    private void setupListeners() {
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // The input filter limits what can be typed before the watcher sees the text.
        binding.inputField.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A text of exactly "." is rejected. Clearing it re-enters onTextChanged with "",
                // which is then passed to calculateRemainingPoints.
                if (charSequence.toString().equalsIgnoreCase(".")) {
                    binding.inputField.setText("");
                    AmountFormatter.Companion.hideKeyboard(context);
                    SnackbarHelper.show(binding.getRoot(), getString(R.string.invalid_amount_message));

                } else {
                    viewModel.calculateRemainingPoints(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void observeNotifications() {
        // observeForever is not tied to any lifecycle, so the observer stays registered across
        // view recreation. onViewCreated checks hasObservers before observing again.
        viewModel.getNotifyLiveData().observeForever(this::handleEvent);
    }

    /**
     * Arguments carry a fixed SUCCESS status, an empty failure reason, txnOid -1 and
     * payment_option true. The post-payment screen reads payment_option to skip its own
     * confirmTransaction and to leave after three seconds. getArguments() must be non-null here,
     * because the nested "bundle" parcelable is copied from it.
     */
    public void navigateToPostPayment() {
        Bundle bundle = new Bundle();
        bundle.putString("pay_status", "SUCCESS");
        bundle.putString("failure_reason", "");
        bundle.putInt("txnOid", -1);
        bundle.putString("source", source);
        bundle.putBoolean("payment_option", true);
        bundle.putParcelable("PAYMENT_INITIATE_BILL_DETAILS", billDetails);
        bundle.putParcelable("bundle", getArguments().getParcelable("bundle"));
        PostPaymentGiftCardDialogScreen postPaymentDialogScreen = new PostPaymentGiftCardDialogScreen();
        postPaymentDialogScreen.setArguments(bundle);
        Navigation.findNavController(binding.getRoot()).navigate(R.id.action_to_post_payment, bundle);
    }

    /**
     * Both the toolbar navigation icon and the back key come here. navigateUp leaves this
     * destination.
     */
    public void navigateToBack() {
        Navigation.findNavController(binding.getRoot()).navigateUp();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for keyboard hiding and dialog creation in later callbacks.
        this.context = context;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A non-null binding means this fragment instance survived while its view was destroyed.
        // The old root is returned, and the view model and listeners are wired again.
        if (binding != null) {
            isViewRecreated = true;
            initViewModel();
            setupListeners();
            return binding.getRoot();
        }
        // The first creation only inflates. View model setup waits for onViewCreated.
        binding = DataBindingUtil.inflate(inflater, R.layout.payment_option_for_giftcard_layout, container, false);
        if (getActivity() != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        setupKeyListener();
        // For Arabic, the navigation icon is mirrored and the field is aligned to start. Every
        // other language aligns the input to the end.
        if (AmountFormatter.Companion.getLanguage().equalsIgnoreCase("ar")) {
            binding.toolbar.getNavigationIcon().setAutoMirrored(true);
            binding.inputField.setGravity(Gravity.START);
        } else
            binding.inputField.setGravity(Gravity.END);
        // The stored value is parsed as an integer and compared with 82. For example, "90" sets
        // isProfileCompleted true and "82" sets it false. A non-numeric value makes parseInt throw
        // NumberFormatException.
        if (!android.text.TextUtils.isEmpty(AppPrefs.INSTANCE.getStringPref("profileCompleted"))) {
            String profileCompleted = AppPrefs.INSTANCE.getStringPref("profileCompleted");
            viewModel.getIsProfileCompleted().setValue(Integer.parseInt(profileCompleted) > 82);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On the first creation, everything is set up and observing starts. On a recreated view,
        // observers owned by this fragment are removed when getNotifyLiveData().hasObservers() is true;
        // otherwise setup repeats in full.
        if (!isViewRecreated) {
            initViewModel();
            setupListeners();
            observeNotifications();
        } else {
            if (viewModel.getNotifyLiveData().hasObservers()) {
                viewModel.getNotifyLiveData().removeObservers(this);
            } else {
                initViewModel();
                setupListeners();
                observeNotifications();
            }
        }
    }
}
