/*
 * Backs a location search screen through data-binding fields for texts and visibilities, LiveData
 * for address results and notices, and java.util.Observable notifications for the events the
 * screen reacts to. Construction fills the address line from a saved location and reads recent
 * locations on a database thread, handing them to observers as a SUCCESS event. The TextWatcher
 * from createSearchWatcher switches visibilities on each edit and, once more than two characters
 * rest for 500 ms, sends LOCATION_SEARCH_INIT with the current query. searchLocationsOnline checks
 * the network before delivery addresses are fetched into addressResult. All subscriptions go into
 * one DisposableBag that disposeAll releases.
 */
package app.viewmodel;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tt.reciproci.address.data.datamodel.GetAddressResModel;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.network.AuthRefreshCallback;
import com.tt.reciproci.core.util.network.MappingCallback;
import com.tt.reciproci.core.util.network.ReturnServiceCallback;
import com.tt.reciproci.core.util.network.ServiceCallbackWithModel;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.menu.data.model.LocationModel;
import com.tt.reciproci.order.menu.data.model.RecentLocation;
import com.tt.reciproci.order.stores.data.model.LocationListModel;

import app.database2.DatabaseHolder;
import app.di.ApiResult;
import logging.Logger2;
import app.network.AccountApiRequests;
import disposables.DisposableBag;
import rx.android.MainThreadSchedulers;
import observers.ObserverCallback;
import schedulers.SchedulerProvider;
import app.util.AppEvent;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.AuthRefreshManager;
import app.util.EventWrapper;
import result.Outcome;
import result.Status2;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Observable;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Response;

/**
 * ViewModel for the Location Search screen.
 */
public class LocationSearchViewModel extends Observable {

    // --- Observable fields for binding ---
    private ObservableField<String> searchQuery = new ObservableField<>();
    /**
     * Starts as the placeholder string; loadCurrentLocation may replace it first with a matching
     * recent location's address and then with the looked-up address, and onCurrentLocationClick
     * requires it to be non-empty.
     */
    private ObservableField<String> addressText = new ObservableField<>();
    private ObservableField<String> hintText = new ObservableField<>();

    // --- Visibility properties ---
    private ObservableInt loadingVisibility = new ObservableInt(View.GONE);
    /**
     * Every section starts hidden, so the recent list appears only after the database read in
     * loadRecentLocations returns rows.
     */
    private ObservableInt emptyStateVisibility = new ObservableInt(View.GONE);
    private ObservableInt recentListVisibility = new ObservableInt(View.GONE);
    private ObservableInt notFoundVisibility = new ObservableInt(View.GONE);
    private ObservableInt resultsVisibility = new ObservableInt(View.GONE);
    private ObservableInt recentEmptyVisibility = new ObservableInt(View.GONE);
    private ObservableInt resultsLoadingVisibility = new ObservableInt(View.GONE);

    // --- Live data ---
    public MutableLiveData<Integer> searchResultsVisible = new MutableLiveData<>();
    /**
     * The constructor sets searchResultsVisible to VISIBLE and progressVisibility to GONE;
     * setProgressVisible and the watcher change them afterwards.
     */
    public MutableLiveData<Integer> progressVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> recentVisibilityEvent = new MutableLiveData<>();
    private MutableLiveData<ApiResult> addressResult = new MutableLiveData<>();
    private MutableLiveData<Outcome> noticeEvent = new MutableLiveData<>();

    // --- Misc ---
    /** Debounce delay in ms */
    private final long debounceDelayMs = 500;
    /** Timer used for debounce logic */
    private Timer debounceTimer = new Timer();

    private Context context;
    private DisposableBag disposables = new DisposableBag();
    /**
     * Assigned only in the reverse-lookup callback of loadCurrentLocation; while it is null,
     * onCurrentLocationClick does nothing.
     */
    LocationListModel locationResults;

    // ----------------------------------------------------------------
    // Constructor
    // ----------------------------------------------------------------

    public LocationSearchViewModel(Context context) {
        // Placeholder and hint are set before loadCurrentLocation so they show until that call
        // overwrites addressText, synchronously from a matching recent row or later from the
        // lookup callback; the recent-location read then starts in the background, so creating the
        // object starts both loads.
        this.context = context;
        addressText.set(context.getResources().getString(R.string.addressPlaceholder));
        searchResultsVisible.setValue(View.VISIBLE);
        hintText.set(context.getResources().getString(R.string.searchHint));
        loadCurrentLocation();
        loadRecentLocations();
        progressVisibility.setValue(View.GONE);
    }

