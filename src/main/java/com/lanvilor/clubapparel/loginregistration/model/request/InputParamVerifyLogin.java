/*
 * Bundles device token, PIN and customer id for a login check.
 */
package com.lanvilor.clubapparel.loginregistration.model.request;

public class InputParamVerifyLogin {
    String deviceToken;
    String pin;
    String customerId;

    public InputParamVerifyLogin(String deviceToken, String pin, String customerId) {
        this.deviceToken = deviceToken;
        this.pin = pin;
        this.customerId = customerId;
    }
}
