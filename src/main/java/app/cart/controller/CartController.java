/*
 * Coordinates cart data between the CartUseCase and CartRepository singletons and up to five
 * CartHandlerInterface listeners, which receive results as EventWrapper events. startCart
 * subscribes once to both event streams, records mode and login, and requests the items; when they
 * arrive they are reported, resent or attached to the server cart, depending on mode. A successful
 * add stores the returned CartModel, loads its store and restarts in mode 3. Address handling runs
 * from a stored string through a server fetch to a background nearest-address search, checked
 * against the store's delivery radius. Cart, store, selected item and the address result code are
 * shared state that later callbacks read.
 */
package app.cart.controller;

import com.lanvilor.clubapparel.R;

import android.content.Context;

import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;
import com.tt.reciproci.address.data.datamodel.GetAddressResModel;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.network.AuthRefreshCallback;
import com.tt.reciproci.core.util.network.ServiceCallbackWithModel;
import com.tt.reciproci.order.cart.data.model.BillDetailsModel;
import com.tt.reciproci.order.cart.data.model.CartModel;
import com.tt.reciproci.order.cart.data.model.ItemAddCartModel;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;
import com.tt.reciproci.order.cart.data.repository.CartHandlerInterface;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.menu.data.model.LocationModel;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.stores.data.model.Store;
import com.tt.reciproci.payment_gateway.data.datasource.CartPaymentInitiateLogic;
import com.tt.reciproci.payment_gateway.data.model.response.CartInitiateModel;

import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.AuthRefreshManager;
import app.util.AppEvent;
import app.util.Constants;
import app.util.EventWrapper;
import app.cart.data.CartRepository;
import app.cart.data.CartUseCase;

import api.AddressApi;
import api.CartApi;

import logging.Logger2;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;


import observers.ObserverCallback;

import schedulers.SchedulerProvider;

import retrofit2.Response;

import rx.android.MainThreadSchedulers;

import disposables.DisposableBag;

/*
 * This Class should manage the Cart items from UI and DB
 * */
public class CartController {
    /**
     * Last list delivered by a SHOPPING_CART_ITEM_LIST event, and null until the first one
     * arrives. It is read when building a payment request and when picking the selected item after
     * an address match.
     */
    List<ShoppingCartItemModel> cartItems;
    /**
     * Set by SHOPPING_MODEL_DATA events and replaced by the first cart item once a nearby address
     * is accepted.
     */
    ShoppingCartItemModel selectedItem;
    /**
     * Address chosen by the nearest-address search or by a fallback; the default-label fallback
     * leaves it unchanged.
     */
    DeliveryAddressModel deliveryAddress;
    /**
     * Each listener below is optional; notifyListeners skips the null ones and calls the rest in a
     * fixed order.
     */
    CartHandlerInterface uiListener;
    CartHandlerInterface paymentListener;
    CartHandlerInterface addressListener;
    CartHandlerInterface deliveryListener;
    CartHandlerInterface storeListener;
    /**
     * Server cart from the last successful add; mode 3 and the delivery/pickup UI checks do
     * nothing while it is null.
     */
    CartModel cart;
    /**
     * Assigned on each STORE_MODEL_DATA event, possibly to null; read by the delivery radius check
     * and the delivery/pickup labelling.
     */
    Store store;
    /**
     * Non-null once subscribed; startCart checks these two fields so that repeated calls do not
     * subscribe a second time.
     */
    observers.ObserverCallback<Object> cartDisposable;
    observers.ObserverCallback<Object> addressDisposable;
    /**
     * Code from the last address fetch (200 addresses found, 300 empty list, 400 failure or logged
     * out), read when the address list event arrives.
     */
    int addressResultCode;
    /**
     * Gates addToCart and the server address fetch; a logged-out user goes down the 400 address
     * path instead.
     */
    boolean loggedIn;
    /* 1: Only get the cart items , 2: Cart has been reloaded. so need to programatically issue add again,
    * 3: Reload Cart to Update the UI*/
    int mode;
    /**
     * Single shared controller created on the first getInstance call; all fields above live as
     * long as it does.
     */
    private static CartController instance;
    /**
     * Holds the subscriptions and requests this controller starts; created on first use by
     * getDisposables.
     */
    private DisposableBag disposables;
    /**
     * Starts at 6 and becomes 5 only for a delivery-only store or a DELIVERY status string; the
     * other cases set it back to 6.
     */
    private int deliveryMode=6;


