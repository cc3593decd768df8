/*
 * Gson fills message from the answer, and it stays null when the JSON has no message key.
 */
package com.lanvilor.clubapparel.setting.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of SmsNotificationStatusUpdate.json.
 */
public class SmsPromotionResModel {

    @Expose
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
