/*
 * Carries only a customer id for a send-OTP request.
 */
package com.lanvilor.clubapparel.loginregistration.model.request;

public class InputParamSendOtp {
    String customerId;

    public InputParamSendOtp(String customerId) {
        this.customerId = customerId;
    }
}
