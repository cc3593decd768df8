/*
 * Turns one past order model into data-binding fields for a list row: text for points, free
 * products, bill amount, currency, transaction id and store, plus visibility flags for the rating,
 * track, action and review views. The constructor binds at once, and updateOrder resets the fields
 * the bind steps write and binds again, so a row can take another order. Formatted text appends
 * localized labels read through the application context. The date is published through LiveData
 * rather than an observable field.
 */
package app.pastorder;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.past_order.data.model.PastOrderModel;

import logging.Logger2;
import app.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Observable;

public class PastOrderItemObservable extends Observable {
    /**
     * Most bind steps dereference this without a null check, so it must be non-null whenever
     * bindAll runs.
     */
    PastOrderModel order;
    private ObservableField<String> orderNumber = new ObservableField<>();
    private ObservableField<String> orderStatus = new ObservableField<>();
    private ObservableField<String> freeProductsText = new ObservableField<>();
    private ObservableField<String> earnPoints = new ObservableField<>();
    private ObservableField<String> freeProducts = new ObservableField<>();
    private ObservableField<String> billAmount = new ObservableField<>();
    private ObservableField<String> currency = new ObservableField<>();
    private ObservableField<String> transactionLabel = new ObservableField<>();
    private ObservableField<String> burnPointsText = new ObservableField<>();
    private ObservableField<String> storeInfo = new ObservableField<>();
    private ObservableField<Float> feedbackRating = new ObservableField<Float>();
    private ObservableField<String> appStatus = new ObservableField<>();
    /**
     * Burn points, free products and store start visible and are only ever hidden by the bind
     * steps; updateOrder makes them visible again before rebinding.
     */
    private ObservableInt burnPointsVisibility = new ObservableInt(View.VISIBLE);
    private ObservableInt freeProductsVisibility = new ObservableInt(View.VISIBLE);
    /**
     * These four flags start GONE. bindRatingAndStatus turns on at most one of rating or track and
     * only ever sets action and review to GONE.
     */
    private ObservableInt ratingVisibility = new ObservableInt(View.GONE);
    private ObservableInt actionVisibility = new ObservableInt(View.GONE);
    private ObservableInt trackVisibility = new ObservableInt(View.GONE);
    private ObservableInt reviewVisibility = new ObservableInt(View.GONE);
    private ObservableInt storeVisibility = new ObservableInt(View.VISIBLE);


    /**
     * Because this is LiveData, bindAll's setValue on it must run on the main thread, which limits
     * construction and updateOrder to that thread.
     */
    private MutableLiveData<String> orderDate = new MutableLiveData<>();


    /**
     * Binding happens inside the constructor, so the order must be non-null here and the
     * application context must already be available for label strings.
     */
    public PastOrderItemObservable(PastOrderModel orderDetailItem   ) {

        this.order = orderDetailItem;
        bindAll();

    }


    /**
     * Writes nothing when the bill amount is null, leaving earlier values. Otherwise the amount
     * gets a trailing space, so 25.5 becomes "25.5 ". A null or empty currency code becomes a
     * single space rather than null.
     */
    private void bindBillAmount() {
        if (order.getBillAmount() != null) {
            setBillAmount(order.getBillAmount() + " ");
            if (order.getCurrencyCode() != null) {
                if (!order.getCurrencyCode().isEmpty())
                    setCurrency(order.getCurrencyCode());
                else setCurrency(" ");
            } else {
                setCurrency(" ");
            }
        }
    }

    private void bindBurnPoints() {
        // A null or non-positive total hides the view instead of clearing its text. For example, 0
        // gives GONE, while 40 gives "40 " followed by the burn-points label.
        if (order.getTotalBurnPoints() != null && order.getTotalBurnPoints() > 0) {
            setBurnPoints(order.getTotalBurnPoints() + " " + d().getString(R.string.burnPointsLabel));
        } else {
            setBurnPointsVisibility(View.GONE);
        }
    }

    private void bindFreeProducts() {
        // Same rule as burn points: only a positive count is shown, so 2 gives "2 " plus the
        // label, while zero or null hides the view.
        if (order.getTotalFreeProducts() != null && order.getTotalFreeProducts()>0) {
            setFreeProducts(order.getTotalFreeProducts() + " " + d().getString(R.string.freeProductsLabel));
        }else {
            setFreeProductsVisibility(View.GONE);
        }
    }

    private void bindEarnPoints() {
        // Earn points have no visibility flag. When this check fails, the text keeps its previous
        // value, which is null after updateOrder.
        if (order.getTotalEarnStamps() != null && order.getTotalEarnPoints() != null) {
            setEarnPoints(order.getTotalEarnPoints() + " " + d().getString(R.string.earnPointsLabel));
        }
    }

