/*
 * Runs a store-picking screen: it turns the user's location into a display name, fetches stores
 * for the cached coordinates, saves the response locally and reads deliverable stores back from
 * storage, choosing the first as the current store. Results reach the view as ApiResult values on
 * two LiveData streams, mainEvents for screen state and data and uiEvents for shimmer, snack bars
 * and error UI. Each Rx chain here that talks to storage or the network works on a background
 * scheduler and delivers on the main thread, and every subscription joins one DisposableBag.
 * Failures go through notifyState, which checks stored brand and store counts to choose between
 * reloading stored stores and showing a plain failure. A Timer and delayed Handler posts drive
 * periodic location checks and retries.
 */
package app.viewmodel;

import com.lanvilor.clubapparel.R;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.database2.DatabaseHolder;
import app.di.ApiResult;
import app.util.AppEvent;
import app.util.AppUtils2;
import app.util.AuthRefreshManager;
import app.util.EventWrapper;
import app.util.PrefsManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.network.AuthRefreshCallback;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.menu.data.model.LocationModel;
import com.tt.reciproci.order.menu.data.model.RecentLocation;
import com.tt.reciproci.order.stores.data.model.Store;
import com.tt.reciproci.order.stores.data.model.StoreAndBrandModel;
import com.tt.reciproci.order.stores.data.model.StoreModel;

