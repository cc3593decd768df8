/*
 * Turns the hash call's raw HTTP response into an ApiResult. getHash sends each emitted response
 * through a null check, then a status switch, then one of the BaseUseCase hooks, which either
 * parses the body or builds an error. A success body becomes a HashResponseModel through Gson, a
 * 400 body goes through the shared error parser, and anything else yields the generic error
 * string.
 */
package com.tt.reciproci.payment_gateway.domain;

import com.tt.reciproci.R;

import app.network.WifiConnectionChecker;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.payment_gateway.data.model.request.HashRequestModel;
import com.tt.reciproci.payment_gateway.data.model.response.HashResponseModel;
import com.tt.reciproci.payment_gateway.data.repository.HashRepo;

import app.util.AppUtils;


import app.di.ApiResult;

import io.reactivex.Single;

import retrofit2.Response;

import app.usecase.BaseUseCase;

public class HashUseCase extends BaseUseCase {
    private HashRepo hashRepo;

    private Gson gson=new Gson();

    public HashUseCase(HashRepo hashRepo) {
        this.hashRepo = hashRepo;
    }

    @Override
    public Single<Boolean> isAvailInternet() {
        return WifiConnectionChecker.observeWifiConnected();
    }
    @Override
    public ApiResult response200(Response<JsonObject> response) {
        // A Gson failure on a malformed body propagates out of the map step, so the Single emits
        // an error instead of an ApiResult.
        return ApiResult.success(gson.fromJson(response.body(), HashResponseModel.class));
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
            // A null error body or a failed read throws here and lands in the catch, which returns
            // the generic error instead.
            error = response.errorBody().string();
            return ApiResult.fail(AppUtils.parseErrorMessage(ReciprociApp.getAppContext().getString(R.string.genericError), error));
        } catch (Exception e) {
            return ApiResult.defaultError(ReciprociApp.getInstance().getResources().getString(R.string.genericError));
        }
    }

    @Override
    public ApiResult arrayResponse200(Response<JsonArray> body) {
        return null;
    }

    private ApiResult handleResponse(Response<JsonObject> res) {
        // Only 200, 400 and 401 get their own handling; a 500, for example, falls through to
        // responseDefault.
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

    private ApiResult handleResponseOrDefault(Response<JsonObject> res) throws Exception {
        if(res != null)
            return handleResponse(res);

        return responseDefault();
    }

    public Single<ApiResult> getHash(HashRequestModel hashRequestModel) {
        return hashRepo.getHash(hashRequestModel).map(this::handleResponseOrDefault);
    }
}
