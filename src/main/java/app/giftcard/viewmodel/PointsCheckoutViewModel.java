/*
 * Backs a checkout screen where a bill is paid partly or fully with loyalty points: it exposes
 * LiveData for data binding, recomputes amounts when points are ticked or typed, and calls remote
 * sources to block or unblock points and to confirm the transaction. Callers must put a
 * BillDetailsModel into billDetailsModel before calling populateBillDetails, placeOrder or
 * proceedPay, because all three dereference its value. Each network call first runs a connectivity
 * check, then sends the request on the io scheduler and observes the result on the main thread.
 * The flags placingOrder and releasingPoints decide how a block response is handled, and outcomes
 * reach the screen as StatusData on notifyLiveData.
 */
package app.giftcard.viewmodel;

import com.lanvilor.clubapparel.R;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.giftcard.model.Result2;
import app.giftcard.model.StatusData;
import app.giftcard.model.UiStatus;
import app.snackbar.AmountFormatter;
import app.giftcard.GiftCardRemoteSource;
import app.giftcard.GiftCardRemoteDataSource;

import com.rp.giftcard.core.application.GiftCardApp;
import com.rp.giftcard.data.model.request.BlockUnblockPointRequestModel;
import com.rp.giftcard.data.model.request.ConfirmTransactionRequest;
import com.rp.giftcard.data.model.response.BillDetailsModel;
import com.rp.giftcard.data.model.response.CustomerWalletModel;


import schedulers.SchedulerProvider;

import rx.android.MainThreadSchedulers;

import disposables.DisposableBag;

public class PointsCheckoutViewModel extends ViewModel {
    private final GiftCardRemoteDataSource giftCardRepository;
    private final GiftCardRemoteSource sessionRepository;
    /**
     * Written only by updateAmounts while points are applied, together with walletBalance.
     * calculateRemainingPoints reads both, so they stay 0.0 until points are first ticked.
     */
    private double billAmount;
    private MutableLiveData<BillDetailsModel> billDetailsModel = new MutableLiveData<>();
    private MutableLiveData<String> buttonText = new MutableLiveData<>();
    private MutableLiveData<Boolean> buttonEnabled = new MutableLiveData<>();
    /**
     * Holds the last wallet whose redeem type is POINTS in populateBillDetails. onPointsClick
     * reaches updateAmounts only when points is set and not "0", and that happens only alongside
     * this assignment, so the wallet is non-null there.
     */
    private CustomerWalletModel pointsWallet;
    private double walletBalance;
    private MutableLiveData<Integer> pgVisibility = new MutableLiveData<>();
    private MutableLiveData<String> payablePointsText = new MutableLiveData<>();
    private MutableLiveData<Integer> placeOrderVisibility = new MutableLiveData<>();
    /**
     * Starts false and is flipped only by onPointsClick.
     */
    private MutableLiveData<Boolean> pointsApplied = new MutableLiveData<>();
    /**
     * Only the constructor writes it in this class. Until it turns true, onPointsClick only posts
     * NOT_ELIGIBLE_FOR_REWARD.
     */
    private MutableLiveData<Boolean> profileCompleted = new MutableLiveData<>();
    private MutableLiveData<Integer> pointsSelectedIcon = new MutableLiveData<>();
    private MutableLiveData<Integer> pointslayoutVisibility = new MutableLiveData<>();
    private MutableLiveData<String> points = new MutableLiveData<>();
    private MutableLiveData<String> pointsWorth = new MutableLiveData<>();
    private MutableLiveData<String> payablePointsWorth = new MutableLiveData<>();
    private MutableLiveData<Integer> remainingVisibility = new MutableLiveData<>();
    private MutableLiveData<String> remainingAmount = new MutableLiveData<>();
    private MutableLiveData<Integer> showProgress = new MutableLiveData<>();
    private MutableLiveData<Integer> pointsHintVisibility = new MutableLiveData<>();
    private MutableLiveData<Integer> pointsDetailVisibility = new MutableLiveData<>();
    private MutableLiveData<Integer> pointsSectionVisibility = new MutableLiveData<>();
    /**
     * Holds the remaining amount as a number, parsed back from the formatted text so it carries
     * the formatter's rounding.
     */
    private MutableLiveData<Double> remainingAmountValue = new MutableLiveData<>();
    private MutableLiveData<String> totalAmount = new MutableLiveData<>();
    private MutableLiveData<String> pointsHint = new MutableLiveData<>();
    private MutableLiveData<String> totalWithCurrency = new MutableLiveData<>();
    private MutableLiveData<Result2> responseLiveData = new MutableLiveData<>();
    /**
     * True during placeOrder. While it is true, a successful BLOCK posts POINTS_PAYMENT and a
     * failed confirm sends no UNBLOCK.
     */
    private boolean placingOrder;
    /**
     * Set only when handleConfirmResponse sends an UNBLOCK, so that the next block response is
     * read as that release.
     */
    private boolean releasingPoints;
    private MutableLiveData<StatusData> notifyLiveData = new MutableLiveData<StatusData>();
    /**
     * Holds every subscription so that onCleared can dispose them together.
     */
    private DisposableBag disposables = new DisposableBag();
    /**
     * Prefix for every displayed amount, and part of the zero texts that
     * updatePlaceOrderVisibility matches. It is set by populateBillDetails or
     * showBillWithoutWallet.
     */
    private String currencySymbol;

