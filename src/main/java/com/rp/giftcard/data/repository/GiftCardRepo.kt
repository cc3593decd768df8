/*
 * Repository contract over a subset of the gift-card endpoints, without header maps, so callers
 * never pass headers and an implementation must add them. The body type is non-null JsonObject,
 * unlike the API's nullable one.
 */
package com.rp.giftcard.data.repository

import com.google.gson.JsonObject
import com.rp.giftcard.data.model.request.ActivationRequest
import com.rp.giftcard.data.model.request.GetBalanceRequest
import com.rp.giftcard.data.model.request.ReloadRequest
import com.rp.giftcard.data.model.request.TransactionHistoryRequest
import io.reactivex.Single
import retrofit2.Response
import okhttp3.MultipartBody

interface GiftCardRepo {
    /**
     * The part comes first here, while the API takes the card number and PIN before the part.
     */
    fun addGiftCard(request: MultipartBody.Part, cardNumber: String, pinCode: String): Single<Response<JsonObject>>?

    fun getGiftCardArray(): Single<Response<JsonObject>>?
    fun getGiftCardBalance(request: GetBalanceRequest): Single<Response<JsonObject>>?

    fun getTransactionHistory(request: TransactionHistoryRequest): Single<Response<JsonObject>>?

    fun getMyGiftCardList(): Single<Response<JsonObject>>?

    fun activateGiftCard(request: ActivationRequest): Single<Response<JsonObject>>?

    fun reload(request: ReloadRequest): Single<Response<JsonObject>>?
}
