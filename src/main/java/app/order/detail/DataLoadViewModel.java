/*
 * Loads a list through OrderTrackingRemoteDataUseCase and turns the outcome into view state for
 * one screen. checkInternet starts each load: it asks the use case for connectivity, then either
 * calls loadData or shows the no-internet view. loadData fetches getFaqList in the background and
 * handles the answer on the main thread, where handleResult or onError first leave the shimmer
 * state and then publish the data or a message through the result LiveData. Each case of
 * updateUiState sets all four visibility fields, leaving exactly one of the data, shimmer,
 * no-internet and message views visible. Both subscriptions go into one DisposableBag that is
 * created on first use.
 */
package app.order.detail;

import com.lanvilor.clubapparel.R;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tt.reciproci.core.application.ReciprociApp;

import io.reactivex.disposables.Disposable;


import app.di.ApiResult;

import orders.faq.OrderTrackingRemoteDataUseCase;

import disposables.DisposableBag;

import schedulers.SchedulerProvider;

import rx.android.MainThreadSchedulers;

import app.util.AppEvent;

public class DataLoadViewModel extends ViewModel {

    /**
     * Source of both the connectivity check and the list fetch; it is assigned only in the
     * constructor.
     */
    private OrderTrackingRemoteDataUseCase repository;
    /**
     * Single outlet for both payloads and messages: postState wraps data and postMessage wraps
     * text, each under an AppEvent status with code 0, so observers must branch on the status to
     * tell them apart.
     */
    private MutableLiveData<ApiResult> result = new MutableLiveData<>();
    /**
     * Stays null until getCompositeDisposable first runs, so read it only through that getter.
     */
    private DisposableBag compositeDisposable;
    /**
     * In this class these five public fields are written only by updateUiState, which keeps the
     * four visibilities consistent with each other.
     */
    public MutableLiveData<Integer> noInternetVisibility = new MutableLiveData<>();
    public MutableLiveData<String> messageText = new MutableLiveData<>();
    public MutableLiveData<Integer> messageVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> shimmerVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> dataVisibility = new MutableLiveData<>();

    private String lastInput;

    public DataLoadViewModel(OrderTrackingRemoteDataUseCase repository) {

        this.repository = repository;
    }


    /**
     * A null input sends the message through postMessage, which shows it and also publishes it on
     * result. Any other input only switches the screen to the message view and publishes nothing.
     */
    private void showError(String input, String message) {
        if (input == null)
            try {
                postMessage(AppEvent.HANDLE_COMMON_UI, message);
            } catch (Exception e) {

            }
        else
            updateUiState(AppEvent.HANDLE_COMMON_UI, message);
    }

    /**
     * Every branch first moves to the data view, so in the error branches the message view then
     * replaces it. FAIL expects data to hold the error text, hence the String cast; SUCCESS passes
     * data on unchanged as FAQ_TRANSACTION.
     */
    private void handleResult(ApiResult apiResult, String input) {
        switch (apiResult.status) {

            // AUTH_FAIL ends the load with the generic error: reloading with the same token only
            // gets the same answer.
            case AUTH_FAIL:
                updateUiState(AppEvent.SHIMMER_DISABLE, "");
                showGenericError();
                break;

            case SUCCESS:
                updateUiState(AppEvent.SHIMMER_DISABLE, "");
                postState(AppEvent.FAQ_TRANSACTION, apiResult.data);
                break;

            case FAIL:
                updateUiState(AppEvent.SHIMMER_DISABLE, "");
                showError(input, (String) apiResult.data);
                break;

            default:
                updateUiState(AppEvent.SHIMMER_DISABLE, "");
                showGenericError();
        }
    }

    /**
     * Unlike showError, this publishes the message on result as well as showing it, whatever the
     * input was.
     */
    private void showGenericError() {
        updateUiState(AppEvent.HANDLE_COMMON_UI, ReciprociApp.getAppContext().getString(R.string.genericError));
        postMessage(AppEvent.HANDLE_COMMON_UI, ReciprociApp.getAppContext().getString(R.string.genericError));
    }

