/*
 * Holds the state for an order detail screen. A reward redemption or rating first asks the
 * repository whether the device is online, then runs the network call on a background scheduler
 * and handles the result on the main thread. A successful redemption is unpacked by
 * handleOrderData into LiveData for status, bill amount, address, feedback and a four-step
 * tracking timeline, then an ORDER_DETAILS event is posted and the cart is cleared. Screen events,
 * errors and clicks all go through postEvent into the one orderResult stream, and each date helper
 * parses the timestamp string again through parseDate.
 */
package app.order.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rp.core.model.request.RewardWorthModel;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.past_order.data.model.SaveRatingRequest;
import com.tt.reciproci.payment_gateway.data.model.response.ReorderDataModel;
import com.tt.reciproci.payment_gateway.data.model.response.ReorderLineItem;
import com.tt.reciproci.payment_gateway.data.model.response.TrackingStatusModel;

import app.util.AppEvent;
import app.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.lanvilor.clubapparel.R;
import app.di.ApiResult;

import app.cart.controller.CartController;

import app.cart.delivery.CartApiRepository;

import disposables.DisposableBag;

import logging.Logger2;

import schedulers.SchedulerProvider;

import app.analytics.AnalyticsLogger;

import rx.android.MainThreadSchedulers;

/**
 * Every LiveData here is updated with setValue, which must run on the main thread, so each network
 * result is observed on the main-thread scheduler before it reaches the handlers below.
 */
public class OrderDetailViewModel extends ViewModel {

    /**
     * Being static, this single stream is shared by every instance of the view model rather than
     * owned by one screen.
     */
    public static MutableLiveData<String> toastMessage = new MutableLiveData<>();
    public MutableLiveData<Integer> loadingVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> noInternetVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> contentVisibility = new MutableLiveData<>();
    /**
     * Only read through getCompositeDisposable, which returns a new bag whenever this field is
     * null.
     */
    private DisposableBag compositeDisposable;
    private CartApiRepository repository;
    /**
     * One-shot channel for everything the screen must react to; each value is an ApiResult built
     * by postEvent with the AppEvent as its status and -1 as its code.
     */
    private MutableLiveData<ApiResult> orderResult = new MutableLiveData<>();
    private MutableLiveData<String> appStatus = new MutableLiveData<>();
    private MutableLiveData<String> deliveryAddress = new MutableLiveData<>();
    private MutableLiveData<String> feedbackUrl = new MutableLiveData<>();
    private MutableLiveData<String> billAmount = new MutableLiveData<>();
    /**
     * Visibility fields hold View.VISIBLE, View.INVISIBLE or View.GONE so layouts can bind them
     * directly.
     */
    private MutableLiveData<Integer> timelineVisibility = new MutableLiveData<>();
    private MutableLiveData<Float> feedbackRating = new MutableLiveData<>();
    private MutableLiveData<Integer> footerVisibility = new MutableLiveData<>();
    private MutableLiveData<Integer> trackingVisibility = new MutableLiveData<>();
    /**
     * For each of the four steps, the color holds a resolved color int, the status holds formatted
     * time text or a pending message, and the icon holds a drawable resource id; step n is filled
     * from tracking entry n-1.
     */
    private MutableLiveData<Integer> step1Color = new MutableLiveData<>();
    private MutableLiveData<String> step1Status = new MutableLiveData<>();
    private MutableLiveData<Integer> step1Icon = new MutableLiveData<>();

    private MutableLiveData<Integer> step2Color = new MutableLiveData<>();
    private MutableLiveData<String> step2Status = new MutableLiveData<>();
    private MutableLiveData<Integer> step2Icon = new MutableLiveData<>();

    private MutableLiveData<Integer> step3Color = new MutableLiveData<>();
    private MutableLiveData<String> step3Status = new MutableLiveData<>();
    private MutableLiveData<Integer> step3Icon = new MutableLiveData<>();

