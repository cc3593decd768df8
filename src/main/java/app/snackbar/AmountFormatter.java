package app.snackbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.util2.AppHelper;

/**
 * Amount and message formatting for the gift-card screens. The methods are static; INSTANCE and
 * Companion are there for callers written against the object forms.
 */
public final class AmountFormatter {

    public static final AmountFormatter INSTANCE = new AmountFormatter();
    public static final AmountFormatter Companion = INSTANCE;

    private static final DecimalFormatSymbols SYMBOLS = DecimalFormatSymbols.getInstance(Locale.ENGLISH);

    private AmountFormatter() {
    }

    /** Two decimals, no grouping, so the text parses back as a number ("1250.5" -> "1250.50"). */
    public static String format(double amount) {
        return new DecimalFormat("0.00", SYMBOLS).format(amount);
    }

    public static String format(String amount) {
        return format(Double.parseDouble(amount));
    }

    /** Two decimals with thousands grouping, for display ("1250.5" -> "1,250.50"). */
    public static String formatAmount(double amount) {
        return new DecimalFormat("#,##0.00", SYMBOLS).format(amount);
    }

    public static String formatAmount(String amount) {
        return formatAmount(Double.parseDouble(amount));
    }

    public static boolean isZero(String amount) {
        try {
            return Double.parseDouble(amount) == 0d;
        } catch (NumberFormatException | NullPointerException e) {
            return true;
        }
    }

    public static Double round(Double value, int places) {
        if (value == null) {
            return null;
        }
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /** The "message" of a JSON error body, or defaultMessage when it has none. */
    public static String formatMessage(String defaultMessage, String errorBody) throws JSONException {
        String message = new JSONObject(errorBody).optString("message");
        return message.isEmpty() ? defaultMessage : message;
    }

    /** Like formatMessage; the body may also carry the text under "errorMessage". */
    public static String formatMessageAlt(String defaultMessage, String errorBody) throws JSONException {
        JSONObject body = new JSONObject(errorBody);
        String message = body.optString("message", body.optString("errorMessage"));
        return message.isEmpty() ? defaultMessage : message;
    }

    public static long getDateTime() {
        return System.currentTimeMillis();
    }

    public static String getLanguage() {
        return AppHelper.getLanguageCode();
    }

    public static void hideKeyboard(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        View focused = ((Activity) context).getCurrentFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }
}
