package com.lanvilor.clubapparel.loginregistration.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain answer of the OTP, logout, last-active and enquiry calls: a message from the server.
 */
public class SendOtpModel {

    @Expose
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