    /**
     * Fetches delivery addresses and turns the response into an ApiResult on addressResult;
     * searchLocationsOnline shows progress before calling this, and each handled status code hides
     * it again.
     */
    private void loadAddressDetails() {
        AccountApiRequests.getDeliveryAddresses(disposables,
                new MappingCallback() {
                    @Override
                    public void onMapped(Object obj) {
                        boolean isUser = obj instanceof GetAddressResModel;
                    }
                },
                new ServiceCallbackWithModel() {
                    @Override
                    public void onSuccess(Response<?> response) {
                        if (response != null) {
                            // Example: 200 casts the body to GetAddressResModel and posts SUCCESS;
                            // 400 posts the message parsed from the error body; 401 starts a token
                            // refresh and posts no result; any other code, such as 500, posts the
                            // generic error text.
                            switch (response.code()) {
                                case 200:
                                    setProgressVisible(false);
                                    GetAddressResModel user = (GetAddressResModel) response.body();
                                    ApiResult apiResult = new ApiResult(AppEvent.SUCCESS, user, null);
                                    addressResult.setValue(apiResult);
                                    break;
                                case 401:
                                    setProgressVisible(false);
                                    refreshAuthToken();
                                    break;
                                case 400:
                                    setProgressVisible(false);
                                    addressResult.setValue(buildErrorResult(response));
                                    break;
                                default:
                                    setProgressVisible(false);
                                    addressResult.setValue(ApiResult.fail(context.getResources().getString(R.string.genericError)));
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A transport failure posts the generic error, taking the text from the
                        // application context; an exception raised while doing so is logged and
                        // sent to Crashlytics instead of propagating.
                        setProgressVisible(false);
                        try {
                            addressResult.setValue(ApiResult.fail(ReciprociApp.getAppContext().getResources().getString(R.string.genericError)));
                        } catch (Exception e) {
                            if (e.getMessage() != null) {
                                Logger2.error(LocationSearchViewModel.class.getSimpleName(), e.getMessage());
                                FirebaseCrashlytics.getInstance().log(e.getMessage());
                            }
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                });
    }

    /**
     * Maps the flag onto VISIBLE or GONE for progressVisibility.
     */
    private void setProgressVisible(boolean isLoading) {
        if (isLoading) {
            progressVisibility.setValue(View.VISIBLE);
        } else {
            progressVisibility.setValue(View.GONE);
        }
    }

    public LiveData<ApiResult> getAddressResult() {
        return addressResult;
    }

    /**
     * The manager receives this screen's bag, so any work it subscribes there is disposed with the
     * rest by disposeAll.
     */
    private void refreshAuthToken() {
        new AuthRefreshManager(ReciprociApp.getAppContext(), disposables, new AuthRefreshCallback() {
        });
    }

    /**
     * Reads the error body as text, which consumes it, and lets AppUtils.parseErrorMessage pick a
     * message with the generic error as fallback. If the body is null or reading or parsing
     * throws, the exception is logged and reported, and defaultError with the generic text is
     * returned in place of fail.
     */
    private ApiResult buildErrorResult(Response response) {
        try {
            String json = response.errorBody().string();
            return ApiResult.fail(AppUtils.parseErrorMessage(ReciprociApp.getAppContext().getString(R.string.genericError), json));
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.error(LocationSearchViewModel.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return ApiResult.defaultError(context.getResources().getString(R.string.genericError));
    }

    /**
     * Load recent location searches from DB on background thread.
     */
    private void loadRecentLocations() {
        // Stays visible until the read ends, on success or on error.
        loadingVisibility.set(View.VISIBLE);

        // Wraps the blocking DAO query so it runs on the database scheduler; a failure is reported
        // and passed to onError, so the subscriber shows the empty state.
        Single<List<RecentLocation>> dbSingle = Single.create(
            ((SingleOnSubscribe<List<RecentLocation>>) emitter -> {
                try {
                    emitter.onSuccess(
                        DatabaseHolder.openDatabase(context).recentLocationDao().getAll()
                    );
                } catch (Exception e) {
                    if (e.getMessage() != null) {
                        Logger2.error(LocationSearchViewModel.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                    emitter.onError(e);
                }
            })
        );

        // The subscriber goes into the bag so disposeAll can cancel a read still in flight;
        // results arrive on the main thread.
        disposables.add((Disposable) dbSingle
                .subscribeOn(SchedulerProvider.dbThread())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribeWith(new ObserverCallback<List<RecentLocation>>() {
                    @Override
                    public void onSuccess(List<RecentLocation> locations) {
                        loadingVisibility.set(View.GONE);
                        // Rows go to observers only after setChanged, since java.util.Observable
                        // ignores notifyObservers otherwise. A null or empty list shows just the
                        // empty state and leaves recentListVisibility as it was.
                        if (locations != null && !locations.isEmpty()) {
                            recentListVisibility.set(View.VISIBLE);
                            recentEmptyVisibility.set(View.GONE);
                            setChanged();
                            notifyObservers(new EventWrapper(AppEvent.SUCCESS, locations));
                        } else {
                            recentEmptyVisibility.set(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        loadingVisibility.set(View.GONE);
                        recentListVisibility.set(View.GONE);
                        recentEmptyVisibility.set(View.VISIBLE);
                    }
                })
        );
    }

    // ----------------------------------------------------------------
    // Getters / Setters for binding
    // ----------------------------------------------------------------

    public ObservableField<String> getSearchQuery() {
        return searchQuery;
    }

    public ObservableInt getNotFoundVisibility() {
        return notFoundVisibility;
    }

    public ObservableInt getResultsLoadingVisibility() {
        return resultsLoadingVisibility;
    }

    public ObservableInt getResultsVisibility() {
        return resultsVisibility;
    }

    /**
     * Returns a TextWatcher that debounces searches by debounceDelayMs
     * to batch rapid keystrokes.
     */
    public TextWatcher createSearchWatcher() {
        // Each call builds a new watcher, but every watcher shares this object's debounceTimer and
        // visibility fields.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the text restores the recent-locations state at once: loaders,
                // not-found and results hidden, recent list and search section shown.
                if (TextUtils.isEmpty(s.toString())) {
                    loadingVisibility.set(View.GONE);
                    resultsLoadingVisibility.set(View.GONE);
                    searchResultsVisible.setValue(View.VISIBLE);
                    recentVisibilityEvent.setValue(View.VISIBLE);
                    recentListVisibility.set(View.VISIBLE);
                    notFoundVisibility.set(View.GONE);
                    resultsVisibility.set(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "p", "a", "r" takes the else branch twice, then "par" schedules
                // an emit; a fourth key within 500 ms cancels it and schedules again, so one
                // LOCATION_SEARCH_INIT fires 500 ms after the last key.
                if (s.length() > 2) {
                    // Cancel any pending debounced emit and schedule a new one
                    debounceTimer.cancel();
                    // A cancelled Timer cannot schedule again, so a fresh one replaces it on every
                    // qualifying edit.
                    debounceTimer = new Timer();
                    debounceTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer's own thread, so observers get the event off the
                            // main thread; the query is read from searchQuery when the task runs,
                            // not from the edited text.
                            setChanged();
                            notifyObservers(new EventWrapper(AppEvent.LOCATION_SEARCH_INIT, searchQuery.get()));
                        }
                    }, debounceDelayMs);

                    // The search shows as pending from the keystroke, before the delayed event
                    // fires: loading indicators on, recent and result sections off.
                    searchResultsVisible.setValue(View.GONE);
                    loadingVisibility.set(View.VISIBLE);
                    resultsLoadingVisibility.set(View.VISIBLE);
                    resultsVisibility.set(View.GONE);
                    searchResultsVisible.setValue(View.GONE);
                    recentListVisibility.set(View.GONE);
                    recentVisibilityEvent.setValue(View.GONE);
                } else {
                    // Two characters or fewer restore the same recent-locations state as clearing
                    // the text does.
                    loadingVisibility.set(View.GONE);
                    resultsLoadingVisibility.set(View.GONE);
                    searchResultsVisible.setValue(View.VISIBLE);
                    recentVisibilityEvent.setValue(View.VISIBLE);
                    recentListVisibility.set(View.VISIBLE);
                    notFoundVisibility.set(View.GONE);
                    resultsVisibility.set(View.GONE);
                }
            }
        };
    }

    public ObservableField<String> getAddressText() {
        return addressText;
    }

    public ObservableField<String> getHintText() {
        return hintText;
    }

    public ObservableInt getLoadingVisibility() {
        return loadingVisibility;
    }

    public ObservableInt getRecentListVisibility() {
        return recentListVisibility;
    }

    /**
     * Each call adds another subscription to the availability stream; every true value shows
     * progress and starts a fresh address fetch, and false posts a NO_INTERNET outcome with the
     * notice text on noticeEvent.
     */
    public void searchLocationsOnline() {
        disposables.add(AppUtils.observeNetworkAvailable().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isAvailable) throws Exception {
                if (isAvailable) {
                    setProgressVisible(true);
                    loadAddressDetails();
                } else {
                    noticeEvent.setValue(new Outcome(Status2.NO_INTERNET, context.getString(R.string.noInternetNotice)));
                }
            }
        }));
    }

    // ----------------------------------------------------------------
    // Click handlers
    // ----------------------------------------------------------------

    public void onCurrentLocationClick(View view) {
        // Acts only after the lookup has filled locationResults and while the address text is
        // non-empty. The bundle carries the locality and formatted address from OrderUseCase plus
        // the first result's coordinates, with place_id fixed at "-1", and reaches observers as a
        // CURRENT_LOCATION event.
        if (!TextUtils.isEmpty(addressText.get()) && locationResults != null) {
            Bundle bundle = new Bundle();
            bundle.putString("place_id", "-1");
            bundle.putString("place_name", OrderUseCase.getLocalityFromResults(locationResults.getResults()));
            bundle.putString("place_address", OrderUseCase.getFormattedAddressFromResults(locationResults));
            bundle.putDouble("latitude", locationResults.getResults().get(0).getGeometry().getLocation().getLat());
            bundle.putDouble("longitude", locationResults.getResults().get(0).getGeometry().getLocation().getLng());
            setChanged();
            notifyObservers(new EventWrapper(AppEvent.CURRENT_LOCATION, bundle));
        }
    }

    /**
     * Empties the query and hides the keyboard while showing the recent list; the result and
     * not-found visibilities are left unchanged here.
     */
    public void onClearClick(View view) {
        recentVisibilityEvent.setValue(View.VISIBLE);
        recentListVisibility.set(View.VISIBLE);
        loadingVisibility.set(View.GONE);
        searchQuery.set("");
        AppUtils.hideKeyboard(context);
    }

    /**
     * Returns early when there is no saved location, when either coordinate is null, or when
     * either parses to -1.
     */
    public void loadCurrentLocation() {
        LocationModel locationModel = AppUtils2.getSavedLocation();
        if (locationModel == null || locationModel.getLongitude() == null || locationModel.getLatitude() == null) {
            return;
        }
        Double latitude = Double.valueOf(locationModel.getLatitude());
        Double longitude = Double.valueOf(locationModel.getLongitude());
        if (latitude == -1 || longitude == -1) {
            return;
        }
        // The recent-location query and the lookup start run on the calling thread inside this
        // try.
        try {
            List<RecentLocation> list = DatabaseHolder.openDatabase(ReciprociApp.getAppContext())
                    .recentLocationDao().getAll();
            if (list != null && !list.isEmpty()) {
                for (RecentLocation recentLocation : list) {
                    // Coordinates must match exactly under Double.equals, and a later match
                    // overwrites an earlier one. Example: saved 25.2, 55.3 matches a row stored as
                    // 25.2, 55.3 but not 25.20001, 55.3.
                    if (recentLocation.getLatitude().equals(latitude) && recentLocation.getLongitude().equals(longitude)) {
                        addressText.set(recentLocation.getPlaceAddress());
                    }
                }
            }
            // When the lookup answers, its address replaces any recent-row match, and its results
            // are kept for onCurrentLocationClick.
            OrderUseCase.fetchLocationAddress(latitude, longitude, new ReturnServiceCallback() {
                @Override
                public void onLocationResult(String address, LocationListModel results) {
                    locationResults = results;
                    addressText.set(address);
                }
            });
        } catch (Exception e) {
            // Any exception from the query or the lookup start shows the address-unavailable text
            // and is logged and reported.
            addressText.set(ReciprociApp.getAppContext().getString(R.string.addressUnavailable));
            if (e.getMessage() != null) {
                Logger2.error(LocationSearchViewModel.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void setHintText(String key) {
        hintText.set(key);
    }

    /**
     * Public setters for the section visibilities; inside this class the watcher and clear handler
     * only hide results and not-found, so showing them goes through these.
     */
    public void setLoadingVisibility(int loadingVisibilityText) {
        loadingVisibility.set(loadingVisibilityText);
    }

    public void setRecentListVisibility(int recentListVisibilityLocal) {
        recentListVisibility.set(recentListVisibilityLocal);
    }

    public void setNotFoundVisibility(int res) {
        notFoundVisibility.set(res);
    }

    public void setResultsVisibility(int res) {
        resultsVisibility.set(res);
    }

    public MutableLiveData<Outcome> getNoticeEvent() {
        return noticeEvent;
    }

    /**
     * Disposes every subscription of the screen; its activity calls this when it is destroyed.
     */
    public void disposeAll() {
        disposables.dispose();
    }
}
