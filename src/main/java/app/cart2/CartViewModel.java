/*
 * Backs the cart screen, holding the cart, coupon, totals, delivery-or-pickup mode and chosen
 * address. Results reach the screen as ApiResults set on requestCouponApplication, read through
 * getResult, with an AppEvent as status and the payload as data; postEvent and postMessage write
 * them directly, and handleEvent turns internal EventWrapper events into them. Subscriptions share
 * one lazily created DisposableBag. A typical pass goes loadCart, connectivity check, stored
 * items, a cartFlow branch, coupon scan, save and reload; startCheckout then picks an address and
 * starts payment.
 */
package app.cart2;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.di.ApiResult;

import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;
import com.tt.reciproci.address.data.datamodel.GetAddressResModel;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.network.AuthRefreshCallback;
import com.tt.reciproci.loyalty.data.datamodel.ItemScanResponseModel;
import com.tt.reciproci.order.cart.data.model.BillDetailsModel;
import com.tt.reciproci.order.cart.data.model.CartItem;
import com.tt.reciproci.order.cart.data.model.CartModel;
import com.tt.reciproci.order.cart.data.model.ChangeAddressRequestModel;
import com.tt.reciproci.order.cart.data.model.ScanItemModel;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;
import com.tt.reciproci.order.cart.data.repository.CartHandlerInterface;
import com.tt.reciproci.order.core.CartSnackBar;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.past_order.data.model.ReorderModel.MainReorderModel;
import com.tt.reciproci.order.stores.data.model.Store;
import com.tt.reciproci.order.stores.data.model.StoreAndBrandModel;
import com.tt.reciproci.payment_gateway.data.datasource.CartPaymentInitiateLogic;
import com.tt.reciproci.payment_gateway.data.model.request.PlaceOrderRequest;
import com.tt.reciproci.payment_gateway.data.model.request.TenderDetailModel;
import com.tt.reciproci.payment_gateway.data.model.request.UnblockPointsResponseModel;
import com.tt.reciproci.payment_gateway.data.model.response.CartInitiateModel;
import com.tt.reciproci.payment_gateway.data.model.response.ReorderDataModel;

import app.cart.controller.CartController;
import app.database2.DatabaseHolder;
import disposables.DisposableBag;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.menu.presentation.AllStoreFragment;

import org.jetbrains.annotations.NotNull;

import app.cart.delivery.CartApiRepository;
import app.cart.delivery.CartDbFacade;
import app.cart.delivery.CartHelper;
import schedulers.SchedulerProvider;
import rx.android.MainThreadSchedulers;
import app.util.AppEvent;
import app.util.AppUtils;
import app.util.AuthRefreshManager;
import app.util.EventWrapper;
import app.util.PrefsManager;

public class CartViewModel extends ViewModel implements CartHandlerInterface {
    public MutableLiveData<Integer> cartStatus;
    public MutableLiveData<Integer> cartBadge;
    public MutableLiveData<Integer> cartTotal;
    public MutableLiveData<Integer> cartSummary;
    public MutableLiveData<Integer> cartCounter;
    public MutableLiveData<String> noteText;
    public MutableLiveData<String> couponCodeInput;
    public MutableLiveData<String> promoText;
    public MutableLiveData<String> promoHint;
    public MutableLiveData<String> deliveryOption;
    public MutableLiveData<String> selectedAddressLabel;
    public MutableLiveData<String> promoCodeInput;
    public MutableLiveData<Integer> cartQuantity;
    public MutableLiveData<Integer> timeslotIndex;
    public MutableLiveData<Integer> itemsVisibility;
    public MutableLiveData<Integer> discountVisibility;
    public MutableLiveData<String> deliveryInstructions;
    public MutableLiveData<String> orderMessage;
    public MutableLiveData<String> orderStatus;
    public MutableLiveData<Integer> addressIndex;
    public MutableLiveData<Integer> cartSize;
    public MutableLiveData<Integer> stepIndex;
    public MutableLiveData<Integer> progressVisibility;
    public MutableLiveData<Integer> headerVisibility;
    public MutableLiveData<Integer> footerVisibility;
    public MutableLiveData<Integer> paymentTotalVisibility;
    public MutableLiveData<Integer> shimmerCount;
    public MutableLiveData<Integer> deliveryVisibility;
    public MutableLiveData<Integer> pickupVisibility;
    public MutableLiveData<String> loadingText;
    public MutableLiveData<Boolean> pickupSelected;
    public MutableLiveData<Boolean> deliverySelected;
    public MutableLiveData<Integer> addressVisibility;
    public MutableLiveData<Integer> pickupAddressVisibility;
    public MutableLiveData<String> bannerText;
    public MutableLiveData<Integer> offerVisibility;
    public MutableLiveData<Integer> amountVisibility;
    /**
     * Outlet that postEvent and postMessage overwrite with an ApiResult whose status is an
     * AppEvent, whose data is the payload and whose code is -1; getResult exposes it, and many
     * outcomes in this class reach the screen only through it.
     */
    public MutableLiveData<ApiResult> requestCouponApplication;
    public MutableLiveData<Boolean> progressRequested;
    public MutableLiveData<Boolean> isLoading;
    public MutableLiveData<String> couponCode;
    public MutableLiveData<Integer> handleAddressResult;
    public MutableLiveData<String> deliveryAddressText;
    public MutableLiveData<String> handleCartItemResult;
    public MutableLiveData<Boolean> storeCartTrigger;
    /**
     * discountAmount is set by applyCouponResponse and cleared to null by applyTotals; it and
     * payableAmount are read into the payment request by initiatePaymentForAddress.
     */
    public MutableLiveData<Double> discountAmount;
    public MutableLiveData<Double> payableAmount;
    public MutableLiveData<String> headerText;
    public MutableLiveData<Boolean> addressChanged;
    /**
     * True after an address change fails validation or errors; startCheckout then stops with
     * DELIVERY_NOT_AVAILABLE until a later changeAddress validates and sets it false.
     */
    public MutableLiveData<Boolean> deliveryUnavailable;
    public MutableLiveData<GetAddressResModel> addressResponse;
    public MutableLiveData<String> dialogText;

    public MutableLiveData<Integer> cartDividerVisibility;

    public MutableLiveData<Integer> errorCount;


    public MutableLiveData<String> deliveryModeValue;
    /**
     * Shown when payment initiation is sent, hidden by CartInitiateConsumer when an answer arrives
     * or by onPaymentError on a stream failure.
     */
    public MutableLiveData<Integer> loaderVisibility;

    public MutableLiveData<Integer> orderStatusVisibility;
    public MutableLiveData<String> cartNote;
    /**
     * Starts as an empty list and is replaced by the product list from fetchProductsForItems on
     * success.
     */
    private MutableLiveData<List<Product>> products;
    public MutableLiveData<Integer> orderMessageVisibility;
    public MutableLiveData<Boolean> enabled;

    private MutableLiveData<String> priceText;
    private MutableLiveData<String> couponText;
    private MutableLiveData<String> discountText;
    public MutableLiveData<String> orderSummary;
    private MutableLiveData<Integer> cartSectionVisibility;
    private MutableLiveData<Integer> storeVisibility;
    private MutableLiveData<Integer> loadingVisibility;
    private MutableLiveData<Integer> cartCountVisibility;
    private MutableLiveData<Boolean> hasCoupon;
    /**
     * True only after a successful coupon scan, when couponResponse is set too; updateTotals
     * relies on this pairing to show coupon totals.
     */
    private MutableLiveData<Boolean> couponApplied;
    /**
     * Guard for startPayment: true from the moment a payment request is sent, false again once
     * handlePaymentResult runs or the connectivity check finds no internet.
     */
    public MutableLiveData<Boolean> isPaymentClicked;
    /**
     * Current cart, replaced by a CartModel add-to-cart answer or by a CART_BILL_DETAILS event
     * payload; several handlers dereference it, so it must be set before coupon removal or a scan
     * answer is handled.
     */
    CartModel cartModel;
    private ItemScanResponseModel couponResponse;
    /**
     * 0 means no saved delivery address is chosen; startCheckout blocks delivery checkout in that
     * case and otherwise loads the address with this id.
     */
    public int selectedAddressId;
    /**
     * Set by loadCart: 1 posts the loaded items as they are, 2 sends them to the server cart, 3
     * reposts the current cart's bill details with the loaded items.
     */
    int cartFlow;
    public ShoppingCartItemModel shoppingCartItem;
    /**
     * Items from the latest stored-cart read; assigned only after handleShoppingList has run on
     * the new list, and used to find the coupon code, build the payment request and carry addon
     * ids into saved carts.
     */
    public List<ShoppingCartItemModel> shoppingCartItems;
    /**
     * Chosen by loadDefaultAddress from the nearest-delivery or live-location string; used for
     * delivery payment when no other address applies.
     */
    DeliveryAddressModel selectedAddress;
    private static final String TAG = "CartViewModel";

    /**
     * currentStore is set whenever a STORE_MODEL_DATA event is handled and decides delivery/pickup
     * availability; selectedStore is set by onStoreSelected and is the reference point for ranking
     * addresses by distance.
     */
    Store currentStore;
    Store selectedStore;

    /**
     * Cart from the last CartModel add-to-cart answer, used by applyTotals for the price shown
     * without a coupon; it is the same object assigned to cartModel there, so later changes
     * through cartModel show here as well.
     */
    private CartModel originalCartModel;
    private CartSnackBar.OpenPayment openPayment;
    /**
     * 5 for delivery, 6 for pickup, as updateDeliveryModeCode and applyStoreDeliveryPickup set it.
     */
    private int deliveryModeCode;
    int addressRequestCode;
    private CartItem pendingCartItem;
    private DisposableBag compositeDisposable;
    CartApiRepository cartRepository;
    CartDbFacade addressRepository;
    CartHelper cartMapper;
    /**
     * Where the cart was opened from; "COUPON_LIST" and "PAST_ORDER_DETAIL_FRAGMENT" change what
     * handleCartItemResult does, and several paths reset it to "CART_SNACKBAR".
     */
    private String sourceScreen;

    /**
     * The two shimmer flags are copied from the loadCart arguments and read when connectivity is
     * reported; internetAvailable gates shimmer events, item sending in cartFlow 2 and the shimmer
     * flag passed after saving.
     */
    public boolean keepShimmerHidden;
    public boolean internetAvailable;
    public boolean shouldRefreshShimmer;
    /**
     * Holds the latest connectivity-check subscription from a scan or a payment start; each is
     * also added to the bag, so overwriting this field does not keep the earlier one from being
     * disposed.
     */
    Disposable pendingSubscription;

