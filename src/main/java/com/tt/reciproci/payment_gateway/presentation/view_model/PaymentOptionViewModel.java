/*
 * Drives the payment option screen. It keeps the LiveData that its layout binds to (checkbox
 * icons, panel visibilities, amount strings and pay-button state) and derives them from the
 * BillDetailsModel held in billDetailsLiveData. Bill details must be in billDetailsLiveData before
 * setData runs, and setData must run before points can be toggled, because it fills pointsWallet
 * and the points count. Selecting points or typing an amount recomputes the payable, remaining and
 * total amounts, and a zero total swaps the payment gateway panel for the place-order panel.
 * proceedPay and placeOrder send block, place-order and unblock requests, each after a
 * connectivity check, with results handled on the main thread and reported through notifyLiveData.
 */
package com.tt.reciproci.payment_gateway.presentation.view_model;

import com.tt.reciproci.R;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.rp.core.model.request.RewardWorthModel;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.cart.data.model.BillDetailsModel;
import com.tt.reciproci.order.cart.data.model.CustomerWalletModel;
import com.tt.reciproci.payment_gateway.data.model.request.BlockPointRequestModel;
import com.tt.reciproci.payment_gateway.data.model.request.PlaceOrderRequest;
import com.tt.reciproci.payment_gateway.data.model.request.RedeemRequestModel;
import com.tt.reciproci.payment_gateway.data.model.request.TenderDetailModel;
import com.tt.reciproci.payment_gateway.data.model.request.UnblockPointRequestModel;
import com.tt.reciproci.payment_gateway.data.model.request.UnblockPointsResponseModel;
import com.tt.reciproci.payment_gateway.domain.PaymentGatewayUseCase;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;


import app.di.ApiResult;

import result.Status2;

import result.Outcome;

import disposables.DisposableBag;

import schedulers.SchedulerProvider;

import rx.android.MainThreadSchedulers;

import app.analytics.AnalyticsLogger;

public class PaymentOptionViewModel extends ViewModel {

    private PaymentGatewayUseCase paymentGatewayUseCase;
    /**
     * Holds every Rx subscription this class starts, so onCleared can dispose pending connectivity
     * checks and API calls together.
     */
    private DisposableBag disposables = new DisposableBag();

    /**
     * One-shot results for the screen (errors, NO_INTERNET, NOT_ELIGIBLE_FOR_REWARD,
     * PROCEED_TO_PAY, PLACE_ORDER_SUCCESS) are posted here as a Status2 code plus a message or
     * payload.
     */
    private MutableLiveData<Outcome> notifyLiveData = new MutableLiveData<>();
    public MutableLiveData<ApiResult> serviceLiveData = new MutableLiveData<>();

    private MutableLiveData<Integer> walletSelectedIcon = new MutableLiveData<>();
    private MutableLiveData<Boolean> walletSelected = new MutableLiveData<>();
    private MutableLiveData<Integer> walletDetailVisibility = new MutableLiveData<>();
    private MutableLiveData<Integer> walletLayoutVisibility = new MutableLiveData<>();

    private MutableLiveData<Integer> pointsSelectedIcon = new MutableLiveData<>();
    private MutableLiveData<Boolean> isProfileCompleted = new MutableLiveData<>();
    private MutableLiveData<Boolean> pointsSelected = new MutableLiveData<>();
    private MutableLiveData<Integer> pointsDetailVisibility = new MutableLiveData<>();
    private MutableLiveData<Integer> pointsLayoutVisibility = new MutableLiveData<>();

    private MutableLiveData<String> walletAmount = new MutableLiveData<>();
    private MutableLiveData<String> walletWorth = new MutableLiveData<>();
    private MutableLiveData<String> points = new MutableLiveData<>();
    private MutableLiveData<String> pointsWorth = new MutableLiveData<>();
    private MutableLiveData<String> payablePointsWorth = new MutableLiveData<>();
    private MutableLiveData<String> payablePointsText = new MutableLiveData<>();

    /**
     * Text in the form currency + " " + amount; updateButtonVisibility compares it with zero
     * strings, so its exact format decides which panel is shown.
     */
    private MutableLiveData<String> totalAmount = new MutableLiveData<>();
    private MutableLiveData<String> remainingAmount = new MutableLiveData<>();
    private MutableLiveData<Integer> clRemainingVisibility = new MutableLiveData<>();
    private MutableLiveData<Integer> clPlaceOrderVisibility = new MutableLiveData<>();
    private MutableLiveData<Integer> clPgVisibility = new MutableLiveData<>();


