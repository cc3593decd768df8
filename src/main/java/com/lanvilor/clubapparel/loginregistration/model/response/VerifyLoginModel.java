package com.lanvilor.clubapparel.loginregistration.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of VerifyLogin (PIN sign-in) and VerifyPIN: the session token and the member's customer
 * codes.
 */
public class VerifyLoginModel {

    @Expose
    @SerializedName("authToken")
    private String authToken;
    @Expose
    @SerializedName("customerCodes")
    private List<String> customerCodes;

    public String getAuthToken() {
        return authToken;
    }

    public List<String> getCustomerCodes() {
        return customerCodes;
    }
}