    /**
     * Sets the starting screen state: points unticked, detail and remaining rows hidden,
     * pgVisibility shown and place order hidden, and the button enabled with its label.
     */
    public PointsCheckoutViewModel(GiftCardRemoteSource sessionRepository, GiftCardRemoteDataSource giftCardRepository) {
        this.sessionRepository = sessionRepository;
        this.giftCardRepository = giftCardRepository;
        this.pointsSelectedIcon.setValue(R.drawable.points_unchecked);
        this.pointsDetailVisibility.setValue(View.GONE);
        this.pointslayoutVisibility.setValue(View.GONE);
        this.pointsSectionVisibility.setValue(View.GONE);
        this.pointsApplied.setValue(false);
        this.remainingVisibility.setValue(View.GONE);
        this.pgVisibility.setValue(View.VISIBLE);
        this.placeOrderVisibility.setValue(View.GONE);
        this.showProgress.setValue(View.GONE);
        this.buttonText.setValue(GiftCardApp.mainAppContext.getString(R.string.buttonLabel));
        this.buttonEnabled.setValue(true);
        this.profileCompleted.setValue(false);
        this.pointsHintVisibility.setValue(View.VISIBLE);
        this.pointsHint.setValue(GiftCardApp.mainAppContext.getString(R.string.pointsHint));
    }

    /**
     * Recomputes amounts for the current tick state. When points are applied and the worth is at
     * least the bill, points pay the whole bill and remaining and total become zero. Otherwise the
     * whole worth is used: bill 500 and worth 200 give payable 200, and remaining and total 300.
     * When points are not applied, only total is reset to the full bill, and remainingAmount keeps
     * its old text.
     */
    private void updateAmounts(BillDetailsModel billDetailsModel, CustomerWalletModel customerWalletModel) {
        if (Boolean.TRUE.equals(pointsApplied.getValue())) {
            billAmount = Double.parseDouble(billDetailsModel.getBillAmount().toString());
            walletBalance = Double.parseDouble(customerWalletModel.getRewardWorth().toString());

            if (walletBalance == billAmount || walletBalance > billAmount) {
                // Stored without the currency prefix because buildBlockRequest parses it back with
                // Double.parseDouble.
                payablePointsWorth.setValue(AmountFormatter.INSTANCE.format(Double.parseDouble(billDetailsModel.getBillAmount().toString())));
                remainingAmount.setValue(currencySymbol + " " + "0.00");
                totalAmount.setValue(currencySymbol + " " + "0.00");
                remainingAmountValue.setValue(0.0);
            } else if (walletBalance < billAmount) {
                payablePointsWorth.setValue(AmountFormatter.INSTANCE.format(Double.parseDouble(customerWalletModel.getRewardWorth().toString())));
                double remaining = billAmount - walletBalance;
                String formatted = AmountFormatter.INSTANCE.format(Double.valueOf(remaining));
                remainingAmount.setValue(currencySymbol + " " + formatted);
                totalAmount.setValue(currencySymbol + " " + formatted);
                remainingAmountValue.setValue(Double.parseDouble(AmountFormatter.INSTANCE.format(remaining)));
            }
        } else {
            String formatted = AmountFormatter.INSTANCE.format(Double.parseDouble(billDetailsModel.getBillAmount().toString()));
            totalAmount.setValue(currencySymbol + " " + formatted);
        }
    }