import logging.Logger2;
import io.reactivex.disposables.Disposable;
import schedulers.SchedulerProvider;
import rx.android.MainThreadSchedulers;
import stores.StoreResponseHandler;
import stores.StoreSync;
import stores.StoreUtils;
import app.analytics.AnalyticsLogger;
import disposables.DisposableBag;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class StoreLocationViewModel extends ViewModel {

    /**
     * Written with setValue, which LiveData allows only on the main thread; the chains below
     * observe on the main thread for that reason.
     */
    public MutableLiveData<ApiResult> mainEvents = new MutableLiveData<>();
    /**
     * Every value here is built with code -1 by postUiEvent.
     */
    public MutableLiveData<ApiResult> uiEvents = new MutableLiveData<>();
    public MutableLiveData<Integer> shimmerVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> contentVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> emptyVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> errorVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> retryCount = new MutableLiveData<>();
    public MutableLiveData<Integer> pageCount = new MutableLiveData<>();
    public MutableLiveData<Integer> pendingCount = new MutableLiveData<>();
    /**
     * When this is null or empty, handleLocationUpdate posts no LOCATION_CHANGED.
     */
    public MutableLiveData<String> locationName = new MutableLiveData<>();
    public MutableLiveData<String> addressText = new MutableLiveData<>();
    public MutableLiveData<Boolean> storesLoaded = new MutableLiveData<>();
    StoreResponseHandler locationRepository;
    StoreUtils storeUtils;
    /**
     * The current store: the first deliverable store, or a blank Store when none were found.
     * dispatchEvent hands it out with STORE_UPDATE.
     */
    private Store store;
    private LatLng latLng;
    /**
     * A non-null timer means the periodic check is scheduled. cancelTimer sets it back to null so
     * startLocationTimer can schedule again.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Holds the last non-empty list; an empty result leaves it unchanged.
     */
    private List<Store> stores;
    StoreSync storeRepository;
    private DisposableBag compositeDisposable = new DisposableBag();

    public StoreLocationViewModel(StoreUtils storeUtils,
                                  StoreResponseHandler locationRepository,
                                  StoreSync storeRepository) {
        this.locationRepository = locationRepository;
        this.storeUtils = storeUtils;
        this.storeRepository = storeRepository;
    }

    /**
     * An empty query becomes null. The null query is what lets onLocationResult and handleFailure
     * report failures.
     */
    private void searchByQuery(String query) {
        if (query.isEmpty()) {
            fetchStoresNearby(null);
        } else {
            fetchStoresNearby(query);
        }
    }

    /**
     * Checks connectivity before any request. True continues to fetchStores, false goes through
     * notifyState with NO_INTERNET_CONNECTION.
     */
    private synchronized void fetchStoresNearby(String query) {
        Disposable locationDisposable = locationRepository.isAvailInternet()
                .subscribe(
                        available -> onInternetChecked(query, available)
                );

        getCompositeDisposable().add(locationDisposable);
    }

    /**
     * Saves the store-and-brand response. On success the stores are read back from storage by
     * loadStores; an error enters the notifyState failure chain.
     */
    private void updateStoreAndBrand(StoreAndBrandModel apiResult) {
        Disposable updatePlacesDisposable = storeRepository.saveStoreAndBrandAsync(apiResult)
                .subscribeOn(SchedulerProvider.background())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(
                        this::onStoreUpdated,
                        this::onStoreUpdateError
                );
        getCompositeDisposable().add(updatePlacesDisposable);
    }

    /**
     * Same save-then-reload path as updateStoreAndBrand, for a plain StoreModel response.
     */
    private void updateStore(StoreModel apiResult) {
        Disposable updatePlacesDisposable = storeRepository.saveStoreModelAsync(apiResult)
                .subscribeOn(SchedulerProvider.background())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(
                        this::onStoreModelUpdated,
                        this::onStoreModelUpdateError
                );
        getCompositeDisposable().add(updatePlacesDisposable);
    }


    private void handleStoresResult(ApiResult apiResults) throws Exception {
        // Unchecked cast; the storage stream is expected to emit a list of Store.
        List<Store> storeList = (List<Store>) apiResults.data;
        if (storeList != null && !storeList.isEmpty()) {
            stores = storeList;
            selectFirstStore(storeList);
            storesLoaded.setValue(true);
        } else {
            // With no stores, a blank Store runs through the same steps as selectFirstStore:
            // UI_HANDLING, then hide loading and refresh the location name, then STORE_UPDATE.
            // storesLoaded is not set on this path.
            store = new Store();
            this.postUiEvent(AppEvent.UI_HANDLING, true);
            this.finishLoading(true);
            dispatchEvent(store, AppEvent.STORE_UPDATE, "");
        }
    }

    private void handleStoresError(Throwable throwable) throws Exception {
        this.notifyState(AppEvent.FAILED);
    }

    /**
     * Second step of the failure chain, fed the stored store count. A count of 0 posts UI_HANDLING
     * wrapping the original event, then the failure UI. Any other count reloads the stored stores
     * through handleRetryFailure.
     */
    private void onRetryChecked(AppEvent event, Integer total) throws Exception {
        if (total == 0) {
            postEvent(AppEvent.UI_HANDLING, new EventWrapper(event, null));
            dispatchFailureUi(event);
        } else {
            handleRetryFailure(event);
        }
    }

    private void onRetryError(Throwable throwable) throws Exception {
        this.notifyState(AppEvent.FAILED);
    }


    /**
     * Unboxes the connectivity result from isAvailInternet.
     */
    private void onInternetChecked(String query, Boolean available) throws Exception {
        if (available) {
            fetchStores(query);
        } else {
            this.notifyState(AppEvent.NO_INTERNET_CONNECTION);
        }
    }

    private void onPlaceResult(EventWrapper wrapper) throws Exception {
        // The place payload's text becomes the search query; an empty text turns into a null query
        // in searchByQuery.
        String payload = wrapper.getPayload().toString();
        searchByQuery(payload);
    }

    private void onPlaceError(Throwable throwable) throws Exception {
        this.notifyState(AppEvent.FAILED);
    }

    /**
     * The Boolean from the save is ignored; any successful save reloads the stores from storage.
     */
    private void onStoreUpdated(Boolean ignored) throws Exception {
        loadStores();
    }

    private void onStoreUpdateError(Throwable throwable) throws Exception {
        this.notifyState(AppEvent.FAILED);
    }

    private void onStoreModelUpdated(Boolean ignored) throws Exception {
        loadStores();
    }

    private void onStoreModelUpdateError(Throwable throwable) throws Exception {
        this.notifyState(AppEvent.FAILED);
    }


    /**
     * A total of 0 moves on to the observeStoreCount check in fetchStoresForState. A non-zero total
     * goes straight to handleRetryFailure.
     */
    private void onEventChecked(AppEvent event, Integer total) throws Exception {
        if (total == 0) {
            fetchStoresForState(event);
        } else {
            handleRetryFailure(event);
        }
    }

    private void onEventError(Throwable throwable) throws Exception {
        this.notifyState(AppEvent.FAILED);
    }

    private void onLocationResult(String query, ApiResult apiResult) throws Exception {
        // A null result is reported only for a null query; with a non-null query it produces no
        // event.
        if (apiResult != null) {
            this.handleResult(apiResult, query);
        } else if (query == null)
            this.notifyState(AppEvent.FAILED);
    }

    private void onLocationError(Throwable throwable) throws Exception {
        this.notifyState(AppEvent.FAILED);
    }

    /**
     * The retry uses "" rather than null, so a FAIL result from this retry only hides loading and
     * posts no FAILED event.
     */
    private void fetchStoresAfterDelay() {
        String queryText = "";
        fetchStores(queryText);
    }

    /**
     * Re-reads the saved or current address into the location name; scheduled from updateLocation
     * when neither is available yet.
     */
    private void retryLocation() {
        updateLocation(null);
    }

    /**
     * Writes the address through AnalyticsLogger under "H_Location". Any exception is logged to
     * Crashlytics and never rethrown.
     */
    private void saveLocationToPrefs(String location) {
        try {
            AnalyticsLogger.put(ReciprociApp.getAppContext(), "H_Location", location);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.log(StoreLocationViewModel.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Posts FAILED with the generic error on mainEvents, then the same text as a snack bar on
     * uiEvents.
     */
    private void notifyFailure() {
        dispatchEvent(store, AppEvent.FAILED, "");
        dispatchEvent(store, AppEvent.SNACK_BAR,
                ReciprociApp.getAppContext().getString(R.string.genericError));
    }


    private void notifyNoInternet() {
        dispatchEvent(store, AppEvent.NO_INTERNET_CONNECTION, "");
        dispatchEvent(store, AppEvent.SNACK_BAR,
                ReciprociApp.getAppContext().getString(R.string.noInternet));
    }

    /**
     * message is used only for SNACK_BAR and store only for STORE_UPDATE. FAILED always carries
     * the genericError text, and events without a case, such as UI_HANDLING, post nothing.
     */
    private void dispatchEvent(Store store, AppEvent event, String message) {
        switch (event) {
            case STORE_UPDATE:
                postEvent(AppEvent.STORE_UPDATE, store);
                break;
            case FAILED:
                postEvent(AppEvent.FAILED,
                        ReciprociApp.getAppContext().getString(R.string.genericError));
                break;
            case NO_INTERNET_CONNECTION:
                postEvent(AppEvent.NO_INTERNET_CONNECTION, "");
                break;
            case SNACK_BAR:
                postUiEvent(AppEvent.SNACK_BAR, message);
                break;
            case NO_STORE_FOUND:
                postEvent(AppEvent.NO_STORE_FOUND, "");
                break;
            case CHECK_LOCATION:
                postEvent(AppEvent.CHECK_LOCATION, "");
                break;
        }
    }

    /**
     * Hands the token refresh to AuthRefreshManager, sharing this view model's disposable bag. The
     * callback overrides nothing, so no reply is handled here.
     */
    private void handleAuthRefresh() {
        new AuthRefreshManager(ReciprociApp.getAppContext(), compositeDisposable,
                new AuthRefreshCallback() {
                });
    }

    /**
     * Hides progress and shimmer, then re-reads the saved or current address into locationName.
     */
    private void finishLoading(boolean success) {
        this.hideLoading();
        updateLocation(null);
    }


    private void handleResult(ApiResult apiResult, String query) {
        // SUCCESS data must be a StoreModel or StoreAndBrandModel to be saved; any other data type
        // does nothing. FAIL data is cast to String and used as the failure message. Any status
        // besides these three enters the notifyState chain.
        switch (apiResult.status) {
            case SUCCESS:
                if (apiResult.data instanceof StoreModel) {
                    StoreModel storeModel = (StoreModel) apiResult.data;
                    updateStore(storeModel);
                } else if (apiResult.data instanceof StoreAndBrandModel) {
                    StoreAndBrandModel storeModel = (StoreAndBrandModel) apiResult.data;
                    updateStoreAndBrand(storeModel);
                }
                break;
            case AUTH_FAIL:
                handleAuthRefresh();
                break;
            case FAIL:
                handleFailure(query, (String) apiResult.data);
                break;
            default:
                this.notifyState(AppEvent.FAILED);
                break;
        }
    }

    /**
     * Expects a non-empty list; handleStoresResult checks that before calling.
     */
    private void selectFirstStore(List<Store> storeList) {
        store = storeList.get(0);
        this.postUiEvent(AppEvent.UI_HANDLING, true);
        this.finishLoading(true);
        dispatchEvent(store, AppEvent.STORE_UPDATE, "");
    }

    private void handleLocationUpdate(Location location) {
        // Only results 2 and 1 are acted on, and any other value skips straight to the timer. Both
        // post LOCATION_CHANGED when a location name is shown, and 2 also refetches stores using
        // the stored "store_location_time" value as the query.
        int closest = storeUtils.classifyDistance(store, location);
        if (closest == 2) {
            if (locationName.getValue() != null &&
                    !TextUtils.isEmpty(locationName.getValue())) {
                postEvent(AppEvent.LOCATION_CHANGED, "");
            }
            fetchStoresNearby(PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("store_location_time"));
        } else if (closest == 1) {
            if (locationName.getValue() != null && !TextUtils.isEmpty(locationName.getValue())) {
                postEvent(AppEvent.LOCATION_CHANGED, "");
            }
        }
        // Starts the periodic check only if none is running, so repeated location updates never
        // stack timers.
        startLocationTimer();
    }

    private void fetchStores(String query) {
        // The shimmer shows before the location check, so it also covers the delayed retry.
        postEvent(AppEvent.SHIMMER_ENABLE, null);
        LocationModel locationModel = AppUtils2.getLocation();
        // Only the latitude is checked for presence. The query is not sent with the request; it
        // decides only how a failure is reported.
        if (locationModel != null && locationModel.getLatitude() != null && !locationModel.getLatitude().isEmpty()) {
            double lat = OrderUseCase.parseDoubleSafe(locationModel.getLatitude());
            double lng = OrderUseCase.parseDoubleSafe(locationModel.getLongitude());
            Disposable placesDisposable = locationRepository.fetchStoresByLocation(lat, lng,
                            "")
                    .subscribeOn(SchedulerProvider.background())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(
                            apiResult -> onLocationResult(query, apiResult),
                            this::onLocationError
                    );
            getCompositeDisposable().add(placesDisposable);
        } else {
            // Handler() binds to the calling thread's Looper; after 3000 ms the fetch is retried
            // with an empty query.
            new Handler().postDelayed(this::fetchStoresAfterDelay, 3000);
        }
    }

    private void postEvent(AppEvent event, Object payload) {
        ApiResult result = ApiResult.withStatus(event, payload);
        // Goes through setValue, so it must run on the main thread.
        mainEvents.setValue(result);
    }

    private void postUiEvent(AppEvent event, Object payload) {
        // The -1 code marks every UI-side event built here.
        ApiResult result = ApiResult.withStatusAndCode(event, payload, -1);
        uiEvents.setValue(result);
    }

    /**
     * Reads deliverable stores from storage, not the network; each emission runs
     * handleStoresResult and picks the first store again.
     */
    public void loadStores() {
        Disposable placesDisposable = storeRepository.observeDeliverableStores()
                .subscribeOn(SchedulerProvider.background())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(
                        this::handleStoresResult,
                        this::handleStoresError
                );
        getCompositeDisposable().add(placesDisposable);
    }

    /**
     * Loading is always hidden. The server message is shown only for a null query, and only then
     * can the fallback to notifyState happen.
     */
    private void handleFailure(String query, String failureMessage) {
        this.hideLoading();
        if (query == null) {
            try {
                postEvent(AppEvent.FAILED, failureMessage);
                postUiEvent(AppEvent.HANDLE_COMMON_UI, failureMessage);
            } catch (Exception ex) {
                this.notifyState(AppEvent.FAILED);
            }
        }
    }

    private void hideLoading() {
        postEvent(AppEvent.HIDE_PROGRESS, null);
        postUiEvent(AppEvent.SHIMMER_DISABLE, null);
    }

    /**
     * FAILED posts the failure event and the generic common-UI message. NO_INTERNET_CONNECTION
     * posts only its event, and other events post nothing.
     */
    private void dispatchFailureUi(AppEvent event) {
        switch (event) {
            case FAILED:
                dispatchEvent(store, AppEvent.FAILED, "");
                postUiEvent(AppEvent.HANDLE_COMMON_UI, ReciprociApp.getAppContext()
                        .getString(R.string.genericError));
                break;

            case NO_INTERNET_CONNECTION:
                dispatchEvent(store, AppEvent.NO_INTERNET_CONNECTION, "");
                break;
        }
    }

    /**
     * ERROR goes to uiEvents first. Stored stores are then reloaded, so the screen can still show
     * them, followed by a failure or no-internet snack bar. Other events get only the ERROR.
     */
    private void handleRetryFailure(AppEvent event) {
        this.postUiEvent(AppEvent.ERROR, null);
        switch (event) {
            case FAILED:
                loadStores();
                notifyFailure();
                break;

            case NO_INTERNET_CONNECTION:
                loadStores();
                notifyNoInternet();
                break;
        }
    }

    public LiveData<ApiResult> getMainEvents() {
        return mainEvents;
    }

    /**
     * Shows the saved location first. Each place result from observeMobileUpdate then triggers a search,
     * with its payload as the query.
     */
    public synchronized void loadLastLocation() {
        // Reads the saved or current address before subscribing, so a name can appear before any
        // place result arrives.
        updateLocation(null);
        Disposable placesDisposable = storeRepository.observeMobileUpdate()
                .subscribeOn(SchedulerProvider.background())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(
                        this::onPlaceResult,
                        this::onPlaceError
                );
        getCompositeDisposable().add(placesDisposable);
    }

    public List<Store> getStores() {
        return stores;
    }

    public Store getStore() {
        return store;
    }

    /**
     * Failure chain: observeBrandCount, then on 0 observeStoreCount, then on 0 the failure UI alone. A
     * non-zero value at either step reloads the stored stores and shows a snack bar.
     */
    public void notifyState(AppEvent event) {
        Disposable notifyState = storeRepository.observeBrandCount()
                .subscribeOn(SchedulerProvider.background())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(
                        integer -> onEventChecked(event, integer),
                        this::onEventError
                );
        getCompositeDisposable().add(notifyState);
    }

    public DisposableBag getCompositeDisposable() {
        // The bag is created at construction; this rebuilds it only if the field has become null.
        if (this.compositeDisposable != null) {
            return this.compositeDisposable;
        }
        initCompositeDisposable();
        return this.compositeDisposable;
    }

    public void initCompositeDisposable() {
        if (this.compositeDisposable == null) {
            this.compositeDisposable = new DisposableBag();
        }
    }

    /**
     * Uses the first available source: the given coordinates, then the saved address, then the
     * current address; with none, it retries after 3 s. An address counts as usable only if it is
     * non-empty and differs, ignoring case, from the addressUnavailable string.
     */
    public void updateLocation(LatLng latLng) {
        String addressString = OrderUseCase.getSavedAddressString();
        String currentAddress = OrderUseCase.getCurrentAddressString();
        if (latLng != null) {
            // The coordinates are cached before reverse geocoding, so a later fetchStores uses
            // them even if no address is found.
            AppUtils2.cacheLocation(latLng);
            String address = OrderUseCase.getAddressFromLatLng(
                    latLng.latitude,
                    latLng.longitude,
                    true
            );
            if (!TextUtils.isEmpty(address) &&
                    !address.equalsIgnoreCase(ReciprociApp.getAppContext().getString(R.string.addressUnavailable))) {
                PrefsManager.getInstance(ReciprociApp.getAppContext()).putString("COUNTRY",
                        OrderUseCase.getCountryName(latLng.latitude, latLng.longitude));
                PrefsManager.getInstance(ReciprociApp.getAppContext()).putString("CITY",
                        OrderUseCase.getLocalityFromLatLng(latLng.latitude, latLng.longitude));

                // A non-empty "saved_location" value wins over the geocoded text for the display
                // name, while the geocoded address still goes to analytics.
                if (!TextUtils.isEmpty(PrefsManager.getInstance(ReciprociApp.getAppContext())
                        .getString("saved_location"))) {
                    this.setLocationName(PrefsManager.getInstance(ReciprociApp.getAppContext())
                            .getString("saved_location"));
                } else {
                    this.setLocationName(address);
                }
                saveLocationToPrefs(address);
            } else {
                // Example: the geocoder returns the addressUnavailable text, so this call shows
                // the saved or current address and sets its LatLng. The setLatLng just below then
                // puts back the coordinates that were given.
                updateLocation(null);
            }
            setLatLng(new LatLng(latLng.latitude, latLng.longitude));
        } else if (!TextUtils.isEmpty(addressString) &&
                addressString != null && !addressString.isEmpty()
                && !addressString.equalsIgnoreCase(ReciprociApp.getAppContext().getString(R.string.addressUnavailable))) {

            // Saved-address branch: the display name follows the same "saved_location" rule.
            // COUNTRY and CITY are written only when a saved LatLng exists.
            if (!TextUtils.isEmpty(PrefsManager.getInstance(ReciprociApp.getAppContext())
                    .getString("saved_location"))) {
                this.setLocationName(PrefsManager.getInstance(ReciprociApp.getAppContext())
                        .getString("saved_location"));
            } else {
                this.setLocationName(addressString);
            }
            saveLocationToPrefs(addressString);
            setLatLng(OrderUseCase.getSavedLatLng());

            if (OrderUseCase.getSavedLatLng() != null) {
                PrefsManager.getInstance(ReciprociApp.getAppContext()).putString("COUNTRY",
                        OrderUseCase.getCountryName(OrderUseCase.getSavedLatLng().latitude,
                                OrderUseCase.getSavedLatLng().longitude));
                PrefsManager.getInstance(ReciprociApp.getAppContext()).putString("CITY",
                        OrderUseCase.getLocalityFromLatLng(OrderUseCase.getSavedLatLng().latitude, OrderUseCase
                                .getSavedLatLng().longitude));
            }

        } else if (!TextUtils.isEmpty(currentAddress) &&
                currentAddress != null && !currentAddress.isEmpty()
                && !currentAddress.equalsIgnoreCase(ReciprociApp.getAppContext().getString(R.string.addressUnavailable))) {
            // Current-address branch: the current address is always the display name and
            // "saved_location" is ignored. COUNTRY and CITY are written only when both coordinates
            // are non-zero, and lookup errors are logged, not thrown.
            this.setLocationName(currentAddress);
            saveLocationToPrefs(currentAddress);
            setLatLng(OrderUseCase.getCurrentLatLng());
            AppUtils2.cacheLocation(OrderUseCase.getCurrentLatLng());
            try {
                if (OrderUseCase.getCurrentLatLng() != null &&
                        OrderUseCase.getCurrentLatLng().latitude != 0.0
                        && OrderUseCase.getCurrentLatLng().longitude != 0.0) {

                    PrefsManager.getInstance(ReciprociApp.getAppContext()).putString("COUNTRY",
                            OrderUseCase.getCountryName(OrderUseCase.getCurrentLatLng().latitude,
                                    OrderUseCase.getCurrentLatLng().longitude));
                    PrefsManager.getInstance(ReciprociApp.getAppContext()).putString("CITY",
                            OrderUseCase.getLocalityFromLatLng(OrderUseCase.getCurrentLatLng().latitude,
                                    OrderUseCase.getCurrentLatLng().longitude));
                }
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    Logger2.log(StoreLocationViewModel.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        } else {
            // Repeats every 3 s, with this method calling itself through retryLocation, until some
            // usable address appears.
            new Handler().postDelayed(this::retryLocation, 3000);
        }
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void onLocationChanged(Location location) {
        handleLocationUpdate(location);
    }

    /**
     * Does nothing while a timer exists. Tasks run on the Timer's own thread, so the event is
     * posted to the main looper before touching LiveData.
     */
    public void startLocationTimer() {
        if (timer == null) {
            timer = new Timer();
            // Asks the view every 20 seconds to check the location again.
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    new Handler(Looper.getMainLooper()).post(
                            () -> dispatchEvent(store, AppEvent.CHECK_LOCATION, ""));
                }
            };
            // The first CHECK_LOCATION fires after 1 ms. The task runs on the Timer's own thread
            // and hands the event to the main thread.
            timer.schedule(timerTask, 1, 20000);
        }
    }

    public void setLocationName(String name) {
        this.locationName.setValue(name);
    }

    public LiveData<ApiResult> getUiEvents() {
        return uiEvents;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount.setValue(retryCount);
    }

    public void setPageCount(int pageCount) {
        this.pageCount.setValue(pageCount);
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount.setValue(pendingCount);
    }

    public void onPlaceSelected(Bundle results) {
        String placeId = results.getString("place_id", "");
        String placeAddress = results.getString("place_address", "");
        String placeName = results.getString("place_name", "");
        // Bundle.getDouble returns 0.0 for a missing key, so absent coordinates become 0.0.
        Double latitude = results.getDouble("latitude");
        Double longitude = results.getDouble("longitude");
        String addressSource = results.getString("source", "");

        setLatLng(new LatLng(latitude, longitude));
        // A place whose source is "saved_location", ignoring case, is not added to recent
        // locations. Its address is stored as "saved_location", which updateLocation then shows as
        // the name. Any other source clears that value, so the geocoded address is shown.
        if (!addressSource.equalsIgnoreCase("saved_location")) {
            RecentLocation recentPlace = new RecentLocation(placeId,placeName, placeAddress, latitude, longitude);
            storeRepository.saveRecentLocation(recentPlace);
        }

        if (addressSource.equalsIgnoreCase("saved_location")) {
            PrefsManager.getInstance(ReciprociApp.getAppContext())
                    .putString("saved_location", placeAddress);
        } else {
            PrefsManager.getInstance(ReciprociApp.getAppContext())
                    .putString("saved_location", "");
        }
        updateLocation(new LatLng(latitude, longitude));
    }

    /**
     * Also refreshes the location name from the saved or current address.
     */
    public void setStore(Store store) {
        this.store = store;
        this.updateLocation(null);
    }

    public void setContentVisibility(int visibility) {
        this.contentVisibility.setValue(visibility);
    }

    /**
     * Closes the database and stops the periodic location check. It does not dispose the
     * subscriptions.
     */
    public void cleanup() {
        DatabaseHolder.closeDatabase();
        if (timer != null && timerTask != null) {
            cancelTimer();
        }
    }

    /**
     * The bag lives as long as this view model: cleanup runs for each destroyed view, and a
     * recreated view does not load again, so the subscriptions end only here.
     */
    @Override
    protected void onCleared() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onCleared();
    }

    /**
     * Error visibility is the inverse of the empty state: VISIBLE empty gives GONE error, and GONE
     * or INVISIBLE gives VISIBLE error.
     */
    public void setEmptyVisibility(int val) {
        this.emptyVisibility.setValue(val);
        if (val == View.VISIBLE) {
            this.errorVisibility.setValue(View.GONE);
        } else {
            this.errorVisibility.setValue(View.VISIBLE);
        }
    }

    public void cancelTimer() {
        // Cancelling the task stops further CHECK_LOCATION events. Nulling timer lets
        // startLocationTimer schedule a fresh one.
        if (timerTask != null) {
            timerTask.cancel();
            timer = null;
        }
    }

    /**
     * Second step of the notifyState chain, reading the stored store count into onRetryChecked.
     */
    public void fetchStoresForState(AppEvent event) {
        Disposable stateDisposable = storeRepository.observeStoreCount()
                .subscribeOn(SchedulerProvider.background())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(
                        integer -> onRetryChecked(event, integer),
                        this::onRetryError
                );
        getCompositeDisposable().add(stateDisposable);
    }


}
