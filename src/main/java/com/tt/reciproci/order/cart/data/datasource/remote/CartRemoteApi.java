/*
 * Declares the Retrofit endpoints that the cart and checkout flow calls: addresses, store and
 * brand lookup, cart items, cross-sell, payment initiation, order placement, coupons, scanned
 * items, ratings, order details and reward unblocking. Each method returns an RxJava Single of a
 * Retrofit Response, so callers read the HTTP status and error body themselves before they parse
 * the raw Gson JsonObject or JsonArray. Every call except the geocoding one sends a language
 * header and a token header. Request bodies are cart and payment models, serialised by whatever
 * converter is registered on the Retrofit instance.
 */
package com.tt.reciproci.order.cart.data.datasource.remote;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rp.core.model.request.RewardWorthModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponRedeemReqModel;
import com.tt.reciproci.order.cart.data.model.CartItem;
import com.tt.reciproci.order.cart.data.model.ChangeAddressRequestModel;
import com.tt.reciproci.order.cart.data.model.ScanItemModel;
import com.tt.reciproci.order.past_order.data.model.SaveRatingRequest;
import com.tt.reciproci.payment_gateway.data.model.request.PlaceOrderRequest;
import com.tt.reciproci.payment_gateway.data.model.response.CartInitiateModel;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface  CartRemoteApi {

    /**
     * The token goes in the Authorization header. The relative path is appended to the base URL of
     * the Retrofit instance.
     */
    @GET("api/ns/customer/deliveryAddress/tim/v2/list")
    Single<Response<JsonObject>> getDeliveryAddresses(@Header("Authorization") String token,
                                                 @Header("Accept-Language") String language);

    /**
     * This is an absolute URL, so Retrofit skips the base URL and calls the Google Geocoding API
     * directly. The coordinates go in latlng and the API key in key, and no auth or language
     * header is sent.
     */
    @GET("https://maps.googleapis.com/maps/api/geocode/json")
    Single<Response<JsonObject>> getLocationList(@Query("latlng") String latlng, @Query("sensor") Boolean sensor, @Query("key") String key);

    /**
     * Unlike the other calls, the token goes in an AUTH_TOKEN header rather than Authorization,
     * and the store id is an int query parameter.
     */
    @GET("api/ns/store/tim/v1/getStore")
    Single<Response<JsonObject>> getStore(@Header("Accept-Language") String language,
                                     @Header("AUTH_TOKEN") String token,
                                     @Query("storeOid") int storeOid);

    /**
     * Posts the whole CartItem as the body, which holds the store id and its line items.
     */
    @POST("api/ns/shoppingCart/tim/v2/setItems")
    Single<Response<JsonObject>> addItemINCart(@Header("Accept-Language") String language,
                                          @Header("Authorization") String token,
                                          @Body CartItem cartItem);
    /**
     * Posts the address model as the body and returns the raw JSON the server sends back.
     */
    @POST("api/ads/store/deliveryArea/tim/v1/verifyAddress")
    Single<Response<JsonObject>> changeDeliveryAddress(@Header("Accept-Language") String language,
                                                  @Header("Authorization") String token,
                                                  @Body ChangeAddressRequestModel changeAddressRequestModel);
    /**
     * A GET that sends the coordinates and the brand id as query parameters, with no body.
     */
    @GET("api/ns/order/tim/v3/get")
    Single<Response<JsonObject>> getStoreAndBrandDetails(@Header("Accept-Language") String language,
                                                    @Header("Authorization") String token,
                                                    @Query("latitude") double latitude,
                                                    @Query("longitude") double longitude,
                                                    @Query("brandOid") int brandOid);

    /**
     * Returns a JsonArray rather than a JsonObject. The store and product ids are passed as
     * strings here, not ints.
     */
    @GET("api/ns/product/tim/v1/getCrossSell")
    Single<Response<JsonArray>> fetchCrossSellItem(@Header("Accept-Language") String language,
                                              @Header("Authorization") String token,
                                              @Query("storeOid") String storeOid,
                                              @Query("productOid") String productId);


    /**
     * Posts a CartInitiateModel. The caller gets the raw JSON and picks out whatever fields it
     * needs.
     */
    @POST("api/ns/order/tim/v1/initiate")
    Single<Response<JsonObject>> initiatePayment(@Header("Accept-Language") String language,
                                            @Header("Authorization") String token,
                                            @Body CartInitiateModel cartInitiateModel);
    @POST("api/ns/order/tim/v1/place")
    Single<Response<JsonObject>> orderPlace(@Header("Accept-Language") String language,
                                       @Header("Authorization") String token,
                                       @Body PlaceOrderRequest placeOrderRequest);

    @POST("api/ns/coupon/tim/v1/redeem/coupon")
    Single<Response<JsonObject>> redeemCoupon(@Header("Accept-Language") String language,
                                         @Header("Authorization") String token,
                                         @Body CouponRedeemReqModel couponRedeemRequestModel);
    /**
     * Paths from here on start with a slash, so Retrofit resolves them against the host root of
     * the base URL and drops any path segment the base URL has. The paths above, without a slash,
     * are appended after that segment.
     */
    @POST("/api/ns/shoppingCart/tim/v1/itemScan")
    Single<Response<JsonObject>> getScannedItems(@Header("Accept-Language") String language,
                                            @Header("Authorization") String token,
                                            @Body ScanItemModel scanItemRequest);
    @POST("/api/ns/order/tim/v1/saveRating")
    Single<Response<JsonObject>> saveRating(@Header("Accept-Language") String language,
                                       @Header("Authorization") String token,
                                       @Body SaveRatingRequest saveRatingRequest);

    /**
     * Fetches order details with a POST whose body is a RewardWorthModel, not with a GET.
     */
    @POST("/api/ns/order/tim/v1/get")
    Single<Response<JsonObject>> viewOrderDetail(@Header("Accept-Language") String language,
                                            @Header("Authorization") String token,
                                            @Body RewardWorthModel orderDetailRequestModel);
    /**
     * Takes no body or query, so only the two headers go with the request.
     */
    @POST("/api/ns/order/tim/v1/unblockRewards")
    Single<Response<JsonObject>> unBlockRewardApi(@Header("Accept-Language") String language,
                                             @Header("Authorization") String token);
}
