/*
 * Turns one ReorderDataModel into display strings and visibility flags for a receipt screen.
 * bindReorderData fills them. It formats the transaction date through parseDate and three format
 * helpers, puts the currency code in front of each amount, and shows or hides rows based on
 * whether each value is present. sectionVisibility is derived from the tax, package and delivery
 * rows, so it has to be computed after them. The getters, including a second set of alias names,
 * return the same LiveData objects, so a write seen through one name is seen through the other.
 */
package app.order.detail;

import com.lanvilor.clubapparel.R;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.payment_gateway.data.model.response.ReorderDataModel;

import app.util.AppUtils2;

import logging.Logger2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;


public class ReceiptViewModel extends ViewModel {

    private MutableLiveData<String> receiptNumber = new MutableLiveData<>();

    private MutableLiveData<String> storeName = new MutableLiveData<>();
    private MutableLiveData<String> storeAddress = new MutableLiveData<>();

    private MutableLiveData<String> storePhone = new MutableLiveData<>();
    /**
     * In bindReorderData each amount text has the form currency code, a space, then
     * AppUtils2.formatAmount output, or currency code, a space and 0 when the value is missing.
     */
    private MutableLiveData<String> paidAmountText = new MutableLiveData<>();
    private MutableLiveData<String> taxText = new MutableLiveData<>();
    private MutableLiveData<String> deliveryChargeText = new MutableLiveData<>();


    private MutableLiveData<String> date = new MutableLiveData<>();
    private MutableLiveData<String> transactionId = new MutableLiveData<>();
    private MutableLiveData<String> totalAmountText = new MutableLiveData<>();
    private MutableLiveData<String> tenderAmountText = new MutableLiveData<>();
    private MutableLiveData<String> freeProductText = new MutableLiveData<>();
    private MutableLiveData<String> baseBurnPointsText = new MutableLiveData<>();

    private MutableLiveData<String> customerName = new MutableLiveData<>();
    private MutableLiveData<String> customerPhone = new MutableLiveData<>();
    private MutableLiveData<String> couponDiscountText = new MutableLiveData<>();


    /**
     * Visibility fields hold View.VISIBLE or View.GONE once set.
     */
    private MutableLiveData<Integer> headerVisibility = new MutableLiveData<>();
    private MutableLiveData<Integer> footerVisibility = new MutableLiveData<>();
    private MutableLiveData<Integer> tenderVisibility = new MutableLiveData<>();
    private MutableLiveData<Integer> deliveryVisibility = new MutableLiveData<>();
    private MutableLiveData<Integer> sectionVisibility = new MutableLiveData<>();
    private MutableLiveData<Integer> taxVisibility = new MutableLiveData<>();
    private MutableLiveData<Integer> packageVisibility = new MutableLiveData<>();


    private MutableLiveData<String> packageChargeText = new MutableLiveData<>();
    private MutableLiveData<String> brandBurnPointsText = new MutableLiveData<>();
    private MutableLiveData<String> brandNameText = new MutableLiveData<>();
    private MutableLiveData<String> brandTitleText = new MutableLiveData<>();
    private MutableLiveData<String> brandEarnPointsText = new MutableLiveData<>();
    private MutableLiveData<String> baseEarnPointsText = new MutableLiveData<>();
    /**
     * These three have no getter and are public, so callers read them as fields.
     */
    public MutableLiveData<Integer> brandEarnVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> brandBurnVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> baseEarnVisibility = new MutableLiveData<>();


    /**
     * Returns the four-digit year. Like formatDay and formatMonth, it parses the timestamp again
     * and dereferences the result, so call it only with input that parseDate accepts.
     */
    private String formatYear(String timestamp) {
        Date locDate = parseDate(timestamp);
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(locDate.getTime());
        String weekdayString = new SimpleDateFormat("yyyy", Locale.ENGLISH).format(calendar.getTime());
        if (weekdayString != null) {
            return weekdayString;
        }
        return "";
    }


    /**
     * Two-digit, zero-padded day of the month.
     */
    private String formatDay(String timestamp) {
        Date locDate = parseDate(timestamp);
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(locDate.getTime());
        String weekdayString = new SimpleDateFormat("dd", Locale.ENGLISH).format(calendar.getTime());
        if (weekdayString != null) {
            return weekdayString;
        }
        return "";
    }

    /**
     * With Locale.ENGLISH the MMM pattern gives a three-letter English month abbreviation,
     * whatever the device language.
     */
    private String formatMonth(String timestamp) {
        Date locDate = parseDate(timestamp);
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(locDate.getTime());
        String weekdayString = new SimpleDateFormat("MMM", Locale.ENGLISH).format(calendar.getTime());
        if (weekdayString != null) {
            return weekdayString;
        }
        return "";
    }

