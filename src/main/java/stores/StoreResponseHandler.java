/*
 * Turns Retrofit responses from the two remote store lookups into ApiResult values. Each fetch
 * method maps its Single through a lambda. A 200 reply is parsed by response200ForMode with the
 * model code fixed in that lambda. A null or non-200 reply goes to the generic error or through
 * handleResponse by status code. A 400 body is parsed for a server message, 401 becomes an auth
 * failure, and any other code gives the generic error string from app resources; the mode field is
 * also set by each fetch and is what the overridden response200 reads.
 */
package stores;

import com.lanvilor.clubapparel.R;

import app.network.WifiConnectionChecker;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.stores.data.model.StoreAndBrandModel;
import com.tt.reciproci.order.stores.data.model.StoreModel;
import com.tt.reciproci.order.stores.data.repository.StoreRepo;

import app.util.AppUtils;

import io.reactivex.Single;


import app.di.ApiResult;

import retrofit2.Response;

import app.usecase.BaseUseCase;

/**
 * Maps store API responses to ApiResult. The type the 200 body is parsed into depends on the fetch
 * method that made the request.
 */
public class StoreResponseHandler extends BaseUseCase {
    StoreRepo.StoreDbData storeDb;
    StoreRepo.RemoteStore remoteStore;
    Gson gson = new Gson();

    public StoreResponseHandler(StoreRepo.StoreDbData storeDb, StoreRepo.RemoteStore remoteStore) {
        this.storeDb = storeDb;
        this.remoteStore = remoteStore;
    }

    // selects which model response200 parses the body into
    int mode;

    /**
     * The -1 case and default both give the generic error, so only 200, 400 and 401 get their own
     * handling.
     */
    private ApiResult handleResponse(Response<JsonObject> response) {
        switch (response.code()) {
            case 200:
                return response200(response);
            case 400:
                return response400(response);
            case 401:
                return response401();
            case -1:
                return responseDefault();
            default:
                return responseDefault();
        }
    }

    /**
     * A null response becomes the generic error here and never reaches response.code().
     */
    private ApiResult handleResponseSafe(Response response) throws Exception {
        return response != null
                ? handleResponse(response)
                : responseDefault();
    }

    /**
     * Same null guard as handleResponseSafe, used by fetchStoresById.
     */
    private ApiResult handleResponseChecked(Response response) throws Exception {
        return response != null
                ? handleResponse(response)
                : responseDefault();
    }

    public Single<ApiResult> fetchStoresByLocation(final double latitude, final double longitude, String storeType) {
        // 438 parses the 200 body as StoreAndBrandModel. It goes with this call's response, so a
        // later call of the other fetch, which sets mode again, does not change it.
        mode = 438;
        return remoteStore
                .getNearbyStoresRemote(latitude, longitude, storeType)
                .map(response -> response != null && response.code() == 200
                        ? response200ForMode(response, 438)
                        : handleResponseSafe(response));
    }

    public Single<ApiResult> fetchStoresById(String storeId) {
        // As with 438 above, the lambda passes 437 itself, so a 200 body from this call is read as
        // StoreModel even if the other fetch changes mode afterwards.
        mode = 437;
        return remoteStore
                .getStoreDetailsRemote(storeId)
                .map(response -> response != null && response.code() == 200
                        ? response200ForMode(response, 437)
                        : handleResponseChecked(response));
    }


    @Override
    public Single<Boolean> isAvailInternet() {
        return WifiConnectionChecker.observeWifiConnected();
    }

    /**
     * Reads the shared mode field, so the model type here follows whichever fetch method set it
     * last.
     */
    @Override
    public ApiResult response200(Response<JsonObject> response) {
        return response200ForMode(response, mode);
    }

    /**
     * Parses the 200 JSON body with Gson: 437 gives StoreModel, 438 gives StoreAndBrandModel, and
     * any other value returns null.
     */
    private ApiResult response200ForMode(Response<JsonObject> response, int forMode) {
        if (forMode == 437) {
            return ApiResult.success(gson.fromJson(response.body(), StoreModel.class));
        } else if (forMode == 438) {
            return ApiResult.success(gson.fromJson(response.body(), StoreAndBrandModel.class));
        }

        return null;
    }

    @Override
    public ApiResult response400(Response<JsonObject> response) {
        try {
            // string() reads the whole error body; any failure from here on, including a null
            // errorBody, lands in the catch and yields the generic error.
            String errorBody = response.errorBody().string();
            // The generic error string is handed to parseErrorMessage along with the raw body, and
            // its result becomes the fail message.
            String errorMessage = AppUtils.parseErrorMessage(ReciprociApp.getAppContext().getString(R.string.genericError),errorBody);
            return ApiResult.fail(errorMessage);
        } catch (Exception ignore) {
            String errorMessage = ReciprociApp.getInstance().getResources().getString(R.string.genericError);

            return ApiResult.defaultError(errorMessage);
        }
    }

    @Override
    public ApiResult response401() {

        // The result carries the status code 401.
        return ApiResult.authFailure(401);
    }

    @Override
    public ApiResult responseDefault() {
        String errorMessage = ReciprociApp.getInstance().getResources().getString(R.string.genericError);

        return ApiResult.defaultError(errorMessage);
    }

    @Override
    public ApiResult arrayResponse200(Response<JsonArray> response) {
        return null;
    }
}
