/*
 * Static wrappers around the app's API calls for delivery addresses, reverse geocoding, rewards
 * and coupon redemption. Each one starts the request on the app scheduler and hands the Retrofit
 * response to a ServiceCallback on the Android main thread. Most of them add their subscription to
 * the caller's DisposableBag so it is cancelled along with the caller's other work. Calls that
 * take a MappingCallback give it the response body on the background thread before the main-thread
 * callback fires. The remove and update address calls also bring the single locally stored
 * delivery address in line once the server succeeds.
 */
package app.network;

import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;
import com.tt.reciproci.address.data.datamodel.GetAddressResModel;
import com.tt.reciproci.address.data.datamodel.RemoveAddressReqModel;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.network.MappingCallback;
import com.tt.reciproci.core.util.network.ServiceCallback;
import com.tt.reciproci.core.util.network.ServiceCallbackWithModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponRedeemReqModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponRedeemResModel;
import com.tt.reciproci.loyalty.data.datamodel.RewardsModelList;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.stores.data.model.LocationListModel;

import app.database2.DatabaseHolder;

import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.PrefsManager;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

import io.reactivex.observers.DisposableSingleObserver;

import retrofit2.Response;

import disposables.DisposableBag;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AccountApiRequests {

    /**
     * The first argument joins the TOKEN_TYPE and AUTH_TOKEN preferences with one space: a type
     * "T" and token "x" give "T x". Because the observer takes the raw Retrofit Response, non-2xx
     * HTTP statuses also arrive in onSuccess; onFailure only sees errors the Single itself raises,
     * such as network failures.
     */
    public static void addDeliveryAddress(DisposableBag bag, DeliveryAddressModel deliveryAddressModel, ServiceCallback serviceCallback) {
        // Once the observer is in the bag, disposing the bag cancels the pending request and
        // neither callback fires.
        bag.add(
                ReciprociApp.getInstance().getApi().
                        addDeliveryAddress(
                                PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("TOKEN_TYPE") + " " + PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"),
                                AppUtils2.getLanguageCode(), deliveryAddressModel
                        )
                        .subscribeOn(ReciprociApp.getInstance().getScheduler())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<Response<String>>() {

                            @Override
                            public void onSuccess(Response<String> stringResponse) {
                                serviceCallback.onSuccess(stringResponse);
                            }

                            @Override
                            public void onError(Throwable t) {
                                serviceCallback.onFailure(t);
                            }
                        })
        );
    }

    /**
     * The map step sits after subscribeOn and before observeOn, so callback.onMapped runs on the
     * app scheduler thread and finishes before serviceCallback.onSuccess runs on the main thread.
     * If onMapped throws, the Single fails and serviceCallback.onFailure gets that exception
     * instead of onSuccess.
     */
    public static void getDeliveryAddresses(DisposableBag bag, MappingCallback callback, ServiceCallbackWithModel serviceCallback) {
        bag.add(
                ReciprociApp.getInstance().getApi().
                        getDeliveryAddresses(
                                PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("TOKEN_TYPE") + " " + PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"),
                                AppUtils2.getLanguageCode()
                        )
                        .subscribeOn(ReciprociApp.getInstance().getScheduler())
                        .map(response -> deliverBody(callback, response))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<Response<GetAddressResModel>>() {
                            @Override
                            public void onSuccess(Response<GetAddressResModel> getDeliveryAddressResModelResponse) {
                                serviceCallback.onSuccess(getDeliveryAddressResModelResponse);
                            }

                            @Override
                            public void onError(Throwable t) {
                                serviceCallback.onFailure(t);
                            }
                        })
        );
    }

    /**
     * The point is sent as "latitude,longitude" built by string concatenation: 12.5 and 77.25
     * become "12.5,77.25", while very small values switch to exponent form, so 0.0001 becomes
     * "1.0E-4". This call sends no auth header or language code, and its other two arguments are
     * fixed.
     */
    public static void reverseGeocode(double latitude, double longitude, ServiceCallbackWithModel serviceCallback) {
        Disposable disposable =  ReciprociApp.getInstance().getApi().getLocationList(
                        latitude + "," + longitude,
                        Boolean.TRUE,""
                )
                .subscribeOn(ReciprociApp.getInstance().getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<LocationListModel>>() {
                    @Override
                    public void onSuccess(Response<LocationListModel> locationListModelResponse) {
                        serviceCallback.onSuccess(locationListModelResponse);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * Unlike the address calls, this one sends AUTH_TOKEN without TOKEN_TYPE, and the language
     * comes from the device's default Locale, upper-cased, so "en" becomes "EN". Country and city
     * are read from the SharedPreferences file named "AUTH_TOKEN" in private mode (0) and default
     * to an empty string when the key is absent. rewardsKey and pageNum are passed on unchanged.
     */
    public static void getRewards(DisposableBag bag, String rewardsKey, long pageNum, MappingCallback callback, ServiceCallbackWithModel serviceCallback) {
        // Same thread order as getDeliveryAddresses: the mapping callback gets the rewards body in
        // the background before onSuccess runs on the main thread.
        bag.add(
                ReciprociApp.getInstance().getApi().
                        getRewardsDetails(
                                Locale.getDefault().getLanguage().toUpperCase(),
                                PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"),
                                AppUtils2.getCountryCode(),rewardsKey,pageNum,
                                ReciprociApp.getAppContext().getSharedPreferences("AUTH_TOKEN",0).getString("COUNTRY",""),
                                ReciprociApp.getAppContext().getSharedPreferences("AUTH_TOKEN",0).getString("CITY","")

                        )
                        .subscribeOn(ReciprociApp.getInstance().getScheduler())
                        .map(response -> deliverRewardsBody(callback, response))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<Response<RewardsModelList>>() {
                            @Override
                            public void onSuccess(Response<RewardsModelList> rewardsResponse) {
                                serviceCallback.onSuccess(rewardsResponse);
                            }

                            @Override
                            public void onError(Throwable t) {
                                serviceCallback.onFailure(t);
                            }
                        })
        );
    }

    /**
     * Returns the same Response, so the observer downstream still gets its status and headers.
     * Retrofit's body() is null for a non-2xx response, so onMapped can receive null. Anything
     * onMapped throws becomes an error of the Single.
     */
    private static <T> Response<T> deliverBody(MappingCallback callback, Response<T> response) throws Exception {
        callback.onMapped(response.body());
        return response;
    }

    /**
     * Same behaviour as deliverBody; used by getRewards.
     */
    private static <T> Response<T> deliverRewardsBody(MappingCallback callback, Response<T> response) throws Exception {
        callback.onMapped(response.body());
        return response;
    }

    /**
     * Same behaviour as deliverBody; used by redeemCoupon.
     */
    private static <T> Response<T> deliverCouponBody(MappingCallback callback, Response<T> response) throws Exception {
        callback.onMapped(response.body());
        return response;
    }
    /**
     * Uses the same TOKEN_TYPE plus AUTH_TOKEN header and language code as the address calls and
     * passes data on as given. The mapping callback sees the redeem body on the background thread
     * first.
     */
    public static void redeemCoupon(CouponRedeemReqModel data, DisposableBag bag, MappingCallback callback, ServiceCallbackWithModel serviceCallback) {
        bag.add(
                ReciprociApp.getInstance().getApi().
                        redeemCoupon(
                                PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("TOKEN_TYPE") + " " + PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"),
                                AppUtils2.getLanguageCode(),data

                        )
                        .subscribeOn(ReciprociApp.getInstance().getScheduler())
                        .map(response -> deliverCouponBody(callback, response))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<Response<CouponRedeemResModel>>() {
                            @Override
                            public void onSuccess(Response<CouponRedeemResModel> redeemResponse) {
                                serviceCallback.onSuccess(redeemResponse);
                            }

                            @Override
                            public void onError(Throwable t) {
                                serviceCallback.onFailure(t);
                            }
                        })
        );
    }
    /**
     * The local copy is touched only inside onSuccess, that is, after the server call completes
     * without a Single error.
     */
    public static void removeDeliveryAddress(DisposableBag bag, RemoveAddressReqModel removeAddressReqModel, ServiceCallback serviceCallback) {
        bag.add(
                ReciprociApp.getInstance().getApi().
                        removeDeliveryAddress(
                                PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("TOKEN_TYPE") + " " + PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"),
                                AppUtils2.getLanguageCode(), removeAddressReqModel
                        )
                        .subscribeOn(ReciprociApp.getInstance().getScheduler())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<Response<String>>() {

                            @Override
                            public void onSuccess(Response<String> stringResponse) {
                                // Drop the locally stored address if it is the one just removed.
                                try {
                                    // This runs on the main thread because it follows observeOn,
                                    // so the database read and delete happen there. The stored
                                    // address is looked up by language code and mobile number
                                    // code. Any exception from the lookup, the parse or the
                                    // comparison is swallowed by the catch below.
                                    DeliveryAddressModel deliveryAddressModel = OrderUseCase.parseDeliveryAddress(DatabaseHolder.getDatabase().deliveryAddressDao().getDeliveryAddress(
                                            AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode()));
                                    // Only a matching id is deleted: if the stored id is 7 and id
                                    // 9 is removed, the stored address stays.
                                    if (deliveryAddressModel.getDeliveryAddressId() == removeAddressReqModel.getDeliveryAddressId()) {
                                        DatabaseHolder.getDatabase().deliveryAddressDao().deleteDeliveryAddress(
                                                AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode());
                                    }
                                } catch (Exception ignored) {
                                }
                                // Runs whether or not the local sync succeeded, so database errors
                                // never hide the server result.
                                serviceCallback.onSuccess(stringResponse);
                            }

                            @Override
                            public void onError(Throwable t) {
                                serviceCallback.onFailure(t);
                            }
                        })
        );
    }

    /**
     * Same header and callback rules as addDeliveryAddress, plus a local refresh after the server
     * call succeeds.
     */
    public static void updateDeliveryAddress(DisposableBag bag, DeliveryAddressModel deliveryAddressModel, ServiceCallback serviceCallback) {
        bag.add(
                ReciprociApp.getInstance().getApi().
                        updateDeliveryAddress(
                                PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("TOKEN_TYPE") + " " + PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"),
                                AppUtils2.getLanguageCode(), deliveryAddressModel
                        )
                        .subscribeOn(ReciprociApp.getInstance().getScheduler())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<Response<String>>() {

                            @Override
                            public void onSuccess(Response<String> stringResponse) {
                                // Refresh the locally stored address if it is the one just updated.
                                try {
                                    // Also runs on the main thread after observeOn. A failed
                                    // lookup or parse is caught below and skips the refresh
                                    // without affecting onSuccess.
                                    DeliveryAddressModel deliveryAddressModelDb = OrderUseCase.parseDeliveryAddress(DatabaseHolder.getDatabase().deliveryAddressDao().getDeliveryAddress(
                                            AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode()));
                                    if (deliveryAddressModelDb.getDeliveryAddressId() == deliveryAddressModel.getDeliveryAddressId()) {
                                        // Stores the edited model as JSON with its latitude,
                                        // longitude and id, under the same language and mobile
                                        // number keys used for the lookup.
                                        DatabaseHolder.getDatabase().deliveryAddressDao().updateDeliveryAddress(OrderUseCase.deliveryAddressToJson(deliveryAddressModel),
                                                AppUtils2.getLanguageCode(), deliveryAddressModel.getLatitude(), deliveryAddressModel.getLongitude(),
                                                deliveryAddressModel.getDeliveryAddressId(), AppUtils.getMobileNumberCode());
                                    }
                                } catch (Exception ignored) {
                                }
                                // Called after the local refresh attempt, whatever its outcome.
                                serviceCallback.onSuccess(stringResponse);
                            }

                            @Override
                            public void onError(Throwable t) {
                                serviceCallback.onFailure(t);
                            }
                        })
        );
    }
}