    /**
     * Creates every LiveData before writing any of them, so none of the public fields or getters
     * is null after construction.
     */
    public CartViewModel(CartApiRepository cartRepository,
                         CartDbFacade addressRepository,
                         CartHelper cartMapper) {

        cartStatus = new MutableLiveData<>();
        cartBadge = new MutableLiveData<>();
        cartTotal = new MutableLiveData<>();
        cartSummary = new MutableLiveData<>();
        cartCounter = new MutableLiveData<>();
        noteText = new MutableLiveData<>();
        couponCodeInput = new MutableLiveData<>();
        promoText = new MutableLiveData<>();
        promoHint = new MutableLiveData<>();
        deliveryOption = new MutableLiveData<>();
        selectedAddressLabel = new MutableLiveData<>();
        promoCodeInput = new MutableLiveData<>();
        cartQuantity = new MutableLiveData<>();
        timeslotIndex = new MutableLiveData<>();
        itemsVisibility = new MutableLiveData<>();
        discountVisibility = new MutableLiveData<>();
        deliveryInstructions = new MutableLiveData<>("");
        orderMessage = new MutableLiveData<>();
        orderStatus = new MutableLiveData<>();
        addressIndex = new MutableLiveData<>();
        cartSize = new MutableLiveData<>();
        stepIndex = new MutableLiveData<>();
        progressVisibility = new MutableLiveData<>();
        headerVisibility = new MutableLiveData<>();
        footerVisibility = new MutableLiveData<>();
        paymentTotalVisibility = new MutableLiveData<>();
        shimmerCount = new MutableLiveData<>();
        deliveryVisibility = new MutableLiveData<>();
        pickupVisibility = new MutableLiveData<>();
        loadingText = new MutableLiveData<>("Loading....");
        pickupSelected = new MutableLiveData<>();
        deliverySelected = new MutableLiveData<>();
        addressVisibility = new MutableLiveData<>();
        pickupAddressVisibility = new MutableLiveData<>();
        bannerText = new MutableLiveData<>();
        offerVisibility = new MutableLiveData<>();
        amountVisibility = new MutableLiveData<>();
        requestCouponApplication = new MutableLiveData<>();
        progressRequested = new MutableLiveData<>();
        isLoading = new MutableLiveData<>();
        couponCode = new MutableLiveData<>();
        handleAddressResult = new MutableLiveData<>();
        deliveryAddressText = new MutableLiveData<>();
        handleCartItemResult = new MutableLiveData<>();
        storeCartTrigger = new MutableLiveData<>();
        discountAmount = new MutableLiveData<>();
        payableAmount = new MutableLiveData<>();
        // Reads a string resource through ReciprociApp's application context, which must therefore
        // exist when the ViewModel is built.
        headerText = new MutableLiveData<>(getAppContext().getString(R.string.headerDefault));
        addressChanged = new MutableLiveData<>();
        deliveryUnavailable = new MutableLiveData<>();
        addressResponse = new MutableLiveData<>();
        dialogText = new MutableLiveData<>();
        cartDividerVisibility = new MutableLiveData<>();
        errorCount = new MutableLiveData<>();
        deliveryModeValue = new MutableLiveData<>();
        loaderVisibility = new MutableLiveData<>();
        // 8 is the value of View.GONE, so the order-status area starts hidden.
        orderStatusVisibility = new MutableLiveData<>(8);
        cartNote = new MutableLiveData<>();
        products = new MutableLiveData<>();
        orderMessageVisibility = new MutableLiveData<>();
        enabled = new MutableLiveData<>();
        priceText = new MutableLiveData<>();
        couponText = new MutableLiveData<>();
        discountText = new MutableLiveData<>();
        orderSummary = new MutableLiveData<>();
        cartSectionVisibility = new MutableLiveData<>();
        storeVisibility = new MutableLiveData<>();
        loadingVisibility = new MutableLiveData<>();
        cartCountVisibility = new MutableLiveData<>();
        hasCoupon = new MutableLiveData<>();
        couponApplied = new MutableLiveData<>();
        isPaymentClicked = new MutableLiveData<>(false);
        selectedAddressId = 0;
        // Pickup is the mode until the store's capabilities or the stored delivery mode say
        // otherwise.
        deliveryModeCode = 6;

        this.cartRepository = cartRepository;
        this.addressRepository = addressRepository;
        this.cartMapper = cartMapper;

        // Starts in the loading state with the cart sections hidden; applyCouponResponse reverses
        // these three values once coupon totals are shown.
        loadingVisibility.setValue(View.VISIBLE);
        cartCountVisibility.setValue(View.GONE);
        cartSectionVisibility.setValue(View.GONE);
        storeVisibility.setValue(View.GONE);
        isLoading.setValue(false);
        hasCoupon.setValue(true);
        couponApplied.setValue(false);
        products.setValue(new ArrayList<Product>());
    }

    /**
     * Picks the entry whose key the map's iterator returns first and stops, so which address
     * counts as nearest rests on the iteration order of the map mapAddressesByDistance produced.
     * An empty map falls back to loadDefaultAddress.
     */
    private void selectNearestAddress(
            Map<Float, DeliveryAddressModel> addressDistanceMap) {

        if (addressDistanceMap.size() > 0) {
            for (Float d : addressDistanceMap.keySet()) {
                DeliveryAddressModel nearest =
                        addressDistanceMap.get(d);
                // With false as second argument saveDeliveryAddress does nothing for a non-null
                // address, so only the event below reaches the screen.
                saveDeliveryAddress(nearest, false);
                handleEvent(
                        new EventWrapper(
                                AppEvent.CART_NEAREST_DELIVERY_LOCAL_ADDRESS,
                                nearest));
                break;
            }
        } else {
            loadDefaultAddress();
        }
    }

    /**
     * Sets currentStore before any shopping-cart handling reads it, then forwards the store to the
     * screen.
     */
    private void publishStore(Store store) {
        currentStore = store;
        postEvent(AppEvent.STORE_MODEL_DATA, store);
    }

    /**
     * Code -1 on every event; postMessage builds its results the same way.
     */
    private void postEvent(AppEvent type, Object payload) {
        requestCouponApplication.setValue(ApiResult.withStatusAndCode(type, payload, -1));
    }

    /**
     * Codes 200, 300, 400 and 600 all end in resolveNearestAddress; any other code does nothing.
     * handleAddressLookup picks 200 for a non-empty address list, 300 for an empty one and 400 for
     * a missing response.
     */
    private void handleAddressListResponse(int requestType,
                                           List<DeliveryAddressModel> addresses) {

        switch (requestType) {

            case 200:
            case 300:
                resolveNearestAddress(addresses);
                break;

            case 400:
                resolveNearestAddress(addresses);
                break;

            case 600:
                resolveNearestAddress(addresses);
                break;
        }
    }

    private void fetchAddressList(int requestType) {

        // The request type travels in the closure rather than being reread from
        // addressRequestCode, so a later request cannot change how this answer is handled. A
        // failed read posts nothing.
        Disposable d =
                addressRepository.getDeliveryAddresses()
                        .subscribeOn(SchedulerProvider.background())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(new Consumer<List<DeliveryAddressModel>>() {
                            @Override
                            public void accept(
                                    List<DeliveryAddressModel> addresses)
                                    throws Exception {

                                handleAddressListResponse(
                                        requestType,
                                        addresses);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error)
                                    throws Exception {
                            }
                        });

        getCompositeDisposable().add(d);
    }

    private void requestAddresses(int code) {
        addressRequestCode = code;
        fetchAddressList(code);
    }

    /**
     * Treats the getMenu answer as an address-list response: handleAddressResult saves it,
     * publishes it and then resolves the nearest address.
     */
    private void loadMenu() {

        Disposable d =
                cartRepository.getMenu()
                        .subscribeOn(SchedulerProvider.background())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(new Consumer<ApiResult>() {
                            @Override
                            public void accept(ApiResult result)
                                    throws Exception {

                                handleAddressResult(result);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error)
                                    throws Exception {
                            }
                        });

        getCompositeDisposable().add(d);
    }

    /**
     * Online, addresses come from getMenu; offline, the stored list is read with code 400, the
     * same path as a missing response.
     */
    private void loadCartOrAddresses() {
        if (internetAvailable) {
            loadMenu();
        } else {
            fetchAddressesWithError();
        }
    }

    /**
     * Only "DELIVERY", in any case, gives 5; null, an empty string, "PICKUP" or any other value
     * gives 6. For example "delivery" yields 5 and "Pickup" yields 6.
     */
    private void updateDeliveryModeCode(String mode) {

        if (mode != null
                && !mode.isEmpty()
                && mode.equalsIgnoreCase("DELIVERY")) {

            deliveryModeCode = 5;
        } else {
            deliveryModeCode = 6;
        }
    }

    /**
     * Ranks the addresses by distance from selectedStore on a background thread; a null or empty
     * list skips ranking and falls back to loadDefaultAddress.
     */
    private void resolveNearestAddress(
            List<DeliveryAddressModel> addresses) {

        if (addresses != null && addresses.size() > 0) {

            Disposable d =
                    cartMapper.mapAddressesByDistance(
                                    addresses,
                                    selectedStore)
                            .subscribeOn(SchedulerProvider.background())
                            .observeOn(MainThreadSchedulers.mainThread())
                            .subscribe(new Consumer<Map<Float, DeliveryAddressModel>>() {
                                @Override
                                public void accept(
                                        Map<Float, DeliveryAddressModel> map)
                                        throws Exception {

                                    selectNearestAddress(map);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable error)
                                        throws Exception {
                                }
                            });

            getCompositeDisposable().add(d);

        } else {
            loadDefaultAddress();
        }
    }

    /**
     * Builds a scan request for the coupon code against the given cart and sends it once
     * connectivity is confirmed; the answer lands in handleScanResult.
     */
    private void checkScanItem(String code,
                               CartModel cart) {

        ScanItemModel requestModel =
                cartMapper.buildScanItemRequest(code, cart);

        requestScanItem(requestModel);
    }

    /**
     * Shows coupon totals: hides loading, reveals the cart sections and fills priceText and
     * discountText from the scan response. The model must be non-null, which holds when
     * couponApplied is true because both are set together in handleScanResult.
     */
    private void applyCouponResponse(
            String currencySymbol,
            ItemScanResponseModel model) {

        loadingVisibility.setValue(View.GONE);
        cartCountVisibility.setValue(View.VISIBLE);
        cartSectionVisibility.setValue(View.VISIBLE);

        // The coupon label changes only when the response names a coupon; otherwise the previous
        // label stays.
        if (model.getCouponDetails() != null
                && model.getCouponDetails().getCouponName() != null) {

            String coupon =
                    model.getCouponDetails().getCouponName();

            String appliedText =
                    ReciprociApp.getAppContext().getString(R.string.couponApplied);

            couponText.setValue(coupon + " " + appliedText);
        }

        // Missing amounts count as zero; with symbol "$", payable 20 and no discount, priceText
        // gets "$ " plus roundTo(20, 2) and discountText gets "$ -" plus roundTo(0, 2).
        Double payable = 0.0;
        Double discount = 0.0;

        if (model.getPayableAmount() != null) {
            payable = model.getPayableAmount();
        }

        if (model.getTotalDiscount() != null) {
            discount = model.getTotalDiscount();
        }

        priceText.setValue(
                currencySymbol + " "
                        + AppUtils.roundTo(payable, 2));

        discountText.setValue(
                currencySymbol + " -"
                        + AppUtils.roundTo(discount, 2));

        // An empty or missing code in the response keeps the code already held, such as the one
        // read from the cart items.
        if (model.getCouponCode() != null
                && !model.getCouponCode().isEmpty()) {

            couponCode.setValue(model.getCouponCode());
        }

        // Feeds the discount into the next payment-initiation request.
        discountAmount.setValue(discount);
    }

