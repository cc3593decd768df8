/*
 * Retrofit declaration of a logout POST that sends a TokenHolder as the JSON body, with country,
 * city, language, device id, auth token and app version as headers.
 */
package com.rp.giftcard.core.common.client;

import app.giftcard.model.TokenHolder;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface APIInterface {


   @POST("/cans/tt/rest/api/sec/v1/Logout.json")
      @Headers({"Content-Type:application/json"})
      Call<Object> getLogoutservice(@Header("COUNTRY") String COUNTRY, @Header("CITY") String CITY, @Header("LANGUAGE") String LANGUAGE, @Header("DEVICE_ID") String DEVICE_ID, @Header("AUTH_TOKEN") String AUTH_TOKEN, @Header("APP_VERSION") String APP_VERSION, @Body TokenHolder holder);

}
