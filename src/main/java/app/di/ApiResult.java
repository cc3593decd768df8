/*
 * Carries the outcome of an API call as an AppEvent status plus an optional payload, an optional
 * Throwable and an integer code, with static factories that fix the status for common outcomes.
 */
package app.di;

import app.util.AppEvent;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class ApiResult {
    @Nullable
    public final Object data;
    @Nullable
    public final Throwable error;
    public final AppEvent status;

    /**
     * Not final and set only by the four-argument constructor; results from the three-argument
     * one, used by every factory except withStatusAndCode, keep Java's default of 0.
     */
    public int code;

    public ApiResult(AppEvent status, @Nullable Object data, @Nullable Throwable error, int code) {
        this.status = status;
        this.data = data;
        this.error = error;
        this.code = code;
    }

    public static ApiResult authFailure(@NonNull Object data) {
        return new ApiResult(AppEvent.AUTH_FAIL, null, null);
    }

    /**
     * The message is stored as data, not as error, so error stays null and readers take the
     * message from data.
     */
    public static ApiResult defaultError(String errorMessage) {
        return new ApiResult(AppEvent.DEFAULT_ERROR, errorMessage, null);
    }

    public static ApiResult deliveryUnavailable(@NonNull Object data) {
        return new ApiResult(AppEvent.DELIVERY_NOT_AVAILABLE, data, null);
    }

    public static ApiResult globalDelivery(@NonNull Object data) {
        return new ApiResult(AppEvent.GLOBAL_DELIVERY, data, null);
    }

    public static ApiResult fail(@NonNull Object data) {
        return new ApiResult(AppEvent.FAIL, data, null);
    }

    /**
     * Lets callers pick any AppEvent; code stays 0, so use withStatusAndCode when a code must
     * travel too.
     */
    public static ApiResult withStatus(AppEvent status, Object data) {
        return new ApiResult(status, data, null);
    }

    public static ApiResult withStatusAndCode(AppEvent status, Object data, int code) {
        return new ApiResult(status, data, null, code);
    }

    public static ApiResult itemNotAvailable(@NonNull Object data) {
        return new ApiResult(AppEvent.ITEM_NOT_AVAILABLE, data, null);
    }

    public static ApiResult loading() {
        return new ApiResult(AppEvent.LOADING, null, null);
    }

    public static ApiResult productNotAvailable(@NonNull Object data) {
        return new ApiResult(AppEvent.PRODUCT_NOT_AVAILABLE, data, null);
    }

    public static ApiResult storeNotAvailable(@NonNull Object data) {
        return new ApiResult(AppEvent.STORE_NOT_AVAIALBLE, data, null);
    }

    public static ApiResult success(@NonNull Object data) {
        return new ApiResult(AppEvent.SUCCESS, data, null);
    }

    public ApiResult(AppEvent status, @Nullable Object data, @Nullable Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }
}
