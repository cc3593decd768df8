/*
 * Backs the post-payment dialog. callUnBlockPointApi checks connectivity, then sends the unblock
 * request on a background scheduler and handles the reply on the main thread. Every result lands
 * in serviceLiveData: UnblockSuccessObserver wraps a reply as UNBLOCK_SUCCESS, a stream error
 * becomes a fail with the generic message, and no connection becomes NO_INTERNET_CONNECTION.
 * retryClicked posts a RETRY outcome to messageNotifyLiveData, and onCleared disposes every
 * subscription held in the bag.
 */
package com.tt.reciproci.payment_gateway.presentation.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.payment_gateway.data.model.request.UnblockPointRequestModel;
import com.tt.reciproci.payment_gateway.domain.PaymentGatewayUseCase;

import com.tt.reciproci.R;

import app.di.ApiResult;

import app.util.AppEvent;

import result.Outcome;

import result.Status2;

import disposables.DisposableBag;

import schedulers.SchedulerProvider;

import rx.android.MainThreadSchedulers;

public class PostPaymentDialogViewModel extends ViewModel {
    private MutableLiveData<Outcome> messageNotifyLiveData = new MutableLiveData<>();
    /**
     * Package-private so UnblockSuccessObserver, in the same package, can post to it.
     */
    MutableLiveData<ApiResult> serviceLiveData = new MutableLiveData<>();
    private PaymentGatewayUseCase paymentGatewayUseCase;
    private DisposableBag disposables = new DisposableBag();
    /**
     * Public for data binding; nothing in this class writes these three.
     */
    public MutableLiveData<Integer> successPopUp = new MutableLiveData<>();
    public MutableLiveData<Integer> failurePopUp = new MutableLiveData<>();
    public MutableLiveData<String> failureReason = new MutableLiveData<>();

    public PostPaymentDialogViewModel(PaymentGatewayUseCase paymentGatewayUseCase) {
        this.paymentGatewayUseCase = paymentGatewayUseCase;

    }

    public MutableLiveData<ApiResult> getServiceLiveData() {
        return serviceLiveData;
    }

    public MutableLiveData<Outcome> messageNotifyMutableLiveData() {
        return messageNotifyLiveData;
    }

    @Override
    public void onCleared() {
        if (disposables != null) {
            if (!disposables.isDisposed()) {
                disposables.dispose();
            }
        }
        super.onCleared();
    }

    private void onUnblockError(Throwable throwable) throws Exception {
        serviceLiveData.setValue(ApiResult.fail(
                ReciprociApp.getAppContext().getString(R.string.generic_error)));
    }

    private void onUnblockInternetCheck(UnblockPointRequestModel unblockPointRequestModel, Boolean isAvailInternet) throws Exception {
        if (isAvailInternet) {
            disposables.add(paymentGatewayUseCase.unBlockPointApi(unblockPointRequestModel)
                    .subscribeOn(SchedulerProvider.background())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new UnblockSuccessObserver(this), throwable -> onUnblockError(throwable))
            );
        } else {
            serviceLiveData.setValue(ApiResult.withStatus(AppEvent.NO_INTERNET_CONNECTION, ReciprociApp.getAppContext().getString(R.string.no_internet)));
        }
    }


    /**
     * Shows no progress of its own; the caller learns the outcome only from serviceLiveData.
     */
    public void callUnBlockPointApi(int txnOid) {
        UnblockPointRequestModel requestModel = new UnblockPointRequestModel(txnOid);

        disposables.add(
                paymentGatewayUseCase.isAvailInternet().subscribe(isAvailInternet -> onUnblockInternetCheck(requestModel, isAvailInternet))
        );
    }

    public void retryClicked() {
        messageNotifyLiveData.setValue(new Outcome(Status2.RETRY, ""));
    }

}
