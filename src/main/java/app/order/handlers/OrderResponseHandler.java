/*
 * Wraps the transaction endpoints into Singles of ApiResult. Each public request method first
 * stores a request code in pendingCode, then maps the remote Single through a null check into
 * handleResponse, which branches on the HTTP status; a 200 goes to response200, which picks the
 * Gson model from pendingCode. Since pendingCode is read when the response is mapped rather than
 * when the request was made, overlapping requests all parse with the code of the latest call.
 * Failures become generic, parsed or auth-failure results rather than exceptions.
 */
package app.order.handlers;

import com.lanvilor.clubapparel.R;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rp.core.model.request.RewardWorthModel;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.past_order.data.model.PastOrderModel;
import com.tt.reciproci.order.past_order.data.model.ReorderModel.MainReorderModel;
import com.tt.reciproci.order.past_order.data.model.ReorderRequestModel;
import com.tt.reciproci.order.past_order.data.model.SaveRatingRequest;
import com.tt.reciproci.order.past_order.data.model.SaveRatingResponse;
import com.tt.reciproci.order.past_order.data.model.TransactionModel;
import com.tt.reciproci.order.past_order.data.repository.TransactionRepo;
import com.tt.reciproci.order.stores.data.model.StoreModel;
import com.tt.reciproci.payment_gateway.data.model.response.ReorderDataModel;

import app.util.AppUtils;

import io.reactivex.functions.Function;
import io.reactivex.Single;


import app.di.ApiResult;

import retrofit2.Response;

import app.usecase.BaseUseCase;

public class OrderResponseHandler extends BaseUseCase {

    /**
     * One Gson instance is reused for every 200 body.
     */
    Gson gson = new Gson();
    TransactionRepo.TransactionRemoteData remoteData;
    // Code of the last issued request; selects the model parsed in response200
    int pendingCode;

    public OrderResponseHandler(TransactionRepo.TransactionRemoteData txnRemoteData) {
        remoteData = txnRemoteData;
    }

    /**
     * Status -1 and any unlisted status both give the generic error; 401 carries its code into
     * authFailure.
     */
    private ApiResult handleResponse(Response<JsonObject> response) {
        ApiResult result;
        switch (response.code()) {
            case -1:
                result = responseDefault();
                break;
            case 200:
                result = response200(response);
                break;
            case 400:
                result = response400(response);
                break;
            case 401:
                result = response401();
                break;
            default:
                result = responseDefault();
                break;
        }
        return result;
    }


    /**
     * A null response yields the generic error instead of reaching handleResponse; the reward,
     * past-order and reorder wrappers below follow the same rule.
     */
    private ApiResult handleStoresResponse(Response<JsonObject> response) throws Exception {
        ApiResult result;
        if (response != null) {
            result = handleResponse(response);
        } else {
            result = responseDefault();
        }
        return result;
    }

    private ApiResult handleRewardResponse(Response<JsonObject> response) throws Exception {
        ApiResult result;
        if (response != null) {
            result = handleResponse(response);
        } else {
            result = responseDefault();
        }
        return result;
    }

    private ApiResult handlePastOrdersResponse(Response<JsonObject> response) throws Exception {
        ApiResult result;
        if (response != null) {
            result = handleResponse(response);
        } else {
            result = responseDefault();
        }
        return result;
    }

    private ApiResult handleReorderResponse(Response<JsonObject> response) throws Exception {
        ApiResult result;
        if (response != null) {
            result = handleResponse(response);
        } else {
            result = responseDefault();
        }
        return result;
    }

    public Single<ApiResult> getStores(int orderFor) {
        // pendingCode is set when this method runs, before subscription, so a later call made
        // before this response arrives replaces it.
        pendingCode = 437;
        return remoteData.fetchOrderDetails(orderFor)
                .map(response -> handleStoresResponse(response));
    }

    public Single<ApiResult> getRewardWorth(RewardWorthModel body) {
        // 416 makes a 200 body parse as ReorderDataModel.
        pendingCode = 416;
        return remoteData.fetchRewardWorth(body)
                .map(response -> handleRewardResponse(response));
    }

    /**
     * Fetches through reorderPastOrder with reqId; 415 makes a 200 body parse as TransactionModel.
     */
    public Single<ApiResult> getPastOrders(PastOrderModel body, String reqId) {
        pendingCode = 415;
        return remoteData.reorderPastOrder(body, reqId)
                .map(response -> handlePastOrdersResponse(response));
    }

    @Override
    public Single<Boolean> isAvailInternet() {
        // Answers with the Wi-Fi connection Single from WifiConnectionChecker.
        return app.network.WifiConnectionChecker.observeWifiConnected();
    }

    public Single<ApiResult> reorder(ReorderRequestModel body) {
        pendingCode = 432;
        return remoteData.submitReorder(body)
                .map(response -> handleReorderResponse(response));
    }

    /**
     * Same null check as the wrappers, written inline; 435 makes a 200 body parse as
     * SaveRatingResponse.
     */
    public Single<ApiResult> saveRating(SaveRatingRequest saveRatingRequest) {
        pendingCode = 435;
        return remoteData.saveRating(saveRatingRequest)
                .map(new Function<Response<JsonObject>, ApiResult>() {
                    @Override
                    public ApiResult apply(Response<JsonObject> response) throws Exception {
                        if (response != null) {
                            return handleResponse(response);
                        } else {
                            return responseDefault();
                        }
                    }
                });
    }

    @Override
    public ApiResult response200(Response<JsonObject> response) {
        ApiResult result;
        // Example: after reorder sets 432, a 200 body becomes a MainReorderModel; a code with no
        // case gives the generic error.
        switch (pendingCode) {
            case 437:
                result = ApiResult.success(gson.fromJson(response.body(), StoreModel.class));
                break;
            case 416:
                result = ApiResult.success(gson.fromJson(response.body(), ReorderDataModel.class));
                break;
            case 415:
                result = ApiResult.success(gson.fromJson(response.body(), TransactionModel.class));
                break;
            case 432:
                result = ApiResult.success(gson.fromJson(response.body(), MainReorderModel.class));
                break;
            case 435:
                result = ApiResult.success(gson.fromJson(response.body(), SaveRatingResponse.class));
                break;
            default:
                result = responseDefault();
        }
        return result;
    }

    @Override
    public ApiResult arrayResponse200(Response<JsonArray> response) {
        return null;
    }

    @Override
    public ApiResult response400(Response<JsonObject> response) {
        ApiResult apiResult = null;
        try {
            String errorResponse = response.errorBody().string();
            apiResult = ApiResult.fail(AppUtils.parseErrorMessage(ReciprociApp.getAppContext().getString(R.string.genericErrorMessage), errorResponse));
        } catch (Exception e) {
            apiResult = ApiResult.defaultError(ReciprociApp.getInstance().getResources().getString(R.string.genericErrorMessage));
        }
        return apiResult;
    }

    @Override
    public ApiResult response401() {
        return ApiResult.authFailure(401);
    }

    @Override
    public ApiResult responseDefault() {
        return ApiResult.defaultError(ReciprociApp.getInstance().getResources().getString(R.string.genericErrorMessage));
    }
}
