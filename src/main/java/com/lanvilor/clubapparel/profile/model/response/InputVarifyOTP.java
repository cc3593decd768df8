/*
 * Holds one OTP string set by the constructor, with no accessor.
 */
package com.lanvilor.clubapparel.profile.model.response;

public class InputVarifyOTP {

    public InputVarifyOTP(String otp) {
        this.otp = otp;
    }

    String otp;
}
