/*
 * Declares the cart data contracts as two nested interfaces, one for locally stored cart state and
 * one for server calls. Every read and every call that returns data hands back an RxJava Single,
 * so callers pick the threads and get errors through the subscriber; the void members are plain
 * setters. Server results come as Retrofit Response objects wrapping raw Gson JSON, leaving status
 * checks and parsing to the caller.
 */
package com.tt.reciproci.order.cart.data.repository;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rp.core.model.request.RewardWorthModel;
import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;
import com.tt.reciproci.address.data.datamodel.GetAddressResModel;
import com.tt.reciproci.order.cart.data.model.CartItem;
import com.tt.reciproci.order.cart.data.model.CartModel;
import com.tt.reciproci.order.cart.data.model.ScanItemModel;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;
import com.tt.reciproci.order.past_order.data.model.SaveRatingRequest;
import com.tt.reciproci.order.stores.data.model.Store;
import com.tt.reciproci.payment_gateway.data.model.request.PlaceOrderRequest;
import com.tt.reciproci.payment_gateway.data.model.response.CartInitiateModel;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;

public interface CartRepo {

    /**
     * Local cart store covering items, the selected item, note, address, delivery or pickup status
     * and stores; save and clear report their outcome as a Boolean.
     */
    interface CartDbData {

        Single<List<ShoppingCartItemModel>> getCartItems();

        Single<ShoppingCartItemModel> getSelectedItem();

        void setAddNote(String note);

        Single<Boolean> saveCart(CartModel cart);

        Single<String> getCartAddress();

        Single<String> getDeliveryPickupStatus();

        void setSource(String source);

        Single<String> getNote();

        Single<Boolean> clearCart();

        Single<Boolean> saveCartItems(List<ShoppingCartItemModel> items);

        Single<DeliveryAddressModel> getAddressForItem(ShoppingCartItemModel item);

        Single<DeliveryAddressModel> getDeliveryAddress(int selectedAddress_id);

        Single<Boolean> saveAddress(GetAddressResModel response);

        void setDeliveryAddress(DeliveryAddressModel deliveryAddress);

        Single<List<DeliveryAddressModel>> getDeliveryAddresses();

        Single<Store> getStore(int showStoreId);
    }

    /**
     * Server endpoints for stores, scanning, rewards, ratings, cart edits and ordering; callers
     * must check the Response status before reading the JSON body.
     */
    interface CartRemoteData {
        Single<Response<JsonObject>> fetchNearbyStores(final double latitude, final double longitude, final int userID);


        Single<Response<JsonObject>> scanItem(ScanItemModel model);

        Single<Response<JsonObject>> getRewardWorth(RewardWorthModel model);

        Single<Response<JsonObject>> saveRating(SaveRatingRequest request);

        Single<Response<JsonObject>> updateCartItem(CartItem cartItem);

        Single<Response<JsonObject>> deleteCartItem(int orderItemId);

        Single<Response<JsonObject>> getCart();

        Single<Response<JsonObject>> clearCart();

        /**
         * The only endpoint whose body is a JSON array rather than an object; both arguments are
         * passed as strings.
         */
        Single<Response<JsonArray>> getTimeSlots(String showStartDate, String showStoreId);

        Single<Response<JsonObject>> initiateCart(CartInitiateModel initiateCartModel);

        Single<Response<JsonObject>> placeOrder(PlaceOrderRequest placeOrderRequest);
    }
}
