/*
 * Fetches the user's delivery addresses and reports the outcome through two callbacks. The request
 * runs on the app's scheduler. The map step hands the response body to the mapping callback on
 * that background thread. The unchanged Response then moves to the main thread for the service
 * callback, and errors go to its failure method. The subscription is added to the caller's
 * DisposableBag, so disposing that bag cancels a pending request.
 */
package api;

import com.tt.reciproci.address.data.datamodel.GetAddressResModel;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.network.MappingCallback;
import com.tt.reciproci.core.util.network.ServiceCallbackWithModel;

import app.util.PrefsManager;
import app.util.AppUtils2;

import observers.ObserverCallback;

import rx.android.MainThreadSchedulers;

import retrofit2.Response;

import disposables.DisposableBag;

public class AddressApi {

    public void fetchAddresses(DisposableBag disposables, MappingCallback mappingCallback, ServiceCallbackWithModel serviceCallback) {
        disposables.add(ReciprociApp.getInstance().getApi().getDeliveryAddresses(PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("TOKEN_TYPE") + " " + PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("AUTH_TOKEN"), AppUtils2.getLanguageCode()).subscribeOn(ReciprociApp.getInstance().getScheduler()).map(response -> notifyAddressBody(mappingCallback, response)).observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ObserverCallback<Response<GetAddressResModel>>() {
            @Override
            public void onNext(Response<GetAddressResModel> response) {
                serviceCallback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                serviceCallback.onFailure(e);
            }
        }));
    }

    /**
     * Runs inside map, so the mapping callback sees the body before the hop to the main thread.
     * Any exception it throws ends the stream in onError instead of onSuccess.
     */
    private static <T> Response<T> notifyAddressBody(MappingCallback mappingCallback, Response<T> addressRes) throws Exception {
        mappingCallback.onMapped(addressRes.body());
        return addressRes;
    }
}