    /**
     * Reads the stored shopping-cart record; applyStoreDeliveryPickup dereferences currentStore,
     * so a store must have been published first, as loadStore does before onStoreSelected.
     */
    private void loadShoppingCart() {

        Disposable d =
                addressRepository.getShoppingCartItem()
                        .subscribeOn(SchedulerProvider.background())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(new Consumer<ShoppingCartItemModel>() {
                            @Override
                            public void accept(
                                    ShoppingCartItemModel cartItem)
                                    throws Exception {

                                // Assigned even when null, so startCheckout then sees no item.
                                shoppingCartItem = cartItem;

                                if (cartItem != null) {

                                    applyStoreDeliveryPickup(
                                            cartItem);

                                    handleEvent(
                                            new EventWrapper(
                                                    AppEvent.SHOPPING_MODEL_DATA,
                                                    shoppingCartItem));

                                    // Products are fetched only when a cart-item list has already
                                    // been loaded; fetchProductsForItems needs a non-empty list
                                    // because it reads the store id from the first item.
                                    if (shoppingCartItems != null
                                            && !shoppingCartItems.isEmpty()) {

                                        fetchProductsForItems(
                                                shoppingCartItems);
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error)
                                    throws Exception {
                            }
                        });

        getCompositeDisposable().add(d);
    }

    /**
     * Builds the payment-initiation request from the current coupon code, amounts, items, cart,
     * instructions, note and delivery mode value, then starts payment. The address is updated in
     * place before it goes into the request.
     */
    private void initiatePaymentForAddress(
            boolean isDelivery,
            DeliveryAddressModel address) {

        // A saved area name wins over the address's own area and brings the saved city id along
        // with it.
        if (!TextUtils.isEmpty(
                PrefsManager.getInstance(
                                ReciprociApp.getAppContext())
                        .getString("Area_Name"))) {

            address.setDeliveryAreaName(
                    PrefsManager.getInstance(
                                    ReciprociApp.getAppContext())
                            .getString("Area_Name"));

            address.setCityOid(
                    PrefsManager.getInstance(
                                    ReciprociApp.getAppContext())
                            .getLong("CITY_ID"));
        }

        if (isDelivery) {

            if (address != null) {

                // Delivery addresses without a type are sent as "OTHER".
                if (address.getAddressType() == null
                        || address.getAddressType().isEmpty()) {

                    address.setAddressType("OTHER");
                }

                address.setDeliveryType("DELIVERY");
            }

            CartInitiateModel cartRequest =
                    new CartPaymentInitiateLogic()
                            .makeRequestJsonForInitiatepayment(
                                    couponCode.getValue(),
                                    discountAmount.getValue(),
                                    payableAmount.getValue(),
                                    shoppingCartItems,
                                    address,
                                    cartModel,
                                    deliveryInstructions.getValue(),
                                    cartNote.getValue(), deliveryModeValue.getValue());

            startPayment(cartRequest);

        } else {

            // Pickup always sends type "OTHER" and delivery type "PICKUP" on the address it was
            // given, which startCheckout passes as a fresh DeliveryAddressModel.
            address.setAddressType("OTHER");
            address.setDeliveryType("PICKUP");

            CartInitiateModel cartRequest =
                    new CartPaymentInitiateLogic()
                            .makeRequestJsonForInitiatepayment(
                                    couponCode.getValue(),
                                    discountAmount.getValue(),
                                    payableAmount.getValue(),
                                    shoppingCartItems,
                                    address,
                                    cartModel,
                                    deliveryInstructions.getValue(),
                                    cartNote.getValue(), deliveryModeValue.getValue());

            startPayment(cartRequest);
        }
    }

    /**
     * Subscribes without schedulers, so isAvailInternet must deliver on the main thread: the
     * callback reaches LiveData.setValue, which must run there.
     */
    private void requestScanItem(ScanItemModel requestModel) {

        pendingSubscription =
                cartRepository.isAvailInternet()
                        .subscribe(isAvailable ->
                                onInternetForScan(
                                        requestModel,
                                        isAvailable));

        getCompositeDisposable().add(pendingSubscription);
    }

    /**
     * Statuses other than the three handled are ignored.
     */
    private void handlePlaceOrderResult(
            @NotNull ApiResult result,
            PlaceOrderRequest placeOrderRequest) {

        switch (result.status) {

            case AUTH_FAIL:
                showAuthRefresh(
                        placeOrderRequest,
                        482);
                break;

            case SUCCESS:
                postEvent(
                        AppEvent.PLACE_ORDER,
                        result.data.toString());
                break;

            case FAIL:
                // On a failed order the points release is started before the message is posted;
                // its own outcome arrives later through handlePointsResult.
                unblockPoints();
                postMessage(
                        (String) result.data,
                        result.status);

                break;
        }
    }

    /**
     * Handles the answer to unblockPoints: AUTH_FAIL starts an auth refresh, FAIL posts the data
     * as a message and so requires it to be a String, and any unlisted status posts its data only
     * when it is a String.
     */
    private void handlePointsResult(
            ApiResult apiResult) {

        switch (apiResult.status) {

            case AUTH_FAIL:
                showAuthRefresh(
                        null,
                        481);
                break;

            case SUCCESS:
                if (apiResult.data != null) {
                    UnblockPointsResponseModel resp =
                            (UnblockPointsResponseModel) apiResult.data;
                }
                break;

            case FAIL:
                postMessage(
                        (String) apiResult.data,
                        apiResult.status);
                break;

            default:
                if (apiResult.data instanceof String) {
                    postMessage(
                            (String) apiResult.data,
                            apiResult.status);
                }
                break;
        }
    }

    /**
     * addressJson is the cart's stored delivery address as JSON, or "NA" when there is none.
     */
    private void handleCartAddress(String addressJson) {

        // The check ignores case, so "na" also sends the flow to loadCartOrAddresses.
        if (addressJson.equalsIgnoreCase("NA")) {
            loadCartOrAddresses();
        } else {

            DeliveryAddressModel deliveryAddress =
                    OrderUseCase.findDeliveryAddress(addressJson);

            // The address progress indicator is hidden before the stored address is shown.
            postEvent(
                    AppEvent.CART_ADDRESS_PROGRESS,
                    false);

            if ((deliveryAddress != null
                    && deliveryAddress.getAddressType() != null
                    && !deliveryAddress.getAddressType().isEmpty())) {

                handleEvent(
                        new EventWrapper(
                                AppEvent.CART_DELIVERY_ADDRESS,
                                deliveryAddress));

            } else {

                handleEvent(
                        new EventWrapper(
                                AppEvent.CART_DELIVERY_ADDRESS,
                                deliveryAddress));
            }
        }
    }

    /**
     * Restores the no-coupon view: loading visible, cart sections hidden, coupon code and discount
     * cleared, and priceText set from originalCartModel's bill total via AppUtils.formatPrice;
     * originalCartModel must already hold a cart from add-to-cart.
     */
    private void applyTotals(String currencySymbol,
                                      Double price) {

        loadingVisibility.setValue(View.VISIBLE);
        cartCountVisibility.setValue(View.GONE);
        cartSectionVisibility.setValue(View.GONE);

        couponCode.setValue(null);
        discountAmount.setValue(null);

        priceText.setValue(
                currencySymbol
                        + " "
                        + AppUtils.formatPrice(
                                originalCartModel
                                        .getBillDetailsModel()
                                        .getTotalPrice()));
    }

    /**
     * Handles the coupon scan answer. couponApplied is reset first, so any status other than a
     * SUCCESS carrying an ItemScanResponseModel leaves it false.
     */
    private void handleScanResult(
            @NotNull ApiResult apiResult,
            ScanItemModel itemModel) {

        couponApplied.setValue(false);

        switch (apiResult.status) {

            case AUTH_FAIL:
                showAuthRefresh(
                        itemModel,
                        428);
                break;

            case SUCCESS:
                if (apiResult.data instanceof ItemScanResponseModel) {

                    couponResponse =
                            (ItemScanResponseModel) apiResult.data;

                    couponApplied.setValue(true);
                    // The cart records the coupon and is saved and reloaded with cartFlow 3, which
                    // reposts bill details instead of sending items to the server again, ending
                    // the add-then-scan cycle.
                    cartModel.setCouponApplied(true);
                    cartModel.setCouponCode(
                            couponCode.getValue());

                    saveCartAndRefresh(cartModel);
                }
                break;

            case FAIL:
                // A rejected coupon is removed from the cart before saving, and the server's text
                // is shown as SCAN_ITEM_FAIL; the data must be a String.
                cartModel.setCouponApplied(false);
                cartModel.setCouponCode(null);
                saveCartAndRefresh(cartModel);

                postMessage(
                        (String) apiResult.data,
                        AppEvent.SCAN_ITEM_FAIL);
                break;
        }
    }

    /**
     * Reads the cart's stored delivery address and routes it through handleCartAddress.
     */
    private void observeCartAddress() {

        Disposable d =
                addressRepository.getCartAddress()
                        .subscribeOn(SchedulerProvider.background())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String addressJson)
                                    throws Exception {

                                handleCartAddress(addressJson);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error)
                                    throws Exception {
                            }
                        });

