/*
 * Reads and writes store, brand, coupon, category and menu data through MenuRepo.MenuDbData, and
 * picks the nearest open store per brand for a location. The four *Async methods wrap private emit
 * helpers in Single.create, so their work runs on subscription and any exception thrown reaches
 * onError. The store field, set by setStore, scopes the menu, category and coupon calls, and
 * buildDeliverableBrands also attaches it to brands without a delivering store. findNearestStore
 * and buildDeliverableBrands share the same nearest-per-brand selection over stores that are open
 * now, sorted by descending store id. saveStores and cacheStoresAndBrands lock on the repository
 * instance.
 */
package app.store;

import android.location.Address;
import android.location.Geocoder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.loyalty.data.datamodel.BrandModel;
import com.tt.reciproci.loyalty.data.datamodel.BrandsModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponResponseModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponTab;
import com.tt.reciproci.loyalty.data.datamodel.DeliverableBrandsModel;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.menu.data.model.Category;
import com.tt.reciproci.order.menu.data.model.LocationModel;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.data.model.StoreMenuModel;
import com.tt.reciproci.order.menu.data.repository.MenuRepo;
import com.tt.reciproci.order.stores.data.model.Store;
import com.tt.reciproci.order.stores.data.model.StoreAndBrandModel;

import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.PrefsManager;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.database2.DatabaseHolder;

import logging.Logger2;

/**
 * Most reads and writes here use store.getStoreId(). Call setStore before getCategoryCount,
 * getStoreCouponModifiedTime, getCategoryModifiedTime, getStoreMenu or saveStoreMenuAsync, or those calls throw
 * NullPointerException.
 */
public class StoreRepository {

    /**
     * Sole path to persistence used by every read and write here.
     */
    MenuRepo.MenuDbData menuDbData;
    /**
     * Current store, null until setStore is called.
     */
    Store store;

    public StoreRepository(MenuRepo.MenuDbData menuDbData) {
        this.menuDbData = menuDbData;
    }

    public Single<Boolean> saveCoupon(CouponResponseModel ct) {
        return menuDbData.insertCoupon(ct);
    }


    public Single<Boolean> saveStoresAndBrandsAsync(final StoreAndBrandModel storeAndBrandModel,
                                                    final boolean isCacheClear) {
        // Nothing is written until subscription, and each subscription runs emitStoresAndBrands
        // again.
        return Single.create(emitter -> emitStoresAndBrands(storeAndBrandModel, emitter));
    }

    public Single<Integer> getCategoryCount() {
        return menuDbData.getCategoryCount(store.getStoreId());
    }


    public void setStore(Store store) {
        this.store = store;
    }

