/*
 * Outcome of an operation as a status, an optional payload and an error status, with static
 * factories that fix the status for each case.
 */
package app.giftcard.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Result2 {
    public final UiStatus status;
    @Nullable
    public final Object data;
    public final UiStatus errorStatus;

    public Result2(UiStatus status, @Nullable Object data, UiStatus errorStatus) {
        this.status = status;
        this.data = data;
        this.errorStatus = errorStatus;
    }

    public static Result2 success(@NonNull Object data,UiStatus errorStatus) {
        return new Result2(UiStatus.SUCCESS, data,errorStatus);
    }

    /**
     * Auth failures carry no payload, so data is null and callers must check status before reading
     * it.
     */
    public static Result2 authFailure(UiStatus errorStatus) {
        return new Result2(UiStatus.AUTH_FAIL, null,errorStatus);
    }
    /**
     * Here the caller picks the status and errorStatus is left null.
     */
    public static Result2 failWithData(UiStatus status,Object data) {
        return new Result2(status, data, null);
    }

    public static Result2 fail(@NonNull Object data,UiStatus errorStatus) {
        return new Result2(UiStatus.FAIL, data,errorStatus);
    }
    public static Result2 fail400(@NonNull Object data,UiStatus errorStatus) {
        return new Result2(UiStatus.FAIL_400, data,errorStatus);
    }

    public static Result2 fail403(@NonNull Object data,UiStatus errorStatus) {
        return new Result2(UiStatus.FAIL_403, data,errorStatus);
    }
}
