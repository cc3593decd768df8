/*
 * Holds the state of a bill-payment screen and runs its two network actions: paying a bill and
 * releasing blocked points. Results reach the view through LiveData. startPayment first asks
 * paymentRepository whether the device is online. If it is, it marks a payment as in flight, shows
 * progress and posts an encrypted JSON request through pointsRepository; the result or error lands
 * in serviceResult and clears the in-flight flag. unblockPoints builds an UNBLOCK request from a
 * bill model and sends it only when online. All Rx subscriptions go into one CompositeDisposable,
 * which onCleared disposes.
 */
package app.giftcard.viewmodel;

import com.lanvilor.clubapparel.R;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rp.giftcard.core.application.GiftCardApp;
import com.rp.giftcard.data.model.request.BlockUnblockPointRequestModel;
import com.rp.giftcard.data.model.response.BillDetailsModel;

import app.giftcard.GiftCardRemoteDataSource;
import app.giftcard.GiftCardRemoteSource;


import app.giftcard.model.Result2;
import app.giftcard.model.UiStatus;

import org.json.JSONException;
import org.json.JSONObject;

import app.crypto.CipherUtils;
import logging.Logger2;
import io.reactivex.disposables.CompositeDisposable;

public class BillPaymentViewModel extends ViewModel {

    /**
     * Single channel for every outcome the view reacts to: the payment result, generic errors, the
     * two no-internet statuses and unblock success.
     */
    private MutableLiveData<Result2> serviceResult = new MutableLiveData<>();

    private MutableLiveData<BillDetailsModel> billDetails = new MutableLiveData<>();
    /**
     * Both visibility fields hold View.VISIBLE or View.GONE; the constructor starts with progress
     * shown and the no-internet view hidden.
     */
    private MutableLiveData<Integer> noInternetVisibility = new MutableLiveData<>();
    private MutableLiveData<Integer> progressVisibility = new MutableLiveData<>();
    private CompositeDisposable disposables = new CompositeDisposable();

    private GiftCardRemoteSource paymentRepository;
    /**
     * Carries both the payment post and the unblock call, while paymentRepository is used here
     * only for its connectivity check.
     */
    GiftCardRemoteDataSource pointsRepository;

    /**
     * True while a payment request is outstanding; startPayment returns early while it is true, so
     * repeated taps send at most one request at a time.
     */
    private MutableLiveData<Boolean> isPaymentClicked = new MutableLiveData<>(false);

    public BillPaymentViewModel(GiftCardRemoteSource paymentRepository, GiftCardRemoteDataSource pointsRepository) {
        this.paymentRepository = paymentRepository;
        this.pointsRepository = pointsRepository;

        noInternetVisibility.setValue(View.GONE);
        progressVisibility.setValue(View.VISIBLE);
    }