    /**
     * Returns a map keyed by brand oid. A brand whose chosen nearest open store offers delivery
     * gets "delivering" with that store. Every other brand in brandsDataList gets
     * "not_orderStatus" with the store field.
     */
    public HashMap<Integer, DeliverableBrandsModel> buildDeliverableBrands(List<Store> storeList, double userLatitude, double userLongitude, List<BrandsModel> brandsDataList) {
        HashMap<Integer, DeliverableBrandsModel> deliverableBrandsMap = new HashMap<>();
        // reverseGeocode always returns an empty string. Here it only performs the lookup and logs
        // I/O failures.
        Geocoder geocoder = new Geocoder(ReciprociApp.getAppContext(), Locale.ENGLISH);
        reverseGeocode(userLatitude, userLongitude, geocoder);
        HashMap<Integer, Store> storeMap = new HashMap<>();
        HashMap<Integer, Store> storeBrandMap = new HashMap<>();
        List<BrandsModel> addedBrands = new ArrayList<>();
        List<Store> filters = new ArrayList<>();
        // Sorting happens in place and reorders the caller's list. Because an equal distance keeps
        // the earlier pick, descending ids make the higher id win a tie.
        Collections.sort(storeList, (store1, store2) -> compareByStoreId(store1, store2));
        List<Integer> nearestStoreIds = new ArrayList<>();
        for (Store store : storeList) {
            store.getStoreServiceModel();
            float distance = AppUtils.distanceMeters(OrderUseCase.parseDoubleSafe(store.getLatitude()), OrderUseCase.parseDoubleSafe(store.getLongitude()), userLatitude, userLongitude);
            float distanceInKm = Float.parseFloat(AppUtils.metersToKilometersString(distance));
            if (OrderUseCase.isStoreOpenNow(store)) {
                // The first open store seeds both maps. storeMap is keyed by store id and
                // storeBrandMap by brand oid, and together they hold the current pick for each
                // brand.
                if (storeMap.size() <= 0) {
                    storeMap.put(store.getStoreId(), store);
                    storeBrandMap.put(store.getBrandOid(), store);
                } else {
                    // Each change to storeMap is followed by break, so the keySet iterator is
                    // never advanced after a modification. Example: brand 5 has store 9 at 2 km
                    // and store 4 at 1 km. Store 9 is seen first and kept. Store 4 finds key 9 of
                    // the same brand, is closer, replaces it and ends the loop.
                    for (Integer storeId : storeMap.keySet()) {
                        // A brand not yet picked is added on the first key and the loop stops.
                        if (storeBrandMap.containsKey(store.getBrandOid())) {
                            if (storeMap.get(storeId).getBrandOid().equals(store.getBrandOid())) {
                                if (distance < AppUtils.distanceMeters(OrderUseCase.parseDoubleSafe(storeMap.get(storeId).getLatitude()), OrderUseCase.parseDoubleSafe(storeMap.get(storeId).getLongitude()), userLatitude, userLongitude)) {
                                    storeMap.remove(storeId);
                                    storeMap.put(store.getStoreId(), store);
                                    storeBrandMap.put(store.getBrandOid(), store);
                                    break;
                                } else if (distance > AppUtils.distanceMeters(OrderUseCase.parseDoubleSafe(storeMap.get(storeId).getLatitude()), OrderUseCase.parseDoubleSafe(storeMap.get(storeId).getLongitude()), userLatitude, userLongitude)) {
                                    storeMap.put(storeMap.get(storeId).getStoreId(), storeMap.get(storeId));
                                    storeBrandMap.put(storeMap.get(storeId).getBrandOid(), storeMap.get(storeId));
                                    break;
                                }
                            }
                        } else {
                            storeMap.put(store.getStoreId(), store);
                            storeBrandMap.put(store.getBrandOid(), store);
                            break;
                        }
                    }
                }
            }
        }

        // filters ends with exactly one store per brand: the nearest open one.
        for (Integer storeId : storeBrandMap.keySet()) {
            filters.add(storeBrandMap.get(storeId));
        }
        // A brand counts as delivering only when its chosen store has delivery available and the
        // brand appears in brandsDataList.
        for (Store store : filters) {
            for (BrandsModel brandsData : brandsDataList) {
                if (store.isDeliveryAvailable() && store.getBrandOid().equals(brandsData.getBrandOid())) {
                    deliverableBrandsMap.put(store.getBrandOid(), new DeliverableBrandsModel("delivering", brandsData, store));
                    addedBrands.add(brandsData);
                }
            }
        }
        // removeAll edits the caller's brandsDataList using BrandsModel equality. Afterwards it
        // holds only brands without a "delivering" entry.
        brandsDataList.removeAll(addedBrands);
        List<BrandsModel> list = new ArrayList<>(brandsDataList);
        for (BrandsModel brand : list) {
            // The loop variable is out of scope here, so store is the repository field. Example:
            // for brands 1 and 2 where only brand 1 has a delivering store, brand 2 maps to
            // "not_orderStatus" with the setStore store, or null if none was set.
            deliverableBrandsMap.put(brand.getBrandOid(), new DeliverableBrandsModel("not_orderStatus", brand, store));
        }
        return deliverableBrandsMap;
    }

