package util;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

import app.util2.AppHelper;

/**
 * Small helpers of the gift-card details screen: phone number check for a dial code, amount text,
 * and the language the country picker lists its names in.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * True when number is a valid national number of the country with this dial code (digits
     * only, e.g. "971").
     */
    public static boolean isValidMobileNumber(String number, String dialCode) {
        if (number == null || number.isEmpty() || dialCode == null || dialCode.isEmpty()) {
            return false;
        }
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            String region = util.getRegionCodeForCountryCode(Integer.parseInt(dialCode.replace("+", "").trim()));
            Phonenumber.PhoneNumber parsed = util.parse(number, region);
            return util.isValidNumber(parsed);
        } catch (Exception e) {
            return false;
        }
    }

    /** Two decimals, with a dot, whatever the device locale. */
    public static String formatDecimal(double value) {
        return String.format(Locale.ENGLISH, "%.2f", value);
    }

    /** "ar" or "en": the app's language, for the country names in the picker. */
    public static String getCountryLanguage() {
        return "ar".equalsIgnoreCase(AppHelper.getLanguageCode()) ? "ar" : "en";
    }
}
