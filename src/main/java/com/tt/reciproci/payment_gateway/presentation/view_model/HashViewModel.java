/*
 * Requests a hash through the use case on an IO thread and publishes the outcome to observers as
 * an ApiResult on the main thread. A successful response is forwarded tagged HASH. A non-success
 * status and a stream error both publish HANDLE_COMMON_UI: the first carries the common error
 * text, the second null data.
 */
package com.tt.reciproci.payment_gateway.presentation.view_model;

import com.tt.reciproci.R;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.payment_gateway.data.model.request.HashRequestModel;
import com.tt.reciproci.payment_gateway.domain.HashUseCase;

import app.di.ApiResult;
import app.util.AppEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class HashViewModel extends ViewModel {

    private CompositeDisposable compositeDisposable;
    private HashUseCase hashUseCase;
    private MutableLiveData<ApiResult> hashData = new MutableLiveData<>();

    public HashViewModel(HashUseCase hashUseCase) {
        this.hashUseCase = hashUseCase;
    }

    /**
     * The throwable is not inspected, so every failure reaches observers as the same null-data
     * event with code 0.
     */
    private void handleHashError(Throwable error) throws Exception {
        postStatusWithCode(AppEvent.HANDLE_COMMON_UI, null, 0);
    }

    private void handleHashResponse(ApiResult response) {

        // Only AppEvent.SUCCESS counts as success; any other status falls through to the common
        // error message.
        if (response.status == AppEvent.SUCCESS) {
            postStatus(AppEvent.HASH, response.data);
            Log.d("HashViewModel", "checkResponseApiStatus: response success" + response.data.toString());
        } else {
            showCommonError();
        }
    }

    private void showCommonError() {
        String message = ReciprociApp.getAppContext().getString(R.string.common_error);
        postStatusWithCode(AppEvent.HANDLE_COMMON_UI,
                message, 0);
    }

    private void postStatus(AppEvent status, Object data) {
        // Success results carry code -1, while both error paths in this class pass 0.
        hashData.setValue(ApiResult.withStatusAndCode(status, data, -1));
    }

    private void postStatusWithCode(
            AppEvent appEvent,
            Object data,
            int code
    ) {
        // setValue must run on the main thread, which the
        // observeOn(AndroidSchedulers.mainThread()) in getHash provides for both callbacks.
        hashData.setValue(ApiResult.withStatusAndCode(appEvent, data, code));
    }

    /**
     * Created lazily on first use and then reused, so every getHash call adds to the same
     * container.
     */
    public CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    public void getHash(final HashRequestModel hashRequestModel) {
        // Work runs on Schedulers.io() and callbacks are delivered on the Android main thread.
        getCompositeDisposable().add(hashUseCase.getHash(hashRequestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    handleHashResponse(response);
                }, error -> {
                    handleHashError(error);
                }));
    }

    public LiveData<ApiResult> hashLiveData() {
        return hashData;
    }
}
