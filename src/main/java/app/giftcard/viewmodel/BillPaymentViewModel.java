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


import app.giftcard.model.ServiceResult;
import app.giftcard.model.UiStatus;

import org.json.JSONException;
import org.json.JSONObject;

import app.crypto.CipherUtils;
import logging.Logger2;
import zc.a_2;

public class BillPaymentViewModel extends ViewModel {

    private MutableLiveData<ServiceResult> serviceResult = new MutableLiveData<>();

    private MutableLiveData<BillDetailsModel> billDetails = new MutableLiveData<>();
    private MutableLiveData<Integer> noInternetVisibility = new MutableLiveData<>();
    private MutableLiveData<Integer> progressVisibility = new MutableLiveData<>();
    private a_2 disposables = new a_2();

    private GiftCardRemoteSource paymentRepository;
    GiftCardRemoteDataSource pointsRepository;

    private MutableLiveData<Boolean> isPaymentClicked = new MutableLiveData<>(false);

    public BillPaymentViewModel(GiftCardRemoteSource paymentRepository, GiftCardRemoteDataSource pointsRepository) {
        this.paymentRepository = paymentRepository;
        this.pointsRepository = pointsRepository;

        noInternetVisibility.q(View.GONE);
        progressVisibility.q(View.VISIBLE);
    }

    private void submitPayment(String phonePeId, String uniqueTransactionId) {

        JSONObject requestObjt = new JSONObject();
        try {
            requestObjt.put("", billDetails.f().getTransactionId());
            requestObjt.put("amount", phonePeId);
            requestObjt.put("currency", uniqueTransactionId);
            Log.e("data", requestObjt.toString());
        } catch (JSONException e) {
            if (e.getMessage() != null) {
                Logger2.log(BillPaymentViewModel.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.a().c(e.getMessage());
            }
            FirebaseCrashlytics.a().recordException(e);
        }

        disposables.b(pointsRepository.postRequest(CipherUtils.encrypt(requestObjt.toString()), "getEncryptionKey")
                .l(od.a_2.b())
                .h(yc.a_2.a())
                .j(this::onPaymentSuccess, this::onPaymentError));
    }

    private void onUnblockSuccess(ServiceResult result) throws Exception {
        serviceResult.q(ServiceResult.failWithData(UiStatus.UNBLOCK_SUCCESS, result));
    }

    private void onUnblockError(Throwable throwable) throws Exception {
        serviceResult.q(ServiceResult.fail(GiftCardApp.instance.getString(R.string.generic_error), null));
    }

    private void unblockIfOnline(BlockUnblockPointRequestModel requestModel, Boolean isInternetAvailed) throws Exception {
        if (isInternetAvailed) {
            disposables.b(pointsRepository.unblockPoints(requestModel)
                    .l(od.a_2.b()).h(yc.a_2.a()).j(this::onUnblockSuccess, this::onUnblockError));
        } else
            serviceResult.q(ServiceResult.failWithData(UiStatus.NO_INTERNET_SNAKEBAR, GiftCardApp.instance.getString(R.string.no_internet)));
    }

    private void onPaymentNetworkChecked(String phonePeId, String uniqueTransactionId, Boolean isInternetAvailed) throws Exception {
        if (isInternetAvailed) {
            isPaymentClicked.q(true);
            handleProgress(true);
            submitPayment(phonePeId, uniqueTransactionId);
        } else {
            isPaymentClicked.q(false);
            serviceResult.q(ServiceResult.failWithData(UiStatus.NO_INTERNET, GiftCardApp.instance.getString(R.string.no_internet)));
        }
    }

    private void onPaymentSuccess(ServiceResult result) throws Exception {
        serviceResult.q(result);
        isPaymentClicked.q(false);
    }

    private void onPaymentError(Throwable throwable) throws Exception {
        serviceResult.q(ServiceResult.fail(GiftCardApp.instance.getString(R.string.generic_error), null));
        isPaymentClicked.q(false);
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

    public void unblockPoints(BillDetailsModel model) {

        BlockUnblockPointRequestModel requestModel = new BlockUnblockPointRequestModel();
        requestModel.setBlockUnBlockPointsWorth(model.getWalletAmount());
        requestModel.setRequestType("UNBLOCK");
        requestModel.setRedeemablePointsWorth(model.getRedeemableCaPointsWorth());
        requestModel.setTransactionId(model.getTransactionId());

        disposables.b(
                pointsRepository.checkInternet()
                        .i(isInternetAvailed -> unblockIfOnline(requestModel, isInternetAvailed))
        );
    }

    public void handleProgress(boolean show) {
        if (show) {
            progressVisibility.q(View.VISIBLE);
            noInternetVisibility.q(View.GONE);
        } else {
            progressVisibility.q(View.GONE);
            noInternetVisibility.q(View.GONE);
        }

    }

    public void startPayment(String phonePeId, String uniqueTransactionId) {
        if (getIsPaymentClicked().f() != null && getIsPaymentClicked().f()) {
            return;
        }
        disposables.b(
                paymentRepository.checkInternet()
                        .i(isInternetAvailed -> onPaymentNetworkChecked(phonePeId, uniqueTransactionId, isInternetAvailed)));
    }

    public void noInternetView() {
        noInternetVisibility.q(View.VISIBLE);
        progressVisibility.q(View.GONE);
    }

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
    public MutableLiveData<ServiceResult> serviceLiveData() {
        return serviceResult;
    }

}