    private MutableLiveData<Integer> showProgress = new MutableLiveData<>();
    private MutableLiveData<String> buttonText = new MutableLiveData<>();
    private MutableLiveData<Boolean> isButtonEnabled = new MutableLiveData<>();

    /**
     * Used in this class only to tag analytics events.
     */
    private int cartId = 0;

    /**
     * Must be filled by the screen before setData; setData, placeOrder, proceedPay and both
     * request builders read its value directly.
     */
    private MutableLiveData<BillDetailsModel> billDetailsLiveData = new MutableLiveData<>();
    private String currency;

    /**
     * billAmount and rewardWorthValue cache the values parsed by updateRewardAmounts while points
     * were selected; calculateRemainingPoints compares typed input against them, and both stay 0
     * until that has run.
     */
    private double billAmount;
    private double rewardWorthValue;
    /**
     * The wallet entry whose redeem type is "POINTS", set by setData; onPointsClick reads its
     * reward value and worth from it.
     */
    private CustomerWalletModel pointsWallet;
    /**
     * True when placeOrder started the block call and false when proceedPay did;
     * handleBlockPointResponse reads it to decide whether a successful block leads to placing the
     * order or to the payment gateway.
     */
    private boolean placingOrder;
    /**
     * Set by placeOrder when the bill is zero; then no points are blocked, the tender list is left
     * empty and a failed order skips the unblock call.
     */
    private boolean zeroAmount;

    /**
     * Starting state: both options unchecked with details hidden, the payment gateway panel shown
     * instead of place-order, the pay label on an enabled button, and the profile marked
     * incomplete, so points clicks are refused until a caller sets getIsProfileCompleted() to
     * true.
     */
    public PaymentOptionViewModel(PaymentGatewayUseCase paymentGatewayUseCase) {
        this.paymentGatewayUseCase = paymentGatewayUseCase;
        walletSelectedIcon.setValue(R.drawable.ic_unchecked);
        walletDetailVisibility.setValue(View.GONE);
        walletLayoutVisibility.setValue(View.GONE);
        walletSelected.setValue(false);
        pointsSelectedIcon.setValue(R.drawable.ic_unchecked);
        pointsDetailVisibility.setValue(View.GONE);
        pointsLayoutVisibility.setValue(View.GONE);
        pointsSelected.setValue(false);
        clRemainingVisibility.setValue(View.GONE);
        clPgVisibility.setValue(View.VISIBLE);
        clPlaceOrderVisibility.setValue(View.GONE);
        showProgress.setValue(View.GONE);
        buttonText.setValue(ReciprociApp.getAppContext().getString(R.string.pay_button_label));
        isButtonEnabled.setValue(true);
        this.isProfileCompleted.setValue(false);
    }


    public MutableLiveData<BillDetailsModel> getBillDetailsModel() {
        return billDetailsLiveData;
    }


    /**
     * Fallback when the bill has no wallets: shows the points row with "0" points, which makes
     * onPointsClick ignore clicks, and the full bill as total. It also sets currency, which every
     * later amount string starts with.
     */
    private void showDefaultAmounts(BillDetailsModel billDetailsModel) {
        pointsLayoutVisibility.setValue(View.VISIBLE);
        points.setValue("0");
        currency = billDetailsModel.getCurrency() != null ? billDetailsModel.getCurrency() : "";
        pointsWorth.setValue(currency + " " + "0");
        totalAmount.setValue(currency + " " + AppUtils.formatPrice(Double.parseDouble(billDetailsModel.getBillAmount().toString())));
    }

    /**
     * AnalyticsLogger failures are swallowed so they never stop the points selection.
     */
    private void logPointsEvent(String rewardValue) {
        try {
            AnalyticsLogger.logEvent(ReciprociApp.getAppContext(), "Points", rewardValue, String.valueOf(cartId));
        } catch (Exception e) {
        }
    }

