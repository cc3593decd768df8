/*
 * Shows the confirmation screen for one order, identified by a transaction id taken from the
 * fragment arguments. onViewCreated injects the view-model factory, binds an OrderDetailViewModel,
 * observes its order result and passes a RewardWorthModel with the id to checkRewardInternet while
 * a shimmer shows. Each ApiResult that comes back goes through handleEvent, which fills in the
 * order, toggles loading, opens the receipt or support screen, or opens the feedback screen after
 * a rating is saved. The source argument is copied into the static
 * OrderDetailViewModel.toastMessage, and handleBackKey reads it from there to decide where back
 * goes. A local broadcast receiver, live only between onStart and onStop, refetches when a push
 * for the same transaction arrives.
 */
package app.orderconfirm;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.rp.core.model.request.RewardWorthModel;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.others.HideBottomNavigation;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.order.past_order.data.model.SaveRatingResponse;
import com.tt.reciproci.order.past_order.presentation.view.fragment.FeedBackFragment;
import com.tt.reciproci.payment_gateway.data.model.response.ReorderDataModel;

import com.lanvilor.clubapparel.R;
import app.adapter.LineItemsAdapter;
import app.analytics.AnalyticsLogger;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.cart.CartFragment;
import app.databinding2.ReorderToolbarBinding;
import app.di.ApiResult;
import app.order.detail.OrderDetailViewModel;
import app.util.AppUtils;
import app.util.FragmentTransactions;
import app.util3.ViewModelFactory;

import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

import org.jetbrains.annotations.NotNull;

public class OrderConfirmFragment extends Fragment implements View.OnClickListener, FeedBackFragment.FeedbackListener {

    @Inject
    @Named("OrderConfirmFragment")
    ViewModelFactory viewModelFactory;
    /**
     * Transaction id of the shown order, parsed from the "txnOid" argument. It stays 0 when the
     * source matches none of the known values.
     */
    long orderTxnOid;
    /**
     * True only for source "place_order_action". It makes back return to the first back stack
     * entry instead of popping one step.
     */
    boolean placeOrder;
    /**
     * Set when onCreateView hands back the binding kept from an earlier view. observeViewModel
     * reads it so the fragment-scoped observer is not added a second time.
     */
    private boolean viewReused;
    private ReorderToolbarBinding binding;
    private OrderDetailViewModel viewModel;
    private BottomSheetBehavior bottomSheetBehavior;
    private HideBottomNavigation bottomNav;
    private Context context;
    public String source = "";
    /**
     * Store contact from the latest ORDER_DETAILS payload. While it is empty, showCallDialog shows
     * nothing.
     */
    private String callCenterContact = "";
    private String brandIconUrl = "";
    private String brandName = "";
    private Integer brandId = 0;
    /**
     * Last ORDER_DETAILS payload. It is null until the first one arrives, and until then user
     * rating changes are ignored.
     */
    private ReorderDataModel reorderData;

    /**
     * Shared refresh path, used by onViewCreated, onResume, the back key, the broadcast receiver
     * and feedback close. It shows the shimmer after handing off the request; SHIMMER_DISABLE or
     * ORDER_DETAILS events turn it off again.
     */
    private void fetchRewardWorth(long txnOid) {
        RewardWorthModel rewardWorthModel = new RewardWorthModel();
        rewardWorthModel.setTxnOid(txnOid);
        viewModel.checkRewardInternet(rewardWorthModel);
        showShimmer(true);
    }

