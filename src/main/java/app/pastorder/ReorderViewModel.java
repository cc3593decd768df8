/*
 * Drives a past-order detail screen: it fetches the order's reward and bill data, turns it into
 * display strings and View visibility flags held in LiveData, and runs the reorder and rating
 * flows. loadOrder checks connectivity, then fetchReward gets the data and dispatch hands it to
 * bindReorderData. It also keeps it in reorderData for the later reorder request. Reordering
 * starts at checkCart, which goes on to fetchStore, loadStore (saving the store) and loadReorder,
 * each step started from the previous step's success callback. Network calls share one lazily
 * created DisposableBag, run on the io scheduler and deliver results on the main thread, where
 * every LiveData is written with setValue.
 */
package app.pastorder;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rp.core.model.request.RewardWorthModel;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.network.AuthRefreshCallback;
import com.tt.reciproci.order.past_order.data.model.PastOrderModel;
import com.tt.reciproci.order.past_order.data.model.ReorderModel.MainReorderModel;
import com.tt.reciproci.order.past_order.data.model.ReorderRequestModel;
import com.tt.reciproci.order.past_order.data.model.SaveRatingRequest;
import com.tt.reciproci.order.stores.data.model.StoreModel;
import com.tt.reciproci.payment_gateway.data.model.response.ReorderDataModel;
import com.tt.reciproci.payment_gateway.data.model.response.TenderDetailModel;

import app.util.AppEvent;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.AuthRefreshManager;

import app.database2.DatabaseHolder;
import app.di.ApiResult;
import app.order.handlers.OrderResponseHandler;
import app.order.handlers.PastOrderHelper;
import app.order.handlers.StoreSaver;
import schedulers.SchedulerProvider;
import rx.android.MainThreadSchedulers;
import disposables.DisposableBag;

import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Each screen value lives in its own LiveData so the view can observe fields one by one. Progress,
 * failure and navigation events go through the ApiResult channels below instead of through these
 * fields.
 */
public class ReorderViewModel extends ViewModel {
    /**
     * Display strings set by bindReorderData or the public setters; amount strings have the form
     * "<currency> <amount>" or "<currency> 0".
     */
    public MutableLiveData<String> orderTitle = new MutableLiveData<>();
    public MutableLiveData<String> orderSubtitle = new MutableLiveData<>();
    public MutableLiveData<String> statusText = new MutableLiveData<>();
    public MutableLiveData<String> storeName = new MutableLiveData<>();
    public MutableLiveData<String> storeAddress = new MutableLiveData<>();
    public MutableLiveData<String> storePhone = new MutableLiveData<>();
    public MutableLiveData<String> orderNumber = new MutableLiveData<>();
    public MutableLiveData<Float> ratingValue = new MutableLiveData<>();
    public MutableLiveData<String> txnDateText = new MutableLiveData<>();
    public MutableLiveData<String> transactionIdText = new MutableLiveData<>();
    public MutableLiveData<String> orderInfo = new MutableLiveData<>();
    public MutableLiveData<String> pageTitle = new MutableLiveData<>();
    public MutableLiveData<String> deliveryChargeText = new MutableLiveData<>();
    public MutableLiveData<String> billAmountText = new MutableLiveData<>();
    public MutableLiveData<String> tenderAmountText = new MutableLiveData<>();
    public MutableLiveData<String> freeProductWorthText = new MutableLiveData<>();
    public MutableLiveData<String> baseBurnPointsText = new MutableLiveData<>();
    public MutableLiveData<String> discountText = new MutableLiveData<>();
    public MutableLiveData<String> taxText = new MutableLiveData<>();
    public MutableLiveData<String> couponDiscountText = new MutableLiveData<>();
    public MutableLiveData<String> paidAmountText = new MutableLiveData<>();
    /**
     * These Integer fields hold View.VISIBLE or View.GONE; they start null, and bindReorderData
     * reads some of them before setting them, so null has its own branch there.
     */
    public MutableLiveData<Integer> addressVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> addressLayoutVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> priceBreakdownVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> taxVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> deliveryChargeVisibility = new MutableLiveData<>();
    public MutableLiveData<String> deliveryAddressText = new MutableLiveData<>();
    public MutableLiveData<Integer> stampsListVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> freeProductsListVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> freeProductsVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> earnedStampsCount = new MutableLiveData<>();
    public MutableLiveData<Integer> orderCountVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> brandEarnCount = new MutableLiveData<>();
    public MutableLiveData<Integer> stampCount = new MutableLiveData<>();
    public MutableLiveData<Integer> baseEarnVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> brandEarnVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> brandNameVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> freeProductCount = new MutableLiveData<>();
    public MutableLiveData<Integer> freeProductsCount = new MutableLiveData<>();
    /**
     * uiState carries progress, shimmer, failure and navigation events for the main screen,
     * orderResult gets a successful reorder response, and errorResult carries the rating flow's
     * outcome, including its success.
     */
    public MutableLiveData<ApiResult> uiState = new MutableLiveData<>();
    public MutableLiveData<ApiResult> orderResult = new MutableLiveData<>();
    public MutableLiveData<ApiResult> errorResult = new MutableLiveData<>();
    public MutableLiveData<String> brandBurnPointsText = new MutableLiveData<>();
    public MutableLiveData<String> brandNameText = new MutableLiveData<>();
    public MutableLiveData<String> baseEarnPointsText = new MutableLiveData<>();
    public MutableLiveData<String> brandEarnPointsText = new MutableLiveData<>();
    public MutableLiveData<String> brandNameHeading = new MutableLiveData<>();
    public MutableLiveData<Integer> brandEarnPointsVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> brandBurnPointsVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> baseEarnPointsVisibility = new MutableLiveData<>();
    /**
     * Data sources passed in at construction; orderRepository serves the reward, reorder, store,
     * rating and internet-check calls, storeRepository persists a store, and rewardRepository
     * builds the reward request.
     */
    OrderResponseHandler orderRepository;
    StoreSaver storeRepository;
    Disposable internetDisposable;
    DisposableBag compositeDisposable;
    PastOrderHelper rewardRepository;
    /**
     * Set by loadOrder; checkCart and the store lookup's AUTH_FAIL branch read its store id, so
     * loadOrder must run before either.
     */
    PastOrderModel pastOrder;
    /**
     * Set only by dispatch after a successful reward fetch; loadReorder reads its txnOid and needs
     * this to be non-null.
     */
    private ReorderDataModel reorderData;
    /**
     * Remembered by saveRating together with rating, for the last rating submitted.
     */
    long txnOid;
    /**
     * Starts false in the constructor and is then set by bindReorderData's feedback branches.
     */
    private MutableLiveData<Boolean> ratingVisibility = new MutableLiveData<>();
    private MutableLiveData<String> feedbackUrl = new MutableLiveData<>();
    private Integer rating;
    private MutableLiveData<Integer> packageChargeVisibility = new MutableLiveData<>();
    private MutableLiveData<String> packageChargeText = new MutableLiveData<>();

