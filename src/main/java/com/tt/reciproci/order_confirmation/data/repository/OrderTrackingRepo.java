/*
 * Contract for fetching an order's tracking data remotely, given an order id and token, returning
 * one raw JSON response.
 */
package com.tt.reciproci.order_confirmation.data.repository;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import retrofit2.Response;

public interface OrderTrackingRepo  {

    interface OrderTrackingRemoteData {
        Single<Response<JsonObject>> trackOrder(String orderId, String token) ;

    }

}
