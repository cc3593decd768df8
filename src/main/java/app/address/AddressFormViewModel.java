/*
 * Holds the state of a delivery-address form for data binding and turns a save click into an add
 * or update request to the account API. Text watchers copy typed text into fields. onClick runs
 * validateInput, requires latitude and longitude (and saveEnabled when editing), then checks
 * connectivity before calling addAddress or updateAddress. Both requests build a
 * DeliveryAddressModel from the current fields, show the view bound to addressFormVisibility,
 * clear the flag behind getEditModeFlag, and route the HTTP status to shared handlers. Results
 * reach the view as EventWrapper objects through java.util.Observable and as ApiResult values
 * through validationErrorField, and the DisposableBag shared by the requests and the
 * recent-location save is released by disposeRequests.
 */
package app.address;

import com.lanvilor.clubapparel.R;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.network.AuthRefreshCallback;
import com.tt.reciproci.core.util.network.ServiceCallback;
import com.tt.reciproci.order.menu.data.model.RecentLocation;

import app.analytics.AnalyticsLogger;
import app.database2.DatabaseHolder;
import disposables.DisposableBag;
import rx.android.MainThreadSchedulers;
import app.network.AccountApiRequests;
import observers.ObserverCallback;
import app.di.ApiResult;
import schedulers.SchedulerProvider;
import app.util.AppEvent;
import app.util.AppUtils;
import app.util.AuthRefreshManager;
import app.util.EventWrapper;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Observable;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * ViewModel for the address form
 */
public class AddressFormViewModel extends Observable {

    /**
     * The layout binds to the public fields directly; location, country and city are filled by
     * setLocation or loadAddressForEdit and copied into the request by buildDeliveryAddress, with
     * location sent even when null.
     */
    public ObservableField<String> locationField = new ObservableField<>();
    public ObservableField<String> countryField = new ObservableField<>();
    public ObservableField<String> cityField = new ObservableField<>();
    /**
     * Typed house number, set on each keystroke by houseNoWatcher; validateInput rejects the save
     * while it is null or empty.
     */
    private ObservableField<String> houseNoField = new ObservableField<>();
    /**
     * Typed address text, kept as LiveData and written with setValue from addressWatcher, so it
     * must change on the main thread; loadAddressForEdit does not fill it.
     */
    private MutableLiveData<String> addressField = new MutableLiveData<>();
    /**
     * In this class landmarkField and deliveryNoteField are only written by validateInput, which
     * clears them; the values sent to the server come from landmarkInput and deliveryNoteInput.
     */
    private ObservableField<String> landmarkField = new ObservableField<>();
    public ObservableField<String> addressTypeField = new ObservableField<>();
    private ObservableField<String> deliveryNoteField = new ObservableField<>();
    private ObservableField<String> landmarkInput = new ObservableField<>();
    private ObservableField<String> deliveryNoteInput = new ObservableField<>();
    private ObservableField<String> nameField = new ObservableField<>();
    /**
     * errorCodeField, errorMessageField and errorCodeValue are exposed as getResultCodeField,
     * getErrorCodeField and getProgressVisibleField; in this class their only writes are the
     * resets in validateInput.
     */
    private MutableLiveData<Integer> errorCodeField = new MutableLiveData<>();
    private MutableLiveData<String> errorMessageField = new MutableLiveData<>();
    private ObservableField<String> addressTypeValue = new ObservableField<>();
    private MutableLiveData<Integer> errorCodeValue = new MutableLiveData<>();
    private ObservableField<String> otherTypeField = new ObservableField<>();
    /**
     * Starts as GONE and is exposed as getSaveEnabledField; setErrorCode is its only setter.
     */
    private ObservableInt locationNameVisibility = new ObservableInt(View.GONE);
    private ObservableInt sliderVisibility = new ObservableInt(View.GONE);
    private ObservableInt landmarkVisibility = new ObservableInt(View.GONE);
    private ObservableInt deliveryNoteVisibility = new ObservableInt(View.GONE);
    private ObservableInt nameVisibility = new ObservableInt(View.GONE);
    private ObservableInt houseNoVisibility = new ObservableInt(View.GONE);
    private ObservableField<String> otherDetailsField = new ObservableField<>();
    private ObservableInt addressFormVisibility = new ObservableInt(View.GONE);
    private ObservableFloat progressField = new ObservableFloat();
    private ObservableField<String> houseNoErrorField = new ObservableField<>();
    /**
     * Exposed as getEditModeFlag and written only by setProgressVisibleFlag: false when a request
     * starts, true after a 400, any other unexpected code, a null response or a failure; a 200 or
     * 401 leaves it false.
     */
    private ObservableBoolean saveButtonEnabled = new ObservableBoolean();
    /**
     * The bag holds the saveRecentLocation subscription and is handed to each AccountApiRequests
     * and AuthRefreshManager call; disposeRequests disposes it and nulls the reference.
     */
    private DisposableBag disposables = new DisposableBag();
    /**
     * Carries validation failures as ADDRESS_ERROR and, from loadAddressForEdit, an EDITABLE_DATA
     * signal with an empty message.
     */
    private MutableLiveData<ApiResult> validationErrorField = new MutableLiveData<>();
    private MutableLiveData<Integer> resultCodeField = new MutableLiveData<>();
    /**
     * Coordinates kept as strings; onClick sends nothing unless both are non-null and non-empty,
     * and buildDeliveryAddress passes them through as set.
     */
    private String latitude;
    private String longitude;
    /**
     * Zero until loadAddressForEdit copies the edited address's id, so a request built without
     * loading an address carries 0.
     */
    private int deliveryAddressId;
    /**
     * editMode chooses update over add in onClick; saveEnabled is checked only on the update path.
     */
    boolean editMode = false;
    boolean saveEnabled = false;
    /**
     * Latest connectivity subscription; it is not added to disposables, so disposeRequests does
     * not reach it.
     */
    private Disposable connectionSubscription;


