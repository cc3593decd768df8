/*
 * Request data for setting a PIN, holding customer id, PIN, device token and date of birth, plus
 * two optional fields.
 */
package com.lanvilor.clubapparel.loginregistration.model.request;

public class InputParamSetPassword {
    String customerId;
    String pin;
    String deviceToken;
    String dateOfBirth;

    /**
     * Set only by the six-argument constructor; the four-argument one leaves both null.
     */
    String smsPromotionNotification;
    String updatedDateTime;

    public InputParamSetPassword(String customerId, String pin, String deviceToken, String dateOfBirth) {
        this.customerId = customerId;
        this.pin = pin;
        this.deviceToken = deviceToken;
        this.dateOfBirth = dateOfBirth;
    }



    /**
     * Same as the four-argument constructor, also setting the promotion-notification flag and
     * update timestamp strings.
     */
    public InputParamSetPassword(String customerId, String pin, String deviceToken, String dateOfBirth, String smsPromotionNotification, String updatedDateTime) {
        this.customerId = customerId;
        this.pin = pin;
        this.deviceToken = deviceToken;
        this.dateOfBirth = dateOfBirth;
        this.smsPromotionNotification = smsPromotionNotification;
        this.updatedDateTime = updatedDateTime;
    }
}
