/*
 * Declares the data contracts for past orders, with one interface for remote calls and one for
 * local store rows.
 */
package com.tt.reciproci.order.past_order.data.repository;

import com.google.gson.JsonObject;
import com.rp.core.model.request.RewardWorthModel;
import com.tt.reciproci.order.past_order.data.model.PastOrderModel;
import com.tt.reciproci.order.past_order.data.model.ReorderRequestModel;
import com.tt.reciproci.order.past_order.data.model.SaveRatingRequest;
import com.tt.reciproci.order.stores.data.model.Store;

import io.reactivex.Single;

import retrofit2.Response;

public interface TransactionRepo {

    /**
     * Each call wraps a Retrofit Response, so an HTTP error status arrives as a successful
     * emission to inspect, and only transport failures reach onError.
     */
    interface TransactionRemoteData {

        Single<Response<JsonObject>> fetchOrderDetails(int orderId);

        Single<Response<JsonObject>> reorderPastOrder(PastOrderModel pastOrderModel, String page);

        Single<Response<JsonObject>> fetchRewardWorth(RewardWorthModel rewardWorthModel);

        Single<Response<JsonObject>> saveRating(SaveRatingRequest saveRatingRequest);

        Single<Response<JsonObject>> submitReorder(ReorderRequestModel request);
    }

    /**
     * These calls are synchronous, so callers must keep them off the main thread themselves.
     */
    interface TransactionDbData {

        int getStoreRowId(int storeId);

        void insertStore(Store storeListDTO);

        void updateStore(Store storeListDTO);

        void deleteStoreById(int storeId);

        int getStoreCount(int storeId);
    }

}