    /**
     * Subscriptions are made at most once, guarded by the two fields. Later calls, such as the
     * restart in mode 3 from onCartAdded, only update mode and login and request the items again.
     * The resulting list event is then routed by the new mode.
     */
    public void startCart(int mode, boolean loggedIn) {
        if(addressDisposable==null)
            subscribeDataListener();
        if(cartDisposable==null)
            subscribeCartUpdates();
        this.mode = mode;
        this.loggedIn = loggedIn;
        CartUseCase.getInstance().loadCartItems();
    }

    /**
     * Silently ignored when not logged in; mode 2 reuses this to resend locally stored items to
     * the server.
     */
    public void addToCart(ItemAddCartModel request) {
        if (loggedIn)
            addCartItemRequest(request);
    }

    public void refreshDeliveryPickup() {
        CartUseCase.getInstance().refreshDeliveryPickupStatus();
    }

    /**
     * Logged-out users skip the network and go straight to the error path. That path still reloads
     * the address list with code 400, so a fallback address can be chosen.
     */
    public void loadDeliveryAddress() {
        if (loggedIn)
            fetchCurrentAddress();
        else
            onAddressError();
    }

    /**
     * A null store produces no event.
     */
    public void loadScheduleTimes(Store store) {
        if (store != null) {
            notifyListeners(AppEvent.SCHEDULE_TIME_LIST, OrderUseCase.getScheduleTimes(store));
        }
    }

    public void loadSelectedItem() {
        CartUseCase.getInstance().loadSelectedItem();
    }

    public void updateItem(ShoppingCartItemModel item) {
        CartUseCase.getInstance().updateItem(item);
    }

    public void loadStore(Integer storeOid) {
        CartUseCase.getInstance().fetchStore(storeOid);
    }

    public void addProduct(Product product, ShoppingCartItemModel shoppingCartItemModel) {
        CartUseCase.getInstance().addProduct(product, shoppingCartItemModel);
    }

    public void removeItem(ShoppingCartItemModel item) {
        CartUseCase.getInstance().removeItem(item);
    }

    /**
     * Deletes the item from the local cart without the availability checks that
     * increment and decrement go through.
     */
    public void deleteItem(ShoppingCartItemModel item) {
        CartUseCase.getInstance().deleteItem(item);
    }

    /**
     * Sets the mode and login state without loading the cart; the next load is read in this mode.
     */
    public void setState(int mode, boolean loggedIn) {
        this.mode = mode;
        this.loggedIn = loggedIn;
    }

    /**
     * The first lambda hands any CartModel it receives to CartUseCase.updateCart. The callback
     * maps status codes: 200 with a CartModel body goes to onCartAdded, 400 is parsed by
     * handleError and 401 starts an auth refresh. Any other code, a null response or a transport
     * failure sends FAILED with an empty message.
     */
    public void addCartItemRequest(ItemAddCartModel request) {

        CartApi cartApi=new CartApi();

        cartApi.addItemToCart(getDisposables(), request, response -> updateCart(response), new ServiceCallbackWithModel() {
            @Override
            public void onSuccess(Response<?> response) {
                if (response != null) {
                    switch (response.code()) {
                        case 200:
                            if (response.body() instanceof CartModel) {
                                onCartAdded(response.body());
                            }
                            break;
                        case 400:
                            handleError(response);
                            break;
                        case 401:
                            refreshAuthForAddCart(request);
                            break;
                        default:
                            notifyListeners(AppEvent.FAILED, "");
                            break;
                    }
                } else {
                    notifyListeners(AppEvent.FAILED, "");
                }
            }

            @Override
            public void onFailure(Throwable e) {
                notifyListeners(AppEvent.FAILED, "");
            }
        });
    }

    public void setAddressListener(CartHandlerInterface addressListener) {
        this.addressListener = addressListener;
    }

    public void setUiListener(CartHandlerInterface uiListener) {
        this.uiListener = uiListener;
    }

    public void setDeliveryListener(CartHandlerInterface deliveryListener) {
        this.deliveryListener = deliveryListener;
    }

    public void saveItem(ShoppingCartItemModel item) {
        CartUseCase.getInstance().saveItem(item);
    }

