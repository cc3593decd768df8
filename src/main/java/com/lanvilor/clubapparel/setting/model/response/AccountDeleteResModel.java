package com.lanvilor.clubapparel.setting.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the account-deletion OTP request (sec SendOTP.json).
 */
public class AccountDeleteResModel {

    @Expose
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
