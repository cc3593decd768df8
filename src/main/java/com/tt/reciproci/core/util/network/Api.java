/*
 * Declares the app's HTTP endpoints as a Retrofit interface: Retrofit generates an implementation
 * whose methods turn each argument into a header, query parameter, form field, multipart part or
 * converted request body. Most methods return an RxJava Single of Response, so a subscriber still
 * gets the status code and error body when the server replies with a non-2xx status. The upload
 * and directions calls return a plain Call, which the caller must execute or enqueue. Most backend
 * calls take the Authorization token and Accept-Language header as arguments. Relative paths
 * resolve against the configured base URL, while the two maps calls use absolute URLs that replace
 * it.
 */
package com.tt.reciproci.core.util.network;

import com.rp.core.model.request.RewardWorthModel;
import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;
import com.tt.reciproci.address.data.datamodel.GetAddressResModel;
import com.tt.reciproci.address.data.datamodel.RemoveAddressReqModel;
import com.tt.reciproci.home.data.data_model.BarcodeListResModel;
import com.tt.reciproci.home.data.data_model.BarcodeValueModel;
import com.tt.reciproci.home.data.data_model.SummaryResModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponRedeemReqModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponRedeemResModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponResponseModel;
import com.tt.reciproci.loyalty.data.datamodel.EarnPointsModel;
import com.tt.reciproci.loyalty.data.datamodel.ItemScanRequestModel;
import com.tt.reciproci.loyalty.data.datamodel.ItemScanResponseModel;
import com.tt.reciproci.loyalty.data.datamodel.NonRegisteredContactNumber;
import com.lanvilor.clubapparel.transaction.model.response.ReferEarnResponseModel;
import com.tt.reciproci.loyalty.data.datamodel.RewardsBarcodeModel;
import com.tt.reciproci.loyalty.data.datamodel.RewardsModel;
import com.tt.reciproci.loyalty.data.datamodel.RewardsModelList;
import com.tt.reciproci.loyalty.data.datamodel.UserContact;
import com.tt.reciproci.order.cart.data.model.BillDetailsModel;
import com.tt.reciproci.order.cart.data.model.CartModel;
import com.tt.reciproci.order.cart.data.model.ItemAddCartModel;
import com.tt.reciproci.order.menu.data.model.StoreMenuModel;
import com.tt.reciproci.order.past_order.data.model.TransactionModel;
import com.tt.reciproci.order.stores.data.model.DirectionApiResponseModel;
import com.tt.reciproci.order.stores.data.model.LocationListModel;
import com.tt.reciproci.order.stores.data.model.StoreModel;
import com.tt.reciproci.payment_gateway.data.model.response.CartInitiateModel;
import com.tt.reciproci.payment_gateway.data.model.response.OrderPlaceModel;
import com.tt.reciproci.payment_gateway.data.model.response.ReorderDataModel;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import okhttp3.MultipartBody;

/**
 * Retrofit reads these annotations the first time each method is invoked, so an invalid
 * combination fails at that call rather than at compile time.
 */
public interface Api {

    /**
     * Each map entry becomes one form field, and Retrofit rejects null keys or values in a
     * FieldMap. Authorization comes before Accept-Language here, the reverse of most methods, so
     * positional arguments must follow this order.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Single<Response<String>> getRefereshToken(@Header("Authorization") String token, @Header("Accept-Language") String language, @FieldMap Map<String, String> otpNumber);

    /**
     * Carries no Authorization header, so it can be sent before any token exists.
     */
    @FormUrlEncoded
    @POST("api/ns/customer/login/tim/v1/verify")
    Single<Response<String>> authVerifyLogin(@FieldMap Map<String, String> otpMap);

    @GET("/api/ns/coupon/tim/v1/fnbCoupons")
    Single<Response<CouponResponseModel>> getCoupon(@Header("Accept-Language") String language, @Header("Authorization") String token, @Query("modifiedTime") String modifiedTime, @Query("couponStatus") String couponStatus);

    /**
     * The request model is written as the body by the configured converter.
     */
    @POST("api/ns/coupon/tim/v1/redeem/coupon")
    Single<Response<CouponRedeemResModel>> redeemCoupon(@Header("Accept-Language") String language, @Header("Authorization") String token, @Body CouponRedeemReqModel couponRedeemReqModel);


    /**
     * Overload of the coupon list call on the same endpoint with an added storeId filter; Java
     * picks it by its five String arguments.
     */
    @GET("/api/ns/coupon/tim/v1/fnbCoupons")
    Single<Response<CouponResponseModel>> getCoupon(@Header("Accept-Language") String language, @Header("Authorization") String token, @Query("modifiedTime") String modifiedTime, @Query("storeId") String storeId, @Query("couponStatus") String couponStatus);