    /**
     * Flips the wallet icon, details visibility and flag together; nothing here changes amounts or
     * the button panels.
     */
    public void onWalletClick() {
        if (walletSelected.getValue() != null) {
            if (walletSelected.getValue()) {
                walletSelectedIcon.setValue(R.drawable.ic_unchecked);
                walletDetailVisibility.setValue(View.GONE);
                walletSelected.setValue(false);
            } else {
                walletSelectedIcon.setValue(R.drawable.ic_checked);
                walletDetailVisibility.setValue(View.VISIBLE);
                walletSelected.setValue(true);
            }
        }
    }

    /**
     * Points can only be toggled once the profile is complete and a non-zero points balance is
     * shown; with an incomplete profile a NOT_ELIGIBLE_FOR_REWARD outcome is posted, and with no
     * points the click is ignored.
     */
    public void onPointsClick() {
        if (isProfileCompleted.getValue()) {
            if (pointsSelected.getValue() != null) {
                if (points.getValue() == null || points.getValue().equalsIgnoreCase("0")) {
                    //Points not available.
                } else {
                    if (pointsSelected.getValue()) {
                        pointsSelectedIcon.setValue(R.drawable.ic_unchecked);
                        pointsDetailVisibility.setValue(View.GONE);
                        clRemainingVisibility.setValue(View.GONE);
                        pointsSelected.setValue(false);
                        // Clearing this sends proceedPay down the gateway-only branch, since that
                        // branch requires a non-blank payable worth.
                        payablePointsWorth.setValue("");
                    } else {
                        pointsSelectedIcon.setValue(R.drawable.ic_checked);
                        pointsDetailVisibility.setValue(View.VISIBLE);
                        clRemainingVisibility.setValue(View.VISIBLE);
                        pointsSelected.setValue(true);
                        // Logged only when points become selected, not when they are cleared.
                        logPointsEvent(pointsWallet.getRewardValue() != null ? pointsWallet.getRewardValue().toString() : "");
                    }
                    // Recomputed in both directions: deselecting restores the full bill as total,
                    // selecting subtracts the points worth, and the panel choice then follows the
                    // new total.
                    updateRewardAmounts(billDetailsLiveData.getValue(), pointsWallet);
                    updateButtonVisibility();
                }
            }
        } else {
            notifyLiveData.setValue(new Outcome(Status2.NOT_ELIGIBLE_FOR_REWARD, ""));
        }
    }

    /**
     * Stores the cart id for analytics and fills the points fields from the bill's wallet list.
     * Only entries with redeem type "POINTS" are used and other types are skipped; if several
     * exist, the last one wins. A null or empty list falls back to showDefaultAmounts.
     */
    public void setData(int cartId) {
        this.cartId = cartId;
        BillDetailsModel billDetailsModel = billDetailsLiveData.getValue();
        if (billDetailsModel.getCustomerWalletModel() != null && billDetailsModel.getCustomerWalletModel().size() > 0) {
            for (CustomerWalletModel customerWalletModel : billDetailsModel.getCustomerWalletModel()) {
                switch (customerWalletModel.getRedeemType()) {
                    case "POINTS":
                        pointsWallet = customerWalletModel;
                        pointsLayoutVisibility.setValue(View.VISIBLE);
                        points.setValue(customerWalletModel.getRewardValue() != null ? customerWalletModel.getRewardValue().toString() : "");
                        currency = billDetailsModel.getCurrency() != null ? billDetailsModel.getCurrency() : "";
                        payablePointsText.setValue(ReciprociApp.getAppContext().getString(R.string.payable_points_label) + " " + currency);
                        pointsWorth.setValue(currency + (customerWalletModel.getRewardWorth() != null ? (" " + customerWalletModel.getRewardWorth()) : ""));
                        // The total starts as the full bill; it only drops once points are
                        // selected.
                        totalAmount.setValue(currency + " " + AppUtils.formatPrice(Double.parseDouble(billDetailsModel.getBillAmount().toString())));
                        // Runs after the total is set so the panel choice matches it.
                        updateButtonVisibility();
                        break;
                }
            }
        } else {
            showDefaultAmounts(billDetailsModel);
        }
    }

    public MutableLiveData<String> getWalletAmount() {
        return walletAmount;
    }

    public MutableLiveData<String> getWalletWorth() {
        return walletWorth;
    }

    public MutableLiveData<String> getPointsWorth() {
        return pointsWorth;
    }

    public MutableLiveData<String> getPayablePointsWorth() {
        return payablePointsWorth;
    }

