/*
 * Fetches FAQ data for an id through the injected remote source and turns the HTTP response into
 * an ApiResult. getFaqList passes the id and AppUtils2's country code to trackOrder, then maps
 * each emitted Response by its status code. A 200 is parsed by Gson into FaqResponseModel, a 400
 * yields the server's error text and a 401 an auth failure. Any other code, or a null response,
 * gives the localized generic error. One Gson instance is created in the constructor and reused
 * for every success parse.
 */
package orders.faq;

import com.lanvilor.clubapparel.R;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order_confirmation.data.model.FaqResponseModel;
import com.tt.reciproci.order_confirmation.data.repository.OrderTrackingRepo;

import app.usecase.BaseUseCase;
import app.di.ApiResult;
import logging.Logger2;
import app.network.WifiConnectionChecker;
import app.util.AppUtils;
import app.util.AppUtils2;

import io.reactivex.Single;

import retrofit2.Response;

public class OrderTrackingRemoteDataUseCase extends BaseUseCase {
    OrderTrackingRepo.OrderTrackingRemoteData remoteData;
    private Gson gson;

    public OrderTrackingRemoteDataUseCase(OrderTrackingRepo.OrderTrackingRemoteData remoteData) {
        gson = new Gson();
        this.remoteData = remoteData;
    }


    /**
     * map only transforms a successful emission. An error signalled by the Single from trackOrder,
     * or an exception thrown while mapping, reaches subscribers as a Single error rather than as
     * an ApiResult.
     */
    public Single<ApiResult> getFaqList(String faqID) {
        return remoteData.trackOrder(faqID, AppUtils2.getCountryCode())
                .map((Response<JsonObject> res) -> mapResponseSafely(res));
    }

    @Override
    public Single<Boolean> isAvailInternet() {
        return WifiConnectionChecker.observeWifiConnected();
    }

    @Override
    public ApiResult response200(Response<JsonObject> res) {
        Logger2.log("OrderTrackingRemoteDataUseCase", "FAQ_TRANSACTION_LIST response");
        return ApiResult.success(gson.fromJson(res.body(), FaqResponseModel.class));
    }

    @Override
    public ApiResult response400(Response<JsonObject> res) {
        String errorMessage;
        try {
            errorMessage = res.errorBody().string();
            // The localized generic error text goes in alongside the raw error body, and the
            // result of parseErrorMessage becomes the failure message.
            errorMessage = AppUtils.parseErrorMessage(ReciprociApp.getAppContext().getString(R.string.genericError), errorMessage);
            return ApiResult.fail(errorMessage);
        } catch (Exception e) {
            // This is reached when reading the error body fails, for example when errorBody() is
            // null or its stream can't be read.
            return ApiResult.defaultError(ReciprociApp.getInstance().getResources().getString(R.string.genericError));
        }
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
    public ApiResult arrayResponse200(Response<JsonArray> res) {
        return null;
    }

    private ApiResult mapResponse(Response<JsonObject> res) {
        switch (res.code()) {
            //success response
            case 200:
                return response200(res);
            //failure responses
            case 400:
                return response400(res);
            case 401:
                return response401();
            default:
                return responseDefault();
        }
    }

    /**
     * Takes a wildcard Response so the lambda's value can pass straight through. The cast holds
     * because getFaqList is the only caller, and it supplies Response<JsonObject>.
     */
    private ApiResult mapResponseSafely(Response<?> res) throws Exception {
        if (res != null) {
            return mapResponse((Response<JsonObject>) res);
        }

        return responseDefault();
    }
}
