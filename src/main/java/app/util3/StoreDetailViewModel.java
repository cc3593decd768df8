/*
 * Drives a store detail screen by chaining asynchronous steps and posting results to stateData as
 * ApiResult values. loadCurrentStore reads a string payload and checkInternet tests connectivity.
 * loadStoreData then fetches by that value and handleResult dispatches the reply;
 * saveStoreAndRefresh persists a StoreModel and reloads through loadStoreList. Several failure
 * branches also call loadStoreList, so the list is refreshed even when a step fails. All
 * subscriptions share one DisposableBag that onCleared disposes.
 */
package app.util3;

import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.network.AuthRefreshCallback;
import com.tt.reciproci.order.stores.data.model.StoreModel;

import app.util.AppEvent;
import app.util.AuthRefreshManager;
import app.util.EventWrapper;
import app.di.ApiResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import rx.android.MainThreadSchedulers;

import com.tt.reciproci.R;

import schedulers.SchedulerProvider;

import stores.StoreResponseHandler;
import stores.StoreSync;
import stores.StoreUtils;

import disposables.DisposableBag;

public class StoreDetailViewModel extends ViewModel {
    /**
     * Carries progress, error and snackbar events as well as the built store-list result; getState
     * exposes it read-only.
     */
    public MutableLiveData<ApiResult> stateData = new MutableLiveData<>();
    public MutableLiveData<Integer> countData = new MutableLiveData<>();
    public MutableLiveData<Integer> bottomSheetState = new MutableLiveData<>(View.GONE);
    private ObservableInt bottomSheetVisibility = new ObservableInt(View.GONE);
    /**
     * Read through getCompositeDisposable, which recreates it when null.
     */
    private DisposableBag disposables = new DisposableBag();
    StoreResponseHandler storeRepository;

    StoreUtils storeMapper;

    StoreSync storeUseCase;


    public StoreDetailViewModel(StoreResponseHandler storeRepository, StoreUtils storeMapper, StoreSync storeUseCase) {
        this.storeRepository = storeRepository;
        this.storeMapper = storeMapper;
        this.storeUseCase = storeUseCase;

    }

    /**
     * Lazily recreates the bag, so every add in this class goes through here; handleAuthFailure
     * passes the field itself instead.
     */
    private DisposableBag getCompositeDisposable() {
        if (disposables == null) {
            disposables = new DisposableBag();
        }
        return disposables;
    }