    private void bindRatingAndStatus() {
        // A stored rating takes precedence over the order status: only the rating view is shown,
        // with the parsed value, so "4" gives 4.0. Float.parseFloat throws NumberFormatException
        // on text that is not a number.
        if (order != null && order.getFeedbackRating() != null && ! order.getFeedbackRating().isEmpty()) {
            setActionVisibility(View.GONE);
            setTrackVisibility(View.GONE);
            setReviewVisibility(View.GONE);
            setRatingVisibility(View.VISIBLE);
            setRating(Float.parseFloat(order.getFeedbackRating()));
            setAppStatus(order.getCurrentAppStatus() != null ? order.getCurrentAppStatus() : "");
        } else {
            PastOrderModel pastOrder = order;
            // The first condition sends a null order into this branch, where requireNonNull throws
            // NullPointerException.
            Objects.requireNonNull(pastOrder);
            // With a null status nothing below runs, so the app status and all four flags keep
            // their earlier values.
            if (pastOrder.getOrderStatus() != null) {
                setAppStatus(order.getCurrentAppStatus() != null ? order.getCurrentAppStatus() : "");
                // Matching ignores case, so "completed" or "Order_Delivered" also count; these
                // orders show the rating bar at 0.
                if (order.getOrderStatus().equalsIgnoreCase("COMPLETED") || order.getOrderStatus().equalsIgnoreCase("ORDER_DELIVERED")) {
                    setRating(0f);
                    setActionVisibility(View.GONE);
                    setTrackVisibility(View.GONE);
                    setRatingVisibility(View.VISIBLE);
                    setReviewVisibility(View.GONE);
                } else {
                    // Cancelled orders get the same rating-only layout as completed ones. Any
                    // other non-null status shows only the track view.
                    if (order.getOrderStatus().equalsIgnoreCase("CANCELLED")) {
                        setRating(0f);
                        setRatingVisibility(View.VISIBLE);
                        setActionVisibility(View.GONE);
                        setReviewVisibility(View.GONE);
                        setTrackVisibility(View.GONE);
                    } else {
                        setRatingVisibility(View.GONE);
                        setActionVisibility(View.GONE);
                        setReviewVisibility(View.GONE);
                        setTrackVisibility(View.VISIBLE);
                    }

                }
            }
        }
    }

