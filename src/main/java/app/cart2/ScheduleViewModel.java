/*
 * Loads delivery schedule times for a store and reports progress to the UI through resultLiveData.
 * loadSchedule registers this object as the CartController delivery listener, checks connectivity,
 * and when online fetches the store on a background scheduler. A successful StoreModel is passed
 * on to CartController.loadScheduleTimes, and the controller answers through handle, which
 * republishes a SCHEDULE_TIME_LIST payload as SUCCESS. The offline case, failures and unknown
 * statuses are posted as their own events, and the fetch subscription is kept in a DisposableBag.
 */
package app.cart2;

import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.cart.controller.CartController;
import app.cart.delivery.CartApiRepository;
import app.di.ApiResult;
import app.util.AppEvent;
import app.util.AuthRefreshManager;
import app.util.EventWrapper;

import com.google.gson.Gson;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.network.AuthRefreshCallback;
import com.tt.reciproci.order.cart.data.repository.CartHandlerInterface;
import com.tt.reciproci.order.stores.data.model.StoreModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import schedulers.SchedulerProvider;

import rx.android.MainThreadSchedulers;

import disposables.DisposableBag;

public class ScheduleViewModel extends ViewModel implements CartHandlerInterface {

    /**
     * Store id of the most recent loadSchedule call; it is handed to refreshAuthToken when the
     * fetch reports AUTH_FAIL.
     */
    int lastRequestId;
    private ObservableInt loadingVisibility = new ObservableInt(View.VISIBLE);
    private DisposableBag compositeDisposable = new DisposableBag();
    CartApiRepository repository;

    public MutableLiveData<ApiResult> resultLiveData;
    Gson gson = new Gson();

    public ScheduleViewModel(CartApiRepository repository) {
        resultLiveData = new MutableLiveData<>();
        this.repository = repository;
    }

    /**
     * Registers this view model as the controller's delivery listener, so the controller's later
     * schedule results arrive in handle.
     */
    private void unregisterCartHandler() {
        CartController.getInstance().setDeliveryListener(this);
    }

    private void fetchScheduleTimes(int storeId) {
        // SHIMMER_ENABLE is posted before subscribing so the UI shows its placeholder while the
        // request runs. Because postResult uses setValue, this point must be reached on the main
        // thread.
        postResult(AppEvent.SHIMMER_ENABLE, null);
        getCompositeDisposable().add(repository.fetchStore(storeId)
                .subscribeOn(SchedulerProvider.background())
                .observeOn(MainThreadSchedulers.mainThread())
                .doOnSubscribe(ScheduleViewModel::onSubscribe)
                .subscribe(new Consumer<ApiResult>() {
                    @Override
                    public void accept(ApiResult result) throws Exception {

                        // A null result is dropped without posting anything, so the shimmer state
                        // stays as it was.
                        if (result != null) {
                            handleResult(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error in the stream becomes a FAILED event with no payload.
                        postResult(AppEvent.FAILED, null);
                    }
                }));
    }

    private void loadScheduleTimes(int storeId) {
        checkConnectionAndLoad(storeId);
    }

    private synchronized void checkConnectionAndLoad(int storeId) {
        // The connectivity value decides between fetching and posting NO_INTERNET_CONNECTION.
        repository.isAvailInternet().subscribe(isOnline -> onConnectionChecked(storeId, isOnline));
    }

    private void onConnectionChecked(int storeId, Boolean isOnline) throws Exception {
        if (isOnline) {
            fetchScheduleTimes(storeId);
        } else {
            postResult(AppEvent.NO_INTERNET_CONNECTION, null);
        }
    }

    private void refreshAuthToken(int storeId) {
        new AuthRefreshManager(ReciprociApp.getAppContext(), this.compositeDisposable, new AuthRefreshCallback() {
        });
    }

    /**
     * Maps the fetch status to a UI event. On SUCCESS the first store in the StoreModel's list
     * goes to the controller and nothing is posted here, because the controller's reply arrives
     * through handle; a payload that is not a StoreModel posts nothing at all.
     */
    private void handleResult(ApiResult resultPair) {
        switch (resultPair.status) {
            case SUCCESS:
                if ((resultPair.data instanceof StoreModel)) {
                    CartController.getInstance().loadScheduleTimes(((StoreModel) resultPair.data).getStores().get(0));
                }

                break;
            case AUTH_FAIL:
                refreshAuthToken(lastRequestId);
                break;
            // FAIL keeps the response data as the payload; every other unlisted status becomes
            // DEFAULT_ERROR with no data.
            case FAIL:
                postResult(AppEvent.FAILED, resultPair.data);
                break;
            default:
                postResult(AppEvent.DEFAULT_ERROR, null);
                break;
        }
    }

    private static void onSubscribe(Disposable d) throws Exception {

    }

    private void postResult(AppEvent resultType, Object payload) {
        resultLiveData.setValue(ApiResult.withStatus(resultType, payload));
    }

    @Override
    public void handle(Object o) {
        // The cast requires every object the controller sends here to be an EventWrapper; event
        // types other than SCHEDULE_TIME_LIST are ignored.
        EventWrapper job = (EventWrapper) o;
        if (job.getType() == AppEvent.SCHEDULE_TIME_LIST) {
            postResult(AppEvent.SUCCESS, job.getPayload());
        }

    }

    public LiveData<ApiResult> getResultLiveData() {
        return resultLiveData;
    }

    /**
     * Recreates the bag if the field has been cleared, so callers never add to a null bag.
     */
    public DisposableBag getCompositeDisposable() {
        if (compositeDisposable != null) {
            return compositeDisposable;
        } else {
            initCompositeDisposable();
            return compositeDisposable;
        }
    }

    /**
     * The listener is registered before loading starts, so the controller's reply to
     * loadScheduleTimes can reach handle.
     */
    public void loadSchedule(int storeId) {
        unregisterCartHandler();
        loadScheduleTimes(storeId);
        lastRequestId = storeId;
    }


    public void initCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new DisposableBag();
        }
    }

}
