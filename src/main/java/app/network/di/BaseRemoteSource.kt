package app.network.di

import app.giftcard.model.Result2
import app.giftcard.model.UiStatus
import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.Response

/**
 * Base of the gift card remote sources: each one checks connectivity and turns a repository
 * response into a Result2 for the UiStatus it was called with.
 */
abstract class BaseRemoteSource {

    abstract fun checkInternet(): Single<Boolean>

    abstract fun genericFailure(uiStatus: UiStatus?): Result2

    abstract fun handleErrorBody(response: Response<JsonObject>?, uiStatus: UiStatus?): Result2

    abstract fun parseResponse(response: Response<JsonObject>, uiStatus: UiStatus?): Result2

    abstract fun authFailure(uiStatus: UiStatus?): Result2
}
