package com.tt.reciproci.payment_gateway.data.repository;

import com.google.gson.JsonObject;
import com.tt.reciproci.payment_gateway.data.model.request.BlockPointRequestModel;
import com.tt.reciproci.payment_gateway.data.model.request.PlaceOrderRequest;
import com.tt.reciproci.payment_gateway.data.model.request.UnblockPointRequestModel;

import io.reactivex.h;

import retrofit2.Response;

/**
 * Each call returns the raw Response, so the use case can branch on the HTTP status and parse the
 * JSON body itself.
 */
public interface PaymentGatewayRepo {

    h<Response<JsonObject>> orderStatus(String data, String id);

    /**
     * The data string is already encrypted by the caller before it is passed in.
     */
    h<Response<JsonObject>> deleteCard(String data, String customerId);

    h<Response<JsonObject>> getCustomerPaymentOptions(String data, String customerId);

    h<Response<JsonObject>> blockPoint(BlockPointRequestModel model);

    h<Response<JsonObject>> unBlockPoint(UnblockPointRequestModel model);

    h<Response<JsonObject>> placeOrder(PlaceOrderRequest placeOrderRequest);

    h<Response<JsonObject>> getPostData(String hashValue, String orderValue);
}
