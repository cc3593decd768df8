/*
 * Declares the Retrofit endpoints for gift cards: adding, balance, details, owned cards,
 * transaction history, confirmation, activation, reload, point blocking and a payment post. Every
 * method takes a header map and returns a Single of the raw Response with a nullable JsonObject
 * body, so callers parse JSON themselves and check the HTTP status. Most paths are absolute URLs,
 * which Retrofit uses as-is instead of the base URL. blockUnblockReward's path starts with a
 * slash, so it resolves against the base URL's host. getPostData goes to a separate payment host
 * and sends its encrypted request and command as query parameters.
 */
package com.rp.giftcard.data.remote

import com.google.gson.JsonObject
import com.rp.giftcard.data.model.request.ActivationRequest
import com.rp.giftcard.data.model.request.BlockUnblockPointRequestModel
import com.rp.giftcard.data.model.request.ConfirmTransactionRequest
import com.rp.giftcard.data.model.request.GetBalanceRequest
import com.rp.giftcard.data.model.request.ReloadRequest
import com.rp.giftcard.data.model.request.TransactionHistoryRequest
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import okhttp3.MultipartBody

/**
 * Each call's request headers come only from the caller's map, so any auth headers must be in it.
 */
interface GiftCardApi {
    /**
     * Card number and PIN travel as query parameters while the multipart body carries the single
     * part supplied by the caller.
     */
    @Multipart
    @POST("https://api.example/cans/tt/rest/api/sec/v1/giftCard/AddPhysicalGiftCard.json?")
    fun addGiftCard(
        @HeaderMap headerMap: Map<String, String>?,
        @Query("cardNumber") cardNumber: String, @Query("pinCode") pinCode: String, @Part giftCardRequest: MultipartBody.Part
    ): Single<Response<JsonObject?>>?

    @POST("https://api.example/cans/tt/rest/api/sec/v1/giftCard/getBalance.json")
    fun getGiftCardBalance(
        @HeaderMap headerMap: Map<String, String>?,
        @Body giftBalanceRequest: GetBalanceRequest
    ): Single<Response<JsonObject?>>?

    @GET("https://api.example/cans/tt/rest/api/sec/v1/giftCard/giftCardDetails.json")
    fun getGiftCardArray(
        @HeaderMap headerMap: Map<String, String>?): Single<Response<JsonObject?>>?

    @GET("https://api.example/cans/tt/rest/api/sec/v1/giftCard/myGiftCards.json")
    fun getMyGiftCardList(
            @HeaderMap headerMap: Map<String, String>?): Single<Response<JsonObject?>>?

    @POST("https://api.example/cans/tt/rest/api/sec/v1/giftCard/transactionsHistory.json")
    fun getTransactionHistory(
            @HeaderMap headerMap: Map<String, String>?,
            @Body request: TransactionHistoryRequest
    ): Single<Response<JsonObject?>>?


    @POST("https://api.example/cans/tt/rest/api/sec/v1/giftCard/confirmTransaction.json")
    fun confirmTransaction(
        @HeaderMap headerMap: Map<String, String>?, @Body request: ConfirmTransactionRequest
    ): Single<Response<JsonObject?>>?

    @POST("https://api.example/cans/tt/rest/api/sec/v1/giftCard/activation.json")
    fun activateGiftCard(
            @HeaderMap headerMap: Map<String, String>?,
        @Body request: ActivationRequest
    ): Single<Response<JsonObject?>>?


    @POST("https://api.example/cans/tt/rest/api/sec/v1/giftCard/reload.json")
    fun reload(
            @HeaderMap headerMap: Map<String, String>?,
            @Body request: ReloadRequest
    ): Single<Response<JsonObject?>>?

    @POST("/cans/tt/rest/api/sec/v1/giftCard/blockUnBlockPoints.json")
    fun blockUnblockReward(
        @HeaderMap headerMap: Map<String, String>?, @Body request: BlockUnblockPointRequestModel
    ): Single<Response<JsonObject?>>?


    @POST("https://payments.example/paymentApp/api/ads/ccavenue/tim/v1/payment")
    fun getPostData(
        @Query("encRequest") encRequest: String?,@Query("command") command: String?,@HeaderMap additionalHeaders: Map<String?, String?>
    ): Single<Response<JsonObject?>>?
}
