/*
 * Shows the shopping cart as a bottom sheet dialog at 95% of screen height, driven by a data-bound
 * layout and a CartViewModel built from an injected factory. onCreateView wires observers, and
 * each ApiResult from the view model's result stream goes to handleResponse, a switch on its
 * status that fills prices, address, timeslot and visibility LiveData, opens dialogs, or moves to
 * the address, coupon, payment or order-confirmation screens. onViewCreated then picks the load
 * path from the "source" argument. Checkout runs through viewModel.startCheckout, which calls back
 * into startPayment to place a zero-amount order directly or to open payment options or web
 * payment.
 */
package app.cart;

import com.lanvilor.clubapparel.R;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter2.ProductListAdapter;
import app.analytics.AnalyticsLogger;

import app.cart.adapter.CartAddonAdapter;
import app.cart.adapter.CartAdapter;
import app.cart.controller.CartController;
import app.cart2.CartViewModel;
import app.coupon.view.CartCouponFragment;
import app.database2.DatabaseHolder;
import app.databinding2.CartBinding2;
import app.di.ApiResult;
import logging.Logger2;
import app.menu.presentation.AllStoreFragment;
import app.menu.presentation.AllStoreFragment2;
import app.menu.presentation.MenuFragment2;
import app.orderconfirm.OrderConfirmFragment;
import app.util.AppEvent;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.Constants;
import app.util.EventWrapper;
import app.util.FragmentTransactions;
import app.util.PrefsManager;
import app.util3.ViewModelFactory;
import address.view.AddressListFragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;
import com.tt.reciproci.address.presentation.view.adapter.AddressAdapter;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.common.CartFragmentCallBack;
import com.tt.reciproci.core.common.OnUpdateCartCallBack;
import com.tt.reciproci.core.util.alertdialog.ConfirmationDialog;
import com.tt.reciproci.core.util.alertdialog.SingleButtonConfirmationDialog;
import com.tt.reciproci.core.util.others.HideBottomNavigation;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.loyalty.presentation.view.adapter.ListCouponAdapter;
import com.tt.reciproci.order.cart.data.model.BillDetailsModel;
import com.tt.reciproci.order.cart.data.model.CartModel;
import com.tt.reciproci.order.cart.data.model.ChangeAddressRequestModel;
import com.tt.reciproci.order.cart.data.model.CustomerWalletModel;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;
import com.tt.reciproci.order.cart.presentation.view.cartutil.CartButtonCallBack;
import com.tt.reciproci.order.cart.presentation.view.fragment.CartAddNoteFragment$AddNoteCallback;
import com.tt.reciproci.order.core.CartSnackBar;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.past_order.data.model.ReorderModel.MainReorderModel;
import com.tt.reciproci.order.stores.data.model.Store;
import com.tt.reciproci.payment_gateway.data.model.response.ReorderDataModel;
import com.tt.reciproci.payment_gateway.presentation.view.fragment.PaymentOptionFragment;
import com.tt.reciproci.payment_gateway.presentation.view.fragment.WebViewFragment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Implements the callback interfaces that the cart adapters, the cart snack bar, the coupon list,
 * the note screen and the address list call back into. It also implements View.OnClickListener,
 * which handles taps on the total layout.
 */
public class CartFragment extends BottomSheetDialogFragment implements CartSnackBar.OpenPayment, AppBarLayout.OnOffsetChangedListener, CartButtonCallBack, CartSnackBar.CartButtonsCallback, View.OnClickListener, ListCouponAdapter.OnCouponApplied, CartAddNoteFragment$AddNoteCallback, AddressAdapter.AddressChangeListener, OnUpdateCartCallBack {

    /**
     * Both fields are static. A view and callback set through the two-argument constructor stay in
     * place for instances made later with the no-argument constructor, until they are overwritten
     * or that menu is destroyed (releaseMenu).
     */
    private static View rootView = null;
    private static CartFragmentCallBack callBack;
    /**
     * Set to this in onCreateView so the anonymous footer click listener can hand the fragment to
     * startCheckout as its OpenPayment callback.
     */
    private CartSnackBar.OpenPayment openPayment;

    /**
     * True when onCreateView inflated a new binding and false when it returned the kept one.
     */
    boolean isFirstLaunch = false;

    /**
     * Scoped to this fragment through ViewModelProviders.of(this, viewModelFactory), so it lives
     * as long as the fragment and not just its view.
     */
    CartViewModel viewModel;
    /**
     * Filled by the injection call in onCreateView, which must run before the view model is
     * requested.
     */
    @Inject
    @Named("CartFragment")
    ViewModelFactory viewModelFactory;
    /**
     * Kept across view recreation. A non-null binding makes onCreateView return its root again
     * without re-running the observer setup.
     */
    CartBinding2 binding;
    /**
     * Read from the "source" argument. It selects the load path in navigateBySource and is passed
     * to CartAdapter and to every setCart call. It stays null when there are no arguments.
     */
    String source;
    CartAdapter cartAdapter;
    CartAddonAdapter offerAdapter;
    ProductListAdapter productAdapter;
    /**
     * The last cart from a CART_BILL_DETAILS, CART_UI or ERROR result. The navigation methods read
     * its store and cart ids, so they need a cart to have arrived first.
     */
    CartModel cartModel;
    private Context context;
    /**
     * Both reorder models come from the arguments only when the Constants.FRAGMENT_CART parcelable
     * is present. The CLEAR_CART_DB case hands them to reorderCart.
     */
    private MainReorderModel reorderModel;
    private ReorderDataModel reorderDataModel;
    /**
     * Copied from preferences only when the stored value is non-null.
     */
    private String profileStatus;
    HideBottomNavigation hideBottomNavigation;
    /**
     * Taken from the sheet's FrameLayout each time the dialog is shown.
     */
    private BottomSheetBehavior behavior;
    private boolean isSnackBarShown = false;
    /**
     * Set by the STORE_MODEL_DATA result and passed to ProductListAdapter and the product filter.
     * It stays null until that result arrives.
     */
    Store store;

    BottomSheetDialog bottomSheetDialog;
    /**
     * Keeps its default of 0 unless the arguments hold a TRANSACTION_OID entry.
     */
    long transactionOid;
    /**
     * Starts as an empty string so the isEmpty check in CART_TIMESLOT works before any cart has
     * arrived. Each cart result that carries a non-null brand delivery time overwrites it.
     */
    String brandDeliveryTime = "";

