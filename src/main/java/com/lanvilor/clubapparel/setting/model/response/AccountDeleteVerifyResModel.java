package com.lanvilor.clubapparel.setting.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of disableCaAccount/VerifyOTP.json: the message shown before the logout.
 */
public class AccountDeleteVerifyResModel {

    @Expose
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