    private MutableLiveData<Integer> step4Color = new MutableLiveData<>();
    private MutableLiveData<String> step4Status = new MutableLiveData<>();
    private MutableLiveData<Integer> step4Icon = new MutableLiveData<>();
    private MutableLiveData<Boolean> internetStatus = new MutableLiveData<>();

    /**
     * Content starts hidden, and noInternetView is the only method here that makes it visible
     * again.
     */
    public OrderDetailViewModel(CartApiRepository repository) {
        this.repository = repository;
        contentVisibility.setValue(View.GONE);
    }


    /**
     * Returns the four-digit year of the parsed timestamp; parsing and formatting both use the
     * default time zone, so the year matches the one written in the string.
     */
    private String formatYear(String dateval) {
        Date date = parseDate(dateval);
        Calendar calendarval = Calendar.getInstance(Locale.ENGLISH);
        calendarval.setTimeInMillis(date.getTime());
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy", Locale.ENGLISH);
        String oyear = dateFormatter.format(calendarval.getTime());
        if (oyear != null) {
            return oyear;
        }
        return "";
    }


    /**
     * The throwable is not inspected; every failure becomes the same default error text, posted as
     * a DEFAULT_ERROR event.
     */
    private void onRewardError(final Throwable e) throws Exception {
        postMessage(ReciprociApp.getAppContext().getString(R.string.default_error), AppEvent.DEFAULT_ERROR);
    }


    /**
     * When online, the redeem call is added to the bag returned by getCompositeDisposable, and its
     * success or failure is routed to onRewardResult or onRewardError on the main thread.
     */
    private void onRewardInternetChecked(RewardWorthModel model, Boolean internetAvailable) throws Exception {
        if (internetAvailable) {
            getCompositeDisposable().add(repository.redeemReward(model)
                    .subscribeOn(SchedulerProvider.background())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(result -> onRewardResult(result), e -> onRewardError(e))


            );

        } else {
            // Offline, the loading state ends and content is shown without any request or message,
            // unlike the rating path, which posts a snackbar event.
            noInternetView();

        }
    }


    /**
     * Rating failures post the same generic default error as reward failures.
     */
    private void onRatingError(final Throwable e) throws Exception {
        postMessage(ReciprociApp.getAppContext().getString(R.string.default_error), AppEvent.DEFAULT_ERROR);

    }

    /**
     * Same check-then-call pattern as the reward flow, but it goes through saveRating and its
     * result reaches onRatingResult.
     */
    private void onRatingInternetChecked(SaveRatingRequest saveRatingRequest, Boolean internetAvailable) throws Exception {
        if (internetAvailable) {
            getCompositeDisposable().add(repository.saveRating(saveRatingRequest)
                    .subscribeOn(SchedulerProvider.background())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(result -> onRatingResult(result), e -> onRatingError(e))


            );

        } else {
            // The snackbar text is sent as the event payload, so the observer can show it without
            // looking it up.
            postEvent(AppEvent.NO_INTERNET_SNAKEBAR, ReciprociApp.getAppContext().getString(R.string.noInternetConnection));

        }
    }


    /**
     * Data binding calls this for any ImageView that sets the orderItemImage attribute; width and
     * height both come from the image_size dimension cut to whole pixels, and the placeholder
     * drawable is shown until the image loads.
     */
    @BindingAdapter({"orderItemImage"})
    public static void loadImage(ImageView view, String image) {
        AppUtils.loadImage(view, image, (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.image_size), (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.image_size), ReciprociApp.getAppContext().getDrawable(R.drawable.placeholder), false);
    }

    /**
     * Sends one analytics event with the transaction id and a status name; it is called for the
     * current tracking step and for cancelled orders.
     */
    private void trackOrderStatus(String orderID, String orderStatus) {

        try {
            // AnalyticsLogger exceptions are swallowed, so logging a status never interrupts building
            // the order view.
            AnalyticsLogger.logEvent(ReciprociApp.getAppContext(), "Order_Status", orderID, orderStatus, "", "NO");
        } catch (Exception e) {

        }


    }

