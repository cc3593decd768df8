/*
 * Shows the detail screen for one past order. It reads the order from its arguments, either as a
 * full parcel or as a transaction id, asks ReorderViewModel to load it, and redraws as the view
 * model's LiveData streams emit ApiResult events. handleReorderEvent fills the line item, stamp
 * and free product lists and passes visibility changes to updateViewState. handleMainReorderEvent
 * opens the cart sheet once a reorder returns cart items. The reorderData field is set by the load
 * result and read by the rating listener, the feedback screen and the cart bundle, so those paths
 * need a load to have arrived first. onCreateView must inject and build the view model before
 * onViewCreated uses it.
 */
package pastorder.detail;

import com.lanvilor.clubapparel.R;

import app.adapter.EarnedStampsAdapter;
import app.adapter.EarnedStampsRecyclerAdapter;
import app.adapter3.FreeProductAdapter;
import app.adapter3.ReorderItemAdapter;
import app.cart.CartFragment;
import app.databinding2.CollapsingToolbarBinding;
import app.di.ApiResult;
import app.database2.DatabaseHolder;
import app.pastorder.ReorderViewModel;
import app.util.AppEvent;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.Constants;
import app.util.FragmentTransactions;
import app.util3.ViewModelFactory;

import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.alertdialog.ConfirmationDialog;
import com.tt.reciproci.core.util.alertdialog.SingleButtonConfirmationDialog;
import com.tt.reciproci.core.util.others.HideBottomNavigation;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.order.past_order.data.datasource.remote.TransactionRemoteApi;
import com.tt.reciproci.order.past_order.data.model.PastOrderModel;
import com.tt.reciproci.order.past_order.data.model.ReorderModel.MainReorderModel;
import com.tt.reciproci.order.past_order.data.model.SaveRatingResponse;
import com.tt.reciproci.order.past_order.presentation.view.fragment.FeedBackFragment;
import com.tt.reciproci.payment_gateway.data.model.response.ReorderDataModel;

import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Acts as its own app bar offset listener, to toggle the collapsed title, and as the click
 * listener for the buy button.
 */
public class PastOrderDetailFragment extends Fragment implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener {

    /**
     * Set through PastOrderDetailFragmentMembersInjector when onCreateView calls the component's
     * inject. The qualifier must match the one the injector's setter carries.
     */
    @Inject
    @Named("PastOrderDetailFragment")
    ViewModelFactory viewModelFactory;
    /**
     * Injected by the same injectMembers call as viewModelFactory.
     */
    @Inject
    TransactionRemoteApi transactionRemoteApi;
    private ReorderViewModel viewModel;
    private CollapsingToolbarBinding binding;
    /**
     * Set only when the arguments hold PAST_ORDER_DATA. showCancelConfirmation and onClick read
     * its store id, so those paths expect it to be set.
     */
    private PastOrderModel pastOrder;
    private ReorderItemAdapter orderItemsAdapter;
    /**
     * Holds the ReorderorNot argument; only the exact string YES shows the free products count.
     */
    private String reorderOrNot;
    /**
     * Latest order data delivered by the load result; null until that result arrives.
     */
    private ReorderDataModel reorderData;
    /**
     * Id-only launch value from the arguments; onViewCreated parses it with Long.parseLong, so it
     * must be numeric.
     */
    private String txnOid;
    /**
     * Caller tag from the arguments, consulted by both back-navigation paths.
     */
    private String source;
    private HideBottomNavigation hideBottomNavigation;
    /**
     * Flipped on every title visibility change in onOffsetChanged, so the view is touched only
     * when the collapse state crosses the fully collapsed point.
     */
    private boolean toolbarTitleVisible = false;

    /**
     * The view must be focusable and hold focus, otherwise key events never reach its listener.
     * Needs getView() to be non-null, so it can only be called from onViewCreated onward.
     */
    private void setupBackKeyListener(boolean fromReorder) {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((view, i, keyEvent) -> onBackKey(fromReorder, view, i, keyEvent));
    }