    public MutableLiveData<String> getTotalAmount() {
        return totalAmount;
    }

    public MutableLiveData<String> getRemainingAmount() {
        return remainingAmount;
    }

    public MutableLiveData<Integer> getClRemainingVisibility() {
        return clRemainingVisibility;
    }

    public MutableLiveData<Integer> getClPlaceOrderVisibility() {
        return clPlaceOrderVisibility;
    }

    public MutableLiveData<Integer> getClPgVisibility() {
        return clPgVisibility;
    }

    public MutableLiveData<Integer> getShowProgress() {
        return showProgress;
    }

    public MutableLiveData<String> getButtonText() {
        return buttonText;
    }

    public MutableLiveData<Boolean> getIsButtonEnabled() {
        return isButtonEnabled;
    }

    /**
     * Data-binding adapter for the pointsCheckImage attribute; the int is a drawable resource id,
     * as held in pointsSelectedIcon.
     */
    @BindingAdapter("pointsCheckImage")
    public static void setPointsCheckImage(ImageView view, int img) {
        view.setImageResource(img);
    }

    /**
     * Data-binding adapter for walletCheckImage, fed the drawable ids held in walletSelectedIcon.
     */
    @BindingAdapter("walletCheckImage")
    public static void setWalletCheckImage(ImageView view, int img) {
        view.setImageResource(img);
    }

    public MutableLiveData<String> getPoints() {
        return points;
    }

    public MutableLiveData<Integer> getWalletSelectedIcon() {
        return walletSelectedIcon;
    }

    public MutableLiveData<Boolean> getWalletSelected() {
        return walletSelected;
    }

    public MutableLiveData<Integer> getWalletDetailVisibility() {
        return walletDetailVisibility;
    }

    public MutableLiveData<Integer> getPointslayoutVisibility() {
        return pointsLayoutVisibility;
    }

    public MutableLiveData<Integer> getWalletLayoutVisibility() {
        return walletLayoutVisibility;
    }

    public MutableLiveData<Integer> getPointsSelectedIcon() {
        return pointsSelectedIcon;
    }

    public MutableLiveData<Boolean> getIsProfileCompleted() {
        return isProfileCompleted;
    }

    public MutableLiveData<Boolean> getPointsSelected() {
        return pointsSelected;
    }

    public MutableLiveData<Integer> getPointsDetailVisibility() {
        return pointsDetailVisibility;
    }

    public MutableLiveData<String> getPayablePointsText() {
        return payablePointsText;
    }

    public MutableLiveData<ApiResult> getServiceLiveData() {
        return serviceLiveData;
    }

    public MutableLiveData<Outcome> getNotifyLiveData() {
        return notifyLiveData;
    }

    /**
     * Disposing the bag stops pending connectivity checks and API calls from delivering results
     * into LiveData after the ViewModel is gone.
     */
    @Override
    public void onCleared() {
        if (disposables != null) {
            if (!disposables.isDisposed()) {
                disposables.dispose();
            }
        }
        super.onCleared();
    }

    /**
     * Releases the points blocked for txnOid after a failed order. Progress stays on until
     * handleUnblockResponse or an error handler hides it, and only a failure is shown to the user.
     */
    private void callUnBlockPointApi(int txnOid) {
        handleProgress(true);
        UnblockPointRequestModel requestModel = new UnblockPointRequestModel(txnOid);
        disposables.add(
                paymentGatewayUseCase.isAvailInternet().subscribe(isAvailInternet -> onUnblockInternetCheck(requestModel, isAvailInternet))
        );
    }

    /**
     * true turns the spinner on, clears the button text and disables the button while a call runs;
     * false restores the pay label and enables it again.
     */
    private void handleProgress(boolean shouldShow) {
        if (shouldShow) {
            showProgress.setValue(View.VISIBLE);
            buttonText.setValue("");
            isButtonEnabled.setValue(false);
        } else {
            showProgress.setValue(View.GONE);
            buttonText.setValue(ReciprociApp.getAppContext().getString(R.string.pay_button_label));
            isButtonEnabled.setValue(true);
        }
    }

