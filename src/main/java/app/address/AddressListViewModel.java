/*
 * Backs an address list screen by loading the current user's saved delivery addresses and removing
 * one on request, publishing results through data-binding fields and through java.util.Observable
 * events. Loading starts from a network-availability stream that picks either a server fetch or a
 * local-only read. Server addresses are written into the local address table, keyed by the
 * "mobile_number_code" preference. The list shown is then reread from that table on a background
 * scheduler and delivered on the main thread. Removal records the chosen address, calls the
 * server, and on success deletes the matching local row. All async work shares one DisposableBag,
 * which clearDisposables disposes and drops.
 */
package app.address;

import com.lanvilor.clubapparel.R;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import address.view.AddressMapFragment;

import app.database2.DatabaseHolder;
import app.network.AccountApiRequests;
import app.util.AppUtils;
import app.util.AuthRefreshManager;
import app.util.AppEvent;
import app.util.EventWrapper;
import app.util.FragmentTransactions;
import app.util.PrefsManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;
import com.tt.reciproci.address.data.datamodel.GetAddressResModel;
import com.tt.reciproci.address.data.datamodel.RemoveAddressReqModel;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.network.AuthRefreshCallback;
import com.tt.reciproci.core.util.network.MappingCallback;
import com.tt.reciproci.core.util.network.ServiceCallback;
import com.tt.reciproci.core.util.network.ServiceCallbackWithModel;

import logging.Logger2;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Observable;

import observers.ObserverCallback;

import schedulers.SchedulerProvider;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.android.MainThreadSchedulers;

import disposables.DisposableBag;

/**
 * Observers receive an EventWrapper pairing an AppEvent with a payload: the address list for load
 * results, a message string for removal results, or null for the location prompt.
 */
public class AddressListViewModel extends Observable {
    /**
     * Set by handleRemoveConfirmationSelection and read later by queryAddressById, so it must hold
     * the address being removed before the server reports success.
     */
    DeliveryAddressModel selectedAddress;
    /**
     * Overwritten by each new subscription; earlier ones stay in the bag, so disposing the bag
     * still ends them.
     */
    private Disposable subscription;
    private ObservableInt listVisibility = new ObservableInt(View.GONE);
    /**
     * Shared by every subscription and API call here; becomes null after clearDisposables, so any
     * later call that adds to it would dereference null.
     */
    private DisposableBag disposables = new DisposableBag();
    public ObservableField<String> toastMessage = new ObservableField<>();
    private ObservableInt progressVisibility = new ObservableInt(View.GONE);
    private ObservableInt contentVisibility = new ObservableInt(View.GONE);
    private ObservableInt errorVisibility = new ObservableInt(View.GONE);
    private ObservableField<String> errorMessage = new ObservableField<>();
    private ObservableInt errorActionVisibility = new ObservableInt(View.GONE);
    private ObservableField<Integer> errorResId = new ObservableField<>();
    private ObservableInt errorContainerVisibility = new ObservableInt(View.GONE);
    /**
     * Written with setValue, which LiveData only permits on the main thread; the
     * observeOn(mainThread) step in loadAddresses provides that.
     */
    public MutableLiveData<Integer> noAddressVisibility = new MutableLiveData<>();
    private ObservableInt addressCount = new ObservableInt();
    public ObservableBoolean loaded = new ObservableBoolean(false);
    /**
     * Together with enabledState, dims and disables the UI while a removal request is pending.
     */
    private ObservableFloat alpha = new ObservableFloat();
    public ObservableBoolean enabledState = new ObservableBoolean();


    /**
     * Each value the source emits reloads the list: true fetches from the server, false reads only
     * the local table. The subscription is added to the disposable bag.
     */
    public void observeAuthState() {
        subscription = AppUtils.observeNetworkAvailable()
                .subscribe(isLoggedIn -> {
                    if (isLoggedIn) {
                        fetchAddressesFromServer();
                    } else {
                        loadOfflineAddresses();
                    }
                });
        disposables.add(subscription);
    }

    private void loadOfflineAddresses() {
        loadAddresses(600, null);
    }

