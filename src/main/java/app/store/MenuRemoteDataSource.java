/*
 * Requests coupons, a store menu and nearby stores with brands through MenuRepo.RemoteMenuData,
 * and turns each Retrofit response into an ApiResult. Each fetch maps its response through a
 * handler that sends a null response to responseDefault and otherwise passes it to mapResponse,
 * which dispatches on the HTTP status. A 200 reaches response200, which picks the Gson target
 * class from the shared apiCode field. Because apiCode is one field for every call, each map step
 * sets it again, under a lock on this instance, right before parsing. Internet availability is
 * taken from WifiConnectionChecker.
 */
package app.store;

import com.lanvilor.clubapparel.R;

import app.network.WifiConnectionChecker;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.loyalty.data.datamodel.BrandModel;
import com.tt.reciproci.loyalty.data.datamodel.BrandsModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponResponseModel;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.menu.data.model.LocationModel;
import com.tt.reciproci.order.menu.data.model.StoreMenuModel;
import com.tt.reciproci.order.menu.data.repository.MenuRepo;
import com.tt.reciproci.order.stores.data.model.LocationListModel;
import com.tt.reciproci.order.stores.data.model.StoreAndBrandModel;

import app.util.AppUtils;
import app.util.PrefsManager;

import io.reactivex.Single;

import java.net.HttpURLConnection;
import java.util.Arrays;

import app.di.ApiResult;


import retrofit2.Response;

import app.usecase.BaseUseCase;

import logging.Logger2;

/**
 * Remote Data Source Class related to Order
 */
public class MenuRemoteDataSource extends BaseUseCase {

    /**
     * apiCode is one field, set by each fetch method before its request and set again, under a lock
     * on this instance, while that call's own response is parsed.
     */
    public MenuRepo.MenuDbData dbData;
    /**
     * Source of the three network requests made by the fetch methods.
     */
    public MenuRepo.RemoteMenuData remoteData;
    /**
     * One Gson instance parses every response body.
     */
    private final Gson gson = new Gson();
    // Identifies the API whose response is being parsed
    int apiCode;

    public MenuRemoteDataSource(MenuRepo.MenuDbData menuDbData, MenuRepo.RemoteMenuData remoteData) {
        dbData = menuDbData;
        this.remoteData = remoteData;
    }

    @Override
    public Single<Boolean> isAvailInternet() {
        // Availability is reported by WifiConnectionChecker.observeWifiConnected.
        return WifiConnectionChecker.observeWifiConnected();
    }

    @Override
    public ApiResult response200(Response<JsonObject> response) {
        // apiCode picks the model. 417 gives StoreMenuModel, 433 gives BrandModel, 427 gives
        // LocationListModel and 438 gives StoreAndBrandModel. Every other value, including the 418
        // set by fetchCoupons, falls through to CouponResponseModel.
        if (apiCode == 417) {
            Logger2.log("MenuRemoteDataUseCase", "MENU_API response");
            JsonObject jsonObject = response.body();
            StoreMenuModel menuResponse = gson.fromJson(jsonObject, StoreMenuModel.class);
            return ApiResult.success(menuResponse);
        } else if (apiCode == 433) {
            Logger2.log("MenuRemoteDataUseCase", "BRANDS_API response");
            JsonObject jsonObject = response.body();
            BrandModel brandModel = gson.fromJson(jsonObject, BrandModel.class);
            return ApiResult.success(brandModel);
        } else if (apiCode == 427) {
            return ApiResult.success(gson.fromJson(response.body(), LocationListModel.class));
        } else if (apiCode == 438) {
            return ApiResult.success(gson.fromJson(response.body(), StoreAndBrandModel.class));
        } else {
            Logger2.log("MenuRemoteDataUseCase", "Coupon Api response");
            CouponResponseModel storeResponse = gson.fromJson(response.body(), CouponResponseModel.class);
            return ApiResult.success(storeResponse);
        }
    }

    @Override
    public ApiResult response400(Response<JsonObject> response) {
        try {
            // Reading errorBody consumes the OkHttp body, so it can be read once. A null
            // errorBody, or any failure while reading or parsing, is caught and becomes
            // defaultError with the generic message.
            String errorBody = response.errorBody().string();
            // The generic errorMessage string is passed as the fallback for parseErrorMessage when
            // the body holds no usable message.
            return ApiResult.fail(AppUtils.parseErrorMessage(ReciprociApp.getAppContext().getString(R.string.errorMessage), errorBody));
        } catch (Exception e) {
            return ApiResult.defaultError(ReciprociApp.getInstance().getResources().getString(R.string.errorMessage));
        }
    }

