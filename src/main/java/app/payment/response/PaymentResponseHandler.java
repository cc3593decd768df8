/*
 * Turns the outcomes of payment-details requests into ApiResult values through the hooks
 * BaseUseCase defines. Connectivity comes from the Wi-Fi checker. A 200 response becomes success,
 * a 401 an auth failure, and a 400 a failure carrying the server's parsed message. The default
 * case gets the generic error string.
 */
package app.payment.response;

import com.lanvilor.clubapparel.R;

import app.network.WifiConnectionChecker;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.home.data.data_model.PaymentDetailsResponseModel;
import com.tt.reciproci.home.data.repository.PaymentDetailsRepo;

import app.util.AppUtils;

import io.reactivex.Single;


import app.di.ApiResult;

import retrofit2.Response;

import app.usecase.BaseUseCase;

public class PaymentResponseHandler extends BaseUseCase {

    Gson gson = new Gson();

    PaymentDetailsRepo repository;

    public PaymentResponseHandler(PaymentDetailsRepo repository) {
        this.repository = repository;
    }

    @Override
    public Single<Boolean> isAvailInternet() {
        return WifiConnectionChecker.observeWifiConnected();
    }

    @Override
    public ApiResult responseDefault() {
        return ApiResult.defaultError(ReciprociApp.getInstance().getResources().getString(R.string.errorMessage));
    }


    @Override
    public ApiResult response200(Response<JsonObject> response) {
        PaymentDetailsResponseModel summaryResponseModel = gson.fromJson(response.body(), PaymentDetailsResponseModel.class);

        // The success result wraps the raw Retrofit response.
        return ApiResult.success(response);
    }

    @Override
    public ApiResult arrayResponse200(Response<JsonArray> response) {
        // JSON array bodies produce null rather than an ApiResult.
        return null;
    }

    @Override
    public ApiResult response401() {
        return ApiResult.authFailure(401);
    }

    @Override
    public ApiResult response400(Response<JsonObject> response) {

        String message;
        try {
            // The error body is read as text and parsed for a message, with the generic error
            // string as fallback. Any exception, such as a missing error body, gives the default
            // error instead.
            String errorData = response.errorBody().string();
            message = AppUtils.parseErrorMessage(ReciprociApp.getAppContext().getString(R.string.errorMessage),errorData);


            return ApiResult.fail(message);
        } catch (Exception e) {
            return ApiResult.defaultError(ReciprociApp.getInstance().getResources().getString(R.string.errorMessage));
        }
    }


}
