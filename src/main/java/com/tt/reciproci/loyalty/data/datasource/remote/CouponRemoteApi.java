/*
 * Retrofit service for coupon and shopping-cart endpoints. Each call takes its Accept-Language and
 * Authorization header values from the caller. Each returns an RxJava Single that emits the raw
 * Response with a JsonObject body, so checking the status and parsing are left to the caller.
 */
package com.tt.reciproci.loyalty.data.datasource.remote;

import com.google.gson.JsonObject;
import com.tt.reciproci.loyalty.data.datamodel.CouponRedeemReqModel;
import com.tt.reciproci.order.cart.data.model.ScanItemModel;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CouponRemoteApi {

    /**
     * modifiedTime and storeId go out as query parameters, and Retrofit leaves out any query
     * parameter whose value is null.
     */
    @GET("/api/ns/coupon/tim/v1/fnbCoupons")
    Single<Response<JsonObject>> getCoupon(@Header("Accept-Language") String acceptLanguageHeader,
                                      @Header("Authorization") String oAuth,
                                      @Query("modifiedTime") String modifiedTime,
                                      @Query("storeId") String storeId);


    /**
     * getScannedItems and scannedItems post the same body to the same path.
     */
    @POST("/api/ns/shoppingCart/tim/v1/itemScan")
    Single<Response<JsonObject>> getScannedItems(@Header("Accept-Language") String acceptLanguageHeader,@Header("Authorization") String authToken,
                                            @Body ScanItemModel scanItemModel);

    @POST("/api/ns/shoppingCart/tim/v1/itemScan")
    Single<Response<JsonObject>> scannedItems(@Header("Accept-Language") String acceptLanguageHeader,@Header("Authorization") String authToken,
                                            @Body ScanItemModel scanItemModel);

    /**
     * This path has no leading slash, so Retrofit appends it to the base URL's path rather than to
     * the host root.
     */
    @POST("api/ns/coupon/tim/v1/redeem/coupon")
    Single<Response<JsonObject>> redeemCoupon(@Header("Accept-Language") String acceptLanguageHeader,@Header("Authorization") String authToken,
                                         @Body CouponRedeemReqModel couponRedeemReqModel);
}