    /**
     * The body does nothing, so app bar offset changes have no effect on the cart.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    }

    /**
     * Runs once per onViewCreated. COUPON_LIST first seeds the coupon code and loading flag from
     * the arguments. PAST_ORDER_DETAIL_FRAGMENT resets the stored area name and city id, sets nav
     * action 32 and clears the cart. The CLEAR_CART_DB case in handleResponse is where reorderCart
     * runs with the models from readArguments. Any other source sets nav action 29 and loads the
     * cart.
     */
    private void navigateBySource() {
        if ("COUPON_LIST".equalsIgnoreCase(source)) {
            // source is only ever set from the arguments, so getArguments() is non-null whenever
            // source equals COUPON_LIST.
            viewModel.couponCode.setValue(getArguments().getString("COUPON_CODE"));
            viewModel.isLoading.setValue(getArguments().getBoolean("isAPICall"));
        }
        viewModel.saveSourceScreen(source);
        viewModel.observeAddNote();
        // TextUtils.isEmpty guards a null source before equalsIgnoreCase is called on it. The
        // COUPON_LIST check above is null-safe because it calls the method on the literal.
        if (!TextUtils.isEmpty(source) && source.equalsIgnoreCase("PAST_ORDER_DETAIL_FRAGMENT")) {
            PrefsManager.getInstance(ReciprociApp.getAppContext()).putString("Area_Name", "");
            PrefsManager.getInstance(ReciprociApp.getAppContext()).putLong("CITY_ID", 0L);
            viewModel.handleCartItemResult.setValue(source);
            HomeActivity.setNavAction(32);
            viewModel.clearCart();
        } else {
            HomeActivity.setNavAction(29);
            viewModel.loadCart(2, false, true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog a BottomSheetDialogFragment creates is a BottomSheetDialog, so the cast holds
        // while the fragment is shown as a dialog.
        bottomSheetDialog = (BottomSheetDialog) getDialog();
    }

    /**
     * Routes an OnUpdateCartCallBack into the same refresh that the UPDATE_IN_DB cart action uses.
     */
    @Override
    public void onCartUpdate() {
        proceedToCheckout();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the dialogs and fragment transactions that need a Context after attach.
        this.context = context;
    }

    /**
     * The framework recreates fragments through this public no-argument constructor. It leaves the
     * static view and callback as they are.
     */
    public CartFragment() {
    }

    /**
     * Overwrites the two static fields, so every cart instance made afterwards notifies this menu
     * on dismiss.
     */
    public CartFragment(View views, MenuFragment2 menuFragment) {
        rootView = views;
        callBack = menuFragment;
    }

    /**
     * A destroyed menu lets go of the fields it set, so they no longer keep its view, its activity
     * and itself alive, and later carts do not call it.
     */
    public static void releaseMenu(CartFragmentCallBack menu) {
        // Compares by identity, so only the menu that registered last can clear the fields. A
        // release from an older menu leaves a newer registration in place.
        if (callBack == menu) {
            rootView = null;
            callBack = null;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The menu is told only when both statics are set, that is, while a menu registered
        // through the two-argument constructor has not been released.
        if (rootView != null && callBack != null) {
            callBack.onCartChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // and not in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        dialog.dismiss();
    }

    @Override
    public void startPayment(BillDetailsModel billDetailsModel) {
        // The bill amount goes to isZeroAmount as a string. A zero bill places the order directly
        // and opens no payment screen.
        if (viewModel.isZeroAmount(billDetailsModel.getBillAmount().toString())) {
            viewModel.placeOrder(viewModel.buildPlaceOrderRequest(billDetailsModel));
        } else {
            // The checkout click sets the opposite pair, and the order-result cases below restore
            // this one.
            viewModel.handleAddressResult.setValue(View.GONE);
            viewModel.errorCount.setValue(View.VISIBLE);
            if (billDetailsModel.getCustomerWalletModel() != null && billDetailsModel.getCustomerWalletModel().size() > 0) {
                boolean pointsRedeemable = false;
                for (CustomerWalletModel wl : billDetailsModel.getCustomerWalletModel()) {
                    if (wl.getRedeemType().equalsIgnoreCase("POINTS")) {
                        // Payment options open only for a POINTS wallet with a positive reward
                        // value and a non-zero reward worth. The loop stops at the first such
                        // wallet; without one, web payment opens once after the loop.
                        if (wl.getRewardValue().intValue() > 0 && !viewModel.isZeroAmount(String.valueOf(wl.getRewardWorth()))) {
                            pointsRedeemable = true;
                            openPaymentOptions(billDetailsModel, cartModel.getShoppingCartId());
                            break;
                        }
                    }
                }
                if (!pointsRedeemable) {
                    openWebPayment(billDetailsModel);
                }
            } else {
                openWebPayment(billDetailsModel);
            }
        }
    }

    @Override
    public void onButtonClicked(int id) {
        // Called from the cart snack bar's buttons. Retry repeats the initial load, and checkout
        // passes startPayment as the method reference that startCheckout calls back.
        if (id == R.id.retry_button) {
            viewModel.loadCart(2, false, true);
        } else if (id == R.id.checkout_button) {
            viewModel.startCheckout(this::startPayment);
        }
    }

    @Override
    public void onCartAction(EventWrapper mEvent) {
        if (mEvent.getType() == AppEvent.UPDATE_IN_DB) {
            proceedToCheckout();
        } else if (mEvent.getType() == AppEvent.NO_INTERNET_CONNECTION) {
            viewModel.loaderVisibility.setValue(View.GONE);
            viewModel.internetAvailable = false;
            viewModel.postMessage(getContext().getString(R.string.no_internet), AppEvent.NO_INTERNET_CONNECTION);
        } else if (mEvent.getType() == AppEvent.NOT_ELIGIBLE_FOR_REWARD) {
            showProfileCompletionDialog(getString(R.string.profile_completion));
        } else if (mEvent.getType() == AppEvent.EXCEED_AVAILED_LIMIT) {
            AppUtils.showSnackbarMessage(binding.cartCoordinator, mEvent.getPayload().toString());
        }
    }

    /**
     * Refreshes the cart after a change. An applied coupon is removed first through removeCoupon.
     * Otherwise the loader is shown and the cart is reloaded with the flags (2, true, true). Each
     * part of the coupon check is tested for null before the Boolean is unboxed.
     */
    private void proceedToCheckout() {
        if (viewModel.getCouponApplied() != null && viewModel.getCouponApplied().getValue() != null && viewModel.getCouponApplied().getValue()) {
            viewModel.removeCoupon();
        } else {
            viewModel.loaderVisibility.setValue(View.VISIBLE);
            viewModel.loadCart(2, true, true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On view recreation the saved root is returned at once and none of the observer setup
        // below runs again. onDestroyView has detached that root from its old parent, so it can be
        // attached again.
        if (binding != null) {
            isFirstLaunch = false;
            AllStoreFragment.cartBarVisible.setValue(false);
            return binding.getRoot();
        } else {
            isFirstLaunch = true;
            HomeActivity.setBackAction(1);
        }
        hideBottomNavigation = (HideBottomNavigation) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.cart_new_layout, container, false);
        // Injection fills viewModelFactory, which the next line needs.
        ReciprociApp.getInstance().getApiComponent().inject(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CartViewModel.class);

        // The layout binds the view model's LiveData, so it needs a lifecycle owner to receive
        // updates.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        if (PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("profileCompleted") != null) {
            profileStatus = PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("profileCompleted");
        }
        AllStoreFragment.cartBarVisible.setValue(false);
        // readArguments has to run first so that source and handleCartItemResult are set before
        // the observers and the visibility reset run.
        readArguments();
        bindCloseListener();
        // Puts every visibility LiveData into its baseline before any result arrives.
        resetViewVisibility();
        observeCartData();
        observeCouponCode();
        observeChangeAddress();
        observeChangeAddressRequest();
        observeAddressState();
        setupCouponInput();
        openPayment = this;
        // A DialogFragment creates its dialog before onCreateView, so getDialog() is available
        // here.
        getDialog().setOnShowListener(this::onDialogShow); // Listen for the dialog show event
        binding.cartFooter.checkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the pair that startPayment's non-zero branch flips back. The PLACE_ORDER,
                // FAIL, COUPON_SUCCESS, GLOBAL_DELIVERY and FAILED_ERROR results also restore
                // errorCount to VISIBLE and handleAddressResult to GONE.
                viewModel.errorCount.setValue(View.GONE);
                viewModel.handleAddressResult.setValue(View.VISIBLE);
                viewModel.startCheckout(openPayment);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs on every view creation, including reuse of a kept binding. The cart is loaded or
        // cleared again and both list adapters are rebuilt each time.
        super.onViewCreated(view, savedInstanceState);
        AllStoreFragment.cartBarVisible.setValue(false);
        CartSnackBar.setBarState(1);
        binding.shimmerLayout.startShimmer();
        // Taps on the total layout go to onClick, which opens the schedule time screen.
        binding.totalLayout.setOnClickListener(this);
        navigateBySource();
        setupRecyclerViews();
        setupInitialState();
    }

    /**
     * Runs each time the dialog is shown. It sizes and expands the sheet, caches its behavior, and
     * asks the view above the coordinator to lay out again so the new height takes effect.
     */
    private void onDialogShow(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;

        configureBottomSheet(dialog);
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        ViewGroup parent = (CoordinatorLayout) bottomSheet.getParent();
        behavior = BottomSheetBehavior.from(bottomSheet);
        parent.getParent().requestLayout();
    }

    /**
     * Sets the sheet's height to 95% of the screen and expands it, so it opens at full height and
     * not at its peek height.
     */
    private void configureBottomSheet(BottomSheetDialog dialog) {
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        layoutParams.height = computeBottomSheetHeight();
        bottomSheet.setLayoutParams(layoutParams);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

    }

    @Override
    public void onResume() {
        super.onResume();
        // hideBottomNavigation is the host activity, cast in onCreateView. The activity must
        // implement HideBottomNavigation, or that cast throws.
        hideBottomNavigation.onClose();

        // For an Arabic device language the footer arrow is turned 180 degrees to point the other
        // way.
        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
            binding.cartFooter.arrowIcon.setRotation(180);
        }
    }

    private void readArguments() {
        if (getArguments() != null) {
            // With no arguments, source stays null and the view model's handleCartItemResult is
            // not set here.
            source = getArguments().getString("source");
            viewModel.handleCartItemResult.setValue(source);

            // get() is checked first because getLong returns 0 for a missing key, which could not
            // be told apart from a stored 0.
            if (getArguments().get("TRANSACTION_OID") != null) {
                transactionOid = getArguments().getLong("TRANSACTION_OID");
            }
            if (getArguments().getParcelable(Constants.FRAGMENT_CART) != null) {
                reorderModel = getArguments().getParcelable(Constants.FRAGMENT_CART);
                reorderDataModel = getArguments().getParcelable("Order_Info");
            }
        }
    }

    private void setupInitialState() {
    }

    /**
     * Cart items appear in a vertical list. The products row is horizontal and starts with
     * CartAddonAdapter, which showProducts replaces with a ProductListAdapter once products
     * arrive.
     */
    private void setupRecyclerViews() {
        cartAdapter = new CartAdapter(getActivity(), this, source);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ReciprociApp.getAppContext());
        binding.cartBody.cartItemsRecycler.setLayoutManager(layoutManager);
        binding.cartBody.cartItemsRecycler.setAdapter(cartAdapter);

        offerAdapter = new CartAddonAdapter(getActivity(), this);
        binding.cartBody.productsRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManagerDivider = new LinearLayoutManager(ReciprociApp.getAppContext());
        layoutManagerDivider.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.cartBody.productsRecycler.setLayoutManager(layoutManagerDivider);
        binding.cartBody.productsRecycler.setAdapter(offerAdapter);
    }

    private void observeCartData() {
        // The result stream is observed with observeForever, which ties it to no lifecycle, so
        // handleResponse keeps receiving results until the observer is removed. The product list
        // follows the view's lifecycle instead.
        viewModel.getResult().observeForever(this::handleResponse);
        viewModel.getProducts().observe(getViewLifecycleOwner(), this::onMenuItemsLoaded);
    }

    private void onMenuItemsLoaded(List<Product> items) {
        showProducts(items);
    }

    /**
     * Each of the update helpers below follows one rule. A null or non-positive amount hides its
     * row, and a positive amount shows the row with the currency prefix followed by
     * AppUtils.formatPrice. Here the package cost fills deliveryOption, and its visibility goes
     * through setFooterVisibility.
     */
    private void updatePackageCost(String currencyCode, Double cost) {
        if (cost != null && cost > 0) {
            viewModel.setFooterVisibility(View.VISIBLE);
            String totalPackage = AppUtils.formatPrice(cost);
            viewModel.deliveryOption.setValue(currencyCode + totalPackage);
        } else {
            viewModel.setFooterVisibility(View.GONE);
        }
    }

    /**
     * The delivery charge fills promoHint, and its row visibility goes through setStepIndex.
     */
    private void updateDeliveryCharge(String currencyCode, Double deliveryCharge) {
        if (deliveryCharge != null && deliveryCharge > 0) {
            viewModel.setStepIndex(View.VISIBLE);
            String deliveryFormat = AppUtils.formatPrice(deliveryCharge);
            viewModel.promoHint.setValue(currencyCode + deliveryFormat);
        } else {
            viewModel.setStepIndex(View.GONE);
        }
    }

    /**
     * Totals skip the positive-value check and go straight to the view model's updateTotals.
     */
    private void updateTotalPrice(String currencyCode, Double totalPrice) {
        viewModel.updateTotals(currencyCode, totalPrice);
    }

    /**
     * The tax fills noteText, and its row visibility goes through setAddressIndex.
     */
    private void updateTax(String currencyCode, Double totalTax) {
        if (totalTax != null && totalTax > 0) {
            viewModel.setAddressIndex(View.VISIBLE);
            String totalSavings = AppUtils.formatPrice(totalTax);
            viewModel.noteText.setValue(currencyCode + totalSavings);
        } else {
            viewModel.setAddressIndex(View.GONE);
        }
    }

    private void updateDiscount(String currencyCode, Double discount) {
        if (discount != null && discount > 0) {
            viewModel.setDiscountVisibility(View.VISIBLE);
            String totalDiscount = AppUtils.formatPrice(discount);
            // The minus sign comes after the currency prefix, giving "<code> -<amount>".
            viewModel.orderSummary.setValue(currencyCode + "-" + totalDiscount);
        } else {
            viewModel.setDiscountVisibility(View.GONE);
        }
    }

    /**
     * Reads the same discount amount as updateDiscount. It is rounded with AppUtils.roundTo and
     * printed with String.valueOf, not formatPrice, with "- " before the currency, for example "-
     * <code> <amount>".
     */
    private void updateSavings(String currencyCode, Double totalSavings) {
        if (totalSavings != null && totalSavings > 0) {
            viewModel.setHeaderVisibility(View.VISIBLE);
            String totalSavingsDouble = String.valueOf(AppUtils.roundTo(totalSavings, 2));
            viewModel.orderStatus.setValue("- " + currencyCode + totalSavingsDouble);
        } else {
            viewModel.setHeaderVisibility(View.GONE);
        }
    }

    private void updateSubTotal(String currencyCode, Double subTotal) {
        if (subTotal != null && subTotal > 0) {
            viewModel.setProgressVisibility(View.VISIBLE);
            String totalSubTotal = AppUtils.formatPrice(subTotal);
            viewModel.orderMessage.setValue(currencyCode + totalSubTotal);
        } else {
            viewModel.setProgressVisibility(View.GONE);
        }
    }

    /**
     * Nothing changes when the cart or its bill details are null, so the previous amounts stay on
     * screen.
     */
    private void updatePriceSummary(String currencyCode, CartModel cartModel) {
        if (cartModel != null) {
            if (cartModel.getBillDetailsModel() != null) {
                updateDeliveryCharge(currencyCode, cartModel.getBillDetailsModel().getDeliveryCharge());
                updatePackageCost(currencyCode, cartModel.getBillDetailsModel().getTotalPackageCost());
                updateTotalPrice(currencyCode, cartModel.getBillDetailsModel().getTotalPrice());
                updateTax(currencyCode, cartModel.getBillDetailsModel().getTotalTax());
                updateSubTotal(currencyCode, cartModel.getBillDetailsModel().getSubTotalPrice());
                updateDiscount(currencyCode, cartModel.getBillDetailsModel().getTotalDiscountPrice());
                updateSavings(currencyCode, cartModel.getBillDetailsModel().getTotalDiscountPrice());
            }
        }
    }

    /**
     * Appends a space to the currency code so amounts read "<code> 12.00". A missing code becomes
     * a lone space prefix.
     */
    private void updateCartPrices(CartModel cartModel) {
        if (cartModel != null) {
            if (cartModel.getCurrencyCode() != null) {
                updatePriceSummary(cartModel.getCurrencyCode() + " ", cartModel);
            } else {
                updatePriceSummary(" ", cartModel);
            }
        }
    }

    /**
     * An empty label falls back to the store string resource and makes the amount INVISIBLE, which
     * keeps its layout space.
     */
    private void updateStoreLabel(String storeLabel) {
        if (storeLabel != null && !storeLabel.isEmpty()) {
            viewModel.setSelectedAddressLabel(storeLabel);
            viewModel.setAmountVisibility(View.VISIBLE);
        } else {
            viewModel.setSelectedAddressLabel(ReciprociApp.getAppContext().getString(R.string.store));
            viewModel.setAmountVisibility(View.INVISIBLE);
        }
    }

    /**
     * Nothing changes unless isSuccess is true. In both branches cartQuantity and the timeslot
     * view are hidden. An empty cart shows the items view and hides the badge, and a filled cart
     * does the reverse.
     */
    private void updateCartVisibility(boolean isEmpty, boolean isSuccess) {
        if (isSuccess) {
            if (isEmpty) {
                viewModel.setItemsVisibility(View.VISIBLE);
                viewModel.cartBadge.setValue(View.GONE);
                viewModel.cartQuantity.setValue(View.GONE);
                viewModel.setTimeslotIndex(View.GONE);
            } else {
                viewModel.setItemsVisibility(View.GONE);
                viewModel.cartBadge.setValue(View.VISIBLE);
                viewModel.cartQuantity.setValue(View.GONE);
                viewModel.setTimeslotIndex(View.GONE);
            }
        }
    }

    /**
     * Code 0 shows only the pickup address, 1 shows only the delivery address, 2 shows both, and
     * any other value changes nothing.
     */
    private void updateDeliveryTypeVisibility(int optionSelected) {
        if (optionSelected == 0) {
            viewModel.setAddressVisibility(View.GONE);
            viewModel.setPickupAddressVisibility(View.VISIBLE);
        } else if (optionSelected == 1) {
            viewModel.setPickupAddressVisibility(View.GONE);
            viewModel.setAddressVisibility(View.VISIBLE);
        } else if (optionSelected == 2) {
            viewModel.setPickupAddressVisibility(View.VISIBLE);
            viewModel.setAddressVisibility(View.VISIBLE);
        }
    }

    /**
     * There are two input paths. When the screen was opened from the address picker (source
     * "address" with latitude and longitude present), the address, store id and coordinates come
     * from the arguments and the header reads "current address". Otherwise they come from the
     * result's model, and the store id is looked up in the cart database. Both paths end in
     * fetchStoreForAddress and nav action 29.
     */
    private void updateDeliveryAddress(DeliveryAddressModel deliveryAddressModel, boolean showHeader) {
        String address = "";
        boolean isCurrent = false;

        if (getArguments() != null && getArguments().getString("source") != null && getArguments().getString("source").equals("address") && getArguments().getString("latitude") != null && getArguments().getString("longitude") != null) {
            // Wrapped in try so that a null cart or activity cannot stop the address update for
            // the sake of an analytics event.
            try {
                AnalyticsLogger.logEvent(Objects.requireNonNull(getActivity()), "Cart_Address", getArguments().getString("address"), cartModel.getShoppingCartId().toString());
            } catch (Exception e) {
            }
            viewModel.setOfferVisibility(View.VISIBLE);
            viewModel.setDeliveryVisibility(View.INVISIBLE);
            // The label is the resolved address type, a comma, then the address. For example
            // ("OTHER", "Gym", "Main St") gives "Gym, Main St".
            address = resolveAddressType(getArguments().getString("address_type"), getArguments().getString("OTHER_ADDRESS")) + ", " + getArguments().getString("address");
            viewModel.setLoadingText(address);
            viewModel.setCouponCodeInput(getArguments().getString("address_type"));
            viewModel.selectedAddressId = getArguments().getInt("address_id");
            DeliveryAddressModel addressFromArguments = new DeliveryAddressModel();
            addressFromArguments.setLocation(getArguments().getString("address"));
            addressFromArguments.setHouseNo(getArguments().getString("HOUSE_NO"));
            addressFromArguments.setLandMark(getArguments().getString("LANDMARK"));
            addressFromArguments.setAddress(getArguments().getString("ADDRESS_NAME"));
            addressFromArguments.setLatitude(getArguments().getString("latitude"));
            addressFromArguments.setLongitude(getArguments().getString("longitude"));
            addressFromArguments.setAddressType(getArguments().getString("address_type"));
            addressFromArguments.setDeliveryAddressId(getArguments().getInt("address_id"));
            addressFromArguments.setOtherAddressDetails(getArguments().getString("OTHER_ADDRESS"));
            addressFromArguments.setCartAddress(true);

            ChangeAddressRequestModel btnAddress = new ChangeAddressRequestModel();

            btnAddress.setStoreOid(getArguments().getInt("store_id"));
            if (getArguments().getString("latitude") != null && getArguments().getString("longitude") != null) {
                // Double.valueOf throws NumberFormatException on a non-numeric coordinate string.
                btnAddress.setLatitude(Double.valueOf(getArguments().getString("latitude")));
                btnAddress.setLongitude(Double.valueOf(getArguments().getString("longitude")));
                btnAddress.setAddress_id(getArguments().getInt("address_id"));
            }
            viewModel.fetchStoreForAddress("YOUR_GOOGLE_API_KEY", btnAddress, addressFromArguments, showHeader);
            HomeActivity.setNavAction(29);
            isCurrent = true;
        } else {
            viewModel.setOfferVisibility(View.VISIBLE);
            viewModel.setDeliveryVisibility(View.INVISIBLE);

            // With no house number and no landmark, and with either the city or the address name
            // empty, the single location string is shown. Otherwise the type, house number,
            // address, landmark, city and country are joined by appendSeparator, and
            // removeCommaBeforeLast tidies the end.
            if (TextUtils.isEmpty(deliveryAddressModel.getHouseNo()) && TextUtils.isEmpty(deliveryAddressModel.getLandMark()) && (TextUtils.isEmpty(deliveryAddressModel.getCityName()) || TextUtils.isEmpty(deliveryAddressModel.getAddress()))) {
                address = deliveryAddressModel.getLocation();
            } else {
                address = AppUtils2.appendSeparator(resolveAddressType(deliveryAddressModel.getAddressType(), deliveryAddressModel.getOtherAddressDetails())) + AppUtils2.appendSeparator(deliveryAddressModel.getHouseNo()) + AppUtils2.appendSeparator(deliveryAddressModel.getAddress()) + AppUtils2.appendSeparator(deliveryAddressModel.getLandMark()) + AppUtils2.appendSeparator(deliveryAddressModel.getCityName()) + AppUtils2.appendSeparator(deliveryAddressModel.getCountryName());
                address = AppUtils2.removeCommaBeforeLast(address);
            }

            viewModel.setLoadingText(address);
            viewModel.setCouponCodeInput(deliveryAddressModel.getAddressType());
            viewModel.selectedAddressId = deliveryAddressModel.getDeliveryAddressId();
            ChangeAddressRequestModel btnAddress = new ChangeAddressRequestModel();
            btnAddress.setStoreOid(DatabaseHolder.getDatabase().shoppingCartItemDao().getStoreOid(AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode()));
            // Coordinates and the address id go into the request only when both coordinates exist,
            // so a model missing either one is sent with the store id only.
            if (deliveryAddressModel.getLatitude() != null && deliveryAddressModel.getLongitude() != null) {
                btnAddress.setLatitude(Double.parseDouble(deliveryAddressModel.getLatitude()));
                btnAddress.setLongitude(Double.parseDouble(deliveryAddressModel.getLongitude()));
                btnAddress.setAddress_id(deliveryAddressModel.getDeliveryAddressId());
            }
            if (showHeader) {
                deliveryAddressModel.setCartAddress(true);
            }
            viewModel.fetchStoreForAddress("YOUR_GOOGLE_API_KEY", btnAddress, deliveryAddressModel, showHeader);
            HomeActivity.setNavAction(29);
        }
        // The "current address" header applies to a local address result, the argument path, or a
        // model already flagged as the cart address. Every other address gets the "delivery
        // address" header.
        if (showHeader || isCurrent || (deliveryAddressModel.getCartAddress() != null && deliveryAddressModel.getCartAddress())) {
            viewModel.setHeaderText(ReciprociApp.getAppContext().getString(R.string.current_address));
        } else {
            viewModel.setHeaderText(ReciprociApp.getAppContext().getString(R.string.delivery_address));
        }
    }

    /**
     * DELIVERY selects mode 5 and PICKUP selects mode 6. Any other value falls back on
     * deliverySelected, which is unboxed and so must hold a value; resetViewVisibility calls
     * setDeliverySelected(false) before results arrive. Every path ends by showing both address
     * views.
     */
    private void updateOrderType(String orderType) {
        if (orderType != null && !orderType.isEmpty() && orderType.equalsIgnoreCase("DELIVERY")) {
            viewModel.setDeliverySelected(true);
            viewModel.selectDeliveryMode(5);
        } else if (orderType != null && !orderType.isEmpty() && orderType.equalsIgnoreCase("PICKUP")) {
            viewModel.setPickupSelected(true);
            viewModel.selectDeliveryMode(6);
        } else {
            if (viewModel.deliverySelected.getValue()) {
                viewModel.selectDeliveryMode(5);
            } else {
                viewModel.selectDeliveryMode(6);
            }
        }
        updateDeliveryTypeVisibility(2);
    }

    /**
     * Code 1002 selects delivery (mode 5) and passes 0, which shows the pickup address and hides
     * the delivery address. Code 1001 selects pickup (mode 6) and passes 1. Code 1003 defers to
     * updateOrderType(null). Any other code is ignored.
     */
    private void updateDeliveryOption(int optionSelected) {
        if (optionSelected == 1002) {
            viewModel.setDeliverySelected(true);
            viewModel.setPickupSelected(false);
            viewModel.selectDeliveryMode(5);
            updateDeliveryTypeVisibility(0);
        } else if (optionSelected == 1001) {
            viewModel.setDeliverySelected(false);
            viewModel.setPickupSelected(true);
            viewModel.selectDeliveryMode(6);
            updateDeliveryTypeVisibility(1);
        } else if (optionSelected == 1003) {
            updateOrderType(null);
        }
    }

    /**
     * The single dispatcher for view model results. mResult.data is cast to the type each status
     * carries, such as a CartModel, String, Boolean, Integer, DeliveryAddressModel or Store, so a
     * status sent with another type throws ClassCastException here.
     */
    private void handleResponse(ApiResult mResult) {
        switch (mResult.status) {
            case CART_BILL_DETAILS: {
                // This path tolerates a missing adapter, unlike CART_UI and ERROR below.
                cartModel = (CartModel) mResult.data;
                viewModel.loaderVisibility.setValue(View.GONE);
                if (cartAdapter != null) {
                    cartAdapter.setCart(cartModel, source);
                }
                updateCartPrices(cartModel);
                if (!TextUtils.isEmpty(source) && source.equalsIgnoreCase("PAST_ORDER_DETAIL_FRAGMENT")) {
                    // The reorder analytics reads reorderDataModel, which exists only when the
                    // reorder arguments were given, so the call is wrapped in try.
                    try {
                        AnalyticsLogger.logEvent(getActivity(), "Click_reorder", String.valueOf(reorderDataModel.getTransactionId()), String.valueOf(cartModel.getShoppingCartId()), "YES");
                    } catch (Exception e) {
                    }
                }

                if (cartModel != null && cartModel.getBrandDeliveryTime() != null) {
                    brandDeliveryTime = cartModel.getBrandDeliveryTime();
                }
                break;
            }

            case CART_UI: {
                cartModel = (CartModel) mResult.data;
                viewModel.loaderVisibility.setValue(View.GONE);
                cartAdapter.setCart(cartModel, source);
                if (cartModel != null && cartModel.getBrandDeliveryTime() != null) {
                    brandDeliveryTime = cartModel.getBrandDeliveryTime();
                }
                // Shows the cart snack bar with this fragment as its payment and button callback,
                // which is how checkout and retry reach onButtonClicked.
                CartSnackBar.INSTANCE.show(binding.getRoot(), true, 2, this, cartModel, 0.00);
                break;
            }
            case ERROR: {
                cartModel = (CartModel) mResult.data;
                viewModel.loaderVisibility.setValue(View.GONE);
                cartAdapter.setCart(cartModel, source);
                if (cartModel != null && cartModel.getBrandDeliveryTime() != null) {
                    brandDeliveryTime = cartModel.getBrandDeliveryTime();
                }
                break;
            }

            case PLACE_ORDER: {
                AppUtils.showSnackbarMessage(binding.getRoot(), getString(R.string.order_placed));
                viewModel.handleAddressResult.setValue(View.GONE);
                viewModel.errorCount.setValue(View.VISIBLE);
                // The cart is cleared and the success snackbar shown at once. The confirmation
                // screen opens 3000 ms later, with the result data as the transaction id.
                CartController.getInstance().clearCart();
                new Handler().postDelayed(() -> onPlaceOrderSuccess(mResult), 3000);
                break;
            }
            case FAIL: {
                showErrorDialog(mResult.data.toString(), "DEFAULT_ERROR");
                viewModel.handleAddressResult.setValue(View.GONE);
                viewModel.errorCount.setValue(View.VISIBLE);
                break;
            }
            case SCAN_ITEM_FAIL:
                showErrorState((String) mResult.data, mResult.status);
                // falls through
            case AUTH_FAIL: {
                showErrorState((String) mResult.data, mResult.status);
                break;
            }
            case ADD_ITEM_IN_CART: {
                AppUtils.showSnackbarMessage(binding.cartCoordinator, mResult.data.toString());
                break;
            }

            case REMOVE_FROM_DB: {
                AppUtils.showSnackbarMessage(binding.cartCoordinator, mResult.data.toString());
                break;
            }

            case EXCEED_AVAILED_LIMIT: {
                AppUtils.showSnackbarMessage(binding.getRoot(), getString(R.string.maximum_reached));
                break;
            }

            case ADD_NOTE: {
                binding.cartBody.noteInput.setText(mResult.data.toString());
                break;
            }
            case DELIVERY_NOT_AVAILABLE: {
                // Stores the closed-delivery flag and message in preferences before the dialog is
                // shown. With source GLOBAL_DELIVERY, OK only closes the dialog and the cart.
                PrefsManager.getInstance(ReciprociApp.getAppContext()).putBoolean("GLOBAL_DELIVERY", false);
                PrefsManager.getInstance(ReciprociApp.getAppContext()).putString("GLOBAL_DELIVERY_MSG", (String) mResult.data);
                showStoreActionDialog((String) mResult.data, "GLOBAL_DELIVERY");
                break;
            }
            case ADDRESS_NOT_AVAILABLE: {
                // A delivery cart is checked out only to a chosen address.
                showMessageDialog(ReciprociApp.getAppContext().getString(R.string.addressUnavailable));
                break;
            }
            case SHOW_PROGRESS: {
                viewModel.loaderVisibility.setValue(View.VISIBLE);
                break;
            }
            case CART_DELIVERY_ADDRESS:
            case CART_NEAREST_DELIVERY_LOCAL_ADDRESS: {
                // Both of these statuses show the address without the "current address" header
                // forcing.
                updateDeliveryAddress((DeliveryAddressModel) mResult.data, false);
                break;
            }

            case CART_DELIVERY_LOCAL_ADDRESS: {
                updateDeliveryAddress((DeliveryAddressModel) mResult.data, true);
                break;
            }

            case CART_TIMESLOT: {
                // A non-empty time equal to the localized "now" shows the brand delivery time. If
                // that time is still empty, it is read again 200 ms later so a cart result
                // arriving meanwhile can fill it. Any other time is shown underlined and saved as
                // the delivery instructions.
                String scheduleTime = (String) mResult.data;
                if (scheduleTime != null && !scheduleTime.isEmpty()) {// only if schedule date given then fill this value(watch out)
                    Log.d("CartFragment", "observeResponse: " + scheduleTime);
                    if (scheduleTime.equalsIgnoreCase(ReciprociApp.getAppContext().getResources().getString(R.string.now))) {
                        if (brandDeliveryTime.isEmpty()) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.titleTextView.setText(brandDeliveryTime);
                                }
                            }, 200);
                        } else {
                            binding.titleTextView.setText(brandDeliveryTime);

                        }
                    } else {
                        binding.titleTextView.setText(Html.fromHtml("<u>" + scheduleTime + "</u>"));
                        viewModel.setDeliveryInstructions(scheduleTime);
                        try {
                            // The schedule analytics reads the cart's id, so it is wrapped in try
                            // in case no cart has arrived yet.
                            AnalyticsLogger.trackEvent(getActivity(), "Cart_Schedule", scheduleTime, cartModel.getShoppingCartId().toString());
                        } catch (Exception ignored) {

                        }
                    }
                } else {
                    Log.d("CartFragment", "observeResponse: " + scheduleTime);
                    binding.titleTextView.setText(brandDeliveryTime);
                }
                break;

            }
            case CART_DELIVER_PICKUP_UI: {
                updateDeliveryOption((Integer) mResult.data);
                break;
            }

