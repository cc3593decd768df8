/*
 * Wraps the three coupon calls (fetch coupons, scan a cart against a coupon, redeem) so that each
 * returns a Single<ApiResult> instead of a raw HTTP response. Each public request method sets
 * requestCode to its own code and maps the response through its matching on*Response method, which
 * hands the same code to handleResponseCode. handleResponseCode then dispatches on the HTTP
 * status. For a 200, response200 reads requestCode to choose which model Gson parses the body
 * into, and fetched coupons are cut down to the tabs whose status is ONLINE. buildScanRequest
 * turns a CartModel into the body that scanItem sends.
 */
package coupon;

import com.lanvilor.clubapparel.R;

import app.network.WifiConnectionChecker;

import app.di.ApiResult;


import app.util.AppUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.loyalty.data.datamodel.CouponRedeemReqModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponRedeemResModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponResponseModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponTab;
import com.tt.reciproci.loyalty.data.datamodel.ItemScanResponseModel;
import com.tt.reciproci.loyalty.data.repository.CouponsRepo;
import com.tt.reciproci.order.cart.data.model.CartModel;
import com.tt.reciproci.order.cart.data.model.LineItem;
import com.tt.reciproci.order.cart.data.model.ScanItemModel;
import com.tt.reciproci.order.cart.data.model.ShoppingCartCustomizedAddons;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import app.usecase.BaseUseCase;

public class CouponPresenter extends BaseUseCase {
    /**
     * One Gson instance parses the 200 body of every request kind in response200.
     */
    Gson gson = new Gson();
    CouponsRepo.CouponRemoteData remoteData;
    // Tells response200 which model the response being handled holds.
    int requestCode;

    public CouponPresenter(CouponsRepo.CouponRemoteData couponRemoteData) {
        remoteData = couponRemoteData;
    }

    /**
     * Only 200, 400 and 401 get their own handling. Every other status code ends in the generic
     * error. The request's code is set under the lock, so response200 parses by the request that
     * this response belongs to.
     */
    private synchronized ApiResult handleResponseCode(int code, Response<JsonObject> response) {
        requestCode = code;
        switch (response.code()) {
            case 200:
                return response200(response);
            case 400:
                return response400(response);
            case 401:
                return response401();
        }
        return responseDefault();
    }

    /**
     * A null response gives the generic error. Otherwise code 418 is passed on, so a 200 body is
     * parsed as a CouponResponseModel and then filtered to online tabs.
     */
    private ApiResult onCouponResponse(Response response) throws Exception {
        if (response != null) {
            return handleResponseCode(418, (Response<JsonObject>) response);
        }
        return responseDefault();
    }

    /**
     * Same shape as onCouponResponse, but code 428 makes a 200 body parse as an
     * ItemScanResponseModel.
     */
    private ApiResult onScanResponse(Response response) throws Exception {
        if (response != null) {
            return handleResponseCode(428, (Response<JsonObject>) response);
        }
        return responseDefault();
    }

    /**
     * Code 429 makes a 200 body parse as a CouponRedeemResModel.
     */
    private ApiResult onRedeemResponse(Response response) throws Exception {
        if (response != null) {
            return handleResponseCode(429, (Response<JsonObject>) response);
        }
        return responseDefault();
    }

    public Single<ApiResult> fetchCoupons(String userId, String storeOid) {
        // The code is set again under a lock when the response arrives, so response200 parses
        // by the request that response belongs to.
        requestCode = 418;
        return remoteData.getCoupons(userId, storeOid).map(response -> onCouponResponse(response));
    }

