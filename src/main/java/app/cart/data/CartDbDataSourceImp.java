/*
 * Serves the cart screen's local storage. Each public getter or saver wraps one static helper in
 * Single.create, so no database work runs until something subscribes, and the subscriber's
 * schedulers decide the thread. Every helper reads or writes through the DAOs, mostly scoped by
 * the current language code and the user's mobile-number code. Each helper sends any exception to
 * onError instead of throwing. Three setters (note, source, delivery address) subscribe themselves
 * on the io scheduler and discard the outcome. The delivery address is kept as JSON on the cart
 * rows, and the address loaders parse it back when the address table has no match.
 */
package app.cart.data;

import android.text.TextUtils;
import android.util.Log;

import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;
import com.tt.reciproci.address.data.datamodel.GetAddressResModel;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.cart.data.model.CartModel;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;
import com.tt.reciproci.order.cart.data.repository.CartRepo;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.stores.data.model.Store;

import app.util.AppUtils;
import app.util.PrefsManager;
import app.util.AppUtils2;

import io.reactivex.SingleEmitter;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.List;

import app.database2.DatabaseHolder;
import disposables.DisposableBag;
import schedulers.SchedulerProvider;
import rx.android.MainThreadSchedulers;
import observers.ObserverCallback;

public class CartDbDataSourceImp implements CartRepo.CartDbData {
    @Override
    public Single<Store> getStore(int storeId) {
        // The lookup passes the current language code along with the store id.
        return Single.create(emitter -> loadStore(storeId, emitter));
    }

    private static void loadStore(int storeId, SingleEmitter<Store> singleEmitter) throws Exception {
        try {
            Store store = DatabaseHolder.getDatabase().getStoreDao().findStore(storeId, AppUtils2.getLanguageCode());
            // A Single cannot carry null, so if the DAO finds no store, RxJava reports a
            // NullPointerException to the subscriber instead of a success.
            singleEmitter.onSuccess(store);
        } catch (Exception e) {
            singleEmitter.onError(e);

        }
    }

    @Override
    public Single<Boolean> clearCart() {
        // Unlike the other cart writes here, the delete takes no language or user arguments. It
        // emits true once it returns.
        return Single.create(emitter -> clearCartItems(emitter));
    }


    @Override
    public Single<DeliveryAddressModel> getDeliveryAddress(int addressId) {
        // Resolves an id to an address. When the address table has no row with that id, it falls
        // back to the JSON address stored with the cart.
        return Single.create(emitter -> loadDeliveryAddressById(addressId, emitter));
    }

    @Override
    public Single<Boolean> saveAddress(GetAddressResModel getAddressResModel) {

        // Merges a server address list into the local address table for the current user.
        return Single.create(emitter -> saveAddressResponse(getAddressResModel, emitter));
    }


    @Override
    public Single<Boolean> saveCartItems(List<ShoppingCartItemModel> items) {
        // Adds menu items to the cart. See saveCartItemsResponse for how rows that already exist
        // are merged.
        return Single.create(emitter -> saveCartItemsResponse(items, emitter));
    }

    @Override
    public Single<String> getCartAddress() {
        // Emits the raw saved-address JSON held with the cart. It emits "NA" when that
        // JSON does not parse to an address with a non-empty location.
        return Single.create(emitter -> loadCartAddress(emitter));
    }

    @Override
    public Single<String> getDeliveryPickupStatus() {
        // Emits the delivery/pickup status stored with the cart for the current language and user.
        return Single.create(emitter -> loadDeliveryPickupStatus(emitter));
    }

