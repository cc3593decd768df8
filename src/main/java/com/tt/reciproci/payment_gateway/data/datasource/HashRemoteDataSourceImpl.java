/*
 * Implements HashRepo by calling HashRemoteApi, filling in the language header and an
 * authorization value built from stored preferences.
 */
package com.tt.reciproci.payment_gateway.data.datasource;

import com.google.gson.JsonObject;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.payment_gateway.data.model.request.HashRequestModel;
import com.tt.reciproci.payment_gateway.data.repository.HashRepo;

import app.util.AppUtils2;
import app.util.PrefsManager;

import io.reactivex.Single;

import retrofit2.Response;

public class HashRemoteDataSourceImpl implements HashRepo {

    private HashRemoteApi api;

    public HashRemoteDataSourceImpl(HashRemoteApi api) {
        this.api = api;
    }

    @Override
    public Single<Response<JsonObject>> getHash(HashRequestModel body) {
        // The Authorization header is the stored TOKEN_TYPE, a space, then the stored AUTH_TOKEN;
        // a type of Bearer gives "Bearer " followed by the token.
        return api.getHash(AppUtils2.getLanguageCode(), PrefsManager.getInstance(null).getString("TOKEN_TYPE")+" "+PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"),body);
    }
}
