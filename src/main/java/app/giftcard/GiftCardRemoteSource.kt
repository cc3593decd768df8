/*
 * Wraps gift card repository calls and turns each HTTP reply into a Result2 tagged with a
 * UiStatus. Each public request maps its Single through handleResponse, which dispatches on the
 * status code. A 200 goes to parseResponse, which uses the UiStatus to pick the Gson response
 * type, while error codes become failure results built from localized messages. A null reply
 * inside the Single gives a generic failure, and a null Single from the repository is returned as
 * null.
 */
package app.giftcard

import app.giftcard.model.Result2
import app.giftcard.model.UiStatus
import app.network.di.BaseRemoteSource
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.rp.giftcard.R
import com.rp.core.model.request.RewardWorthModel
import com.rp.giftcard.core.application.GiftCardApp
import com.rp.giftcard.data.model.request.ActivationRequest
import com.rp.giftcard.data.model.request.GetBalanceRequest
import com.rp.giftcard.data.model.request.ReloadRequest
import com.rp.giftcard.data.model.request.TransactionHistoryRequest
import com.rp.giftcard.data.model.response.ActivationResponse
import com.rp.giftcard.data.model.response.AddGiftCardResponse
import com.rp.giftcard.data.model.response.ConfirmTransactionResponse
import com.rp.giftcard.data.model.response.GetBalanceResponse
import com.rp.giftcard.data.model.response.GiftCardStoreResponse
import com.rp.giftcard.data.model.response.ReloadResponse
import com.rp.giftcard.data.model.response.TransactionHistoryResponse
import com.rp.giftcard.data.repository.GiftCardRepo
import app.snackbar.AmountFormatter
import com.tt.reciproci.core.network.NetworkInfoBroadCast
import io.reactivex.Single
import payment.PaymentRequest
import retrofit2.Response
import okhttp3.MultipartBody

class GiftCardRemoteSource : BaseRemoteSource {

    private var gson = Gson()
    private var remoteData: GiftCardRepo

    constructor(remoteData: GiftCardRepo) {
        this.remoteData = remoteData
    }

    /**
     * GIFT_CARD_LIST_API is also the status parseResponse uses to decode the body as
     * GiftCardStoreResponse.
     */
    fun getGiftCards(): Single<Result2>? {
        return remoteData.getGiftCardArray()?.map {
            return@map it?.let {
                handleResponse(it, UiStatus.GIFT_CARD_LIST_API)
            } ?: genericFailure(UiStatus.GIFT_CARD_LIST_API)
        }
    }

    /**
     * On a 200, activation replies are decoded as ActivationResponse.
     */
    fun activate(activationRequest: ActivationRequest): Single<Result2>? {
        return remoteData.activateGiftCard(activationRequest)?.map {
            return@map it?.let {
                handleResponse(it, UiStatus.ACTIVATE_GIFT_CARD)
            } ?: genericFailure(UiStatus.ACTIVATE_GIFT_CARD)
        }
    }

    /**
     * Uses the same status as getGiftCards, so both lists are decoded as GiftCardStoreResponse.
     */
    fun getGiftCardList(): Single<Result2>? {
        return remoteData.getMyGiftCardList()?.map {
            return@map it?.let {
                handleResponse(it, UiStatus.GIFT_CARD_LIST_API)
            } ?: genericFailure(UiStatus.GIFT_CARD_LIST_API)
        }
    }

    fun getBalance(request: GetBalanceRequest): Single<Result2>? {
        return remoteData.getGiftCardBalance(request)?.map {
            return@map it?.let {
                handleResponse(it, UiStatus.GIFT_CARD_BALANCE)
            } ?: genericFailure(UiStatus.GIFT_CARD_BALANCE)
        }
    }

    fun getTransactionHistory(request: TransactionHistoryRequest): Single<Result2>? {
        return remoteData.getTransactionHistory(request)?.map {
            return@map it?.let {
                handleResponse(it, UiStatus.PAST_TRANSACTIONS)
            } ?: genericFailure(UiStatus.PAST_TRANSACTIONS)
        }
    }

    /**
     * fromCallable defers the check, so connectivity is read anew on each subscription.
     */
    override fun checkInternet(): Single<Boolean> {
        return Single.fromCallable { NetworkInfoBroadCast.hasInternetConnection() }
    }

    /**
     * ADD_GIFT_CARD sends 400, 500 and -1 bodies through the formatMessageAlt branch of
     * handleErrorBody.
     */
    fun addGiftCard(request: MultipartBody.Part, cardNumber: String, pinCode: String): Single<Result2>? {
        return remoteData.addGiftCard(request, cardNumber, pinCode)?.map {
            return@map it?.let {
                handleResponse(it, UiStatus.ADD_GIFT_CARD)
            } ?: genericFailure(UiStatus.ADD_GIFT_CARD)
        }
    }