    /**
     * Store details for the modifiedTime given; a null value omits the parameter.
     */
    @GET("api/ns/store/tim/v1/get")
    Single<Response<StoreModel>> getStoreDetail(@Header("Accept-Language") String language, @Header("Authorization") String token, @Query("modifiedTime") String modifiedTime);


    /**
     * The storeId argument is sent under the query name storeOid.
     */
    @GET("/api/ns/product/tim/v1/getStoreMenu")
    Single<Response<StoreMenuModel>> getMenus(@Header("Accept-Language") String language, @Header("Authorization") String token, @Query("modifiedTime") String modifiedTime, @Query("storeOid") String storeId);


    /**
     * The absolute URL overrides the base URL, so this goes to the public Maps Directions service
     * with the key as a query parameter and no auth headers.
     */
    @GET("https://maps.googleapis.com/maps/api/directions/json")
    Call<DirectionApiResponseModel> getDistanceDuration(@Query("origin") String origin, @Query("destination") String destination, @Query("mode") String mode, @Query("key") String apiKey);


    /**
     * Same path, headers and query as getStoreDetail; the two differ only in name.
     */
    @GET("api/ns/store/tim/v1/get")
    Single<Response<StoreModel>> getStoreLocation(@Header("Accept-Language") String language, @Header("Authorization") String token, @Query("modifiedTime") String modifiedTime);


    /**
     * Reverse-geocodes a latitude,longitude string such as "25.2,55.3" against the Maps Geocoding
     * service, bypassing the base URL.
     */
    @GET("https://maps.googleapis.com/maps/api/geocode/json")
    Single<Response<LocationListModel>> getLocationList(@Query("latlng") String currentLocation, @Query("sensor") Boolean sensor, @Query("key") String apiKey);

    /**
     * Dashboard summary scoped by the region query parameter.
     */
    @GET("api/ns/customer/tim/v1/dashboard/summary")
    Single<Response<SummaryResModel>> getDashboardSummary(@Header("Accept-Language") String language, @Header("Authorization") String token, @Query("region") String region);

    /**
     * Authorization comes first here, then Accept-Language.
     */
    @GET("api/ns/customer/tim/v1/barcode")
    Single<Response<BarcodeValueModel>> getSingleBarcode(@Header("Authorization") String authToken, @Header("Accept-Language") String language);

    /**
     * Reward list from the burn-rule endpoint for the selected region.
     */
    @GET("api/ns/burn/rule/tim/v1/list")
    Single<Response<RewardsModel>> getRewards(@Header("Accept-Language") String language, @Header("Authorization") String token, @Query("region") String selectedRegion);

