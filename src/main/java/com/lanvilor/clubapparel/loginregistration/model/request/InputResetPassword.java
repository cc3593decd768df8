/*
 * Holds old PIN, new PIN, customer id and device token for a PIN change.
 */
package com.lanvilor.clubapparel.loginregistration.model.request;

public class InputResetPassword {
    String oldPin;
    String pin;
    String customerId;
    String deviceToken;

    public InputResetPassword(String oldPin, String pin, String customerId, String deviceToken) {
        this.oldPin = oldPin;
        this.pin = pin;
        this.customerId = customerId;
        this.deviceToken = deviceToken;
    }
}
