/*
 * Groups the Content entries delivered under one notification date, as parsed by Gson;
 * NotificationModel holds a list of these groups.
 */
package com.lanvilor.clubapparel.home.model.response;

import com.lanvilor.clubapparel.home.model.request.Content;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Details: Notification modal classes
 */
public class Notification implements Serializable {

    @SerializedName("notificationDate")
    @Expose
    private String notificationDate;

    @SerializedName("contents")
    @Expose
    private ArrayList<Content> contents = null;

    public List<Content> getContents() {
        return contents;
    }
    public String getNotificationDate() { return notificationDate; }

    /**
     * The cast accepts only an ArrayList or null; any other List type throws ClassCastException,
     * and the list is kept by reference.
     */
    public void setContents(List<Content> contents) {
        this.contents = (ArrayList<Content>) contents;
    }

}
