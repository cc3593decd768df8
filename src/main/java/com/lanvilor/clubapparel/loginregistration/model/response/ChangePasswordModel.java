package com.lanvilor.clubapparel.loginregistration.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the signed-in PIN change (sec ResetPIN): the new session token.
 */
public class ChangePasswordModel {

    @Expose
    @SerializedName("authToken")
    private String authToken;

    public String getAuthToken() {
        return authToken;
    }
}
