/*
 * Holds a customer id and the OTP entered for verification.
 */
package com.lanvilor.clubapparel.loginregistration.model.request;

public class InputParamVerifyOtp {
    String otp;
    String customerId;

    /**
     * Arguments come customer id first, then OTP, the reverse of the field order.
     */
    public InputParamVerifyOtp(String customerId, String otp) {
        this.otp = otp;
        this.customerId = customerId;
    }
}
