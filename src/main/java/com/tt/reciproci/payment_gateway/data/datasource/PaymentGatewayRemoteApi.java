/*
 * Declares the Retrofit endpoints for the payment flow. Four calls post to the same absolute URL
 * and differ only in their method name, so the gateway operation is chosen by the command query
 * value and its payload travels as the encRequest query value. Order placement and reward blocking
 * or unblocking instead send a JSON body to paths resolved against the Retrofit base URL. Every
 * call carries the language and authorization headers and returns a Single of the raw Response
 * wrapping a JsonObject, so HTTP status checks and parsing are left to the caller.
 */
package com.tt.reciproci.payment_gateway.data.datasource;

import com.google.gson.JsonObject;
import com.tt.reciproci.payment_gateway.data.model.request.BlockPointRequestModel;
import com.tt.reciproci.payment_gateway.data.model.request.PlaceOrderRequest;
import com.tt.reciproci.payment_gateway.data.model.request.UnblockPointRequestModel;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaymentGatewayRemoteApi {

    @POST("https://pg.example/paymentApp/api/ads/ccavenue/tim/v1/payment")
    Single<Response<JsonObject>> getPostData(
            @Header("Accept-Language") String language,
            @Header("Authorization") String authToken,
            @Query("encRequest") String encRequest,
            @Query("command") String command
    );

    @POST("https://pg.example/paymentApp/api/ads/ccavenue/tim/v1/payment")
    Single<Response<JsonObject>> orderStatus(
            @Header("Accept-Language") String language,
            @Header("Authorization") String authToken,
            @Query("encRequest") String encRequest,
            @Query("command") String command
    );

    @POST("https://pg.example/paymentApp/api/ads/ccavenue/tim/v1/payment")
    Single<Response<JsonObject>> getCustomerPaymentOptions(
            @Header("Accept-Language") String language,
            @Header("Authorization") String authToken,
            @Query("encRequest") String encRequest,
            @Query("command") String command
    );

    /**
     * Relative path, appended to the base URL; the request object becomes the JSON body through
     * whatever converter the Retrofit instance is built with.
     */
    @POST("api/ns/order/tim/v1/place")
    Single<Response<JsonObject>> orderPlace(
            @Header("Accept-Language") String language,
            @Header("Authorization") String authToken,
            @Body PlaceOrderRequest placeOrderRequest
    );

    @POST("https://pg.example/paymentApp/api/ads/ccavenue/tim/v1/payment")
    Single<Response<JsonObject>> deleteCard(
            @Header("Accept-Language") String language,
            @Header("Authorization") String authToken,
            @Query("encRequest") String encRequest,
            @Query("command") String command
    );

    @POST("api/ns/order/tim/v1/blockRewards")
    Single<Response<JsonObject>> blockPointApi(
            @Header("Accept-Language") String language,
            @Header("Authorization") String authToken,
            @Body BlockPointRequestModel blockPointRequestModel
    );
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike the place and block paths above which are appended to it.
     */
    @POST("/api/ns/order/tim/v1/unblockRewards")
    Single<Response<JsonObject>> unBlockPointApi(
            @Header("Accept-Language") String language,
            @Header("Authorization") String authToken,
            @Body UnblockPointRequestModel unblockPointRequestModel
    );

}
