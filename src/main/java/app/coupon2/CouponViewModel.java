/*
 * Drives a coupon detail screen: it loads a stored coupon, shows its code as a barcode and redeems
 * it over the network. bindCoupon reads the coupon from the local database on a background
 * scheduler and fills the bound fields. loadCouponCount, on either outcome, starts observeLogin,
 * whose network-availability emissions call submitRedeem or raise the no-internet error. A 200
 * redeem response is saved through saveRedeemLocally, and every outcome reaches the screen as an
 * EventWrapper sent through java.util.Observable. Every Rx subscription made with the instance bag
 * ends on disposeAll, and static binding adapters load the coupon image and draw the barcode.
 */
package app.coupon2;

import com.lanvilor.clubapparel.R;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.database2.DatabaseHolder;
import app.network.AccountApiRequests;
import app.util.AppEvent;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.AuthRefreshManager;
import app.util.DateUtils;
import app.util.EventWrapper;
import app.util.PrefsManager;

import barcode.BarcodeGenerator;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.barcode.BarcodeCallback;
import com.tt.reciproci.core.util.network.AuthRefreshCallback;
import com.tt.reciproci.core.util.network.ServiceCallbackWithModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponRedeemReqModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponRedeemResModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponTab;

import disposables.DisposableBag;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.net.HttpURLConnection;
import java.util.Observable;

import rx.android.MainThreadSchedulers;

import observers.ObserverCallback;

import retrofit2.Response;

import schedulers.SchedulerProvider;

public class CouponViewModel extends Observable {

    private final DisposableBag disposables = new DisposableBag();
    private CouponTab coupon;
    /**
     * At start only the error group is visible; updateVisibility and bindCoupon switch the groups
     * as results arrive.
     */
    private final ObservableInt detailsVisibility = new ObservableInt(View.GONE);
    private final ObservableInt barcodeVisibility = new ObservableInt(View.GONE);
    private final ObservableInt errorVisibility = new ObservableInt(View.VISIBLE);
    private final ObservableInt progressVisibility = new ObservableInt(View.GONE);
    private final ObservableField<String> barcodeText = new ObservableField<>();
    private final ObservableField<String> titleText = new ObservableField<>();
    private final ObservableField<String> imageUrl = new ObservableField<>();
    private final ObservableField<String> validityText = new ObservableField<>();
    private final ObservableField<String> codeValue = new ObservableField<>();
    private final ObservableField<String> descriptionText = new ObservableField<>();
    private final ObservableField<String> inputObservable = new ObservableField<>();
    private String inputText;

    /**
     * Shared by every instance and set only through setPlaceholder; loadBarcodeBackground draws it
     * when the barcode value is null.
     */
    private static Bitmap placeholder;