    private boolean onBackKey(boolean fromReorder, View view, int keyCode, KeyEvent event) {

        // Only the key-up half of a back press acts, so one press runs once; the key-down event
        // returns false and falls through to default handling.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            // Notification launches close the whole activity instead of popping the stack.
            // notificationList is matched ignoring case, fromNotification only exactly.
            if (source != null && !source.isEmpty() && (source.equalsIgnoreCase("notificationList") || (source.equals("fromNotification")))) {
                getActivity().finish();
            } else if (fromReorder) {
                // From a reorder, pops every entry above the first back stack entry and keeps that
                // entry itself, because flags 0 is not inclusive.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getActivity().getSupportFragmentManager().popBackStackImmediate(getActivity().getSupportFragmentManager().getBackStackEntryAt(0).getId(), 0);
                } else {
                    getFragmentManager().popBackStack();
                }
            } else {
                getFragmentManager().popBackStack();
            }
            // Returning true consumes the key, so the activity does not also handle back.
            return true;
        }
        return false;

    }

    /**
     * Cases match AppEvent ordinals, so reordering the enum's constants would send events to the
     * wrong branch.
     */
    private void handleReorderEvent(ApiResult result) {

        // cases are AppEvent ordinals
        switch (result.status.ordinal()) {
            // Each optional part is checked on its own; for example, a response with line items
            // but no stamps hides just the stamp list. The three lists are built only when line
            // items exist. updateViewState runs even when data is null, and its matching case
            // shows the brand earn row.
            case 181:
                reorderData = (ReorderDataModel) result.data;
                // A complete order locks the rating bar and drops its listener, so no further
                // rating can be submitted.
                if (reorderData != null && reorderData.isComplete()) {
                    binding.productDetail.ratingBar.setIsIndicator(true);
                    binding.productDetail.ratingBar.setOnRatingBarChangeListener(null);
                }
                if (reorderData != null && reorderData.getBrandImage() != null) {
                    loadBrandImage(binding.priceSummary.brandImage, reorderData.getBrandImage());
                }
                if (reorderData != null) {
                    if (reorderData.getLineItems() != null) {
                        // The adapter exists only if setupLineItemsList ran while an activity was
                        // attached.
                        if (orderItemsAdapter != null) {
                            orderItemsAdapter.setItems(reorderData.getLineItems(), reorderData.getCurrencyCode());
                        }
                        if (reorderData.getEarnedStampsList() != null && reorderData.getEarnedStampsList().size() > 0) {
                            viewModel.stampsListVisibility.setValue(View.VISIBLE);
                            // Nested scrolling is off, so the inner list moves with the outer
                            // scroll rather than scrolling on its own.
                            binding.productDetail.thumbnailList.setNestedScrollingEnabled(false);
                            EarnedStampsAdapter stampsAdapter = new EarnedStampsAdapter(getActivity(), reorderData.getEarnedStampsList());
                            binding.productDetail.thumbnailList.setAdapter(stampsAdapter);
                            binding.productDetail.thumbnailList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

                        } else {
                            viewModel.stampsListVisibility.setValue(View.GONE);
                        }
                        if (reorderData.getEarnedFreeProductsList() != null && reorderData.getEarnedFreeProductsList().size() > 0) {
                            viewModel.freeProductsListVisibility.setValue(View.VISIBLE);
                            binding.productDetail.footerList.setNestedScrollingEnabled(false);
                            EarnedStampsRecyclerAdapter freeStampsAdapter = new EarnedStampsRecyclerAdapter(
                                    getActivity(), reorderData.getEarnedFreeProductsList());
                            binding.productDetail.footerList.setAdapter(freeStampsAdapter);
                            binding.productDetail.footerList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

                        } else {
                            viewModel.freeProductsListVisibility.setValue(View.GONE);
                        }
                        if (reorderData.getFreeProducts() != null && reorderData.getFreeProducts().size() > 0) {
                            viewModel.freeProductsVisibility.setValue(View.VISIBLE);
                            binding.productDetail.relatedList.setNestedScrollingEnabled(false);
                            FreeProductAdapter freeProductAdapter = new FreeProductAdapter(getActivity(), reorderData.getFreeProducts());
                            binding.productDetail.relatedList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            binding.productDetail.relatedList.setAdapter(freeProductAdapter);

                        } else {
                            viewModel.freeProductsVisibility.setValue(View.GONE);
                        }
                    }
                }
                updateViewState(result.status, reorderData);
                break;

            // These ordinals carry a String payload or null; the cast fails on anything else.
            case 128:
            case 69:
            case 50:
                updateViewState(result.status, (String) result.data);
                break;

            case 91:
            case 49:
                updateViewState(result.status, (String) result.data);
                break;

            // Asks for confirmation before fetching the store.
            case 134:
                showCancelConfirmation();
                break;

            // Shows the String payload in a one-button dialog.
            case 228:
                showErrorDialog((String) result.data);
                break;
            case 197:
                viewModel.setBrandEarnCount(View.INVISIBLE);
                break;
            // The payload must be a Boolean, because unboxing null would throw.
            case 198:
                if ((boolean) result.data) {
                    viewModel.setStampsVisibility(View.VISIBLE);
                } else {
                    viewModel.setStampsVisibility(View.GONE);
                }
                break;
            case 199:
                viewModel.setStampCount(View.GONE);
                break;
            default:
                break;
        }

    }

    /**
     * Only a SUCCESS with a MainReorderModel payload acts. Cart items open the cart sheet;
     * otherwise the server message, if any, is shown. instanceof already rejects null.
     */
    private void handleMainReorderEvent(ApiResult result) {

        switch (result.status) {
            case SUCCESS:
                if (result.data instanceof MainReorderModel) {
                    MainReorderModel orderData = (MainReorderModel) result.data;

                    if (orderData != null) {
                        if (orderData.getShoppingCartItems() != null) {
                            showOrderInfoDialog(orderData);
                        } else if (orderData.getMessage() != null) {
                            showErrorDialog(orderData.getMessage());
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Ignores the clicked view and defers to navigateToBack.
     */
    private void onNavigationClick(View view) {
        navigateToBack();
    }

    /**
     * Hands the reorder response and the loaded order to CartFragment, which is shown as a dialog.
     * It reads reorderData, so the load result must precede a reorder success.
     */
    private void showOrderInfoDialog(MainReorderModel orderData) {
        CartFragment cartFragment = new CartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("source", "PAST_ORDER_DETAIL_FRAGMENT");
        // The transaction id is narrowed to int before it is stored as a long.
        bundle.putLong("TRANSACTION_OID", reorderData.getTxnOid().intValue());
        bundle.putParcelable(Constants.FRAGMENT_CART, orderData);
        bundle.putParcelable("Order_Info", reorderData);
        cartFragment.setArguments(bundle);
        // Skips showing the dialog if the fragment has detached and has no activity fragment
        // manager.
        if (getActivity() != null) {
            cartFragment.show(getActivity().getSupportFragmentManager(), "add_photo_dialog_fragment");
        }

    }

    /**
     * Hides the rating row and replaces the fragment container with the feedback screen. The brand
     * icon, id and name are read from reorderData.
     */
    private void showFeedbackFragment(String feedbackUrl, String brandImgUrl, Integer brandOid) {
        viewModel.getRatingVisibility().setValue(false);
        FeedBackFragment feedBackFragment = new FeedBackFragment();
        Bundle feedbackBundle = new Bundle();
        feedbackBundle.putString("Feedback_Url", feedbackUrl);
        feedbackBundle.putString("brand_icon_url", reorderData.getBrandImage());
        feedbackBundle.putInt("brand_id", reorderData.getBrandOid());
        feedbackBundle.putString("brand_name", reorderData.getBrand().getBrandName());
        feedBackFragment.setArguments(feedbackBundle);
        FragmentTransactions.replaceFragment(getActivity(), feedBackFragment, R.id.fragment_container, 3);
    }

    /**
     * Uses the application context, so the load follows the app's lifecycle rather than this
     * fragment's. The placeholder shows both while loading and on error, and DiskCacheStrategy.ALL
     * keeps both the source and the resized images on disk.
     */
    public static void loadBrandImage(ImageView view, String url) {
        Glide.with(ReciprociApp.getAppContext())
                .load(url)
                .error(R.drawable.image_placeholder)
                .placeholder(R.drawable.image_placeholder)
                .priority(Priority.IMMEDIATE)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }

    /**
     * Observers use this fragment as lifecycle owner and are registered only on the first
     * onCreateView, since later calls return the kept binding early. This avoids duplicate
     * observers.
     */
    private void observeViewModel() {
        viewModel.getUiState().observe(this, this::handleReorderEvent);
        viewModel.orderResult.observe(this, this::handleMainReorderEvent);
        viewModel.errorResult.observe(this, new Observer<ApiResult>() {
            @Override
            public void onChanged(ApiResult result) {
                // errorResult carries rating submission outcomes as well as errors.
                switch (result.status) {
                    case HIDE_PROGRESS:
                        updateViewState(result.status, (String) result.data);
                        break;

                    case SUCCESS:
                        SaveRatingResponse saveRatingResponse = (SaveRatingResponse) result.data;
                        // Only a message equal to Success, ignoring case, opens the feedback
                        // screen; any other message appears as a snackbar.
                        if (saveRatingResponse.getMessage().equalsIgnoreCase("Success")) {
                            showFeedbackFragment(viewModel.getFeedbackUrl().getValue(), reorderData.getBrandImage(), reorderData.getBrandOid());
                        } else {
                            AppUtils.showSnackbarMessage(binding.getRoot(), saveRatingResponse.getMessage());
                        }
                        break;
                    case FAIL:
                        AppUtils.showSnackbarMessage(binding.getRoot(), (String) result.data);
                        break;
                    // Handled the same way as FAIL; the payload must be a String.
                    case NO_INTERNET_CONNECTION:
                        AppUtils.showSnackbarMessage(binding.getRoot(), (String) result.data);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Not cancelable, so only the OK button closes it. The transparent window background, colour
     * 0, lets the dialog layout's own shape show.
     */
    private void showErrorDialog(String message) {
        SingleButtonConfirmationDialog dialog = new SingleButtonConfirmationDialog(getActivity(), message,
                ReciprociApp.getAppContext().getString(R.string.dialogTitle), ReciprociApp.getAppContext().getString(R.string.okButton));

        dialog.setCallback(new SingleButtonConfirmationDialog.ConfirmationCallcack() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

    /**
     * Confirm calls fetchStore with the store id of pastOrder, which must be set; cancel only
     * dismisses. onClick uses this dialog when the cart already has items.
     */
    private void showCancelConfirmation() {
        String title = ReciprociApp.getAppContext().getString(R.string.reorderConfirmMessage);
        ConfirmationDialog dialog = new ConfirmationDialog(getActivity(), title, ReciprociApp.getAppContext().getString(R.string.dialogTitle),
                ReciprociApp.getAppContext().getString(R.string.confirmButton), ReciprociApp.getAppContext().getString(R.string.cancelButton));

        dialog.setCallback(new ConfirmationDialog.ConfirmationCallcack() {
            @Override
            public void onConfirm() {
                viewModel.fetchStore(pastOrder.getStore().getStoreOid());
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Creates the empty adapter that handleReorderEvent later fills; that handler fills it only if
     * it exists by then.
     */
    private void setupLineItemsList() {

        if (getActivity() != null) {
            orderItemsAdapter = new ReorderItemAdapter(getActivity());
            binding.productDetail.reviewList.setNestedScrollingEnabled(false);
            binding.productDetail.reviewList.setAdapter(orderItemsAdapter);
            binding.productDetail.reviewList.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

    }

    /**
     * Starting visibilities set before any load event; updateViewState overrides them per event.
     */
    private void initVisibilityFlags() {
        viewModel.orderCountVisibility.setValue(View.GONE);
        viewModel.brandEarnCount.setValue(View.VISIBLE);
        viewModel.earnedStampsCount.setValue(View.VISIBLE);
        viewModel.stampCount.setValue(View.VISIBLE);
        viewModel.freeProductCount.setValue(View.VISIBLE);
        viewModel.baseEarnVisibility.setValue(View.GONE);
        viewModel.brandEarnVisibility.setValue(View.GONE);
        viewModel.brandNameVisibility.setValue(View.GONE);


    }

    /**
     * Maps an event ordinal to visibility flags on the view model, which the layout binds to. Each
     * case sets only the flags it lists, and the others keep their earlier values. Only ordinal 50
     * reads data, as the order number, so it must be a String.
     */
    private void updateViewState(AppEvent event, Object data) {

        // cases are AppEvent ordinals
        switch (event.ordinal()) {
            case 128:
                viewModel.orderCountVisibility.setValue(View.GONE);
                break;

            case 69:
                viewModel.orderCountVisibility.setValue(View.GONE);
                viewModel.setFreeProductCount(View.GONE);
                viewModel.setBrandEarnVisibility(View.GONE);
                viewModel.setBrandNameVisibility(View.GONE);
                viewModel.setFreeProductsCount(View.GONE);
                viewModel.setBaseEarnVisibility(View.VISIBLE);
                break;

            case 50:
                viewModel.orderCountVisibility.setValue(View.GONE);
                viewModel.setFreeProductCount(View.GONE);
                viewModel.setBaseEarnVisibility(View.GONE);
                viewModel.setBrandEarnVisibility(View.GONE);
                viewModel.setFreeProductsCount(View.GONE);
                viewModel.setBrandNameVisibility(View.VISIBLE);
                viewModel.setOrderNumber((String) data);
                break;

            case 181:
                viewModel.orderCountVisibility.setValue(View.GONE);
                viewModel.setFreeProductCount(View.GONE);
                viewModel.setBrandNameVisibility(View.GONE);
                viewModel.setBaseEarnVisibility(View.GONE);
                viewModel.setBrandEarnVisibility(View.VISIBLE);
                break;

            case 91:
                viewModel.orderCountVisibility.setValue(View.GONE);
                viewModel.setBrandNameVisibility(View.GONE);
                viewModel.setBaseEarnVisibility(View.GONE);
                viewModel.setBrandEarnVisibility(View.GONE);
                viewModel.setFreeProductCount(View.VISIBLE);
                break;

            case 49:
                viewModel.orderCountVisibility.setValue(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * verticalOffset runs from 0 when expanded to minus the scroll range when collapsed, so
     * percentage goes from 0 to 1. For example, with a range of 300 and an offset of -300,
     * percentage is 1.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
        // The flag starts false, so the first partial collapse hides the title and sets the flag.
        // Full collapse then shows the title and clears the flag, so each state change touches the
        // view once.
        if (percentage == 1f && toolbarTitleVisible) {
            binding.titleText.setVisibility(View.VISIBLE);
            toolbarTitleVisible = !toolbarTitleVisible;
        } else if (percentage < 1f && !toolbarTitleVisible) {
            binding.titleText.setVisibility(View.GONE);
            toolbarTitleVisible = !toolbarTitleVisible;
        }
    }

    /**
     * Only notificationList, matched exactly, finishes the activity here; fromNotification falls
     * through to the activity's normal back handling.
     */
    public void navigateToBack() {
        if (source != null && source.equals("notificationList")) {
            getActivity().finish();
        } else {
            getActivity().onBackPressed();
        }
    }

    /**
     * Only the buy button acts here.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == binding.productDetail.buyText.getId()) {
            // The cart count is read synchronously for the current language and mobile number
            // code. An empty cart goes straight to fetchStore; a non-empty cart asks for
            // confirmation first.
            if (DatabaseHolder.getDatabase().cartDao().getCartCount(AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode()) == 0) {
                viewModel.fetchStore(pastOrder.getStore().getStoreOid());
            } else {
                showCancelConfirmation();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // When the view is recreated, for example on return from the back stack, the kept binding
        // is reused, so injection, view model setup and observers run only on the first call.
        if (binding != null) {
            return binding.getRoot();
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_past_order_detail, container, false);
        // Injection must come before ViewModelProviders, which needs viewModelFactory.
        ReciprociApp.getInstance().getApiComponent().inject(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ReorderViewModel.class);
        // Lets LiveData-bound layout expressions update with this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        observeViewModel();
        initVisibilityFlags();
        // The host activity must implement HideBottomNavigation, otherwise this cast throws.
        hideBottomNavigation = (HideBottomNavigation) getActivity();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideBottomNavigation.onClose();
        AppUtils.hideKeyboard(getActivity());
        // For Arabic, the navigation icon mirrors in right-to-left layouts.
        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
            binding.toolbar.getNavigationIcon().setAutoMirrored(true);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        HomeActivity.setNavAction(31);
        // There are two launch paths: PAST_ORDER_DATA carries a full order, while txnOid carries
        // only an id and then expects source to be present too.
        if (getArguments() != null) {
            if (getArguments().getParcelable("PAST_ORDER_DATA") != null) {
                pastOrder = getArguments().getParcelable("PAST_ORDER_DATA");
                reorderOrNot = getArguments().getString("ReorderorNot");
            }
            if (getArguments().getString("txnOid") != null) {
                // fromNotification sets a back action on HomeActivity instead of installing the
                // key listener here.
                if (getArguments().getString("source").equalsIgnoreCase("fromNotification")) {
                    HomeActivity.setBackAction(35);
                } else {
                    setupBackKeyListener(false);
                }
                hideBottomNavigation.onClose();
                source = getArguments().getString("source");
                txnOid = getArguments().getString("txnOid");
            }

        }
        if (pastOrder != null) {
            // The brand image is shown only when pastOrder has one; the order always loads.
            if (pastOrder.getBrandImage() != null) {
                loadBrandImage(binding.priceSummary.brandImage, pastOrder.getBrandImage());
            }
            viewModel.loadOrder(pastOrder, pastOrder.getTxnOid());
        }

        // An id-only launch loads with an empty PastOrderModel and the parsed id. If both
        // arguments are present, loadOrder runs twice.
        if (txnOid != null) {
            viewModel.loadOrder(new PastOrderModel(), Long.parseLong(txnOid));
        }

        // Exact, case-sensitive match on YES.
        if (reorderOrNot != null && reorderOrNot.equals("YES")) {
            viewModel.setFreeProductsCount(View.VISIBLE);
        } else {
            viewModel.setFreeProductsCount(View.GONE);
        }


        setupLineItemsList();
        // The host must be an AppCompatActivity. The toolbar becomes its action bar so the up
        // arrow can be enabled.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = activity.getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        // A blank title keeps the collapsing toolbar from drawing text; titleText is toggled by
        // onOffsetChanged instead.
        binding.collapsingToolbar.setTitle(" ");
        binding.shimmerLayout.startShimmer();

        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        binding.toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.toolbarIcon), PorterDuff.Mode.SRC_ATOP);
        binding.appBarLayout.addOnOffsetChangedListener(this);
        binding.productDetail.buyText.setOnClickListener(this);
        binding.productDetail.buyText.setOnClickListener(this::onClick);

        binding.productDetail.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // fromUser is true only for user changes, so setRating calls below do not submit again. A
                // stored feedback rating overrides the user's pick. The float rating is truncated,
                // so 3.5 becomes 3.
                if (fromUser) {
                    int ratingPoint = (int) rating;
                    if (reorderData != null && (!reorderData.isComplete())) {
                        // The stored rating must parse as an integer. For example, a stored 4
                        // resets the bar to 4 even if the user picked 2.
                        if (reorderData.getFeedbackRating() != null && !reorderData.getFeedbackRating().isEmpty()) {
                            binding.productDetail.ratingBar.setRating(Integer.parseInt(reorderData.getFeedbackRating()));
                        } else {
                            binding.productDetail.ratingBar.setRating(ratingPoint);
                        }
                        // Submits only when a feedback URL exists and the bar shows above zero,
                        // using the bar's final value. The outcome returns through errorResult.
                        if (viewModel.getFeedbackUrl().getValue() != null && !viewModel.getFeedbackUrl().getValue().isEmpty() && binding.productDetail.ratingBar.getRating() > 0.0F) {
                            viewModel.submitRating(reorderData.getTxnOid().intValue(), (int) binding.productDetail.ratingBar.getRating());
                        }
                    }

                }
            }
        });
    }
}
