package com.rp.giftcard.data.repository

import com.google.gson.JsonObject
import com.rp.giftcard.data.model.request.ActivationRequest
import com.rp.giftcard.data.model.request.GetBalanceRequest
import com.rp.giftcard.data.model.request.ReloadRequest
import com.rp.giftcard.data.model.request.TransactionHistoryRequest
import io.reactivex.h
import retrofit2.Response
import ze.r_2

/**
 * Mirrors part of GiftCardApi, without header maps. blockUnblockReward, confirmTransaction and
 * getPostData have no counterpart here.
 */
interface GiftCardRepo {
    /**
     * Argument order differs from GiftCardApi.addGiftCard. pinCode and cardNumber are both String,
     * so swapping them still compiles.
     */
    fun addGiftCard(request: r_2.c_2, pinCode: String, cardNumber: String): h<Response<JsonObject?>>?

    fun getGiftCardArray(): h<Response<JsonObject?>>?
    fun getGiftCardBalance(request: GetBalanceRequest): h<Response<JsonObject?>>?

    fun getTransactionHistory(request: TransactionHistoryRequest): h<Response<JsonObject?>>?

    fun getMyGiftCardList(): h<Response<JsonObject?>>?

    fun activateGiftCard(request: ActivationRequest): h<Response<JsonObject?>>?

    fun reload(request: ReloadRequest): h<Response<JsonObject?>>?
}
