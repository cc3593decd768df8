/*
 * Defines the contracts for coupon data sources. The remote side offers scanning, fetching and
 * redeeming, each returning the raw HTTP response as a Single, and the local side declares
 * nothing. These methods take no header values, so an implementation has to supply language and
 * authorization to CouponRemoteApi itself.
 */
package com.tt.reciproci.loyalty.data.repository;

import com.google.gson.JsonObject;
import com.tt.reciproci.loyalty.data.datamodel.CouponRedeemReqModel;
import com.tt.reciproci.order.cart.data.model.ScanItemModel;

import io.reactivex.Single;

import retrofit2.Response;

public interface CouponsRepo {

    interface CouponLocalData {


    }

    interface CouponRemoteData {

        Single<Response<JsonObject>> scanItems(ScanItemModel scanItemModel);
        Single<Response<JsonObject>> getCoupons(String countryCode, String modifiedTime);
        Single<Response<JsonObject>> redeemCoupon(CouponRedeemReqModel couponRedeemReqModel);

    }
}