    /**
     * Single entry point for events from both streams. Payloads are cast according to the event
     * type, so each type must carry the payload class used here. Types not listed are ignored.
     */
    public void onCartEvent(EventWrapper event) {
        String address;
        switch (event.getType()) {
            case SHOPPING_CART_ITEM_LIST:
                // Stored before handling so that later payment requests and address matches see
                // the newest list.
                cartItems = (List<ShoppingCartItemModel>) event.getPayload();
                handleCartItems(cartItems);
                break;
            case STORE_MODEL_DATA:
                notifyListeners(AppEvent.STORE_MODEL_DATA,(Store) event.getPayload());
                // setStore runs even for a null payload, which clears the store; schedule times
                // are sent only for a non-null store.
                setStore((Store) event.getPayload());
                if((Store) event.getPayload()!=null)
                {
                    notifyListeners(AppEvent.SCHEDULE_TIME_LIST, OrderUseCase.getScheduleTimes((Store) event.getPayload()));

                }
                break;
            case SHOPPING_MODEL_DATA:
                selectedItem = (ShoppingCartItemModel) event.getPayload();
                handleShoppingItem((ShoppingCartItemModel) event.getPayload());
                break;
            case CART_DELIVERY_ADDRESS:
                address = (String) event.getPayload();
                handleDeliveryAddressString(address);
                break;
            case DELIVERY_ADDRESS_LIST:
                // The list is paired with the code saved by the last address fetch, so
                // addressResultCode must already be set when this event arrives.
                onAddressListResponse(addressResultCode, (List<DeliveryAddressModel>) event.getPayload());
                break;
            case UPDATE_IN_DB:
                notifyListeners(AppEvent.UPDATE_IN_DB, "");
                break;
            case REMOVE_FROM_DB:
                notifyListeners(AppEvent.REMOVE_FROM_DB, "");
                break;
            case DELIVERY_ADDRESS_MODEL:
                // The address model from this event always takes the delivery branch of
                // initiatePayment.
                initiatePayment(true,(DeliveryAddressModel)event.getPayload());
                break;
            case CART_PICKUP_DELIVERY_ADDRESS_UI_STATUS:
                // deliveryMode is derived from the same status string that listeners receive next.
                setDeliveryModeFromString((String)event.getPayload());
                notifyListeners(AppEvent.CART_PICKUP_DELIVERY_ADDRESS_UI_STATUS,(String) event.getPayload());
                break;
            case UPDATE_DELIVERY_PICKUP_STATUS:
                notifyListeners(AppEvent.UPDATE_DELIVERY_PICKUP_STATUS,"");
                break;
            case CLEAR_CART_DB:
                notifyListeners(AppEvent.CLEAR_CART_DB,"");
                break;
            case SHOPPINGCART_ITEM_MODEL_FOR_SHOW_DIALOG:
                notifyListeners(AppEvent.SHOPPINGCART_ITEM_MODEL_FOR_SHOW_DIALOG,(ShoppingCartItemModel)event.getPayload());
                break;
        }
    }

    public void loadCartAddress() {
        CartUseCase.getInstance().loadCartAddress();
    }

    public void saveDeliveryAddress(DeliveryAddressModel deliveryAddressModel) {
        CartUseCase.getInstance().saveDeliveryAddress(deliveryAddressModel);
    }

    public void clearCart() {
        CartUseCase.getInstance().clearCart();
    }