            case CART_PICKUP_DELIVERY_ADDRESS_UI_STATUS: {
                updateOrderType((String) mResult.data);
                break;
            }

            case STORE_UPDATE: {
                updateStoreLabel((String) mResult.data);
                break;
            }

            case SHIMMER_DISABLE: {
                // SHIMMER_DISABLE and SHIMMER_ENABLE both carry a success Boolean. They differ
                // only in whether the cart is treated as empty.
                updateCartVisibility(false, (Boolean) mResult.data);
                break;
            }

            case SHIMMER_ENABLE: {
                updateCartVisibility(true, (Boolean) mResult.data);
                break;
            }

            case CLOSE_CART: {
                try {
                    // Any exception thrown while closing is ignored, so this case never propagates
                    // one.
                    dismissAllowingStateLoss();
                } catch (Exception ignored) {

                }

                break;
            }

            case NO_DATA: {
                // An empty result hides the item list and the badge and shows the cart status
                // view.
                viewModel.setItemsVisibility(View.GONE);
                viewModel.cartStatus.setValue(View.VISIBLE);
                viewModel.cartBadge.setValue(View.GONE);
                break;
            }

            case VALIDATION_ERROR:
            case NO_INTERNET_CONNECTION: {
                viewModel.setItemsVisibility(View.GONE);
                viewModel.cartBadge.setValue(View.GONE);
                // VALIDATION_ERROR falls to the default branch of showErrorState, and
                // NO_INTERNET_CONNECTION takes its own branch. The message is also shown as a
                // snackbar.
                showErrorState((String) mResult.data, mResult.status);
                AppUtils.showSnackbarMessage(binding.cartCoordinator, mResult.data.toString());
                break;
            }
            case DEFAULT_ERROR: {
                viewModel.setItemsVisibility(View.GONE);
                viewModel.cartBadge.setValue(View.GONE);
                // With source "store_action", pressing OK deletes every cart row and replaces the
                // screen with the store list.
                showStoreActionDialog((String) mResult.data, "store_action");
                break;
            }

