/*
 * Declares the payment gateway data-source calls, each emitting a Retrofit response with a JSON
 * body. Four calls take a request string plus a command; the points and order calls take typed
 * request models instead.
 */
package com.tt.reciproci.payment_gateway.data.repository;

import com.google.gson.JsonObject;
import com.tt.reciproci.payment_gateway.data.model.request.BlockPointRequestModel;
import com.tt.reciproci.payment_gateway.data.model.request.PlaceOrderRequest;
import com.tt.reciproci.payment_gateway.data.model.request.UnblockPointRequestModel;

import io.reactivex.Single;

import retrofit2.Response;

public interface PaymentGatewayRepo {

    /**
     * Both arguments are forwarded as given, and the use case parses a successful reply as an
     * order status model.
     */
    Single<Response<JsonObject>> orderStatus(String encRequest, String command);

    /**
     * The encRequest string is already encrypted by the caller before it is passed in.
     */
    Single<Response<JsonObject>> deleteCard(String encRequest, String command);

    Single<Response<JsonObject>> getCustomerPaymentOptions(String encRequest, String command);

    Single<Response<JsonObject>> blockPoint(BlockPointRequestModel model);

    Single<Response<JsonObject>> unBlockPoint(UnblockPointRequestModel model);

    Single<Response<JsonObject>> placeOrder(PlaceOrderRequest placeOrderRequest);

    Single<Response<JsonObject>> getPostData(String encRequest, String command);
}