        getCompositeDisposable().add(d);
    }

    private void onPlaceOrderResult(
            PlaceOrderRequest request,
            ApiResult result) throws Exception {

        handlePlaceOrderResult(result, request);
    }

    /**
     * 0 shows only the pickup address, 1 only the delivery address, 2 both; any other value
     * changes nothing.
     */
    private void updateSectionVisibility(int state) {

        if (state == 0) {
            setAddressVisibility(View.GONE);
            setPickupAddressVisibility(View.VISIBLE);
        } else if (state == 1) {
            setPickupAddressVisibility(View.GONE);
            setAddressVisibility(View.VISIBLE);
        } else if (state == 2) {
            setPickupAddressVisibility(View.VISIBLE);
            setAddressVisibility(View.VISIBLE);
        }
    }

    /**
     * For CART_BILL_DETAILS the payload replaces cartModel and its own items are reused; for any
     * other type the payload is taken as the item list. For example an empty list from SUCCESS
     * calls CartSnackBar.show with 2 and posts NO_DATA.
     */
    private void handleCartEvent(EventWrapper event) {

        List<ShoppingCartItemModel> items = null;

        if (event.getType() == AppEvent.CART_BILL_DETAILS) {
            cartModel = (CartModel) event.getPayload();
            items = cartModel.getShoppingCartItemModels();
        } else {
            items = (List<ShoppingCartItemModel>) event.getPayload();
        }

        if (items == null || items.isEmpty()) {

            CartSnackBar.INSTANCE.show(
                    null, false, 2, null, null, 0.0);

            postEvent(AppEvent.NO_DATA, "");

        } else {

            if (event.getType() == AppEvent.CART_BILL_DETAILS) {

                if (cartModel != null) {
                    cartModel.setShoppingCartItemModels(items);
                    postEvent(
                            AppEvent.CART_BILL_DETAILS,
                            cartModel);
                }

            } else {
                postEvent(AppEvent.SUCCESS, items);
            }
        }
    }

    /**
     * Used as the error handler of placeOrder; the screen gets ERROR with the current cart.
     */
    private void onCartError(Throwable error) throws Exception {
        postEvent(AppEvent.ERROR, cartModel);
    }

    /**
     * Maps the store's capabilities to "BOTH_DELIVERY_PICKUP", "PICKUP" or "DELIVERY" on the item;
     * a store offering neither leaves the item's value unchanged.
     */
    private void applyStoreDeliveryPickup(ShoppingCartItemModel model) {

        if (currentStore.isDeliveryAvailable()
                && currentStore.isPickupAvailable()) {

            model.setStoreDeliveryPickup(
                    "BOTH_DELIVERY_PICKUP");

        } else if (currentStore.isPickupAvailable()) {

            model.setStoreDeliveryPickup("PICKUP");

        } else if (currentStore.isDeliveryAvailable()) {

            model.setStoreDeliveryPickup("DELIVERY");
        }

        // Mode changes need a loaded cart: pickup-only sets 6 and sends 1001, delivery-only sets 5
        // and sends 1002, and a store with both sends 1003 and takes the mode from the stored
        // delivery mode through loadDeliveryMode.
        if (currentStore != null
                && cartModel != null
                && model != null) {

            if (model.getStoreDeliveryPickup()
                    .equalsIgnoreCase("PICKUP")) {

                deliveryModeCode = 6;
                handleEvent(
                        new EventWrapper(
                                AppEvent.CART_DELIVER_PICKUP_UI,
                                1001));

            } else if (model.getStoreDeliveryPickup()
                    .equalsIgnoreCase("DELIVERY")) {

                deliveryModeCode = 5;
                handleEvent(
                        new EventWrapper(
                                AppEvent.CART_DELIVER_PICKUP_UI,
                                1002));

            } else if (model.getStoreDeliveryPickup()
                    .equalsIgnoreCase("BOTH_DELIVERY_PICKUP")) {

                handleEvent(
                        new EventWrapper(
                                AppEvent.CART_DELIVER_PICKUP_UI,
                                1003));

                loadDeliveryMode();
            }
        }
    }

    /**
     * Offline, nothing is saved and the user sees the no-internet message; online, a scan stream
     * error goes to onScanError, which saves and reloads the cart unchanged.
     */
    private void onInternetForScan(
            ScanItemModel requestModel,
            Boolean isAvailable) throws Exception {

        if (isAvailable) {

            getCompositeDisposable().add(
                    cartRepository
                            .scanItem(requestModel)
                            .subscribeOn(SchedulerProvider.background())
                            .observeOn(MainThreadSchedulers.mainThread())
                            .subscribe(r ->
                                            onScanResult(
                                                    requestModel,
                                                    r),
                                    err ->
                                            onScanError(err)));

        } else {

            internetAvailable = false;

            postMessage(
                    getAppContext().getString(
                            R.string.noInternetConnection),
                    AppEvent.NO_INTERNET_CONNECTION);
        }
    }

    private void onScanResult(
            ScanItemModel requestModel,
            ApiResult result) throws Exception {

        handleScanResult(result, requestModel);
    }

    /**
     * Each loadCart call adds a fresh subscription here; like requestScanItem it sets no
     * schedulers, so the connectivity source must emit on the main thread for the LiveData writes
     * that follow.
     */
    private void observeInternetChanged() {

        Disposable d =
                cartRepository.isAvailInternet()
                        .subscribe(isAvailable ->
                                onInternetChanged(
                                        isAvailable));

        getCompositeDisposable().add(d);
    }

    /**
     * Saves and reloads the cart as it is, then sets sourceScreen so a pending "COUPON_LIST"
     * source no longer leads to COUPON_SUCCESS.
     */
    private void onScanError(Throwable error) throws Exception {
        saveCartAndRefresh(cartModel);
        sourceScreen = "CART_SNACKBAR";
    }

    /**
     * On success with a GetAddressResModel the list is saved, and only after the save does
     * handleAddressLookup resolve the nearest address; setAddressResponse publishes the list
     * straight away without waiting. FAIL and DEFAULT_ERROR require String data.
     */
    private void handleAddressResult(ApiResult apiResult) {

        switch (apiResult.status) {

            case AUTH_FAIL:
                showAuthRefresh(
                        null,
                        410);
                break;

            case SUCCESS:
                if (apiResult.data instanceof GetAddressResModel) {
                    validateAddress(apiResult);
                    setAddressResponse(
                            (GetAddressResModel)
                                    apiResult.data);
                }
                break;

            case FAIL:
            case DEFAULT_ERROR:
                postMessage(
                        (String) apiResult.data,
                        apiResult.status);
                break;
        }
    }

    /**
     * Called by CartInitiateConsumer on the main thread. isPaymentClicked is cleared first so a
     * new payment can be started whatever the outcome.
     */
    final void handlePaymentResult(
            ApiResult apiResult,
            CartInitiateModel cartInitiate) {

        isPaymentClicked.setValue(false);

        // cases are ordinals of the AppEvent status
        switch (apiResult.status.ordinal()) {

            // Matching on ordinals ties these branches to AppEvent's declaration order; inserting
            // or reordering constants there changes which branch runs. This ordinal asks for an
            // auth refresh with the request.
            case 42:
                showAuthRefresh(
                        cartInitiate, 413);
                break;

            case 41:
                // A BillDetailsModel answer goes to CartSnackBar.onBillReady with the openPayment
                // callback saved by startCheckout, so startCheckout must have run first.
                if (apiResult.data instanceof BillDetailsModel) {

                    BillDetailsModel billDetails =
                            (BillDetailsModel) apiResult.data;

                    CartSnackBar.INSTANCE.onBillReady(
                            billDetails,
                            openPayment);
                }
                break;

            case 46:
            case 228:
                postMessage(
                        (String) apiResult.data,
                        apiResult.status);
                break;

            case 45:
                postMessage(
                        (String) apiResult.data,
                        apiResult.status);
                break;

            // Validation data and then the current cart as ERROR are posted, and the snackbar is
            // dismissed after a delay.
            case 43:
                postEvent(
                        AppEvent.VALIDATION_ERROR,
                        apiResult.data);
                postEvent(
                        AppEvent.ERROR,
                        cartModel);
                CartSnackBar.INSTANCE.dismissDelayed();
                break;

            case 75:
                postEvent(
                        AppEvent.ERROR,
                        cartModel);
                CartSnackBar.INSTANCE.dismissDelayed();
                break;
        }
    }

    private void onPointsResult(
            ApiResult apiResult) throws Exception {

        handlePointsResult(apiResult);
    }

    /**
     * Handles the add-to-cart answer; as in handlePaymentResult, the cases are AppEvent ordinals
     * and follow its declaration order.
     */
    private void handleCartItemResult(
            ApiResult apiResult,
            CartItem cartItem) {

        // cases are ordinals of the AppEvent status
        switch (apiResult.status.ordinal()) {

            case 42:
                showAuthRefresh(
                        cartItem,
                        409);
                break;

            case 41:
                try {
                    if (apiResult.data instanceof CartModel) {

                        // cartModel and originalCartModel become the same object, so coupon flags
                        // set later on cartModel are visible through originalCartModel too.
                        cartModel =
                                (CartModel) apiResult.data;
                        originalCartModel =
                                (CartModel) apiResult.data;

                        // A coupon found on the loaded items is re-validated by scanning; when its
                        // code is empty the cart is just saved and reloaded.
                        if (cartMapper.hasCouponCode(
                                shoppingCartItems)) {

                            couponCode.setValue(
                                    cartMapper.getCouponCode(
                                            shoppingCartItems));

                            if (couponCode.getValue() != null
                                    && !couponCode.getValue()
                                    .isEmpty()) {

                                checkScanItem(
                                        couponCode.getValue(),
                                        cartModel);

                            } else {
                                sourceScreen = "CART_SNACKBAR";
                                saveCartAndRefresh(
                                        cartModel);
                            }

                        } else {

                        // Coming from the coupon list while isLoading is true, COUPON_SUCCESS is
                        // posted and the code held in couponCode is scanned; otherwise the cart is
                        // saved and reloaded.
                        if (sourceScreen != null
                                    && sourceScreen
                                    .equalsIgnoreCase(
                                            "COUPON_LIST")

                                    && isLoading.getValue() != null

                                    && isLoading.getValue()) {

                                postEvent(
                                        AppEvent.COUPON_SUCCESS,
                                        "");

                                if (couponCode.getValue() != null
                                        && !couponCode.getValue()
                                        .isEmpty()) {

                                    checkScanItem(
                                            couponCode.getValue(),
                                            cartModel);

                                } else {
                                    sourceScreen = "CART_SNACKBAR";
                                    saveCartAndRefresh(
                                                    cartModel);
                                }

                            } else {

                                saveCartAndRefresh(
                                        cartModel);
                            }
                        }

                    } else if (sourceScreen
                            != null
                            && sourceScreen
                            .equalsIgnoreCase(
                                    "PAST_ORDER_DETAIL_FRAGMENT")) {

                        // A non-cart answer after the past-order screen reloads the stored cart
                        // items.
                        loadDeliveryAddresses();
                    }
                } catch (Exception e) {
                }
                break;

            case 46:
            case 228:
                postMessage(
                        (String) apiResult.data,
                        apiResult.status);
                break;

            // This ordinal shows the message and then deletes all rows through the cart DAO on the
            // calling thread.
            case 44:
                postMessage(
                        (String) apiResult.data,
                        apiResult.status);
                DatabaseHolder.getDatabase()
                        .cartDao().clearAll();
                break;

            case 75:
                postMessage(
                        (String) apiResult.data,
                        apiResult.status);
                break;

            case 43:
                postMessage(
                        (String) apiResult.data,
                        apiResult.status);
                break;
        }
    }

    private void onFetchError(Throwable error) throws Exception {
        postEvent(AppEvent.ERROR, cartModel);
    }

    /**
     * Posts the item's schedule time, or a default label, and its note; a null item posts nothing.
     */
    private void showTimeslotAndNote(
            ShoppingCartItemModel cartItem) {

        if (cartItem != null) {
            showTimeslot(
                    cartItem.getScheduletime());
            postEvent(
                    AppEvent.DELIVERY_NOTE,
                    cartItem.getAddNote());
        }
    }

    /**
     * On SUCCESS the data is cast to a product list without a check; statuses other than these two
     * are ignored.
     */
    private void handleProductsResult(
            ApiResult apiResult,
            List<ShoppingCartItemModel> items) {

        switch (apiResult.status) {

            case AUTH_FAIL:
                showAuthRefresh(
                        items,
                        436);
                break;

            case SUCCESS:
                List<Product> products =
                        (List<Product>) apiResult.data;
                this.products.setValue(products);
                break;
        }
    }

    /**
     * Stream failure of payment initiation: the screen gets ERROR with the cart and the loader is
     * hidden.
     */
    private void onPaymentError(Throwable error) throws Exception {
        postEvent(AppEvent.ERROR, cartModel);
        loaderVisibility.setValue(View.GONE);
    }

    /**
     * Online, marks the payment as started and shows the loader before sending, so a second
     * startPayment returns early; offline, clears the mark so the user can retry.
     */
    private void onInternetForPayment(
            CartInitiateModel cartInitiate,
            Boolean isAvailable) throws Exception {

        if (isAvailable) {

            isPaymentClicked.setValue(true);
            loaderVisibility.setValue(View.VISIBLE);

            getCompositeDisposable().add(
                    cartRepository
                            .initiateCart(cartInitiate)
                            .subscribeOn(SchedulerProvider.background())
                            .observeOn(MainThreadSchedulers.mainThread())
                            .doOnSubscribe(d ->
                                    onPaymentSubscribe(d))
                            .subscribe(
                                    new CartInitiateConsumer(
                                            this,
                                            cartInitiate),
                                    err ->
                                            onPaymentError(err)));

        } else {

            internetAvailable = false;
            isPaymentClicked.setValue(false);

            postMessage(
                    getAppContext().getString(
                            R.string.noInternetConnection),
                    AppEvent.NO_INTERNET_CONNECTION);
        }
    }

    /**
     * keepShimmerHidden comes from loadCart; saveCartAndRefresh passes internetAvailable, so its
     * online refreshes post SHIMMER_DISABLE.
     */
    private void refreshShimmer() {

        if (keepShimmerHidden) {
            postShimmerState(false);
        } else {
            postShimmerState(true);
        }
    }

    /**
     * Hides the address progress and picks the request code: a response with an empty list gives
     * 300, a non-empty list 200 and a null response 400; the response's list must be non-null. All
     * three then resolve the nearest address.
     */
    private void handleAddressLookup(ApiResult apiResult) {

        postEvent(
                AppEvent.CART_ADDRESS_PROGRESS,
                false);

        GetAddressResModel addressResponse =
                (GetAddressResModel) apiResult.data;

        if (addressResponse != null) {

            if (addressResponse.getAddress().isEmpty()) {
                requestAddresses(300);
            } else {
                requestAddresses(200);
            }

        } else {
            requestAddresses(400);
        }
    }

    /**
     * Runs on every connectivity emission. Online, it updates the shimmer and reloads the stored
     * cart items, which carry on into the cartFlow branch; offline, it only posts the no-internet
     * message.
     */
    private void onInternetChanged(Boolean isConnected)
            throws Exception {

        if (isConnected) {

            // Set before the shimmer update because postShimmerState posts nothing while
            // internetAvailable is false.
            internetAvailable = isConnected;

            if (shouldRefreshShimmer) {
                refreshShimmer();
            } else {
                // Without a refresh request the screen is told FREEZE_VISIBILITY with payload 0.
                postEvent(
                        AppEvent.FREEZE_VISIBILITY, 0);
            }

            loadDeliveryAddresses();

        } else {

            internetAvailable = false;

            postMessage(
                    getAppContext().getString(
                            R.string.noInternetConnection),
                    AppEvent.NO_INTERNET_CONNECTION);
        }
    }

    /**
     * Offline, no shimmer event is posted at all; online, true posts SHIMMER_ENABLE and false
     * SHIMMER_DISABLE.
     */
    private void postShimmerState(boolean value) {
        if (internetAvailable) {
            if (value) {
                postEvent(
                        AppEvent.SHIMMER_ENABLE,
                        internetAvailable);
            } else {
                postEvent(
                        AppEvent.SHIMMER_DISABLE,
                        internetAvailable);
            }
        }
    }

    /**
     * Chooses in order the nearest-delivery address, the live-location address, or a placeholder
     * with only a location text. The placeholder is shown but not stored in selectedAddress, which
     * keeps its earlier value.
     */
    private void loadDefaultAddress() {

        String nearestDelivery =
                OrderUseCase.getNearestDeliveryAddress();
        String liveLocation =
                OrderUseCase.getLiveLocationAddress();

        if (nearestDelivery != null
                && !nearestDelivery.isEmpty()) {

            selectedAddress =
                    cartMapper.toDeliveryAddress(nearestDelivery);

            handleEvent(
                    new EventWrapper(
                            AppEvent.CART_DELIVERY_ADDRESS,
                            selectedAddress));

            // As in selectNearestAddress, saving with false does nothing for this non-null
            // address.
            saveDeliveryAddress(
                    selectedAddress,
                    false);

        } else if (liveLocation != null
                && !liveLocation.isEmpty()) {

            selectedAddress =
                    cartMapper.toDeliveryAddress(liveLocation);

            handleEvent(
                    new EventWrapper(
                            AppEvent.CART_DELIVERY_ADDRESS,
                            selectedAddress));

            saveDeliveryAddress(
                    selectedAddress,
                    false);

        } else {

            DeliveryAddressModel placeholder =
                    new DeliveryAddressModel();
            placeholder.setLocation(
                    getAppContext().getString(
                            R.string.locationPlaceholder));

            handleEvent(
                    new EventWrapper(
                            AppEvent.CART_DELIVERY_ADDRESS,
                            placeholder));
        }
    }

    /**
     * Posts CLEAR_CART_DB whatever the deleted flag says.
     */
    private void onClearCart(Boolean deleted)
            throws Exception {

        handleEvent(
                new EventWrapper(
                        AppEvent.CLEAR_CART_DB, ""));
    }

    /**
     * Dispatches the freshly loaded items on cartFlow; values other than 1, 2 and 3 do nothing.
     */
    private void handleShoppingList(
            List<ShoppingCartItemModel> items) {

        if (cartFlow == 1) {
            handleEvent(
                    new EventWrapper(
                            AppEvent.SUCCESS, items));

        } else if (cartFlow == 2) {

            // Flow 2 sends items to the server cart only when online and the list is non-empty;
            // otherwise the screen is told CLOSE_CART through the CART_UI event. Exceptions from
            // building the request are dropped.
            if (items != null
                    && !items.isEmpty()
                    && internetAvailable) {
                try {
                    CartItem cartItem =
                            cartMapper.buildCartItem(
                                    items,
                                    deliveryModeValue.getValue());
                    addCartItem(cartItem);
                } catch (Exception e) {
                }
            } else {
                handleEvent(
                        new EventWrapper(
                                AppEvent.CART_UI, items));
            }

        } else if (cartFlow == 3) {

            // Flow 3 needs a cart from an earlier add-to-cart or bill-details event; without one
            // nothing is posted.
            if (cartModel != null) {
                cartModel.setShoppingCartItemModels(items);
                handleEvent(
                        new EventWrapper(
                                AppEvent.CART_BILL_DETAILS,
                                cartModel));
            }
        }
    }

    /**
     * Uses code 400, the same handling as a missing server response.
     */
    private void fetchAddressesWithError() {
        addressRequestCode = 400;
        fetchAddressList(400);
    }

    /**
     * Loads the stored shopping-cart record and the cart's stored address in parallel; their
     * answers may arrive in either order.
     */
    private void onStoreSelected(Store store) {
        selectedStore = store;
        loadShoppingCart();
        observeCartAddress();
    }

    private void onProductsResult(
            List list,
            ApiResult result) throws Exception {

        handleProductsResult(result, list);
    }

    private void onDefaultError(Throwable error)
            throws Exception {

        postMessage(
                ReciprociApp.getAppContext()
                        .getString(
                                R.string.defaultError),
                AppEvent.DEFAULT_ERROR);
    }

    /**
     * Three cases: a non-null address with postToUi is saved and shown; a null address is replaced
     * by the nearest-delivery address, the live-location address or a placeholder, which is both
     * shown and saved; a non-null address without postToUi changes nothing. The progress indicator
     * is hidden in the first two cases.
     */
    private void saveDeliveryAddress(
            DeliveryAddressModel address,
            boolean postToUi) {

        if (address != null && postToUi) {

            addressRepository.saveSelectedAddress(address);
            postEvent(
                    AppEvent.CART_DELIVERY_ADDRESS,
                    address);
            postEvent(
                    AppEvent.CART_ADDRESS_PROGRESS,
                    false);

        } else if (address == null) {

            String nearestDelivery =
                    OrderUseCase.getNearestDeliveryAddress();
            String liveLocation =
                    OrderUseCase.getLiveLocationAddress();

            if (nearestDelivery != null
                    && !nearestDelivery.isEmpty()) {

                DeliveryAddressModel fromStore =
                        cartMapper.toDeliveryAddress(
                                nearestDelivery);
                postEvent(
                        AppEvent.CART_DELIVERY_ADDRESS,
                        fromStore);
                addressRepository.saveSelectedAddress(fromStore);

            } else if (liveLocation != null
                    && !liveLocation.isEmpty()) {

                DeliveryAddressModel fromLive =
                        cartMapper.toDeliveryAddress(
                                liveLocation);
                postEvent(
                        AppEvent.CART_DELIVERY_ADDRESS,
                        fromLive);
                addressRepository.saveSelectedAddress(fromLive);

            } else {

                DeliveryAddressModel placeholder =
                        new DeliveryAddressModel();
                placeholder.setLocation(
                        getAppContext().getString(
                                R.string.locationPlaceholder));
                postEvent(
                        AppEvent.CART_DELIVERY_ADDRESS,
                        placeholder);
                addressRepository.saveSelectedAddress(placeholder);
            }

            postEvent(
                    AppEvent.CART_ADDRESS_PROGRESS,
                    false);
        }
    }

    /**
     * handleShoppingList runs before the field is replaced, so inside it shoppingCartItems still
     * holds the previous load; the asynchronous answers it triggers see the new list.
     */
    private void onCartListLoaded(List cartList)
            throws Exception {

        handleShoppingList(cartList);
        shoppingCartItems = cartList;
    }

    private void onAddressError(Throwable error)
            throws Exception {

        postMessage(
                ReciprociApp.getAppContext()
                        .getString(
                                R.string.defaultError),
                AppEvent.DEFAULT_ERROR);
    }

    /**
     * Looks up the address matching the item and starts delivery payment with it; a failed lookup
     * does nothing.
     */
    private void loadAddressForItem(
            ShoppingCartItemModel cartItem) {

        Disposable d =
                addressRepository.getAddressForItem(cartItem)
                        .subscribeOn(SchedulerProvider.background())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(new Consumer<DeliveryAddressModel>() {
                            @Override
                            public void accept(
                                    DeliveryAddressModel address)
                                    throws Exception {

                                initiatePaymentForAddress(
                                        true, address);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error)
                                    throws Exception {
                            }
                        });

        getCompositeDisposable().add(d);
    }

    /**
     * Starts delivery payment with the saved address whose id is selectedAddressId; a failed
     * lookup does nothing.
     */
    private void loadAddressById() {

        Disposable d =
                addressRepository.getAddressById(
                                selectedAddressId)
                        .subscribeOn(SchedulerProvider.background())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(new Consumer<DeliveryAddressModel>() {
                            @Override
                            public void accept(
                                    DeliveryAddressModel address)
                                    throws Exception {

                                initiatePaymentForAddress(
                                        true, address);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error)
                                    throws Exception {
                            }
                        });

        getCompositeDisposable().add(d);
    }

    private void onCartItemResult(
            CartItem cartItem,
            ApiResult result) throws Exception {

        handleCartItemResult(result, cartItem);
    }

    private void onCartItemError(Throwable error)
            throws Exception {

        postMessage(
                ReciprociApp.getAppContext()
                        .getString(
                                R.string.defaultError),
                AppEvent.DEFAULT_ERROR);
    }

    /**
     * An error while checking the address counts as delivery unavailable, which blocks checkout.
     */
    private void onDeliveryError(Throwable error)
            throws Exception {

        deliveryUnavailable.setValue(true);
    }

    /**
     * Reads the stored cart items; every connectivity-restored pass of loadCart ends here and
     * continues in onCartListLoaded.
     */
    private void loadDeliveryAddresses() {

        Disposable d =
                addressRepository.getCartItems()
                        .subscribeOn(SchedulerProvider.background())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(cartList ->
                                        onCartListLoaded(
                                                cartList),
                                err ->
                                        onAddressError(err));

        getCompositeDisposable().add(d);
    }

    /**
     * After saveCart, the cart is reloaded with cartFlow 2 and no shimmer refresh, so the items
     * are sent to the server cart again.
     */
    private void onCouponSaved(Boolean saved)
            throws Exception {

        loadCart(2, false, false);
    }

    private void onCouponError(Throwable error)
            throws Exception {

        postMessage(
                ReciprociApp.getAppContext()
                        .getString(
                                R.string.defaultError),
                AppEvent.DEFAULT_ERROR);
    }

    /**
     * A null or empty timeslot shows the default timeslot text.
     */
    private void showTimeslot(String timeslot) {

        if (timeslot != null && !timeslot.isEmpty()) {
            postEvent(AppEvent.CART_TIMESLOT, timeslot);
        } else {
            postEvent(
                    AppEvent.CART_TIMESLOT,
                    ReciprociApp.getAppContext().getString(
                            R.string.timeslotDefault));
        }
    }

    private Context getAppContext() {
        return ReciprociApp.getAppContext();
    }

    /**
     * Hands the application context and the shared DisposableBag to a new AuthRefreshManager.
     */
    private void showAuthRefresh(
            Object pending,
            int requestCode) {

        new AuthRefreshManager(
                ReciprociApp.getAppContext(),
                getCompositeDisposable(),
                new AuthRefreshCallback() {
                });
    }

    public MutableLiveData<Integer>
    getCartSectionVisibility() {
        return cartSectionVisibility;
    }

    public MutableLiveData<List<Product>> getProducts() {
        return products;
    }

    /**
     * cartModel must be set. Saving goes through saveCart, whose completion reloads with cartFlow
     * 2 and so sends the coupon-free items to the server cart.
     */
    public void removeCoupon() {
        couponApplied.setValue(false);
        sourceScreen = "CART_SNACKBAR";
        cartModel.setCouponApplied(false);
        cartModel.setCouponCode(null);
        saveCart(cartModel);
    }

    /**
     * Remembers the payment callback for handlePaymentResult, turns off the store tooltip, then
     * checks in order: delivery with no address id, the delivery-unavailable flag, delivery with
     * an address id, and finally pickup. For example mode 6 with deliveryUnavailable true stops at
     * DELIVERY_NOT_AVAILABLE, while mode 5 with id 0 stops at ADDRESS_NOT_AVAILABLE before the
     * flag is read.
     */
    public void startCheckout(
            CartSnackBar.OpenPayment openPayment) {

        this.openPayment = openPayment;

        // Static LiveData on AllStoreFragment; setValue here requires the main thread.
        AllStoreFragment.tooltipEnabled.setValue(false);

        if (deliveryModeCode == 5 && selectedAddressId == 0) {

            handleEvent(
                    new EventWrapper(
                            AppEvent.ADDRESS_NOT_AVAILABLE,
                            ""));

        } else if (deliveryUnavailable != null
                && deliveryUnavailable.getValue() != null
                && deliveryUnavailable.getValue()) {

            handleEvent(
                    new EventWrapper(
                            AppEvent.DELIVERY_NOT_AVAILABLE,
                            ""));

        } else if (deliveryModeCode == 5 && selectedAddressId != 0) {

            loadAddressById();

        } else {

            if (deliveryModeCode == 5
                    && shoppingCartItem != null
                    && shoppingCartItem.getAddressCode() != null
                    && !shoppingCartItem.getAddressCode()
                    .equalsIgnoreCase("0")) {

                loadAddressForItem(
                        shoppingCartItem);
            } else {

                if (deliveryModeCode == 5) {

                    initiatePaymentForAddress(
                            true, selectedAddress);

                } else {

                    // Pickup sends an empty address, which initiatePaymentForAddress marks as a
                    // pickup.
                    initiatePaymentForAddress(
                            false,
                            new DeliveryAddressModel());
                }
            }
        }
    }

    /**
     * Validated addresses clear the unavailable flag, are saved and trigger a reload of the stored
     * cart items. A rejected address coming from a new-address source falls back to the default
     * address; otherwise delivery is marked unavailable. Stream errors mark it unavailable too.
     */
    public void changeAddress(
    ChangeAddressRequestModel changeAddress, final DeliveryAddressModel model, final boolean isNewAddressSource,
            StoreAndBrandModel storeAndBrandResponse) {
        Disposable d = cartRepository.changeDeliveryAddress(
                        changeAddress,
                        model,
                        storeAndBrandResponse)
                .subscribeOn(SchedulerProvider.background())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean validated)
                            throws Exception {

                        if (validated) {

                            deliveryUnavailable.setValue(false);
                            addressRepository.saveSelectedAddress(model);
                            loadDeliveryAddresses();

                        } else if (isNewAddressSource) {

                            loadDefaultAddress();
                        } else {

                            deliveryUnavailable.setValue(true);
                        }
                    }
                }, err ->
                        onDeliveryError(err));

        getCompositeDisposable().add(d);
    }

    public void setAmountVisibility(int visibility) {
        amountVisibility.setValue(visibility);
    }

    public void setCouponCodeInput(String input) {
        couponCodeInput.setValue(input);
    }

    /**
     * Fetches the address list through getMenu, then places the reorder with a clone whose
     * delivery address is replaced by the matching saved one, or null when none matches, so
     * saveDeliveryAddress later falls back to a default. A failed clone or request places the
     * reorder with the data unchanged.
     */
    public void reorderCart(ReorderDataModel reorderDataModel, MainReorderModel mainReorderModel) {
        Disposable d = cartRepository.getMenu().subscribeOn(SchedulerProvider.background()).observeOn(MainThreadSchedulers.mainThread()).subscribe(new Consumer<ApiResult>() {
            public void accept(ApiResult value) throws Exception {
                ReorderDataModel newValue = null;
                try {
                    newValue = (ReorderDataModel) reorderDataModel.clone();
                    GetAddressResModel addresses = (GetAddressResModel) value.data;

                    DeliveryAddressModel matchingAddress = null;
                    // The last address with a matching id wins, and null entries are skipped. A
                    // pickup order carries no address and matches none.
                    for (DeliveryAddressModel deliveryAddressModel : addresses.getAddress()) {
                        if (deliveryAddressModel != null && newValue.getDeliveryAddress() != null && deliveryAddressModel.getDeliveryAddressId() == newValue.getDeliveryAddress().getDeliveryAddressId()) {
                            matchingAddress = deliveryAddressModel;
                        }
                    }
                    newValue.setDeliveryAddress(matchingAddress);
                    placeReorder(newValue, mainReorderModel);
                } catch (CloneNotSupportedException e) {
                    placeReorder(reorderDataModel, mainReorderModel);
                }
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                placeReorder(reorderDataModel, mainReorderModel);
            }
        });
        getCompositeDisposable().add(d);
    }

    public void setOfferVisibility(int offerVisibility) {
        this.offerVisibility.setValue(offerVisibility);
    }

    public void setPaymentTotalVisibility(int paymentTotalVisibility) {
        this.paymentTotalVisibility.setValue(paymentTotalVisibility);
    }

    public void setHeaderText(String headerText) {
        this.headerText.setValue(headerText);
    }

    /**
     * Reads the stored delivery mode, turns it into deliveryModeCode, then routes it through
     * handleEvent, which posts it and selects the matching mode in the UI. A failed read changes
     * nothing.
     */
    public void loadDeliveryMode() {
        getCompositeDisposable().add(addressRepository.getDeliveryMode().subscribeOn(SchedulerProvider.background()).observeOn(MainThreadSchedulers.mainThread()).subscribe(new Consumer<String>() {
            public void accept(String deliveryMode) throws Exception {
                updateDeliveryModeCode(deliveryMode);
                handleEvent(new EventWrapper(AppEvent.CART_PICKUP_DELIVERY_ADDRESS_UI_STATUS, deliveryMode));
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
            }
        }));
    }

    public void setSelectedAddressLabel(String selectedAddressLbl) {
        this.selectedAddressLabel.setValue(selectedAddressLbl);
    }

    public MutableLiveData<Integer> getStoreVisibility() {
        return storeVisibility;
    }

    public void setHeaderVisibility(int headerVisibility) {
        this.headerVisibility.setValue(headerVisibility);
    }

    public MutableLiveData<String> getPriceText() {
        return priceText;
    }

    /**
     * With a coupon applied the scan response's amounts are shown; otherwise applyTotals shows the
     * cart's original total.
     */
    public void updateTotals(String currency, Double price) {
        if (couponApplied != null && couponApplied.getValue() != null && couponApplied.getValue()) {
            applyCouponResponse(currency, couponResponse);
        } else {
            applyTotals(currency, price);
        }
    }

    public MutableLiveData<Boolean> getCouponApplied() {
        return couponApplied;
    }

    public void setProgressVisibility(int progressVisibility) {
        this.progressVisibility.setValue(progressVisibility);
    }

    public LiveData<String> getCartNote() {
        return cartNote;
    }

    public void setStepIndex(int stepIndex) {
        this.stepIndex.setValue(stepIndex);
    }

    public void notifyAddressChange() {
        Log.d(TAG, "addressChange: called");
        this.addressChanged.setValue(true);
    }

    /**
     * Copies the transaction id and bill amount from the bill details and attaches an empty
     * tender-detail list.
     */
    public PlaceOrderRequest buildPlaceOrderRequest(BillDetailsModel billDetails) {
        PlaceOrderRequest placeOrderRequest = new PlaceOrderRequest();
        placeOrderRequest.setTxnOid(billDetails.getTxnOid());
        placeOrderRequest.setPaidAmount(billDetails.getBillAmount());
        ArrayList<TenderDetailModel> tenderDetails = new ArrayList<>();
        TenderDetailModel tenderDetailModel = new TenderDetailModel();
        placeOrderRequest.setTenderDetails(tenderDetails);
        return placeOrderRequest;
    }

    public void setFooterVisibility(int visibility) {
        this.footerVisibility.setValue(visibility);
    }

    public MutableLiveData<Integer> getCartCountVisibility() {
        return cartCountVisibility;
    }

    public void setAddressIndex(int pos) {
        addressIndex.setValue(pos);
    }

    public void setDiscountVisibility(int discountVisibility) {
        this.discountVisibility.setValue(discountVisibility);
    }

    /**
     * Looks up the store for the new address's coordinates; only a StoreAndBrandModel answer goes
     * on to changeAddress, with fromLocation as the new-address flag. Other answers, errors and
     * exceptions while reading the coordinates produce no event.
     */
    public void fetchStoreForAddress(String currency,
            ChangeAddressRequestModel changeAddress, final DeliveryAddressModel model, final boolean fromLocation) {

        try {
            double lat = changeAddress.getLatitude();
            double lng = changeAddress.getLongitude();
            getCompositeDisposable().add(cartRepository.getStoreByLocation(lat, lng, 0).subscribeOn(SchedulerProvider.background()).observeOn(MainThreadSchedulers.mainThread()).subscribe(new Consumer<ApiResult>() {
                public void accept(ApiResult result) throws Exception {
                    if (result.data != null && (result.data instanceof StoreAndBrandModel)) {
                        changeAddress(changeAddress, model, fromLocation, (StoreAndBrandModel) result.data);
                    }
                }
            }, new Consumer<Throwable>() {
                public void accept(Throwable throwable) throws Exception {
                }
            }));
        } catch (Exception e) {
        }
    }

    /**
     * Same shape as postEvent, with code -1 and the text as data.
     */
    public void postMessage(String message, AppEvent appEvent) {
        requestCouponApplication.setValue(ApiResult.withStatusAndCode(appEvent, message, -1));
    }

    /**
     * Results go to handlePlaceOrderResult; a stream error posts ERROR with the current cart.
     */
    public void placeOrder(PlaceOrderRequest placeOrderRequest) {
        Disposable d = cartRepository.placeOrder(placeOrderRequest).subscribeOn(SchedulerProvider.background()).observeOn(MainThreadSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            public void accept(Disposable disposable) throws Exception {
                onPlaceOrderSubscribe(disposable);
            }
        }).subscribe(new Consumer<ApiResult>() {
            public void accept(ApiResult apiResult) throws Exception {
                onPlaceOrderResult(placeOrderRequest, apiResult);
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                onCartError(throwable);
            }
        });
        getCompositeDisposable().add(d);
    }

    /**
     * Created on first use and again after disposeSubscriptions sets it to null, so subscriptions
     * made after that go into a fresh bag.
     */
    public DisposableBag getCompositeDisposable() {
        if (compositeDisposable != null) {
            return compositeDisposable;
        }
        compositeDisposable = new DisposableBag();
        return compositeDisposable;
    }

    /**
     * The STORE_MODEL_DATA event is handled before onStoreSelected, so currentStore is set by the
     * time the shopping-cart record reaches applyStoreDeliveryPickup.
     */
    public void loadStore(int storeId) {
        getCompositeDisposable().add(addressRepository.getStore(storeId).subscribeOn(SchedulerProvider.background()).observeOn(MainThreadSchedulers.mainThread()).subscribe(new Consumer<Store>() {
            public void accept(Store store) throws Exception {
                handleEvent(new EventWrapper(AppEvent.STORE_MODEL_DATA, store));
                onStoreSelected(store);
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
            }
        }));
    }

    /**
     * 5 sets deliverySelected but leaves pickupSelected as it was; 6 sets pickupSelected and
     * clears deliverySelected. Other values change nothing.
     */
    public void selectDeliveryMode(int deliveryModeValue) {
        if (deliveryModeValue == 5) {
            setDeliverySelected(true);
            setDeliveryVisibility(View.VISIBLE);
            setPickupVisibility(View.GONE);
        } else if (deliveryModeValue == 6) {
            setPickupSelected(true);
            setDeliverySelected(false);
            setDeliveryVisibility(View.GONE);
            setPickupVisibility(View.VISIBLE);
        }
    }

    public void setCartNote(String cartNote) {
        this.cartNote.setValue(cartNote);
    }

    /**
     * Releases points on the server; the answer is handled by handlePointsResult and a stream
     * error posts ERROR with the cart.
     */
    public void unblockPoints() {
        final Disposable d = cartRepository.unblockPoints().subscribeOn(SchedulerProvider.background()).observeOn(MainThreadSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            public void accept(Disposable disposable) throws Exception {
                onPointsSubscribe(disposable);
            }
        }).subscribe(new Consumer<ApiResult>() {
            public void accept(ApiResult apiResult) throws Exception {
                onPointsResult(apiResult);
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                onFetchError(throwable);
            }
        });
        getCompositeDisposable().add(d);
    }

    public void setDeliveryVisibility(int deliveryVisibility) {
        this.deliveryVisibility.setValue(deliveryVisibility);
    }

    /**
     * The data must be a GetAddressResModel. The list is saved first and the lookup follows
     * whatever Boolean the save returns; a failed save stops there.
     */
    public void validateAddress(final ApiResult result) {

        GetAddressResModel getAddressResModel = (GetAddressResModel) result.data;
        getCompositeDisposable().add(addressRepository.saveAddresses(getAddressResModel).subscribeOn(SchedulerProvider.background()).observeOn(MainThreadSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            public void accept(Boolean validated) throws Exception {
                handleAddressLookup(result);
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
            }
        }));
    }

    public void setStoreVisibility(int storeVisibility) {
        this.storeVisibility.setValue(storeVisibility);
    }

    /**
     * Replaces the stored cart with the converted reorder. With a store, the cart controller state
     * is set, the store is loaded, VIEW_ORDER reloads the cart with cartFlow 2, and the order's
     * address is saved and shown, or a default when it is null. Without a store, NO_DATA is
     * posted.
     */
    public void placeReorder(final ReorderDataModel reorderDataModel, final MainReorderModel mainReorderModel) {
        getCompositeDisposable().add(addressRepository.replaceCart(
                new CartPaymentInitiateLogic().convertReorderModelToCartModel(reorderDataModel, mainReorderModel)).subscribeOn(SchedulerProvider.background()).observeOn(MainThreadSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            public void accept(Boolean deleted) throws Exception {
                if (reorderDataModel.getStore() != null) {
                    CartController.getInstance().setState(1, true);
                    loadStore(reorderDataModel.getStore().getStoreOid());
                    handleEvent(new EventWrapper(AppEvent.VIEW_ORDER, reorderDataModel));
                    saveDeliveryAddress(reorderDataModel.getDeliveryAddress(), true);
                    return;
                }
                postEvent(AppEvent.NO_DATA, cartModel);
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                postEvent(AppEvent.ERROR, cartModel);
            }
        }));
    }

    public void setPromoCodeInput(String promoCodeInput) {
        this.promoCodeInput.setValue(promoCodeInput);
    }

    /**
     * Ignores the call while a payment is in flight; otherwise waits for the connectivity check
     * before sending.
     */
    public void startPayment(final CartInitiateModel cartInitiateRequest) {
        if (getIsPaymentClicked().getValue() != null && getIsPaymentClicked().getValue().booleanValue()) {
            return;
        }
        pendingSubscription = cartRepository.isAvailInternet().subscribe(new Consumer<Boolean>() {
            public void accept(Boolean isAvailable) throws Exception {
                onInternetForPayment(cartInitiateRequest, isAvailable);
            }
        });
        getCompositeDisposable().add(pendingSubscription);
    }

    @Override
    public void handle(Object msg) {

    }

    public void setTimeslotIndex(int timeslotIndex) {
        this.timeslotIndex.setValue(timeslotIndex);
    }

    public MutableLiveData<ApiResult> getResult() {
        return requestCouponApplication;
    }

    public void setPickupVisibility(int pickupVisibility) {
        this.pickupVisibility.setValue(pickupVisibility);
    }

    public void setDeliverySelected(boolean deliverySelected) {
        this.deliverySelected.setValue(deliverySelected);
    }

    public void setPickupAddressVisibility(int pickupAddressVisibility) {
        this.pickupAddressVisibility.setValue(pickupAddressVisibility);
    }

    /**
     * Matches only the exact strings "0", "0.0" and "0.00", ignoring case; "0.000" or "00" give
     * false and a null argument throws.
     */
    public boolean isZeroAmount(String payableAmount) {
        return payableAmount.equalsIgnoreCase("0") || payableAmount.equalsIgnoreCase("0.0") || payableAmount.equalsIgnoreCase("0.00");
    }

    public void setPickupSelected(boolean pickupSelected) {
        this.pickupSelected.setValue(pickupSelected);
    }

    public void setAddressVisibility(int addressVisibility) {
        this.addressVisibility.setValue(addressVisibility);
    }

    public void setDeliveryInstructions(String instructions) {
        this.deliveryInstructions.setValue(instructions);
    }

    public void setItemsVisibility(int visibility) {
        this.itemsVisibility.setValue(visibility);
    }

    public void setLoadingText(String loadingText) {
        this.loadingText.setValue(loadingText);
    }

    public MutableLiveData<Boolean> getIsPaymentClicked() {
        return isPaymentClicked;
    }

    public void setBannerText(String bannerText) {
        this.bannerText.setValue(bannerText);
    }

    public void setShimmerCount(int shimmerCount) {
        this.shimmerCount.setValue(shimmerCount);
    }

    /**
     * Disposes every tracked subscription and drops the bag, so the next subscription creates a
     * new one.
     */
    public void disposeSubscriptions() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    /**
     * Empties the stored cart; success posts CLEAR_CART_DB, failure posts nothing.
     */
    public void clearCart() {
        final Disposable d = addressRepository.clearCart().subscribeOn(SchedulerProvider.background()).observeOn(MainThreadSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            public void accept(Boolean deleted) throws Exception {
                onClearCart(deleted);
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                onClearCartError(throwable);
            }
        });
        getCompositeDisposable().add(d);
    }

    /**
     * Translates internal events into screen events. Most types are re-posted with the payload
     * cast to the expected type; SUCCESS and CART_BILL_DETAILS first hide the shimmer and then
     * check the items, STORE_MODEL_DATA also sets currentStore, CART_UI becomes CLOSE_CART, the
     * pickup/delivery status also updates the mode UI, and UPDATE_DELIVERY_PICKUP_STATUS and
     * VIEW_ORDER reload the cart with cartFlow 2. Unlisted types are dropped.
     */
    public void handleEvent(EventWrapper wrapper) {
        switch (wrapper.getType()) {
            case SUCCESS:
                postShimmerState(false);
                handleCartEvent(wrapper);
                return;
            case STORE_MODEL_DATA:
                publishStore((Store) wrapper.getPayload());
                return;
            case SHOPPING_MODEL_DATA:
                showTimeslotAndNote((ShoppingCartItemModel) wrapper.getPayload());
                return;
            case CART_DELIVER_PICKUP_UI:
                postEvent(AppEvent.CART_DELIVER_PICKUP_UI, ((Integer) wrapper.getPayload()).intValue());
                return;
            case CART_BILL_DETAILS:
                postShimmerState(false);
                handleCartEvent(wrapper);
                return;
            case FAILED:
                // FAILED payloads must be Strings.
                postMessage((String) wrapper.getPayload(), wrapper.getType());
                return;
            case CART_UI:
                postEvent(AppEvent.CLOSE_CART, "");
                return;
            case CART_ADDRESS_PROGRESS:
                postEvent(AppEvent.CART_ADDRESS_PROGRESS, ((Boolean) wrapper.getPayload()).booleanValue());
                return;
            case CART_DELIVERY_ADDRESS:
                postEvent(AppEvent.CART_DELIVERY_ADDRESS, (DeliveryAddressModel) wrapper.getPayload());
                return;
            case CART_NEAREST_DELIVERY_LOCAL_ADDRESS:
                postEvent(AppEvent.CART_NEAREST_DELIVERY_LOCAL_ADDRESS, (DeliveryAddressModel) wrapper.getPayload());
                return;
            case CART_DELIVERY_LOCAL_ADDRESS:
                postEvent(AppEvent.CART_DELIVERY_LOCAL_ADDRESS, (DeliveryAddressModel) wrapper.getPayload());
                return;
            case CART_PICKUP_DELIVERY_ADDRESS_UI_STATUS:
                postEvent(AppEvent.CART_PICKUP_DELIVERY_ADDRESS_UI_STATUS, (String) wrapper.getPayload());
                applyPickupDeliveryStatus((String) wrapper.getPayload());
                return;
            case UPDATE_DELIVERY_PICKUP_STATUS:
            case VIEW_ORDER:
                loadCart(2, false, true);
                return;
            case CLEAR_CART_DB:
                postEvent(AppEvent.CLEAR_CART_DB, "");
                return;
            case ITEM_SCAN_API:
                postEvent(AppEvent.ITEM_SCAN_API, wrapper.getPayload());
                return;
            case CHANGE_ADDRESS:
                postEvent(AppEvent.CHANGE_ADDRESS, wrapper.getPayload());
                return;
            case DELIVERY_NOT_AVAILABLE:
                postEvent(AppEvent.DELIVERY_NOT_AVAILABLE, wrapper.getPayload());
                return;
            case ADDRESS_NOT_AVAILABLE:
                postEvent(AppEvent.ADDRESS_NOT_AVAILABLE, wrapper.getPayload());
                return;
            default:
                return;
        }
    }

    /**
     * Disposes the bag when the ViewModel is destroyed.
     */
    @Override
    protected void onCleared() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onCleared();
    }

    /**
     * items must be non-empty; the store id comes from the first item and the request body from
     * all of them. Stream errors show the default error message.
     */
    public void fetchProductsForItems(final List<ShoppingCartItemModel> items) {
        getCompositeDisposable().add(cartRepository.getProducts(
                ((ShoppingCartItemModel) items.get(0)).getStoreId().toString(),
                 cartMapper.toProductRequest(items)).subscribeOn(SchedulerProvider.background()).observeOn(MainThreadSchedulers.mainThread()).subscribe(new Consumer<ApiResult>() {
            public void accept(ApiResult result) throws Exception {
                onProductsResult(items, result);
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable e) throws Exception {
                onDefaultError(e);
            }
        }));
    }

    /**
     * Forwards the stored note to the screen as ADD_NOTE; a failed read posts nothing.
     */
    public void observeAddNote() {
        getCompositeDisposable().add(addressRepository.getAddNote().subscribeOn(SchedulerProvider.background()).observeOn(MainThreadSchedulers.mainThread()).subscribe(new Consumer<String>() {
            public void accept(String addNote) throws Exception {
                postEvent(AppEvent.ADD_NOTE, addNote);
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
            }
        }));
    }

    public void saveDeliveryInstruction(String deliveryInstruction) {
        addressRepository.saveDeliveryInstruction(deliveryInstruction);
    }

    /**
     * Copies addon ids by position from the last loaded items onto the cart being saved; for each
     * loaded index the inner loop stops at the same index. For example with 3 loaded items and 2
     * in the model, positions 0 and 1 are copied and position 2 is skipped. The model's item list
     * must be non-null.
     */
    public void saveCart(final CartModel model) {
        if (shoppingCartItems != null) {
            int loadedIndex = 0;
            int loadedCount = shoppingCartItems.size();
            while (loadedIndex < loadedCount) {
                int modelIndex = 0;
                int modelCount = model.getShoppingCartItemModels().size();
                while (modelIndex < modelCount) {
                    if (loadedIndex == modelIndex) {
                        model.getShoppingCartItemModels().get(modelIndex).setAddonsIndentifiedID(shoppingCartItems.get(loadedIndex).getAddonsIndentifiedID());
                        break;
                    }
                    modelIndex++;
                }
                loadedIndex++;
            }
        }
        // Completion reloads through onCouponSaved; failure shows the default error.
        getCompositeDisposable().add(addressRepository.saveCart(model).subscribeOn(SchedulerProvider.background()).observeOn(MainThreadSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            public void accept(Boolean success) throws Exception {
                onCouponSaved(success);
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable e) throws Exception {
                onCouponError(e);
            }
        }));
    }

    /**
     * Same addon-id copy as saveCart, but after saving it reloads the store and the cart with
     * cartFlow 3, so bill details are reposted without sending items to the server again.
     */
    public void saveCartAndRefresh(final CartModel model) {
        if (shoppingCartItems != null) {
            int loadedIndex = 0;
            int loadedCount = shoppingCartItems.size();
            while (loadedIndex < loadedCount) {
                int modelIndex = 0;
                int modelCount = model.getShoppingCartItemModels().size();
                while (modelIndex < modelCount) {
                    if (loadedIndex == modelIndex) {
                        model.getShoppingCartItemModels().get(modelIndex).setAddonsIndentifiedID(shoppingCartItems.get(loadedIndex).getAddonsIndentifiedID());
                        break;
                    }
                    modelIndex++;
                }
                loadedIndex++;
            }
        }
        getCompositeDisposable().add(addressRepository.saveCart(model).subscribeOn(SchedulerProvider.background()).observeOn(MainThreadSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            public void accept(Boolean unused) throws Exception {
                // loadStore also reloads the shopping-cart record and the cart's stored address
                // through onStoreSelected.
                loadStore(model.getStoreId());
                loadCart(3, internetAvailable, true);
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable e) throws Exception {
                postMessage(ReciprociApp.getAppContext().getString(R.string.defaultError), AppEvent.DEFAULT_ERROR);
            }
        }));
    }

    public MutableLiveData<String> getCouponText() {
        return couponText;
    }

    /**
     * "DELIVERY" or "PICKUP" (any case) pick that mode. Anything else follows deliverySelected;
     * no value there counts as pickup.
     */
    public void applyPickupDeliveryStatus(String status) {
        if (status == null || status.isEmpty() || !status.equalsIgnoreCase("DELIVERY")) {
            if (status == null || status.isEmpty() || !status.equalsIgnoreCase("PICKUP")) {
                if (Boolean.TRUE.equals(deliverySelected.getValue())) {
                    selectDeliveryMode(5);
                } else {
                    selectDeliveryMode(6);
                }
            } else {
                setPickupSelected(true);
                selectDeliveryMode(6);
            }
        } else {
            setDeliverySelected(true);
            selectDeliveryMode(5);
        }
        // Both address sections are shown whichever mode was chosen.
        updateSectionVisibility(2);
    }

    public MutableLiveData<Integer> getLoadingVisibility() {
        return loadingVisibility;
    }

    /**
     * Stores the screen name both in the repository and in memory.
     */
    public void saveSourceScreen(String screen) {
        addressRepository.saveSourceScreen(screen);
        sourceScreen = screen;
    }

    private static void onPlaceOrderSubscribe(Disposable s) throws Exception {
    }

    private static void onPointsSubscribe(Disposable s) throws Exception {
    }

    private static void onPaymentSubscribe(Disposable s) throws Exception {
    }

    private static void onClearCartError(Throwable t) throws Exception {
    }

    /**
     * The answer goes to handleCartItemResult with the item that was sent; a stream error shows
     * the default error.
     */
    public void addCartItem(final CartItem item) {
        pendingCartItem = item;
        Disposable d = cartRepository.addToCart(item).subscribeOn(SchedulerProvider.background()).observeOn(MainThreadSchedulers.mainThread()).subscribe(new Consumer<ApiResult>() {
            public void accept(ApiResult result) throws Exception {
                onCartItemResult(item, result);
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable e) throws Exception {
                onCartItemError(e);
            }
        });
        getCompositeDisposable().add(d);
    }

    /**
     * Only records the flow and shimmer flags and starts a connectivity watch; loading happens in
     * onInternetChanged when connectivity is reported. For example loadCart(3, true, true) online
     * posts SHIMMER_DISABLE and then reposts bill details for the current cart.
     */
    public void loadCart(int flow, boolean keepShimmer, boolean refresh) {
        cartFlow = flow;
        keepShimmerHidden = keepShimmer;
        shouldRefreshShimmer = refresh;
        observeInternetChanged();
    }

    public void setAddressResponse(GetAddressResModel addressResponse) {
        this.addressResponse.setValue(addressResponse);
    }

    public MutableLiveData<String> getDiscountText() {
        return discountText;
    }

    public void showProgress() {
        storeCartTrigger.setValue(true);
    }
}
