/*
 * Top-level Gson target for the notifications response: a list of Notification groups, each with
 * its date and Content entries. newNotification is parsed but has no accessor.
 */
package com.lanvilor.clubapparel.home.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Details: NotificationModel modal classes
 */
public class NotificationModel implements Serializable {

    @SerializedName("notifications")
    @Expose
    private ArrayList<Notification> notifications = null;
    @SerializedName("newNotification")
    @Expose
    private String newNotification;

    public List<Notification> getNotifications() {
        return notifications;
    }

}
