/*
 * Reads and writes locally stored brands, coupons, categories, products and stores for the menu
 * repository, through DAOs reached from DatabaseHolder. Most of the work is scoped to the language
 * code from AppUtils2, and coupon and category work is also scoped to a user value taken from the
 * mobile_number_code preference or from AppUtils. Asynchronous methods wrap a private static
 * loader in Single.create, so each subscription runs its queries again. Readers pass failures to
 * onError, while the three savers log the failure and emit false. Stored long timestamps of 0 come
 * back as an empty string. The plain-return methods call the DAOs directly on the caller's thread.
 */
package app.database;

import android.util.Log;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.loyalty.data.datamodel.BrandModel;
import com.tt.reciproci.loyalty.data.datamodel.BrandsModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponResponseModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponTab;
import com.tt.reciproci.order.menu.data.model.Category;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.data.model.StoreMenuModel;
import com.tt.reciproci.order.menu.data.repository.MenuRepo;
import com.tt.reciproci.order.stores.data.model.Store;
import com.tt.reciproci.order.stores.data.model.StoreAndBrandModel;

import app.util.AppUtils2;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.PrefsManager;

import app.database2.DatabaseHolder;

import logging.Logger2;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.List;

public class MenuDbDataImpl implements MenuRepo.MenuDbData {

    @Override
    public Single<List<BrandsModel>> getBrands() {
        // Single.create delays the query until something subscribes; the method reference hands
        // the emitter to loadBrandsFromDb.
        return Single.create(MenuDbDataImpl::loadBrandsFromDb);
    }