    /**
     * RELOAD shares ADD_GIFT_CARD's error-body branch, which has no catch.
     */
    fun reloadCard(request: ReloadRequest): Single<Result2>? {
        return remoteData.reload(request)?.map {
            return@map it?.let {
                handleResponse(it, UiStatus.RELOAD)
            } ?: genericFailure(UiStatus.RELOAD)
        }
    }

    /**
     * Gives the localized default error tagged with the caller's UiStatus. It covers unknown
     * codes, null replies and statuses parseResponse has no case for.
     */
    override fun genericFailure(uiStatus: UiStatus?) = Result2.fail(GiftCardApp.mainAppContext.getString(R.string.default_error), uiStatus)


    /**
     * ADD_GIFT_CARD and RELOAD errors use formatMessageAlt with no catch. A missing error body or
     * a formatter exception therefore escapes this method, and inside the map calls above RxJava
     * turns it into an error of the Single. Other statuses fall back to a generic failure if
     * reading or formatting throws. Both parsed branches report UiStatus.FAIL rather than the
     * caller's status.
     */
    override fun handleErrorBody(response: Response<JsonObject>?, uiStatus: UiStatus?): Result2 {
        if(uiStatus == UiStatus.ADD_GIFT_CARD || uiStatus == UiStatus.RELOAD) {
            return Result2.fail400(AmountFormatter.formatMessageAlt(GiftCardApp.mainAppContext.getString(R.string.default_error), response!!.errorBody()!!.string()), UiStatus.FAIL)
        } else {
            return try {
                Result2.fail400(AmountFormatter.formatMessage(GiftCardApp.mainAppContext.getString(R.string.default_error), response!!.errorBody()!!.string()), UiStatus.FAIL)
            } catch (e: Exception) {
                Result2.fail(GiftCardApp.mainAppContext.resources.getString(R.string.default_error), uiStatus)
            }
        }

    }

    private fun handleResponse(response: Response<JsonObject>, uiStatus: UiStatus?): Result2 {
        // Codes 400, 500 and -1 share the error-body path, and 401 and 403 get their own failures.
        // Any other code, such as 404 or 502, becomes a generic failure.
        return when (response.code()) {
            200 -> parseResponse(response, uiStatus)
            400, 500 -> handleErrorBody(response, uiStatus)
            401 -> authFailure(uiStatus)
            403 -> forbiddenFailure()
            -1 -> handleErrorBody(response, uiStatus)
            else -> genericFailure(uiStatus)
        }
    }

    /**
     * Unlike the other failures, this one carries no UiStatus.
     */
    private fun forbiddenFailure() = Result2.fail403(GiftCardApp.mainAppContext.getString(R.string.default_error), null)

    /**
     * The UiStatus, not the response, decides the target class, so a caller must pass the status
     * that matches its endpoint. An unmatched status, including null, yields a generic failure.
     */
    override fun parseResponse(response: Response<JsonObject>, uiStatus: UiStatus?): Result2 {
        return when (uiStatus) {
            UiStatus.PG_POST_DATA -> {
                val paymentRequest = gson.fromJson(response.body(), PaymentRequest::class.java)
                Result2.success(paymentRequest, uiStatus)
            }
            UiStatus.GIFT_CARD_BALANCE -> {
                val balanceResponse = gson.fromJson(response.body(), GetBalanceResponse::class.java)
                Result2.success(balanceResponse, uiStatus)
            }
            UiStatus.ADD_GIFT_CARD -> {
                val addGiftCardResponse = gson.fromJson(response.body(), AddGiftCardResponse::class.java)
                Result2.success(addGiftCardResponse, uiStatus)
            }
            UiStatus.RELOAD -> {
                val reloadResponse = gson.fromJson(response.body(), ReloadResponse::class.java)
                Result2.success(reloadResponse, uiStatus)
            }
            UiStatus.CONFIRM_TRANSACTION -> {
                val confirmResponse = gson.fromJson(response.body(), ConfirmTransactionResponse::class.java)
                Result2.success(confirmResponse, uiStatus)
            }
            UiStatus.BLOCK_UNBLOCK_POINTS -> {
                val rewardWorth = gson.fromJson(response.body(), RewardWorthModel::class.java)
                Result2.success(rewardWorth, uiStatus)
            }
            UiStatus.GIFT_CARD_LIST_API -> {
                val storeResponse = gson.fromJson(response.body(), GiftCardStoreResponse::class.java)
                Result2.success(storeResponse, uiStatus)
            }
            UiStatus.PAST_TRANSACTIONS -> {
                val historyResponse = gson.fromJson(response.body(), TransactionHistoryResponse::class.java)
                Result2.success(historyResponse, uiStatus)
            }
            UiStatus.ACTIVATE_GIFT_CARD -> {
                val activationResponse = gson.fromJson(response.body(), ActivationResponse::class.java)
                Result2.success(activationResponse, uiStatus)
            }
            else -> genericFailure(uiStatus)
        }
    }

    /**
     * 401 replies are passed to Result2.authFailure with the caller's status.
     */
    override fun authFailure(uiStatus: UiStatus?) = Result2.authFailure(uiStatus)
}
