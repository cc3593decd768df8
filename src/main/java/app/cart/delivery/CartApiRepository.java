/*
 * Turns remote cart, store, order, reward and rating calls into Singles of ApiResult, and checks
 * locally whether a store can deliver. Each request method maps its Retrofit Response through a
 * private mapper that passes a fixed request code to mapObjectResponse. That method records the
 * code in requestCode and then picks a handler by HTTP status, and response200 and response400
 * read requestCode to decide how to decode the body. Array responses take a separate path through
 * mapArrayResponse and decode as products. The deliverability check reads a store from the local
 * database and writes the matched area and city to preferences.
 */
package app.cart.delivery;

import com.lanvilor.clubapparel.R;

import android.location.Geocoder;

import app.database2.DatabaseHolder;
import app.network.WifiConnectionChecker;
import app.di.ApiResult;
import app.util.AppUtils;
import app.util.PrefsManager;
import app.usecase.BaseUseCase;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rp.core.model.request.RewardWorthModel;
import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;
import com.tt.reciproci.address.data.datamodel.ErrorDetail;
import com.tt.reciproci.address.data.datamodel.GetAddressResModel;
import com.tt.reciproci.address.data.datamodel.InputProfileMobileOrEmailResponseModel;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.loyalty.data.datamodel.BrandsModel;
import com.tt.reciproci.loyalty.data.datamodel.ItemScanResponseModel;
import com.tt.reciproci.order.cart.data.model.BillDetailsModel;
import com.tt.reciproci.order.cart.data.model.CartItem;
import com.tt.reciproci.order.cart.data.model.CartModel;
import com.tt.reciproci.order.cart.data.model.ChangeAddressRequestModel;
import com.tt.reciproci.order.cart.data.model.ChangeAddressResponseModel;
import com.tt.reciproci.order.cart.data.model.ScanItemModel;
import com.tt.reciproci.order.cart.data.repository.CartRepo;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.past_order.data.model.SaveRatingRequest;
import com.tt.reciproci.order.past_order.data.model.SaveRatingResponse;
import com.tt.reciproci.order.stores.data.model.LocationListModel;
import com.tt.reciproci.order.stores.data.model.Store;
import com.tt.reciproci.order.stores.data.model.StoreAndBrandModel;
import com.tt.reciproci.order.stores.data.model.StoreModel;
import com.tt.reciproci.payment_gateway.data.model.request.UnblockPointsResponseModel;
import com.tt.reciproci.payment_gateway.data.model.response.CartInitiateModel;
import com.tt.reciproci.payment_gateway.data.model.response.PlaceOrderResponse;
import com.tt.reciproci.payment_gateway.data.model.response.ReorderDataModel;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

/**
 * Wraps the remote cart API and maps each Retrofit response to an ApiResult; object bodies are
 * decoded by the type keyed to the code of the request that produced them.
 */
public class CartApiRepository extends BaseUseCase {

    /**
     * Supplies the Singles of Retrofit responses that the request methods map; dbData is stored
     * alongside it.
     */
    CartRepo.CartRemoteData remoteData;
    CartRepo.CartDbData dbData;
    // The code of the response being mapped, so the shared response handlers know how to parse the body
    int requestCode;
    /**
     * One Gson shared by the 200 handlers; response400 builds its own instance instead.
     */
    Gson gson = new Gson();


    public CartApiRepository(CartRepo.CartRemoteData remoteData, CartRepo.CartDbData dbData) {
        this.remoteData = remoteData;
        this.dbData = dbData;
    }