    private void bindTransactionLabel() {

        // The device language picks the label. For "ar", compared ignoring case, the Arabic label
        // is joined to the id with ": ". Otherwise the default label is joined with a space, so id
        // 123 gives the label, a space and 123.
        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
            setTransactionLabel(ReciprociApp.getAppContext().getString(R.string.transactionIdLabelArabic) + ": " + order.getTransactionId());
        } else
            setTransactionLabel(d().getString(R.string.transactionIdLabel) + " " + order.getTransactionId());


    }

    /**
     * Returns the application-wide context that label strings are read from.
     */
    private Context d() {
        return ReciprociApp.getAppContext();
    }

    // Returns null when the date cannot be parsed
    private Date parseTxnDate(String date) {
        // Expects year-month-day followed by a 24-hour time with seconds. The English locale keeps
        // parsing independent of the device language, and a new formatter per call avoids sharing
        // a SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat ipFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date oDate = null;
        try {
            oDate = ipFormat.parse(date);
        } catch (ParseException e) {
            if (e.getMessage() != null) {
                Logger2.log(PastOrderItemObservable.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return oDate;
    }

    /**
     * Parses the raw string again and prints a two-digit day of month, such as "07". An
     * unparseable date gives "", so the caller still builds a string.
     */
    private String formatDay(String date) {
        Date oDate = parseTxnDate(date);
        if (oDate == null) return "";
        Calendar calDate = Calendar.getInstance(Locale.ENGLISH);
        calDate.setTimeInMillis(oDate.getTime());
        SimpleDateFormat day = new SimpleDateFormat("dd", Locale.ENGLISH);
        String day_of_month = day.format(calDate.getTime());
        if (day_of_month != null) return day_of_month;
        return "";
    }

    /**
     * Uses the English short month name, such as "Mar", regardless of device language. Each of the
     * three formatters reparses the string, so one bad date produces three Crashlytics reports.
     */
    private String formatMonth(String date) {
        Date oDate = parseTxnDate(date);
        if (oDate == null) return "";
        Calendar calDate = Calendar.getInstance(Locale.ENGLISH);
        calDate.setTimeInMillis(oDate.getTime());
        SimpleDateFormat monthOfDate = new SimpleDateFormat("MMM", Locale.ENGLISH);
        String month_of_year = monthOfDate.format(calDate.getTime());
        if (month_of_year != null) return month_of_year;
        return "";
    }

    /**
     * Prints a four-digit year. The Calendar and the formatter both use the default time zone, so
     * the printed fields match the wall time that was parsed.
     */
    private String formatYear(String date) {
        Date oDate = parseTxnDate(date);
        if (oDate == null) return "";
        Calendar calDate = Calendar.getInstance(Locale.ENGLISH);
        calDate.setTimeInMillis(oDate.getTime());
        SimpleDateFormat yearOfDate = new SimpleDateFormat("yyyy", Locale.ENGLISH);
        String year = yearOfDate.format(calDate.getTime());
        if (year != null) return year;
        return "";
    }


    private void bindStoreInfo() {
        // Needs a store with a non-empty address, and the text is the name and address joined by a
        // comma with no space. A missing store or address makes the view INVISIBLE, which unlike
        // GONE keeps its space in the layout.
        if (order != null && order.getStore() != null
                && order.getStore().getAddress() != null && !order.getStore().getAddress().isEmpty()) {
            setStoreInfo(order.getStore().getStoreName() + "," + order.getStore().getAddress());
        } else {
            setStoreVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs every bind step against the current order. Steps that find no data mostly leave fields
     * as they are, so this alone does not clear a previous order; the date is the exception and is
     * always overwritten.
     */
    public void bindAll() {

        bindEarnPoints();
        bindFreeProducts();
        String date = "";
        // The date is day, short month and year joined by spaces, such as "07 Mar" followed by the
        // year. An unparseable date yields two spaces, and a null date an empty string.
        if (order.getTxnDate() != null) {
            date = formatDay(order.getTxnDate()) + " " + formatMonth(order.getTxnDate()) + " " + formatYear(order.getTxnDate());
        }
        orderDate.setValue(date);
        bindBillAmount();
        bindTransactionLabel();
        bindBurnPoints();
        bindRatingAndStatus();
        bindStoreInfo();
    }

    public void setEarnPoints(String earnPoints) {
        this.earnPoints.set(earnPoints);
    }


    /**
     * Rebinding first restores every field to its initial state, so nothing from the previous
     * order remains.
     */
    public void updateOrder(PastOrderModel orderDetailItem) {
        order = null;
        order = orderDetailItem;
        setEarnPoints(null);
        setFreeProducts(null);
        setBurnPoints(null);
        setBillAmount(null);
        setCurrency(null);
        setTransactionLabel(null);
        setStoreInfo(null);
        // setRating takes a boxed Float so the rating can be cleared to null here. orderDate needs
        // no reset because bindAll always overwrites it.
        setRating(null);
        setAppStatus(null);
        setBurnPointsVisibility(View.VISIBLE);
        setFreeProductsVisibility(View.VISIBLE);
        setStoreVisibility(View.VISIBLE);
        setRatingVisibility(View.GONE);
        setActionVisibility(View.GONE);
        setTrackVisibility(View.GONE);
        setReviewVisibility(View.GONE);
        bindAll();
    }

    public void setReviewVisibility(int visibility) {
        reviewVisibility.set(visibility);
    }

    public void setBurnPointsVisibility(int visibility) {
        burnPointsVisibility.set(visibility);
    }

    public void setBurnPoints(String burnPoints) {
        burnPointsText.set(burnPoints);
    }

    public void setActionVisibility(int visibility) {
        actionVisibility.set(visibility);
    }

    public void setRating(Float rating) {
        feedbackRating.set(rating);
    }

    public void setRatingVisibility(int visibility) {
        ratingVisibility.set(visibility);
    }

    public void setFreeProductsVisibility(int visibility) {
        freeProductsVisibility.set(visibility);
    }

    public void setTrackVisibility(int visibility) {
        trackVisibility.set(visibility);
    }

    public ObservableField<String> getStoreInfo() {
        return storeInfo;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount.set(billAmount);
    }

    public void setCurrency(String currency) {
        this.currency.set(currency);
    }

    public void setTransactionLabel(String transactionLabel) {
        this.transactionLabel.set(transactionLabel);
    }

    public void setAppStatus(String appStatus) {
        this.appStatus.set(appStatus);
    }

    public ObservableInt getStoreVisibility() {
        return storeVisibility;
    }

    public void setStoreVisibility(int visibility) {
        storeVisibility.set(visibility);
    }

    public ObservableField<String> getFreeProducts() {
        return freeProducts;
    }

    public ObservableField<String> getOrderStatus() {
        return orderStatus;
    }

    public void setStoreInfo(String storeInfo) {
        this.storeInfo.set(storeInfo);
    }

    public void setFreeProducts(String freeProducts) {
        this.freeProducts.set(freeProducts);
    }

    public ObservableField<String> getEarnPoints() {
        return earnPoints;
    }

    public ObservableField<String> getOrderNumber() {
        return orderNumber;
    }

    public ObservableInt getReviewVisibility() {
        return reviewVisibility;
    }

    public ObservableField<String> getBurnPoints() {
        return burnPointsText;
    }

    public ObservableInt getActionVisibility() {
        return actionVisibility;
    }

    /**
     * Despite its name, this returns the rating value field, not a visibility flag.
     */
    public ObservableField<Float> getRatingBarVisibility() {
        return feedbackRating;
    }

    public ObservableInt getRatingVisibility() {
        return ratingVisibility;
    }

    public ObservableInt getTrackVisibility() {
        return trackVisibility;
    }

    public ObservableField<String> getBillAmount() {
        return billAmount;
    }

    public ObservableField<String> getCurrency() {
        return currency;
    }

    public ObservableField<String> getTransactionLabel() {
        return transactionLabel;
    }

    public ObservableField<String> getAppStatus() {
        return appStatus;
    }

    public MutableLiveData<String> getOrderDate() {
        return orderDate;
    }


}