    /**
     * If building the JSON throws, the error is logged to Logger2 and Crashlytics and the request
     * is still sent with whatever fields were already added.
     */
    private void submitPayment(String amount, String currency) {

        JSONObject requestJson = new JSONObject();
        try {
            // getValue() is null until the view sets the bill details, so they must be set before
            // startPayment is called.
            requestJson.put("", billDetails.getValue().getTransactionId());
            requestJson.put("amount", amount);
            requestJson.put("currency", currency);
            Log.e("data", requestJson.toString());
        } catch (JSONException e) {
            if (e.getMessage() != null) {
                Logger2.log(BillPaymentViewModel.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // The JSON is encrypted with CipherUtils before sending; work runs on the io scheduler and
        // handlers run on the main thread, which LiveData.setValue requires.
        disposables.add(pointsRepository.postRequest(CipherUtils.encrypt(requestJson.toString()), "getEncryptionKey")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onPaymentSuccess, this::onPaymentError));
    }

    /**
     * The raw result is wrapped with the UNBLOCK_SUCCESS status, which tells it apart from a
     * payment result posted to the same serviceResult.
     */
    private void onUnblockSuccess(Result2 result) throws Exception {
        serviceResult.setValue(Result2.failWithData(UiStatus.UNBLOCK_SUCCESS, result));
    }

    /**
     * The throwable is dropped; the view only receives the generic_error string.
     */
    private void onUnblockError(Throwable throwable) throws Exception {
        serviceResult.setValue(Result2.fail(GiftCardApp.mainAppContext.getString(R.string.generic_error), null));
    }

    /**
     * When offline no request is sent; the NO_INTERNET_SNAKEBAR status with the no_internet text
     * is posted instead.
     */
    private void unblockIfOnline(BlockUnblockPointRequestModel requestModel, Boolean isInternetAvailed) throws Exception {
        if (isInternetAvailed) {
            disposables.add(pointsRepository.unblockPoints(requestModel)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onUnblockSuccess, this::onUnblockError));
        } else
            serviceResult.setValue(Result2.failWithData(UiStatus.NO_INTERNET_SNAKEBAR, GiftCardApp.mainAppContext.getString(R.string.no_internet)));
    }

    /**
     * The flag is set before the request goes out, so a second startPayment arriving before the
     * response returns early; offline resets it and posts NO_INTERNET without touching progress.
     */
    private void onPaymentNetworkChecked(String amount, String currency, Boolean isInternetAvailed) throws Exception {
        if (isInternetAvailed) {
            isPaymentClicked.setValue(true);
            handleProgress(true);
            submitPayment(amount, currency);
        } else {
            isPaymentClicked.setValue(false);
            serviceResult.setValue(Result2.failWithData(UiStatus.NO_INTERNET, GiftCardApp.mainAppContext.getString(R.string.no_internet)));
        }
    }

    /**
     * Both payment handlers clear the flag, so a new payment can start after any outcome.
     */
    private void onPaymentSuccess(Result2 result) throws Exception {
        serviceResult.setValue(result);
        isPaymentClicked.setValue(false);
    }

    private void onPaymentError(Throwable throwable) throws Exception {
        serviceResult.setValue(Result2.fail(GiftCardApp.mainAppContext.getString(R.string.generic_error), null));
        isPaymentClicked.setValue(false);
    }

    public MutableLiveData<BillDetailsModel> getBillDetailsModel() {
        return billDetails;
    }

    public MutableLiveData<Boolean> getIsPaymentClicked(){
        return isPaymentClicked;
    }
    public MutableLiveData<Integer> getNoInternetVisibility() {
        return noInternetVisibility;
    }

    public MutableLiveData<Integer> getProgressVisibility() {
        return progressVisibility;
    }

    /**
     * Maps the model's wallet amount to the block/unblock worth, plus redeemable points worth and
     * transaction id, then checks connectivity through pointsRepository before sending.
     */
    public void unblockPoints(BillDetailsModel model) {

        BlockUnblockPointRequestModel requestModel = new BlockUnblockPointRequestModel();
        requestModel.setBlockUnBlockPointsWorth(model.getWalletAmount());
        requestModel.setRequestType("UNBLOCK");
        requestModel.setRedeemablePointsWorth(model.getRedeemableCaPointsWorth());
        requestModel.setTransactionId(model.getTransactionId());

        disposables.add(
                pointsRepository.checkInternet()
                        .subscribe(isInternetAvailed -> unblockIfOnline(requestModel, isInternetAvailed))
        );
    }

    /**
     * Both branches hide the no-internet view; only progress visibility differs.
     */
    public void handleProgress(boolean show) {
        if (show) {
            progressVisibility.setValue(View.VISIBLE);
            noInternetVisibility.setValue(View.GONE);
        } else {
            progressVisibility.setValue(View.GONE);
            noInternetVisibility.setValue(View.GONE);
        }

    }

    /**
     * A null flag counts as not clicked.
     */
    public void startPayment(String amount, String currency) {
        if (getIsPaymentClicked().getValue() != null && getIsPaymentClicked().getValue()) {
            return;
        }
        disposables.add(
                paymentRepository.checkInternet()
                        .subscribe(isInternetAvailed -> onPaymentNetworkChecked(amount, currency, isInternetAvailed)));
    }

    /**
     * Inverse of handleProgress(true): shows the no-internet view and hides progress.
     */
    public void noInternetView() {
        noInternetVisibility.setValue(View.VISIBLE);
        progressVisibility.setValue(View.GONE);
    }

    /**
     * Disposing cancels pending requests so their handlers no longer post to LiveData after the
     * ViewModel is gone.
     */
    @Override
    public void onCleared() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onCleared();
    }

    /**
     * Get Notification on what to show.
     */
    public MutableLiveData<Result2> serviceLiveData() {
        return serviceResult;
    }

}