    /**
     * Takes the three data sources; the DisposableBag is created later, on first use, by
     * getCompositeDisposable.
     */
    public ReorderViewModel(OrderResponseHandler repository, StoreSaver storeRepository, PastOrderHelper rewardRepository) {

        this.orderRepository = repository;
        this.storeRepository = storeRepository;
        this.rewardRepository = rewardRepository;
        ratingVisibility.setValue(false);

    }

    /**
     * Gives the four-digit year of a "yyyy-MM-dd HH:mm:ss" timestamp in the English locale, or ""
     * when parseDate cannot read it.
     */
    private String formatYear(String time) {
        Date date = this.parseDate(time);
        if (date == null) return "";
        Locale l = Locale.ENGLISH;
        Calendar cl = Calendar.getInstance(l);
        cl.setTimeInMillis(date.getTime());
        SimpleDateFormat sdfLocal = new SimpleDateFormat("yyyy", l);
        String formatted = sdfLocal.format(cl.getTime());
        return formatted != null ? formatted : "";
    }

    /**
     * Saves the looked-up store and, only once the save succeeds, asks for the reorder; a failed
     * save just hides the progress, so no reorder request is sent.
     */
    private void loadStore(StoreModel storeModel) {
        postUi(app.util.AppEvent.LOADING, "");
        getCompositeDisposable().add(storeRepository.save(storeModel)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    postUi(app.util.AppEvent.HIDE_PROGRESS, "");
                    loadReorder();
                }, throwable -> {
                    postUi(app.util.AppEvent.HIDE_PROGRESS, "");
                }));

    }

    /**
     * Read-only view of uiState for observers; the private helpers below are the only writers.
     */
    public LiveData<ApiResult> getUiState() {
        return uiState;
    }

    /**
     * Wraps an event and its payload in an ApiResult and publishes it on uiState; setValue
     * requires the main thread, which is why every network subscription observes on mainThread
     * first.
     */
    private void postUi(app.util.AppEvent status, Object data) {
        uiState.setValue(ApiResult.withStatus(status, data));
    }

    /**
     * Same as postUi but publishes on errorResult, the channel the rating flow reports through.
     */
    private void postError(app.util.AppEvent status, String data) {
        errorResult.setValue(ApiResult.withStatus(status, data));
    }

    /**
     * Runs once the connectivity check answers for the initial load: with a connection it turns on
     * the shimmer and requests the reward data for the transaction; without one it posts
     * NO_INTERNET_CONNECTION with the localized message.
     */
    private void onInternetCheckedForShimmer(long transactionId, Boolean hasInternet)
            throws Exception {
        if (hasInternet) {
            postUi(app.util.AppEvent.SHIMMER_ENABLE, "");
            fetchReward(rewardRepository.createRewardWorthRequest(transactionId));
        } else {
            postUi(
                    app.util.AppEvent.NO_INTERNET_CONNECTION,
                    getContext().getString(R.string.noInternetMessage)
            );
        }
    }

    /**
     * Connectivity step of the rating flow: it saves the rating when online and otherwise reports
     * NO_INTERNET_CONNECTION on errorResult, not on uiState.
     */
    private void onInternetCheckedForRating(long transactionId, Integer rating, Boolean hasInternet)
            throws Exception {
        if (hasInternet) {
            saveRating(transactionId, rating);
        } else {
            postError(
                    app.util.AppEvent.NO_INTERNET_CONNECTION,
                    ReciprociApp.getAppContext().getString(R.string.noInternetMessage)
            );
        }
    }

    /**
     * These thin wrappers match the subscribe callbacks' throws-Exception signature; the store
     * lookup passes an empty order type to the shared handler.
     */
    private void onStoreResult(ApiResult result) throws Exception {
        onStoreLookupResult(result, "");
    }

    /**
     * A network error while looking up the store hides the progress and shows the generic failure
     * message through dispatch.
     */
    private void onStoreError(Throwable throwable) throws Exception {
        postUi(app.util.AppEvent.HIDE_PROGRESS, "");
        showFailure();
    }

    private void onReorderResult(ApiResult result) throws Exception {
        onMainReorderResult(result);
    }

    /**
     * A network error on the reorder call is handled the same way as a store lookup error.
     */
    private void onReorderError(Throwable throwable) throws Exception {
        postUi(app.util.AppEvent.HIDE_PROGRESS, "");
        showFailure();
    }

    private void onRatingResult(ApiResult result) throws Exception {
        onRatingSaveResult(result);
    }

    /**
     * A network error while saving the rating hides the progress on uiState but reports FAIL on
     * errorResult, so the rating UI sees the failure.
     */
    private void onRatingError(Throwable throwable) throws Exception {
        postUi(app.util.AppEvent.HIDE_PROGRESS, "");
        postError(
                app.util.AppEvent.FAIL,
                ReciprociApp.getInstance().getString(R.string.failureMessage)
        );
    }

    /**
     * On SUCCESS with a StoreModel payload it goes on to save that store; AUTH_FAIL asks for the
     * same store again using pastOrder's store id; every other status only hides the progress.
     */
    private void onStoreLookupResult(ApiResult data, String orderType) {
        switch (data.status) {
            case SUCCESS:
                postUi(app.util.AppEvent.HIDE_PROGRESS, "");
                if (data.data instanceof StoreModel) {
                    loadStore((StoreModel) data.data);
                }
                break;
            case AUTH_FAIL:
                fetchStore(pastOrder.getStore().getStoreOid());
                break;
            case FAIL:
                postUi(app.util.AppEvent.HIDE_PROGRESS, "");
                break;
            default:
                postUi(app.util.AppEvent.HIDE_PROGRESS, "");
                break;
        }
    }

    /**
     * Handles the reorder response: a MainReorderModel whose getGlobalDelivery() is false turns
     * into a GLOBAL_DELIVERY event carrying its delivery error message, and any other success
     * payload is passed whole to orderResult.
     */
    private void onMainReorderResult(ApiResult data) {
        switch (data.status) {
            case SUCCESS:
                postUi(app.util.AppEvent.HIDE_PROGRESS, "");
                if (data.data instanceof MainReorderModel
                        && !((MainReorderModel) data.data).getGlobalDelivery()) {
                    postUi(
                            app.util.AppEvent.GLOBAL_DELIVERY,
                            ((MainReorderModel) data.data).getDeliveryErrorMessage()
                    );
                } else {
                    orderResult.setValue(data);
                }
                break;
            case AUTH_FAIL:
                // AUTH_FAIL restarts the reorder chain through checkCart before the shared FAIL
                // steps post the status with its String payload.
                checkCart();
                // falls through to hide the progress and report the status
            case FAIL:
                postUi(app.util.AppEvent.HIDE_PROGRESS, "");
                postUi(data.status, (String) data.data);
                break;
            default:
                postUi(app.util.AppEvent.HIDE_PROGRESS, "");
                // Statuses other than SUCCESS, AUTH_FAIL and FAIL show the generic failure
                // message.
                showFailure();
                break;
        }
    }

    /**
     * Rating save outcome: a success is published unchanged on errorResult after the progress is
     * hidden on uiState; AUTH_FAIL and FAIL pass their own message through, and anything else gets
     * the generic failure text.
     */
    private void onRatingSaveResult(ApiResult data) {
        switch (data.status) {
            case SUCCESS:
                postUi(app.util.AppEvent.HIDE_PROGRESS, "");
                errorResult.setValue(data);
                break;
            case AUTH_FAIL:
                // falls through to hide the progress and report the status
            case FAIL:
                postError(app.util.AppEvent.HIDE_PROGRESS, "");
                postError(data.status, (String) data.data);
                break;
            default:
                postError(app.util.AppEvent.HIDE_PROGRESS, "");
                postError(
                        app.util.AppEvent.FAIL,
                        ReciprociApp.getInstance().getString(R.string.failureMessage)
                );
                break;
        }
    }

    /**
     * Sends the localized generic failure text through dispatch, which posts it on uiState as
     * FAILED.
     */
    private void showFailure() {
        dispatch(app.util.AppEvent.FAILED, getContext().getString(R.string.failureMessage));
    }

    /**
     * Requests the reward and bill data; the request object travels with the result so the
     * AUTH_FAIL branch can hand it to refreshAuth.
     */
    private void fetchReward(RewardWorthModel request) {
        getCompositeDisposable().add(orderRepository.getRewardWorth(request)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(data -> onRewardResult(data, request), throwable -> showFailure()));
    }

    /**
     * A SUCCESS whose payload is a ReorderDataModel goes to dispatch, which binds it; a success
     * with any other payload does nothing, and FAIL passes the server message on as FAILED.
     */
    private void onRewardResult(ApiResult data, RewardWorthModel request) {
        switch (data.status) {
            case SUCCESS:
                if (data.data instanceof ReorderDataModel) {
                    dispatch(AppEvent.REORDER_DATA_LIST, data.data);
                }
                break;
            case AUTH_FAIL:
                refreshAuth(request);
                break;
            case FAIL:
                dispatch(AppEvent.FAILED, (String) data.data);
                break;
            default:
                showFailure();
                break;
        }
    }

    private void refreshAuth(RewardWorthModel request) {
        app.util.AuthRefreshManager authRefreshManager = new app.util.AuthRefreshManager(
                ReciprociApp.getAppContext(),
                compositeDisposable,
                new AuthRefreshCallback() {
                }
        );
    }

    /**
     * Creates the bag on first use so every subscription made through this getter lands in the
     * same DisposableBag.
     */
    private DisposableBag getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new DisposableBag();
        }
        return compositeDisposable;
    }

    /**
     * Strings come from the application context.
     */
    private Context getContext() {
        return ReciprociApp.getAppContext();
    }

    /**
     * Two-digit day of the month, such as "07", or "" if the timestamp cannot be parsed.
     */
    private String formatDay(String time) {
        Date date = this.parseDate(time);
        if (date == null) return "";
        Locale l = Locale.ENGLISH;
        Calendar cl = Calendar.getInstance(l);
        cl.setTimeInMillis(date.getTime());
        SimpleDateFormat sdfLocal = new SimpleDateFormat("dd", l);
        String formatted = sdfLocal.format(cl.getTime());
        return formatted != null ? formatted : "";
    }

    /**
     * Short English month name, such as "May", or "" if the timestamp cannot be parsed.
     */
    private String formatMonth(String time) {
        Date date = this.parseDate(time);
        if (date == null) return "";
        Locale l = Locale.ENGLISH;
        Calendar cl = Calendar.getInstance(l);
        cl.setTimeInMillis(date.getTime());
        SimpleDateFormat sdfLocal = new SimpleDateFormat("MMM", l);
        String formatted = sdfLocal.format(cl.getTime());
        return formatted != null ? formatted : "";
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the English locale and returns null on a ParseException
     * after logging the message and recording the exception with Crashlytics; every caller turns
     * that null into "".
     */
    private Date parseDate(String dateText) {
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            date = sdf.parse(dateText);
        } catch (ParseException e) {
            if (e.getMessage() != null) {
                logging.Logger2.logError(
                        ReorderViewModel.class.getSimpleName(),
                        e.getMessage()
                );
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return date;
    }

    /**
     * Routes events raised inside this class: REORDER_DATA_LIST binds the data and keeps it for
     * loadReorder, FAILED forwards the message, NO_INTERNET_CONNECTION always uses the localized
     * text instead of the payload, and other events are ignored.
     */
    public void dispatch(app.util.AppEvent event, Object data) {
        switch (event) {
            case REORDER_DATA_LIST: {
                ReorderDataModel model = (ReorderDataModel) data;
                postUi(event, model);
                bindReorderData(model);
                reorderData = model;
                postUi(app.util.AppEvent.REORDER_DATA_LIST, model);
                break;
            }
            case FAILED:
                postUi(event, (String) data);
                break;
            case NO_INTERNET_CONNECTION:
                postUi(event, ReciprociApp.getAppContext().getString(R.string.noInternetMessage));
                break;
            default:
                break;
        }
    }

    public MutableLiveData<Integer> getPackageChargeVisibility() {
        return packageChargeVisibility;
    }

    /**
     * Turns one ReorderDataModel into every display field; the steps run in order and some later
     * checks read visibilities set earlier in this call.
     */
    public void bindReorderData(final ReorderDataModel reorderData) {
        // Builds a day-month-year text such as "07-May-" followed by the year, each part read
        // separately from the same timestamp; a part that fails to parse becomes empty, and a null
        // date gives "".
        String dateText = reorderData.getTxnDate() != null ? formatDay(reorderData.getTxnDate())
                + "-" +
                formatMonth(
                        reorderData.getTxnDate()
                )
                + "-" + formatYear(reorderData.getTxnDate()) : "";
        String transactionId = reorderData.getTransactionId() != null ? reorderData.getTransactionId() : "";
        txnDateText.setValue(dateText);
        transactionIdText.setValue(transactionId);
        // A null currency code leaves it empty, so a zero amount then shows as " 0" with a leading
        // space.
        String currencyCode = "";
        String deliveryChargeAmount = "";
        String taxAmount = "";
        String packageChargeAmount = "";
        if (reorderData.getCurrencyCode() != null) {
            currencyCode = reorderData.getCurrencyCode();
        }
        // Shared amount rule: a non-null value that isZeroAmount does not treat as zero is shown
        // as currency, a space and the formatAmount result; null or zero shows "<currency> 0".
        if (reorderData.getPaidAmount() != null
                && !AppUtils2.isZeroAmount(String.valueOf(reorderData.getPaidAmount()))) {
            paidAmountText.setValue(currencyCode + " " + AppUtils2.formatAmount(reorderData.getPaidAmount()));
        } else {
            paidAmountText.setValue(currencyCode + " 0");
        }
        if (reorderData.getBillAmount() != null
                && !AppUtils2.isZeroAmount(String.valueOf(reorderData.getBillAmount()))) {
            billAmountText.setValue(currencyCode + " " + AppUtils2.formatAmount(reorderData.getBillAmount()));
        } else {
            billAmountText.setValue(currencyCode + " 0");
        }
        // Scans the tender list for code "T2", compared ignoring case; if several entries match,
        // the last one wins, so values 5.0 then 3.0 give "3.0".
        String tenderAmount = "";
        if (reorderData.getTenderDetails() != null
                && reorderData.getTenderDetails().size() > 0) {
            for (int i = 0; i < reorderData.getTenderDetails().size(); i++) {
                if (((TenderDetailModel) reorderData.getTenderDetails().get(i)).getTenderCode().equalsIgnoreCase("T2")) {
                    tenderAmount = String.valueOf(
                            ((TenderDetailModel) reorderData.getTenderDetails().get(i)).getTenderValue()
                    );
                }
            }
        }
        if (!tenderAmount.isEmpty() && !AppUtils2.isZeroAmount(tenderAmount)) {
            tenderAmountText.setValue(currencyCode + " " + AppUtils2.formatAmount(Double.valueOf(tenderAmount)));
        } else {
            tenderAmountText.setValue(currencyCode + " 0");
        }
        if (reorderData.getFreeProductWorth() != null
                && !AppUtils2.isZeroAmount(String.valueOf(reorderData.getFreeProductWorth()))) {
            freeProductWorthText.setValue(
                    currencyCode + " " + AppUtils2.formatAmount(
                            reorderData.getFreeProductWorth()
                    )
            );
        } else {
            freeProductWorthText.setValue(currencyCode + " 0");
        }
        // Tax and delivery charge are shown only when strictly positive; zero, a negative value or
        // null hides the row.
        if (reorderData.getTotalTax() != null) {
            if (reorderData.getTotalTax() > 0) {
                taxVisibility.setValue(View.VISIBLE);
                if (reorderData.getTotalTax() != null) {
                    taxAmount = currencyCode + " " + AppUtils2.formatAmount(reorderData.getTotalTax());
                }
                pageTitle.setValue(taxAmount);
            } else {
                taxVisibility.setValue(View.GONE);
            }
        } else {
            taxVisibility.setValue(View.GONE);
        }
        if (reorderData.getTotalDeliveryCharge() != null) {
            if (reorderData.getTotalDeliveryCharge() > 0) {
                deliveryChargeVisibility.setValue(View.VISIBLE);
                if (reorderData.getTotalDeliveryCharge() != null) {
                    deliveryChargeAmount = currencyCode + " " + AppUtils2.formatAmount(
                            reorderData.getTotalDeliveryCharge()
                    );
                }
                deliveryChargeText.setValue(deliveryChargeAmount);
            } else {
                deliveryChargeVisibility.setValue(View.GONE);
            }
        } else {
            deliveryChargeVisibility.setValue(View.GONE);
        }
        // Unlike tax and delivery, the package charge only has to be non-zero, so a charge of -1.0
        // still makes the row visible.
        if (reorderData.getTotalPackageCharge() != null
                && reorderData.getTotalPackageCharge() != 0.0) {
            packageChargeVisibility.setValue(View.VISIBLE);
            if (reorderData.getTotalPackageCharge() != null) {
                packageChargeAmount = currencyCode + " " + AppUtils2.formatAmount(
                        reorderData.getTotalPackageCharge()
                );
            }
            packageChargeText.setValue(packageChargeAmount);
        } else {
            packageChargeVisibility.setValue(View.GONE);
        }
        if (reorderData.getBaseBurnPointsWorth() != null
                && !AppUtils2.isZeroAmount(String.valueOf(reorderData.getBaseBurnPointsWorth()))) {
            baseBurnPointsText.setValue(
                    currencyCode + " " + AppUtils2.formatAmount(
                            reorderData.getBaseBurnPointsWorth()
                    )
            );
        } else {
            baseBurnPointsText.setValue(currencyCode + " 0");
        }
        //Brand Burn Points
        if (reorderData.getBrandBurnPointsWorth() != null
                && !AppUtils2.isZeroAmount(String.valueOf(reorderData.getBrandBurnPointsWorth()))) {
            brandBurnPointsText.setValue(
                    currencyCode + " " + AppUtils2.formatAmount(
                            reorderData.getBrandBurnPointsWorth()
                    )
            );
            brandBurnPointsVisibility.setValue(View.VISIBLE);
        } else {
            brandBurnPointsVisibility.setValue(View.GONE);
            brandBurnPointsText.setValue(currencyCode + " 0");
        }
        //Base Earn Points
        if (reorderData.getBaseEarnPoints() != null
                && !AppUtils2.isZeroAmount(String.valueOf(reorderData.getBaseEarnPoints()))) {
            baseEarnPointsVisibility.setValue(View.VISIBLE);
            baseEarnPointsText.setValue(currencyCode + " " + AppUtils2.formatAmount(reorderData.getBaseEarnPoints()));
        } else {
            baseEarnPointsVisibility.setValue(View.GONE);
            baseEarnPointsText.setValue(currencyCode + " 0");
        }
        //Brand Earn Points
        if (reorderData.getBrandEarnPoints() != null
                && !AppUtils2.isZeroAmount(String.valueOf(reorderData.getBrandEarnPoints()))) {
            brandEarnPointsVisibility.setValue(View.VISIBLE);
            brandEarnPointsText.setValue(
                    currencyCode + " " + AppUtils2.formatAmount(reorderData.getBrandEarnPoints())
            );
        } else {
            brandEarnPointsVisibility.setValue(View.GONE);
            brandEarnPointsText.setValue(currencyCode + " 0");
        }

        // The brand strings are written only when a brand name exists, so a model without one
        // leaves brandNameText and brandNameHeading unchanged.
        if (reorderData.getBrand() != null && reorderData.getBrand().getBrandName() != null) {
            brandNameText.setValue(
                    ReciprociApp.getAppContext()
                            .getResources()
                            .getString(R.string.brandNameTextFormat, (reorderData.getBrand().getBrandName()))
            );
            brandNameHeading.setValue(
                    ReciprociApp.getAppContext()
                            .getResources()
                            .getString(R.string.brandNameHeadingFormat, (reorderData.getBrand().getBrandName()))
            );
        }
        // The shown coupon figure is the coupon discount plus the total discount, formatted
        // together.
        if (reorderData.getCouponDiscountAmount() != null) {
            couponDiscountText.setValue(
                    currencyCode + " " + AppUtils2.formatAmount(
                            reorderData.getCouponDiscountAmount() + reorderData.getTotalDiscount()
                    )
            );
        } else {
            couponDiscountText.setValue(currencyCode + " 0");
        }

        // The price breakdown section is hidden only when tax, delivery and package rows are all
        // GONE; any visible one keeps it shown.
        if (taxVisibility.getValue() != null && deliveryChargeVisibility.getValue() != null && packageChargeVisibility.getValue() != null) {
            if (taxVisibility.getValue() == View.GONE
                    && deliveryChargeVisibility.getValue() == View.GONE
                    && packageChargeVisibility.getValue() == View.GONE) {
                priceBreakdownVisibility.setValue(View.GONE);
            } else {
                priceBreakdownVisibility.setValue(View.VISIBLE);
            }
        } else {
            priceBreakdownVisibility.setValue(View.VISIBLE);
        }
        // Discount and tax strings are reset to "0" on each bind.
        discountText.setValue("0");
        taxText.setValue("0");

        // A null delivery address hides both address views; otherwise each present part is added
        // with a trailing comma.
        if (reorderData.getDeliveryAddress() != null) {
            String house = "";
            String address = "";
            String landmark = "";
            String location = "";
            String pincode = "";
            String addressType;
            addressLayoutVisibility.setValue(View.VISIBLE);
            addressVisibility.setValue(View.VISIBLE);


            // The label is the address type unless that type is "OTHER" (ignoring case) or empty;
            // then non-empty other-address details take its place, and if those are empty too the
            // raw type is used, so a null type gives "null,".
            if (!TextUtils.isEmpty(reorderData.getDeliveryAddress().getAddressType())
                    && !reorderData.getDeliveryAddress().getAddressType().equalsIgnoreCase("OTHER")) {
                addressType = reorderData.getDeliveryAddress().getAddressType() + ",";
            } else if (!TextUtils.isEmpty(reorderData.getDeliveryAddress().getOtherAddressDetails())) {
                addressType = reorderData.getDeliveryAddress().getOtherAddressDetails() + ",";
            } else {
                addressType = reorderData.getDeliveryAddress().getAddressType() + ",";
            }
            if (reorderData.getDeliveryAddress().getLandMark() != null
                    && !reorderData.getDeliveryAddress().getLandMark().isEmpty()) {
                landmark = reorderData.getDeliveryAddress().getLandMark() + ",";
            }
            if (reorderData.getDeliveryAddress().getHouseNo() != null
                    && !reorderData.getDeliveryAddress().getHouseNo().isEmpty()) {
                house = reorderData.getDeliveryAddress().getHouseNo() + ",";
            }
            if (reorderData.getDeliveryAddress().getLocation() != null) {
                location = reorderData.getDeliveryAddress().getLocation();
            }
            if (reorderData.getDeliveryAddress().getPinCode() != null) {
                pincode = "-" + reorderData.getDeliveryAddress().getPinCode();
            }
            if (reorderData.getDeliveryAddress().getAddress() != null
                    && !reorderData.getDeliveryAddress().getAddress().isEmpty()) {
                address = reorderData.getDeliveryAddress().getAddress() + ",";
            }
            // With type "HOME", house "H", address "A", no landmark, location "L" and pincode "P"
            // this gives "HOME,H,A,L-P"; the location has no comma and the pincode is preceded by
            // "-".
            deliveryAddressText.setValue(
                    addressType + house + address + landmark + location + pincode
            );

        } else {
            addressLayoutVisibility.setValue(View.GONE);
            addressVisibility.setValue(View.GONE);
        }
        // Reads the stamp and free-product visibilities before the blocks below set them for this
        // model; on the first bind they are null, so the address view stays visible, and later
        // binds use the previous model's values.
        if (stampsListVisibility.getValue() != null
                && freeProductsListVisibility.getValue() != null
                && freeProductsVisibility.getValue() != null) {
            if (stampsListVisibility.getValue() == View.GONE && freeProductsListVisibility.getValue() == View.GONE
                    && freeProductsVisibility.getValue() == View.GONE
                    && AppUtils2.isZeroAmount(
                    String.valueOf(
                            reorderData.getBaseEarnPoints()
                    )
            ) &&
                    AppUtils2.isZeroAmount(String.valueOf(reorderData.getBrandEarnPoints()))) {
                addressVisibility.setValue(View.GONE);
            } else {
                addressVisibility.setValue(View.VISIBLE);
            }
        } else {
            addressVisibility.setValue(View.VISIBLE);
        }

        // Each list's view is shown only for a non-null, non-empty list.
        if (reorderData.getEarnedStampsList() != null) {
            if (reorderData.getEarnedStampsList().size() > 0) {
                stampsListVisibility.setValue(View.VISIBLE);
            } else {
                stampsListVisibility.setValue(View.GONE);
            }
        } else {
            stampsListVisibility.setValue(View.GONE);
        }
        if (reorderData.getEarnedFreeProductsList() != null) {
            if (reorderData.getEarnedFreeProductsList().size() > 0) {
                freeProductsListVisibility.setValue(View.VISIBLE);
            } else {
                freeProductsListVisibility.setValue(View.GONE);
            }
        } else {
            freeProductsListVisibility.setValue(View.GONE);
        }
        if (reorderData.getFreeProducts() != null) {
            if (reorderData.getFreeProducts().size() > 0) {
                freeProductsVisibility.setValue(View.VISIBLE);
            } else {
                freeProductsVisibility.setValue(View.GONE);
            }
        } else {
            freeProductsVisibility.setValue(View.GONE);
        }

        // A non-empty stored rating shows the rating UI with that value, using Float.parseFloat,
        // so "4" gives 4.0 and a non-numeric string throws NumberFormatException. Otherwise the
        // rating UI is offered only when a feedback URL exists and the status is COMPLETED,
        // Delivered or CANCELLED, compared ignoring case.
        if (reorderData.getFeedbackRating() != null) {
            if (!reorderData.getFeedbackRating().isEmpty()) {
                feedbackUrl.setValue(reorderData.getFeedbackUrl());
                postUi(app.util.AppEvent.RATING_VISIBILITY, true);
                setRatingValue(Float.parseFloat(reorderData.getFeedbackRating()));
            } else if (reorderData.getFeedbackUrl() != null && (
                    reorderData.getCurrentAppStatus().equalsIgnoreCase("COMPLETED")
                            ||
                            reorderData.getCurrentAppStatus().equalsIgnoreCase("Delivered")
                            ||
                            reorderData.getCurrentAppStatus().equalsIgnoreCase("CANCELLED"))) {
                feedbackUrl.setValue(reorderData.getFeedbackUrl());
                postUi(app.util.AppEvent.RATING_VISIBILITY, true);
                ratingVisibility.setValue(true);
            } else {
                ratingVisibility.setValue(false);
                postUi(app.util.AppEvent.RATING_VISIBILITY, false);

            }
        } else {
            // Same rule when no rating is stored: with no feedback URL or any other status, the
            // rating UI is hidden on both ratingVisibility and uiState.
            if (reorderData.getFeedbackUrl() != null && (
                    reorderData.getCurrentAppStatus().equalsIgnoreCase("COMPLETED")
                            ||
                            reorderData.getCurrentAppStatus().equalsIgnoreCase("Delivered")
                            ||
                            reorderData.getCurrentAppStatus().equalsIgnoreCase("CANCELLED"))) {
                feedbackUrl.setValue(reorderData.getFeedbackUrl());
                postUi(app.util.AppEvent.RATING_VISIBILITY, true);
                ratingVisibility.setValue(true);
            } else {
                ratingVisibility.setValue(false);
                postUi(app.util.AppEvent.RATING_VISIBILITY, false);
            }
        }

    }

    /**
     * Setters for values that bindReorderData does not derive; each writes its LiveData directly,
     * and setStampsVisibility writes earnedStampsCount.
     */
    public void setRatingValue(final Float stampCount) {
        ratingValue.setValue(stampCount);
    }

    public void setStampCount(final int stampCount) {
        this.stampCount.setValue(stampCount);
    }

    public void setStampsVisibility(final int visibility) {
        earnedStampsCount.setValue(visibility);
    }

    public void setBrandNameVisibility(final int visibility) {
        brandNameVisibility.setValue(visibility);
    }

    public void setOrderNumber(String number) {
        orderNumber.setValue(number);
    }

    public void setBaseEarnVisibility(final int visibility) {
        baseEarnVisibility.setValue(visibility);
    }

    public void setBrandEarnVisibility(final int visibility) {
        brandEarnVisibility.setValue(visibility);
    }

    public void setFreeProductsCount(final int stampCount) {
        freeProductsCount.setValue(stampCount);
    }

    public void setFreeProductCount(final int stampCount) {
        freeProductCount.setValue(stampCount);
    }

    public void setBrandEarnCount(final int stampCount) {
        brandEarnCount.setValue(stampCount);
    }

    /**
     * Sends the reorder for the transaction stored by the last successful reward fetch; the long
     * txnOid is narrowed with intValue, and a null reorderData or txnOid throws
     * NullPointerException.
     */
    public void loadReorder() {
        ReorderRequestModel request = new ReorderRequestModel();
        request.setTxnOid(reorderData.getTxnOid().intValue());
        postUi(app.util.AppEvent.LOADING, "");
        getCompositeDisposable().add(orderRepository.reorder(request)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(data -> onReorderResult(data), throwable -> onReorderError(throwable)));
    }

    /**
     * Counts cart items for the current language and mobile number code; an empty cart lets the
     * reorder chain go on to the store lookup, while a non-empty one asks the view to show
     * CART_DIALOG first.
     */
    public void checkCart() {
        int count = DatabaseHolder.getDatabase()
                .getCartDao()
                .countCartItems(
                        AppUtils2.getLanguageCode(),
                        AppUtils.getMobileNumberCode()
                );
        if (count == 0) {
            fetchStore(pastOrder.getStore().getStoreOid());
        } else {
            postUi(app.util.AppEvent.CART_DIALOG, "");
        }

    }

    /**
     * Stores the transaction and rating, sends them, and shows LOADING on uiState while the
     * outcome arrives on errorResult.
     */
    public void saveRating(long txnOid, Integer rating) {
        this.txnOid = txnOid;
        this.rating = rating;
        SaveRatingRequest request = new SaveRatingRequest();
        request.setTxnOid(txnOid);
        request.setRating(rating);
        postUi(app.util.AppEvent.LOADING, "");
        getCompositeDisposable().add(orderRepository.saveRating(request)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(data -> onRatingResult(data), throwable -> onRatingError(throwable)));
    }

    public MutableLiveData<String> getBrandBurnPointsText() {
        return brandBurnPointsText;
    }

    public MutableLiveData<String> getBrandNameText() {
        return brandNameText;
    }

    public MutableLiveData<String> getBrandEarnPointsText() {
        return brandEarnPointsText;
    }

    public MutableLiveData<String> getBrandNameHeading() {
        return brandNameHeading;
    }

    /**
     * Entry point of the screen: it keeps the past order for the store lookups and starts the
     * connectivity check that leads to the reward fetch; the check's subscription is kept in
     * internetDisposable, not in the bag.
     */
    public void loadOrder(PastOrderModel reorderOrder, long txnOid) {
        this.pastOrder = reorderOrder;
        internetDisposable = orderRepository.isAvailInternet()
                .subscribe(hasInternet -> onInternetCheckedForShimmer(txnOid, hasInternet));
    }

    /**
     * Entry point for rating: it checks connectivity and then goes to saveRating, replacing the
     * last connectivity subscription held in internetDisposable.
     */
    public void submitRating(long txnOid, Integer rating) {
        internetDisposable = orderRepository.isAvailInternet()
                .subscribe(hasInternet -> onInternetCheckedForRating(txnOid, rating, hasInternet));
    }

    /**
     * Looks up the store by id with LOADING shown; success leads to saving it and then reordering,
     * and an error shows the generic failure.
     */
    public void fetchStore(Integer storeOid) {
        postUi(app.util.AppEvent.LOADING, "");
        getCompositeDisposable().add(
                orderRepository.getStores(
                        storeOid
                ).subscribeOn(SchedulerProvider.io()).observeOn(MainThreadSchedulers.mainThread()).subscribe(data -> onStoreResult(data), throwable -> onStoreError(throwable))
        );

    }

    /**
     * Feedback link set by bindReorderData when the rating UI is offered; it keeps its previous
     * value when the UI is hidden.
     */
    public MutableLiveData<String> getFeedbackUrl() {
        return feedbackUrl;
    }

    public MutableLiveData<Boolean> getRatingVisibility() {
        return ratingVisibility;
    }

    /**
     * Package charge text, written only when the charge is non-zero and non-null.
     */
    public MutableLiveData<String> getPackageChargeText() {
        return packageChargeText;
    }
}