            case CART_ADDRESS_PROGRESS: {
                // The Boolean is unboxed, so a null payload would throw NullPointerException.
                updateLoadingState((boolean) mResult.data);
                break;
            }
            case COUPON_SUCCESS: {
                // After a coupon applies, the cart is reloaded and the checkout pair goes back to
                // its resting state.
                viewModel.loadCart(2, false, true);
                viewModel.handleAddressResult.setValue(View.GONE);
                viewModel.errorCount.setValue(View.VISIBLE);
                AppUtils.showSnackbarMessage(binding.cartCoordinator, mResult.data.toString());
                break;
            }

            case CLEAR_CART_DB: {
                viewModel.reorderCart(reorderDataModel, reorderModel);
                break;
            }
            case GLOBAL_DELIVERY: {
                viewModel.errorCount.setValue(View.VISIBLE);
                viewModel.handleAddressResult.setValue(View.GONE);
                showMessageDialog(ReciprociApp.getAppContext().getString(R.string.business_closed));
                break;
            }
            case FAILED_ERROR: {
                viewModel.errorCount.setValue(View.VISIBLE);
                viewModel.handleAddressResult.setValue(View.GONE);
                showMessageDialog(ReciprociApp.getAppContext().getString(R.string.please_try_again));
                break;
            }