    public Single<Store> findNearestStoreAsync(Integer storeId, double latitude, double longitude, List<Store> storeListData) {
        return Single.create(emitter -> emitNearestStore(storeListData, latitude, longitude, storeId, emitter));
    }

    public Single<HashMap<Integer, DeliverableBrandsModel>> buildDeliverableBrandsAsync(List<Store> storeListData, double latitude, double longitude, List<BrandsModel> brandsModel) {
        return Single.create(emitter -> emitDeliverableBrands(storeListData, latitude, longitude, brandsModel, emitter));
    }

    /**
     * Uses the same per-brand nearest-open selection, then returns the chosen store whose brand
     * oid equals selectedStoreId. It returns null when that brand has no open store, or when
     * selectedStoreId is null. The sort also reorders the caller's list.
     */
    public Store findNearestStore(List<Store> storeList, double latitude, double longitude, Integer selectedStoreId) {
        Geocoder geocoder = new Geocoder(ReciprociApp.getAppContext(), Locale.ENGLISH);
        reverseGeocode(latitude, longitude, geocoder);
        HashMap<Integer, Store> storeMap = new HashMap<>();
        HashMap<Integer, Store> storeBrandMap = new HashMap<>();
        HashMap<Integer, Float> distanceMap = new HashMap<>();
        List<Store> filters = new ArrayList<>();
        Collections.sort(storeList, (store1, store2) -> compareByStoreIdReversed(store1, store2));
        for (Store store : storeList) {
            // Region, locale and delivery and pickup flags are written onto the caller's Store
            // objects before the distance check. A null service model throws out of this method.
            store.setRegion(AppUtils2.getCountryCode());
            store.setLocale(AppUtils2.getLanguageCode());
            store.setDeliveryAvailable(store.getStoreServiceModel().getDelivery());
            store.setPickupAvailable(store.getStoreServiceModel().getPickup());
            store.getStoreServiceModel();
            float distance = AppUtils.distanceMeters(OrderUseCase.parseDoubleSafe(store.getLatitude()), OrderUseCase.parseDoubleSafe(store.getLongitude()), latitude, longitude);
            float distanceInKm = Float.parseFloat(AppUtils.metersToKilometersString(distance));
            if (OrderUseCase.isStoreOpenNow(store)) {
                if (storeMap.size() <= 0) {
                    storeMap.put(store.getStoreId(), store);
                    storeBrandMap.put(store.getBrandOid(), store);
                } else {
                    for (Integer storeId : storeMap.keySet()) {
                        if (storeBrandMap.containsKey(store.getBrandOid())) {
                            if (storeMap.get(storeId).getBrandOid().equals(store.getBrandOid())) {
                                if (distance < AppUtils.distanceMeters(OrderUseCase.parseDoubleSafe(storeMap.get(storeId).getLatitude()), OrderUseCase.parseDoubleSafe(storeMap.get(storeId).getLongitude()), latitude, longitude)) {
                                    storeMap.remove(storeId);
                                    storeMap.put(store.getStoreId(), store);
                                    storeBrandMap.put(store.getBrandOid(), store);
                                    break;
                                } else if (distance > AppUtils.distanceMeters(OrderUseCase.parseDoubleSafe(storeMap.get(storeId).getLatitude()), OrderUseCase.parseDoubleSafe(storeMap.get(storeId).getLongitude()), latitude, longitude)) {
                                    storeMap.put(storeMap.get(storeId).getStoreId(), storeMap.get(storeId));
                                    storeBrandMap.put(storeMap.get(storeId).getBrandOid(), storeMap.get(storeId));
                                    break;
                                }
                            }
                        } else {
                            storeMap.put(store.getStoreId(), store);
                            storeBrandMap.put(store.getBrandOid(), store);
                            break;
                        }
                    }
                }
            }
        }
        for (Integer storeId : storeBrandMap.keySet()) {
            filters.add(storeBrandMap.get(storeId));
        }
        for (Store store : filters) {
            if (store.getBrandOid().equals(selectedStoreId)) {
                return store;
            }
        }
        return null;
    }

