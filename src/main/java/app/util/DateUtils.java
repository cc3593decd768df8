/*
 * Converts date strings between SimpleDateFormat patterns, using Locale.ENGLISH for both parsing
 * and output. formatDate reformats only when the target pattern is one of its four listed cases;
 * for any other target it returns "N/A", and it returns null when the input does not parse with
 * fromFormat. toMillis parses with fromFormat only when toFormat is in its own list; otherwise, or
 * when parsing fails, it returns the current time.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {


    public static String formatDate(String toFormat, String fromFormat, String dateString) {
        SimpleDateFormat sdfIn = new SimpleDateFormat(fromFormat, Locale.ENGLISH);
        SimpleDateFormat sdfOut = new SimpleDateFormat(toFormat, Locale.ENGLISH);
        switch (toFormat) {
            case "dd-MM-yyyy":
            case "dd-MMM":
            case "dd-MM-yy":
            case "yyyy-MM-dd": {
                return reformatDate(dateString, sdfIn, sdfOut);
            }
            default:
                return "N/A";
        }
    }

    /**
     * toFormat only decides whether parsing happens, and the result is the epoch milliseconds of
     * dateString read with fromFormat. For example, a toFormat of "dd/MM" skips parsing and
     * returns the current time.
     */
    public static long toMillis(String toFormat, String fromFormat, String dateString) {
        SimpleDateFormat sdfIn = new SimpleDateFormat(fromFormat, Locale.ENGLISH);
        Date date = null;
        switch (toFormat) {
            case "dd-MM-yyyy":
            case "dd-MM-yy":
            case "yyyy-MM-dd HH:mm:ss":
            case "yyyy-MM-dd": {
                date = parseDate(dateString, sdfIn);
                break;
            }
        }
        if (date != null) {
            return date.getTime();
        } else {
            return new Date().getTime();
        }
    }

    private static Date parseDate(String dateString, SimpleDateFormat sdfIn) {
        Date date = null;
        try {
            date = sdfIn.parse(dateString);
        } catch (ParseException ignored) {
        }
        return date;
    }

    private static String reformatDate(String dateString, SimpleDateFormat sdfIn, SimpleDateFormat sdfOut) {
        String result = null;
        try {
            Date date = sdfIn.parse(dateString);
            result = sdfOut.format(date);
        } catch (ParseException ignored) {
        }
        return result;
    }
}