    /**
     * Shows or hides the view bound to the form visibility field; the message is not used
     */
    private void setProgressVisible(boolean visible, String message) {
        if (visible) {
            this.addressFormVisibility.set(View.VISIBLE);
        } else {
            this.addressFormVisibility.set(View.GONE);
        }
    }


    /**
     * Save recent location to DB
     */
    private void saveRecentLocation(final RecentLocation recentLocation) {

        // Single.create defers the DAO work until subscription, so the count and insert run on the
        // io scheduler chosen below rather than on the caller's thread.
        Single<Boolean> observable = Single.create(emitter ->
                saveLocationIfNew(recentLocation, emitter));
        // Both callbacks are empty, so the outcome of the save is ignored; the subscription sits
        // in disposables, so disposeRequests cancels it if it is still pending.
        disposables.add(observable.subscribeOn(SchedulerProvider.io()).observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ObserverCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
            }

            @Override
            public void onError(Throwable error) {

            }
        }));
    }


    /**
     * Called with each value the connectivity stream emits; true starts addAddress, false posts
     * NO_INTERNET_CONNECTION with the localized message.
     */
    private void onConnectionCheckedForAdd(Boolean connected) throws Exception {
        if (connected) {
            addAddress();
        } else {
            // java.util.Observable notifies only after setChanged marks the object, and
            // notifyObservers clears the mark, so each notifyObservers call in this class is
            // preceded by setChanged.
            setChanged();
            notifyObservers(new EventWrapper(AppEvent.NO_INTERNET_CONNECTION, ReciprociApp.getAppContext().getString(R.string.noInternetConnection)));
        }
    }

    /**
     * Save location to DB if it's not present
     */
    private static void saveLocationIfNew(RecentLocation recentLocation, final SingleEmitter<Boolean> emitter)
            throws Exception {
        try {
            // Deduplicates by place id: a place already stored (count 1 or more) is not inserted
            // again.
            int countByPlaceId =
                    DatabaseHolder
                            .getDatabase()
                            .recentLocationDao()
                            .countByPlaceId(recentLocation.getPlaceId());
            if (countByPlaceId == 0) {
                DatabaseHolder.getDatabase().recentLocationDao().insertLocation(recentLocation);
            }
            // Success is emitted whether or not a row was inserted, so the result cannot tell a
            // new location from a duplicate.
            emitter.onSuccess(true);
        } catch (Exception exception) {
            // Any DAO exception, including one from countByPlaceId, goes to onError instead of
            // propagating out of Single.create.
            emitter.onError(exception);
        }
    }


    /**
     * Mirrors onConnectionCheckedForAdd but starts updateAddress on true.
     */
    private void onConnectionCheckedForUpdate(Boolean connected) throws Exception {
        if (connected) {
            updateAddress();
        } else {
            setChanged();
            notifyObservers(new EventWrapper(AppEvent.NO_INTERNET_CONNECTION, ReciprociApp.getAppContext().getString(R.string.noInternetConnection)));
        }
    }

    /**
     * Save last location to analytics
     */
    private void saveLastLocation(String lastLocation) {
        // AnalyticsLogger failures are swallowed so they cannot turn a successful save into an error.
        try {
            // Callers pass the address type text, so that is the value recorded under this event
            // name.
            AnalyticsLogger.trackEvent(ReciprociApp.getAppContext(), "H_Location_Save", lastLocation);
        } catch (Exception ignored) {
        }
    }


    /**
     * Handles a 401 from addAddress by building an AuthRefreshManager with the shared bag and a
     * callback that overrides nothing, so this method itself neither retries the add nor resets
     * progress or the save flag.
     */
    private void refreshAuthForAdd() {
        new AuthRefreshManager(ReciprociApp.getAppContext(), disposables, new AuthRefreshCallback() {

        });
    }


    /**
     * Same as refreshAuthForAdd, for a 401 from updateAddress.
     */
    private void refreshAuthForUpdate() {
        new AuthRefreshManager(ReciprociApp.getAppContext(), disposables, new AuthRefreshCallback() {

        });
    }

    /**
     * Add a new address
     */
    private void addAddress() {
        // Progress 0.6 marks the add as in flight; each outcome other than 200 and 401 sets it to
        // 1.0.
        setProgress(0.6f);
        setProgressVisibleFlag(false);
        setProgressVisible(true, null);
        // The model copies the fields now, so text typed after this point does not reach this
        // request.
        DeliveryAddressModel request = buildDeliveryAddress();
        // The add sends addressTypeField as typed, whereas updateAddress first maps it to HOME,
        // OFFICE or OTHER.
        request.setAddressType(getAddressTypeField().get());
        AccountApiRequests.addDeliveryAddress(disposables, request, new ServiceCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    // Status routing: 200 parses the body and tracks the type, 400 surfaces the
                    // server's error text, 401 hands off to auth refresh, and any other code only
                    // hides the view, with no event.
                    switch (response.code()) {
                        case 200:
                            handleAddSuccess(response);
                            saveLastLocation(getAddressTypeField().get());
                            break;
                        case 400:
                            setProgress(1.0f);
                            setProgressVisibleFlag(true);
                            handleRequestError(response);
                            break;
                        case 401:
                            refreshAuthForAdd();
                            break;
                        default:
                            setProgress(1.0f);
                            setProgressVisibleFlag(true);
                            handleUnexpectedError();
                            break;
                    }
                } else {
                    // A null response is treated like a failed call: progress and flag are
                    // restored, FAILED is posted, then the view is hidden.
                    setProgress(1.0f);
                    setProgressVisibleFlag(true);
                    setChanged();
                    notifyObservers(new EventWrapper(AppEvent.FAILED, ReciprociApp.getAppContext().getString(R.string.requestFailed)));
                    setProgressVisible(false, ReciprociApp.getAppContext().getString(R.string.requestFailed));
                }


            }

            @Override
            public void onFailure(Throwable throwable) {
                // Network or conversion failures end like a null response, but hide the view
                // before posting FAILED.
                setProgress(1.0f);
                setProgressVisibleFlag(true);
                setProgressVisible(false, ReciprociApp.getAppContext().getString(R.string.requestFailed));
                setChanged();
                notifyObservers(new EventWrapper(AppEvent.FAILED, ReciprociApp.getAppContext().getString(R.string.requestFailed)));
            }
        });
    }

    /**
     * Handles a 200 response of
     * {@link AccountApiRequests#addDeliveryAddress(DisposableBag, DeliveryAddressModel, ServiceCallback)} and
     * {@link AccountApiRequests#updateDeliveryAddress(DisposableBag, DeliveryAddressModel, ServiceCallback)}
     */
    private void handleAddSuccess(Response<String> response) {
        try {
            // If the body cannot be parsed as a JSON object the constructor throws, and the catch
            // posts FAILED without hiding the form view.
            JSONObject jsonObject = new JSONObject(response.body());
            setProgressVisible(false, "");
            setChanged();
            // optString returns an empty string when the body has no message key, so SUCCESS may
            // carry empty text.
            notifyObservers(new EventWrapper(AppEvent.SUCCESS, jsonObject.optString("message")));
        } catch (Exception e) {
            setChanged();
            notifyObservers(new EventWrapper(AppEvent.FAILED, ReciprociApp.getAppContext().getString(R.string.requestFailed)));
        }
    }


    /**
     * Handles a 400 response of
     * {@link AccountApiRequests#addDeliveryAddress(DisposableBag, DeliveryAddressModel, ServiceCallback)} and
     * {@link AccountApiRequests#updateDeliveryAddress(DisposableBag, DeliveryAddressModel, ServiceCallback)}
     */
    private void handleRequestError(Response<String> response) {
        // The view is hidden before the body is read, so it is gone even if reading fails.
        setProgressVisible(false, ReciprociApp.getAppContext().getString(R.string.requestFailed));

        try {
            // An OkHttp response body can be consumed only once, so this string is the only read
            // of the error body on this path.
            String errorBody = response.errorBody().string();
            setChanged();
            notifyObservers(
                    new EventWrapper(
                            AppEvent.FAILED,
                            AppUtils.parseErrorMessage(ReciprociApp.getAppContext().getString(R.string.requestFailed), errorBody)
                    )
            );
        } catch (IOException e) {

        }
    }

    /**
     * Handles a response with an unexpected status code
     */
    private void handleUnexpectedError() {
        // No event is posted here, unlike the other failure paths; observers see only the view
        // going away.
        setProgressVisible(false, ReciprociApp.getAppContext().getString(R.string.requestFailed));
    }


    /**
     * Updates address
     */
    private void updateAddress() {
        // Unlike addAddress, progress is not set to 0.6 before this request, though the failure
        // paths still set it to 1.0.
        setProgressVisibleFlag(false);
        setProgressVisible(true, null);
        DeliveryAddressModel request = buildDeliveryAddress();
        String addressType = "";
        // Maps the displayed type to a server code by its position in R.array.addressTypes: index
        // 0 gives HOME, 1 gives OFFICE, any later index OTHER. With the text equal to the second
        // entry, case ignored, addressType becomes OFFICE; with no match it stays empty. The loop
        // does not break, so a later equal entry would win.
        for (int index = 0; index < ReciprociApp.getAppContext().getResources().getStringArray(R.array.addressTypes).length; index++) {
            if (ReciprociApp.getAppContext().getResources().getStringArray(R.array.addressTypes)[index].equalsIgnoreCase(addressTypeField.get())) {
                if (index == 0) {
                    addressType = "HOME";
                } else if (index == 1) {
                    addressType = "OFFICE";
                } else {
                    addressType = "OTHER";
                }
            }
        }

        request.setAddressType(addressType);
        AccountApiRequests.updateDeliveryAddress(disposables, request, new ServiceCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    // Same status routing as addAddress, with refreshAuthForUpdate handling 401.
                    switch (response.code()) {
                        case 200:
                            // AnalyticsLogger runs before handling here, the reverse of addAddress.
                            // Because it swallows exceptions, the order does not change the
                            // result.
                            saveLastLocation(getAddressTypeField().get());
                            handleAddSuccess(response);
                            break;
                        case 400:
                            setProgress(1.0f);
                            setProgressVisibleFlag(true);
                            handleRequestError(response);
                            break;
                        case 401:
                            refreshAuthForUpdate();
                            break;
                        default:
                            setProgress(1.0f);
                            setProgressVisibleFlag(true);
                            handleUnexpectedError();
                            break;

                    }
                } else {
                    setProgress(1.0f);
                    setProgressVisibleFlag(true);
                    setChanged();
                    notifyObservers(new EventWrapper(AppEvent.FAILED, ReciprociApp.getAppContext().getString(R.string.requestFailed)));
                    setProgressVisible(false, ReciprociApp.getAppContext().getString(R.string.requestFailed));
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                setProgress(1.0f);
                setProgressVisibleFlag(true);
                setProgressVisible(false, ReciprociApp.getAppContext().getString(R.string.requestFailed));
                setChanged();
                notifyObservers(new EventWrapper(AppEvent.FAILED, ReciprociApp.getAppContext().getString(R.string.requestFailed)));
            }
        });
    }

    /**
     * Checks internet connection before {@link AddressFormViewModel#addAddress()}
     */
    private void checkConnectionForAdd() {

        // Overwrites any subscription still held in connectionSubscription.
        connectionSubscription = AppUtils.observeNetworkAvailable().subscribe(connected -> onConnectionCheckedForAdd(connected));
    }

    /**
     * Checks internet connection before {@link AddressFormViewModel#updateAddress()}
     */
    private void checkConnectionForUpdate() {

        // Overwrites any subscription still held in connectionSubscription.
        connectionSubscription = AppUtils.observeNetworkAvailable().subscribe(connected -> onConnectionCheckedForUpdate(connected));
    }

    /**
     * Validates the form fields and clears the error fields when all of them are valid
     */
    private boolean validateInput() {
        // Checks run in a fixed order and stop at the first failure, so one click posts at most
        // one ADDRESS_ERROR: house number, address, landmark, type, other details when the type is
        // OTHER, then location.
        if (TextUtils.isEmpty(houseNoField.get())) {
            validationErrorField.setValue(
                    new ApiResult(
                            AppEvent.ADDRESS_ERROR
                            , ReciprociApp.getAppContext().getString(R.string.houseNoRequired),
                            null)
            );
            return false;
        } else if (TextUtils.isEmpty(addressField.getValue())) {
            validationErrorField.setValue(
                    new ApiResult(
                            AppEvent.ADDRESS_ERROR,
                            ReciprociApp.getAppContext().getString(R.string.addressRequired),
                            null)
            );
            return false;
        } else if (TextUtils.isEmpty(landmarkInput.get())) {
            validationErrorField.setValue(
                    new ApiResult
                            (AppEvent.ADDRESS_ERROR, ReciprociApp.getAppContext().getString(R.string.landmarkRequired),
                                    null)
            );
            return false;
        } else if (TextUtils.isEmpty(addressTypeField.get())) {
            validationErrorField.setValue(
                    new ApiResult(AppEvent.ADDRESS_ERROR, ReciprociApp.getAppContext().getString(R.string.addressTypeRequired),
                            null
                    )
            );
            return false;
        } else if (!TextUtils.isEmpty(addressTypeField.get()) &&
                addressTypeField.get().equalsIgnoreCase("OTHER")
                && TextUtils.isEmpty(otherDetailsField.get())) {
            // The type is compared with the literal OTHER, case ignored, not with the addressTypes
            // array that updateAddress uses.
            validationErrorField.setValue(
                    new ApiResult(AppEvent.ADDRESS_ERROR, ReciprociApp.getAppContext().getString(R.string.otherDetailsRequired),
                            null
                    )
            );
            return false;
        } else if (getLocationField().get() != null) {
            // A null location passes; only a location still equal to the placeholder string is
            // rejected, and the placeholder text itself becomes the message.
            if (getLocationField().get().equals(ReciprociApp.getAppContext().getString(R.string.locationPlaceholder))) {
                validationErrorField.setValue(
                        new ApiResult(AppEvent.ADDRESS_ERROR, ReciprociApp.getAppContext().getString(R.string.locationPlaceholder),
                                null
                        )
                );
                return false;
            }
        }

        // Reached only when every check passed; resets the display and error fields before onClick
        // decides whether to send.
        landmarkField.set("");
        errorCodeField.setValue(View.GONE);
        errorMessageField.setValue("");
        errorCodeValue.setValue(View.GONE);
        nameField.set("");
        landmarkVisibility.set(View.GONE);
        deliveryNoteField.set("");
        houseNoVisibility.set(View.GONE);
        return true;
    }

    public ObservableField<String> getAddressTypeField() {
        return addressTypeField;
    }

    /**
     * Returns errorMessageField, which validateInput resets to an empty string.
     */
    public MutableLiveData<String> getErrorCodeField() {
        return errorMessageField;
    }

    /**
     * Returns errorCodeValue, set to View.GONE by validateInput.
     */
    public MutableLiveData<Integer> getProgressVisibleField() {
        return errorCodeValue;
    }

    public ObservableField<String> getOtherTypeField() {
        return otherTypeField;
    }

    /**
     * Each text field except location is given an empty string in place of null; location,
     * latitude and longitude are passed as they are. Landmark and note come from the watcher-fed
     * input fields, not from landmarkField or deliveryNoteField.
     */
    public DeliveryAddressModel buildDeliveryAddress() {
        DeliveryAddressModel request = new DeliveryAddressModel();
        request.setDeliveryAddressId(deliveryAddressId);
        if (deliveryNoteInput.get() == null) {
            request.setDeliveryNote("");
        } else {
            request.setDeliveryNote(deliveryNoteInput.get());
        }
        if (landmarkInput.get() == null) {
            request.setLandMark("");
        } else {
            request.setLandMark(landmarkInput.get());
        }
        if (houseNoField.get() == null) {
            request.setHouseNo("");
        } else {
            request.setHouseNo(houseNoField.get());
        }
        if (addressField.getValue() == null) {
            request.setAddress("");
        } else {
            request.setAddress(addressField.getValue());
        }
        request.setLocation(locationField.get());
        request.setCityName(cityField.get() != null ? cityField.get() : "");
        request.setCountryName(countryField.get() != null ? countryField.get() : "");
        request.setOtherAddressDetails(otherDetailsField.get() != null ? otherDetailsField.get() : "");
        request.setLatitude(getLatitude());
        request.setLongitude(getLongitude());
        return request;
    }

    /**
     * Returns locationNameVisibility, the value written by setErrorCode.
     */
    public ObservableInt getSaveEnabledField() {
        return locationNameVisibility;
    }

    /**
     * Returns errorCodeField, set to View.GONE by validateInput.
     */
    public MutableLiveData<Integer> getResultCodeField() {
        return errorCodeField;
    }

    public ObservableField<String> getLocationField() {
        return locationField;
    }


    public String getLatitude() {
        return latitude;
    }


    public String getLongitude() {
        return longitude;
    }

    public ObservableField<String> getOtherDetailsField() {
        return otherDetailsField;
    }

    public ObservableInt getSliderVisibility() {
        return sliderVisibility;
    }

    public ObservableFloat getProgressField() {
        return progressField;
    }

    /**
     * Returns saveButtonEnabled, the flag written by setProgressVisibleFlag.
     */
    public ObservableBoolean getEditModeFlag() {
        return saveButtonEnabled;
    }

    public ObservableInt getLandmarkVisibility() {
        return landmarkVisibility;
    }

    public ObservableInt getHouseNoVisibility() {
        return houseNoVisibility;
    }

    public ObservableInt getAddressFormVisibility() {
        return addressFormVisibility;
    }

    public ObservableField<String> getLandmarkField() {
        return landmarkField;
    }

    public ObservableField<String> getNameField() {
        return nameField;
    }

    public ObservableField<String> getDeliveryNoteField() {
        return deliveryNoteField;
    }

    public ObservableInt getNameVisibility() {
        return nameVisibility;
    }

    public ObservableInt getDeliveryNoteVisibility() {
        return deliveryNoteVisibility;
    }

    public ObservableField<String> getHouseNoErrorField() {
        return houseNoErrorField;
    }

    /**
     * Each call returns a new watcher whose onTextChanged copies the whole current text, not just
     * the changed span, into houseNoField.
     */
    public TextWatcher houseNoWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                houseNoField.set(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Feeds landmarkInput, the landmark value validated and sent in the request.
     */
    public TextWatcher landmarkWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                landmarkInput.set(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    public TextWatcher addressTypeWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The typed type goes into addressTypeField as is; updateAddress later matches it
                // against R.array.addressTypes.
                addressTypeField.set(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    public MutableLiveData<ApiResult> getValidationErrorField() {
        return validationErrorField;
    }

    /**
     * The null check makes a second call harmless; after this the field stays null.
     */
    public void disposeRequests() {
        if (disposables != null) {
            if (!disposables.isDisposed()) {
                disposables.dispose();
            }
        }
        disposables = null;

    }

    public AddressFormViewModel() {

    }

    /**
     * Saves the location from the {@link Bundle} to DB
     */
    public void restoreLocation(Bundle bundle) {
        // Bundle.getDouble returns 0.0 for a missing key, so only an explicit -1 in either
        // coordinate skips the save; a bundle with no coordinates passes the check as 0.0, 0.0.
        if (bundle.getDouble("latitude") != -1 && bundle.getDouble("longitude") != -1) {
            // Missing place strings default to empty; saveLocationIfNew then skips the insert if a
            // row with that place id exists.
            RecentLocation recentLocation = new RecentLocation(bundle.getString("place_id", ""), bundle.getString("place_name", ""),
                    bundle.getString("place_address", ""), bundle.getDouble("latitude"),
                    bundle.getDouble("longitude"));
            saveRecentLocation(recentLocation);

        }
    }

    /**
     * Sets location to model
     */
    public void setLocation(String locationString, String countryName, String cityName) {
        locationField.set(locationString);
        countryField.set(countryName);
        cityField.set(cityName);
        // setChanged is called without notifyObservers, so no observer is told now; the mark stays
        // until a later notifyObservers call.
        setChanged();

    }

    /**
     * Sets edit-mode
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Sets other type of address
     */
    public void setOtherType(String otherType) {
        otherTypeField.set(otherType);
    }


    /**
     * Sets the value of {@link #getSaveEnabledField()}
     */
    public void setErrorCode(int codeValue) {
        locationNameVisibility.set(codeValue);
    }


    /**
     * Loads address for edit
     */
    public void loadAddressForEdit(DeliveryAddressModel deliveryAddressModel) {
        // Copies the saved address into the fields buildDeliveryAddress reads; addressField,
        // otherDetailsField and the coordinates are left as they were and come from the watchers
        // and setters.
        locationField.set(deliveryAddressModel.getLocation());
        houseNoField.set(deliveryAddressModel.getHouseNo());
        landmarkInput.set(deliveryAddressModel.getLandMark());
        addressTypeField.set(deliveryAddressModel.getAddressType());
        deliveryNoteInput.set(deliveryAddressModel.getDeliveryNote());
        countryField.set(deliveryAddressModel.getCountryName());
        cityField.set(deliveryAddressModel.getCityName());
        // Keeping the id is what makes a later update target this address.
        deliveryAddressId = deliveryAddressModel.getDeliveryAddressId();
        setChanged();
        // EDITABLE_DATA with an empty message travels on the validation LiveData, so observers of
        // getValidationErrorField receive it alongside validation errors.
        validationErrorField.setValue(new ApiResult(AppEvent.EDITABLE_DATA, "", null));
    }


    /**
     * Save button enabled state
     */
    public void setSaveEnabled(boolean saveEnabled) {
        // Read only on the update path of onClick.
        this.saveEnabled = saveEnabled;
    }

    /**
     * Sets latitude
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Sets longitude
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Sets slider visibility
     */
    public void setSliderVisibility(int visibility) {
        sliderVisibility.set(visibility);
    }

    /**
     * Sets progress
     */
    public void setProgress(Float progress) {
        // In this class 0.6 is set when an add starts and 1.0 when a request fails.
        this.progressField.set(progress);
    }

    /**
     * Sets the progress flag
     */
    public void setProgressVisibleFlag(Boolean flag) {
        this.saveButtonEnabled.set(flag);
    }

    /**
     * Address change watcher
     */
    public TextWatcher addressWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Uses setValue, so this watcher must fire on the main thread.
                addressField.setValue(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    /**
     * Delivery note change watcher
     */
    public TextWatcher deliveryNoteWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Feeds deliveryNoteInput, the note value sent in the request.
                deliveryNoteInput.set(charSequence.toString());


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    /**
     * Handles clicks on the save and location name buttons
     */
    public void onClick(View v) {
        // Saving needs valid input plus non-empty latitude and longitude, and in edit mode
        // saveEnabled must also be true; an unmet condition after validation returns silently,
        // without an event.
        if (v.getId() == R.id.saveButton) {
            if (validateInput()) {
                if (editMode) {
                    if (latitude != null && !latitude.isEmpty()) {
                        if (longitude != null && !longitude.isEmpty()) {
                            if (saveEnabled) {
                                // The request starts only once the connectivity stream reports
                                // true.
                                checkConnectionForUpdate();
                            }
                        }
                    }
                } else {
                    if (latitude != null && !latitude.isEmpty()) {
                        if (longitude != null && !longitude.isEmpty()) {
                            checkConnectionForAdd();
                        }
                    }

                }

            }
        } else if (v.getId() == R.id.locationNameButton) {
            // The location name button only posts LOCATION_NAME with an empty message.
            setChanged();
            notifyObservers(new EventWrapper(AppEvent.LOCATION_NAME, ""));
        }
    }
}