    /**
     * The Boolean result is ignored: success and failure both reload the list, and failure also
     * posts a generic error event.
     */
    private void saveStoreAndRefresh(StoreModel model) {

        getCompositeDisposable().add(storeUseCase.saveStoreModelAsync(model)
                .subscribeOn(SchedulerProvider.computation())
                .observeOn(MainThreadSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        loadStoreList();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadStoreList();
                        postState(AppEvent.FAILED_ERROR, ReciprociApp.getAppContext().getString(R.string.genericError));

                    }
                }));
    }

    private void checkInternet(String storeJson) {
        // The connectivity answer is handed to onAvailabilityChecked, and the subscription joins
        // the shared bag so onCleared cancels it.
        Disposable disposable = storeRepository.isAvailInternet().subscribe(ok -> onAvailabilityChecked(storeJson, ok));
        getCompositeDisposable().add(disposable);
    }

    /**
     * When online, the string is used as the store id to fetch. When offline, the stored list is
     * reloaded and a noInternet snackbar is posted instead.
     */
    private void onAvailabilityChecked(String storeJson, Boolean ok) throws Exception {
        if (ok) {
            loadStoreData(storeJson);
        } else {

            loadStoreList();
            postState(AppEvent.SNACK_BAR, ReciprociApp.getAppContext().getString(R.string.noInternet));
        }
    }

    /**
     * Builds an AuthRefreshManager from the app context, the shared bag and a callback that
     * overrides nothing; this path posts nothing to stateData.
     */
    private void handleAuthFailure(String currentStoreId) {
        AuthRefreshCallback callback = new AuthRefreshCallback() {

        };
        new AuthRefreshManager(ReciprociApp.getAppContext(), disposables, callback);
    }

    /**
     * SUCCESS saves only when data is a StoreModel and otherwise does nothing. FAIL and every
     * other non-auth status cast data to String for the snackbar, so those results must carry a
     * String or the cast throws ClassCastException.
     */
    private void handleResult(ApiResult result, String currentStoreId) {
        switch (result.status) {
            case SUCCESS:
                Object data = result.data;
                if (data instanceof StoreModel) {

                    saveStoreAndRefresh((StoreModel) data);

                }
                break;
            case FAIL:

                loadStoreList();
                postState(AppEvent.SNACK_BAR, (String) result.data);
                break;
            case AUTH_FAIL:
                handleAuthFailure(currentStoreId);
                break;
            default:
                loadStoreList();
                postState(AppEvent.SNACK_BAR, (String) result.data);
                break;
        }
    }

    /**
     * LiveData.postValue can run off the main thread. If several posts land before the main thread
     * runs, only the last one is delivered, so a quick SHOW_PROGRESS may never reach observers.
     */
    private void postState(AppEvent evt, Object payload) {
        stateData.postValue(ApiResult.withStatus(evt, payload));
    }

    public LiveData<ApiResult> getState() {
        return stateData;
    }

    public void loadCurrentStore() {
        // doOnSubscribe posts SHOW_PROGRESS before the first payload arrives. The payload is cast
        // to String and passed through orEmpty before the connectivity check.
        getCompositeDisposable().add(storeUseCase.observeMobileUpdate().subscribeOn(SchedulerProvider.computation()).observeOn(MainThreadSchedulers.mainThread()).doOnSubscribe(disposable -> showProgress(disposable))
                .subscribe(new Consumer<EventWrapper>() {
                    @Override
                    public void accept(EventWrapper payload) throws Exception {
                        checkInternet(storeMapper.orEmpty((String) payload.getPayload()));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        postState(AppEvent.FAILED_ERROR, ReciprociApp.getAppContext().getString(R.string.genericError));
                    }
                }));
    }

    public void loadStoreData(String currentStoreId) {
        // The id is kept in the closure so handleResult receives it with each ApiResult; a stream
        // error reloads the list and posts a generic error.
        getCompositeDisposable().add(storeRepository.fetchStoresById(currentStoreId).subscribeOn(SchedulerProvider.computation()).observeOn(MainThreadSchedulers.mainThread()).doOnSubscribe(disposable -> onLoadStart(disposable))
                .subscribe(new Consumer<ApiResult>() {
                    @Override
                    public void accept(ApiResult result) throws Exception {
                        handleResult(result, currentStoreId);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        loadStoreList();
                        postState(AppEvent.FAILED_ERROR, ReciprociApp.getAppContext().getString(R.string.genericError));

                    }
                }));
    }

    public void loadStoreList() {
        // result.data is cast to a raw List and the mapper's output is posted directly, not
        // through postState.
        getCompositeDisposable().add(storeUseCase.observeResults().subscribeOn(SchedulerProvider.computation()).observeOn(MainThreadSchedulers.mainThread())
                .doOnSubscribe(disposable -> onStoreListStart(disposable))
                .subscribe(new Consumer<ApiResult>() {
                    @Override
                    public void accept(ApiResult result) throws Exception {
                        stateData.postValue(storeMapper.buildStoreResult((List) result.data));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        postState(AppEvent.FAILED_ERROR, ReciprociApp.getAppContext().getString(R.string.genericError));

                    }
                }));
    }

    private static void onLoadStart(Disposable disposable) throws Exception {
    }

    private static void onStoreListStart(Disposable disposable) throws Exception {
    }

    /**
     * Posts the progress event with an empty-string payload.
     */
    private void showProgress(Disposable disposable) throws Exception {
        postState(AppEvent.SHOW_PROGRESS, "");

    }

    /**
     * Writes the bottom sheet visibility; View.GONE is the starting value.
     */
    public void setVisibility(int visibility) {
        bottomSheetVisibility.set(visibility);

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every subscription this model started, including fetch, save and reload chains
        // still in flight.
        getCompositeDisposable().dispose();
    }
}
