/*
 * Holds the registered mobile numbers list from one JSON key; it stays null, not empty, when the
 * key is absent, so callers check before iterating.
 */
package com.lanvilor.clubapparel.transaction.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReferralCheckResponseModel {

    @SerializedName("registeredMobileNumbers")
    @Expose
    private List<String> registeredMobileNumbers = null;

    public List<String> getRegisteredMobileNumbers() {
        return registeredMobileNumbers;
    }

    public void setRegisteredMobileNumbers(List<String> registeredMobileNumbers) {
        this.registeredMobileNumbers = registeredMobileNumbers;
    }

}
