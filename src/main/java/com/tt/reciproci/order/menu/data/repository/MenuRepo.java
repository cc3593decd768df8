/*
 * Declares the data-access contracts for the ordering menu. One interface covers remote calls that
 * return raw Gson JSON. The other covers local storage of stores, categories, products, brands and
 * coupons. Remote calls and most local reads hand back RxJava Singles, while the local writes and
 * lookups return their value directly. Implementations and the code that picks the scheduler live
 * outside these declarations.
 */
package com.tt.reciproci.order.menu.data.repository;

import com.google.gson.JsonObject;
import com.tt.reciproci.loyalty.data.datamodel.BrandModel;
import com.tt.reciproci.loyalty.data.datamodel.BrandsModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponResponseModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponTab;
import com.tt.reciproci.order.menu.data.model.Category;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.data.model.StoreMenuModel;
import com.tt.reciproci.order.stores.data.model.Store;
import com.tt.reciproci.order.stores.data.model.StoreAndBrandModel;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;

public interface MenuRepo {

    /**
     * Each call emits the whole Retrofit Response, so callers can check the HTTP status as well as
     * the body. The body stays an untyped JsonObject, and mapping it onto model classes is left to
     * the caller.
     */
    interface RemoteMenuData {
        Single<Response<JsonObject>> fetchNearbyStores(double lat, double lng, int maxDistance);
        Single<Response<JsonObject>> fetchStoreMenu(String brandId, String type, String metaTag, String fields, String name);

        Single<Response<JsonObject>> fetchStoreBrands(String metaTag, String name);
    }

    /**
     * Methods returning void, int, Integer or Long give their result straight back instead of
     * through a Single. A caller must choose the thread for these itself.
     */
    interface MenuDbData {

        Single<List<BrandsModel>> getBrands();

        /**
         * Category, coupon and brand modified times are kept as strings and read through Singles.
         * Only the per-store category time has an update method here.
         */
        Single<String> getCategoryModifiedTime(int storeId);

        int getStoreRowId(int storeId);

        int getStoreCountByIdAndType(int storeId, String type);

        void updateStore(Store store);

        void saveCategory(Category category);

        void saveStoreBrand(StoreAndBrandModel storeAndBrandModel);

        void saveProduct(Product product);

        Single<StoreMenuModel> getStoreMenu(int storeId);

        void updateCategory(Category category);

        void deleteByCategoryPId(long categoryPId, String userId);

        void updateProduct(Product product);

        Integer updateCategoryModifiedTime(String modifiedTime, int storeId);

        Integer countByCategoryId(String categoryId, int storeId);

        Single<String> getStoreCouponModifiedTime(String storeId);

        Single<Boolean> saveCoupon(CouponResponseModel coupon, String storeId);

        Single<Boolean> insertCoupon(CouponResponseModel couponResponseModels);

        void deleteStoresByDeliveryMode(String deliveryMode);

        /**
         * countByKey and getIdByKey share the same product-and-store key. They take the store id
         * as a long, while most store lookups here use an int.
         */
        Integer countByKey(int productId, long storeId);

        Single<List<CouponTab>> getCouponTabs(String storeId);

        Single<Integer> getCategoryCount(int storeId);

        Integer getCategoryPId(String categoryId, int storeId);

        Single<Boolean> saveBrand(BrandModel brandModel);

        Single<String> getBrandModifiedTime();

        Single<List<CouponTab>> getAllCouponTabs();

        Single<String> getCouponModifiedTime();

        Long getIdByKey(int productId, long storeId);

        void deleteStoreById(int storeId);

        void saveStore(Store store);
    }
}