    /**
     * Toggles the in-button spinner. While it shows, the label is blanked and the button disabled,
     * so it cannot be tapped again until the request ends.
     */
    private void handleProgress(boolean visible) {
        if (visible) {
            showProgress.setValue(View.VISIBLE);
            buttonText.setValue("");
            buttonEnabled.setValue(false);
        } else {
            showProgress.setValue(View.GONE);
            buttonText.setValue(GiftCardApp.mainAppContext.getString(R.string.buttonLabel));
            buttonEnabled.setValue(true);
        }
    }

    /**
     * Turns progress on before the connectivity check so that the button stays locked for the
     * whole round trip. The flow continues in onBlockConnectionChecked.
     */
    private void submitBlockPoints(BlockUnblockPointRequestModel request) {
        handleProgress(true);
        disposables.add(
                sessionRepository.checkInternet()
                        .subscribe(isConnected -> onBlockConnectionChecked(request, isConnected))
        );
    }

    /**
     * Matches only the literal texts 0, 0.0 and 0.00. A Double 0.0, which prints as "0.0",
     * matches, but "0.000" does not.
     */
    private boolean isZeroAmount(String amount) {
        return amount.equalsIgnoreCase("0")
                || amount.equalsIgnoreCase("0.0")
                || amount.equalsIgnoreCase("0.00");
    }