    /**
     * Runs inside Single.create, so the database lookup and the deliverability check happen on
     * whichever thread subscribes. A request with a store oid is resolved through the local store
     * table; otherwise a new empty Store is checked. Any exception from the lookup or the check
     * goes to onError instead of escaping.
     */
    private void emitChangeAddress(ChangeAddressRequestModel changeAddressRequestModel, StoreAndBrandModel storeAndBrandModel, SingleEmitter<Boolean> emitter) throws Exception {

        try {
            Store store;
            if (changeAddressRequestModel != null && changeAddressRequestModel.getStoreOid() != null) {
                store = DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).storeDao().findById(changeAddressRequestModel.getStoreOid());
            } else {
                store = new Store();
            }
            boolean isStoreDeliverable = isStoreDeliverable(store, storeAndBrandModel, changeAddressRequestModel);
            emitter.onSuccess(isStoreDeliverable);

        } catch (Exception exception) {
            emitter.onError(exception);
        }
    }

    /**
     * Decodes a 200 array body as Product objects and returns them as a fixed-size list backed by
     * the decoded array.
     */
    @Override
    public ApiResult arrayResponse200(Response<JsonArray> jsonArrayResponse) {
        Product[] productsArray = gson.fromJson(jsonArrayResponse.body(), Product[].class);
        return ApiResult.success(Arrays.asList(productsArray));
    }


    @Override
    public Single<Boolean> isAvailInternet() {
        // Connectivity is judged by the Wi-Fi check in WifiConnectionChecker.
        return WifiConnectionChecker.observeWifiConnected();
    }


    /**
     * Calls fetchNearbyStores and maps the response through mapGeoLookup.
     */
    public Single<ApiResult> getStoreByLocation(double latitude, double longitude, int earthRadius) {
        return remoteData.fetchNearbyStores(latitude, longitude, earthRadius).map(x -> mapGeoLookup(x));
    }


    /**
     * Calls remoteData.clearCart and maps the response through mapMenu.
     */
    public Single<ApiResult> getMenu() {
        return remoteData.clearCart().map(x -> mapMenu(x));
    }

    /**
     * Calls remoteData.getCart and maps the response through mapCartView.
     */
    public Single<ApiResult> unblockPoints() {
        return remoteData.getCart().map(x -> mapCartView(x));
    }

    /**
     * The success value is the order's transaction id rather than the whole response.
     */
    public Single<ApiResult> placeOrder(com.tt.reciproci.payment_gateway.data.model.request.PlaceOrderRequest placeOrderRequest) {
        return remoteData.placeOrder(placeOrderRequest).map(x -> mapPlaceOrder(x));
    }

    /**
     * Sends the item through updateCartItem; mapCartItem gives it the cart-specific 400 handling.
     */
    public Single<ApiResult> addToCart(CartItem cartItem) {
        return remoteData.updateCartItem(cartItem).map(x -> mapCartItem(x));
    }

    /**
     * Goes through mapCartInitiate, so a 400 gets the same detailed error parsing as a cart item
     * but ends in a plain fail instead of productNotAvailable.
     */
    public Single<ApiResult> initiateCart(CartInitiateModel cartInitiateModel) {

        return remoteData.initiateCart(cartInitiateModel).map(x -> mapCartInitiate(x));
    }

    public Single<ApiResult> scanItem(ScanItemModel scanItemModel) {

        return remoteData.scanItem(scanItemModel).map(x -> mapScanItem(x));
    }

    /**
     * Calls getRewardWorth and maps the response through mapRewardWorth.
     */
    public Single<ApiResult> redeemReward(RewardWorthModel rewardWorthModel) {

        return remoteData.getRewardWorth(rewardWorthModel).map(x -> mapRewardWorth(x));
    }

    /**
     * Nothing runs until subscription, and the Single emits true only when isStoreDeliverable
     * finds a match.
     */
    public Single<Boolean> changeDeliveryAddress(ChangeAddressRequestModel request, DeliveryAddressModel deliveryAddressModel, StoreAndBrandModel storeAndBrandModel) {

        return Single.create(emitter -> emitChangeAddress(request, storeAndBrandModel, emitter));

    }

    /**
     * Walks the deliverable stores for one whose id equals the given store's and that has at least
     * one delivery area. On the first such store it saves that store's first area name under
     * "Area_Name" and its city oid under "CITY_ID" in preferences, then stops. If either list is
     * empty, the result is false and preferences are untouched. The brands list only has to be
     * non-empty; its entries are never read. Example: stores A with no areas and B with areas
     * [Downtown, Eastside], given store B, returns true and stores Downtown.
     */
    public boolean isStoreDeliverable(Store store, StoreAndBrandModel storeAndBrandModel, ChangeAddressRequestModel request) {
        boolean isStoreDeliverable = false;
        Geocoder geocoder = new Geocoder(ReciprociApp.getAppContext(), Locale.getDefault());
        List<Store> storeModelList = storeAndBrandModel.getDeliverableStores();
        List<BrandsModel> brandsModelList = storeAndBrandModel.getDeliverableBrands();

        if (storeModelList.size() > 0 && brandsModelList.size() > 0) {
            for (Store eachStore : storeModelList) {
                if (store.getStoreId().equals(eachStore.getStoreId()) && (eachStore.getStoreServiceModel().getDeliveryAreas() != null && !eachStore.getStoreServiceModel().getDeliveryAreas().isEmpty() && eachStore.getStoreServiceModel().getDeliveryAreas().size() > 0)) {
                    isStoreDeliverable = true;
                    PrefsManager.getInstance(ReciprociApp.getAppContext()).putString("Area_Name", eachStore.getStoreServiceModel().getDeliveryAreas().get(0).getAreaName());
                    PrefsManager.getInstance(ReciprociApp.getAppContext()).putLong("CITY_ID", eachStore.getStoreServiceModel().getDeliveryAreas().get(0).getCityOid());

                    break;
                }
            }
        }

        return isStoreDeliverable;
    }

    /**
     * Calls remoteData.deleteCartItem with the id and maps the response through mapStoreLookup.
     */
    public Single<ApiResult> fetchStore(int id) {

        return remoteData.deleteCartItem(id).map(x -> mapStoreLookup(x));
    }

    /**
     * Code 435: a 200 body becomes SaveRatingResponse, and a null Response gives the generic
     * error.
     */
    public Single<ApiResult> saveRating(SaveRatingRequest saveRatingRequest) {
        return remoteData.saveRating(saveRatingRequest).map(new Function<Response<JsonObject>, ApiResult>() {
            @Override
            public ApiResult apply(Response<JsonObject> jsonObjectResponse) throws Exception {

                if (jsonObjectResponse != null) {
                    return mapObjectResponse(435, jsonObjectResponse);
                } else {
                    return responseDefault();
                }
            }
        });

    }

    /**
     * Calls getTimeSlots and maps it through the array path, so a 200 body decodes as a Product
     * list and requestCode is left unchanged.
     */
    public Single<ApiResult> getProducts(String brandOid, String zipCode) {


        return remoteData.getTimeSlots(brandOid, zipCode).map(new Function<Response<JsonArray>, ApiResult>() {
            @Override
            public ApiResult apply(Response<JsonArray> jsonArrayResponse) throws Exception {

                if (jsonArrayResponse != null) {
                    return mapArrayResponse(jsonArrayResponse);
                } else {
                    return responseDefault();
                }
            }
        });

    }

    /**
     * Array status switch: 200 decodes the body, 401 reports an auth failure, and every other
     * status gives the generic error; this path has no 400 handling.
     */
    private ApiResult mapArrayResponse(Response<JsonArray> jsonArrayResponse) {

        ApiResult result = null;
        switch (jsonArrayResponse.code()) {
            case 200:
                result = arrayResponse200(jsonArrayResponse);
                break;
            case 401:
                result = response401();
                break;
            default:
                result = responseDefault();
        }

        return result;
    }

    /**
     * Synchronized so that setting requestCode and reading it in response200 or response400 happen
     * under one lock, which stops two responses mapped at once on different threads from swapping
     * codes mid-decode. Status -1 and any unlisted status both give the generic error.
     */
    private synchronized ApiResult mapObjectResponse(int code, Response<JsonObject> jsonResponse) {
        requestCode = code;

        ApiResult result = null;
        switch (jsonResponse.code()) {
            case -1:
                result = responseDefault();
                break;
            case 200:
                result = response200(jsonResponse);
                break;
            case 400:
                result = response400(jsonResponse);
                break;
            case 401:
                result = response401();
                break;
            default:
                result = responseDefault();
        }

        return result;
    }

    @Override
    public ApiResult response200(Response<JsonObject> jsonResponse) {

        // Decodes the body by the code of the request that produced it; a code with no case here
        // gives the generic error.
        switch (requestCode) {
            case 434:
                return ApiResult.success(gson.fromJson(jsonResponse.body(), StoreModel.class));

            case 427:
                return ApiResult.success(gson.fromJson(jsonResponse.body(), LocationListModel.class));

            case 409:
                return ApiResult.success(gson.fromJson(jsonResponse.body(), CartModel.class));

            case 410:
                return ApiResult.success(gson.fromJson(jsonResponse.body(), GetAddressResModel.class));

            case 413:
                return ApiResult.success(gson.fromJson(jsonResponse.body(), BillDetailsModel.class));

            case 435:
                return ApiResult.success(gson.fromJson(jsonResponse.body(), SaveRatingResponse.class));

            case 482:
                PlaceOrderResponse placeOrderResponse = gson.fromJson(jsonResponse.body(), PlaceOrderResponse.class);

                // The string form of the transaction id decides the payload. A non-empty string is
                // parsed as a Long and an empty one gives "", so callers receive either a Long or
                // a String. Example: "9123" yields 9123L.
                Object txnOid = !String.valueOf(placeOrderResponse.getTxnOid()).isEmpty() ? Long.valueOf(placeOrderResponse.getTxnOid()) : "";

                return ApiResult.success(txnOid);

            case 481:
                return ApiResult.success(gson.fromJson(jsonResponse.body(), UnblockPointsResponseModel.class));

            case 438:
                return ApiResult.success(gson.fromJson(jsonResponse.body(), StoreAndBrandModel.class));

            case 414:
                return ApiResult.success(gson.fromJson(jsonResponse.body(), ReorderDataModel.class));

            case 428:
                return ApiResult.success(gson.fromJson(jsonResponse.body(), ItemScanResponseModel.class));

            case 429:
                com.tt.reciproci.loyalty.data.datamodel.CouponRedeemResModel couponRedeemResModel = gson.fromJson(jsonResponse.body(), com.tt.reciproci.loyalty.data.datamodel.CouponRedeemResModel.class);
                // The coupon code is returned as a String, with "" when its string form is empty.
                String couponCode = !String.valueOf(couponRedeemResModel.getCouponCode()).isEmpty() ? couponRedeemResModel.getCouponCode() : "";

                return ApiResult.success(couponCode);

            case 433:
                return ApiResult.success(gson.fromJson(jsonResponse.body(), ChangeAddressResponseModel.class));

        }

        return responseDefault();
    }

    /**
     * For request codes 409 and 413, the error body is decoded into error details and checked in
     * order. First, a first detail whose description matches the delivery_unavailable string,
     * ignoring case, gives deliveryUnavailable. Next, the first detail naming the field storeOid
     * or globalDelivery decides the result. Failing both, 409 gives productNotAvailable and 413 a
     * plain fail. Any other code passes the generic message and the raw error body text to
     * AppUtils.parseErrorMessage.
     */
    @Override
    public ApiResult response400(Response<JsonObject> jsonResponse) {

        try {


            if (requestCode == 409 || requestCode == 413) {
                InputProfileMobileOrEmailResponseModel verifyEmailResponse = new Gson().fromJson(jsonResponse.errorBody().charStream(), InputProfileMobileOrEmailResponseModel.class);

                if (verifyEmailResponse.getErrorDetails() != null && verifyEmailResponse.getErrorDetails().get(0).getDescription().equalsIgnoreCase(ReciprociApp.getAppContext().getString(R.string.delivery_unavailable))) {

                    return ApiResult.deliveryUnavailable(verifyEmailResponse.getErrorDetails().get(0).getDescription());
                }

                boolean isStoreNotAvailable = false;
                boolean isGlobalDelivery = false;
                // The loop stops at the first detail naming either field, so a globalDelivery
                // detail listed before a storeOid detail yields globalDelivery.
                for (ErrorDetail errorDetail : verifyEmailResponse.getErrorDetails()) {
                    if (errorDetail.getField().equalsIgnoreCase("storeOid")) {
                        isStoreNotAvailable = true;
                        break;
                    } else if (errorDetail.getField().equalsIgnoreCase("globalDelivery")) {
                        isGlobalDelivery = true;
                        break;
                    }
                }

                // Each outcome carries the first detail's description, even when a later detail
                // matched. Example: details [price "Out of stock", storeOid "Closed"] with code
                // 409 give storeNotAvailable("Out of stock").
                if (isStoreNotAvailable) {
                    return ApiResult.storeNotAvailable(verifyEmailResponse.getErrorDetails().get(0).getDescription());
                } else if (isGlobalDelivery) {
                    return ApiResult.globalDelivery(verifyEmailResponse.getErrorDetails().get(0).getDescription());
                } else if (requestCode == 409) {
                    return ApiResult.productNotAvailable(verifyEmailResponse.getErrorDetails().get(0).getDescription());
                } else {
                    return ApiResult.fail(verifyEmailResponse.getErrorDetails().get(0).getDescription());
                }


            } else {
                String data = jsonResponse.errorBody().string();


                return ApiResult.fail(AppUtils.parseErrorMessage(ReciprociApp.getAppContext().getString(R.string.generic_error), data));

            }
        } catch (Exception error) {

            // A failure while reading or decoding the error body ends here with the generic error,
            // including a null detail list (the loop throws) and an empty one (get(0) throws).
            return ApiResult.defaultError(ReciprociApp.getInstance().getResources().getString(
                    R.string.generic_error));
        }

    }

    @Override
    public ApiResult response401() {
        // Reports an auth failure carrying status 401, whatever the request code.
        return ApiResult.authFailure(401);
    }


    @Override
    public ApiResult responseDefault() {

        // Generic error text from the app resources, shared by null responses and unhandled
        // statuses.
        return ApiResult.defaultError(ReciprociApp.getInstance().getResources().getString(
                R.string.generic_error));
    }


    /**
     * Shared shape of the mappers below: a null Response gives the generic error, otherwise the
     * status decides and a 200 body is decoded by the mapper's request code.
     */
    private ApiResult mapMenu(Response response) throws Exception {

        ApiResult result = null;

        if (response != null) {

            // Code 410: a 200 body decodes as GetAddressResModel.
            result = mapObjectResponse(410, response);


        } else {
            result = responseDefault();
        }

        return result;
    }

    private ApiResult mapCartView(Response response) throws Exception {

        ApiResult result = null;

        if (response != null) {
            // 481 bodies decode as UnblockPointsResponseModel.
            result = mapObjectResponse(481, response);


        } else {
            result = responseDefault();
        }

        return result;
    }

    private ApiResult mapPlaceOrder(Response response) throws Exception {
        ApiResult result = null;

        if (response != null) {
            // 482: the body is read as PlaceOrderResponse and only its transaction id is returned.
            result = mapObjectResponse(482, response);

        } else {
            result = responseDefault();
        }

        return result;
    }

    private ApiResult mapCartItem(Response response) throws Exception {
        ApiResult result = null;

        if (response != null) {

            // Code 409: a 200 body decodes as CartModel, and a 400 gets the detailed error
            // parsing, ending in productNotAvailable when no other case applies.
            result = mapObjectResponse(409, response);


        } else {
            result = responseDefault();
        }

        return result;
    }

    private ApiResult mapCartInitiate(Response response) throws Exception {
        ApiResult result = null;

        if (response != null) {

            // Code 413: a 200 body decodes as BillDetailsModel.
            result = mapObjectResponse(413, response);


        } else {
            result = responseDefault();
        }

        return result;
    }

    private ApiResult mapGeoLookup(Response response) throws Exception {
        ApiResult result = null;

        if (response != null) {

            // Code 438: a 200 body decodes as StoreAndBrandModel.
            result = mapObjectResponse(438, response);


        } else {
            result = responseDefault();
        }

        return result;
    }

    private ApiResult mapRewardWorth(Response response) throws Exception {

        ApiResult result = null;

        if (response != null) {

            // Code 414: a 200 body decodes as ReorderDataModel.
            result = mapObjectResponse(414, response);


        } else {
            result = responseDefault();
        }

        return result;
    }

    private ApiResult mapScanItem(Response response) throws Exception {

        ApiResult result = null;

        if (response != null) {

            // Code 428: a 200 body decodes as ItemScanResponseModel.
            result = mapObjectResponse(428, response);


        } else {
            result = responseDefault();
        }

        return result;
    }

    private ApiResult mapStoreLookup(Response response) throws Exception {

        ApiResult result = null;

        if (response != null) {

            // Code 434: a 200 body decodes as StoreModel.
            result = mapObjectResponse(434, response);


        } else {
            result = responseDefault();
        }

        return result;
    }
}