    /**
     * Copies the cart id, the coupon code, the store id and the bill totals into a scan request,
     * then turns each cart item into a LineItem with its addons. A null BillDetailsModel leaves
     * every total unset rather than failing. A null item list gives an empty line-item list.
     */
    public ScanItemModel buildScanRequest(String couponCode, CartModel cartModel) {
        ScanItemModel model = new ScanItemModel();
        ArrayList<LineItem> lineItems = new ArrayList<>();
        ArrayList<ShoppingCartCustomizedAddons> customizedAddons = new ArrayList<>();
        ShoppingCartCustomizedAddons cartCustomizedAddons = new ShoppingCartCustomizedAddons();

        model.setShoppingCartOid(cartModel.getShoppingCartId());
        model.setCouponCode(couponCode);

        // The store id is set only when the cart has one, so the model keeps its own default
        // otherwise.
        if (cartModel.getStoreId() != null)
            model.setStoreOid(cartModel.getStoreId());


        // Each total is copied only when both the bill details and that total are non-null. For
        // example, a null tax with a set gross price copies only the gross price.
        if (cartModel.getBillDetailsModel() != null && cartModel.getBillDetailsModel().getGrossPrice() != null)
            model.setGrossPrice(cartModel.getBillDetailsModel().getGrossPrice());

        if (cartModel.getBillDetailsModel() != null && cartModel.getBillDetailsModel().getTotalTax() != null)
            model.setTotalTax(cartModel.getBillDetailsModel().getTotalTax());

        if (cartModel.getBillDetailsModel() != null && cartModel.getBillDetailsModel().getTotalPackageCost() != null)
            model.setTotalPackageCost(cartModel.getBillDetailsModel().getTotalPackageCost());

        if (cartModel.getBillDetailsModel() != null && cartModel.getBillDetailsModel().getTotalDiscountPrice() != null)
            model.setTotalDiscountPrice(cartModel.getBillDetailsModel().getTotalDiscountPrice());

        if (cartModel.getBillDetailsModel() != null && cartModel.getBillDetailsModel().getDeliveryCharge() != null)
            model.setTotaldeliverycharge(cartModel.getBillDetailsModel().getDeliveryCharge());


        lineItems.clear();
        if (cartModel.getShoppingCartItemModels() != null) {
            for (int i = 0; i < cartModel.getShoppingCartItemModels().size(); i++) {
                ShoppingCartItemModel item = cartModel.getShoppingCartItemModels().get(i);
                LineItem lineItem = new LineItem();
                lineItem.setSku(item.getProductSku());
                lineItem.setShoppingCartItemOid(item.getShoppingCartItemOid());
                lineItem.setItemType(item.getProductType());
                lineItem.setQuantity(item.getQuantity());
                lineItem.setGrossPrice(item.getGrossPrice());
                lineItem.setFreeProductAvailed(item.getFreeProductAvailed());
                if (item.getShoppingCartItemAddons() != null) {
                    // Each item gets a new list, so no two line items share an addon list.
                    List<ShoppingCartCustomizedAddons> list = new ArrayList<>();
                    for (int j = 0; j < item.getShoppingCartItemAddons().size(); j++) {
                        // A new instance is made for each addon. Reusing one object would leave
                        // every entry in the list pointing at the last addon's values.
                        cartCustomizedAddons = new ShoppingCartCustomizedAddons();
                        // Missing fields fall back to defaults: sku "0", quantity 0, price 0. For
                        // example, an addon with no sku and a quantity of 2 becomes sku "0" with
                        // quantity 2. The item oid is copied as is, even when null.
                        cartCustomizedAddons.setAddonSku(item.getShoppingCartItemAddons().get(j).getAddonSku() != null ? item.getShoppingCartItemAddons().get(j).getAddonSku() : "0");
                        cartCustomizedAddons.setQuantity(item.getShoppingCartItemAddons().get(j).getQuantity() != null ? item.getShoppingCartItemAddons().get(j).getQuantity() : 0);
                        cartCustomizedAddons.setGrossPrice(item.getShoppingCartItemAddons().get(j).getGrossPrice() != null ? item.getShoppingCartItemAddons().get(j).getGrossPrice() : 0);
                        cartCustomizedAddons.setShoppingCartItemOid(item.getShoppingCartItemAddons().get(j).getShoppingCartItemOid());
                        list.add(cartCustomizedAddons);
                    }
                    lineItem.setTransactionItemAddons(list);
                } else {
                    // An item without addons gets an empty list, so every line item carries a
                    // non-null addon list.
                    lineItem.setTransactionItemAddons(new ArrayList<>());
                }
                lineItems.add(lineItem);
            }
        }
        model.setLineItems(lineItems);
        return model;
    }

