/*
 * Declares one data-source call that sends a hash request model and emits the raw JSON response.
 */
package com.tt.reciproci.payment_gateway.data.repository;

import com.google.gson.JsonObject;
import com.tt.reciproci.payment_gateway.data.model.request.HashRequestModel;

import io.reactivex.Single;

import retrofit2.Response;

public interface HashRepo {

    Single<Response<JsonObject>> getHash(HashRequestModel model);
}
