package country;

import java.util.Map;

/**
 * Phone-number text helpers of the sign-in and edit-phone screens: Arabic-Indic digits to Western
 * digits, and the visible dial code back to its country name code.
 */
public final class PhoneFormatter {

    private PhoneFormatter() {
    }

    /**
     * Arabic-Indic (U+0660..U+0669) and extended Arabic-Indic (U+06F0..U+06F9) digits become
     * 0..9; every other character is kept.
     */
    public static String toWesternDigits(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '\u0660' && c <= '\u0669') {
                out.append((char) ('0' + (c - '\u0660')));
            } else if (c >= '\u06F0' && c <= '\u06F9') {
                out.append((char) ('0' + (c - '\u06F0')));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * The dial code as the dial-code map holds it: Western digits only, without "+", "00" or
     * spaces. For example "+971" gives "971".
     */
    public static String normalizeDialCode(String dialCode) {
        String digits = toWesternDigits(dialCode).replaceAll("[^0-9]", "");
        while (digits.startsWith("00")) {
            digits = digits.substring(2);
        }
        return digits;
    }

    /**
     * The two-letter code (as the map keys hold it, lowercase) whose dial code equals the given
     * one, or "" when none does. Codes shared by several countries give one of them.
     */
    public static String resolveCountryNameCode(String dialCode, Map<String, String> dialCodes) {
        if (dialCode == null || dialCodes == null) {
            return "";
        }
        for (Map.Entry<String, String> entry : dialCodes.entrySet()) {
            if (dialCode.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return "";
    }
}
