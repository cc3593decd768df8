/*
 * Declares the Retrofit endpoints for order history, order detail, reordering, store lookup and
 * saving a rating. Every call takes the Accept-Language and Authorization header values from its
 * caller. Every call returns an RxJava Single that emits the raw HTTP Response wrapping a
 * JsonObject, so callers check the status and parse the body themselves. No request is sent until
 * the Single is subscribed.
 */
package com.tt.reciproci.order.past_order.data.datasource.remote;

import com.google.gson.JsonObject;
import com.rp.core.model.request.RewardWorthModel;
import com.tt.reciproci.order.past_order.data.model.ReorderRequestModel;
import com.tt.reciproci.order.past_order.data.model.SaveRatingRequest;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TransactionRemoteApi {

    /**
     * Paging and search text travel as query parameters even though the method is POST, and no
     * request body is sent.
     */
    @POST("api/ns/order/tim/v1/getPastOrders")
    Single<Response<JsonObject>> pastOrder(@Header("Accept-Language") String currentLang,
                                      @Header("Authorization") String token,
                                      @Query("page") int page,
                                      @Query("pageSize") int pageSize,
                                      @Query("searchValue") String searchValue);


    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL; pastOrder and getStoreDetail have no leading slash, so they resolve relative
     * to the base URL.
     */
    @POST("/api/ns/order/tim/v1/get")
    Single<Response<JsonObject>> viewOrderDetail(@Header("Accept-Language") String currentLang,
                                              @Header("Authorization") String token,
                                              @Body RewardWorthModel rewardWorthModel);

    @POST("/api/ns/shoppingCart/tim/v2/reOrder")
    Single<Response<JsonObject>> reorder(@Header("Accept-Language") String currentLang,
                                    @Header("Authorization") String token,
                                    @Body ReorderRequestModel reorderRequestModel);


    /**
     * storeOid is a primitive int here, while StoreTransactionModel holds it as a nullable
     * Integer, so callers must rule out null before passing it.
     */
    @GET("api/ns/store/tim/v1/getStore")
    Single<Response<JsonObject>> getStoreDetail(@Header("Accept-Language") String currentLang,
                                           @Header("Authorization") String token,
                                           @Query("storeOid") int storeOid);

    @POST("/api/ns/order/tim/v1/saveRating")
    Single<Response<JsonObject>> saveRating(@Header("Accept-Language") String currentLang,
                                       @Header("Authorization") String token,
                                       @Body  SaveRatingRequest saveRatingRequest);

}
