/*
 * Screens observe two LiveData streams. The service stream gets a loading value, then either the
 * gateway's ApiResult or a failure carrying the generic error text; the message stream gets the
 * no-internet outcome. Both actions ask the use case for internet availability first and only then
 * subscribe to the gateway call, which runs on a background scheduler and delivers on the main
 * thread. Every subscription goes into one DisposableBag, which onCleared disposes.
 */
package com.tt.reciproci.payment_gateway.presentation.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tt.reciproci.R;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.payment_gateway.domain.PaymentGatewayUseCase;

import app.di.ApiResult;

import disposables.DisposableBag;

import result.Outcome;
import result.Status2;

import rx.android.MainThreadSchedulers;

import schedulers.SchedulerProvider;

/**
 * Loads the customer's saved payment cards and deletes one. Each action first checks the
 * connection: offline sends NO_INTERNET on the message stream, online sends LOADING and then the
 * gateway's result on the service stream.
 */
public class SavedCardsViewModel extends ViewModel {

    private final PaymentGatewayUseCase paymentGatewayUseCase;
    private final MutableLiveData<ApiResult> serviceLiveData = new MutableLiveData<>();
    private final MutableLiveData<Outcome> messageNotifyLiveData = new MutableLiveData<>();
    private final DisposableBag disposables = new DisposableBag();

    public SavedCardsViewModel(PaymentGatewayUseCase paymentGatewayUseCase) {
        this.paymentGatewayUseCase = paymentGatewayUseCase;
    }

    public MutableLiveData<ApiResult> serviceLiveData() {
        return serviceLiveData;
    }

    public MutableLiveData<Outcome> messageNotifyMutableLiveData() {
        return messageNotifyLiveData;
    }

    public void getSavedCards() {
        disposables.add(paymentGatewayUseCase.isAvailInternet().subscribe(isAvailable -> {
            if (isAvailable) {
                // Loading is posted before the call so the observer can show progress. setValue
                // has to run on the main thread.
                serviceLiveData.setValue(ApiResult.loading());
                // The request is added to the bag as well, so both the availability check and the
                // call are disposed in onCleared. observeOn moves delivery to the main thread that
                // setValue requires.
                disposables.add(paymentGatewayUseCase.getCustomerPaymentOptions("getCustomerPaymentOptions")
                        .subscribeOn(SchedulerProvider.background())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(serviceLiveData::setValue, this::onError));
            } else {
                // When offline, the service stream keeps its last value and no loading is posted;
                // only the message stream changes.
                messageNotifyLiveData.setValue(new Outcome(Status2.NO_INTERNET, ReciprociApp.getAppContext().getString(R.string.no_internet)));
            }
        }));
    }

    public void deleteClicked(String customerCardId) {
        disposables.add(paymentGatewayUseCase.isAvailInternet().subscribe(isAvailable -> {
            if (isAvailable) {
                serviceLiveData.setValue(ApiResult.loading());
                // customerCardId is passed on as given; nothing here checks it for null or empty.
                // The outcome arrives on the same service stream as the card list.
                disposables.add(paymentGatewayUseCase.deleteCard(customerCardId, "deleteCustomerCard")
                        .subscribeOn(SchedulerProvider.background())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(serviceLiveData::setValue, this::onError));
            } else {
                messageNotifyLiveData.setValue(new Outcome(Status2.NO_INTERNET, ReciprociApp.getAppContext().getString(R.string.no_internet)));
            }
        }));
    }

    private void onError(Throwable throwable) {
        // The throwable is dropped, so every failure shows the same generic text.
        serviceLiveData.setValue(ApiResult.fail(ReciprociApp.getAppContext().getString(R.string.genericError)));
    }

    @Override
    protected void onCleared() {
        // The bag is disposed before super.onCleared.
        disposables.dispose();
        super.onCleared();
    }
}
