package com.lanvilor.clubapparel.profile.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the profile calls (send and verify OTP, profile and body updates, photo upload):
 * "Success" or "Failure" and a message.
 */
public class OTPResponseModel {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