    @Override
    public void setAddNote(String note) {
        // The update runs on the io scheduler and both the count and any error are dropped, so the
        // caller learns nothing of the outcome.
        DisposableBag disposableBag = new DisposableBag();
        // Writes this note into the cart rows of the current language and user.
        Single<Integer> singleItems = Single.create(emitter -> saveAddNote(note, emitter));

        Disposable disposable = singleItems.
                subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribeWith(new ObserverCallback<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
        disposableBag.add(disposable);
    }

    @Override
    public Single<DeliveryAddressModel> getAddressForItem(ShoppingCartItemModel shoppingCartItemModel) {
        // The item's address code must parse as an int. A null or non-numeric code makes
        // Integer.parseInt throw, and the Single emits that error.
        return Single.create(emitter -> loadAddressForCartItem(shoppingCartItemModel, emitter));
    }

    @Override
    public Single<ShoppingCartItemModel> getSelectedItem() {
        // Emits the cart item marked as selected, or a blank placeholder model when there is none.
        return Single.create(emitter -> loadCartItem(emitter));
    }

    @Override
    public Single<List<ShoppingCartItemModel>> getCartItems() {
        // Emits the cart rows of the current language and user. An empty list is a normal success.
        return Single.create(emitter -> loadCartItems(emitter));
    }

    @Override
    public Single<Boolean> saveCart(CartModel cartModel) {
        // Copies coupon, free-product and status data from a server cart onto rows that already
        // exist. It only updates rows and never inserts them.
        return Single.create(emitter -> saveCartResponse(cartModel, emitter));
    }

    @Override
    public void setSource(String source) {
        DisposableBag disposableBag = new DisposableBag();
        // Writes this source into the cart rows of the current language and
        // user. The result and any error are discarded.
        Single<Integer> singleItems = Single.create(emitter -> saveSource(source, emitter));

        Disposable disposable = singleItems.
                subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribeWith(new ObserverCallback<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        integer.intValue();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
        disposableBag.add(disposable);
    }

    @Override
    public Single<String> getNote() {
        // Emits the cart's note, and "NA" when the cart has none.
        return Single.create(emitter -> loadAddNote(emitter));
    }

    @Override
    public void setDeliveryAddress(DeliveryAddressModel deliveryAddressModel) {
        DisposableBag disposableBag = new DisposableBag();
        // Writes the address as JSON, plus its coordinates and id, onto the cart rows.
        // getCartAddress and the address fallbacks later read that JSON back.
        Single<Integer> singleItems = Single.create(emitter -> saveDeliveryAddress(deliveryAddressModel, emitter));

        // As in setAddNote, the update runs on the io scheduler and both the count and any error
        // are ignored.
        Disposable disposable = singleItems.
                subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribeWith(new ObserverCallback<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        integer.intValue();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
        disposableBag.add(disposable);
    }

    @Override
    public Single<List<DeliveryAddressModel>> getDeliveryAddresses() {
        // Emits every saved address of the current user.
        return Single.create(emitter -> loadSavedAddresses(emitter));
    }

    private static void loadSavedAddresses(SingleEmitter<List<DeliveryAddressModel>> singleEmitter) throws Exception {
        try {
            // This reads through openDatabase with the app context and takes the mobile-number
            // code straight from preferences. The cart helpers use getDatabase and AppUtils
            // instead.
            List<DeliveryAddressModel> addresses = DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).getAddressDao().findByUser(PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"));
            singleEmitter.onSuccess(addresses);
        } catch (Exception e) {
            singleEmitter.onError(e);

        }
    }

    private static void loadAddNote(SingleEmitter<String> singleEmitter) throws Exception {
        try {
            String addNote = DatabaseHolder.getDatabase().getCartDao().getAddNote(AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode());
            // Null and empty notes both take the fallback branch, so subscribers never see null or
            // an empty note.
            if (addNote != null && !addNote.isEmpty()) {
                singleEmitter.onSuccess(addNote);
            } else {
                // "NA" marks a missing value for callers
                singleEmitter.onSuccess("NA");
            }
        } catch (Exception e) {
            singleEmitter.onError(e);

        }
    }

    private static void saveSource(String source, SingleEmitter<Integer> singleEmitter) throws Exception {
        try {
            Integer updateCount = DatabaseHolder.getDatabase().getCartDao().setSource(source, AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode());
            singleEmitter.onSuccess(updateCount);
        } catch (Exception e) {
            singleEmitter.onError(e);

        }
    }

    private static void loadCartAddress(SingleEmitter<String> singleEmitter) throws Exception {
        try {
            String addrStr = DatabaseHolder.getDatabase().getCartDao().getSavedAddress(AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode());
            // Parsing here only validates the JSON. The emitted value is the raw string, so
            // subscribers must parse it again.
            DeliveryAddressModel deliveryAddressModel = OrderUseCase.parseDeliveryAddress(addrStr);
            if (deliveryAddressModel != null && deliveryAddressModel.getLocation() != null && !deliveryAddressModel.getLocation().isEmpty()) {
                singleEmitter.onSuccess(addrStr);
            } else {
                singleEmitter.onSuccess("NA");
            }
        } catch (Exception e) {
            singleEmitter.onError(e);

        }
    }


    private static void loadCartItem(SingleEmitter<ShoppingCartItemModel> singleEmitter) throws Exception {
        try {
            ShoppingCartItemModel selectedItem = DatabaseHolder.getDatabase().getCartDao().getSelectedCartItem(AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode());
            // A Single cannot emit null, so a missing selection becomes a blank
            // ShoppingCartItemModel. Callers must treat that placeholder as "nothing selected",
            // not test for null.
            if (selectedItem != null) {
                singleEmitter.onSuccess(selectedItem);
            } else {
                singleEmitter.onSuccess(new ShoppingCartItemModel());
            }
        } catch (Exception e) {
            singleEmitter.onError(e);

        }
    }

    private static void loadAddressForCartItem(ShoppingCartItemModel shoppingCartItemModel, SingleEmitter<DeliveryAddressModel> singleEmitter) throws Exception {
        try {
            DeliveryAddressModel savedAddress = DatabaseHolder.getDatabase().getAddressDao().findById(Integer.parseInt(shoppingCartItemModel.getAddressCode()));
            if (savedAddress == null) {
                // fall back to the address stored with the cart
                String json = DatabaseHolder.getDatabase().getCartDao().getSavedAddress(AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode());
                // If parsing yields null, the next line throws, and the catch emits that as an
                // error.
                DeliveryAddressModel addressModel = OrderUseCase.parseDeliveryAddress(json);
                // Id 0 marks an address that came from the cart JSON rather than from a row of the
                // address table.
                addressModel.setDeliveryAddressId(0);
                singleEmitter.onSuccess(addressModel);
                return;
            }
            singleEmitter.onSuccess(savedAddress);
        } catch (Exception e) {
            singleEmitter.onError(e);

        }
    }

    /**
     * Same lookup and fallback as loadAddressForCartItem, but the int id needs no parsing.
     */
    private static void loadDeliveryAddressById(int addressId, SingleEmitter<DeliveryAddressModel> singleEmitter) throws Exception {
        try {
            DeliveryAddressModel savedAddress = DatabaseHolder.getDatabase().getAddressDao().findById(addressId);
            if (savedAddress == null) {
                String json = DatabaseHolder.getDatabase().getCartDao().getSavedAddress(AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode());
                DeliveryAddressModel addressModel = OrderUseCase.parseDeliveryAddress(json);
                addressModel.setDeliveryAddressId(0);
                singleEmitter.onSuccess(addressModel);
                return;
            }
            singleEmitter.onSuccess(savedAddress);
        } catch (Exception e) {
            singleEmitter.onError(e);

        }
    }

    private static void loadDeliveryPickupStatus(SingleEmitter<String> singleEmitter) throws Exception {
        try {
            String deliveryPickupStatus = DatabaseHolder.getDatabase().getCartDao().getDeliveryPickupStatus(AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode());
            // A null status cannot be emitted by a Single, so RxJava reports it as an error rather
            // than a success.
            singleEmitter.onSuccess(deliveryPickupStatus);
        } catch (Exception e) {
            singleEmitter.onError(e);

        }
    }

    private static void loadCartItems(SingleEmitter<List<ShoppingCartItemModel>> singleEmitter) throws Exception {
        try {
            List<ShoppingCartItemModel> items = DatabaseHolder.getDatabase().getCartDao().getCartItemList(AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode());
            singleEmitter.onSuccess(items);
        } catch (Exception e) {
            singleEmitter.onError(e);

        }
    }

    private static void clearCartItems(SingleEmitter<Boolean> singleEmitter) throws Exception {
        try {
            // Any failure during the delete reaches onError, and true is emitted only after the
            // delete returns.
            DatabaseHolder.getDatabase().getCartDao().deleteAll();
            singleEmitter.onSuccess(true);
        } catch (Exception e) {
            singleEmitter.onError(e);

        }
    }

    private static void saveCartResponse(CartModel cartModel, SingleEmitter<Boolean> singleEmitter) throws Exception {
        try {

            // A null cart, a null item list or an empty one writes nothing and still emits true.
            if (cartModel != null && cartModel.getShoppingCartItemModels() != null && !cartModel.getShoppingCartItemModels().isEmpty()) {
                List<ShoppingCartItemModel> items = cartModel.getShoppingCartItemModels();
                for (ShoppingCartItemModel item : items) {
                    long updateCount;
                    // Rows of items carrying an addon identifier are updated by that identifier. All
                    // others are updated by SKU. The cart-level coupon and brand
                    // are copied onto every row.
                    if (item.getAddonsIndentifiedID() != null && !TextUtils.isEmpty(item.getAddonsIndentifiedID())) {
                        // Update keyed by the addon identifier. The item's free-product fields,
                        // status, item oid and addons are written alongside the cart-level values.
                        updateCount = DatabaseHolder.getDatabase().getCartDao().updateItemsByAddonId(cartModel.getCouponApplied(),
                                cartModel.getCouponCode(),
                                item.getFreeProduct(),
                                item.getFreeProductType(),
                                item.getFreeProductCount(),
                                item.getFreeProductAvailed(),
                                item.getAddonsIndentifiedID(),
                                cartModel.getBrandName(),
                                item.getStatus(),
                                item.getShoppingCartItemOid(), item.getShoppingCartItemAddons()
                        );
                    } else {
                        // Update keyed by SKU and product type, writing the same item and
                        // cart-level values as the addon branch.
                        updateCount = DatabaseHolder.getDatabase().getCartDao().updateItemsBySku(cartModel.getCouponApplied(),
                                cartModel.getCouponCode(),
                                item.getFreeProduct(),
                                item.getFreeProductType(),
                                item.getFreeProductCount(),
                                item.getFreeProductAvailed(),
                                cartModel.getBrandName(),
                                item.getProductSku(),
                                item.getProductType(),
                                item.getStatus(),
                                item.getShoppingCartItemOid(),
                                item.getShoppingCartItemAddons());
                    }


                    // The count is only logged. A count of zero, meaning nothing matched, is not
                    // treated as a failure.
                    Log.d("CartDbDataSourceImp", "updateDataInDBFromApiResponse: " + updateCount);
                }
            }


            singleEmitter.onSuccess(true);
        } catch (Exception e) {
            singleEmitter.onError(e);

        }
    }


    private static void saveAddNote(String note, SingleEmitter<Integer> singleEmitter) throws Exception {
        try {
            Integer updateCount = DatabaseHolder.getDatabase().getCartDao().updateAddNote(note, AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode());
            singleEmitter.onSuccess(updateCount);
        } catch (Exception e) {
            singleEmitter.onError(e);

        }
    }

    private static void saveCartItemsResponse(List<ShoppingCartItemModel> items, SingleEmitter<Boolean> singleEmitter) throws Exception {
        try {

            // The caller's items are changed in place before any write: user id, cleared coupon
            // and the FROM_MENU origin stay set on them afterwards. Each item is written by its
            // own DAO call, so an exception part way through leaves the earlier items saved before
            // onError fires.
            for (ShoppingCartItemModel item : items) {
                item.setUserId(AppUtils.getMobileNumberCode());
                item.setCouponApplied(false);
                item.setCouponCode(null);
                item.setIsFrom("FROM_MENU");
                // ADDON items are always inserted and never merged. For other items, a null
                // product id skips the item entirely. A null product type makes equals throw and
                // ends the loop with an error.
                if (!item.getProductType().equals("ADDON")) {

                    if (item.getProductId() != null) {
                        // an existing product only gets its quantity updated
                        if (DatabaseHolder.getDatabase().getCartDao().countCartItem(AppUtils2.getLanguageCode(),
                                item.getAddonsIndentifiedID(), item.getProductId(),
                                AppUtils.getMobileNumberCode()) > 0) {
                            // Quantity and category are overwritten and the coupon fields are
                            // reset to false and null. The existence check also matched the addon
                            // identifier, but this update is keyed only by language, product id
                            // and user.
                            DatabaseHolder.getDatabase().getCartDao().updateQuantity(item.getQuantity(),
                                    item.getCategoryOid(),
                                    false,
                                    null,
                                    AppUtils2.getLanguageCode(), item.getProductId(),
                                    AppUtils.getMobileNumberCode()
                            );

                        } else {
                            DatabaseHolder.getDatabase().getCartDao().insert(item);
                        }
                    }
                } else {
                    DatabaseHolder.getDatabase().getCartDao().insert(item);
                }


            }

            singleEmitter.onSuccess(true);
        } catch (Exception e) {
            singleEmitter.onError(e);
        }


    }

    private static void saveDeliveryAddress(DeliveryAddressModel deliveryAddressModel, SingleEmitter<Integer> singleEmitter) throws Exception {
        try {

            // Example: an address with id 7 is written as its JSON string, its latitude and
            // longitude, and id 7 onto the current user's cart rows. The DAO's returned count is
            // emitted unchanged.
            int count = DatabaseHolder.getDatabase().getCartDao().updateDeliveryAddress(
                    OrderUseCase.deliveryAddressToJson(deliveryAddressModel),
                    AppUtils2.getLanguageCode(),
                    deliveryAddressModel.getLatitude(),
                    deliveryAddressModel.getLongitude(),
                    deliveryAddressModel.getDeliveryAddressId(),
                    AppUtils.getMobileNumberCode()
            );
            singleEmitter.onSuccess(count);
        } catch (Exception e) {
            singleEmitter.onError(e);
        }
    }

    private static void saveAddressResponse(GetAddressResModel getAddressResModel, SingleEmitter<Boolean> singleEmitter) throws Exception {
        try {
            // A null address list makes the loop throw and the Single emits an error. An empty
            // list writes nothing and emits true.
            List<DeliveryAddressModel> list = getAddressResModel.getAddress();

            for (DeliveryAddressModel item : list) {

                // Counts are per user. When no row exists, the item is inserted. When rows exist,
                // each one is overwritten field by field and updated.
                if (DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).getAddressDao().countById(item.getDeliveryAddressId(), PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code")) == 0) {
                    // The user id is stamped before the insert so that the per-user queries, such
                    // as countById and findByUser, match this row later.
                    item.setUserId(PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"));
                    DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).getAddressDao().insert(item);
                } else {
                    // Every row with this id for the user is refreshed, so duplicate rows stay in
                    // step with the server copy.
                    List<DeliveryAddressModel> addrList = DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).getAddressDao().findAllById(item.getDeliveryAddressId(), PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"));
                    for (DeliveryAddressModel address : addrList) {
                        address.setUserId(PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"));
                        address.setDeliveryAddressId(item.getDeliveryAddressId());
                        address.setLocation(item.getLocation());
                        address.setHouseNo(item.getHouseNo());
                        address.setLandMark(item.getLandMark());
                        address.setAddressType(item.getAddressType());
                        address.setDeliveryNote(item.getDeliveryNote());
                        address.setLatitude(item.getLatitude());
                        address.setLongitude(item.getLongitude());
                        DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).getAddressDao().update(address);

                    }
                }

            }

            singleEmitter.onSuccess(true);
        } catch (Exception e) {
            singleEmitter.onError(e);
        }


    }


}
