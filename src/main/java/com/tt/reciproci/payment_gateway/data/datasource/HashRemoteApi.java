/*
 * Retrofit contract for the getHash endpoint: a POST sending a HashRequestModel body with language
 * and authorization headers, returning the raw JSON response as a Single.
 */
package com.tt.reciproci.payment_gateway.data.datasource;

import com.google.gson.JsonObject;
import com.tt.reciproci.payment_gateway.data.model.request.HashRequestModel;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface HashRemoteApi {

    @POST("/api/ns/order/tim/v1/getHash")
    Single<Response<JsonObject>> getHash(@Header("Accept-Language") String languageCode,
                                    @Header("Authorization") String token, @Body HashRequestModel body);
}