    public void deleteStoresByDeliveryMode(String deliveryMode) {
        menuDbData.deleteStoresByDeliveryMode(deliveryMode);
    }

    public Single<List<BrandsModel>> getBrands() {
        return menuDbData.getBrands();
    }


    public Single<String> getBrandModifiedTime() {
        return menuDbData.getBrandModifiedTime();
    }

    public Single<List<CouponTab>> getCouponTabs() {
        return menuDbData.getAllCouponTabs();
    }

    public Single<List<CouponTab>> getStoreCouponTabs(String storeId) {
        return menuDbData.getCouponTabs(storeId);
    }

    public Single<String> getStoreCouponModifiedTime() {
        return menuDbData.getStoreCouponModifiedTime(store.getStoreId() + "");
    }

    public Single<String> getCouponModifiedTime() {
        return menuDbData.getCouponModifiedTime();
    }

    public Single<String> getCategoryModifiedTime() {
        return menuDbData.getCategoryModifiedTime(store.getStoreId());
    }

    public LocationModel getDeliveryLocation() {
        // A cached location is used only when its latitude is non-null and non-empty; otherwise
        // the saved location is returned.
        if (AppUtils2.getCachedLocation() != null && AppUtils2.getCachedLocation().getLatitude() != null && !AppUtils2.getCachedLocation().getLatitude().isEmpty()) {
            return AppUtils2.getCachedLocation();
        } else {
            return AppUtils2.getSavedLocation();
        }
    }


    public Single<StoreMenuModel> getStoreMenu() {
        return menuDbData.getStoreMenu(store.getStoreId());
    }

    public Single<Boolean> saveStoreMenuAsync(StoreMenuModel storeMenuModel) {
        return Single.create(emitter -> emitSavedMenu(storeMenuModel, emitter));
    }

    public Single<Boolean> saveStoreCoupons(CouponResponseModel cpn, String storeId) {
        return menuDbData.saveCoupon(cpn, storeId);
    }

    public Single<Boolean> saveBrand(BrandModel brandModel) {
        return menuDbData.saveBrand(brandModel);
    }

