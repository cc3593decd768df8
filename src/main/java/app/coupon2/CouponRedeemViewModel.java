/*
 * Drives coupon screens through three network flows that all start with the presenter's internet
 * check: loading coupons (all, or by reward code), redeeming one coupon, and scanning a coupon
 * code against a cart. Results come back on the main thread and are turned into visibility
 * LiveData changes and one-shot EventWrapper events on notifyLiveData. A successful redeem is then
 * written to the local coupon table on a computation thread before a REDEEM_REWARDS_DATA event is
 * posted. Every subscription is collected in one DisposableBag, which disposeAll tears down and
 * nulls.
 */
package app.coupon2;

import com.lanvilor.clubapparel.R;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.network.AuthRefreshCallback;
import com.tt.reciproci.loyalty.data.datamodel.CouponRedeemReqModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponRedeemResModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponTab;
import com.tt.reciproci.loyalty.data.datasource.database.dao.CouponDao;
import com.tt.reciproci.order.cart.data.model.CartModel;
import com.tt.reciproci.order.cart.data.model.ScanItemModel;

import app.di.ApiResult;
import app.database2.DatabaseHolder;
import app.util.AppEvent;
import app.util.AuthRefreshManager;
import app.util.DateUtils;
import app.util.EventWrapper;

import coupon.CouponPresenter;

import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.android.MainThreadSchedulers;
import disposables.DisposableBag;
import observers.ObserverCallback;
import schedulers.SchedulerProvider;

public class CouponRedeemViewModel extends androidx.lifecycle.ViewModel {
    /**
     * Single outgoing event channel. Each event pairs an AppEvent type with a payload, either a
     * message string or result data. It is package-visible so the consumer classes can post to it.
     */
    MutableLiveData<EventWrapper> notifyLiveData = new MutableLiveData<>();
    /**
     * Nulled by disposeAll. getCompositeDisposable and loadCouponByCode check for null, but
     * redeemCoupon, loadCoupons and the internet-check callbacks use the field directly, so they
     * must run before disposeAll.
     */
    private DisposableBag disposables = new DisposableBag();
    private CouponPresenter repository;

    private MutableLiveData<Integer> emptyVisibility = new MutableLiveData<>();
    private MutableLiveData<Integer> noInternetVisibility = new MutableLiveData<>();
    private MutableLiveData<Integer> progressVisibility = new MutableLiveData<>();
    private MutableLiveData<Integer> contentVisibility = new MutableLiveData<>();
    /**
     * Set by redeemCoupon and read later by redeemCouponLocally on a computation thread. A second
     * redeem started before the first save finishes replaces it.
     */
    private CouponTab selectedCoupon;
    /**
     * Remembered by loadCouponByCode and reused by loadCoupons. It stays null until a code is
     * loaded.
     */
    private String rewardCode;


    private Boolean isRedeeming = false;
    private Disposable scanDisposable;

    /**
     * contentVisibility is deliberately left unset until handleProgress or updateCouponVisibility
     * runs.
     */
    public CouponRedeemViewModel(CouponPresenter homeRepository) {
        this.repository = homeRepository;
        emptyVisibility.setValue(View.GONE);
        noInternetVisibility.setValue(View.GONE);
        progressVisibility.setValue(View.GONE);
    }

