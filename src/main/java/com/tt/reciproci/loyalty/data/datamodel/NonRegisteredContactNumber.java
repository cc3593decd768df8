/*
 * Wraps a JSON list of mobile number strings under the key nonRegisteredMobileNumbers. The list
 * stays null when the key is absent, and the getter and setter pass the same list reference
 * without copying it.
 */
package com.tt.reciproci.loyalty.data.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NonRegisteredContactNumber {

    @SerializedName("nonRegisteredMobileNumbers")
    @Expose
    private List<String> nonRegisteredMobileNumbers = null;

    public List<String> getNonRegisteredMobileNumbers() {
        return nonRegisteredMobileNumbers;
    }

    public void setNonRegisteredMobileNumbers(List<String> nonRegisteredMobileNumbers) {
        this.nonRegisteredMobileNumbers = nonRegisteredMobileNumbers;
    }

}
