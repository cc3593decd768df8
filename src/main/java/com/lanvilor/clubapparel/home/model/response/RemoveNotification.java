/*
 * Gson model of a notification-removal answer. Callers compare status with "Success", and message
 * holds the server's explanation text.
 */
package com.lanvilor.clubapparel.home.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of RemoveNotification.json/{id}: "Success" when the notification was deleted.
 */
public class RemoveNotification {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