    @Override
    public ApiResult response401() {
        // Every 401 maps to authFailure carrying the status code, whatever the body holds.
        return ApiResult.authFailure(401);
    }

    @Override
    public ApiResult responseDefault() {
        return ApiResult.defaultError(ReciprociApp.getInstance().getResources().getString(R.string.errorMessage));
    }

    @Override
    public ApiResult arrayResponse200(Response<JsonArray> response) {
        // Only apiCode 433 is handled here, parsing a JSON array into a fixed-size list of
        // BrandsModel. Any other code returns null, which callers must handle.
        if (apiCode == 433) {
            Logger2.log("MenuRemoteDataUseCase", "BRANDS_API response");
            JsonArray jsonObject = response.body();
            BrandsModel[] brandsModels = gson.fromJson(jsonObject, BrandsModel[].class);
            return ApiResult.success(Arrays.asList(brandsModels));
        }
        return null;
    }

    private ApiResult handleCouponResponse(Response<JsonObject> response) throws Exception {
        // A null Response skips status handling and yields the default error result.
        if (response != null) {
            return mapResponse(response);
        }
        return responseDefault();
    }


    private ApiResult handleMenuResponse(Response<JsonObject> response) throws Exception {
        if (response != null) {
            return mapResponse(response);
        }
        return responseDefault();
    }

    private ApiResult mapResponse(Response<JsonObject> response) {
        // Only 200, 401 and 400 get their own handling. Any other status, for example 201, 404 or
        // 500, becomes the default error.
        switch (response.code()) {
            case HttpURLConnection.HTTP_OK:
                return response200(response);
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                return response401();
            case HttpURLConnection.HTTP_BAD_REQUEST:
                return response400(response);
            default:
                return responseDefault();
        }
    }

    private ApiResult handleStoresAndBrandsResponse(Response<JsonObject> response) throws Exception {
        if (response != null) {
            return mapResponse(response);
        }
        return responseDefault();
    }

    public Single<ApiResult> fetchCoupons(String type, String lang) {
        apiCode = 418;
        Logger2.log("MenuRemoteDataUseCase", "=COUPON_API calling");
        // The coupon request is made through fetchStoreBrands. Its 200 body is parsed as
        // CouponResponseModel because 418 is not one of the named codes in response200.
        return remoteData.fetchStoreBrands(type, lang)
                .map(response -> {
                    // Inside the lambda, this is the MenuRemoteDataSource instance. For example,
                    // fetchMenu sets 417 and fetchCoupons then sets 418 before the menu response
                    // arrives. The menu's map step sets 417 again while holding the lock, so
                    // response200 parses a StoreMenuModel.
                    synchronized (this) {
                        apiCode = 418;
                        return handleCouponResponse(response);
                    }
                });
    }

    public Single<ApiResult> fetchMenu(String storeId, String modifiedTime, LocationModel locationModel) {
        // country, locality and deliveryType start empty and are sent empty when no location is
        // given.
        String country = "", locality = "", deliveryType = "";
        apiCode = 417;
        Logger2.log("MenuRemoteDataUseCase", "=MENU_API calling");
        if (locationModel != null) {
            // The catch absorbs any failure from the lookups below, such as Double.parseDouble on
            // a null or non-numeric coordinate. Values set before the failure are kept. If
            // getLocalityFromLatLng throws, country is filled while locality and deliveryType stay
            // empty.
            try {
                if (locationModel.getLatitude() != null && locationModel.getLatitude() != null) {
                    country = OrderUseCase.getCountryName(Double.parseDouble(locationModel.getLatitude()), Double.parseDouble(locationModel.getLongitude()));

                    locality = OrderUseCase.getLocalityFromLatLng(Double.parseDouble(locationModel.getLatitude()), Double.parseDouble(locationModel.getLongitude()));
                    // With no saved DELIVERY_TYPE preference, the value defaults to "DELIVERY".
                    deliveryType = PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("DELIVERY_TYPE") == null ? "DELIVERY" : PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("DELIVERY_TYPE");
                }
            } catch (Exception exception) {
                // do nothing
            }
        }
        return remoteData.fetchStoreMenu(storeId, modifiedTime, country, locality, deliveryType)
                .map(response -> {
                    synchronized (this) {
                        apiCode = 417;
                        return handleMenuResponse(response);
                    }
                });
    }

    public Single<ApiResult> fetchStoresAndBrands(double latitude, double longitude, int radius) {
        // Code 438 makes response200 parse the body as StoreAndBrandModel.
        apiCode = 438;
        return remoteData.fetchNearbyStores(latitude, longitude, radius)
                .map(response -> {
                    synchronized (this) {
                        apiCode = 438;
                        return handleStoresAndBrandsResponse(response);
                    }
                });
    }
}
