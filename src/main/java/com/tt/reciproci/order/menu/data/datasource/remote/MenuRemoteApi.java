/*
 * Retrofit interface whose calls each return an RxJava Single of the raw Response with a Gson
 * JsonObject body. HTTP errors therefore arrive as responses to check rather than as stream
 * errors, and callers parse the body themselves. One call reverse-geocodes coordinates on a public
 * maps service; the others reach the app backend with a language header and an authorization
 * token.
 */
package com.tt.reciproci.order.menu.data.datasource.remote;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface MenuRemoteApi {
    /**
     * The absolute URL overrides the base URL for this call only; Retrofit leaves out the sensor
     * parameter when it is null.
     */
    @GET("https://maps.googleapis.com/maps/api/geocode/json")
    Single<Response<JsonObject>> getLocationList(@Query("latlng") String latlng,
                                            @Query("sensor") Boolean sensor,
                                            @Query("key") String key);

    /**
     * Without a leading slash, the path is appended to the base URL's own path.
     */
    @GET("api/ns/order/tim/v3/get")
    Single<Response<JsonObject>> getStoreAndBrandDetails(@Header("Accept-Language") String lang,
                                                    @Header("Authorization") String token,
                                                    @Query("latitude") double latitude,
                                                    @Query("longitude") double longitude,
                                                    @Query("brandOid") int brandOId);

    @GET("api/ns/store/tim/v2/get/fbBrands")
    Single<Response<JsonObject>> getBrands(@Header("Accept-Language") String lang,
                                      @Header("Authorization") String token,
                                      @Header("COUNTRY") String countryName,
                                      @Query("modifiedTime") String modifiedTime);

    @GET("api/ns/productcategory/tim/v1/get/storeCategories")
    Single<Response<JsonObject>> getCategoryList(@Header("Accept-Language") String lang,
                                            @Header("Authorization") String token,
                                            @Query("storeOid") String storeOid);

    /**
     * A leading slash resolves the path from the host root, dropping any path in the base URL.
     */
    @GET("/api/ns/product/tim/v1/getStoreMenu")
    Single<Response<JsonObject>> getMenus(@Header("Accept-Language") String lang,
                                     @Header("Authorization") String token,
                                     @Header("COUNTRY") String countryName,
                                     @Header("CITY") String cityName,
                                     @Query("modifiedTime") String modifiedTime,
                                     @Query("storeOid") String storeOid,
                                     @Query("orderType") String orders);

    /**
     * The storeOid argument goes out under the query name storeId.
     */
    @GET("/api/ns/coupon/tim/v1/fnbCoupons")
    Single<Response<JsonObject>> getCoupon(@Header("Accept-Language") String lang,
                                      @Header("Authorization") String token,
                                      @Query("modifiedTime") String modifiedTime,
                                      @Query("storeId") String storeOid);

}