    /**
     * A SUCCESS result passes its raw data on as a FEEDBACK event. A FAIL result must carry a
     * String, because it is cast before posting. Every other status, AUTH_FAIL included, is
     * dropped without any event.
     */
    private void onRatingResult(ApiResult result) {

        switch (result.status) {
            case SUCCESS:
                postEvent(AppEvent.FEEDBACK, result.data);
                break;
            case FAIL:
                postEvent(AppEvent.FAIL, (String) result.data);
                break;
            default:
                break;


        }
    }

    /**
     * On SUCCESS the LiveData is filled before ORDER_DETAILS is posted, so an observer of that
     * event already sees the bound fields; the cart is cleared only after both.
     */
    private void onRewardResult(ApiResult result) {

        switch (result.status) {
            case SUCCESS:
                handleOrderData(result.data);

                postEvent(AppEvent.ORDER_DETAILS, result.data);
                CartController.getInstance().clearCart();
                break;
            case FAIL:
            // AUTH_FAIL falls through to FAIL, so its payload must also be a String.
            case AUTH_FAIL:
                postEvent(AppEvent.FAIL, (String) result.data);
                break;

            default:
                break;


        }
    }

    /**
     * Because setValue replaces the previous value at once, an observer that is not active only
     * receives the latest event; this must be called on the main thread.
     */
    private void postEvent(AppEvent event, Object data) {
        orderResult.setValue(ApiResult.withStatusAndCode(event, data, -1));
    }