    private void loadData(String input) {

        // subscribeOn moves the fetch off the main thread and observeOn brings the answer back,
        // which onResult and onError need because they write LiveData with setValue.
        Disposable disposable =
                repository.getFaqList(input)
                        .subscribeOn(SchedulerProvider.background())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(x -> onResult(input, x),
                                this::onError);

        // Stored so this subscription can be disposed together with the others in the bag.
        getCompositeDisposable().add(disposable);
    }


    private void onResult(String input, ApiResult apiResult) throws Exception {
        handleResult(apiResult, input);
    }

    /**
     * A thrown error never carries server text: the user gets the generic message after the
     * shimmer state ends.
     */
    private void onError(Throwable throwable) throws Exception {
        updateUiState(AppEvent.SHIMMER_DISABLE, "");
        postMessage(AppEvent.HANDLE_COMMON_UI, ReciprociApp.getAppContext().getString(R.string.genericError));
    }

    /**
     * Only a true answer starts the fetch; false shows the no-internet view and makes no request.
     */
    private void onConnectionChecked(String input, Boolean isConnected) throws Exception {
        if (isConnected)
            loadData(input);
        else
            updateUiState(AppEvent.NO_INTERNET_CONNECTION, "");

    }

    private void postState(AppEvent state, Object data) {
        result.setValue(ApiResult.withStatusAndCode(state, data, 0));
    }

    private void postMessage(AppEvent state, String message) {
        updateUiState(AppEvent.HANDLE_COMMON_UI, message);
        result.setValue(ApiResult.withStatusAndCode(state, message, 0));
    }


    /**
     * Creates the bag on the first call and returns that same bag afterwards.
     */
    public DisposableBag getCompositeDisposable() {
        if (compositeDisposable == null)
            compositeDisposable = new DisposableBag();
        return compositeDisposable;
    }

    /**
     * Handing out the LiveData type keeps posting to result inside this class.
     */
    public LiveData<ApiResult> getResult() {
        return result;
    }


    /**
     * No scheduler is set here, so onConnectionChecked runs on whatever thread isAvailInternet
     * emits on.
     */
    public void checkInternet(String input) {
        lastInput = input;
        Disposable disposable =
                repository.isAvailInternet()
                        .subscribe(x -> onConnectionChecked(input, x));
        getCompositeDisposable().add(disposable);
    }

    // Switches which of the data, shimmer, no-internet and message views is shown.
    public void updateUiState(AppEvent state, String message) {
        // Only HANDLE_COMMON_UI writes messageText, so the last message stays in it through later
        // states. A state with no case changes nothing.
        switch (state) {

            case HANDLE_COMMON_UI:
                dataVisibility.setValue(View.GONE);
                shimmerVisibility.setValue(View.GONE);
                noInternetVisibility.setValue(View.GONE);
                messageVisibility.setValue(View.VISIBLE);
                messageText.setValue(message);
                break;

            case SHIMMER_ENABLE:
                dataVisibility.setValue(View.GONE);
                shimmerVisibility.setValue(View.VISIBLE);
                noInternetVisibility.setValue(View.GONE);
                messageVisibility.setValue(View.GONE);
                break;

            case NO_INTERNET_CONNECTION:
                dataVisibility.setValue(View.GONE);
                shimmerVisibility.setValue(View.GONE);
                noInternetVisibility.setValue(View.VISIBLE);
                messageVisibility.setValue(View.GONE);
                break;

            case SHIMMER_DISABLE:
                dataVisibility.setValue(View.VISIBLE);
                shimmerVisibility.setValue(View.GONE);
                noInternetVisibility.setValue(View.GONE);
                messageVisibility.setValue(View.GONE);
                break;

            default:
                break;
        }
    }

}