    // Returns null when the input does not match the expected pattern.
    private Date parseDate(String inputDateString) {
        // The pattern needs date and time separated by a space, with 24-hour time.
        // SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
        // over instead of failing. parse(String) reads from the start of the text and ignores
        // anything after the seconds.
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date locDate = null;
        try {
            locDate = inputDateFormat.parse(inputDateString);
        } catch (ParseException exception) {
            // The message is logged only when present, but the exception itself is always recorded
            // with Crashlytics.
            if (exception.getMessage() != null) {
                Logger2.log(ReceiptViewModel.class.getSimpleName(), exception.getMessage());
                FirebaseCrashlytics.getInstance().log(exception.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
        return locDate;
    }


    /**
     * Must run on the main thread, since every field is written with setValue. A second call
     * overwrites most values. When their rows are hidden, however, the tax, package and delivery
     * texts keep their earlier text. The brand labels also keep their old text when no brand name
     * is given.
     */
    public void bindReorderData(ReorderDataModel orderData) {

        String txnDate = null;
        // parseDate is checked first because the format helpers dereference its result. A date
        // that does not parse gives an empty string, and parseDate still logs the failure.
        if (orderData.getTxnDate() != null && parseDate(orderData.getTxnDate()) != null)
            txnDate = formatDay(orderData.getTxnDate()) + "-"
                    + formatMonth(orderData.getTxnDate()) + "-"
                    + formatYear(orderData.getTxnDate());

        date.setValue(txnDate != null ? txnDate : "");
        transactionId.setValue(orderData.getTransactionId() != null ? orderData.getTransactionId() : "");


        // A missing currency code becomes empty, so amounts then begin with a bare space, for
        // example " 0".
        String mCurrencyCode = orderData.getCurrencyCode() != null ? orderData.getCurrencyCode() : "";


        // String.valueOf turns the number into text so AppUtils2.isEmptyValue can test it. A value
        // that tests empty shows as the currency code and 0.
        if (orderData.getPaidAmount() != null && !AppUtils2.isEmptyValue(String.valueOf(orderData.getPaidAmount())))
            paidAmountText.setValue(mCurrencyCode + " " + AppUtils2.formatAmount(orderData.getPaidAmount()));
        else
            paidAmountText.setValue(mCurrencyCode + " " + "0");

        if (orderData.getBillAmount() != null && !AppUtils2.isEmptyValue(String.valueOf(orderData.getBillAmount())))
            totalAmountText.setValue(mCurrencyCode + " " + AppUtils2.formatAmount(orderData.getBillAmount()));
        else
            totalAmountText.setValue(mCurrencyCode + " " + "0");

        // Tax and package are tested against numeric zero, not isEmptyValue. A total tax of 0
        // hides the row, while 5 shows it with the currency code and the formatted 5.
        if (orderData.getTotalTax() != null && orderData.getTotalTax() != 0) {
            taxVisibility.setValue(View.VISIBLE);
            taxText.setValue(orderData.getTotalTax() != null ? mCurrencyCode + " " + AppUtils2.formatAmount(orderData.getTotalTax()) :"0");
        } else
            taxVisibility.setValue(View.GONE);


        if (orderData.getTotalPackageCharge() != null && orderData.getTotalPackageCharge() != 0) {
            packageVisibility.setValue(View.VISIBLE);
            packageChargeText.setValue(orderData.getTotalPackageCharge() != null ?
                    mCurrencyCode + " " + AppUtils2.formatAmount(orderData.getTotalPackageCharge()) : "0");
        } else
            packageVisibility.setValue(View.GONE);

        // Delivery is hidden only when isEmptyValue says so. Whether a zero charge counts as empty
        // is decided inside AppUtils2, not here.
        if (orderData.getTotalDeliveryCharge() != null && !AppUtils2.isEmptyValue(String.valueOf
                (orderData.getTotalDeliveryCharge()))) {
            deliveryVisibility.setValue(View.VISIBLE);
            deliveryChargeText.setValue(mCurrencyCode + " " + AppUtils2.formatAmount(orderData.getTotalDeliveryCharge()));
        } else
            deliveryVisibility.setValue(View.GONE);

        // The last tender entry with code "T2" supplies the tender amount.
        String mTenderValue = "";
        // getTenderCode is called on every entry, so each entry needs a non-null code.
        // equalsIgnoreCase makes "t2" match as well.
        if (orderData.getTenderDetails() != null && orderData.getTenderDetails().size() > 0)
            for (int i = 0; i < orderData.getTenderDetails().size(); i++) {
                if (orderData.getTenderDetails().get(i).getTenderCode().equalsIgnoreCase("T2"))
                    mTenderValue = String.valueOf(orderData.getTenderDetails().get(i).getTenderValue());
            }


        // Empty text means no T2 entry was found. Otherwise Double.valueOf parses the text that
        // String.valueOf produced from the tender value.
        if (mTenderValue.isEmpty() || AppUtils2.isEmptyValue(mTenderValue)) {
            tenderAmountText.setValue(mCurrencyCode + " " + "0");
        } else {
            tenderAmountText.setValue(mCurrencyCode + " " + AppUtils2.formatAmount(Double.valueOf(mTenderValue)));
        }


        // Free product and base burn rows have no visibility of their own and always show, with 0
        // when empty.
        if (orderData.getFreeProductWorth() != null && !AppUtils2.isEmptyValue(String.valueOf(orderData.getFreeProductWorth())))
            freeProductText.setValue(mCurrencyCode + " " + AppUtils2.formatAmount(orderData.getFreeProductWorth()));
        else
            freeProductText.setValue(mCurrencyCode + " " + "0");

        if (orderData.getBaseBurnPointsWorth() != null && !AppUtils2.isEmptyValue(String.valueOf(orderData.getBaseBurnPointsWorth())))
            baseBurnPointsText.setValue(mCurrencyCode + " " + AppUtils2.formatAmount(orderData.getBaseBurnPointsWorth()));
        else
            baseBurnPointsText.setValue(mCurrencyCode + " " + "0");


        // The brand burn, base earn and brand earn rows also toggle their visibility. When hidden,
        // their text is reset to the currency code and 0, unlike the tax, package and delivery
        // texts.
        if (orderData.getBrandBurnPointsWorth() != null && !AppUtils2.isEmptyValue(String.valueOf(orderData.getBrandBurnPointsWorth()))) {
            brandBurnVisibility.setValue(View.VISIBLE);
            brandBurnPointsText.setValue(mCurrencyCode + " " + AppUtils2.formatAmount(orderData.getBrandBurnPointsWorth()));
        } else {
            brandBurnVisibility.setValue(View.GONE);
            brandBurnPointsText.setValue(mCurrencyCode + " " + "0");
        }

        if (orderData.getBaseEarnPoints() != null && !AppUtils2.isEmptyValue(String.valueOf(orderData.getBaseEarnPoints()))) {
            baseEarnVisibility.setValue(View.VISIBLE);
            baseEarnPointsText.setValue(mCurrencyCode + " " + AppUtils2.formatAmount(orderData.getBaseEarnPoints()));
        } else {
            baseEarnVisibility.setValue(View.GONE);
            baseEarnPointsText.setValue(mCurrencyCode + " " + "0");
        }

        if (orderData.getBrandEarnPoints() != null && !AppUtils2.isEmptyValue(String.valueOf(orderData.getBrandEarnPoints()))) {
            brandEarnVisibility.setValue(View.VISIBLE);
            brandEarnPointsText.setValue(mCurrencyCode + " " + AppUtils2.formatAmount(orderData.getBrandEarnPoints()));
        } else {
            brandEarnVisibility.setValue(View.GONE);
            brandEarnPointsText.setValue(mCurrencyCode + " " + "0");
        }


        // The same brand name fills two different string resources. With no brand or no name, both
        // labels are left untouched.
        if (orderData.getBrand() != null && orderData.getBrand().getBrandName() != null) {
            brandNameText.setValue(ReciprociApp.getAppContext().getResources().getString(R.string.brandNameLabel, orderData.getBrand().getBrandName()));
            brandTitleText.setValue(ReciprociApp.getAppContext().getResources().getString(R.string.brandTitleLabel, orderData.getBrand().getBrandName()));
        }

        // Shows coupon discount plus total discount, for example 10 and 5 give the formatted 15.
        // The sum is computed only when the coupon amount is non-null; otherwise the text is the
        // currency code and 0.
        couponDiscountText.setValue(orderData.getCouponDiscountAmount() != null ?
                (mCurrencyCode + " " + AppUtils2.formatAmount((orderData.getCouponDiscountAmount() + orderData.getTotalDiscount()))) :
                mCurrencyCode + " " + "0");




        // The charges section is hidden only when tax, delivery and package rows are all hidden.
        if (taxVisibility.getValue() != null && deliveryVisibility.getValue() != null && packageVisibility.getValue() != null) {

            // The Integer values are unboxed for the comparison with View.GONE, so the test is by
            // value, not by reference.
            if (taxVisibility.getValue() == View.GONE && deliveryVisibility.getValue() == View.GONE && packageVisibility.getValue() == View.GONE)
                sectionVisibility.setValue(View.GONE);
            else
                sectionVisibility.setValue(View.VISIBLE);

        } else
            sectionVisibility.setValue(View.VISIBLE);


    }

    /**
     * Getters return the mutable objects themselves, so callers can also write to them.
     */
    public MutableLiveData<String> getDeliveryChargeText() {
        return deliveryChargeText;
    }

    /**
     * Returns the bill-amount text, not paidAmountText.
     */
    public MutableLiveData<String> getTotalAmount() {
        return totalAmountText;
    }

    public MutableLiveData<Integer> getHeaderVisibility() {
        return headerVisibility;
    }

    public MutableLiveData<Integer> getFooterVisibility() {
        return footerVisibility;
    }

    public MutableLiveData<String> getTenderAmountText() {
        return tenderAmountText;
    }


    public MutableLiveData<Integer> getDeliveryVisibility() {
        return deliveryVisibility;
    }

    public MutableLiveData<String> getCouponDiscountText() {
        return couponDiscountText;
    }

    public MutableLiveData<String> getTransactionId() {
        return transactionId;
    }

    public MutableLiveData<String> getPackageChargeText() {
        return packageChargeText;
    }

    public MutableLiveData<Integer> getPackageVisibility() {
        return packageVisibility;
    }

    public MutableLiveData<String> getBaseBurnPointsText() {
        return baseBurnPointsText;
    }

    public MutableLiveData<String> getFreeProductText() {
        return freeProductText;
    }

    public MutableLiveData<Integer> getTenderVisibility() {
        return tenderVisibility;
    }

    public MutableLiveData<String> getPaidAmountText() {
        return paidAmountText;
    }

    public MutableLiveData<String> getTaxText() {
        return taxText;
    }

    public MutableLiveData<Integer> getTaxVisibility() {
        return taxVisibility;
    }

    public MutableLiveData<String> getDate() {
        return date;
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

    public MutableLiveData<String> getBrandTitleText() {
        return brandTitleText;
    }

    public MutableLiveData<String> getBaseEarnPointsText() {
        return baseEarnPointsText;
    }

    public MutableLiveData<Integer> getSectionVisibility() {
        return sectionVisibility;
    }
    // The receipt binding (TotalsBinding) reads the values above under these names.
    public MutableLiveData<String> getHeaderTitle() { return transactionId; }

    public MutableLiveData<String> getHeaderSubtitle() { return date; }

    /**
     * Several aliases carry values named differently: getPoints gives the base burn text,
     * getPointsLabel free product, getPointsTitle tender and getPointsNote the paid amount.
     */
    public MutableLiveData<String> getPoints() { return baseBurnPointsText; }

    public MutableLiveData<String> getPointsLabel() { return freeProductText; }

    public MutableLiveData<String> getPointsTitle() { return tenderAmountText; }

    public MutableLiveData<String> getPointsNote() { return paidAmountText; }

    public MutableLiveData<String> getFooterText() { return couponDiscountText; }

    /**
     * getDiscountAmount and getDiscountVisibility are the package charge row. The coupon text is
     * reached through getFooterText.
     */
    public MutableLiveData<String> getDiscountAmount() { return packageChargeText; }

    public MutableLiveData<Integer> getDiscountVisibility() { return packageVisibility; }

    public MutableLiveData<String> getTaxAmount() { return taxText; }

    /**
     * getChargeAmount and getChargeVisibility are the delivery row.
     */
    public MutableLiveData<String> getChargeAmount() { return deliveryChargeText; }

    public MutableLiveData<Integer> getChargeVisibility() { return deliveryVisibility; }

    /**
     * getItemsVisibility returns footerVisibility and getTenderTotalVisibility returns
     * tenderVisibility. bindReorderData writes neither, so both stay null unless set elsewhere.
     */
    public MutableLiveData<Integer> getItemsVisibility() { return footerVisibility; }

    /**
     * The charges-section flag that bindReorderData derives from the tax, delivery and package
     * rows.
     */
    public MutableLiveData<Integer> getSectionLabelVisibility() { return sectionVisibility; }

    public MutableLiveData<Integer> getTenderTotalVisibility() { return tenderVisibility; }

    public MutableLiveData<String> getBrandEarnPoints() { return brandEarnPointsText; }

    public MutableLiveData<String> getBrandBurnPoints() { return brandBurnPointsText; }

    public MutableLiveData<String> getBaseEarnPoints() { return baseEarnPointsText; }

    /**
     * getBrandLabel and getBrandTitle stay null until a binding brings a brand name.
     */
    public MutableLiveData<String> getBrandLabel() { return brandNameText; }

    public MutableLiveData<String> getBrandTitle() { return brandTitleText; }
}
