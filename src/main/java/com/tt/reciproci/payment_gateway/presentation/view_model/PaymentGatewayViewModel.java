/*
 * Drives three network operations for a payment screen: starting a payment, checking order status
 * and unblocking points. Each first asks the use case whether internet is available, then calls
 * the use case on an IO thread and posts the result to serviceData on the main thread, or posts a
 * no-internet status when offline. progressVisibility and noInternetVisibility hold View
 * visibility constants for the screen. isPaymentClicked stops a second payment from starting while
 * one is pending. All subscriptions share one CompositeDisposable that is disposed in onCleared.
 */
package com.tt.reciproci.payment_gateway.presentation.view_model;

import com.tt.reciproci.R;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.payment_gateway.data.model.request.UnblockPointRequestModel;
import com.tt.reciproci.payment_gateway.domain.PaymentGatewayUseCase;

import app.di.ApiResult;
import app.crypto.CipherUtils;
import app.util.AppEvent;
import logging.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PaymentGatewayViewModel extends ViewModel {

    /**
     * Single result channel for all operations; observers tell them apart by status, such as
     * UNBLOCK_SUCCESS, CHECK_ORDER_STATUS, the two no-internet events or a default error.
     */
    private MutableLiveData<ApiResult> serviceData = new MutableLiveData<>();
    private MutableLiveData<Integer> noInternetVisibility = new MutableLiveData<>();
    private MutableLiveData<Integer> progressVisibility = new MutableLiveData<>();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private PaymentGatewayUseCase paymentUseCase;

    private MutableLiveData<ApiResult> orderData = new MutableLiveData<>();

    public PaymentGatewayViewModel(PaymentGatewayUseCase paymentUseCase) {
        this.paymentUseCase = paymentUseCase;
        // The screen starts in a loading state: progress shown, no-internet view hidden.
        noInternetVisibility.setValue(View.GONE);
        progressVisibility.setValue(View.VISIBLE);

    }

    private void checkOrderStatusIfOnline(JSONObject requestJson, Boolean isAvailInternet) throws Exception {
        if (isAvailInternet) {
            // The JSON body is encrypted with CipherUtils before sending, and the literal
            // "orderStatusTracker" is passed as the use case's second argument.
            compositeDisposable.add(paymentUseCase.checkOrderStatus(CipherUtils.encrypt(requestJson.toString()), "orderStatusTracker").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(apiResult -> {
                                onOrderStatus(apiResult);
                            },
                            error -> {
                                onOrderStatusError(error);
                            }));
        } else {
            // Order-status and unblock use the snackbar event when offline, while a payment
            // attempt uses NO_INTERNET_CONNECTION.
            serviceData.setValue(ApiResult.withStatus(AppEvent.NO_INTERNET_SNAKEBAR, ReciprociApp.getAppContext().getString(R.string.no_internet)));
        }
    }

    private void onUnblockSuccess(ApiResult apiResult) throws Exception {
        // The whole response ApiResult becomes the data of a new one, so observers must unwrap one
        // level to reach the server payload.
        serviceData.setValue(ApiResult.withStatus(AppEvent.UNBLOCK_SUCCESS,apiResult));
    }

    private void onUnblockError(Throwable t) throws Exception {
        serviceData.setValue(ApiResult.defaultError(ReciprociApp.getAppContext().getString(R.string.common_error)));
    }

    private void unblockPointIfOnline(UnblockPointRequestModel unblockPointRequestModel, Boolean isAvailInternet) throws Exception {
       if (isAvailInternet) {
            // Unlike the other two calls, the unblock request is sent as a model object rather
            // than encrypted JSON.
            compositeDisposable.add(paymentUseCase.unBlockPointApi(unblockPointRequestModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(apiResult -> {
                                onUnblockSuccess(apiResult);
                            },
                            error -> {
                                onUnblockError(error);
                            }));
        } else {
            serviceData.setValue(ApiResult.withStatus(AppEvent.NO_INTERNET_SNAKEBAR, ReciprociApp.getAppContext().getString(R.string.no_internet)));
        }   }

    private void startPaymentIfOnline(String txnId, String amount, String email, Boolean isAvailInternet) throws Exception {
        if (isAvailInternet) {
            // Set before the request so later getPostData calls return early until onPaymentResult
            // or onPaymentError resets it.
            isPaymentClicked.setValue(true);
            handleProgress(true);
            submitPaymentRequest(txnId, amount, email);

        } else {
            // Reset when offline so the user can try again.
            isPaymentClicked.setValue(false);
            serviceData.setValue(ApiResult.withStatus(AppEvent.NO_INTERNET_CONNECTION, ReciprociApp.getAppContext().getString(R.string.no_internet)));
        }
    }


    public void handleProgress(boolean isVisible) {
        if (isVisible) {
            progressVisibility.setValue(View.VISIBLE);
        } else {
            progressVisibility.setValue(View.GONE);
        }
        // Every call also hides the no-internet view, whether progress is being shown or hidden.
        noInternetVisibility.setValue(View.GONE);
    }

    public void noInternetView() {
        noInternetVisibility.setValue(View.VISIBLE);
        progressVisibility.setValue(View.GONE);
    }

    /**
     * Java runs field initializers before the constructor body, so this is false, not null, before
     * the first getPostData call, even though it is declared lower down.
     */
    private MutableLiveData<Boolean> isPaymentClicked = new MutableLiveData<>(false);

    private void onPaymentResult(ApiResult apiResult) throws Exception {
        // The payment result is forwarded unchanged, unlike order-status and unblock results,
        // which are re-tagged.
        serviceData.setValue(apiResult);
        isPaymentClicked.setValue(false);
    }

    private void onPaymentError(Throwable throwable) throws Exception {
        serviceData.setValue(ApiResult.defaultError(ReciprociApp.getAppContext().getString(R.string.common_error)));
        isPaymentClicked.setValue(false);
    }

    private void onOrderStatus(ApiResult apiResult) throws Exception {
        serviceData.setValue(ApiResult.withStatus(AppEvent.CHECK_ORDER_STATUS,apiResult));

    }

    private void onOrderStatusError(Throwable error) throws Exception {
        serviceData.setValue(ApiResult.defaultError(ReciprociApp.getAppContext().getString(R.string.common_error)));

    }

    public void callOrderStatusApi(String txnId, String amount, String email) {
        JSONObject object = new JSONObject();
        // If a put fails, the exception is logged to Logger2 and Crashlytics, and the request
        // still goes out with the fields added so far.
        try {
            object.put("txnId", txnId);
            object.put("amount", amount);
        } catch (JSONException e) {
            if (e.getMessage() != null) {
                Logger2.logError(PaymentGatewayViewModel.class
                        .getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // The connectivity answer decides between the encrypted order-status call and the offline
        // snackbar event.
        compositeDisposable.add(paymentUseCase.isAvailInternet().subscribe(isAvailInternet -> {
            checkOrderStatusIfOnline(object, isAvailInternet);
        }));

    }

    public void callUnBlockPointApi(int txnOid) {
        UnblockPointRequestModel unblockPointRequestModel = new UnblockPointRequestModel(txnOid);
        compositeDisposable.add(paymentUseCase.isAvailInternet().subscribe(isAvailInternet -> {
            unblockPointIfOnline(unblockPointRequestModel, isAvailInternet);
        }));

    }

    private void submitPaymentRequest(String txnId, String amount, String email) {

        JSONObject object = new JSONObject();
        try {
            object.put("txnId", txnId);
            object.put("amount", amount);
        } catch (JSONException e) {
            if (e.getMessage() != null) {
                Logger2.logError(PaymentGatewayViewModel.class
                        .getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);

        }

        // The encrypted txnId and amount go out with the literal "getEncryptionKey"; the response
        // reaches onPaymentResult, and any error reaches onPaymentError.
        compositeDisposable.add(
                paymentUseCase.getPostData(CipherUtils.encrypt(object.toString()), "getEncryptionKey")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(apiResult -> {
                                    onPaymentResult(apiResult);
                                },
                                error -> {
                                    onPaymentError(error);
                                }));

    }


    public void getPostData(String txnId, String amount, String email) {
        // The null check avoids unboxing a null Boolean. A true value means a payment is already
        // pending, so the tap is ignored.
        if (getIsPaymentClicked().getValue() != null) {
            if (getIsPaymentClicked().getValue())
                return;
        }
        compositeDisposable.add(paymentUseCase.isAvailInternet().subscribe(isAvailInternet -> {
            startPaymentIfOnline(txnId, amount, email, isAvailInternet);
        }));
    }

    public MutableLiveData<ApiResult> serviceLiveData() {
        return serviceData;
    }

    public MutableLiveData<Integer> getNoInternetVisibility() {
        return noInternetVisibility;
    }

    public MutableLiveData<Integer> getProgressVisibility() {
        return progressVisibility;
    }

    @Override
    public void onCleared() {
        // Disposing cancels every pending request, so no callback writes LiveData after the
        // ViewModel is cleared.
        if (compositeDisposable != null) {
            if (!compositeDisposable.isDisposed())
                compositeDisposable.dispose();
        }
        super.onCleared();
    }


    public MutableLiveData<Boolean> getIsPaymentClicked() {
        return isPaymentClicked;

    }
}