    /**
     * Brands are read for the current language code only. An exception from opening the database
     * or from the query reaches subscribers through onError rather than escaping the callback.
     */
    private static void loadBrandsFromDb(SingleEmitter<List<BrandsModel>> emitter) throws Exception {
        try {
            emitter.onSuccess(DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).brandDao().getBrands(AppUtils2.getLanguageCode()));
        } catch (Exception exception) {
            emitter.onError(exception);
        }
    }

    @Override
    public Single<String> getBrandModifiedTime() {
        return Single.create(MenuDbDataImpl::loadBrandTimestampFromDb);
    }

    private static void loadBrandTimestampFromDb(SingleEmitter<String> emitter) throws Exception {
        try {
            long modifiedTime = DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).brandDao().getModifiedTime(AppUtils2.getLanguageCode());
            // A stored time of 0 is treated as no timestamp and emitted as "". Any other value is
            // emitted as its decimal text, so 12345 becomes "12345".
            if (modifiedTime != 0) {
                emitter.onSuccess(String.valueOf(modifiedTime));
            } else {
                emitter.onSuccess("");
            }
        } catch (Exception exception) {
            emitter.onError(exception);
        }
    }

    @Override
    public Single<List<CouponTab>> getAllCouponTabs() {
        return Single.create(MenuDbDataImpl::loadOnlineCoupons);
    }

    private static void loadOnlineCoupons(SingleEmitter<List<CouponTab>> emitter) throws Exception {
        try {
            // Filters on status ONLINE, on the user value read from the mobile_number_code
            // preference, and on the language code, all read at subscription time.
            emitter.onSuccess(DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao().getCoupons("ONLINE", PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"), AppUtils2.getLanguageCode()));
        } catch (Exception exception) {
            emitter.onError(exception);
        }
    }

    @Override
    public Single<String> getStoreCouponModifiedTime(String storeId) {
        return Single.create(emitter -> loadStoreCouponModifiedTime(storeId, emitter));
    }

    /**
     * Scoped by user value, language and store id, which are the same arguments saveStoreCoupons
     * uses when it records a store's time. The 0-to-"" rule matches the brand timestamp.
     */
    private static void loadStoreCouponModifiedTime(String storeId, SingleEmitter<String> emitter) throws Exception {
        try {
            long modifiedTime = DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao().getStoreModifiedTime(PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"), AppUtils2.getLanguageCode(), storeId);
            if (modifiedTime != 0) {
                emitter.onSuccess(String.valueOf(modifiedTime));
            } else {
                emitter.onSuccess("");
            }
        } catch (Exception exception) {
            emitter.onError(exception);
        }
    }

    @Override
    public Single<String> getCouponModifiedTime() {
        return Single.create(MenuDbDataImpl::loadCouponModifiedTime);
    }

    /**
     * Scoped by language only, not by user. Both the value read and any exception are logged under
     * the tag modifiedTimes before being emitted.
     */
    private static void loadCouponModifiedTime(SingleEmitter<String> emitter) throws Exception {
        try {
            long modifiedTime = DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao().getModifiedTime(AppUtils2.getLanguageCode());
            Log.d("modifiedTimes", "getCouponModifiedTimeFromDb: " + modifiedTime);
            if (modifiedTime != 0) {
                emitter.onSuccess(String.valueOf(modifiedTime));
            } else {
                emitter.onSuccess("");
            }
        } catch (Exception exception) {
            Log.d("modifiedTimes", "getCouponModifiedTimeFromDb: " + exception);
            emitter.onError(exception);
        }
    }

    @Override
    public Single<Boolean> insertCoupon(CouponResponseModel responseModel) {
        return Single.create(emitter -> saveCoupons(responseModel, emitter));
    }

    /**
     * Reconciles the response's coupon tabs with stored rows. A tab with no stored row is
     * inserted, a stored coupon whose incoming status is OFFLINE is deleted, and any other stored
     * coupon is updated. Failures emit false, never onError, so subscribers must check the
     * boolean.
     */
    private static void saveCoupons(CouponResponseModel responseModel, SingleEmitter<Boolean> emitter) throws Exception {
        try {
            // resetCoupons runs before any tab is examined, so every countCoupon call in the loop
            // sees the state it leaves.
            DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao().resetCoupons();
            List<CouponTab> tabList = responseModel.getCouponTabs();
            for (CouponTab couponTab : tabList) {
                // Lookup key is coupon id plus the preference user value plus the language code. A
                // count of 0 means new and goes to insert; any other count, even 1 or 5, takes the
                // else branch.
                if (DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao().countCoupon(couponTab.getCouponId(), PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"), AppUtils2.getLanguageCode()) == 0) {
                    // A new tab is stamped with the same language code and user value that the
                    // count lookup used, plus the STORE_COUPONS type.
                    couponTab.setCouponType("STORE_COUPONS");
                    couponTab.setLocale(AppUtils2.getLanguageCode());
                    couponTab.setUserId(PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"));
                    // Start, end and expiry strings are parsed with yyyy-MM-dd HH:mm:ss, passed as
                    // both pattern arguments of DateUtils.toMillis, and stored as long values
                    // beside the original strings.
                    couponTab.setStartLongDate(DateUtils.toMillis("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", couponTab.getStartDate()));
                    couponTab.setEndLongDate(DateUtils.toMillis("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", couponTab.getEndDate()));
                    couponTab.setExpiryLongDate(DateUtils.toMillis("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", couponTab.getExpiryDate()));
                    // Every inserted row carries the response's timestamp as its own modified
                    // time.
                    couponTab.setModifiedTime(responseModel.getTimeStamp());
                    DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao().insertCoupon(couponTab);
                } else {
                    // The status match ignores letter case, so "offline" and "Offline" also
                    // delete. A null status throws here, and the catch turns that into a false
                    // result.
                    if (couponTab.getStatus().equalsIgnoreCase("OFFLINE")) {
                        DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao().deleteCoupon(couponTab.getCouponId(), PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"), AppUtils2.getLanguageCode());
                    } else {
                        // Every stored row with this coupon id, user and language is updated in
                        // place from the incoming tab's start and end dates and the response
                        // timestamp. Fields that are not set here keep their stored values.
                        List<CouponTab> storedTabs = DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao().getCouponsById(couponTab.getCouponId(), PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"), AppUtils2.getLanguageCode());
                        for (CouponTab storedTab : storedTabs) {
                            storedTab.setCouponType("STORE_COUPONS");
                            storedTab.setLocale(AppUtils2.getLanguageCode());
                            storedTab.setUserId(PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"));
                            storedTab.setStartLongDate(DateUtils.toMillis("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", couponTab.getStartDate()));
                            storedTab.setEndLongDate(DateUtils.toMillis("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", couponTab.getEndDate()));
                            storedTab.setModifiedTime(responseModel.getTimeStamp());
                            DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao().updateCoupon(storedTab);
                        }
                    }
                }
            }
            // Reached only when every tab went through without an exception.
            emitter.onSuccess(true);
        } catch (Exception exception) {
            Logger2.log("insertAndUpdateCoupon Exception", exception.getMessage());
            // The exception message is logged and false is emitted, so a failed save still
            // completes the Single successfully.
            emitter.onSuccess(false);
        }
    }

    @Override
    public Single<Boolean> saveCoupon(CouponResponseModel responseModel, String storeId) {
        return Single.create(emitter -> saveStoreCoupons(responseModel, storeId, emitter));
    }

    /**
     * Runs the same reconciliation as saveCoupons, but also writes the caller's storeId onto
     * inserted and updated rows. Instead of a timestamp per row, it records one modified time for
     * the store after the loop.
     */
    private static void saveStoreCoupons(CouponResponseModel responseModel, String storeId, SingleEmitter<Boolean> emitter) throws Exception {
        try {
            DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao().resetCoupons();
            List<CouponTab> tabList = responseModel.getCouponTabs();
            for (CouponTab couponTab : tabList) {
                if (DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao().countCoupon(couponTab.getCouponId(), PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"), AppUtils2.getLanguageCode()) == 0) {
                    // The caller's storeId replaces whatever store id the incoming tab carried.
                    couponTab.setStoreId(storeId);
                    couponTab.setCouponType("STORE_COUPONS");
                    couponTab.setLocale(AppUtils2.getLanguageCode());
                    couponTab.setUserId(PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"));
                    couponTab.setStartLongDate(DateUtils.toMillis("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", couponTab.getStartDate()));
                    couponTab.setEndLongDate(DateUtils.toMillis("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", couponTab.getEndDate()));
                    couponTab.setExpiryLongDate(DateUtils.toMillis("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", couponTab.getExpiryDate()));
                    DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao().insertCoupon(couponTab);
                } else {
                    if (couponTab.getStatus().equalsIgnoreCase("OFFLINE")) {
                        DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao().deleteCoupon(couponTab.getCouponId(), PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"), AppUtils2.getLanguageCode());
                    } else {
                        List<CouponTab> storedTabs = DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao().getCouponsById(couponTab.getCouponId(), PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"), AppUtils2.getLanguageCode());
                        for (CouponTab storedTab : storedTabs) {
                            storedTab.setStoreId(storeId);
                            storedTab.setCouponType("STORE_COUPONS");
                            storedTab.setLocale(AppUtils2.getLanguageCode());
                            storedTab.setUserId(PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"));
                            storedTab.setStartLongDate(DateUtils.toMillis("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", couponTab.getStartDate()));
                            storedTab.setEndLongDate(DateUtils.toMillis("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", couponTab.getEndDate()));
                            DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao().updateCoupon(storedTab);
                        }
                    }
                }
            }
            // Sits after the loop, so the store's time is recorded only when every tab was
            // processed without throwing. getStoreCouponModifiedTime reads it back with the same
            // user, language and store arguments.
            DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao().saveStoreModifiedTime(responseModel.getTimeStamp(), PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"), AppUtils2.getLanguageCode(), storeId);
            emitter.onSuccess(true);
        } catch (Exception exception) {
            Logger2.log("insertAndUpdateCoupon Exception", exception.getMessage());
            emitter.onSuccess(false);
        }
    }

    @Override
    public Single<List<CouponTab>> getCouponTabs(String storeId) {
        return Single.create(emitter -> loadStoreCoupons(storeId, emitter));
    }

    private static void loadStoreCoupons(String storeId, SingleEmitter<List<CouponTab>> emitter) throws Exception {
        try {
            // The current wall-clock time in milliseconds is passed as a query argument, so the
            // same store can yield different lists at different moments.
            emitter.onSuccess(DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao().getStoreCoupons("ONLINE", PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"), AppUtils2.getLanguageCode(), System.currentTimeMillis(), storeId));
        } catch (Exception exception) {
            emitter.onError(exception);
        }
    }

    @Override
    public void deleteStoresByDeliveryMode(String deliveryMode) {
        // Runs synchronously on the caller's thread with no catch, like the other plain-return
        // methods except saveStoreBrand, so DAO exceptions reach the caller. The delete is not
        // scoped by language.
        DatabaseHolder.getDatabase().storeDao().deleteByDeliveryMode(deliveryMode);
    }

    @Override
    public Integer countByKey(int productId, long storeId) {
        // Counts product rows for the product id, store id and current language.
        return DatabaseHolder.getDatabase().productDao().countByKey(productId, storeId, AppUtils2.getLanguageCode());
    }

    @Override
    public Integer countByCategoryId(String categoryId, int storeId) {
        // Category methods take their user value from AppUtils.getMobileNumberCode rather than
        // reading the preference directly.
        return DatabaseHolder.getDatabase().categoryDao().countByCategoryId(categoryId, storeId, AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode());
    }

    @Override
    public Integer updateCategoryModifiedTime(String modifiedTime, int storeId) {
        // Returns the DAO's Integer result unchanged.
        return DatabaseHolder.getDatabase().categoryDao().updateModifiedTime(modifiedTime, AppUtils2.getLanguageCode(), storeId, AppUtils.getMobileNumberCode());
    }

    @Override
    public Single<String> getCategoryModifiedTime(int storeId) {
        // The category modified time is stored as a string, so unlike the brand and coupon times
        // there is no 0 check, only the null-or-empty check below.
        return Single.create(emitter -> loadCategoryModifiedTime(storeId, emitter));
    }

    /**
     * A null or empty modified time is emitted as "", so subscribers never receive null.
     */
    private static void loadCategoryModifiedTime(int storeId, SingleEmitter<String> emitter) throws Exception {
        try {
            String modifiedTime = DatabaseHolder.getDatabase().categoryDao().getModifiedTime(AppUtils2.getLanguageCode(), storeId, AppUtils.getMobileNumberCode());
            if (modifiedTime != null && !modifiedTime.isEmpty()) {
                emitter.onSuccess(modifiedTime);
            } else {
                emitter.onSuccess("");
            }
        } catch (Exception exception) {
            emitter.onError(exception);
        }
    }

    @Override
    public Single<Integer> getCategoryCount(int storeId) {
        return Single.create(emitter -> loadCategoryCount(storeId, emitter));
    }

    private static void loadCategoryCount(int storeId, SingleEmitter<Integer> emitter) throws Exception {
        try {
            // Counts categories for the store, language and user value, and passes the DAO's
            // result to subscribers.
            emitter.onSuccess(DatabaseHolder.getDatabase().categoryDao().countCategories(storeId, AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode()));
        } catch (Exception exception) {
            emitter.onError(exception);
        }
    }

    @Override
    public Integer getCategoryPId(String categoryId, int storeId) {
        return DatabaseHolder.getDatabase().categoryDao().getCategoryPId(categoryId, storeId, AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode());
    }

    @Override
    public Single<Boolean> saveBrand(BrandModel brandsModel) {
        return Single.create(emitter -> saveBrands(brandsModel, emitter));
    }

    /**
     * Upserts each incoming brand by brand oid and language, after a resetBrands call, and then
     * records the response timestamp for the language. Any exception is logged and reported as
     * false.
     */
    private static void saveBrands(BrandModel brandsModel, SingleEmitter<Boolean> emitter) throws Exception {
        try {
            DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).brandDao().resetBrands();
            List<BrandsModel> deliverableBrands = brandsModel.brands;
            for (BrandsModel deliverableBrand : deliverableBrands) {
                // The locale is set before the count and the write, so the stored row carries the
                // same language code the count matched on.
                deliverableBrand.setLocale(AppUtils2.getLanguageCode());
                if (DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).brandDao().countBrand(deliverableBrand.getBrandOid(), AppUtils2.getLanguageCode()) == 0) {
                    DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).brandDao().insertBrand(deliverableBrand);
                } else {
                    DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).brandDao().updateBrand(deliverableBrand);
                }
            }
            // Sits after the loop, so getBrandModifiedTime only sees a new time once every brand
            // was written without an exception.
            DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).brandDao().saveModifiedTime(brandsModel.getTimeStamp(), AppUtils2.getLanguageCode());
            emitter.onSuccess(true);
        } catch (Exception exception) {
            Logger2.log("insertAndUpdateBrands Exception", exception.getMessage());
            // Same as the coupon savers: the Single succeeds with false rather than failing.
            emitter.onSuccess(false);
        }
    }

    @Override
    public Single<StoreMenuModel> getStoreMenu(int storeId) {
        return Single.create(emitter -> loadStoreMenu(storeId, emitter));
    }

    /**
     * Builds the menu from two queries, categories scoped by user and products not scoped by user,
     * both filtered on ONLINE and the language code. If either query throws, onError fires and no
     * partially filled model is emitted.
     */
    private static void loadStoreMenu(int storeId, SingleEmitter<StoreMenuModel> emitter) throws Exception {
        try {
            StoreMenuModel storeMenuData = new StoreMenuModel();
            List<Category> categories = DatabaseHolder.getDatabase().categoryDao().getCategories(storeId, AppUtils2.getLanguageCode(), "ONLINE", AppUtils.getMobileNumberCode());
            List<Product> products = DatabaseHolder.getDatabase().productDao().getExclusiveProducts(storeId, AppUtils2.getLanguageCode(), "ONLINE");
            storeMenuData.setCategories(categories);
            storeMenuData.setExclusiveProducts(products);
            emitter.onSuccess(storeMenuData);
        } catch (Exception exception) {
            emitter.onError(exception);
        }
    }

    @Override
    public void saveStore(Store store) {
        DatabaseHolder.getDatabase().storeDao().insertStore(store);
    }

    @Override
    public void saveProduct(Product productData) {
        DatabaseHolder.getDatabase().productDao().insertProduct(productData);
    }

    @Override
    public void updateCategory(Category data) {
        DatabaseHolder.getDatabase().categoryDao().updateCategory(data);
    }

    @Override
    public void saveCategory(Category data) {
        DatabaseHolder.getDatabase().categoryDao().insertCategory(data);
    }

    @Override
    public void updateProduct(Product productData) {
        DatabaseHolder.getDatabase().productDao().updateProduct(productData);
    }

    @Override
    public Long getIdByKey(int productId, long storeId) {
        // If the DAO returns null, longValue() throws NullPointerException to the caller.
        return DatabaseHolder.getDatabase().productDao().getIdByKey(productId, storeId, AppUtils2.getLanguageCode()).longValue();
    }

    /**
     * Runs the same brand upsert as saveBrands, first over deliverable and then over
     * non-deliverable brands, but synchronously. It saves no modified time, and it catches and
     * only logs exceptions, so the caller gets no failure signal.
     */
    @Override
    public void saveStoreBrand(StoreAndBrandModel storeModel) {
        try {
            DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).brandDao().resetBrands();
            List<BrandsModel> deliverableBrands = storeModel.getDeliverableBrands();
            for (BrandsModel deliverableBrand : deliverableBrands) {
                deliverableBrand.setLocale(AppUtils2.getLanguageCode());
                if (DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).brandDao().countBrand(deliverableBrand.getBrandOid(), AppUtils2.getLanguageCode()) == 0) {
                    DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).brandDao().insertBrand(deliverableBrand);
                } else {
                    DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).brandDao().updateBrand(deliverableBrand);
                }
            }
            // Runs after the deliverable loop. A brand oid present in both lists is written by the
            // first loop, and if countBrand then finds it, it takes the update branch here with
            // the non-deliverable copy.
            List<BrandsModel> nonDeliverableBrands = storeModel.getNonDeliverableBrands();
            for (BrandsModel nonDeliverableBrand : nonDeliverableBrands) {
                nonDeliverableBrand.setLocale(AppUtils2.getLanguageCode());
                if (DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).brandDao().countBrand(nonDeliverableBrand.getBrandOid(), AppUtils2.getLanguageCode()) == 0) {
                    DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).brandDao().insertBrand(nonDeliverableBrand);
                } else {
                    DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).brandDao().updateBrand(nonDeliverableBrand);
                }
            }
        } catch (Exception exception) {
            Logger2.log("insertAndUpdateBrands Exception", exception.getMessage());
        }
    }

    @Override
    public int getStoreRowId(int storeId) {
        // Looks the store up by store id and current language.
        return DatabaseHolder.getDatabase().storeDao().getStoreRowId(storeId, AppUtils2.getLanguageCode());
    }

    @Override
    public int getStoreCountByIdAndType(int storeId, String type) {
        // Passes the caller's type as the third filter, beside the store id and language.
        return DatabaseHolder.getDatabase().storeDao().countStoreByName(storeId, AppUtils2.getLanguageCode(), type);
    }

    @Override
    public void updateStore(Store store) {
        DatabaseHolder.getDatabase().storeDao().updateStore(store);
    }

    @Override
    public void deleteStoreById(int storeId) {
        DatabaseHolder.getDatabase().storeDao().deleteByStoreId(storeId, AppUtils2.getLanguageCode());
    }

    @Override
    public void deleteByCategoryPId(long categoryPId, String userId) {
        // The userId comes from the caller rather than from AppUtils, and this delete is not
        // scoped by language.
        DatabaseHolder.getDatabase().categoryDao().deleteByCategoryPId(categoryPId, userId);
    }
}