    /**
     * Shows the place-order section and hides pgVisibility when totalAmount equals currencySymbol
     * followed by " 0", " 0.0" or " 0.00", and does the reverse for any other total. A null total
     * leaves both views unchanged.
     */
    private void updatePlaceOrderVisibility() {
        if (totalAmount.getValue() != null) {
            if (totalAmount.getValue().equalsIgnoreCase(currencySymbol + " 0")
                    || totalAmount.getValue().equalsIgnoreCase(currencySymbol + " 0.0")
                    || totalAmount.getValue().equalsIgnoreCase(currencySymbol + " 0.00")) {
                placeOrderVisibility.setValue(View.VISIBLE);
                pgVisibility.setValue(View.GONE);
            } else {
                placeOrderVisibility.setValue(View.GONE);
                pgVisibility.setValue(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a block or unblock request from the bill and the current payablePointsWorth, with
     * null counting as 0.0. As a side effect it writes the same worth into the bill's
     * walletAmount, which handlePlaceOrderResponse subtracts for the loyalty amount and
     * PointsTransactionViewModel.unblockPoints reads.
     */
    private BlockUnblockPointRequestModel buildBlockRequest(String requestType) {
        BlockUnblockPointRequestModel request = new BlockUnblockPointRequestModel();
        request.setTransactionId(billDetailsModel.getValue().getTransactionId());
        request.setRequestType(requestType);
        request.setRedeemablePointsWorth(billDetailsModel.getValue().getRedeemableCaPointsWorth());
        // payablePointsWorth must hold plain numeric text here, because Double.parseDouble throws
        // on text such as an empty string.
        request.setBlockUnBlockPointsWorth(payablePointsWorth.getValue() != null ? Double.parseDouble(payablePointsWorth.getValue()) : 0.0);
        billDetailsModel.getValue().setWalletAmount(payablePointsWorth.getValue() != null ? Double.parseDouble(payablePointsWorth.getValue()) : 0.0);
        return request;
    }

    /**
     * Handles block and unblock results. After placeOrder, progress stays on and the screen is
     * sent POINTS_PAYMENT. After proceedPay, the loyalty amount is the bill minus the blocked
     * amount (500 - 200 = 300.00) and the bill is marked non-refundable. The UNBLOCK sent after a
     * failed confirm also lands here and only clears progress. A SUCCESS with null data posts
     * nothing and leaves progress as it is.
     */
    private void handlePlaceOrderResponse(Result2 result) {
        switch (result.status) {
            case SUCCESS:
                if (result.data != null) {
                    // The flag is cleared here so that the next block response takes the normal
                    // path.
                    if (releasingPoints) {
                        releasingPoints = false;
                        handleProgress(false);
                    } else if (placingOrder) {
                        notifyLiveData.setValue(new StatusData(UiStatus.POINTS_PAYMENT, ""));
                    } else {
                        handleProgress(false);
                        billDetailsModel.getValue().setIsRefundable(false);
                        // Parsed back from formatted text so that the loyalty amount keeps the
                        // formatter's rounding.
                        billDetailsModel.getValue().setLoyaltyAmount(Double.parseDouble(AmountFormatter.INSTANCE.format(billDetailsModel.getValue().getBillAmount() - billDetailsModel.getValue().getWalletAmount())));
                        notifyLiveData.setValue(new StatusData(UiStatus.PROCEED_TO_PAY, ""));
                    }
                }
                break;
            case FAIL:
                handleProgress(false);
                notifyLiveData.setValue(new StatusData(UiStatus.FAIL, result.data));
                break;
            case FAIL_403:
                handleProgress(false);
                notifyLiveData.setValue(new StatusData(UiStatus.FAIL_403, result.data));
                break;
            default:
                handleProgress(false);
                showGenericError();
                break;
        }
    }

    /**
     * Clears progress for every outcome before branching, so each path leaves the button usable
     * unless it starts another request.
     */
    private void handleConfirmResponse(Result2 result) {
        handleProgress(false);

        switch (result.status) {
            case SUCCESS:
                if (result.data != null) {
                    notifyLiveData.setValue(new StatusData(UiStatus.PLACE_ORDER_SUCCESS, result));
                }
                break;
            case FAIL:
                // Outside placeOrder, this sends UNBLOCK for the current payable worth.
                // submitBlockPoints turns progress back on, and the FAIL below is posted before
                // that unblock answers.
                if (!placingOrder) {
                    releasingPoints = true;
                    submitBlockPoints(buildBlockRequest("UNBLOCK"));
                }
                notifyLiveData.setValue(new StatusData(UiStatus.FAIL, result.data));
                break;
            case FAIL_403:
                handleProgress(false);
                notifyLiveData.setValue(new StatusData(UiStatus.FAIL_403, result.data));
                break;
            default:
                showGenericError();
                break;
        }
    }

    /**
     * Any error thrown by the block stream clears progress and posts FAIL with the generic
     * message, not the server's text.
     */
    private void onBlockError(Throwable error) throws Exception {
        handleProgress(false);
        notifyLiveData.setValue(new StatusData(UiStatus.FAIL, GiftCardApp.mainAppContext.getString(R.string.genericError)));
    }

    /**
     * Runs on whichever thread checkInternet emits on. When connected, the request runs on the io
     * scheduler and results are observed on the main thread, where LiveData.setValue must be
     * called.
     */
    private void onBlockConnectionChecked(BlockUnblockPointRequestModel request, Boolean isConnected) throws Exception {
        if (isConnected) {
            disposables.add(
                    giftCardRepository.blockUnblockPoints(request)
                            .subscribeOn(SchedulerProvider.io())
                            .observeOn(MainThreadSchedulers.mainThread())
                            .subscribe(this::handlePlaceOrderResponse,
                                    this::onBlockError)
            );
        } else {
            handleProgress(false);
            notifyLiveData.setValue(new StatusData(UiStatus.NO_INTERNET,
                    GiftCardApp.mainAppContext.getString(R.string.noInternet)));
        }
    }

    private void onConfirmError(Throwable error) throws Exception {
        handleProgress(false);
        notifyLiveData.setValue(new StatusData(UiStatus.FAIL, GiftCardApp.mainAppContext.getString(R.string.genericError)));
    }

    /**
     * Data binding adapter for the pointsCheckImage attribute. A layout can pass it a drawable id
     * such as the one held in pointsSelectedIcon.
     */
    @BindingAdapter("pointsCheckImage")
    public static void setPointsCheckImage(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /**
     * Uses the same connectivity branch as onBlockConnectionChecked, but routes results to
     * handleConfirmResponse and onConfirmError.
     */
    private void onConfirmConnectionChecked(ConfirmTransactionRequest request, Boolean isConnected) throws Exception {
        if (isConnected) {
            disposables.add(
                    giftCardRepository.confirmTransaction(request)
                            .subscribeOn(SchedulerProvider.io())
                            .observeOn(MainThreadSchedulers.mainThread())
                            .subscribe(this::handleConfirmResponse,
                                    this::onConfirmError)
            );
        } else {
            handleProgress(false);
            notifyLiveData.setValue(new StatusData(UiStatus.NO_INTERNET,
                    GiftCardApp.mainAppContext.getString(R.string.noInternet)));
        }
    }

    /**
     * Fallback used when the bill carries no wallet list. points reads "0", so onPointsClick
     * ignores taps, and the currency comes from the bill's currency rather than the gift card
     * currency. It does not call updatePlaceOrderVisibility, so pgVisibility keeps its current
     * value.
     */
    private void showBillWithoutWallet(BillDetailsModel billDetailsModel) {
        this.pointslayoutVisibility.setValue(View.VISIBLE);
        this.points.setValue("0");
        currencySymbol = (billDetailsModel.getCurrency() != null) ? billDetailsModel.getCurrency() : "";
        pointsWorth.setValue(currencySymbol + " " + "0");
        totalAmount.setValue(currencySymbol + " " +
                AmountFormatter.INSTANCE.format(Double.parseDouble(billDetailsModel.getBillAmount().toString())));
    }

    private void showGenericError() {
        notifyLiveData.setValue(new StatusData(UiStatus.FAIL,
                GiftCardApp.mainAppContext.getString(R.string.genericError)));
    }

    /**
     * Restores the default hint. It is called at the end of calculateRemainingPoints and of
     * onPointsClick.
     */
    private void resetPointsHint() {
        pointsHintVisibility.setValue(View.VISIBLE);
        pointsHint.setValue(GiftCardApp.mainAppContext.getString(R.string.pointsHint));
    }

    /**
     * Recomputes amounts from the typed points against billAmount and walletBalance from the last
     * updateAmounts, then refreshes place-order visibility. The input must be empty or numeric,
     * since Double.parseDouble throws otherwise. The examples below use bill 500 and worth 200.
     */
    public void calculateRemainingPoints(String editedPoints) {
        if (!editedPoints.isEmpty()) {
            double pointsEntered = Double.parseDouble(editedPoints);

            if (pointsEntered < billAmount) {
                // Within the worth, typing 150 leaves remaining and total at 350.
                if (pointsEntered <= walletBalance) {
                    double remaining = billAmount - pointsEntered;
                    String formatted = currencySymbol + " " + AmountFormatter.INSTANCE.format(Double.valueOf(remaining));
                    remainingAmount.setValue(formatted);
                    totalAmount.setValue(formatted);
                    remainingAmountValue.setValue(Double.parseDouble(AmountFormatter.INSTANCE.format(remaining)));
                } else {
                    // Typing more than the worth, such as 250, posts SET_POINTS with "200.0" and
                    // then the limit error. setValue hands both events to active observers in
                    // order, and remaining becomes 300.
                    notifyLiveData.setValue(new StatusData(UiStatus.SET_POINTS, String.valueOf(walletBalance)));
                    notifyLiveData.setValue(new StatusData(UiStatus.LESS_TXN_AMOUNT_ERROR,
                            GiftCardApp.mainAppContext.getString(R.string.pointsLimitError)));
                    String remaining = currencySymbol + " " +
                            AmountFormatter.INSTANCE.format(Double.valueOf(billAmount - walletBalance));
                    remainingAmount.setValue(remaining);
                    totalAmount.setValue(remaining);
                }
            } else if (pointsEntered == billAmount) {
                if (pointsEntered <= walletBalance) {
                    double remaining = billAmount - pointsEntered;
                    String formatted = currencySymbol + " " + AmountFormatter.INSTANCE.format(Double.valueOf(remaining));
                    remainingAmount.setValue(formatted);
                    totalAmount.setValue(formatted);
                } else {
                    notifyLiveData.setValue(new StatusData(UiStatus.LESS_POINT_ERROR,
                            GiftCardApp.mainAppContext.getString(R.string.pointsLimitError)));
                    String remaining = currencySymbol + " " +
                            AmountFormatter.INSTANCE.format(Double.valueOf(billAmount - walletBalance));
                    remainingAmount.setValue(remaining);
                    totalAmount.setValue(remaining);
                }
            } else {
                // Typed above the bill. If the worth exceeds the bill, the event carries the worth
                // when it also exceeds the typed value, and carries the bill otherwise. With bill
                // 500 and worth 800, typing 600 carries 800 and typing 900 carries 500.
                if (walletBalance > billAmount) {
                    if (walletBalance > pointsEntered) {
                        notifyLiveData.setValue(new StatusData(UiStatus.LES_POINT_AMOUNT_ERROR,
                                AmountFormatter.INSTANCE.format(walletBalance)));
                    } else {
                        notifyLiveData.setValue(new StatusData(UiStatus.LES_POINT_AMOUNT_ERROR,
                                AmountFormatter.INSTANCE.format(billAmount)));
                    }
                } else {
                    // When the worth is no larger than the bill, payable is capped at the worth
                    // and remaining is the bill minus the worth. This is the only branch here that
                    // writes payablePointsWorth.
                    payablePointsWorth.setValue(AmountFormatter.INSTANCE.format(walletBalance));
                    notifyLiveData.setValue(new StatusData(UiStatus.LESS_TXN_AMOUNT_ERROR,
                            GiftCardApp.mainAppContext.getString(R.string.pointsLimitError)));
                    String remaining = currencySymbol + " " +
                            AmountFormatter.INSTANCE.format(Double.valueOf(billAmount - walletBalance));
                    remainingAmount.setValue(remaining);
                    totalAmount.setValue(remaining);
                }
            }
        } else {
            // A cleared field makes the total fall back to the full bill, read from
            // billDetailsModel rather than from billAmount.
            String remaining = currencySymbol + " " +
                    AmountFormatter.INSTANCE.format(billDetailsModel.getValue().getBillAmount());
            remainingAmount.setValue(remaining);
            totalAmount.setValue(remaining);
        }
        updatePlaceOrderVisibility();
        resetPointsHint();
    }

    public MutableLiveData<BillDetailsModel> getBillDetailsModel() { return billDetailsModel; }

    public MutableLiveData<String> getButtonText() { return buttonText; }

    public MutableLiveData<Integer> getClPgVisibility() { return pgVisibility; }

    public MutableLiveData<Integer> getClPlaceOrderVisibility() { return placeOrderVisibility; }

    public MutableLiveData<Integer> getClRemainingVisibility() { return remainingVisibility; }

    public MutableLiveData<Boolean> getIsButtonEnabled() { return buttonEnabled; }

    public MutableLiveData<Boolean> getIsProfileCompleted() { return profileCompleted; }

    public MutableLiveData<StatusData> getNotifyLiveData() { return notifyLiveData; }

    public MutableLiveData<String> getPayablePointsText() { return payablePointsText; }

    public MutableLiveData<String> getPayablePointsWorth() { return payablePointsWorth; }

    public MutableLiveData<String> getPoints() { return points; }

    public MutableLiveData<Integer> getPointsDetailVisibility() { return pointsDetailVisibility; }

    public MutableLiveData<Integer> getPointsSelectedIcon() { return pointsSelectedIcon; }

    public MutableLiveData<String> getPointsWorth() { return pointsWorth; }

    public MutableLiveData<Integer> getPointslayoutVisibility() { return pointslayoutVisibility; }

    public MutableLiveData<String> getRemainingAmount() { return remainingAmount; }

    public MutableLiveData<Integer> getShowProgress() { return showProgress; }

    public MutableLiveData<String> getTotalAmount() { return totalAmount; }

    /**
     * Locks the button and checks connectivity, then sends the confirm in
     * onConfirmConnectionChecked. The result lands in handleConfirmResponse.
     */
    public void confirmTransaction(ConfirmTransactionRequest request) {
        handleProgress(true);
        disposables.add(
                sessionRepository.checkInternet()
                        .subscribe(isConnected -> onConfirmConnectionChecked(request, isConnected))
        );
    }

    /**
     * The parameter shadows the billAmount field and is only null-checked. A non-null value copies
     * the reference number and transaction type with status ACTIVE, and null returns an empty
     * request.
     */
    public ConfirmTransactionRequest buildConfirmRequest(Double billAmount) {
        ConfirmTransactionRequest request = new ConfirmTransactionRequest();
        if (billAmount != null) {
            request.setReferenceNumber(billDetailsModel.getValue().getReferenceNumber());
            request.setGiftCardStatus("ACTIVE");
            request.setGiftCardTransactionType(billDetailsModel.getValue().getGiftCardTransactionType());
        }
        return request;
    }

    @Override
    public void onCleared() {
        // Disposes pending subscriptions so that no result reaches this ViewModel after it is
        // cleared.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onCleared();
    }

    /**
     * Toggles whether points are applied. Taps do nothing while pointsSectionVisibility is
     * VISIBLE, post NOT_ELIGIBLE_FOR_REWARD when the profile is incomplete, and are ignored when
     * points is null or "0". Otherwise the tick flips, the amounts are recomputed and place-order
     * visibility is refreshed.
     */
    public void onPointsClick() {
        if (pointsSectionVisibility.getValue() != View.VISIBLE) {
            if (Boolean.TRUE.equals(profileCompleted.getValue())) {
                if (pointsApplied.getValue() != null && points.getValue() != null
                        && !points.getValue().equalsIgnoreCase("0")) {
                    if (Boolean.TRUE.equals(pointsApplied.getValue())) {
                        pointsSelectedIcon.setValue(R.drawable.points_unchecked);
                        pointsDetailVisibility.setValue(View.GONE);
                        remainingVisibility.setValue(View.GONE);
                        pointsApplied.setValue(false);
                        // Cleared so that proceedPay finds no payable worth and pays the full
                        // bill.
                        payablePointsWorth.setValue("");
                    } else {
                        pointsSelectedIcon.setValue(R.drawable.points_checked);
                        pointsDetailVisibility.setValue(View.VISIBLE);
                        remainingVisibility.setValue(View.VISIBLE);
                        pointsApplied.setValue(true);
                    }
                    updateAmounts(billDetailsModel.getValue(), pointsWallet);
                    updatePlaceOrderVisibility();
                }
            } else {
                notifyLiveData.setValue(new StatusData(UiStatus.NOT_ELIGIBLE_FOR_REWARD, ""));
            }
            resetPointsHint();
        }
    }

    /**
     * A zero bill skips blocking: POINTS_PAYMENT is posted and the confirm is sent at once.
     * Otherwise the current payable worth is blocked, and POINTS_PAYMENT follows from
     * handlePlaceOrderResponse on success.
     */
    public void placeOrder() {
        placingOrder = true;
        releasingPoints = false;
        if (isZeroAmount(billDetailsModel.getValue().getBillAmount().toString())) {
            notifyLiveData.setValue(new StatusData(UiStatus.POINTS_PAYMENT, ""));
            confirmTransaction(buildConfirmRequest(billDetailsModel.getValue().getBillAmount()));
        } else {
            submitBlockPoints(buildBlockRequest("BLOCK"));
        }
    }

    /**
     * When points are applied and the payable worth is not blank, it blocks that worth and leaves
     * the refundable and loyalty fields to handlePlaceOrderResponse. Otherwise it marks the bill
     * refundable with the full bill as loyalty amount and posts PROCEED_TO_PAY with no network
     * call.
     */
    public void proceedPay() {
        if (pointsApplied.getValue() && payablePointsWorth.getValue() != null && !payablePointsWorth.getValue().trim().isEmpty()) {
            placingOrder = false;
            releasingPoints = false;
            submitBlockPoints(buildBlockRequest("BLOCK"));
        } else {
            billDetailsModel.getValue().setIsRefundable(true);
            billDetailsModel.getValue().setLoyaltyAmount(billDetailsModel.getValue().getBillAmount());
            notifyLiveData.setValue(new StatusData(UiStatus.PROCEED_TO_PAY, ""));
        }
    }

    /**
     * Fills the screen from the bill. Currency and totalWithCurrency come from the gift card
     * fields, and points, worth and total come from each wallet of redeem type POINTS, with a
     * later one overwriting an earlier one. A non-empty list without such a wallet leaves points
     * and totalAmount unset.
     */
    public void populateBillDetails() {
        BillDetailsModel billDetails = billDetailsModel.getValue();
        currencySymbol = (billDetails.getGiftcardCurrency() != null)
                ? billDetails.getGiftcardCurrency() : "";

        if (!billDetails.getGiftcardAmount().toString().isEmpty()) {
            totalWithCurrency.setValue(currencySymbol + " " +
                    AmountFormatter.INSTANCE.format(Double.parseDouble(billDetails.getGiftcardAmount().toString())));
        }

        if (billDetails.getCustomerWalletModel() != null && !billDetails.getCustomerWalletModel().isEmpty()) {
            for (CustomerWalletModel wallet : billDetails.getCustomerWalletModel()) {
                if ("POINTS".equals(wallet.getRedeemType())) {
                    // GONE here keeps ticking possible, because onPointsClick acts only while this
                    // is not VISIBLE. No positive points, or a zero worth, shows the section and
                    // blocks ticking.
                    if (wallet.getRewardValue().intValue() > 0 &&
                            !AmountFormatter.INSTANCE.isZero(String.valueOf(wallet.getRewardWorth()))) {
                        pointsSectionVisibility.setValue(View.GONE);
                    } else {
                        pointsSectionVisibility.setValue(View.VISIBLE);
                    }

                    pointsWallet = wallet;
                    pointslayoutVisibility.setValue(View.VISIBLE);
                    points.setValue(wallet.getRewardValue() != null ? wallet.getRewardValue().toString() : "");
                    payablePointsText.setValue(GiftCardApp.mainAppContext.getString(R.string.payablePointsLabel) + " " + currencySymbol);
                    pointsWorth.setValue(currencySymbol +
                            (wallet.getRewardWorth() != null
                                    ? " " + AmountFormatter.INSTANCE.format(wallet.getRewardWorth()) : ""));
                    // The total starts at the bill amount, not the gift card amount shown in
                    // totalWithCurrency.
                    totalAmount.setValue(currencySymbol + " " +
                            AmountFormatter.INSTANCE.format(Double.parseDouble(billDetails.getBillAmount().toString())));
                    updatePlaceOrderVisibility();
                }
            }
        } else {
            showBillWithoutWallet(billDetails);
        }
    }
}