    /**
     * Saves the redeemed code on a background scheduler and reports on the main thread. True hides
     * every group and sends SUCCESS with the code. False, or any error thrown by the save, sends
     * the default error event.
     */
    private void redeem(final CouponRedeemResModel model) {
        Single<Boolean> observable = Single.create(e -> saveRedeemLocally(model, e));
        final ObserverCallback<Boolean> observer = new ObserverCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    updateVisibility(false, null);
                    // java.util.Observable delivers notifyObservers only after setChanged, so each
                    // event in this class is preceded by that call.
                    setChanged();
                    notifyObservers(new EventWrapper(AppEvent.SUCCESS, model.getCouponCode()));
                } else {
                    showErrorForCode(HttpURLConnection.HTTP_BAD_REQUEST);
                }
            }

            @Override
            public void onError(Throwable e) {
                showDefaultError();
            }
        };
        disposables.add(observable.subscribeOn(SchedulerProvider.background()).observeOn(MainThreadSchedulers.mainThread()).subscribeWith(observer));
    }
    /**
     * A 200 body is redeemed only when its coupon code is non-empty. A null body, an empty code or
     * any exception, such as a body of another type or a null code reaching isEmpty, hides every
     * group. It then sends FAILED with the default error text parsed against an empty detail.
     */
    private void handleRedeemSuccess(Response<?> response) {
        try {
            CouponRedeemResModel body = (CouponRedeemResModel) response.body();
            if (body != null) {
                if (body.getCouponCode().isEmpty()) {
                    updateVisibility(false, null);
                    setChanged();
                    notifyObservers(new EventWrapper(AppEvent.FAILED, AppUtils.parseErrorMessage(ReciprociApp.getAppContext().getString(R.string.defaultError),"")));
                } else {
                    redeem(body);
                }
            } else {
                updateVisibility(false, null);
                setChanged();
                notifyObservers(new EventWrapper(AppEvent.FAILED, AppUtils.parseErrorMessage(ReciprociApp.getAppContext().getString(R.string.defaultError),"")));
            }
        } catch (Exception e) {
            updateVisibility(false, null);
            setChanged();
            notifyObservers(new EventWrapper(AppEvent.FAILED, AppUtils.parseErrorMessage(ReciprociApp.getAppContext().getString(R.string.defaultError),"")));
        }
    }
    /**
     * Passes the text of the 400 error body to parseErrorMessage together with the default error.
     * If reading the body throws, for example when errorBody is null, the catch drops it, no event
     * is sent and the view keeps its current state.
     */
    private void handleRedeemError(Response<?> response) {
        try {
            String error = response.errorBody().string();
            updateVisibility(false, null);
            setChanged();
            notifyObservers(new EventWrapper(AppEvent.FAILED, AppUtils.parseErrorMessage(ReciprociApp.getAppContext().getString(R.string.defaultError),error)));
        } catch (Exception e) {}
    }
    private void showDefaultError() {
        showErrorForCode(HttpURLConnection.HTTP_BAD_REQUEST);
    }

    /**
     * Every caller in this class passes a null error. So true shows barcode and details and hides
     * progress and error, while false hides all four groups.
     */
    private void updateVisibility(boolean showBarcode, @Nullable String error) {
        if (showBarcode) {
            progressVisibility.set(View.GONE);
            errorVisibility.set(View.GONE);
            barcodeVisibility.set(View.VISIBLE);
            detailsVisibility.set(View.VISIBLE);
        } else {
            progressVisibility.set(View.GONE);
            if (error !=null && !TextUtils.isEmpty(error)) {
                progressVisibility.set(View.GONE);
                errorVisibility.set(View.GONE);
                barcodeVisibility.set(View.VISIBLE);
                detailsVisibility.set(View.VISIBLE);
            } else {
                progressVisibility.set(View.GONE);
                errorVisibility.set(View.GONE);
                barcodeVisibility.set(View.GONE);
                detailsVisibility.set(View.GONE);
            }
        }
    }

    /**
     * Each network-availability emission either submits the redeem or shows the no-internet error.
     * A subscription that emits more than once can therefore send more than one redeem. The handle
     * goes into the bag, so disposeAll ends it.
     */
    public void observeLogin() {
        disposables.add(AppUtils.observeNetworkAvailable().subscribe(eligible -> handleEligibility(eligible)));
    }

    /**
     * Disposes every subscription of this view model; its screen calls this when it is destroyed.
     */
    public void disposeAll() {
        disposables.dispose();
    }

    // Type check of the redeem response; its outcome is not used.
    private static void checkResponseType(Object result) {
        boolean success = result instanceof CouponRedeemResModel;
    }

    /**
     * Converts the coupon's expiry date to milliseconds, then writes the code, the redeemed flag
     * and the expiry for the coupon id through the DAO. It copies the same three values onto the
     * in-memory coupon whatever the DAO returns. A result of 0 emits false, and any exception from
     * the date parse or the database goes to onError.
     */
    private void saveRedeemLocally(CouponRedeemResModel model, SingleEmitter<Boolean> emitter) throws Exception {
        try {
            long expDate = DateUtils.toMillis("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss",
                    coupon.getExpiryDate());
            long result = DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao()
                    .updateRedeemStatus(model.getCouponCode(), true, expDate, coupon.getCouponId());
            coupon.setCouponCode(model.getCouponCode());
            coupon.setRedeemStatus(true);
            coupon.setRedeemExpDateTime(expDate);
            if (result != 0) {
                emitter.onSuccess(true);
            } else {
                emitter.onSuccess(false);
            }
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * submitRedeem reads the coupon field, so bindCoupon must have set it before a true value
     * arrives.
     */
    private void handleEligibility(Boolean eligible) throws Exception {
        if (eligible) {
            submitRedeem();
        } else {
            showNoInternet();
        }
    }

    /**
     * Loads at the screen width and the coupon image height dimension, passing the placeholder
     * drawable to AppUtils.loadImage.
     */
    @BindingAdapter("couponImage")
    public static void loadImage(ImageView imageView, String url) {
        AppUtils.loadImage(imageView, url, AppUtils.getScreenWidth(), (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.couponImageHeight), ReciprociApp.getAppContext().getDrawable(R.drawable.placeholder),false);
    }
    /**
     * A non-null value is rendered asynchronously and set as the view's background when ready;
     * generator errors leave the background unchanged. Each call creates its own DisposableBag, so
     * this rendering does not end with any view model's disposeAll. A null value draws the shared
     * placeholder bitmap.
     */
    @BindingAdapter("barcodeBackground")
    public static void loadBarcodeBackground(ImageView imageView, String barcodeValue) {
        if (barcodeValue != null) {
            BarcodeGenerator.generateInto(imageView.getContext(), barcodeValue, new DisposableBag(), new BarcodeCallback() {
                @Override
                public void onBarcodeReady(Bitmap barcode) {
                    BitmapDrawable barcodeDrawable = new BitmapDrawable(imageView.getResources(), barcode);
                    imageView.setBackground(barcodeDrawable);
                }

                @Override
                public void onError(Throwable t) {

                }
            });
        } else {
            imageView.setBackground(new BitmapDrawable(imageView.getResources(), placeholder));
        }
    }

    /**
     * Reached for a 401 redeem response. Creates an AuthRefreshManager with the app context, this
     * view model's bag and a callback that overrides no methods.
     */
    private void refreshAuthToken() {
        AuthRefreshCallback authRefreshCallback = new AuthRefreshCallback() {
        };
        new AuthRefreshManager(ReciprociApp.getAppContext(), disposables, authRefreshCallback);
    }

    /**
     * Reads getUserModifiedTime for the stored mobile_number_code preference and the current
     * language code, and emits the result as decimal text; for example, 0 becomes "0". Exceptions
     * from the DAO or the preferences go to onError.
     */
    private static void countCoupons(SingleEmitter<String> emitter) throws Exception {
        try {
            long data = DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao()
                    .getUserModifiedTime(
                            PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code"),
                            AppUtils2.getLanguageCode());

            String result = String.valueOf(data);
            emitter.onSuccess(result);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * A non-empty store id selects the store-scoped lookup, while a null or empty one uses the
     * lookup by user, language and coupon id alone. Both pass the coupon id as an int and emit the
     * row they get back.
     */
    private static void queryCouponStatus(CouponTab coupon, SingleEmitter<CouponTab> emitter) throws Exception {
        try {
                String mobileNumberCode = PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code");
                String langCode = AppUtils2.getLanguageCode();
            CouponTab data;
            if (coupon.getStoreId() != null && !coupon.getStoreId().isEmpty()) {
                data = DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao().getCouponByStore(
                        mobileNumberCode,
                        langCode,
                        coupon.getStoreId(),
                        coupon.getCouponId().intValue()
                        );
                } else {
                data =  DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).couponDao()
                        .getCoupon(mobileNumberCode,
                                langCode,
                                coupon.getCouponId().intValue());
                }
            emitter.onSuccess(data);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Static, so one call sets the bitmap for every instance; until it is called, the field stays
     * null.
     */
    public static void setPlaceholder(final Bitmap placeholder) {
        CouponViewModel.placeholder = placeholder;
    }

    // 600 is the code used for a missing network connection.
    private void showErrorForCode(final int code) {
        // Only 400 and 600 produce an event; any other code matches no case and changes nothing.
        switch (code) {
            case HttpURLConnection.HTTP_BAD_REQUEST:
                updateVisibility(false, null);
                setChanged();
                notifyObservers(new EventWrapper(AppEvent.DEFAULT_ERROR, ReciprociApp.getAppContext().getString(R.string.defaultError)));
                break;
            case 600:
                updateVisibility(false, null);
                setChanged();
                notifyObservers(new EventWrapper(AppEvent.NO_INTERNET_CONNECTION, ReciprociApp.getAppContext().getString(R.string.noInternetConnection)));
                break;
        }
    }

    private void showNoInternet() {
        showErrorForCode(600);
    }


    public ObservableField<String> getBarcodeText() {
        return barcodeText;
    }

    public ObservableField<String> getDescriptionText() {
        return descriptionText;
    }

    public ObservableField<String> getImageUrl() {
        return imageUrl;
    }

    public ObservableField<String> getTitleText() {
        return titleText;
    }

    public ObservableInt getProgressVisibility() {
        return progressVisibility;
    }

    public ObservableInt getBarcodeVisibility() {
        return barcodeVisibility;
    }

    public ObservableInt getDetailsVisibility() {
        return detailsVisibility;
    }

    public ObservableInt getErrorVisibility() {
        return errorVisibility;
    }

    public ObservableField<String> getInputObservable() {
        return inputObservable;
    }

    public ObservableField<String> getValidityText() {
        return validityText;
    }

    /**
     * String.valueOf never returns null, so a successful read always shows barcode and details.
     * Both outcomes call observeLogin, so the redeem subscription starts once the read finishes,
     * whether or not it succeeded. Each call adds one more network subscription to the bag.
     */
    public void loadCouponCount() {
        Single<String> observable = Single.create(CouponViewModel::countCoupons);
        final ObserverCallback<String> observer = new ObserverCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    updateVisibility(true, null);
                } else {
                    updateVisibility(false, null);
                }
                observeLogin();
            }
            @Override
            public void onError(Throwable e) {
                observeLogin();
            }
        };
        disposables.add(observable.subscribeOn(SchedulerProvider.background())
                .observeOn(MainThreadSchedulers.mainThread()).subscribeWith(observer));
    }

    /**
     * Maps three view ids to events: the action button sends CLICK_EVENT with an empty payload,
     * the barcode view sends the coupon code and the terms view sends the terms text. Other ids
     * are ignored. The last two read the coupon field, so they need the coupon to be set first.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.actionButton) {
            setChanged();
            notifyObservers(new EventWrapper(AppEvent.CLICK_EVENT, ""));
        } else if (view.getId() == R.id.barcodeView) {
            setChanged();
            notifyObservers(new EventWrapper(AppEvent.CLICK_BARCODE, coupon.getCouponCode()));
        } else if (view.getId() == R.id.termsConditionView) {
            setChanged();
            notifyObservers(new EventWrapper(AppEvent.TERMS_CONDITION, coupon.getTermsAndCondition()));
        }
    }

    /**
     * Keeps the text for getInputText and also pushes it to inputObservable.
     */
    public void setInputText(String inputText) {
        this.inputText = inputText;
        postInputText(inputText);
    }

    /**
     * Runs queryCouponStatus off the main thread. On success, a non-empty coupon code fills the
     * code and barcode text, shows barcode and details and sends HAS_BARCODE with the code. The
     * title, image, validity and description are set either way. Errors are ignored, leaving the
     * fields as they were.
     */
    public void bindCoupon(CouponTab couponTab) {
        Single<CouponTab> observable = Single.create(emitter -> queryCouponStatus(couponTab, emitter));
        ObserverCallback<CouponTab> observer = new ObserverCallback<CouponTab>() {
            @Override
            public void onSuccess(CouponTab result) {
                if (result.getCouponCode() != null && !result.getCouponCode().isEmpty()) {
                    codeValue.set(result.getCouponCode());
                    barcodeText.set(result.getCouponCode());
                    barcodeVisibility.set(View.VISIBLE);
                    detailsVisibility.set(View.VISIBLE);
                    updateVisibility(true, null);
                    setChanged();
                    notifyObservers(new EventWrapper(AppEvent.HAS_BARCODE, result.getCouponCode()));
                }
                // From here on, onClick and submitRedeem act on the database copy rather than on
                // the coupon that was passed in.
                coupon = result;
                titleText.set(result.getCouponTitle());
                imageUrl.set(result.getImagePath());
                validityText.set("Valid till " + DateUtils.formatDate("dd-MM-yy","yyyy-MM-dd HH:mm:ss",result.getEndDate()));
                descriptionText.set(result.getCouponDescription());
            }
            @Override
            public void onError(Throwable e) {
            }
        };

        disposables.add(observable.subscribeOn(SchedulerProvider.background()).observeOn(MainThreadSchedulers.mainThread()).subscribeWith(observer));
    }

    /**
     * Updates only the observable; inputText stays at the last value given to setInputText.
     */
    public void postInputText(@Nullable String inputText) {
        inputObservable.set(inputText);
    }

    public String getInputText() {
        return this.inputText;
    }

    /**
     * Requests a redeem for the current coupon id and routes the response by HTTP status. 200 goes
     * to handleRedeemSuccess, 400 to handleRedeemError and 401 to refreshAuthToken. Any other
     * status, or a transport failure, sends the default error event. A null response produces
     * nothing.
     */
    private void submitRedeem() {
        final CouponRedeemReqModel model = new CouponRedeemReqModel();
        model.setCouponId((long) coupon.getCouponId().intValue());
        AccountApiRequests.redeemCoupon(model, disposables, result -> checkResponseType(result), new ServiceCallbackWithModel() {
            @Override
            public void onSuccess(Response<?> response) {
                if (response != null) {
                    switch (response.code()) {
                        case HttpURLConnection.HTTP_OK:
                            handleRedeemSuccess(response);
                            break;
                        case HttpURLConnection.HTTP_BAD_REQUEST:
                            handleRedeemError(response);
                            break;
                        case HttpURLConnection.HTTP_UNAUTHORIZED:
                            refreshAuthToken();
                            break;
                        default:
                            showDefaultError();
                            break;
                    }
                }
            }
            @Override
            public void onFailure(Throwable t) {
                showDefaultError();
            }
        });
    }

}
