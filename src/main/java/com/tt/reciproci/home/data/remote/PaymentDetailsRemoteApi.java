/*
 * Declares a Retrofit call that posts a payment status update with language and authorization
 * headers, emitting the HTTP response once.
 */
package com.tt.reciproci.home.data.remote;

import com.google.gson.JsonObject;
import com.tt.reciproci.home.data.data_model.PaymentDetailsRequestModel;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PaymentDetailsRemoteApi {
    /**
     * Wrapping the body in Response lets callers read the status code and error body instead of
     * getting an error on non-2xx replies.
     */
    @POST("api/payment/tim/v1/paymentStatusUpdate")
    Single<Response<JsonObject>> paymentDetails(@Header("Accept-Language") String lang, @Header("Authorization") String token,
                                         @Body PaymentDetailsRequestModel body);
}
