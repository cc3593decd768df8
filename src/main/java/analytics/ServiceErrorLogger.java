/*
 * Reports failed network calls as Service_Fail_Logs Analytics events. A thrown failure enters
 * through logServiceFailure or one of its four alias names; it picks a code and hands the message
 * to logFailureDetails. An HTTP error response enters through logResponseFailure, which reads the
 * error body as the message. Both build the same map of platform, phone number, URL, message parts
 * and code, and send it with AnalyticsTracker.logEvent.
 */
package analytics;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import logging.Logger2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.util2.AppHelper;
import app.util2.AppUtils;
import retrofit2.Response;

public class ServiceErrorLogger {
    /** Lets callers written against the object form (ServiceErrorLogger.INSTANCE.x) reach the static methods. */
    public static final ServiceErrorLogger INSTANCE = new ServiceErrorLogger();

    private ServiceErrorLogger() {
        // Prevent instantiation
    }

    /** Same as logServiceFailure. */
    public static void logFailure(@NonNull Context context, @NonNull Throwable throwable, @NonNull String serviceUrl) {
        logServiceFailure(context, throwable, serviceUrl);
    }

    /** Same as logServiceFailure. */
    public static void log(@NonNull Context context, @NonNull Throwable throwable, @NonNull String serviceUrl) {
        logServiceFailure(context, throwable, serviceUrl);
    }

    /** Same as logServiceFailure. */
    public static void logServiceError(@NonNull Context context, @NonNull Throwable throwable, @NonNull String serviceUrl) {
        logServiceFailure(context, throwable, serviceUrl);
    }

    /** Same as logServiceFailure. */
    public static void logError(@NonNull Context context, @NonNull Throwable throwable, @NonNull String serviceUrl) {
        logServiceFailure(context, throwable, serviceUrl);
    }

    /**
     * "timeout", in any letter case, maps to code "843" and any other message to "743". If
     * getMessage returns null, equalsIgnoreCase throws NullPointerException before
     * logFailureDetails is called, so the catch records it and no event is sent.
     */
    public static void logServiceFailure(@NonNull Context context,
                                         @NonNull Throwable throwable,
                                         @NonNull String serviceUrl) {
        try {
            String errorCode = throwable.getMessage().equalsIgnoreCase("timeout") ? "843" : "743";
            logFailureDetails(context, errorCode, throwable.getMessage(), serviceUrl);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(ServiceErrorLogger.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds the error map and always sends it, since logEvent sits after the try. A
     * NullPointerException while filling the map stops the remaining puts, but the keys already
     * added still go out; other exception types are not caught here.
     */
    public static void logFailureDetails(@NonNull Context context,
                                         @NonNull String errorCode,
                                         @NonNull String errorMessage,
                                         @NonNull String serviceUrl) {
        Map<String, String> errorDetails = new HashMap<>();

        try {
            errorDetails.put("Platform", "Android");

            // Mobile_Number is "+", then the stored country code, then the number. The leading "+"
            // makes isNumeric fail, so the number is sent as a string, while a Response_Code such
            // as "743" becomes the int 743.
            String countryCode = "+" + AppHelper.getStringPreference(context, "COUNTRY_CODE");
            String userNumber = AppHelper.getStringPreference(context, "USER_NO");
            errorDetails.put("Mobile_Number", countryCode + userNumber);

            errorDetails.put("Service_URL", serviceUrl);

            // Messages longer than 100 characters go to AppUtils.sliceChunk for parts 1 and 2. A
            // shorter one, such as a 40-character message, goes whole into Error_Message_1 with an
            // empty Error_Message_2, so both keys are present once this point is reached.
            if (errorMessage.length() > 100) {
                errorDetails.put("Error_Message_1", AppUtils.sliceChunk(errorMessage, 1));
                errorDetails.put("Error_Message_2", AppUtils.sliceChunk(errorMessage, 2));
            } else {
                errorDetails.put("Error_Message_1", errorMessage);
                errorDetails.put("Error_Message_2", "");
            }

            errorDetails.put("Response_Code", errorCode);
        } catch (NullPointerException e) {
            if (e.getMessage() != null) {
                Logger2.logError(ServiceErrorLogger.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        AnalyticsTracker.INSTANCE.logEvent(context, "Service_Fail_Logs", errorDetails);
    }


    /**
     * Takes the message from the response's error body instead of a Throwable, and a failed read
     * leaves the message empty. The fill step here catches every Exception, not only
     * NullPointerException, and the event is sent either way.
     */
    public static void logResponseFailure(@NonNull Context context,
                                          @NonNull String errorCode,
                                          @NonNull Response<?> response,
                                          @NonNull String serviceUrl) {

        String errorMessage;
        try {
            // string() reads the whole OkHttp body and consumes it, so the error body cannot be
            // read again after this call.
            errorMessage = response.errorBody().string();
        } catch (IOException e) {
            if (e.getMessage() != null) {
                Logger2.logError(ServiceErrorLogger.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
            errorMessage = "";
        }

        Map<String, String> errorDetails = new HashMap<>();

        try {
            errorDetails.put("Platform", "Android");

            String countryCode = "+" + AppHelper.getStringPreference(context, "COUNTRY_CODE");
            String userNumber = AppHelper.getStringPreference(context, "USER_NO");
            errorDetails.put("Mobile_Number", countryCode + userNumber);

            errorDetails.put("Service_URL", serviceUrl);

            if (errorMessage.length() > 100) {
                errorDetails.put("Error_Message_1", AppUtils.sliceChunk(errorMessage, 1));
                errorDetails.put("Error_Message_2", AppUtils.sliceChunk(errorMessage, 2));
            } else {
                errorDetails.put("Error_Message_1", errorMessage);
                errorDetails.put("Error_Message_2", "");
            }

            errorDetails.put("Response_Code", errorCode);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(ServiceErrorLogger.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        AnalyticsTracker.INSTANCE.logEvent(context, "Service_Fail_Logs", errorDetails);
    }
}
