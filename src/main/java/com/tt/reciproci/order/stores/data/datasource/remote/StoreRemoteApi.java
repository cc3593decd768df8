/*
 * Retrofit endpoints that fetch store details and stores with brands near a latitude and
 * longitude, each sending the given language and authorization headers. Each returns an RxJava
 * Single of the raw Response, so a non-2xx reply still arrives as a Response and callers read the
 * status and JsonObject body themselves.
 */
package com.tt.reciproci.order.stores.data.datasource.remote;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface StoreRemoteApi {

    /**
     * Retrofit leaves out the modifiedTime query parameter when it is null.
     */
    @GET("api/ns/store/tim/v1/get")
    Single<Response<JsonObject>> getStoreDetail(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String access_token, @Query("modifiedTime") String modifiedTime);

    @GET("api/ns/order/tim/v3/get")
    Single<Response<JsonObject>> getStoreAndBrandDetails(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String access_token, @Query("latitude") double latitude, @Query("longitude") double longitude, @Query("brandOid") String brandOid);
}
