/*
 * Implements the cart repository's remote data contract by forwarding each call to the injected
 * CartRemoteApi. Each call adds the current language code and an auth value read from preferences.
 * Every method returns the Single without subscribing, so scheduling, threading and disposal
 * belong to the caller. The auth value takes two forms: getCart, getTimeSlots, deleteCartItem and
 * placeOrder send AUTH_TOKEN alone. The other methods send TOKEN_TYPE, a space, then AUTH_TOKEN.
 * Changing a method's header form means matching what that endpoint expects.
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rp.core.model.request.RewardWorthModel;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.cart.data.datasource.remote.CartRemoteApi;
import com.tt.reciproci.order.cart.data.model.CartItem;
import com.tt.reciproci.order.cart.data.model.ScanItemModel;
import com.tt.reciproci.order.cart.data.repository.CartRepo;
import com.tt.reciproci.order.past_order.data.model.SaveRatingRequest;
import com.tt.reciproci.payment_gateway.data.model.request.PlaceOrderRequest;
import com.tt.reciproci.payment_gateway.data.model.response.CartInitiateModel;

import app.util.PrefsManager;
import app.util.AppUtils2;

import io.reactivex.Single;

import retrofit2.Response;

public class CartRemoteDataImpl implements CartRepo.CartRemoteData {
    /**
     * Set once by the constructor and dereferenced by every method, so a null here fails on the
     * first call rather than at construction.
     */
    private CartRemoteApi remoteApi;

    public CartRemoteDataImpl(CartRemoteApi remoteApi) {

        this.remoteApi = remoteApi;
    }

    @Override
    public Single<Response<JsonObject>> getCart() {
        // Sends AUTH_TOKEN without the TOKEN_TYPE prefix, unlike the cart-item methods.
        return remoteApi.unBlockRewardApi(AppUtils2.getLanguageCode(), PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"));
    }

    @Override
    public Single<Response<JsonArray>> getTimeSlots(String cartId, String eta) {
        // Only method whose body is a JsonArray; cartId and eta are forwarded as given, with no
        // checks here.
        return remoteApi.fetchCrossSellItem(AppUtils2.getLanguageCode(), PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"), cartId, eta);
    }

    @Override
    public Single<Response<JsonObject>> updateCartItem(CartItem cartItem) {
        // Header is TOKEN_TYPE, a space, then AUTH_TOKEN; for example stored values Bearer and xyz
        // give "Bearer xyz".
        return remoteApi.addItemINCart(AppUtils2.getLanguageCode(), PrefsManager.getInstance(null).getString("TOKEN_TYPE") + " " + PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"), cartItem);

    }

    @Override
    public Single<Response<JsonObject>> deleteCartItem(int cartItemId) {
        // The item id is sent as an int next to the language code and the unprefixed token.
        return remoteApi.getStore(AppUtils2.getLanguageCode(), PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"), cartItemId);

    }

    @Override
    public Single<Response<JsonObject>> placeOrder(PlaceOrderRequest placeOrderRequest) {
        // Placing an order uses the unprefixed AUTH_TOKEN header.
        return remoteApi.orderPlace(AppUtils2.getLanguageCode(), PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"), placeOrderRequest);

    }

    @Override
    public Single<Response<JsonObject>> initiateCart(CartInitiateModel initiateCart) {
        // Uses the prefixed header and forwards the initiate model unchanged.
        return remoteApi.initiatePayment(AppUtils2.getLanguageCode(), PrefsManager.getInstance(null).getString("TOKEN_TYPE") + " " + PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"), initiateCart);

    }

    @Override
    public Single<Response<JsonObject>> clearCart() {
        // Argument order differs here: the auth header comes first and the language code second.
        return remoteApi.getDeliveryAddresses(PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("TOKEN_TYPE") + " " + PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"), AppUtils2.getLanguageCode());

    }

    @Override
    public Single<Response<JsonObject>> fetchNearbyStores(double lati, double longi, int distance) {
        // Coordinates and distance pass through unchanged; no range checks are applied here.
        return remoteApi.getStoreAndBrandDetails(AppUtils2.getLanguageCode(), PrefsManager.getInstance(null).getString("TOKEN_TYPE") + " " + PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"), lati, longi, distance);

    }

    @Override
    public Single<Response<JsonObject>> getRewardWorth(RewardWorthModel rewardWorthAPI) {
        // The reward-worth request model goes out with the prefixed header.
        return remoteApi.viewOrderDetail(AppUtils2.getLanguageCode(), PrefsManager.getInstance(null).getString("TOKEN_TYPE") + " " + PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"), rewardWorthAPI);

    }

    @Override
    public Single<Response<JsonObject>> scanItem(ScanItemModel scanItemModel) {
        // The scan model goes out with the prefixed header.
        return remoteApi.getScannedItems(AppUtils2.getLanguageCode(), PrefsManager.getInstance(null).getString("TOKEN_TYPE") + " " + PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"), scanItemModel);

    }

    @Override
    public Single<Response<JsonObject>> saveRating(SaveRatingRequest saveRatingRequest) {
        // Both preference reads here use the app context, and the header is prefixed.
        return remoteApi.saveRating(AppUtils2.getLanguageCode(), PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("TOKEN_TYPE") + " " + PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"), saveRatingRequest);

    }
}
