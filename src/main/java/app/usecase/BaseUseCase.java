package app.usecase;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.di.ApiResult;
import io.reactivex.Single;
import retrofit2.Response;

/**
 * Base of the ordering module's use cases: each maps the HTTP outcome of its calls to an
 * ApiResult, one method per status.
 */
public abstract class BaseUseCase {

    public abstract Single<Boolean> isAvailInternet();

    public abstract ApiResult response200(Response<JsonObject> response);

    public abstract ApiResult arrayResponse200(Response<JsonArray> response);

    public abstract ApiResult response400(Response<JsonObject> response);

    public abstract ApiResult response401();

    public abstract ApiResult responseDefault();
}
