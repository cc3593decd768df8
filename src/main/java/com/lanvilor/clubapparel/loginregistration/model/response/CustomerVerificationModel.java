/*
 * Response holding a customer id and member type, read from JSON by Gson.
 */
package com.lanvilor.clubapparel.loginregistration.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerVerificationModel {


    @Expose
    @SerializedName("customerId")
    private String customerId;
    @Expose
    @SerializedName("memberType")
    private String memberType;

    public String getCustomerId() {
        return customerId;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
