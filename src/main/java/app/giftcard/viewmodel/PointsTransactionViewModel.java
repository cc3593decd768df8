/*
 * Sends the confirm and unblock requests of a points transaction, built from a BillDetailsModel,
 * each after a connectivity check. Results are reported as StatusHolder events on notifyLiveData.
 * Requests run on the io scheduler and results are observed on the main thread so that handlers
 * can call setValue. All subscriptions sit in one DisposableBag that onCleared disposes.
 */
package app.giftcard.viewmodel;

import com.lanvilor.clubapparel.R;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.giftcard.model.Result2;
import app.giftcard.model.StatusHolder;
import app.giftcard.model.UiStatus;
import app.giftcard.GiftCardRemoteSource;
import app.giftcard.GiftCardRemoteDataSource;

import com.rp.giftcard.core.application.GiftCardApp;
import com.rp.giftcard.data.model.request.BlockUnblockPointRequestModel;
import com.rp.giftcard.data.model.request.ConfirmTransactionRequest;
import com.rp.giftcard.data.model.response.BillDetailsModel;


import schedulers.SchedulerProvider;

import rx.android.MainThreadSchedulers;

import disposables.DisposableBag;

public class PointsTransactionViewModel extends ViewModel {
    private MutableLiveData<StatusHolder> notifyLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> totalVisibility = new MutableLiveData<>();
    private MutableLiveData<Integer> retryVisibility = new MutableLiveData<>();
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private DisposableBag disposables = new DisposableBag();
    private GiftCardRemoteDataSource giftCardRemoteDataSource;
    private GiftCardRemoteSource sessionRepository;

    public PointsTransactionViewModel(GiftCardRemoteSource sessionRepository,
                                      GiftCardRemoteDataSource giftCardRemoteDataSource) {
        this.sessionRepository = sessionRepository;
        this.giftCardRemoteDataSource = giftCardRemoteDataSource;
    }

    /**
     * Maps server results to events. SUCCESS posts CONFIRM_TRANSACTION even when data is null, and
     * any status other than these three posts nothing.
     */
    private void handleConfirmResponse(Result2 response) {
        switch (response.status) {
            case SUCCESS:
                notifyLiveData.setValue(new StatusHolder(UiStatus.CONFIRM_TRANSACTION, response.data));
                break;
            case FAIL:
                notifyLiveData.setValue(new StatusHolder(UiStatus.FAIL, response.data));
                break;
            case FAIL_403:
                notifyLiveData.setValue(new StatusHolder(UiStatus.FAIL_403, response.data));
                break;
        }
    }

    /**
     * Uses the same mapping for block and unblock results, posting BLOCK_UNBLOCK_POINTS on
     * success.
     */
    private void handleBlockResponse(Result2 response) {
        switch (response.status) {
            case SUCCESS:
                notifyLiveData.setValue(new StatusHolder(UiStatus.BLOCK_UNBLOCK_POINTS, response.data));
                break;
            case FAIL:
                notifyLiveData.setValue(new StatusHolder(UiStatus.FAIL, response.data));
                break;
            case FAIL_403:
                notifyLiveData.setValue(new StatusHolder(UiStatus.FAIL_403, response.data));
                break;
        }
    }

    /**
     * A thrown error becomes FAIL with the generic message instead of the server's text.
     */
    private void onConfirmError(Throwable error) throws Exception {
        notifyLiveData.setValue(new StatusHolder(UiStatus.FAIL,
                GiftCardApp.mainAppContext.getString(R.string.genericError)));
    }

    private void onConfirmConnectionChecked(ConfirmTransactionRequest request, Boolean isConnected)
            throws Exception {
        // When not connected, it posts NO_INTERNET and sends no request.
        if (isConnected) {
            disposables.add(
                    giftCardRemoteDataSource.confirmTransaction(request)
                            .subscribeOn(SchedulerProvider.io())
                            .observeOn(MainThreadSchedulers.mainThread())
                            .subscribe(this::handleConfirmResponse,
                                    this::onConfirmError)
            );
        } else {
            notifyLiveData.setValue(new StatusHolder(UiStatus.NO_INTERNET,
                    GiftCardApp.mainAppContext.getString(R.string.noInternet)));
        }
    }

    private void onBlockError(Throwable error) throws Exception {
        notifyLiveData.setValue(new StatusHolder(UiStatus.FAIL,
                GiftCardApp.mainAppContext.getString(R.string.genericError)));
    }

    private void onBlockConnectionChecked(BlockUnblockPointRequestModel request, Boolean isConnected)
            throws Exception {
        if (isConnected) {
            disposables.add(
                    giftCardRemoteDataSource.blockUnblockPoints(request)
                            .subscribeOn(SchedulerProvider.io())
                            .observeOn(MainThreadSchedulers.mainThread())
                            .subscribe(this::handleBlockResponse,
                                    this::onBlockError)
            );
        } else {
            notifyLiveData.setValue(new StatusHolder(UiStatus.NO_INTERNET,
                    GiftCardApp.mainAppContext.getString(R.string.noInternet)));
        }
    }

    /**
     * Wraps a status and payload in a StatusHolder and posts it with setValue, so it must run on
     * the main thread.
     */
    private void postNotification(UiStatus uiStatus, Object data) {
        notifyLiveData.setValue(new StatusHolder(uiStatus, data));
    }

    public MutableLiveData<StatusHolder> getNotifyLiveData() { return notifyLiveData; }

    /**
     * Builds the request from the bill's transaction type and reference number with status ACTIVE.
     * The connectivity check goes through giftCardRemoteDataSource.
     */
    public void confirmTransaction(BillDetailsModel billDetails) {
        ConfirmTransactionRequest request = new ConfirmTransactionRequest();
        request.setGiftCardTransactionType(billDetails.getGiftCardTransactionType());
        request.setGiftCardStatus("ACTIVE");
        request.setReferenceNumber(billDetails.getReferenceNumber());

        disposables.add(
                giftCardRemoteDataSource.checkInternet()
                        .subscribe(isConnected -> onConfirmConnectionChecked(request, isConnected))
        );
    }

    /**
     * Releases the bill's walletAmount, which PointsCheckoutViewModel.buildBlockRequest writes
     * when blocking, against the bill's transaction id.
     */
    public void unblockPoints(BillDetailsModel billDetails) {
        BlockUnblockPointRequestModel request = new BlockUnblockPointRequestModel();
        request.setRequestType("UNBLOCK");
        request.setTransactionId(billDetails.getTransactionId());
        request.setBlockUnBlockPointsWorth(billDetails.getWalletAmount());
        request.setRedeemablePointsWorth(billDetails.getRedeemableCaPointsWorth());

        disposables.add(
                giftCardRemoteDataSource.checkInternet()
                        .subscribe(isConnected -> onBlockConnectionChecked(request, isConnected))
        );
    }

    public MutableLiveData<Integer> getRetryVisibility() { return retryVisibility; }

    public MutableLiveData<String> getErrorMessage() { return errorMessage; }

    public MutableLiveData<Integer> getTotalVisibility() { return totalVisibility; }

    @Override
    public void onCleared() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onCleared();
    }

    /**
     * Only posts RETRY with empty data and starts no request itself.
     */
    public void retryClicked() {
        postNotification(UiStatus.RETRY, "");
    }
}
