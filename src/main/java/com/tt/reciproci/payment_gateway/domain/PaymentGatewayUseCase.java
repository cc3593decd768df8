/*
 * Wraps every payment gateway call so that it emits an ApiResult instead of a raw response. Each
 * public method calls the repository and maps the reply through a private per-call mapper. That
 * mapper writes its tag into the shared responseCode field and then runs the status switch, and
 * response200 reads the tag to choose which model class Gson builds. The non-200 paths are shared:
 * 400 parses the error body, 401 gives an auth failure, and any other code or a null response
 * gives the generic error. Card deletion and payment option lookups build and encrypt their JSON
 * body here.
 */
package com.tt.reciproci.payment_gateway.domain;

import com.tt.reciproci.R;

import app.network.WifiConnectionChecker;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rp.core.model.request.RewardWorthModel;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.payment_gateway.data.model.request.BlockPointRequestModel;
import com.tt.reciproci.payment_gateway.data.model.request.PlaceOrderRequest;
import com.tt.reciproci.payment_gateway.data.model.request.UnblockPointRequestModel;
import com.tt.reciproci.payment_gateway.data.model.request.UnblockPointsResponseModel;
import com.tt.reciproci.payment_gateway.data.model.response.DeleteCardResponse;
import com.tt.reciproci.payment_gateway.data.model.response.OrderStatusResponse;
import com.tt.reciproci.payment_gateway.data.model.response.PgPostDataResponse;
import com.tt.reciproci.payment_gateway.data.model.response.PlaceOrderResponse;
import com.tt.reciproci.payment_gateway.data.model.response.SavedCardsList;
import com.tt.reciproci.payment_gateway.data.repository.PaymentGatewayRepo;

import app.util.AppUtils;
import app.util.PrefsManager;

import app.crypto.CipherUtils;

import logging.Logger2;

import io.reactivex.Single;


import org.json.JSONException;
import org.json.JSONObject;

import app.di.ApiResult;

import retrofit2.Response;

import app.usecase.BaseUseCase;

public class PaymentGatewayUseCase extends BaseUseCase {

    /**
     * These are internal call tags, not HTTP status codes; they only need to be distinct so the
     * switch in response200 can tell which call a response came from.
     */
    private static final int POST_DATA = 450;
    private static final int CUSTOMER_PAYMENT_OPTIONS = 451;
    private static final int DELETE_CARD = 452;
    private static final int ORDER_STATUS = 453;
    private static final int BLOCK_POINTS = 480;
    private static final int UNBLOCK_POINTS = 481;
    private static final int PLACE_ORDER = 482;

    private PaymentGatewayRepo paymentGatewayRepo;

    private Gson gson=new Gson();

    public PaymentGatewayUseCase(PaymentGatewayRepo paymentGatewayRepo) {
        this.paymentGatewayRepo = paymentGatewayRepo;
    }

    @Override
    public Single<Boolean> isAvailInternet() {
        return WifiConnectionChecker.observeWifiConnected();
    }

    @Override
    public ApiResult response200(Response<JsonObject> response) {
        // Switches on the call tag, not the HTTP status, which handleResponse has already matched
        // as 200. A tag with no case, such as the field's default of zero, falls through to the
        // generic error.
        switch(responseCode) {
            case DELETE_CARD:
                return ApiResult.success(gson.fromJson(response.body(), DeleteCardResponse.class));
            case CUSTOMER_PAYMENT_OPTIONS:
                return ApiResult.success(gson.fromJson(response.body(), SavedCardsList.class));
            case POST_DATA:
                return ApiResult.success(gson.fromJson(response.body(), PgPostDataResponse.class));
            case PLACE_ORDER:
                return ApiResult.success(gson.fromJson(response.body(), PlaceOrderResponse.class));
            case ORDER_STATUS:
                return ApiResult.success(gson.fromJson(response.body(), OrderStatusResponse.class));
            case BLOCK_POINTS:
                // Block points parses into a model from the core package rather than into a
                // payment gateway response class.
                return ApiResult.success(gson.fromJson(response.body(), RewardWorthModel.class));
            case UNBLOCK_POINTS:
            {
                return ApiResult.success(gson.fromJson(response.body(), UnblockPointsResponseModel.class));
            }
            }

        return responseDefault();
    }

    @Override
    public ApiResult response401() {
        return ApiResult.authFailure(401);
    }

    @Override
    public ApiResult responseDefault() {
        return ApiResult.defaultError(ReciprociApp.getInstance().getResources().getString(R.string.genericError));
    }

