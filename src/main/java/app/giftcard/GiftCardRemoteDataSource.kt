/*
 * Each public call takes the repository's Single of a raw JSON response and maps it through
 * handleResponse with a fixed UiStatus. handleResponse picks a path by HTTP status code. On
 * success, parseResponse uses that same UiStatus to choose the class Gson reads the body into, so
 * a call and its status must match for a 200 to succeed.
 */
package app.giftcard

import app.giftcard.model.Result2
import app.giftcard.model.UiStatus
import app.network.di.BaseRemoteSource
import app.snackbar.AmountFormatter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.rp.core.model.request.RewardWorthModel
import com.rp.giftcard.R
import com.rp.giftcard.core.application.GiftCardApp
import com.rp.giftcard.data.model.request.BlockUnblockPointRequestModel
import com.rp.giftcard.data.model.request.ConfirmTransactionRequest
import com.rp.giftcard.data.model.response.ConfirmTransactionResponse
import com.rp.giftcard.data.repository.PaymentGatewayRepo
import com.tt.reciproci.core.network.NetworkInfoBroadCast
import io.reactivex.Single
import payment.PaymentRequest
import retrofit2.Response

/**
 * The payment side of the gift card module over PaymentGatewayRepo: confirming a purchase or
 * reload, blocking and unblocking points, and the payment page's post data. Responses become
 * Result2 values the same way as in GiftCardRemoteSource.
 */
class GiftCardRemoteDataSource(private val remoteData: PaymentGatewayRepo) : BaseRemoteSource() {

    private val gson = Gson()

    override fun checkInternet(): Single<Boolean> {
        // fromCallable defers the check until subscription, and it runs on whatever scheduler the
        // caller subscribes on.
        return Single.fromCallable { NetworkInfoBroadCast.hasInternetConnection() }
    }

    fun confirmTransaction(request: ConfirmTransactionRequest): Single<Result2> {
        return remoteData.confirmTransaction(request).map {
            handleResponse(it, UiStatus.CONFIRM_TRANSACTION)
        }
    }

    fun blockUnblockPoints(request: BlockUnblockPointRequestModel): Single<Result2> {
        return remoteData.blockUnblockPoint(request).map {
            handleResponse(it, UiStatus.BLOCK_UNBLOCK_POINTS)
        }
    }

    /**
     * The same call as blockUnblockPoints; the request's requestType is UNBLOCK.
     */
    fun unblockPoints(request: BlockUnblockPointRequestModel): Single<Result2> {
        // The result carries BLOCK_UNBLOCK_POINTS too, so the status alone does not tell a block
        // from an unblock.
        return blockUnblockPoints(request)
    }

    fun postRequest(encRequest: String?, command: String?): Single<Result2> {
        return remoteData.getPostData(encRequest, command).map {
            handleResponse(it, UiStatus.PG_POST_DATA)
        }
    }

    private fun handleResponse(response: Response<JsonObject>, uiStatus: UiStatus?): Result2 {
        // Example: 400, 500 or -1 read the server's error body, 401 yields an auth failure, 403 a
        // fail403 with the default text, and a code such as 404 falls to genericFailure.
        return when (response.code()) {
            200 -> parseResponse(response, uiStatus)
            400, 500, -1 -> handleErrorBody(response, uiStatus)
            401 -> authFailure(uiStatus)
            // This branch passes null instead of uiStatus, so the result is not tied to the call
            // that produced it.
            403 -> Result2.fail403(GiftCardApp.mainAppContext.getString(R.string.default_error), null)
            else -> genericFailure(uiStatus)
        }
    }

    override fun genericFailure(uiStatus: UiStatus?) =
        Result2.fail(GiftCardApp.mainAppContext.getString(R.string.default_error), uiStatus)

    override fun handleErrorBody(response: Response<JsonObject>?, uiStatus: UiStatus?): Result2 {
        // Any exception here, such as a null error body or text that is not JSON, falls back to
        // genericFailure. A JSON body with an empty or missing "message" gets the default text
        // from formatMessage.
        return try {
            Result2.fail(
                AmountFormatter.formatMessage(
                    GiftCardApp.mainAppContext.getString(R.string.default_error),
                    response!!.errorBody()!!.string()
                ), uiStatus
            )
        } catch (e: Exception) {
            genericFailure(uiStatus)
        }
    }

    override fun parseResponse(response: Response<JsonObject>, uiStatus: UiStatus?): Result2 {
        val body = response.body() ?: return genericFailure(uiStatus)
        // A status not listed here gets genericFailure even on a 200 with a body.
        return when (uiStatus) {
            UiStatus.CONFIRM_TRANSACTION ->
                Result2.success(gson.fromJson(body, ConfirmTransactionResponse::class.java), uiStatus)
            UiStatus.BLOCK_UNBLOCK_POINTS ->
                Result2.success(gson.fromJson(body, RewardWorthModel::class.java), uiStatus)
            UiStatus.PG_POST_DATA ->
                Result2.success(gson.fromJson(body, PaymentRequest::class.java), uiStatus)
            else -> genericFailure(uiStatus)
        }
    }

    override fun authFailure(uiStatus: UiStatus?) = Result2.authFailure(uiStatus)
}
