package app.cart.data;

import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;
import com.tt.reciproci.order.cart.data.model.CartModel;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;
import com.tt.reciproci.order.cart.data.repository.CartRepo;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.stores.data.model.Store;

import app.database2.DatabaseHolder;
import app.util.AppEvent;
import app.util.EventWrapper;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Cart work on the local database for CartController. Every result is published on getEvents()
 * as an EventWrapper, on the main thread; failures are dropped.
 */
public class CartUseCase {

    private static CartUseCase instance;

    private final PublishSubject<Object> events = PublishSubject.create();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final CartRepo.CartDbData dbData = new CartDbDataSourceImp();

    public static CartUseCase getInstance() {
        if (instance == null) {
            instance = new CartUseCase();
        }
        return instance;
    }

    public Observable<Object> getEvents() {
        return events;
    }

    /** Emits SHOPPING_CART_ITEM_LIST with the stored items. */
    public void loadCartItems() {
        publish(dbData.getCartItems(), AppEvent.SHOPPING_CART_ITEM_LIST);
    }

    /** Emits CART_PICKUP_DELIVERY_ADDRESS_UI_STATUS with the stored delivery/pickup mode. */
    public void refreshDeliveryPickupStatus() {
        publish(dbData.getDeliveryPickupStatus(), AppEvent.CART_PICKUP_DELIVERY_ADDRESS_UI_STATUS);
    }

    /** Emits SHOPPING_MODEL_DATA with the selected cart item. */
    public void loadSelectedItem() {
        publish(dbData.getSelectedItem(), AppEvent.SHOPPING_MODEL_DATA);
    }

    /** Emits STORE_MODEL_DATA with the stored store of this id. */
    public void fetchStore(Integer storeOid) {
        if (storeOid != null) {
            Single<Store> store = dbData.getStore(storeOid);
            publish(store, AppEvent.STORE_MODEL_DATA);
        }
    }

    /** Emits CART_DELIVERY_ADDRESS with the address stored with the cart, "NA" when there is none. */
    public void loadCartAddress() {
        publish(dbData.getCartAddress(), AppEvent.CART_DELIVERY_ADDRESS);
    }

    /** Emits DELIVERY_ADDRESS_MODEL with the cart's address, which starts the payment initiate. */
    public void loadCartForOrder(String deliveryPickupStatus) {
        publish(dbData.getCartAddress().map(address -> {
            DeliveryAddressModel model = OrderUseCase.parseDeliveryAddress(address);
            if (model == null) {
                model = new DeliveryAddressModel();
            }
            model.setDeliveryType(deliveryPickupStatus);
            return model;
        }), AppEvent.DELIVERY_ADDRESS_MODEL);
    }

    public void saveDeliveryAddress(DeliveryAddressModel deliveryAddressModel) {
        dbData.setDeliveryAddress(deliveryAddressModel);
    }

    /** Stores the server's cart (coupon, free products, item oids) on the local items. */
    public void updateCart(Object response) {
        if (response instanceof CartModel) {
            run(dbData.saveCart((CartModel) response));
        }
    }

    /** Emits CLEAR_CART_DB once every item is deleted. */
    public void clearCart() {
        publish(dbData.clearCart().map(done -> ""), AppEvent.CLEAR_CART_DB);
    }

    /** Writes the item; a quantity below 1 removes it. Emits UPDATE_IN_DB. */
    public void saveItem(ShoppingCartItemModel item) {
        if (item.getQuantity() == null || item.getQuantity() < 1) {
            removeItem(item);
            return;
        }
        publish(Single.fromCallable(() -> {
            if (DatabaseHolder.getDatabase().getShoppingCartItemDao().updateItem(item) == 0) {
                DatabaseHolder.getDatabase().getShoppingCartItemDao().insertItem(item);
            }
            return "";
        }), AppEvent.UPDATE_IN_DB);
    }

    /** Rewrites the stored row of this item. Emits UPDATE_IN_DB. */
    public void updateItem(ShoppingCartItemModel item) {
        publish(Single.fromCallable(() -> {
            DatabaseHolder.getDatabase().getShoppingCartItemDao().updateItem(item);
            return "";
        }), AppEvent.UPDATE_IN_DB);
    }

    /** Deletes the stored row of this item. Emits REMOVE_FROM_DB. */
    public void removeItem(ShoppingCartItemModel item) {
        publish(Single.fromCallable(() -> {
            deleteRow(item);
            return "";
        }), AppEvent.REMOVE_FROM_DB);
    }

    public void deleteItem(ShoppingCartItemModel item) {
        removeItem(item);
    }

    /**
     * The product with its new choices becomes a new cart row in place of the item it was
     * customised from. Emits UPDATE_IN_DB.
     */
    public void addProduct(Product product, ShoppingCartItemModel item) {
        publish(Single.fromCallable(() -> {
            deleteRow(item);
            item.setId(System.currentTimeMillis());
            item.setQuantity(Integer.valueOf(product.getProductQuantity()));
            item.setProductVarientsModel(product.getProductVarientsModel());
            item.setAddon(product.getAddon());
            item.setAddonsIndentifiedID(product.getAddonsIndentifiedID());
            item.setProduct(OrderUseCase.serializeProduct(product));
            DatabaseHolder.getDatabase().getShoppingCartItemDao().insertItem(item);
            return "";
        }), AppEvent.UPDATE_IN_DB);
    }

    private static void deleteRow(ShoppingCartItemModel item) {
        DatabaseHolder.getDatabase().getOpenHelper().getWritableDatabase()
                .execSQL("DELETE FROM shopping_Cart_Item WHERE id = ?", new Object[]{item.getId()});
    }

    private <T> void publish(Single<T> source, AppEvent type) {
        disposables.add(source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> events.onNext(new EventWrapper(type, value)), error -> {
                }));
    }

    private <T> void run(Single<T> source) {
        disposables.add(source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                }, error -> {
                }));
    }
}
