/*
 * Reads SMS Retriever broadcasts and passes the first 4 to 6 digit run in the message to the
 * registered listener. It also tells the listener to retry when the retriever times out. A
 * listener must be set before a broadcast arrives, otherwise the broadcast is dropped.
 */
package com.lanvilor.clubapparel.core.util.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast of the OTP screens and hands the code found in the message
 * to the screen; a timeout asks the screen to retry.
 */
public class MySMSBroadcastReceiver extends BroadcastReceiver {

    public interface OTPReceiveListener {
        void onOtpReceived(String otp);

        /**
         * Default no-op, so screens that only want the code need not implement it.
         */
        default void onRetryRequested() {
        }
    }

    /**
     * find takes the first run of digits, up to six. For example, "Your code is 4821" gives
     * "4821", and "1234567" gives "123456".
     */
    private static final Pattern OTP_PATTERN = Pattern.compile("\\d{4,6}");

    private OTPReceiveListener otpReceiveListener;

    public void setOtpReceiveListener(OTPReceiveListener otpReceiveListener) {
        this.otpReceiveListener = otpReceiveListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions, or a receiver with no listener yet, are ignored without error.
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || otpReceiveListener == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        Status status = extras == null ? null : (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            // The "" default turns a missing message into no match instead of a null matcher
            // input.
            String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE, "");
            Matcher matcher = OTP_PATTERN.matcher(message);
            if (matcher.find()) {
                otpReceiveListener.onOtpReceived(matcher.group());
            }
        } else if (status.getStatusCode() == CommonStatusCodes.TIMEOUT) {
            // Status codes other than success and timeout are ignored.
            otpReceiveListener.onRetryRequested();
        }
    }
}
