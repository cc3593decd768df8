/*
 * Gson model of a referral campaign with one optional message per channel: SMS, push and email.
 * Each getter returns null when the response omits that channel.
 */
package com.lanvilor.clubapparel.home.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of Campaign.json/{campaign}: the referral text per channel. Each channel may be absent.
 */
public class CampaignResponseModel {

    @SerializedName("sms")
    @Expose
    private Channel sms;
    @SerializedName("pushNotification")
    @Expose
    private Channel pushNotification;
    @SerializedName("email")
    @Expose
    private Channel email;

    public Channel getSms() {
        return sms;
    }

    public Channel getPushNotification() {
        return pushNotification;
    }

    public Channel getEmail() {
        return email;
    }

    /**
     * A title and content pair. Either may be null if its key is missing.
     */
    public static class Channel {
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("content")
        @Expose
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
