/*
 * Declares the two data-source contracts the store feature uses: StoreDbData for locally kept
 * stores, brands, recent locations and update timestamps, and RemoteStore for fetching store
 * details and nearby stores over HTTP. Most reads return RxJava Single values, while the writes
 * and id lookups are plain synchronous calls.
 */
package com.tt.reciproci.order.stores.data.repository;

import com.google.gson.JsonObject;
import com.tt.reciproci.order.menu.data.model.RecentLocation;
import com.tt.reciproci.order.stores.data.model.Store;
import com.tt.reciproci.order.stores.data.model.StoreAndBrandModel;

import io.reactivex.Single;

import app.di.ApiResult;

import retrofit2.Response;

import app.util.EventWrapper;

public interface StoreRepo {

    interface StoreDbData {
        Single<ApiResult> getAllStores();
        Single<ApiResult> getStoresByType(String type);

        void saveStoreAndBrand(StoreAndBrandModel data);
        Single<EventWrapper> getMobileUpdate();
        void updateTimeStamp(String timeStamp);
        void insertStore(Store store);
        void saveRecentLocation(RecentLocation recentLocation);
        void updateStore(Store store);
        void deleteStoreById(int id);

        /**
         * These lookups return plain ints rather than a Single, so the calling thread waits until
         * the implementation answers.
         */
        int getStoreCountById(int id);
        int getStoreRowId(int id);
        int getStoreCountByIdAndType(int id, String type);

        Single<Integer> getStoreCountObservable();
        Single<Integer> getBrandCountObservable();
    }

    interface RemoteStore {
        Single<Response<JsonObject>> getStoreDetailsRemote(String url);
        /**
         * Both remote calls take the full URL from the caller, so the endpoint is chosen outside
         * this interface.
         */
        Single<Response<JsonObject>> getNearbyStoresRemote(double latitude, double longitude, String url);
    }
}
