package com.tt.reciproci.loyalty.data.repository;

import com.google.gson.JsonObject;
import com.tt.reciproci.loyalty.data.datamodel.CouponRedeemReqModel;
import com.tt.reciproci.order.cart.data.model.ScanItemModel;

import io.reactivex.h;

import retrofit2.Response;

/**
 * Splits coupon data access into local and remote sides.
 */
public interface CouponsRepo {

    interface CouponLocalData {


    }

    /**
     * Returns raw JsonObject responses, so each caller checks the status and parses the body.
     */
    interface CouponRemoteData {

        h<Response<JsonObject>> scanItems(ScanItemModel scanItemModel);
        h<Response<JsonObject>> getCoupons(String countryCode, String modifiedTime);
        h<Response<JsonObject>> redeemCoupon(CouponRedeemReqModel couponRedeemReqModel);

    }
}