    /**
     * After this call, getCompositeDisposable hands out fresh bags that are not stored, so later
     * subscriptions are not tracked here.
     */
    public void disposeAll() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        disposables = null;
    }

    public DisposableBag getCompositeDisposable() {
        // The returned new bag is not kept, so anything added to it after disposeAll is never
        // disposed by this view model.
        return disposables != null ? disposables : new DisposableBag();
    }

    public MutableLiveData<EventWrapper> getNotifyLiveData() {
        return notifyLiveData;
    }


    private void handleScanItemLoaded(ScanItemModel scanItemModel, ApiResult result) throws Exception {
        handleScanResult(result, scanItemModel);
    }


    /**
     * The presenter builds the scan request from the code and cart. The result arrives later
     * through handleScanResult as COUPON_SUCCESS or FAIL.
     */
    public void scanCartItem(String couponCode, CartModel cartmodel) {
        ScanItemModel scanItemModel = repository.buildScanRequest(couponCode, cartmodel);
        checkAndScan(scanItemModel);
    }

    /**
     * Shows the no-internet view alongside the content area and hides progress.
     */
    public void noInternetView() {
        noInternetVisibility.setValue(View.VISIBLE);
        progressVisibility.setValue(View.GONE);
        contentVisibility.setValue(View.VISIBLE);
    }


    private void onInternetCheckedForRewardCode(String rewardCode, Boolean isAvailable) throws Exception {
        if (isAvailable) {
            // The fetch runs on the io scheduler and reports on the main thread, because the
            // consumers call LiveData.setValue, which must run on the main thread. The empty first
            // argument is passed as is to the presenter.
            disposables.add(repository.fetchCoupons("", rewardCode).subscribeOn(SchedulerProvider.io()).observeOn(MainThreadSchedulers.mainThread()).subscribe(new RewardCodeResultConsumer(this), new RewardCodeErrorConsumer(this)));

        } else {
            // Progress set by loadCouponByCode is not hidden on this offline path. Only the event
            // is posted.
            notifyLiveData.setValue(new EventWrapper(AppEvent.NO_INTERNET_CONNECTION, ReciprociApp.getAppContext().getString(R.string.errorMessage)));
        }
    }

    /**
     * The status argument is only passed on to handleAuthFailure, whose body does not use it.
     * Statuses other than the three listed are ignored.
     */
    final void handleCodeResult(ApiResult apiResult, String status) {
        switch (apiResult.status) {
            default:
                break;
            case SUCCESS:
                handleProgress(false);
                notifyLiveData.setValue(new EventWrapper(AppEvent.SUCCESS, apiResult.data));
                break;
            case FAIL:
                handleProgress(false);
                updateCouponVisibility(null);
                // FAIL data is cast to String, so a FAIL result must carry a String payload or
                // this throws ClassCastException.
                notifyLiveData.setValue(new EventWrapper(AppEvent.FAIL, (String) apiResult.data));
                break;
            case AUTH_FAIL:
                // Unlike SUCCESS and FAIL, AUTH_FAIL leaves the progress state as it was.
                handleAuthFailure(418, status);
                break;
        }
    }

    /**
     * Both branches hide progress and no-internet and show content. Only the empty view differs:
     * it is shown for a null or empty list and hidden when at least one coupon exists.
     */
    public void updateCouponVisibility(List<CouponTab> couponList) {
        if (couponList != null && couponList.size() > 0) {
            emptyVisibility.setValue(View.GONE);
            noInternetVisibility.setValue(View.GONE);
            progressVisibility.setValue(View.GONE);
            contentVisibility.setValue(View.VISIBLE);
        } else {
            emptyVisibility.setValue(View.VISIBLE);
            noInternetVisibility.setValue(View.GONE);
            progressVisibility.setValue(View.GONE);
            contentVisibility.setValue(View.VISIBLE);
        }

    }


    private void checkAndScan(ScanItemModel scanItemModel) {
        // The check is subscribed without schedulers, so the callback runs on whatever thread the
        // presenter's stream emits on. The handle is kept in scanDisposable and also added to the
        // bag.
        scanDisposable = repository.isAvailInternet().subscribe(isAvailable -> onInternetCheckedForScan(scanItemModel, isAvailable));
        getCompositeDisposable().add(scanDisposable);
    }

    private void onInternetCheckedForScan(ScanItemModel scanItemModel, Boolean isAvailable) throws Exception {
        if (isAvailable) {
            // Scan errors go to ignoreError, so a network failure posts no event and the screen
            // receives nothing.
            getCompositeDisposable().add(repository.scanItem(scanItemModel).subscribeOn(SchedulerProvider.io()).observeOn(MainThreadSchedulers.mainThread()).subscribe(result -> handleScanItemLoaded(scanItemModel, result), error -> ignoreError(error)));
        } else {
            notifyLiveData.setValue(new EventWrapper(AppEvent.NO_INTERNET_CONNECTION, ReciprociApp.getAppContext().getString(R.string.errorMessage)));
        }
    }

    /**
     * Both FAIL and AUTH_FAIL become a plain FAIL event carrying the raw data. No auth refresh is
     * started on this path.
     */
    private void handleScanResult(ApiResult apiResult, ScanItemModel scanItemModel) {
        switch (apiResult.status) {
            default:
                break;
            case SUCCESS:
                notifyLiveData.setValue(new EventWrapper(AppEvent.COUPON_SUCCESS, apiResult.data));
                break;
            case FAIL:
            case AUTH_FAIL:
                notifyLiveData.setValue(new EventWrapper(AppEvent.FAIL, apiResult.data));
                break;
        }

    }

    private static void ignoreError(Throwable t) throws Exception {

    }

    public MutableLiveData<Integer> getNoInternetVisibility() {
        return noInternetVisibility;
    }

    public MutableLiveData<Integer> getEmptyVisibility() {
        return emptyVisibility;
    }

    public MutableLiveData<Integer> getProgressVisibility() {
        return progressVisibility;
    }

    public MutableLiveData<Integer> getContentVisibility() {
        return contentVisibility;
    }

    public void redeemCoupon(CouponTab couponTab) {
        selectedCoupon = couponTab;
        CouponRedeemReqModel couponRedeemReqModel = new CouponRedeemReqModel();
        // The coupon id is read with intValue and then widened to long. For example, an id of 42
        // becomes 42L. A null id throws before any request is made.
        couponRedeemReqModel.setCouponId((long) couponTab.getCouponId().intValue());
        disposables.add(repository.isAvailInternet().subscribe(isAvailable -> onInternetCheckedForRedeem(couponRedeemReqModel, isAvailable)));
    }

    private void onInternetCheckedForRedeem(CouponRedeemReqModel couponRedeemReqModel, Boolean isAvailable) throws Exception {
        if (isAvailable) {
            disposables.add(repository.redeemCoupon(couponRedeemReqModel).subscribeOn(SchedulerProvider.io()).observeOn(MainThreadSchedulers.mainThread()).subscribe(result -> handleRedeemResult(result), error -> handleRedeemError(error)));
        } else {
            // The redeem flow reports offline as NO_INTERNET_SNAKEBAR, while the load and scan
            // flows use NO_INTERNET_CONNECTION.
            notifyLiveData.setValue(new EventWrapper(AppEvent.NO_INTERNET_SNAKEBAR, ReciprociApp.getAppContext().getString(R.string.errorMessage)));
        }
    }

    /**
     * Posts the generic error message. The throwable itself is not passed on, and progress
     * visibility is not touched.
     */
    private void handleRedeemError(Throwable error) throws Exception {
        notifyLiveData.setValue(new EventWrapper(AppEvent.FAIL, ReciprociApp.getAppContext().getString(R.string.errorMessage)));
    }

    private void saveRedeemedCoupon(CouponRedeemResModel redeemResModel) {
        // Wraps the database update in a Single so it runs on the computation scheduler instead of
        // the main thread.
        Single<Boolean> couponObservable = Single.create(emitter -> redeemCouponLocally(redeemResModel, emitter));
        disposables.add(couponObservable.subscribeOn(SchedulerProvider.computation()).observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ObserverCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean value) {
                // An event is posted only when at least one row was updated. A false result, or an
                // error from redeemCouponLocally, posts nothing.
                if (value) {
                    notifyLiveData.setValue(new EventWrapper(AppEvent.REDEEM_REWARDS_DATA, redeemResModel.getCouponCode()));
                }

            }

            @Override
            public void onError(Throwable e) {
            }
        }));


    }

    /**
     * For SUCCESS, a payload that is not a CouponRedeemResModel, or a null coupon code, throws
     * inside the try and is reported as FAIL, the same as an empty coupon code.
     */
    private void handleRedeemResult(@NotNull ApiResult apiResult) {
        switch (apiResult.status) {
            default:
                break;
            case SUCCESS:
                try {
                    CouponRedeemResModel redeemResModel = (CouponRedeemResModel) apiResult.data;
                    if (redeemResModel.getCouponCode().isEmpty()) {
                        notifyLiveData.setValue(new EventWrapper(AppEvent.FAIL, ReciprociApp.getAppContext().getString(R.string.errorMessage)));
                    } else {
                        saveRedeemedCoupon(redeemResModel);

                    }

                } catch (Exception ex) {
                    notifyLiveData.setValue(new EventWrapper(AppEvent.FAIL, ReciprociApp.getAppContext().getString(R.string.errorMessage)));
                }
                break;
            case FAIL:
                notifyLiveData.setValue(new EventWrapper(AppEvent.FAIL, apiResult.data.toString()));
                break;
            case AUTH_FAIL:
                // Starts the auth refresh and still posts a FAIL event with the response data. The
                // redeem is not retried here.
                handleAuthFailure(429, "");
                notifyLiveData.setValue(new EventWrapper(AppEvent.FAIL, apiResult.data.toString()));
                break;
        }
    }

    private void redeemCouponLocally(CouponRedeemResModel redeemResModel, SingleEmitter<Boolean> emitter) throws Exception {
        try {
            // The same pattern is used for both format arguments, so the expiry string must
            // already be "yyyy-MM-dd HH:mm:ss".
            long expDate = DateUtils.toMillis("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", selectedCoupon.getExpiryDate());
            CouponDao couponDao = DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao();
            // The returned count drives the result: any non-zero count emits true.
            long couponRedeemStatus = couponDao.updateRedeem(redeemResModel.getCouponCode(), true, expDate, selectedCoupon.getCouponId());
            // The in-memory coupon is updated even when the count is 0, so it can show as redeemed
            // while the stored row does not.
            selectedCoupon.setCouponCode(redeemResModel.getCouponCode());
            selectedCoupon.setRedeemStatus(true);
            selectedCoupon.setRedeemExpDateTime(expDate);
            if (couponRedeemStatus != 0) {
                emitter.onSuccess(true);
            } else {
                emitter.onSuccess(false);
            }

        } catch (Exception ex) {
            emitter.onError(ex);
        }
    }


    /**
     * Shows progress before the check. Only the online path, through the consumers, hides it
     * again.
     */
    public void loadCoupons() {
        handleProgress(true);
        disposables.add(repository.isAvailInternet().subscribe(isAvailable -> onInternetCheckedForCoupon(isAvailable)));
    }

    private void onInternetCheckedForCoupon(Boolean isAvailable) throws Exception {
        if (isAvailable) {
            // Reuses rewardCode from the last loadCouponByCode call, or null if none was made.
            // Results go to the same handleCodeResult routing as the reward-code flow.
            disposables.add(repository.fetchCoupons("", rewardCode).subscribeOn(SchedulerProvider.io()).observeOn(MainThreadSchedulers.mainThread()).subscribe(new CouponCodeResultConsumer(this), new CouponCodeErrorConsumer(this)));

        } else {
            notifyLiveData.setValue(new EventWrapper(AppEvent.NO_INTERNET_CONNECTION, ReciprociApp.getAppContext().getString(R.string.errorMessage)));
        }
    }

    public void loadCouponByCode(String rewardCode) {
        this.rewardCode = rewardCode;
        handleProgress(true);
        // After disposeAll the request is skipped silently, but progress stays visible because it
        // was shown on the line above.
        if (disposables != null) {
            disposables.add(repository.isAvailInternet().subscribe(isAvailable -> onInternetCheckedForRewardCode(rewardCode, isAvailable)));
        }
    }

    private void handleAuthFailure(int errorCode, String data) {
        // Builds an AuthRefreshManager with the app context, this view model's bag and an empty
        // callback. errorCode and data are not forwarded.
        new AuthRefreshManager(ReciprociApp.getAppContext(), disposables, new AuthRefreshCallback() {

        });
    }

    /**
     * Progress and content are always opposite, and both branches hide the no-internet view.
     */
    final void handleProgress(boolean showProgress) {
        if (showProgress) {
            progressVisibility.setValue(View.VISIBLE);
            contentVisibility.setValue(View.GONE);
            noInternetVisibility.setValue(View.GONE);
        } else {
            progressVisibility.setValue(View.GONE);
            contentVisibility.setValue(View.VISIBLE);
            noInternetVisibility.setValue(View.GONE);
        }
    }


}