            case STORE_MODEL_DATA: {
                store = (Store) mResult.data;
                // The store kept here is what showProducts later uses to filter products.
                viewModel.setBannerText(store.getStoreAddress());
                break;
            }
        }
    }

    /**
     * The value argument plays no part. The address list gets this fragment as its change listener
     * and the cart's store id, the back action is set to 0, and the cart closes after the replace.
     */
    private void openChangeAddressFragment(Boolean value) {
        Fragment fragment = new AddressListFragment(this);

        Bundle bundle = new Bundle();
        bundle.putString("source", Constants.FRAGMENT_CART);
        bundle.putInt("store_id", cartModel.getStoreId());
        Log.d("CartFragment", "changeAddress: " + cartModel.getStoreId());
        fragment.setArguments(bundle);

        HomeActivity.setBackAction(0);
        FragmentTransactions.replaceFragment(getContext(), fragment, R.id.fragment_container, 2);
        dismiss();
    }

    /**
     * observeChangeAddress creates the bundle and the coupon fragment once. Each trigger
     * overwrites the same keys and reuses that one instance.
     */
    private void openStoreCartFragment(Bundle bundle, CartCouponFragment cartCouponFragment, Boolean value) {
        bundle.putString("store_id", String.valueOf(cartModel.getStoreId()));
        bundle.putString("CartId", String.valueOf(cartModel.getShoppingCartId()));
        bundle.putParcelable("CART_MODEL", cartModel);
        cartCouponFragment.setArguments(bundle);
        FragmentTransactions.replaceFragment(context, cartCouponFragment, R.id.fragment_container, 3);
        dismiss();
    }

    private void onPlaceOrderSuccess(ApiResult result) {
        openPlaceOrderFragment(result.data.toString());
    }

    /**
     * The order result string goes to the confirmation screen as txnOid. The cart closes with
     * state loss allowed because this runs from a delayed callback.
     */
    private void openPlaceOrderFragment(String orderResult) {
        Fragment orderconfirmFragment = new OrderConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putString("txnOid", orderResult);
        bundle.putString("source", "place_order_action");
        orderconfirmFragment.setArguments(bundle);

        FragmentTransactions.replaceFragment(context, orderconfirmFragment, R.id.fragment_container, 3);
        dismissAllowingStateLoss();
    }

    /**
     * The Integer cart id is unboxed by putInt, so a null id would throw NullPointerException.
     */
    private void openPaymentOptions(BillDetailsModel billDetails, Integer cartId) {
        Fragment paymentOptions = new PaymentOptionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("PAYMENT_INITIATE_BILL_DETAILS", billDetails);
        bundle.putInt("CartId", cartId);
        paymentOptions.setArguments(bundle);

        FragmentTransactions.replaceFragment(context, paymentOptions, R.id.fragment_container, 3);
        dismissAllowingStateLoss();
    }

    /**
     * The remaining balance is set to the full bill amount and the gateway-only flag to false
     * before the bill is passed on. The web payment screen is added above the current screen with
     * a back-stack entry, so back returns to it.
     */
    private void openWebPayment(BillDetailsModel billdetails) {
        billdetails.setRemainingBalanceToPay(billdetails.getBillAmount());
        billdetails.setPgOnly(false);
        Fragment webPaymentFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("billDetailsObject", billdetails);
        bundle.putString("source", Constants.FRAGMENT_CART);
        webPaymentFragment.setArguments(bundle);

        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).add(R.id.fragment_container, webPaymentFragment, WebViewFragment.class.getSimpleName()).addToBackStack(null).commit();
        }
        dismiss();
    }

    private void observeCouponCode() {
        // Values from getCartNote go to applyCoupon for as long as the observer stays registered.
        viewModel.getCartNote().observeForever(this::applyCoupon);
    }

    /**
     * Saves the note text as the delivery instruction. Null values are skipped.
     */
    private void applyCoupon(String value) {
        if (value != null) {
            viewModel.saveDeliveryInstruction(value);
        }
    }

    private void observeChangeAddress() {
        CartCouponFragment cartCouponFragment = new CartCouponFragment();
        Bundle bundle = new Bundle();
        viewModel.storeCartTrigger.observeForever(value -> openStoreCartFragment(bundle, cartCouponFragment, value));
    }

    /**
     * Needs a cart, because its store id goes to the schedule time screen. That screen is added
     * with a back-stack entry, and the cart closes.
     */
    public void onStoreDetailsClicked(View view) {
        Fragment fragment = new ScheduleTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("store_id", cartModel.getStoreId());
        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).add(R.id.fragment_container, fragment, ScheduleTimeFragment.class.getSimpleName()).addToBackStack(null).commit();
        dismiss();
    }

    private void openProfile() {
        Intent profileIntent = null;
        try {
            // The profile activity is looked up by its class name at runtime. A
            // ClassNotFoundException is logged locally and recorded with Crashlytics.
            profileIntent = new Intent(context, Class.forName("com.lanvilor.clubapparel.profile.presentation.view.activity.ProfileActivity"));
            profileIntent.putExtra("From_Source", "Foodie");
            profileIntent.putExtra("source", "profileCompleted");
        } catch (ClassNotFoundException e) {
            if (e.getMessage() != null) {
                Logger2.error(CartFragment.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        startActivity(profileIntent);
    }

    private void observeAddressState() {
        try {
            viewModel.deliveryUnavailable.observeForever(value -> handleAddressChanged(value));
        } catch (Exception ignored) {
        }

    }

    /**
     * The value argument is not used, and the current deliveryUnavailable value is read instead.
     * True shows the business-closed dialog while attached. Otherwise, a non-empty address
     * argument restores the address label and type from the arguments.
     */
    private void handleAddressChanged(Boolean value) {
        if (viewModel.deliveryUnavailable != null && viewModel.deliveryUnavailable.getValue() != null && viewModel.deliveryUnavailable.getValue()) {
            // Handle the delivery unavailability case
            if (getActivity() != null) {
                showMessageDialog(ReciprociApp.getAppContext().getString(R.string.business_closed));
            }
        } else if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("address"))) {
            String displayValue = resolveAddressType(getArguments().getString("address_type"), getArguments().getString("OTHER_ADDRESS")) + ", " + getArguments().getString("address");
            viewModel.loadingText.setValue(displayValue);
            viewModel.couponCodeInput.setValue(getArguments().getString("address_type"));
        }
    }

    private void observeChangeAddressRequest() {
        viewModel.addressChanged.observeForever(value -> openChangeAddressFragment(value));
    }

    @Override
    public void onClick(View view) {
        view.getId();
        // Every click delivered here opens the schedule time screen, whatever view was tapped.
        onStoreDetailsClicked(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // The root is detached because a View can have only one parent. The kept binding's
            // root must be free before onCreateView returns it again.
            ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
            if (parent != null) {
                parent.removeView(binding.getRoot());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the view model's subscriptions when the fragment itself is destroyed, not
        // merely its view.
        viewModel.disposeSubscriptions();
    }

    private void setupCouponInput() {
        // After each edit the whole note text goes to setCartNote. The ADD_NOTE case sets this
        // field's text, which also fires the watcher.
        binding.cartBody.noteInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String noteText = editable.toString();
                viewModel.setCartNote(noteText);
            }
        });
    }

    private void bindCloseListener() {
        binding.cartIcon.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private int computeBottomSheetHeight() {
        // The multiplication comes before the division to keep integer precision. For example,
        // 2340 px gives 222300 / 100 = 2223 px.
        return (getScreenHeight() * 95) / 100;
    }

    private int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * NO_INTERNET_CONNECTION shows the message with cartQuantity VISIBLE and hides the rest. Every
     * other event falls back to the error_message string when the message is null or empty, hides
     * the badge and cartQuantity, and passes 0 to setTimeslotIndex, which is the value of
     * View.VISIBLE.
     */
    public void showErrorState(String errorMessage, AppEvent event) {
        switch (event) {
            case NO_INTERNET_CONNECTION:
                viewModel.setPromoCodeInput(errorMessage);
                viewModel.setTimeslotIndex(View.GONE);
                viewModel.cartBadge.setValue(View.GONE);
                viewModel.cartQuantity.setValue(View.VISIBLE);
                viewModel.itemsVisibility.setValue(View.GONE);
                viewModel.setItemsVisibility(View.GONE);
                break;
            case DEFAULT_ERROR:
                if (errorMessage != null && !errorMessage.isEmpty()) {
                    viewModel.setPromoCodeInput(errorMessage);
                } else {
                    viewModel.setPromoCodeInput(getContext().getString(R.string.error_message));
                }
                viewModel.cartBadge.setValue(View.GONE);
                viewModel.cartQuantity.setValue(View.GONE);
                viewModel.setTimeslotIndex(0);
                viewModel.setItemsVisibility(View.GONE);
                break;
            default:
                if (errorMessage != null && !errorMessage.isEmpty()) {
                    viewModel.setPromoCodeInput(errorMessage);
                } else {
                    viewModel.setPromoCodeInput(getContext().getString(R.string.error_message));
                }
                viewModel.cartBadge.setValue(View.GONE);
                viewModel.cartQuantity.setValue(View.GONE);
                viewModel.setTimeslotIndex(0);
                viewModel.setItemsVisibility(View.GONE);
                break;
        }
    }

    /**
     * Showing happens at once. Hiding waits 1000 ms before the payment total hides and the shimmer
     * view shows.
     */
    private void updateLoadingState(boolean isVisible) {
        if (isVisible) {
            viewModel.setPaymentTotalVisibility(View.VISIBLE);
            viewModel.setShimmerCount(View.GONE);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewModel.setPaymentTotalVisibility(View.GONE);
                    viewModel.setShimmerCount(View.VISIBLE);
                }
            }, 1000);
        }
    }

    /**
     * A null or empty list hides the products row. Otherwise each product is marked with menu UI
     * mode 2, then filtered by OrderUseCase against the store and the grouped cart items. The
     * row's visibility is set again from the filtered size, because filtering can remove every
     * product.
     */
    private void showProducts(List<Product> products) {
        if (products == null || products.isEmpty()) {
            binding.cartBody.productsTitle.setVisibility(View.GONE);
            binding.cartBody.productsRecycler.setVisibility(View.GONE);
        } else {
            binding.cartBody.productsTitle.setVisibility(View.VISIBLE);
            binding.cartBody.productsRecycler.setVisibility(View.VISIBLE);
        }
        if (products != null && products.size() > 0) {
            // A new ProductListAdapter replaces the current one each time products arrive.
            productAdapter = new ProductListAdapter(getActivity(), store, this, binding.cartInnerLayout);
            binding.cartBody.productsRecycler.setAdapter(productAdapter);
            for (int i = 0; i < products.size(); i++) {
                products.get(i).setMenuFragmentUi(2);
            }
            List<ShoppingCartItemModel> shoppingCartItemModels = DatabaseHolder.getDatabase().shoppingCartItemDao().getCartItems(AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode());
            products = OrderUseCase.getAvailableProductsForStore(products, groupCartItems(shoppingCartItemModels), store, true, shoppingCartItemModels);
            if (products.size() > 0) {
                binding.cartBody.productsTitle.setVisibility(View.VISIBLE);
                binding.cartBody.productsRecycler.setVisibility(View.VISIBLE);
            } else {
                binding.cartBody.productsTitle.setVisibility(View.GONE);
                binding.cartBody.productsRecycler.setVisibility(View.GONE);
            }
            productAdapter.setData(products, store, true);

        }
    }

    /**
     * Groups items by product id, or by addon id when there is no product id. A repeated key adds
     * the earlier quantity onto the later item, which replaces it while keeping the first
     * insertion position. For example, A(qty 1) then A(qty 2) gives one entry, the second object
     * with qty 3. The stored items' quantities are changed in place.
     */
    private LinkedHashMap<String, ShoppingCartItemModel> groupCartItems(List<ShoppingCartItemModel> shoppingCartItemModels) {
        LinkedHashMap<String, ShoppingCartItemModel> shoppingCartItemModelLinkedHashMap = new LinkedHashMap<String, ShoppingCartItemModel>();
        if (shoppingCartItemModels != null && !shoppingCartItemModels.isEmpty()) {
            for (ShoppingCartItemModel cartItemModel : shoppingCartItemModels) {
                ShoppingCartItemModel existingItem = null;
                if (cartItemModel.getProductId() != null) {
                    existingItem = shoppingCartItemModelLinkedHashMap.get(cartItemModel.getProductId().toString());
                } else {
                    existingItem = shoppingCartItemModelLinkedHashMap.get(cartItemModel.getAddonsIndentifiedID().toString());
                }
                if (existingItem != null) {
                    cartItemModel.setQuantity(cartItemModel.getQuantity() + existingItem.getQuantity());
                    shoppingCartItemModelLinkedHashMap.put((cartItemModel.getProductId() != null) ? cartItemModel.getProductId().toString() : cartItemModel.getAddonsIndentifiedID().toString(), cartItemModel);
                } else {
                    shoppingCartItemModelLinkedHashMap.put((cartItemModel.getProductId() != null) ? cartItemModel.getProductId().toString() : cartItemModel.getAddonsIndentifiedID().toString(), cartItemModel);
                }
            }
        }
        return shoppingCartItemModelLinkedHashMap;
    }

    /**
     * Sets the baseline visibilities before any result arrives. It ends with the resting checkout
     * pair: errorCount VISIBLE and handleAddressResult GONE.
     */
    public void resetViewVisibility() {
        viewModel.cartStatus.setValue(View.GONE);
        viewModel.cartBadge.setValue(View.GONE);
        viewModel.cartTotal.setValue(View.VISIBLE);
        viewModel.cartCounter.setValue(View.GONE);
        viewModel.cartSummary.setValue(View.GONE);
        viewModel.cartQuantity.setValue(View.GONE);
        viewModel.cartSize.setValue(View.GONE);
        viewModel.itemsVisibility.setValue(View.VISIBLE);
        viewModel.discountVisibility.setValue(View.GONE);
        viewModel.cartDividerVisibility.setValue(View.VISIBLE);
        viewModel.orderStatusVisibility.setValue(View.VISIBLE);
        viewModel.orderMessageVisibility.setValue(View.VISIBLE);
        viewModel.stepIndex.setValue(View.VISIBLE);
        viewModel.progressVisibility.setValue(View.VISIBLE);
        viewModel.headerVisibility.setValue(View.VISIBLE);
        viewModel.footerVisibility.setValue(View.VISIBLE);
        viewModel.paymentTotalVisibility.setValue(View.GONE);
        viewModel.shimmerCount.setValue(View.GONE);
        viewModel.deliveryVisibility.setValue(View.GONE);
        viewModel.pickupVisibility.setValue(View.GONE);
        viewModel.addressVisibility.setValue(View.VISIBLE);
        viewModel.pickupAddressVisibility.setValue(View.VISIBLE);
        viewModel.amountVisibility.setValue(View.INVISIBLE);
        viewModel.setDeliverySelected(false);
        viewModel.errorCount.setValue(View.VISIBLE);
        viewModel.handleAddressResult.setValue(View.GONE);
    }

    /**
     * The other-address text replaces an empty or OTHER type only when it is non-empty. ("OTHER",
     * "Gym") gives "Gym", ("HOME", "Gym") gives "HOME", and ("OTHER", "") gives "OTHER".
     */
    private String resolveAddressType(String addressType, String otherAddress) {

        if ((TextUtils.isEmpty(addressType) || addressType.equalsIgnoreCase("OTHER")) && !TextUtils.isEmpty(otherAddress)) {
            addressType = otherAddress;
        }
        return addressType;
    }

    /**
     * Shows a non-cancelable single-button dialog with a transparent window background. OK closes
     * only this dialog, and the cart stays open.
     */
    private void showMessageDialog(String message) {
        SingleButtonConfirmationDialog successConfirmationDialog = new SingleButtonConfirmationDialog(context, message, ReciprociApp.getAppContext().getString(R.string.ok), ReciprociApp.getAppContext().getString(R.string.try_again));
        successConfirmationDialog.setCallback(new SingleButtonConfirmationDialog.ConfirmationCallcack() {
            @Override
            public void onConfirm() {
                successConfirmationDialog.dismiss();
            }
        });
        successConfirmationDialog.setCancelable(false);
        successConfirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        successConfirmationDialog.show();

    }

    private void showErrorDialog(String message, String source) {
        SingleButtonConfirmationDialog successConfirmationDialog = new SingleButtonConfirmationDialog(context, message, ReciprociApp.getAppContext().getString(R.string.ok), ReciprociApp.getAppContext().getString(R.string.try_again));
        successConfirmationDialog.setCallback(new SingleButtonConfirmationDialog.ConfirmationCallcack() {
            @Override
            public void onConfirm() {
                successConfirmationDialog.dismiss();
            }
        });
        successConfirmationDialog.setCancelable(false);
        successConfirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        successConfirmationDialog.show();
    }

    /**
     * OK always closes both the dialog and the cart. With source "store_action" it first deletes
     * every cart row and replaces the screen with the store list.
     */
    private void showStoreActionDialog(String storeActionMessage, String source) {
        SingleButtonConfirmationDialog successConfirmationDialog = new SingleButtonConfirmationDialog(context, storeActionMessage, ReciprociApp.getAppContext().getString(R.string.ok), ReciprociApp.getAppContext().getString(R.string.try_again));
        successConfirmationDialog.setCallback(new SingleButtonConfirmationDialog.ConfirmationCallcack() {
            @Override
            public void onConfirm() {
                if (source.equalsIgnoreCase("store_action")) {
                    DatabaseHolder.getDatabase().shoppingCartItemDao().deleteAll();
                    FragmentTransactions.replaceFragment(getActivity(), new AllStoreFragment2(), R.id.fragment_container, 3);
                }
                successConfirmationDialog.dismiss();
                dismissAllowingStateLoss();
            }
        });
        successConfirmationDialog.setCancelable(false);
        successConfirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        successConfirmationDialog.show();
    }

    /**
     * Yes opens the profile screen and No closes the dialog. The dialog cannot be dismissed by
     * back press or an outside tap.
     */
    private void showProfileCompletionDialog(String message) {
        ConfirmationDialog confirmationDialog = new ConfirmationDialog(context, message, ReciprociApp.getAppContext().getString(R.string.ok), getContext().getString(R.string.yes), getContext().getString(R.string.no));
        confirmationDialog.setCallback(new ConfirmationDialog.ConfirmationCallcack() {
            @Override
            public void onConfirm() {
                openProfile();
            }

            @Override
            public void onCancel() {
                confirmationDialog.dismiss();
            }
        });
        confirmationDialog.setCancelable(false);
        confirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        confirmationDialog.show();
    }
}