    /**
     * Any payload that is null or not a ReorderDataModel is ignored, and no field changes.
     */
    private void handleOrderData(Object resp) {


        if (resp != null && resp instanceof ReorderDataModel) {
            ReorderDataModel reorderDataModel = (ReorderDataModel) resp;

            // A missing status falls back to the default_order_status string.
            appStatus.setValue(reorderDataModel.getCurrentAppStatus() != null ? reorderDataModel.getCurrentAppStatus() : ReciprociApp.getAppContext().getString(R.string.default_order_status));

            // Arabic puts the currency code before the amount: an amount of 25.5 with code XYZ
            // gives "XYZ 25.5 <suffix>", and other languages give "25.5 XYZ <suffix>".
            if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
                billAmount.setValue(reorderDataModel.getCurrencyCode() + " " + reorderDataModel.getBillAmount() + " " + ReciprociApp.getAppContext().getString(R.string.bill_amount_suffix));
            } else {
                billAmount.setValue(reorderDataModel.getBillAmount() + " " + reorderDataModel.getCurrencyCode() + " " + ReciprociApp.getAppContext().getString(R.string.bill_amount_suffix));

            }
            feedbackUrl.setValue(reorderDataModel.getFeedbackUrl() != null ? reorderDataModel.getFeedbackUrl() : "");
            // The rating arrives as text and must be numeric, since Float.valueOf throws on
            // anything else; a missing rating becomes 0.0.
            feedbackRating.setValue(Float.valueOf(reorderDataModel.getFeedbackRating() != null ? reorderDataModel.getFeedbackRating() : "0.0"));

            if (reorderDataModel.getDeliveryAddress() != null) {
                String addressType;
                // The label is the address type unless that type is empty or OTHER (any case). In
                // that case the free-text other details are used when present, and otherwise the
                // raw type, which may itself be OTHER or empty.
                if (!TextUtils.isEmpty(reorderDataModel.getDeliveryAddress().getAddressType()) && !reorderDataModel.getDeliveryAddress().getAddressType().equalsIgnoreCase("OTHER")) {
                    addressType = reorderDataModel.getDeliveryAddress().getAddressType();

                } else
                    addressType = !TextUtils.isEmpty(reorderDataModel.getDeliveryAddress().getOtherAddressDetails()) ? reorderDataModel.getDeliveryAddress().getOtherAddressDetails() : reorderDataModel.getDeliveryAddress().getAddressType();

                // Each optional part carries its own trailing comma and the pin code carries a
                // leading hyphen, so the address Home, house 12, no area or landmark, location
                // Downtown and pin 500 joins into "Home, 12,Downtown-500".
                String landmark = (reorderDataModel.getDeliveryAddress().getLandMark() != null && !reorderDataModel.getDeliveryAddress().getLandMark().isEmpty()) ? (reorderDataModel.getDeliveryAddress().getLandMark() + ",") : "";
                String houseno = (reorderDataModel.getDeliveryAddress().getHouseNo() != null && !reorderDataModel.getDeliveryAddress().getHouseNo().isEmpty()) ? (reorderDataModel.getDeliveryAddress().getHouseNo() + ",") : "";
                String location = reorderDataModel.getDeliveryAddress().getLocation() != null ? reorderDataModel.getDeliveryAddress().getLocation() : "";
                String pincode = reorderDataModel.getDeliveryAddress().getPinCode() != null ? ("-" + reorderDataModel.getDeliveryAddress().getPinCode()) : "";
                String area = reorderDataModel.getDeliveryAddress().getAddress() != null && !reorderDataModel.getDeliveryAddress().getAddress().isEmpty() ? (reorderDataModel.getDeliveryAddress().getAddress() + ",") : "";

                deliveryAddress.setValue(addressType + ", " + houseno + area + landmark + location + pincode);
            }

            // Each line item gets the order's currency code so item rows can show it without the
            // parent model; a missing code becomes an empty string.
            if (reorderDataModel.getLineItems() != null && reorderDataModel.getLineItems().size() > 0) {
                for (ReorderLineItem item : reorderDataModel.getLineItems()) {
                    item.setCurrency(reorderDataModel.getCurrencyCode() != null ? reorderDataModel.getCurrencyCode() : "");
                }

            }

            // Tracking entries at indexes 0 to 3 fill steps one to four. Later entries still have
            // their time formatted, but the switch ignores them.
            if (reorderDataModel.getTrackingDetails() != null && reorderDataModel.getTrackingDetails().size() > 0) {
                trackingVisibility.setValue(View.VISIBLE);
                for (int i = 0; i < reorderDataModel
                        .getTrackingDetails().size(); i++) {
                    TrackingStatusModel model = reorderDataModel.getTrackingDetails().get(i);
                    String time = "";

                    // Time text is built only when the entry has an order time; each format helper
                    // parses the same string again.
                    if (model.getOrderTime() != null) {
                        String h = formatHour(model.getOrderTime());
                        String m = formatMinute(model.getOrderTime());
                        String d = formatDay(model.getOrderTime());
                        String mn = formatMonth(model.getOrderTime());
                        String y = formatYear(model.getOrderTime());

                        // The hour uses the 12-hour hh pattern, so the AM or PM label comes from
                        // the Calendar: 14:05:00 gives hour 02, minute 05 and the PM text.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(parseDate(model.getOrderTime()));
                        String A_PM;
                        if (calendar.get(Calendar.AM_PM) == Calendar.PM) {
                            A_PM = ReciprociApp.getAppContext().getString(R.string.pm);
                        } else {
                            A_PM = ReciprociApp.getAppContext().getString(R.string.am);
                        }

                        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
                            // The AM/PM label is wrapped in left-to-right embedding marks for right-to-left text
                            time = d + "/" + mn + "/" + y + "\u202a" + " " + A_PM + " " + "\u202c" + h + ":" + m;
                        } else {
                            // The month is the English three-letter abbreviation from formatMonth,
                            // not a number.
                            time = d + "/" + mn + "/" + y + " " + h + ":" + m + " " + A_PM;
                        }


                    }

                    // For each step, the status shows the time or a pending message, the color is
                    // dark blue for the current step and gray otherwise, and only the current step
                    // is sent to analytics.
                    switch (i) {
                        case 0:
                            step1Status.setValue(model.getOrderTime() != null ? time : ReciprociApp.getAppContext().getString(R.string.status_time_pending));
                            step1Color.setValue(model.isCurrentOrderStatus() ? ContextCompat.getColor(ReciprociApp.getAppContext(), R.color.pmDarkBlue) : ContextCompat.getColor(ReciprociApp.getAppContext(), R.color.c_gray));
                            if (model.isCurrentOrderStatus()) {
                                trackOrderStatus(String.valueOf(reorderDataModel.getTransactionId()), model.getOrderStatus());
                                step1Icon.setValue(R.drawable.status_icon_first);
                            } else {
                                // Step one shows the same icon whether or not it is current, so
                                // only its color marks it as active.
                                step1Icon.setValue(R.drawable.status_icon_first);
                            }
                            // Steps one to three always hide the timeline. The transaction-status
                            // check after the loop sets the timeline again in both of its
                            // branches, so that check decides the final value, although active
                            // observers also receive these earlier values.
                            timelineVisibility.setValue(View.GONE);

                            break;
                        case 1:
                            step2Status.setValue(model.getOrderTime() != null ? time : ReciprociApp.getAppContext().getString(R.string.status_time_pending));
                            step2Color.setValue(model.isCurrentOrderStatus() ? ContextCompat.getColor(ReciprociApp.getAppContext(), R.color.pmDarkBlue) : ContextCompat.getColor(ReciprociApp.getAppContext(), R.color.c_gray));
                            if (model.isCurrentOrderStatus()) {
                                trackOrderStatus(String.valueOf(reorderDataModel.getTransactionId()), model.getOrderStatus());
                                step2Icon.setValue(R.drawable.status_icon_active_2);
                            } else {
                                step2Icon.setValue(R.drawable.status_icon_inactive_2);
                            }
                            timelineVisibility.setValue(View.GONE);

                            break;
                        case 2:
                            step3Status.setValue(model.getOrderTime() != null ? time : ReciprociApp.getAppContext().getString(R.string.status_time_pending));
                            step3Color.setValue(model.isCurrentOrderStatus() ? ContextCompat.getColor(ReciprociApp.getAppContext(), R.color.pmDarkBlue) : ContextCompat.getColor(ReciprociApp.getAppContext(), R.color.c_gray));
                            if (model.isCurrentOrderStatus()) {
                                trackOrderStatus(String.valueOf(reorderDataModel.getTransactionId()), model.getOrderStatus());

                                step3Icon.setValue(R.drawable.status_icon_active_3);
                            } else {
                                step3Icon.setValue(R.drawable.status_icon_inactive_3);
                            }
                            timelineVisibility.setValue(View.GONE);

                            break;
                        case 3:
                            // The last step uses its own delivery pending text instead of the
                            // generic step pending text.
                            step4Status.setValue(model.getOrderTime() != null ? time : ReciprociApp.getAppContext().getString(R.string.delivery_time_pending));
                            step4Color.setValue(model.isCurrentOrderStatus() ? ContextCompat.getColor(ReciprociApp.getAppContext(), R.color.pmDarkBlue) : ContextCompat.getColor(ReciprociApp.getAppContext(), R.color.c_gray));
                            if (model.isCurrentOrderStatus()) {
                                trackOrderStatus(String.valueOf(reorderDataModel.getTransactionId()), model.getOrderStatus());
                                step4Icon.setValue(R.drawable.status_icon_active_4);
                                timelineVisibility.setValue(View.VISIBLE);

                            } else {
                                step4Icon.setValue(R.drawable.status_icon_inactive_4);

                                timelineVisibility.setValue(View.GONE);

                            }

                            break;

                    }
                }
            } else {
                // For orders that are not cancelled, this is overridden below, where tracking is
                // made visible again even when the list is empty.
                trackingVisibility.setValue(View.GONE);

            }
            // The transaction status must be non-null, because it is compared directly. Cancelled
            // orders are logged, hide tracking and show both the timeline and the footer. Other
            // orders show tracking, show the timeline only when COMPLETED or ORDER_DELIVERED, and
            // make the footer INVISIBLE so it keeps its layout space.
            if (reorderDataModel.getTxnStatus().equalsIgnoreCase("CANCELLED")) {
                trackOrderStatus(String.valueOf(reorderDataModel.getTransactionId()), reorderDataModel.getTxnStatus());

                trackingVisibility.setValue(View.GONE);

                timelineVisibility.setValue(View.VISIBLE);
                footerVisibility.setValue(View.VISIBLE);
            } else {

                trackingVisibility.setValue(View.VISIBLE);
                if (reorderDataModel.getTxnStatus().equalsIgnoreCase("COMPLETED") || reorderDataModel.getTxnStatus().equalsIgnoreCase("ORDER_DELIVERED")) {
                    timelineVisibility.setValue(View.VISIBLE);

                } else {
                    timelineVisibility.setValue(View.GONE);

                }
                footerVisibility.setValue(View.INVISIBLE);

            }

        }

    }

    /**
     * Returns the two-digit day of the month, with a leading zero, from a fresh parse of the
     * timestamp.
     */
    private String formatDay(String dateval) {
        Date date = parseDate(dateval);
        Calendar calendarval = Calendar.getInstance(Locale.ENGLISH);
        calendarval.setTimeInMillis(date.getTime());
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd", Locale.ENGLISH);
        String oday = dateFormatter.format(calendarval.getTime());
        if (oday != null) {
            return oday;
        }
        return "";
    }

    /**
     * The hh pattern yields 01 to 12, so midnight and noon both appear as 12, and the AM or PM
     * label computed in handleOrderData tells them apart.
     */
    private String formatHour(String dateval) {
        Date date = parseDate(dateval);
        Calendar calendarval = Calendar.getInstance(Locale.ENGLISH);
        calendarval.setTimeInMillis(date.getTime());
        SimpleDateFormat dateFormatter = new SimpleDateFormat("hh", Locale.ENGLISH);
        String ohour = dateFormatter.format(calendarval.getTime());
        if (ohour != null) {
            return ohour;
        }
        return "";
    }

    /**
     * Returns the two-digit minute, so 14:05:00 gives 05.
     */
    private String formatMinute(String dateval) {
        Date date = parseDate(dateval);
        Calendar calendarval = Calendar.getInstance(Locale.ENGLISH);
        calendarval.setTimeInMillis(date.getTime());
        SimpleDateFormat dateFormatter = new SimpleDateFormat("mm", Locale.ENGLISH);
        String ominute = dateFormatter.format(calendarval.getTime());
        if (ominute != null) {
            return ominute;
        }
        return "";
    }

    /**
     * MMM with the English locale gives a three-letter month name whatever the device language is.
     */
    private String formatMonth(String dateval) {
        Date date = parseDate(dateval);
        Calendar calendarval = Calendar.getInstance(Locale.ENGLISH);
        calendarval.setTimeInMillis(date.getTime());
        SimpleDateFormat dateFormatter = new SimpleDateFormat("MMM", Locale.ENGLISH);
        String omonth = dateFormatter.format(calendarval.getTime());
        if (omonth != null) {
            return omonth;
        }
        return "";
    }

    /**
     * Expects 24-hour timestamps such as 14:05:00 in the yyyy-MM-dd HH:mm:ss layout. On a parse
     * failure the message goes to Logger2 and Crashlytics, the exception is recorded, and null is
     * returned; every format helper and the Calendar step in handleOrderData use the result with
     * no null check.
     */
    private Date parseDate(String datex) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            return dateFormatter.parse(datex);
        } catch (ParseException e) {
            if (e.getMessage() != null) {
                Logger2.error(OrderDetailViewModel.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }


    public MutableLiveData<Integer> getStep4Color() {
        return step4Color;
    }

    public MutableLiveData<Integer> getStep2Icon() {
        return step2Icon;
    }

    public MutableLiveData<String> getStep2Status() {
        return step2Status;
    }

    public MutableLiveData<Integer> getStep2Color() {
        return step2Color;
    }

    public MutableLiveData<Integer> getFooterVisibility() {
        return footerVisibility;
    }

    public MutableLiveData<Integer> getStep3Icon() {
        return step3Icon;
    }

    public MutableLiveData<String> getStep3Status() {
        return step3Status;
    }

    public MutableLiveData<Integer> getStep3Color() {
        return step3Color;
    }

    /**
     * Help requests are posted as a HELP event with an empty payload for the screen to handle.
     */
    public void showHelp() {
        postEvent(AppEvent.HELP, "");
    }

    /**
     * Entry point for redeeming a reward: the connectivity check runs first, and only its answer
     * decides whether the redeem call is made.
     */
    public void checkRewardInternet(RewardWorthModel model) {
        getCompositeDisposable().add(
                repository.isAvailInternet().subscribe(connected -> onRewardInternetChecked(model, connected))
        );
    }

    /**
     * The request is built once before the connectivity check, and the same object is then sent by
     * onRatingInternetChecked.
     */
    public void submitRating(long txnoid, int rating) {
        SaveRatingRequest request = new SaveRatingRequest();
        request.setTxnOid(txnoid);
        request.setRating(rating);


        getCompositeDisposable().add(
                repository.isAvailInternet().subscribe(connected -> onRatingInternetChecked(request, connected))
        );
    }

    /**
     * The message becomes the event payload and the event becomes the result status, so observers
     * read the text from the data.
     */
    public void postMessage(final String message, final AppEvent event) {
        postEvent(event, message);
    }

    public void setLoadingVisibility(int visibility) {
        loadingVisibility.setValue(visibility);
    }

    public LiveData<ApiResult> getOrderResult() {
        return orderResult;
    }


    /**
     * Track-order taps are posted as a TRACK_ORDER_CLICK event with an empty payload.
     */
    public void trackOrderClick() {
        postEvent(AppEvent.TRACK_ORDER_CLICK, "");
    }

    /**
     * Returns the stored bag when one is set; otherwise it returns a new bag on each call.
     */
    public DisposableBag getCompositeDisposable() {
        if (compositeDisposable != null) {
            return compositeDisposable;
        } else {
            return new DisposableBag();
        }
    }


    public MutableLiveData<String> getDeliveryAddress() {
        return deliveryAddress;
    }

    public MutableLiveData<Integer> getTrackingVisibility() {
        return trackingVisibility;
    }

    public MutableLiveData<Integer> getTimelineVisibility() {
        return timelineVisibility;
    }

    public MutableLiveData<String> getFeedbackUrl() {
        return feedbackUrl;
    }

    public MutableLiveData<Boolean> getInternetStatus() {
        return internetStatus;
    }

    /**
     * Hides both the no-internet view and the loader and shows content, so the screen leaves its
     * loading state even though no data was fetched.
     */
    public void noInternetView() {
        noInternetVisibility.setValue(View.GONE);
        loadingVisibility.setValue(View.GONE);
        contentVisibility.setValue(View.VISIBLE);
    }

    public MutableLiveData<Integer> getContentVisibility() {
        return contentVisibility;
    }

    public MutableLiveData<Float> getFeedbackRating() {
        return feedbackRating;
    }

    public MutableLiveData<String> getBillAmount() {
        return billAmount;
    }

    public MutableLiveData<Integer> getStep1Icon() {
        return step1Icon;
    }

    public MutableLiveData<String> getStep1Status() {
        return step1Status;
    }

    public MutableLiveData<Integer> getStep1Color() {
        return step1Color;
    }

    public MutableLiveData<String> getAppStatus() {
        return appStatus;
    }

    public MutableLiveData<Integer> getStep4Icon() {
        return step4Icon;
    }

    public MutableLiveData<String> getStep4Status() {
        return step4Status;
    }
}
