/*
 * Keeps one shared cart context (product, store, callback) and runs each cart query or write
 * against the shopping-cart DAO off the main thread, reporting results back through
 * cartUtilCallback. Every public operation wraps a private worker in a Single, subscribes it on
 * the io scheduler, observes on the main thread and adds the subscription to one DisposableBag.
 * initialize must run before the others, because the workers read currentProduct and currentStore
 * and most result handlers call callback without a null check. The main add path is addToCart,
 * then processQuantityUpdate, which branches to insertCartItem for a product not yet in the cart
 * or to updateCartItem for one that is.
 */
package com.tt.reciproci.order.core;

import android.util.Log;

import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.stores.data.model.Store;

import app.database2.DatabaseHolder;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.List;

import rx.android.MainThreadSchedulers;
import observers.ObserverCallback;
import disposables.DisposableBag;
import schedulers.SchedulerProvider;
import app.util.AppEvent;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.EventWrapper;

/**
 * Singleton holding a single in-flight cart operation context (product, store, flow).
 */
public enum OrderUtil {

    /**
     * The single instance. All callers share its fields, so a second initialize replaces the
     * product, store and callback that any pending result handler will read.
     */
    INSTANCE;

    /**
     * Product the workers build cart rows from. It is set by initialize and also replaced by
     * checkAddonsAvailability.
     */
    Product currentProduct;
    /**
     * Store passed to OrderUseCase.createCartItem for each built row, and whose id addToCart
     * compares with the cart's bound store.
     */
    Store currentStore;
    int flowType;
    /**
     * Receiver of every result. Handlers call it on the main thread, except the calls made from
     * clearCouponAndRefresh, which run on the io worker.
     */
    cartUtilCallback callback;
    /**
     * Last list loaded by notifyCartState, assigned on the io thread before the result is
     * delivered.
     */
    List<ShoppingCartItemModel> cartItemList;

    /**
     * Events the cart operations report, each called from a result handler after its database work
     * finishes.
     */
    public interface cartUtilCallback {
        void onEvent(EventWrapper wrapper);
        void onCartStateChanged(boolean isNotEmpty);
        void onStoreMismatch(String quantity);
        void onQuantityChanged(String quantity, int action);
        void onCartAction(int action, String quantity);
        void onDialogRequested(EventWrapper wrapper);
    }

    /**
     * Collects every subscription the public methods start.
     */
    private DisposableBag disposables = new DisposableBag();

    /**
     * Counts rows in the current cart and user that carry the product's id. Any exception from the
     * key lookups or the query goes to emitter.onError instead of being thrown.
     */
    private static void checkAvailability(Product product, SingleEmitter<Integer> emitter) throws Exception {
        try {
            emitter.onSuccess(DatabaseHolder.getDatabase().getShoppingCartItemDao().countForProduct(AppUtils.getCartKey(), product.getProductId(), AppUtils2.getUserId()));
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Makes product the current one before the worker runs, because the update it may trigger
     * through applyCartChange builds its row from currentProduct. The emitted count, sent as
     * PRODUCT_AVAIL_WITH_ADDONS, is the number of rows with the same addon identity and product
     * id; 0 means nothing was merged.
     */
    public void checkAddonsAvailability(Product product) {
        this.currentProduct = product;
        Single<Integer> single = Single.create(emitter -> addQuantityToAddonItem(product, emitter));
        disposables.add(single.subscribeOn(SchedulerProvider.io()).observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ObserverCallback<Integer>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(Integer addonRowCount) {
                callback.onEvent(new EventWrapper(AppEvent.PRODUCT_AVAIL_WITH_ADDONS, addonRowCount));
            }
        }));
    }