    private void emitStoresAndBrands(StoreAndBrandModel storeAndBrandModel, SingleEmitter<Boolean> emitter) {
        try {
            cacheStoresAndBrands(storeAndBrandModel);
            // A non-empty list goes to saveStores. An empty one deletes the DELIVERABLE_STORES
            // rows instead. A null list throws after the whole model has already been cached, and
            // reaches onError.
            final List<Store> deliveringStores = storeAndBrandModel.getDeliverableStores();
            if (!deliveringStores.isEmpty())
                saveStores(deliveringStores, 0);
            else
                menuDbData.deleteStoresByDeliveryMode("DELIVERABLE_STORES");
            emitter.onSuccess(true);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Shares the instance lock with saveStores, so a cache write and a store save don't overlap.
     */
    public synchronized void cacheStoresAndBrands(StoreAndBrandModel storeAndBrandModel) {
        menuDbData.saveStoreBrand(storeAndBrandModel);
    }

    /**
     * Every store is tagged "DELIVERABLE_STORES" before the count lookup, so the insert, update or
     * delete below applies to that mode.
     */
    private synchronized void saveStores(List<Store> stores, long orderType) {
        for (final Store pickupStore : stores) {
            // The try is per store: a failure, such as a null service model or status, is logged
            // and the loop moves to the next store. The outer Single still succeeds.
            try {
                pickupStore.setRegion(AppUtils2.getCountryCode());
                pickupStore.setLocale(AppUtils2.getLanguageCode());
                pickupStore.setDeliveryAvailable(pickupStore.getStoreServiceModel().getDelivery());
                pickupStore.setPickupAvailable(pickupStore.getStoreServiceModel().getPickup());
                pickupStore.setIsFrom("DELIVERABLE_STORES");
                int count = menuDbData.getStoreCountByIdAndType(pickupStore.getStoreId(), "DELIVERABLE_STORES");
                // A new "DELIVERABLE_STORES" id is inserted (as StoreSync saves the dine tab's
                // stores). Otherwise ONLINE stores get their row id from getStoreRowId and are
                // updated, and any other status deletes that store's rows.
                if (count == 0) {
                    menuDbData.saveStore(pickupStore);
                } else {
                    if (pickupStore.getStatus().equalsIgnoreCase("ONLINE")) {
                        pickupStore.setId(menuDbData.getStoreRowId(pickupStore.getStoreId()));
                        menuDbData.updateStore(pickupStore);
                    } else {
                        menuDbData.deleteStoreById(pickupStore.getStoreId());
                    }
                }
            } catch (Exception e) {
                Logger2.log("SaveStores", e.getMessage());
            }
        }
    }

    /**
     * Asks the Geocoder for up to 10 addresses and always returns an empty string. For an
     * IOException, its message is logged to Logger2 and Crashlytics when present, and the
     * exception is recorded. Other exceptions propagate to the caller.
     */
    private String reverseGeocode(Double latitude, Double longitude, Geocoder geocoder) {
        List<Address> addresses = new ArrayList<>();
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 10);

        } catch (IOException ioException) {
            // Catch network or other I/O problems.
            if (ioException.getMessage() != null) {
                logging.Logger2.log(StoreRepository.class.getSimpleName(), ioException.getMessage());
                FirebaseCrashlytics.getInstance().log(ioException.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(ioException);
        }
        return "";
    }

    private void saveExclusiveProducts(List<Product> exclusiveProducts) {
        // A null or empty list writes nothing.
        if (exclusiveProducts != null && !exclusiveProducts.isEmpty()) {
            for (Product exclusiveProduct : exclusiveProducts) {
                exclusiveProduct.setStoreId((long) store.getStoreId());
                exclusiveProduct.setLocale(AppUtils2.getLanguageCode());
                // Long.parseLong("" + id) turns the int store id into the long that countByKey and
                // getIdByKey take.
                int count = menuDbData.countByKey(exclusiveProduct.getProductId(), Long.parseLong("" + store.getStoreId()));
                // A count of one or more takes the existing-row path: the stored id is copied onto
                // the product before updateProduct.
                if (count == 1 || count > 1) {
                    exclusiveProduct.setExclusive_PId(menuDbData.getIdByKey(exclusiveProduct.getProductId(), Long.parseLong("" + store.getStoreId())));
                    menuDbData.updateProduct(exclusiveProduct);
                } else {
                    menuDbData.saveProduct(exclusiveProduct);
                }
            }
        }
    }

    /**
     * ONLINE categories with a positive existing id get their stored id and go to updateCategory;
     * new ones are saved. Any other status goes to deleteByCategoryPId. A null category list or status
     * throws, and emitSavedMenu reports it through onError.
     */
    private void saveCategories(StoreMenuModel storeMenu) {
        // Each category is stamped with the store id, locale, menu modified time and user code
        // before any write, so saved and updated rows both carry them.
        for (Category category : storeMenu.getCategories()) {
            category.setStoreOId(store.getStoreId());
            category.setLocale(AppUtils2.getLanguageCode());
            category.setModifiedTime(storeMenu.getModifiedTime());
            category.setUserId(AppUtils.getMobileNumberCode());
            if (category.getStatus().equalsIgnoreCase("ONLINE")) {
                int categoryCount = menuDbData.countByCategoryId(category.getCategoryId(), store.getStoreId());
                if (categoryCount > 0) {
                    category.setCategoryPId((long) menuDbData.getCategoryPId(category.getCategoryId(), store.getStoreId()));
                    menuDbData.updateCategory(category);
                } else {
                    menuDbData.saveCategory(category);
                }
            } else {
                int categoryPId = menuDbData.getCategoryPId(category.getCategoryId(), store.getStoreId());
                menuDbData.deleteByCategoryPId(categoryPId, AppUtils.getMobileNumberCode());
            }
        }
    }

    // ========================= Helper for comparator =========================

    private static int compareByStoreId(Store s1, Store s2) {
        // Returns s2 - s1, giving descending order. For ids 3 and 7 the result is 4, so 7 sorts
        // first.
        return s2.getStoreId() - s1.getStoreId();
    }

    /**
     * Also s2 - s1, so findNearestStore sorts by descending store id as well.
     */
    private static int compareByStoreIdReversed(Store s1, Store s2) {
        return s2.getStoreId() - s1.getStoreId();
    }

    private void emitNearestStore(List<Store> storeList,
                                  double latitude,
                                  double longitude,
                                  Integer selectedStoreId,
                                  io.reactivex.SingleEmitter<Store> emitter) {
        try {
            // Opens the database and reads the DELIVERABLE_STORES cache for the current language
            // before the search. A database failure reaches onError and no search runs.
            DatabaseHolder.openDatabase(ReciprociApp.getAppContext())
                    .getCacheDao()
                    .getCache(AppUtils2.getLanguageCode(), "DELIVERABLE_STORES");
            Store nearest = findNearestStore(storeList, latitude, longitude, selectedStoreId);
            emitter.onSuccess(nearest);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    private void emitDeliverableBrands(List<Store> storeList,
                                       double latitude,
                                       double longitude,
                                       List<BrandsModel> brandsModel,
                                       io.reactivex.SingleEmitter<HashMap<Integer, DeliverableBrandsModel>> emitter) {
        try {
            // The cache for the current language is deleted; buildDeliverableBrands receives the
            // caller's store list.
            DatabaseHolder.openDatabase(ReciprociApp.getAppContext())
                    .getCacheDao()
                    .deleteCache(AppUtils2.getLanguageCode());

            HashMap<Integer, DeliverableBrandsModel> deliverableBrandsMap =
                    buildDeliverableBrands(storeList, latitude, longitude, brandsModel);

            // The map emitted is the same one buildDeliverableBrands returns; the caller's brand
            // list has already been trimmed by then.
            emitter.onSuccess(deliverableBrandsMap);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    // ========================= DB save / update logic =========================

    private void emitSavedMenu(StoreMenuModel storeMenuModel,
                               io.reactivex.SingleEmitter<Boolean> emitter) {
        try {
            // Both DAOs are cleared before anything of the new menu is written. If a later step
            // throws, onError is called and the steps already done are not undone here.
            DatabaseHolder.getDatabase().getProductDao().clearAll();
            DatabaseHolder.getDatabase().getCategoryDao().clearAll();

            // Records the menu's modified time for the current store, the same value
            // saveCategories stamps on each category.
            menuDbData.updateCategoryModifiedTime(storeMenuModel.getModifiedTime(), store.getStoreId()).intValue();

            saveExclusiveProducts(storeMenuModel.getExclusiveProducts());
            // GLOBAL_DELIVERY and GLOBAL_DELIVERY_MSG are overwritten with this menu's values on
            // every save.
            PrefsManager.getInstance(ReciprociApp.getAppContext())
                    .putBoolean("GLOBAL_DELIVERY", storeMenuModel.getGlobalDelivery());
            PrefsManager.getInstance(ReciprociApp.getAppContext())
                    .putString("GLOBAL_DELIVERY_MSG",
                            storeMenuModel.getDeliveryErrorMessage());

            // Categories are written last, and success is emitted only after every step has
            // returned.
            saveCategories(storeMenuModel);
            emitter.onSuccess(true);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