    /**
     * Paged history for one burn rule; the primitive burnRuleId, pageNo and pageSize can never be
     * null, so they are always sent.
     */
    @GET("api/ns/burn/rule/tim/v1/view/past/rewards")
    Single<Response<RewardsModelList>> getRewardsPagination(@Header("Accept-Language") String language, @Header("Authorization") String token, @Query("region") String selectedRegion, @Query("burnRuleId") long burnRuleId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * COUNTRY and CITY are sent as headers, not query parameters, though they sit among the query
     * arguments; Retrofit omits a header whose value is null.
     */
    @GET("api/ns/burn/rule/tim/v2/view")
    Single<Response<RewardsModelList>> getRewardsDetails(@Header("Accept-Language") String language, @Header("Authorization") String token, @Query("region") String selectedRegion, @Query("freeProductType") String freeProductType, @Query("brandOid") long brandOid, @Header("COUNTRY") String countryCode, @Header("CITY") String city);

    /**
     * Header order is Authorization, then Accept-Language.
     */
    @GET("api/ns/burn/rule/tim/v1/barcode")
    Single<Response<RewardsBarcodeModel>> getRewardsBarcode(@Header("Authorization") String token, @Header("Accept-Language") String language);

    /**
     * Header order is Authorization, then Accept-Language.
     */
    @GET("api/ns/customer/tim/v1/barcode/list")
    Single<Response<BarcodeListResModel>> getAllBarcode(@Header("Authorization") String token, @Header("Accept-Language") String lang);

    /**
     * page and pageSize are Strings here, unlike the int paging elsewhere, so a null leaves them
     * out of the URL.
     */
    @GET("api/ns/earnRule/tim/v1/get")
    Single<Response<EarnPointsModel>> getEarnRule(@Header("Accept-Language") String language, @Header("Authorization") String token, @Query("page") String page, @Query("modifiedTime") String modifiedTime, @Query("pageSize") String pageSize);


    /**
     * A GET to the OTP resend endpoint; the reply body is read as a raw String.
     */
    @GET("api/ns/customer/sec/otp/tim/v1/resend")
    Single<Response<String>> getOTPForMobileUpdate(@Header("Accept-Language") String language, @Header("Authorization") String token);


    /**
     * List uses the v2 path, as do add and update.
     */
    @GET("api/ns/customer/deliveryAddress/tim/v2/list")
    Single<Response<GetAddressResModel>> getDeliveryAddresses(@Header("Authorization") String authToken, @Header("Accept-Language") String language);


    /**
     * Add and update post the same DeliveryAddressModel to different endpoints and read the reply
     * as a String.
     */
    @POST("api/ns/customer/deliveryAddress/tim/v2/add")
    Single<Response<String>> addDeliveryAddress(@Header("Authorization") String authToken, @Header("Accept-Language") String language, @Body DeliveryAddressModel deliveryAddress);

    @POST("api/ns/customer/deliveryAddress/tim/v2/update")
    Single<Response<String>> updateDeliveryAddress(@Header("Authorization") String authToken, @Header("Accept-Language") String language, @Body DeliveryAddressModel deliveryAddress);

    /**
     * Removal takes its own request model and uses the v1 path.
     */
    @POST("api/ns/customer/deliveryAddress/tim/v1/remove")
    Single<Response<String>> removeDeliveryAddress(@Header("Authorization") String authToken, @Header("Accept-Language") String language, @Body RemoveAddressReqModel request);


    @POST("api/tim/v1/uploadFiles/profile/images")
    @Multipart
    Call<String> uploadImage(@Header("Authorization") String token, @Header("Accept-Language") String lang, @Part MultipartBody.Part file);

    /**
     * Uses a different path prefix from the other endpoints and sends no Accept-Language header.
     */
    @POST("reciproci/sec/ns/tim/v1/RemoveProfileImage.json")
    Single<Response<String>> removeProfileImage(@Header("Authorization") String token, @Query("modifiedTime") String modifiedTime);


    /**
     * Posts the item set and returns the cart as the server now holds it.
     */
    @POST("api/ns/shoppingCart/tim/v2/setItems")
    Single<Response<CartModel>> addItemINCart(@Header("Accept-Language") String language, @Header("Authorization") String token, @Body ItemAddCartModel request);

    /**
     * Sends scanned items and returns the server's scan result.
     */
    @POST("/api/ns/shoppingCart/tim/v1/itemScan")
    Single<Response<ItemScanResponseModel>> getScannedItems(@Header("Accept-Language") String language, @Header("Authorization") String token, @Body ItemScanRequestModel itemScanRequestModel);

    /**
     * Posts the contact to the invitation endpoint.
     */
    @POST("/api/ns/referFriend/tim/v1/invitation")
    Single<Response<ReferEarnResponseModel>> getReferContactNumber(@Header("Authorization") String token, @Header("Accept-Language") String language, @Body UserContact userContact);

    /**
     * Posts the contact and returns the numbers the server reports as not registered.
     */
    @POST("/api/ns/referFriend/tim/v1/getNonRegisteredMobileNumbers")
    Single<Response<NonRegisteredContactNumber>> getContactNumberList(@Header("Accept-Language") String language, @Header("Authorization") String token, @Body UserContact userContact);

    /**
     * Takes and returns RewardWorthModel; blockRewardApi posts the same type to the block
     * endpoint.
     */
    @POST("api/ns/order/tim/v1/getRewardWorths")
    Single<Response<RewardWorthModel>> getRewardWorth(@Header("Accept-Language") String language, @Header("Authorization") String token, @Body RewardWorthModel rewardReqModel);

    /**
     * Same body and reply type as getRewardWorth, sent to the block endpoint.
     */
    @POST("api/ns/order/tim/v1/blockRewards")
    Single<Response<RewardWorthModel>> blockRewardApi(@Header("Accept-Language") String language, @Header("Authorization") String token, @Body RewardWorthModel rewardReqModel);

    /**
     * Order detail is fetched by POST with a RewardWorthModel body and read back as
     * ReorderDataModel.
     */
    @POST("/api/ns/order/tim/v1/get")
    Single<Response<ReorderDataModel>> viewOrderDetail(@Header("Accept-Language") String language, @Header("Authorization") String token, @Body RewardWorthModel rewardReqModel);

    /**
     * POST with only query parameters and no body; the int page values are always sent.
     */
    @POST("api/ns/order/tim/v1/getPastOrders")
    Single<Response<TransactionModel>> pastOrder(@Header("Accept-Language") String language, @Header("Authorization") String token, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Initiation replies with bill details for the cart sent.
     */
    @POST("api/ns/order/tim/v1/initiate")
    Single<Response<BillDetailsModel>> initiatePayment(@Header("Accept-Language") String language, @Header("Authorization") String token, @Body CartInitiateModel cartInitiate);


    /**
     * The reply is read as RewardWorthModel, the same type the reward calls use.
     */
    @POST("api/ns/order/tim/v1/place")
    Single<Response<RewardWorthModel>> orderPlace(@Header("Accept-Language") String language, @Header("Authorization") String token, @Body OrderPlaceModel orderPlaceModel);


}