    /**
     * Counts cart rows for currentProduct's id and clears the coupon through clearCouponsInDb when
     * there is at least one. A count of 0 does nothing and sends no callback.
     */
    public void checkCartNotEmpty() {
        Single<Integer> single = Single.create(emitter -> getCartItemStatus(emitter));
        disposables.add(single.subscribeOn(SchedulerProvider.io()).observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ObserverCallback<Integer>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(Integer productRowCount) {
                if (productRowCount > 0) {
                    clearCouponsInDb();
                }
            }
        }));
    }

    /**
     * Emits the store id the cart is bound to. addToCart treats 0 as no store bound yet.
     */
    private static void loadCartStoreId(SingleEmitter<Integer> emitter) throws Exception {
        try {
            emitter.onSuccess(DatabaseHolder.getDatabase().getShoppingCartItemDao().getStoreOid(AppUtils.getCartKey(), AppUtils2.getUserId()));
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Emits how many cart rows exist for the current product. processQuantityUpdate treats 0 as a
     * product to insert and anything higher as one to update. Integer.valueOf throws
     * NumberFormatException on a non-numeric quantity, which is caught and routed to onError.
     */
    private void checkStockForItem(String quantity, int action, SingleEmitter<Integer> emitter) throws Exception {
        try {
            ShoppingCartItemModel cartItem = OrderUseCase.createCartItem(currentProduct, currentStore, Integer.valueOf(quantity));
            // action 405 skips the lookup and reports the product as not yet in the cart
            int result = 405 == action ? 0 : DatabaseHolder.getDatabase().getShoppingCartItemDao().countForProduct(AppUtils.getCartKey(), cartItem.getProductId(), AppUtils2.getUserId());
            emitter.onSuccess(result);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Emits all rows of the current cart for the current user. showEmptyCartSnackBar only checks
     * whether the list is empty.
     */
    private static void loadCartItems(SingleEmitter<List<ShoppingCartItemModel>> emitter) throws Exception {
        try {
            emitter.onSuccess(DatabaseHolder.getDatabase().getShoppingCartItemDao().getItemsByCart(AppUtils.getCartKey(), AppUtils2.getUserId()));
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Deletes through deleteAll, which, unlike the other queries here, is given no cart key or
     * user id, then emits true.
     */
    private static void clearCart(SingleEmitter<Boolean> emitter) throws Exception {
        try {
            DatabaseHolder.getDatabase().getShoppingCartItemDao().deleteAll();
            emitter.onSuccess(true);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Runs the same query as loadCartItems, but keeps the list in cartItemList before emitting it.
     */
    private void loadAndStoreCartItems(SingleEmitter<List<ShoppingCartItemModel>> emitter) throws Exception {
        try {
            List<ShoppingCartItemModel> items = DatabaseHolder.getDatabase().getShoppingCartItemDao().getItemsByCart(AppUtils.getCartKey(), AppUtils2.getUserId());
            this.cartItemList = items;
            emitter.onSuccess(items);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Finds the product's newest cart row by its latest timestamp and writes that timestamp back
     * onto the product. When the timestamp is not above 0, the blank model created first is
     * emitted instead, and validateVariant tells the two cases apart by whether the emitted item
     * has a product id.
     */
    private static void loadCartItemForProduct(Product product, SingleEmitter<ShoppingCartItemModel> emitter) throws Exception {
        try {
            ShoppingCartItemModel item = new ShoppingCartItemModel();
            Long timeStamp = DatabaseHolder.getDatabase().getShoppingCartItemDao().getLatestTimeStamp(AppUtils.getCartKey(), product.getProductId(), AppUtils2.getUserId());
            product.setTimestamp(timeStamp);
            if (timeStamp > 0) {
                item = DatabaseHolder.getDatabase().getShoppingCartItemDao().findItemByKeys(AppUtils.getCartKey(), AppUtils2.getUserId(), timeStamp, product.getProductId());
            }
            // Set in both cases, so even the blank item carries the product's category.
            item.setCategoryOid(product.getProductCategoryOid());
            emitter.onSuccess(item);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Inserts a new row for currentProduct with a timestamp one above its latest, so rows of the
     * same product keep a strictly rising order. For example, a latest timestamp of 7 gives the
     * new row 8.
     */
    private void insertCartItem(String quantity, SingleEmitter<Boolean> emitter) throws Exception {
        try {
            Long timeStamp = DatabaseHolder.getDatabase().getShoppingCartItemDao().getLatestTimeStamp(AppUtils.getCartKey(), currentProduct.getProductId(), AppUtils2.getUserId());
            ShoppingCartItemModel cartItem = OrderUseCase.createCartItem(currentProduct, currentStore, Integer.valueOf(quantity));
            cartItem.setTimeStamp(timeStamp + 1L);
            // The source tag is CROSS_SELL when the product's own tag matches it ignoring case,
            // and FROM_MENU otherwise, including when the tag is null. A failure here is
            // swallowed, so the row is still inserted.
            try {
                if (currentProduct.getIsFrom() != null && currentProduct.getIsFrom().equalsIgnoreCase("CROSS_SELL")) {
                    cartItem.setIsFrom("CROSS_SELL");
                } else {
                    cartItem.setIsFrom("FROM_MENU");
                }
            } catch (Exception ignored) {
            }
            DatabaseHolder.getDatabase().getShoppingCartItemDao().insertItem(cartItem);
            emitter.onSuccess(true);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Merges into an existing row with the same addon identity and product id instead of adding a
     * second one. Example: a stored quantity of 2 and a product quantity of "3" give 5. That row,
     * with the product's addon and variant data copied on, is handed to applyCartChange with
     * action 406, which runs as its own subscription.
     */
    private void addQuantityToAddonItem(Product product, SingleEmitter<Integer> emitter) throws Exception {
        try {
            int count = DatabaseHolder.getDatabase().getShoppingCartItemDao().countByFields(AppUtils.getCartKey(), product.getAddonsIndentifiedID(), product.getProductId(), AppUtils2.getUserId());
            if (count > 0) {
                ShoppingCartItemModel cartItem = DatabaseHolder.getDatabase().getShoppingCartItemDao().findItemByIdentity(AppUtils.getCartKey(), AppUtils2.getUserId(), product.getAddonsIndentifiedID(), product.getProductId());
                cartItem.setQuantity(cartItem.getQuantity() + Integer.valueOf(product.getProductQuantity()));
                cartItem.setAddonsIndentifiedID(product.getAddonsIndentifiedID());
                cartItem.setAddon(product.getAddon());
                cartItem.setProductVarientsModel(product.getProductVarientsModel());
                applyCartChange(String.valueOf(cartItem.getQuantity()), 406, cartItem);
            }
            // The count is emitted whether or not a merge happened, without waiting for the
            // merge's write.
            emitter.onSuccess(count);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Builds a row only to get the product id OrderUseCase derives from currentProduct. The
     * quantity 0 passed in plays no part in the count.
     */
    private void getCartItemStatus(SingleEmitter<Integer> emitter) throws Exception {
        try {
            ShoppingCartItemModel cartItem = OrderUseCase.createCartItem(currentProduct, currentStore, 0);
            emitter.onSuccess(DatabaseHolder.getDatabase().getShoppingCartItemDao().countForProduct(AppUtils.getCartKey(), cartItem.getProductId(), AppUtils2.getUserId()));
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Writes a quantity change for currentProduct according to action. 401 updates the quantity
     * and category of the product's rows in one statement. 403 and 406 rewrite existingItem, which
     * must then be non-null. Any other action writes nothing yet still emits true.
     */
    private void updateCartItem(String quantity, int action, ShoppingCartItemModel existingItem, SingleEmitter<Boolean> emitter) throws Exception {
        try {
            Long timeStamp = DatabaseHolder.getDatabase().getShoppingCartItemDao().getLatestTimeStamp(AppUtils.getCartKey(), currentProduct.getProductId(), AppUtils2.getUserId());
            ShoppingCartItemModel cartItem = OrderUseCase.createCartItem(currentProduct, currentStore, Integer.valueOf(quantity));
            // One above the latest stored timestamp, so in the 403 and 406 branch the rewritten
            // row becomes the one loadCartItemForProduct later finds by latest timestamp.
            cartItem.setTimeStamp(timeStamp + 1L);
            if (401 == action) {
                DatabaseHolder.getDatabase().getShoppingCartItemDao().updateQuantity(cartItem.getQuantity(), cartItem.getCategoryOid(), false, null, AppUtils.getCartKey(), cartItem.getProductId(), AppUtils2.getUserId());
            } else if (403 == action || 406 == action) {
                // The coupon flag and code are cleared on every rewrite, and the category is taken
                // from the freshly built row rather than the stored one.
                existingItem.setTimeStamp(timeStamp + 1L);
                existingItem.setCouponApplied(false);
                existingItem.setCouponCode(null);
                existingItem.setCategoryOid(cartItem.getCategoryOid());
                DatabaseHolder.getDatabase().getShoppingCartItemDao().updateItem(existingItem);
            }
            DatabaseHolder.getDatabase().getShoppingCartItemDao().findQuantity(AppUtils.getCartKey(), cartItem.getProductId(), AppUtils2.getUserId());
            emitter.onSuccess(true);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Stamps the product with the current time and stores the context every later call reads. Call
     * it before any other method, since result handlers dereference callback.
     */
    public void initialize(Product product, Store store, int type, cartUtilCallback callback) {
        product.setTimestamp(AppUtils.getCurrentTimestamp());
        currentProduct = product;
        currentStore = store;
        this.callback = callback;
        flowType = type;
    }

    /**
     * Reports the product's row count in the cart as PRODUCT_AVAILABILITY. Unlike
     * checkAddonsAvailability, it leaves currentProduct unchanged.
     */
    public void checkProductAvailability(Product product) {
        Single<Integer> single = Single.create(emitter -> checkAvailability(product, emitter));
        disposables.add(single.subscribeOn(SchedulerProvider.io()).observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ObserverCallback<Integer>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(Integer productRowCount) {
                callback.onEvent(new EventWrapper(AppEvent.PRODUCT_AVAILABILITY, productRowCount));
            }
        }));
    }

    /**
     * A negative quantity returns at once with no callback, and parseInt throws
     * NumberFormatException to the caller on a non-numeric one. Otherwise the cart's bound store
     * id decides the path. Example: a cart bound to store 12 with current store 12 and quantity
     * "2" goes to processQuantityUpdate, while current store 15 reports a mismatch. A quantity of
     * 0 only checks whether the cart is empty.
     */
    public void addToCart(String quantity, int action) {
        if (Integer.parseInt(quantity) < 0) {
            return;
        }
        Single<Integer> single = Single.create(emitter -> loadCartStoreId(emitter));
        disposables.add(single.subscribeOn(SchedulerProvider.io()).observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ObserverCallback<Integer>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(Integer cartStoreId) {
                // A cart store id of 0 means the cart is not bound yet, so it never counts as a
                // mismatch.
                if (cartStoreId != 0 && !cartStoreId.equals(currentStore.getStoreId())) {
                    callback.onStoreMismatch(quantity);
                } else if (Integer.parseInt(quantity) != 0) {
                    processQuantityUpdate(quantity, action);
                } else {
                    showEmptyCartSnackBar();
                }
            }
        }));
    }

    /**
     * Action 404 only inspects: an existing row goes to validateVariant, and no row sends SUCCESS
     * with the count 0. Every other action writes: a count of 0 inserts a new row, and anything
     * higher updates through applyCartChange with no existing item. Both callbacks then fire at
     * once, without waiting for that write.
     */
    public void processQuantityUpdate(String quantity, int action) {
        Single<Integer> single = Single.create(emitter -> checkStockForItem(quantity, action, emitter));
        disposables.add(single.subscribeOn(SchedulerProvider.io()).observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ObserverCallback<Integer>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(Integer availability) {
                if (404 == action) {
                    if (availability > 0) {
                        validateVariant(currentProduct);
                    } else {
                        callback.onEvent(new EventWrapper(AppEvent.SUCCESS, availability));
                    }
                } else {
                    if (availability == 0) {
                        addProductToCart(quantity);
                    } else {
                        applyCartChange(quantity, action, null);
                    }
                    callback.onCartAction(2, quantity);
                    callback.onQuantityChanged(quantity, action);
                }
            }
        }));
    }

    // The names the menu holders and view models call when an item's quantity drops to 0, and
    // when the cart is discarded; each is the same operation as the method it calls.

    public void removeFromCart() {
        showEmptyCartSnackBar();
    }

    public void removeProduct() {
        showEmptyCartSnackBar();
    }

    public void resetCart() {
        showEmptyCartSnackBar();
    }

    public void discardCart(boolean hasAddons) {
        showAddonsDialog(hasAddons);
    }

    /**
     * Deletes nothing. It loads the cart and shows CartSnackBar only when the cart has no rows.
     */
    public void showEmptyCartSnackBar() {
        Single<List<ShoppingCartItemModel>> single = Single.create(emitter -> loadCartItems(emitter));
        disposables.add(single.subscribeOn(SchedulerProvider.io()).observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ObserverCallback<List<ShoppingCartItemModel>>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(List<ShoppingCartItemModel> items) {
                if (items.size() == 0) {
                    CartSnackBar.INSTANCE.show(null, false, 1, null, null, null);
                }
            }
        }));
    }

    /**
     * Inserts through insertCartItem and then reports a non-empty cart. Unlike most handlers here,
     * it checks callback for null.
     */
    public void addProductToCart(String quantity) {
        Single<Boolean> single = Single.create(emitter -> insertCartItem(quantity, emitter));
        disposables.add(single.subscribeOn(SchedulerProvider.io()).observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ObserverCallback<Boolean>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(Boolean isDone) {
                if (callback != null) {
                    callback.onCartStateChanged(true);
                }
            }
        }));
    }

    /**
     * The reported quantity depends on action. 403 sends existingItem's stored quantity. 406 sends
     * the product's own quantity, which is the amount just added rather than the merged total, so
     * the merge of 2 plus 3 reports "3". Other actions send the given string.
     */
    public void applyCartChange(String quantity, int action, ShoppingCartItemModel existingItem) {
        Single<Boolean> single = Single.create(emitter -> updateCartItem(quantity, action, existingItem, emitter));
        disposables.add(single.subscribeOn(SchedulerProvider.io()).observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ObserverCallback<Boolean>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(Boolean isUpdated) {
                if (callback != null) {
                    if (403 == action) {
                        callback.onQuantityChanged("" + existingItem.getQuantity(), action);
                    } else if (406 == action) {
                        callback.onQuantityChanged(currentProduct.getProductQuantity(), action);
                    } else {
                        callback.onQuantityChanged(quantity, action);
                    }
                    callback.onCartStateChanged(true);
                }
            }
        }));
    }

    /**
     * Clears the cart and, only when that succeeded and hasAddons is true, asks the callback to
     * open ADDONS_DIALOG. With hasAddons false, nothing is reported.
     */
    public void showAddonsDialog(boolean hasAddons) {
        Single<Boolean> single = Single.create(emitter -> clearCart(emitter));
        disposables.add(single.subscribeOn(SchedulerProvider.io()).observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ObserverCallback<Boolean>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(Boolean cleared) {
                if (cleared && hasAddons) {
                    callback.onDialogRequested(new EventWrapper(AppEvent.ADDONS_DIALOG, ""));
                }
            }
        }));
    }

    /**
     * Reloads the cart into cartItemList and reports whether it has rows. A null list is treated
     * the same as an empty one.
     */
    public void notifyCartState() {
        Single<List<ShoppingCartItemModel>> single = Single.create(emitter -> loadAndStoreCartItems(emitter));
        disposables.add(single.subscribeOn(SchedulerProvider.io()).observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ObserverCallback<List<ShoppingCartItemModel>>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(List<ShoppingCartItemModel> items) {
                if (items == null || items.isEmpty()) {
                    callback.onCartStateChanged(false);
                } else {
                    callback.onCartStateChanged(true);
                }
            }
        }));
    }

    /**
     * Looks up the product's newest cart row. A row whose variants match the product and whose
     * product has customizations is sent as SHOPPING_MODEL_DATA, a found row failing either test
     * as VARIANT_NOT_AVILALBLE, and an item without a product id as FAILED_ERROR.
     */
    public void validateVariant(Product product) {
        Single<ShoppingCartItemModel> single = Single.create(emitter -> loadCartItemForProduct(product, emitter));
        disposables.add(single.subscribeOn(SchedulerProvider.io()).observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ObserverCallback<ShoppingCartItemModel>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(ShoppingCartItemModel cartItem) {
                if (cartItem.getProductId() != null) {
                    if (OrderUseCase.variantsMatch(cartItem.getProductVarientsModel(), product) && OrderUseCase.hasCustomizations(product)) {
                        callback.onEvent(new EventWrapper(AppEvent.SHOPPING_MODEL_DATA, cartItem));
                    } else {
                        callback.onEvent(new EventWrapper(AppEvent.VARIANT_NOT_AVILALBLE, cartItem));
                    }
                } else {
                    callback.onEvent(new EventWrapper(AppEvent.FAILED_ERROR, cartItem));
                }
            }
        }));
    }

    /**
     * Runs clearCouponAndRefresh. Its own result handler does nothing, since that worker reports
     * through the callback itself.
     */
    public void clearCouponsInDb() {
        Single<Boolean> single = Single.create(emitter -> clearCouponAndRefresh(emitter));
        disposables.add(single.subscribeOn(SchedulerProvider.io()).observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ObserverCallback<Boolean>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(Boolean cleared) {
            }
        }));
    }

    /**
     * Clears the coupon only on the first row returned for the cart, and logs how many rows the
     * update changed.
     */
    private void clearCouponAndRefresh(SingleEmitter<Boolean> emitter) throws Exception {
        try {
            List<ShoppingCartItemModel> items = DatabaseHolder.getDatabase().getShoppingCartItemDao().getItemsByCart(AppUtils.getCartKey(), AppUtils2.getUserId());
            if (items != null && items.size() > 0) {
                ShoppingCartItemModel item = items.get(0);
                item.setCouponApplied(false);
                item.setCouponCode(null);
                Log.d("updateDataInDB", "count: " + DatabaseHolder.getDatabase().getShoppingCartItemDao().updateItem(item));
            }
            emitter.onSuccess(true);
        } catch (Exception e) {
            emitter.onError(e);
        }
        // These run on the io thread after the emit, not on the main thread, and they also run
        // after a failed query. onQuantityChanged reports quantity "0" with action 0, and
        // notifyCartState starts a fresh load that reports the cart state.
        callback.onQuantityChanged("0", 0);
        notifyCartState();
    }
}
