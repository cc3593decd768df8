/*
 * Sends cart and payment-initiation requests that share one shape. Each request carries the
 * current language code, an auth value of stored TOKEN_TYPE, a space, then AUTH_TOKEN, and the
 * request model. Each call subscribes on the app scheduler and passes the body to the mapping
 * callback in a map step. It then switches to the main thread and reports the Response or error to
 * the service callback. The caller's DisposableBag owns every subscription, so disposing it
 * cancels in-flight calls.
 */
package api;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.network.MappingCallback;
import com.tt.reciproci.core.util.network.ServiceCallbackWithModel;
import com.tt.reciproci.order.cart.data.model.BillDetailsModel;
import com.tt.reciproci.order.cart.data.model.CartModel;
import com.tt.reciproci.order.cart.data.model.ItemAddCartModel;
import com.tt.reciproci.payment_gateway.data.model.response.CartInitiateModel;

import app.util.PrefsManager;
import app.util.AppUtils2;

import observers.ObserverCallback;

import rx.android.MainThreadSchedulers;

import retrofit2.Response;

import disposables.DisposableBag;

public class CartApi {
    public void addItemToCart(DisposableBag disposables, ItemAddCartModel kioskOrderModel, MappingCallback mappingCallback, ServiceCallbackWithModel serviceCallback) {
        // Retrofit's body() is null for a non-2xx status, so the mapping callback can get null
        // here while onSuccess still fires with the full Response; check the status code there.
        disposables.add(ReciprociApp.getInstance().getApi().addItemINCart(AppUtils2.getLanguageCode(), PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("TOKEN_TYPE") + " " + PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"), kioskOrderModel).subscribeOn(ReciprociApp.getInstance().getScheduler()).map(response -> notifyCartBody(mappingCallback, response)).observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ObserverCallback<Response<CartModel>>() {
            @Override
            public void onNext(Response<CartModel> response) {
                serviceCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                serviceCallback.onFailure(e);
            }
        }));

    }

    public void initiatePayment2(DisposableBag disposables, CartInitiateModel initiateCart, MappingCallback mappingCallback, ServiceCallbackWithModel serviceCallback) {
        // Same pipeline as addItemToCart, but the success value is typed as
        // Response<BillDetailsModel> and the body goes through notifyPaymentBody.
        disposables.add(ReciprociApp.getInstance().getApi().initiatePayment(AppUtils2.getLanguageCode(), PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("TOKEN_TYPE") + " " + PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"), initiateCart).subscribeOn(ReciprociApp.getInstance().getScheduler()).map(response -> notifyPaymentBody(mappingCallback, response)).observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ObserverCallback<Response<BillDetailsModel>>() {
            @Override
            public void onNext(Response<BillDetailsModel> response) {
                serviceCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                serviceCallback.onFailure(e);
            }
        }));

    }

    /**
     * Passes the body through unchanged. An exception thrown by onMapped fails the stream, which
     * routes it to serviceCallback.onFailure instead of onSuccess.
     */
    private static <T> Response<T> notifyCartBody(MappingCallback mappingCallback, Response<T> statesRes) throws Exception {
        mappingCallback.onMapped(statesRes.body());
        return statesRes;
    }

    /**
     * Same contract as notifyCartBody: map-step side effect only, the Response is returned as
     * given.
     */
    private static <T> Response<T> notifyPaymentBody(MappingCallback mappingCallback, Response<T> paymentRes) throws Exception {
        mappingCallback.onMapped(paymentRes.body());
        return paymentRes;
    }
}
