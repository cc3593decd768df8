/*
 * Declares payment gateway operations as RxJava Singles, each emitting one Retrofit Response that
 * wraps a raw Gson JsonObject, so callers check the status and parse the body themselves.
 */
package com.rp.giftcard.data.repository;

import com.google.gson.JsonObject;
import com.rp.giftcard.data.model.request.BlockUnblockPointRequestModel;
import com.rp.giftcard.data.model.request.ConfirmTransactionRequest;

import io.reactivex.Single;

import retrofit2.Response;

public interface PaymentGatewayRepo {

    Single<Response<JsonObject>> confirmTransaction(ConfirmTransactionRequest request);

    Single<Response<JsonObject>> blockUnblockPoint(BlockUnblockPointRequestModel requestModel);


    Single<Response<JsonObject>> getPostData(String encRequest, String command);
}
