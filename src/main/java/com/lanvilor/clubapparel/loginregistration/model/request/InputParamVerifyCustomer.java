/*
 * Pairs a country dialing code with a mobile number for customer verification.
 */
package com.lanvilor.clubapparel.loginregistration.model.request;

public class InputParamVerifyCustomer {
    String countryCode;
    String mobileNumber;

    public InputParamVerifyCustomer(String countryCode, String mobileNumber) {
        this.countryCode = countryCode;
        this.mobileNumber = mobileNumber;
    }
}
