/*
 * Retrofit declaration of the GET call that fetches transaction FAQs. It sends the language,
 * authorization token and modifiedTime as headers and the region as a query parameter, and returns
 * the raw Response, including status and body, as a JsonObject inside an RxJava Single.
 */
package com.tt.reciproci.order_confirmation.data.datasource.remote;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface OrderTrackingRemoteApi {
    /**
     * The leading slash makes the path absolute, so Retrofit replaces any path on the base URL
     * with it.
     */
    @GET("/api/ns/faq/tim/v1/get/txnFaq")
    Single<Response<JsonObject>> getFaqTransaction(@Header("Accept-Language") String lang,
                                              @Header("Authorization") String token,
                                              @Header("modifiedTime") String modifiedTime,
                                              @Query("region") String region);
}