    /**
     * Events from CartUseCase are fed to onCartEvent. The subscription is kept in the shared
     * DisposableBag alongside the network requests.
     */
    private void subscribeCartUpdates() {
        cartDisposable = CartUseCase.getInstance().getEvents().subscribeWith(new observers.ObserverCallback<Object>() {
            @Override
            public void onNext(Object cartEvent) {
                CartController.this.onCartEvent((EventWrapper) cartEvent);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        getDisposables().add(cartDisposable);
    }

    /**
     * Repository events share the cart event handler, so an event type is processed the same way
     * whichever stream sends it.
     */
    private void subscribeDataListener() {
        addressDisposable = CartRepository.getInstance().getEvents().subscribeWith(new observers.ObserverCallback<Object>() {
            @Override
            public void onNext(Object eventWrapper) {
                CartController.this.onCartEvent((EventWrapper) eventWrapper);
                Logger2.debug("CartRepository-","dataListner--onNext");
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                Logger2.debug("CartRepository-","dataListner--onComplete");
            }
        });
        getDisposables().add(addressDisposable);
    }


    private static void checkBillDetails(Object response) {
        if (response instanceof BillDetailsModel) {

        }
    }
    /**
     * Used as the model hook of the address fetch: a GetAddressResModel is saved to the
     * repository, and anything else is ignored.
     */
    private static void handleAddressResponse(Object response) {
        if (response instanceof GetAddressResModel) {
            CartRepository.getInstance().saveAddresses((GetAddressResModel) response);
        }
    }

    /**
     * Returns the one shared controller, creating it on the first call.
     */
    public static CartController getInstance() {
        if (instance == null) {
            instance = new CartController();
        }
        return instance;
    }

    private DisposableBag getDisposables() {
        if (disposables == null) {
            disposables = new DisposableBag();
        }
        return disposables;
    }

    private Context getContext(){
        return ReciprociApp.getAppContext();
    }

    /**
     * Codes 200, 300, 400 and 600 all lead to the nearest-address search; any other code drops the
     * list without notifying anyone here.
     */
    private void onAddressListResponse(int resultCode, List<DeliveryAddressModel> addresses) {
        switch (resultCode) {
            case 200:
                searchNearestAddresses(addresses);
                break;
            case 300:
                searchNearestAddresses(addresses);
                break;
            case 400:
                searchNearestAddresses(addresses);
                break;
            case 600:
                searchNearestAddresses(addresses);
                break;
        }
    }

    /**
     * The code is stored before the reload is requested because it is read when the
     * DELIVERY_ADDRESS_LIST event arrives.
     */
    private void setAddressResultCode(int resultCode) {
        addressResultCode = resultCode;
        CartRepository.getInstance().reloadAddressList();
    }

    /**
     * Shows progress, then requests the user's addresses. Code 200 goes to handleAddressSuccess,
     * and 401 hides progress and starts an auth refresh. Code 400, any other code, a null response
     * or a failure all use onAddressError. Progress is hidden on every path.
     */
    private void fetchCurrentAddress() {

        showAddressProgress(true);
        AddressApi addressApi=new AddressApi();

        addressApi.fetchAddresses(getDisposables(), response -> handleAddressResponse(response), new ServiceCallbackWithModel() {

            @Override
            public void onSuccess(Response<?> response) {
                if (response != null) {
                    switch (response.code()) {
                        case 200:
                            handleAddressSuccess(response);
                            break;
                        case 400:
                            onAddressError();
                            break;
                        case 401:
                            showAddressProgress(false);
                            refreshAuthForAddress();
                            break;
                        default:
                            onAddressError();
                            break;
                    }
                } else {
                    onAddressError();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                onAddressError();
            }
        });
    }

    /**
     * Treats the failure as code 400 and still requests the address list reload, so the list path
     * runs with that code.
     */
    private void onAddressError() {
        showAddressProgress(false);
        addressResultCode = 400;
        CartRepository.getInstance().reloadAddressList();
    }

    /**
     * Tries three sources in order: the current address name with current coordinates, then the
     * saved name with saved coordinates, then a default label with no coordinates. A null or empty
     * name counts as missing. Only the first two replace deliveryAddress.
     */
    private void fallbackToDeliveryAddress()
    {
        String currentaddressName=OrderUseCase.getCurrentAddressName();
        String savedAddressName=OrderUseCase.getSavedAddressName();

        if(currentaddressName!=null && !currentaddressName.isEmpty())
        {
            DeliveryAddressModel deliveryAddressModel= new DeliveryAddressModel();
            deliveryAddressModel.setLocation(currentaddressName);
            deliveryAddressModel.setLatitude(OrderUseCase.getCurrentLatLng().latitude+"");
            deliveryAddressModel.setLongitude(OrderUseCase.getCurrentLatLng().longitude+"");
            deliveryAddressModel.setAddressType("OTHER");

            this.deliveryAddress= deliveryAddressModel;
            notifyListeners(AppEvent.CART_DELIVERY_ADDRESS, deliveryAddressModel);
            // With shouldSave false this call does not persist the address.
            applyDeliveryAddress(deliveryAddressModel,false);

        }
        else
        {
            if(savedAddressName!=null && !savedAddressName.isEmpty())
            {
                DeliveryAddressModel deliveryAddressModel= new DeliveryAddressModel();
                deliveryAddressModel.setLocation(savedAddressName);
                deliveryAddressModel.setLatitude(OrderUseCase.getSavedLatLng().latitude+"");
                deliveryAddressModel.setLongitude(OrderUseCase.getSavedLatLng().longitude+"");
                deliveryAddressModel.setAddressType("OTHER");

                this.deliveryAddress= deliveryAddressModel;
                notifyListeners(AppEvent.CART_DELIVERY_ADDRESS, deliveryAddressModel);
                applyDeliveryAddress(deliveryAddressModel,false);
            }else {
                DeliveryAddressModel deliveryAddressModel= new DeliveryAddressModel();
                // No coordinates are set here, and deliveryAddress keeps its previous value.
                deliveryAddressModel.setLocation(getContext().getString(R.string.defaultLocationLabel));
                deliveryAddressModel.setAddressType("OTHER");
                notifyListeners(AppEvent.CART_DELIVERY_ADDRESS, deliveryAddressModel);
            }

        }
    }

    /**
     * Runs only when a location with a non-empty latitude is available; otherwise the list is
     * dropped and no fallback runs. The distance work runs on a background scheduler, and its
     * result is handled on the main thread.
     */
    private synchronized void searchNearestAddresses(List<DeliveryAddressModel> addresses) {
        LocationModel locationModel=getCurrentLocation();
        if(locationModel!=null && locationModel.getLatitude()!=null && !locationModel.getLatitude().isEmpty())
        {
            double latitude= OrderUseCase.toDouble(locationModel.getLatitude());
            double longitude= OrderUseCase.toDouble(locationModel.getLongitude());

            Single<Map<Float, DeliveryAddressModel>> single =
                    Single.create(
                            emitter -> findNearbyAddresses(addresses, latitude, longitude, emitter)
                    );

            getDisposables().add(
                    single.subscribeOn(SchedulerProvider.background())
                            .observeOn(MainThreadSchedulers.mainThread())
                            .subscribeWith(new ObserverCallback<Map<Float, DeliveryAddressModel>>() {
                                @Override
                                public void onSuccess(Map<Float, DeliveryAddressModel> map) {
                                    handleNearestAddresses(map);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            })
            );
        }

    }



    /**
     * Prefers the cached location when its latitude is non-empty; otherwise it returns the saved
     * one, which may be null, and the caller checks for that.
     */
    private LocationModel getCurrentLocation()
    {
        if(AppUtils2.getCachedLocation()!=null && AppUtils2.getCachedLocation().getLatitude()!=null&& !AppUtils2.getCachedLocation().getLatitude().isEmpty())
        {
            return AppUtils2.getCachedLocation();
        }else {
            return AppUtils2.getSavedLocation();
        }
    }

    /**
     * Wraps mapByDistance for Single.create so that any exception is passed to the emitter's
     * onError rather than thrown out of the subscription.
     */
    private void findNearbyAddresses(List addresses, double latitude, double longitude, SingleEmitter emitter) throws Exception {
        try {
            Map<Float, DeliveryAddressModel> map = mapByDistance(addresses, latitude, longitude,store);
            emitter.onSuccess(map);
        } catch (Exception error) {
            emitter.onError(error);
        }
    }

    /**
     * Keeps at most one entry. The first address seeds the map, and each later one replaces it
     * only when strictly nearer, so ties keep the earlier address. Example: distances of 3.2, 1.5
     * and 2.0 km give {3.2}, then {1.5}, then still {1.5}. An empty list gives an empty map.
     */
    private Map<Float, DeliveryAddressModel> mapByDistance(
            List<DeliveryAddressModel> addresses,
            double latitude, double longitude,
            Store store) {

        Map<Float, DeliveryAddressModel> result = new HashMap<>();

        for (DeliveryAddressModel address : addresses) {

            // Distance from the user's point in kilometres, parsed back from the formatted string,
            // so its precision is that of the string format.
            Float distance = Float.parseFloat(
                    AppUtils.metersToKilometersString(
                            AppUtils.distanceMeters(
                                    OrderUseCase.toDouble(address.getLatitude()),
                                    OrderUseCase.toDouble(address.getLongitude()),
                                    latitude,
                                    longitude
                            )
                    )
            );

            if (result.size() > 0) {
                // The map never holds more than one key, and the loop breaks right after remove
                // and put, so the key set is not iterated again after being changed.
                for (Float key : result.keySet()) {

                    if (distance < key) {
                        result.remove(key);
                        result.put(distance, address);
                        break;
                    }
                }
            } else {
                result.put(distance, address);
            }
        }

        return result;
    }

    /**
     * Passed as the add-to-cart model hook; only a CartModel is forwarded.
     */
    private static void updateCart(Object response) {
        if (response instanceof CartModel)
            CartUseCase.getInstance().updateCart(response);
    }

    /**
     * Takes the store and delivery type from the first item only, so the list must be non-empty;
     * handleCartItems checks this before calling.
     */
    private ItemAddCartModel buildAddCartModel(List<ShoppingCartItemModel> items) {
        ItemAddCartModel model = new ItemAddCartModel();
        model.setStoreOid(items.get(0).getStoreId());
        model.setDeliveryType(items.get(0).getDeliveryPickupStatus());
        model.setLineItems(items);
        return model;
    }

    public void loadCartForOrder(String deliveryPickupStatus) {
        CartUseCase.getInstance().loadCartForOrder(deliveryPickupStatus);
    }

    /**
     * Each 401 handler creates an AuthRefreshManager on the application context and the
     * controller's disposable bag.
     */
    private void refreshAuthForAddCart(ItemAddCartModel request) {
        new  AuthRefreshManager(ReciprociApp.getAppContext(), disposables, new AuthRefreshCallback(){

        });
    }

    private void refreshAuthForAddress() {
        new  AuthRefreshManager(ReciprociApp.getAppContext(), getDisposables(), new AuthRefreshCallback(){

        });
    }

    private void refreshAuthForInitiate(CartInitiateModel request) {
        new  AuthRefreshManager(ReciprociApp.getAppContext(), disposables, new AuthRefreshCallback(){

        });
    }

    /**
     * Maps the body to a result code: a null body gives 400, an empty address list 300, and
     * anything else 200. Progress is hidden first in all three cases.
     */
    private void handleAddressSuccess(Response<?> response) {
        showAddressProgress(false);
        GetAddressResModel model = (GetAddressResModel) response.body();
        if (model != null) {
            if (model.getAddress().isEmpty())
                setAddressResultCode(300);
            else
                setAddressResultCode(200);
        } else {
            setAddressResultCode(400);
        }
    }

    /**
     * An empty map, or a nearest address outside the delivery radius, falls back to the current,
     * saved or default location. A match is announced as a local address and stored in
     * deliveryAddress, but applyDeliveryAddress is called without saving.
     */
    private void handleNearestAddresses(Map<Float, DeliveryAddressModel> map) {
        if(map.size()>0)
        {
            for(Float key:map.keySet())
            {
                DeliveryAddressModel addressModel=map.get(key);

                // The key is the distance from the user to this address, as computed by
                // mapByDistance.
                if(isWithinDeliveryRadius(key,addressModel))
                {
                    applyDeliveryAddress(addressModel,false);
                    setLocalDeliveryAddress(addressModel);
                    this.deliveryAddress = addressModel;

                    // The first cart item becomes the selected item when items exist. Otherwise
                    // the item last received as SHOPPING_MODEL_DATA, if any, is updated.
                    if(cartItems!=null && !cartItems.isEmpty())
                    {
                        selectedItem = cartItems.get(0);
                    }
                    if(selectedItem!=null)
                    {
                        selectedItem.setAddressCode(addressModel.getDeliveryAddressId()+"");
                        selectedItem.setUserAddress(addressModel.getLocation());
                    }

                }else {
                    fallbackToDeliveryAddress();
                }
            }

        }else {
            fallbackToDeliveryAddress();
        }
    }

    /**
     * Progress state is broadcast to every listener as a Boolean payload.
     */
    private void showAddressProgress(boolean show) {
        notifyListeners(AppEvent.CART_ADDRESS_PROGRESS, show);
    }

    private void setLocalDeliveryAddress(DeliveryAddressModel addressModel) {
        notifyListeners(AppEvent.CART_DELIVERY_LOCAL_ADDRESS, addressModel);
    }
    /**
     * Only a case-insensitive DELIVERY gives 5; null, empty or any other text gives 6.
     */
    private void setDeliveryModeFromString(String modeFrom)
    {
        if(modeFrom !=null && !modeFrom.isEmpty
                (
        ) && modeFrom.equalsIgnoreCase("DELIVERY"))
        {
            deliveryMode = 5;
        }else {
            deliveryMode = 6;
        }
    }

    /**
     * Each listener gets its own EventWrapper with the same payload, in the order ui, payment,
     * address, store, delivery.
     */
    private void notifyListeners(AppEvent type,Object object)
    {
        if(uiListener!=null) {

            uiListener.handle(new EventWrapper(type,object));
        }
        if(paymentListener!=null) {

            paymentListener.handle(new EventWrapper(type,object));
        }
        if(addressListener!=null) {

            addressListener.handle(new EventWrapper(type,object));
        }
        if(storeListener!=null) {

            storeListener.handle(new EventWrapper(type,object));
        }
        if(deliveryListener!=null) {

            deliveryListener.handle(new EventWrapper(type,object));
        }
    }


    /**
     * Routes the item list by mode. Mode 1 reports it as SUCCESS, and mode 2 resends a non-empty
     * list to the server (only when logged in) and reports an empty or null list as CART_UI. Mode
     * 3 attaches the list to the stored cart and reports bill details. Any other mode, or mode 3
     * without a cart, does nothing.
     */
    private void handleCartItems(List<ShoppingCartItemModel> items) {
        if (mode == 1) {
            notifyListeners(AppEvent.SUCCESS, items);
        } else if (mode == 2) {
            if (items != null && !items.isEmpty())
                addToCart(buildAddCartModel(items));
            else{
                notifyListeners(AppEvent.CART_UI, items);
            }
        } else if (mode == 3) {
            if(cart!=null)
            {
                cart.setShoppingCartItemModels(items);
                notifyListeners(AppEvent.CART_BILL_DETAILS, cart);
            }
        }
    }

    /**
     * The delivery/pickup label is set on the item from the store before listeners receive it, so
     * they see the updated item.
     */
    private void handleShoppingItem(ShoppingCartItemModel shoppingCartItemModel) {

        if(shoppingCartItemModel!=null)
        {
            updateStoreDeliveryPickup(shoppingCartItemModel);
            notifyListeners(AppEvent.SHOPPING_MODEL_DATA,shoppingCartItemModel);
        }
    }

    /**
     * In the delivery branch a null address is passed through unchanged, and a missing address
     * type becomes OTHER. The pickup branch overwrites both fields and needs a non-null address.
     * Both requests also carry the latest cartItems and cart.
     */
    private void initiatePayment(boolean isDelivery,DeliveryAddressModel deliveryAddress) {

        if(isDelivery)
        {
            if (deliveryAddress != null) {
                if(deliveryAddress.getAddressType()==null || deliveryAddress.getAddressType().isEmpty())
                {
                    deliveryAddress.setAddressType("OTHER");
                }
            }
            if(deliveryAddress!=null) {
                deliveryAddress.setDeliveryType("DELIVERY");
            }
            initiatePaymentRequest(new CartPaymentInitiateLogic().makeRequestJsonForInitiatepayment("", cartItems, deliveryAddress, cart));

        }else {
            deliveryAddress.setAddressType("OTHER");
            deliveryAddress.setDeliveryType("PICKUP");
            initiatePaymentRequest(new CartPaymentInitiateLogic().makeRequestJsonForInitiatepayment("", cartItems, deliveryAddress, cart));
        }

    }




    /**
     * The store must be assigned before the selected item and cart address are loaded, because the
     * delivery radius and pickup checks read this field.
     */
    private void setStore(Store store) {
        this.store = store;
        loadSelectedItem();
        loadCartAddress();
    }


    /**
     * The string NA triggers a fresh address load. Otherwise the parsed model is sent as a local
     * address when it has an address type, and the raw string is sent when it does not.
     */
    private void handleDeliveryAddressString(String address) {
        if (address.equalsIgnoreCase("NA")) {
            loadDeliveryAddress();
            return;
        }

        DeliveryAddressModel addressModel = OrderUseCase.parseDeliveryAddress(address);

        showAddressProgress(false);

        if(addressModel!=null && addressModel.getAddressType()!=null && !addressModel.getAddressType().isEmpty())
        {
            notifyListeners(AppEvent.CART_DELIVERY_LOCAL_ADDRESS, addressModel);
        }else {
            notifyListeners(AppEvent.CART_DELIVERY_ADDRESS, address);
        }
    }

    /**
     * Status handling mirrors the add request. A 200 with a BillDetailsModel is broadcast as
     * DELIVERY_ADDRESS_MODEL, 400 goes to handleError and 401 to an auth refresh. Everything else
     * sends FAILED with an empty message.
     */
    private void initiatePaymentRequest(CartInitiateModel request) {

        CartApi cartApi=new CartApi();

        cartApi.initiatePayment2(getDisposables(), request, response -> checkBillDetails(response), new ServiceCallbackWithModel() {
            @Override
            public void onSuccess(Response<?> response) {
                if (response != null) {
                    switch (response.code()) {
                        case 200:
                            if (response.body() instanceof BillDetailsModel) {
                                notifyListeners(AppEvent.DELIVERY_ADDRESS_MODEL, (BillDetailsModel) response.body());
                            }
                            break;
                        case 400:
                            handleError(response);
                            break;
                        case 401:
                            refreshAuthForInitiate(request);
                            break;
                        default:
                            notifyListeners(AppEvent.FAILED, "");
                            break;
                    }
                } else {
                    notifyListeners(AppEvent.FAILED, "");
                }
            }

            @Override
            public void onFailure(Throwable e) {
                notifyListeners(AppEvent.FAILED, "");
            }
        });
    }


    /**
     * The cart is assigned before startCart because mode 3 in handleCartItems reads it when the
     * reloaded items arrive.
     */
    private void onCartAdded(Object response) {
        this.cart = (CartModel) response;
        loadStore(this.cart.getStoreId());
        startCart(3, loggedIn);
    }

    /**
     * Saves only when shouldSave is true and the model is non-null.
     */
    private void applyDeliveryAddress(DeliveryAddressModel addressModel, boolean shouldSave) {

        if (addressModel != null && shouldSave) {
            saveDeliveryAddress(addressModel);
        }
    }


    /**
     * Labels the item from the store as offering both services, pickup only or delivery only; a
     * store offering neither leaves the label untouched. The UI code and deliveryMode are updated
     * only when a cart is also present. With both services, deliveryMode is left alone and the
     * status is re-read through refreshDeliveryPickup.
     */
    private void updateStoreDeliveryPickup(ShoppingCartItemModel shoppingCartItemModel) {

        if(store==null )
        {
            return;
        }

        if(store.isDeliveryAvailable() && store.isPickupAvailable())
        {
            shoppingCartItemModel.setStoreDeliveryPickup("BOTH_DELIVERY_PICKUP");
        }else if(store.isPickupAvailable())
        {
            shoppingCartItemModel.setStoreDeliveryPickup("PICKUP");
        }else if(store.isDeliveryAvailable())
        {
            shoppingCartItemModel.setStoreDeliveryPickup("DELIVERY");
        }

        if(store!=null && cart!=null)
        {
            if(shoppingCartItemModel!=null)
            {
                if(shoppingCartItemModel.getStoreDeliveryPickup().equalsIgnoreCase("PICKUP"))
                {
                    deliveryMode = 6;
                    notifyListeners(AppEvent.CART_DELIVER_PICKUP_UI, 1001);
                }
                else if(shoppingCartItemModel.getStoreDeliveryPickup().equalsIgnoreCase("DELIVERY"))
                {
                    deliveryMode = 5;
                    notifyListeners(AppEvent.CART_DELIVER_PICKUP_UI, 1002);
                }
                else if(shoppingCartItemModel.getStoreDeliveryPickup().equalsIgnoreCase("BOTH_DELIVERY_PICKUP"))
                {
                    notifyListeners(AppEvent.CART_DELIVER_PICKUP_UI, 1003);
                    refreshDeliveryPickup();
                }
            }


        }

    }


    /**
     * Reads the error body and extracts a message, with the default error text as fallback. Any
     * exception, such as a missing error body, sends FAILED with an empty message.
     */
    void handleError(Response<?> response) {
        try {
            String error = response.errorBody().string();
            error = AppUtils.parseErrorMessage(getContext().getString(R.string.defaultErrorMessage), error);
            notifyListeners(AppEvent.FAILED, error);
        } catch (Exception exception) {
            notifyListeners(AppEvent.FAILED, "");
        }
    }

    /**
     * Returns false unless there is a store with a configured radius. The user distance must not
     * exceed Constants.MAX_AMOUNT, and the store distance in kilometres must not exceed the
     * radius. The radius is truncated by intValue, so a radius of 5.9 rejects an address 5.5 km
     * from the store.
     */
    public boolean isWithinDeliveryRadius(Float distance, DeliveryAddressModel addressModel) {

        boolean withinDeliveryRadius = false;
        if(store!=null && store.getStoreServiceModel().getDeliveryRadius()!=null)
        {
            double storeLat=OrderUseCase.toDouble(store.getLatitude());
            double storeLng=OrderUseCase.toDouble(store.getLongitude());

            Float distanceFromStore = Float.parseFloat(
                    AppUtils.metersToKilometersString(
                            AppUtils.distanceMeters(
                                    OrderUseCase.toDouble(addressModel.getLatitude()),
                                    OrderUseCase.toDouble(addressModel.getLongitude()),
                                    storeLat,
                                    storeLng
                            )
                    )
            );

            if (distance <= Constants.MAX_AMOUNT && distanceFromStore <= store.getStoreServiceModel().getDeliveryRadius().intValue()) {
                withinDeliveryRadius = true;
            }
        }

        return withinDeliveryRadius;
    }
}
