package com.tt.reciproci.order.stores.data.repository;

import com.google.gson.JsonObject;
import com.tt.reciproci.order.menu.data.model.RecentLocation;
import com.tt.reciproci.order.stores.data.model.Store;
import com.tt.reciproci.order.stores.data.model.StoreAndBrandModel;

import io.reactivex.h;

import app.di.ApiResult;

import retrofit2.Response;

import app.util.EventWrapper;

/**
 * Contracts for store data. StoreDbData covers local storage and RemoteStore covers the network
 * calls.
 */
public interface StoreRepo {

    interface StoreDbData {
        h<ApiResult> getAllStores();

        void saveStoreAndBrand(StoreAndBrandModel data);
        h<EventWrapper> getStoreDetails();
        void deleteStoresByType(String filterType);
        void insertStore(Store store);
        void saveRecentLocation(RecentLocation recentLocation);
        void updateStore(Store store);
        void deleteStoreById(int id);

        int getStoreCountById(int id);
        int getStoreCountByIdAndType(int id, String type);

        h<Integer> getStoreIdsObservable();
        h<Integer> getStoreCountObservable();
    }

    interface RemoteStore {
        /**
         * Both remote calls take the full request URL from the caller. They return the raw
         * Response, so the caller sees the status code as well as the body.
         */
        h<Response<JsonObject>> getStoreDetailsRemote(String url);
        h<Response<JsonObject>> getNearbyStoresRemote(double latitude, double longitude, String url);
    }
}