    /**
     * Sends a request built by buildScanRequest. Tagging it 428 makes a 200 body parse as an
     * ItemScanResponseModel.
     */
    public Single<ApiResult> scanItem(ScanItemModel scanItemModel) {
        requestCode = 428;
        return remoteData.scanItems(scanItemModel).map(response -> onScanResponse(response));
    }

    /**
     * Connectivity is reported by WifiConnectionChecker's observable check.
     */
    @Override
    public Single<Boolean> isAvailInternet() {
        return WifiConnectionChecker.observeWifiConnected();
    }

    /**
     * Tagging with 429 makes a 200 body parse as a CouponRedeemResModel.
     */
    public Single<ApiResult> redeemCoupon(CouponRedeemReqModel couponRedeemReqModel) {
        requestCode = 429;
        return remoteData.redeemCoupon(couponRedeemReqModel).map(response -> onRedeemResponse(response));
    }


    /**
     * Chooses the target model from requestCode, and any code other than 418, 428 or 429 ends in
     * the generic error. Only the coupon list is filtered before it is wrapped in a success
     * result.
     */
    @Override
    public ApiResult response200(Response<JsonObject> response) {
        switch (requestCode) {
            case 418:
                CouponResponseModel model = gson.fromJson(response.body(), CouponResponseModel.class);
                model = filterOnlineTabs(model);
                return ApiResult.success(model);
            case 428:
                return ApiResult.success(gson.fromJson(response.body(), ItemScanResponseModel.class));
            case 429:
                return ApiResult.success(gson.fromJson(response.body(), CouponRedeemResModel.class));
            default:
                return responseDefault();
        }
    }

    /**
     * Reads the error body as a string and lets AppUtils.parseErrorMessage pull a message from it,
     * with the generic error text passed in alongside the body. Any exception thrown here, such as
     * a null error body or a read failure, turns into the default error with the generic text.
     */
    @Override
    public ApiResult response400(Response<JsonObject> response) {
        try {
            String body = response.errorBody().string();
            return ApiResult.fail(AppUtils.parseErrorMessage(ReciprociApp.getAppContext().getString(R.string.genericError), body));
        } catch (Exception e) {
            return ApiResult.defaultError(ReciprociApp.getInstance().getResources().getString(R.string.genericError));
        }

    }

    @Override
    public ApiResult response401() {
        return ApiResult.authFailure(401);
    }

    @Override
    public ApiResult responseDefault() {
        return ApiResult.defaultError(ReciprociApp.getInstance().getResources().getString(R.string.genericError));
    }

    @Override
    public ApiResult arrayResponse200(Response<JsonArray> response) {
        return null;
    }

    /**
     * Keeps only the tabs whose status equals "ONLINE" ignoring case, and changes the given model
     * in place before returning it. For example, tabs with statuses ONLINE, Offline and online
     * keep the first and third. A null or empty tab list is replaced by an empty list, so callers
     * never see null tabs.
     */
    private CouponResponseModel filterOnlineTabs(CouponResponseModel couponResponseModel) {
        List<CouponTab> filteredTabs = new ArrayList<>();
        if (couponResponseModel.getCouponTabs() != null && couponResponseModel.getCouponTabs().size() > 0) {
            for (CouponTab tab : couponResponseModel.getCouponTabs()) {
                if (tab.getStatus().equalsIgnoreCase("ONLINE")) {
                    filteredTabs.add(tab);
                }
            }
        }
        couponResponseModel.setCouponTabs(filteredTabs);
        return couponResponseModel;
    }
}