    /**
     * The root view must be focusable and focused to receive hardware key events at all. getView()
     * must already be non-null, so this only works from onViewCreated onward.
     */
    private void setupKeyListener(boolean placeOrder) {
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> handleBackKey(placeOrder, v, keyCode, event));
    }

    private void initViews() {
        // Injection must happen before the next line, because viewModelFactory is null until
        // injectOrderConfirmFragment fills it.
        ReciprociApp.getInstance().getApiComponent().injectOrderConfirmFragment(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OrderDetailViewModel.class);
        binding.setLifecycleOwner(this);

        binding.setStateModel(viewModel);
        // The host activity must implement HideBottomNavigation, or this cast throws.
        bottomNav = (HideBottomNavigation) getActivity();
        binding.backIcon.setOnClickListener(this);
        binding.includedToolbar.actionButton.setOnClickListener(this::onClick);
        binding.logoIcon.setOnClickListener(v -> onCallClick(v));

        // Only user-made changes count. If the order already holds a feedback rating, the bar
        // snaps back to it: a stored "4" with a tap on 2 still shows and submits 4.
        binding.includedToolbar.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (fromUser) {
                int value = (int) rating;
                if (reorderData != null && !reorderData.isComplete()) {
                    if (reorderData.getFeedbackRating() != null && !reorderData.getFeedbackRating().isEmpty()) {
                        binding.includedToolbar.ratingBar.setRating(Integer.parseInt(reorderData.getFeedbackRating()));
                    } else {
                        binding.includedToolbar.ratingBar.setRating(value);
                    }
                    // Without a non-blank feedback URL nothing is submitted, and the user gets a
                    // snackbar instead.
                    if (viewModel != null && viewModel.getFeedbackUrl() != null
                            && viewModel.getFeedbackUrl().getValue() != null && !viewModel.getFeedbackUrl().getValue().isEmpty()) {
                        if (binding.includedToolbar.ratingBar.getRating() > 0) {
                            // The FEEDBACK case opens the feedback screen only while this internet
                            // status is true. openFeedback sets it back to false.
                            viewModel.getInternetStatus().setValue(true);
                            viewModel.submitRating(orderTxnOid, (int) binding.includedToolbar.ratingBar.getRating());
                        }
                    } else {
                        AppUtils.showSnackbarMessage(binding.getRoot(), getString(R.string.feedback_unavailable));
                    }
                }
            }
        });
    }

    /**
     * Consumes only the key-up of back, returning true so the activity does not also act on it.
     * The branches are checked in order: "notificationList" source, then "fromNotification"
     * source, then placeOrder, then the plain one-step pop. Source values match ignoring case.
     */
    private boolean handleBackKey(boolean placeOrder, View v, int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (OrderDetailViewModel.toastMessage.getValue() != null && !OrderDetailViewModel.toastMessage.getValue().isEmpty() && OrderDetailViewModel.toastMessage.getValue().equalsIgnoreCase("notificationList")) {
                getActivity().finish();
            } else if (OrderDetailViewModel.toastMessage.getValue() != null && !OrderDetailViewModel.toastMessage.getValue().isEmpty() && OrderDetailViewModel.toastMessage.getValue().equalsIgnoreCase("fromNotification")) {
                HomeActivity.setBackAction(35);
                getActivity().onBackPressed();
            } else if (placeOrder) {
                int index = getActivity().getSupportFragmentManager().getBackStackEntryCount();
                if (index > 0) {
                    // Return to the first back stack entry after placing an order
                    FragmentManager.BackStackEntry getIndex = getActivity().getSupportFragmentManager().getBackStackEntryAt(0);
                    // Without the inclusive flag, entry 0 stays and everything above it is popped.
                    // With four entries, only the first remains.
                    getActivity().getSupportFragmentManager().popBackStack(getIndex.getId(), 0);
                } else {
                    getFragmentManager().popBackStack();
                }
            } else {
                // Refetches only when the internet status is explicitly false; null or true skips
                // straight to the pop.
                if (viewModel != null && viewModel.getInternetStatus().getValue() != null && !viewModel.getInternetStatus().getValue())
                    fetchRewardWorth(orderTxnOid);

                getFragmentManager().popBackStack();
            }

            return true;
        }
        return false;
    }

    private void onCallClick(View view) {
        showCallDialog();
    }

    /**
     * Routes each ApiResult from the order result LiveData by its status. Any status not listed
     * falls to the default snackbar.
     */
    private void handleEvent(ApiResult event) {
        switch (event.status) {
            case HELP:
                showSupportFragment();
                break;

            case TRACK_ORDER_CLICK:
                openReceipt();
                break;

            case ORDER_DETAILS:
                // Payloads that are not a ReorderDataModel are ignored; instanceof is also false
                // for null.
                if (event.data != null && event.data instanceof ReorderDataModel) {
                    reorderData = (ReorderDataModel) event.data;
                    if (reorderData.getStore() != null &&
                            reorderData.getStore().getCallCenterContact() != null)
                        callCenterContact = reorderData.getStore().getCallCenterContact();

                    // For a completed order the bar becomes display-only and its listener is
                    // removed, so no rating can be submitted.
                    if (reorderData.isComplete()) {
                        binding.includedToolbar.ratingBar.setIsIndicator(true);
                        binding.includedToolbar.ratingBar.setOnRatingBarChangeListener(null);
                    }

                    binding.setReorderData((ReorderDataModel) event.data);
                    // The adapter is only replaced when there are line items. An empty list leaves
                    // the previous listener bound.
                    if (((ReorderDataModel) event.data).getLineItems() != null && ((ReorderDataModel) event.data).getLineItems().size() > 0) {
                        LineItemsAdapter adapter = new LineItemsAdapter(((ReorderDataModel) event.data).getLineItems(), getActivity());
                        binding.setListener(adapter);
                    }
                    showShimmer(false);
                }

                break;
            case SHIMMER_ENABLE:
                showShimmer(true);
                break;

            case SHIMMER_DISABLE:
                showShimmer(false);
                break;

            // A save message of "Success" (any case) opens feedback, but only while the internet
            // status is true. Other non-null messages go to a snackbar, and a null message is
            // ignored.
            case FEEDBACK:
                if (event.data != null) {
                    SaveRatingResponse saveRatingResponse = (SaveRatingResponse) event.data;
                    if (saveRatingResponse.getMessage() != null) {
                        if (saveRatingResponse.getMessage().equalsIgnoreCase("Success")) {
                            if (viewModel.getInternetStatus().getValue() != null && viewModel.getInternetStatus().getValue()) {
                                openFeedback(viewModel.getFeedbackUrl().getValue());
                            }
                        } else {
                            AppUtils.showSnackbarMessage(binding.getRoot(),
                                    saveRatingResponse.getMessage());
                        }
                    }
                }
                break;

            default:
                // Shows the payload's text when present, otherwise the generic error string.
                AppUtils.showSnackbarMessage(binding.getRoot(), event.data != null ? event.data.toString() : ReciprociApp.getAppContext().getString(R.string.default_error));
                break;
        }
    }

    /**
     * Replaces the container content and adds the transaction to the back stack, so back from
     * support returns here.
     */
    private void showSupportFragment() {
        ((AppCompatActivity) getActivity()).getSupportFragmentManager()
                .beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.fragment_container, SupportFragment.newInstance(), SupportFragment.class.getSimpleName())
                .addToBackStack(null)
                .commit();
    }

    /**
     * Dials callCenterContact after showCallDialog may already have turned its leading "00" into
     * "+".
     */
    private void onCallConfirmed(DialogInterface dialog, int which) {
        try {
            // AnalyticsLogger failures are swallowed so the call still goes through.
            AnalyticsLogger.logEvent(getActivity(), "Order_Call");
        } catch (Exception e) {
            //Do nothing
        }
        AppUtils.dialPhoneNumber(context, callCenterContact);
    }

    private static void onCallCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for registering the broadcast receiver, building the dialog text and dialing.
        // onAttach runs before onStart, so it is set by the time the receiver is registered.
        this.context = context;
    }

    /**
     * Only the toolbar action button is handled here. Any other view, including the back icon that
     * initViews also points at this listener, falls through with no action.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.includedToolbar.actionButton.getId()) {
            openReceipt();
        }
    }

    /**
     * Passes the order held by the binding as the "order_data" parcelable that
     * OrderReceiptFragment reads. If no ORDER_DETAILS has arrived, null is passed and the receipt
     * skips all order binding.
     */
    private void openReceipt() {
        try {
            AnalyticsLogger.logTransactionEvent(getActivity(), "Order_Receipt", binding.getReorderData().getTransactionId());
        } catch (Exception e) {
            //Do nothing
        }


        OrderReceiptFragment receiptFragment = new OrderReceiptFragment();
        Bundle args = new Bundle();
        args.putParcelable("order_data", binding.getReorderData());
        receiptFragment.setArguments(args);
        FragmentTransactions.replaceFragment(getActivity(), receiptFragment, R.id.fragment_container, 3);
    }

    /**
     * reorderData must be non-null here, because its brand fields are read into the arguments.
     */
    private void openFeedback(String feedbackUrl) {
        Fragment feedBackDialog = new FeedBackFragment(this);
        Bundle args = new Bundle();
        args.putString("source", "DINE_ORDER_CONFIRMATION");
        args.putString("Feedback_Url", feedbackUrl);
        args.putString("brand_icon_url", reorderData.getBrandImage());
        args.putInt("brand_id", reorderData.getBrandOid());
        args.putString("brand_name", reorderData.getBrand().getBrandName());
        // Reset before the transaction, so a later FEEDBACK event does not open a second feedback
        // screen.
        viewModel.getInternetStatus().setValue(false);
        feedBackDialog.setArguments(args);
        ((AppCompatActivity) getActivity()).getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, feedBackDialog, FeedBackFragment.class.getSimpleName())
                .addToBackStack(null)
                .commit();
    }

    /**
     * The observer is bound to the fragment, not its view, and the binding survives view
     * recreation. That is why a reused view must not register again.
     */
    private void observeViewModel() {
        if (!viewReused)
            viewModel.getOrderResult().observe(this, this::handleEvent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dismisses a visible fragment tagged "add_photo_dialog_fragment" so it does not stay over
        // this screen. Whatever holds that tag must be a CartFragment, or the cast throws.
        if (getActivity() != null) {
            CartFragment prev = (CartFragment) getActivity().getSupportFragmentManager().findFragmentByTag("add_photo_dialog_fragment");
            if (prev != null && prev.isVisible()) {
                prev.dismiss();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A second onCreateView returns the same root view instead of inflating a new one, and
        // records that it did.
        if (binding != null) {
            viewReused = true;
            return binding.getRoot();
        }

        Log.e("state", "onCreateView()");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_confirmed, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.hideKeyboard(getActivity());
        // Calls onClose on the host's HideBottomNavigation, then refetches and resets the bottom
        // sheet on every resume.
        bottomNav.onClose();
        fetchRewardWorth(orderTxnOid);
        setupBottomSheet();
        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
            binding.backIcon.setRotation(180);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Ensures the saved state always holds a "BundleKey" bundle, adding an empty one when none
        // is present.
        if (outState.getBundle("BundleKey") == null)
            outState.putBundle("BundleKey", new Bundle());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so order pushes are only handled while the
        // fragment is started.
        LocalBroadcastManager.getInstance(context).registerReceiver(orderUpdateReceiver, new IntentFilter("com.lanvilor.clubapparel.FCM_broadcast"));
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(orderUpdateReceiver);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first, since everything after it uses viewModel and the bound views.
        initViews();
        setupBottomSheet();
        observeViewModel();
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getString("source") != null) {
                source = bundle.getString("source");
                viewModel.toastMessage.setValue(source);
                if (Objects.requireNonNull(bundle.getString("source")).equalsIgnoreCase("fromNotification")) {
                    // Parsing throws when "txnOid" is missing or not numeric. The
                    // "fromNotification" branch installs no key listener itself; the check at the
                    // end of this method covers it.
                    orderTxnOid = Long.parseLong(Objects.requireNonNull(bundle.getString("txnOid")));
                    HomeActivity.setBackAction(35);
                } else if (source.equalsIgnoreCase("notificationList")) {
                    orderTxnOid = Long.parseLong(Objects.requireNonNull(bundle.getString("txnOid")));
                    placeOrder = false;
                    setupKeyListener(false);
                } else if (Objects.requireNonNull(bundle.getString("source")).equalsIgnoreCase("past_order_action")) {
                    orderTxnOid = Long.parseLong(Objects.requireNonNull(bundle.getString("txnOid")));
                    placeOrder = false;
                    setupKeyListener(false);
                } else if (Objects.requireNonNull(bundle.getString("source")).equalsIgnoreCase("place_order_action")) {
                    orderTxnOid = Long.parseLong(Objects.requireNonNull(bundle.getString("txnOid")));
                    placeOrder = true;
                    setupKeyListener(true);
                }
                // Brand fields are read only when "brand_icon_url" is present.
                if (bundle.getString("brand_icon_url") != null) {
                    brandIconUrl = bundle.getString("brand_icon_url");
                    brandId = bundle.getInt("brand_id");
                    brandName = bundle.getString("brand_name");
                }
            }
        }
        fetchRewardWorth(orderTxnOid);
        // Installs the listener with the current placeOrder. When the id stayed 0, for example
        // with an unrecognised source, none is added here.
        if (orderTxnOid != 0)
            setupKeyListener(placeOrder);
    }

    private void setupBottomSheet() {
        binding.includedToolbar.scrollView.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fragment_slide));
        // The scroll view's layout params must carry a BottomSheetBehavior, or from() throws.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.includedToolbar.scrollView);
        // Peek height is the screen height minus 70dp
        bottomSheetBehavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels - (int) AppUtils.dpToPx(70, getActivity()));
    }

    /**
     * Reacts only to pushes whose "txnOid" extra matches the shown order. A missing or non-numeric
     * extra is logged instead of crashing the app.
     */
    private BroadcastReceiver orderUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, @NotNull Intent intent) {
            try {
                long orderId = Long.parseLong(intent.getStringExtra("txnOid"));
                if (orderTxnOid == orderId) {
                    orderTxnOid = orderId;
                    fetchRewardWorth(orderTxnOid);
                    setupBottomSheet();
                }
            } catch (Exception e) {
                Log.e(OrderConfirmFragment.class.getSimpleName(), e.toString());
            }
        }
    };

    /**
     * true shows loading and hides the no-internet view; false hides loading and sets
     * noInternetVisibility to VISIBLE.
     */
    private void showShimmer(boolean show) {
        if (show) {
            viewModel.setLoadingVisibility(View.VISIBLE);
            viewModel.noInternetVisibility.setValue(View.GONE);
            return;
        }
        viewModel.setLoadingVisibility(View.GONE);
        viewModel.noInternetVisibility.setValue(View.VISIBLE);
    }

    private void showCallDialog() {
        if (callCenterContact != null && !callCenterContact.isEmpty()) {
            // Replace the international "00" prefix with "+"
            if (callCenterContact.startsWith("00")) {
                // The rewrite is stored back into the field, so "00123" becomes "+123" once and
                // later dialogs and the dial use "+123".
                callCenterContact = "+" + callCenterContact.substring(2);
            }

            // The dialog cannot be dismissed by tapping outside, so the user must pick call or
            // cancel. show() runs before the lookup so the message view exists when it is found.
            TextView alertMessage = new AlertDialog.Builder(getActivity(), R.style.Style)
                    .setCancelable(false)
                    .setMessage(context.getString(R.string.call_confirm_prefix) + " " + callCenterContact + " " + context.getString(R.string.call_confirm_suffix))
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> onCallConfirmed(dialog, which))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCallCancelled(dialog, which))
                    .show()
                    .findViewById(android.R.id.message);
            alertMessage.setTypeface(ResourcesCompat.getFont(Objects.requireNonNull(getActivity()), R.font.poppins_semibold));
            alertMessage.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onFeedbackClosed(boolean isFeebackClosed) {
        // Refetches the order only when the feedback screen reports that it was closed.
        if (isFeebackClosed)
            fetchRewardWorth(orderTxnOid);
    }
}