    @Override
    public ApiResult response400(Response<JsonObject> response) {
        String error;
        try {
            error = response.errorBody().string();
            return ApiResult.fail(AppUtils.parseErrorMessage(ReciprociApp.getAppContext().getString(R.string.genericError), error));
        } catch (Exception e) {
            // The message is logged only when it is non-null; the exception itself is recorded
            // with Crashlytics either way before the generic error is returned.
            if(e.getMessage()!=null){
                Logger2.log(PaymentGatewayUseCase.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
            return ApiResult.defaultError(ReciprociApp.getInstance().getResources().getString(R.string.genericError));
        }
    }

    @Override
    public ApiResult arrayResponse200(Response<JsonArray> body) {
        return null;
    }


    // Set before handling a response so that response200 knows which model to parse
    private int responseCode;

    private ApiResult handleResponse(Response<JsonObject> res) {
        // This is the same status switch as in the hash use case: 200, 400 and 401 are handled,
        // and any other code gives the generic error.
        switch(res.code()) {
            case 200:
                return response200(res);
            case 400:
                return response400(res);
            case 401:
                return response401();
        }
        return responseDefault();
    }

    /**
     * Every mapper below follows the same pattern: a null response gives the generic error without
     * touching the tag; otherwise the tag is set first and the status switch runs after it.
     */
    private ApiResult blockPointResponse(Response<JsonObject> res) throws Exception {
        if(res != null) {
            // This must come before handleResponse, because response200 reads responseCode to pick
            // RewardWorthModel; if it were set afterwards, the previous call's tag would decide
            // the parse.
            responseCode = BLOCK_POINTS;
            return handleResponse(res);
        }
        return responseDefault();
    }

    private ApiResult orderStatusResponse(Response<JsonObject> res) throws Exception {
        if(res != null) {
            responseCode = ORDER_STATUS;
            return handleResponse(res);
        }
        return responseDefault();
    }

    private ApiResult deleteCardResponse(Response<JsonObject> res) throws Exception {
        if(res != null) {
            responseCode = DELETE_CARD;
            return handleResponse(res);
        }
        return responseDefault();
    }

    private ApiResult customerPaymentOptionsResponse(Response<JsonObject> res) throws Exception {
        if(res != null) {
            responseCode = CUSTOMER_PAYMENT_OPTIONS;
            return handleResponse(res);
        }
        return responseDefault();
    }

    private ApiResult postDataResponse(Response<JsonObject> res) throws Exception {
        if(res != null) {
            responseCode = POST_DATA;
            return handleResponse(res);
        }


        return responseDefault();
    }

    private ApiResult placeOrderResponse(Response<JsonObject> res) throws Exception {
        if(res != null) {
            responseCode = PLACE_ORDER;
            return handleResponse(res);
        }
        return responseDefault();
    }

    private ApiResult unblockPointResponse(Response<JsonObject> res) throws Exception {
        if(res != null) {
            responseCode = UNBLOCK_POINTS;
            return handleResponse(res);
        }
        return responseDefault();
    }

    public Single<ApiResult> blockPointApi(BlockPointRequestModel model)
    {
        // The mapper runs when the repository Single emits, so the tag is written when the
        // response arrives, not when this method is called.
        return paymentGatewayRepo.blockPoint(model).map(this::blockPointResponse);
    }

    public Single<ApiResult> checkOrderStatus(String encRequest, String command) {
        // Both strings are forwarded unchanged, with no encryption done here.
        return paymentGatewayRepo.orderStatus(encRequest, command).map(this::orderStatusResponse);
    }

    public Single<ApiResult> deleteCard(String customerCardId, String command) {
        JSONObject postDataObj = new JSONObject();
        try {
            // If put throws, the failure is logged and the possibly empty object is still
            // encrypted and sent.
            postDataObj.put("customerCardId", customerCardId);
        } catch (JSONException e) {
            if(e.getMessage()!=null){
                Logger2.log(PaymentGatewayUseCase.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Only the JSON body goes through CipherUtils. The command is passed unchanged.
        return paymentGatewayRepo.deleteCard(CipherUtils.encrypt(postDataObj.toString()), command).map(this::deleteCardResponse);
    }

    public Single<ApiResult> getCustomerPaymentOptions(String command) {
        // The request body is built here rather than by the caller; command is the only per-call
        // input.
        JSONObject postDataObj = new JSONObject();
        try {
            // The customer id is read from stored preferences at call time, so it reflects
            // whatever PrefsManager holds for the app context.
            postDataObj.put("customerId", PrefsManager.getCustomerId(ReciprociApp.getAppContext()));
            postDataObj.put("orderId", "1000");
        } catch (JSONException e) {
            // A JSONException here is logged and recorded, and the request still goes out with
            // whichever fields were already set.
            if(e.getMessage()!=null){
                Logger2.log(PaymentGatewayUseCase.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Encrypts the serialized object, for example {"customerId":...,"orderId":"1000"}, before
        // the repository call; a 200 reply is parsed as a SavedCardsList.
        return paymentGatewayRepo.getCustomerPaymentOptions(CipherUtils.encrypt(postDataObj.toString()), command).map(this::customerPaymentOptionsResponse);
    }

    public Single<ApiResult> getPostData(String encryptedValue, String command) {
        // Unlike deleteCard, no encryption happens here; encryptedValue is forwarded as given.
        return paymentGatewayRepo.getPostData(encryptedValue, command).map(this::postDataResponse);
    }

    public Single<ApiResult> placeOrder(PlaceOrderRequest placeOrderRequest) {
        // The typed request model goes to the repository as is, and a 200 reply becomes a
        // PlaceOrderResponse.
        return paymentGatewayRepo.placeOrder(placeOrderRequest).map(this::placeOrderResponse);
    }

    public Single<ApiResult> unBlockPointApi(UnblockPointRequestModel unblockPointRequestModel) {
        // A 200 reply is parsed as UnblockPointsResponseModel under the UNBLOCK_POINTS tag.
        return paymentGatewayRepo.unBlockPoint(unblockPointRequestModel).map(this::unblockPointResponse);
    }
}