    // resultCode: 200 = server addresses to cache, 300 = empty server result, 400 = error, 600 = offline
    private void loadAddresses(final int resultCode, GetAddressResModel userData) {
        // Clears the error views. A null text takes the hide branch, which also hides the
        // progress indicator.
        setLoadingState(false, null);

        // Wrapping the table read in a Single lets it run on the background scheduler;
        // queryAllAddresses catches its own exceptions, so a failed read reaches onError below.
        Single<List<DeliveryAddressModel>> addressListObservable =
                Single.create(emitter -> queryAllAddresses(emitter));

        disposables.add(
                addressListObservable.subscribeOn(SchedulerProvider.background())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribeWith(new ObserverCallback<List<DeliveryAddressModel>>() {
                            @Override
                            public void onSuccess(List<DeliveryAddressModel> list) {
                                // Each branch works on the local table's rows for the current
                                // user, not the server body; a result code other than these four
                                // posts nothing.
                                switch (resultCode) {
                                    case 200: {
                                        // This write runs on the main thread after the background
                                        // read has already emitted, so the list posted below comes
                                        // from the earlier read.
                                        cacheAddresses(userData);
                                        // java.util.Observable ignores notifyObservers unless
                                        // setChanged was called first, which is why every
                                        // notification here is preceded by it.
                                        setChanged();
                                        notifyObservers(new EventWrapper(AppEvent.SUCCESS, list));
                                        break;
                                    }
                                    case 300: {
                                        setChanged();
                                        notifyObservers(new EventWrapper(AppEvent.SUCCESS, list));
                                        break;
                                    }
                                    case 400: {
                                        setChanged();
                                        notifyObservers(new EventWrapper(AppEvent.DEFAULT_ERROR, list));
                                        break;
                                    }
                                    case 600: {
                                        // An empty offline table posts no event; only the LiveData
                                        // and list visibility change.
                                        if (list.isEmpty()) {
                                            listVisibility.set(View.GONE);
                                            noAddressVisibility.setValue(View.VISIBLE);
                                        } else {
                                            noAddressVisibility.setValue(View.GONE);
                                            listVisibility.set(View.VISIBLE);
                                            setChanged();
                                            notifyObservers(new EventWrapper(AppEvent.NO_INTERNET_CONNECTION, list));
                                        }
                                        break;
                                    }
                                }

                            }

                            @Override
                            public void onError(final Throwable e) {
                                // Sets the error image before setLoadingState shows the error
                                // container with the load-failure text.
                                errorResId.set(R.drawable.error_image);
                                setLoadingState(false, ReciprociApp.getAppContext().getString(R.string.addressLoadError));
                            }
                        })
        );
    }

