/*
 * An immutable request body set in a single constructor call. Gson writes the four exposed fields
 * under their SerializedName keys.
 */
package com.lanvilor.clubapparel.setting.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of SmsNotificationStatusUpdate.json: whether the member takes promotional SMS ("YES"/"NO").
 */
public class SmsPromotionReqModel {

    @Expose
    @SerializedName("customerId")
    private String customerId;
    @Expose
    @SerializedName("deviceToken")
    private String deviceToken;
    @Expose
    @SerializedName("smsPromotion")
    private String smsPromotion;
    @Expose
    @SerializedName("updatedDate")
    private String updatedDate;

    /**
     * Every value is stored as given, with no check. updatedDate is text, so its format is
     * whatever the caller supplies.
     */
    public SmsPromotionReqModel(String customerId, String deviceToken, String smsPromotion, String updatedDate) {
        this.customerId = customerId;
        this.deviceToken = deviceToken;
        this.smsPromotion = smsPromotion;
        this.updatedDate = updatedDate;
    }
}
