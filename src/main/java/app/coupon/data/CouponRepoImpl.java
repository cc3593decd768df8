/*
 * Remote coupon data source that forwards scan, list and redeem requests to the coupon API. Each
 * call passes the device language code and a credential string made of the stored token type and
 * auth token joined by a space.
 */
package app.coupon.data;

import com.google.gson.JsonObject;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.loyalty.data.datamodel.CouponRedeemReqModel;
import com.tt.reciproci.loyalty.data.datasource.remote.CouponRemoteApi;
import com.tt.reciproci.loyalty.data.repository.CouponsRepo;
import com.tt.reciproci.order.cart.data.model.ScanItemModel;

import app.util.PrefsManager;
import app.util.AppUtils2;

import io.reactivex.Single;

import retrofit2.Response;

public class CouponRepoImpl implements CouponsRepo.CouponRemoteData {

    private CouponRemoteApi api;

    public CouponRepoImpl(CouponRemoteApi api) {
        this.api = api;
    }

    @Override
    public Single<Response<JsonObject>> scanItems(ScanItemModel scanItemModel) {
        return api.getScannedItems(AppUtils2.getLanguageCode(),PrefsManager.getInstance(null).getString("TOKEN_TYPE") + " " + PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"),
                scanItemModel);
    }

    @Override
    public Single<Response<JsonObject>> getCoupons(String pageNo, String size) {
        // Page number and size are passed through unchanged as strings; the returned Single
        // carries the raw Response, so HTTP errors reach the caller as responses rather than
        // exceptions.
        return api.getCoupon(AppUtils2.getLanguageCode(),PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("TOKEN_TYPE") + " " + PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"), pageNo, size);
    }

    @Override
    public Single<Response<JsonObject>> redeemCoupon(CouponRedeemReqModel reqModel) {
        return api.redeemCoupon(AppUtils2.getLanguageCode(),PrefsManager.getInstance(null).getString("TOKEN_TYPE") + " " + PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"), reqModel);
    }
}
