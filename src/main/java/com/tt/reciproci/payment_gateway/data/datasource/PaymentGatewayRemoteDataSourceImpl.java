/*
 * Adapts the Retrofit API to the repository interface by filling in the two headers every endpoint
 * needs, so callers pass only the payload. Each method reads the language code from AppHelper and
 * the AUTH_TOKEN entry from the app-wide PrefsManager, then forwards its own arguments unchanged
 * and returns the API's Single as is. Both headers are read when the method is called, not when
 * the Single is subscribed, so a Single built before a token change still sends the token stored
 * when it was created.
 */
package com.tt.reciproci.payment_gateway.data.datasource;

import com.google.gson.JsonObject;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.payment_gateway.data.model.request.BlockPointRequestModel;
import com.tt.reciproci.payment_gateway.data.model.request.PlaceOrderRequest;
import com.tt.reciproci.payment_gateway.data.model.request.UnblockPointRequestModel;
import com.tt.reciproci.payment_gateway.data.repository.PaymentGatewayRepo;

import app.util2.AppHelper;
import app.util.PrefsManager;

import io.reactivex.Single;

import retrofit2.Response;

public class PaymentGatewayRemoteDataSourceImpl implements PaymentGatewayRepo {
    /**
     * Injected through the constructor; all seven repository methods delegate to it.
     */
    private PaymentGatewayRemoteApi remoteApi;

    public PaymentGatewayRemoteDataSourceImpl(PaymentGatewayRemoteApi remoteApi) {
        this.remoteApi = remoteApi;
    }

    @Override
    public Single<Response<JsonObject>> getPostData(String encRequest, String command) {
        return remoteApi.getPostData(
                AppHelper.getLanguageCode(),
                PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"),
                encRequest, command);
    }

    @Override
    public Single<Response<JsonObject>> orderStatus(String encRequest, String command) {
        // Same headers and query parameters as getPostData; because the URL is shared, only the
        // command value chosen by the caller tells the gateway which operation to run.
        return remoteApi.orderStatus(
                AppHelper.getLanguageCode(),
                PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"),
                encRequest, command);
    }

    @Override
    public Single<Response<JsonObject>> getCustomerPaymentOptions(String encRequest, String command) {
        return remoteApi.getCustomerPaymentOptions(
                AppHelper.getLanguageCode(),
                PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"),
                encRequest, command
        );
    }

    @Override
    public Single<Response<JsonObject>> placeOrder(PlaceOrderRequest placeOrderRequest) {
        // The repository name placeOrder maps onto the API name orderPlace; the request object is
        // handed over unchanged as the body.
        return remoteApi.orderPlace(AppHelper.getLanguageCode(),
                PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"),
                placeOrderRequest);
    }

    @Override
    public Single<Response<JsonObject>> deleteCard(String encRequest, String command) {
        return remoteApi.deleteCard(
                AppHelper.getLanguageCode(),
                PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"),
                encRequest, command
        );
    }

    @Override
    public Single<Response<JsonObject>> blockPoint(BlockPointRequestModel blockPointRequestModel) {
        // blockPoint and unBlockPoint map onto blockPointApi and unBlockPointApi; the unblock body
        // carries only a transaction oid.
        return remoteApi.blockPointApi(AppHelper.getLanguageCode(),
                PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"),
                blockPointRequestModel
        );
    }

    @Override
    public Single<Response<JsonObject>> unBlockPoint(UnblockPointRequestModel unblockPointRequestModel) {
        return remoteApi.unBlockPointApi(AppHelper.getLanguageCode(),
                PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"),
                unblockPointRequestModel
        );
    }
}