    /**
     * Fills payable, remaining and total from the bill and the points wallet, both read through
     * toString and parsed as doubles. If the points worth covers the bill, the whole bill is
     * payable by points and nothing remains; otherwise all points are used and the rest is due.
     * Example: bill 100 and worth 30 give payable formatPrice(30) and remaining and total currency
     * + " " + formatPrice(70); worth 150 gives payable formatPrice(100) and "0.00", which
     * updateButtonVisibility treats as zero. When points are not selected, the total goes back to
     * the full bill.
     */
    private void updateRewardAmounts(BillDetailsModel billDetailsModel, CustomerWalletModel customerWalletModel) {
        if (pointsSelected.getValue()) {
            billAmount = Double.parseDouble(billDetailsModel.getBillAmount().toString());
            rewardWorthValue = Double.parseDouble(customerWalletModel.getRewardWorth().toString());
            if (rewardWorthValue == billAmount || rewardWorthValue > billAmount) {
                payablePointsWorth.setValue(AppUtils.formatPrice(Double.parseDouble(billDetailsModel.getBillAmount().toString())));
                remainingAmount.setValue(currency + " " + "0.00");
                totalAmount.setValue(currency + " " + "0.00");
            } else if (rewardWorthValue < billAmount) {
                payablePointsWorth.setValue(AppUtils.formatPrice(Double.parseDouble(customerWalletModel.getRewardWorth().toString())));
                remainingAmount.setValue(currency + " " + AppUtils.formatPrice(billAmount - rewardWorthValue));
                totalAmount.setValue(currency + " " + AppUtils.formatPrice(billAmount - rewardWorthValue));
            }
        } else {
            totalAmount.setValue(currency + " " + AppUtils.formatPrice(Double.parseDouble(billDetailsModel.getBillAmount().toString())));
        }
    }

    /**
     * Recomputes remaining and total from a typed points amount, checked against the cached
     * billAmount and rewardWorthValue. Input no larger than either is subtracted; input above the
     * points worth posts LESS_POINT_ERROR and subtracts the whole worth; input above the bill
     * posts LESS_TXN_AMOUNT_ERROR and shows the full bill. Example with bill 100 and worth 30:
     * "20" gives 80, "50" gives the error and 70, "120" gives the other error and 100. Non-empty
     * text must parse as a double.
     */
    public void calculateRemainingPoints(String text) {
        if (!text.isEmpty()) {
            double userInput = Double.parseDouble(text);
            if (userInput < billAmount) {
                if (userInput <= rewardWorthValue) {
                    remainingAmount.setValue(currency + " " + AppUtils.formatPrice(billAmount - userInput));
                    totalAmount.setValue(currency + " " + AppUtils.formatPrice(billAmount - userInput));
                } else {
                    notifyLiveData.setValue(new Outcome(Status2.LESS_POINT_ERROR, ReciprociApp.getAppContext().getString(R.string.insufficient_points_error)));
                    remainingAmount.setValue(currency + " " + AppUtils.formatPrice(billAmount - rewardWorthValue));
                    totalAmount.setValue(currency + " " + AppUtils.formatPrice(billAmount - rewardWorthValue));
                }
            } else if (userInput == billAmount) {
                if (userInput <= rewardWorthValue) {
                    remainingAmount.setValue(currency + " " + AppUtils.formatPrice(billAmount - userInput));
                    totalAmount.setValue(currency + " " + AppUtils.formatPrice(billAmount - userInput));
                } else {
                    notifyLiveData.setValue(new Outcome(Status2.LESS_POINT_ERROR, ReciprociApp.getAppContext().getString(R.string.insufficient_points_error)));
                    remainingAmount.setValue(currency + " " + AppUtils.formatPrice(billAmount - rewardWorthValue));
                    totalAmount.setValue(currency + " " + AppUtils.formatPrice(billAmount - rewardWorthValue));
                }
            } else {
                notifyLiveData.setValue(new Outcome(Status2.LESS_TXN_AMOUNT_ERROR, ReciprociApp.getAppContext().getString(R.string.points_exceed_amount_error)));
                remainingAmount.setValue(currency + " " + AppUtils.formatPrice(billAmount));
                totalAmount.setValue(currency + " " + AppUtils.formatPrice(billAmount));
            }
        } else {
            // Empty input shows the full bill again, read from the bill model instead of the
            // cached billAmount.
            remainingAmount.setValue(currency + " " + AppUtils.formatPrice(billDetailsLiveData.getValue().getBillAmount()));
            totalAmount.setValue(currency + " " + AppUtils.formatPrice(billDetailsLiveData.getValue().getBillAmount()));
        }
        // Chooses between the place-order and gateway panels from the new total.
        updateButtonVisibility();
    }