    private void fetchAddressesFromServer() {

        // Shows the progress indicator and hides the error container; the other error flags are
        // left as they were.
        setLoadingState(true, null);

        AccountApiRequests.getDeliveryAddresses(
                disposables,
                new MappingCallback() {
                    @Override
                    public void onMapped(Object model) {
                        // Only a GetAddressResModel is cached; any other mapped type is ignored.
                        if (model instanceof GetAddressResModel) {
                            cacheAddresses((GetAddressResModel) model);
                        }
                    }
                },

                new ServiceCallbackWithModel() {

                    @Override
                    public void onSuccess(Response<?> response) {

                        if (response != null) {
                            // 200 loads the body, 400 and any other code fall to the error path,
                            // and 401 hands off to a session refresh instead of posting an event.
                            switch (response.code()) {
                                case 200:
                                    handleAddressResponse(response);
                                    break;
                                case 400:
                                    handleBadRequest(response);
                                    break;
                                case 401:
                                    refreshSession();
                                    break;
                                default:
                                    handleFailure();
                            }
                        } else {
                            // A missing response is treated the same as a transport failure.
                            handleFailure();
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        handleFailure();
                    }
                }
        );
    }

    /**
     * With showLoader false, a non-empty text shows all three error views with that text, while
     * null or "" hides them. For example, (false, "Load failed") sets errorVisibility,
     * errorActionVisibility and errorContainerVisibility to VISIBLE, and (false, "") sets them to
     * GONE; the progress indicator is hidden either way.
     */
    private void setLoadingState(boolean showLoader, String errorText) {
        if (showLoader) {
            errorContainerVisibility.set(View.GONE);
            progressVisibility.set(View.VISIBLE);
        } else {
            progressVisibility.set(View.GONE);
            if (errorText != null && !TextUtils.isEmpty(errorText)) {
                errorVisibility.set(View.VISIBLE);
                errorActionVisibility.set(View.VISIBLE);
                errorMessage.set(errorText);
                errorContainerVisibility.set(View.VISIBLE);
            } else {
                errorVisibility.set(View.GONE);
                errorActionVisibility.set(View.GONE);
                errorContainerVisibility.set(View.GONE);
            }
        }
    }

    /**
     * Upserts each server address for the current user. For example, with server ids 5 and 7 and
     * only 5 stored, the rows for 5 are overwritten field by field and 7 is inserted. Local rows
     * absent from the server response are left untouched. A null model would throw on
     * getAddress().
     */
    private void cacheAddresses(GetAddressResModel model) {
        for (DeliveryAddressModel address : model.getAddress()) {
            int count = DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).addressDao()
                    .getCount(address.getDeliveryAddressId(), PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"));
            // A zero count means no stored row has this id for this user, so the address is
            // stamped with the user key and inserted.
            if (count == 0) {
                address.setUserId(PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"));
                DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).addressDao().insert(address);
            } else {
                // Every stored row matching the id and user is updated, so duplicates, if present,
                // all receive the server values.
                List<DeliveryAddressModel> addressList = DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).addressDao()
                        .getAddresses(address.getDeliveryAddressId(), PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"));
                for (DeliveryAddressModel addressModel : addressList) {
                    addressModel.setUserId(PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"));
                    addressModel.setDeliveryAddressId(address.getDeliveryAddressId());
                    addressModel.setLocation(address.getLocation());
                    addressModel.setHouseNo(address.getHouseNo());
                    addressModel.setLandMark(address.getLandMark());
                    addressModel.setAddressType(address.getAddressType());
                    addressModel.setDeliveryNote(address.getDeliveryNote());
                    addressModel.setLatitude(address.getLatitude());
                    addressModel.setLongitude(address.getLongitude());
                    addressModel.setAddress(address.getAddress());
                    addressModel.setOtherAddressDetails(address.getOtherAddressDetails());
                    addressModel.setCityName(address.getCityName());
                    addressModel.setCountryName(address.getCountryName());
                    DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).addressDao().update(addressModel);
                }
            }
        }
    }

    /**
     * Emits every stored address for the current user key; an exception from the DAO is passed to
     * onError rather than thrown out of the Single.
     */
    private static void queryAllAddresses(SingleEmitter<List<DeliveryAddressModel>> emitter) throws Exception {
        try {
            List<DeliveryAddressModel> addresses = DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).addressDao()
                    .getAllAddresses(PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"));
            emitter.onSuccess(addresses);
        } catch (Exception ex) {
            emitter.onError(ex);
        }
    }

    /**
     * The Boolean is unboxed, so a null emission would throw; true sends the server request, false
     * posts the no-internet removal event.
     */
    private void handleRemoveConfirmation(DeliveryAddressModel address, Boolean isLoggedIn) throws Exception {
        if (isLoggedIn) {
            removeAddress(address.getDeliveryAddressId());
        } else {
            notifyRemoveNoInternet();
        }
    }

    /**
     * Despite reading by id, this deletes the rows for selectedAddress and the current user and
     * emits the DAO's returned Integer; a null selectedAddress throws and is routed to onError.
     */
    private void queryAddressById(SingleEmitter<Integer> emitter) throws Exception {
        try {
            Integer deleted = DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).addressDao()
                    .deleteAddress(selectedAddress.getDeliveryAddressId(), PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"));
            emitter.onSuccess(deleted);
        } catch (Exception ex) {
            emitter.onError(ex);
        }
    }

    /**
     * Reached on a 401 from the address fetch; the refresh shares the disposable bag with the rest
     * of this class.
     */
    private void refreshSession() {
        new AuthRefreshManager(
                ReciprociApp.getAppContext(),
                disposables,
                new AuthRefreshCallback() {

                }
        );
    }

    /**
     * Reached on a 401 from the removal request.
     */
    private void refreshSessionForRemoval() {
        new AuthRefreshManager(
                ReciprociApp.getAppContext(),
                disposables,
                new AuthRefreshCallback() {
                }
        );
    }

    /**
     * Posts the no-internet removal event with the localized no-internet message.
     */
    private void notifyRemoveNoInternet() {
        setChanged();
        notifyObservers(new EventWrapper(
                AppEvent.REMOVE_ADDRESS_NO_INTENET,
                ReciprociApp.getAppContext().getString(R.string.noInternetMessage)));
    }

    /**
     * Parses the body as a JSON object and forwards its "message" value; the local row is deleted
     * only after this parse succeeds.
     */
    private void handleRemoveSuccess(Response<?> response) {
        try {
            JSONObject root = new JSONObject(response.body().toString());
            // optString returns "" when the key is absent, so a body without "message" still
            // publishes success with an empty message.
            String message = root.optString("message");

            publishRemoveSuccess(message);
        } catch (JSONException e) {
            if (e.getMessage() != null) {
                Logger2.error(AddressListViewModel.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Posts under the same event key as the no-internet case, carrying the server's parsed error
     * text or the default message.
     */
    private void handleRemoveError(Response<?> response) {
        try {
            // The error body is read into a string once here; parseErrorMessage falls back to the
            // default message supplied with it.
            String error = response.errorBody().string();
            String message = AppUtils.parseErrorMessage(
                    ReciprociApp.getAppContext().getString(R.string.defaultErrorMessage),
                    error
            );

            setChanged();
            notifyObservers(new EventWrapper(AppEvent.REMOVE_ADDRESS_NO_INTENET, message));
        } catch (Exception e) {
            setChanged();
            notifyObservers(new EventWrapper(
                    AppEvent.REMOVE_ADDRESS_NO_INTENET,
                    ReciprociApp.getAppContext().getString(R.string.defaultErrorMessage)
            ));
        }
    }

    /**
     * Posts the generic removal error with the default message; used for unexpected status codes,
     * transport failures and failed local deletes.
     */
    private void notifyRemoveDefaultError() {
        setChanged();
        notifyObservers(new EventWrapper(
                AppEvent.REMOVE_ADDRESS_DEFAULT_ERROR,
                ReciprociApp.getAppContext().getString(R.string.defaultErrorMessage)
        ));
    }

    /**
     * The dim-and-disable state set here is undone in every callback branch before that branch's
     * handling runs.
     */
    private void removeAddress(int addressId) {
        // 0.6 dims the bound views while the request is in flight; 1.0 restores them.
        setAlpha(0.6f);
        setEnabled(false);

        RemoveAddressReqModel requestModel = new RemoveAddressReqModel();
        requestModel.setDeliveryAddressId(addressId);

        AccountApiRequests.removeDeliveryAddress(
                disposables,
                requestModel,
                new ServiceCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // 200 goes to success parsing, 400 to error-body parsing, 401 to a session
                        // refresh, and any other code to the generic error.
                        switch (response.code()) {
                            case 200:
                                setAlpha(1.0f);
                                setEnabled(true);
                                handleRemoveSuccess(response);
                                break;
                            case 400:
                                setAlpha(1.0f);
                                setEnabled(true);
                                handleRemoveError(response);
                                break;
                            case 401:
                                setAlpha(1.0f);
                                setEnabled(true);
                                refreshSessionForRemoval();
                                break;
                            default:
                                setAlpha(1.0f);
                                setEnabled(true);
                                notifyRemoveDefaultError();
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // A transport failure restores the UI and reports the generic removal
                        // error.
                        setAlpha(1.0f);
                        setEnabled(true);
                        notifyRemoveDefaultError();
                    }
                }
        );
    }

    /**
     * Runs after the server confirmed removal; deletes the local row off the main thread, then
     * posts success with the server message on the main thread.
     */
    private void publishRemoveSuccess(String message) {
        Single<Integer> addressIdObservable =
                Single.create(emitter -> queryAddressById(emitter));

        disposables.add(
                addressIdObservable.subscribeOn(SchedulerProvider.background())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribeWith(new ObserverCallback<Integer>() {
                            @Override
                            public void onSuccess(Integer deleted) {
                                setChanged();
                                notifyObservers(new EventWrapper(
                                        AppEvent.REMOVE_ADDRESS_SUCCESS,
                                        message
                                ));
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The server removal already succeeded here; only the local delete
                                // failed, and that is reported as the generic removal error.
                                notifyRemoveDefaultError();
                            }
                        })
        );
    }

    /**
     * A null body takes the 400 path, an empty address list takes 300, and a non-empty list takes
     * 200, which caches it before posting.
     */
    private void handleAddressResponse(Response<?> response) {
        // An empty string takes the same hide branch as null, clearing the error views and the
        // progress indicator.
        setLoadingState(false, "");

        GetAddressResModel model = (GetAddressResModel) response.body();

        if (model != null) {
            if (model.getAddress().isEmpty()) {
                loadAddresses(300, model);
            } else {
                loadAddresses(200, model);
            }
        } else {
            loadAddresses(400, model);
        }
    }

    /**
     * The response body is not read; a 400 follows the same path as a failure.
     */
    private void handleBadRequest(Response<?> response) {
        loadAddresses(400, null);
    }

    /**
     * Posts DEFAULT_ERROR with whatever the local table currently holds for this user.
     */
    private void handleFailure() {
        loadAddresses(400, null);
    }

    /**
     * Getters like these expose the same observable instances, so bound views see later set calls.
     */
    public ObservableField<String> getErrorMessage() {
        return errorMessage;
    }

    public ObservableFloat getAlpha() {
        return alpha;
    }

    public ObservableBoolean getEnabled() {
        return enabledState;
    }

    public ObservableInt getErrorContainerVisibility() {
        return errorContainerVisibility;
    }

    public ObservableInt getErrorVisibility() {
        return errorVisibility;
    }

    public ObservableInt getProgressVisibility() {
        return progressVisibility;
    }

    public ObservableInt getContentVisibility() {
        return contentVisibility;
    }

    public ObservableInt getListVisibility() {
        return listVisibility;
    }

    public ObservableInt getErrorActionVisibility() {
        return errorActionVisibility;
    }

    public ObservableField<Integer> getErrorResId() {
        return errorResId;
    }

    /**
     * The address is stored before subscribing because the later local delete reads
     * selectedAddress rather than this parameter.
     */
    public void handleRemoveConfirmationSelection(DeliveryAddressModel deliveryAddressModel) {

        selectedAddress = deliveryAddressModel;
        // Each emission of the network stream runs the confirmation again, so a later emission can
        // resend the removal request.
        subscription = AppUtils.observeNetworkAvailable()
                .subscribe(isLoggedIn -> handleRemoveConfirmation(deliveryAddressModel, isLoggedIn));
        disposables.add(subscription);
    }

    /**
     * Disposes the shared bag and drops it; this must be the last call on the object, since later
     * loads or removals add to the bag.
     */
    public void clearDisposables() {

        if (disposables != null) {
            if (!disposables.isDisposed()) {
                disposables.dispose();
            }
        }
        disposables = null;
    }

    /**
     * The boxed argument is unboxed by set, so null throws.
     */
    public void setAlpha(Float alpha) {
        this.alpha.set(alpha);
    }

    public void setEnabled(Boolean isEnabled) {
        this.enabledState.set(isEnabled);
    }


    /**
     * Any of the three add-address views opens the map screen when location services are on;
     * otherwise a CURRENT_LOCATION event with a null payload is posted for the observer to handle.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.addAddressButton || view.getId() == R.id.addAddressText || view.getId() == R.id.addAddressContainer) {
            if (AppUtils.isLocationEnabled(ReciprociApp.getAppContext())) {
                AddressMapFragment addressMapFragment = new AddressMapFragment();
                // The new map fragment replaces whatever occupies fragment_container.
                FragmentTransactions.replaceFragment(view.getContext(), addressMapFragment, R.id.fragment_container, 2);
            } else {
                setChanged();
                notifyObservers(new EventWrapper(AppEvent.CURRENT_LOCATION, null));
            }
        }


    }
}