    /**
     * Shows progress, then checks connectivity before sending the block request; the result
     * continues in handleBlockPointResponse.
     */
    private void blockPoints(BlockPointRequestModel blockPointRequestModel) {
        handleProgress(true);
        disposables.add(
                paymentGatewayUseCase.isAvailInternet().subscribe(isAvailInternet -> onBlockPointInternetCheck(blockPointRequestModel, isAvailInternet))
        );
    }

    /**
     * Does not turn progress on itself; in the points path blockPoints already did, and
     * handlePlaceOrderResponse or onPlaceOrderError turns it off.
     */
    private void placeOrderApi(PlaceOrderRequest placeOrderRequest) {
        disposables.add(
                paymentGatewayUseCase.isAvailInternet().subscribe(isAvailInternet -> onPlaceOrderInternetCheck(placeOrderRequest, isAvailInternet))
        );
    }

    /**
     * Exact text match only, so "0", "0.0" and "0.00" count as zero; a Double zero prints as "0.0"
     * and matches.
     */
    private boolean isZeroAmount(String text) {
        if (text.equalsIgnoreCase("0") || text.equalsIgnoreCase("0.0") || text.equalsIgnoreCase("0.00")) {
            return true;
        }
        return false;
    }

    /**
     * A total of exactly currency + " 0", " 0.0" or " 0.00" shows the place-order panel and hides
     * the payment gateway panel; any other text does the reverse, and nothing changes while
     * totalAmount is null.
     */
    private void updateButtonVisibility() {
        if (totalAmount.getValue() != null) {
            if (totalAmount.getValue().equalsIgnoreCase(currency + " " + "0") ||
                    totalAmount.getValue().equalsIgnoreCase(currency + " " + "0.0") ||
                    totalAmount.getValue().equalsIgnoreCase(currency + " " + "0.00")) {
                clPlaceOrderVisibility.setValue(View.VISIBLE);
                clPgVisibility.setValue(View.GONE);
            } else {
                clPlaceOrderVisibility.setValue(View.GONE);
                clPgVisibility.setValue(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a block request for the bill's txnOid that redeems the current payablePointsWorth as
     * one POINTS entry, with the same value as the total; a null worth sends 0, and any other
     * stored text must parse as a double.
     */
    private BlockPointRequestModel buildBlockPointRequest() {
        BlockPointRequestModel blockPointRequestModel = new BlockPointRequestModel();
        blockPointRequestModel.setTxnOid(billDetailsLiveData.getValue().getTxnOid());
        blockPointRequestModel.setTotalRewardWorths(payablePointsWorth.getValue() != null ? Double.parseDouble(payablePointsWorth.getValue()) : 0);
        List<RedeemRequestModel> redeemRewards = new ArrayList<>();
        RedeemRequestModel redeemRewardRequestModel = new RedeemRequestModel();
        redeemRewardRequestModel.setRedeemType("POINTS");
        redeemRewardRequestModel.setRewardWorths(payablePointsWorth.getValue() != null ? Double.parseDouble(payablePointsWorth.getValue()) : 0);
        redeemRewards.add(redeemRewardRequestModel);
        blockPointRequestModel.setRedeemRewards(redeemRewards);
        return blockPointRequestModel;
    }

    /**
     * A null paidAmount returns an empty request. Otherwise paidAmount is sent for the txnOid,
     * with one tender line carrying the same amount unless zeroAmount is set, in which case the
     * tender list is empty.
     */
    private PlaceOrderRequest buildPlaceOrderRequest(Double paidAmount) {
        PlaceOrderRequest placeOrderRequest = new PlaceOrderRequest();
        if (paidAmount != null) {
            placeOrderRequest.setTxnOid(billDetailsLiveData.getValue().getTxnOid());
            placeOrderRequest.setPaidAmount(paidAmount);
            List<TenderDetailModel> tenderDetailRequests = new ArrayList<>();
            TenderDetailModel tenderDetailRequest = new TenderDetailModel();
            if (!zeroAmount) {
                tenderDetailRequest.setTenderCode("T8");
                tenderDetailRequest.setTenderValue(paidAmount);
                tenderDetailRequests.add(tenderDetailRequest);
            }
            placeOrderRequest.setTenderDetails(tenderDetailRequests);
        }
        return placeOrderRequest;
    }

    /**
     * With points selected and a payable worth, points are blocked first and PROCEED_TO_PAY
     * follows from handleBlockPointResponse with the remaining balance; otherwise the bill is
     * marked gateway-only with the full amount remaining and PROCEED_TO_PAY is posted at once.
     */
    public void proceedPay() {
        if (pointsSelected.getValue() && payablePointsWorth.getValue() != null && !payablePointsWorth.getValue().trim().isEmpty()) {
            // Tells handleBlockPointResponse to go on to the gateway instead of placing the order.
            placingOrder = false;
            blockPoints(buildBlockPointRequest());
            try {
                AnalyticsLogger.logEvent(ReciprociApp.getAppContext(), "Points_PG", payablePointsWorth.getValue(), String.valueOf(cartId));
            } catch (Exception e) {
            }
        } else {

            try {
                AnalyticsLogger.logEvent(ReciprociApp.getAppContext(), "Cart_PG", billDetailsLiveData.getValue().getBillAmount().toString(), String.valueOf(cartId));
            } catch (Exception e) {
            }

            // Set on the held BillDetailsModel before PROCEED_TO_PAY is posted, so whoever
            // observes it reads the gateway-only flag and the full balance.
            billDetailsLiveData.getValue().setPgOnly(true);
            billDetailsLiveData.getValue().setRemainingBalanceToPay(billDetailsLiveData.getValue().getBillAmount());
            notifyLiveData.setValue(new Outcome(Status2.PROCEED_TO_PAY, ""));
        }
    }

    /**
     * A bill of zero is ordered directly with no points blocked; otherwise the payable points are
     * blocked first and handleBlockPointResponse places the order for the points the server
     * reports as blocked.
     */
    public void placeOrder() {
        placingOrder = true;
        if (isZeroAmount(billDetailsLiveData.getValue().getBillAmount().toString())) {
            zeroAmount = true;
            placeOrderApi(buildPlaceOrderRequest(billDetailsLiveData.getValue().getBillAmount()));
        } else {
            zeroAmount = false;
            blockPoints(buildBlockPointRequest());
        }
    }

    /**
     * SUCCESS data is cast to RewardWorthModel. When placing an order, progress stays on and the
     * order is sent with getPointsBlocked as the paid amount; otherwise progress ends, the bill is
     * marked as partly paid by points with the reported remaining balance, and PROCEED_TO_PAY is
     * posted. FAIL posts the server's data, and any other status posts the generic error.
     */
    private void handleBlockPointResponse(ApiResult apiResult) {
        switch (apiResult.status) {
            case SUCCESS:
                if (apiResult.data != null) {
                    RewardWorthModel redeemRewardResponseModel = (RewardWorthModel) apiResult.data;
                    if (placingOrder) {
                        placeOrderApi(buildPlaceOrderRequest(redeemRewardResponseModel.getPointsBlocked()));
                    } else {
                        handleProgress(false);
                        billDetailsLiveData.getValue().setPgOnly(false);
                        billDetailsLiveData.getValue().setRemainingBalanceToPay(redeemRewardResponseModel.getRemainingBalance());
                        notifyLiveData.setValue(new Outcome(Status2.PROCEED_TO_PAY, ""));

                        try {
                            AnalyticsLogger.logEvent(ReciprociApp.getAppContext(), "Cart_PG", redeemRewardResponseModel.getRemainingBalance().toString(), String.valueOf(cartId));
                        } catch (Exception e) {
                        }
                    }
                }
                break;
            case FAIL:
                handleProgress(false);
                notifyLiveData.setValue(new Outcome(Status2.FAIL, apiResult.data));
                break;
            default:
                handleProgress(false);
                showGenericError();
                break;
        }
    }

    private void showGenericError() {
        notifyLiveData.setValue(new Outcome(Status2.FAIL,
                ReciprociApp.getAppContext().getString(R.string.generic_error)));
    }

    /**
     * Progress ends first, but a FAIL with points blocked starts the unblock call, which turns
     * progress on again until its own response arrives. SUCCESS posts PLACE_ORDER_SUCCESS carrying
     * the whole ApiResult.
     */
    private void handlePlaceOrderResponse(ApiResult apiResult) {
        handleProgress(false);
        switch (apiResult.status) {
            case SUCCESS:
                if (apiResult.data != null) {
                    notifyLiveData.setValue(new Outcome(Status2.PLACE_ORDER_SUCCESS, apiResult));
                }
                break;
            case FAIL:
                if (!zeroAmount) {
                    callUnBlockPointApi(billDetailsLiveData.getValue().getTxnOid());
                }
                notifyLiveData.setValue(new Outcome(Status2.FAIL, apiResult.data));
                break;
            default:
                showGenericError();
                break;
        }
    }

    /**
     * Only failures reach the screen; a successful unblock changes nothing visible.
     */
    private void handleUnblockResponse(ApiResult apiResult) {
        handleProgress(false);
        switch (apiResult.status) {
            case SUCCESS:
                if (apiResult.data != null) {
                    UnblockPointsResponseModel unblockPointsResponseModel = (UnblockPointsResponseModel) apiResult.data;
                }
                break;
            case FAIL:
                notifyLiveData.setValue(new Outcome(Status2.FAIL, apiResult.data));
                break;
            default:
                showGenericError();
                break;
        }
    }

    //region Internet Check
    private void onBlockPointError(Throwable throwable) throws Exception {
        handleProgress(false);
        notifyLiveData.setValue(new Outcome(Status2.FAIL,
                ReciprociApp.getAppContext().getString(R.string.generic_error)));
    }

    /**
     * Runs when the connectivity check emits; offline, it ends the progress that blockPoints
     * started and posts NO_INTERNET without sending anything.
     */
    private void onBlockPointInternetCheck(BlockPointRequestModel blockPointRequestModel, Boolean isAvailInternet) throws Exception {
        if (isAvailInternet) {
            disposables.add(paymentGatewayUseCase.blockPointApi(blockPointRequestModel)
                    .subscribeOn(SchedulerProvider.background())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(apiResult -> handleBlockPointResponse(apiResult), throwable -> onBlockPointError(throwable))
            );
        } else {
            handleProgress(false);
            notifyLiveData.setValue(new Outcome(Status2.NO_INTERNET,
                    ReciprociApp.getAppContext().getString(R.string.no_internet)));
        }
    }

    private void onPlaceOrderError(Throwable throwable) throws Exception {
        handleProgress(false);
        notifyLiveData.setValue(new Outcome(Status2.FAIL,
                ReciprociApp.getAppContext().getString(R.string.generic_error)));
    }

    /**
     * The same pattern for the order request: when connected it is sent on the background
     * scheduler and handled on the main thread; offline, progress ends and NO_INTERNET is posted.
     */
    private void onPlaceOrderInternetCheck(PlaceOrderRequest placeOrderRequest, Boolean isAvailInternet) throws Exception {
        if (isAvailInternet) {
            disposables.add(paymentGatewayUseCase.placeOrder(placeOrderRequest)
                    .subscribeOn(SchedulerProvider.background())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(apiResult -> handlePlaceOrderResponse(apiResult), throwable -> onPlaceOrderError(throwable))
            );
        } else {
            handleProgress(false);
            notifyLiveData.setValue(new Outcome(Status2.NO_INTERNET,
                    ReciprociApp.getAppContext().getString(R.string.no_internet)));
        }
    }

    private void onUnblockPointError(Throwable throwable) throws Exception {
        handleProgress(false);
        notifyLiveData.setValue(new Outcome(Status2.FAIL,
                ReciprociApp.getAppContext().getString(R.string.generic_error)));
    }

    /**
     * Unblock counterpart; offline, no unblock request is sent and NO_INTERNET is posted.
     */
    private void onUnblockInternetCheck(UnblockPointRequestModel unblockPointRequestModel, Boolean isAvailInternet) throws Exception {
        if (isAvailInternet) {
            disposables.add(paymentGatewayUseCase.unBlockPointApi(unblockPointRequestModel)
                    .subscribeOn(SchedulerProvider.background())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(apiResult -> handleUnblockResponse(apiResult), throwable -> onUnblockPointError(throwable))
            );
        } else {
            handleProgress(false);
            notifyLiveData.setValue(new Outcome(Status2.NO_INTERNET,
                    ReciprociApp.getAppContext().getString(R.string.no_internet)));
        }
    }
    //endregion

}
